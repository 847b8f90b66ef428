/*
 * Shows a daily news reading screen: a header card for today's chapter sits above a paged list of
 * news rows, with pull-to-refresh and load-more. Setup runs in order: onCreateView builds the
 * header and adapter in initView, subscribes to the view model's four LiveData streams, and then
 * requests only the header detail for today's date. The header result sets the purchase state,
 * links and level ids, and only a purchased result goes on to request a list page. The row
 * callbacks either replace or append rows, and the shared page counter drives paging, refresh and
 * error rollback. EventBus is registered while the view exists, and the two string events it
 * handles restart loading from page 1.
 */
package com.galredex.pbook.activity.homeactivity.grammar

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.grammar.adapter.NewsListAdapter
import com.galredex.pbook.activity.homeactivity.grammar.vm.NewsReadVM
import com.galredex.pbook.bean.activity.grammar.HeaderNewsData
import com.galredex.pbook.bean.activity.grammar.NewsListBean
import com.galredex.pbook.common.base.BaseFragment
import com.galredex.pbook.databinding.FragmentNewsListBinding
import com.galredex.pbook.databinding.LayoutTrainingGroundHeaderBinding
import app.util2.FormatUtils
import app.util2.ScreenUtils
import app.util2.SingleClickListener
import app.util2.loadImageUrl
import app.util2.setBold
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setRoundedBackground
import app.util2.setVisible
import login.LoginNavigator
import jp.wasabeef.recyclerview.animators.ScaleInAnimator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 时闻阅读页
 */

class NewsReadFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the view binding exists only while the
     * fragment has a view.
     */
    private var binding: FragmentNewsListBinding? = null
    private var headerBinding: LayoutTrainingGroundHeaderBinding? = null
    /**
     * Throws if it is read after onDestroyView has nulled the binding. Code that can run later,
     * such as the posted runnable in setRefreshingState, reads binding with a safe call instead.
     */
    private val requireBinding get() = binding!!
    private val requireHeaderBinding get() = headerBinding!!

    private val viewModel: NewsReadVM by lazy {
        getFragmentScopeViewModel(NewsReadVM::class.java)
    }

    /**
     * Holds the non-empty chapter ids of levels 1 to 3, in that order. It is rebuilt on every
     * header result, and the header card's click handler uses its size to choose between opening
     * one level, showing a level picker, or showing a toast.
     */
    private val levelIds = ArrayList<String>(3)
    private lateinit var adapter: NewsListAdapter
    /**
     * Computed once when the fragment is constructed. Every detail request and the header date
     * label use this same day, including later refreshes and events.
     */
    private val date = FormatUtils.formatDate(System.currentTimeMillis())

    /**
     * The 1-based page of the current list request. Refreshes and events reset it to 1,
     * loadMoreNews increments it, and a failed later page decrements it.
     */
    private var page: Int = 1
    private var message: String? = null
    /**
     * Derived from the header's userid and read by the link and card click handlers. Until a
     * header has loaded it stays false, so those handlers show the not-purchased dialog.
     */
    private var purchased = false
    private var urlChapter: String? = null
    private var level1ChapterId: String? = null
    private var level2ChapterId: String? = null
    private var level3ChapterId: String? = null
    /**
     * Parsed from the list result's total field. loadMoreNews compares it with the number of rows
     * the adapter holds, not with page.
     */
    private var totalPages: Int = 0
    private var libraryUrl: String? = null
    private var wordsUrl: String? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsListBinding.inflate(inflater, container, false)
        initView()
        initViewModel()
        // Paired with the unregister call in onDestroyView, so events are delivered only while a
        // view and binding exist.
        EventBus.getDefault().register(this)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        headerBinding = null
        EventBus.getDefault().unregister(this)
    }

    private fun initViewModel() {
        // Using viewLifecycleOwner stops these callbacks when the view is destroyed, which matches
        // when binding is nulled.
        viewModel.newsListLiveData.observe(viewLifecycleOwner) { bean -> onNewsListResult(bean) }

        viewModel.newsListError.observe(viewLifecycleOwner) { msg -> onNewsError(msg) }

        viewModel.newsDetailLiveData.observe(viewLifecycleOwner) { data -> onHeaderDataLoaded(data) }

        viewModel.newsDetailError.observe(viewLifecycleOwner) { msg -> onHeaderFailed(msg) }

        // Only the header detail is requested here. The list request is made inside
        // onHeaderDataLoaded once the purchase state is known.
        viewModel.loadNewsDetail(date)
    }

    /**
     * There are three outcomes. A null result or one with no rows clears the list on page 1, or
     * ends load-more on a later page. Rows on page 1 replace the list, for example a refresh that
     * returns 10 rows shows exactly those 10. Rows on page 2 or later are appended and the
     * load-more footer is reset.
     */
    private fun onNewsListResult(bean: NewsListBean?) {
        setRefreshingState(false)

        if (bean == null) {
            // Only a first-page result clears the list. A null result for a later page leaves the
            // rows already shown and ends loading.
            if (page <= 1) {
                adapter.setNewData(null)
                setGone(requireHeaderBinding.secondText)
            } else {
                adapter.loadMoreEnd(true)
            }
            return
        }

        // Parsed before the rows check, so an empty page still updates the total used by
        // loadMoreNews.
        totalPages = FormatUtils.parseNonNegativeInt(bean.total)

        if (bean.rows.isNullOrEmpty()) {
            if (page <= 1) {
                adapter.setNewData(null)
                setGone(requireHeaderBinding.secondText)
            } else {
                adapter.loadMoreEnd(true)
            }
            return
        }

        // The section label is shown only when rows arrived. Every empty, null or failed path
        // hides it.
        setVisible(requireHeaderBinding.secondText)
        if (page <= 1) {
            adapter.setNewData(bean.rows)
        } else {
            adapter.addData(bean.rows)
            adapter.loadMoreComplete()
        }
    }

    /**
     * On page 1 the list is cleared. On a later page the counter rolls back so a retry asks for
     * the same page: if page 3 fails, page becomes 2, and the next load-more raises it to 3 again.
     * An empty message falls back to the generic network error string.
     */
    private fun onNewsError(msg: String) {
        setRefreshingState(false)

        if (page <= 1) {
            setGone(requireHeaderBinding.secondText)
            adapter.setNewData(null)
        } else {
            page -= 1
            adapter.loadMoreFail()
        }

        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg)
        }
    }

    /**
     * Chooses one of three header layouts. A null result shows the no-news card and an empty list.
     * A purchased result requests the list and shows today's chapter with its level icons. Any
     * other result shows the dark promotional card with the try and order buttons and requests no
     * list. levelIds is cleared first so ids from an earlier result do not survive.
     */
    private fun onHeaderDataLoaded(data: HeaderNewsData?) {
        setVisible(requireHeaderBinding.libraryText)
        levelIds.clear()
        if (data == null) {
            showNoNews()
            setRefreshingState(false)
            adapter.setNewData(null)
            setGone(requireHeaderBinding.secondText)

            //ui
            setGone(requireHeaderBinding.tryText)
            setGone(requireHeaderBinding.comingImage)
            setGone(requireHeaderBinding.orderText)

            //common ui
            setVisible(requireHeaderBinding.textCount)
            requireHeaderBinding.titleText.setTextColor(resources.getColor(R.color.c33, null))
            requireHeaderBinding.contentText.setTextColor(resources.getColor(R.color.c33, null))
            requireHeaderBinding.shadowLayout.setLayoutBackground(Color.WHITE)
            return
        }

        //data
        message = data.message
        // The adapter receives the same chapter base URL that the header links use.
        adapter.baseUrl = data.url_chapter
        urlChapter = data.url_chapter
        libraryUrl = data.url_libraryHD
        wordsUrl = data.url_wordsNewHD
        level1ChapterId = data.level1_chapterid
        level2ChapterId = data.level2_chapterid
        level3ChapterId = data.level3_chapterid
        // A userid that parses to 0 leaves the user treated as not purchased, which hides the list
        // and blocks the links in openNewsWeb.
        purchased = FormatUtils.parseNonNegativeInt(data.userid) != 0

        if (purchased) {
            // Uses the current page, which is 1 after a refresh or an event, so a reloaded header
            // always restarts the list from its first page.
            viewModel.loadNewsList(page)

            // With no chapter the level icons are hidden by showNoNews and levelIds stays empty,
            // so tapping the card shows the "not found" toast.
            if (data.chapter == null) {
                showNoNews()
            } else {
                setVisible(requireHeaderBinding.levelIcon1)
                setVisible(requireHeaderBinding.levelIcon2)
                setVisible(requireHeaderBinding.levelIcon3)

                //ui
                setVisible(requireHeaderBinding.image)
                requireHeaderBinding.titleText.text = data.chapter.chapterName
                requireHeaderBinding.contentText.text = data.chapter.chapterDesc
                requireHeaderBinding.textCount.text = "字数 ${data.chapter.chapterWordnum}"

                loadImageUrl(requireHeaderBinding.image, context, data.chapter.chapterPicUrl, -1)
                requireHeaderBinding.textCount.setTextColor(resources.getColor(R.color.pub_color_2a2a2a))

                // A study status of exactly "9" selects the _1 icon variant. Any other value,
                // including null, selects _0.
                requireHeaderBinding.levelIcon1.setImageResource(if (data.level1_studystatus == "9") R.drawable.icon_training_ground_header_lv1_1 else R.drawable.icon_training_ground_header_lv1_0)
                requireHeaderBinding.levelIcon2.setImageResource(if (data.level2_studystatus == "9") R.drawable.icon_training_ground_header_lv2_1 else R.drawable.icon_training_ground_header_lv2_0)
                requireHeaderBinding.levelIcon3.setImageResource(if (data.level3_studystatus == "9") R.drawable.icon_training_ground_header_lv3_1 else R.drawable.icon_training_ground_header_lv3_0)

                // Each level with a non-empty id is added to levelIds, and a level without one has
                // its icon hidden. For example, ids "a", "" and "c" give levelIds [a, c] and hide
                // icon 2, so tapping the card opens the level picker.
                val level1 = level1ChapterId
                if (level1.isNullOrEmpty()) {
                    setGone(requireHeaderBinding.levelIcon1)
                } else levelIds.add(level1)

                val level2 = level2ChapterId
                if (level2.isNullOrEmpty()) {
                    setGone(requireHeaderBinding.levelIcon2)
                } else levelIds.add(level2)

                val level3 = level3ChapterId
                if (level3.isNullOrEmpty()) {
                    setGone(requireHeaderBinding.levelIcon3)
                } else levelIds.add(level3)
            }

            //ui
            setGone(requireHeaderBinding.tryText)
            setGone(requireHeaderBinding.comingImage)
            setGone(requireHeaderBinding.orderText)

            //common ui
            setVisible(requireHeaderBinding.textCount)
            requireHeaderBinding.titleText.setTextColor(resources.getColor(R.color.c33, null))
            requireHeaderBinding.contentText.setTextColor(resources.getColor(R.color.c33, null))
            requireHeaderBinding.shadowLayout.setLayoutBackground(Color.WHITE)

        } else {
            setRefreshingState(false)
            adapter.setNewData(null)
            setGone(requireHeaderBinding.secondText)

            //ui
            setGone(requireHeaderBinding.levelIcon1)
            setGone(requireHeaderBinding.levelIcon2)
            setGone(requireHeaderBinding.levelIcon3)
            // libraryText was made visible at the start of this method, so it ends up hidden only
            // in this branch.
            setGone(requireHeaderBinding.libraryText)

            //ui
            setVisible(requireHeaderBinding.tryText)
            setVisible(requireHeaderBinding.comingImage)
            setVisible(requireHeaderBinding.orderText)

            //common ui
            setInvisible(requireHeaderBinding.image)

            setInvisible(requireHeaderBinding.textCount)
            requireHeaderBinding.titleText.setTextColor(Color.WHITE)
            requireHeaderBinding.contentText.setTextColor(Color.WHITE)

            requireHeaderBinding.titleText.text = "Daily NEWS"
            requireHeaderBinding.contentText.text = "每日一篇，增加孩子阅读量"
            requireHeaderBinding.shadowLayout.setLayoutBackground(Color.parseColor("#25285D"))

            // A publish_status of "1" enables the order button and gives it the open label. Any
            // other value disables it and shows the coming-soon label.
            requireHeaderBinding.orderText.isEnabled = data.publish_status == "1"
            requireHeaderBinding.orderText.text = if (data.publish_status == "1") "体验&开通" else "敬请期待"
        }
    }

    /**
     * Resets the header like a null result but keeps libraryText visible. Purchase state, links
     * and levelIds keep the values from the last successful header.
     */
    private fun onHeaderFailed(msg: String) {
        showNoNews()
        setRefreshingState(false)

        adapter.setNewData(null)
        setGone(requireHeaderBinding.secondText)

        //ui
        setGone(requireHeaderBinding.tryText)
        setGone(requireHeaderBinding.comingImage)
        setGone(requireHeaderBinding.orderText)

        //common ui
        setVisible(requireHeaderBinding.libraryText)
        setVisible(requireHeaderBinding.textCount)
        requireHeaderBinding.titleText.setTextColor(resources.getColor(R.color.c33, null))
        requireHeaderBinding.contentText.setTextColor(resources.getColor(R.color.c33, null))
        requireHeaderBinding.shadowLayout.setLayoutBackground(Color.WHITE)

    }

    /**
     * Stops when the adapter holds at least totalPages rows. For example, with a total of 25 and
     * 20 rows shown on page 2, page becomes 3 and is requested; once 25 rows are shown, load-more
     * ends.
     */
    private fun loadMoreNews() {
        if (adapter.data.size >= totalPages && totalPages >= 0) {
            adapter.loadMoreEnd(true)
        } else {
            page += 1
            viewModel.loadNewsList(page)
        }
    }

    /**
     * Checks run in order: login, then purchase, where an unpurchased user gets a dialog, then an
     * empty URL, which does nothing. Only after all three does it start NewsWebActivity with the
     * link in the "url" extra.
     */
    private fun openNewsWeb(linkUrl: String?) {
        if (!LoginNavigator.checkLogin(context)) return
        if (!purchased) {
            GrammarDialog().apply {
                message = "你当前暂未购买开通时闻阅读"
                showCancel = true
                cancelText = "我知道了"
                show(this@NewsReadFragment.childFragmentManager, name)
            }
            return
        }

        if (linkUrl.isNullOrEmpty()) return
        val intent = Intent(context, NewsWebActivity::class.java)
        intent.putExtra("url", linkUrl)
        startActivity(intent)
    }

    private fun initView() {
        requireBinding.refreshLayout.setColorSchemeColors(Color.parseColor("#7DA8E8"))
        requireBinding.refreshLayout.setOnRefreshListener(this)

        // The font file is loaded from assets each time the view is built and is applied only to
        // the title text.
        val futuraPtHeavy = Typeface.createFromAsset(requireContext().assets, "fonts/AlimamaEN.ttf")
        // Inflated with no parent because it is handed to the adapter as a header view, which
        // places it above the rows.
        headerBinding = LayoutTrainingGroundHeaderBinding.inflate(LayoutInflater.from(context))

        requireHeaderBinding.shadowLayout.setLayoutBackground(Color.TRANSPARENT)
        requireHeaderBinding.firstText.text = FormatUtils.formatDateDot(date)

        requireHeaderBinding.firstText.setBold()
        requireHeaderBinding.secondText.setBold()
        requireHeaderBinding.libraryText.setRoundedBackground(
            Color.parseColor("#7DA8E8"), ScreenUtils.dpToPx(context, 25.0f)
        )

        requireBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = NewsListAdapter(requireActivity())
        // Binding load-more to this RecyclerView makes the adapter call onLoadMoreRequested when
        // the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, requireBinding.recyclerView)
        adapter.addHeaderView(requireHeaderBinding.root)

        requireBinding.recyclerView.itemAnimator = ScaleInAnimator()
        requireBinding.recyclerView.adapter = adapter

        requireHeaderBinding.titleText.typeface = futuraPtHeavy
        requireHeaderBinding.orderText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                val orderDialog = GrammarDialog()
                // Falls back to a built-in contact message when the header gave none or has not
                // loaded yet.
                orderDialog.message = message ?: "请添加 Demo老师微信:demo_wechat01"
                orderDialog.showCancel = true
                orderDialog.cancelText = "复制微信号"
                orderDialog.copyEnabled = true
                orderDialog.show(childFragmentManager, orderDialog.name)
            }
        })
        // Checks only login and the library URL, with no purchase check, so users who have not
        // bought access can still open it.
        requireHeaderBinding.tryText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (!LoginNavigator.checkLogin(context)) return
                if (libraryUrl.isNullOrEmpty()) return
                val intent = Intent(context, NewsWebActivity::class.java)
                intent.putExtra("url", libraryUrl)
                startActivity(intent)
            }
        })

        requireHeaderBinding.libraryText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                openNewsWeb(wordsUrl)
            }
        })
        // Checks run in order: login, chapter URL, then purchase. Then the number of available
        // levels decides the action: one level opens it directly, several open the picker, and
        // none shows a toast. Each link is the chapter base URL followed by the chapter id and a
        // query suffix.
        requireHeaderBinding.shadowLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (!LoginNavigator.checkLogin(context)) return
                if (urlChapter.isNullOrEmpty()) {
                    return
                }

                if (!purchased) {
                    GrammarDialog().apply {
                        message = "你当前暂未购买开通时闻阅读"
                        showCancel = true
                        cancelText = "我知道了"
                        show(this@NewsReadFragment.childFragmentManager, name)
                    }
                    return
                }
                when {
                    levelIds.size == 1 -> {
                        openNewsWeb("$urlChapter${levelIds[0]}?customer_code=")
                    }

                    levelIds.size > 1 -> {
                        SelectLevelDialog().apply {
                            setLevel1Label(level1ChapterId)
                            setLevel2Label(level2ChapterId)
                            setLevel3Label(level3ChapterId)
                            show(this@NewsReadFragment.childFragmentManager, getName())
                            // Picker levels 2 and 3 map to their chapter ids, and any other value
                            // falls back to level 1. openNewsWeb repeats the login and purchase
                            // checks.
                            setListener { level: Int ->
                                val chapterId = when (level) {
                                    2 -> level2ChapterId
                                    3 -> level3ChapterId
                                    else -> level1ChapterId
                                }
                                openNewsWeb("$urlChapter${chapterId}?customer_code=")
                            }
                        }
                    }

                    else -> {
                        showToast("未查询到时闻信息")
                    }
                }
            }
        })

        // Each icon opens its own level directly. Icons for levels without an id were hidden by
        // onHeaderDataLoaded, so they cannot be tapped.
        requireHeaderBinding.levelIcon1.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (!LoginNavigator.checkLogin(context)) return
                if (urlChapter.isNullOrEmpty()) return
                openNewsWeb("$urlChapter${level1ChapterId}?customer_code=")
            }
        })

        requireHeaderBinding.levelIcon2.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (!LoginNavigator.checkLogin(context)) return
                if (urlChapter.isNullOrEmpty()) return
                openNewsWeb("$urlChapter${level2ChapterId}?customer_code=")
            }
        })

        requireHeaderBinding.levelIcon3.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (!LoginNavigator.checkLogin(context)) return
                if (urlChapter.isNullOrEmpty()) return
                openNewsWeb("$urlChapter${level3ChapterId}?customer_code=")
            }
        })
    }

    /**
     * Only the header detail is re-requested. The list reloads from the header callback if the
     * user has purchased, and each result or error callback turns the spinner off.
     */
    override fun onRefresh() {
        setRefreshingState(true)
        page = 1
        viewModel.loadNewsDetail(date)
    }

    /**
     * Receives every posted object on the main thread. Only the two listed strings trigger a
     * reload from page 1, and unlike onRefresh it leaves the spinner state unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(eventObj: Any) {
        if (eventObj is String) {
            if ("RefreshNew" == eventObj || "LoginStatusChange" == eventObj) {
                page = 1
                viewModel.loadNewsDetail(date)
            }
        }
    }

    private fun setRefreshingState(refreshing: Boolean) {
        // Posting defers the change to the layout's message queue. The runnable reads binding with
        // a safe call because it may run after onDestroyView has nulled it.
        requireBinding.refreshLayout.post { binding?.refreshLayout?.isRefreshing = refreshing }
    }

    /**
     * Sets only the placeholder texts, image and icons. Each caller then sets the list, colours
     * and background itself.
     */
    private fun showNoNews() {
        setGone(requireHeaderBinding.levelIcon1)
        setGone(requireHeaderBinding.levelIcon2)
        setGone(requireHeaderBinding.levelIcon3)

        //common ui
        requireHeaderBinding.contentText.setBold()
        setInvisible(requireHeaderBinding.image)
        requireHeaderBinding.titleText.text = "今日暂无新闻"
        requireHeaderBinding.contentText.text = ("Daily NEWS")
        requireHeaderBinding.textCount.text = "明日再来吧！"
        requireHeaderBinding.textCount.setTextColor(requireContext().resources.getColor(R.color.c33))
    }

    override fun onLoadMoreRequested() {
        // Defers loadMoreNews by 5 ms through the RecyclerView instead of calling it during the
        // adapter's callback.
        requireBinding.recyclerView.postDelayed({ loadMoreNews() }, 5)
    }

}
