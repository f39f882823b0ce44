/*
 * Stand-in (shared part): the simulated prepaid card that the JNI stand-ins for the device card libraries
 * (stubs/native, one .c per library) read and write in place of a card reader. Plain C over libc and jni.h.
 *
 * The card in the reader is a text file, one key=value a line. Its place is the system property
 * stubs.card.file (default ${java.io.tmpdir}/pos-stubs/card.txt). No file means no card in the reader.
 *   type=electricity|water
 *   vendor=GT|ESMC|IS|ISM|SW|MA   (electricity: GT, ESMC, Iskra CPU IS, Iskra memory ISM, El Sewedy SW,
 *                                   Massara MA; water: SW)
 *   cardId=<digits>               (the card's number)
 *   meterType=<code>              (e.g. 01; Iskra cards put it before their data)
 *   data=<hex>                    (what the card holds: the meter's last feedback)
 *   charge=<hex>                  (the charge written and not yet taken by the meter; absent or empty: none)
 * Put a card in the reader:
 *   mkdir -p /tmp/pos-stubs && printf 'type=electricity\nvendor=SW\ncardId=10293847\nmeterType=01\ndata=0A1B2C3D\n' > /tmp/pos-stubs/card.txt
 * A write stores charge= in the file; while it is there the card answers "existing charge" (200). Deleting the
 * charge= line is the card going into the meter. Deleting the file takes the card out.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <ctype.h>

#define CARD_MAX 8192
#define CARD_OK 0
#define CARD_DETECTED 0x05
#define CARD_EXISTING_CHARGE 200
#define CARD_CORRUPTED 199
#define CARD_NONE 299

typedef struct {
    int present;
    char type[16], vendor[8], cardId[64], meterType[16], data[CARD_MAX], charge[CARD_MAX];
} card_t;

static inline jstring card_prop(JNIEnv *env, const char *name) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, name));
}

static inline void card_path(JNIEnv *env, char *out, size_t n) {
    jstring v = card_prop(env, "stubs.card.file");
    const char *s = v ? (*env)->GetStringUTFChars(env, v, NULL) : NULL;
    if (s && *s) {
        snprintf(out, n, "%s", s);
    } else {
        jstring t = card_prop(env, "java.io.tmpdir");
        const char *d = t ? (*env)->GetStringUTFChars(env, t, NULL) : NULL;
        snprintf(out, n, "%s/pos-stubs/card.txt", d ? d : "/tmp");
        if (d) (*env)->ReleaseStringUTFChars(env, t, d);
    }
    if (s) (*env)->ReleaseStringUTFChars(env, v, s);
}

static inline void card_copy(char *dst, size_t n, const char *src) {
    snprintf(dst, n, "%s", src);
}

/* Reads the card file into c; returns c->present. */
static inline int card_load(JNIEnv *env, card_t *c) {
    char path[1024], line[CARD_MAX + 64];
    memset(c, 0, sizeof *c);
    card_path(env, path, sizeof path);
    FILE *f = fopen(path, "r");
    if (!f) return 0;
    c->present = 1;
    while (fgets(line, sizeof line, f)) {
        char *eq = strchr(line, '='), *end = line + strlen(line);
        while (end > line && isspace((unsigned char) end[-1])) *--end = 0;
        if (!eq) continue;
        *eq = 0;
        char *v = eq + 1;
        if (!strcmp(line, "type")) card_copy(c->type, sizeof c->type, v);
        else if (!strcmp(line, "vendor")) card_copy(c->vendor, sizeof c->vendor, v);
        else if (!strcmp(line, "cardId")) card_copy(c->cardId, sizeof c->cardId, v);
        else if (!strcmp(line, "meterType")) card_copy(c->meterType, sizeof c->meterType, v);
        else if (!strcmp(line, "data")) card_copy(c->data, sizeof c->data, v);
        else if (!strcmp(line, "charge")) card_copy(c->charge, sizeof c->charge, v);
    }
    fclose(f);
    return 1;
}

static inline int card_save(JNIEnv *env, const card_t *c) {
    char path[1024];
    card_path(env, path, sizeof path);
    FILE *f = fopen(path, "w");
    if (!f) return CARD_NONE;
    fprintf(f, "type=%s\nvendor=%s\ncardId=%s\nmeterType=%s\ndata=%s\ncharge=%s\n",
            c->type, c->vendor, c->cardId, c->meterType, c->data, c->charge);
    return fclose(f) == 0 ? CARD_OK : CARD_NONE;
}

/* Loads the card and answers CARD_OK only when it is of this type and vendor. */
static inline int card_open(JNIEnv *env, card_t *c, const char *type, const char *vendor) {
    if (!card_load(env, c)) return CARD_NONE;
    return strcmp(c->type, type) || strcmp(c->vendor, vendor) ? CARD_CORRUPTED : CARD_OK;
}

static inline int card_is_hex(const char *s) {
    size_t n = strlen(s);
    if (n == 0 || n % 2 || n >= CARD_MAX) return 0;
    for (; *s; s++) if (!isxdigit((unsigned char) *s)) return 0;
    return 1;
}

static inline int card_hex_digit(char h) {
    return isdigit((unsigned char) h) ? h - '0' : (tolower((unsigned char) h) - 'a' + 10) & 15;
}

/* Card data as bytes, for the libraries that hand out raw bytes. */
static inline jbyteArray card_bytes(JNIEnv *env, const char *hex) {
    jsize n = (jsize) (strlen(hex) / 2);
    jbyte buf[CARD_MAX / 2];
    for (jsize i = 0; i < n; i++) buf[i] = (jbyte) (card_hex_digit(hex[2 * i]) << 4 | card_hex_digit(hex[2 * i + 1]));
    jbyteArray a = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, a, 0, n, buf);
    return a;
}

