/*
 * Stand-in for libxlib: the built-in database of the native stack (the pjsua_api_db_* calls and
 * the Facebook id lookup). Accounts, contacts, chat items with their read state and Facebook ids
 * live in SQLite at the db_file_path setting, values bound as parameters; loads report through
 * the on_db_* callbacks. Accounts, owners and chats match with "sip:" stripped and in lower case.
 */
#include <sqlite3.h>
#include <stdarg.h>
#include <stdlib.h>
#include <string.h>
#include "xlib.h"

#define JNI(name) JNIEXPORT jint JNICALL Java_com_me_sipstack_gen_PjsuaApiJNI_pjsua_1api_1##name
#define CELL(r, row, col) ((r).v[(row) * (r).cols + (col)])

static const char schema[] =
    "CREATE TABLE IF NOT EXISTS acc(id INTEGER PRIMARY KEY, nuri TEXT UNIQUE, uri, reg_contact, user, realm,"
    " password, x6, x7, x8, x9, x10, x11, used INTEGER);"
    "CREATE TABLE IF NOT EXISTS contact(id INTEGER PRIMARY KEY, nowner, nuri, owner, uri, name, group_id INTEGER,"
    " group_name, first, last, company, mobile, home, work, pinned INTEGER, favorite INTEGER,"
    " UNIQUE(nowner, nuri, group_id));"
    "CREATE TABLE IF NOT EXISTS chat(id INTEGER PRIMARY KEY, nacc, nchat, acc, acc_name, chat, chat_name, sender,"
    " sender_name, item_id, body, ts INTEGER, type INTEGER, state INTEGER, is_read INTEGER, x10 INTEGER, x11 INTEGER);"
    "CREATE TABLE IF NOT EXISTS facebook(nuri TEXT PRIMARY KEY, uri, fid);";

#define CONTACT_COLS "owner, uri, name, group_id, group_name, first, last, company, mobile, home, work, pinned, favorite"
#define ITEM_COLS "acc, acc_name, chat, chat_name, sender, sender_name, item_id, body, ts, type, state"

static pthread_mutex_t db_lock = PTHREAD_MUTEX_INITIALIZER;   /* taken before xlib_lock, never after */
static sqlite3 *db;
static char *db_path;

static void close_db(void) {
    sqlite3_close(db);
    db = NULL;
    free(db_path);
    db_path = NULL;
}

void xlib_db_close(void) {
    pthread_mutex_lock(&db_lock);
    close_db();
    pthread_mutex_unlock(&db_lock);
}

/* the connection for the current db_file_path, opened or reopened as the setting says */
static sqlite3 *open_db(void) {
    char *path = xlib_cfg("db_file_path");
    if (path && db && strcmp(path, db_path) == 0) {
        free(path);
        return db;
    }
    close_db();
    if (path && *path && sqlite3_open(path, &db) == SQLITE_OK && sqlite3_exec(db, schema, NULL, NULL, NULL) == SQLITE_OK) {
        sqlite3_busy_timeout(db, 2000);
        db_path = path;
        return db;
    }
    close_db();
    free(path);
    return NULL;
}

/* Runs one statement with parameters of the given kinds (s char *, i int, j long long); collects
   every row as text into out. Returns the rows changed, or -1 when there is no database. */
int xlib_db_run(rows_t *out, long long *rowid, const char *sql, const char *kinds, ...) {
    sqlite3_stmt *st;
    int rc = -1;
    if (out) memset(out, 0, sizeof *out);
    pthread_mutex_lock(&db_lock);
    sqlite3 *d = open_db();
    if (d && sqlite3_prepare_v2(d, sql, -1, &st, NULL) == SQLITE_OK) {
        va_list ap;
        va_start(ap, kinds);
        for (int i = 1; kinds[i - 1]; i++) {
            if (kinds[i - 1] == 's') {
                const char *s = va_arg(ap, const char *);
                if (s) sqlite3_bind_text(st, i, s, -1, SQLITE_TRANSIENT);
            } else if (kinds[i - 1] == 'i') {
                sqlite3_bind_int(st, i, va_arg(ap, int));
            } else {
                sqlite3_bind_int64(st, i, va_arg(ap, long long));
            }
        }
        va_end(ap);
        int step;
        while ((step = sqlite3_step(st)) == SQLITE_ROW && out) {
            out->cols = sqlite3_column_count(st);
            out->v = realloc(out->v, (out->n + 1) * out->cols * sizeof(char *));
            for (int c = 0; c < out->cols; c++) {
                const char *t = (const char *) sqlite3_column_text(st, c);
                CELL(*out, out->n, c) = t ? strdup(t) : NULL;
            }
            out->n++;
        }
        if (step == SQLITE_DONE || step == SQLITE_ROW) rc = sqlite3_changes(d);
        if (rowid) *rowid = sqlite3_last_insert_rowid(d);
        sqlite3_finalize(st);
    }
    pthread_mutex_unlock(&db_lock);
    return rc;
}

