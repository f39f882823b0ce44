/*
 * Holds the values for one printed receipt as plain fields, filled once through one of eight
 * overloaded constructors plus a setter for the customer code. Every constructor copies the same
 * core block of service, time, invoice, customer, amount, fee and flag strings. They differ only
 * in the extra data each adds: reprint text, an arbitrary object, a partial flag, a provider
 * transaction ID, a company name with a utility flag, a voucher list or extra body lines. Fields
 * are package-private and there are no getters, so only code in this package reads them directly.
 * Serializable writing succeeds only if the runtime objects in additionalData and vouchers are
 * serializable too.
 */
package com.mivotra.newapp.generalClasses;

import com.mivotra.newapp.Modules.VoucherObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrintingData implements Serializable {

    /**
     * Core receipt strings are stored exactly as given, so amounts and fees stay text and no
     * parsing happens here. In every constructor mSubFlag is the parameter right after mFlag, not
     * third as declared here, so callers passing by position must follow the constructor order.
     */
    String mServName, mTime, mSubFlag, mInvoiceNum, mCustomerName, mCustomerNum, mAmount, mFees;

    /**
     * mCustmerCodeElectricty is the only field here that no constructor sets, so it stays null
     * until setCustomerCodeElectricity runs.
     */
    String mAnotherVal, mCodeService, mExpireDate, mTotalMoney, mSerialNum, mFlag, mCustmerCodeElectricty;

    //special print data
    String mReprint;
    /**
     * isUtility can become true only through the constructor taking companyName. isPartial keeps
     * the boolean default false unless one of the two constructors with an isPartial argument is
     * used.
     */
    boolean isUtility = false, isPartial;

    /**
     * Starts as an empty list so readers can iterate it without a null check. The constructor
     * whose first argument is extraBodyData replaces it with the caller's list, which may be null.
     */
    List<String> extraBodyData = new ArrayList<>();

    //  additional printing data
    Object additionalData;

    /**
     * Set only by the constructor that also takes isUtility; null otherwise.
     */
    String companyName;

    // vouchers data
    List<VoucherObject> vouchers;
    /**
     * Set only by the two constructors whose last String argument is ProviderTransactionId; null
     * otherwise.
     */
    String ProviderTransactionId;

    /**
     * Base form with the core strings plus mReprint, leaving additionalData, vouchers and
     * ProviderTransactionId null and both booleans false.
     */
    public PrintingData(String mServName, String mTime, String mInvoiceNum, String mCustomerName, String mCustomerNum, String mAmount
            , String mFees, String mAnotherVal, String mCodeService, String mExpireDate, String mTotalMoney, String mSerialNum
            , String mFlag, String mSubFlag, String mReprint) {
        this.mServName = mServName;
        this.mTime = mTime;
        this.mSubFlag = mSubFlag;
        this.mInvoiceNum = mInvoiceNum;
        this.mCustomerName = mCustomerName;
        this.mCustomerNum = mCustomerNum;
        this.mAmount = mAmount;
        this.mFees = mFees;
        this.mAnotherVal = mAnotherVal;
        this.mCodeService = mCodeService;
        this.mExpireDate = mExpireDate;
        this.mTotalMoney = mTotalMoney;
        this.mSerialNum = mSerialNum;
        this.mFlag = mFlag;
        this.mReprint = mReprint;
    }


    /**
     * This and the ProviderTransactionId constructor both take 16 arguments. A String or a literal
     * null in the last slot selects the String overload, so a String meant for additionalData must
     * be cast to Object.
     */
    public PrintingData(String mServName, String mTime, String mInvoiceNum, String mCustomerName, String mCustomerNum, String mAmount
            , String mFees, String mAnotherVal, String mCodeService, String mExpireDate, String mTotalMoney, String mSerialNum
            , String mFlag, String mSubFlag, String mReprint, Object additionalData) {
        this.mServName = mServName;
        this.mTime = mTime;
        this.mSubFlag = mSubFlag;

        this.mInvoiceNum = mInvoiceNum;
        this.mCustomerName = mCustomerName;
        this.mCustomerNum = mCustomerNum;

        this.mAmount = mAmount;
        this.mFees = mFees;
        this.mAnotherVal = mAnotherVal;
        this.mCodeService = mCodeService;
        this.mExpireDate = mExpireDate;
        this.mTotalMoney = mTotalMoney;
        this.mSerialNum = mSerialNum;
        this.mFlag = mFlag;
        this.mReprint = mReprint;
        this.additionalData = additionalData;
    }


    public PrintingData(String mServName, String mTime, String mInvoiceNum, String mCustomerName, String mCustomerNum, String mAmount
            , String mFees, String mAnotherVal, String mCodeService, String mExpireDate, String mTotalMoney, String mSerialNum
            , String mFlag, String mSubFlag, String mReprint, Object additionalData, boolean isPartial) {
        this.mServName = mServName;
        this.mTime = mTime;
        this.mSubFlag = mSubFlag;

        this.mInvoiceNum = mInvoiceNum;
        this.mCustomerName = mCustomerName;
        this.mCustomerNum = mCustomerNum;

        this.mAmount = mAmount;
        this.mFees = mFees;
        this.mAnotherVal = mAnotherVal;
        this.mCodeService = mCodeService;
        this.mExpireDate = mExpireDate;
        this.mTotalMoney = mTotalMoney;
        this.mSerialNum = mSerialNum;
        this.mFlag = mFlag;
        this.mReprint = mReprint;
        this.additionalData = additionalData;
        this.isPartial = isPartial;
    }

    /**
     * Fullest form, setting additionalData, isPartial and ProviderTransactionId together while
     * companyName and vouchers stay null.
     */
    public PrintingData(String mServName, String mTime, String mInvoiceNum, String mCustomerName, String mCustomerNum, String mAmount
            , String mFees, String mAnotherVal, String mCodeService, String mExpireDate, String mTotalMoney, String mSerialNum
            , String mFlag, String mSubFlag, String mReprint, Object additionalData, boolean isPartial, String ProviderTransactionId) {
        this.mServName = mServName;
        this.mTime = mTime;
        this.mSubFlag = mSubFlag;

        this.mInvoiceNum = mInvoiceNum;
        this.mCustomerName = mCustomerName;
        this.mCustomerNum = mCustomerNum;

        this.mAmount = mAmount;
        this.mFees = mFees;
        this.mAnotherVal = mAnotherVal;
        this.mCodeService = mCodeService;
        this.mExpireDate = mExpireDate;
        this.mTotalMoney = mTotalMoney;
        this.mSerialNum = mSerialNum;
        this.mFlag = mFlag;
        this.mReprint = mReprint;
        this.additionalData = additionalData;
        this.isPartial = isPartial;
        this.ProviderTransactionId = ProviderTransactionId;
    }

    public PrintingData(String mServName, String mTime, String mInvoiceNum, String mCustomerName, String mCustomerNum, String mAmount
            , String mFees, String mAnotherVal, String mCodeService, String mExpireDate, String mTotalMoney, String mSerialNum
            , String mFlag, String mSubFlag, String mReprint, String ProviderTransactionId) {
        this.mServName = mServName;
        this.mTime = mTime;
        this.mSubFlag = mSubFlag;

        this.mInvoiceNum = mInvoiceNum;
        this.mCustomerName = mCustomerName;
        this.mCustomerNum = mCustomerNum;

        this.mAmount = mAmount;
        this.mFees = mFees;
        this.mAnotherVal = mAnotherVal;
        this.mCodeService = mCodeService;
        this.mExpireDate = mExpireDate;
        this.mTotalMoney = mTotalMoney;
        this.mSerialNum = mSerialNum;
        this.mFlag = mFlag;
        this.mReprint = mReprint;
        this.ProviderTransactionId = ProviderTransactionId;

    }

    public PrintingData(String mServName, String mTime, String mInvoiceNum, String mCustomerName, String mCustomerNum, String mAmount
            , String mFees, String mAnotherVal, String mCodeService, String mExpireDate, String mTotalMoney, String mSerialNum
            , String mFlag, String mSubFlag, String mReprint, String companyName, boolean isUtility) {
        this.mServName = mServName;
        this.mTime = mTime;
        this.mSubFlag = mSubFlag;

        this.mInvoiceNum = mInvoiceNum;
        this.mCustomerName = mCustomerName;
        this.mCustomerNum = mCustomerNum;

        this.mAmount = mAmount;
        this.mFees = mFees;
        this.mAnotherVal = mAnotherVal;
        this.mCodeService = mCodeService;
        this.mExpireDate = mExpireDate;
        this.mTotalMoney = mTotalMoney;
        this.mSerialNum = mSerialNum;
        this.mFlag = mFlag;
        this.mReprint = mReprint;
        this.companyName = companyName;
        this.isUtility = isUtility;
    }

    /**
     * Takes the voucher list in place of mReprint, so mReprint stays null here. The list reference
     * is stored as is, so later changes the caller makes to it show up in this object.
     */
    public PrintingData(String mServName, String mTime, String mInvoiceNum, String mCustomerName, String mCustomerNum, String mAmount
            , String mFees, String mAnotherVal, String mCodeService, String mExpireDate, String mTotalMoney, String mSerialNum
            , String mFlag, String mSubFlag, List<VoucherObject> mVoucherObject) {
        this.mServName = mServName;
        this.mTime = mTime;
        this.mSubFlag = mSubFlag;
        this.mInvoiceNum = mInvoiceNum;
        this.mCustomerName = mCustomerName;
        this.mCustomerNum = mCustomerNum;
        this.mAmount = mAmount;
        this.mFees = mFees;
        this.mAnotherVal = mAnotherVal;
        this.mCodeService = mCodeService;
        this.mExpireDate = mExpireDate;
        this.mTotalMoney = mTotalMoney;
        this.mSerialNum = mSerialNum;
        this.mFlag = mFlag;
        this.vouchers = mVoucherObject;
    }


    /**
     * Putting extraBodyData first keeps this 16-argument signature distinct from the other two of
     * that length. The caller's list replaces the default empty one.
     */
    public PrintingData(List<String> extraBodyData, String mServName, String mTime, String mInvoiceNum, String mCustomerName, String mCustomerNum, String mAmount
            , String mFees, String mAnotherVal, String mCodeService, String mExpireDate, String mTotalMoney, String mSerialNum
            , String mFlag, String mSubFlag, String mReprint) {
        this.mServName = mServName;
        this.mTime = mTime;
        this.mSubFlag = mSubFlag;

        this.mInvoiceNum = mInvoiceNum;
        this.mCustomerName = mCustomerName;
        this.mCustomerNum = mCustomerNum;

        this.mAmount = mAmount;
        this.mFees = mFees;
        this.mAnotherVal = mAnotherVal;
        this.mCodeService = mCodeService;
        this.mExpireDate = mExpireDate;
        this.mTotalMoney = mTotalMoney;
        this.mSerialNum = mSerialNum;
        this.mFlag = mFlag;
        this.extraBodyData = extraBodyData;
        this.mReprint = mReprint;
    }

    /**
     * Overwrites any earlier value and may be called after any constructor.
     */
    public void setCustomerCodeElectricity(String custmerCodeElectricty) {
        mCustmerCodeElectricty = custmerCodeElectricty;
    }

}
