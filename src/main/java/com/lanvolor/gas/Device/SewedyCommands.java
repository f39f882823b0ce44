package com.lanvolor.gas.Device;

import java.nio.ByteBuffer;

public class SewedyCommands {

        /**
         * INS 0xA4 is the ISO 7816-4 SELECT. The Lc of 0x02 matches the two-byte file ids returned
         * below.
         */
        public static byte[] selectFileCommand = {0x00, (byte) 0xA4, 0x00,0x00, 0x02,0x00};
        /**
         * Stored as int, so (byte) 0xD6 widens to -42, not 0xD6. The same applies to 0xB0 in
         * readCommand.
         */
        public static int [] writeCommand={0x00,(byte) 0xD6,0x00,0x00,0x00,0x00};// Write command ={0x00,0xD6,P1,P2,lc,[data]}
        public static int [] readCommand={0x00,(byte) 0xB0,0x00,0x00,0x00,0x00};// read command ={0x00,0xB0,P1,P2,Le,Response data}

/**
 * This function returns a byte array containing the bytes 0x3F, 0x00.
 * 
 * @return A byte array with the value of 0x3f00
 */
        public static byte[] getSelectMasterFileName(){

            return  new byte[] {0x3F,0x00};
        }

/**
 * Returns the byte array containing the sub file name
 * 
 * @return The subfilename is 0x30 0x40.
 */
        public static byte[] getSelectSubFileName(){
            return  new byte[] {0x30,0x40};
        }

/**
 * Builds the write command {0x00,0xD6,P1,P2,Lc,[data],0x00} for the given data.
 * 
 * @param writeData The data to be written.
 * @param offset The offset to write at, split into P1 (high byte) and P2 (low byte).
 * 
 * @return A byte array
 */
        public static byte[] getWriteCommand(byte[] writeData , int offset){
            // The 6 extra bytes are CLA, INS, P1, P2, Lc and the trailing 0x00. Writing 3 bytes at
            // offset 0x0120 gives 00 D6 01 20 03 d1 d2 d3 00, which is 9 bytes. Lc is cast to a
            // byte, so data longer than 255 bytes wraps it.
            ByteBuffer b = ByteBuffer.allocate( 6+writeData.length);
            b.put((byte) 0x00);
            b.put((byte) 0xD6);
            b.put(Hi(offset));
            b.put(Lo(offset));
            b.put((byte) writeData.length);
            b.put(writeData);
            b.put((byte) 0x00);
            return b.array();
        }

/**
 * Returns bits 8 to 15 of the given value as a byte.
 * 
 * @param value The value to convert
 * 
 * @return The high byte of the 16 bit value.
 */
        public static byte Hi(int value) {
           // For example, 0x0120 gives 0x01.
           return  (byte)((value >> 8) & 0xFF);
        }
        /**
         * Adding 0x100 to a negative value leaves its low 8 bits unchanged, so the result is
         * always (byte) value. For example, 0x0120 gives 0x20 and -1 gives 0xFF.
         */
        public static byte Lo(int value) {
            Integer bValue = value;
            if (value < 0) {
                bValue += 0x100;
            }
            return  (byte)((bValue >> 0) & 0xFF);
        }

    }
