/*
 * Shows a homework step where the learner uploads photos, reviews what the server already holds
 * and submits the changes. onCreate reads the step from the intent, wires the grid and buttons,
 * then asks the presenter for the step model and the saved homework, which come back through
 * showStepModel and showHomework. Server images fill displayMedia and homeworkIds, and picker
 * results fill newMedia. The submit button and the exit path compare these lists with the server
 * count to decide whether to submit, finish or ask. submitHomework sends the kept ids as one
 * string and the new picks as files, and the static homeworkResult holds the latest server reply
 * for every method that reads it.
 */
package com.galredex.pbook.activity.courseactivity.homeworkpic;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.user.AppPaths;
import app.user.CacheUtils;

import callback.PermissionCallback;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.homeworkpic.adapter.GridImageAdapter;
import com.galredex.pbook.activity.courseactivity.homeworkrecord.MyHomeworkRecordActivity;
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.GethomeworkRltData;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.databinding.HomeworkpicLayoutBinding;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.analytics.MobclickAgent;

import app.course.HomeworkController;

import engine.ImageEngine;

import homework.HomeworkPageHelper;
import homework.HomeworkPicListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import mime.MimeTypes;

import app.permission.PermissionUtils;

import selector.MediaSelectCallback;

import course.homework.HomeworkRecordLoader;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.stepcomplete.TrainingCertificateFlow;

import toast.ToastUtil;

import app.training.HomeworkPanel;

import app.ui.HomeworkView;

import app.util2.CommonUtils;
import app.util2.PermissionChecker;
import app.util2.StringUtil;

