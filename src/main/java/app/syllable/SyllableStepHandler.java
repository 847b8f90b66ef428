/*
 * Prepares data for the syllable step page, keeping it in the activity's shared DataBean. On
 * construction it stores the intent's step info and step id. loadData sends DA_STEP_MODEL
 * requests, unless the dependency tracker takes them, and reports the response through a
 * ResultCallback. handleStepModelAnswer turns an answer into per-page DataBeans, parsing bracketed
 * model text into plain and target words and attaching syllables. putValue writes values and tells
 * the toolbar when a simple value changes. checkDependencies records in linkedMap which keys
 * depend on which prerequisites.
 */
package app.syllable;

import com.galredex.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.bean.activity.syllable.SyllableItemBean;
import com.galredex.pbook.bean.activity.syllable.SyllableNetItemBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.syllable2.SyllableDataProvider;
import app.util2.CommonUtils;

/**
 * Holds the activity's currentData by reference, so values written here are seen by any other
 * object holding the same DataBean.
 */
public class SyllableStepHandler implements DataKeys {

    public SyllableActivity activity;

    public DataBean data;


    /**
     * Built with false as its first argument; getValue checks its enabled flag to choose between
     * the tracking path and direct lookup.
     */
    public SyllableDataProvider dependencyTracker;


    public SyllableStepHandler(SyllableActivity activity) {
        this.activity = activity;

        // Captured once; if the activity later replaces currentData, this handler keeps working on
        // the earlier instance.
        data = activity.currentData;

        dependencyTracker = new SyllableDataProvider(false, activity);

        // Runs last so that data and dependencyTracker are already set when step info is stored
        // and reported.
        loadIntentStepInfo();
    }

    /**
     * Returns the contents of each [..] group in order, without the brackets; "a[bc]d[]" gives
     * "bc" and "". Groups do not nest: "[a[b]" yields "a[b".
     */
    public static List<String> extractBracketWords(String text) {
        List<String> result = new ArrayList<String>();
        Pattern p = Pattern.compile("(\\[[^\\]]*\\])");
        Matcher m = p.matcher(text);
        while (m.find()) {
            result.add(m.group().substring(1, m.group().length() - 1));
        }
        return result;
    }

    /**
     * If the tracker accepts the request, it takes over. Otherwise only DA_STEP_MODEL is served;
     * any other key leaves the callback uncalled.
     */
    public void loadData(String dataKey, final ResultCallback callback) {
        if (dependencyTracker.postDelayedRequest(dataKey, callback)) {
            return;
        }

        switch (dataKey) {
            case DA_STEP_MODEL:
                fetchStepModel(dataKey, callback);
                break;
        }
    }

    /**
     * Non-null values compare by equals and a null value by reference. A null old value against a
     * non-null new value always counts as a change.
     */
    public final boolean safeEquals(Object oldValue, Object value) {
        if (oldValue == null && value != null) {
            return false;
        } else if (value != null) {
            // oldValue cannot be null here because the first branch already returned for that
            // case.
            return oldValue.equals(value);
        } else {
            // value is null here, so the result is true only when oldValue is null too.
            return oldValue == value;
        }
    }

