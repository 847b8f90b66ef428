/*
 * Shows the detail page of one plan or course and drives its join, buy, membership and share
 * actions. onCreate starts a search for the intent's classId through ClassSearchPresenter.
 * showSearchResult copies the result into fields, groups the required courses, and calls
 * refreshActionButton to decide which bottom buttons appear. The click handlers read those same
 * fields to choose between login, an order through the presenter, the plan setup page, the plan
 * detail page, purchase confirmation or course entry. An order result posts
 * "PlanOrderStatusChange". This activity also subscribes to that event and re-runs the search, so
 * the page redraws from fresh data.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home;

import image.ImageLoader2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.CourseListAdapter;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.PlanDetailActivity;
import com.galredex.pbook.bean.classmanage.PlanOrderInfo;
import com.galredex.pbook.bean.classmanage.SearchClassResultBean;
import com.galredex.pbook.bean.classmanage.SearchClassResultInfo;
import com.galredex.pbook.bean.classmanage.VipInfoBean;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer;
import com.galredex.pbook.databinding.ActivitySignUpBinding;
import com.galredex.pbook.entity.LoginBackVo;

import app.config.AppConfig;
import app.mvp.view.SearchClassView;
import app.order.ClassSearchPresenter;
import app.user.GxtCacheHelper;
import app.util2.CommonUtils;
import app.util2.FormatUtils;
import app.util2.SingleClickListener;
import app.util2.WeChatShareKt;

import login.LoginNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果 计划  课程
 */
public class SignUpActivity extends MvpBaseActivity<ClassSearchPresenter, SearchClassView> implements SearchClassView {
    public ActivitySignUpBinding binding;
    /**
     * 显示搜索的结果<p/>
     * Tip:一次请求的结果记录下来做接下里的数据跳转使用。
     */
    public SearchClassResultInfo classInfo;
    /**
     * Starts from the intent extra and is replaced by the result's value. "1" shows the course
     * section without sharing. "3" and "4" share through ShareDialog. Every other value shares a
     * formal plan link directly.
     */
    public String classification;
    /**
     * When true, handleActionClick also passes classId to the purchase confirmation screen.
     */
    public boolean includeClassId = false;
    /**
     * Set only in showSearchResult, so actions and refreshes that use it need a result first.
     */
    public String classId;
    public LoginBackVo user;
    public CourseListAdapter courseAdapter, courseAdapter2;
    public String pauseStatus, completeStatus;
    public String coverPic;
    public String className;
    public String classDesc;//计划描述
    public String orderCondition;//订阅条件
    public String orderStatus;//报名状态
    public String planInterval;//计划时间间隔
    public String customerStatus;
    /**
     * Parsed as a non-negative number. Exactly 0 sends the buy button and showPlanOrder down their
     * free-plan branches.
     */
    public double coursePrice;
    /**
     * Reset on every refreshActionButton and set true only when orderStatus is "4". It makes the
     * buy button open the plan setup or detail page instead of ordering.
     */
    public boolean isTrialing;
    public String courseId;
    /**
     * Target width for scaling the detail image in showSearchResult.
     */
    public int screenWidth;
    public CourseEnterDoer enterDoer;
    /**
     * Created lazily by showToast and reused for every later message.
     */
    public Toast toast;
    public TextView toastText;
    public View toastView;

    /**
     * Only the search is started here. classId and the other fields stay unset until
     * showSearchResult runs.
     */
    public final void initData() {
        user = GxtCacheHelper.getLoginInfo();
        Intent intent = getIntent();
        String id = intent.getStringExtra("classId");
        classification = intent.getStringExtra("classification");
        presenter.searchClass(id);
    }

