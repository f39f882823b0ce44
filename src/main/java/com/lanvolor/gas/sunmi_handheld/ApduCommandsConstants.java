/*
 * Builds ISO 7816 command APDUs as byte arrays: a SELECT by name for a fixed file name, a write
 * carrying inline data, and a read of a given length. Hi and Lo split an int offset into the two
 * parameter bytes.
 */
package com.lanvolor.gas.sunmi_handheld;

import java.nio.ByteBuffer;

public class ApduCommandsConstants {

    public static byte[] getSelectMasterWaterFileName(){
        return "1PAY.SYS.DDF01".getBytes();
    }



    private static byte[] generateSelectMasterWaterFileCommand(){
        byte[] filename = getSelectMasterWaterFileName();
        // Six extra bytes hold the four header bytes, the length byte and a trailing zero, so the
        // 14-byte name gives a 20-byte command.
        ByteBuffer command = ByteBuffer.allocate(filename.length + 6);
        command.put((byte)0x00);
        command.put((byte)0xA4);
        command.put((byte)0x04);
        command.put((byte)0x00);
        command.put((byte)filename.length);
        command.put(filename);
        command.put((byte) 0x00);

        return command.array();
    }

    public static byte[] getWriteCommand(byte[] data, int index){
//        00 D6 HH LL RL {data} 00
        ByteBuffer command = ByteBuffer.allocate(data.length + 6);
        command.put((byte)0x00);
        command.put((byte)0xD6);

        byte hi = Hi( index);
        byte lo = Lo( index);

        command.put(hi);
        command.put(lo);
        // Only the low eight bits of data.length are kept, so data must be at most 255 bytes.
        command.put((byte)data.length);
        command.put(data);
        command.put((byte) 0x00);

        return command.array();
    }

    public static byte[] getReadCommand(int index, int size){
//        00 B0 HH LL RL
        byte[] command = new byte[5];
        command[0] = (byte)0x00;
        command[1] = (byte)0xB0;
        command[2] = Hi(index);
        command[3] = Lo(index);
        command[4] = (byte)size;
        return command;
    }

    /**
     * Takes bits 8 to 15 of the offset. For 4100 this gives 0x10, and Lo gives 0x04.
     */
    private static byte Hi(int index) {
        return (byte) ((index >> 8) & 0xFF);
    }

    private static byte Lo(int index) {
        if (index < 0) {
            index += 256;
        }
        return (byte) ((index >> 0) & 0xFF);
    }

}
