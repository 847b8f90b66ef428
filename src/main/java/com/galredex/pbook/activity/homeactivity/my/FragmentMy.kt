package com.galredex.pbook.activity.homeactivity.my

import android.Manifest
import android.animation.Animator
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.androidanimations.library.sliders.SlideInRightAnimator
import com.daimajia.androidanimations.library.sliders.SlideOutRightAnimator
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.readweb.ReadWebActivity
import com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdcoursev2.RmdCourseListActivityV2
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TeacherClassManageActivity
import com.galredex.pbook.activity.homeactivity.homepage.challenge.ui.ChallengeVideoVerifyActivity
import com.galredex.pbook.activity.homeactivity.homepage.challenge.ui.MyChallengeVideoActivity
import com.galredex.pbook.activity.homeactivity.mstest.ui.CompetitionVerifyActivity
import com.galredex.pbook.activity.homeactivity.mstest.ui.MyCompetitionActivity
import com.galredex.pbook.activity.homeactivity.my.viewmodel.MyViewModel
import com.galredex.pbook.activity.homeactivity.sesamebookclub.ui.SesameActivity
import com.galredex.pbook.activity.homeactivity.study.ui.LearnCareerActivity
import com.galredex.pbook.activity.myactivity.FoundActivity
import com.galredex.pbook.activity.myactivity.MyInfoActivity
import com.galredex.pbook.activity.myactivity.MyMsgActivity
import com.galredex.pbook.activity.myactivity.MyNewMySettingActivity
import com.galredex.pbook.activity.myactivity.medalwall.MedalWallActivity
import com.galredex.pbook.activity.myactivity.member.memberpage.MemberPageActivity
import com.galredex.pbook.activity.myactivity.musiclibrary.ui.MusicLibraryActivity
import com.galredex.pbook.activity.myactivity.mycourse.MyCourselistActivity
import com.galredex.pbook.activity.myactivity.mydeliveryinquiry.DeliveryListActivity
import com.galredex.pbook.activity.myactivity.myhomework.MyhomeworkActivity
import com.galredex.pbook.activity.myactivity.myscholarship.MyScholarshipActivity
import com.galredex.pbook.activity.myactivity.myschool.MySchoolActivity
import com.galredex.pbook.activity.myactivity.myvideo.MyVideoListActivity
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.my.GetAllSongListResponse
import com.galredex.pbook.bean.member.UserMenuInfoResultBean
import com.galredex.pbook.bean.member.VipinfoRltDataBean
import com.galredex.pbook.bean.request.BasicParamsRequest
import com.galredex.pbook.bean.response.UserInfoResponse
import com.galredex.pbook.common.base.BaseFragment
import com.galredex.pbook.databinding.FragmentMyBinding
import com.galredex.pbook.entity.LoginBackVo
import image.ImageLoader2
import app.permission.PermissionUtils
import callback.PermissionCallback
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import app.util2.FormatUtils
import app.util2.PermissionChecker
import app.util2.SingleClickListener
import app.util2.isNotNullOrEmpty
import app.util2.setGone
import app.util2.setVisible
import login.LoginNavigator

