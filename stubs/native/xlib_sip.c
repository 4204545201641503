/*
 * Stand-in for libxlib: the SIP side of the native stack (pjsua_api_login/logout, presence, IM,
 * calls, DTMF, mute) plus the JIRA issue, AWS upload, crash log and IP resolution calls. There is
 * no network: outcomes follow from the input, the settings and the stored accounts, and are
 * reported through the callbacks SipCallbackImpl overrides, in the argument order it reads.
 * What only a remote party causes comes from the natives of the test-only class
 * com.me.sipstack.gen.RemoteParty at the end of this file.
 */
#define _GNU_SOURCE
#include <arpa/inet.h>
#include <ctype.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <unistd.h>
#include "xlib.h"

#define JNI(name) JNIEXPORT jint JNICALL Java_com_me_sipstack_gen_PjsuaApiJNI_pjsua_1api_1##name
#define REMOTE(type, name) JNIEXPORT type JNICALL Java_com_me_sipstack_gen_RemoteParty_##name

char *xlib_acc_uri;          /* "sip:user@domain" of the last successful login */
int xlib_registered;
static char *acc_domain;

enum { RINGING = 1, CONNECTING, CONNECTED };
#define MAX_CALLS 4
typedef struct {
    int used, incoming, state, muted;
    long long connected_ms, next_ms;     /* next_ms: when the call clock takes the next step, 0 none */
    int ticks;                          /* timer events fired while connected */
    char uri[256], dtmf[128];
} call_t;
static call_t calls[MAX_CALLS];          /* the call id is the index */

typedef struct buddy { char *uri, *nuri; int state, watched; struct buddy *next; } buddy_t;
static buddy_t *buddies;

static struct { char *args[7]; char key[80]; int notify; int count; } jira;

static const char *const pres_texts[] = { "Available", "Busy", "On the phone", "Idle", "Away", "Be right back", "Offline" };

void xlib_sip_reset(void) {
    pthread_mutex_lock(&xlib_lock);
    free(xlib_acc_uri);
    free(acc_domain);
    xlib_acc_uri = acc_domain = NULL;
    xlib_registered = 0;
    memset(calls, 0, sizeof calls);
    while (buddies) {
        buddy_t *b = buddies;
        buddies = b->next;
        free(b->uri);
        free(b->nuri);
        free(b);
    }
    pthread_mutex_unlock(&xlib_lock);
}

/* the user part of a uri: no "sip:", nothing from '@' on */
static char *user_of(const char *uri) {
    if (uri == NULL) return NULL;
    if (strncasecmp(uri, "sip:", 4) == 0) uri += 4;
    return strndup(uri, strcspn(uri, "@"));
}

/* ---- registration ---- */

