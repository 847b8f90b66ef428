/*
 * Builds a step screen from the step model's result items. init() takes the container, picture
 * view and items from the host, uses the first item for the theme color and picture, groups the
 * remaining items by model group, and lays out each group as centered horizontal rows of tappable
 * audio text. splitIntoRows breaks a group into rows that fit the screen width; layoutRows
 * measures with the same text style used for display; addRowView creates the views and appends
 * each row to the container. Tapping a word plays its audio, highlights it in the theme color
 * while it is shown, and calls init() on the step-complete presenter.
 */
package app.course.steps2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.widget.AudioTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;

import app.util2.CommonUtils;
import app.util2.ScreenUtils;
import app.util2.StringUtil;
import app.user.ImageUtils;

import player.AudioShowListener;
import study.StudyRecorder;

public class StepModelDoer extends BaseDoer implements StepHost {

    public Ans4Stepmodel stepModel;
    public ImageView picView;
    /**
     * Hex color without a leading '#'. init() may replace it with the first item's trimmed model
     * color, and onShow adds the '#' the first time it runs.
     */
    public String themeColor = "ec6941";
    public Typeface typeface;
    public LinearLayout container;

    /**
     * The first element supplies only the color and picture; groupByModelGroup skips it.
     */
    public List<Stepmodelinfo> dataList;

    public StudyRecorder tracker;
    /**
     * Created in init() before any row is laid out, so it is set before any tap listener can call
     * it.
     */
    public StepCompletePresenter helper;

    public StepModelHost host;

    public StepModelDoer(StepModelHost host) {
        super(host);
        this.host = host;
        tracker = new StudyRecorder();
    }


    /**
     * 拆分每一行，防止铺满当一行的时候，宽度超过屏幕
     */
    public final List<List<Stepmodelinfo>> splitIntoRows(List<Stepmodelinfo> dataList,
                                                    int itemMarginLeft, TextPaint txtPaint, int maxW) {
        List<List<Stepmodelinfo>> rows = new ArrayList<>();
        List<Stepmodelinfo> match = new ArrayList<>();
        // The result always starts with one row, so rows.get(rows.size() - 1) below is always
        // valid.
        rows.add(match);

        float rowWidth = 0;
        for (int i = 0; i < dataList.size(); i++) {
            Stepmodelinfo stepmodelinfo = dataList.get(i);

            //将连续的非单个性的char合并
            Pattern pattern = Pattern.compile("\\s+");
            Matcher matcher = pattern.matcher(stepmodelinfo.getModel_text());
            String newText = matcher.replaceAll(" ");
            stepmodelinfo.setModel_text(newText);

            //统计当前字符串宽度
            float currentTxtWidth = txtPaint.measureText(stepmodelinfo.getModel_text());
            boolean hasMargin;
            // The gap is counted only when the current row already holds an item.
            if (rows.get(rows.size() - 1).size() > 0) {
                currentTxtWidth += itemMarginLeft;
                hasMargin = true;
            } else {
                hasMargin = false;
            }

            //当前行的宽度+当前字符串宽度，和最大宽度进行比较
            if (rowWidth + currentTxtWidth < maxW) {
            } else {
                rows.add(new ArrayList<>());
                rowWidth = 0;
                //减掉之前在
                if (hasMargin) {
                    currentTxtWidth = currentTxtWidth - itemMarginLeft;
                }
            }
            rows.get(rows.size() - 1).add(stepmodelinfo);
            rowWidth += currentTxtWidth;
        }
        return rows;
    }

    /**
     * 调用循环渲染布局工具方法
     */
    public final void layoutRows(List<Stepmodelinfo> list, boolean hasTopMargin, int txtMarginLeft,
                            int maxW) {
        // Never added to the layout. It only supplies a paint with the same 28sp size and typeface
        // as the displayed views, so measured widths match what is drawn.
        final AudioTextView textView = new AudioTextView(jjBaseContext);
        textView.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        textView.textView.setTextColor(Color.parseColor("#585858"));
        textView.textView.setTypeface(typeface);
        textView.textView.setText("");
        // 获取文本宽度
        List<List<Stepmodelinfo>> rows = splitIntoRows(list, txtMarginLeft, textView.textView.getPaint(), maxW);
        for (int i = 0; i < rows.size(); i++) {
            List<Stepmodelinfo> row = rows.get(i);
            //判断是不是第一行,并且外部已经设置完毕,则不再加第一行
            if (i == 0 && !hasTopMargin) {
                //第一行,填满即可
                addRowView(row, hasTopMargin);
            } else {
                //不是第一行,则强制加margin top
                addRowView(row, true);
            }
        }
    }