    // Returns true when the first key is not yet loaded or a prerequisite key is missing
    public boolean checkDependencies(String... dependencies) {
        boolean hasError = false;

        // dependencies[0] is the target key and must exist, so an empty call fails here. If the
        // target has no entry yet, true is returned at once and prerequisites are not checked.
        if (!data.objMap.containsKey(dependencies[0])) {
            return true;
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(dependencies[0] + "缺失前提数据 ");


        // Starts at 1 because index 0 is the target, not a prerequisite.
        for (int i = 1; i < dependencies.length; i++) {
            String key = dependencies[i];

            if (!data.objMap.containsKey(key)) {
                stringBuffer.append(" ");
                stringBuffer.append(key);
                stringBuffer.append(" ");
                hasError = true;
            }
        }

        // A missing prerequisite is only logged, with the target and each missing key in one
        // message. Links are recorded only when all prerequisites are present.
        if (hasError) {
            CommonUtils.logError(stringBuffer.toString());
        } else {
            for (int i = 1; i < dependencies.length; i++) {
                String key = dependencies[i];

                // linkedMap maps each prerequisite to the set of keys that depend on it. For
                // example, checkDependencies(DA_STEP_MODEL, DA_STEP_ID) with both keys present
                // adds DA_STEP_MODEL to the set under DA_STEP_ID.
                if (!data.linkedMap.containsKey(key)) {
                    Set<String> deps = new HashSet<>();
                    deps.add(dependencies[0]);
                    data.linkedMap.put(key, deps);
                } else {
                    // A key can be present with a null set, so a new set is put in rather than the
                    // null being dereferenced.
                    if (data.linkedMap.get(key) == null) {
                        Set<String> deps = new HashSet<>();
                        deps.add(dependencies[0]);
                        data.linkedMap.put(key, deps);
                    } else {
                        if (!data.linkedMap.get(key).contains(dependencies[0])) {
                            data.linkedMap.get(key).add(dependencies[0]);
                        }
                    }
                }
            }
        }

        return hasError;
    }

    public final void fetchStepModel(String dataKey, final ResultCallback callback) {
        // The request is sent whenever checkDependencies returns true, including when
        // DA_STEP_MODEL has no entry yet.
        if (checkDependencies(DA_STEP_MODEL, DA_STEP_ID)) {
            Ask4Stepmodel askInfo = new Ask4Stepmodel();
            askInfo.setStep_type("24");

            // With tracking off, getValue routes DA_STEP_ID through resolveStepId, which may
            // rewrite it from the stored step info.
            askInfo.setStep_id((String) getValue(DA_STEP_ID));
            CommonUtils.stringHelper.postJson(askInfo, new INetinfo2Listener() {
                @Override
                public void onAfterNet(String urlRequest, Response response, NetErrorBean netErrorBean, Object resultType) {
                    // On a network error the callback is told of the failure.
                    if (CommonUtils.stringHelper.handleError(netErrorBean)) {
                        // The callback receives the response on both paths; only the boolean
                        // distinguishes failure. Nothing is stored in objMap here.
                        callback.onResult(false, response);
                        return;
                    }

                    callback.onResult(true, response);
                }
            });


        }
    }

    /**
     * Returns "" when DA_STEP_ID has no entry or DA_STEP_INFO is missing. Otherwise it reads the
     * id from the stored Stepinfo and writes it back into objMap.
     */
    public final String resolveStepId() {
        if (checkDependencies(DA_STEP_ID, DA_STEP_INFO)) {
            return "";
        }

        Stepinfo stepinfo = (Stepinfo) getValue(DA_STEP_INFO);
        String stepId = stepinfo.getStep_id();
        data.objMap.put(DA_STEP_ID, stepId);
        return stepId;
    }

    /**
     * Splits text at brackets into items in order: text closed by ']' becomes a filtered target
     * word, and other text becomes a plain word. Example: "ab[cd]e" gives "ab" plain, "cd"
     * filtered and "e" plain. A stray ']' still marks the text before it as filtered, so "ab]c"
     * gives "ab" filtered.
     */
    public final List<SyllableItemBean> parseSyllables(String info) {
        List<SyllableItemBean> result = new ArrayList<>();

        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < info.length(); i++) {
            char currentChar = info.charAt(i);

            if (currentChar == '[') {
                if (!CommonUtils.isEmptyStr(stringBuffer.toString())) {
                    System.out.println(stringBuffer.toString() + " ---> 普通单词");
                    SyllableItemBean syllableItemBean = new SyllableItemBean();
                    syllableItemBean.setFiltered(false);
                    syllableItemBean.setWord(stringBuffer.toString());
                    result.add(syllableItemBean);
                }
                // The buffer resets at every bracket, so each bracket ends the current segment
                // whether or not it was added.
                stringBuffer = new StringBuffer();
            }

            if (currentChar == ']') {
                if (!CommonUtils.isEmptyStr(stringBuffer.toString())) {
                    System.out.println(stringBuffer.toString() + " ---> 目标单词");
                    SyllableItemBean syllableItemBean = new SyllableItemBean();
                    syllableItemBean.setFiltered(true);
                    syllableItemBean.setWord(stringBuffer.toString());
                    result.add(syllableItemBean);
                }
                stringBuffer = new StringBuffer();
            }

            if (currentChar != '[' && currentChar != ']') {
                stringBuffer.append(currentChar);
            }
        }

        // Text after the last bracket has no closing ']', so it is added as a plain word.
        if (CommonUtils.isNotEmptyStr(stringBuffer.toString())) {
            SyllableItemBean syllableItemBean = new SyllableItemBean();
            syllableItemBean.setFiltered(false);
            syllableItemBean.setWord(stringBuffer.toString());
            result.add(syllableItemBean);
        }

        return result;
    }

