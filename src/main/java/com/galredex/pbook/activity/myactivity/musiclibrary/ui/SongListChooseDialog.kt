/*
 * Bottom dialog that lists the user's custom playlists and adds the songs in modelId to whichever
 * one is tapped. When its view is created, it builds the list, wires the create-new button and
 * requests the playlists; replies come back in onAfterNet, keyed by URL. On a successful add, it
 * posts a CustomSongListRefresh event and then calls listener, so the caller sets modelId and
 * listener before showing it. Creating a playlist through CreateNewSongListDialog posts the same
 * event and reloads this list.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.CommonUtils
import app.util2.SingleClickListener
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.musiclibrary.adapter.SongListChooseAdapter
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.musiclibrary.Add2SongListRequest
import com.galredex.pbook.bean.activity.musiclibrary.GetCustomSongListRequest
import com.galredex.pbook.bean.activity.musiclibrary.GetCustomSongListResponse
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.galredex.pbook.databinding.DialogSongListChooseBinding
import toast.ToastUtil
import org.greenrobot.eventbus.EventBus

class SongListChooseDialog : DialogFragment(), INetinfo2Listener {
    private var _binding: DialogSongListChooseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    lateinit var adapter: SongListChooseAdapter
    /**
     * Comma-separated song ids supplied by the caller, sent as model_id.
     */
    var modelId: String? = null
    /**
     * Must be assigned before a successful add reply arrives, because invoking an unset lateinit
     * throws.
     */
    lateinit var listener: () -> Unit

    val name: String
        get() = "SongListChooseDialog"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // R.style.wiki_dialog_style是自定义的主题风格
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.wiki_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSongListChooseBinding.inflate(inflater, container, false)

        initView()
        initListener()
        // The request is made after initView so the adapter exists when the reply reaches
        // onAfterNet.
        loadCustomSongLists()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference once the view is gone, so binding must not be used after this.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        //设置弹出框的宽高
        dialog?.setCanceledOnTouchOutside(true)
        val dm = resources.displayMetrics
        val dialogWindow = dialog?.window
        // Assumes the dialog and its window exist by onStart; a null window throws here.
        val attributes = dialogWindow!!.attributes
        dialogWindow.setGravity(Gravity.BOTTOM)
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is 65% of the screen height; for example, 2000 px gives 1300 px.
        attributes.height = (dm.heightPixels * 0.65).toInt()
        dialogWindow.attributes = attributes
    }

    /* 初始化控件 */
    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = SongListChooseAdapter().apply {
            // A row tap sends the add request right away, with no confirmation step.
            setOnItemClickListener { playlistId ->
                addToPlaylist(playlistId)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /* 初始化监听 */
    private fun initListener() {
        // 创建新歌单点击
        binding.newCreate.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                CreateNewSongListDialog().apply {
                    setListener {
                        // Other listeners learn about the new playlist, and this dialog reloads
                        // its own list.
                        EventBus.getDefault().post("CustomSongListRefresh")
                        loadCustomSongLists()
                    }
                    // Throws if this dialog is no longer attached to an activity.
                    show(this@SongListChooseDialog.activity!!.supportFragmentManager, name)
                }
            }
        })
    }

    /* 加载自定义歌单列表 */
    private fun loadCustomSongLists() {
        CommonUtils.stringHelper.postJson(GetCustomSongListRequest(), this)
    }

    /* 添加到歌单 */
    private fun addToPlaylist(playlistId: String) {
        CommonUtils.stringHelper.postJson(Add2SongListRequest().apply {
            playlist_id = playlistId
            model_id = this@SongListChooseDialog.modelId
        }, this)
    }

    override fun onAfterNet(url: String?, response: Response?, netErrorBean: NetErrorBean?, obj: Any?) {
        when (url) {
            "coursemusic/getcustomplaylist.json" -> {
                if (response is GetCustomSongListResponse) {
                    // A null rlt_data is passed on as null to setNewData.
                    response.rlt_data.run {
                        if (this == null) {
                            adapter.setNewData(null)
                        } else {
                            adapter.setNewData(this)
                        }
                    }
                }
            }

            "coursemusic/addmusictoplaylist.json" -> {
                // Success requires rlt_code "00"; a null response counts as a failure.
                if (response == null || response.rlt_code != "00") {
                    // The server message is shown if it is non-empty; otherwise the default 操作失败
                    // is used.
                    val text = response?.rlt_msg?.run {
                        if (this.isNotEmpty()) this else null
                    } ?: "操作失败"
                    ToastUtil.show(context, text)
                } else {
                    ToastUtil.show(context, "操作成功")
                    EventBus.getDefault().post("CustomSongListRefresh")
                    // The caller's callback runs last, after the toast and the refresh event.
                    listener.invoke()
                }
            }
        }
    }
}
