/*
 * Shows one text homework step and lets the learner write, save and resubmit an answer. The
 * Stepinfo from the launching intent supplies the ids. getStepModel runs first, renders the step's
 * text and image blocks, and on success calls getHomework. getHomework stores the server state in
 * homeworkResult and homeworkStatus, which then drive editability, the submit button background,
 * the rating list and the flower control. Submitting runs saveHomework (form upload), then
 * submitHomework, then getHomework again to refresh. Leaving with changed text also goes through
 * saveHomework, with leaveAfterSubmit set so the upload callbacks close the page.
 */
package com.galredex.pbook.activity.courseactivity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.training.HomeworkPanel;
import app.training.TrainingStepParams;

import com.google.gson.JsonObject;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.homeworkrecord.MyHomeworkRecordActivity;
import com.galredex.pbook.adapter.indexapt.HomeworkRatingAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.sendflower.Ask4SendflowerBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ans4submithomework;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Ask4gethomework;
import com.galredex.pbook.bean.course.Ask4submithomework;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.bean.course.homework.SteppropertylistBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.galredex.pbook.databinding.TexthomeworkLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.CustomDialog;
import com.umeng.analytics.MobclickAgent;

import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.stepcomplete.TrainingCertificateFlow;
import app.user.GxtCacheHelper;
import app.user.ImageUtils;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;
import app.config.AppConfig;
import course.homework.HomeworkRecordLoader;
import toast.ToastUtil;
import ui.popup.HomeworkFlowerPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the StepHost for StepCompletePresenter and as the callback for HomeworkRecordLoader, so
 * both helpers call back into this activity.
 */
public class Texthomework extends FragmentActivity implements StepHost, HomeworkRecordLoader.HistoryCallback, IGxtConstants {

    /**
     * Both ids are copied from the intent's Stepinfo in initLayout and reused by every request and
     * by the history screen.
     */
    public String stepId,courseId;
    public TexthomeworkLayoutBinding binding;
    public Ask4submithomework submithomeworkask;
    public Ans4submithomework submithomeworkans;
    public Ask4Stepmodel stepModelRequest;
    public Ans4Stepmodel stepModelResult;
    public Ans4Gethomework homeworkResult;
    public LoginBackVo loginInfo;
    /**
     * Holds the status either from the "myhomeworkstatus" extra or from the latest gethomework
     * reply; "3" blocks submitting and keeps back from saving.
     */
    public String homeworkStatus;
    /**
     * Taken from the first step model entry and sent as model_id by saveHomework; it stays null
     * until stepmodel succeeds.
     */
    public String modelId;
    public HomeworkPanel buttonBarHelper;
    public HomeworkRatingAdapter ratingAdapter;
    public boolean isTrial;
    public Stepinfo stepInfo;
    public StepCompletePresenter presenter;

    public HomeworkRecordLoader collectHelper;
    /**
     * Static, so the value is shared by every instance and each onCreate overwrites it with its
     * own course name.
     */
    public static String courseName;

    // 评分项列表
    public List<SteppropertylistBean> ratingList = new ArrayList<SteppropertylistBean>(5);