void xlib_rows_free(rows_t *r) {
    xlib_frees(r->v, r->n * r->cols);
    free(r->v);
}

static int num(const char *s) {
    return s ? atoi(s) : 0;
}

/* columns: ITEM_COLS, then is_read = 0, the flag ChatItem reads as incoming (or the unread count for recents) */
static void fire_item(JNIEnv *env, int cb, char **c) {
    xlib_fire(env, cb, c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8] ? atoll(c[8]) : 0LL,
              num(c[9]), num(c[10]), num(c[11]));
}

static void fire_contact(JNIEnv *env, char **c) {
    xlib_fire(env, CB_on_db_contact_loaded, c[0], c[1], c[2], num(c[3]), c[4], c[5], c[6], c[7], c[8], c[9],
              c[10], num(c[11]), num(c[12]));
}

/* ---- accounts ---- */

/* id 0: every account, the one stored or logged in last reported last and as the active one */
JNI(db_1load_1acc)(JNIEnv *env, jclass cls, jint id) {
    rows_t r;
    xlib_db_run(&r, NULL, "SELECT id, uri, reg_contact, user, password, realm, used = (SELECT max(used) FROM acc)"
                " FROM acc WHERE ?1 = 0 OR id = ?1 ORDER BY used", "i", id);
    for (int i = 0; i < r.n; i++)
        xlib_fire(env, CB_on_db_acc_loaded, num(CELL(r, i, 0)), CELL(r, i, 1), CELL(r, i, 2), CELL(r, i, 3),
                  CELL(r, i, 4), CELL(r, i, 5), 1, num(CELL(r, i, 6)));
    xlib_rows_free(&r);
    return r.n;
}

JNI(db_1add_1acc)(JNIEnv *env, jclass cls, jstring acc_uri, jstring server, jstring login, jstring domain,
                  jstring password, jstring a6, jstring a7, jstring a8, jstring a9, jstring a10, jstring a11) {
    if (acc_uri == NULL) return PJ_EINVAL;
    char *a[11];
    xlib_strs(env, a, 11, acc_uri, server, login, domain, password, a6, a7, a8, a9, a10, a11);
    char *nuri = xlib_norm(a[0]);
    int rc = xlib_db_run(NULL, NULL, "INSERT INTO acc(nuri, uri, reg_contact, user, realm, password,"
        " x6, x7, x8, x9, x10, x11, used) VALUES(?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, ?10, ?11, ?12,"
        " (SELECT ifnull(max(used), 0) + 1 FROM acc)) ON CONFLICT(nuri) DO UPDATE SET uri = excluded.uri,"
        " reg_contact = excluded.reg_contact, user = excluded.user, realm = excluded.realm,"
        " password = excluded.password, x6 = excluded.x6, x7 = excluded.x7, x8 = excluded.x8, x9 = excluded.x9,"
        " x10 = excluded.x10, x11 = excluded.x11, used = excluded.used", "ssssssssssss",
        nuri, a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9], a[10]);
    free(nuri);
    xlib_frees(a, 11);
    return rc < 0 ? PJ_EINVALIDOP : PJ_SUCCESS;
}

/* ---- contacts ---- */

JNI(db_1add_1contact)(JNIEnv *env, jclass cls, jstring owner, jstring uri, jstring name, jint group_id,
                      jstring group_name, jstring first, jstring last, jstring company, jstring mobile,
                      jstring home, jstring work, jint pinned, jint favorite) {
    if (uri == NULL) return PJ_EINVAL;
    char *a[10];
    xlib_strs(env, a, 10, owner, uri, name, group_name, first, last, company, mobile, home, work);
    char *nowner = xlib_norm(a[0]), *nuri = xlib_norm(a[1]);
    int rc = xlib_db_run(NULL, NULL, "INSERT INTO contact(nowner, nuri, " CONTACT_COLS ") VALUES(?1, ?2, ?3,"
        " ?4, ?5, ?6, ?7, ?8, ?9, ?10, ?11, ?12, ?13, ?14, ?15) ON CONFLICT(nowner, nuri, group_id) DO UPDATE SET"
        " owner = excluded.owner, uri = excluded.uri, name = excluded.name, group_name = excluded.group_name,"
        " first = excluded.first, last = excluded.last, company = excluded.company, mobile = excluded.mobile,"
        " home = excluded.home, work = excluded.work, pinned = excluded.pinned, favorite = excluded.favorite",
        "sssssisssssssii", nowner, nuri, a[0], a[1], a[2], group_id, a[3], a[4], a[5], a[6], a[7], a[8], a[9],
        pinned, favorite);
    free(nowner);
    free(nuri);
    xlib_frees(a, 10);
    return rc < 0 ? PJ_EINVALIDOP : PJ_SUCCESS;
}

