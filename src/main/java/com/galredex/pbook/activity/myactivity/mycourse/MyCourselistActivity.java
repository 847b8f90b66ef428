/*
 * Hosts the "my courses" screen: three course tabs shown one at a time in one container, a
 * course-type switcher and a search box. onCreate inflates the binding, reads the cached course
 * type, wires the listeners, sets the type label, builds the fragment list and shows tab 0.
 * initFragments must run before any showFragment call, because showFragment indexes the list. The
 * fragments read courseType and getSearchText from this activity each time they load. A search,
 * clear or type switch therefore calls refreshFragments so every tab reloads with the new filters.
 */
package com.galredex.pbook.activity.myactivity.mycourse;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.myactivity.mycourse.custom.SwitchCoursePopupWindow;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.MycourseV2LayoutBinding;

import java.util.ArrayList;

import app.user.GxtCacheHelper;

/**
 * @describe 我的课程列表
 */
public class MyCourselistActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The tab order is fixed as in-progress, then course_status "0", then course_status "1", and
     * the indices passed to showFragment in onClick depend on it.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The type filter that the fragments send with each list request. "1" and "2" pick the two
     * labelled types, and any other value is labelled as all.
     */
    public String courseType = "";


    /**
     * The search key hides the keyboard and reloads every tab with the typed text. Returning false
     * leaves the editor's default handling in place.
     */
    private TextView.OnEditorActionListener mEditorActionListener = (v, action, event) -> {
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard();
            refreshFragments();
        }
        return false;
    };

    public MycourseV2LayoutBinding binding;

    /**
     * Labels the switcher from courseType: "1" gives parent courses, "2" gives children courses,
     * and anything else gives all. switchCourseType repeats the same mapping.
     */
    public final void initView() {
        if ("1".equals(courseType)) {
            binding.tvCourseType.setText("家长课程");
        } else if ("2".equals(courseType)) {
            binding.tvCourseType.setText("儿童课程");
        } else {
            binding.tvCourseType.setText("全部");
        }
    }

    /**
     * The two later tabs are both OtherCourseFragment with study_status "0". They differ only in
     * course_status, "0" for the first and "1" for the second.
     */
    public final void initFragments() {
        fragments.add(new NowStudyCourseFragment());
        Fragment otherFragment = new OtherCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("study_status", "0");
        bundle.putString("course_status", "0");
        otherFragment.setArguments(bundle);
        fragments.add(otherFragment);
        Fragment endFragment = new OtherCourseFragment();
        // A fresh Bundle is required, because putting new values into the first one would change
        // the arguments already given to tab 1.
        bundle = new Bundle();
        bundle.putString("study_status", "0");
        bundle.putString("course_status", "1");
        endFragment.setArguments(bundle);
        fragments.add(endFragment);
    }

    public final void initListeners() {
        binding.headerLeft.setOnClickListener(this);
        binding.tvCourseType.setOnClickListener(this);
        binding.courseStatusCut.rlNow.setOnClickListener(this);
        binding.courseStatusCut.rlPre.setOnClickListener(this);
        binding.courseStatusCut.rlEnd.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the box holds text.
                if (s.length() > 0) {
                    binding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    binding.ivClear.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etSearch.setOnEditorActionListener(mEditorActionListener);
    }

    /**
     * Reloads every fragment, not just the visible one. A tab that has never been shown has no
     * activity reference yet, so its loadFirstPage returns at once.
     */
    public final void refreshFragments() {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof NowStudyCourseFragment) {
                NowStudyCourseFragment nowStudyFragment = (NowStudyCourseFragment) fragment;
                nowStudyFragment.loadFirstPage();
            } else if (fragment instanceof OtherCourseFragment) {
                OtherCourseFragment otherFragment = (OtherCourseFragment) fragment;
                otherFragment.loadData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.rl_now:
                selectTab(binding.courseStatusCut.tvNow, binding.courseStatusCut.vNow);
                deselectTab(binding.courseStatusCut.tvPre, binding.courseStatusCut.vPre);
                deselectTab(binding.courseStatusCut.tvEnd, binding.courseStatusCut.vEnd);
                showFragment(0);
                break;
            case R.id.rl_pre:
                selectTab(binding.courseStatusCut.tvPre, binding.courseStatusCut.vPre);
                deselectTab(binding.courseStatusCut.tvNow, binding.courseStatusCut.vNow);
                deselectTab(binding.courseStatusCut.tvEnd, binding.courseStatusCut.vEnd);
                showFragment(1);
                break;
            case R.id.rl_end:
                selectTab(binding.courseStatusCut.tvEnd, binding.courseStatusCut.vEnd);
                deselectTab(binding.courseStatusCut.tvNow, binding.courseStatusCut.vNow);
                deselectTab(binding.courseStatusCut.tvPre, binding.courseStatusCut.vPre);
                showFragment(2);
                break;
            case R.id.tv_course_type:
                showSwitchPopup();
                break;
            case R.id.iv_clear:
                // Emptying the box is followed by a reload, because the tabs read the now-empty
                // search text.
                binding.etSearch.setText("");
                refreshFragments();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MycourseV2LayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // courseType must be read before initView, which builds the label from it.
        courseType = GxtCacheHelper.getCurCourseType();
        initListeners();
        statusBarView(binding.statusBar);
        initView();
        initFragments();
        showFragment(0);
    }


    public final void deselectTab(TextView tv, View v) {
        tv.setTextColor(getResources().getColor(R.color.pub_color_2c2c2c));
        v.setVisibility(View.INVISIBLE);
    }

    public final void selectTab(TextView tv, View v) {
        tv.setTextColor(getResources().getColor(R.color.yhq_green));
        v.setVisibility(View.VISIBLE);
    }

    /**
     * replace removes the previous tab from the manager. Returning to a tab rebuilds its view and
     * resumes it, and for the in-progress tab that resume requests page 1 again.
     */
    public final void showFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl, fragments.get(index));
        ft.commit();
    }


    public void showSwitchPopup() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The popup is a third of the screen width, for example 360 px on a 1080 px screen.
        SwitchCoursePopupWindow mPopupWindow = new SwitchCoursePopupWindow(this, wm.getDefaultDisplay().getWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // measure(0, 0) measures unbounded on both axes, which gives the content's natural width
        // for the offset below before the popup is laid out.
        mPopupWindow.getContentView().measure(0, 0);
        // The x offset is label width minus popup width plus dp_32. This right-aligns the popup
        // under the label and then shifts it right by dp_32: a 200 px label, a 360 px popup and a
        // 96 px dp_32 give -64.
        mPopupWindow.showAsDropDown(binding.tvCourseType, binding.tvCourseType.getWidth() - mPopupWindow.getContentView().getMeasuredWidth() + ((int) getResources().getDimension(R.dimen.dp_32)), 0);
        // The chosen type that the popup passes back goes to switchCourseType.
        mPopupWindow.setListener(courseType -> switchCourseType(courseType));
    }


    /**
     * Stores the new type, relabels with the same mapping as initView, then reloads every tab.
     */
    private void switchCourseType(String courseType) {
        this.courseType = courseType;
        if ("1".equals(courseType)) {
            binding.tvCourseType.setText("家长课程");
        } else if ("2".equals(courseType)) {
            binding.tvCourseType.setText("儿童课程");
        } else {
            binding.tvCourseType.setText("全部");
        }
        refreshFragments();
    }


    /**
     * 获取搜索内容
     */
    public String getSearchText() {
        // Trimmed, so a box that holds only spaces searches as empty.
        return binding.etSearch.getText().toString().trim();
    }
}
