package com.lanvolor.gas.Lanvolor_implementation;

/* This class is used to store the data that is read from the card. */
public class SectorZero {

        /**
         * Every array starts zero-filled at the length shown. The fields are public, so callers
         * can also replace them with arrays of another length.
         */
        public byte[] uid = new byte[10];// Unique identifier of the card
        public byte[] sw_ver = new byte[6];// Software version number
        public byte[] sewedy_vendor = new byte[8];// The vendor name
        public byte[] electricity_sector = new byte[2];// The sector where the meter is put on
        public byte[] recommended_FW = new byte[6];// The recommended firmware version
        public byte[] electricity_company_identifier =new byte[16];
        public byte[] client_identifier = new byte[16];

        public SectorZero(){

        }
    }