JNI(db_1count_1contacts)(JNIEnv *env, jclass cls, jstring owner) {
    char *o = xlib_str(env, owner), *nowner = xlib_norm(o);
    rows_t r;
    xlib_db_run(&r, NULL, "SELECT count(*) FROM contact WHERE nowner = ?1", "s", nowner);
    int count = r.n ? num(CELL(r, 0, 0)) : 0;
    xlib_rows_free(&r);
    free(nowner);
    free(o);
    return count;
}

/* the owner's contacts with id > last_id, at most step of them (all when step < 0); returns the id of
   the last one reported, or last_id when none; on_db_all_contact_loaded once no more follow */
static int load_contacts(JNIEnv *env, jstring owner, int step, int last_id) {
    char *o = xlib_str(env, owner), *nowner = xlib_norm(o);
    rows_t r, more;
    xlib_db_run(&r, NULL, "SELECT id, " CONTACT_COLS " FROM contact WHERE nowner = ?1 AND id > ?2 ORDER BY id"
                " LIMIT ?3", "sii", nowner, last_id, step);
    for (int i = 0; i < r.n; i++) {
        fire_contact(env, &CELL(r, i, 1));
        last_id = num(CELL(r, i, 0));
    }
    xlib_db_run(&more, NULL, "SELECT 1 FROM contact WHERE nowner = ?1 AND id > ?2 LIMIT 1", "si", nowner, last_id);
    if (more.n == 0) xlib_fire(env, CB_on_db_all_contact_loaded);
    xlib_rows_free(&more);
    xlib_rows_free(&r);
    free(nowner);
    free(o);
    return step < 0 ? r.n : last_id;
}

JNI(db_1load_1contacts)(JNIEnv *env, jclass cls, jstring owner) {
    return load_contacts(env, owner, -1, 0);
}

JNI(db_1load_1contacts2)(JNIEnv *env, jclass cls, jstring owner, jint step, jint last_id) {
    return load_contacts(env, owner, step, last_id);
}

/* acc_id 0: the uri under every owner */
JNI(db_1delete_1contact)(JNIEnv *env, jclass cls, jint acc_id, jstring uri) {
    char *u = xlib_str(env, uri), *nuri = xlib_norm(u);
    int rc = xlib_db_run(NULL, NULL, "DELETE FROM contact WHERE nuri = ?1 AND (?2 = 0 OR nowner ="
                         " (SELECT nuri FROM acc WHERE id = ?2))", "si", nuri, acc_id);
    free(nuri);
    free(u);
    return rc < 0 ? PJ_EINVALIDOP : rc == 0 ? PJ_ENOTFOUND : PJ_SUCCESS;
}

/* ---- chat items ---- */

int xlib_db_add_item(JNIEnv *env, const char *acc, const char *acc_name, const char *chat,
                     const char *chat_name, const char *sender, const char *sender_name,
                     const char *item_id, const char *body, int type, int state, int is_read,
                     int reply_id, int x11) {
    char *nacc = xlib_norm(acc), *nchat = xlib_norm(chat);
    long long id;
    char new_id[32];
    rows_t r = { 0 };
    if (item_id == NULL) item_id = xlib_new_id(new_id, sizeof new_id);
    int rc = xlib_db_run(NULL, &id, "INSERT INTO chat(nacc, nchat, " ITEM_COLS ", is_read, x10, x11) VALUES(?1,"
        " ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, ?10, ?11, ?12, ?13, ?14, ?15, ?16)", "ssssssssssjiiiii", nacc, nchat, acc, acc_name, chat, chat_name, sender, sender_name,
        item_id, body, xlib_now_ms(), type, state, is_read, reply_id, x11);
    if (rc > 0) xlib_db_run(&r, NULL, "SELECT " ITEM_COLS ", is_read = 0 FROM chat WHERE id = ?1", "j", id);
    if (r.n) fire_item(env, CB_on_db_chat_item_added, &CELL(r, 0, 0));
    xlib_rows_free(&r);
    free(nacc);
    free(nchat);
    return rc < 0 ? PJ_EINVALIDOP : PJ_SUCCESS;
}

/* the last count items of the chat (all when count <= 0), oldest first */
JNI(db_1load_1chats)(JNIEnv *env, jclass cls, jstring owner, jstring chat, jint count) {
    char *o = xlib_str(env, owner), *c = xlib_str(env, chat), *nacc = xlib_norm(o), *nchat = xlib_norm(c);
    rows_t r;
    xlib_db_run(&r, NULL, "SELECT * FROM (SELECT " ITEM_COLS ", is_read = 0, id FROM chat WHERE nacc = ?1 AND"
                " nchat = ?2 ORDER BY id DESC LIMIT ?3) ORDER BY id", "ssi", nacc, nchat, count > 0 ? count : -1);
    for (int i = 0; i < r.n; i++) fire_item(env, CB_on_db_chat_item_loaded, &CELL(r, i, 0));
    xlib_fire(env, CB_on_db_all_chat_item_loaded, o, c);
    xlib_rows_free(&r);
    char *s[] = { o, c, nacc, nchat };
    xlib_frees(s, 4);
    return r.n;
}

