package com.pax.jemv.emvii.model;

public class EMV_II_CAPK {

	public EMV_II_CAPK(){

	}
	/**
	 * Arrays are stored by reference, so the key shares the caller's buffers. A null argument
	 * replaces the sized default with null.
	 */
	public EMV_II_CAPK(byte[] paucRID, byte ucKeyID, byte ucHashInd,
					   byte ucArithInd, byte ucModulLen, byte[] paucModul,
					   byte ucExponentLen, byte[] paucExponent, byte[] aucExpDate,
					   byte[] aucCheckSum) {
		super();
		this.rID = paucRID;
		this.keyID = ucKeyID;
		this.hashInd = ucHashInd;
		this.arithInd = ucArithInd;
		this.modulLen = (short) (ucModulLen & 0xFF);
		this.modul = paucModul;
		this.exponentLen = ucExponentLen;
		this.exponent = paucExponent;
		this.expDate = aucExpDate;
		this.checkSum = aucCheckSum;
	}

	/**
	 * The sized buffers here remain only after the no-arg constructor.
	 */
	public byte[] rID = new byte[5];        /**< Application provider identifier*/
	/**< 1 byte public key index*/
	public byte   keyID;
	/**< HASH algorithm indicator*/
	public byte	  hashInd;
	/**< Public key algorithm indicator*/
	public byte   arithInd;

	/**< Length of modulus*/
	public short modulLen;
	/**< Modulus*/
	public byte[] modul = new byte[248];

	/**< Length of exponent */
	public byte exponentLen;
	/**< Exponent */
	public byte[] exponent = new byte[3];
	/**< Expired date yymmdd */
	public byte[] expDate = new byte[3];
	/**< Check-sum*/
	public byte[] checkSum = new byte[20];
}
