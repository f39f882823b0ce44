/*
 * Holds a payment response: text fields for the transaction id, invoice number, balances, code and
 * message, a list of Receipt objects and extra PairData. Every figure, even Code, is a String
 * here, unlike the numeric fields of FeesRs and InquiryRs.
 */
package com.mivotra.newapp.models.base;

import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.printer.models.Receipt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayRs {
    public String
            TransactionId,Invoice_num,AddedTime,BalanceNow,TotalWithAddedMoney,Total_Amount,AddedMoney,
            Code, Message, ProviderTransactionID;
    /**
     * getReceipts and setReceipts read and write this field despite the different spelling.
     */
    public ArrayList<Receipt> Reciepts;
    public List<PairData> Data = null;

    public ArrayList<Receipt> getReceipts() {
        return Reciepts;
    }

    public void setReceipts(ArrayList<Receipt> receipts) {
        Reciepts = receipts;
    }

    public String getProviderTransactionID() {
        return ProviderTransactionID;
    }

    /**
     * The parameter name differs from the field only in case, so the assignment targets the field
     * ProviderTransactionID.
     */
    public void setProviderTransactionID(String ProviderTransactionId) {
        ProviderTransactionID = ProviderTransactionId;
    }

    public List<PairData> getData() {
        return Data;
    }

    /**
     * Data must be non-null; later pairs overwrite earlier ones with the same key.
     */
    public HashMap<String, String> getMapData() {
        HashMap<String, String> map = new HashMap<>();
        for (PairData k : Data) {
            map.put(k.key, k.value);
        }
        return map;
    }

    public String getTransactionId() {
        return TransactionId;
    }

    public String getInvoice_num() {
        return Invoice_num;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public String getBalanceNow() {
        return BalanceNow;
    }

    public String getTotalWithAddedMoney() {
        return TotalWithAddedMoney;
    }

    public String getTotal_Amount() {
        return Total_Amount;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }
}
