/*
 * Looks up a book by scanned code, or registers a new book with an optional cover image, and feeds
 * either result into the single bookInfo LiveData. scanBook posts a JSON bean. addBook builds form
 * params and passes both the url and the ScanBookResponse class, so its reply reaches the same
 * onAfterNet branch.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.vm

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.BookInfo
import com.galredex.pbook.bean.classmanage.ScanBookRequest
import com.galredex.pbook.bean.classmanage.ScanBookResponse
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.lzy.okgo.model.HttpParams
import java.io.File

class ScanBookVM : BaseViewModel(), INetinfo2Listener {
    val bookInfo = MutableLiveData<BookInfo>()
    val errorMessage = MutableLiveData<String>()

    override fun onAfterNet(url: String?, response: Response?, error: NetErrorBean?, extra: Any?) {
        // Both urls share one branch, so an observer of bookInfo cannot tell a scan result from a
        // newly added book.
        if (url == "org/readinglevel/scanbook.json" || url == "org/readinglevel/addnewbook.json") {
            if (response is ScanBookResponse) {
                bookInfo.value = response.rlt_data
            } else {
                errorMessage.value = if (null == error) "" else error.msg
            }

        }
    }

    fun addBook(bookName:String, bookCode:String, bookAuthor:String, bookPublisher:String, file: File?) {
        val params = HttpParams().apply {
            put("customer_id", CommonUtils.fileHelper.getCustomerId())
            put("book_name", bookName)
            put("book_code", bookCode)
            put("book_author", bookAuthor)
            put("book_publisher", bookPublisher)
            // A null or nonexistent file is skipped, so the request still goes out without
            // uploadpic.
            if (null != file && file.exists()) {
                put("uploadpic", file)
            }
        }
        CommonUtils.stringHelper.postParams("org/readinglevel/addnewbook.json", params, ScanBookResponse::class.java, this)
    }

    fun scanBook(code: String) {
        CommonUtils.stringHelper.postJson(ScanBookRequest().apply {
            book_code = code
        }, this)
    }
}
