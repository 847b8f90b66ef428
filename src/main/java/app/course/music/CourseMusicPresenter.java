/*
 * Asks the server for the user's course music list and hands the reply to the attached view: the
 * list when the reply is an Ans4CourseMusicList, a message otherwise.
 */
package app.course.music;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4CourseMusicList;
import com.galredex.pbook.bean.course.Ask4CourseMusicList;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.core.BasePresenter;
import app.course.music2.MusicListView;
import app.util2.CommonUtils;

/**
 * Loads the user's course music list (all pages in one, see Ask4CourseMusicList) for the view.
 */
public class CourseMusicPresenter extends BasePresenter<MusicListView> implements INetinfo2Listener {

    public void loadCourseMusicList() {
        CommonUtils.stringHelper.postJson(new Ask4CourseMusicList(), this);
    }

    @Override
    public void onAfterNet(String api, Response data, NetErrorBean e, Object extra) {
        // A reply that comes back with no view attached is dropped.
        if (view == null) return;
        if (data instanceof Ans4CourseMusicList) {
            view.showCourseMusicList((Ans4CourseMusicList) data);
        } else {
            // Any other reply counts as a failure; with no error object the message is empty.
            view.showMessage(e == null ? "" : e.msg);
        }
    }
}
