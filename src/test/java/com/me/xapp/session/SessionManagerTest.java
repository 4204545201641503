/*
 * Checks that getting the session through SessionManager.getInstance sets the product family
 * flags, stores the product type in AppConfig and gives NotificationHelper a context.
 */
package com.me.xapp.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.me.sipstack.AppConfig;
import com.me.sipstack.CoreApi;
import com.me.xapp.notification.NotificationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void buildingTheSessionStoresFamilyAndVariantUnderTheirKeysAndReadiesNotifications() {
        CoreApi core = SessionManager.getInstance(RuntimeEnvironment.getApplication()).getCoreApi();

        // xface2 is a product of the Xface family
        assertTrue(core.isXfaceFamily());
        assertFalse(core.isSocialAuthFamily());
        // -1 is the fallback when the key is missing, so an unstored product type fails this
        // assertion.
        assertEquals(CoreApi.appProductTypeXface2, AppConfig.getInt(CoreApi.appProductType, -1));
        // A non-null context shows that building the session readied notifications.
        assertNotNull(NotificationHelper.getContext());
    }
}
