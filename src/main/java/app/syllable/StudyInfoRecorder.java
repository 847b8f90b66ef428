package app.syllable;

import com.galredex.pbook.bean.course.statis.StudyinfoBean;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.ErrorLogger;
import app.util2.StringUtil;

/**
 * Recorder of study information (engagement/interaction events).
 * Collects user interaction events during learning and uploads
 * them in batches to the backend.
 * Maintains a map by model_id to group related study info.
 */
public class StudyInfoRecorder implements IGxtConstants,
        INetinfoListener {

    /** Map from model_id to list of study info entries */
    public Map<String, List<StudyinfoBean>> studyInfoMap = new HashMap<>();
    
    /** Network request handler for uploading study info */
    public NetAskAnsDoer askAnsDoer = new NetAskAnsDoer(this);

    /**
     * Adds a study info entry for a specific model.
     *
     * @param model_id the model identifier
     * @param trigger_info description of the trigger event
     */
    public void addStudyInfo(String model_id, String trigger_info) {
        try {
            StudyinfoBean studyInfo = new StudyinfoBean();
            studyInfo.setModel_id(model_id);
            studyInfo.setTrigger_info(trigger_info);
            // The timestamp is taken when the event is added, not when it is uploaded.
            studyInfo.setTrigger_time(StringUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));

            // Entries are grouped per model_id. A null model_id forms its own group, since HashMap
            // accepts null keys.
            if (studyInfoMap.containsKey(studyInfo.getModel_id())) {
                studyInfoMap.get(studyInfo.getModel_id()).add(studyInfo);
            } else {
                List<StudyinfoBean> studyInfos = new ArrayList<>();
                studyInfos.add(studyInfo);
                studyInfoMap.put(studyInfo.getModel_id(), studyInfos);
            }
        } catch (Exception e) {
            // Failures are logged and the event is dropped; callers never see an exception.
            ErrorLogger.log(e);
        }
    }

    /**
     * Uploads all collected study info entries to the backend
     * and clears the local cache.
     */
    public void uploadStudyInfo() {
        try {
            List<StudyinfoBean> studyinfos = new ArrayList<>();
            for (Map.Entry<String, List<StudyinfoBean>> entry : studyInfoMap.entrySet()) {
                ErrorLogger.logMessage(entry.getKey() + "--->");
                studyinfos.addAll(entry.getValue());

                for (StudyinfoBean studyinfo : entry.getValue()) {
                    ErrorLogger.logMessage("---->    --->" + studyinfo.getModel_id() + ":" + studyinfo.getTrigger_info() + ":" + studyinfo.getTrigger_time());
                }
            }

            // Nothing is sent when there are no entries. The whole batch goes as the single
            // element of the request list.
            if (studyinfos.size() > 0) {
                List<Object> list = new ArrayList<>();
                list.add(studyinfos);
                askAnsDoer.netInfo(list, "/course/uploadstudyinfo.json");
            }

            // The map is replaced as soon as netInfo returns. Entries are not kept for a later
            // attempt, and both listener callbacks below are empty.
            studyInfoMap = new HashMap<>();
        } catch (Exception e) {
            ErrorLogger.log(e);
            // Also reset on error, so a batch that fails here is discarded, not sent with the next
            // call.
            studyInfoMap = new HashMap<>();
        }
    }

    @Override
    public void onSuccessAfterNet(String url, Object result, Object resultType) {

    }

    @Override
    public void onFailuerAfterNet(String url, String errorCode, String errMsg, Object resultType) {

    }
}
