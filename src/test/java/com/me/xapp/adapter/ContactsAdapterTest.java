/*
 * Checks ContactsAdapter and ContactListAdapter rows that are bound again for another contact, as
 * a recycled list row is. friends() builds one group of favourite contacts and gives Bob an avatar
 * and online presence through the session's avatar cache. Each test builds a row for the first
 * child, then passes that row back as the convertView for later children. The last test runs the
 * later bindings on a worker thread under a timeout, with more contacts than the subscribe queue
 * holds.
 */
package com.me.xapp.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.me.sipstack.model.Contact2;
import com.me.sipstack.model.ContactGroup;
import com.me.sipstack.model.PresenceCodes;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rows of the contacts and favourites lists bound again for another contact, as a scrolled list
 * recycles them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsAdapterTest {

    /**
     * The application context that the adapters and SessionManager use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Bob, online with an avatar, and Rita, of whom no presence came and who has no avatar. */
    private final Contact2 bob = new Contact2("sip:bob@xapp.test", false);
    private final Contact2 rita = new Contact2("sip:rita@xapp.test", false);
    /**
     * An 8x8 bitmap is enough, since only its identity is compared.
     */
    private final Bitmap avatar = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

    private List<ContactGroup> friends(Contact2... contacts) {
        // This runs on every call, so Bob has his avatar and online presence in each test that
        // uses friends().
        SessionManager.getInstance(context).getAvatarCache().putAvatar("bob-avatar", avatar);
        bob.setAvatarHash("bob-avatar");
        bob.setPresence(PresenceCodes.STATUS_ONLINE);
        ContactGroup group = new ContactGroup(1, "Friends", true);
        for (Contact2 contact : contacts) {
            contact.setFavorite(true);
            // addContactUnique adds each contact to the single group, and every contact is first
            // marked a favourite.
            group.addContactUnique(contact);
        }
        List<ContactGroup> groups = new ArrayList<ContactGroup>();
        groups.add(group);
        return groups;
    }

    private static ImageView photo(View row) {
        return (ImageView) row.findViewById(R.id.img_user_photo);
    }

    @Test
    public void aContactsRowRecycledForAContactWithoutPresenceDropsTheAvatar() {
        ContactsAdapter adapter = new ContactsAdapter(context, null);
        adapter.clearQueue();
        adapter.groups = friends(bob, rita);

        // A null convertView makes the adapter build a new row, here for Bob.
        View row = adapter.getChildView(0, 0, false, null, null);
        Object bobsPhoto = photo(row).getDrawable();
        // Passing Bob's row as convertView binds it again, now for Rita.
        adapter.getChildView(0, 1, false, row, null);

        assertNotSame(bobsPhoto, photo(row).getDrawable());
    }

    @Test
    public void aFavouritesRowRecycledForAContactWithoutAvatarDropsTheAvatar() {
        ContactListAdapter adapter = new ContactListAdapter(context);
        adapter.groups = friends(bob, rita);

        View row = adapter.getChildView(0, 0, false, null, null);
        adapter.getChildView(0, 1, false, row, null);

        // The cast assumes the drawable left on the row is a BitmapDrawable. Its bitmap must no
        // longer be Bob's avatar.
        assertNotSame(avatar, ((BitmapDrawable) photo(row).getDrawable()).getBitmap());
    }

    /** With the worker stopped nothing takes from the queue of 1000; the rows still show at once. */
    @Test
    public void rowsShownOnceTheSubscribeQueueIsFullDoNotWait() throws Exception {
        final ContactsAdapter adapter = new ContactsAdapter(context, null);
        adapter.clearQueue();
        // 1001 contacts are one more than the queue holds. Indices 0 to 999 fill its 1000 places,
        // and index 1000 is left over.
        Contact2[] many = new Contact2[1001];
        for (int i = 0; i < many.length; i++) {
            many[i] = new Contact2("sip:user" + i + "@xapp.test", false);
        }
        adapter.groups = friends(many);
        // Row 0 is built on the test thread. The rest reuse that row.
        final View row = adapter.getChildView(0, 0, false, null, null);

        // If binding a row waited for room in the full queue, get would throw a TimeoutException
        // after 20 seconds and fail the test.
        Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 1; i < many.length; i++) {
                adapter.getChildView(0, i, false, row, null);
            }
        }).get(20, TimeUnit.SECONDS);

        // The one that did not fit is queued again when its row is next shown.
        assertFalse(many[1000].isSubscribed());
    }
}
