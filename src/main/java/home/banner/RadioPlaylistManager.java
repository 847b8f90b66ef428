/*
 * Keeps each network reply in a map by tag before handing it to the PaperDataLoader base, and
 * answers readCache from that map, so cached data lasts only as long as this object. The FM reply
 * feeds findLineView, which maps a playing Program back to its line on screen, and getNextFmItem,
 * which picks what plays next. Both match items to the program by resource URL. Programs built by
 * toProgram carry the name of the play mode as their info id.
 */
package home.banner;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursestep2.PaperDataLoader;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.data.BannerlistRltData;
import com.galredex.pbook.bean.home.radio.Ans4FMBean;
import com.galredex.pbook.bean.home.radio.Ans4StarpaperBean;
import com.galredex.pbook.bean.home.radio.FMItemBean;
import com.galredex.pbook.bean.home.radio.StarpaperItemBean;
import com.galredex.pbook.bean.radio.Programintent;
import com.galredex.pbook.bean.response.BannerlistResponse;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.audiov2.PlayMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data and play state of the radio tab: loads the banners, the two FM lists (fm3, fm4) and the
 * featured papers, and keeps each reply under its tag ("Daa_FR_BannerList" holds the banner list
 * itself). An FM item plays as a Program of intent type 16 whose id is the play mode; the next
 * item is the following one of the same list (none after the last), or the same one in single
 * cycle.
 */
public class RadioPlaylistManager extends PaperDataLoader {

    public List<StarpaperItemBean> starpaperItems = new ArrayList<StarpaperItemBean>();
    public RelativeLayout currentLine;
    public PlayMode playMode = PlayMode.STATE_ORDER_Cycle;
    /**
     * Keyed by the EDAA tag names and the banner key; the values are whole replies, except the
     * banner entry, which is the banner list or null.
     */
    private final Map<String, Object> replies = new HashMap<String, Object>();

    public RadioPlaylistManager(Activity activity, PaperDataListener listener) {
        super(activity, listener);
    }

    @Override
    public void onAfterNet(String api, Response result, NetErrorBean errorBean, Object requestBean) {
        if (result instanceof BannerlistResponse) {
            BannerlistRltData data = ((BannerlistResponse) result).getRlt_data();
            // A banner reply without rlt_data still stores null, replacing any earlier banner
            // list.
            replies.put(frBannerListKey, data == null ? null : data.getBanners());
        } else if (result instanceof Ans4FMBean) {
            replies.put(EDAA.Daa_Fm_Paper.name(), result);
        } else if (result instanceof Ans4StarpaperBean) {
            replies.put(EDAA.Daa_Starpaper_Paper.name(), result);
        }
        // The reply is stored first and the base runs after, so anything the base does with this
        // reply already finds it through readCache.
        super.onAfterNet(api, result, errorBean, requestBean);
    }

    @Override
    public Object readCache(String tag) {
        return replies.get(tag);
    }

    public void loadStarpaperItems() {
        // The list is cleared first, so a reload without star paper data leaves it empty rather
        // than holding the old items.
        starpaperItems.clear();
        Ans4StarpaperBean bean = (Ans4StarpaperBean) readCache(EDAA.Daa_Starpaper_Paper.name());
        if (bean != null && bean.getRlt_data() != null) {
            starpaperItems.addAll(bean.getRlt_data());
        }
    }

    public Program toProgram(FMItemBean data) {
        Program program = new Program(data.getPaper_model_resources(), Programintent.FM_RADIO);
        program.online = true;
        program.title = data.getPaper_title();
        program.paperId = data.getPaper_id();
        // playMode is read when the program is built, so a later change of mode does not change
        // programs already made.
        program.info.id = playMode.name();
        return program;
    }

    /** The line (line1 to line3) of fm3Layout or fm4Layout that shows the program; null if none. */
    public RelativeLayout findLineView(Program program, RelativeLayout fm3Layout, RelativeLayout fm4Layout) {
        Ans4FMBean bean = (Ans4FMBean) readCache(EDAA.Daa_Fm_Paper.name());
        if (bean == null || bean.getRlt_data() == null) {
            return null;
        }
        // Each layout has only three lines, so an item at index 3 or later in a list has no line
        // and ends in null.
        int[] lines = {R.id.line1, R.id.line2, R.id.line3};
        // fm3 is searched before fm4, so a URL present in both lists resolves to the fm3 line.
        int index = indexOf(bean.getRlt_data().getFm3(), program);
        if (index >= 0 && index < lines.length) {
            return (RelativeLayout) fm3Layout.findViewById(lines[index]);
        }
        index = indexOf(bean.getRlt_data().getFm4(), program);
        if (index >= 0 && index < lines.length) {
            return (RelativeLayout) fm4Layout.findViewById(lines[index]);
        }
        return null;
    }

    public FMItemBean getNextFmItem(Program program) {
        Ans4FMBean bean = (Ans4FMBean) readCache(EDAA.Daa_Fm_Paper.name());
        if (bean == null || bean.getRlt_data() == null) {
            return null;
        }
        List<FMItemBean> list = bean.getRlt_data().getFm3();
        int index = indexOf(list, program);
        if (index == -1) {
            list = bean.getRlt_data().getFm4();
            index = indexOf(list, program);
        }
        if (index == -1) {
            return null;
        }
        // Single cycle repeats the current item; any other mode gives the next item of the same
        // list without wrapping, e.g. index 2 of a three-item list gives null, and never moves
        // into the other list.
        if (playMode == PlayMode.STATE_Single_Cycle) {
            return list.get(index);
        }
        return index + 1 < list.size() ? list.get(index + 1) : null;
    }

    private int indexOf(List<FMItemBean> list, Program program) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // A program with a null url matches nothing, so the search returns -1.
                if (program.url != null && program.url.equals(list.get(i).getPaper_model_resources())) {
                    return i;
                }
            }
        }
        return -1;
    }
}
