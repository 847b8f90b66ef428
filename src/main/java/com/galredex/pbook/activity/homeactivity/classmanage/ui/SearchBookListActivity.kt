/*
 * Lets the user build a set of books, either from a vertical search-result list when pageType is
 * "1" or from a three-column grid otherwise. The selection lives in selectData, keyed by book_id.
 * It is seeded from the "data" extra, toggled by item clicks, grown by added-book results and
 * replaced by results from the confirm page. refreshTag mirrors its size onto the count badge and
 * the confirm button. Search results arrive through BookListVM's LiveData and replace the adapter
 * contents. Back returns the selection as "selectData" with RESULT_OK, and confirm forwards it
 * with taskId and isCompleted.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.SearchBookListAdapter
import com.galredex.pbook.activity.homeactivity.classmanage.vm.BookListVM
import com.galredex.pbook.bean.classmanage.BookInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivitySearchBookBinding

class SearchBookListActivity : BaseActivity() {

    lateinit var binding: ActivitySearchBookBinding
    /**
     * Created on first access, so the observers in initObserve are what first touch it.
     */
    val bookListVM by lazy { getActivityScopeViewModel(BookListVM::class.java) }
    /**
     * Keyed by book_id, so adding the same book twice keeps one entry, the last one put.
     */
    val selectData = HashMap<String,BookInfo>()
    lateinit var adapter: SearchBookListAdapter
    var taskId:String? = null
    var pageType:String? = null
    var isCompleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        // Order matters: initData fills selectData before initView reads it for the confirm state,
        // and initView assigns the lateinit adapter before initListener registers its click
        // listener.
        initData()
        initView()
        initListener()
        initObserve()
    }

    private fun initData() {
        taskId =  intent.getStringExtra("taskId")
        pageType = intent.getStringExtra("pageType")
        isCompleted = intent.getBooleanExtra("isCompleted",false)
        // A missing extra yields null, which skips seeding and leaves the confirm button disabled.
        val data = intent.getSerializableExtra("data") as ArrayList<BookInfo>?
        if(data != null && data.isNotEmpty()){
            data.forEach {
                selectData[it.book_id] = it
            }
            refreshTag()
        }
        if("1" == pageType){
            binding.tvTitle.text = "搜索图书"
            binding.llSearch.setVisible()
            binding.slEnter.setVisible()
        }else{
            binding.tvTitle.text = "快速打卡"
            binding.llSearch.setGone()
            binding.slEnter.setGone()
        }
    }

    private fun initView() {
        // Only the initial state; refreshTag keeps it in step afterwards.
        binding.clConfirm.isEnabled = selectData.isNotEmpty()
        if(pageType == "1"){
            val layoutManager = LinearLayoutManager(this)
            binding.rv.layoutManager = layoutManager
            val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.recycler_transparent_20dp_divider
                )!!
            )
            binding.rv.addItemDecoration(decoration)
            adapter = SearchBookListAdapter(this)
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
            adapter.bindToRecyclerView(binding.rv)
        }else{
            // With include-edge spacing, the outer columns get the same horizontal gap at the
            // screen edges as between items.
            binding.rv.addItemDecoration(
                GridItemDecoration.Builder(this)
                    .setHorizontalSpacingRes(R.dimen.dp_25)
                    .setVerticalSpacingRes(R.dimen.dp_12)
                    .setColorRes(R.color.transparent2)
                    .setIncludeEdge(true)
                    .build()
            )
            binding.rv.layoutManager = GridLayoutManager(this, 3)
            adapter = SearchBookListAdapter(this)
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
            adapter.bindToRecyclerView(binding.rv)
        }

    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    binding.ivClear.setVisible()
                } else {
                    binding.ivClear.setGone()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimming means input made only of spaces counts as empty and shows the prompt
                // toast instead of searching.
                val searchKey = binding.etSearch.text.toString().trim()
                if (searchKey.isEmpty()) {
                    showToast("请输入搜索内容")
                } else {
                    bookListVM.searchBooks("", "", searchKey)
                    hideKeyboard()
                }
            }
            // Returning false leaves the editor action unconsumed, so default IME handling still
            // runs after the search.
            false
        }

        binding.ivClear.setOnClickListener { onClearClick(it) }

        binding.clConfirm.setOnClickListener { onConfirmClick(it) }

        binding.slEnter.setOnClickListener { onAddBookClick(it) }

        // Clicking toggles membership: a selected book_id is removed, an unselected one is added.
        // Only that row is redrawn, then the badge is recounted.
        adapter.setOnItemClickListener { book, position ->
            if(selectData.containsKey(book.book_id)){
                selectData.remove(book.book_id)
            }else{
                selectData[book.book_id] = book
            }
            adapter.notifyItemChanged(position)
            refreshTag()
        }
    }



    private fun initObserve() {
        // Observing with the activity as lifecycle owner delivers results only while it is started
        // and drops the observer on destroy.
        bookListVM.bookList.observe(this, Observer {
            updateList(it)
        })

        bookListVM.errorMessage.observe(this, Observer {
            showToastMessage(it)
        })
    }

    private fun updateList(data: List<BookInfo>?) {
        // Replaces the whole list, so a new search discards earlier results. The selection in
        // selectData is kept across searches.
        adapter.setNewData(data)
    }

    private fun showToastMessage(it: String?) {
        if (it.isNullOrEmpty()) {
            // An empty or null message falls back to the generic network-error string.
            showToast(getString(R.string.net_error))
        } else {
            showToast(it)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Values are copied into an ArrayList so the result can be put as a Serializable
            // extra. With nothing selected, an empty list is still returned with RESULT_OK.
            val result = ArrayList(selectData.values)
            val intent = Intent()
            intent.putExtra("selectData",result)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    fun onBackClick(view: View) {
        val result = ArrayList(selectData.values)
        val intent = Intent()
        intent.putExtra("selectData",result)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    fun onClearClick(view: View) {
        binding.etSearch.setText("")
    }

    fun onConfirmClick(view: View) {
        val result = ArrayList(selectData.values)
        // Request code 105 routes the reply to the replace-selection branch of onActivityResult.
        startActivityForResult(Intent(this, ClockInConfirmActivity::class.java).apply {
            putExtra("data", result)
            putExtra("taskId",taskId)
            putExtra("isCompleted",isCompleted)
        }, 105)
    }

    fun onAddBookClick(view: View) {
        // Uses request code 101, which onActivityResult handles through its non-105 branch.
        startActivityForResult(Intent(this,AddBookActivity::class.java), 101)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Any result other than the confirm page's is treated as an added book
            if (requestCode != 105) {
                val book = data?.getSerializableExtra("addBookBean") as BookInfo?
                book?.let {
                    // A book already selected is ignored. For example, if book A is selected and
                    // AddBookActivity returns A again, neither the list nor the badge changes. A
                    // new book is inserted at the top of the list.
                    if(!selectData.containsKey(it.book_id)){
                        selectData[it.book_id] = it
                        adapter.addData(0, book)
                        refreshTag()
                    }
                }
            } else {
                val selectDatas = data?.getSerializableExtra("selectData") as ArrayList<BookInfo>?
                selectDatas?.let {
                    selectData.clear()
                    it.forEach { book ->
                        selectData[book.book_id] = book
                    }
                    refreshTag()
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }



    private fun refreshTag() {
        // For example, with 3 books selected the badge shows "3" and confirm is enabled. With 0
        // books, the badge is emptied and made invisible, so it keeps its layout space.
        if (selectData.size > 0) {
            binding.tvCount.setVisible()
            binding.clConfirm.isEnabled = true
            binding.tvCount.text = selectData.size.toString()
            binding.tvConfirm.setTextColor(resources.getColor(R.color.pub_color_6bce5a, null))
        } else {
            binding.tvCount.text = ""
            binding.tvCount.setInvisible()
            binding.clConfirm.isEnabled = false
            binding.tvConfirm.setTextColor(resources.getColor(R.color.sbc_header_text, null))
        }
    }

}