    /**
     * With tracking enabled, the read is reported and the raw map value returned. Otherwise the
     * customer id and step id are computed, and other keys are plain lookups. Any exception is
     * logged and yields null. The cast is unchecked, so a wrong T shows up as a ClassCastException
     * at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(String key) {
        try {
            if (dependencyTracker.enabled) {
                dependencyTracker.onDataRequested(key);
                return (T) data.objMap.get(key);
            } else {
                switch (key) {
                    case DA_CUSTOMER_ID:
                        String customerId = CommonUtils.fileHelper.getCustomerId();
                        if (customerId != null) data.objMap.put(DA_CUSTOMER_ID, customerId);
                        return (T) customerId;

                    case DA_STEP_ID:
                        return (T) resolveStepId();

                    default:
                        // A missing key and a stored null both give null.
                        if (!data.objMap.containsKey(key)) return null;
                        Object objValue = data.objMap.get(key);
                        if (objValue == null) return null;
                        return (T) objValue;
                }
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
            return null;
        }
    }

    public final void loadIntentStepInfo() {
        try {
            // The "stepinfo" extra is stored even when null, so DA_STEP_INFO gets an entry and
            // checkDependencies treats it as present.
            Stepinfo stepinfo = (Stepinfo) activity.getIntent().getSerializableExtra("stepinfo");
            data.objMap.put(DA_STEP_INFO, stepinfo);
            dependencyTracker.onDataRequested(DA_STEP_INFO);

            if (stepinfo != null) {
                // Copying the id here is what gives DA_STEP_ID the entry that resolveStepId
                // requires.
                data.objMap.put(DA_STEP_ID, stepinfo.getStep_id());
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    public void putValue(String dataKey, Object value) {
        // Null values are ignored, so a key can never be cleared through this method.
        if (value == null) return;

        Object oldValue = null;
        boolean isDataChanged = false;

        // Only simple values are compared and announced; lists and other objects are stored
        // without notice. Example: putValue(DA_PAGEMARK, "1/3") after "1/2" calls onDataChanged
        // with both strings.
        if (isSimpleType(value)) {
            isDataChanged = true;
            // The old value is read before the put; with tracking enabled this read is also
            // reported to the tracker.
            oldValue = getValue(dataKey);
        }

        data.objMap.put(dataKey, value);

        if (isDataChanged) {
            if (!safeEquals(oldValue, value)) {
                activity.toolbar.onDataChanged(dataKey, value, oldValue);
            }
        }
    }

    /**
     * Long, Short and other boxed types are not included, so putValue stores them without change
     * notification.
     */
    public final boolean isSimpleType(Object value) {
        return value instanceof String
                || value instanceof Boolean
                || value instanceof Integer
                || value instanceof Double
                || value instanceof Float;
    }

    public void handleStepModelAnswer(Ans4Stepmodel ask4Stepmodel) {
        if (ask4Stepmodel == null) return;
        if (ask4Stepmodel.getRlt_data() == null) return;

        List<Stepmodelinfo> list = ask4Stepmodel.getRlt_data();
        // The page mark starts at the first page, so three entries give "1/3". Being a String, it
        // notifies the toolbar.
        putValue(DA_PAGEMARK, "1/" + list.size());
        List<DataBean> dataBeanList = new ArrayList<>();
        // The empty list is stored before it is filled. Because it is not a simple type, no change
        // is announced, and the pages added below go into the same stored instance.
        putValue(DA_PAGE_LIST, dataBeanList);
        for (int i = 0; i < list.size(); i++) {
            Stepmodelinfo stepmodelinfo = list.get(i);
            DataBean dataBean = new DataBean();
            dataBeanList.add(dataBean);
            dataBean.objMap.put(DA_SYLLABLE_PIC, stepmodelinfo.getModel_pic());
            dataBean.objMap.put(DA_SYLLABLE_SONG, stepmodelinfo.getModel_audio());
            dataBean.objMap.put(DA_STEP_MODEL_ID, stepmodelinfo.getModel_id());
            dataBean.objMap.put(DA_HOMEWORK_RLT, ENUM_RLT_INIT);
            List<SyllableItemBean> syllableList = new ArrayList<>();
            dataBean.objMap.put(DA_SYLLABLE_SYLLABLE_LIST, syllableList);
            List<SyllableItemBean> wordList = parseSyllables(stepmodelinfo.getModel_text());
            dataBean.objMap.put(DA_SYLLABLE_WORD_LIST, wordList);
            Map<String, String> soundMap = new HashMap<>();
            for (int j = 0; j < stepmodelinfo.getSyllable_list().size(); j++) {
                SyllableNetItemBean syllableNetItemBean = stepmodelinfo.getSyllable_list().get(j);
                SyllableItemBean syllableItemBean = new SyllableItemBean();
                syllableList.add(syllableItemBean);
                syllableItemBean.setWord(syllableNetItemBean.getSyllable_name());
                syllableItemBean.setSong(syllableNetItemBean.getSyllable_audio());
                syllableItemBean.setLinepos(syllableNetItemBean.getSyllable_type());
                syllableItemBean.setSyllable_id(syllableNetItemBean.getSyllable_id());
                syllableItemBean.setSyllable_validity(syllableNetItemBean.getSyllable_validity());

                // Only syllables whose validity equals "1" enter soundMap, keyed by syllable name;
                // a later duplicate name overwrites an earlier one.
                if (CommonUtils.isNotEmptyStr(syllableNetItemBean.getSyllable_validity()) && syllableNetItemBean.getSyllable_validity().equals(DataKeys.VALUE_ONE)) {
                    soundMap.put(syllableNetItemBean.getSyllable_name(), syllableNetItemBean.getSyllable_type());
                }
            }


            for (SyllableItemBean syllableItemBean : wordList) {
                if (syllableItemBean.isFiltered()) {
                    // Each target word takes the line position of the valid syllable with the same
                    // name, or null when none matches.
                    syllableItemBean.setLinepos(soundMap.get(syllableItemBean.getWord()));
                }
            }
        }
    }
}
