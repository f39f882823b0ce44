package com.mivotra.newapp;

import com.mivotra.newapp.models.base.Invoice;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.printer.models.Receipt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answer of the prepaid gas card calls (services/{id}/inquiry, payment and ConfirmPayment). They
 * share their URLs with InquiryRs and PayRs, so the keys are theirs: Code ("200" on success),
 * Message, Brn, TotalAmount, Invoices, Data[{key,value,name}], AddedTime, AddedMoney,
 * TotalWithAddedMoney, ProviderTransactionID and Reciepts.
 */
public class PrePaidGasInqResponse {
    public String Code, Message, AddedTime, AddedMoney, TotalWithAddedMoney, ProviderTransactionID;
    public int Brn;
    public double TotalAmount;
    public List<Invoice> Invoices = null;
    public List<DataBean> Data = null;
    public ArrayList<Receipt> Reciepts;

    public String getCode() {
        return Code;
    }

    public String getMessage() {
        return Message;
    }

    public int getBrn() {
        return Brn;
    }

    public double getTotalAmount() {
        return TotalAmount;
    }

    public List<Invoice> getInvoices() {
        return Invoices;
    }

    public List<DataBean> getDataBean() {
        return Data;
    }

    public String getAddedTime() {
        return AddedTime;
    }

    public String getAddedMoney() {
        return AddedMoney;
    }

    public String getTotalWithAddedMoney() {
        return TotalWithAddedMoney;
    }

    public String getProviderTransactionID() {
        return ProviderTransactionID;
    }

    public ArrayList<Receipt> getReciepts() {
        return Reciepts;
    }

    /**
     * Data must be non-null. A later entry with a repeated key overwrites the earlier one.
     */
    public HashMap<String, String> getMapData() {
        HashMap<String, String> map = new HashMap<>();
        for (DataBean k : Data) {
            map.put(k.key, k.value);
        }
        return map;
    }

    /**
     * The first invoice's Data list itself. Invoices must hold at least one entry.
     */
    public List<PairData> getListPairDataFromInvoices() {
        return Invoices.get(0).Data;
    }

    /**
     * One key/value/name entry of Data, the same shape as PairData.
     */
    public static class DataBean extends PairData {

        public DataBean(String key, String value, String name) {
            super(key, value, name);
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }
}
