/*
 * Shows the purchase page for one product, whose id arrives as the "productId" intent extra.
 * onCreate builds the views and listeners and then posts a detail request; the reply comes back
 * through onAfterNet, and bindDetail fills the page and stores the video, service text, packages
 * and order state. The buy and preview click handlers read that stored state, so they only act
 * meaningfully after a reply has been bound. String events received on the main thread either
 * close the page or fetch the details again.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.CourseordersureActivity
import com.galredex.pbook.activity.courseactivity.CourseorderwaitActivity
import com.galredex.pbook.activity.courseactivity.SimplePlayActivity
import com.galredex.pbook.activity.homeactivity.sesamebookclub.adapter.ImagePager
import com.galredex.pbook.activity.homeactivity.sesamebookclub.view.AppBarStateChangeListener
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.QueryCourseBuyResultInfo
import com.galredex.pbook.bean.course.Courepackage
import com.galredex.pbook.bean.course.CoursedetailsRltData
import com.galredex.pbook.bean.home.sesame.SesameDetailInfoBean
import com.galredex.pbook.bean.home.sesame.SesameDetailRequestBean
import com.galredex.pbook.bean.home.sesame.SesameDetailResultBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.galredex.pbook.databinding.ActivitySesameBuyDetailBinding
import com.galredex.pbook.entity.LoginBackVo
import label.LabelAdapter
import tag.TagItem
import login.LoginNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui2.CustomerServicePopup
import app.util2.CommonUtils
import app.util2.SingleClickListener

class SesameBuyDetailActivity : BaseActivity(), INetinfo2Listener {

    /**
     * Assigned in onCreate before any other method touches a view, so every later access relies on
     * that order.
     */
    private lateinit var mBinding:ActivitySesameBuyDetailBinding
    /**
     * Stays null until bindDetail runs, which is why the preview click checks for null or empty
     * first.
     */
    private var productVideo:String?=null
    private var customerService:String?=null
    /**
     * Copied from the course in each bindDetail call; buyCourse chooses between a toast, a direct
     * order or a dialog by its size.
     */
    private var packages: MutableList<Courepackage>?=null
    private var courseDetail: CoursedetailsRltData?=null
    /**
     * Null or carrying an order_status; buyCourse and bindDetail both branch on that status
     * string.
     */
    private var orderInfo:QueryCourseBuyResultInfo?=null
    /**
     * Read again on every resume, so a login finished on another screen is seen here before the
     * next buy click.
     */
    private var loginInfo:LoginBackVo?=null

    /**
     * Filled only once in initView, so rebinding after a refresh event reuses the same three
     * titles and does not add them again.
     */
    private val tabTitles:ArrayList<String> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding=ActivitySesameBuyDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        titleBarMarginTopAndDarkFont(mBinding.llTab)
        // Paired with unregisterEvent in onDestroy; while registered, onRefreshEvent receives
        // posted strings.
        registerEvent(this)
        initView()
        setupListeners()
        // Runs after initView so that tabTitles is already filled when a reply reaches bindDetail.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    /**
     * Runs on the main thread, so it can touch views directly; any string other than the three
     * checked is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(type:String){
        if("SesameOrderPaySuccess" == type){
            showToast("支付成功！")
            finishWithRefresh()
        }else if("SesameOrdered" == type || "LoginStatusChange" == type){
            // Placing an order or changing login makes the stored order state stale, so the whole
            // detail request is sent again.
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        loginInfo = getLoginMember()
    }


    private fun initView(){
        mBinding.rvTag.setTagMargin(0, 5, 5, 0)
        mBinding.tvTitle.setTypeface(Typeface.DEFAULT_BOLD)
        mBinding.tvYuan.setTypeface(Typeface.DEFAULT_BOLD)
        mBinding.tvYuan1.setTypeface(Typeface.DEFAULT_BOLD)
        mBinding.tvPrice.setTypeface(Typeface.DEFAULT_BOLD)
        mBinding.tvPrice1.setTypeface(Typeface.DEFAULT_BOLD)
        mBinding.tvNowBuy.setTypeface(Typeface.DEFAULT_BOLD)
        mBinding.tvBuyed.setTypeface(Typeface.DEFAULT_BOLD)
        this.tabTitles.add("产品亮点")
        this.tabTitles.add("如何读书")
        this.tabTitles.add("常见问题")
    }

    /**
     * Sends the request with this activity as listener; the answer arrives asynchronously in
     * onAfterNet, and a missing extra leaves product_id null.
     */
    private fun initData(){
        val productId = intent.getStringExtra("productId")
        val requestBean = SesameDetailRequestBean()
        requestBean.product_id=productId
        CommonUtils.stringHelper.postJson(requestBean,this)
    }

    /**
     * Can run more than once, since refresh events call initData again; each run replaces the
     * visible state and creates a fresh pager adapter.
     */
    private fun bindDetail(detailInfo: SesameDetailInfoBean){
        this.productVideo=detailInfo.product_video
        this.customerService=detailInfo.customer_service
        val course = detailInfo.courseBean
        this.courseDetail = course
        packages = courseDetail?.packagelist

        orderInfo = detailInfo.courseOrderBean
        // "1" and "3" mean the course is already bought
        if(orderInfo!=null && (orderInfo?.order_status=="1" || orderInfo?.order_status=="3")){
            mBinding.llNoBuy.visibility = View.GONE
            mBinding.tvBuyed.visibility = View.VISIBLE
        }else{
            mBinding.llNoBuy.visibility = View.VISIBLE
            mBinding.tvBuyed.visibility = View.GONE
        }

        CommonUtils.loadImageWithDefaults(this, mBinding.ivHeader, detailInfo.product_detail_picUrl, 1)
        mBinding.tvTitle.text = detailInfo.product_name
        mBinding.tvDesc.text = detailInfo.product_desc
        val priceStr = detailInfo.product_price_desc
        mBinding.tvPrice.text = priceStr
        mBinding.tvPrice1.text = priceStr
        val tagStr = detailInfo.product_tag
        // An empty tag string hides the row with INVISIBLE, so the row still keeps its space in
        // the layout.
        if(TextUtils.isEmpty(tagStr)){
            mBinding.rvTag.visibility = View.INVISIBLE
        }else{
            mBinding.rvTag.visibility = View.VISIBLE
            // Each comma part keeps only the text before its first "#"; for example "new#1,hot"
            // gives two tags, "new" and "hot".
            val tags = tagStr.split(",")
            val tagItems:MutableList<TagItem> = mutableListOf()
            tags.forEach {
                val tagItem = TagItem()
                val splits = it.split("#")
                if(splits.isNotEmpty()) {
                    tagItem.setText(splits[0])
                    tagItem.setBackgroundColor("FFE9D6")
                    tagItem.setTextColor("FF8D28")
                }
                tagItems.add(tagItem)
            }
            val adapter = LabelAdapter(this, tagItems)
            mBinding.rvTag.adapter = adapter
        }

        // The three picture URLs go in a fixed order that lines up with the three titles in
        // tabTitles, one page per title.
        val picList = mutableListOf<String>()
        picList.add(detailInfo.product_pic1Url)
        picList.add(detailInfo.product_pic2Url)
        picList.add(detailInfo.product_pic3Url)
        val pagerAdapter = ImagePager(supportFragmentManager, picList,tabTitles)
        mBinding.viewPager.adapter = pagerAdapter
        // Links the tab bar to the pager, so selecting a tab or swiping a page moves the other.
        mBinding.tab.setupWithViewPager(mBinding.viewPager)
    }

    private fun setupListeners(){
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.ivBack1.setOnClickListener {
            finish()
        }
        // SingleClickListener guards the click; a null or empty video URL, including before any
        // reply is bound, only shows a toast.
        mBinding.ivTryLook.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (productVideo.isNullOrEmpty()) {
                    showToast("试看链接为空")
                    return
                }
                val videoIntent = Intent(this@SesameBuyDetailActivity, SimplePlayActivity::class.java)
                videoIntent.putExtra("title","免费试看")
                videoIntent.putExtra("videosrc", productVideo)
                startActivity(videoIntent)
            }
        })
        mBinding.llService.setOnClickListener { view -> showCustomerService(view) }
        mBinding.llBuy.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // A null login opens the login screen instead of buying; the next onResume reads
                // the login again.
                if(loginInfo==null){
                    LoginNavigator.toLogin(this@SesameBuyDetailActivity)
                    return
                }
                buyCourse()
            }
        })
        // Collapsing the app bar shows the second back button and adds end margin to the tabs; any
        // other state removes both. The cast requires the tab bar's parent to be a LinearLayout.
        mBinding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                if (state === State.COLLAPSED) {
                    mBinding.ivBack1.visibility = View.VISIBLE
                    var params = mBinding.tab.layoutParams as LinearLayout.LayoutParams
                    params.setMarginEnd(60)
                    mBinding.tab.layoutParams=params
                } else {
                    mBinding.ivBack1.visibility = View.GONE
                    var params = mBinding.tab.layoutParams as LinearLayout.LayoutParams
                    params.setMarginEnd(0)
                    mBinding.tab.layoutParams=params
                }
            }
        })
    }

    private fun showCustomerService(view: View) {
        // Anchored to llService at bottom centre; customerService may still be null if no reply
        // has been bound yet.
        val csPop = CustomerServicePopup(this@SesameBuyDetailActivity, null)
        csPop.setTipText(this@SesameBuyDetailActivity.customerService)
        csPop.showAtLocation(this@SesameBuyDetailActivity.mBinding.llService, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Order status decides the path: "0" opens the wait-for-payment screen, "1" and "3" close the
     * page with a refresh, and a null order or any other status, for example "2", falls through to
     * package selection.
     */
    private fun buyCourse(){
        if(orderInfo!=null){
            if("0"==orderInfo?.order_status){
                val buyIntent = Intent(this@SesameBuyDetailActivity, CourseorderwaitActivity::class.java)
                buyIntent.putExtra("courseid", orderInfo?.course_id)
                buyIntent.putExtra("coursename", orderInfo?.course_name)
                buyIntent.putExtra("source", "sesame")
                startActivity(buyIntent)
                return
            }
            if("1"==orderInfo?.order_status){
                finishWithRefresh()
                return
            }
            if("3"==orderInfo?.order_status){
                finishWithRefresh()
                return
            }
        }
        //选套餐下单
        val packages1:MutableList<Courepackage>? = this@SesameBuyDetailActivity.packages
        // A single package skips the dialog; two or more open SesamePackageDialog with the
        // course's VIP discount.
        if (packages1.isNullOrEmpty()) {
            showToast("套餐信息为空！")
            return
        } else if (packages1.size == 1) {
            goToOrderConfirm(packages1[0])
        } else {
            val packageDialog = SesamePackageDialog()
            packageDialog.setData(packages1,courseDetail?.vip_discount)
            if (!packageDialog.isAdded) {
                packageDialog.show(fragmentManager, packageDialog.dialogTag)
            }
            // The listener is attached after show is called, and each selection it reports leads
            // to the confirm screen.
            packageDialog.setPackageSelectListener { newCoursePackage ->
                goToOrderConfirm(newCoursePackage)
            }
        }
    }

    /**
     * Course fields come from courseDetail and may be null if no course was bound; the chosen
     * package object itself is put in the extras.
     */
    private fun goToOrderConfirm(coursePackage: Courepackage) {
        val tobuy = Intent(this@SesameBuyDetailActivity, CourseordersureActivity::class.java)
        tobuy.putExtra("courseid", courseDetail?.course_id)
        tobuy.putExtra("imgpic", courseDetail?.course_detail_pic)
        tobuy.putExtra("coursename", courseDetail?.course_name)
        tobuy.putExtra("feetype", courseDetail?.course_type)
        tobuy.putExtra("packageinfo", coursePackage)
        tobuy.putExtra("renew_status", courseDetail?.renew_status)
        tobuy.putExtra("showlesson", courseDetail?.show_lesson)
        tobuy.putExtra("vipdiscount", courseDetail?.vip_discount)
        tobuy.putExtra("source", "sesame")
        startActivity(tobuy)
    }

    /**
     * Posts the refresh event before finishing so that listeners elsewhere can reload after this
     * page closes.
     */
    private fun finishWithRefresh(){
        postEvent("SesameHomeRefresh")
        finish()
    }

    /**
     * Only a SesameDetailResultBean with non-null rlt_data reaches bindDetail; any other reply
     * shows the error message, or an empty one when errorBean is null.
     */
    override fun onAfterNet(tag: String?, result: Response?, errorBean: NetErrorBean?, task: Any?) {
        if (result is SesameDetailResultBean) {
            val detailInfo = result.rlt_data
            if (detailInfo != null) {
                bindDetail(detailInfo)
            } else {
                showError(errorBean?.msg ?: "")
            }
        } else {
            showError(errorBean?.msg ?: "")
        }
    }

    private fun showError(msg:String){
        // An empty message falls back to the generic net_error string resource.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg)
        }
    }

}
