/*
 * Asks the server to complete a training step. On a reply without error, it flags a status change
 * and sets the activity's result to code 11, attaching certificate details when they include a
 * picture. The request goes out only for a non-null activity and step where the step is not a new
 * try and its training id is non-empty. Exceptions thrown while building or posting the request
 * are logged and swallowed.
 */
package app.stepcomplete;

import android.app.Activity;
import android.content.Intent;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.stepcomplete.Ans4TrainingStepCompleteBean;
import com.galredex.pbook.bean.activity.stepcomplete.Ask4TrainingStepCompleteBean;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.StringUtil;

public class TrainingCertificateFlow {

    public Activity activity;
    public Stepinfo stepInfo;

    public TrainingCertificateFlow(Activity activity, Stepinfo s) {
        this.activity = activity;
        this.stepInfo = s;
    }

    public void requestCertificate() {
        try {
            if (activity != null && stepInfo != null && !stepInfo.isNewTry() && !StringUtil.isEmpty(stepInfo.training_id)) {
                Ask4TrainingStepCompleteBean bean = new Ask4TrainingStepCompleteBean();
                bean.setStep_id(stepInfo.getStep_id());
                bean.setTraining_id(stepInfo.training_id);
                CommonUtils.stringHelper.postJson(bean, new INetinfo2Listener() {
                    @Override
                    public void onAfterNet(String api, Response data, NetErrorBean e, Object extra) {
                        if (e == null && data != null) {
                            AppConfig.stepStatusChanged = true;

                            Ans4TrainingStepCompleteBean ans = (Ans4TrainingStepCompleteBean) data;
                            Intent trainingIntent = new Intent();
                            trainingIntent.putExtra("test", "test");

                            // Certificate data is attached only when it carries a non-empty
                            // picture. Otherwise the intent holds just the fixed "test" extra.
                            if (ans.getRlt_data() != null && StringUtil.isNotEmpty(ans.getRlt_data().getCertificate_pic())) {
                                trainingIntent.putExtra("trainingcard", ans.getRlt_data());
                            }
                            // The caller receives this result only if it is set before the
                            // activity finishes.
                            activity.setResult(11, trainingIntent);
                        }
                    }
                });
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
