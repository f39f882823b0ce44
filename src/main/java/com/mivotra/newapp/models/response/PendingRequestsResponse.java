/*
 * Holds pending cash-out requests: Message, Code and TotalCount as Strings, plus a list of
 * PendingCashOutServiceRequestBean rows, each field behind a getter and setter pair. The nested
 * bean is static and Serializable, so a row can be created and passed on without its enclosing
 * reply.
 */
package com.mivotra.newapp.models.response;

import java.io.Serializable;
import java.util.List;

public class PendingRequestsResponse {

    /**
     * Message : Success
     * Code : 1
     * TotalCount : 1
     * PendingCashOutServiceRequest : [{"RowNo":1,"BillingAccount":"...","RequestDateTime":"...","Amount":50}]
     */

    private String Message;
    private String Code;
    /**
     * Kept as a String, so numeric use needs parsing: Integer.parseInt("1") gives 1, while a null
     * value makes parseInt throw NumberFormatException.
     */
    private String TotalCount;
    /**
     * Null until set or mapped; nothing here builds an empty list.
     */
    private List<PendingCashOutServiceRequestBean> PendingCashOutServiceRequest;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<PendingCashOutServiceRequestBean> getPendingCashOutServiceRequest() {
        return PendingCashOutServiceRequest;
    }

    public void setPendingCashOutServiceRequest(List<PendingCashOutServiceRequestBean> PendingCashOutServiceRequest) {
        this.PendingCashOutServiceRequest = PendingCashOutServiceRequest;
    }

    /**
     * Static, so it needs no outer instance. Its private fields are all ints or Strings, so Java
     * serialization writes them without custom code.
     */
    public static class PendingCashOutServiceRequestBean implements Serializable {
        /**
         * RowNo : 1
         * BillingAccount : ...
         * RequestDateTime : ...
         * Amount : 50
         */

        private int RowNo;
        private String BillingAccount;
        /**
         * Kept as text; this class does no date parsing or format check.
         */
        private String RequestDateTime;
        /**
         * An int, as in the sample value 50, so fractional amounts cannot be stored in it.
         */
        private int Amount;

        public int getRowNo() {
            return RowNo;
        }

        public void setRowNo(int RowNo) {
            this.RowNo = RowNo;
        }

        public String getBillingAccount() {
            return BillingAccount;
        }

        public void setBillingAccount(String BillingAccount) {
            this.BillingAccount = BillingAccount;
        }

        public String getRequestDateTime() {
            return RequestDateTime;
        }

        public void setRequestDateTime(String RequestDateTime) {
            this.RequestDateTime = RequestDateTime;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }
    }
}
