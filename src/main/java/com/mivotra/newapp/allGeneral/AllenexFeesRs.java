package com.mivotra.newapp.allGeneral;

import com.mivotra.newapp.Modules.GovServiceByIdInquiryResponse;

import java.util.List;

/**
 * Every field stays null until assigned. Amounts such as Total_Amount and AlleNex_Fees are held
 * as Strings.
 */
public class AllenexFeesRs {
    public String Code,Message,totalWithAddedMoney, Account_number,billingAccount,Ref_Info,AccountName,Bill_Number,Request_id_inquiry;
    public String AddedTime,CovergeEndDate,RemainingLateDuesAfterPay;
    public String AddedMoney,BalanceNow,minAmount,ProgramName;
    public String Default_Amount,UserId,Total_Amount,CenterID,AlleNex_Fees,EPay_Bill_Record_ID;
    public List<GovServiceByIdInquiryResponse.Invoices> Invoices;
}