static void report_presence(JNIEnv *env, const char *uri, int state) {
    char *name = user_of(uri);
    xlib_fire(env, CB_on_pres_presence_updated, uri, name, state, pres_texts[state - PJSUA_API_PRES_STATE_AVAILABLE],
              "", state, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
    free(name);
}

/* own account: available; others: what their side last published, offline until then */
static int buddy_state(buddy_t *b) {
    char *own = xlib_norm(xlib_acc_uri);
    int state = strcmp(own, b->nuri) == 0 ? PJSUA_API_PRES_STATE_AVAILABLE : b->state;
    free(own);
    return state;
}

/* reports every watched buddy while registered */
static void report_buddies(JNIEnv *env) {
    char *uris[64];
    int states[64], n = 0;
    pthread_mutex_lock(&xlib_lock);
    for (buddy_t *b = buddies; b && n < 64 && xlib_registered; b = b->next) {
        if (!b->watched) continue;
        states[n] = buddy_state(b);
        uris[n++] = strdup(b->uri);
    }
    pthread_mutex_unlock(&xlib_lock);
    for (int i = 0; i < n; i++) report_presence(env, uris[i], states[i]);
    xlib_frees(uris, n);
}

/* The domain is the id's part after '@', else the sip_proxy setting. A stored account with another
   password refuses a plain (not hashed) non-empty one with 401; success stores the account. */
JNI(login)(JNIEnv *env, jclass cls, jstring id, jstring algo, jstring password, jstring realm, jstring proxy,
           jint expires, jint is_hash) {
    if (id == NULL) return PJ_EINVAL;
    char *i = xlib_str(env, id), *pw = xlib_str(env, password), *user = user_of(i);
    char *at = strchr(i, '@'), *domain = at ? strdup(at + 1) : xlib_cfg("sip_proxy");
    if (*user == 0 || domain == NULL || *domain == 0) {
        xlib_fire(env, CB_on_reg_failed, 0, 503, "Service Unavailable");
    } else {
        char uri[512];
        snprintf(uri, sizeof uri, "sip:%s@%s", user, domain);
        char *nuri = xlib_norm(uri);
        rows_t r;
        xlib_db_run(&r, NULL, "SELECT password FROM acc WHERE nuri = ?1", "s", nuri);
        const char *stored = r.n ? r.v[0] : NULL;
        if (!is_hash && pw && *pw && stored && *stored && strcmp(stored, pw) != 0) {
            xlib_fire(env, CB_on_reg_failed, 0, 401, "Unauthorized");
        } else {
            if (!is_hash)
                xlib_db_run(NULL, NULL, "INSERT INTO acc(nuri, uri, user, realm, password, used) VALUES(?1, ?2, ?3,"
                    " ?4, ?5, (SELECT ifnull(max(used), 0) + 1 FROM acc)) ON CONFLICT(nuri) DO UPDATE SET"
                    " user = excluded.user, realm = excluded.realm, used = excluded.used,"
                    " password = coalesce(nullif(excluded.password, ''), password)", "sssss", nuri, uri, i, domain, pw);
            pthread_mutex_lock(&xlib_lock);
            free(xlib_acc_uri);
            free(acc_domain);
            xlib_acc_uri = strdup(uri);
            acc_domain = strdup(domain);
            xlib_registered = 1;
            pthread_mutex_unlock(&xlib_lock);
            xlib_fire(env, CB_on_reg_completed);
            report_buddies(env);
        }
        xlib_rows_free(&r);
        free(nuri);
    }
    char *s[] = { i, pw, user, domain };
    xlib_frees(s, 4);
    return PJ_SUCCESS;
}

static int end_call(JNIEnv *env, int id, const char *status, int missed, int code);

/* unregisters; live calls end */
JNI(logout)(JNIEnv *env, jclass cls) {
    pthread_mutex_lock(&xlib_lock);
    int was = xlib_registered;
    xlib_registered = 0;
    pthread_mutex_unlock(&xlib_lock);
    for (int id = 0; id < MAX_CALLS; id++) end_call(env, id, "200 OK", 0, PJSUA_API_CALL_DISCONNECTED_STATE_END);
    return was ? PJ_SUCCESS : PJ_EINVALIDOP;
}

/* ---- presence ---- */

static buddy_t *find_buddy(const char *uri, int add) {
    char *nuri = xlib_norm(uri);
    buddy_t *b = buddies;
    while (b && strcmp(b->nuri, nuri) != 0) b = b->next;
    if (b == NULL && add) {
        b = calloc(1, sizeof *b);
        b->uri = strdup(uri);
        b->nuri = nuri;
        b->state = PJSUA_API_PRES_STATE_OFFLINE;
        b->next = buddies;
        buddies = b;
    } else {
        free(nuri);
    }
    return b;
}

static int watch(JNIEnv *env, const char *uri, int subscribe) {
    pthread_mutex_lock(&xlib_lock);
    buddy_t *b = find_buddy(uri, 1);
    b->watched |= subscribe;
    int report = b->watched && xlib_registered, state = buddy_state(b);
    pthread_mutex_unlock(&xlib_lock);
    if (report) report_presence(env, uri, state);
    return PJ_SUCCESS;
}

JNI(pres_1add_1buddy)(JNIEnv *env, jclass cls, jstring uri, jint subscribe) {
    if (uri == NULL) return PJ_EINVAL;
    char *u = xlib_str(env, uri);
    int rc = watch(env, u, subscribe != 0);
    free(u);
    return rc;
}

/* a user name: the buddy with that user part, else user@<account domain> */
JNI(pres_1subscribe)(JNIEnv *env, jclass cls, jstring user) {
    if (user == NULL) return PJ_EINVAL;
    char *u = xlib_str(env, user), *uri = NULL;
    pthread_mutex_lock(&xlib_lock);
    for (buddy_t *b = buddies; b && !uri; b = b->next) {
        char *bu = user_of(b->uri);
        if (strcasecmp(bu, u) == 0) uri = strdup(b->uri);
        free(bu);
    }
    if (uri == NULL && asprintf(&uri, "%s%s%s", u, acc_domain ? "@" : "", acc_domain ? acc_domain : "") < 0) uri = NULL;
    pthread_mutex_unlock(&xlib_lock);
    int rc = uri ? watch(env, uri, 1) : PJ_EINVAL;
    free(uri);
    free(u);
    return rc;
}

JNI(pres_1delete_1buddy)(JNIEnv *env, jclass cls, jstring uri) {
    if (uri == NULL) return PJ_EINVAL;
    char *u = xlib_str(env, uri);
    pthread_mutex_lock(&xlib_lock);
    buddy_t *b = find_buddy(u, 0), **p = &buddies;
    if (b) {
        while (*p != b) p = &(*p)->next;
        *p = b->next;
        free(b->uri);
        free(b->nuri);
        free(b);
    }
    pthread_mutex_unlock(&xlib_lock);
    free(u);
    return b ? PJ_SUCCESS : PJ_ENOTFOUND;
}

/* ---- instant messages ---- */

static int file_type(const char *path) {
    static const struct { const char *exts; int type; } kinds[] = {
        { " jpg jpeg png gif bmp webp ", PJSUA_CHAT_ITEM_TYPE_FILE_SEND_PHOTO },
        { " wav amr m4a mp3 aac ogg ", PJSUA_CHAT_ITEM_TYPE_FILE_SEND_AUDIO },
        { " mp4 3gp mkv avi mov webm ", PJSUA_CHAT_ITEM_TYPE_FILE_SEND_VIDEO },
    };
    const char *dot = strrchr(path, '.');
    char ext[16];
    if (dot && strlen(dot) < sizeof ext - 1) {
        snprintf(ext, sizeof ext, " %s ", dot + 1);
        for (char *p = ext; *p; p++) *p = (char) tolower((unsigned char) *p);
        for (size_t i = 0; i < sizeof kinds / sizeof kinds[0]; i++)
            if (strstr(kinds[i].exts, ext)) return kinds[i].type;
    }
    return PJSUA_CHAT_ITEM_TYPE_FILE_SEND_OTHER;
}

/* sent from the registered account: delivered while registered, else failed; a file must be readable */
JNI(im_1send_1message)(JNIEnv *env, jclass cls, jstring to, jstring text, jstring media) {
    if (to == NULL) return PJ_EINVAL;
    char *a[3], id[32];
    xlib_strs(env, a, 3, to, text, media);
    pthread_mutex_lock(&xlib_lock);
    char *acc = xlib_acc_uri ? strdup(xlib_acc_uri) : NULL;
    int registered = xlib_registered;
    pthread_mutex_unlock(&xlib_lock);
    char *acc_name = user_of(acc), *chat_name = user_of(a[0]);
    int type = PJSUA_CHAT_ITEM_TYPE_IM_SEND;
    int state = registered ? PJSUA_CHAT_ITEM_STATE_IM_DELIVERED : PJSUA_CHAT_ITEM_STATE_IM_SENDING_FAILED;
    struct stat st;
    int readable = a[2] && stat(a[2], &st) == 0 && S_ISREG(st.st_mode) && st.st_size > 0 && access(a[2], R_OK) == 0;
    if (a[2]) {
        type = file_type(a[2]);
        state = !readable ? PJSUA_CHAT_ITEM_STATE_FILE_READING_FAILED
              : registered ? PJSUA_CHAT_ITEM_STATE_FILE_SENT : PJSUA_CHAT_ITEM_STATE_FILE_SENDING_FAILED;
    }
    int rc = xlib_db_add_item(env, acc, acc_name, a[0], chat_name, acc, acc_name, xlib_new_id(id, sizeof id), a[1],
                              type, state, 1, 0, 0);
    if (rc == PJ_SUCCESS && readable && registered) {
        xlib_fire(env, CB_on_file_sent_progress, a[0], 0, a[2], (int) st.st_size, (int) st.st_size);
        xlib_fire(env, CB_on_file_sent, a[0], 0, id, a[2], 0);
    }
    char *s[] = { acc, acc_name, chat_name };
    xlib_frees(s, 3);
    xlib_frees(a, 3);
    return rc;
}

/* an item the app already sent or received (XMPP, missed call): direction 0 in, 1 out */
JNI(im_1process_1data)(JNIEnv *env, jclass cls, jstring acc, jstring acc_name, jstring chat, jstring chat_name,
                       jstring sender, jstring sender_name, jstring item_id, jstring text, jint out, jint reply_id, jint x11) {
    if (chat == NULL) return PJ_EINVAL;
    char *a[8];
    xlib_strs(env, a, 8, acc, acc_name, chat, chat_name, sender, sender_name, item_id, text);
    int rc = xlib_db_add_item(env, a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7],
                              out ? PJSUA_CHAT_ITEM_TYPE_IM_SEND : PJSUA_CHAT_ITEM_TYPE_IM_RECV,
                              out ? PJSUA_CHAT_ITEM_STATE_IM_DELIVERED : PJSUA_CHAT_ITEM_STATE_IM_RECEIVED,
                              out != 0, reply_id, x11);
    xlib_frees(a, 8);
    return rc;
}

