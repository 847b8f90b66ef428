package flashcardhelper;

import com.galredex.pbook.activity.courseactivity.flashcard.FlashcardActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.flashcard.FlashCardPageBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.util.List;

import app.util2.CommonUtils;

/**
 * Loads the cards of a flashcard step: the step's models are requested and grouped five to a
 * page (the five image slots of a card page), then handed to the screen's pager.
 */
public class FlashcardHelper implements INetinfo2Listener {

    public static final int CARDS_PER_PAGE = 5;

    public final FlashcardActivity activity;

    public FlashcardHelper(FlashcardActivity activity) {
        this.activity = activity;
    }

    /** Requests the step models of the screen's step; the pages are built in onAfterNet. */
    public void loadCards() {
        if (activity.stepInfo == null) {
            return;
        }
        Ask4Stepmodel request = new Ask4Stepmodel();
        // The request fills in the customer, version and device type itself.
        request.setStep_id(activity.stepInfo.getStep_id());
        CommonUtils.stringHelper.postJson(request, this);
    }

    @Override
    public void onAfterNet(String api, Response data, NetErrorBean error, Object tag) {
        if (activity.isFinishing()) {
            return;
        }
        if (error != null) {
            CommonUtils.showToast(error.msg);
            return;
        }
        if (!(data instanceof Ans4Stepmodel)) {
            return;
        }
        List<Stepmodelinfo> models = ((Ans4Stepmodel) data).getRlt_data();
        activity.pages.clear();
        if (models != null) {
            FlashCardPageBean page = null;
            for (Stepmodelinfo model : models) {
                if (page == null || page.list.size() >= CARDS_PER_PAGE) {
                    page = new FlashCardPageBean();
                    page.pagePos = activity.pages.size();
                    activity.pages.add(page);
                }
                page.list.add(model);
            }
        }
        activity.pagerAdapter.notifyDataSetChanged();
        activity.updateNavButtons();
    }
}
