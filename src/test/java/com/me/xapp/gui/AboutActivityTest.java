/*
 * Checks that the About screen shows the app's version name in its version text view.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.me.xapp.product.xface2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutShowsTheAppVersion() {
        // setup takes the activity through create, start and resume, so its views are filled in
        // before the read.
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        // versionName in the manifest
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }
}
