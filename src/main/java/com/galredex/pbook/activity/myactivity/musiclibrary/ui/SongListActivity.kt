/*
 * Shows one playlist's songs, plays them through the shared MusicPlayer, and offers an edit mode
 * for selecting, deleting and drag-reordering songs or passing selected ones to
 * SongListChooseDialog. Settings arrive as intent extras. initView builds the header and the list.
 * Every server call is posted through CommonUtils.stringHelper with this activity as listener, so
 * all replies arrive in onAfterNet, which branches on the URL. Player lists are built from the
 * adapter's data, and the playing highlight and play button only react when the current song's
 * playlistId equals this screen's playlist_id. Delete, edit and order saving are only offered when
 * is_sys is "0".
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.CommonUtils
import app.util2.SingleClickListener
import app.util2.isNotNullOrEmpty
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.musiclibrary.adapter.SongListAdapter
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.musiclibrary.DeleteMusicRequest
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListRequest
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListResponse
import com.galredex.pbook.bean.activity.musiclibrary.ModifySongListEventMessage
import com.galredex.pbook.bean.activity.musiclibrary.SortRequest
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.common.base.MusicBaseActivity
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.galredex.pbook.customer.recyclerviewdrag.ItemDragHelperCallback
import com.galredex.pbook.databinding.ActivitySongListBinding
import com.galredex.pbook.service.music.MusicInfo
import com.galredex.pbook.service.music.MusicPlayer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SongListActivity : MusicBaseActivity(), INetinfo2Listener,
    MusicPlayer.PlayStatusListener, MusicPlayer.SwitchingListener {

    private lateinit var binding: ActivitySongListBinding
    private lateinit var adapter: SongListAdapter

    /**
     * True between a tap on tv_song_list_manage and a tap on tv_complete; updateManageMode reads
     * it to choose which bars are shown.
     */
    private var editMode = false
    /**
     * Kept in step with the adapter's selection callback, so the choose-all toggle flips from the
     * real state rather than from its last tap.
     */
    private var allSelected = false
    private lateinit var fontFace: Typeface

    // Intent 参数
    private var is_sys: String? = ""
    private var playlist_id: String? = ""
    private var playlist_name: String? = ""
    private var playlist_pic: String? = ""
    private var musicCount: String? = ""
    /**
     * Song to start automatically after the first non-empty load; it is set to null once used so
     * later reloads do not restart playback.
     */
    private var musicId: String? = ""
    /**
     * Comma-joined `mi` values in the order of the last successful load; saveSortIfChanged
     * compares against it to skip unchanged orders.
     */
    private var lastModelIds: String = ""
    /**
     * Prepended to each song's `ma` and `mp` values to form cover and play paths; it is only set
     * by a non-empty load.
     */
    private var modelUrlPrefix: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySongListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // readIntentExtras must run before initView, which reads the playlist fields and starts
        // the first load. setupListeners must follow initView because the lateinit adapter is
        // created there.
        play()
        // Paired with unregisterEvent in onDestroy; onRefreshEvent receives the events.
        registerEvent(this)
        readIntentExtras()
        initView()
        setupListeners()
    }
    private fun readIntentExtras() {
        is_sys = intent.getStringExtra("is_sys")
        playlist_id = intent.getStringExtra("playlist_id")
        playlist_name = intent.getStringExtra("playlist_name")
        playlist_pic = intent.getStringExtra("playlist_pic")
        musicCount = intent.getStringExtra("music_count")
        musicId = intent.getStringExtra("musicId")
    }

    private fun initView() {
        fontFace = Typeface.createFromAsset(assets, "PoppinsSemiBold.ttf")

        titleBarMarginTopAndDarkFont(binding.ivBack)

        binding.tvSongListName.text = playlist_name
        // Placeholder count taken from the intent; onAfterNet replaces it with the real list size.
        binding.tvSongCount.text = "共" + musicCount + "首"

        if (playlist_pic.isNullOrEmpty()) {
            binding.ivHeader.setImageResource(R.drawable.icon_song_list_default)
            CommonUtils.loadCircleImageRes(this, R.drawable.icon_song_list_default, binding.ivBg)
        } else {
            CommonUtils.loadImageWithSizes(this, binding.ivHeader, playlist_pic, -1)
            CommonUtils.loadCircleImage(this, playlist_pic, binding.ivBg)
        }

        // 播放模式
        updatePlayModeView()

        // 管理按钮
        if ("0" == is_sys) {
            binding.llDelete.visibility = View.VISIBLE
            binding.tvEditSongList.visibility = View.VISIBLE
            binding.ivEditSongList.visibility = View.VISIBLE
        } else {
            binding.llDelete.visibility = View.GONE
            binding.tvEditSongList.visibility = View.GONE
            binding.ivEditSongList.visibility = View.GONE
        }

        binding.rv.layoutManager = LinearLayoutManager(this)
        val callback = ItemDragHelperCallback()
        val itemTouchHelper = ItemTouchHelper(callback)
        // The touch helper is attached here and also handed to the adapter, which gives list rows
        // drag support together with ItemDragHelperCallback.
        itemTouchHelper.attachToRecyclerView(binding.rv)

        adapter = SongListAdapter(itemTouchHelper, fontFace, playlist_id, "0" == is_sys)
        binding.rv.adapter = adapter

        loadMusicList()
    }

    private fun setupListeners() {
        musicPlayer.setPlayStatusListener(this)
        musicPlayer.setSwitchingListener(this)

        binding.ivBack.setOnClickListener(this)
        binding.ivPlayModel.setOnClickListener(this)
        binding.tvPlayModel.setOnClickListener(this)
        binding.ivPlayStatus.setOnClickListener(this)
        binding.tvSongListManage.setOnClickListener(this)
        binding.ivChooseAll.setOnClickListener(this)

        // Leaving edit mode saves the new order, but only for is_sys "0", and only if it differs
        // from lastModelIds.
        binding.tvComplete.setOnClickListener {
            editMode = false
            updateManageMode()
            if ("0" == is_sys) {
                saveSortIfChanged()
            }
        }

        binding.tvEditSongList.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                val intent = Intent(this@SongListActivity, EditSongListActivity::class.java)
                intent.putExtra("playlist_id", playlist_id)
                startActivity(intent)
            }
        })

        binding.llAdd.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // Ids are comma-joined, for example "4,7"; an empty string means nothing is
                // selected, so the dialog is not opened.
                val modelIds = getSelectedModelIds()
                if (modelIds.isEmpty()) {
                    showToast("请选择要添加的歌曲")
                    return
                }
                val dialog = SongListChooseDialog()
                // The callback only dismisses the dialog; the list is not reloaded here.
                dialog.listener = {
                    dialog.dismiss()
                }
                dialog.modelId = modelIds
                dialog.show(supportFragmentManager, dialog.name)
            }
        })

        binding.llDelete.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (getSelectedModelIds().isEmpty()) {
                    showToast("请选择要删除的歌曲")
                    return
                }
                // delete() runs only on the confirm button; it rereads the selection at that
                // moment.
                displayDialog("", "确认删除？", "取消", null, "确定") {
                    delete()
                }
            }
        })

        // Fired by the adapter when selection changes, so manual ticking of every row also lights
        // the choose-all icon.
        adapter.setOnSelectionListener { isSelectAll ->
            allSelected = isSelectAll
            if (allSelected) {
                binding.ivChooseAll.setImageResource(R.drawable.icon_huang_seleted)
            } else {
                binding.ivChooseAll.setImageResource(R.drawable.icon_tran_unselect)
            }
        }
    }

    private fun loadMusicList() {
        // Posts with this activity as listener, so the reply is handled in onAfterNet.
        val requester = CommonUtils.stringHelper
        val request = GetMusicListRequest()
        request.is_sys = is_sys
        request.playlist_id = this.playlist_id
        requester.postJson(request, this)
    }

    override fun onAfterNet(
        netUrl: String?,
        apiBean: Response?,
        mNetErrorBean: NetErrorBean?,
        requestParam: Any?
    ) {
        // Requests share one callback, so the branch is chosen by URL; unmatched URLs are ignored.
        when (netUrl) {
            "coursemusic/getmusic.json" -> {
                if (apiBean is GetMusicListResponse) {
                    val gResponse = apiBean.rlt_data
                    val list = gResponse?.musicList
                    // A null or empty list clears the adapter, shows a count of 0 and hides the
                    // list container.
                    if (list.isNullOrEmpty()) {
                        binding.tvSongCount.setText("共0首")
                        adapter.setNewData(null)
                        binding.clContainer.visibility = View.GONE
                        binding.rv.visibility = View.GONE
                    } else {
                        binding.tvSongCount.setText("共" + list.size + "首")
                        // The prefix is stored before the list is shown, because playSongAt and
                        // pushPlayList build paths from it.
                        this.modelUrlPrefix = gResponse.model_url_prefix
                        adapter.setBaseUrl(gResponse.model_url_prefix)
                        // Joins the `mi` values without a trailing comma: values 5, 9, 2 give
                        // "5,9,2", which becomes the baseline order for saveSortIfChanged.
                        val builder = StringBuilder()
                        for (i in list.indices) {
                            val music = list[i]
                            if (i == list.size - 1) {
                                builder.append(music.mi)
                            } else {
                                builder.append(music.mi).append(",")
                            }
                        }
                        lastModelIds = builder.toString()
                        binding.clContainer.visibility = View.VISIBLE
                        binding.rv.visibility = View.VISIBLE
                        adapter.setNewData(list)
                        // Refreshes the highlight and play icon from getMusicAuthor(), which
                        // updatePlayState treats as a status code.
                        updatePlayState(getMusicAuthor())

                        // 播放传入的歌曲
                        if (isNotNullOrEmpty(musicId)) {
                            // Starts at the song matching musicId. Clearing musicId afterwards
                            // keeps later reloads, after a delete or sort, from jumping back to
                            // it.
                            playSongAt(true)
                            musicId = null
                        }
                    }
                } else {
                    binding.tvSongCount.setText("共0首")
                    adapter.setNewData(null)
                    binding.clContainer.visibility = View.GONE
                    binding.rv.visibility = View.GONE
                }
                // Runs on every load result, empty or not, so a player already on this playlist
                // gets the changed song set.
                pushPlayList()
            }
            "coursemusic/updatemusicpos.json" -> {
                // "00" counts as success: the list is reloaded and the shared refresh event
                // posted. Otherwise the server message is shown, or a generic failure toast if
                // there is none.
                if (apiBean?.getRlt_code() == "00") {
                    loadMusicList()
                    postEvent("CustomSongListRefresh")
                    showToast("操作成功")
                } else {
                    if (apiBean != null && apiBean.getRlt_msg().isNotEmpty()) {
                        showToast(apiBean.getRlt_msg())
                    } else {
                        showToast("操作失败")
                    }
                }
            }
            "coursemusic/deletemusictoplaylist.json" -> {
                if (apiBean?.getRlt_code() == "00") {
                    loadMusicList()
                    postEvent("CustomSongListRefresh")
                    showToast("操作成功")
                } else {
                    if (apiBean != null && apiBean.getRlt_msg().isNotEmpty()) {
                        showToast(apiBean.getRlt_msg())
                    } else {
                        showToast("操作失败")
                    }
                }
            }
        }
    }

    /**
     * Receives clicks from the views registered with this in setupListeners, identified by view
     * id.
     */
    override fun bindClickView(viewId: Int) {
        super.bindClickView(viewId)
        when (viewId) {
            R.id.iv_back -> finish()
            R.id.iv_choose_all -> {
                // Flips the local flag first, then tells the adapter to select or clear every row
                // to match.
                allSelected = !allSelected
                if (allSelected) {
                    binding.ivChooseAll.setImageResource(R.drawable.icon_huang_seleted)
                } else {
                    binding.ivChooseAll.setImageResource(R.drawable.icon_tran_unselect)
                }
                adapter.selectAll(allSelected)
            }
            R.id.iv_play_model, R.id.tv_play_model -> {
                // Calls release() and then redraws the mode icon and label from getMusicTitle().
                release()
                updatePlayModeView()
            }
            R.id.iv_play_status -> {
                val music = getCurrentMusic()
                // If this playlist already owns the current song, stop2() is called. Otherwise the
                // whole list is handed to the player from its first song.
                if (music != null && music.playlistId == playlist_id) {
                    stop2()
                } else {
                    playSongAt()
                }
            }
            R.id.tv_song_list_manage -> {
                editMode = true
                updateManageMode()
            }
        }
    }

    /**
     * 播放列表中指定歌曲
     * @param findIndex 是否根据 musicId 描点定位播放
     */
    private fun playSongAt(findIndex: Boolean = false) {
        // Rebuilds a full MusicInfo list from the adapter on each call. With findIndex false, or
        // if no `mi` equals musicId, currentIndex stays 0. Example: musicId matching the third row
        // gives index 2, so the player starts there.
        if (adapter.getData().isNullOrEmpty()) return
        val playList = ArrayList<MusicInfo>()
        var currentIndex = 0
        for (i in adapter.getData().indices) {
            val music = adapter.getData()[i]
            val musicInfo = MusicInfo()
            musicInfo.playlistId = playlist_id
            musicInfo.musicId = music.mi
            musicInfo.songName = music.sn
            musicInfo.coverUrl = modelUrlPrefix + music.ma
            musicInfo.playPath = modelUrlPrefix + music.mp
            playList.add(musicInfo)
            if (findIndex && music.mi == musicId) {
                currentIndex = i
            }
        }
        // Index is always within range because the list is non-empty and built in adapter order.
        playMusic(playList, playList[currentIndex])
    }

    override fun onPlayStatusChanged(status: String?) {
        updatePlayState(status)
    }

    /**
     * No UI change when the player switches songs; the highlight follows status callbacks.
     */
    override fun onMusicSwitching() {
    }

    private fun updatePlayState(status: String?) {
        val currentPlayer = getCurrentMusic()
        // Statuses for songs from another playlist are ignored so this screen's button and
        // highlight stay unchanged.
        if (currentPlayer == null || currentPlayer.playlistId != playlist_id) {
            return
        }
        updatePlayingItem()
        // Only status "3" shows the playing icon; any other value, including null, shows the pause
        // icon.
        val isPlaying = status == "3"
        if (isPlaying) {
            binding.ivPlayStatus.setImageResource(R.drawable.icon_song_list_playing)
        } else {
            binding.ivPlayStatus.setImageResource(R.drawable.icon_song_list_pause)
        }
    }

    /**
     * Clears the old playing flag and sets the new one in a single pass. Then it gives the adapter
     * both positions; lastLocation is 0 if no row was flagged.
     */
    private fun updatePlayingItem() {
        val currentMusicInfo = getCurrentMusic()
        var currentLocation = -1
        var lastLocation = 0
        for (i in adapter.getData().indices) {
            val music = adapter.getData()[i]
            if (music.isPlaying) {
                music.isPlaying = false
                lastLocation = i
            }
            if (music.mi == currentMusicInfo.musicId) {
                music.isPlaying = true
                currentLocation = i
            }
        }
        // If the current song is not in this list, the adapter is not notified.
        if (currentLocation == -1) {
            return
        }
        adapter.updatePlayingState(lastLocation, currentLocation, isPlaying())
    }

    private fun pushPlayList() {
        val currentPlayer = getCurrentMusic()
        // Only replaces the player's list when this playlist is the one playing, so other
        // playlists are left untouched. Once the list is empty, the player's list is set to null.
        if (currentPlayer != null && currentPlayer.playlistId == playlist_id) {
            if (adapter.getData().isNullOrEmpty()) {
                musicPlayer.setPlaylist(null)
                return
            }
            val playList = ArrayList<MusicInfo>()
            for (i in adapter.getData().indices) {
                val music = adapter.getData()[i]
                val musicInfo = MusicInfo()
                musicInfo.playlistId = playlist_id
                musicInfo.musicId = music.mi
                musicInfo.songName = music.sn
                musicInfo.coverUrl = modelUrlPrefix + music.ma
                musicInfo.playPath = modelUrlPrefix + music.mp
                playList.add(musicInfo)
            }
            musicPlayer.setPlaylist(playList)
        }
    }

    private fun updatePlayModeView() {
        val mode = getMusicTitle()
        // Mode "1" shows random play, "2" single-song repeat; anything else, null included, shows
        // loop play.
        if ("1" == mode) {
            binding.ivPlayModel.setImageResource(R.drawable.icon_music_random)
            binding.tvPlayModel.text = "随机播放"
        } else if ("2" == mode) {
            binding.ivPlayModel.setImageResource(R.drawable.icon_music_single)
            binding.tvPlayModel.text = "单曲循环"
        } else {
            binding.ivPlayModel.setImageResource(R.drawable.icon_music_loop)
            binding.tvPlayModel.text = "循环播放"
        }
    }

    private fun updateManageMode() {
        // Edit mode swaps the play row and play button for the bottom action bar and choose-all
        // row; the adapter is told so rows can show selection.
        if (editMode) {
            binding.llButtom.visibility = View.VISIBLE
            binding.llChoose.visibility = View.VISIBLE
            binding.llPlay.visibility = View.GONE
            binding.ivPlayStatus.visibility = View.GONE
        } else {
            binding.llButtom.visibility = View.GONE
            binding.llChoose.visibility = View.GONE
            binding.llPlay.visibility = View.VISIBLE
            binding.ivPlayStatus.visibility = View.VISIBLE
        }
        adapter.setEditMode(editMode)
    }

    /**
     * Joins the `mi` values of selected rows in list order and drops the trailing comma; for
     * example, selected a and c give "a,c". No selection returns "".
     */
    private fun getSelectedModelIds(): String {
        val musicList = adapter.getData()
        val builder = StringBuffer()
        for (music in musicList) {
            if (music.isSelect) {
                builder.append(music.mi).append(",")
            }
        }
        if (builder.isEmpty()) {
            return ""
        }
        return builder.substring(0, builder.length - 1)
    }

    /**
     * Joins `mi` values in the current, possibly dragged, adapter order. Example: lastModelIds
     * "1,2,3" with rows dragged to 2,1,3 gives "2,1,3", which differs, so it is submitted.
     */
    private fun saveSortIfChanged() {
        val musicList = adapter.getData()
        val builder = StringBuffer()
        val size = musicList.size
        for (i in 0 until size) {
            val music = musicList[i]
            if (music != null) {
                if (i == musicList.size - 1) {
                    builder.append(music.mi)
                } else {
                    builder.append(music.mi).append(",")
                }
            }
        }
        if (lastModelIds == builder.toString()) {
            return
        }
        submitSort(builder.toString())
    }

    /**
     * On success, onAfterNet reloads the list, which resets lastModelIds to the saved order.
     */
    private fun submitSort(sortIds: String?) {
        val request = SortRequest()
        request.playlist_id = this.playlist_id
        request.music_pos_str = sortIds
        CommonUtils.stringHelper.postJson(request, this)
    }

    /**
     * Sends the selected ids as one comma-joined string. The list reload on success happens in
     * onAfterNet.
     */
    private fun delete() {
        val request = DeleteMusicRequest()
        request.playlist_id = this.playlist_id
        request.model_id = getSelectedModelIds()
        CommonUtils.stringHelper.postJson(request, this)
    }

    /**
     * Runs on the main thread, so views can be updated directly. A ModifySongListEventMessage
     * updates the title and cover. Only the string "SongListRefresh" reloads the list; the
     * "CustomSongListRefresh" posted by this screen does not match it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: Any) {
        if (event is ModifySongListEventMessage) {
            binding.tvSongListName.text = event.name

            if (event.path.isNullOrEmpty()) {
                binding.ivHeader.setImageResource(R.drawable.icon_song_list_default)
                CommonUtils.loadCircleImageRes(this, R.drawable.icon_song_list_default, binding.ivBg)
            } else {
                CommonUtils.loadImageWithSizes(this, binding.ivHeader, event.path, -1)
                CommonUtils.loadCircleImage(this, event.path, binding.ivBg)
            }
        } else if (event is String) {
            if ("SongListRefresh" == event) {
                loadMusicList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    override fun onResume() {
        super.onResume()
        // Redraws the play-mode label each time the screen returns to the foreground, so it
        // matches the current getMusicTitle() value.
        updatePlayModeView()
    }
}
