package com.lanvolor.gas.Lanvolor_implementation;

import android.content.Context;

import com.lanvolor.gas.Device.Convert;
import com.lanvolor.gas.Device.Device;
import com.lanvolor.gas.Device.DevicesList;
import com.lanvolor.gas.Device.NexgoN5Device;
import com.lanvolor.gas.Device.PaxA920Device;
import com.lanvolor.gas.Device.SunmiP2Device;
import com.lanvolor.gas.pax_handheld.PaxLanvolorGas;
import com.lanvolor.gas.sunmi_handheld.SunmiLanvolorGas;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

public abstract class LanvolorGas {
    /**
     * This field is static and shared by all instances. Each getInstance call overwrites it.
     */
    private static Device device;
    protected SectorZero sector0 = new SectorZero();

    /**
     * It returns the LanvolorGas implementation matching the current handheld device,
     * or null if the device is not supported.
     *
     * @param context The context of the application
     * @param readCardOpt This is the object that will be used to interact with the card reader.
     * @return An instance of the LanvolorGas class.
     */
    public static LanvolorGas getInstance(Context context, ReadCardOptV2 readCardOpt) {
        device = new DevicesList().getDevice();
        // A NexgoN5Device passes isHandHeld() but matches neither branch, so it gets null, as any
        // unsupported device does.
        if (isHandHeld() && device instanceof PaxA920Device) {
            return new PaxLanvolorGas(context);
        } else if (isHandHeld() && device instanceof SunmiP2Device) {
            return new SunmiLanvolorGas(readCardOpt);
        }
        return null;
    }

    /**
     * This function takes a byte array as input and returns the byte array in reverse order
     *
     * @param data The array to be reversed.
     *
     * @return The array is being returned in reverse order.
     */
    public byte[] reverse(byte[] data) {
        byte temp;
        // Swaps the array in place and returns the same array, so the caller's data is reversed
        // too. Arrays of length 0 or 1 are returned unchanged.
        for (int start = data.length - 1, end = 0; start > end; start--, end++) {
            temp = data[start];
            data[start] = data[end];
            data[end] = temp;
        }

        return data;
    }


    /**
     * > Check if the card block 4 and block 14 are the same.
     *
     * @return The method checkPutOnMeter() is returning a boolean value.
     */
    protected boolean checkPutOnMeter() {
        byte[] block4 = new byte[16];
        byte[] block14 = new byte[16];

        boolean res1 = get_card_block((byte) 0x04, block4);
        boolean res2 = get_card_block((byte) 0x0E, block14);
        // If either read fails, the result is false.
        if (res1 && res2) {
            // Compares the text produced by Convert's bcdToStr, not the raw bytes.
            if ((Convert.getInstance().bcdToStr(block4)).equals(Convert.getInstance().bcdToStr(block14))) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * This function is used to read a block from the card.
     *
     * @param blockNo the block number to read from
     * @param block the byte array to store the block
     *
     * @return A boolean value is being returned.
     */
    private boolean get_card_block(byte blockNo, byte[] block) {
        // Each block is 16 bytes, so block 4 starts at offset 64 and block 0x0E at offset 224.
        int start = blockNo * 16;
        return ISO7816_ReadBinary(start, 16, block, 0);
    }

    protected abstract boolean ISO7816_ReadBinary(int offset, int len, byte[] dataOutBuf, int inBufOffset);

    /**
     * > This function is used to read the card data.
     *
     * @return SewedyLanvolorModel
     */
    public abstract SewedyLanvolorModel readCardData();

    /**
     * > Write data to the card
     *
     * @param cardBuffer The card's content to write, in the form readCardData gives it.
     * @param cardId The id of the card it is for; a card with another id is not written.
     *
     * @return A SewedyLanvolorModel object.
     */
    public abstract SewedyLanvolorModel writeData(String cardBuffer, String cardId);

    /**
     * This function checks if the device is a handheld device
     *
     * @return The return value is a boolean value.
     */
    private static boolean isHandHeld() {
      return device instanceof PaxA920Device || device instanceof SunmiP2Device || device instanceof NexgoN5Device;
    }
}
