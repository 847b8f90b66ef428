/*
 * Shows the user's custom playlists in a header grid, the system playlists in a three-column list,
 * and a spinning record view for the current or last-played music. On create it posts a request
 * for all playlists. When a stored history names a playlist, that response triggers a music-list
 * request, and its response restores the record view. All network results arrive in onAfterNet
 * keyed by URL, while player callbacks keep the adapters' play markers and the record icon in
 * step. The fields currentSong, playlistId and musicId carry state between these callbacks and the
 * click handling that opens SongListActivity.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.musiclibrary.adapter.HeaderMusicLibraryAdapter
import com.galredex.pbook.activity.myactivity.musiclibrary.adapter.MusicLibraryAdapter
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.musiclibrary.CustomSong
import com.galredex.pbook.bean.activity.musiclibrary.GetAllSongListRequest
import com.galredex.pbook.bean.activity.musiclibrary.GetAllSongListResponse
import com.galredex.pbook.bean.activity.musiclibrary.GetCustomSongListRequest
import com.galredex.pbook.bean.activity.musiclibrary.GetCustomSongListResponse
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListRequest
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListResponse
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.common.base.MusicBaseActivity
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.galredex.pbook.databinding.ActivityMusicLibraryBinding
import com.galredex.pbook.databinding.LayoutMusicLibraryHeaderBinding
import com.galredex.pbook.service.music.MusicPlayer
import app.util2.isNotNullOrEmpty
import app.util2.loadImageUrl
import app.util2.CommonUtils.logException
import app.util2.musicHistory
import app.util2.setVisible
import app.util2.CommonUtils.stringHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own network listener and as the player's status and switching listener;
 * bindListeners registers it with musicPlayer.
 */
