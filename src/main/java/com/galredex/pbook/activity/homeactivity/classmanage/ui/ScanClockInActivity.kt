/*
 * Scans barcodes through an embedded CaptureFragment and either hands the first one back to the
 * caller or collects books for a clock-in task. When pageType is "0", a non-QR code finishes the
 * activity with the code in "codeContent". In the other mode the code goes to ScanBookVM.scanBook,
 * and its bookInfo LiveData feeds addBookInfo. hashMap and the adapter hold the chosen books
 * together, and updateCountUi mirrors them in the counters and the confirm button. onCreate must
 * inflate the binding before initView, bindClickListeners and observeViewModel run, since all
 * three touch binding or captureFragment.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.zxing.BarcodeFormat
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.ScanBookListAdapter
import com.galredex.pbook.activity.homeactivity.classmanage.vm.ScanBookVM
import com.galredex.pbook.bean.classmanage.BookInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityScanClockInBinding
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScanClockInActivity : BaseActivity() {
    private lateinit var binding: ActivityScanClockInBinding
    private lateinit var captureFragment: CaptureFragment
    private lateinit var adapter: ScanBookListAdapter
    /**
     * Read from the "isCompleted" extra, defaulting to false, and only passed on to
     * ClockInConfirmActivity.
     */
    var isCompleted = false
    /**
     * Read from the "pageType" extra. "0" selects single-scan return mode, and any other value,
     * including null, selects collecting mode.
     */
    var pageType: String? = null
    var taskId: String? = null

    /**
     * 为了防止重复扫码
     */
    val hashMap = HashMap<String, BookInfo>()

    /**
     * Activity-scoped, so the observers and scanBook calls share one instance for the life of this
     * screen.
     */
    private val scanBookVm: ScanBookVM by lazy { getActivityScopeViewModel(ScanBookVM::class.java) }

    private val scanCallback: CodeUtils.AnalyzeCallback = object : CodeUtils.AnalyzeCallback {
        override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String, barcodeFormat: BarcodeFormat) {
            // QR codes are rejected and every other format is accepted as a book barcode.
            if (BarcodeFormat.QR_CODE != barcodeFormat) {
                if (pageType == "0") {
                    captureFragment.restartPreview()
                    val intent = Intent()
                    intent.putExtra("codeContent", result)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // The lookup answers through bookInfo or errorMessage, and both observers
                    // restart the preview, so it is not restarted here.
                    scanBookVm.scanBook(result)
                }
            } else {
                showToast("请扫描条形码")
                captureFragment.restartPreview()
            }
        }

        override fun onAnalyzeFailed() {

            showToast("扫描失败")
            // Restarting after a failure lets the user try again without leaving the screen.
            captureFragment.restartPreview()
        }
    }

    fun initView() {
        // Kept disabled until updateCountUi sees at least one book.
        binding.confirmLayout.isEnabled = false
        taskId = intent.getStringExtra("taskId")
        pageType = intent.getStringExtra("pageType")
        isCompleted = intent.getBooleanExtra("isCompleted", false)
        if (pageType == "0") {
            setGone(binding.recyclerView)
            setGone(binding.enterText)
            setGone(binding.countText)
            setGone(binding.confirmText)
            setGone(binding.scanCountText)
            binding.titleText.text = "扫条形码"
            binding.tipsText.text = "请扫描书籍背面的条形码"
        } else {
            setVisible(binding.recyclerView)
            setGone(binding.enterText)
            setInvisible(binding.countText)
            setVisible(binding.confirmText)
            setVisible(binding.scanCountText)
            binding.titleText.text = "扫条形码打卡"
            binding.tipsText.text = "扫描书籍背面的条形码，可连续添加"
        }
        captureFragment = CaptureFragment()
        // The callback is attached before the fragment is committed, so no scan result can arrive
        // without a handler.
        captureFragment.setAnalyzeCallback(scanCallback)
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.fl, captureFragment).commit()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Horizontal row of scanned books, bound to the same data that addBookInfo appends to.
        adapter = ScanBookListAdapter(this);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        adapter.bindToRecyclerView(binding.recyclerView)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // 106 is the code used when opening ClockInConfirmActivity. Its returned list replaces
            // the map and the adapter data instead of merging with them, so removals made there
            // take effect here.
            if (requestCode == 106) {
                val selectData =
                    data?.getSerializableExtra("selectData") as ArrayList<BookInfo>? ?: return
                hashMap.clear()
                selectData.forEach {
                    hashMap[it.book_id] = it
                }
                adapter.setNewData(selectData)
                updateCountUi()
            } else {
                // Any other OK result, such as request 102 from AddBookActivity, is read as a
                // single "addBookBean" and goes through the same duplicate check as scanned books.
                val addBookBean = data?.getSerializableExtra("addBookBean") as BookInfo? ?: return
                addBookInfo(addBookBean)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanClockInBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        initView()
        bindClickListeners()
        observeViewModel()
    }

    /**
     * 添加书籍
     */
    private fun addBookInfo(bookInfo: BookInfo) {
        // Duplicates are detected by book_id. If a book with id "A" is already held, a second scan
        // of "A" shows a toast and leaves both the list and the counts unchanged.
        if (hashMap.containsKey(bookInfo.book_id)) {
            showToast("您已经添加了该图书哦~")
            return
        }
        hashMap[bookInfo.book_id] = bookInfo
        adapter.addData(bookInfo)
        updateCountUi()
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener {
            finish();
        }
        binding.enterText.setOnClickListener {
            startActivityForResult(Intent(this, AddBookActivity::class.java), 102)
        }
        // 确认
        binding.confirmLayout.setOnClickListener {
            // Values come out in HashMap order, so the list sent may not match the order shown on
            // screen.
            val arrayList = ArrayList<BookInfo>()
            hashMap.values.forEach {
                arrayList.add(it)
            }
            val intent = Intent(this, ClockInConfirmActivity::class.java)
            intent.putExtra("data", arrayList)
            intent.putExtra("taskId", taskId)
            intent.putExtra("isCompleted", isCompleted)
            startActivityForResult(intent, 106)
        }
    }

    private fun observeViewModel() {
        scanBookVm.bookInfo.observe(this) { entity ->
            if (entity == null) return@observe
            if (pageType != "0") {
                setGone(binding.enterText)
            }
            addBookInfo(entity)
            captureFragment.restartPreview()
        }
        scanBookVm.errorMessage.observe(this) { error ->
            if (pageType != "0") {
                setVisible(binding.enterText)
            }
            // A null or empty error falls back to the generic network-error string.
            if (TextUtils.isEmpty(error)) {
                showToast(getString(R.string.net_error))
            } else {
                showToast(error)
            }
            captureFragment.restartPreview()
        }
    }

    private fun updateCountUi() {
        // This counts adapter rows, while countText counts distinct book_ids in hashMap.
        binding.scanCountText.text = "共扫入${adapter.data.size}本书"
        // With two books held, countText shows "2", the confirm button is enabled, and its text
        // turns green. With none, the badge is blanked and hidden, and confirm is disabled again.
        if (hashMap.size > 0) {
            setVisible(binding.countText)
            binding.confirmLayout.isEnabled = true
            binding.countText.text = hashMap.size.toString()
            binding.confirmText.setTextColor(
                resources.getColor(
                    R.color.pub_color_6bce5a,
                    null
                )
            )
        } else {
            binding.countText.text = ""
            setInvisible(binding.countText)
            binding.confirmLayout.isEnabled = false
            binding.confirmText.setTextColor(
                resources.getColor(
                    R.color.sbc_header_text,
                    null
                )
            )
        }
    }
}