    // 是否提交后就离开
    public boolean leaveAfterSubmit = false;
    /**
     * Set to true only when a loaded homework has status "4" and never reset in this class; while
     * true, typing in the answer box turns that status back to "1".
     */
    public boolean needsRefresh = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before initLayout, since every view lookup there goes through it.
        binding = TexthomeworkLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initLayout();
    }

    public void initLayout() {
        buttonBarHelper = new HomeworkPanel(this, binding.homeworkPanelLay, binding.homeworkPanelBody);
        buttonBarHelper.setImageViews(binding.homeworkStatusImg, binding.teacherImg);
        buttonBarHelper.setTextViews(binding.homeworkStatusTv, binding.teacherNameTv, binding.teacherCommentTv, binding.commentTimeTv);

        // Login info is read before the first request because getStepModel and getHomework add
        // customer_id from it.
        loginInfo = GxtCacheHelper.getLoginInfo();

        Intent stepinfointent = getIntent();// 获取intent对象
        // The "stepinfo" extra is dereferenced below without a null check, so callers must always
        // pass it.
        stepInfo = (Stepinfo) stepinfointent.getSerializableExtra("stepinfo");

        new TrainingCertificateFlow(this, stepInfo).requestCertificate();

        stepId = stepInfo.getStep_id();
        courseId = stepInfo.getCourse_id();
        isTrial = stepInfo.istry();

        binding.stepNameTv.setText(stepInfo.getStep_name());
        // This extra only seeds the status; getHomework replaces it once the server answers.
        if (stepinfointent.hasExtra("myhomeworkstatus")) {
            this.homeworkStatus = stepinfointent.getStringExtra("myhomeworkstatus");
        }
        courseName = stepInfo.getCourse_name();
        presenter = new StepCompletePresenter(this);

        // 获取试题模版:
        getStepModel(stepId);

        // 查看收藏的作业结果
        binding.historyBtn.setVisibility(View.INVISIBLE);
        binding.historyBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent historyIntent = new Intent(Texthomework.this, MyHomeworkRecordActivity.class);
                historyIntent.putExtra("courseid", courseId);
                historyIntent.putExtra("stepid", stepId);
                startActivity(historyIntent);
            }
        });
        // 检查是否已收藏了作业
        collectHelper = new HomeworkRecordLoader(this);
        // Passes this activity as the HistoryCallback, so the answer arrives in onResult.
        collectHelper.requestHistory(courseId, stepId);

        // 返回事件
        binding.backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        // 输入事件
        binding.homeworkDescEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // needsRefresh is only set after homeworkResult was loaded, which makes the
                // getRlt_data call here non-null. With status "4", any edit changes the local
                // status to "1" and restores the active submit background, so onSubmitClick no
                // longer stops on "4".
                if (needsRefresh) {
                    homeworkStatus = homeworkResult.getRlt_data().getStatus();
                    if (StringUtil.isNotEmpty(homeworkStatus) && homeworkStatus.equals("4")) {
                        homeworkResult.getRlt_data().setStatus("1");
                        TextView tv = findViewById(R.id.subhomeworklay);
                        tv.setBackgroundResource(R.drawable.homeworkpic_submit_select_styleshape);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // 查看评语
        binding.commentBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onCommentClick(v);

            }
        });

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onSubmitClick(v);
            }
        });

        // 不需要提交作业
        if (noHomeworkRequired()) {
            binding.submitBtn.setVisibility(View.GONE);
            findViewById(R.id.lay_teacher).setVisibility(View.GONE);
            findViewById(R.id.img_homeworkstatus).setVisibility(View.GONE);
            findViewById(R.id.homeworkstatus).setVisibility(View.GONE);
            findViewById(R.id.txt_teacher).setVisibility(View.GONE);
            findViewById(R.id.line_teacher).setVisibility(View.GONE);
            presenter.init();

        }
    }

    // 查看评语
    private void onCommentClick(View v) {
        // Trial courses only get a toast. Otherwise the only feedback is a toast while status is
        // "3"; other statuses do nothing here.
        if (isTrial) {
            ToastUtil.show(Texthomework.this, "当前为试用课程，此功能暂未开放，请您购买正式课程");
            return;
        }
        if (this.homeworkResult != null && StringUtil.isNotEmpty(homeworkResult.getRlt_data().getStatus())
                && this.homeworkResult.getRlt_data().getStatus().equals("3")) {
            ToastUtil.show(Texthomework.this, "老师还没有批改完成哟，稍后再来!");
        }
    }

    // 显示作业评分项
    public final void showRating() {
        // The rating list view may be absent from the layout, in which case nothing is shown.
        if (binding.ratingListView == null) {
            return;
        }
        if (this.homeworkResult != null && this.homeworkResult.getRlt_data() != null
                && StringUtil.hasItems(this.homeworkResult.getRlt_data().getSteppropertylist())) {
            binding.ratingListView.setVisibility(View.VISIBLE);
            // The adapter is built on ratingList, and the list is then refilled from the server
            // reply, so each call shows exactly the latest steppropertylist.
            ratingAdapter = new HomeworkRatingAdapter(this, R.layout.item_homework_rating_layout, ratingList);
            ratingList.clear();
            ratingList.addAll(this.homeworkResult.getRlt_data().getSteppropertylist());
            binding.ratingListView.setAdapter(ratingAdapter);
            ratingAdapter.notifyDataSetChanged();
        } else {
            binding.ratingListView.setVisibility(View.GONE);
        }
    }

    // 显示作业的送花状态
    public final void showFlower() {
        // Copies the field into a final local so the click listener below works on the reply that
        // was current when the flower view was bound.
        final Ans4Gethomework homeworkResult = this.homeworkResult;
        if (findViewById(R.id.flowerlay) == null) {
            return;
        }

        RelativeLayout flowerLayout = (RelativeLayout) findViewById(R.id.flowerlay);
        final ImageView flowerImage = (ImageView) findViewById(R.id.flowerimg2);
        if (homeworkResult == null || homeworkResult.getRlt_data() == null
                || !CommonUtils.isNotEmptyStr(homeworkResult.getRlt_data().getStatus())) {
            flowerLayout.setVisibility(View.GONE);
            findViewById(R.id.line4).setVisibility(View.VISIBLE);
            return;
        }

        String homeworkStatus = homeworkResult.getRlt_data().getStatus();
        String flowerStatus = homeworkResult.getRlt_data().getFlower_status();

        // The flower control appears only for status "4" with a non-empty flower_status: "0" shows
        // the send image, any other value shows the sent image. In every other case the control is
        // hidden and line4 shows instead.
        if (homeworkStatus.equals("4") && CommonUtils.isNotEmptyStr(flowerStatus)) {
            flowerLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.line4).setVisibility(View.GONE);
            flowerImage.setImageResource(
                    flowerStatus.equals("0") ? (R.drawable.homework_songhua) : (R.drawable.homework_yisong));
            flowerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads flower_status at tap time, not bind time, so after a successful send
                    // has set it to "1" a second tap only gets the already-sent toast.
                    if (homeworkResult.getRlt_data().getFlower_status().equals("0")) {
                        Ask4SendflowerBean ask4SendflowerBean = new Ask4SendflowerBean();
                        ask4SendflowerBean.setHc_id(homeworkResult.getRlt_data().getHc_id());
                        // On success the popup is shown, the image is swapped and flower_status is
                        // set locally to "1" without reloading the homework.
                        CommonUtils.stringHelper.postNoDialog(ask4SendflowerBean, new INetinfoOnlySuccessListener() {
                            @Override
                            public void onAfterNet(Response rlt_Bean, Object object) {
                                new HomeworkFlowerPopup(Texthomework.this).showAtLocation(flowerImage,
                                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                flowerImage.setImageResource(R.drawable.homework_yisong);
                                homeworkResult.getRlt_data().setFlower_status("1");
                            }
                        });
                    } else {
                        CommonUtils.showToast("已送过花了哦");
                    }
                }
            });
        } else {
            flowerLayout.setVisibility(View.GONE);
            findViewById(R.id.line4).setVisibility(View.VISIBLE);
        }

    }

    // 提交网络作业
    public final void submitHomework(final String step_id, final String course_id) {
        // Reloads the cached login before building the request; customer_id is added only when
        // both phone and id are non-empty, the same rule the other requests use.
        this.loginInfo = GxtCacheHelper.getLoginInfo();
        this.submithomeworkask = new Ask4submithomework();
        submithomeworkask.setStep_id(step_id);
        submithomeworkask.setOs_type(DeviceUtils.getDeviceType());
        submithomeworkask.setVersion(AppConfig.getServerUrl());
        submithomeworkask.setCourse_id(course_id);
        if (loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            submithomeworkask.setCustomer_id(loginInfo.getCustomer_id());
        }
        String json = JsonManage.getRequestJson(submithomeworkask);
        RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/submithomework.json"), json, new CallResultAdapter() {
            @Override
            public void success(JsonObject jsonObject) {
                submithomeworkans = JsonManage.getGson().fromJson(jsonObject, Ans4submithomework.class);
                // A reply that Gson cannot map to an object ends the callback silently, with no UI
                // change and no refetch.
                if (submithomeworkans == null)
                    return;

                // Starts the step-complete presenter and marks the status area as submitted before
                // the refetch below replaces it with server state.
                presenter.init();
                binding.homeworkStatusImg.setImageResource(R.drawable.rpt_done_homework);
                binding.homeworkStatusTv.setTextColor(getResources().getColor(R.color.homework_submit));
                binding.homeworkStatusTv.setText("你的作业已经提交给老师");
                // Reloads the homework so the status, submit background, ratings and flower view
                // match the new server state.
                getHomework(step_id, course_id);

                CustomDialog.Builder builder = new CustomDialog.Builder(Texthomework.this);
                builder.setTitle(R.string.prompt);
                builder.setMessage("您已成功提交作业，请等待老师批阅");
                builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.setCancelButton(null, (dialog, which) -> dialog.dismiss());
                builder.create().show();
            }

            @Override
            public void failure(String msg) {
                // Shows the server message when there is one, otherwise a fixed failure text.
                CommonUtils.showToast(CommonUtils.isNotEmptyStr(msg) ? msg : "提交作业失败");
            }
        }, 1000L);
    }

    // 获取作业数据
    public final void getHomework(String step_id, String course_id) {
        // Builds the gethomework request from the device type, server url, optional customer id
        // and the two ids, then decodes the reply into homeworkResult.
        Ask4gethomework ask4gethomework = new Ask4gethomework();
        ask4gethomework.setOs_type(DeviceUtils.getDeviceType());
        ask4gethomework.setVersion(AppConfig.getServerUrl());
        if (loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            ask4gethomework.setCustomer_id(loginInfo.getCustomer_id());
        }
        ask4gethomework.setCourse_id(course_id);
        ask4gethomework.setStep_id(step_id);
        String json = JsonManage.getRequestJson(ask4gethomework);

        RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/gethomework.json"), json, new CallResultAdapter() {
            @Override
            public void success(JsonObject jsonObject) {
                homeworkResult = JsonManage.getGson().fromJson(jsonObject, Ans4Gethomework.class);
                if (homeworkResult != null && homeworkResult.getRlt_data() != null) {

                    homeworkStatus = homeworkResult.getRlt_data().getStatus();
                    // An empty status leaves every view as it was, apart from a toast.
                    if (CommonUtils.isEmptyStr(homeworkStatus)) {
                        CommonUtils.showToast("不能成功获取作业状态");
                        return;
                    }

                    // Status "0" and "1"/"2" keep the answer editable with a prompt, "3" locks the
                    // text box, and "4" hands the whole record to the panel to show the teacher
                    // data. Any other value keeps the current text box state.
                    if (homeworkStatus.equals("0")) {
                        buttonBarHelper.showStatus("赶紧去提交作业哦");
                        binding.homeworkDescEt.setEnabled(true);
                    } else if (homeworkStatus.equals("1") || homeworkStatus.equals("2")) {
                        buttonBarHelper.showStatus("你的作业已经提交给老师");
                        binding.homeworkDescEt.setEnabled(true);
                    } else if (homeworkStatus.equals("3")) {
                        buttonBarHelper.showStatus("老师正在批阅哦");
                        binding.homeworkDescEt.setEnabled(false);
                    } else if (homeworkStatus.equals("4")) {
                        buttonBarHelper.bindData(Texthomework.this, homeworkResult.getRlt_data());
                        binding.homeworkDescEt.setEnabled(true);
                    }

                    // 设置提交按钮，老师在批阅状态时，不可提交
                    if (!homeworkResult.getRlt_data().getStatus().equals("4")
                            && !homeworkResult.getRlt_data().getStatus().equals("3")
                            && Integer.valueOf(homeworkResult.getRlt_data().getSubmit_times())
                            < Integer.valueOf(homeworkResult.getRlt_data().getMax_times())) {
                        TextView tv = findViewById(R.id.subhomeworklay);
                        tv.setBackgroundResource(R.drawable.homeworkpic_submit_select_styleshape);
                    } else {
                        TextView tv = findViewById(R.id.subhomeworklay);
                        tv.setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
                    }

                     // A list of exactly one entry puts the stored answer text back into the
                     // editor; any other size leaves the text box untouched.
                     if (homeworkResult.getRlt_data().getList().size() == 1) {// 已经提交过作业
                     Gethomeworkinfo bean = homeworkResult.getRlt_data().getList().get(0);
                     binding.homeworkDescEt.setText(bean.getHomework_desc());
                     }

                    showRating();
                    showFlower();

                    // 已批阅时，修改作业后重置提交按钮状态
                    if (homeworkResult.getRlt_data().getStatus().equals("4")) {
                        needsRefresh = true;
                    }
                }

            }

            @Override
            public void failure(String msg) {
                // A failed fetch is only logged, so the page keeps its previous state and
                // homeworkResult may stay null.
                CommonUtils.logInfo("GXT", "网络获取作业失败");
            }
        }, 1000L);
    }

    public final void getStepModel(final String step_id) {

        // Requests the step's content blocks with the same device, version and optional customer
        // fields as the homework request.
        stepModelRequest = new Ask4Stepmodel();
        stepModelRequest.setStep_id(step_id);
        stepModelRequest.setOs_type(DeviceUtils.getDeviceType());
        stepModelRequest.setVersion(AppConfig.getServerUrl());
        if (loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
                && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            stepModelRequest.setCustomer_id(loginInfo.getCustomer_id());
        }
        String json = JsonManage.getRequestJson(stepModelRequest);

        RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/stepmodel.json"), json, new CallResultAdapter() {
            @Override
            public void success(JsonObject jsonObject) {
                stepModelResult = JsonManage.getGson().fromJson(jsonObject, Ans4Stepmodel.class);
                // A missing or empty model list returns without calling getHomework, so homework
                // state never loads and submit later stops with a status toast.
                if (stepModelResult == null || stepModelResult.getRlt_data() == null
                        || stepModelResult.getRlt_data().size() == 0)
                    return;

                // Only the first entry's model id is kept; it is sent as model_id when the answer
                // is saved.
                Stepmodelinfo modelinfo = stepModelResult.getRlt_data().get(0);
                modelId = modelinfo.getModel_id();

                showStepModels(stepModelResult.getRlt_data());
                // Uses the courseId field, not a parameter, so it relies on initLayout having set
                // it before this callback runs.
                getHomework(step_id, courseId);
            }

            @Override
            public void failure(String msg) {
                CommonUtils.showToast(CommonUtils.isNotEmptyStr(msg) ? msg : "获取试题失败");
            }
        }, 1000L);

    }

    // 根据试题模版生成试题内容
    public final void showStepModels(List<Stepmodelinfo> mList) {

        // Loop through the models
        binding.modelContainer.removeAllViews();
        // Clears the container first, so a repeated call replaces the blocks. Model type "2"
        // becomes a text block, "3" becomes an image block, and other types add nothing.
        for (Stepmodelinfo mItem : mList) {
            // Create the view based on the model type
            if (mItem.getModel_type().equals("2")) {
                TextView tv = new TextView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // 24 dp side and bottom margins separate the blocks; see dp2px for the rounding.
                int margin = dp2px(24);
                lp.setMargins(margin, 0, margin, dp2px(24));
                tv.setLayoutParams(lp);
                tv.setTextColor(getResources().getColor(R.color.paper_details_text));
                tv.setLineSpacing(9f, 1f);
                tv.setText(mItem.getModel_text());
                binding.modelContainer.addView(tv);
            }

            if (mItem.getModel_type().equals("3")) {
                ImageView iv = new ImageView(this);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                iv.getLayoutParams();
                int margin = dp2px(24);
                lp.setMargins(margin, 0, margin, dp2px(24));
                iv.setLayoutParams(lp);

                WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                // The image width is the display width minus both margins. For example, 1080 px at
                // density 3 gives a 72 px margin and a width of 936 px.
                int screenWidth = manager.getDefaultDisplay().getWidth() - margin * 2;

                // Loads model_pic into the view, scaled to the computed width.
                ImageUtils.displayRoundedScaled(iv, mItem.getModel_pic(), 20, screenWidth);
                binding.modelContainer.addView(iv);
            }
        }
    }

    public final int dp2px(int dp) {
        // Converts dp to pixels with round-half-up. For example, 24 dp at density 2.75 gives 66.0
        // + 0.5 = 66.5, which truncates to 66; at density 1.5 it gives 36.5, which truncates to
        // 36.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system back handling never runs and leaving
        // always goes through handleBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void handleBack() {
        // 当作业描述为空时
        if (StringUtil.isEmpty(binding.homeworkDescEt.getText().toString())
                || (homeworkResult != null && homeworkResult.getRlt_data() != null
                && homeworkResult.getRlt_data().getList() != null
                && homeworkResult.getRlt_data().getList().size() == 1
                && binding.homeworkDescEt.getText().toString().equals(
                        homeworkResult.getRlt_data().getList().get(0).getHomework_desc()))) {

            clearResource();

        } else {
            // Set before saving so that both upload callbacks close the page. It stays true
            // afterwards, so any later save also closes the page instead of submitting.
            leaveAfterSubmit = true;
            // Saves the draft without submitting unless status is "3" or empty; an empty status,
            // such as before gethomework succeeded, closes without saving.
            if (StringUtil.isNotEmpty(homeworkStatus) && !homeworkStatus.equals("3")) {// 作业状态不等于3时，都需要保存
                saveHomework(false);
            } else {
                clearResource();
            }
        }

    }

    private void onBackClick(View v) {
        handleBack();
    }

    private void onSubmitClick(View v) {
        // The checks run in order: trial course, empty text, missing reply, status "4", status
        // "3", then the submit count. Only when all pass is the confirmation dialog shown.
        if (isTrial) {
            ToastUtil.show(Texthomework.this, "当前为试用课程，此功能暂未开放，请您购买正式课程");
            return;
        }

        // 当作业描述为空时
        if (StringUtil.isEmpty(binding.homeworkDescEt.getText().toString())) {
            ToastUtil.show(Texthomework.this, "亲，请先输入评语~");
            return;
        }

        if (homeworkResult == null || homeworkResult.getRlt_data() == null) {
            CommonUtils.showToast("不能成功获取作业状态");
            return;
        }
        this.homeworkStatus = homeworkResult.getRlt_data().getStatus();

        // A graded answer cannot be submitted until it is edited, because the text watcher then
        // changes the status to "1".
        if (StringUtil.isNotEmpty(homeworkStatus) && homeworkStatus.equals("4")) {
            Toast.makeText(Texthomework.this, "再次提交重新完成作业哦!", Toast.LENGTH_SHORT).show();
            return;
        }

        // 老师在批阅状态不可以提交。
        if (this.homeworkResult != null && StringUtil.isNotEmpty(homeworkResult.getRlt_data().getStatus())
                && this.homeworkResult.getRlt_data().getStatus().equals("3")) {
            ToastUtil.show(Texthomework.this, "老师正在批阅中哦，等老师批完再来修改吧");
            return;
        }

        // When submit_times has reached max_times, for example 3 of 3, submitting stops here.
        if (Integer.valueOf(this.homeworkResult.getRlt_data().getSubmit_times())
                >= Integer.valueOf(this.homeworkResult.getRlt_data().getMax_times())) {
            ToastUtil.show(Texthomework.this, "亲,提交次数超过最大次数，不再允许提交~");
            return;
        }

        // Remaining attempts for the dialog text: for example, max_times 3 and submit_times 1 give
        // 2.
        int allowedTimes = Integer.valueOf(this.homeworkResult.getRlt_data().getMax_times())
                - Integer.valueOf(this.homeworkResult.getRlt_data().getSubmit_times());
        CustomDialog.Builder builder = new CustomDialog.Builder(Texthomework.this);
        builder.setTitle(R.string.prompt);
        builder.setMessage("当前还剩" + allowedTimes + "次提交机会提交后将覆盖现在的作业记录和老师评语");
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
            onResubmitConfirm(dialog, which);
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            onResubmitCancel(dialog, which);
        });
        builder.create().show();

    }

    private void onResubmitConfirm(DialogInterface dialog, int which) {

        // Saving with refresh set makes the upload success callback call submitHomework, unless
        // leaveAfterSubmit is already true.
        saveHomework(true);

        dialog.dismiss();
    }

    /**
     * Static because it only dismisses the dialog and touches no activity state.
     */
    public static void onResubmitCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void saveHomework(final boolean refresh) {
        // The upload sends an empty file list, so only the form fields carry the answer.
        ArrayList<File> files = new ArrayList<File>();
        Map<String, String> pramMap = new HashMap<String, String>();
        // loginInfo is dereferenced here without a null check, so the login cache must hold a
        // value by the time a save runs.
        if (loginInfo.getCustomer_id() != null) {
            pramMap.put("customer_id", loginInfo.getCustomer_id());
        }
        pramMap.put("course_id", courseId);
        pramMap.put("step_id", stepId);
        pramMap.put("model_id", modelId);
        // The answer is trimmed before upload, while handleBack compares the untrimmed text
        // against the stored answer.
        pramMap.put("homework_desc", binding.homeworkDescEt.getText().toString().trim());
        pramMap.put("version", AppConfig.getServerUrl());
        pramMap.put("os_type", DeviceUtils.getDeviceType());
        // TrainingStepParams adds its step-derived fields from stepInfo to the same map.
        TrainingStepParams.addTrainingMap(pramMap, stepInfo);

        RequestHelper.uploadFiles(ApiEndpoints.buildUrl("/course/dohomework.json"), "file", files, pramMap, new CallResultAdapter() {
            @Override
            public void failure(String msg) {
                // Failures toast only a non-empty message, and still close the page when the user
                // was leaving, so a failed draft save never keeps them here.
                CommonUtils.logVerbose("GXT", "上传失败 " + msg);
                if (CommonUtils.isNotEmptyStr(msg)) {
                    CommonUtils.showToast(msg);
                }
                if (leaveAfterSubmit) {
                    clearResource();
                }
            }

            @Override
            public void success(JsonObject jsonObject) {
                CommonUtils.logVerbose("GXT", "上传成功 ");
                // When leaving, success only closes the page; otherwise a save started with
                // refresh continues into submitHomework.
                if (leaveAfterSubmit) {
                    clearResource();
                } else {
                    if (refresh)
                        submitHomework(stepId, courseId); // 保存成功后提交作业
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page and tells the presenter the page left the foreground, paired
        // with the calls in onResume.
        MobclickAgent.onPageEnd("PAGE-Found");
        presenter.sendAnswerMode2();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the analytics page and tells the presenter the page is in the foreground again.
        MobclickAgent.onPageStart("PAGE-Found");
        presenter.sendAnswerMode1();
    }

    @Override
    public Stepinfo currentStepInfo() {
        // Gives StepHost users the step passed in by the intent.
        return stepInfo;
    }

    @Override
    public void onResult(boolean hasHistory) {
        // Shows the history button only when HomeworkRecordLoader found a saved record.
        binding.historyBtn.setVisibility(hasHistory ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean noHomeworkRequired() {//是否需要提交作业
        // Homework is not required only when submit_homework is exactly "0"; any other value keeps
        // the submit flow.
        if (!stepInfo.getSubmit_homework().equals("0")) {
            return false;
        }
        return true;
    }

    /**
     * 关闭当前页面
     */
    public synchronized void clearResource() {
        // Finishes through the application's activity manager and plays the slide-out animation.
        // Any exception is only logged, so on failure the page stays open.
        try {
            ((ApplicationController) getApplication()).getActivityManager().finishActivity(this);
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right); // 画面滑出
        } catch (Exception err) {
            CommonUtils.logException(err);
        }
    }
}
