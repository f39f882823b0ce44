/*
 * Static helpers that read radio, Wi-Fi, build and SIM state, and forward SIM, PIN, USSD and APN
 * requests to the phone services, for a single SIM or for a slot index 0–3. Each call fetches its
 * TelephonyManager or WifiManager from the Context, or looks up the ITelephony or IPhoneSubInfo
 * binder through ServiceManager, and keeps nothing between calls. Per-slot lookups choose a
 * property key or service name by suffix: slot 0 has no suffix and later slots add 2, 3 or 4.
 * addAPN first inserts an empty carrier row, then validates its input and fills and updates that
 * row, deleting it on each rejection.
 */
package android.content;

import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.provider.Settings;
import android.provider.Telephony;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.internal.telephony.IPhoneSubInfo;
import com.android.internal.telephony.ITelephony;

import java.util.Arrays;

public class SagerealAPIForCustomer {
	public static final String ACTION_ANY_DATA_CONNECTION_STATE_CHANGED ="android.intent.action.ANY_DATA_STATE";
	public static final String CUR_DATACONNECTED_SIM_SLOTID = "sagereal_cur_dataconnected_sim_slot_id";
	/**
	 * Returned by getRetryPinCount when the property for a valid slot is unset, which keeps it
	 * apart from the -1 returned for an out-of-range slot.
	 */
	public static final int GET_SIM_RETRY_EMPTY = -100;
	
