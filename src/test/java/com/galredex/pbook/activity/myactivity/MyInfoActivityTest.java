package com.galredex.pbook.activity.myactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** Job 9: my profile shows the user's details; a new nickname is saved on the server; the address's areas come from the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyInfoActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void nicknameChanges() throws Exception {
        HomeTestSupport.logIn("10001");
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(info.getWindow().getDecorView(), "Lily")));
        info.findViewById(R.id.user_name_layout).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        assertEquals(ChangeInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("customer_name", next.getStringExtra("type"));

        ChangeInfoActivity change = Robolectric.buildActivity(ChangeInfoActivity.class, next).setup().get();
        ((WithClearEditTextwithnoborder) change.findViewById(R.id.name_input)).editText.setText("Lily Rose");
        change.findViewById(R.id.txt_confirm).performClick();
        assertTrue(waitFor(() -> "Lily Rose".equals(server.store().userById("10001").get("customer_name").getAsString())));

        // The address's area picker fills from the server's areas; the first district picked shows.
        info.findViewById(R.id.user_address_layout).performClick();
        AddresschangeActivity address = Robolectric.buildActivity(AddresschangeActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        address.findViewById(R.id.edit_area).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AreaDialog && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("北京北京东城", ((TextView) address.findViewById(R.id.edit_area)).getText().toString());
        assertEquals("[]", server.store().unknownEndpoints().toString());
    }
}
