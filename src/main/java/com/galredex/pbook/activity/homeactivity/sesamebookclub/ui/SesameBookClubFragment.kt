/*
 * Shows either a product home view or a two-tab live page (upcoming broadcasts and playbacks),
 * with a right-hand menu drawer that only buttons can open. Data flows from onCreateView through
 * loadData to the presenter, which calls back showHomeInfo, and bindHomeInfo then fills the drawer
 * menu, the home view and the tab titles. It also picks which of the two views to show. Event-bus
 * strings trigger the same reload. The binding, the two-entry titles list and pagerAdapter must
 * exist before any callback arrives.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.tabs.TabLayout
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.HomeActivity
import com.galredex.pbook.activity.homeactivity.sesamebookclub.adapter.SesameBookClubAdapter
import com.galredex.pbook.activity.homeactivity.sesamebookclub.adapter.SesameMenuAdapter
import com.galredex.pbook.activity.homeactivity.sesamebookclub.view.SesameBookClubHomeView
import com.galredex.pbook.bean.home.sesame.Product
import com.galredex.pbook.bean.home.sesame.SesameHomeInfoBean
import com.galredex.pbook.common.base.MvpBaseFragment
import com.galredex.pbook.databinding.FragmentSesameBookClubBinding

import presenter.SesameBookClubPresenter

import mvpview.SesameBookClubView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SesameBookClubFragment : MvpBaseFragment<SesameBookClubPresenter, SesameBookClubView>(),
    SesameBookClubView {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if used outside
     * that span.
     */
    private var _binding: FragmentSesameBookClubBinding? = null
    private lateinit var activity: HomeActivity
    private lateinit var pagerAdapter: SesameBookClubAdapter
    private val titles = arrayListOf<String>()
    private val binding
        get() = _binding!!

    override fun createPresenter(): SesameBookClubPresenter {
        return SesameBookClubPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSesameBookClubBinding.inflate(inflater, container, false)
        // The cast fails if the host activity is not a HomeActivity.
        activity = getActivity() as HomeActivity
        // initView runs before loadData so that titles and pagerAdapter exist when the presenter
        // answers.
        registerEvent(this)
        initView()
        setupDrawer()
        initListener()
        loadData()
        return binding.root
    }

    private fun initView() {
        binding.drawerLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))

        binding.liveContent.titleView.typeface = Typeface.DEFAULT_BOLD
        // Cleared first so a recreated view still holds exactly two entries, which bindHomeInfo
        // overwrites at indexes 0 and 1.
        titles.clear()
        titles.add("即将直播")
        titles.add("直播回放")
        pagerAdapter = SesameBookClubAdapter(childFragmentManager, titles)
        binding.liveContent.viewPager.adapter = pagerAdapter
        binding.liveContent.tabLayout.setupWithViewPager(binding.liveContent.viewPager)
    }

    private fun setupDrawer() {
        // 禁止滑动开关（完全由按钮控制）
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // 隐藏默认遮罩
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT)

        // 监听Drawer状态，同步控制主内容缩放
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Treats the first child of the drawer layout as the main content.
                val contentView = binding.drawerLayout.getChildAt(0) // 主内容视图

                // 抽屉从80%放大到100%，主内容从100%缩小到80%
                val scaleFactor = (1 - slideOffset) * 0.2
                // With slideOffset 0, scaleFactor is 0.2, giving drawer 0.8 and content 1.0; at
                // 0.5 both are 0.9; at 1 the drawer is 1.0 and content 0.8. Content then shifts
                // left by 80% of the drawer width times the offset.
                drawerView.scaleY = (1 - scaleFactor).toFloat()
                contentView.scaleY = (0.8f + scaleFactor).toFloat()
                // 主内容随抽屉同步位移
                contentView.translationX = -drawerView.measuredWidth * 0.8f * slideOffset
            }

            override fun onDrawerStateChanged(newState: Int) {}
            override fun onDrawerOpened(drawerView: View) {
                // Unlocked only while open, so the user can swipe it shut but never swipe it open.
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }

            override fun onDrawerClosed(drawerView: View) {
                // Restores the plain background that the menu button swapped for a rounded one,
                // and relocks the drawer closed.
                binding.liveContent.liveContainer.setBackgroundColor(resources.getColor(R.color.white))
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        })
    }

    private fun initListener() {
        binding.liveContent.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The selected tab gets a bold 15sp custom view; onTabUnselected removes it so the
                // default tab style returns.
                val tabView = TextView(activity)
                // 设置加粗
                tabView.setTypeface(Typeface.DEFAULT_BOLD)
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                tabView.setTextColor(resources.getColor(R.color.c33))
                tabView.setText(tab.text)
                tab.customView = tabView
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Opening the drawer from code works despite LOCK_MODE_LOCKED_CLOSED, which only blocks
        // swipes.
        binding.liveContent.menuButton.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.END)
            binding.liveContent.liveContainer.setBackgroundResource(R.drawable.bg_btn_radius_13dp_ffffff)
        }
        // The home view's menu button switches to the live container.
        binding.homeView.setOnMenuButtonClick(object : SesameBookClubHomeView.MenuButtonClickListener {
            override fun onMenuButtonClick() {
                showEmptyView()
            }
        })
        binding.menuDrawer.closeButton.setOnClickListener {
            binding.drawerLayout.closeDrawers()
        }
        // Returns to the home view before closing the drawer.
        binding.menuDrawer.homeButton.setOnClickListener {
            showContentView()
            binding.drawerLayout.closeDrawers()
        }
    }

    override fun onResume() {
        super.onResume()
        // 强制重新布局
        binding.drawerLayout.requestLayout()
    }

    /**
     * Hides the home view and shows the live container; used when a product is ordered or the home
     * menu button is tapped.
     */
    private fun showEmptyView() {
        binding.homeView.visibility = View.GONE
        binding.liveContent.liveContainer.visibility = View.VISIBLE
    }

    private fun showContentView() {
        binding.liveContent.liveContainer.visibility = View.GONE
        binding.homeView.visibility = View.VISIBLE
    }


    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEvent(this)
        _binding = null
    }

    /**
     * Delivered on the main thread; only these two strings reload data, and any other string
     * posted is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(type: String) {
        if ("SesameHomeRefresh" == type || "LoginStatusChange" == type) {
            loadData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the drawer open across a pause is avoided; the close also relocks it through
        // onDrawerClosed.
        binding.drawerLayout.closeDrawers()
    }

    private fun loadData() {
        presenter.loadHomeInfo()
    }

    override fun showHomeInfo(bean: SesameHomeInfoBean?) {
        // A null bean is ignored, leaving the current screen unchanged.
        bean?.let {
            bindHomeInfo(it)
        }
    }

    private fun bindHomeInfo(data: SesameHomeInfoBean) {
        val productList = data.product_list
        val recommendProductList = data.recommend_product_list
        val broadcastList = data.broadcast_list
        val playbackList = data.playback_list
        // Drawer menu lists ordered-status products first, then recommended ones; a null list adds
        // nothing.
        val menuList = arrayListOf<Product>()
        productList?.let { menuList.addAll(it) }
        recommendProductList?.let { menuList.addAll(it) }

        // 根据试用情况显示/隐藏试用标识
        val hasTrial = hasOrderedTrialProduct(productList)
        if (hasTrial) {
            binding.liveContent.trialTag.visibility = View.VISIBLE
        } else {
            binding.liveContent.trialTag.visibility = View.GONE
        }
        // Any product with order_status "1" selects the live container; otherwise, including a
        // null list, the home view is shown.
        if (hasOrderedProduct(productList)) {
            // 已购产品，显示直播页
            showEmptyView()
        } else {
            // 未购，显示首页
            showContentView()
        }
        binding.menuDrawer.menuListView.adapter = SesameMenuAdapter(activity, menuList)
        binding.homeView.setData(productList)
        // Counts are appended to the tab names; 3 broadcasts give the first title a suffix of
        // "(3)". The same list object is mutated and handed back to the adapter.
        titles[0] = "即将直播(${broadcastList.size})"
        titles[1] = "直播回放(${playbackList.size})"
        pagerAdapter.updateTabTitles(titles)
        binding.drawerLayout.setBackgroundColor(Color.parseColor("#34C399"))
    }

    private fun hasOrderedProduct(productList: List<Product>?): Boolean {
        // "1" is the only order_status counted as ordered; a null list yields false.
        return productList?.any { it.order_status == "1" } ?: false
    }

    private fun hasOrderedTrialProduct(productList: List<Product>?): Boolean {
        // A trial product must be both ordered and have trial_status "1".
        return productList?.any { it.order_status == "1" && it.trial_status == "1" } ?: false
    }

    override fun showError(msg: String) {
        // An empty message falls back to the generic network-error string.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg)
        }
    }
}
