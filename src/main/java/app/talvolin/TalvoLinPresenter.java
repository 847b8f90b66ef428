/*
 * Loads a step's model pages and keeps them in a key-value map shared with the activity's view.
 * putValue stores a value in dataBean.objMap, and notifyDataChanged passes any real change on to
 * activity.view.onDataChanged. The constructor turns auto page turning on and reads the step info
 * from the launching intent, so activity.dataBean must exist before it runs, and so must
 * activity.view, which putValue may reach. requestStepModel posts the step id and hands the raw
 * response to the caller's callback. handleStepModelResponse turns an Ans4Stepmodel into per-page
 * maps with word positions and timestamps from buildTeeItems, then appends one result page.
 */
package app.talvolin;

import com.galredex.pbook.activity.courseactivity.talvolin.TalvoLinActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.bookstory.TeeItemBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logging.ErrorLogger;
import app.syllable.ResultCallback;
import app.syllable.ValueUtils;
import app.util2.CommonUtils;

public class TalvoLinPresenter implements TalvoLinKeys {

    public TalvoLinActivity activity;

    /**
     * Same object as activity.dataBean, so values written here are the ones the view reads.
     */
    public DataBean dataBean;

    public TalvoLinPresenter(TalvoLinActivity context) {
        activity = context;
        dataBean = activity.dataBean;
        // Written straight into objMap rather than through putValue, so no change notification
        // reaches the view for this initial true. toggleAutoPageTurn relies on this key being
        // present.
        dataBean.objMap.put("DA_isAutoPageTurn", true);
        loadStepInfo();
    }

    public void onDataChanged(String dataName, ResultCallback callback) {
        // Only the step-model request key triggers work; any other name is ignored.
        switch (dataName) {
            case "DA_StepModel":
                requestStepModel(dataName, callback);
                break;
            default:
                break;
        }
    }

    /**
     * 检查前提数据
     *
     * @param paras 关联的前提数据
     * @return 首项未登记或缺失前提数据时为 true
     */
    public boolean checkPrerequisites(String... paras) {
        // paras must hold at least one key, or reading paras[0] throws. When the first key has not
        // been stored, the method reports true without checking the others.
        if (!dataBean.objMap.containsKey(paras[0])) {
            return true;
        }
        boolean result = true;
        StringBuffer sb = new StringBuffer();
        sb.append(paras[0] + "缺失前提数据 ");
        for (int index = 1; index < paras.length; index++) {
            String key = paras[index];
            if (!dataBean.objMap.containsKey(key)) {
                result = false;
                sb.append(" ");
                sb.append(key);
                sb.append(" ");
            }
        }
        if (!result) {
            CommonUtils.logError(sb.toString());
        } else {
            // All prerequisites exist, so paras[0] is recorded as a dependent of each one in
            // linkedMap, creating the set when the entry is absent or null; the Set stops repeat
            // calls from adding duplicates. Example: with DA_StepModel and DA_Stepid both stored,
            // linkedMap[DA_Stepid] becomes {DA_StepModel} and the method returns false.
            for (int index = 1; index < paras.length; index++) {
                String key = paras[index];
                if (dataBean.linkedMap.containsKey(key)) {
                    if (dataBean.linkedMap.get(key) == null) {
                        Set<String> keys = new HashSet<>();
                        keys.add(paras[0]);
                        dataBean.linkedMap.put(key, keys);
                    } else if (!dataBean.linkedMap.get(key).contains(paras[0])) {
                        dataBean.linkedMap.get(key).add(paras[0]);
                    }
                } else {
                    Set<String> keys = new HashSet<>();
                    keys.add(paras[0]);
                    dataBean.linkedMap.put(key, keys);
                }
            }
        }
        // 没有缺失前提数据
        if (result)
            return false;
        else
            return true;
    }

    public final void notifyDataChanged(String dKey, Object oldVal, Object newVal) {
        // Equal old and new values produce no callback. The view receives the new value before the
        // old one.
        if (!ValueUtils.isEqualValue(oldVal, newVal)) {
            activity.view.onDataChanged(dKey, newVal, oldVal);
        }
    }