	// get wifi signal strength
	public static int getWifiSignalStrength(Context context) { 
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE); 
        WifiInfo wifiinfo = wifiManager.getConnectionInfo(); 
        // getConnectionInfo can return null, and then -1 is returned instead of an RSSI.
        if (wifiinfo != null) 
           return wifiinfo.getRssi(); 
        else 
           return -1; 
    }
	//get current gprs connected sim slot
	public static int getCurDataConnectedSIMSlotId(Context context) {
		int simId = -1;
		// The stored setting is a SIM info id, not a slot, and -5 is the fallback when it is
		// unset. SIMInfo then maps that id to its slot index.
		long Id = Settings.System.getLong(context.getContentResolver(), "gprs_connection_sim_setting", -5L);
		simId = Telephony.SIMInfo.getSlotById(context, Id);
		return simId;
	}
	//Switch gprs default SIM
	public static void switchGprsDefautlSIM(Context context, int simId) {
		// The slot is turned into a SIM info id, and an id below 1 means no usable SIM there, so
		// nothing is sent.
		long newId = Telephony.SIMInfo.getIdBySlot(context, simId);
		if (newId < 1)
			return;
		long oldId = Settings.System.getLong(context.getContentResolver(),
				"gprs_connection_sim_setting",
				-5L);
		// No broadcast is sent when the requested SIM is already the stored data SIM. This method
		// never writes the setting itself; it only broadcasts the new id to whatever handles the
		// action.
		if (newId == oldId)
			return;
		Intent intent = new Intent("android.intent.action.DATA_DEFAULT_SIM");
		intent.putExtra("simid", newId);
		context.sendBroadcast(intent);
	}
	//get gsm signal strength dBm
	public static int getGsmSignalStrengthDbm(Context context) {
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getGsmSignalStrengthDbm();
	}
	//get gsm signal strength asu
	public static int getGsmSignalStrengthAsu(Context context) {
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getGsmSignalStrengthAsu();
	}
	//get gemini gsm signal strength dBm
	public static int getGeminiGsmSignalStrengthDbm(Context context, int simId) {
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getGeminiGsmSignalStrengthDbm(simId);
	}
	//get gemini gsm signal strength asu
	public static int getGeminiGsmSignalStrengthAsu(Context context, int simId) {
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getGeminiGsmSignalStrengthAsu(simId);
	}
	//get software version, joined from the custom build properties
	public static String getSoftwareVersion(Context context) {
		// The three properties are joined with no separator, and each missing one adds "Unknown",
		// so a build with none of them set reports "UnknownUnknownUnknown".
		String softVersion = "";
		String defaultString = "Unknown";
		String version0String = SystemProperties.get("ro.custom.build.version", defaultString);
		softVersion += version0String;
		String version1String = SystemProperties.get("ro.custom.build.srver1", defaultString);
		softVersion += version1String;
		String version2String = SystemProperties.get("ro.custom.build.srver2", defaultString);
		softVersion += version2String;
		
		return softVersion;
	}
	//get SN
	public static String getSN(Context context) {
		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSN();
	}
	//get retry pin count, return -100 or -1 for fail
	public static int getRetryPinCount(int simId) {
		// A valid slot whose property is unset gives -100. For example, simId 1 reads
		// "gsm.sim.retry.pin1.2", and any simId outside 0–3 returns -1 without reading a property.
		int count = GET_SIM_RETRY_EMPTY;
		if (simId == 0) {
			count = SystemProperties.getInt("gsm.sim.retry.pin1", count);
		} else if (1 == simId) {
			count = SystemProperties.getInt("gsm.sim.retry.pin1.2", count);
		} else if (2 == simId) {
			count = SystemProperties.getInt("gsm.sim.retry.pin1.3", count);
		} else if (3 == simId) {
			count = SystemProperties.getInt("gsm.sim.retry.pin1.4", count);
		} else
			return -1;
		return count;
	}
	//get SIM IMEI, simId = 0, 1, 2, 3, 
	public static String getSIMIMEI(int simId) {
		try {
			// Both failure paths return null, so a caller cannot tell a binder error apart from an
			// unregistered service.
			return getSubscriberInfo(simId).getDeviceId();
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return null;
		} catch (NullPointerException e) { // happens when the
			// iphonesubinfo service is not published
			e.printStackTrace();
			return null;
		}
	}
	//get SIM IMSI, simId = 0, 1, 2, 3, 
	public static String getSIMIMSI(int simId) {
		try {
			// Unlike getSIMIMEI, the catch blocks fall through to the shared null return below.
			return getSubscriberInfo(simId).getSubscriberId();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		} catch (NullPointerException e) { // happens when the
			// iphonesubinfo service is not published
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Slot 1 maps to "iphonesubinfo2", 2 to "iphonesubinfo3" and 3 to "iphonesubinfo4". Every
	 * other value, including 0 and negatives, gets the unsuffixed slot-0 service.
	 */
	private static IPhoneSubInfo getSubscriberInfo(int sim) {
		IPhoneSubInfo info;
		if (3 == sim) {
			info = IPhoneSubInfo.Stub.asInterface(ServiceManager.getService("iphonesubinfo4"));
		} else if (2 == sim) {
			info = IPhoneSubInfo.Stub.asInterface(ServiceManager.getService("iphonesubinfo3"));
		} else if (1 == sim) {
			info = IPhoneSubInfo.Stub.asInterface(ServiceManager.getService("iphonesubinfo2"));
		} else {
			info = IPhoneSubInfo.Stub.asInterface(ServiceManager.getService("iphonesubinfo"));
		}
		return info;
	}
	
	//add APN, only simid 0 or 1 is accepted
	public static boolean addAPN (Context context, boolean bStaging, int simid, String name, String apn, String mcc, String mnc,
            String proxy, String port,String mmsproxy, String mmsport, String user, String server,
            String password, String mmsc, String authtype, String type, String roaming_protocol, String[] types,
            boolean carrier_enabled, String bearer) {
        ContentValues values;
        boolean isMvno = false;
        Uri carr_uri = Telephony.Carriers.CONTENT_URI;
        int gemini_simid = simid;
        Uri result = null;
        
        // The row is inserted empty before any check so that the later update has a URI to write
        // to, and each rejection below deletes it again so no blank row stays behind. Slots other
        // than 0 and 1 return false before the provider is touched.
        if (gemini_simid == 0) {
            carr_uri = Telephony.Carriers.SIM1Carriers.CONTENT_URI;
            result = context.getContentResolver().insert(carr_uri, new ContentValues());
        } else if (1 == gemini_simid) {
            carr_uri = Telephony.Carriers.SIM2Carriers.CONTENT_URI;
            result = context.getContentResolver().insert(carr_uri, new ContentValues());
        } else {
        	return false;
        }
        
        if(bStaging == false) { //add normal APN
        	if (name.length() < 1 || apn.length() < 1 || 
	            !(mcc.length() == 3) || (mnc.length() & 0xFFFE) != 2) { //mnc is 2 or 3 digits
	            if (result != null) {
	                context.getContentResolver().delete(result, null, null);
	            }
	            return false;
	        }
        } else {//add staging APN
        	// A staging APN is rejected only when both name and apn are empty, and mcc and mnc are
        	// not checked, though they are still written as NUMERIC, MCC and MNC below.
        	if(name.length() < 1 && apn.length() < 1) {
        		if (result != null) {
        			//realDelete APN
        			context.getContentResolver().delete(result, null, null);
        		}
        		return false;
        	}
        }
        values = new ContentValues();
        values.put(Telephony.Carriers.NAME, name);
        values.put(Telephony.Carriers.APN, apn);
        // checkNotSet turns each null argument into "", so these columns hold empty strings rather
        // than null.
        values.put(Telephony.Carriers.PROXY, checkNotSet(proxy));
        values.put(Telephony.Carriers.PORT, checkNotSet(port));
        values.put(Telephony.Carriers.MMSPROXY, checkNotSet(mmsproxy));
        values.put(Telephony.Carriers.MMSPORT, checkNotSet(mmsport));
        values.put(Telephony.Carriers.USER, checkNotSet(user));
        values.put(Telephony.Carriers.SERVER, checkNotSet(server));
        values.put(Telephony.Carriers.PASSWORD, checkNotSet(password));
        // do not use NULL
        values.put(Telephony.Carriers.MMSC, checkNotSet(mmsc));
        
        com.android.internal.telephony.ITelephony iTel =
            com.android.internal.telephony.ITelephony.Stub.asInterface(
                    android.os.ServiceManager.getService(Context.TELEPHONY_SERVICE));
        try {
            // If the binder call fails, isMvno stays false and no MVNO match column is written.
            isMvno = iTel.isIccCardProviderAsMvnoGemini(gemini_simid);
        } catch (RemoteException e) {
            // ignore
        }
        if (isMvno) {
            // Only one match column is written: the first non-empty value among the imsi, spn and
            // pnn lookups decides which. pnn is written even when it is empty.
            if (getIMSI(gemini_simid) != null && 
            		!getIMSI(gemini_simid).isEmpty()) {
                values.put("imsi", checkNotSet(getIMSI(gemini_simid)));
            } else if (getSpn(gemini_simid) != null && 
            		!getSpn(gemini_simid).isEmpty()) {
                values.put("spn", checkNotSet(getSpn(gemini_simid)));
            } else {
                values.put("pnn", checkNotSet(getPnn(context, gemini_simid)));
            }
        }
        if (authtype != null) {
            // authtype must be numeric text; anything else removes the inserted row and throws
            // NumberFormatException out of this method.
            try {
                values.put(Telephony.Carriers.AUTH_TYPE, Integer.parseInt(authtype));
            } catch (NumberFormatException e) {
                if (result != null) context.getContentResolver().delete(result, null, null);
                throw e;
            }
        }
        values.put(Telephony.Carriers.PROTOCOL, checkNotSet(type));
        values.put(Telephony.Carriers.ROAMING_PROTOCOL, checkNotSet(roaming_protocol));
        // The types are joined with commas, e.g. {"default","mms"} becomes "default,mms"; a
        // null array becomes "".
        values.put(Telephony.Carriers.TYPE, checkNotSet(types == null ? null : TextUtils.join(",", types)));
        values.put(Telephony.Carriers.CARRIER_ENABLED, (carrier_enabled)? 1 : 0);
        values.put(Telephony.Carriers.NUMERIC, mcc +mnc);
        values.put(Telephony.Carriers.MCC, mcc);
        values.put(Telephony.Carriers.MNC, mnc);
        
        String iccOpertor = null;
        String iccOpName = null;
        
        // The property holds the SIM's numeric operator, mcc followed by mnc. A value of 4
        // characters or fewer is discarded. For example, "46001" splits into mcc "460" and mnc
        // "01", and if those equal the mcc and mnc arguments, the row is marked CURRENT.
        iccOpertor = SystemProperties.get(getIccOperator(gemini_simid));
        if (iccOpertor != null) {
            if (iccOpertor.length() > 4) {
                iccOpName = iccOpertor.substring(0, 3);
                iccOpertor = iccOpertor.substring(3);
            } else {
                iccOpName = null;
                iccOpertor = null;
            }
        }
        if (iccOpertor != null && iccOpName != null && iccOpertor.equals(mnc) && iccOpName.equals(mcc)) {
            values.put(Telephony.Carriers.CURRENT, 1);
        }
        
        // bearer follows the same rule as authtype: non-numeric text deletes the inserted row and
        // rethrows.
        if ( null != bearer) {
            try {
                values.put(Telephony.Carriers.BEARER, Integer.parseInt(bearer));
            } catch (NumberFormatException e) {
                if (result != null) context.getContentResolver().delete(result, null, null);
                throw e;
            }
        }
        values.put("sourcetype", 1);

        // A null result means the first insert gave no row, so nothing is written and false is
        // returned even when the input was valid.
        if (result != null) {
        	context.getContentResolver().update(result, values,
                    null, null);
            return true;
        }
        return false;
    }
	
	/**
	 * A binder failure gives "", which addAPN treats the same as having no SPN.
	 */
	private static String getSpn(int simid) {
        try {
            return com.android.internal.telephony.ITelephony.Stub.asInterface(
                    android.os.ServiceManager.getService(Context.TELEPHONY_SERVICE)).getSpNameInEfSpnGemini(simid);
        } catch (RemoteException e) {
            return "";
        }
    }
    
    /**
     * Returns the string from isOperatorMvnoForImsiGemini for the slot, and addAPN stores it in
     * the imsi column. Like getSpn, a binder failure gives "".
     */
    private static String getIMSI(int simid) {
        try {
            return com.android.internal.telephony.ITelephony.Stub.asInterface(
                    android.os.ServiceManager.getService(Context.TELEPHONY_SERVICE)).isOperatorMvnoForImsiGemini(simid);
        } catch (RemoteException e) {
            return "";
        }
    }
    
    /**
     * There is no RemoteException handling here, and a null result becomes "" when addAPN passes
     * it through checkNotSet.
     */
    private static String getPnn(Context context, int simid) {
        return ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).isOperatorMvnoForEfPnnGemini(simid);
    }
    
    private static String checkNotSet(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }
    /**
     * A value outside 0–3 keeps the slot-0 key.
     */
    private static String getIccOperator(int simid) {
    	String icc = "gsm.sim.operator.numeric";
    	switch(simid) {
    	case 0:
    		icc = "gsm.sim.operator.numeric";
    		break;
    	case 1:
    		icc = "gsm.sim.operator.numeric.2";
    		break;
    	case 2:
    		icc = "gsm.sim.operator.numeric.3";
    		break;
    	case 3:
    		icc = "gsm.sim.operator.numeric.4";
    		break;
    	}
        return icc; 
    }
    // pass the USSD control request to the phone service
    public static boolean contralUSSD(String pin, int simid) {
    	// Returns the phone service's answer, or false when the binder call throws.
    	boolean ret = false;
    	try {
			ITelephony mTelephony = ITelephony.Stub.asInterface(
	    			ServiceManager.getService(Context.TELEPHONY_SERVICE));
			ret = mTelephony.contralUSSD(pin, simid);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    	
    	return ret;
    }
    //network operator name
    public static String getNetWorkName(Context context) {
    	TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getNetworkOperatorName();
    }
    //check Icc locked
    public static boolean isIccLockEnabled(int simid) {
    	// false is returned both for an unlocked SIM and for a failed binder call, so callers
    	// cannot tell the two apart.
    	boolean ret = false;
		try {
			ITelephony mTelephony = ITelephony.Stub.asInterface(
	    			ServiceManager.getService(Context.TELEPHONY_SERVICE));
			ret = mTelephony.isIccLockEnabled(simid);
			return ret;
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
    }
    // clear or add PIN lock state
    public static void tryChangeIccLockState(Message onComplete, boolean isLock, String pin, int simid) {
    	// The result comes back later through onComplete from the phone service. A RemoteException
    	// here is only printed, so this method gives the caller no failure signal.
    	ITelephony mTelephony = ITelephony.Stub.asInterface(
    			ServiceManager.getService(Context.TELEPHONY_SERVICE));
		try {
			mTelephony.tryChangeIccLockState(onComplete, isLock, pin, simid);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }
    //change pin, onComplete is the callback function, used for request phone service
    public static void tryChangePin(Message onComplete, String oldPin, String newPin, int simid) {
    	// Like tryChangeIccLockState, this is asynchronous and reports only through onComplete,
    	// and a RemoteException is printed and not passed on.
    	ITelephony mTelephony = ITelephony.Stub.asInterface(
    			ServiceManager.getService(Context.TELEPHONY_SERVICE));
		try {
			mTelephony.tryChangePin(onComplete, oldPin, newPin, simid);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
    }
    public static boolean getBlueToothControl(Context context) {
    	throw new Error("Unresolved compilation problems: \n\tBluetoothAdapter cannot be resolved to a type\n\tBluetoothAdapter cannot be resolved\n");
	}
}
