/*
 * Tracks the UIDataBean entries, keyed by view id, for the result screen and walks them when a
 * data key changes. bindUi hands out UiBinder objects tied to this instance and to the entry for a
 * given id.
 */
package app.syllable.result;

import com.galredex.pbook.activity.courseactivity.syllablestep.syllablerlt.SyllableRltActivity;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.bean.activity.syllable.UIDataBean;
import com.galredex.pbook.bean.global.UI;
import com.galredex.pbook.bean.global.UIBean;

import java.util.Map;

import app.syllable.DataKeys;

import app.util2.CommonUtils;

public class SyllableResultUi extends UIBean implements UI,DataKeys {

    public SyllableRltActivity activity;
    public DataBean dataBean;

    public SyllableResultUi(SyllableRltActivity activity) {
        super(activity);
        this.activity = activity;
        this.dataBean = activity.dataBean;
    }

    public void dispatchChange(String key,Object old,Object now){

        for (Map.Entry<Integer, UIDataBean> entry : dataBean.uiMap.entrySet()) {

            UIDataBean uiDataBean = entry.getValue();
            for (String s : uiDataBean.getDataList()) {
                // Runs once for each key bound to the entry, each time with the same arguments, so
                // an entry bound to three keys is checked three times.
                this.checkBean(key,old,now,uiDataBean);
            }
        }
    }

    public final void checkBean(String key, Object old, Object now,UIDataBean uiDataBean) {

        try {

            int id = uiDataBean.id;

        } catch (Exception e) {

            CommonUtils.logException(e);
        }

    }

    public UiBinder bindUi(int id){

        UiBinder binder = new UiBinder();
        binder.ui = this;

        // Later calls with the same id share the stored entry, so bindings accumulate across
        // calls.
        if(dataBean.uiMap.containsKey(id)){

            binder.uiData = dataBean.uiMap.get(id);
        }else{

            //第一次认为是View出现
            UIDataBean uiDataBean = new UIDataBean();
            uiDataBean.id = id;
            dataBean.uiMap.put(id,uiDataBean);
            binder.uiData = uiDataBean;
        }

        return binder;
    }
}
