package com.galredex.pbook.activity.myactivity;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.shows;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.activity.homeactivity.paperlist.NewspaperListActivity;
import com.galredex.pbook.bean.home.radio.Ans4FMBean;
import com.galredex.pbook.bean.home.radio.Ans4PaperFmListBean;
import com.galredex.pbook.bean.home.radio.Ans4StarpaperBean;
import com.galredex.pbook.bean.intent.NewspaperListActivityIntentBean;
import com.galredex.pbook.bean.response.PaperclassinfoResponse;
import com.galredex.pbook.fragment.fragmentradio.FragmentRadio;
import com.galredex.pbook.fragment.fragmentradio.radiolist.FmRadioListActivity;
import com.galredex.pbook.fragment.fragmentradio.radiolist.FragmentRadioListPage;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.analytics.FMusicListDao;

/** The radio page shows the server's programmes and featured papers, plays a programme and opens the papers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FoundActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    /**
     * The radio page asks for its banners, its two programme blocks and its featured papers; the
     * reply helper reads the code under a hidden (blank) key, so each answer takes the error branch
     * (its message as a toast). Handed the server's answers where the helper's callback would, the
     * blocks show the programmes of columns 3 and 4 (a tap plays one) and the featured grid the
     * featured paper (a tap opens it). The featured title opens the featured column's paper list,
     * the FM title the programme list, where a programme never downloaded is downloaded from its button.
     */
    @Test
    public void showsProgrammesAndFeaturedPapers() throws Exception {
        HomeTestSupport.logIn("10001");
        // As FragmentMy opens it: no extras.
        FoundActivity a = Robolectric.buildActivity(FoundActivity.class).setup().get();
        assertTrue(waitFor(() -> ShadowToast.shownToastCount() >= 3));
        for (String endpoint : new String[]{"banner/bannerlist.json", "readingpaper/fm.json", "readingpaper/starpaper.json"})
            assertFalse(endpoint, server.store().served(endpoint).isEmpty());
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        FragmentRadio radio = (FragmentRadio) a.getSupportFragmentManager().findFragmentById(R.id.rl);
        Ans4FMBean fm = StepTestSupport.reply(Ans4FMBean.class, "readingpaper/fm.json", "customer_id", "10001");
        radio.radioController.onAfterNet("/readingpaper/fm.json", fm, null, null);
        radio.radioController.onAfterNet("/readingpaper/starpaper.json",
                StepTestSupport.reply(Ans4StarpaperBean.class, "readingpaper/starpaper.json", "customer_id", "10001"), null, null);
        View line = a.findViewById(R.id.fm3).findViewById(R.id.line1);
        assertTrue(line.isShown() && shows(line, "Bedtime story: the moon"));
        assertFalse(a.findViewById(R.id.fm3).findViewById(R.id.line2).isShown());
        assertTrue(shows(a.findViewById(R.id.fm4).findViewById(R.id.line1), "Parents: reading aloud"));
        shadowOf(a.getApplication()).clearStartedServices();
        line.performClick();
        Program played = (Program) shadowOf(a.getApplication()).getNextStartedService().getSerializableExtra(RadioPlayback2Service.EXTRA_PROGRAM_LIST);
        assertEquals(fm.getRlt_data().getFm3().get(0).getPaper_model_resources(), played.url);
        assertTrue(waitFor(() -> shows(radio.gridView, "Weekly pick: spring books")));
        radio.gridView.performItemClick(radio.gridView.getChildAt(0), 0, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(PaperDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("pa3", open.getStringExtra("paperid"));
        a.findViewById(R.id.title_featured).performClick();
        open = shadowOf(a).getNextStartedActivity();
        assertEquals(NewspaperListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("5", ((NewspaperListActivityIntentBean) open.getSerializableExtra("GEC_INTENT_KEY")).paper_belong);
        // The FM title (电台列表) opens the programme list, which asks for the radio columns (3 and 4).
        assertEquals("电台列表", ((TextView) ((ViewGroup) a.findViewById(R.id.title_fm)).getChildAt(0)).getText().toString());
        HomeTestSupport.tap(a.findViewById(R.id.title_fm));
        open = shadowOf(a).getNextStartedActivity();
        assertEquals(FmRadioListActivity.class.getName(), open.getComponent().getClassName());
        FmRadioListActivity list = Robolectric.buildActivity(FmRadioListActivity.class, open).setup().get();
        assertTrue(waitFor(() -> !server.store().served("readingpaper/paperclassinfo.json").isEmpty()));
        assertEquals("3,4", server.store().served("readingpaper/paperclassinfo.json").get(0).str("paper_belong"));
        // Handed the columns, it opens on 全部, whose page asks for its programmes; handed those, a programme never
        // downloaded (pa1) shows its download button, which downloads it: the file and its record are kept, the row shows it downloaded.
        list.presenter.onAfterNet("/readingpaper/paperclassinfo.json",
                StepTestSupport.reply(PaperclassinfoResponse.class, "readingpaper/paperclassinfo.json", "paper_belong", "3,4"), null, null);
        assertTrue(waitFor(() -> !server.store().served("readingpaper/fmlist.json").isEmpty()));
        FragmentRadioListPage page = (FragmentRadioListPage) list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentRadioListPage && ((FragmentRadioListPage) f).classInfo.getPaper_type().isEmpty()).findFirst().get();
        page.presenter.onAfterNet("/readingpaper/fmlist.json",
                StepTestSupport.reply(Ans4PaperFmListBean.class, "readingpaper/fmlist.json", "paper_type", "", "page_id", "1"), null, null);
        assertTrue(waitFor(() -> shows(page.recyclerView, "Bedtime story: the moon")));
        View row = page.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        String url = page.presenter.paperFmList.get(0).getPaper_model_resources();
        assertEquals(null, new FMusicListDao().findByUrl(url));
        HomeTestSupport.tap(row.findViewById(R.id.img5));
        // (the test's phone is on mobile data, not Wi-Fi: it asks first, and 下载 confirms)
        TextView download = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button);
        assertEquals("下载", download.getText().toString());
        HomeTestSupport.tap(download);
        assertTrue(waitFor(() -> new FMusicListDao().findByUrl(url) != null && new FMusicListDao().findByUrl(url).downloadstate == 1));
        assertTrue(new File(new FMusicListDao().findByUrl(url).resname).length() > 0);
        assertTrue(waitFor(() -> row.findViewById(R.id.img2).isShown() && !row.findViewById(R.id.img5).isShown()));
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
