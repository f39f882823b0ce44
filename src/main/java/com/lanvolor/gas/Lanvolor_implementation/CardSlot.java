/*
 * Card sources, each carrying a label and a numeric slot id.
 */
package com.lanvolor.gas.Lanvolor_implementation;

public enum CardSlot {

  /**
   * CHIP and RFID share slot id 2.
   */
  CHIP("CHIP",2),
  MAGNITIC("MAGNITIC", 0),
      NFC("NFC", 1),
      RFID("RFID", 2),
  REMOTE("REMOTE", 100);


  private String slot;
  private int slotId;

  private CardSlot(String slot, int slotId) {
    this.slot = slot;
    this.slotId = slotId;
  }
}
