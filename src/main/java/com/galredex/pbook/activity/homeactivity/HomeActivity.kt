/*
 * Hosts the app's five main tabs as pages of a pager that cannot be swiped, and keeps the bottom
 * tab bar in step with the shown page. initLayout fixes the start-up order: inflate the binding,
 * build the fragment list, attach the adapter, then select the first tab and start background
 * jobs. Those jobs are the online check, the splash-image ping, the notification permission
 * request and a periodic learning-time upload. While open, the activity reacts to plan-completion
 * events by reporting the task and opening a reward screen. It also shows a sign-in dialog once
 * per day on resume and needs two back presses within two seconds to leave.
 */
package com.galredex.pbook.activity.homeactivity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import advert.ActivityProvider
import advert.HomeAdvertPresenter
import callback.PermissionCallback
import imagecallback.BitmapCallback
import image.ImageLoader2
import app.permission.PermissionUtils
import app.session.SystemOnlineChecker
import app.user.AppPaths
import app.user.GxtCacheHelper
import app.util2.BitmapSaver
import app.util2.CommonUtils
import app.util2.FormatUtils
import app.util2.PermissionChecker
import app.util2.getDate
import app.util2.saveDate
import app.util2.saveUndoCount
import app.util2.savePlanNotificationStatus
import app.work.enqueueFileCheck
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.WordFieldFragment
import com.galredex.pbook.activity.homeactivity.garden.ui.GetWaterFertilizerActivity
import com.galredex.pbook.activity.homeactivity.garden.ui.SignInDialog
import com.galredex.pbook.activity.homeactivity.grammar.HomeReadFragment
import com.galredex.pbook.activity.homeactivity.homepage.home.NewHomePageFragment
import com.galredex.pbook.activity.homeactivity.mstest.ui.MsContestHomeFragment
import com.galredex.pbook.activity.homeactivity.my.FragmentMy
import com.galredex.pbook.activity.login.fastlogin.FastLoginActivity
import com.galredex.pbook.bean.classmanage.PlanCompletedIdEvent
import com.galredex.pbook.bean.classmanage.PlanCompletedMessageEvent
import com.galredex.pbook.bean.classmanage.TaskCompleteRequestBean
import com.galredex.pbook.bean.classmanage.TaskCompleteResultBean
import com.galredex.pbook.bean.member.Ans4SystemPingBean
import com.galredex.pbook.bean.member.Ask4SystemPingBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.common.work.UploadLearningTimeWork
import com.galredex.pbook.databinding.ActivityHomeBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * <pre>
 *     desc   : 首页
 * </pre>
 */

class HomeActivity : BaseActivity(), ActivityProvider {

    /**
     * Set in initLayout; every other method reads it, so none may run before initLayout.
     */
    lateinit var binding: ActivityHomeBinding

    /**
     * Position in this list is the pager index used by the selectTab methods, from 0
     * (NewHomePageFragment) to 4 (FragmentMy).
     */
    private val fragments = mutableListOf<Fragment>()

    override fun getActivity(): HomeActivity = this

    /**
     * Click handler for the five tab containers registered in initView.
     */
    override fun bindClickView(id: Int) {
        when (id) {
            R.id.ll_main_tab_one -> selectTabOne()
            R.id.ll_main_tab_two -> selectTabTwo()
            R.id.ll_main_tab_three -> selectTabThree()
            R.id.ll_main_tab_four -> selectTabFour()
            R.id.ll_main_tab_five -> selectTabFive()
        }
    }

    override fun initLayout() {
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with unregisterEvent in onDestroy, so onRefreshEvent receives plan-completion
        // events only while this activity exists.
        registerEvent(this@HomeActivity)
        titleBarMarginTopAndDarkFont(binding.avv)
        // Fragments must be in the list before initView hands it to the adapter, and the adapter
        // must be attached before initHomeComponents selects the first page.
        initFragments()
        initView()
        initHomeComponents()
        enqueueFileCheck(this@HomeActivity)
    }

