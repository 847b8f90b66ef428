/*
 * Opens the sign-up field editor in its customer_address mode, with an old address and zip as
 * extras. The test types new values into both fields and confirms. The results are read from
 * ChangeSignupActivity's static changedValues map, keyed by field name, with the zip under
 * "zipcode"; no server is started.
 */
package com.galredex.pbook.activity.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The sign-up field editor: a confirmed address edit is kept with its zip code. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChangeSignupActivityTest {

    @Test
    public void confirmedAddressKeepsAddressAndZip() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangeSignupActivity.class);
        i.putExtra("type", "customer_address");
        i.putExtra("txt", "1 Old Road");
        i.putExtra("zipcode", "100000");
        ChangeSignupActivity a = Robolectric.buildActivity(ChangeSignupActivity.class, i).setup().get();
        // editText is the wrapper widget and its own editText is the inner input that receives the
        // text.
        a.editText.editText.setText("2 New Road");
        a.zipEdit.editText.setText("200000");
        HomeTestSupport.tap(a.findViewById(R.id.txt_confirm));
        // Runs what the tap posted to the paused main looper, so finishing has happened before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        // changedValues is static, so it is read from the class after the activity has finished.
        assertEquals("2 New Road", ChangeSignupActivity.changedValues.get("customer_address"));
        assertEquals("200000", ChangeSignupActivity.changedValues.get("zipcode"));
    }
}
