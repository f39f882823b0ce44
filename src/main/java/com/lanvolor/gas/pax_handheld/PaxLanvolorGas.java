/*
 * Drives a PAX terminal's contact reader (IIcc) and contactless reader (IPicc) to read and write a
 * card's 4 KB file through ISO 7816 APDUs. readCardData and writeData both detect a card first,
 * trying the contact slot and then polling RFID. They then parse the 64-byte header into sector0
 * through isDlmsCard, select the master and sub files, and exchange 64-byte blocks. The cardSlot
 * field, set during detection, decides which reader transmitApdu and closeConnection use, so
 * detection has to run before any APDU. Read data is turned into text, compressed and
 * Base64-encoded, and writeData reverses that before writing; every outcome is reported as a
 * LanvolorErrorCodes entry in a SewedyLanvolorModel.
 */
package com.lanvolor.gas.pax_handheld;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.lanvolor.gas.Device.CompressUtils;
import com.lanvolor.gas.Device.Convert;
import com.lanvolor.gas.Device.Encoding;
import com.lanvolor.gas.Device.SewedyCommands;
import com.lanvolor.gas.Lanvolor_implementation.CardProperties;
import com.lanvolor.gas.Lanvolor_implementation.CardSlot;
import com.lanvolor.gas.Lanvolor_implementation.LanvolorGas;
import com.lanvolor.gas.Lanvolor_implementation.SewedyLanvolorModel;
import com.pax.dal.IDAL;
import com.pax.dal.IIcc;
import com.pax.dal.IPicc;
import com.pax.dal.entity.ApduRespInfo;
import com.pax.dal.entity.ApduSendInfo;
import com.pax.dal.entity.EDetectMode;
import com.pax.dal.entity.EPiccType;
import com.pax.dal.entity.PiccCardInfo;
import com.pax.dal.exceptions.IccDevException;
import com.pax.dal.exceptions.PiccDevException;
import com.pax.neptunelite.api.NeptuneLiteUser;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class PaxLanvolorGas extends LanvolorGas {

    /**
     * Filled during readCardData and writeData and kept across calls; on a successful read this
     * same instance is attached to the result model.
     */
    CardProperties cardProperties;
    Context context;
    /**
     * The constructor dereferences this, so getDal must succeed for construction to complete.
     */
    private IDAL idal = null;
    /**
     * Static, so the readers obtained by the first instance are shared by every later instance;
     * the constructor fills them only while they are null.
     */
    static IIcc icc;
    static IPicc picc;

    /**
     * Starts as CHIP and is switched by isCardDetected; transmitApdu and closeConnection pick icc
     * or picc from it.
     */
    protected CardSlot cardSlot;                          // CHIP,RFID
    protected int chipSlotType = 0;
    /**
     * Not a duration: transmitApdu uses it as the maximum number of attempts, so a command may be
     * sent up to 1000 times.
     */
    protected int timeout = 1000;
    private String cardType;

    private EDetectMode detectMode = EDetectMode.ISO14443_AB;

    private AlertDialog dialog;


    /**
     * idal must be obtained before icc and picc, because both readers are looked up from it.
     */
    public PaxLanvolorGas(Context context) {

        this.context = context;
        idal = getIdalObj(context);
        cardProperties = new CardProperties();

        cardSlot = CardSlot.CHIP;
        if (icc == null) {
            icc = idal.getIcc();
        }
        if (picc == null) {
            picc = idal.getPicc(EPiccType.INTERNAL);

        }

        //Slot type

        chipSlotType = Integer.parseInt(getSlotBinary(), 2);

    }

    /**
     * Returns the cached DAL when present; otherwise asks NeptuneLite for it, and if that throws,
     * prints the trace and returns null.
     */
    public IDAL getIdalObj(Context context) {
        if (idal != null) {
            return idal;
        } else {
            try {
                idal = NeptuneLiteUser.getInstance().getDal(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return idal;
        }

    }

    /**
     * Builds "10100000", which Integer.parseInt(..., 2) turns into 160, sent to the contact reader
     * as the byte 0xA0.
     */
    private String getSlotBinary() {
        // slot flags as a binary string
        String binaryString = "" + "1" + "0";
        binaryString += "1";
        binaryString += "00";
        binaryString += "000";
        return binaryString;
    }

    public CardProperties getCardProperties() {
        return cardProperties;
    }

    /**
     * Closes only the reader named by cardSlot and swallows device exceptions, so any exit path
     * can call it.
     */
    private void closeConnection() {
        try {
            if (cardSlot == CardSlot.CHIP) {
                icc.close((byte) chipSlotType);
            } else if (cardSlot == CardSlot.RFID) {
                picc.close();
            }
        } catch (IccDevException e) {
            e.printStackTrace();
        } catch (PiccDevException e) {
            e.printStackTrace();
        }
    }

    @Override
    public SewedyLanvolorModel readCardData() {
        SewedyLanvolorModel sewedyLanvolorModel = new SewedyLanvolorModel();

        // is32KCard runs only when isCardDetected fails, and it closes the connection before
        // returning; when both fail the read ends with NOT_CUSTOMER_CARD.
        if (!isCardDetected() && !is32KCard()) {

            sewedyLanvolorModel.setReason(LanvolorErrorCodes.NOT_CUSTOMER_CARD.getDescription());
            sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.NOT_CUSTOMER_CARD.getCode());

            return sewedyLanvolorModel;
        }

        // isDlmsCard fills sector0, which getCardId and getCompanyIdentifier read, so it must come
        // before them; only its effect on sector0 is used here.
        cardProperties.setCardSlot(cardSlot);
        isDlmsCard();
        cardProperties.setCardId(getCardId());
        cardProperties.setCompanyIdentifier(getCompanyIdentifier());
        setCardType(PaxA920CardTypes.ISO14443.getValue());

        return readChipCard(sewedyLanvolorModel);
    }

    private SewedyLanvolorModel readChipCard(SewedyLanvolorModel sewedyLanvolorModel) {
        boolean isDone = false;
        byte[] readBuffer;
        try {
            // The master and sub files must both be selected before any read binary; a failure
            // ends the read with COULDNT_DETECT_CARD.
            isDone = selectFile();

            if (!isDone) {
                sewedyLanvolorModel.setReason(LanvolorErrorCodes.COULDNT_DETECT_CARD.getDescription());
                sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.COULDNT_DETECT_CARD.getCode());

                closeConnection();

                return sewedyLanvolorModel;
            }
            // A card flagged by checkPutOnMeter is not read at all; the result is PUT_ON_METER.
            if (checkPutOnMeter()) {
                sewedyLanvolorModel.setReason(LanvolorErrorCodes.PUT_ON_METER.getDescription());
                sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.PUT_ON_METER.getCode());

                closeConnection();

                return sewedyLanvolorModel;
            }

            // Reads the 4096-byte file in 64 chunks of 0x40 bytes, each placed at its own offset
            // in readBuffer; for example, the chunk at address 0x40 fills bytes 64 to 127. A
            // failed chunk stops the loop with isDone false, which leaves the string below empty
            // and the result COULDNT_READ_CARD.
            readBuffer = new byte[4096];
            for (int address = 0x0000; address < 4096; address += 0x40) {
                int length = 0x40;

                isDone = ISO7816_ReadBinary(address, length, readBuffer, address);
                if (!isDone) {
                    break;
                }
            }
            if (isDone) {
                byte[] resultOneBuffer = readBuffer;
                System.arraycopy(resultOneBuffer, 0, readBuffer, 0, 4096);
            }

        } catch (Exception e) {
            // Execution continues after the exception: with readBuffer null the string stays
            // empty, so the OPERATION_FAILED set here is then replaced by COULDNT_READ_CARD.
            readBuffer = null;
            sewedyLanvolorModel.setReason(LanvolorErrorCodes.OPERATION_FAILED.getDescription());
            sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.OPERATION_FAILED.getCode());
        }

        StringBuffer strResultBuf = new StringBuffer();
        if (isDone && readBuffer != null) {
            strResultBuf.append(Convert.getInstance().bcdToStr(readBuffer));
        }
        // The plain text is stored first and then replaced by its compressed Base64 form; if
        // compression throws IOException, the plain text stays in cardProperties.
        cardProperties.setCardBuffer(strResultBuf.toString());

        try {
            Encoding encoding = new Encoding();
            // Compression followed by Base64 is exactly the format writeData expects back in its
            // cardBuffer argument.
            byte[] compressedCardBufferByte = CompressUtils.compress(strResultBuf.toString());
            String encodedCardBufferString = new String(encoding.base64EncodeBytes(compressedCardBufferByte));
            cardProperties.setCardBuffer(encodedCardBufferString);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Success needs both a non-empty read string and a non-empty stored buffer; only then are
        // the card properties attached to the result.
        if (cardProperties == null || strResultBuf.length() == 0 || TextUtils.isEmpty(cardProperties.getCardBuffer())) {
            sewedyLanvolorModel.setReason(LanvolorErrorCodes.COULDNT_READ_CARD.getDescription());
            sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.COULDNT_READ_CARD.getCode());

        } else {
            sewedyLanvolorModel.setReason(LanvolorErrorCodes.SUCCESS.getDescription());
            sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.SUCCESS.getCode());
            sewedyLanvolorModel.setCardProperties(cardProperties);
        }

        closeConnection();

        return sewedyLanvolorModel;
    }

    @Override
    public SewedyLanvolorModel writeData(String cardBuffer, String cardId) {

        SewedyLanvolorModel sewedyLanvolorModel = new SewedyLanvolorModel();

        // An empty buffer fails before any card access, so neither detection nor writing is
        // attempted.
        if (TextUtils.isEmpty(cardBuffer)) {
            sewedyLanvolorModel.setReason(LanvolorErrorCodes.OPERATION_FAILED.getDescription());
            sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.OPERATION_FAILED.getCode());
            return sewedyLanvolorModel;
        }

        // Reverses readChipCard's encoding: Base64 decode, decompress, then hex text to bytes. If
        // decompression throws IOException, the operation fails and nothing is written.
        byte[] encodedCardBufferByte = cardBuffer.getBytes();
        Encoding encoding = new Encoding();
        encodedCardBufferByte = encoding.base64DecodeBytes(encodedCardBufferByte);

        byte[] writeBuffer;
        try {
            String cardBufferToWrite = CompressUtils.decompress(encodedCardBufferByte);
            writeBuffer = Encoding.hexStringToBytes(cardBufferToWrite);
        } catch (IOException e) {
            e.printStackTrace();
            sewedyLanvolorModel.setReason(LanvolorErrorCodes.OPERATION_FAILED.getDescription());
            sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.OPERATION_FAILED.getCode());
            return sewedyLanvolorModel;
        }


        try {

            // Detection must come first so that isDlmsCard re-reads sector 0, which makes the id
            // compared below that of the card now present.
            if (!isCardDetected() && !is32KCard()) {

                sewedyLanvolorModel.setReason(LanvolorErrorCodes.NOT_CUSTOMER_CARD.getDescription());
                sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.NOT_CUSTOMER_CARD.getCode());

                return sewedyLanvolorModel;
            }

            isDlmsCard();
            cardProperties.setCardId(getCardId());

            boolean isDone;

            // Selection runs before the id check, but its result is tested only after it, so a
            // different card is reported as replaced even when selection failed.
            isDone = selectFile();
            // check that the card is the one used in the inquiry
            String newCardID = cardProperties.getCardId();
            // The id must equal the one captured at inquiry, compared as the Base64 text that
            // getCardId produces; a null or empty value on either side also counts as a replaced
            // card.
            if (TextUtils.isEmpty(cardId) || TextUtils.isEmpty(newCardID) || !newCardID.equals(cardId)) {

                sewedyLanvolorModel.setReason(LanvolorErrorCodes.CARD_REPLACED_IN_WRITING.getDescription());
                sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.CARD_REPLACED_IN_WRITING.getCode());

                closeConnection();

                return sewedyLanvolorModel;

            }

            setCardType(PaxA920CardTypes.ISO14443.getValue());

            if (!isDone) {
                sewedyLanvolorModel.setReason(LanvolorErrorCodes.COULDNT_DETECT_CARD.getDescription());
                sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.COULDNT_DETECT_CARD.getCode());

                closeConnection();

                return sewedyLanvolorModel;
            } else {
                // write itself sets SUCCESS or COULDNT_WRITE_CARD on the model.
                write(writeBuffer, sewedyLanvolorModel);
            }

        } catch (Exception e) {
            // Any exception, including one thrown inside write, reports OPERATION_FAILED; the
            // reader is still closed below.
            sewedyLanvolorModel.setReason(LanvolorErrorCodes.OPERATION_FAILED.getDescription());
            sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.OPERATION_FAILED.getCode());
        }

        closeConnection();
        return sewedyLanvolorModel;
    }

    public void write(byte[] writeBuffer, SewedyLanvolorModel sewedyLanvolorModel) {
        boolean isDone = true;

        int length = 0x40;
        byte[] block;
        // Number of 64-byte blocks, rounded up: 4096 bytes give 64 blocks, and 300 bytes give 5
        // (ceil of 4.6875).
        int remain = (int) Math.ceil(writeBuffer.length / 64.0);
        // blocks from 4 on are written first, blocks 0-3 last
        for (int i = 4; i < remain; i++) {
            // Only the final block may be short: with 300 bytes, block 4 starts at 256 and gets
            // 300 - 256 = 44 bytes.
            if (i == remain - 1 && writeBuffer.length < (i * 64 + 64))
                length = writeBuffer.length - (i * 64);
            block = new byte[length];
            for (int k = 0; k < length; k++) {
                block[k] = writeBuffer[(i * 64 + k)];
            }
            isDone = ISO7816_WriteBinary(i * 64, length, block);

            if (!isDone) {
                break;
            }
        }
        length = 0x40;
        // Blocks 0-3, the region isDlmsCard parses as the header, are written only if every later
        // block succeeded, and each is always a full 64 bytes. A buffer under 256 bytes therefore
        // throws an index exception here, which writeData reports as OPERATION_FAILED.
        for (int i = 0; isDone && i <= 3; i++) {
            block = new byte[length];
            for (int k = 0; k < length; k++) {
                block[k] = writeBuffer[(i * 64 + k)];
            }
            isDone = ISO7816_WriteBinary(i * 64, 0x40, block);

            if (!isDone) {
                break;
            }
        }

        if (!isDone) {
            sewedyLanvolorModel.setReason(LanvolorErrorCodes.COULDNT_WRITE_CARD.getDescription());
            sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.COULDNT_WRITE_CARD.getCode());

        } else {
            sewedyLanvolorModel.setReason(LanvolorErrorCodes.SUCCESS.getDescription());
            sewedyLanvolorModel.setStatusCode(LanvolorErrorCodes.SUCCESS.getCode());
        }

    }

    protected boolean ISO7816_WriteBinary(int fileOffset, int writeDataLength, byte[] writeDataBuf) {
        // for writeBuffer to card
        ApduSendInfo request;
        ApduRespInfo response;
        try {
            // The offset is split into P1 and P2: offset 320 (0x0140) gives P1 0x01 and P2 0x40.
            // Lc is the block length and Le is 0.
            request = GenerateRequest(writeDataBuf, SewedyCommands.writeCommand[0], SewedyCommands.writeCommand[1], fileOffset >> 8, fileOffset & 0xff, writeDataLength, 0);
            response = transmitApdu(request, timeout);
            // Only status 90 00 counts as success; a null response, which comes back when the
            // slot's reader is missing, or any exception returns false.
            if (response != null) {
                int sw1 = response.getSwA() & 0xFF;
                int sw2 = response.getSwB() & 0xFF;
                if (sw1 != 0x90 || sw2 != 0x00) {
                    return false;
                } else {
                    return true;
                }
            }

        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Returns false without sending anything when neither reader exists; otherwise it selects the
     * master file and, only if that succeeds, the sub file.
     */
    private boolean selectFile() {
        if (icc == null && picc == null) {
            return false;
        }
        boolean result;
        try {
            result = ISO7816_SelectFile(SewedyCommands.getSelectMasterFileName());
            if (result)
                result = ISO7816_SelectFile(SewedyCommands.getSelectSubFileName());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return result;
    }

    protected boolean ISO7816_SelectFile(byte[] FCI) {
        ApduSendInfo request;
        ApduRespInfo response;

        try {
            // CLA, INS, P1 and P2 all come from SewedyCommands.selectFileCommand, while the name
            // bytes form the data field and Lc is their length.
            request = GenerateRequest(FCI, SewedyCommands.selectFileCommand[0], SewedyCommands.selectFileCommand[1], SewedyCommands.selectFileCommand[2], SewedyCommands.selectFileCommand[3], FCI.length, 0);
            response = transmitApdu(request, timeout);
            if (response != null) {
                int sw1 = response.getSwA() & 0xFF;
                int sw2 = response.getSwB() & 0xFF;
                if (sw1 != 0x90 || sw2 != 0x00) {
                    return false;
                } else {
                    return true;
                }
            }

        } catch (Exception e) {
            return false;
        }

        return false;

    }

    private ApduSendInfo GenerateRequest(byte[] sendData, int cla, int ins, int p1, int p2, int lc, int le) {
        ApduSendInfo request = new ApduSendInfo();
        byte[] sendCmd = new byte[4];

        sendCmd[0] = (byte) cla;
        sendCmd[1] = (byte) ins;
        sendCmd[2] = (byte) p1;
        sendCmd[3] = (byte) p2;
        request.setCommand(sendCmd);
        // Le is narrowed to a byte, so 64 becomes 0x40, and values above 255 wrap.
        request.setLe((byte) le);
        request.setDataIn(sendData);
        request.setLc(lc);
        // These settings replace the setDataIn and setLc calls above: with data, Lc is narrowed to
        // a byte; without data, Lc is reset to 0.
        if (sendData != null) {
            request.setDataIn(sendData);
            request.setLc((byte) lc);
        } else
            request.setLc(0);

        return request;
    }

    protected ApduRespInfo transmitApdu(ApduSendInfo request, int timeOut) {
        ApduRespInfo response = null;
        try {
            // retry until the card answers 90 00
            for (int tryCount = 0; tryCount < timeOut; tryCount++) {
                // The reader is picked from cardSlot on each attempt; if it is null or the slot is
                // neither CHIP nor RFID, the loop ends and the last response, or null if none, is
                // returned.
                if(cardSlot == CardSlot.RFID) {
                    if (picc != null) {
                        response = picc.isoCommandByApdu((byte) 0, request);
                    } else {
                        break;
                    }
                } else if(cardSlot == CardSlot.CHIP) {
                    if (icc != null) {
                        response = icc.isoCommandByApdu((byte) 0, request);
                    } else {
                        break;
                    }
                } else {
                    break;
                }

                // If no 90 00 arrives within timeOut attempts, the last failing response is
                // returned, so callers must check the status words themselves.
                int sw1 = response.getSwA() & 0xFF;
                int sw2 = response.getSwB() & 0xFF;

                if (sw1 == 0x90 && sw2 == 0x00) {
                    break;
                }
            }

        } catch (PiccDevException e) {
            // A device exception ends the retries and returns the previous attempt's response, or
            // null.
            e.printStackTrace();
        } catch (IccDevException e) {
            e.printStackTrace();
        }

        return response;
    }

    private boolean isCardDetected() {
        byte[] resp = new byte[4];

        boolean isDone = false;
        chipSlotType = Integer.parseInt(getSlotBinary(), 2);
        // Without a contact reader nothing is tried, not even RFID, and false is returned.
        if (PaxLanvolorGas.icc != null) {
            try {
                isDone = PaxLanvolorGas.icc.detect((byte) chipSlotType);
                // cardSlot becomes CHIP as soon as detect returns, even when no card was found;
                // the RFID branch overrides it only on success.
                cardSlot = CardSlot.CHIP;

                byte[] ret = PaxLanvolorGas.icc.init((byte) chipSlotType);
                System.arraycopy(ret, ret.length - 4, resp, 0, 4);            // Get response data

            } catch (IccDevException e) {
                e.printStackTrace();
            }

            if (!isDone) {
                // Fallback: after a 1 s pause, it opens the contactless reader and polls up to 5
                // times, one second apart, so a missing card takes about 6 s. On success picc
                // stays open for the following APDUs.
                try {
                    Thread.sleep(1000);
                    picc.open();
                    for (int i = 0; i < 5; i++) {
                        PiccCardInfo cardInfo = detectRFID();
                        if (cardInfo != null) {
                            isDone = true;
                            cardSlot = CardSlot.RFID;
                            break;
                        }
                        Thread.sleep(1000);
                    }
                    if (!isDone) {
                        picc.close();
                    }
                } catch (InterruptedException | PiccDevException e) {
                    e.printStackTrace();
                }
            }
        }

        return isDone;
    }


    /**
     * Tries every EDetectMode in enum order and stops at the first that returns card info, so
     * detectMode ends as the matching mode or the last mode tried. A PiccDevException aborts the
     * scan with null, since cardInfo is still null at that point.
     */
    public PiccCardInfo detectRFID() {
        PiccCardInfo cardInfo = null;

        try {
            for (EDetectMode mode : EDetectMode.values()) {
                cardInfo = picc.detect(mode);
                detectMode = mode;
                if (cardInfo != null) {
                    break;
                }

            }
        } catch (PiccDevException e) {
            e.printStackTrace();
        }
        return cardInfo;

    }

    @Override
    protected boolean ISO7816_ReadBinary(int offset, int readDataLength, byte[] dataOutBuf, int inBufOffset) {
        // reads readDataLength bytes at offset into dataOutBuf at inBufOffset
        ApduSendInfo request;
        ApduRespInfo response;

        try {

            // There is no data field and Lc is 0; Le carries the requested length, so 0x40 asks
            // for 64 bytes. Offset 4096 (0x1000) becomes P1 0x10 and P2 0x00.
            request = GenerateRequest(null,
                    SewedyCommands.readCommand[0],
                    SewedyCommands.readCommand[1],
                    offset >> 8,
                    offset & 0xff,
                    0,
                    readDataLength);

            response = transmitApdu(request, timeout);
            if (response != null) {
                int sw1 = response.getSwA() & 0xFF;
                int sw2 = response.getSwB() & 0xFF;

                if (sw1 != 0x90 || sw2 != 0x00) {
                    return false;
                }

                // The whole payload is copied, however long: a reply longer than the space left in
                // dataOutBuf throws and yields false, and an empty payload yields false even with
                // 90 00.
                byte[] resData = response.getDataOut(); // received
                if (resData.length > 0) {
                    System.arraycopy(resData, 0, dataOutBuf, inBufOffset, resData.length);
                    return true;
                }

            }
        } catch (Exception vException) {
            return false;
        }

        return false;
    }

    private String getCardId() {
        // Relies on sector0 having been filled by isDlmsCard; the uid bytes are returned as Base64
        // text, not raw bytes.
        if (sector0 == null) {
            return null;
        }

        byte[] uidByte = new byte[sector0.uid.length];
        System.arraycopy(sector0.uid, 0, uidByte, 0, sector0.uid.length);
        Encoding encoding = new Encoding();
        return new String(encoding.base64EncodeBytes(uidByte), StandardCharsets.UTF_8);
    }

    private boolean is32KCard() {
        boolean result = false;
        byte[] outBuf = null;

        try {
            result = selectFile();

            if (result) {
                int length = 16;

                outBuf = new byte[length];

                // probe 16 bytes right after the first 4 KB
                result = ISO7816_ReadBinary(4096, length, outBuf, 0);

                if (result) {
                    System.arraycopy(outBuf, 0, outBuf, 0, length);
                }
            }

        } catch (Exception e) {
            result = false;
        }

        // Passes only when a 16-byte read at offset 4096 succeeded and bcdToStr renders those 16
        // bytes as 32 characters.
        result = result && outBuf != null && outBuf.length == 16 && Convert.getInstance().bcdToStr(outBuf).length() == 32;

        // Runs on every outcome, so the connection is never left open after this probe.
        closeConnection();

        return result;
    }

    private void setCardType(String cardType) {
        this.cardType = cardType;
    }

    private String getCardType() {
        return cardType;
    }

    private String getCompanyIdentifier() {
        if (sector0 == null) {
            return null;
        }
        byte[] companyByte = new byte[sector0.electricity_company_identifier.length];
        System.arraycopy(sector0.electricity_company_identifier, 0, companyByte, 0, sector0.electricity_company_identifier.length);
        // The identifier bytes are read as US-ASCII and their NUL padding is stripped: 'A','B',0,0
        // gives "AB".
        String identifier = new String(companyByte, Charset.forName("US-ASCII"));
        return identifier.replaceAll("\0", "");
    }

    public boolean isDlmsCard() {
        boolean result;
        try {
            result = selectFile();
            if (result) {
                int length = 64;
                byte[] readBuffer = new byte[length];

                // read sector 0 and parse it
                result = ISO7816_ReadBinary(0, length, readBuffer, 0);

                // Header layout of the 64-byte block: uid 0-9, sw_ver 10-15, vendor 16-23,
                // electricity sector 24-25, recommended FW 26-31, company id 32-47, client id
                // 48-63. These copies happen before the read result is checked, so a failed read
                // fills sector0 with zeros.
                System.arraycopy(readBuffer, 0, sector0.uid, 0, 10);
                System.arraycopy(readBuffer, 10, sector0.sw_ver, 0, 6);

                // check if vendor
                System.arraycopy(readBuffer, 16, sector0.sewedy_vendor, 0, 8);
                System.arraycopy(readBuffer, 24, sector0.electricity_sector, 0, 2);
                System.arraycopy(readBuffer, 26, sector0.recommended_FW, 0, 6);
                System.arraycopy(readBuffer, 32, sector0.electricity_company_identifier, 0, 16);
                System.arraycopy(readBuffer, 48, sector0.client_identifier, 0, 16);


                if (!result) {
                    return false;
                }

                // Only a card whose first seven vendor bytes match these characters has its result
                // decided by sw_ver: 'D' in the first byte gives true, anything else false.
                if (sector0.sewedy_vendor[0] == 'E'
                        && sector0.sewedy_vendor[1] == 'M'
                        && sector0.sewedy_vendor[2] == 'G'
                        && sector0.sewedy_vendor[3] == '-'
                        && sector0.sewedy_vendor[4] == 'S'
                        && sector0.sewedy_vendor[5] == 'E'
                        && sector0.sewedy_vendor[6] == 'E') {

                    return sector0.sw_ver[0] == 'D';
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        // A successful read whose vendor bytes do not match also returns true.
        return true;
    }
}
