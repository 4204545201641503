package com.me.xapp.product.styles;

import static org.junit.Assert.assertEquals;

import com.me.xapp.product.xface2.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdsTest {
    @Test
    public void appShortNameNamesTheProduct() {
        assertEquals("xface2", org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.app_short_name));
    }
}