/* ---- calls ---- */

static call_t *get_call(int id) {
    return id >= 0 && id < MAX_CALLS && calls[id].used ? &calls[id] : NULL;
}

static int new_call(const char *uri, int incoming) {
    for (int id = 0; id < MAX_CALLS; id++) {
        if (!calls[id].used) {
            memset(&calls[id], 0, sizeof calls[id]);
            calls[id].used = 1;
            calls[id].incoming = incoming;
            calls[id].state = RINGING;
            snprintf(calls[id].uri, sizeof calls[id].uri, "%s", uri);
            return id;
        }
    }
    return -1;
}

/* which = 1 incoming, 0 outgoing, -1 any; the call must be ringing */
static int ringing(int id, int which) {
    pthread_mutex_lock(&xlib_lock);
    call_t *c = get_call(id);
    int ok = c && c->state == RINGING && (which < 0 || c->incoming == which);
    pthread_mutex_unlock(&xlib_lock);
    return ok;
}

static void start_call_clock(void);

static void connect_call(JNIEnv *env, int id) {
    char uri[256];
    start_call_clock();
    pthread_mutex_lock(&xlib_lock);
    int connecting = calls[id].state == CONNECTING;
    calls[id].state = CONNECTED;
    calls[id].connected_ms = xlib_now_ms();
    calls[id].next_ms = calls[id].connected_ms;
    calls[id].ticks = 0;
    snprintf(uri, sizeof uri, "%s", calls[id].uri);
    pthread_mutex_unlock(&xlib_lock);
    if (!connecting)
        xlib_fire(env, CB_on_call_connecting, uri, id);
    xlib_fire(env, CB_on_call_connected, uri, id);
}

