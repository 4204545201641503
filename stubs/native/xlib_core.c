/*
 * Stand-in for libxlib: the module plumbing of com.me.sipstack.gen.PjsuaApiJNI (swig_module_init,
 * the PjsuaCbApi director objects and listener list, firing the SwigDirector_* upcalls), the
 * settings store (cfg_get_value/cfg_set_value), the library lifecycle calls and the five natives
 * of com.me.sipstack.CoreApi (camera frames and rendering are accepted and dropped).
 * Upcalls run on the calling Java thread; xlib_lock is never held across one.
 */
#include <ctype.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <time.h>
#include "xlib.h"

#define JNI(name) JNIEXPORT jint JNICALL Java_com_me_sipstack_gen_PjsuaApiJNI_##name
#define SELF "Lcom/me/sipstack/gen/PjsuaCbApi;"

pthread_mutex_t xlib_lock = PTHREAD_MUTEX_INITIALIZER;

/* ---- helpers ---- */

char *xlib_str(JNIEnv *env, jstring s) {
    if (s == NULL) return NULL;
    const char *utf = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(utf);
    (*env)->ReleaseStringUTFChars(env, s, utf);
    return copy;
}

void xlib_strs(JNIEnv *env, char **out, int n, ...) {
    va_list ap;
    va_start(ap, n);
    for (int i = 0; i < n; i++) out[i] = xlib_str(env, va_arg(ap, jstring));
    va_end(ap);
}

void xlib_frees(char **s, int n) {
    while (n > 0) free(s[--n]);
}

char *xlib_norm(const char *uri) {
    if (uri == NULL) uri = "";
    if (strncasecmp(uri, "sip:", 4) == 0) uri += 4;
    char *n = strdup(uri);
    for (char *p = n; *p; p++) *p = (char) tolower((unsigned char) *p);
    return n;
}

long long xlib_now_ms(void) {
    struct timespec ts;
    clock_gettime(CLOCK_REALTIME, &ts);
    return ts.tv_sec * 1000LL + ts.tv_nsec / 1000000;
}

const char *xlib_new_id(char *buf, size_t size) {
    static int counter;
    pthread_mutex_lock(&xlib_lock);
    int n = ++counter;
    pthread_mutex_unlock(&xlib_lock);
    snprintf(buf, size, "%lld%d", xlib_now_ms(), n);
    return buf;
}

/* ---- upcalls ---- */

static jclass jni_class;
static const struct { const char *name, *kinds; } callbacks[] = {
#define XLIB_CB_ROW(name, kinds) { #name, kinds },
    XLIB_CALLBACKS(XLIB_CB_ROW)
};
static jmethodID methods[CB_COUNT];

typedef struct { jobject self; int weak; } director_t;
#define MAX_LISTENERS 16
static director_t *listeners[MAX_LISTENERS];
static int listener_count;

JavaVM *xlib_vm;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    xlib_vm = vm;
    return JNI_VERSION_1_6;
}

JNIEXPORT void JNICALL Java_com_me_sipstack_gen_PjsuaApiJNI_swig_1module_1init(JNIEnv *env, jclass cls) {
    jni_class = (*env)->NewGlobalRef(env, cls);
    for (int i = 0; i < CB_COUNT; i++) {
        char name[96], sig[512] = "(" SELF;
        snprintf(name, sizeof name, "SwigDirector_PjsuaCbApi_%s", callbacks[i].name);
        for (const char *k = callbacks[i].kinds; *k; k++)
            strcat(sig, *k == 's' ? "Ljava/lang/String;" : *k == 'i' ? "I" : "J");
        strcat(sig, ")V");
        if ((methods[i] = (*env)->GetStaticMethodID(env, cls, name, sig)) == NULL) return;
    }
    xlib_register_constants(env, cls);
}

void xlib_fire(JNIEnv *env, int cb, ...) {
    jobject targets[MAX_LISTENERS];
    int n = 0;
    if (jni_class == NULL || (*env)->ExceptionCheck(env) || (*env)->PushLocalFrame(env, 32) != 0) return;
    pthread_mutex_lock(&xlib_lock);
    for (int i = 0; i < listener_count; i++) {
        jobject o = (*env)->NewLocalRef(env, listeners[i]->self);
        if (o != NULL) targets[n++] = o;
    }
    pthread_mutex_unlock(&xlib_lock);

    jvalue args[16];
    va_list ap;
    va_start(ap, cb);
    int a = 1;
    for (const char *k = callbacks[cb].kinds; *k; k++, a++) {
        if (*k == 's') {
            const char *s = va_arg(ap, const char *);
            args[a].l = s ? (*env)->NewStringUTF(env, s) : NULL;
        } else if (*k == 'i') {
            args[a].i = va_arg(ap, int);
        } else {
            args[a].j = va_arg(ap, long long);
        }
    }
    va_end(ap);
    for (int i = 0; i < n && !(*env)->ExceptionCheck(env); i++) {
        args[0].l = targets[i];
        (*env)->CallStaticVoidMethodA(env, jni_class, methods[cb], args);
    }
    (*env)->PopLocalFrame(env, NULL);
}

