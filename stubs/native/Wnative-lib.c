/*
 * Stand-in for the water card reader library "Wnative-lib" that com.allenex.eppclibwater.cardHandlers.WPrePaidCard
 * loads: detect and El Sewedy reset over the simulated card of card.h.
 */
#include "card.h"

JNIEXPORT jint JNICALL Java_com_allenex_eppclibwater_cardHandlers_WPrePaidCard_WDetectCard(JNIEnv *env, jclass k) {
    card_t c;
    return card_load(env, &c) ? CARD_DETECTED : 0;
}

JNIEXPORT jint JNICALL Java_com_allenex_eppclibwater_cardHandlers_WPrePaidCard_WResetSWCard(JNIEnv *env, jclass k) {
    card_t c;
    return card_open(env, &c, "water", "SW");
}
