/*
 * Stand-in for the El Sewedy electricity card library "ElSewedyCardHandler" (natives of
 * com.allenex.eppclib.cardHandlers.ElSewedyCardHandler) over the simulated card of card.h (vendor SW).
 */
#include "card.h"

CARD_HANDLER(ElSewedyCardHandler, "SW", "SW", "SW-", 0)

/* Read-back after a write: the charge that the card holds. */
JNIEXPORT jint JNICALL Java_com_allenex_eppclib_cardHandlers_ElSewedyCardHandler_ReadWrittenData(JNIEnv *env, jobject self, jobject r) {
    card_t c;
    int e = card_open(env, &c, "electricity", "SW");
    if (e) return card_fail(env, r, e);
    return *c.charge ? card_answer(env, r, CARD_OK, "Processed Successfully", c.charge)
                     : card_answer(env, r, CARD_CORRUPTED, "No Written Data", "");
}