static int end_call(JNIEnv *env, int id, const char *status, int missed, int code) {
    char uri[256], mmss[16];
    pthread_mutex_lock(&xlib_lock);
    call_t *c = get_call(id);
    int seconds = c && c->state == CONNECTED ? (int) ((xlib_now_ms() - c->connected_ms) / 1000) : 0;
    if (c) {
        snprintf(uri, sizeof uri, "%s", c->uri);
        c->used = 0;
    }
    pthread_mutex_unlock(&xlib_lock);
    if (c == NULL) return PJ_EINVAL;
    snprintf(mmss, sizeof mmss, "%02d:%02d", seconds / 60, seconds % 60);
    xlib_fire(env, CB_on_call_disconnected, uri, id, seconds, status, missed, code, mmss, mmss);
    return PJ_SUCCESS;
}

/* The call clock: a thread that answers the test call like the echo service does (connecting
   300 ms after the invite, connected 300 ms later) and fires the call timer every second of a
   connected call, as the stack does with its time counter on. */
static void *call_clock(void *unused) {
    JNIEnv *env;
    if ((*xlib_vm)->AttachCurrentThreadAsDaemon(xlib_vm, (void **) &env, NULL) != JNI_OK) return NULL;
    for (;;) {
        usleep(100000);
        for (int id = 0; id < MAX_CALLS; id++) {
            char uri[256], mmss[16];
            int step = 0, seconds = 0;
            long long now = xlib_now_ms();
            pthread_mutex_lock(&xlib_lock);
            call_t *c = get_call(id);
            if (c && c->next_ms && now >= c->next_ms) {
                snprintf(uri, sizeof uri, "%s", c->uri);
                if (c->state == RINGING) {
                    c->state = CONNECTING;
                    c->next_ms = now + 300;
                    step = 1;
                } else if (c->state == CONNECTING) {
                    step = 2;
                } else if (c->state == CONNECTED) {
                    seconds = c->ticks++;
                    c->next_ms = c->connected_ms + 1000LL * c->ticks;
                    step = 3;
                }
            }
            pthread_mutex_unlock(&xlib_lock);
            if (step == 1) {
                xlib_fire(env, CB_on_call_connecting, uri, id);
            } else if (step == 2) {
                connect_call(env, id);
            } else if (step == 3) {
                snprintf(mmss, sizeof mmss, "%02d:%02d", seconds / 60, seconds % 60);
                xlib_fire(env, CB_on_call_timer_event, uri, id, seconds, mmss);
            }
            (*env)->ExceptionClear(env);
        }
    }
    return NULL;
}

