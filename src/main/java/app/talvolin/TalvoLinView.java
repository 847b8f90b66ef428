/*
 * Renders the screen's data-bound widgets and animates its header bar. Each UI element registers
 * through getUiItem, which adds a UIDataBean for its id to the uiMap in the dataBean shared with
 * the activity. When the presenter reports a change, onDataChanged finds every registration that
 * lists the key, and updateUi sets the widget for that id. toggleHeader, hideHeader and handler
 * messages with what == 1 slide the header out, and animateHeaderIn slides it back.
 */
package app.talvolin;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.talvolin.TalvoLinActivity;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.bean.activity.syllable.UIDataBean;
import com.galredex.pbook.bean.global.UI;
import com.galredex.pbook.bean.global.UIBean;

import java.util.Map;

import app.ui.UiItem;
import app.util2.CommonUtils;

public class TalvoLinView extends UIBean implements UI {

    public TalvoLinActivity activity;

    public DataBean dataBean;

    public void onDataChanged(final String key, final Object newVal, final Object oldVal) {
        // Every registration listing the changed key is updated. A registration that lists the key
        // twice is updated twice, and a null key matches nothing.
        for(Map.Entry<Integer, UIDataBean> entry : dataBean.uiMap.entrySet()) {
            UIDataBean uiDataBean = entry.getValue();
            for (String uikey : uiDataBean.getDataList()) {
                if (key != null && uikey.equals(key)) {
                    updateUi(key, newVal, oldVal, uiDataBean);
                }
            }
        }
    }

    public final void updateUi(String key, Object newVal, Object oldVal, UIDataBean data) {
        try {
            // 对应val
            switch (data.id) {
                // Id 101 shows the new value as text, and id 2 swaps between the auto and manual
                // title images; any other id is ignored. A value of the wrong type, or a null
                // boolean, throws and is only logged.
                case 101:
                    String pageText = (String) newVal;
                    txt(101).setText(pageText);
                    break;
                case 2:
                    boolean isAutoPageTurn = (boolean) newVal;
                    if (isAutoPageTurn) {
                        img(2).setImage(R.drawable.bookstory_title_auto);
                    } else {
                        img(2).setImage(R.drawable.bookstory_title_manul);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    public TalvoLinView(TalvoLinActivity context) {
        super(context);
        activity = context;
        dataBean = context.dataBean;
    }

    public UiItem getUiItem(int id) {
        UiItem item = new UiItem();
        item.ui = this;
        // An existing registration for the id is reused, so repeated calls share one UIDataBean. A
        // new id gets a fresh one, stored so that onDataChanged will see it.
        if (dataBean.uiMap.containsKey(id)) {
            item.data = dataBean.uiMap.get(id);
        } else {
            item.data = new UIDataBean();
            item.data.id = id;
            dataBean.uiMap.put(id, item.data);
        }
        return item;
    }

    public DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(DataBean dataBean) {
        // The presenter keeps the dataBean it read in its constructor, so replacing it here does
        // not change where the presenter writes.
        this.dataBean = dataBean;
    }

    public void animateHeaderIn() {
        final LinearLayout headView = (LinearLayout) activity.findViewById(R.id.header);
        // The current state is not checked, so calling this while the header is visible restarts
        // the slide-in.
        headView.setVisibility(View.VISIBLE);
        // Moves from one header height above its place (-1.0 relative to itself) down to 0 over
        // 500 ms.
        TranslateAnimation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        anim.setDuration(500);
        headView.startAnimation(anim);
    }

    public final void animateHeaderOut() {
        final LinearLayout headView = (LinearLayout) activity.findViewById(R.id.header);
        int visible = headView.getVisibility();
        // Only a visible header is animated out, so calls while it is hidden return at once.
        // During the 600 ms slide the header still counts as visible, so a second call restarts
        // the slide.
        if (visible != View.VISIBLE) {
            return;
        }
        // Raised above its siblings so the slide is drawn over them.
        headView.bringToFront();
        headView.setVisibility(View.VISIBLE);

        TranslateAnimation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);// 向上
        anim.setDuration(600); // 动画播放时间
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is set only when the slide finishes, so the header keeps its space until
                // then.
                headView.setVisibility(View.GONE);
            }
        });
        headView.startAnimation(anim);
    }

    public void toggleHeader() {
        final LinearLayout headView = (LinearLayout) activity.findViewById(R.id.header);
        int visible = headView.getVisibility();
        // INVISIBLE and GONE both count as hidden and lead to the slide-in.
        if (visible == View.VISIBLE) {
            hideHeader();
        } else {
            animateHeaderIn();
        }
    }

    public void hideHeader() {
        animateHeaderOut();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this view. Only
     * messages with what == 1 are handled.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                animateHeaderOut();
            }
        }
    };
}
