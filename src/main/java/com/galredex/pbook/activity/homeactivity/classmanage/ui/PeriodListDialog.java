/*
 * A bottom dialog with a snapping wheel of course periods. The user can confirm a starting period,
 * which is reported through PeriodSelectListener, or tap a row to open that period's step list.
 * setData supplies the ids and mode, onCreateView builds the wheel and posts the request, and
 * onAfterNet fills items and preselects a row. items is shared with CCSWheelAdapter. It starts and
 * ends with a blank padding row, so item index k matches periodlist index k-1, and the adapter's
 * selectedPosition is an items index.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.stephome.StepListActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.PeriodListRequestBean;
import com.galredex.pbook.bean.course.Ans4Periodlist;
import com.galredex.pbook.bean.course.Ans4PeriodlistRltdataBean;
import com.galredex.pbook.bean.course.Periodlistinfo;
import com.galredex.pbook.bean.customerbean.AdapterItem;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;

public class PeriodListDialog extends DialogFragment implements View.OnClickListener, INetinfo2Listener {
    public static final String TAG = "TaskPublishDialog";
    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;
    public CCSWheelAdapter wdapter;
    /**
     * The adapter holds this same list. Rows are changed through valueMap and then announced with
     * notify calls.
     */
    public ArrayList<AdapterItem> items = new ArrayList<>();
    public LinearSnapHelper linearSnapHelper;
    public TextView confirmButton;
    public TextView cancelButton;
    public Context context;
    /**
     * result is the periodlist index to preselect. isFind records whether thisPeriodId matched any
     * period.
     */
    public int result = 0;
    public boolean isFind = false;
    public String courseId;
    public String thisPeriodId;
    /**
     * When this is "1" the current period itself is preselected. Any other value moves the
     * preselection to the following period.
     */
    public String mode = "0";

    /**
     * Must be called before the view is created, because onCreateView sends the request with
     * courseId.
     */
    public void setData(String courseId, String thisPeriodId, String mode) {
        this.courseId = courseId;
        this.thisPeriodId = thisPeriodId;
        this.mode = mode;

    }

    public List<Periodlistinfo> periodlist;

    @Override
    public void onAfterNet(String strId, Response response, NetErrorBean superErrorBean, Object tagObj) {
        switch (strId) {
            case "/course/trialperiodlist.json":
                if (response != null && response instanceof Ans4Periodlist) {
                    Ans4PeriodlistRltdataBean result2 = ((Ans4Periodlist) response).getRlt_data();
                    if (result2 != null) {
                        periodlist = result2.getList();
                        if (periodlist != null && periodlist.size() > 0) {
                            fillWheelItems();
                        }
                    }
                }
                break;
        }
    }

    public interface PeriodSelectListener {
        void onPeriodSelected(Periodlistinfo periodlistinfo);
    }

    public PeriodSelectListener listener;

    public void setOnPeriodSelectedListener(PeriodSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only cancel is routed here. Confirm has its own listener set in setupRecyclerView.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.wiki_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_period_list, container, false);
        context = getContext();
        initViews(view);
        // The request goes out each time the view is created, and its answer arrives in
        // onAfterNet.
        requestPeriodList();
        return view;
    }

    public final void initViews(View view) {
        cancelButton = view.findViewById(R.id.tv_cancel);
        confirmButton = view.findViewById(R.id.tv_confirm);
        recyclerView = view.findViewById(R.id.rv);
        cancelButton.setOnClickListener(this);
        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        wdapter = new CCSWheelAdapter(context, items);
        linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        // Making the snap helper the fling listener means a fling always comes to rest centred on
        // a row.
        recyclerView.setOnFlingListener(linearSnapHelper);
        recyclerView.setAdapter(wdapter);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The previous row is marked "2" and the snapped row "1", and
                // both are redrawn so only one row shows as selected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 自己弹起，自己找到点中的是哪个，然后刷新
                    View snapView = linearSnapHelper.findSnapView(layoutManager);
                    if (wdapter.selectedPosition > -1) {
                        items.get(wdapter.selectedPosition).valueMap.put("Enum_Wheel_IsSelect", "2");
                        wdapter.notifyItemChanged(wdapter.selectedPosition);
                    }
                    int position = layoutManager.getPosition(snapView);
                    items.get(position).valueMap.put("Enum_Wheel_IsSelect", "1");
                    wdapter.notifyItemChanged(position);
                    wdapter.selectedPosition = position;
                }
            }
        });
        // confirm 事件
        confirmButton.setOnClickListener(this::onConfirmClick);
        wdapter.setItemClickListener(this::openStepList);
    }

    private void onConfirmClick(View view) {
        // The row chosen is whichever one is snapped now, read at click time, not the last idle
        // selection.
        View snapView = linearSnapHelper.findSnapView(layoutManager);
        if (snapView == null) return;
        int position = layoutManager.getPosition(snapView);
        AdapterItem item = items.get(position);
        // A row whose lock value is "1" is refused with a toast. fillWheelItems always stores "0",
        // so rows built here pass this check.
        if (CommonUtils.isNotEmptyStr(item.get("Enum_Wheel_PeriodLock")) && item.get("Enum_Wheel_PeriodLock").equals("1")) {
            CommonUtils.showToast("请选择未加锁的课节作为起始点");
            return;
        }
        // The period is found by id, not by position. The first match is reported, and the dialog
        // closes only when a match is found. Padding rows get no period id in fillWheelItems.
        if (CommonUtils.isNotEmptyStr(item.get("Enum_Wheel_PeriodId")) && periodlist != null) {
            for (int i = 0; i < periodlist.size(); i++) {
                Periodlistinfo periodlistinfo = periodlist.get(i);
                if (item.get("Enum_Wheel_PeriodId").equals(periodlistinfo.getPeriod_id())) {
                    if (listener != null) listener.onPeriodSelected(periodlistinfo);
                    dismiss();
                    break;
                }
            }
        }
    }

    private void openStepList(int i) {
        Intent i2;
        // The adapter reports an items index, and the leading blank row shifts it by one. For
        // example, tapping items[3] opens periodlist[2].
        i--;
        Periodlistinfo periodlistinfo = periodlist.get(i);
        i2 = new Intent(context, StepListActivity.class);
        Intent2SteplistBean bean = new Intent2SteplistBean();
        bean.courseid = courseId;
        bean.periodname = periodlistinfo.getPeriod_name();
        bean.coursename = "";
        bean.lessonid = "";
        bean.periodid = periodlistinfo.getPeriod_id();
        bean.period_pic = periodlistinfo.getPeriod_pic();
        bean.training_id = periodlistinfo.getTraining_id();
        bean.training_name = periodlistinfo.getTraining_name();
        // The step list is opened as a trial, with empty course and lesson names.
        bean.istry = "true";
        i2.putExtra("GEC_INTENT_KEY", bean);
        context.startActivity(i2);
    }

    public final void requestPeriodList() {
        PeriodListRequestBean periodListRequestBean = new PeriodListRequestBean();
        periodListRequestBean.setCourse_id(courseId);
        // This dialog is the network listener, so the reply comes back through onAfterNet.
        CommonUtils.stringHelper.postJson(periodListRequestBean, this);
    }

    public final void fillWheelItems() {
        // The blank rows at both ends let the first and last real periods snap to the centre.
        AdapterItem emptyItem = new AdapterItem();
        emptyItem.valueMap.put("Enum_Wheel_Title", "");
        items.add(emptyItem);

        for (int i = 0; i < periodlist.size(); i++) {
            Periodlistinfo periodlistinfo = periodlist.get(i);

            AdapterItem item = new AdapterItem();
            item.valueMap.put("Enum_Wheel_Title", periodlistinfo.getPeriod_name());
            item.valueMap.put("Enum_Wheel_Context", periodlistinfo.getPeriod_desc());
            item.valueMap.put("Enum_Wheel_FinishPercent", "");
            item.valueMap.put("Enum_Wheel_Img", periodlistinfo.getPeriod_pic());
            item.valueMap.put("Enum_Wheel_PeriodId", periodlistinfo.getPeriod_id());
            // Every period is stored as unlocked.
            item.valueMap.put("Enum_Wheel_PeriodLock", "0");

            // If several periods matched thisPeriodId, the last one would win.
            if (!TextUtils.isEmpty(thisPeriodId) && thisPeriodId.equals(periodlistinfo.getPeriod_id())) {
                result = i;
                isFind = true;
            }

            items.add(item);

        }
        // Outside mode "1" the preselection moves to the next period if there is one. With 5
        // periods and a match at 2, result becomes 3, so items row 4 is highlighted. A match at 4
        // stays at 4, since 5 < 5 is false. With no match, result stays 0 and the first period is
        // highlighted.
        if (!"1".equals(mode)) {
            if (result + 1 < periodlist.size() && isFind) {
                result = result + 1;
            }
        }
        AdapterItem emptyItem2 = new AdapterItem();
        emptyItem2.valueMap.put("Enum_Wheel_Title", "");
        items.add(emptyItem2);

        wdapter.notifyDataSetChanged();
        selectPosition(result);
    }

    public final void selectPosition(int pos) {
        // pos is a periodlist index. Adding 1 turns it into the items index that is marked and
        // stored as selectedPosition.
        items.get(pos + 1).valueMap.put("Enum_Wheel_IsSelect", "1");
        wdapter.notifyItemChanged(pos + 1);
        wdapter.selectedPosition = pos + 1;
        recyclerView.scrollToPosition(pos);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        // 获取屏幕宽以及高
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog sits at the bottom, full width, at 40% of screen height. For example, 2000 px
        // gives 800.
        window.setGravity(Gravity.BOTTOM);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = metrics.heightPixels * 4 / 10;
        window.setAttributes(attributes);
    }

    public String getName() {
        return TAG;
    }

}
