/*
 * Checks the provider list on the CustomUI screen: exactly one row, with its icon and a "Sign In"
 * label. It also checks that tapping the row's text writes a debug "Error" entry under the
 * "Custom-UI" tag, starts no activity and leaves the label unchanged. Each test builds its own
 * controller, and the @After step destroys it.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.me.xapp.product.xface2.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomUITest {

    private ActivityController<CustomUI> controller;

    /** The screen's listener stays on the JVM-wide CoreApi until the screen is destroyed. */
    @After
    public void closeScreen() {
        // Every test assigns controller before any step that can fail, so it is set by the time
        // this runs.
        controller.destroy();
    }

    private static View firstProvider(CustomUI screen) {
        ListView providers = (ListView) screen.findViewById(R.id.listview);
        // Under Robolectric the ListView has no children until populateItems asks the adapter for
        // them; without this call getChildAt(0) would find no row.
        shadowOf(providers).populateItems();
        return providers.getChildAt(0);
    }

    @Test
    public void theScreenListsTheProvidersTheAdapterDeclares() {
        controller = Robolectric.buildActivity(CustomUI.class).setup();
        CustomUI screen = controller.get();

        View row = firstProvider(screen);

        assertEquals(1, ((ListView) screen.findViewById(R.id.listview)).getCount());
        BitmapDrawable icon = (BitmapDrawable) ((ImageView) row.findViewById(R.id.provider)).getDrawable();
        // The icon is identified by the resource id Robolectric recorded when it created the
        // bitmap.
        assertEquals(R.drawable.facebook, shadowOf(icon.getBitmap()).getCreatedFromResId());
        assertEquals("Sign In", ((TextView) row.findViewById(R.id.signstatus)).getText().toString());
    }

    @Test
    public void tappingAProviderBringsTheStandInErrorToTheDialogListenerAndStartsNoLogin() {
        controller = Robolectric.buildActivity(CustomUI.class).setup();
        CustomUI screen = controller.get();
        View row = firstProvider(screen);

        row.findViewById(R.id.providerText).performClick();

        boolean errorLogged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Custom-UI")) {
            // Any matching debug entry sets the flag, and the OR keeps it true through the
            // remaining entries.
            errorLogged |= item.type == Log.DEBUG && item.msg.equals("Error");
        }
        assertTrue(errorLogged);
        // No activity was started by the tap, so no sign-in screen opened.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Sign In", ((TextView) row.findViewById(R.id.signstatus)).getText().toString());
    }
}
