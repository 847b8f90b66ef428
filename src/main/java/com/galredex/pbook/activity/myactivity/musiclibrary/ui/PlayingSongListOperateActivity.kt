/*
 * Shows the songs of one playlist, picked by the playlist_id and is_sys intent extras, and lets
 * the user select songs and add them to a playlist chosen in SongListChooseDialog. onCreate
 * inflates the binding, builds the list and adapter, wires the listeners, and then requests the
 * music list; the reply is handled in onAfterNet, which fills the adapter. Selection state lives
 * both in isAllSelected and in the adapter. The select-all button pushes state into the adapter,
 * and the adapter's selection callback pushes it back, so the button label and count text stay in
 * step.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.ui

import android.graphics.Typeface
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.CommonUtils
import app.util2.SingleClickListener
import com.galredex.pbook.activity.myactivity.musiclibrary.adapter.PlayingSongListOperateAdapter
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListRequest
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListResponse
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.galredex.pbook.databinding.ActivityPlayingSongListOperateBinding

/**
 * 当前播放列表操作页
 */
class PlayingSongListOperateActivity : BaseActivity(), INetinfo2Listener {

    private lateinit var binding: ActivityPlayingSongListOperateBinding
    private lateinit var adapter: PlayingSongListOperateAdapter
    private var playlistId: String? = null
    private var isSys: String? = null
    /**
     * Mirrors the adapter's all-selected state; it is flipped by the select-all button and
     * overwritten by the adapter's selection callback.
     */
    private var isAllSelected = false
    private lateinit var fontFace: Typeface

    /* 初始化控件 */
    private fun initView() {
        // The font is loaded before the adapter is built because the adapter takes it as a
        // constructor argument.
        fontFace = Typeface.createFromAsset(assets, "PoppinsSemiBold.ttf")
        statusBarView(binding.statusBar)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = PlayingSongListOperateAdapter(fontFace)
        binding.recyclerView.adapter = adapter
    }

    /* 初始化数据 */
    private fun initData() {
        playlistId = intent.getStringExtra("playlist_id")
        isSys = intent.getStringExtra("is_sys")
        // Either extra may be null; both are passed unchanged into the request.
        loadMusicList()
    }

    /* 初始化监听 */
    private fun setListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }

        // 全选按钮点击
        binding.selectAllButton.setOnClickListener {
            // The flag is flipped first, so the label then names the next action: after selecting
            // all, the button offers 取消全选.
            isAllSelected = !isAllSelected
            if (isAllSelected) {
                binding.selectAllButton.text = "取消全选"
                // The count is the full list size because every item becomes selected; for
                // example, 12 songs shows 已选12首.
                binding.countText.text = "已选${adapter.data.size}首"
            } else {
                binding.selectAllButton.text = "全选"
                binding.countText.text = "已选0首"
            }
            adapter.setAllSelected(isAllSelected)
        }

        // 添加按钮点击
        binding.addButton.setOnClickListener(object: SingleClickListener(){
            override fun onSingleClick() {
                val ids = selectedIds()
                // selectedIds returns an empty string when no item is selected.
                if (ids.isEmpty()) {
                    showToast("请选择要添加的歌曲")
                    return
                }
                // 显示添加到歌单对话框
                val dialog = SongListChooseDialog().apply {
                    this.modelId = ids
                    // The dialog runs this only after a successful add reply; it closes the dialog
                    // and then this page.
                    this.listener = {
                        dismiss()
                        this@PlayingSongListOperateActivity.finish()
                    }
                }
                dialog.show(supportFragmentManager, dialog.name)
            }
        })

        // 设置适配器选择回调
        adapter.setOnSelectionListener { isAllSel, count ->
            isAllSelected = isAllSel
            // Keeps the label and count correct when items are toggled one by one in the list.
            binding.selectAllButton.text = if (isAllSel) "取消全选" else "全选"
            binding.countText.text = "已选${count}首"
        }
    }

    /* 获取当前选中歌曲ID */
    private fun selectedIds(): String {
        // Joins the selected ids with a trailing comma, for example "a,b,c,", and then cuts the
        // last character to give "a,b,c".
        return StringBuffer().run {
            adapter.data.forEach {
                if (it.isSelect) {
                    append(it.mi)
                    append(",")
                }
            }
            toString().run {
                // An empty buffer means nothing was selected; the guard avoids calling substring
                // with an end index of -1.
                if (isEmpty()) {
                    ""
                } else {
                    substring(0, length - 1)
                }
            }
        }
    }

    /* 加载音乐列表 */
    private fun loadMusicList() {
        CommonUtils.stringHelper.postJson(GetMusicListRequest().apply {
            is_sys = isSys
            playlist_id = playlistId
        }, this)
    }

    override fun onAfterNet(url: String?, response: Response?, netErrorBean: NetErrorBean?, obj: Any?) {
        // Only music-list replies of the expected type are handled; error replies and other URLs
        // leave the list unchanged.
        if (url == "coursemusic/getmusic.json" && response is GetMusicListResponse) {
            // A null rlt_data leaves the adapter as it was, while a null musicList passes null to
            // setNewData.
            response.rlt_data?.run {
                val list = musicList
                if (list == null) {
                    adapter.setNewData(null)
                } else {
                    adapter.setNewData(list)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayingSongListOperateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order matters: initView creates the adapter that setListeners registers on, and
        // initData's request reply needs that adapter.
        initView()
        setListeners()
        initData()
    }
}
