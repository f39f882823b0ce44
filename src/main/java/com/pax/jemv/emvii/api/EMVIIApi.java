/*
 * Declares the Java entry points of a native EMV kernel. Every method is static and native, so
 * each call crosses JNI into code outside Java, and the class keeps no fields or state of its own.
 * Terminal, key, revocation, AID and candidate data travel as the emvii.model objects, while raw
 * tag data travels as byte arrays with separate lengths.
 */
package com.pax.jemv.emvii.api;

import com.pax.jemv.clcommon.ACType;
import com.pax.jemv.clcommon.ByteArray;
import com.pax.jemv.clcommon.Clss_TransParam;
import com.pax.jemv.emvii.model.EMV_II_AIDPARAM;
import com.pax.jemv.emvii.model.EMV_II_CANDLIST;
import com.pax.jemv.emvii.model.EMV_II_CAPK;
import com.pax.jemv.emvii.model.EMV_II_REVOCLIST;
import com.pax.jemv.emvii.model.EMV_II_TERMPARAM;
import com.pax.jemv.emvii.model.EMV_II_TMECPARAM;

/**
 * No constructor is declared, so Java adds a public no-argument one, but instances hold nothing
 * because all members are static.
 */
public class EMVIIApi {
    public static native int EMV_II_GetErrorCode();

    /**
     * uiLen is passed apart from the array, so the signature alone does not tie it to
     * pucTlvData.length, and keeping the two consistent is left to the caller.
     */
    public static native int EMV_II_SetTLVDataList(byte[] pucTlvData, int uiLen);

    public static native int EMV_II_GetTLVDataList(byte[] paucTag, byte ucTagLen, int uiOutLen, ByteArray pstOut);

    public static native int EMV_II_CoreInit();

    public static native void EMV_II_GetTermParam(EMV_II_TERMPARAM stEmvTermParam);

    public static native void EMV_II_SetTermParam(EMV_II_TERMPARAM stEmvTermParam);

    public static native int EMV_II_GetParamFlag(byte ucIndex);

    public static native int EMV_II_AddCAPK(EMV_II_CAPK stEmvCapk);

    public static native void EMV_II_DelAllCAPK();

    public static native int EMV_II_GetCAPK(int iIndex, EMV_II_CAPK stpEmvCapk);

    public static native int EMV_II_AddRevocList(EMV_II_REVOCLIST stEmvRevocList);

    public static native void EMV_II_DelAllRevocList();

    public static native int EMV_II_SetAidParam(EMV_II_AIDPARAM stpEmvAidParam);

    public static native void EMV_II_DelAllAidList();

    public static native int EMV_II_GetAidParam(EMV_II_AIDPARAM paucAid);

    public static native int EMV_II_GetAidList(int iIndex, ByteArray paucTlvData, ByteArray pulLen);

    /**
     * Java passes int by value, so an int[] is the only way this signature lets native code hand a
     * number back to the caller. The EMV_II_CANDLIST no-argument constructor gives each candList
     * element full-size buffers before the call.
     */
    public static native int EMV_II_InitApp(EMV_II_CANDLIST[] candList, int[] piAppNum);

    public static native int EMV_II_GetDebugInfo();

    public static native int EMV_II_AppSelect(EMV_II_CANDLIST[] candlist, int[] pucAppNum);

    /**
     * Uses the same candidate-array and int[] pattern as EMV_II_InitApp, with paramFlag as an
     * extra leading byte.
     */
    public static native int EMV_II_FinalSelect(byte paramFlag, EMV_II_CANDLIST[] candlist, int[] pucAppNum);

    public static native int EMV_II_ReadAppData();

    public static native int EMV_II_AddAidList(byte[] paucTlvData, byte ucInLen, byte bUpdate);

    public static native int EMV_II_CardAuth();

    public static native int EMV_II_ProcRestric();

    public static native int EMV_II_CompleteTrans(int uiErrCode, byte[] pucTLVData, int uiDataLen, ByteArray pstCDOL, ACType acType);

    public static native int EMV_II_SwitchClss_PBOC(Clss_TransParam pstTransParam, byte[] pucDataFile, int uiFileLen, byte[] pucOnlineData, int uiOnlineLen);

    public static native int EMV_II_InitTLVDataClss_PBOC();

    public static native long EMV_II_GetCardECBalance_PBOC();

    public static native int EMV_II_SetTmECParam_PBOC(EMV_II_TMECPARAM stParam);

    public static native int EMV_II_GetTmECParam_PBOC(EMV_II_TMECPARAM stParam);

    public static native int EMV_II_SetAppSelectForLog_PBOC(byte index, byte ucAppNum);

    public static native int EMV_II_ReadLogRecord_PBOC(byte ucSFI, int ucLogNum, ByteArray pstOut);

    public native static int EMV_II_ReadVerInfo(ByteArray ver);

    public native static int EMV_II_StartCVM(ByteArray paucAmountOther, ByteArray pstOut);

    public native static int EMV_II_CompleteCVM(int iCVMResult, ByteArray paucOnlineData, ByteArray pstOut);

    public native static int EMV_II_RiskManagement(byte ucCandListNum);

    public native static int EMV_II_TermActAnalyse(ACType acType);
}
