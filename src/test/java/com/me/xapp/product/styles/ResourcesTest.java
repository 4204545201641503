/*
 * Checks the app's resources under Robolectric. Every layout in R.layout must inflate inside a
 * set-up activity. The styleable arrays in R must match the ones kept in Ids.Styleables. The
 * avatar and provider drawables must decode to bitmaps.
 */
package com.me.xapp.product.styles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import com.me.xapp.product.xface2.R;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyLayoutInflatesUnderTheAppTheme() throws Exception {
        // setup() takes the activity through create, start and resume, so the inflater gets a
        // themed context to resolve attributes against.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<String>();
        // Reads each public static field of R.layout by reflection, so a layout added later is
        // checked without editing this test.
        for (Field layout : R.layout.class.getFields()) {
            try {
                // A throwaway FrameLayout serves as parent with attachToRoot false, so the root's
                // layout parameters are resolved without the view being attached anywhere.
                inflater.inflate(layout.getInt(null), new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                // Failures are collected instead of thrown, so a single run names every layout
                // that fails, each with its exception.
                failed.add(layout.getName() + ": " + e);
            }
        }
        // Comparing with an empty list puts every collected failure into the assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }

    @Test
    public void styleableIdsKeepTheirValues() {
        // Each pair must hold the same ids in the same order, since styleable index constants pick
        // attributes by their position in these arrays.
        assertArrayEquals(R.styleable.AdsAttrs, Ids.Styleables.attrs0to2);
        assertArrayEquals(R.styleable.MapAttrs, Ids.Styleables.attrs3to16);
        assertArrayEquals(R.styleable.WalletFragmentOptions, Ids.Styleables.attrs17to20);
        assertArrayEquals(R.styleable.WalletFragmentStyle, Ids.Styleables.attrs21to31);
        assertArrayEquals(R.styleable.Attrs32to35, Ids.Styleables.attrs32to35);
        assertArrayEquals(R.styleable.Attrs36to39, Ids.Styleables.attrs36to39);
        assertArrayEquals(R.styleable.Attrs40, Ids.Styleables.attrs40);
        assertArrayEquals(R.styleable.RoundedImageView, Ids.Styleables.attrs41to45);
        assertArrayEquals(R.styleable.com_facebook_picker_fragment, Ids.Styleables.attrs46to52);
        assertArrayEquals(R.styleable.com_facebook_friend_picker_fragment, Ids.Styleables.attrs53);
        assertArrayEquals(R.styleable.com_facebook_place_picker_fragment, Ids.Styleables.attrs54to57);
        assertArrayEquals(R.styleable.com_facebook_login_view, Ids.Styleables.attrs58to61);
        assertArrayEquals(R.styleable.com_facebook_profile_picture_view, Ids.Styleables.attrs62to63);
    }

    /** The default avatar and the provider icons are decoded as bitmaps, which an XML drawable cannot give. */
    @Test
    public void decodedDrawablesAreBitmaps() {
        // The activity is only built, not set up: decoding needs its resources, not a created
        // activity.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        int[] decoded = {R.drawable.photo_default, R.drawable.facebook, R.drawable.twitter,
                R.drawable.instagram, R.drawable.linchat};
        for (int id : decoded) {
            // The entry name is the assertion message, so it names the drawable for which
            // decodeResource returned null.
            assertNotNull(activity.getResources().getResourceEntryName(id),
                    BitmapFactory.decodeResource(activity.getResources(), id));
        }
    }
}