/* ---- director objects ---- */

JNIEXPORT jlong JNICALL Java_com_me_sipstack_gen_PjsuaApiJNI_new_1PjsuaCbApi(JNIEnv *env, jclass cls) {
    return (jlong) (intptr_t) calloc(1, sizeof(director_t));
}

JNIEXPORT void JNICALL Java_com_me_sipstack_gen_PjsuaApiJNI_PjsuaCbApi_1director_1connect(
        JNIEnv *env, jclass cls, jobject obj, jlong ptr, jboolean mem_own, jboolean weak_global) {
    director_t *d = (director_t *) (intptr_t) ptr;
    d->weak = weak_global || !mem_own;
    d->self = d->weak ? (*env)->NewWeakGlobalRef(env, obj) : (*env)->NewGlobalRef(env, obj);
}

JNIEXPORT void JNICALL Java_com_me_sipstack_gen_PjsuaApiJNI_PjsuaCbApi_1change_1ownership(
        JNIEnv *env, jclass cls, jobject obj, jlong ptr, jboolean take_or_release) {
    director_t *d = (director_t *) (intptr_t) ptr;
    if (d == NULL || (take_or_release != 0) == d->weak) return;
    pthread_mutex_lock(&xlib_lock);
    if (d->weak) (*env)->DeleteWeakGlobalRef(env, d->self);
    else (*env)->DeleteGlobalRef(env, d->self);
    d->weak = take_or_release != 0;
    d->self = d->weak ? (*env)->NewWeakGlobalRef(env, obj) : (*env)->NewGlobalRef(env, obj);
    pthread_mutex_unlock(&xlib_lock);
}

static int remove_listener(director_t *d) {
    for (int i = 0; i < listener_count; i++) {
        if (listeners[i] == d) {
            listeners[i] = listeners[--listener_count];
            return PJ_SUCCESS;
        }
    }
    return PJ_ENOTFOUND;
}

JNIEXPORT void JNICALL Java_com_me_sipstack_gen_PjsuaApiJNI_delete_1PjsuaCbApi(JNIEnv *env, jclass cls, jlong ptr) {
    director_t *d = (director_t *) (intptr_t) ptr;
    if (d == NULL) return;
    pthread_mutex_lock(&xlib_lock);
    remove_listener(d);
    if (d->self && d->weak) (*env)->DeleteWeakGlobalRef(env, d->self);
    else if (d->self) (*env)->DeleteGlobalRef(env, d->self);
    pthread_mutex_unlock(&xlib_lock);
    free(d);
}

/* the pjsua_api_cb struct proxy: a table of callback pointers the stand-in never calls */
JNIEXPORT jlong JNICALL Java_com_me_sipstack_gen_PjsuaApiJNI_new_1pjsua_1api_1cb(JNIEnv *env, jclass cls) {
    return (jlong) (intptr_t) calloc(128, sizeof(void *));
}

JNIEXPORT void JNICALL Java_com_me_sipstack_gen_PjsuaApiJNI_delete_1pjsua_1api_1cb(JNIEnv *env, jclass cls, jlong ptr) {
    free((void *) (intptr_t) ptr);
}

JNI(pjsua_1cb_1init)(JNIEnv *env, jclass cls) {
    return PJ_SUCCESS;
}

/* registers only; the first upcall comes from a later call */
JNI(pjsua_1cb_1add_1listener)(JNIEnv *env, jclass cls, jlong ptr, jobject obj) {
    director_t *d = (director_t *) (intptr_t) ptr;
    int rc = PJ_SUCCESS;
    pthread_mutex_lock(&xlib_lock);
    if (d == NULL || d->self == NULL || listener_count == MAX_LISTENERS) rc = PJ_EINVAL;
    else {
        remove_listener(d);
        listeners[listener_count++] = d;
    }
    pthread_mutex_unlock(&xlib_lock);
    return rc;
}

/* ---- settings ---- */

typedef struct setting { char *key, *value; struct setting *next; } setting_t;
static setting_t *settings;

static setting_t **find_setting(const char *key) {
    setting_t **s = &settings;
    while (*s && strcmp((*s)->key, key) != 0) s = &(*s)->next;
    return s;
}