class MusicLibraryActivity :
    MusicBaseActivity(),
    INetinfo2Listener,
    MusicPlayer.PlayStatusListener,
    MusicPlayer.SwitchingListener {
    private lateinit var binding: ActivityMusicLibraryBinding
    private lateinit var headerBinding: LayoutMusicLibraryHeaderBinding
    private lateinit var headerAdapter: HeaderMusicLibraryAdapter
    private lateinit var adapter: MusicLibraryAdapter
    /**
     * Playlist found from the history or from the player's current music; its fields fill the
     * SongListActivity extras, so while it is null those extras are null.
     */
    private var currentSong: CustomSong? = null
    /**
     * Filled from musicHistory in onCreate; stays null when the history holds no '#'.
     */
    private var playlistId: String? = null
    private var musicId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMusicLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        play()
        registerEvent(this)
        initView()
        bindListeners()
        // initData posts before the history is parsed below; the getallplaylist handler reads
        // playlistId, so it only finds a list if the field is set by the time that response is
        // handled.
        initData()

        // The history is stored as "playlistId#musicId"
        val music = musicHistory
        // Example: "12#34" gives playlistId "12" and musicId "34"; without a '#' both stay null
        // and no music-list request is made.
        if (music.contains("#")) {
            val strings = music.split("#")
            playlistId = strings[0]
            musicId = strings[1]

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling leaves rotationAngle at its last value, so a later startRotation resumes from
        // that angle.
        stopRotation()
        unregisterEvent(this)
    }

    /**
     * Only the "CustomSongListRefresh" string reloads data, and then only the custom lists; any
     * other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(type: String) {
        when (type) {

            "CustomSongListRefresh" -> loadCustomSongList()
        }
    }


    private fun initView() {
        statusBarView(binding.bar)
        binding.headerText.typeface = Typeface.DEFAULT_BOLD
        headerBinding = LayoutMusicLibraryHeaderBinding.inflate(layoutInflater)
        headerBinding.tvDiy.typeface = Typeface.DEFAULT_BOLD
        headerBinding.tvAll.typeface = Typeface.DEFAULT_BOLD
        headerAdapter = HeaderMusicLibraryAdapter(this)
        headerBinding.gv.adapter = headerAdapter
        // The header is added after the adapter is attached, so it scrolls together with the
        // system playlists.
        binding.rv.layoutManager = GridLayoutManager(this, 3)
        adapter = MusicLibraryAdapter()
        binding.rv.adapter = adapter
        adapter.addHeaderView(headerBinding.root)

    }


    /**
     * The ids here match the views given this activity as click listener in bindListeners.
     */
    override fun bindClickView(id: Int) {
        super.bindClickView(id)
        when (id) {
            R.id.header_left -> finish()
            // This and iv_new_song_list open the same dialog; its callback reloads just the custom
            // lists, not the system list.
            R.id.cl_new_create -> CreateNewSongListDialog().apply {
                setListener {
                    loadCustomSongList()
                }
                show(supportFragmentManager, this.getName())
            }

            R.id.play_status -> {
                // With non-standalone music loaded, SongListActivity opens for currentSong only
                // when paused, and the player is stopped whether or not it was playing.
                if (getCurrentMusic() != null && !getCurrentMusic()!!.isStandalone) {
                    if (!isPlaying()) {
                        val intent = Intent(this, SongListActivity::class.java)
                        intent.putExtra("is_sys", currentSong?.isSys)
                        intent.putExtra("playlist_id", currentSong?.playlist_id)
                        intent.putExtra("music_count", currentSong?.music_count)
                        intent.putExtra("playlist_name", currentSong?.playlist_name)
                        intent.putExtra("playlist_pic", currentSong?.custom_cover_pic)
                        startActivity(intent)

                    }
                    musicPlayer.stop()
                } else {
                    // No current music, or a standalone one: always open SongListActivity for
                    // currentSong.
                    val intent = Intent(this, SongListActivity::class.java)
                    intent.putExtra("is_sys", currentSong?.isSys)
                    intent.putExtra("playlist_id", currentSong?.playlist_id)
                    intent.putExtra("playlist_name", currentSong?.playlist_name)
                    intent.putExtra("playlist_pic", currentSong?.custom_cover_pic)
                    intent.putExtra("music_count", currentSong?.music_count)
                    // musicId is passed so the list can point at the history's music when nothing
                    // is playing or the music is standalone.
                    if (!isPlaying() || getCurrentMusic()!!.isStandalone) {
                        intent.putExtra("musicId", musicId)
                    }
                    startActivity(intent)
                }
            }

            R.id.iv_new_song_list -> {
                CreateNewSongListDialog().apply {
                    setListener {
                        loadCustomSongList()
                    }
                    show(supportFragmentManager, this.getName())
                }
            }

            R.id.tv_show_cache -> {
                startActivity(Intent(this, CacheMusicListActivity::class.java))
            }

            R.id.iv_song_list_manage -> {
                startActivity(Intent(this, CustomSongListManageActivity::class.java))
            }

            // Same extras as the play_status branch; musicId is added only while the player is not
            // playing.
            R.id.iv -> {
                val intent = Intent(this, SongListActivity::class.java)
                intent.putExtra("is_sys", currentSong?.isSys)
                intent.putExtra("playlist_id", currentSong?.playlist_id)
                intent.putExtra("playlist_name", currentSong?.playlist_name)
                intent.putExtra("playlist_pic", currentSong?.custom_cover_pic)
                intent.putExtra("music_count", currentSong?.music_count)
                if (!isPlaying()) {
                    intent.putExtra("musicId", musicId)
                }
                startActivity(intent)
            }

            else
            -> {

            }
        }
    }

    /**
     * Each URL branch first checks the response type; a response of another type leaves the views
     * unchanged.
     */
    override fun onAfterNet(
        url: String?,
        resp: Response?,
        err: NetErrorBean?,
        extra: Any?
    ) {
        when (url) {
            "coursemusic/getcustomplaylist.json" -> {

                if (resp is GetCustomSongListResponse) {
                    val data = resp.rlt_data
                    // A null or empty result shows only the "create" entry and hides the list
                    // icons and the grid; otherwise the reverse, and the new data gets the
                    // player's current play markers.
                    if (data.isNullOrEmpty()) {
                        headerBinding.ivNewSongList.visibility = View.GONE
                        headerBinding.ivSongListManage.visibility = View.GONE
                        headerBinding.clNewCreate.visibility = View.VISIBLE
                        headerBinding.gv.visibility = View.GONE
                    } else {
                        headerBinding.ivNewSongList.visibility = View.VISIBLE
                        headerBinding.ivSongListManage.visibility = View.VISIBLE
                        headerBinding.clNewCreate.visibility = View.GONE
                        headerBinding.gv.visibility = View.VISIBLE

                        headerAdapter.setData(data)
                        headerAdapter.setPlayStatus(
                            musicPlayer.getCurrentMusic(),
                            musicPlayer.isPlaying()
                        )
                    }

                }
            }

            "coursemusic/getallplaylist.json" -> {
                if (resp is GetAllSongListResponse) {
                    val data = resp.rlt_data
                    val customlist = data?.customlist
                    // Tags each list with its origin, "0" for custom and "1" for system; this
                    // value is later sent as is_sys to requestMusicList and SongListActivity.
                    customlist?.forEach {
                        it.isSys = "0"
                    }
                    val syslist = data?.syslist
                    syslist?.forEach {
                        it.isSys = "1"
                    }
                    // Same visibility rule as the custom-list branch, applied to the custom part
                    // of the combined response.
                    if (customlist.isNullOrEmpty()) {
                        headerBinding.ivNewSongList.visibility = View.GONE
                        headerBinding.ivSongListManage.visibility = View.GONE
                        headerBinding.clNewCreate.visibility = View.VISIBLE
                        headerBinding.gv.visibility = View.GONE
                    } else {
                        headerBinding.ivNewSongList.visibility = View.VISIBLE
                        headerBinding.ivSongListManage.visibility = View.VISIBLE
                        headerBinding.clNewCreate.visibility = View.GONE
                        headerBinding.gv.visibility = View.VISIBLE

                        headerAdapter.setData(customlist)
                        headerAdapter.setPlayStatus(
                            musicPlayer.getCurrentMusic(),
                            musicPlayer.isPlaying()
                        )
                    }
                    // System lists go to the main adapter, which then marks the playing item from
                    // the player state.
                    adapter.setNewData(syslist)
                    adapter.setPlayStatus(
                        musicPlayer.getCurrentMusic(),
                        musicPlayer.isPlaying()
                    )

                    // Custom lists are searched before system ones; if the id is in neither,
                    // currentSong becomes null and no music request is sent.
                    if (isNotNullOrEmpty(playlistId)) {
                        currentSong = customlist?.find { it.playlist_id == playlistId }
                            ?: syslist?.find { it.playlist_id == playlistId }
                        currentSong?.let {
                            requestMusicList(it.isSys, it.playlist_id)
                        }
                    }

                }
            }

            "coursemusic/getmusic.json" -> {
                if (resp is GetMusicListResponse) {
                    val data = resp.rlt_data
                    if (data != null) {
                        val model_url_prefix = data.model_url_prefix
                        val musicList = data.musicList
                        // The record view is only updated when an entry's mi equals the history's
                        // musicId; otherwise nothing changes.
                        val musicBean = musicList?.find { it.mi == musicId }
                        if (musicBean != null) {
                            // Playing icon only when non-standalone music exists and is playing;
                            // no music, standalone music or paused all show the pause icon.
                            binding.musicRecord.playStatus.setImageResource(
                                if (getCurrentMusic()==null||getCurrentMusic()!!.isStandalone) R.drawable.icon_music_library_pause
                                else  if(isPlaying())R.drawable.icon_music_library_playing
                                else R.drawable.icon_music_library_pause
                            )
                            // The image URL is model_url_prefix concatenated directly with
                            // musicBean.mp.
                            binding.musicRecord.iv.loadImageUrl(
                                this,
                                model_url_prefix + musicBean.mp,
                                -1
                            )
                            // The record is made visible and starts spinning regardless of whether
                            // the player is actually playing.
                            setVisible(binding.musicRecord.root)
                            startRotation()
                        }

                    }
                }
            }

        }
    }

    private fun bindListeners() {
        binding.headerLeft.setOnClickListener(this)
        binding.tvShowCache.setOnClickListener(this)
        headerBinding.clNewCreate.setOnClickListener(this)
        headerBinding.ivNewSongList.setOnClickListener(this)
        headerBinding.ivSongListManage.setOnClickListener(this)
        binding.musicRecord.iv.setOnClickListener(this)
        binding.musicRecord.playStatus.setOnClickListener(this)

        // Registers this activity so onPlayStatusChanged and onMusicSwitching receive player
        // events.
        musicPlayer.setPlayStatusListener(this)
        musicPlayer.setSwitchingListener(this)
    }

    /**
     * The state argument is not consulted; the markers and icon are recomputed from the player,
     * and only for non-standalone music.
     */
    override fun onPlayStatusChanged(state: String?) {
        if (getCurrentMusic() != null && !getCurrentMusic()!!.isStandalone) {
            headerAdapter.setPlayStatus(
                musicPlayer.getCurrentMusic(),
                musicPlayer.isPlaying()
            )
            adapter.setPlayStatus(
                musicPlayer.getCurrentMusic(),
                musicPlayer.isPlaying()
            )
            binding.musicRecord.playStatus.setImageResource(
                if(isPlaying()) R.drawable.icon_music_library_playing
                else R.drawable.icon_music_library_pause
            )
        }
    }


    /**
     * Finds the playlist of the new music by its playlistId, first in the header's custom lists,
     * then in the system lists; currentSong is null if neither holds it.
     */
    override fun onMusicSwitching() {
        if (getCurrentMusic() != null && !getCurrentMusic()!!.isStandalone) {
            currentSong = headerAdapter.getData()?.find {
                it.playlist_id ==
                        getCurrentMusic()!!.playlistId
            }
            if (currentSong == null) {
                currentSong = adapter.data.find {
                    it.playlist_id ==
                            getCurrentMusic()!!.playlistId
                }
            }
            // Cover comes from the player's current music, not from the playlist, and rotation
            // continues if already running.
            binding.musicRecord.iv.loadImageUrl(
                this,
                getCurrentMusic()!!.coverUrl,
                -1
            )
            startRotation()
        }
    }

    /**
     * Rotation state shared by startRotation and stopRotation; rotationAngle is the last animated
     * value.
     */
    private var rotationAnimator: ObjectAnimator? = null
    private var rotationAngle = 0f
    private fun startRotation() {
        try {
            // Prevents a second animator from being created while one is running.
            if (rotationAnimator?.isRunning == true) {
                return
            }

            // Each cycle ends at the saved angle. Example: rotationAngle 90 animates from -270 to
            // 90; both are the same orientation, so a restart does not jump.
            rotationAnimator =
                ObjectAnimator.ofFloat(
                    binding.musicRecord.iv,
                    "Rotation",
                    rotationAngle - 360,
                    rotationAngle
                ).apply {
                    // One full turn per 15 seconds at constant speed, repeated without end.
                    duration = 15 * 1000L // 15秒
                    repeatMode = ValueAnimator.RESTART
                    interpolator = LinearInterpolator()
                    repeatCount = ValueAnimator.INFINITE
                    // Saving every frame's value lets a cancel and restart continue from the same
                    // angle.
                    addUpdateListener {
                        rotationAngle =
                            it.animatedValue as Float
                    }
                }
            rotationAnimator?.start()
        } catch (e: Exception) {
            // Failures are logged and not rethrown, so a failed rotation never interrupts the
            // caller.
            logException(e)
        }
    }

    private fun stopRotation() {
        try {
            rotationAnimator?.cancel()
        } catch (e: Exception) {
            logException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the record each time the screen returns, showing it only for non-standalone
        // music; otherwise its visibility is left as it was.
        if (getCurrentMusic() != null && !getCurrentMusic()!!.isStandalone) {
            binding.musicRecord.playStatus.setImageResource(
                if(isPlaying()) R.drawable.icon_music_library_playing
                else R.drawable.icon_music_library_pause

            )
            binding.musicRecord.iv.loadImageUrl(
                this,
                getCurrentMusic()!!.coverUrl,
                -1
            )
            setVisible(binding.musicRecord.root)
            startRotation()
        }

    }


    /**
     * Its response is handled in the getallplaylist branch of onAfterNet, which fills both
     * adapters.
     */
    private fun initData() {
        val req = GetAllSongListRequest()
        stringHelper.postJson(
            req, this
        )
    }

    /**
     * Its response refreshes only the header grid and the icons next to it.
     */
    private fun loadCustomSongList() {
        val req = GetCustomSongListRequest()
        stringHelper.postJson(
            req,
            this
        )
    }

    /**
     * isSys is the "0" or "1" tag set when the lists were loaded; the response is handled in the
     * getmusic branch, which matches against musicId.
     */
    private fun requestMusicList(isSys: String, playlistId: String) {

        val req = GetMusicListRequest().apply {
            is_sys = isSys
            playlist_id = playlistId
        }

        stringHelper.postJson(
            req, this
        )
    }
}
