package com.galredex.pbook;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkeletonTest {
    @Test
    public void runs() {
        TextView v = new TextView(RuntimeEnvironment.getApplication());
        new app.util2.TextCountUpdateListener(v, "%.0f");
        assertEquals("pbook", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