public class HomeworkpicActivity
        extends MvpBaseActivity<HomeworkController, HomeworkView>
        implements HomeworkPicListener, HomeworkRecordLoader.HistoryCallback, StepHost, HomeworkView, GridImageAdapter.ItemListener {

    /**
     * Read from the "stepinfo" intent extra in initData; most other methods dereference it, so it
     * must be present before they run.
     */
    public Stepinfo stepInfo;
    public String stepId;
    public String courseId;
    public boolean isTrial;
    public Ans4Stepmodel stepModel;
    public HomeworkPanel statusBar;
    /**
     * Static, so all instances share it and it outlives this activity; it stays null until the
     * first showHomework call.
     */
    public static Ans4Gethomework homeworkResult;
    public HomeworkpicLayoutBinding  binding;
    public HomeworkPageHelper helper;
    public GridImageAdapter  imageAdapter;
    // "0" when submitted from the submit button, "1" when submitted on leaving the page
    public String            submitType;
    /**
     * Set by onSaveSuccess so that the next exitPage call finishes at once instead of checking for
     * unsaved changes again.
     */
    public boolean           exitRequested = false;
    /**
     * Server images in the grid; each entry's file name holds the homework id, which removeMedia
     * matches on.
     */
    public final List<LocalMedia> displayMedia  = new ArrayList<>();
    /**
     * Latest picker selection, replaced as a whole by each picker result; a non-empty list means
     * there is something new to submit.
     */
    public final List<LocalMedia> newMedia      = new ArrayList<>();
    /**
     * Ids of server images the user still keeps; submitHomework joins them into the id string it
     * sends.
     */
    public final List<String>     homeworkIds   = new ArrayList<>();

    // Button click handlers
    private void onExitClick(View view) {
        exitPage();
    }

    /**
     * Hands the course and step ids to the record screen under the keys "courseid" and "stepid".
     */
    private void openHomeworkRecord(View view) {
        Intent intent = new Intent(this, MyHomeworkRecordActivity.class);
        intent.putExtra("courseid", this.getCurrentStep().getCourse_id());
        intent.putExtra("stepid",   this.getCurrentStep().getStep_id());
        startActivity(intent);
    }

    /**
     * Trial courses and the helper's own block stop here before any list is inspected.
     */
    private void onSubmitClick(View view) {
        if (this.isTrial) {
            ToastUtil.show(this, "\u5f53\u524d\u4e3a\u8bd5\u7528\u8bfe\u7a0b\uff0c\u6b64\u529f\u80fd\u6682\u672a\u5f00\u653e\uff0c\u8bf7\u60a8\u8d2d\u4e70\u6b63\u5f0f\u8bfe\u7a0b");
            return;
        }
        if (this.helper.shouldBlockSubmit()) return;
        // Both lists empty means nothing to send, so only a toast is shown.
        if (this.displayMedia.size() < 1 && this.newMedia.size() < 1) {
            ToastUtil.show(this, "\u8bf7\u81f3\u5c11\u4e0a\u4f20\u4e00\u5f20\u56fe\u7247");
        } else if (this.displayMedia.size() == 0 && this.serverMediaCount() == 0 && this.newMedia.size() <= 0
                || this.displayMedia.size() > 0 && this.displayMedia.size() == this.serverMediaCount() && this.newMedia.size() <= 0) {
            // The grid still matches the server and nothing new was picked, so the helper is told
            // the homework is done without a network submit.
            this.helper.onHomeworkSubmitted();
        } else {
            // Marks this as a button submit so showLoading takes the submitted branch afterwards.
            this.submitType = "0";
            this.submitHomework();
        }
    }

    private void onPreviewClick(View view, int n) {
        // Previews the adapter's current list from the tapped position; an empty grid opens
        // nothing.
        List<LocalMedia> list = this.imageAdapter.getData();
        if (list.size() > 0) {
            PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(ImageEngine.getInstance())
                .openExternalPreview(n, list);
        }
    }

    private int serverMediaCount() {
        // Counts the entries in the last server reply, or 0 when no reply or no data has arrived
        // yet.
        if (homeworkResult == null || homeworkResult.getRlt_data() == null) {
            return 0;
        }
        return homeworkResult.getRlt_data().getList().size();
    }

    private void removeMedia(String homeworkId) {
        // Rebuilds displayMedia without the entries whose file name equals the deleted id, so
        // duplicates are all dropped.
        ArrayList<LocalMedia> arrayList = new ArrayList<LocalMedia>();
        for (LocalMedia localMedia : this.displayMedia) {
            if (!localMedia.getFileName().equals(homeworkId)) {
                arrayList.add(localMedia);
            }
        }
        this.displayMedia.clear();
        this.displayMedia.addAll(arrayList);
        // Removing the id keeps the image out of the next submit; for example ids a,b,c with b
        // deleted are sent as "a,c".
        this.homeworkIds.remove(homeworkId);
        // The grid has already dropped the deleted row, so its list is kept and new picks follow it.
        this.newMedia.retainAll(this.imageAdapter.getData());
        this.imageAdapter.setData(this.imageAdapter.getData());
    }

    @Override
    public void showLoading() {
        // Picks the follow-up by submitType. "0" reports completion, and anything else, including
        // null, takes the exit path. The constant-first equals copes with a null submitType.
        if ("0".equals(this.submitType)) {
            this.helper.onHomeworkSubmitted();
        } else if (this.helper.isSimpleMode()) {
            this.finish();
        } else {
            this.helper.showExitDialog();
        }
    }

    @Override
    public void showHomework(Ans4Gethomework ans4Gethomework) {
        // Stored before the null check, so even a reply without data replaces the shared result.
        homeworkResult = ans4Gethomework;
        GethomeworkRltData gethomeworkRltData = ans4Gethomework.getRlt_data();
        if (gethomeworkRltData == null) {
            return;
        }
        String status = gethomeworkRltData.getStatus();
        if (CommonUtils.isEmptyStr(status)) {
            CommonUtils.showToast("\u4e0d\u80fd\u6210\u529f\u83b7\u53d6\u4f5c\u4e1a\u72b6\u6001");
            return;
        }
        // Status "4" fills the review panel with the teacher's data; the other known statuses only
        // show a text, and unknown ones leave the bar untouched.
        switch (status) {
            case "4":
                this.statusBar.bindData(this.getThis(), homeworkResult.getRlt_data());
                break;
            case "3":
                this.statusBar.showStatus("\u8001\u5e08\u6b63\u5728\u6279\u9605\u54e6");
                break;
            case "2":
            case "1":
                this.statusBar.showStatus("\u4f60\u7684\u4f5c\u4e1a\u5df2\u7ecf\u63d0\u4ea4\u7ed9\u8001\u5e08");
                break;
            case "0":
                this.statusBar.showStatus("\u8d76\u7d27\u53bb\u63d0\u4ea4\u4f5c\u4e1a\u54e6");
                break;
        }
        // The button gets the active look only when the homework is not under review or reviewed
        // and submits remain. For example, submit_times "1" with max_times "3" is active, while
        // "3" with "3" is not. Both counts are parsed as decimal integers.
        if (!status.equals("4") && !status.equals("3")
                && Integer.parseInt(gethomeworkRltData.getSubmit_times()) < Integer.parseInt(gethomeworkRltData.getMax_times())) {
            this.findViewById(R.id.subhomeworklay)
                    .setBackgroundResource(R.drawable.homeworkpic_submit_select_styleshape);
        } else {
            this.findViewById(R.id.subhomeworklay)
                    .setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
        }
        // Applied after the status check, so using up all submits always wins over the status.
        if (Integer.parseInt(gethomeworkRltData.getSubmit_times()) >= Integer.parseInt(gethomeworkRltData.getMax_times())) {
            this.findViewById(R.id.subhomeworklay)
                    .setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);
        }
        // Both lists are rebuilt from the reply; entries with an empty path are skipped, so they
        // get no grid cell and no id.
        this.displayMedia.clear();
        this.homeworkIds.clear();
        for (Gethomeworkinfo gethomeworkinfo : gethomeworkRltData.getList()) {
            if (!StringUtil.isNotEmpty(gethomeworkinfo.getPath())) continue;
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(gethomeworkinfo.getPath());
            localMedia.setFileName(gethomeworkinfo.getHomework_id());
            this.homeworkIds.add(gethomeworkinfo.getHomework_id());
            this.displayMedia.add(localMedia);
        }
        this.imageAdapter.setData(this.displayMedia);
        // Simple mode hides the teacher and status area after every load.
        if (this.helper.isSimpleMode()) {
            this.binding.layTeacher.setVisibility(View.GONE);
            this.binding.imgHomeworkstatus.setVisibility(View.GONE);
            this.binding.homeworkstatus.setVisibility(View.GONE);
            this.binding.layLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStepModel(Ans4Stepmodel ans4Stepmodel) {
        this.stepModel = ans4Stepmodel;
        // The helper binds the model view only when the reply carries data; the reply itself is
        // stored either way, and submitHomework needs it.
        if (ans4Stepmodel.getRlt_data() != null) {
            this.helper.bindStepModel(this.binding.layModel, ans4Stepmodel);
        }
    }

    @Override
    public void requestPickImage() {
        if (this.isTrial) {
            this.showToast("\u5f53\u524d\u662f\u8bd5\u7528\u8bfe\u7a0b");
            return;
        }
        // Status "3" means the homework is being reviewed, so picking is refused until the review
        // ends.
        if (homeworkResult != null && homeworkResult.getRlt_data() != null && homeworkResult.getRlt_data().getStatus() != null
                && "3".equals(homeworkResult.getRlt_data().getStatus())) {
            this.showToast("\u8001\u5e08\u6b63\u5728\u6279\u9605\u4e2d\u54e6\uff0c\u7b49\u8001\u5e08\u6279\u5b8c\u518d\u6765\u4fee\u6539\u5427");
            return;
        }
        // Android 13 and later ask for READ_MEDIA_IMAGES, and earlier versions ask for
        // WRITE_EXTERNAL_STORAGE; camera is requested in both cases. A denial does nothing, so the
        // picker simply does not open.
        if (PermissionChecker.INSTANCE.isAndroid13()) {
            PermissionUtils.requestPermissionsFromActivity(this, new PermissionCallback() {

                @Override
                public void onGranted(List<String> list) {
                    HomeworkpicActivity.launchPicker(HomeworkpicActivity.this);
                }

                @Override
                public void onDenied(List<String> list) {
                }
            }, "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES");
        } else {
            PermissionUtils.requestPermissionsFromActivity(this, new PermissionCallback() {

                @Override
                public void onGranted(List<String> list) {
                    HomeworkpicActivity.launchPicker(HomeworkpicActivity.this);
                }

                @Override
                public void onDenied(List<String> list) {
                }
            }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    @Override
    public void showError(String message) {
        // An empty or null message falls back to the generic network error text.
        if (TextUtils.isEmpty(message)) {
            this.showToast(this.getString(R.string.net_error));
        } else {
            this.showToast(message);
        }
    }

    @Override
    public void onResult(boolean bl) {
        // Called by HomeworkRecordLoader with whether a history exists; INVISIBLE keeps the
        // button's layout space while hiding it.
        if (bl) {
            this.binding.recordHistory.setVisibility(View.VISIBLE);
        } else {
            this.binding.recordHistory.setVisibility(View.INVISIBLE);
        }
    }

    public final void openPicker() {
        // The current grid list is passed as the preselection, so the picker opens with the shown
        // images already chosen, and its result replaces the grid content.
        PictureSelector.create(this)
                .openGallery(MimeTypes.ofImage())
                .imageEngine(ImageEngine.getInstance())
                .maxSelectNum(15)
                .minSelectNum(1)
                .selectionMode(2)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(false)
                .selectionData(this.imageAdapter.getData())
                .isPreviewEggs(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(new MediaResultCallback(this.imageAdapter));
    }

    // ---- MediaResultCallback inner class ----

    public class MediaResultCallback implements MediaSelectCallback<LocalMedia> {

        /**
         * A weak reference, so a late picker result does not keep the adapter alive; a cleared
         * reference skips the grid update, but newMedia is still replaced.
         */
        public final WeakReference<GridImageAdapter> adapterRef;

        public MediaResultCallback(GridImageAdapter gridImageAdapter) {
            this.adapterRef = new WeakReference<>(gridImageAdapter);
        }

        @Override
        public void onResult(List<LocalMedia> list) {
            // Picked results replace newMedia. Any non-empty newMedia counts as a change
            // in the submit and exit checks.
            HomeworkpicActivity.getNewMedia(HomeworkpicActivity.this).clear();
            HomeworkpicActivity.getNewMedia(HomeworkpicActivity.this).addAll(list);
            if (this.adapterRef.get() != null) {
                this.adapterRef.get().setData(list);
            }
        }

        @Override
        public void onCancel() {
            // no-op
        }
    }

    // ---- Lifecycle ----

    @Override
    public void onCreate(Bundle bundle) {
        // The helper must exist before initData, which calls helper.init and isSimpleMode. The
        // binding must be inflated before the panel takes its views.
        super.onCreate(bundle);
        this.helper = new HomeworkPageHelper(this);
        this.binding = HomeworkpicLayoutBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
        HomeworkPanel homeworkPanel = new HomeworkPanel(this, this.binding.layTeacher, this.binding.radio);
        this.statusBar = homeworkPanel;
        homeworkPanel.setImageViews(this.binding.imgHomeworkstatus, this.binding.teacherimg);
        this.statusBar.setTextViews(this.binding.homeworkstatus, this.binding.teacherdesc,
                this.binding.teachername, this.binding.teachertime);
        this.statusBar.ratingList = this.binding.teacherate;
        // initRecycler creates imageAdapter, which initListeners then registers on, and initData
        // sets stepId and courseId before the three loads below use them.
        this.initRecycler();
        this.initData();
        this.initListeners();
        presenter.loadStepModel(this.stepId, "");
        presenter.loadHomework(this.stepId, this.courseId);
        new HomeworkRecordLoader(this).requestHistory(this.courseId, this.stepId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the files under the app's temp directory each time the page is destroyed.
        CacheUtils.clearCache(AppPaths.tempDir);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page timer begun elsewhere and pauses the helper.
        MobclickAgent.onPageEnd("PAGE-Found");
        this.helper.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.helper.resume();
        // Refreshes the submit button from the shared result, which can still be null on the first
        // resume before the load returns.
        this.helper.updateSubmitButton((TextView) this.findViewById(R.id.subhomeworklay), homeworkResult);
    }

    public void exitPage() {
        if (this.exitRequested) {
            this.finish();
            return;
        }
        // Trial steps skip every change check and just finish.
        if (!this.stepInfo.istry()) {
            // No changes since the last load: simple mode closes, otherwise the exit dialog asks
            // the user.
            if (this.displayMedia.size() == 0 && this.serverMediaCount() == 0 && this.newMedia.size() <= 0
                    || this.displayMedia.size() > 0 && this.displayMedia.size() == this.serverMediaCount() && this.newMedia.size() <= 0) {
                if (this.helper.isSimpleMode()) {
                    this.finish();
                } else {
                    this.helper.showExitDialog();
                }
            } else if (this.homeworkIds.size() == 0 && this.newMedia.size() <= 0) {
                if (this.helper.isSimpleMode()) {
                    this.finish();
                } else {
                    ToastUtil.show(this, "\u8bf7\u81f3\u5c11\u4e0a\u4f20\u4e00\u5f20\u56fe\u7247");
                }
            } else {
                // Unsaved changes are submitted on the way out, marked as an exit submit.
                this.submitType = "1";
                this.submitHomework();
            }
        } else {
            this.finish();
        }
    }

    public final void initData() {
        this.stepInfo = (Stepinfo)this.getIntent().getSerializableExtra("stepinfo");
        // The certificate request starts before the step fields are copied out, and both use the
        // same intent object.
        new TrainingCertificateFlow(this.getThis(), this.stepInfo).requestCertificate();
        this.stepId   = this.stepInfo.getStep_id();
        this.courseId = this.stepInfo.getCourse_id();
        this.isTrial  = stepInfo.istry();

        String stepName = this.stepInfo.getStep_name();
        if (StringUtil.isNotEmpty(stepName)) {
            this.binding.headerText.setText(stepName);
        }
        this.helper.init();
        StepCompletePresenter stepCompletePresenter = new StepCompletePresenter(this);
        // The step-complete presenter is created on every call, but its init runs only in simple
        // mode.
        if (this.helper.isSimpleMode()) {
            stepCompletePresenter.init();
        }
    }

    public final void initRecycler() {
        // Hidden until HomeworkRecordLoader reports through onResult that a history exists.
        this.binding.recordHistory.setVisibility(View.INVISIBLE);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recycler);
        // Three columns with fixed spacing, the edges included.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.addItemDecoration(new GridItemDecoration.Builder(this)
                .setHorizontalSpacingRes(R.dimen.dp_5)
                .setVerticalSpacingRes(R.dimen.dp_9)
                .setColorRes(R.color.transparent2)
                .setIncludeEdge(true)
                .build());
        recyclerView.setLayoutManager(gridLayoutManager);
        // The activity serves as both the adapter's context and its item listener.
        this.imageAdapter = new GridImageAdapter(this, this);
        recyclerView.setAdapter(this.imageAdapter);
    }

    public final void initListeners() {
        this.binding.headerLeft.setOnClickListener(view -> this.onExitClick(view));
        this.binding.recordHistory.setOnClickListener(view -> this.openHomeworkRecord(view));
        this.binding.rightOneImg.setOnClickListener(view -> this.onSubmitClick(view));
        imageAdapter.setItemClickListener((view, position) -> this.onPreviewClick(view, position));
        imageAdapter.setDeleteListener(homeworkId -> this.removeMedia(homeworkId));
    }

    @Override
    public void onSaveSuccess() {
        // The presenter calls this after a save; the flag lets the next exit finish directly, and
        // the reload refreshes the status and the grid.
        this.exitRequested = true;
        presenter.loadHomework(this.stepInfo.getStep_id(), this.stepInfo.getCourse_id());
    }

    public final void submitHomework() {
        int n;
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the kept ids with commas and no trailing separator; a,b,c gives "a,b,c", and no
        // ids give an empty string.
        for (n = 0; n < this.homeworkIds.size(); ++n) {
            if (n == this.homeworkIds.size() - 1) {
                stringBuilder.append(this.homeworkIds.get(n));
                continue;
            }
            stringBuilder.append(this.homeworkIds.get(n));
            stringBuilder.append(",");
        }
        ArrayList<File> arrayList = new ArrayList<File>();
        for (LocalMedia localMedia : this.newMedia) {
            // Paths starting with http are not sent as files; only new picks found on disk are
            // uploaded.
            if (!TextUtils.isEmpty(localMedia.getPath()) && localMedia.getPath().startsWith("http")) {
                continue;
            }
            // From Android Q on, the picker's Q path is used instead of the plain path to find the
            // file.
            File file = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? localMedia.getAndroidQToPath() : localMedia.getPath());
            if (!file.exists()) continue;
            arrayList.add(file);
        }
        // Without a step model there is no model id to submit against, so the generic error is
        // shown and nothing is sent.
        if (this.stepModel == null || this.stepModel.getRlt_data() == null || this.stepModel.getRlt_data().size() == 0) {
            this.showError(null);
            return;
        }
        // Only the first model's id is used, even when the reply holds several.
        this.presenter.submitHomework(this.stepInfo, this.stepModel.getRlt_data().get(0).getModel_id(), stringBuilder.toString(), arrayList);
    }

    @Override
    public HomeworkController createPresenter() {
        return new HomeworkController();
    }

    @Override
    public boolean onKeyDown(int n, KeyEvent keyEvent) {
        // Only back is consumed here; other keys get default handling.
        if (n == KeyEvent.KEYCODE_BACK) {
            this.exitPage();
            return true;
        }
        return super.onKeyDown(n, keyEvent);
    }

    /**
     * These interface accessors give helpers the activity, its views and its state; getCurrentStep
     * and currentStepInfo return the same step object.
     */
    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public View onFindViewById(int n) {
        return this.findViewById(n);
    }

    @Override
    public void onFinish() {
        this.finish();
    }

    @Override
    public void finishPage() {
        this.finish();
    }

    @Override
    public Stepinfo getCurrentStep() {
        return this.stepInfo;
    }

    @Override
    public Ans4Gethomework getHomework() {
        return homeworkResult;
    }

    @Override
    public Stepinfo currentStepInfo() {
        return this.stepInfo;
    }

    @Override
    public Ans4Stepmodel getStepModel() {
        return this.stepModel;
    }

    // Static accessors used by the anonymous and inner callbacks
    public static void launchPicker(HomeworkpicActivity activity) {
        activity.openPicker();
    }

    /**
     * Returns the live list rather than a copy, so the picker callback's clear and addAll change
     * the activity's own newMedia.
     */
    public static List getNewMedia(HomeworkpicActivity activity) {
        return activity.newMedia;
    }
}
