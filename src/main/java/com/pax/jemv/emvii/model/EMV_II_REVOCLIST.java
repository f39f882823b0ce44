/*
 * Holds one revocation entry. Unlike EMV_II_CANDLIST, the full constructor keeps the caller's
 * arrays themselves, replacing the preallocated buffers.
 */
package com.pax.jemv.emvii.model;

public class EMV_II_REVOCLIST {
	/**< RID*/
	public byte[] ucRid = new byte[5];
	/**< 公钥索引*/
	public byte ucIndex;
	/**< 证书序列号*/
	public byte[] ucCertSn = new byte[3];
	/**< reserve*/
	public byte[] ucRFU = new byte[3];


	public EMV_II_REVOCLIST(){

	}

	public EMV_II_REVOCLIST(byte[] ucRid, byte ucIndex, byte[] ucCertSn,
							byte[] ucRFU) {
		super();
		this.ucRid = ucRid;
		this.ucIndex = ucIndex;
		this.ucCertSn = ucCertSn;
		this.ucRFU = ucRFU;
	}
}
