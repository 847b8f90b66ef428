/*
 * Shows the books for a clock-in task as a grid filtered by category tabs and single-choice
 * sub-type tags, keeps the user's selection, and passes it to a search screen or a confirm screen.
 * onCreate reads taskId and isCompleted from the intent, builds the views, attaches listeners,
 * then starts loading categories through BookListVM. Each category emission adds tabs, and
 * selecting the first tab triggers the first searchBooks call, whose bookList result fills the
 * grid. The selection count comes either from the adapter's selection listener or from a list
 * returned to onActivityResult, which also replaces the adapter's selection.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.BookListAdapter
import com.galredex.pbook.activity.homeactivity.classmanage.vm.BookListVM
import com.galredex.pbook.bean.classmanage.BookInfo
import com.galredex.pbook.bean.classmanage.BookTabType
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityBookListCiBinding
import com.galredex.pbook.databinding.LayoutBookListHeaderBinding
import adapter.BookFilterAdapter
import app.util2.setInvisible
import app.util2.setVisible

class BookListClockInActivity : BaseActivity() {

    private lateinit var binding: ActivityBookListCiBinding
    private lateinit var headerBinding: LayoutBookListHeaderBinding

    /**
     * Resolved lazily, on first use in observeViewData, which runs after the activity is created.
     */
    private val bookListVM: BookListVM by lazy { getActivityScopeViewModel(BookListVM::class.java) }

    private lateinit var adapter: BookListAdapter
    private lateinit var flowLayoutAdapter: BookFilterAdapter

    private var taskId: String? = null
    private var isCompleted: Boolean = false

    /**
     * Null until the first bookTypes emission; onTabSelected returns early while it is null or
     * empty.
     */
    private var bookTypes: List<BookTabType>? = null
    /**
     * The current filter pair that is sent to searchBooks; a tab change replaces both values, and
     * a tag click replaces only bookSubType.
     */
    private var bookType = ""
    private var bookSubType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBookListCiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.b)
        taskId = intent.getStringExtra("taskId")
        isCompleted = intent.getBooleanExtra("isCompleted", false)
        initView()
        initClick()
        observeViewData()
    }


    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSelectBooksClick(view: View) {
        // Copies the selected map's values into an ArrayList so they can travel as one intent
        // extra; their order follows the map's iteration.
        val data = arrayListOf<BookInfo>()
        adapter.getSelectedBooks().values.forEach {
            data.add(it)
        }
        // Request code 103; onActivityResult does not check the request code, so this result is
        // handled exactly like the one from request 104.
        startActivityForResult(Intent(this, SearchBookListActivity::class.java)
            .putExtra("pageType", "1")
            .putExtra("data", data)  // 已选教材列表
            .putExtra("taskId", taskId)// 任务ID
            .putExtra("isCompleted", isCompleted),
            103)
    }

    private fun onConfirmClick(view: View) {
        val data = arrayListOf<BookInfo>()
        adapter.getSelectedBooks().values.forEach {
            data.add(it)
        }
        startActivityForResult(Intent(this, ClockInConfirmActivity::class.java)
            .putExtra("data", data)
            .putExtra("taskId", taskId)
            .putExtra("isCompleted", isCompleted),
            104)
    }

    private fun initView() {
        // Stays disabled until updateSelectedCount receives a non-empty selection.
        binding.c.isEnabled = false
        headerBinding = LayoutBookListHeaderBinding.inflate(layoutInflater, null, false)
        // Allows at most one sub-type tag to be selected at a time.
        headerBinding.tagFlowLayout.setMaxSelectCount(1)
        binding.g.layoutManager = GridLayoutManager(this, 3)
        adapter = BookListAdapter(this)
        adapter.addHeaderView(headerBinding.root)
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        adapter.bindToRecyclerView(binding.g)
        // Starts empty and is filled by onTabSelected with the chosen category's sub-types.
        flowLayoutAdapter = BookFilterAdapter(this, arrayListOf())
        headerBinding.tagFlowLayout.adapter = flowLayoutAdapter
    }

    private fun initClick() {
        binding.e.setOnClickListener(this::onBackClick)
        binding.f.setOnClickListener(this::onSelectBooksClick)
        binding.c.setOnClickListener(this::onConfirmClick)
        binding.h.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A local copy lets the nullable mutable field be smart-cast.
                val bookTypes = this@BookListClockInActivity.bookTypes
                if (bookTypes.isNullOrEmpty()) return
                // Defaults to the first sub-type. For example, if the tab at position 1 has
                // sub-types [A, B], bookType and bookSubType are taken from A, A is marked in the
                // tags, and A is searched. Note that bookType comes from the sub-type entry, not
                // from the tab item.
                val bookSubList = bookTypes[tab.position].book_sub_type_list
                if (bookSubList.isNullOrEmpty()) return
                val bookSubType = bookSubList[0]
                this@BookListClockInActivity.bookType = bookSubType.book_type
                this@BookListClockInActivity.bookSubType = bookSubType.book_sub_type
                flowLayoutAdapter.selectedSubType = this@BookListClockInActivity.bookSubType
                flowLayoutAdapter.setData(bookSubList)
                bookListVM.searchBooks(bookType, this@BookListClockInActivity.bookSubType)
            }

            // Reselecting the current tab does nothing, so no new search runs.
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        adapter.setSelectionListener {
            updateSelectedCount(it)
        }

        // A tag click changes only the sub-type and keeps the current tab's bookType.
        flowLayoutAdapter.setListener {
            bookSubType = it
            bookListVM.searchBooks(bookType, bookSubType)
        }
    }

    private fun observeViewData() {
        bookListVM.loadBookTypes()
        bookListVM.bookTypes.observe(this) {
            // This must be assigned before tabs are added, because adding the first tab as
            // selected calls onTabSelected, which reads this field.
            bookTypes = it
            it?.forEachIndexed { index, item ->
                val tabItem = binding.h.newTab()
                binding.h.addTab(tabItem.setText(item.book_type_name),
                    index == 0)
            }
        }
        bookListVM.bookList.observe(this) {
            // Replaces the grid contents with each new result.
            adapter.setNewData(it)
        }
        bookListVM.errorMessage.observe(this) {
            // An empty message falls back to the generic network error string.
            if (TextUtils.isEmpty(it)) {
                showToast(getString(R.string.net_error))
            } else {
                showToast(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A missing intent or a missing extra ends the method and leaves the current selection
            // unchanged.
            val selectVOList = data?.getSerializableExtra("selectData") as ArrayList<BookInfo>?
            if (selectVOList == null) return
            // Keyed by book_id, so if book_id values repeat, the last entry wins.
            val selectMap = hashMapOf<String, BookInfo>()
            selectVOList.forEach {
                selectMap[it.book_id] = it
            }
            updateSelectedCount(selectMap)
            adapter.setSelectedBooks(selectMap)
        }
    }

    /**
     * With a non-empty map, j shows the count (for example, 3 books gives "3"), c is enabled, and
     * i gets the first color. With an empty map, j's text is cleared and j is made invisible, c is
     * disabled, and i gets the second color.
     */
    private fun updateSelectedCount(selectMap: HashMap<String, BookInfo>) {
        if (!selectMap.isNullOrEmpty()) {
            binding.j.setVisible()
            binding.c.isEnabled = true
            binding.j.text = selectMap.size.toString()
            binding.i.setTextColor(resources.getColor(R.color.pub_color_6bce5a, null))
        } else {
            binding.j.text = ""
            binding.j.setInvisible()
            binding.c.isEnabled = false
            binding.i.setTextColor(resources.getColor(R.color.sbc_header_text, null))
        }
    }
}
