/*
 * Stand-in for the Iskra memory card library "IskraMemCardHandler" (natives of
 * com.allenex.eppclib.cardHandlers.IskraMemCardHandler) over the simulated card of card.h (vendor ISM; the card
 * names its vendor "IS").
 */
#include "card.h"

CARD_HANDLER(IskraMemCardHandler, "ISM", "IS", "IS-", 0)

/* 0 when the card holds a well-formed charge. */
JNIEXPORT jshort JNICALL Java_com_allenex_eppclib_cardHandlers_IskraMemCardHandler_ValidateCardCharge(JNIEnv *env, jobject self) {
    card_t c;
    int e = card_open(env, &c, "electricity", "ISM");
    return (jshort) (e ? e : card_is_hex(c.charge) ? CARD_OK : CARD_CORRUPTED);
}