static void start_clock_thread(void) {
    pthread_t thread;
    pthread_create(&thread, NULL, call_clock, NULL);
}

static void start_call_clock(void) {
    static pthread_once_t once = PTHREAD_ONCE_INIT;
    pthread_once(&once, start_clock_thread);
}

/* Calls user@<account domain>. Unregistered: fails with 503. The test_call_number setting is an
   echo service that the call clock answers; any other callee rings until its side acts (RemoteParty). */
JNI(call_1make_1call)(JNIEnv *env, jclass cls, jstring callee, jint video) {
    if (callee == NULL || (*env)->GetStringLength(env, callee) == 0) return PJ_EINVAL;
    char *c = xlib_str(env, callee), *user = user_of(c), *test = xlib_cfg("test_call_number");
    char *test_user = user_of(test), uri[256];
    pthread_mutex_lock(&xlib_lock);
    snprintf(uri, sizeof uri, "sip:%s%s%s", user, acc_domain ? "@" : "", acc_domain ? acc_domain : "");
    for (char *p = uri; *p; p++) *p = (char) tolower((unsigned char) *p);
    int registered = xlib_registered, id = new_call(uri, 0);
    pthread_mutex_unlock(&xlib_lock);
    start_call_clock();
    if (id >= 0) {
        xlib_fire(env, CB_on_call_calling, uri, user, id, video != 0);
        if (!registered)
            end_call(env, id, "503 Service Unavailable", 0, PJSUA_API_CALL_DISCONNECTED_STATE_FAILED);
        else if (test_user && strcmp(test_user, user) == 0) {
            pthread_mutex_lock(&xlib_lock);
            calls[id].next_ms = xlib_now_ms() + 300;
            pthread_mutex_unlock(&xlib_lock);
        }
    }
    char *s[] = { c, user, test, test_user };
    xlib_frees(s, 4);
    return id < 0 ? PJ_ETOOMANY : PJ_SUCCESS;
}

JNI(call_1answer_1call)(JNIEnv *env, jclass cls, jint id, jstring reason) {
    if (!ringing(id, 1)) return PJ_EINVALIDOP;
    connect_call(env, id);
    return PJ_SUCCESS;
}