    public final void requestStepModel(String dataName, final ResultCallback callback) {
        // The request is built only when checkPrerequisites reports true, that is, when
        // DA_StepModel has not been stored or a prerequisite is missing.
        if (checkPrerequisites(stepModelRequestKey, stepIdKey)) {
            Ask4Stepmodel askStepmodel = new Ask4Stepmodel();
            // getValue derives the step id from the stored step info first; see resolveValue.
            askStepmodel.setStep_id((String) getValue(stepIdKey));
            CommonUtils.stringHelper.postJson(askStepmodel, new INetinfo2Listener() {
                @Override
                public void onAfterNet(String action, Response res, NetErrorBean errBean, Object context) {
                    // When handleError returns true the callback is never invoked, so the caller
                    // hears nothing on failure.
                    if (CommonUtils.stringHelper.handleError(errBean))
                        return;
                    callback.onResult(true, res);
                }
            });
        }
    }

    public <T> T getValue(String dKey) {
        try {
            // Exceptions thrown while resolving are logged and turned into null. Because T is
            // erased, a value of the wrong type only fails as a ClassCastException at the caller's
            // assignment, outside this catch.
            return resolveValue(dKey);
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
        return null;
    }

    /**
     * 从上一级界面获取
     */
    public final void loadStepInfo() {
        try {
            // A missing extra stores nothing, because putValue skips null, and leaves DA_Stepid
            // unset. An extra of the wrong type throws here and is caught and logged.
            Stepinfo stepInfo = (Stepinfo) activity.getIntent().getSerializableExtra("stepinfo");
            putValue(TalvoLinKeys.stepInfoKey, stepInfo);
            if (stepInfo != null) {
                // Stored directly, without a change notification. If putValue above throws, for
                // example because activity.view is not set yet, this line is skipped.
                dataBean.objMap.put(TalvoLinKeys.stepIdKey, stepInfo.getStep_id());
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    public List<TeeItemBean> buildTeeItems(Stepmodelinfo modelInfo) {
        List<TeeItemBean> tees = new ArrayList<TeeItemBean>();
        // Neither the text nor the timestamp may be null: split is called on them directly, and
        // the exception propagates to the caller.
        String mText = modelInfo.getModel_text();
        String strMTimestamp = modelInfo.getModel_timestamp();
        String[] arrTimestamp = strMTimestamp.split(",");
        // Lines are split on runs of newlines, then words on runs of spaces only, so tabs stay
        // inside words.
        String[] lineText = mText.split("\n+");

        // 预处理。得到由词组组成的List
        List<String> arrChs = new ArrayList<String>();
        for (String line : lineText) {
            if (line == null || line.trim().isEmpty())
                continue;
            String[] temp = line.trim().replaceAll("\r|\n", "").trim().split(" +");
            if (temp != null) {
                for (String one : temp) {
                    if (one == null || one.isEmpty())
                        continue;
                    arrChs.add(one.trim());
                }
            }
        }

        // 这集合保存所有的TeeItem，先对他进行汉字和位置处理，后边再填时间戳
        List<TeeItemBean> teeItems = new ArrayList<TeeItemBean>();
        // start and end are offsets into the original mText, and end is inclusive. Example: for "a
        // b\na" the words map to 0-0, 2-2 and 4-4.
        int from = 0;
        for (int index = 0; index < arrChs.size(); index++) {
            String ch = arrChs.get(index);
            int start = mText.indexOf(ch, from);
            int end = start + ch.length() - 1;
            TeeItemBean teeItem = new TeeItemBean();
            teeItem.letter = ch;
            teeItem.start = start;
            teeItem.end = end;
            teeItems.add(teeItem);
            // The next search starts just after the last character of this word, which keeps
            // repeated words mapped to successive positions.
            from = teeItem.end + 1;
            CommonUtils.logDebug("词组 " + teeItem.letter + " 开始值 "
                    + teeItem.start + " 结束值 " + teeItem.end + " pos " + from);
        }

        // 首先负责第一次把时间戳给填上去
        tees.clear();
        tees.addAll(teeItems);
        // The counts may differ, and a mismatch is only logged. Extra timestamps are dropped, and
        // words beyond the timestamp count get none. Example: three words with "0.5,1.2" leave the
        // third word without a timestamp.
        if(arrTimestamp.length != tees.size()) {
            ErrorLogger.log( "时间戳不符");
        }
        for (int pos = 0; pos < tees.size(); pos++) {
            if(pos < arrTimestamp.length) {
                String st = arrTimestamp[pos];
                tees.get(pos).timestamp = st.trim().replaceAll("\r|\n", "");
            }
        }

        return tees;
    }

    public void putValue(String dKey, Object dVal) {
        // Null is never stored, so a key cannot be cleared through this method.
        if (dVal == null)
            return;
        Object oldVal = dataBean.objMap.get(dKey);
        dataBean.objMap.put(dKey, dVal);
        notifyDataChanged(dKey, oldVal, dVal);
    }

    public void handleStepModelResponse(Ans4Stepmodel res) {
        // 拿到数据后,对本数据进行赋幅
        if (res == null || res.getRlt_data() == null)
            return;
        List<Stepmodelinfo> infoList = res.getRlt_data();

        // The denominator counts the trailing result page: three models give "1/4".
        putValue(pageMarkKey, "1/" + (infoList.size() + 1));
        List<DataBean> pages = new ArrayList<DataBean>();
        // The list is published before it is filled, so the notification fires now. Pages added
        // later go into the same stored list without another notification.
        putValue(pageListKey, pages);
        for (int pos = 0; pos < infoList.size(); pos++) {
            Stepmodelinfo info = infoList.get(pos);
            DataBean page = new DataBean();
            pages.add(page);
            page.objMap.put(modelPicKey, info.getModel_pic());
            page.objMap.put(modelIdKey, info.getModel_id());
            page.objMap.put(modelAudioKey, info.getModel_audio());
            page.objMap.put(wordTextKey, info.getModel_text());
            // Zero-based position of this page within the list.
            page.objMap.put(pagePosKey, pos);
            page.objMap.put(fragmentResultPageKey, false);

            // 时间戳,下标对应
            List<TeeItemBean> times = buildTeeItems(info);
            page.objMap.put(timestampListKey, times);
        }

        // 这里应该add到末尾
        DataBean page = new DataBean();
        page.objMap.put(fragmentResultPageKey, true);
        pages.add(page);
    }

    /**
     * 切换是否自动翻页
     */
    public void toggleAutoPageTurn() {
        // Unboxing a null would throw here; the constructor seeds this key so that it is present.
        boolean isAutoPageTurn = (boolean) getValue(autoPageTurnKey);
        isAutoPageTurn = !isAutoPageTurn;
        putValue(autoPageTurnKey, isAutoPageTurn);
        CommonUtils.logDebug("当前页面的翻转模式是 " + isAutoPageTurn);
    }

    @SuppressWarnings("unchecked")
    public final <T> T resolveValue(String dKey) {
        switch (dKey) {
            // DA_Stepid comes from the stored step info when there is one; otherwise it falls
            // through to the plain map lookup below.
            case "DA_Stepid":
                Stepinfo stepinfo = (Stepinfo) getValue("DA_stepinfo");
                if (stepinfo != null)
                    return (T) stepinfo.getStep_id();
                break;
            case "DA_customer_id":
                // The customer id is always read from fileHelper and never from objMap.
                return (T) CommonUtils.fileHelper.getCustomerId();
            default:
                break;
        }
        // Absent keys and stored nulls both yield null.
        if (!dataBean.objMap.containsKey(dKey)) {
            return null;
        }
        Object dval = dataBean.objMap.get(dKey);
        if (dval == null)
            return null;
        return (T) dval;
    }
}