/* the newest item of each chat, newest chat first, with the chat's unread count as last value */
JNI(db_1load_1recents)(JNIEnv *env, jclass cls, jstring owner) {
    char *o = xlib_str(env, owner), *nacc = xlib_norm(o);
    rows_t r;
    xlib_db_run(&r, NULL, "SELECT " ITEM_COLS ", (SELECT count(*) FROM chat u WHERE u.nacc = c.nacc AND"
                " u.nchat = c.nchat AND u.is_read = 0) FROM chat c WHERE nacc = ?1 AND id = (SELECT max(id)"
                " FROM chat m WHERE m.nacc = c.nacc AND m.nchat = c.nchat) ORDER BY id DESC", "s", nacc);
    for (int i = 0; i < r.n; i++) fire_item(env, CB_on_db_recent_item_loaded, &CELL(r, i, 0));
    xlib_fire(env, CB_on_db_all_recent_item_loaded, o);
    xlib_rows_free(&r);
    free(nacc);
    free(o);
    return r.n;
}

JNI(db_1set_1chats_1as_1read)(JNIEnv *env, jclass cls, jstring owner, jstring chat, jint read) {
    char *o = xlib_str(env, owner), *c = xlib_str(env, chat), *nacc = xlib_norm(o), *nchat = xlib_norm(c);
    int rc = xlib_db_run(NULL, NULL, "UPDATE chat SET is_read = ?3 WHERE nacc = ?1 AND nchat = ?2 AND"
                         " is_read <> ?3", "ssi", nacc, nchat, read != 0);
    if (rc >= 0) xlib_fire(env, CB_on_db_chat_was_read, 0, c, rc);
    char *s[] = { o, c, nacc, nchat };
    xlib_frees(s, 4);
    return rc < 0 ? PJ_EINVALIDOP : PJ_SUCCESS;
}

/* chat NULL: every chat of the owner */
static int delete_chats(JNIEnv *env, jstring owner, jstring chat) {
    char *o = xlib_str(env, owner), *c = xlib_str(env, chat), *nacc = xlib_norm(o), *nchat = xlib_norm(c);
    int rc = xlib_db_run(NULL, NULL, "DELETE FROM chat WHERE nacc = ?1 AND (?3 OR nchat = ?2)", "ssi",
                         nacc, nchat, chat == NULL);
    char *s[] = { o, c, nacc, nchat };
    xlib_frees(s, 4);
    return rc < 0 ? PJ_EINVALIDOP : PJ_SUCCESS;
}

JNI(db_1delete_1chats)(JNIEnv *env, jclass cls, jstring owner, jstring chat) {
    return chat == NULL ? PJ_EINVAL : delete_chats(env, owner, chat);
}

JNI(db_1delete_1all_1chats)(JNIEnv *env, jclass cls, jstring owner) {
    return delete_chats(env, owner, NULL);
}

/* ---- Facebook ids ---- */

JNI(db_1add_1facebook_1id)(JNIEnv *env, jclass cls, jstring uri, jstring id) {
    if (uri == NULL) return PJ_EINVAL;
    char *u = xlib_str(env, uri), *f = xlib_str(env, id), *nuri = xlib_norm(u);
    int rc = xlib_db_run(NULL, NULL, "INSERT INTO facebook(nuri, uri, fid) VALUES(?1, ?2, ?3) ON CONFLICT(nuri)"
                         " DO UPDATE SET uri = excluded.uri, fid = excluded.fid", "sss", nuri, u, f);
    char *s[] = { u, f, nuri };
    xlib_frees(s, 3);
    return rc < 0 ? PJ_EINVALIDOP : PJ_SUCCESS;
}

/* reports the id stored for the email, or null */
JNI(facebook_1find_1id_1number)(JNIEnv *env, jclass cls, jstring email) {
    if (email == NULL) return PJ_EINVAL;
    char *e = xlib_str(env, email), *nuri = xlib_norm(e);
    rows_t r;
    xlib_db_run(&r, NULL, "SELECT fid FROM facebook WHERE nuri = ?1", "s", nuri);
    xlib_fire(env, CB_on_facebook_find_id_result, e, r.n ? CELL(r, 0, 0) : NULL);
    xlib_rows_free(&r);
    free(nuri);
    free(e);
    return PJ_SUCCESS;
}