/* connected: ended; incoming still ringing: declined; outgoing still ringing: cancelled */
JNI(call_1hangup_1call)(JNIEnv *env, jclass cls, jint id) {
    pthread_mutex_lock(&xlib_lock);
    call_t *c = get_call(id);
    int connected = c && c->state == CONNECTED, incoming = c && c->incoming;
    pthread_mutex_unlock(&xlib_lock);
    if (!connected && incoming)
        return end_call(env, id, "603 Decline", 0, PJSUA_API_CALL_DISCONNECTED_STATE_DECLINED);
    return end_call(env, id, connected ? "200 OK" : "487 Request Terminated", 0, PJSUA_API_CALL_DISCONNECTED_STATE_END);
}

JNI(call_1send_1dtmf)(JNIEnv *env, jclass cls, jint id, jstring digits) {
    char *d = xlib_str(env, digits);
    int rc = d && *d && strspn(d, "0123456789*#+ABCDabcd") == strlen(d) ? PJ_SUCCESS : PJ_EINVAL;
    pthread_mutex_lock(&xlib_lock);
    call_t *c = get_call(id);
    if (c == NULL) rc = PJ_EINVAL;
    else if (rc == PJ_SUCCESS && c->state != CONNECTED) rc = PJ_EINVALIDOP;
    else if (rc == PJ_SUCCESS && strlen(c->dtmf) + strlen(d) < sizeof c->dtmf) strcat(c->dtmf, d);
    pthread_mutex_unlock(&xlib_lock);
    free(d);
    return rc;
}

JNI(call_1set_1input_1mute)(JNIEnv *env, jclass cls, jint id, jint mute) {
    pthread_mutex_lock(&xlib_lock);
    call_t *c = get_call(id);
    if (c) c->muted = mute != 0;
    pthread_mutex_unlock(&xlib_lock);
    return c ? PJ_SUCCESS : PJ_EINVAL;
}

/* ---- reports, uploads, IP resolution ---- */

/* url, project and summary are needed; the issue goes to an outbox as PROJECT-n */
JNI(jira_1create_1issue)(JNIEnv *env, jclass cls, jstring url, jstring project, jstring reporter, jstring password,
                         jstring summary, jstring description, jstring a7, jstring a8, jint notify) {
    char *a[7];
    xlib_strs(env, a, 7, url, project, reporter, password, summary, description, a7);
    if (!a[0] || !*a[0] || !a[1] || !*a[1] || !a[4] || !*a[4]) {
        xlib_frees(a, 7);
        return PJ_EINVAL;
    }
    pthread_mutex_lock(&xlib_lock);
    xlib_frees(jira.args, 7);
    memcpy(jira.args, a, sizeof a);
    snprintf(jira.key, sizeof jira.key, "%s-%d", a[1], ++jira.count);
    jira.notify = notify;
    pthread_mutex_unlock(&xlib_lock);
    return PJ_SUCCESS;
}

static void make_dirs(char *path) {
    for (char *p = strchr(path + 1, '/'); p; p = strchr(p + 1, '/')) {
        *p = 0;
        mkdir(path, 0777);
        *p = '/';
    }
}

/* copies the file to <app_dir>/aws/<bucket>/<key> */
JNI(aws_1upload_1file3)(JNIEnv *env, jclass cls, jstring access_key, jstring secret, jint expiration, jstring bucket,
                        jstring key, jstring file, jstring acl, jstring region) {
    char *a[3], *dir = xlib_cfg("app_dir"), *target = NULL, buf[8192];
    xlib_strs(env, a, 3, bucket, key, file);
    int rc = PJ_EINVAL;
    FILE *in = NULL, *out = NULL;
    if (a[0] && *a[0] && a[1] && *a[1] && a[2] && dir && asprintf(&target, "%s/aws/%s/%s", dir, a[0], a[1]) > 0) {
        rc = PJ_ENOTFOUND;
        if ((in = fopen(a[2], "rb")) != NULL) {
            make_dirs(target);
            rc = (out = fopen(target, "wb")) != NULL ? PJ_SUCCESS : PJ_EINVALIDOP;
            for (size_t n; out && (n = fread(buf, 1, sizeof buf, in)) > 0;) fwrite(buf, 1, n, out);
        }
    }
    if (in) fclose(in);
    if (out) fclose(out);
    free(target);
    free(dir);
    xlib_frees(a, 3);
    return rc;
}

