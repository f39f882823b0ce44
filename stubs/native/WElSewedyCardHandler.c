/*
 * Stand-in for the El Sewedy water card library "WElSewedyCardHandler" (natives of
 * com.allenex.eppclibwater.cardHandlers.WElSewedyCardHandler) over the simulated card of card.h (type water,
 * vendor SW). A card that holds a charge reads no data, which the app shows as "already charged".
 */
#include "card.h"

#define W(name) Java_com_allenex_eppclibwater_cardHandlers_WElSewedyCardHandler_##name

JNIEXPORT jint JNICALL W(WCheckCardExists)(JNIEnv *env, jobject self, jobject r) { return card_check(env, r, "water", "SW"); }

JNIEXPORT jint JNICALL W(WGetVendorName)(JNIEnv *env, jobject self, jobject r) { return card_vendor(env, r, "water", "SW", "SW"); }

JNIEXPORT jint JNICALL W(WReadCardData)(JNIEnv *env, jobject self, jobject r) { return card_read(env, r, "water", "SW", 0); }

JNIEXPORT jint JNICALL W(WGetCardID)(JNIEnv *env, jobject self, jobject r) { return card_id(env, r, "water", "SW", ""); }

JNIEXPORT jint JNICALL W(WGetMeterType)(JNIEnv *env, jobject self, jobject r) { return card_meter(env, r, "water", "SW"); }

JNIEXPORT jint JNICALL W(WWriteCardCharge)(JNIEnv *env, jobject self, jstring s) { return card_write(env, s, "water", "SW"); }