    fun initView() {
        binding.tabBar.llTabOne.setOnClickListener(this)
        binding.tabBar.llTabTwo.setOnClickListener(this)
        binding.tabBar.llTabThree.setOnClickListener(this)
        binding.tabBar.llTabFour.setOnClickListener(this)
        binding.tabBar.llTabFive.setOnClickListener(this)

        val adapter = HomePagerAdapter(this@HomeActivity, fragments)
        binding.vp.adapter = adapter
        // Swiping is disabled, so pages change only through the tab bar; offscreenPageLimit 2
        // keeps up to two pages on each side of the current one alive.
        binding.vp.isUserInputEnabled = false
        binding.vp.offscreenPageLimit = 2
    }

    /**
     * Each selectTab method first clears all five tabs, so exactly one tab stays highlighted, then
     * jumps to its page without the smooth-scroll animation.
     */
    fun selectTabOne() {
        resetTabIcons()
        binding.tabBar.txtTabOne.setTextColor(resources.getColor(R.color.pub_color_6bce5a))
        binding.tabBar.imgTabOne.setImageResource(R.drawable.icon_home_tab_one_select)
        binding.vp.setCurrentItem(0, false)
    }

    fun selectTabTwo() {
        resetTabIcons()
        binding.tabBar.txtTabTwo.setTextColor(resources.getColor(R.color.pub_color_6bce5a))
        binding.tabBar.imgTabTwo.setImageResource(R.drawable.icon_home_tab_two_select)
        binding.vp.setCurrentItem(1, false)
    }

    fun selectTabThree() {
        resetTabIcons()
        binding.tabBar.txtTabThree.setTextColor(resources.getColor(R.color.pub_color_6bce5a))
        binding.tabBar.imgTabThree.setImageResource(R.drawable.icon_home_tab_three_select)
        binding.vp.setCurrentItem(2, false)
    }

    fun selectTabFour() {
        resetTabIcons()
        binding.tabBar.txtTabFour.setTextColor(resources.getColor(R.color.pub_color_6bce5a))
        binding.tabBar.imgTabFour.setImageResource(R.drawable.icon_home_tab_four_select)
        binding.vp.setCurrentItem(3, false)
    }

    fun selectTabFive() {
        resetTabIcons()
        binding.tabBar.txtTabFive.setTextColor(resources.getColor(R.color.pub_color_6bce5a))
        binding.tabBar.imgTabFive.setImageResource(R.drawable.icon_home_tab_five_select)
        binding.vp.setCurrentItem(4, false)
    }

    // Calls of the older tab fragments in com.galredex.pbook.fragment (FragmentHome, FragmentBorrow,
    // FragmentMy).
    fun onUserLoggedIn(tabId: Int) = selectTabFive()

    /**
     * Clearing first means a repeated call rebuilds the five pages instead of appending
     * duplicates.
     */
    fun initFragments() {
        fragments.clear()
        fragments.add(NewHomePageFragment())
        fragments.add(MsContestHomeFragment())
        fragments.add(WordFieldFragment())
        fragments.add(HomeReadFragment())
        fragments.add(FragmentMy())
    }

    fun initHomeComponents() {
        selectTabOne()
        setupLoginExpiredHandler()
        requestSystemPing()
        initUpdateCheck()
        requestNotificationPermission()
        // Fifteen minutes is WorkManager's minimum period. The unique name with the UPDATE policy
        // means each launch updates the existing "UploadLearning" work instead of adding a second
        // copy, and the tag lets onDestroy cancel it.
        val workRequest = PeriodicWorkRequest.Builder(UploadLearningTimeWork::class.java, 15, TimeUnit.MINUTES)
            .addTag("UploadLearningTag")
            .build()
        WorkManager.getInstance(this@HomeActivity)
            .enqueueUniquePeriodicWork("UploadLearning", ExistingPeriodicWorkPolicy.UPDATE, workRequest)
        // Both stored values are overwritten with an empty string every time the home components
        // start.
        saveUndoCount("")
        savePlanNotificationStatus("")

    }

    fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33), so older
        // versions skip the request; the callback ignores both outcomes.
        if (PermissionChecker.isAndroid13()) {
            PermissionUtils.requestPermissionsFromActivity(
                this@HomeActivity,
                NotificationPermissionCallback(),
                Manifest.permission.POST_NOTIFICATIONS
            )
        }
    }

    /**
     * Exposes the third tab's container view to callers outside this activity.
     */
    fun getTabThree(): View = binding.tabBar.llTabThree

    fun emptyHook() {

    }

    fun resetTabIcons() {
        binding.tabBar.imgTabOne.setImageResource(R.drawable.icon_home_tab_one_unselect)
        binding.tabBar.imgTabTwo.setImageResource(R.drawable.icon_home_tab_two_unselect)
        binding.tabBar.imgTabThree.setImageResource(R.drawable.icon_home_tab_three_unselect)
        binding.tabBar.imgTabFour.setImageResource(R.drawable.icon_home_tab_four_unselect)
        binding.tabBar.imgTabFive.setImageResource(R.drawable.icon_home_tab_five_unselect)
        binding.tabBar.txtTabOne.setTextColor(resources.getColor(R.color.fontnone))
        binding.tabBar.txtTabTwo.setTextColor(resources.getColor(R.color.fontnone))
        binding.tabBar.txtTabThree.setTextColor(resources.getColor(R.color.fontnone))
        binding.tabBar.txtTabFour.setTextColor(resources.getColor(R.color.fontnone))
        binding.tabBar.txtTabFive.setTextColor(resources.getColor(R.color.fontnone))
    }

    /**
     * Called from onResume, and logged-out users never see the dialog. Today's formatted date is
     * saved before the dialog shows, so it appears only on the first resume of each day. For
     * example, if the stored date is yesterday's, the dialog opens, and later resumes the same day
     * find the dates equal.
     */
    fun showSignInDialogIfNeeded() {
        if (GxtCacheHelper.getLoginInfo() == null) {
            return
        }

        val curDate = FormatUtils.formatDate(System.currentTimeMillis())
        if (curDate != getDate()) {
            saveDate(curDate)
            val signInDialog = SignInDialog()
            signInDialog.show(supportFragmentManager, signInDialog.name)
        }
    }

    fun setupLoginExpiredHandler() {
        val systemOnlineChecker = SystemOnlineChecker()
        systemOnlineChecker.checkOnline(this@HomeActivity)
        // When the checker reports an expired session, a toast asks the user to log in again and
        // FastLoginActivity opens with "needclose" set to 0.
        systemOnlineChecker.callback = SystemOnlineChecker.OnlineCheckCallback {
            CommonUtils.showToast("该微信登录已过期，需要重新登录")
            val intent = Intent(this@HomeActivity, FastLoginActivity::class.java)
            intent.putExtra("needclose", 0)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the periodic upload scheduled in initHomeComponents when this activity is
        // destroyed.
        WorkManager.getInstance(this@HomeActivity).cancelAllWorkByTag("UploadLearningTag")
        unregisterEvent(this@HomeActivity)
    }

    /**
     * True during the two-second window after the first back press; the Timer in handleBackPress
     * resets it.
     */
    private var backPressedOnce: Boolean = false

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key goes to handleBackPress and never reaches super.onKeyDown; every other key
        // keeps the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent)
    }

    /**
     * Receives every posted event object on the main thread and acts only on
     * PlanCompletedMessageEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(type: Any?) {
        if (type is PlanCompletedMessageEvent) {
            completeTask(type.id)
        }
    }

    override fun onResume() {
        super.onResume()
        showSignInDialogIfNeeded()
    }

    /**
     * Reports the task id to the server, and a null reply or an rlt_code other than "00" ends
     * silently. On success it posts a "CompletedPlan" string event and a PlanCompletedIdEvent. It
     * then opens the reward screen if either count from extend_obj is not "0": water "3" with
     * fertilizer "0" opens it, while "0" with "0" does not.
     */
    fun completeTask(id: String) {
        CommonUtils.stringHelper.postJson(TaskCompleteRequestBean().apply {
            task_id = id
        }) { url, message, error, obj ->
            if (message == null || "00" != message.rlt_code) {
                return@postJson
            }
            postEvent("CompletedPlan")
            postEvent(PlanCompletedIdEvent(id))
            val result = message as? TaskCompleteResultBean
            // Without an extend_obj the two events are still posted, but no reward screen opens.
            val extendObj = result?.extend_obj ?: return@postJson
            val thisTimeWaterNum = extendObj.this_time_water_num
            val thisTimeFertilizerNum = extendObj.this_time_fertilizer_num
            if (thisTimeWaterNum != "0" || thisTimeFertilizerNum != "0") {
                val intent = Intent(this@HomeActivity, GetWaterFertilizerActivity::class.java).apply {
                    putExtra("waterNum", thisTimeWaterNum)
                    putExtra("fertilizerNum", thisTimeFertilizerNum)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Two presses within 2000 ms exit. A press at 0 s shows the toast; a second press at 1.5 s
     * goes to the home screen and calls exit(). A second press at 2.5 s finds the flag cleared and
     * shows the toast again.
     */
    fun handleBackPress() {
        if (!backPressedOnce) {
            backPressedOnce = true
            toast("再按一次退出程序")
            // The TimerTask runs on the Timer's own thread, not the main thread.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    backPressedOnce = false
                }
            }, 2000)
        } else {
            // Sends the user to the launcher home screen as a new task before exit() runs.
            val home = Intent(Intent.ACTION_MAIN)
            home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            home.addCategory(Intent.CATEGORY_HOME)
            startActivity(home)
            exit()
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the activity; both callbacks are
     * empty.
     */
    class NotificationPermissionCallback : PermissionCallback {
        override fun onGranted(permissions: List<String>) {

        }

        override fun onDenied(permissions: List<String>) {
        }
    }

    fun initUpdateCheck() {
        // Passes this activity as the ActivityProvider the presenter works with.
        HomeAdvertPresenter(this@HomeActivity).scheduleRequest()
    }

    fun requestSystemPing() {
        // Runs without a progress dialog. The reply is cast directly to Ans4SystemPingBean, and
        // only the first element of extend_obj, read as a String, is used as the image URL.
        CommonUtils.stringHelper.postNoDialog(Ask4SystemPingBean()) { message, obj ->
            val result = message as Ans4SystemPingBean
            // A missing or empty list leaves the cached splash image unchanged.
            if (result.extend_obj == null || result.extend_obj.size <= 0) {
                return@postNoDialog
            }
            val img = result.extend_obj[0] as String
            // An empty URL deletes the cached splash image file instead of loading anything.
            if (TextUtils.isEmpty(img)) {
                BitmapSaver.deleteFile(GxtCacheHelper.getSplashImage())
                return@postNoDialog
            }
            ImageLoader2.loadBitmap(this@HomeActivity, img, object : BitmapCallback {
                override fun bitmap(bitmap: Bitmap) {
                    val filePath = AppPaths.cacheDir + "splashImage"
                    // The format follows the URL ending: "x.jpg" or "x.jpeg" is saved as JPG, and
                    // anything else, such as "x.webp", as PNG. Both go to the same "splashImage"
                    // path under the cache directory.
                    if (img.endsWith("jpg") || img.endsWith("jpeg")) {
                        BitmapSaver.saveAsJpg(bitmap, filePath)
                    } else {
                        BitmapSaver.saveAsPng(bitmap, filePath)
                    }
                }

            })
        }
    }
}
