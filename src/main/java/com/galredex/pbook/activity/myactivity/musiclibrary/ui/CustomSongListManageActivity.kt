/*
 * Lets the user reorder and delete their custom playlists. onCreate builds the list with drag
 * support, wires the buttons, then requests the playlists. onAfterNet receives every reply and
 * branches on its url. The loaded order is kept in songIds, so saving sends a sort request only
 * when dragging changed the order. After confirmation, deleting sends the ids of the checked rows,
 * and a successful sort or delete posts a refresh event and closes the screen.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.ui

import android.graphics.Typeface
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.galredex.pbook.activity.myactivity.musiclibrary.adapter.CustomSongListManageAdapter
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.musiclibrary.CustomSongListSortRequest
import com.galredex.pbook.bean.activity.musiclibrary.DeleteSongListRequest
import com.galredex.pbook.bean.activity.musiclibrary.GetCustomSongListRequest
import com.galredex.pbook.bean.activity.musiclibrary.GetCustomSongListResponse
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.galredex.pbook.customer.recyclerviewdrag.ItemDragHelperCallback
import com.galredex.pbook.databinding.ActivityCustomSongListManageBinding
import app.util2.CommonUtils
import app.util2.SingleClickListener

/**
 * 自定义歌单管理界面
 */
class CustomSongListManageActivity : BaseActivity(), INetinfo2Listener {
    private lateinit var binding: ActivityCustomSongListManageBinding
    private lateinit var adapter: CustomSongListManageAdapter
    /**
     * Comma-joined playlist ids in the order the server returned them. It stays empty until a
     * non-null list arrives and is the baseline that submitSortIfChanged compares against.
     */
    private var songIds: String = ""

    private lateinit var fontFace: Typeface

    private fun bindClickListeners() {
        binding.llLeft.setOnClickListener { finish() }
        binding.tvRight.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                submitSortIfChanged()
            }
        })
        binding.llDelete.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // The delete request is built only after the user confirms in the dialog.
                displayDialog("", "确认删除？", "取消", null, "确定") { delete() }
            }
        })
    }

    /**
     * Joins the ids in the adapter's current, dragged order and sends them only when they differ
     * from songIds. For example, loaded "7,3,9" dragged to 3,7,9 gives "3,7,9" and a sort request,
     * while an untouched list returns without a call.
     */
    private fun submitSortIfChanged() {
        var data = adapter.getData()
        val ids = StringBuffer()

        for (i in 0 until data.size) {
            val song = data[i]
            if (song != null) {
                if (i == data.size - 1) {
                    ids.append(song.playlist_id)
                } else {
                    ids.append(song.playlist_id).append(",")
                }
            }
        }

        if ((songIds == ids.toString())) {
            return
        }
        requestSort(ids.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomSongListManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run first so that the lateinit adapter exists before a click handler or
        // the list reply in onAfterNet uses it.
        initView()
        bindClickListeners()
        initData()
    }

    private fun initData() {
        var request: GetCustomSongListRequest = GetCustomSongListRequest()
        CommonUtils.stringHelper.postJson(request, this)
    }

    override fun onAfterNet(url: String?, response: Response?, errorMsg: NetErrorBean?, extra: Any?) {
        if ((url != null)) {
            when (url) {
                "coursemusic/getcustomplaylist.json" -> {
                    // A null list empties the adapter and leaves songIds unchanged. Otherwise the
                    // ids are joined in the same format submitSortIfChanged builds, so an
                    // unchanged order compares equal.
                    if ((response is GetCustomSongListResponse)) {
                        var list = (response as GetCustomSongListResponse).rlt_data
                        if (list == null) {
                            adapter.setNewData(null)
                            return
                        }

                        var stringBuilder = StringBuilder()
                        for (i in 0 until list.size) {
                            var song = list[i]
                            if (i == list.size - 1) {
                                stringBuilder.append(song.playlist_id)
                            } else {
                                stringBuilder.append(song.playlist_id).append(",")
                            }
                        }
                        songIds = stringBuilder.toString()
                        adapter.setNewData(list)
                    }
                }

                "coursemusic/updateplaylistpos.json", "coursemusic/deleteplaylist.json" -> {
                    // Sort and delete share one outcome. Code "00" means success, and the refresh
                    // event lets other screens reload before this one closes. Any other reply
                    // shows the server message, or a generic failure text when there is none.
                    if ((response != null) && (response!!.rlt_code == "00")) {
                        showToast("操作成功")
                        postEvent("CustomSongListRefresh")
                        finish()
                    } else {
                        if ((response != null) && (response!!.rlt_msg.isNotEmpty())) {
                            showToast(response!!.rlt_msg)
                        } else {
                            showToast("操作失败")
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the full comma-joined order as playlist_pos_str, and the reply arrives in onAfterNet.
     */
    private fun requestSort(ids: String) {
        var request: CustomSongListSortRequest = CustomSongListSortRequest()
        request.playlist_pos_str = ids
        CommonUtils.stringHelper.postJson(request, this)
    }

    /**
     * Appends a comma after each checked id, then drops the final character, so checked ids 4 and
     * 8 give "4,8," and then "4,8". With nothing checked it only shows a toast and sends no
     * request.
     */
    private fun delete() {
        var data = adapter.getData()
        var ids = StringBuffer()
        for (song in data) {
            if (song.isSelect) {
                ids.append(song.playlist_id).append(",")
            }
        }
        val idString = ids.toString()
        if (idString.isEmpty()) {
            showToast("请选择要删除的歌单")
            return
        }

        val request = DeleteSongListRequest()
        request.playlist_id = idString.substring(0, idString.length - 1)
        CommonUtils.stringHelper.postJson(request, this)
    }

    fun initView() {
        fontFace = Typeface.createFromAsset(assets, "PoppinsSemiBold.ttf")
        statusBarView(binding.bar)
        binding.tvTitle.typeface = Typeface.DEFAULT_BOLD

        binding.rv.layoutManager = LinearLayoutManager(this)
        // The same ItemTouchHelper that is attached to the list is also handed to the adapter,
        // together with the loaded font.
        var callback = ItemDragHelperCallback()
        var itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rv)
        adapter = CustomSongListManageAdapter(itemTouchHelper, fontFace)
        binding.rv.adapter = adapter
    }
}
