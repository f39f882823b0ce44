/*
 * Holds a fee inquiry response: an InquiryId, the time it was added, Code and Message, and a list
 * of Fees entries. Each entry carries a student, school, fee type, amount, date, company and bill
 * type code. Gson fills the outer fields and builds the list from the JSON array under "Fees",
 * turning each element into the inner Fees type. OrmanSchoolPayment_Request takes an InquiryId, a
 * BillTypeCode and a total amount of the same names.
 */
package com.mivotra.newapp.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrmanSchoolInquiry_DTO {
    @SerializedName("InquiryId")
    @Expose
    private String InquiryId ;
    @SerializedName("AddedTime")
    @Expose
    private String AddedTime ;
    /**
     * The list is null when the key is absent and empty when the array is empty, so callers that
     * iterate it must handle both cases. The field shares its name with the inner class, and Java
     * tells them apart by context.
     */
    @SerializedName("Fees")
    @Expose
    private List<Fees> Fees ;
    @SerializedName("Message")
    @Expose
    private String Message ;
    @SerializedName("Code")
    @Expose
    private String Code ;

    public String getInquiryId() {
        return InquiryId;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public List<Fees> getFees() {
        return Fees;
    }

    public String getMessage() {
        return Message;
    }

    public String getCode() {
        return Code;
    }

    public void setInquiryId(String inquiryId) {
        InquiryId = inquiryId;
    }

    public void setAddedTime(String addedTime) {
        AddedTime = addedTime;
    }

    public void setFees(List<Fees> fees) {
        Fees = fees;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * As a non-static inner class, each Fees instance is tied to an enclosing
     * OrmanSchoolInquiry_DTO, so creating one in code takes outer.new Fees().
     */
    public   class Fees{
        /**
         * Each entry's amount is text. A total over entries "120" and "80" giving 200 has to be
         * computed by parsing each one.
         */
        @SerializedName("TotalAmount")
        @Expose
        private String TotalAmount;
        @SerializedName("StudentName")
        @Expose
        private String StudentName;
        @SerializedName("StudentId")
        @Expose
        private String StudentId;
        @SerializedName("SchoolName")
        @Expose
        private String SchoolName;
        @SerializedName("FeesType")
        @Expose
        private String FeesType;
        /**
         * DateTime keeps the raw string from the JSON; no format is enforced here.
         */
        @SerializedName("DateTime")
        @Expose
        private String DateTime;
        @SerializedName("CompanyName")
        @Expose
        private String CompanyName;
        @SerializedName("BillTypeCode")
        @Expose
        private String BillTypeCode;

        public String getTotalAmount() {
            return TotalAmount;
        }

        public String getStudentName() {
            return StudentName;
        }

        public String getStudentId() {
            return StudentId;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public String getFeesType() {
            return FeesType;
        }

        public String getDateTime() {
            return DateTime;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getBillTypeCode() {
            return BillTypeCode;
        }

        public void setTotalAmount(String totalAmount) {
            TotalAmount = totalAmount;
        }

        public void setStudentName(String studentName) {
            StudentName = studentName;
        }

        public void setStudentId(String studentId) {
            StudentId = studentId;
        }

        public void setSchoolName(String schoolName) {
            SchoolName = schoolName;
        }

        public void setFeesType(String feesType) {
            FeesType = feesType;
        }

        public void setDateTime(String dateTime) {
            DateTime = dateTime;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }

        public void setBillTypeCode(String billTypeCode) {
            BillTypeCode = billTypeCode;
        }
    }
}
