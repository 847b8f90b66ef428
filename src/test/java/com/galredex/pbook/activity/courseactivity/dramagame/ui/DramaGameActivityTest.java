package com.galredex.pbook.activity.courseactivity.dramagame.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;

import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.courseactivity.dramagame.bean.DramaInfo;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A drama step shows its play from the server for the user and opens the role choice. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DramaGameActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /** The list's row at this position, the list laid out at a phone's size (rows are bound in a layout pass). */
    private static View laidOutRow(RecyclerView list, int position) throws InterruptedException {
        assertTrue(waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2200);
            return list.findViewHolderForAdapterPosition(position) != null;
        }));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsPlayAndOpensRoles() throws Exception {
        HomeTestSupport.logIn("10001");
        DramaGameActivity a = StepTestSupport.open(DramaGameActivity.class, StepTestSupport.step("10001", "p601", "s6013"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6013")));
        // The greeting waits, with its content, for the play.
        assertFalse(a.findViewById(R.id.tv_desc).isShown());
        // The models as the server answered them (the app's network layer ends in its error branch).
        a.showStepModels(StepTestSupport.models("s6013").getRlt_data());
        assertTrue(shows(a.getWindow().getDecorView(), "The farm play"));
        assertTrue(shows(a.getWindow().getDecorView(), "Lily"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.content_layout).getVisibility());
        a.findViewById(R.id.tv_free).performClick();
        Intent roles = shadowOf(a).getNextStartedActivity();
        assertEquals(RoleSelectionActivity.class.getName(), roles.getComponent().getClassName());
        // The play's two roles (cow and pig), each an avatar with its role card.
        RoleSelectionActivity r = Robolectric.buildActivity(RoleSelectionActivity.class, roles).setup().get();
        assertEquals(2, r.binding.pager.getAdapter().getCount());
        // A tap on the pig's avatar turns to its card; the play then starts with the pig as the user's role.
        HomeTestSupport.tap(laidOutRow(r.binding.recyclerView, 1).findViewById(R.id.cl));
        assertEquals(1, r.binding.pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // (SingleClickListener drops a tap within a second of boot)
        HomeTestSupport.tap(r.binding.enterLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // (the 3-2-1 countdown)
        Intent play = shadowOf(r).getNextStartedActivity();
        assertEquals("Pig", ((DramaInfo) play.getSerializableExtra("data")).getRoleName());
        // The play's first line (the cow's) comes after a second; a tap on it plays its sound.
        DramaGameDetailActivity detail = Robolectric.buildActivity(DramaGameDetailActivity.class, play).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        View line = laidOutRow(detail.findViewById(R.id.rv), 1);
        assertTrue(shows(line, "Moo, I am the cow."));
        assertFalse(detail.getAudioPath() != null && detail.getAudioPath().endsWith("/tone.wav"));
        HomeTestSupport.tap(line.findViewById(R.id.ll_base));
        assertTrue(detail.getAudioPath().endsWith("/pic/files/tone.wav"));
        // Acting (speech, a stand-in that is not there) ends the play: not done yet.
        assertFalse(server.store().stepDone("10001", "s6013"));
        assertTrue(server.store().unknownEndpoints().isEmpty());
        // The result page at the play's end (DramaGameDetailActivity passes the count): its finish and its retry, which opens the play again.
        ResultActivity end = Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("count", "2")).setup().get();
        assertEquals("完成", ((TextView) end.findViewById(R.id.tv_complete)).getText().toString());
        TextView retry = end.findViewById(R.id.tv_restart);
        assertEquals("再来一次", retry.getText().toString());
        HomeTestSupport.tap(retry);
        assertTrue(HomeTestSupport.started(end, DramaGameActivity.class));
    }

    /** The result page's retry opens the play page with no step (ResultActivity.onRetryClick): it opens, loading nothing. */
    @Test
    public void opensWithoutStep() {
        DramaGameActivity a = Robolectric.buildActivity(DramaGameActivity.class, new Intent()).setup().get();
        assertFalse(a.isFinishing());
    }
}
