package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

/** The like animation closes itself after 1.8 s. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GifDialogTest {

    /** The user leaves the app (its state saved) while the animation plays: it still closes, and is gone on return. */
    @Test
    public void closesWhileTheAppIsLeft() {
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        new GifDialog().show(c.get().getSupportFragmentManager(), GifDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        c.pause().saveInstanceState(new Bundle()).stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        c.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag(GifDialog.TAG));
    }
}