/* <log_dir>/crash.log with line breaks written as the two characters \n and \r; "" when there is none */
JNIEXPORT jstring JNICALL Java_com_me_sipstack_gen_PjsuaApiJNI_pjsua_1api_1get_1crash_1log(JNIEnv *env, jclass cls) {
    char *dir = xlib_cfg("log_dir"), *path = NULL, *text = calloc(1, 1);
    size_t len = 0;
    FILE *f = dir && asprintf(&path, "%s/crash.log", dir) > 0 ? fopen(path, "r") : NULL;
    for (int ch; f && (ch = fgetc(f)) != EOF;) {
        text = realloc(text, len + 3);
        if (ch == '\n' || ch == '\r') text[len++] = '\\';
        text[len++] = (char) (ch == '\n' ? 'n' : ch == '\r' ? 'r' : ch);
        text[len] = 0;
    }
    if (f) fclose(f);
    jstring result = (*env)->NewStringUTF(env, text);
    char *s[] = { dir, path, text };
    xlib_frees(s, 3);
    return result;
}

/* without a name server: an IPv4 literal is its own address, localhost is 127.0.0.1, any other
   name comes back unresolved (ip = host) */
JNI(facebook_1resolve_1ip)(JNIEnv *env, jclass cls, jstring id, jstring host) {
    if (host == NULL) return PJ_EINVAL;
    char *i = xlib_str(env, id), *h = xlib_str(env, host);
    struct in_addr addr;
    const char *ip = inet_pton(AF_INET, h, &addr) == 1 ? h : strcasecmp(h, "localhost") == 0 ? "127.0.0.1" : h;
    xlib_fire(env, CB_on_facebook_resolve_ip_result, i, h, ip);
    free(i);
    free(h);
    return PJ_SUCCESS;
}

/* ---- com.me.sipstack.gen.RemoteParty (test sources): what the other side of a call or chat does ---- */

/* a call from uri; returns its id, or -1 while unregistered or with every line busy */
REMOTE(jint, incomingCall)(JNIEnv *env, jclass cls, jstring from, jstring name, jboolean video) {
    if (from == NULL) return -1;
    char *f = xlib_str(env, from), *n = xlib_str(env, name);
    pthread_mutex_lock(&xlib_lock);
    int id = xlib_registered ? new_call(f, 1) : -1;
    pthread_mutex_unlock(&xlib_lock);
    if (id >= 0) xlib_fire(env, CB_on_call_incoming_call, f, n, id, video != 0);
    free(f);
    free(n);
    return id;
}

/* the callee of an outgoing ringing call answers */
REMOTE(jint, answer)(JNIEnv *env, jclass cls, jint id) {
    if (!ringing(id, 0)) return PJ_EINVALIDOP;
    connect_call(env, id);
    return PJ_SUCCESS;
}

/* the callee of an outgoing ringing call refuses it with a SIP code: 404 user not found, 486/603 declined */
REMOTE(jint, reject)(JNIEnv *env, jclass cls, jint id, jint code) {
    static const struct { int code; const char *text; } reasons[] = {
        { 404, "Not Found" }, { 408, "Request Timeout" }, { 480, "Temporarily Unavailable" }, { 486, "Busy Here" },
        { 503, "Service Unavailable" }, { 603, "Decline" } };
    if (!ringing(id, 0)) return PJ_EINVALIDOP;
    const char *text = "Rejected";
    for (size_t i = 0; i < sizeof reasons / sizeof reasons[0]; i++)
        if (reasons[i].code == code) text = reasons[i].text;
    char status[64];
    snprintf(status, sizeof status, "%d %s", code, text);
    return end_call(env, id, status, 0, code == 404 ? PJSUA_API_CALL_STATUS_USER_NOT_FOUND
                    : code == 486 || code == 603 ? PJSUA_API_CALL_DISCONNECTED_STATE_DECLINED
                    : PJSUA_API_CALL_DISCONNECTED_STATE_FAILED);
}

