package com.pax.jemv.emvii.model;

/**
 * Parameter set for one AID, as passed to EMV_II_SetAidParam and EMV_II_GetAidParam.
 */
public class EMV_II_AIDPARAM {

	public EMV_II_AIDPARAM(){
	}

	/**
	 * Arrays are stored by reference and not copied. The object shares the caller's arrays, a null
	 * argument leaves that field null, and the sized defaults below are discarded.
	 */
	public EMV_II_AIDPARAM(long ulFloorLimit, long ulThreshold, byte ucTargetPer, byte ucMaxTargetPer, byte ucFloorLimitCheck,
						   byte ucRandTransSel, byte ucVelocityCheck, byte[] paucTacDenial, byte[] paucTacOnline, byte[] paucTacDefault, byte[] paucAcquierId,
						   byte[] paucDDOL, byte[] paucTDOL, byte[] paucVersion, byte[] paucRiskManData, byte[] aucRFU) {
		super();
		this.floorLimit = ulFloorLimit;
		this.threshold = ulThreshold;
		this.targetPer = ucTargetPer;
		this.maxTargetPer = ucMaxTargetPer;
		this.floorLimitCheck = ucFloorLimitCheck;
		this.randTransSel = ucRandTransSel;
		this.velocityCheck = ucVelocityCheck;
		this.tacDenial = paucTacDenial;
		this.tacOnline = paucTacOnline;
		this.tacDefault = paucTacDefault;
		this.acquierId = paucAcquierId;
		this.dDOL = paucDDOL;
		this.tDOL = paucTDOL;
		this.version = paucVersion;
		this.riskManData = paucRiskManData;
		this.aucRFU = aucRFU;
	}


	/**< Terminal floor limit */
	public long 	floorLimit;
	/**< Threshold value for Biased Random Selection */
	public long 	threshold;
	/**< Target percentage for Random Selection */
	public byte 	targetPer;
	/**< Maximum target percentage for Biased Random Selection*/
	public byte	maxTargetPer;
	/**< Indicates that Floor Limit Checking is to be performed*/
	public byte	floorLimitCheck;
	/**< Indicates that Random Transaction Selection is to be performed*/
	public byte 	randTransSel;
	/**< Indicates that Velocity Checking is to be performed*/
	public byte 	velocityCheck;

	/**
	 * These fixed sizes hold only after the no-arg constructor, because the other constructor
	 * keeps whatever lengths it is given.
	 */
	public byte[]	tacDenial = new byte[6];			/**<	TAC-Denial */
	public byte[] tacOnline = new byte[6];			/**<	TAC-Online */
	public byte[] tacDefault = new byte[6];			/**<	TAC-Default */
	public byte[]	acquierId = new byte[6];			/**<	Acquired identifier */
	public byte[] dDOL = new byte[256];				/**<	Dynamic DDOL*/
	public byte[]	tDOL = new byte[256];				/**<	TDOL*/
	public byte[]	version = new byte[3];			/**<	version*/
	public byte[]	riskManData = new byte[10];
	public byte[]	aucRFU = new byte[2];
}
