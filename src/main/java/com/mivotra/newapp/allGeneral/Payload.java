/*
 * Bundles a service code and name with input hints, request pairs, payment and number types,
 * display flags and receipt settings, and passes them between Android components as a Parcelable.
 * Instances come from the overloaded constructors, which each fill some fields and leave the rest
 * at their defaults, or from PayloadBuilder, which sets fields one call at a time on a single
 * instance. writeToParcel and the Parcel constructor, through readAfterReqData, share one field
 * order, and readFromParcel reads that same order into an existing object.
 */
package com.mivotra.newapp.allGeneral;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivotra.newapp.models.requests.PairData;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field is written to a Parcel and comes back as it was after unparcelling; the enums travel
 * by name, a null one as null.
 */
public class Payload implements Parcelable {

    /**
     * No constructor takes this, so it is set only through the builder or by direct assignment.
     */
    public NumberType numberType;
    String firstHint, secondHint;
    public String amountTitle;
    String serviceName;
    /**
     * Starts as an empty list, so payloads from constructors that don't take it still parcel a
     * list rather than null.
     */
    ArrayList<String> listOfInputText = new ArrayList<>();
    /**
     * No constructor sets it, so it stays null until setReqData or the builder assigns it; an
     * unparcelled Payload always gets a new ArrayList here.
     */
    public List<PairData> reqData;
    public int serviceCode;
    /**
     * Stays 0 in the constructors that omit it; for example Payload(5, "x") leaves it at 0.
     */
    private int inputFieldsNumber;
    /**
     * Each flag defaults to false and is parcelled as one byte, 1 for true and 0 for false.
     */
    public boolean isInstallments, isPartial, showAmount, isPayAll, showBillingAccount;
    public PaymentType paymentType;
    public String serviceNameInReceipt;
    BillingAccountOrder billingAccountOrder;

    /**
     * Leaves every field at its default; PayloadBuilder starts from this.
     */
    public Payload() {
    }

    public Payload(int inputFieldsNumber, int serviceCode, String serviceName, String firstHint, String secondHint) {
        this.inputFieldsNumber = inputFieldsNumber;
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
        this.firstHint = firstHint;
        this.secondHint = secondHint;
    }

