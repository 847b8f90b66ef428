package loader;

import android.text.TextUtils;

import com.galredex.pbook.activity.courseactivity.pointread.EnglishPointReadActivity;
import com.galredex.pbook.bean.activity.englishpointread.PointItemBean;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.test.record.SelfLocatioBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the pages of the point-read step from its step models: one page a model group (in the
 * order the groups first appear), each model a point of it (its picture, audio, text, place);
 * every page once for reading and once for playing it through.
 */
public class DataLoader {

    private final EnglishPointReadActivity activity;

    public DataLoader(EnglishPointReadActivity activity) {
        this.activity = activity;
    }

    public void loadItems() {
        buildPages(activity.answerModel.getRlt_data(), activity.readItems, activity.playItems, true);
    }

    /**
     * placeInXY: the point's place in the picture goes to x/y as well (the point-read pages);
     * otherwise x/y stay -1 and the pages place the point from rawX/rawY.
     */
    public static void buildPages(List<Stepmodelinfo> models, List<PointItemBean> readItems,
                                  List<PointItemBean> playItems, boolean placeInXY) {
        Map<String, List<Stepmodelinfo>> groups = new LinkedHashMap<>();
        for (Stepmodelinfo model : models) {
            List<Stepmodelinfo> group = groups.get(model.getModel_group());
            if (group == null) {
                group = new ArrayList<>();
                groups.put(model.getModel_group(), group);
            }
            group.add(model);
        }
        int pagePos = 0;
        for (List<Stepmodelinfo> group : groups.values()) {
            readItems.add(page(group, pagePos, false, placeInXY));
            playItems.add(page(group, pagePos, true, placeInXY));
            pagePos++;
        }
        if (!readItems.isEmpty()) {
            readItems.get(0).setHomePage(true);
        }
    }

    private static PointItemBean page(List<Stepmodelinfo> group, int pagePos, boolean playMode, boolean placeInXY) {
        PointItemBean page = new PointItemBean();
        List<SelfLocatioBean> points = new ArrayList<>();
        for (Stepmodelinfo model : group) {
            SelfLocatioBean point = new SelfLocatioBean();
            point.name = model.getModel_name();
            point.id = point.itemId = point.key = point.uniqueCode = model.getModel_id();
            point.imageUrl = point.imgPath = model.getModel_pic();
            point.audioUrl = point.url = model.getModel_audio();
            point.text = model.getModel_text();
            point.type = model.getModel_type();
            point.model = model.getModel_action() == null ? "" : model.getModel_action();
            point.color = model.getModel_color();
            point.playable = point.playFlag = TextUtils.isEmpty(point.audioUrl) ? "0" : "1";
            point.animate = point.animateFlag = "0";
            if (!TextUtils.isEmpty(model.getModel_coordinate())) {
                // model_coordinate: "x,y" in the page picture.
                String[] xy = model.getModel_coordinate().split(",");
                point.rawX = point.sourceX = point.offsetX = Integer.parseInt(xy[0].trim());
                point.rawY = point.sourceY = point.offsetY = Integer.parseInt(xy[1].trim());
                if (placeInXY) {
                    point.x = point.rawX;
                    point.y = point.rawY;
                }
            }
            points.add(point);
        }
        page.setItemList(points);
        page.setPagePos(pagePos);
        page.setPlayMode(playMode);
        return page;
    }
}
