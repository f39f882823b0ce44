/*
 * Stand-in for the Iskra CPU card library "IskraCardHandler" (natives of
 * com.allenex.eppclib.cardHandlers.IskraCardHandler) over the simulated card of card.h (vendor IS).
 */
#include "card.h"

CARD_HANDLER(IskraCardHandler, "IS", "IS", "IS-", 0)

/* 0 when the card holds a well-formed charge. */
JNIEXPORT jshort JNICALL Java_com_allenex_eppclib_cardHandlers_IskraCardHandler_ValidateCardCharge(JNIEnv *env, jobject self) {
    card_t c;
    int e = card_open(env, &c, "electricity", "IS");
    return (jshort) (e ? e : card_is_hex(c.charge) ? CARD_OK : CARD_CORRUPTED);
}
