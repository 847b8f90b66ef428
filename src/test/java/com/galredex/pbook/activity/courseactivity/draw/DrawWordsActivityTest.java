package com.galredex.pbook.activity.courseactivity.draw;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.courseactivity.draw.view.PaintBrushView;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.drawwords.PointInfo;
import com.galredex.pbook.bean.course.drawwords.WordsInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A trace step shows a page a word from the server; all traced and heard, the step is done. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DrawWordsActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void tracesWordsAndCompletes() throws Exception {
        HomeTestSupport.logIn("10001");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        DrawWordsActivity a = StepTestSupport.open(DrawWordsActivity.class, StepTestSupport.step("10001", "p601", "s6007"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6007")));
        // The models as the server answered them (the app's network layer ends in its error branch). Both pages ask
        // for their picture before it comes, as from a server farther off: this one waits while the test holds its store.
        Ans4Stepmodel models = StepTestSupport.models("s6007");
        synchronized (server.store()) {
            a.onAfterNet("/course/stepmodel.json", models, null, null);
        }
        // Each word and its mask make a page (two words on one picture), each with a grey apple.
        assertEquals(2, a.drawWordsList.size());
        assertEquals(2, a.binding.appleView.getChildCount());
        // The pass panel waits for the tracing.
        assertEquals(View.GONE, a.binding.layoutPass.getVisibility());
        assertFalse(a.binding.passRestart.isShown());
        List<DrawWordsFragment> pages = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            DrawWordsFragment page = (DrawWordsFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_draw + ":" + i);
            pages.add(page);
            // Every page gets its word once its picture is loaded, also where two pages load one picture at once.
            assertTrue("page " + (i + 1) + " got no words", waitFor(() -> !page.paintView.words.isEmpty()));
        }
        trace(pages.get(0), 393, 851);
        assertTrue(a.drawWordsList.get(0).isOver());
        // The page's 重新开始 takes the traced word back: the page is not done again and its word is traced anew.
        HomeTestSupport.tap(pages.get(0).restartButton);
        assertFalse(a.drawWordsList.get(0).isOver());
        assertEquals(0, pages.get(0).paintView.wordIndex);
        trace(pages.get(0), 360, 740);
        assertTrue(a.drawWordsList.get(0).isOver());
        assertFalse(a.isAllComplete());
        HomeTestSupport.tap(a.binding.ivRight);
        assertEquals(1, a.binding.vpDraw.getCurrentItem());
        trace(pages.get(1), 393, 851);
        // The last word heard, the step is done.
        assertEquals(View.VISIBLE, a.binding.layoutPass.getVisibility());
        assertTrue(a.binding.passRestart.isShown());
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6007")));
        // The panel's restart says so and starts the words over.
        assertTrue(HomeTestSupport.shows(a.binding.passRestart, "重新开始"));
        HomeTestSupport.tap(a.binding.passRestart);
        assertEquals(View.GONE, a.binding.layoutPass.getVisibility());
        // The close's word below it says where it goes, and its tap goes back.
        ViewGroup bar = (ViewGroup) a.binding.ivClose.getParent();
        assertEquals(List.of("返回"), HomeTestSupport.texts(bar.getChildAt(bar.indexOfChild(a.binding.ivClose) + 1)));
        HomeTestSupport.tap(a.binding.ivClose);
        assertTrue(a.isFinishing());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /**
     * Draws a finger through the points of each of the page's words (the lower half of its picture too: 12,12 of 16 px)
     * where the page puts them, on the screen laid out at a phone's size (dp), each touch sent to the window so that
     * what lies on top takes it; and lets its audio play.
     */
    private static void trace(DrawWordsFragment page, int w, int h) {
        PaintBrushView v = page.paintView;
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        // a moment on, a frame: the pager ends its scroll to the page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Rect seen = new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
        assertTrue("the tracing view lies off the screen", seen.intersect(0, 0, w, h));
        for (WordsInfo word : new ArrayList<>(v.words)) {
            List<PointInfo> points = new ArrayList<>(word.getPointInfoList());
            for (PointInfo p : points) {
                int x = at[0] + Math.round(p.getX() * v.scaleX), y = at[1] + Math.round(p.getY() * v.scaleY);
                assertTrue("point " + p.getX() + "," + p.getY() + " at " + x + "," + y + " lies outside the tracing view " + seen
                        + " on the screen at " + w + "x" + h + " dp", seen.contains(x, y));
                if (p == points.get(0)) root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + v.lastX, at[1] + v.lastY, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
