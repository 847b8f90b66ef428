/*
 * Shows the result screen of a question exercise, using the homework answers and the step models
 * passed in the launching intent. The step models are grouped into pages by model group, and each
 * page gets one bar entry: green when its chosen answer's validity is not "0", red otherwise. The
 * count of correct pages, kept in sum, drives the score images, the score text and the hint.
 * Tapping a bar entry stores its index in the static DrasaRiaPresenter.NO_SELECTION and closes the
 * screen, and the finish text sets DrasaRiaPresenter.loadingFlag instead; QAActivity.onResume
 * reads both.
 */
package com.galredex.pbook.activity.courseactivity.qa.qaresult;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.qa.QABarAdapter;
import com.galredex.pbook.activity.courseactivity.qa.v2.DrasaRiaPresenter;
import com.galredex.pbook.bean.activity.qa.QABarBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.QaResultBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import image.ImageLoader2;

import logging.ErrorLogger;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public class QAResultActivity extends BaseActivity {

    public List<QABarBean> barBeans = new ArrayList<QABarBean>(15);
    public QABarAdapter adapter;
    public Ans4Stepmodel modelInfo;
    public Ans4Gethomework homework;
    /**
     * One list per distinct model group, in the order each group first appears; list i becomes bar
     * entry i.
     */
    public List<List<Stepmodelinfo>> pages;
    public QaResultBinding binding;
    /**
     * Number of pages answered correctly; buildBarBeans resets and recounts it, so it is only
     * meaningful after that call.
     */
    public int sum = 0;

    /**
     * The chosen index is handed back through the static DrasaRiaPresenter.NO_SELECTION.
     * QAActivity.onResume reads it, jumps to that page, then resets it to -1.
     */
    private void onBarItemClicked(View v, int pos) {
        ErrorLogger.log("点击 " + pos + "个");
        DrasaRiaPresenter.NO_SELECTION = pos;
        finish();
    }

    /**
     * 将同一属于同模块的题目，按模块分组
     *
     */
    public final List<List<Stepmodelinfo>> groupByModel(final List<Stepmodelinfo> rlt_data) {
        // Each group's position in newList is stored in the map, so later items of the same group
        // are appended there; for groups A, B, A the result is [[A1, A2], [B1]], and items keep
        // their input order.
        final List<List<Stepmodelinfo>> newList = new ArrayList<List<Stepmodelinfo>>();
        final Map<String, Integer> map = new HashMap<String, Integer>();
        for (int i = 0; i < rlt_data.size(); i++) {
            final Stepmodelinfo item = rlt_data.get(i);
            if (map.containsKey(item.getModel_group())) {
                final int index = map.get(item.getModel_group());
                newList.get(index).add(item);
            } else {
                final int size = newList.size();
                map.put(item.getModel_group(), size);
                final List<Stepmodelinfo> m = new ArrayList<Stepmodelinfo>();
                m.add(item);
                newList.add(m);
            }
        }
        return newList;
    }

    @Override
    public void initLayout() {
        binding = QaResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 19 is 0x13, the value QAActivity.onActivityResult requires as both request and result
        // code before it reloads the homework.
        CommonUtils.fileHelper.setResultCode(19, getThis());

        homework = (Ans4Gethomework) getIntent().getSerializableExtra("homework");
        modelInfo = (Ans4Stepmodel) getIntent().getSerializableExtra("modelinfo");
        // The image name is built from the number of homework entries, e.g. 5 entries gives
        // "qabar_result_gray_5".
        binding.rimg3.setImageResource(getDrawableId("qabar_result_gray_" + homework.getRlt_data().getList().size()));
        pages = groupByModel(modelInfo.getRlt_data());
        // Must run before the lines below, which read sum.
        buildBarBeans();

        binding.rimg1.setImageResource(getDrawableId("qabar_result_gray_" + sum));
        binding.t2.setText(sum + "");
        if (sum == 0) {

            binding.img2.setImageResource(R.drawable.qa_rlt_fail);
        } else {
            ImageLoader2.load(this, R.drawable.qa_rlt_gg, binding.img2);
        }
        // Everything is correct only when the correct-page count equals the number of homework
        // entries.
        if (sum != homework.getRlt_data().getList().size()) {

            binding.hintText.setText("点击红色错题，返回重新答题");
        } else {
            binding.hintText.setText("恭喜你，全部答对了");
            ColorStateList states = AppCompatResources.getColorStateList(this, R.color.class_select);
            Drawable drawable = binding.rimg1.getDrawable();
            // The drawable is wrapped before the tint list is set so DrawableCompat can tint it,
            // and the wrapped copy is set back on the view.
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(wrappedDrawable, states);
            binding.rimg1.setImageDrawable(wrappedDrawable);
        }
        adapter = new QABarAdapter(this, R.layout.qa_bar_item, barBeans);
        binding.horizontalScroll.setOnItemClickListener(this::onBarItemClicked);
        binding.leftImg.setOnClickListener(this::onBackClicked);
        binding.finishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes QAActivity finish itself in onResume, so both screens close.
                DrasaRiaPresenter.loadingFlag = true;
                finish();
            }
        });
        binding.horizontalScroll.bindAdapter(adapter, barBeans.size());
        adapter.notifyDataSetChanged();
    }

    /**
     * Linear search that returns the first homework entry whose model id matches; it returns null
     * when homework, its data or its list is missing or empty, or when nothing matches.
     */
    public Gethomeworkinfo findHomeworkInfo(String model_id) {
        Gethomeworkinfo modelInfo = null;
        if (homework != null && homework.getRlt_data() != null && !StringUtil.isEmpty(homework.getRlt_data().getList())) {
            for (int i = 0; i < homework.getRlt_data().getList().size(); i++) {
                if (homework.getRlt_data().getList().get(i).getModel_id().equals(model_id)) {
                    modelInfo = homework.getRlt_data().getList().get(i);
                    break;
                }
            }
        }

        return modelInfo;
    }

    public int getDrawableId(String name) {
        // Resolves a drawable by name at run time; getIdentifier returns 0 when no drawable has
        // that name.
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }

    /**
     * 构建题号栏数据，并统计答对的题数
     *
     */
    public final void buildBarBeans() {
        // Clearing the list and resetting sum keeps a repeated call from appending duplicates or
        // double counting.
        barBeans.clear();
        ErrorLogger.log("页数 " + pages.size());
        sum = 0;
        Stepmodelinfo modelQuestionStem = null;
        Gethomeworkinfo modelForAnswer = null;
        for (int i = 0; i < pages.size(); i++) {
            QABarBean bean = new QABarBean();
            bean.selecType = 6;
            bean.type = 1;
            {
                // The first item of each page is the question stem, and its model id selects the
                // matching homework entry.
                modelQuestionStem = pages.get(i).get(0);
                int p = i + 1;
                ErrorLogger.log("页数指标 " + p);
                modelForAnswer = findHomeworkInfo(modelQuestionStem.getModel_id());
                Stepmodelinfo chosenAnswer = null;
                /** 遍历找到这一题的模块答案ID **/
                for (Stepmodelinfo stepModelQuestion : pages.get(i)) {
                    // The homework entry's homework_desc holds the model id of the answer the user
                    // picked; it is matched against the models on the page.
                    if (stepModelQuestion.getModel_id().equals(modelForAnswer.getHomework_desc())) {
                        chosenAnswer = stepModelQuestion;
                        break;
                    }
                }
                // Any validity other than "0" counts as correct; the image name uses the one-based
                // page number, e.g. page index 2 gives "qabar_green_3".
                if (!chosenAnswer.getModel_validity().equals("0")) {
                    sum++;
                    bean.resId = getDrawableId("qabar_green_" + p);
                } else {

                    bean.resId = getDrawableId("qabar_red_" + p);
                }
                // index stays zero-based, while the image numbers above are one-based.
                bean.index = i;
            }
            barBeans.add(bean);
        }
    }

    private void onBackClicked(View v) {
        finish();

    }
}