/* Fills the app's CardResponse (responseCode, responseMessage, responseData) and returns the code. */
static inline jint card_answer(JNIEnv *env, jobject r, int code, const char *message, const char *data) {
    jclass k = (*env)->GetObjectClass(env, r);
    (*env)->SetIntField(env, r, (*env)->GetFieldID(env, k, "responseCode", "I"), code);
    (*env)->SetObjectField(env, r, (*env)->GetFieldID(env, k, "responseMessage", "Ljava/lang/String;"),
                           (*env)->NewStringUTF(env, message));
    (*env)->SetObjectField(env, r, (*env)->GetFieldID(env, k, "responseData", "Ljava/lang/String;"),
                           (*env)->NewStringUTF(env, data));
    return code;
}

static inline jint card_fail(JNIEnv *env, jobject r, int code) {
    return card_answer(env, r, code, code == CARD_NONE ? "Card Not Found" : "Card Detection Error", "");
}

/* Vendor handler calls that answer in a CardResponse (El Sewedy, Iskra, Iskra memory, Massara, water El Sewedy). */
static inline jint card_check(JNIEnv *env, jobject r, const char *type, const char *vendor) {
    card_t c;
    int e = card_open(env, &c, type, vendor);
    return e ? card_fail(env, r, e) : card_answer(env, r, CARD_OK, "Processed Successfully", "Card Exists");
}

static inline jint card_vendor(JNIEnv *env, jobject r, const char *type, const char *vendor, const char *name) {
    card_t c;
    int e = card_open(env, &c, type, vendor);
    return e ? card_fail(env, r, e) : card_answer(env, r, CARD_OK, "Processed Successfully", name);
}

/* A charge not yet taken by the meter blocks the read, except on cards that read back their last write. */
static inline jint card_read(JNIEnv *env, jobject r, const char *type, const char *vendor, int reads_charge) {
    card_t c;
    int e = card_open(env, &c, type, vendor);
    if (e) return card_fail(env, r, e);
    if (*c.charge && reads_charge) return card_answer(env, r, CARD_OK, "Processed Successfully", c.charge);
    if (*c.charge) return card_answer(env, r, CARD_EXISTING_CHARGE, "Existing Charge", "");
    return card_answer(env, r, CARD_OK, "Processed Successfully", c.data);
}

static inline jint card_id(JNIEnv *env, jobject r, const char *type, const char *vendor, const char *prefix) {
    card_t c;
    char id[96];
    int e = card_open(env, &c, type, vendor);
    if (e) return card_fail(env, r, e);
    if (*c.charge) return card_answer(env, r, CARD_EXISTING_CHARGE, "Existing Charge", "");
    snprintf(id, sizeof id, "%s%s", prefix, c.cardId);
    return card_answer(env, r, CARD_OK, "Processed Successfully", id);
}

/* The meter type code goes in both fields: PrePaidCard puts the message before Iskra data. */
static inline jint card_meter(JNIEnv *env, jobject r, const char *type, const char *vendor) {
    card_t c;
    int e = card_open(env, &c, type, vendor);
    return e ? card_fail(env, r, e) : card_answer(env, r, CARD_OK, c.meterType, c.meterType);
}

static inline jint card_write_hex(JNIEnv *env, const char *type, const char *vendor, const char *hex) {
    card_t c;
    int e = card_open(env, &c, type, vendor);
    if (e) return e;
    if (!card_is_hex(hex)) return CARD_CORRUPTED;
    card_copy(c.charge, sizeof c.charge, hex);
    return card_save(env, &c);
}

static inline jint card_write(JNIEnv *env, jstring charge, const char *type, const char *vendor) {
    if (!charge) return CARD_CORRUPTED;
    const char *s = (*env)->GetStringUTFChars(env, charge, NULL);
    jint e = card_write_hex(env, type, vendor, s);
    (*env)->ReleaseStringUTFChars(env, charge, s);
    return e;
}

/* The calls common to the electricity vendor handlers of com.allenex.eppclib.cardHandlers. */
#define CARD_HANDLER(CLS, VENDOR, NAME, PREFIX, READS_CHARGE) \
JNIEXPORT jint JNICALL Java_com_allenex_eppclib_cardHandlers_##CLS##_CheckCardExists(JNIEnv *env, jobject self, jobject r) \
{ return card_check(env, r, "electricity", VENDOR); } \
JNIEXPORT jint JNICALL Java_com_allenex_eppclib_cardHandlers_##CLS##_GetVendorName(JNIEnv *env, jobject self, jobject r) \
{ return card_vendor(env, r, "electricity", VENDOR, NAME); } \
JNIEXPORT jint JNICALL Java_com_allenex_eppclib_cardHandlers_##CLS##_ReadCardData(JNIEnv *env, jobject self, jobject r) \
{ return card_read(env, r, "electricity", VENDOR, READS_CHARGE); } \
JNIEXPORT jint JNICALL Java_com_allenex_eppclib_cardHandlers_##CLS##_GetCardID(JNIEnv *env, jobject self, jobject r) \
{ return card_id(env, r, "electricity", VENDOR, PREFIX); } \
JNIEXPORT jint JNICALL Java_com_allenex_eppclib_cardHandlers_##CLS##_GetMeterType(JNIEnv *env, jobject self, jobject r) \
{ return card_meter(env, r, "electricity", VENDOR); } \
JNIEXPORT jint JNICALL Java_com_allenex_eppclib_cardHandlers_##CLS##_WriteCardCharge(JNIEnv *env, jobject self, jstring s) \
{ return card_write(env, s, "electricity", VENDOR); }