/* the other side hangs up: a connected call ends, an incoming call not yet answered is missed */
REMOTE(jint, hangup)(JNIEnv *env, jclass cls, jint id) {
    if (ringing(id, 1))
        return end_call(env, id, "487 Request Terminated", 1, PJSUA_API_CALL_DISCONNECTED_STATE_MISSED);
    pthread_mutex_lock(&xlib_lock);
    call_t *c = get_call(id);
    int connected = c && c->state == CONNECTED;
    pthread_mutex_unlock(&xlib_lock);
    return connected ? end_call(env, id, "200 OK", 0, PJSUA_API_CALL_DISCONNECTED_STATE_END) : PJ_EINVALIDOP;
}

/* a SIP message to the registered account */
REMOTE(jint, message)(JNIEnv *env, jclass cls, jstring from, jstring name, jstring text) {
    if (from == NULL) return PJ_EINVAL;
    char *a[3];
    xlib_strs(env, a, 3, from, name, text);
    pthread_mutex_lock(&xlib_lock);
    char *acc = xlib_registered ? strdup(xlib_acc_uri) : NULL;
    pthread_mutex_unlock(&xlib_lock);
    char *acc_name = user_of(acc);
    int rc = acc ? xlib_db_add_item(env, acc, acc_name, a[0], a[1], a[0], a[1], NULL, a[2],
                                    PJSUA_CHAT_ITEM_TYPE_IM_RECV, PJSUA_CHAT_ITEM_STATE_IM_RECEIVED, 0, 0, 0)
                 : PJ_EINVALIDOP;
    free(acc);
    free(acc_name);
    xlib_frees(a, 3);
    return rc;
}

/* a buddy publishes a presence state (a presState* constant); reported when watched while registered */
REMOTE(jint, presence)(JNIEnv *env, jclass cls, jstring uri, jint state) {
    if (uri == NULL || state < PJSUA_API_PRES_STATE_AVAILABLE || state > PJSUA_API_PRES_STATE_OFFLINE) return PJ_EINVAL;
    char *u = xlib_str(env, uri);
    pthread_mutex_lock(&xlib_lock);
    buddy_t *b = find_buddy(u, 1);
    b->state = state;
    int report = b->watched && xlib_registered;
    pthread_mutex_unlock(&xlib_lock);
    if (report) report_presence(env, u, state);
    free(u);
    return PJ_SUCCESS;
}

/* {key, url, project, reporter, password, summary, description, notify} of the last JIRA issue, or null */
REMOTE(jobjectArray, lastJiraIssue)(JNIEnv *env, jclass cls) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    char notify[16];
    pthread_mutex_lock(&xlib_lock);
    jobjectArray out = jira.count ? (*env)->NewObjectArray(env, 8, string, NULL) : NULL;
    snprintf(notify, sizeof notify, "%d", jira.notify);
    const char *v[] = { jira.key, jira.args[0], jira.args[1], jira.args[2], jira.args[3], jira.args[4], jira.args[5], notify };
    for (int i = 0; out && i < 8; i++)
        (*env)->SetObjectArrayElement(env, out, i, v[i] ? (*env)->NewStringUTF(env, v[i]) : NULL);
    pthread_mutex_unlock(&xlib_lock);
    return out;
}

/* the DTMF digits sent on a live call, or null */
REMOTE(jstring, sentDtmf)(JNIEnv *env, jclass cls, jint id) {
    char digits[128];
    pthread_mutex_lock(&xlib_lock);
    call_t *c = get_call(id);
    if (c) snprintf(digits, sizeof digits, "%s", c->dtmf);
    pthread_mutex_unlock(&xlib_lock);
    return c ? (*env)->NewStringUTF(env, digits) : NULL;
}

/* whether the microphone of a live call is muted */
REMOTE(jboolean, inputMuted)(JNIEnv *env, jclass cls, jint id) {
    pthread_mutex_lock(&xlib_lock);
    call_t *c = get_call(id);
    int muted = c && c->muted;
    pthread_mutex_unlock(&xlib_lock);
    return muted;
}
