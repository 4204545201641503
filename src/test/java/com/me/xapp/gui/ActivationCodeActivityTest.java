/*
 * Checks the rule on the activation code screen: Next starts ContactActivity only when the name
 * field is filled and the code has at least two characters. It tries a code without a name, then a
 * one-character code with a name, and then a valid code and name.
 */
package com.me.xapp.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.me.xapp.product.xface2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivationCodeActivityTest {

    @Test
    public void nextOpensTheContactsScreenOnlyForACodeOfTwoCharactersOrMoreAndAName() {
        Activity screen = Robolectric.buildActivity(ActivationCodeActivity.class).setup().get();
        EditText code = (EditText) screen.findViewById(R.id.edt_activity_code);

        // A two-character code with the name still empty must not start anything.
        code.setText("73");
        screen.findViewById(R.id.tv_activation_code_next).performClick();
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // intent its own click started.
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((EditText) screen.findViewById(R.id.edt_activity_code_name)).setText("Ann");
        // Now the name is set, but a code of one character is still refused.
        code.setText("7");
        screen.findViewById(R.id.tv_activation_code_next).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        // With the name and a two-character code, Next starts ContactActivity.
        code.setText("73");
        screen.findViewById(R.id.tv_activation_code_next).performClick();
        assertEquals(ContactActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
