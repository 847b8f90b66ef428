/*
 * Confirms a plan purchase: it shows the courses, price breakdown, optional membership package,
 * scholarship deduction and delivery address, then submits the order through CourseOrderPresenter.
 * Plan data comes either as a "planInfo" extra or from presenter.searchClass. On both paths
 * requestScholarship runs and bindClassInfo fills the views, then refreshVipState and
 * refreshPriceDisplay recompute payableAmount. The confirm button sends submitTryOrder or
 * submitOrder; onPlanOrderStatus requests payment details, onPayInfoLoaded opens OrderPayActivity,
 * and the "PlanOrderPaySuccess" bus event ends in navigateAfterOrder. onResume re-reads the
 * address and scholarship choices that other screens keep in static fields.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.CourseordersureActivity
import com.galredex.pbook.activity.courseactivity.OrderPayActivity
import com.galredex.pbook.activity.homeactivity.classmanage.ui.PlanDetailActivity
import com.galredex.pbook.activity.homeactivity.homepage.home.adapter.PPCCourseAdapter
import com.galredex.pbook.activity.myactivity.AddresschangeActivity
import com.galredex.pbook.activity.myactivity.myscholarship.scholarselect.ScholarshipSelecterActivity
import com.galredex.pbook.bean.activity.Ans4servicepay
import com.galredex.pbook.bean.classmanage.PlanOrderInfo
import com.galredex.pbook.bean.classmanage.SearchClassResultBean
import com.galredex.pbook.bean.classmanage.SearchClassResultInfo
import com.galredex.pbook.bean.course.scholarship.MyscholarshipDataBean
import com.galredex.pbook.common.base.MvpBaseActivity
import com.galredex.pbook.databinding.ActivityPurchasePlanConfirmationBinding
import com.galredex.pbook.entity.LoginBackVo
import com.galredex.pbook.util.IGxtConstants

import app.order.CourseOrderPresenter
import app.mvp.view.CourseOrderView
import app.config.AppConfig
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.FormatUtils
import app.util2.StringUtil
import app.util2.setBold
import app.util2.setGone

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 购买计划确认页
 */
