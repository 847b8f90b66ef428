/*
 * A bottom dialog listing the current playing queue, fetched from the server for the playlist
 * given through setPlaylist. Building the view creates a MusicPlayer, registers its receiver,
 * shows the play mode, sets up the list and posts the request; onAfterNet fills the adapter and
 * marks the track that is playing. Player status callbacks keep that mark in sync, tapping a row
 * plays it and closes the dialog, and the mode controls cycle the player's repeat mode. The
 * dismiss callback set through setOnDismissListener runs on every dismissal, and the receiver is
 * unregistered when the view is destroyed.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.CommonUtils
import app.util2.SingleClickListener
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.musiclibrary.adapter.PlayingQueueAdapter
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListRequest
import com.galredex.pbook.bean.activity.musiclibrary.GetMusicListResponse
import com.galredex.pbook.bean.activity.musiclibrary.Music
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.galredex.pbook.databinding.DialogPlayingQueueOperateBinding
import com.galredex.pbook.service.music.MusicPlayer

class PlayingQueueOperateDialog : DialogFragment(),
    INetinfo2Listener,
    MusicPlayer.PlayStatusListener,
    View.OnClickListener {

    private var _binding: DialogPlayingQueueOperateBinding? = null
    val binding get() = _binding!!

    private lateinit var fontFace: Typeface
    private lateinit var adapter: PlayingQueueAdapter

    private lateinit var player: MusicPlayer

    /**
     * Both values are sent in the list request and passed to the add screen, so setPlaylist must
     * be called before the view is created.
     */
    private var playlistId: String? = null
    private var isSys: String? = null

    /**
     * Invoked from onDismiss, so it must be set before the dialog can close or the unset lateinit
     * throws.
     */
    private lateinit var listener: () -> Unit

    fun initView() {
        fontFace = Typeface.createFromAsset(activity!!.assets, "PoppinsSemiBold.ttf")
        player = MusicPlayer(activity)
        // Paired with unregisterRadioReceiver in onDestroyView.
        player.registerRadioReceiver()
        player.setPlayStatusListener(this)

        // Needs player to exist, so it must follow the player setup above.
        updatePlayModeView()

        binding.queueList.layoutManager = LinearLayoutManager(activity)
        // The adapter must exist before initListener attaches its item click handler.
        adapter = PlayingQueueAdapter(fontFace)
        binding.queueList.adapter = adapter
    }

    fun initListener() {
        binding.addIcon.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                val intent = Intent(activity, PlayingSongListOperateActivity::class.java)
                intent.putExtra("playlist_id", playlistId)
                intent.putExtra("is_sys", isSys)
                activity?.startActivity(intent)
            }
        })
        binding.closeText.setOnClickListener(this)

        binding.playModeIcon.setOnClickListener(this)
        binding.playModeText.setOnClickListener(this)

        // The row click plays the chosen id and closes the dialog, which also fires the dismiss
        // callback.
        adapter.setOnItemClickListener { queue_id ->
            player.playUrl(queue_id)
            dismiss()
        }
    }

    @Override
    override fun onAfterNet(
        url: String?,
        response: Response?,
        bean: NetErrorBean?,
        extra: Any?
    ) {
        when (url) {
            "coursemusic/getmusic.json" ->
                if (response is GetMusicListResponse) {
                    // A response without rlt_data leaves the list as it was.
                    val data = response.rlt_data ?: return
                    val musicList = data.musicList
                    if (musicList == null) {
                        // A missing music list clears the adapter and skips the playing highlight
                        // since there is nothing to mark.
                        adapter.setNewData(null)
                        return
                    }
                    adapter.setNewData(musicList)
                    // Runs after the data is set so the loop below walks the new items.
                    updateCurrentPlaying()
                }
        }
    }

    @Override
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_close -> {
                dismiss()
            }

            R.id.iv_play_model,
            R.id.tv_play_model -> {
                // Cycles the player's mode, then re-reads it so icon and label match.
                player.toggleRepeatMode()
                updatePlayModeView()
            }
        }
    }

    @Override
    override fun onPlayStatusChanged(url: String?) {
        // Keeps the highlighted row in step when the player moves to another track.
        updateCurrentPlaying()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(
            STYLE_NO_TITLE,
            R.style.wiki_dialog_style
        )//设置dialog无标题任何样式，仅显示dialog，并设置其style
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPlayingQueueOperateBinding.inflate(inflater, container, false)

        // Order matters: initView creates the player and adapter used by initListener, and the
        // request reply fills the adapter.
        initView()
        initListener()
        requestMusicList()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player.unregisterRadioReceiver()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether by close, outside tap or row click.
        listener.invoke()
    }

    override fun onStart() {
        super.onStart()
        //点击外部可关闭
        dialog?.setCanceledOnTouchOutside(true)
        val dialogWindow: Window = dialog?.window!!
        val m: DisplayMetrics = resources.displayMetrics //创建显示对象
        val p: WindowManager.LayoutParams = dialogWindow.attributes //获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.BOTTOM)
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        // For a 2000 pixel tall screen this gives a 1300 pixel dialog.
        p.height = (m.heightPixels * 0.65).toInt() //高度设置为屏幕的0.65
        dialogWindow.attributes = p
    }

    fun requestMusicList() {
        val data = GetMusicListRequest()
        data.is_sys = isSys
        data.playlist_id = playlistId
        CommonUtils.stringHelper.postJson(data, this)
    }

    /**
     * Clears the old isPlaying flag and sets it on the item whose mi equals the current musicId;
     * for example if item 2 was playing and item 4 matches, pre is 2 and position is 4. If nothing
     * was marked or nothing matches, the value stays 0.
     */
    fun updateCurrentPlaying() {
        val info = player.getCurrentMusic()
        val size = adapter.data.size

        var pre = 0
        var position = 0

        for (i in 0 until size) {
            // Every adapter item is assumed to be a Music; any other type throws here.
            val item = adapter.data[i] as Music
            if (item.isPlaying) {
                item.isPlaying = false
                pre = i
            }
            if (item.mi == info.musicId) {
                item.isPlaying = true
                position = i
            }
        }
        // Hands both indices and the player state to the adapter so it can redraw the old and new
        // rows.
        adapter.updateItemsAnimation(pre, position, player.isPlaying)
    }

    fun updatePlayModeView() {
        // "1" shows the random icon and label, "2" the single loop ones, and any other value
        // including null falls back to the loop ones.
        val repeatMode = player.getCurrentUrl()
        if (repeatMode == "1") {
            binding.playModeIcon.setImageResource(R.drawable.icon_music_random)
            binding.playModeText.setText("随机播放")
        } else if (repeatMode == "2") {
            binding.playModeIcon.setImageResource(R.drawable.icon_music_single)
            binding.playModeText.setText("单曲循环")
        } else {
            binding.playModeIcon.setImageResource(R.drawable.icon_music_loop)
            binding.playModeText.setText("循环播放")
        }
    }

    fun setPlaylist(playlistId: String?, isSys: String?) {
        this.playlistId = playlistId
        this.isSys = isSys
    }

    fun setOnDismissListener(l: () -> Unit) {
        this.listener = l
    }

    fun getName(): String {
        return "PlayingQueueOperateDialog"
    }

}