    public final void initView() {

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        screenWidth = display.getWidth();

        this.statusBarView(binding.view);
        binding.tvFinalPrice.setTypeface(Typeface.DEFAULT_BOLD);
        // OR-ing in the strike-through flag keeps whatever paint flags the view already has.
        binding.tvOldPrice.setPaintFlags(binding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The first adapter lists the lowest-numbered course group and the second lists the next
        // one; both use enterDoer, so it must exist before this runs.
        courseAdapter = new CourseListAdapter(this, enterDoer);
        courseAdapter2 = new CourseListAdapter(this, enterDoer);
        binding.gridView.setAdapter(courseAdapter);
        binding.gridView1.setAdapter(courseAdapter2);
        // A logged-out user goes to login. With orderStatus "0" and orderCondition "0" a new plan
        // is set up (isModify false). With orderStatus "0" and any other condition only a toast
        // appears. Otherwise an empty planInterval reopens setup in modify mode, and a set
        // interval opens the plan detail page.
        binding.tvGo.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (user == null) {
                    LoginNavigator.toLogin(SignUpActivity.this);
                    return;
                }
                //需要判断是否满足加入条件。满足可以进行计划创建，不满足的需要在创建之前提示。
                if ("0".equals(orderStatus)) {
                    //未报名
                    if ("0".equals(orderCondition)) {
                        //满足加入计划条件
                        openMakingPlans(false);
                    } else {
                        showToast("未满足加入条件");
                    }
                } else {
                    if (TextUtils.isEmpty(planInterval)) {
                        openMakingPlans(true);
                    } else {
                        //已报名需要进入学习主页
                        openPlanDetail();
                    }
                }
            }

        });
        // Free plans (price 0) are ordered as a trial when isTrialing, else as a normal order; the
        // presenter reports back through showPlanOrder. Paid trial plans open setup when
        // planInterval is empty, else the detail page. Paid non-trial plans go to
        // handleActionClick.
        binding.tvBuy.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (user == null) {
                    LoginNavigator.toLogin(SignUpActivity.this);
                    return;
                }

                if (coursePrice == 0) {
                    //免费的计划
                    if (isTrialing) {
                        //试用计划
                        presenter.orderTryPlan(classId);
                    } else {
                        presenter.orderPlan(classId);
                    }
                } else {
                    //付费的计划  试用  进入计划设置页面-计划学习（修改）    报名  支付-报名
                    if (isTrialing) {
                        if (TextUtils.isEmpty(planInterval)) {
                            //未设置计划
                            openMakingPlans(true);
                        } else {
                            //已设置计划
                            openPlanDetail();
                        }
                    } else {
                        handleActionClick();
                    }
                }
            }

        });
        // The VIP row enters the course whose id came from the result's coursebean.
        binding.llVip.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                enrollCourse();
            }
        });
        binding.ivShare.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (user == null) {
                    LoginNavigator.toLogin(SignUpActivity.this);
                    return;
                }
                // Classifications "3" and "4" open ShareDialog so the user can pick a trial or
                // formal link. The cover picture goes in as its shareDesc and the class name as
                // its title. Other classifications share the formal plan link straight away.
                if ("3".equals(classification) || "4".equals(classification)) {
                    ShareDialog dialog = new ShareDialog();
                    dialog.setData(classId,coverPic,className);
                    if (!dialog.isAdded()) {
                        dialog.show(getSupportFragmentManager(), dialog.getName());
                    }
                } else {
                    String shardId =  CommonUtils.fileHelper.encodeIds( CommonUtils.fileHelper.getShareUrl(),classId);
                    String url = AppConfig.mobileBaseUrl + "planrecommend/planrecommend.do?qcode=" + shardId;
                    WeChatShareKt.showWebShareDialogWithPic(SignUpActivity.this, url, coverPic, className, "已为你准备好计划和工具，就等你执行了。");
                }
            }
        });
        binding.ivBack.setOnClickListener(this::onBackClicked);
    }

    /**
     * 刷新操作按钮
     */
    public final void refreshActionButton() {
        // Resets isTrialing and hides the VIP row on each call, so values from an earlier result
        // do not carry over. Classification "1" shows only tvGo, labelled join or enter by order
        // status. Other classifications follow this order: order status "0" shows the price bar;
        // classification "4" with customerStatus not "2" and order status "1" shows a greyed
        // expired-membership button; orderStatus "4" marks trialing; anything else shows enter.
        isTrialing = false;
        binding.llVip.setVisibility(View.GONE);
        binding.tvBuy.setVisibility(View.VISIBLE);
        if ("1".equals(classification)) {
            binding.tvGo.setVisibility(View.VISIBLE);
            binding.clPlanBuy.setVisibility(View.GONE);
            if ("0".equals(classInfo.getOrder_status())) {
                binding.tvGo.setBackgroundResource(R.drawable.bg_btn_radius_30px_fd8a22);
                binding.tvGo.setText("加入计划");
            } else {
                binding.tvGo.setBackgroundResource(R.drawable.bg_btn_radius_30px_19caad);
                binding.tvGo.setText("进入计划");
            }
        } else {
            if ("0".equals(classInfo.getOrder_status())) {
                showFreeLabel();
            } else {
                // Order status is read from classInfo here, but the trial check below uses the
                // orderStatus field, which showPlanOrder can overwrite.
                if ("4".equals(classification) && !"2".equals(customerStatus) && "1".equals(classInfo.getOrder_status())) {
                    binding.tvBuy.setBackgroundResource(R.drawable.bg_radius_40px_eeeeee_1px_c9c9c9);
                    binding.tvBuy.setTextColor(Color.parseColor("#C9C9C9"));
                    binding.tvBuy.setText("会员已过期");
                    showFreeLabel();
                } else {
                    if ("4".equals(orderStatus)) {
                        binding.tvBuy.setBackgroundResource(R.drawable.bg_radius_40px_fff1f5_1px_ff3e80);
                        binding.tvBuy.setTextColor(Color.parseColor("#FF3E80"));
                        binding.tvBuy.setText("正在试用");
                        isTrialing = true;
                        showFreeLabel();
                    } else {
                        //显示进入计划页
                        binding.clPlanBuy.setVisibility(View.GONE);
                        binding.tvGo.setVisibility(View.VISIBLE);
                        binding.tvGo.setBackgroundResource(R.drawable.bg_btn_radius_30px_19caad);
                        binding.tvGo.setText("进入计划");
                    }
                }
            }
        }
    }

    /**
     * courseId stays null if no result so far has carried a coursebean.
     */
    public final void enrollCourse() {
        enterDoer.enterCourse(courseId);
    }


    /**
     * Handles the paid, non-trial buy action. "2" orders directly. "3" opens purchase confirmation
     * with the whole result as an extra. "4" enters the course when membership has lapsed on an
     * order with status "1", or during a trial, and otherwise orders. Any other classification
     * does nothing.
     */
    public final void handleActionClick() {
        if ("2".equals(classification)) {
            presenter.orderPlan(classId);
        } else if ("3".equals(classification)) {
            Intent intent = new Intent(this, PurchasePlanConfirmationActivity.class);
            intent.putExtra("planInfo", classInfo);
            if (includeClassId) {
                intent.putExtra("classId", classId);
            }
            startActivity(intent);
        } else if ("4".equals(classification)) {
            if (!"2".equals(customerStatus) && "1".equals(classInfo.getOrder_status())) {
                enrollCourse();
            } else {
                if ("4".equals(orderStatus)) {
                    enrollCourse();
                } else {
                    presenter.orderPlan(classId);
                }
            }
        }
    }

    public final void openPlanDetail() {
        //进入计划页
        Intent intent = new Intent(this, PlanDetailActivity.class);
        intent.putExtra("classId", classId);
        startActivity(intent);
    }

    /**
     * isModify tells the setup page whether it is editing an existing plan (true) or making a new
     * one (false).
     */
    public final void openMakingPlans(boolean isModify) {
        //进入计划设置页
        Intent intent = new Intent(this, MakingPlansActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("isModify", isModify);
        intent.putExtra("classification", classification);
        startActivity(intent);
    }

    /**
     * Swaps tvGo for the price bar. The price text depends on classification: "3" hides all
     * prices, "2" shows free, and "4" shows member-free and hides the VIP row only when
     * customerStatus is "2".
     */
    public final void showFreeLabel() {
        binding.clPlanBuy.setVisibility(View.VISIBLE);
        binding.tvGo.setVisibility(View.GONE);
        if ("3".equals(classification)) {
            binding.tvFinalPrice.setVisibility(View.GONE);
            binding.tvOldPrice.setVisibility(View.GONE);
            binding.tvVipMark.setVisibility(View.GONE);
        } else if ("2".equals(classification)) {
            binding.tvFinalPrice.setVisibility(View.VISIBLE);
            binding.tvFinalPrice.setText("免费");
            binding.tvOldPrice.setVisibility(View.GONE);
            binding.tvVipMark.setVisibility(View.GONE);
        } else if ("4".equals(classification)) {
            binding.tvFinalPrice.setVisibility(View.VISIBLE);
            binding.tvFinalPrice.setText("会员免费");
            binding.tvOldPrice.setVisibility(View.GONE);
            binding.tvVipMark.setVisibility(View.GONE);
            if ("2".equals(customerStatus)) {
                binding.llVip.setVisibility(View.GONE);
            } else {
                binding.llVip.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * The custom view is inflated once. Later calls only change its text and show the same Toast
     * again.
     */
    public final void showToast(CharSequence charSequence) {
        if (toast == null) {
            toastView = LayoutInflater.from(this).inflate(R.layout.layout_custom_toast, null);
            toastText = toastView.findViewById(R.id.tv);
            toast = new Toast(this);
        }
        toastText.setText(charSequence);
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public ClassSearchPresenter createPresenter() {
        return new ClassSearchPresenter();
    }

    /**
     * The event is posted before the null check, so the page reloads even when no order info comes
     * back.
     */
    @Override
    public void showPlanOrder(PlanOrderInfo orderInfo) {
        postEvent("PlanOrderStatusChange");
        if (orderInfo != null) {
            // Free plans open setup when no interval exists yet, passing isModify true and
            // classification "3" whatever the real classification is. Otherwise they open the
            // detail page.
            if (coursePrice == 0) {
                if (TextUtils.isEmpty(planInterval)) {
                    Intent intent = new Intent(this, MakingPlansActivity.class);
                    intent.putExtra("classId", classId);
                    intent.putExtra("isModify", true);
                    intent.putExtra("classification", "3");
                    startActivity(intent);
                } else {
                    openPlanDetail();
                }
            } else {
                // Paid plans keep the new order status. Setup opens only for "1" or "4".
                orderStatus = orderInfo.getOrder_status();
                if ("1".equals(orderStatus) || "4".equals(orderStatus)) {
                    openMakingPlans(true);
                }
            }
        }
    }

    @Override
    public void showSearchResult(SearchClassResultBean searchResultBean) {
        // A null rlt_data hides the whole result view and leaves the earlier fields unchanged.
        classInfo = searchResultBean.getRlt_data();
        if (classInfo != null) {
            pauseStatus = classInfo.getPause_status();
            completeStatus = classInfo.getComplete_status();
            binding.slSearchResult.setVisibility(View.VISIBLE);
            classification = classInfo.getClass_classification();
            classId = classInfo.getClass_id();
            coverPic = classInfo.getClass_pic();
            className = classInfo.getClass_name();
            classDesc = classInfo.getClass_desc();
            orderCondition = classInfo.getOrder_condition();
            orderStatus = classInfo.getOrder_status();
            planInterval = classInfo.getPlan_interval();
            customerStatus = classInfo.getCustomer_status();
            coursePrice = FormatUtils.parseNonNegativeDouble(classInfo.getCourse_price());

            VipInfoBean vipInfoBean = classInfo.getCoursebean();

            if (vipInfoBean != null) {
                // Without a coursebean, courseId keeps its previous value.
                courseId = vipInfoBean.getCourse_id();
            }

            if ("1".equals(classification)) {
                binding.llCourse.setVisibility(View.VISIBLE);
                //课程没有分享按钮
                binding.ivShare.setVisibility(View.GONE);
            } else {
                binding.llCourse.setVisibility(View.GONE);
                binding.ivShare.setVisibility(View.VISIBLE);
            }

            binding.tvTitle.setText(className);
            refreshActionButton();

            // The image is scaled to the screen width while keeping its aspect ratio. With
            // screenWidth 1080 and a 750×1500 bitmap: 1080/750 = 1.44, and 1.44 × 1500 gives a
            // height of 2160.
            ImageLoader2.loadBitmap(getThis(), classInfo.getClass_detail_pic(), bitmap -> {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                int targetWidth = screenWidth;
                int targetHeight = (int) (((float) targetWidth / bitmapWidth) * bitmapHeight);
                ViewGroup.LayoutParams layoutParams = binding.webImg.getLayoutParams();
                layoutParams.height = targetHeight;
                binding.webImg.setLayoutParams(layoutParams);
                binding.webImg.setImageBitmap(bitmap);
            });
            List<SearchClassResultInfo.CourseInfo> list = classInfo.getCourse_list();
            // Courses are grouped by course_group, and null entries are skipped. Each group key
            // must be a decimal integer string, because the keys are later passed to
            // Integer.parseInt.
            Map<String, List<SearchClassResultInfo.CourseInfo>> courseList = new HashMap<>();
            if (list != null) {
                for (SearchClassResultInfo.CourseInfo courseInfo : list) {
                    if (courseInfo == null) {
                        continue;
                    }
                    String courseGroup = courseInfo.getCourse_group();
                    if (courseList.containsKey(courseGroup)) {
                        List<SearchClassResultInfo.CourseInfo> data = courseList.get(courseGroup);
                        data.add(courseInfo);
                    } else {
                        List<SearchClassResultInfo.CourseInfo> data = new ArrayList<>();
                        data.add(courseInfo);
                        courseList.put(courseGroup, data);
                    }
                }
            }

            List<Integer> groupList = new ArrayList<>();
            Set<String> keySet = courseList.keySet();
            for (String key : keySet) {
                int groupId = Integer.parseInt(key);
                groupList.add(groupId);
            }
            // The sort is numeric, so "10" comes after "2". For groups "10", "1" and "2", course1
            // gets group "1", course2 gets group "2", and "10" is not shown.
            Collections.sort(groupList);
            List<SearchClassResultInfo.CourseInfo> course1 = null;
            List<SearchClassResultInfo.CourseInfo> course2 = null;
            for (int i = 0; i < groupList.size(); i++) {
                int key = groupList.get(i);
                if (i == 0) {
                    course1 = courseList.get(key + "");
                } else if (i == 1) {
                    course2 = courseList.get(key + "");
                }
            }

            // original_order_condition selects the requirement text for the two groups. The first
            // digit relates to the first group and the second digit to the second group, where 2
            // means any one course, 3 means all courses and 0 means there is no second group. Any
            // other code shows the full ungrouped list under a generic warning, shown only when
            // the list is non-empty.
            if ("22".equals(classInfo.getOriginal_order_condition())) {
                //一阶段一门+二阶段一门
                binding.tvDesc.setText("加入需要拥有以下一门课程");
                binding.tvDesc1.setText("加入需要拥有以下一门课程");
                courseAdapter.setData(course1);
                courseAdapter2.setData(course2);
            } else if ("23".equals(classInfo.getOriginal_order_condition())) {
                //一阶段一门 二阶段所有
                binding.tvDesc.setText("加入需要拥有以下一门课程");
                binding.tvDesc1.setText("加入需要拥有以下全部课程");
                courseAdapter.setData(course1);
                courseAdapter2.setData(course2);
            } else if ("32".equals(classInfo.getOriginal_order_condition())) {
                //一阶段所有
                binding.tvDesc.setText("加入需要拥有以下全部课程");
                binding.tvDesc1.setText("加入需要拥有以下一门课程");
                courseAdapter.setData(course1);
                courseAdapter2.setData(course2);
            } else if ("20".equals(classInfo.getOriginal_order_condition())) {
                //一门
                binding.tvDesc.setText("加入需要拥有以下一门课程");
                binding.tvDesc1.setVisibility(View.GONE);
                binding.gridView1.setVisibility(View.GONE);
                courseAdapter.setData(course1);
            } else if ("30".equals(classInfo.getOriginal_order_condition())) {
                //所有
                binding.tvDesc.setText("加入需要拥有以下全部课程");
                binding.tvDesc1.setVisibility(View.GONE);
                binding.gridView1.setVisibility(View.GONE);
                courseAdapter.setData(course1);
            } else {
                binding.tvDesc.setText(R.string.join_class_warn);
                binding.tvDesc1.setVisibility(View.GONE);
                if (classInfo.getCourse_list() != null && classInfo.getCourse_list().size() >= 1) {
                    binding.tvDesc.setVisibility(View.VISIBLE);
                } else {
                    binding.tvDesc.setVisibility(View.GONE);
                }
                courseAdapter.setData(classInfo.getCourse_list());
            }

        } else {
            binding.slSearchResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // enterDoer is created before initView, which hands it to both adapters. The event
        // registration comes before the search, so refresh events are received from the start.
        enterDoer = new CourseEnterDoer(this);
        registerEvent(this);
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String status) {
        // Runs on the main thread for plain String events. Either status change re-runs the search
        // with the classId from the last result.
        if ("PlanOrderStatusChange".equals(status) || "PlanPauseStatusChange".equals(status)) {
            presenter.searchClass(classId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a login or membership change made on another screen. The buttons are only
        // redrawn when the next search result arrives.
        user = GxtCacheHelper.getLoginInfo();
        if (user != null) {
            customerStatus = user.getCustomer_status();
        }
    }

    @Override
    public void showNotice(String message) {
        // An empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(message);
        }
    }

    @Override
    public void showError(String message) {
        // Unlike showNotice, this also hides the result view.
        binding.slSearchResult.setVisibility(View.GONE);
        if (TextUtils.isEmpty(message)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(message);
        }
    }

}
