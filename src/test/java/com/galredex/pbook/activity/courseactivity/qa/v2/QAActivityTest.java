package com.galredex.pbook.activity.courseactivity.qa.v2;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.activity.courseactivity.qa.qaresult.QAResultActivity;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.bean.course.Ans4Stepmodel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A Q&A step builds its question pages from the server and the user's hand-ins, its bar shows each page's state; continuing at the end, the step is done and handed in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QAActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void buildsPagesAndCompletes() throws Exception {
        HomeTestSupport.logIn("10001");
        QAActivity a = StepTestSupport.open(QAActivity.class, StepTestSupport.step("10001", "p601", "s6012"));
        assertTrue(waitFor(() -> asked("course/stepmodel.json", "step_id", "s6012")));
        // The replies as the server answered them (the app's network layer ends in its error branch).
        a.qaManager.onSuccessAfterNet("/course/stepmodel.json", StepTestSupport.models("s6012"), null);
        assertTrue(waitFor(() -> asked("course/gethomework.json", "step_id", "s6012")));
        a.qaManager.onSuccessAfterNet("/course/gethomework.json", StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10001", "step_id", "s6012"), null);
        assertEquals(1, a.qaManager.pageDataList.size());
        // The bottom bar shows its items, each sized by its state (selected items are taller).
        assertTrue(waitFor(() -> a.recyclerView.getChildCount() > 0));
        int height = a.recyclerView.getChildAt(0).findViewById(R.id.bg_lay).getLayoutParams().height;
        assertTrue(height == a.getResources().getDimensionPixelSize(R.dimen.dp_68) || height == a.getResources().getDimensionPixelSize(R.dimen.dp_58));
        // Nothing answered yet: the hand-in bar shows its picture for "not complete".
        assertTrue(barShows(a, 1, "qabar_uncomplete"));
        // The last bar item continues: the step is recorded done.
        a.qaManager.stepDoer.init();
        assertTrue(waitFor(() -> StepTestSupport.done("10001", "p601", "s6012")));
        // The page's second answer, below its question, is picked by a touch (at 360x740 too).
        ListView answers = a.findViewById(R.id.list);
        assertTrue(waitFor(() -> answers.getChildCount() == 2));
        HomeTestSupport.tap(answers.getChildAt(1));
        answers.performItemClick(answers.getChildAt(1), 1, 1); // (the list takes its rows' touches)
        assertEquals(1, a.qaManager.pageDataList.get(0).selectedIndex);
        // "Oink" chosen: the answer is uploaded; the hand-in as the server answers it next marks it chosen.
        Stepmodelinfo oink = a.qaManager.pageDataList.get(0).modelList.get(1);
        assertEquals("m621", oink.getModel_id());
        a.qaManager.uploadHomework(oink, "m620");
        assertTrue(StepTestSupport.serverHas(() -> server.store().find("homework_items", "model_id", "m620") != null));
        assertEquals("50:1", server.store().find("homework_items", "model_id", "m620").get("step_properties_scores").getAsString());
        assertTrue(StepTestSupport.uploadReplyThrows());
        a.qaManager.onSuccessAfterNet("/course/gethomework.json", StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10001", "step_id", "s6012"), null);
        assertEquals("m621", a.qaManager.pageDataList.get(0).homeworkInfo.getHomework_desc());
        assertEquals(1, oink.getCustomModelInfoBean().qaselectindex);
        // The answered page's bar and the hand-in bar show their pictures.
        assertTrue(barShows(a, 0, "qabar_yellow_1") && barShows(a, 1, "qabar_complete"));
        // The hand-in bar hands in: the hand-in is recorded with its score (one right page), and the
        // result screen's bar shows the page right.
        // The bar shows all its items at once, back at the first page: the user taps the hand-in item.
        a.recyclerView.scrollToPosition(0);
        assertTrue(waitFor(() -> a.recyclerView.findViewHolderForAdapterPosition(0) != null
                && a.recyclerView.findViewHolderForAdapterPosition(1) != null));
        HomeTestSupport.tap(a.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(a.qaManager.continueAfterUpload);
        a.qaManager.onSuccessAfterNet("/course/gethomework.json", StepTestSupport.reply(Ans4Gethomework.class, "course/gethomework.json", "customer_id", "10001", "step_id", "s6012"), null);
        assertTrue(StepTestSupport.serverHas(() -> "50:1".equals(StepTestSupport.handedIn("10001", "s6012"))));
        a.qaManager.onSuccessAfterNet("/course/submithomework.json", null, null);
        QAResultActivity result = Robolectric.buildActivity(QAResultActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("qabar_green_1", result.getResources().getResourceEntryName(result.barBeans.get(0).resId));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }

    /** A group of one model (a question with no answers) before the step's question: both make a page. */
    @Test
    public void loneModelGroupKeepsPages() throws Exception {
        HomeTestSupport.logIn("10001");
        QAActivity a = StepTestSupport.open(QAActivity.class, StepTestSupport.step("10001", "p601", "s6012"));
        Stepmodelinfo lone = new Stepmodelinfo();
        lone.setModel_id("m600");
        lone.setModel_group("lone");
        java.util.List<Stepmodelinfo> models = new java.util.ArrayList<>(StepTestSupport.models("s6012").getRlt_data());
        models.add(0, lone);
        a.qaManager.groupByModel(models);
        assertEquals(2, a.qaManager.pageDataList.size());
    }

    /** Whether the bar item at position, scrolled to, shows the named picture. */
    private static boolean barShows(QAActivity a, int position, String picture) throws InterruptedException {
        a.recyclerView.scrollToPosition(position);
        return picture.equals(a.getResources().getResourceEntryName(a.barBeans.get(position).resId)) && waitFor(() -> {
            RecyclerView.ViewHolder item = a.recyclerView.findViewHolderForAdapterPosition(position);
            return item != null && ((ImageView) item.itemView.findViewById(R.id.id_index_gallery_item_image)).getDrawable() != null;
        });
    }
}
