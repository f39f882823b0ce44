/*
 * Stand-in for the ESMC card library "ESMCCardPAXAndroid" (loaded by PrePaidCard and com.welrenor.ESMCLIB): the
 * native calls of com.fenlera.ESMC that ESMCLIB makes, over the simulated card of card.h (vendor ESMC).
 * Codes as ESMCLIB reads them: an identifier starting with "err" is an existing charge, empty bytes no card.
 */
#include "card.h"

#define ESMC(name) Java_com_fenlera_ESMC_##name

static int esmc_open(JNIEnv *env, card_t *c) {
    return card_open(env, c, "electricity", "ESMC");
}

JNIEXPORT jint JNICALL ESMC(powerUp)(JNIEnv *env, jobject self) {
    card_t c;
    return card_load(env, &c) ? 0 : 99;
}

JNIEXPORT jint JNICALL ESMC(ESMCTestfn)(JNIEnv *env, jobject self) { return 0; }

JNIEXPORT jstring JNICALL ESMC(ESMCReadVendor)(JNIEnv *env, jobject self) {
    card_t c;
    return (*env)->NewStringUTF(env, esmc_open(env, &c) ? "" : "ESMC");
}

JNIEXPORT jbyteArray JNICALL ESMC(ESMCReadIdentifier)(JNIEnv *env, jobject self) {
    card_t c;
    const char *id = esmc_open(env, &c) ? "" : *c.charge ? "err: existing charge" : c.cardId;
    jsize n = (jsize) strlen(id);
    jbyteArray a = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, a, 0, n, (const jbyte *) id);
    return a;
}

JNIEXPORT jbyteArray JNICALL ESMC(ESMCReadMeterFeedBack)(JNIEnv *env, jobject self) {
    card_t c;
    return card_bytes(env, esmc_open(env, &c) ? "" : c.data);
}

JNIEXPORT jint JNICALL ESMC(ESMCWriteCharge)(JNIEnv *env, jobject self, jbyteArray buf, jint length) {
    char hex[CARD_MAX];
    jbyte b[CARD_MAX / 2];
    jsize n = buf ? (*env)->GetArrayLength(env, buf) : 0;
    if (length < n) n = length;
    if (n <= 0 || n >= CARD_MAX / 2) return 99;
    (*env)->GetByteArrayRegion(env, buf, 0, n, b);
    for (jsize i = 0; i < n; i++) sprintf(hex + 2 * i, "%02X", (unsigned char) b[i]);
    return card_write_hex(env, "electricity", "ESMC", hex) ? 99 : 0;
}