    /**
     * 循环渲染布局
     */
    public final void addRowView(List<Stepmodelinfo> list, boolean hasTopMargin) {

        LinearLayout wrapper = new LinearLayout(jjBaseContext);
        wrapper.setOrientation(LinearLayout.HORIZONTAL);
        wrapper.setGravity(Gravity.CENTER);
        for (int i = 0; i < list.size(); i++) {
            final Stepmodelinfo stepmodelinfo = list.get(i);
            final AudioTextView currentTextView = new AudioTextView(jjBaseContext);
            currentTextView.setProgram(stepmodelinfo.getModel_audio(), 7, false);
            currentTextView.bindManager(host.getAudioBtnManager());
            currentTextView.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            currentTextView.textView.setTextColor(Color.parseColor("#585858"));
            currentTextView.textView.setText(stepmodelinfo.getModel_text());
            currentTextView.textView.setTypeface(typeface);
            // A tap plays this item's audio and notifies the step-complete presenter.
            currentTextView.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentTextView.playProgram();
                    helper.init();
                }
            });
            float textSize = currentTextView.textView.getPaint().measureText(stepmodelinfo.getModel_text());
            CommonUtils.logVerbose("GXR", "文字[" + stepmodelinfo.getModel_text() + "] 的宽度是 [" + textSize + "]");

            currentTextView.setOnShowListener(new AudioShowListener() {
                @Override
                public long onShow() {
                    CommonUtils.logVerbose("GXT", "播放中显示");

                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // so a bad model color fails here during playback.
                    if (StringUtil.isNotEmpty(themeColor)) {
                        // The prefixed value is stored back, so the '#' is added only once across
                        // all views that share the field.
                        themeColor = themeColor.startsWith("#") ? themeColor : "#" + themeColor;
                        currentTextView.textView.setTextColor(Color.parseColor(themeColor));
                    }
                    return 100;
                }

                @Override
                public void onHide() {
                    // Hiding and resetting restore the default gray.
                    currentTextView.textView.setTextColor(Color.parseColor("#585858"));

                }

                @Override
                public void onReset() {
                    currentTextView.textView.setTextColor(Color.parseColor("#585858"));

                }

            });
            // Every item except the last gets 12dp of right padding, unless its text ends in an
            // ASCII or full-width comma.
            if (i < (list.size() - 1)) {
                if (!currentTextView.textView.getText().toString().endsWith(",") && !currentTextView.textView.getText().toString
                        ().endsWith("，")) {
                    currentTextView.textView.setPadding(0, 0, ScreenUtils.dpToPx(jjBaseContext, 12), 0);
                }
            }

            wrapper.addView(currentTextView);
        }
        // Without a top margin the wrapper keeps the default layout params that container.addView
        // assigns.
        if (hasTopMargin) {
            LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            marginParams.setMargins(0, ScreenUtils.dpToPx(jjBaseContext, 32), 0, 0);
            marginParams.gravity = Gravity.CENTER;
            wrapper.setLayoutParams(marginParams);
        }

        container.addView(wrapper);
    }

    // Groups the items after the first one by their model group, keeping first-seen order
    public final List<List<Stepmodelinfo>> groupByModelGroup(List<Stepmodelinfo> dataLists) {
        List<List<Stepmodelinfo>> lists = new ArrayList<List<Stepmodelinfo>>();
        Map<String, Integer> groupMap = new HashMap<String, Integer>();
        for (int i = 1; i < dataLists.size(); i++) {
            Stepmodelinfo stepmodelinfo = dataLists.get(i);
            if (groupMap.containsKey(stepmodelinfo.getModel_group())) {
                int mGroupIndex = groupMap.get(stepmodelinfo.getModel_group());
                lists.get(mGroupIndex).add(stepmodelinfo);
            } else {
                groupMap.put(stepmodelinfo.getModel_group(), lists.size());
                List<Stepmodelinfo> listItem = new ArrayList<Stepmodelinfo>();
                listItem.add(stepmodelinfo);
                lists.add(listItem);
            }
        }
        return lists;
    }

    @Override
    public void init() {
        this.stepModel = host.getStepModel();
        this.picView = host.getPicView();
        this.container = host.getContainer();
        this.dataList = stepModel.getRlt_data();
        helper = new StepCompletePresenter(this);
        typeface = Typeface.createFromAsset(jjBaseContext.getAssets(), "VAGRoundedv5.ttf");
        if (dataList.get(0) != null && StringUtil.isNotEmpty(dataList.get(0).getModel_color())) {
            themeColor = dataList.get(0).getModel_color().trim();
        }
        if (dataList.get(0) != null) {
            ImageUtils.displayResolved(picView, dataList.get(0)
                    .getModel_pic());
        }
        List<List<Stepmodelinfo>> group_block_lists = groupByModelGroup(dataList);
        int mMinMarginLeft = ScreenUtils.dpToPx(jjBaseContext, 19);

        DisplayMetrics metrics = new DisplayMetrics();
        host.onGetContext().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Rows are wrapped against the full display width in pixels, not the container's own
        // width.
        int maxW = metrics.widthPixels;

        for (int i = 0; i < group_block_lists.size(); i++) {
            // Every group after the first starts with a top margin.
            boolean hasTopMargin = i > 0;
            layoutRows(group_block_lists.get(i), hasTopMargin, mMinMarginLeft, maxW);
        }
    }


    @Override
    public Stepinfo currentStepInfo() {
        return host.getStepInfo();
    }

    @Override
    public Activity onGetContext() {
        return jjBaseContext;
    }

    public void reportPlayed() {
        // Records the host's current step with code 2; reportSkipped records it with code 1.
        tracker.record(host.getStepInfo(), 2);
    }

    public void reportSkipped() {
        tracker.record(host.getStepInfo(), 1);
    }
}
