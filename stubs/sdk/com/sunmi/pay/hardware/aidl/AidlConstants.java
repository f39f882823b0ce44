// Stand-in for the Sunmi pay hardware constants (AidlConstants): the card kinds a reader is asked to look for, as bit flags.
package com.sunmi.pay.hardware.aidl;

public class AidlConstants {

    public enum CardType {
        IC(2), NFC(4);

        private final int value;

        CardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
