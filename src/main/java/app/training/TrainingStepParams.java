/*
 * Adds training_id and period_id to request parameters, but only when the step's type is in a
 * fixed set of type codes and the step has a non-empty training_id. There are two variants: one
 * fills OkGo HttpParams and the other fills a plain string map.
 */
package app.training;

import com.galredex.pbook.bean.course.Stepinfo;
import com.lzy.okgo.model.HttpParams;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.util2.CommonUtils;

public class TrainingStepParams {

    /**
     * Match is by exact string, so "5" matches while "05" or "5 " does not.
     */
    public static Set<String> TRAINING_STEP_TYPES;

    static {
        TRAINING_STEP_TYPES = new HashSet<>();
        TRAINING_STEP_TYPES.add("2");
        TRAINING_STEP_TYPES.add("5");
        TRAINING_STEP_TYPES.add("11");
        TRAINING_STEP_TYPES.add("14");
        TRAINING_STEP_TYPES.add("18");
        TRAINING_STEP_TYPES.add("21");
        TRAINING_STEP_TYPES.add("23");
    }

    public static void addTrainingParams(HttpParams params, Stepinfo stepinfo) {
        try {
            if (params != null && stepinfo != null) {
                // Both keys are added together or not at all; null params or stepinfo leave
                // everything unchanged.
                if (TRAINING_STEP_TYPES.contains(stepinfo.getStep_type()) && CommonUtils.isNotEmptyStr(stepinfo.training_id)) {
                    params.put("training_id", stepinfo.training_id);
                    params.put("period_id", stepinfo.getPeriod_id());
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Same rule as addTrainingParams, but it also logs the step type before checking.
     */
    public static void addTrainingMap(Map<String, String> params, Stepinfo stepinfo) {
        if (params != null && stepinfo != null) {
            try {
                CommonUtils.logDebug("当前step类型 " + stepinfo.getStep_type());
                if (TRAINING_STEP_TYPES.contains(stepinfo.getStep_type()) && CommonUtils.isNotEmptyStr(stepinfo.training_id)) {
                    params.put("training_id", stepinfo.training_id);
                    params.put("period_id", stepinfo.getPeriod_id());
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    }
}