class PurchasePlanConfirmationActivity :
        MvpBaseActivity<CourseOrderPresenter, CourseOrderView>(), CourseOrderView {

    private lateinit var binding: ActivityPurchasePlanConfirmationBinding
    private lateinit var adapter: PPCCourseAdapter
    /**
     * Cached login record, read by refreshAddressDisplay when no address was picked on the address
     * screen; its delivery fields are copied into the fields below.
     */
    private var deliveryInfo: LoginBackVo? = null
    private var planInfo: SearchClassResultInfo? = null
    /**
     * Starts as the "classId" extra and is replaced by the loaded plan's class_id in
     * bindClassInfo, so navigation after payment uses the plan's own id.
     */
    private var classId: String? = null
    private var codeArea: String? = null
    /**
     * This field and the ones through districtCode are written only by refreshAddressDisplay and
     * sent unchanged with the order; when the plan needs delivery, confirming is blocked while any
     * of them is null or empty.
     */
    private var deliveryPhone: String? = null
    private var deliveryName: String? = null
    private var deliveryAddress: String? = null
    private var provinceCode: String? = null
    private var cityCode: String? = null
    private var districtCode: String? = null
    /**
     * Scholarship balance parsed from the scholarship response; while it is 0 the scholarship row
     * stays hidden and no deduction is applied.
     */
    private var scholarshipAmount = 0.0
    /**
     * Price string before the scholarship deduction; refreshVipState and the no-scholarship
     * branches of refreshPriceDisplay assign it, while the scholarship-applied branch only reads
     * the last stored value.
     */
    private var payableAmount: String? = null
    private var scholarshipApplied = false // 是否使用奖学金
    private var fromClassIdIntent = false // 是否携带 classId 进入
    private var packagePrice: String? = null // 会员套餐价
    private var vipSelected = true // 是否勾选会员（默认勾选）

    /**
     * Single click handler for every view registered in bindClickListeners, dispatched by view id.
     */
    override fun bindClickView(id: Int) {
        super.bindClickView(id)
        when (id) {
            R.id.iv_back -> finish()
            R.id.layout_address_info, R.id.layout_address_empty -> {
                val intent = Intent(this, AddresschangeActivity::class.java)
                intent.putExtra("SHOW_ADDMISSINFO", "SHOW_ADDMISSINFO")
                startActivity(intent)
            }
            R.id.rl_scholarship -> {
                // Passes the current balance to the selector screen; the choice made there is read
                // back from ScholarshipSelecterActivity.scholarSelecter in refreshPriceDisplay
                // when this page resumes.
                CommonUtils.startActivity(this, ScholarshipSelecterActivity::class.java, scholarshipAmount)
            }
            R.id.tv_confirm -> {
                // Address completeness is checked only for plans whose package_delivery_status is
                // "1"; other plans submit with whatever address fields are set, which may be null.
                if (planInfo?.package_delivery_status == "1") {
                    if (deliveryPhone.isNullOrEmpty()
                            || deliveryName.isNullOrEmpty()
                            || deliveryAddress.isNullOrEmpty()
                            || provinceCode.isNullOrEmpty()
                            || cityCode.isNullOrEmpty()
                            || districtCode.isNullOrEmpty()
                    ) {
                        showToast("请先完善收货信息~")
                        return
                    }
                }
                // An entry with a "classId" extra submits through submitTryOrder, otherwise
                // through submitOrder; both take the same arguments, with the scholarship and
                // membership choices sent as "1" or "0".
                if (fromClassIdIntent) {
                    presenter.submitTryOrder(
                        planInfo?.class_id,
                        if (scholarshipApplied) "1" else "0",
                        deliveryPhone,
                        deliveryName,
                        deliveryAddress,
                        provinceCode,
                        cityCode,
                        districtCode,
                        if (vipSelected) "1" else "0"
                    )
                } else {
                    presenter.submitOrder(
                        planInfo?.class_id,
                        if (scholarshipApplied) "1" else "0",
                        deliveryPhone,
                        deliveryName,
                        deliveryAddress,
                        provinceCode,
                        cityCode,
                        districtCode,
                        if (vipSelected) "1" else "0"
                    )
                }
            }
            R.id.iv_vip_select -> {
                // Toggles the membership package; refreshVipState may force it back to false when
                // the panel is hidden, and it then recomputes the price.
                vipSelected = !vipSelected
                refreshVipState()
            }
            R.id.tv_more -> {
                // Only expands the extra membership details; a second tap leaves them visible.
                if (binding.vip.llMore.visibility == View.GONE) {
                    binding.vip.llMore.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The view binding must be inflated before init, since init writes to the views and may call
     * bindClassInfo straight away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchasePlanConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.statusBar)
        init()
        bindClickListeners()
    }

    /**
     * Pairs with registerEvent in init, so the bus stops delivering events to this destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    /**
     * Receives string events on the main thread; only "PlanOrderPaySuccess" is handled, moving on
     * to the plan screens and closing this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(type: String) {
        when (type) {
            "PlanOrderPaySuccess" -> {
                navigateAfterOrder()
                finish()
            }
        }
    }

    /**
     * Returning from the address or scholarship screens lands here, so the address and price are
     * rebuilt from the static selections those screens leave; this is skipped until plan data has
     * been loaded.
     */
    override fun onResume() {
        super.onResume()
        if (planInfo != null) {
            refreshAddressDisplay()
            refreshPriceDisplay()
        }
    }

    /**
     * Chooses the next screen after a paid or already-ordered plan. With a "classId" entry and a
     * non-empty plan_interval it opens PlanDetailActivity; in every other case it opens
     * MakingPlansActivity in modify mode with classification "3". Each path then posts
     * "PlanOrderStatusChange" and closes this page.
     */
    private fun navigateAfterOrder() {
        if (fromClassIdIntent) {
            if (!TextUtils.isEmpty(planInfo?.plan_interval)) {
                val intent = Intent(this, PlanDetailActivity::class.java)
                intent.putExtra("classId", classId)
                startActivity(intent)
            } else {
                val intent = Intent(this, MakingPlansActivity::class.java)
                intent.putExtra("classId", classId)
                intent.putExtra("isModify", true)
                intent.putExtra("classification", "3")
                startActivity(intent)
            }
            postEvent("PlanOrderStatusChange")
            finish()
        } else {
            val intent = Intent(this, MakingPlansActivity::class.java)
            intent.putExtra("classId", classId)
            intent.putExtra("isModify", true)
            intent.putExtra("classification", "3")
            startActivity(intent)
            postEvent("PlanOrderStatusChange")
            finish()
        }
    }

    override fun createPresenter(): CourseOrderPresenter = CourseOrderPresenter()

    override fun isModifyTextTheme(): Boolean = false

    /**
     * Sets up the static texts, reads the intent and starts loading; the event bus is registered
     * here, so onDestroy must unregister it.
     */
    private fun init() {
        hideLoadingView()
        registerEvent(this)
        binding.tvNoticeOne.text =
                SpannableStringBuilder(
                                "购买后，若未开启课程学习且教材未拆封，自购买之日起七日内可申请退款。"
                        )
                        .apply {
                            // Span offsets are character indices into the literal text, with the
                            // end exclusive, so changing the wording needs new offsets.
                            setSpan(
                                    ForegroundColorSpan(
                                            resources.getColor(R.color.pub_color_ff6347, null)
                                    ),
                                    4,
                                    18,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            setSpan(
                                    ForegroundColorSpan(
                                            resources.getColor(R.color.pub_color_ff6347, null)
                                    ),
                                    25,
                                    28,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
        binding.tvNoticeTwo.text =
                SpannableStringBuilder(
                                "若已开启课程学习或教材已拆封影响二次销售，不予退款。"
                        )
                        .apply {
                            setSpan(
                                    ForegroundColorSpan(
                                            resources.getColor(R.color.pub_color_ff6347, null)
                                    ),
                                    0,
                                    20,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
        binding.tvCopyrightNotice.text =
                SpannableStringBuilder(
                                "悦书坊产品、账号限本人使用，禁止转让、转卖、非授权共用，违者造成账号封禁或终止服务，后果自负。"
                        )
                        .apply {
                            // Colors from index 14 through the end of the text, so edits to the
                            // wording before that point shift which part is colored.
                            setSpan(
                                    ForegroundColorSpan(
                                            resources.getColor(R.color.pub_color_ff6347, null)
                                    ),
                                    14,
                                    length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }

        binding.tvTitle.setBold()
        binding.tvUserName.setBold()
        binding.tvUserPhone.setBold()
        binding.tvBuyPlan.setBold()
        binding.tvPlanName.setBold()
        binding.tvPlanCourse.setBold()
        binding.tvPrice.setBold()
        binding.tvVipDiscount.setBold()
        binding.tvScholarship.setBold()
        binding.vip.tvOfferTips.setBold()
        binding.vip.tvVipName.setBold()
        binding.vip.tvVipPrice.setBold()
        binding.vip.tvMore.setBold()
        // Assigning rather than or-ing replaces every flag already on the paint with the underline
        // flag alone.
        binding.vip.tvMore.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // The presence of the extra, not its value, decides fromClassIdIntent; this switches both
        // the submit call and where navigateAfterOrder goes.
        if (intent.hasExtra("classId")) {
            fromClassIdIntent = true
        }
        planInfo = intent.getParcelableExtra("planInfo")
        classId = intent.getStringExtra("classId")

        // Without a parcelled plan, the class is fetched by id and setup continues in
        // onClassInfoLoaded; with one, the scholarship request and view binding happen at once.
        if (planInfo == null) {
            presenter.searchClass(classId)
        } else {
            presenter.requestScholarship()
            bindClassInfo()
        }
    }

    /**
     * Second half of the load started in init when no plan was passed: it requests the
     * scholarship, stores and binds the plan, then fills the address and price.
     */
    override fun onClassInfoLoaded(responseinfo: SearchClassResultBean) {
        presenter.requestScholarship()
        planInfo = responseinfo.rlt_data
        bindClassInfo()
        if (planInfo != null) {
            refreshAddressDisplay()
            refreshPriceDisplay()
        }
    }

    /**
     * An empty message falls back to the generic network error string; the order and membership
     * error callbacks below follow the same rule, while the scholarship one uses its own text.
     */
    override fun onCourseError(rltMsg: String) {
        if (TextUtils.isEmpty(rltMsg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(rltMsg)
        }
    }

    /**
     * The trimmed scholarship_fee_sum becomes scholarshipAmount and the price is recomputed, which
     * shows the scholarship row once the amount is above 0.
     */
    override fun onScholarshipInfoLoaded(rltData: MyscholarshipDataBean) {
        val arith = rltData.scholarship_fee_sum
        scholarshipAmount = FormatUtils.parseNonNegativeDouble(arith.trim())
        refreshPriceDisplay()
    }

    override fun onScholarshipError(rltMsg: String) {
        if (TextUtils.isEmpty(rltMsg)) {
            showToast("奖学金信息查询失败")
        } else {
            showToast(rltMsg)
        }
    }

    /**
     * Both pay_id and pay_value must be non-empty before OrderPayActivity is opened with them and
     * with the plan's class_id.
     */
    override fun onPayInfoLoaded(ans4servicepay: Ans4servicepay?) {
        if (ans4servicepay == null ||
                            ans4servicepay.pay_id.isNullOrEmpty() ||
                            ans4servicepay.pay_value.isNullOrEmpty()
        ) {
            showToast("支付信息获取失败")
            return
        }
        val intent = android.content.Intent(this, OrderPayActivity::class.java)
        intent.putExtra("payid", ans4servicepay.pay_id)
        intent.putExtra("payname", ans4servicepay.activityname)
        intent.putExtra("payvalue", ans4servicepay.pay_value)
        intent.putExtra("classId", planInfo?.class_id)
        intent.putExtra("sourcePlanOrder", true) // 来源计划下单流程
        startActivity(intent)
    }

    override fun onOrderError(rltMsg: String) {
        if (TextUtils.isEmpty(rltMsg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(rltMsg)
        }
    }

    override fun onVipError(rltMsg: String) {
        if (TextUtils.isEmpty(rltMsg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(rltMsg)
        }
    }

    /**
     * A missing status shows an error. Status "1" goes straight to navigateAfterOrder, the payment
     * statuses below request pay details for order_id, and any other status does nothing.
     */
    override fun onPlanOrderStatus(info: PlanOrderInfo?) {
        if (info == null || TextUtils.isEmpty(info.order_status)) {
            showToast("class_order返回异常")
            return
        }
        if (info.order_status == "0" || info.order_status == "4") {
            // 0 和 4 都发起支付，order_id 为空时提示错误
            if (TextUtils.isEmpty(info.order_id)) {
                showToast("order_id返回为空！")
                return
            }
            presenter.payService(info.order_id)
        } else if (info.order_status == "1") {
            navigateAfterOrder()
        }
    }

    /**
     * Recomputes payableAmount and the pay line. A positive balance shows the scholarship row, and
     * the choice stored in ScholarshipSelecterActivity.scholarSelecter picks the branch; otherwise
     * the row hides and no scholarship is used. Without scholarship the amount is vip_course_price
     * for customer_status "2" and course_price when that price is 0. Otherwise it is
     * vip_course_price plus packagePrice when the package is ticked, or course_price when it is
     * not: vip 80 plus package 20 gives "100.0".
     */
    private fun refreshPriceDisplay() {
        if (scholarshipAmount > 0) {
            binding.rlScholarship.visibility = View.VISIBLE
            // Works from the amount stored by an earlier call, since this branch does not
            // recompute it.
            val price = AppConfig.roundTo2Decimals(FormatUtils.parseNonNegativeDouble(payableAmount))
            val choose = ScholarshipSelecterActivity.scholarSelecter
            if (IGxtConstants.ScholarSelecter.scholar == choose) {
                scholarshipApplied = true
                // A balance covering the whole amount shows a payment of 0.00; otherwise the
                // balance is subtracted, so payable 100 with balance 30 leaves 70 to pay.
                if (scholarshipAmount >= price) {
                    binding.tvScholarship.text = "-¥${FormatUtils.formatMoney(price/100)}"
                    binding.tvPayPrice.text = "支付0.00"
                } else {
                    val price2 = FormatUtils.parseNonNegativeDouble(payableAmount) - scholarshipAmount
                    binding.tvScholarship.text = "-${FormatUtils.formatPriceYuan(scholarshipAmount.toString())}"
                    binding.tvPayPrice.text = FormatUtils.formatPayPrice(price2.toString())
                }


            } else {
                scholarshipApplied = false
                binding.tvScholarship.text = "不使用奖学金"
                payableAmount = if (planInfo?.customer_status == "2") { // 会员状态：VIP价
                    planInfo?.vip_course_price
                } else if (FormatUtils.parseNonNegativeDouble(
                                planInfo?.course_price
                        ) == 0.0
                ) { // 课程价为0
                    planInfo?.course_price
                } else {
                    if (vipSelected) {
                        (FormatUtils.parseNonNegativeDouble(
                                        planInfo?.vip_course_price
                                ) +
                                        FormatUtils.parseNonNegativeDouble(packagePrice))
                                .toString()
                    } else {
                        planInfo?.course_price
                    }
                }
                binding.tvPayPrice.text = FormatUtils.formatPayPrice(payableAmount)
            }
        } else {
            scholarshipApplied = false
            binding.rlScholarship.visibility = View.GONE
            payableAmount = if (planInfo?.customer_status == "2") { // 会员状态：VIP价
                planInfo?.vip_course_price
            } else if (FormatUtils.parseNonNegativeDouble(
                            planInfo?.course_price
                    ) == 0.0
            ) { // 课程价为0
                planInfo?.course_price
            } else {
                if (vipSelected) {
                    (FormatUtils.parseNonNegativeDouble(
                                    planInfo?.vip_course_price
                            ) +
                                    FormatUtils.parseNonNegativeDouble(packagePrice))
                            .toString()
                } else {
                    planInfo?.course_price
                }
            }
            binding.tvPayPrice.text = FormatUtils.formatPayPrice(payableAmount)
        }
    }

    /**
     * Shows or hides the membership panel, sets payableAmount to match the tick, and always ends
     * in refreshPriceDisplay. When the panel is hidden the tick is forced off, so a later submit
     * sends "0" for membership.
     */
    private fun refreshVipState() {
        // 隐藏条件：is_san=="1"、customer_status=="2"、course_price 为 0
        if (planInfo?.is_san == "1" ||
                        planInfo?.customer_status == "2" ||
                        FormatUtils.parseNonNegativeDouble(planInfo?.course_price) == 0.0
        ) {
            vipSelected = false
            binding.vip.llVipPanel.visibility = View.GONE
            binding.rlVipDiscount.visibility = View.GONE
            binding.tvVipPackagePrice.visibility = View.GONE
            binding.tvSavedAmount.visibility = View.GONE
            // If both conditions hold, the customer_status check runs last and leaves the row
            // visible.
            if (planInfo?.is_san == "1") {
                binding.rlVipPrice.setGone()
            }
            if (planInfo?.customer_status == "2") {
                binding.rlVipPrice.visibility = View.VISIBLE
                binding.tvDiscountLabel.text = "会员折扣"
            }
            refreshPriceDisplay()
            return
        }
        binding.vip.llVipPanel.visibility = View.VISIBLE
        binding.tvDiscountLabel.text = "优惠立减"
        binding.rlVipDiscount.visibility = View.VISIBLE
        if (vipSelected) {
            binding.rlVipPrice.visibility = View.VISIBLE
            binding.tvVipPackagePrice.visibility = View.VISIBLE
            binding.tvSavedAmount.visibility = View.VISIBLE
            binding.vip.ivVipSelect.setImageResource(R.drawable.icon_select1)

            // The ticked price is vip_course_price plus the first package's price, for example 150
            // + 30 = "180.0"; refreshPriceDisplay derives the same value in its own branches.
            payableAmount =
                    (FormatUtils.parseNonNegativeDouble(planInfo?.vip_course_price) +
                                    FormatUtils.parseNonNegativeDouble(packagePrice))
                            .toString()
            refreshPriceDisplay()
        } else {
            binding.rlVipPrice.visibility = View.GONE
            binding.tvVipPackagePrice.visibility = View.GONE
            binding.tvSavedAmount.visibility = View.GONE
            binding.vip.ivVipSelect.setImageResource(R.drawable.icon_unselect1)
            payableAmount = planInfo?.course_price
            refreshPriceDisplay()
        }
    }

    /**
     * Fills the plan views from planInfo and derives the discount lines; it ends with
     * refreshVipState, so prices are only valid after this has run.
     */
    private fun bindClassInfo() {
        val info = planInfo
        classId = info?.class_id

        CommonUtils.loadImageWithSizes(this, binding.ivClassPic, info?.class_pic, -1)
        binding.tvPlanName.text = info?.class_name
        binding.tvPlanDesc.text = info?.class_desc
        adapter = PPCCourseAdapter(this, info?.course_list)
        binding.listCourses.adapter = adapter
        binding.tvPrice.text = FormatUtils.formatPriceYuan(info?.all_course_price)
        val all_course_price = FormatUtils.parseNonNegativeDouble(info?.all_course_price)
        // courseDiff is all_course_price minus course_price: 300 - 200 = 100 is shown as a
        // deduction, and exactly 0 shows a grey placeholder instead. courseAndVipDiff is
        // course_price minus vip_course_price: 200 - 150 = 50, reused by the three membership
        // saving texts.
        val courseDiff = all_course_price - FormatUtils.parseNonNegativeDouble(info?.course_price)
        val courseAndVipDiff = FormatUtils.parseNonNegativeDouble(info?.course_price) - FormatUtils.parseNonNegativeDouble(info?.vip_course_price)
        val vipPriceSum = courseAndVipDiff!!.toString()

        if (courseDiff == 0.0) {
            binding.tvCoursePrice.text = "暂无开通资源"
            binding.tvCoursePrice.textSize = 12f
            binding.tvCoursePrice.typeface = Typeface.DEFAULT
            binding.tvCoursePrice.setTextColor(Color.parseColor("#adadad"))
        } else {
            binding.tvCoursePrice.text = "-${FormatUtils.formatPriceYuan(courseDiff.toString())}"
            binding.tvCoursePrice.textSize = 15f
            binding.tvCoursePrice.setBold()
            binding.tvCoursePrice.setTextColor(Color.parseColor("#ed6940"))
        }

        binding.tvVipDiscount.text = "-${FormatUtils.formatPriceYuan(vipPriceSum)}"
        binding.vip.tvOfferTips.text = "开通会员，本计划立减${FormatUtils.formatPriceNumber(vipPriceSum)}元"
        binding.tvSavedAmount.text = "已优惠${FormatUtils.formatPriceYuan(vipPriceSum)}"
        binding.vip.tvVipName.text = info?.coursebean?.course_name
        // Only the first package is used; with a missing or empty list, packagePrice keeps its
        // previous value and the package texts are not set.
        info?.coursebean?.packagelist?.let {
            if (it.size > 0) {
                packagePrice = it[0].package_price
                val packagePriceStr = FormatUtils.formatPriceYuan(packagePrice)
                binding.tvVipPackagePrice.text = "含会员${packagePriceStr}"
                binding.vip.tvVipPrice.text = packagePriceStr
            }
        }
        hideLoadingView()
        refreshVipState()
    }

    /**
     * Fills the address area and copies the address into the delivery fields used at submit. An
     * address picked on the address screen, held in CourseordersureActivity.selectedAddress, wins.
     * Otherwise the cached login info is used if it has a name, a phone passing
     * StringUtil.isPhoneNumber and a code_area. Plans whose package_delivery_status is not "1"
     * hide both address layouts.
     */
    private fun refreshAddressDisplay() {
        val planInfo = planInfo

        if (planInfo?.package_delivery_status == "1") {
            // 优先展示已选择的收货地址
            val selected = CourseordersureActivity.selectedAddress
            if (selected != null) {
                binding.layoutAddressInfo.visibility = View.VISIBLE
                binding.layoutAddressEmpty.visibility = View.GONE
                binding.tvUserName.text = FormatUtils.abbreviate(selected.name)
                binding.tvUserPhone.text = selected.phone
                binding.tvAddressDetail.text = selected.area_info + selected.address
                deliveryPhone = selected.phone
                deliveryName = selected.name
                deliveryAddress = selected.address
                provinceCode = selected.province_code
                cityCode = selected.city_code
                districtCode = selected.district_code
                // Returns early so the cached login address cannot overwrite the picked one.
                return
            }
            deliveryInfo = GxtCacheHelper.getLoginInfo()
            // 检查地址完整性：name/phone/code_area 缺少任一项或手机号无效——无地址
            if (deliveryInfo == null ||
                            deliveryInfo?.delivery_name.isNullOrEmpty() ||
                            deliveryInfo?.delivery_phone.isNullOrEmpty() ||
                            deliveryInfo?.code_area.isNullOrEmpty() ||
                            !deliveryInfo?.delivery_phone?.let { StringUtil.isPhoneNumber(it) }!!
            ) {
                // The delivery fields are not cleared here and keep whatever an earlier call
                // stored.
                binding.layoutAddressInfo.visibility = View.GONE
                binding.layoutAddressEmpty.visibility = View.VISIBLE
                return
            }
            binding.layoutAddressInfo.visibility = View.VISIBLE
            binding.layoutAddressEmpty.visibility = View.GONE
            binding.tvUserName.text = FormatUtils.abbreviate(deliveryInfo?.delivery_name)
            binding.tvUserPhone.text = deliveryInfo?.delivery_phone
            // The display joins code_area and customer_address, but only customer_address is sent
            // as the address.
            binding.tvAddressDetail.text = deliveryInfo?.code_area + deliveryInfo?.customer_address
            deliveryPhone = deliveryInfo?.delivery_phone
            deliveryName = deliveryInfo?.delivery_name
            deliveryAddress = deliveryInfo?.customer_address
            provinceCode = deliveryInfo?.province_code
            cityCode = deliveryInfo?.city_code
            districtCode = deliveryInfo?.district_code
        } else {
            binding.layoutAddressInfo.visibility = View.GONE
            binding.layoutAddressEmpty.visibility = View.GONE
        }
    }

    /**
     * Every view registered here is handled by id in bindClickView.
     */
    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.layoutAddressInfo.setOnClickListener(this)
        binding.layoutAddressEmpty.setOnClickListener(this)
        binding.rlScholarship.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.vip.ivVipSelect.setOnClickListener(this)
        binding.vip.tvMore.setOnClickListener(this)
    }

    private fun showLoadingView() {
        binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * Also called at the end of bindClassInfo, after the plan views are filled.
     */
    private fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
    }
}
