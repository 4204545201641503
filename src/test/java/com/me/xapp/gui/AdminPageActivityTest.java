/*
 * Checks that the admin screen's codec buttons round-trip through CodecSelectionActivity. A click
 * starts the list screen for a result, the test builds that screen from the same intent, and after
 * a pick or a back press it hands the result back to the admin screen with receiveResult. A pick
 * must update the button text, SessionManager's preferences and AppConfig. A back press must leave
 * the stored value in place.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import com.me.sipstack.AppConfig;
import com.me.sipstack.CoreApi;
import com.me.xapp.product.xface2.R;
import com.me.xapp.session.SessionManager;
import com.me.xapp.settings.SettingKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdminPageActivityTest {

    @Test
    public void codecPickedFromTheListIsStoredAndShown() {
        Activity admin = Robolectric.buildActivity(AdminPageActivity.class).setup().get();
        Button button = (Button) admin.findViewById(R.id.btn_default_codec);

        button.performClick();
        // The click only records the intent, so the list screen is built by hand from it.
        Intent request = shadowOf(admin).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(CodecSelectionActivity.class, request).setup().get();
        ListView codecs = (ListView) list.findViewById(R.id.lv_codec_selection);
        // Item 2 of the list is the Speex 8000 codec that the asserts expect.
        shadowOf(codecs).performItemClick(2);
        // receiveResult passes the list's result code and intent to the admin screen as
        // onActivityResult would.
        shadowOf(admin).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        assertEquals(CoreApi.codecValueSpeex8000, button.getText().toString());
        assertEquals(CoreApi.codecValueSpeex8000, SessionManager.getInstance(admin).getPreferences()
                .getString(SettingKeys.defaultAudioCodec, null));
        // The pick also reaches the native settings through AppConfig, beside the preference
        // above.
        assertEquals(CoreApi.codecValueSpeex8000, AppConfig.getValue(CoreApi.defaultCodec, null));
    }

    @Test
    public void leavingTheCodecListWithoutAPickChangesNothing() {
        // commit writes the preference before the screen is built, so the screen starts with
        // Gms8000 as the lowest codec.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).getPreferences().edit()
                .putString(SettingKeys.lowestBitrateAudioCodec, CoreApi.codecValueGms8000).commit();
        Activity admin = Robolectric.buildActivity(AdminPageActivity.class).setup().get();
        Button button = (Button) admin.findViewById(R.id.btn_lowest_codec);

        button.performClick();
        Intent request = shadowOf(admin).getNextStartedActivity();
        Activity list = Robolectric.buildActivity(CodecSelectionActivity.class, request).setup().get();
        ListView codecs = (ListView) list.findViewById(R.id.lv_codec_selection);
        // The list opens with position 5, the stored Gms8000, already checked.
        assertEquals(5, codecs.getCheckedItemPosition());
        // Back without a click ends the list with RESULT_CANCELED, as asserted below.
        list.onBackPressed();
        shadowOf(admin).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
        assertEquals(CoreApi.codecValueGms8000, button.getText().toString());
        assertEquals(CoreApi.codecValueGms8000, SessionManager.getInstance(admin).getPreferences()
                .getString(SettingKeys.lowestBitrateAudioCodec, null));
    }
}
