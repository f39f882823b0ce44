/*
 * Stand-in for the GT card library "GTNLib4" that com.welrirel.gtliba4.GTElectricityLib loads: vendor, identifier,
 * meter feedback (hex) and charge write (hex) over the simulated card of card.h (vendor GT).
 * Codes as GTCardHandler reads them: 0 success, 99 error, 200 existing charge.
 */
#include "card.h"

#define GT(name) Java_com_welrirel_gtliba4_GTElectricityLib_##name

static void append(JNIEnv *env, jobject sb, const char *s) {
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, sb), "append",
                                      "(Ljava/lang/String;)Ljava/lang/StringBuffer;");
    (*env)->CallObjectMethod(env, sb, m, (*env)->NewStringUTF(env, s));
}

static int gt_open(JNIEnv *env, card_t *c) {
    return card_open(env, c, "electricity", "GT");
}

JNIEXPORT jstring JNICALL GT(getversion)(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "GTNLib4 stand-in");
}

JNIEXPORT jstring JNICALL GT(CReadVendor)(JNIEnv *env, jobject self) {
    card_t c;
    return (*env)->NewStringUTF(env, gt_open(env, &c) ? "" : "GT");
}

JNIEXPORT jint JNICALL GT(CReadIdentifier)(JNIEnv *env, jobject self, jobject sno) {
    card_t c;
    if (gt_open(env, &c)) return 99;
    if (*c.charge) return CARD_EXISTING_CHARGE;
    append(env, sno, c.cardId);
    return 0;
}

JNIEXPORT jint JNICALL GT(CReadMeterFeedBack)(JNIEnv *env, jobject self, jobject fb) {
    card_t c;
    if (gt_open(env, &c)) return 99;
    append(env, fb, c.data);
    return 0;
}

JNIEXPORT jint JNICALL GT(CWriteCharge)(JNIEnv *env, jobject self, jstring charge) {
    return card_write(env, charge, "electricity", "GT") ? 99 : 0;
}