    /**
     * Same as the five-argument form, plus paymentType and isInstallments; showAmount and the
     * other flags stay false.
     */
    public Payload(int inputFieldsNumber, int serviceCode, String serviceName, String firstHint, String secondHint, PaymentType paymentType, boolean isInstallments) {
        this.inputFieldsNumber = inputFieldsNumber;
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
        this.firstHint = firstHint;
        this.secondHint = secondHint;
        this.paymentType = paymentType;
        this.isInstallments = isInstallments;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up here;
     * firstHint and secondHint stay null.
     */
    public Payload(int inputFieldsNumber, int serviceCode, ArrayList<String> listOfInputText, String serviceName, PaymentType paymentType, boolean isInstallments, boolean showAmount) {
        this.inputFieldsNumber = inputFieldsNumber;
        this.serviceCode = serviceCode;
        this.listOfInputText = listOfInputText;
        this.serviceName = serviceName;
        this.paymentType = paymentType;
        this.isInstallments = isInstallments;
        this.showAmount = showAmount;
    }

    /**
     * Sets only code and name; hints stay null and inputFieldsNumber stays 0.
     */
    public Payload(int serviceCode, String serviceName) {
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
    }

    public Payload(int serviceCode, String serviceName, String firstHint) {
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
        this.firstHint = firstHint;
    }

    public Payload(int serviceCode, String serviceName, String firstHint, String secondHint) {
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
        this.firstHint = firstHint;
        this.secondHint = secondHint;
    }

    public String getSecondHint() {
        return secondHint;
    }

    public void setSecondHint(String secondHint) {
        this.secondHint = secondHint;
    }

    /**
     * Returns the live list, so a caller that changes it changes this Payload.
     */
    public ArrayList<String> getListOfInputText() {
        return listOfInputText;
    }

    public void setListOfInputText(ArrayList<String> listOfInputText) {
        this.listOfInputText = listOfInputText;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    public int getInputFieldsNumber() {
        return inputFieldsNumber;
    }

    public void setInputFieldsNumber(int inputFieldsNumber) {
        this.inputFieldsNumber = inputFieldsNumber;
    }

    public void setReqData(List<PairData> reqData) {
        this.reqData = reqData;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getFirstHint() {
        return firstHint;
    }

    public void setPartial(boolean partial) {
        isPartial = partial;
    }

    public void setServiceNameInReceipt(String serviceNameInReceipt) {
        this.serviceNameInReceipt = serviceNameInReceipt;
    }

    public boolean isPayAll() {
        return isPayAll;
    }

    public void setPayAll(boolean payAll) {
        isPayAll = payAll;
    }

    /**
     * Reads must follow writeToParcel field for field, because one read out of order shifts every
     * later value.
     */
    protected Payload(android.os.Parcel in) {
        serviceCode = in.readInt();
        serviceName = in.readString();
        firstHint = in.readString();
        secondHint = in.readString();
        this.reqData = new ArrayList<PairData>();
        // The PairData class loader lets the Parcel rebuild the list elements as PairData objects.
        in.readList(this.reqData, PairData.class.getClassLoader());
        readAfterReqData(in);
    }

    /**
     * Reads the fields that writeToParcel writes after reqData, in the same order.
     */
    private void readAfterReqData(Parcel in) {
        // type is reused for all three enum names; a null string gives a null field, and any other
        // string must match a constant name or valueOf throws IllegalArgumentException.
        String type = in.readString();
        numberType = type == null ? null : NumberType.valueOf(type);
        amountTitle = in.readString();
        listOfInputText = in.createStringArrayList();
        inputFieldsNumber = in.readInt();
        // Any non-zero byte reads as true, which matches the 1 or 0 written for each flag.
        isInstallments = in.readByte() != 0;
        isPartial = in.readByte() != 0;
        showAmount = in.readByte() != 0;
        isPayAll = in.readByte() != 0;
        showBillingAccount = in.readByte() != 0;
        type = in.readString();
        paymentType = type == null ? null : PaymentType.valueOf(type);
        serviceNameInReceipt = in.readString();
        type = in.readString();
        billingAccountOrder = type == null ? null : BillingAccountOrder.valueOf(type);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this public static final field by the name CREATOR to rebuild Payloads and
     * Payload arrays from a Parcel.
     */
    public static final Creator<Payload> CREATOR = new Creator<Payload>() {
        @Override
        public Payload createFromParcel(android.os.Parcel in) {
            return new Payload(in);
        }

        @Override
        public Payload[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Payload[size];
        }
    };

    /**
     * This order is the format: code, name, two hints, reqData, numberType name, amountTitle,
     * input texts, field count, five flag bytes, paymentType name, receipt name, billing order
     * name. A new field must go in at the same position here and in readAfterReqData or before it
     * in both readers.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(serviceCode);
        out.writeString(serviceName);
        out.writeString(firstHint);
        out.writeString(secondHint);
        // writeList writes each element through the Parcel's generic value rules, so PairData must
        // be a type those rules accept.
        out.writeList(reqData);
        // Enums travel as name() strings rather than ordinals, so reordering constants leaves the
        // read working, but renaming one makes valueOf fail on read.
        out.writeString(numberType == null ? null : numberType.name());
        out.writeString(amountTitle);
        out.writeStringList(listOfInputText);
        out.writeInt(inputFieldsNumber);
        out.writeByte((byte) (isInstallments ? 1 : 0));
        out.writeByte((byte) (isPartial ? 1 : 0));
        out.writeByte((byte) (showAmount ? 1 : 0));
        out.writeByte((byte) (isPayAll ? 1 : 0));
        out.writeByte((byte) (showBillingAccount ? 1 : 0));
        out.writeString(paymentType == null ? null : paymentType.name());
        out.writeString(serviceNameInReceipt);
        out.writeString(billingAccountOrder == null ? null : billingAccountOrder.name());
    }

    /**
     * Overwrites every field in the order writeToParcel writes them. reqData is always replaced by
     * a new list.
     */
    public void readFromParcel(Parcel in) {
        serviceCode = in.readInt();
        serviceName = in.readString();
        firstHint = in.readString();
        secondHint = in.readString();
        this.reqData = new ArrayList<PairData>();
        in.readList(this.reqData, PairData.class.getClassLoader());
        // Shares the tail with the Parcel constructor, so both readers consume fields in one
        // order.
        readAfterReqData(in);
    }

    /**
     * Each method writes straight into the one Payload created in the builder's constructor and
     * returns this for chaining. build hands out that same instance, so two build calls give one
     * object, and calls made after build still change it.
     */
    public static class PayloadBuilder {
        private Payload payload;

        public PayloadBuilder() {
            payload = new Payload();
        }

        public PayloadBuilder serviceCode(int serviceCode) {
            payload.serviceCode = serviceCode;
            return this;
        }

        public PayloadBuilder serviceName(String serviceName) {
            payload.serviceName = serviceName;
            return this;
        }

        /**
         * Stores the given list itself, not a copy.
         */
        public PayloadBuilder listOfInputText(ArrayList<String> listOfText) {
            payload.listOfInputText = listOfText;
            return this;
        }

        public PayloadBuilder paymentType(PaymentType paymentType) {
            payload.paymentType = paymentType;
            return this;
        }

        public PayloadBuilder numberType(NumberType numberType) {
            payload.numberType = numberType;
            return this;
        }

        public PayloadBuilder serviceNameInReceipt(String serviceNameInReceipt) {
            payload.serviceNameInReceipt = serviceNameInReceipt;
            return this;
        }

        public PayloadBuilder inputFieldsNumber(int inputFieldsNumber) {
            payload.inputFieldsNumber = inputFieldsNumber;
            return this;
        }

        /**
         * If never called, reqData stays null in the built Payload.
         */
        public PayloadBuilder reqData(List<PairData> reqData) {
            payload.reqData = reqData;
            return this;
        }

        public PayloadBuilder isPartial(boolean isPartial) {
            payload.isPartial = isPartial;
            return this;
        }

        public PayloadBuilder isInstallments(boolean isInstallments) {
            payload.isInstallments = isInstallments;
            return this;
        }

        public PayloadBuilder isPayAll(boolean isPayAll) {
            payload.isPayAll = isPayAll;
            return this;
        }

        public PayloadBuilder showAmount(boolean showAmount) {
            payload.showAmount = showAmount;
            return this;
        }

        public PayloadBuilder billingAccountOrder(BillingAccountOrder billingAccountOrder) {
            payload.billingAccountOrder = billingAccountOrder;
            return this;

        }

        public PayloadBuilder amountTitle(String amountTitle) {
            payload.amountTitle = amountTitle;
            return this;
        }

        public PayloadBuilder showBillingAccount(boolean showBillingAccount) {
            payload.showBillingAccount = showBillingAccount;
            return this;
        }

        /**
         * Does no checks: fields never set keep their defaults, meaning null strings and enums,
         * false flags, 0 for ints and an empty input list.
         */
        public Payload build() {
            return payload;
        }
    }

    /**
     * Parcelled by name like the other enums, with FIRST and LAST as the only values.
     */
    public enum BillingAccountOrder {
        FIRST, LAST
    }
}
