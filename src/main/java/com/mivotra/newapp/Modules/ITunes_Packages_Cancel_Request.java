/*
 * Carries a package-cancel request. Its unannotated package-private fields have no accessors, so
 * Gson would write them under their own names, such as "UserName" and "InvoiceNum".
 */
package com.mivotra.newapp.Modules;

public class ITunes_Packages_Cancel_Request {


    public ITunes_Packages_Cancel_Request(String userName, String password, String centerID, String invoiceNum) {
        UserName = userName;
        Password = password;
        CenterID = centerID;
        InvoiceNum = invoiceNum;
    }


    String UserName;
    String Password;
    String CenterID;
    String InvoiceNum;
}
