/*
 * Checks that popping the screen stack down to one entry leaves only the first screen added and
 * finishes the ones above it.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.Stack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** popActivities finishes the top screens until maxLeft are left. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    @Test
    public void popActivitiesLeavesMaxLeft() {
        // The stack is a static field, so a fresh Stack is set first; screens left by earlier
        // tests would otherwise change the expected size.
        ActivityStack.activityStack = new Stack<>();
        Activity[] screens = new Activity[4];
        for (int i = 0; i < screens.length; i++) {
            screens[i] = Robolectric.buildActivity(Activity.class).create().get();
            ActivityStack.getInstance().addActivity(screens[i]);
        }
        // Four screens are added and maxLeft is 1, so the three newest (indices 1 to 3) should be
        // finished; the test checks the size, the first screen, and the screens at 1 and 3.
        ActivityStack.getInstance().popActivities(1);
        assertEquals(1, ActivityStack.activityStack.size());
        assertFalse(screens[0].isFinishing());
        assertTrue(screens[1].isFinishing() && screens[3].isFinishing());
    }
}
