/*
 * Holds one candidate application as fixed-size byte buffers plus an AID length and a priority
 * byte, in the shape that EMVIIApi's selection methods take in arrays.
 */
package com.pax.jemv.emvii.model;

public class EMV_II_CANDLIST {
	public byte[] aucAppPreName;					/**< Application Preferred Name[1..16]*/
	public byte[] aucAppLabel;						/**< Application Label[1..16]*/
	public byte[] aucIssDiscrData;					/**< Issuer Discretionary Data[1..243]*/

	public byte[] aucAID;							/**< AID[5..16]*/
	public byte  ucAidLen;							/**< Length of AID*/
	public byte  ucPriority;						/**< Priority*/

	public byte[] aucAppName;						/**< Application Name[5..32]*/
	public byte[] aucRFU;							/**< reserve*/

	/**
	 * Each buffer is one byte longer than the maximum in its field comment, for example 17 for a
	 * 1..16 label and 244 for 1..243 issuer data. ucAidLen and ucPriority start at 0.
	 */
	public EMV_II_CANDLIST() {
		aucAppPreName = new byte[17];
		aucAppLabel = new byte[17];
		aucIssDiscrData = new byte[244];

		aucAID = new byte[17];

		aucAppName = new byte[33];
		aucRFU = new byte[2];
	}

	/**
	 * Copies each non-null array into a fresh buffer, so later changes to the caller's arrays do
	 * not reach this object. A null argument leaves zeros, and an input longer than its buffer,
	 * such as an 18-byte AID, makes System.arraycopy throw IndexOutOfBoundsException.
	 */
	public EMV_II_CANDLIST(byte[] aucAppPreName, byte[] aucAppLabel,
						   byte[] aucIssDiscrData, byte[] aucAID, byte ucAidLen, byte ucPriority,
						   byte[] aucAppName, byte[] aucRFU) {
		super();
		this.aucAppPreName = new byte[17];
		if (aucAppPreName != null) {
			System.arraycopy(aucAppPreName, 0, this.aucAppPreName, 0,
					aucAppPreName.length);
		}

		this.aucAppLabel = new byte[17];
		if (aucAppLabel != null) {
			System.arraycopy(aucAppLabel, 0, this.aucAppLabel, 0,
					aucAppLabel.length);
		}

		this.aucIssDiscrData = new byte[244];
		if (aucIssDiscrData != null) {
			System.arraycopy(aucIssDiscrData, 0, this.aucIssDiscrData, 0,
					aucIssDiscrData.length);
		}

		this.aucAID = new byte[17];
		if (aucAID != null) {
			System.arraycopy(aucAID, 0, this.aucAID, 0, aucAID.length);
		}

		this.ucAidLen = ucAidLen;
		this.ucPriority = ucPriority;

		this.aucAppName = new byte[33];
		if (aucAppName != null) {
			System.arraycopy(aucAppName, 0, this.aucAppName, 0,
					aucAppName.length);
		}

		this.aucRFU = new byte[2];
		if (aucRFU != null) {
			System.arraycopy(aucRFU, 0, this.aucRFU, 0, aucRFU.length);
		}
	}
}