char *xlib_cfg(const char *key) {
    pthread_mutex_lock(&xlib_lock);
    setting_t *s = *find_setting(key);
    char *value = s ? strdup(s->value) : NULL;
    pthread_mutex_unlock(&xlib_lock);
    return value;
}

static void set_setting(char *key, char *value) {
    setting_t **s = find_setting(key), *old = *s;
    if (old) {
        *s = old->next;
        free(old->key);
        free(old->value);
        free(old);
    }
    if (value) {
        setting_t *n = malloc(sizeof *n);
        n->key = key;
        n->value = value;
        n->next = settings;
        settings = n;
    } else {
        free(key);
    }
}

JNI(pjsua_1api_1cfg_1set_1value)(JNIEnv *env, jclass cls, jstring key, jstring value) {
    if (key == NULL) return PJ_EINVAL;
    char *k = xlib_str(env, key), *v = xlib_str(env, value);
    pthread_mutex_lock(&xlib_lock);
    set_setting(k, v);
    pthread_mutex_unlock(&xlib_lock);
    return PJ_SUCCESS;
}

JNIEXPORT jstring JNICALL Java_com_me_sipstack_gen_PjsuaApiJNI_pjsua_1api_1cfg_1get_1value(
        JNIEnv *env, jclass cls, jstring key, jstring dflt) {
    if (key == NULL) return dflt;
    char *k = xlib_str(env, key), *v = xlib_cfg(k);
    jstring result = v ? (*env)->NewStringUTF(env, v) : dflt;
    free(k);
    free(v);
    return result;
}

JNI(pjsua_1api_1is_1base_1service_1app)(JNIEnv *env, jclass cls) {
    char *v = xlib_cfg("app_type");
    int type = v ? atoi(v) : -1;
    free(v);
    return type == PJSUA_API_APP_TYPE_SIP_VOICE_ONLY_BASE_SERVICE || type == PJSUA_API_APP_TYPE_SIP_XMPP_UC_BASE_SERVICE
        || type == PJSUA_API_APP_TYPE_SIP_UC_BASE_SERVICE || type == PJSUA_API_APP_TYPE_SIP_IM_BASE_SERVICE
        || type == PJSUA_API_APP_TYPE_XMPP_IM_BASE_SERVICE;
}

JNI(pjsua_1api_1apply_1settings)(JNIEnv *env, jclass cls) {
    char *t = xlib_cfg("transport_str");
    int ok = t == NULL || !strcmp(t, "udp") || !strcmp(t, "tcp") || !strcmp(t, "tls");
    free(t);
    return ok ? PJ_SUCCESS : PJ_EINVAL;
}

/* ---- lifecycle ---- */

/* a fresh stack: listeners, settings, registration and calls go; the database stays on disk */
JNI(pjsua_1api_1create)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&xlib_lock);
    listener_count = 0;
    while (settings) {
        setting_t *s = settings;
        settings = s->next;
        free(s->key);
        free(s->value);
        free(s);
    }
    pthread_mutex_unlock(&xlib_lock);
    xlib_sip_reset();
    xlib_db_close();
    return PJ_SUCCESS;
}

/* the database opens on first use at the db_file_path setting */
JNI(pjsua_1api_1init)(JNIEnv *env, jclass cls) {
    return xlib_db_run(NULL, NULL, "SELECT 1", "") < 0 ? PJ_EINVALIDOP : PJ_SUCCESS;
}

JNI(pjsua_1api_1register_1thread_1name)(JNIEnv *env, jclass cls, jstring name) {
    return name == NULL ? PJ_EINVAL : PJ_SUCCESS;
}

/* ---- CoreApi: camera frames and rendering are accepted and dropped ---- */

JNIEXPORT void JNICALL Java_com_me_sipstack_CoreApi_pushToNative(JNIEnv *env, jclass cls, jbyteArray buf, jint w, jint h) {}
JNIEXPORT void JNICALL Java_com_me_sipstack_CoreApi_changeCameraFormat(JNIEnv *env, jclass cls, jint w, jint h) {}
JNIEXPORT void JNICALL Java_com_me_sipstack_CoreApi_changeEncodeVideoFormat(JNIEnv *env, jclass cls, jint format) {}
JNIEXPORT void JNICALL Java_com_me_sipstack_CoreApi_resizeOpenGLDev(JNIEnv *env, jclass cls, jint w, jint h, jint format) {}
JNIEXPORT void JNICALL Java_com_me_sipstack_CoreApi_renderOpenGLDev(JNIEnv *env, jclass cls, jint format) {}
