package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Adapter: support-v4's NotificationCompat under the obfuscated name the code calls; d is its
 * Builder, handing on to NotificationCompat.Builder of support-v4 r7.
 */
public final class j {
    public static class d extends NotificationCompat.Builder {
        public d(Context context) {
            super(context);
        }

        /** setSmallIcon */
        public d a(int icon) {
            setSmallIcon(icon);
            return this;
        }

        /** setContentTitle */
        public d a(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        /** setContentText */
        public d b(CharSequence text) {
            setContentText(text);
            return this;
        }

        /** setContentIntent */
        public d a(PendingIntent intent) {
            setContentIntent(intent);
            return this;
        }

        /** setOngoing; its constant argument was removed */
        public d a() {
            setOngoing(true);
            return this;
        }

        /** getNotification */
        public Notification b() {
            return getNotification();
        }
    }
}
