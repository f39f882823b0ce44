package com.lanvolor.gas.Lanvolor_implementation;

/**
 * A plain holder. Every field is package-private and stays null until set, except isDlms, which
 * starts false.
 */
public class CardProperties {

        CardSlot cardSlot;
        CardSize cardSize;
        CardType cardType;
        String cardBuffer;
        boolean isDlms;
        String cardId;

        String companyIdentifier;

        public CardProperties(){
            this.isDlms = false;
        }
        /**
         * NATIVE is the only card type.
         */
        public enum CardType {
            NATIVE,
        }
        /**
         * M_32 is the only card size.
         */
        public enum CardSize {

            M_32

        }
/**
 * A getter.
 * 
 * @return The cardSlot object.
 */
        public CardSlot getCardSlot() {
            return cardSlot;
        }
/**
 * A setter.
 * 
 * @param cardSlot CardSlot
 */
        public void setCardSlot(CardSlot cardSlot) {
            this.cardSlot = cardSlot;
        }
/**
 * The getter for the cardSize property.
 * 
 * @return The cardSize object.
 */
        public CardSize getCardSize() {
            return cardSize;
        }
/**
 * This function sets the card size of the card.
 * 
 * @param cardSize The size of the card.
 */
        public void setCardSize(CardSize cardSize) {
            this.cardSize = cardSize;
        }
/**
 * A getter.
 * 
 * @return The card type.
 */
        public CardType getCardType() {
            return cardType;
        }
/**
 * The setCardType() function sets the card type for the card.
 * 
 * @param cardType The type of card you want to set.
 */
        public void setCardType(CardType cardType) {
            this.cardType = cardType;
        }
/**
 * This function returns the card buffer.
 * 
 * @return The cardBuffer is being returned.
 */
        public String getCardBuffer() {
            // Null until setCardBuffer is called.
            return cardBuffer;

        }
/**
 * The setCardBuffer() function sets the cardBuffer variable to the value of the cardBuffer parameter.
 * 
 * @param cardBuffer The card data buffer.
 */
        public void setCardBuffer(String cardBuffer) {
            this.cardBuffer = cardBuffer;
        }
/**
 * A getter.
 * 
 * @return The value of the isDlms variable.
 */
        public boolean isDlms() {
            return isDlms;
        }
/**
 * The setDlms function sets the isDlms property of the class.
 * 
 * @param isDlms boolean
 */
        public void setDlms(boolean isDlms) {
            this.isDlms = isDlms;
        }
/**
 * A getter.
 * 
 * @return The cardId is being returned.
 */
        public String getCardId() {
            return cardId;
        }
/**
 * A setter.
 * 
 * @param cardId The card id.
 */
        public void setCardId(String cardId) {
            this.cardId = cardId;
        }
/**
 * A getter.
 * 
 * @return The company identifier.
 */
        public String getCompanyIdentifier() {
            return companyIdentifier;
        }
/**
 * A setter.
 * 
 * @param companyIdentifier The identifier of the company.
 */
        public void setCompanyIdentifier(String companyIdentifier) {
            this.companyIdentifier = companyIdentifier;
        }
    }