class FragmentMy : BaseFragment(), View.OnClickListener {
    private var binding: FragmentMyBinding? = null
    private var context: Context? = null
    private var loginInfo: LoginBackVo? = null
    private var channelId: String? = null
    private var channelName: String? = null
    private var leaderId: String? = null
    private var chadminId: String? = null
    private var vocabularyInfo: String? = null
    private lateinit var viewModel: MyViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyBinding.inflate(inflater, container, false)
        // Stored at view creation. nonNullContext throws if it is read before this runs.
        context = super.getContext()
        initView()
        observeViewModel()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every binding!! access throws after this point, so view updates must happen while the
        // view exists.
        binding = null
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they are removed with the view and added
        // again when it is recreated.
        viewModel = getFragmentScopeViewModel(MyViewModel::class.java)
        viewModel.run {
            userMenuInfo.observe(viewLifecycleOwner) { updateMenuInfo(it) }
            message.observe(viewLifecycleOwner) { showMessageToast(it) }
            songList.observe(viewLifecycleOwner) { updateUnreadCount(it) }
        }
    }

    /**
     * The cached login is re-read on every resume, so a login or logout on another screen shows up
     * when this tab returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // A resume with no host activity does nothing. That skips the login read and the requests.
        if (activity == null) return
        loginInfo = GxtCacheHelper.getLoginInfo()
        // Runs before the null check so a logged-out user still gets the placeholder name, avatar
        // and hidden VIP and menu views.
        refreshUserInfo()
        if (loginInfo == null) return
        // The user detail and menu requests are sent only when a login is cached.
        fetchUserDetail()
        viewModel.loadUserMenu()
        viewModel.loadMessageCount()
    }

    private fun refreshUserInfo() {
        loginInfo?.let { info ->
            binding!!.tvDate.text = info.customer_birthday
            if (info.customer_name.isNullOrEmpty()) binding!!.tvUserName.text =
                "" else binding!!.tvUserName.text = info.customer_name
            CommonUtils.loadImageWithSizes(
                activity, binding!!.ivUserPic,
                info.customer_photo,
                -1
            )
        } ?: run {
            binding!!.ivVip.visibility = View.GONE
            binding!!.ivLoveVip.visibility = View.INVISIBLE
            binding!!.tvDate.text = ""
            binding!!.tvUserName.text = "未登录"
            binding!!.ivUserPic.setImageResource(R.drawable.empty_avatar_new)
            hideOptionalViews()
        }
    }

    private fun updateMenuInfo(bean: UserMenuInfoResultBean) {
        bean.rlt_data?.let { data ->
            val vip = data.vipInfo
            val recommend = data.recommendInfo
            val master = data.headMasterInfo
            val teacher = data.orgLeaderInfo
            val vUser = data.chadminInfo
            val weekly = data.weeklyInfo
            vocabularyInfo = data.vocabularyInfo
            updateVipInfo(vip)
            if (vocabularyInfo.isNullOrEmpty()) {
                binding!!.vocabView.setGone()
            } else {
                binding!!.vocabView.setVisible()
            }
            // The view is shown only when mensaInfo equals "1". Null, empty and every other value
            // hide it.
            if (data.mensaInfo.isNullOrEmpty() || data.mensaInfo != "1") {
                binding!!.competitionVerifyView.setGone()
            } else {
                binding!!.competitionVerifyView.setVisible()
            }
            if (teacher == null || TextUtils.isEmpty(teacher.leader_id)) {
                binding!!.planManageView.setGone()
            } else {
                // leaderId, chadminId and channelId are overwritten here but never cleared. A
                // hidden view cannot be clicked, so a value left from an earlier response is not
                // used.
                leaderId = teacher.leader_id
                binding!!.planManageView.setVisible()
            }

            if (vUser == null || TextUtils.isEmpty(vUser.chadmin_id)) {
                binding!!.videoVerifyView.setGone()
            } else {
                chadminId = vUser.chadmin_id
                binding!!.videoVerifyView.setVisible()
            }

            if (master != null) {
                channelId = master.channel_id
                channelName = master.channel_name
                binding!!.mySchoolView.setVisible()
            } else {
                binding!!.mySchoolView.setGone()
            }

            if (recommend != null && CommonUtils.isNotEmptyStr(recommend.share_url)) {
                binding!!.recommendView.setVisible()
            } else {
                binding!!.recommendView.setGone()
            }
        } ?: run {
            binding!!.ivLoveVip.visibility = View.INVISIBLE
            binding!!.ivVip.visibility = View.GONE
            hideOptionalViews()
        }
    }

    private fun showMessageToast(msg: String?) {
        // An empty server message is replaced by the generic network error text.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg)
        }
    }

    private fun updateUnreadCount(response: GetAllSongListResponse) {
        response.rlt_data?.let {
            // Parsed as a non-negative int, so a missing or bad value gives 0 and the badge is
            // hidden.
            val count = FormatUtils.parseNonNegativeInt(it.unread)
            if (count > 0) {
                binding!!.tvCount.visibility = View.VISIBLE
            } else {
                binding!!.tvCount.visibility = View.GONE
            }
            // The text is set even when the badge is hidden. A count of 150 shows "99+", while "5"
            // shows the server string "5" as it is.
            binding!!.tvCount.text = if (count > 99) "99+" else it.unread
        } ?: run {
            binding!!.tvCount.visibility = View.GONE
        }
    }

    private fun hideOptionalViews() {
        binding!!.competitionVerifyView.setGone()
        binding!!.planManageView.setGone()
        binding!!.videoVerifyView.setGone()
        binding!!.mySchoolView.setGone()
        binding!!.recommendView.setGone()
    }

    private fun fetchUserDetail() {
        if (loginInfo == null) return
        // The result is written to the cache only, not to loginInfo or the views. The next
        // onResume reads it back and shows it.
        CommonUtils.stringHelper.postJson(
            BasicParamsRequest("user/userdetail.json")
        ) { _, result: Response?, _, _ ->
            if (result == null || !result.isSuccess) return@postJson
            if (result !is UserInfoResponse) return@postJson
            if (result.rlt_data == null) return@postJson
            GxtCacheHelper.saveLoginInfo(result.rlt_data)
        }
    }

    private fun initView() {
        binding!!.learnCareerView.setOnClickListener(this)
        binding!!.myCompetitionView.setOnClickListener(this)
        binding!!.sesameView.setOnClickListener(this)
        binding!!.vocabView.setOnClickListener(this)
        binding!!.competitionVerifyView.setOnClickListener(this)
        binding!!.scholarshipView.setOnClickListener(this)
        binding!!.deliveryQueryView.setOnClickListener(this)
        binding!!.myHomeworkView.setOnClickListener(this)
        binding!!.videoCacheView.setOnClickListener(this)
        binding!!.findMoreView.setOnClickListener(this)
        binding!!.planManageView.setOnClickListener(this)
        binding!!.videoVerifyView.setOnClickListener(this)
        binding!!.challengeVideo.setOnClickListener(this)
        binding!!.mySchoolView.setOnClickListener(this)
        binding!!.recommendView.setOnClickListener(this)
        binding!!.systemSettingView.setOnClickListener(this)
        binding!!.ivMessage.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // These header shortcuts check the loginInfo read at the last onResume, not the
                // cache.
                if (loginInfo == null) {
                    navigateToLogin()
                    return
                }
                startActivity(Intent(activity, MyMsgActivity::class.java))
            }
        })
        binding!!.cvHeader.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (loginInfo == null) {
                    navigateToLogin()
                    return
                }
                startActivity(Intent(activity, MyInfoActivity::class.java))
            }
        })
        binding!!.ivVip.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (loginInfo == null) {
                    navigateToLogin()
                    return
                }
                MemberPageActivity.start(activity)
            }
        })
        binding!!.llMusic.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (loginInfo == null) {
                    navigateToLogin()
                    return
                }
                // When the notification permission is needed, MusicPermissionCallback opens the
                // music library only if it is granted. Otherwise it opens directly.
                if (PermissionChecker.isAndroid13()) {
                    val permissionList: MutableList<String> = ArrayList()
                    permissionList.add(Manifest.permission.POST_NOTIFICATIONS)
                    PermissionUtils.requestPermissionsFromActivity(
                        activity,
                        MusicPermissionCallback(this@FragmentMy),
                        *permissionList.toTypedArray()
                    )
                } else {
                    startActivity(Intent(activity, MusicLibraryActivity::class.java))
                }
            }
        })
        binding!!.llCourse.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (loginInfo == null) {
                    navigateToLogin()
                    return
                }
                startActivity(Intent(activity, MyCourselistActivity::class.java))
            }
        })
        binding!!.llShareGetGifts.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (loginInfo == null) {
                    navigateToLogin()
                    return
                }
                startActivity(Intent(nonNullContext, MyScholarshipActivity::class.java))
            }
        })
        binding!!.honorsHall.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (loginInfo == null) {
                    navigateToLogin()
                    return
                }
                startActivity(Intent(activity, MedalWallActivity::class.java))
            }
        })
        binding!!.tvCopy.setOnClickListener { copyTextToClipboard(it) }
        binding!!.ivService.setOnClickListener {
            slideInPanel()
        }
        binding!!.ivHideService.setOnClickListener {
            slideOutPanel()
        }
    }


    /**
     * Holds a strong reference to the fragment until the permission result arrives.
     */
    class MusicPermissionCallback(fragment: FragmentMy) : PermissionCallback {
        val mFragmentMy: FragmentMy

        init {
            mFragmentMy = fragment
        }

        override fun onGranted(permissionList: List<String>) {
            mFragmentMy.startActivity(
                Intent(
                    mFragmentMy.activity,
                    MusicLibraryActivity::class.java
                )
            )
        }

        /**
         * A denial opens nothing and shows nothing, so the user stays on this screen.
         */
        override fun onDenied(permissionList: List<String>) {
        }
    }

    /**
     * Each clickable view maps to a string code. Each code must match a branch in
     * onMenuItemSelected, or the click does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.learnCareerView -> {
                onMenuItemSelected("10")
            }

            R.id.myCompetitionView -> {
                onMenuItemSelected("11")
            }

            R.id.sesameView -> {
                onMenuItemSelected("13")
            }

            R.id.vocabView -> {
                onMenuItemSelected("14")
            }

            R.id.competitionVerifyView -> {
                onMenuItemSelected("12")
            }

            R.id.scholarshipView -> {
                onMenuItemSelected("0")
            }

            R.id.deliveryQueryView -> {
                onMenuItemSelected("1")
            }

            R.id.myHomeworkView -> {
                onMenuItemSelected("2")
            }

            R.id.videoCacheView -> {
                onMenuItemSelected("9")
            }

            R.id.findMoreView -> {
                onMenuItemSelected("3")
            }

            R.id.planManageView -> {
                onMenuItemSelected("4")
            }

            R.id.videoVerifyView -> {
                onMenuItemSelected("5")
            }

            R.id.mySchoolView -> {
                onMenuItemSelected("6")
            }

            R.id.recommendView -> {
                onMenuItemSelected("7")
            }

            R.id.systemSettingView -> {
                onMenuItemSelected("8")
            }

            R.id.challengeVideo -> {
                onMenuItemSelected("15")
            }
        }
    }

    private fun onMenuItemSelected(menuId: String) {
        // Checks the cache rather than the loginInfo field, so a logout since the last resume
        // sends the user to login.
        if (GxtCacheHelper.getLoginInfo() == null) {
            navigateToLogin()
            return
        }
        when (menuId) {
            "0" -> {
                startActivity(Intent(nonNullContext, RmdCourseListActivityV2::class.java))
            }

            "1" -> {
                startActivity(Intent(nonNullContext, DeliveryListActivity::class.java))
            }

            "2" -> {
                startActivity(Intent(nonNullContext, MyhomeworkActivity::class.java))
            }

            "3" -> {
                startActivity(Intent(nonNullContext, FoundActivity::class.java))
            }

            "4" -> {
                // leaderId was set by the last menu response that had an org leader.
                TeacherClassManageActivity.launch(nonNullContext, leaderId)
            }

            "5" -> {
                startActivity(
                    Intent(nonNullContext, ChallengeVideoVerifyActivity::class.java)
                        .putExtra("chadmin_id", chadminId)
                )
            }

            "6" -> {
                MySchoolActivity.start(nonNullContext, channelId, channelName)
            }

            "7" -> {
                RecommendFriendActivity.start(nonNullContext)
            }

            "8" -> {
                startActivity(Intent(nonNullContext, MyNewMySettingActivity::class.java))
            }

            "9" -> {
                startActivity(Intent(nonNullContext, MyVideoListActivity::class.java))
            }

            "10" -> {
                startActivity(Intent(nonNullContext, LearnCareerActivity::class.java))
            }

            "11" -> {
                startActivity(Intent(nonNullContext, MyCompetitionActivity::class.java))
            }

            "12" -> {
                startActivity(Intent(nonNullContext, CompetitionVerifyActivity::class.java))
            }

            "13" -> {
                startActivity(Intent(nonNullContext, SesameActivity::class.java))
            }

            "14" -> {
                // The view is hidden when vocabularyInfo is empty, but this branch still checks
                // before using it as the page URL.
                if (isNotNullOrEmpty(vocabularyInfo)) {
                    val intent = Intent(activity, ReadWebActivity::class.java)
                    intent.putExtra("url", vocabularyInfo)
                    startActivity(intent)
                } else {
                    showToast("抱歉，找不到您的生词本数据")
                }

            }

            "15" -> {
                startActivity(Intent(activity, MyChallengeVideoActivity::class.java))
            }
        }
    }

    private fun updateVipInfo(vip: VipinfoRltDataBean?) {
        try {
            if (vip != null) {
                // Only an order_status of exactly "1" counts as a VIP. Any other value, including
                // null or empty, hides both VIP views.
                if (CommonUtils.isNotEmptyStr(vip.order_status) && ("1" == vip.order_status)) {
                    // 是VIP会员
                    loginInfo = GxtCacheHelper.getLoginInfo()
                    if (!(loginInfo == null)) {
                        // Writes to the cache only when the status differs, so repeated menu loads
                        // do not save again.
                        if (loginInfo!!.customer_status != "2") {
                            loginInfo!!.customer_status = "2"
                            GxtCacheHelper.saveLoginInfo(loginInfo)
                        }
                    }
                    binding!!.ivLoveVip.visibility = View.VISIBLE
                    // The member badge needs an image URL. With none it stays gone while loveVip
                    // is still shown.
                    if (vip.vip_right_image.isNullOrEmpty()) {
                        binding!!.ivVip.visibility = View.GONE
                    } else {
                        binding!!.ivVip.visibility = View.VISIBLE
                        ImageLoader2.loadImage(nonNullContext, binding!!.ivVip, vip.vip_right_image, -1)
                    }
                } else {
                    binding!!.ivLoveVip.visibility = View.INVISIBLE
                    binding!!.ivVip.visibility = View.GONE
                }
            } else {
                binding!!.ivLoveVip.visibility = View.INVISIBLE
                binding!!.ivVip.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun slideInPanel() {
        // The panel is made visible before the slide-in starts, otherwise the animation would play
        // on a gone view.
        binding!!.clService.visibility = View.VISIBLE
        binding!!.ivService.visibility = View.GONE
        YoYo.with(SlideInRightAnimator()).duration(800).playOn(binding!!.clService)

    }

    private fun slideOutPanel() {
        // The panel stays visible during the 800 ms slide-out and is hidden only in onEnd, when
        // the toggle button comes back.
        YoYo.with(SlideOutRightAnimator())
            .onEnd { animator: Animator? ->
                binding!!.clService.visibility = View.GONE
                binding!!.ivService.visibility = View.VISIBLE
            }
            .duration(800).playOn(binding!!.clService)
    }

    /**
     * Always copies the service code text, whatever view was clicked.
     */
    private fun copyTextToClipboard(text: View) {
        // 获取系统剪切板服务
        val clipboard = nonNullContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.text = binding!!.tvServiceCode.text.toString()
        showToast("复制成功")
    }

    /**
     * Throws if read before onCreateView has stored the context.
     */
    private val nonNullContext: Context
        get() = context!!

    private fun navigateToLogin() {
        LoginNavigator.toLogin(activity)
    }
}
