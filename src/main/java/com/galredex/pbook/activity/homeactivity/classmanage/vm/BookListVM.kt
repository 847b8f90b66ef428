/*
 * Fetches book categories and filtered book lists and exposes each reply through LiveData.
 * loadBookTypes and searchBooks post a request with this object as listener. onAfterNet then
 * compares the reply url with exact strings: a reply of the expected type fills bookTypes or
 * bookList, and anything else fills errorMessage. A url that matches neither string changes
 * nothing.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.vm

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.BookInfo
import com.galredex.pbook.bean.classmanage.BookTabType
import com.galredex.pbook.bean.classmanage.GetBookListRequest
import com.galredex.pbook.bean.classmanage.GetBookListResponse
import com.galredex.pbook.bean.classmanage.GetBookTypeRequest
import com.galredex.pbook.bean.classmanage.GetBookTypeResponse
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class BookListVM : BaseViewModel(), INetinfo2Listener {
    val bookTypes = MutableLiveData<List<BookTabType>>()
    val bookList = MutableLiveData<List<BookInfo>>()
    val errorMessage = MutableLiveData<String>()

    override fun onAfterNet(url: String?, response: Response?, error: NetErrorBean?, extra: Any?) {
        // Values are set directly, so this callback must run on the main thread, as
        // LiveData.setValue requires. When no error object is given, an empty string is posted, so
        // observers are still notified.
        if (url == "org/readinglevel/getbooktype.json") {
            if (response is GetBookTypeResponse) {
                bookTypes.value = response.rlt_data
            } else {
                errorMessage.value = if (null == error) "" else error.msg
            }
        } else if (url == "org/readinglevel/getbook.json") {
            if (response is GetBookListResponse) {
                bookList.value = response.rlt_data
            } else {
                errorMessage.value = if (null == error) "" else error.msg
            }
        }

    }

    fun loadBookTypes() {
        CommonUtils.stringHelper.postJson(GetBookTypeRequest(), this)
    }

    /**
     * searchName defaults to empty, so a call with only type and subtype sends an empty book_name.
     */
    fun searchBooks(bookType: String, bookSubType: String, searchName: String = "") {
        CommonUtils.stringHelper.postJson(GetBookListRequest().apply {
            book_name = searchName
            book_type = bookType
            book_sub_type = bookSubType
        }, this)
    }
}
