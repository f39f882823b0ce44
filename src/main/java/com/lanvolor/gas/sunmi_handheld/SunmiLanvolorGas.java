/*
 * Reads and writes a contact or contactless card through the ReadCardOptV2 reader. isCardDetected
 * starts an asynchronous card search, and its callback sets volatile flags; readCardData and
 * writeData spin on those flags before sending APDUs. Each operation then probes 16 bytes at
 * offset 4096 and parses the first 64 bytes into sector0. It selects the file with two SELECT
 * commands and moves data in 64-byte blocks through transmitApdu. transmitApdu leaves each
 * response payload in outData for the caller to copy. Reads return the first 4096 bytes as a
 * compressed, Base64-encoded string, and writes decode that same form. closeConnection ends every
 * path, powering off both slots and clearing the flags.
 */
package com.lanvolor.gas.sunmi_handheld;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import com.lanvolor.gas.Device.CompressUtils;
import com.lanvolor.gas.Device.Convert;
import com.lanvolor.gas.Device.Encoding;
import com.lanvolor.gas.Device.SewedyCommands;
import com.lanvolor.gas.Lanvolor_implementation.CardProperties;
import com.lanvolor.gas.Lanvolor_implementation.CardSlot;
import com.lanvolor.gas.Lanvolor_implementation.LanvolorGas;
import com.lanvolor.gas.Lanvolor_implementation.SewedyLanvolorModel;
import com.lanvolor.gas.pax_handheld.LanvolorErrorCodes;
import com.lanvolor.gas.sunmi_handheld.sdk.CheckCardCallbackV2Wrapper;
import com.lanvolor.gas.sunmi_handheld.sdk.SewedyResponse;
import com.lanvolor.gas.sunmi_handheld.sdk.SewedyStatus;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SunmiLanvolorGas extends LanvolorGas {

    ReadCardOptV2 readCardOptV2;

    boolean isWriting;

    /**
     * A new instance is made on every isCardDetected call. The callback and later steps then fill
     * it with slot, size, id and buffer.
     */
    public CardProperties cardProperties;

    SewedyResponse response;

    String cardToken;

    /**
     * Holds the payload of the most recent transmitApdu, with the two status bytes removed.
     * ISO7816_ReadBinary copies from it right after each transmit.
     */
    public byte[] outData;

    public SunmiLanvolorGas(ReadCardOptV2 readCardOptV2) {
        this.readCardOptV2 = readCardOptV2;
        response = new SewedyResponse();
    }

    /**
     * This is the slot passed to every APDU. The search callback overwrites it with the IC or NFC
     * value, and transmitApdu accepts responses only for those two values.
     */
    int cardSlotIndex = 2;
    protected CardSlot cardSlot = CardSlot.CHIP;

    /**
     * Both flags are written from the SDK callback and polled by the wait loops, so they must stay
     * volatile for the loops to see the change.
     */
    volatile boolean sunmiConnectionISReady = false;
    volatile boolean sunmiconnectionError = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * that thread must have one.
     */
    Handler handler = new Handler();
    /**
     * The wait loops post this empty task on every pass. postDelayed returns at once, so the loops
     * spin rather than sleep.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

        }
    };

    /**
     * Clears both flags before starting an asynchronous search with a timeout argument of 30.
     * Results arrive only through mCheckCardCallback. A RemoteException sets the error flag.
     */
    public void isCardDetected(boolean isWriting, String cardToken) {
        sunmiConnectionISReady = false;
        sunmiconnectionError = false;
        this.isWriting = isWriting;
        this.cardToken = cardToken;
        cardProperties = new CardProperties();

        try {
            // The type mask combines NFC and IC so that either kind of card ends the search. The
            // mode string parses to 8.
            int cardType = AidlConstants.CardType.NFC.getValue() | AidlConstants.CardType.IC.getValue();
            int cardMode = Integer.parseInt("08");
            readCardOptV2.checkCardEx(cardType, cardMode, 0, mCheckCardCallback,
                    30);
        } catch (RemoteException e) {
            response.setStatus(SewedyStatus.READ_METER_FEEDBACK_ERROR);
            response.setMessage(SewedyStatus.READ_METER_FEEDBACK_ERROR.toString());
            sunmiconnectionError = true;
        }
    }


    /**
     * findICCard and findRFCard record the slot and set the ready flag, and onErrorEx sets the
     * error flag. The other three callbacks do nothing, so a magnetic card sets neither flag.
     */
    private final CheckCardCallbackV2 mCheckCardCallback = new CheckCardCallbackV2Wrapper(){

        @Override
        public void findMagCard(Bundle info) throws RemoteException {

        }

        @Override
        public void findICCard(String atr) throws RemoteException {
            // This relies on isCardDetected having created cardProperties before the search
            // started.
            cardProperties.setCardSlot(CardSlot.CHIP);
            cardProperties.setCardType(CardProperties.CardType.NATIVE);
            cardProperties.setCardSize(CardProperties.CardSize.M_32);
            cardSlot = CardSlot.CHIP;
            cardSlotIndex = AidlConstants.CardType.IC.getValue();
            // The ready flag is written last, so the slot index and properties are visible to the
            // thread that sees it become true.
            sunmiConnectionISReady = true;

        }

        @Override
        public void findRFCard(String uuid) throws RemoteException {
            cardProperties.setCardSlot(CardSlot.RFID);
            cardProperties.setCardType(CardProperties.CardType.NATIVE);
            cardProperties.setCardSize(CardProperties.CardSize.M_32);
            cardSlot = CardSlot.RFID;
            cardSlotIndex = AidlConstants.CardType.NFC.getValue();
            sunmiConnectionISReady = true;

        }

        @Override
        public void onErrorEx(Bundle info) throws RemoteException {

            response.setStatus(SewedyStatus.READ_METER_FEEDBACK_ERROR);
            response.setMessage(SewedyStatus.READ_METER_FEEDBACK_ERROR.toString());

            sunmiconnectionError = true;

        }

        @Override
        public void findICCardEx(Bundle bundle) throws RemoteException {


        }

        @Override
        public void findRFCardEx(Bundle bundle) throws RemoteException {

        }

    };


    @Override
    public SewedyLanvolorModel readCardData() {

        // Detection only starts the search; getCardBuffer does the blocking wait and all card I/O.
        isCardDetected(false,null);

        return  getCardBuffer();

    }

    private SewedyLanvolorModel getCardBuffer(){

        SewedyLanvolorModel model = new SewedyLanvolorModel();

        // The loop ends only when the callback sets one of the two flags. An error is seen on a
        // pass where ready is still false.
        while (!sunmiConnectionISReady)
        {
            handler.postDelayed(runnable,300);

            if (sunmiconnectionError)
            {
                model.setReason(LanvolorErrorCodes.COULDNT_READ_CARD.toString());
                model.setStatusCode(LanvolorErrorCodes.COULDNT_READ_CARD.getCode());

                closeConnection();
                return model;

            }

        }

        boolean status = is32KCard();

        if (!status) {

            model.setReason(LanvolorErrorCodes.NOT_CUSTOMER_CARD.getDescription());
            model.setStatusCode(LanvolorErrorCodes.NOT_CUSTOMER_CARD.getCode());

            closeConnection();
            return model;
        }
        else{

            // The return value is not used here. The call fills sector0 from the first 64 bytes,
            // and the two identifier getters read from it.
            isDlmsCard();
            cardProperties.setCardId(getCardIdentifier());
            cardProperties.setCompanyIdentifier( getCompanyIdentifier());


        }

        byte[] cardBuffer = null;

        // Only the first half of 8192 bytes is read: 4096 bytes in 64-byte steps at offsets 0, 64,
        // ... 4032, which is 64 commands.
        int seek = 8192/2;

        status = false;

        try {

            status = (selectFile() == SewedyStatus.SUCCESSFUL);

            if (!status) {
                model.setReason(LanvolorErrorCodes.COULDNT_READ_CARD.toString());
                model.setStatusCode(LanvolorErrorCodes.COULDNT_READ_CARD.getCode());

                closeConnection();
                return model;
            }

            cardBuffer = new byte[ 8192 / 2];
            int offset = 0;

            // The loop stops at the first failed read and leaves status false, which turns the
            // result into COULDNT_READ_CARD.
            while (status && offset < seek) {
                status = ISO7816_ReadBinary(offset, 64, cardBuffer, offset);
                offset = offset + 64;
            }


        } catch (Exception e) {
            // Exceptions from the card I/O, including array copies that overrun, end here as a
            // failed read.
            status = false;
        }


        // The card is powered off before encoding, because everything needed is already in
        // cardBuffer.
        closeConnection();

        model.setReason(status? LanvolorErrorCodes.SUCCESS.toString() : LanvolorErrorCodes.COULDNT_READ_CARD.toString());
        model.setStatusCode(status? LanvolorErrorCodes.SUCCESS.getCode() : LanvolorErrorCodes.COULDNT_READ_CARD.getCode());

        if(status && cardBuffer !=null){

            // The bytes go through bcdToStr, are compressed, then Base64-encoded. If compression
            // throws, the model still reports SUCCESS but has no card buffer.
            String stringBuffer = Convert.getInstance().bcdToStr(cardBuffer);

            try {
                String buffer = new String(new Encoding().base64EncodeBytes(CompressUtils.compress(stringBuffer)));
                cardProperties.setCardBuffer(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }

            model.setCardProperties(cardProperties);

            return model;
        }

        // This is reached when any select or read step failed.
        model.setReason(LanvolorErrorCodes.COULDNT_READ_CARD.toString());
        model.setStatusCode(LanvolorErrorCodes.COULDNT_READ_CARD.getCode());

        return model;
    }

    @Override
    public SewedyLanvolorModel writeData(String base64Blob, String cardId) {

        // The blob is validated and decoded before the card is touched, so bad input fails without
        // starting a search.
        SewedyLanvolorModel model = new SewedyLanvolorModel();

        if (TextUtils.isEmpty(base64Blob)) {
            model.setReason(LanvolorErrorCodes.OPERATION_FAILED.getDescription());
            model.setStatusCode(LanvolorErrorCodes.OPERATION_FAILED.getCode());
            return model;
        }

        // If decompression throws, the operation fails and nothing is written.
        byte[] cardBuffer = new Encoding().base64DecodeBytes(base64Blob.getBytes());
        try {
            // This reverses the read encoding: Base64 to compressed bytes, decompressed to a hex
            // string, then to raw bytes.
            cardBuffer = Encoding.hexStringToBytes(CompressUtils.decompress(cardBuffer));
        } catch (IOException e) {
            e.printStackTrace();
            model.setReason(LanvolorErrorCodes.OPERATION_FAILED.getDescription());
            model.setStatusCode(LanvolorErrorCodes.OPERATION_FAILED.getCode());
            return model;
        }

        isCardDetected(false,null);

        while (!sunmiConnectionISReady)
        {
            handler.postDelayed(runnable,300);

            if (sunmiconnectionError)
            {
                model.setReason(LanvolorErrorCodes.OPERATION_FAILED.toString());
                model.setStatusCode(LanvolorErrorCodes.OPERATION_FAILED.getCode());

                closeConnection();
                return model;

            }

        }


        try {
            boolean usable = is32KCard();

            if (!usable) {

                model.setReason(LanvolorErrorCodes.NOT_CUSTOMER_CARD.getDescription());
                model.setStatusCode(LanvolorErrorCodes.NOT_CUSTOMER_CARD.getCode());

                closeConnection();
                return model;

            }
            else{
                // This fills sector0, so getCardIdentifier returns the detected card's uid in the
                // same Base64 form that readCardData stores.
                isDlmsCard();
                cardProperties.setCardId(getCardIdentifier());
            }

            //Detect Card if present
            boolean detected = selectFile() == SewedyStatus.SUCCESSFUL;

            if (!detected) {

                model.setReason(LanvolorErrorCodes.COULDNT_DETECT_CARD.toString());
                model.setStatusCode(LanvolorErrorCodes.COULDNT_DETECT_CARD.getCode());

                closeConnection();
                return model;

            }

            String detectedCardId = cardProperties.getCardId();

            // cardId must equal that Base64 uid, normally the id returned by an earlier read. If
            // either value is empty or they differ, the result is CARD_REPLACED_IN_WRITING.
            if (TextUtils.isEmpty(cardId) || TextUtils.isEmpty(detectedCardId) || !detectedCardId.equals(cardId)) {

                model.setReason(LanvolorErrorCodes.CARD_REPLACED_IN_WRITING.toString());
                model.setStatusCode(LanvolorErrorCodes.CARD_REPLACED_IN_WRITING.getCode());

                closeConnection();
                return model;
            }

            if (!detected) {
                model.setReason(LanvolorErrorCodes.COULDNT_DETECT_CARD.getDescription());
                model.setStatusCode(LanvolorErrorCodes.COULDNT_DETECT_CARD.getCode());

                closeConnection();
                return model;
            }


            // write throws on a failed block or a short buffer. The catch below turns that into
            // OPERATION_FAILED.
            write(cardBuffer, model);

        } catch (Exception e) {

            model.setReason(LanvolorErrorCodes.OPERATION_FAILED.getDescription());
            model.setStatusCode(LanvolorErrorCodes.OPERATION_FAILED.getCode());

            closeConnection();
            return model;

        }

        model.setReason(LanvolorErrorCodes.SUCCESS.getDescription());

        model.setStatusCode(LanvolorErrorCodes.SUCCESS.getCode());

        closeConnection();
        return model;

    }

    /**
     * Splits fileData into 64-byte blocks, writes blocks 4 and up in order, then writes blocks 0
     * to 3. fileData must hold at least 256 bytes, or the second loop indexes past its end. For
     * 4100 bytes, blockCount is 65. Blocks 4 to 63 are full, and block 64 is the last one, with
     * 4100 - 4096 = 4 bytes.
     */
    public void  write(byte[] fileData, SewedyLanvolorModel model){

        double blockCount = Math.ceil(fileData.length / 64.0);

        int len = 64;

        for(int i = 4; i < blockCount; i++) {

            // Only the final block can be shorter than 64 bytes. All earlier blocks keep len at
            // 64.
            if ( ((double)i) == blockCount - 1.0){

                if (fileData.length < (i * 64 + 64)) {
                    len = fileData.length - i * 64;
                }
            }

            byte[] data = new byte[len];
            for (int j = 0; j < len; j++) {
                data[j] = fileData[(i * 64 + j)];
            }

            boolean dataWriteStatus = ISO7816_WriteBinary(i * 64, 64, data);

            if (dataWriteStatus)
                continue;
            else
                throw new IllegalStateException("Block write failed at block " + i);
        }

        // The first four blocks are written last
        for(int i = 0; i <=3 ; i++) {
            byte[] data = new byte[64];
            for (int j = 0; j < 64; j++) {
                data[j] = fileData[(i * 64 + j)];
            }

            boolean dataWriteStatus = ISO7816_WriteBinary(i * 64, 64, data);

            if (!dataWriteStatus)
                throw new IllegalStateException("Block write failed at block " + i);

            if (!dataWriteStatus)
            {
                model.setReason(LanvolorErrorCodes.WRITING_FAILED.toString());
                model.setStatusCode(LanvolorErrorCodes.WRITING_FAILED.getCode());

            }
        }
    }

    /**
     * Sends two seven-byte SELECT commands, each with the five header bytes followed by two name
     * bytes: first the master file, then the sub file. The second is sent only if the first
     * succeeds, and the status of the last one sent is returned.
     */
    private SewedyStatus selectFile() {

        byte[] selectFile = new byte[] {
                SewedyCommands.selectFileCommand[0],
                SewedyCommands.selectFileCommand[1],
                SewedyCommands.selectFileCommand[2],
                SewedyCommands.selectFileCommand[3],
                SewedyCommands.selectFileCommand[4],
                SewedyCommands.getSelectMasterFileName()[0],
                SewedyCommands.getSelectMasterFileName()[1],
        };

        SewedyStatus response =  ISO7816_SelectFile(selectFile);

        if (response == SewedyStatus.SUCCESSFUL) {

            selectFile = new byte[] {
                    SewedyCommands.selectFileCommand[0],
                    SewedyCommands.selectFileCommand[1],
                    SewedyCommands.selectFileCommand[2],
                    SewedyCommands.selectFileCommand[3],
                    SewedyCommands.selectFileCommand[4],
                    SewedyCommands.getSelectSubFileName()[0],
                    SewedyCommands.getSelectSubFileName()[1],
            };
            response =  ISO7816_SelectFile(selectFile);

        }

        return response;

    }
    /**
     * The 260-byte buffer fits a 256-byte payload plus the status bytes. Any exception, including
     * RemoteException, becomes CARD_APDU_ERROR.
     */
    public SewedyStatus ISO7816_SelectFile(byte[] selectFile) {
        try {
            byte[] response = new byte[260];
            return transmitApdu(selectFile, response);
        } catch (Exception e) {
            return SewedyStatus.CARD_APDU_ERROR;
        }
    }

    /**
     * Selects the file, then reads 16 bytes at offset 4096. It returns true only if both succeed
     * and bcdToStr of those bytes is 32 characters long. Any exception gives false.
     */
    private boolean is32KCard() {

        // Reads 16 bytes at offset 4096 to check for a 32K card

        boolean status = false;
        byte[] UID = null;

        try {

            status = selectFile() == SewedyStatus.SUCCESSFUL;

            if(status) {
                byte[] patch = new byte[16];
                status = ISO7816_ReadBinary(4096, 16, patch, 0);
                if (status) {
                    System.arraycopy(patch, 0, patch, 0, 16);
                }

                UID = patch;

            }

        } catch (Exception exception) {
        }

        if (status && UID != null && UID.length == 16) {

            return Convert.getInstance().bcdToStr(UID).length() == 32;

        }

        return false;
    }

    /**
     * Synchronized, so only one APDU per instance is in flight. A negative size from the SDK is an
     * error. A response shorter than two bytes makes the copy length negative and throws, and
     * callers catch that.
     */
    public synchronized SewedyStatus transmitApdu(byte[] sCmd,
                                                byte[] responseBuffer) throws RemoteException {

        int size = 0;

        size = readCardOptV2.transmitApdu(cardSlotIndex, sCmd, responseBuffer);


        if (size < 0) {

            return SewedyStatus.CARD_APDU_ERROR;
        }


        byte[] outDataBuf = Arrays.copyOf(responseBuffer, size);

        if (cardSlotIndex == AidlConstants.CardType.NFC
                .getValue()
                || cardSlotIndex == AidlConstants.CardType.IC
                .getValue()) {
            // outData is set before the status check, so a failed response still leaves its
            // payload there.
            outData = Arrays.copyOf(outDataBuf,
                    outDataBuf.length - 2);
            byte sw1 = outDataBuf[outDataBuf.length - 2];
            byte sw2 = outDataBuf[outDataBuf.length - 1];
            // Only the status word 90 00 counts as success; for example, a response ending 6A 82
            // returns CARD_APDU_ERROR.
            if ((sw1 & 0xFF) != 0x90 || (sw2 & 0xFF) != 0) {

                return SewedyStatus.CARD_APDU_ERROR;
            }

        }
        else {

            return SewedyStatus.CARD_APDU_ERROR;
        }

        return SewedyStatus.SUCCESSFUL;
    }

    @Override
    protected boolean ISO7816_ReadBinary(int index, int bytesToRead, byte[] dataRead, int inputBufferIndex) {

        try {
            byte[] responseBuffer = new byte[260];
            int[] readCommand = new int[]{
                    SewedyCommands.readCommand[0],
                    SewedyCommands.readCommand[1],
                    index >> 8,
                    index & 0xFF,
                    bytesToRead
            };

            byte[] toRead = new byte[]{
                    (byte)readCommand[0],
                    (byte)readCommand[1],
                    (byte)readCommand[2],
                    (byte)readCommand[3],
                    (byte)readCommand[4]
            };

            SewedyStatus status = transmitApdu(toRead, responseBuffer);

            if (status == SewedyStatus.SUCCESSFUL) {
                if (outData.length == 0) {
                    return false;
                }
                System.arraycopy(outData, 0, dataRead, inputBufferIndex,
                        outData.length);
                return true;
            }
            return false;
        } catch (Exception exception) {
        }
        return false;
    }


    /**
     * Returns true only when the card answers 90 00. Any exception returns false.
     */
    public boolean ISO7816_WriteBinary(int offset, int len, byte[] data) {
        boolean result = false;
        try {
            byte[] responseBuffer = new byte[260];
            byte[] cmd = SewedyCommands.getWriteCommand(data, offset);
            SewedyStatus status = transmitApdu(cmd, responseBuffer);
            result = status == SewedyStatus.SUCCESSFUL;
        } catch (Exception exception) {
        }
        return result;
    }


    private String GetASCIIString(byte[] data){

        String ascii = "";

        // Can use either ASCII or US-ASCII. Both are the same
        ascii = new String(data, Charset.forName("US-ASCII"));
        // NUL padding is stripped, so a 16-byte field holding three letters and thirteen zeros
        // yields a three-character string.
        ascii = ascii.replaceAll("\0", "");

        return ascii;
    }

    /**
     * Reads bytes 0 to 63 and splits them into seven sector0 fields of 10, 6, 8, 2, 6, 16 and 16
     * bytes. The fields are copied even when the read fails. If the read fails it returns false.
     * If the first seven vendor bytes match the listed values, it returns whether sw_ver[0] equals
     * 68; otherwise it returns true.
     */
    public boolean isDlmsCard(){

        boolean status = false;

        try {

            byte[] data ;
            data = new byte[64];

            status = ISO7816_ReadBinary(0, 64,data,0);

            // Each sector0 array must be at least as long as its copy length, or the exception
            // path returns false.
            System.arraycopy(data, 0, sector0.uid, 0  ,    10);
            System.arraycopy(data, 10, sector0.sw_ver, 0   , 6);
            System.arraycopy(data, 16, sector0.sewedy_vendor, 0   , 8);
            System.arraycopy(data, 24, sector0.electricity_sector, 0   , 2);
            System.arraycopy(data, 26, sector0.recommended_FW, 0   , 6);
            System.arraycopy(data, 32, sector0.electricity_company_identifier, 0   , 16);
            System.arraycopy(data, 48, sector0.client_identifier, 0   , 16);

            if (status){

                byte[] sewedyTagArray = sector0.sewedy_vendor;
                if(sewedyTagArray[0] == 69 && sewedyTagArray[1] == 77 &&
                        sewedyTagArray[2] == 71 && sewedyTagArray[3] == 45 &&
                        sewedyTagArray[4] == 83 && sewedyTagArray[5] == 69 &&
                        sewedyTagArray[6] == 69){

                    byte[] dlmsTagArray = sector0.sw_ver;
                    return dlmsTagArray[0] == 68;
                }

                return status;

            }

        }catch (Exception exception){

        }

        return false;
    }

    /**
     * Returns a copy of the 16-byte company field as ASCII with NULs removed. It is meaningful
     * only after isDlmsCard has filled sector0.
     */
    public String getCompanyIdentifier() {
        if (sector0 == null) {
            return null;
        }

        byte[] companyIdentifier = new byte[sector0.electricity_company_identifier.length];
        System.arraycopy(sector0.electricity_company_identifier, 0, companyIdentifier, 0,
                sector0.electricity_company_identifier.length);
        return GetASCIIString(companyIdentifier);
    }


    /**
     * Returns the 10 uid bytes from sector0 encoded as Base64. writeData compares this value with
     * its cardId argument.
     */
    public String getCardIdentifier() {
        if (sector0 == null) {
            return null;
        }

        byte[] cardId = new byte[sector0.uid.length];
        System.arraycopy(sector0.uid, 0, cardId, 0, sector0.uid.length);
        return new String(new Encoding().base64EncodeBytes(cardId), StandardCharsets.UTF_8);
    }

    /**
     * Clears both flags so the next wait starts fresh, then powers off both slots and cancels the
     * search. An exception from any step skips the steps after it and is ignored.
     */
    public void closeConnection(){

        try {

            sunmiConnectionISReady = false;
            sunmiconnectionError = false;

            readCardOptV2.cardOff(AidlConstants.CardType.NFC.getValue());

            readCardOptV2.cardOff(AidlConstants.CardType.IC.getValue());

            readCardOptV2.cancelCheckCard();
        } catch (Exception exception) {
        }
    }
}
