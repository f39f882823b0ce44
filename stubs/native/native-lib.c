/*
 * Stand-in for the device library "native-lib" that com.allenex.eppclib.cardHandlers.PrePaidCard loads: the card
 * reader's static calls (init, detect, reset per card kind, applet metadata) over the simulated card of card.h.
 * Only native (non-applet) cards are simulated: GetMetaData finds no applet, so the vendor probes run.
 */
#include "card.h"

#define PREPAID(name) Java_com_allenex_eppclib_cardHandlers_PrePaidCard_##name

/* Answers "electricity card of this vendor present" with 0, as the reset calls do. */
static jint reset(JNIEnv *env, const char *vendor) {
    card_t c;
    return card_open(env, &c, "electricity", vendor);
}

JNIEXPORT jboolean JNICALL PREPAID(InitDevice)(JNIEnv *env, jclass k) { return JNI_TRUE; }

JNIEXPORT jint JNICALL PREPAID(DetectCard)(JNIEnv *env, jclass k) {
    card_t c;
    return card_load(env, &c) ? CARD_DETECTED : 0;
}

JNIEXPORT jint JNICALL PREPAID(ResetSWCard)(JNIEnv *env, jclass k) { return reset(env, "SW"); }

JNIEXPORT jint JNICALL PREPAID(ResetISCard)(JNIEnv *env, jclass k) { return reset(env, "IS"); }

JNIEXPORT jint JNICALL PREPAID(ResetMACard)(JNIEnv *env, jclass k) { return reset(env, "MA"); }

JNIEXPORT jint JNICALL PREPAID(OpenICCard)(JNIEnv *env, jclass k) { return reset(env, "ISM"); }

JNIEXPORT jint JNICALL PREPAID(GetMetaData)(JNIEnv *env, jclass k, jobject r) {
    card_t c;
    return card_answer(env, r, card_load(env, &c) ? 1 : CARD_NONE, "No Applet", "");
}
