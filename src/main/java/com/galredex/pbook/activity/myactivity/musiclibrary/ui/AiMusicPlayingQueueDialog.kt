/*
 * Shows a bottom sheet listing a music queue, marking the entry a MusicPlayer reports as current
 * and showing whether it is playing. The list and count are built in initView from whatever
 * setQueue stored, so setQueue has to be called before the view is created. The dialog registers
 * itself as the player's status listener, and each status change re-marks the current entry and
 * swaps the play/pause icon. Tapping an entry plays its URL and closes the dialog, and the
 * receiver registered in initView is unregistered in onDestroyView.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.ui

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.galredex.pbook.R
import com.galredex.pbook.activity.myactivity.musiclibrary.adapter.AiMusicPlayingQueueAdapter
import com.galredex.pbook.bean.activity.musiclibrary.Music
import com.galredex.pbook.databinding.DialogSongTaskListBinding
import com.galredex.pbook.service.music.MusicPlayer
import app.util2.setBold

class AiMusicPlayingQueueDialog() : DialogFragment(), MusicPlayer.PlayStatusListener {

    /**
     * Non-null only between onCreateView and onDestroyView, which sets it back to null.
     */
    private var binding: DialogSongTaskListBinding? = null
    private lateinit var fontFace: Typeface
    private lateinit var player: MusicPlayer

    private lateinit var adapter: AiMusicPlayingQueueAdapter

    /**
     * Starts empty; setQueue replaces it, and this same list is handed to the adapter in initView.
     */
    private var queue: ArrayList<Music> = arrayListOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_TITLE, R.style.wiki_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSongTaskListBinding.inflate(inflater, container, false)
        initView()
        initListener()
        return binding!!.root
    }

    private fun initView() {
        binding!!.playCount.setBold()
        binding!!.playCount.text = "当前播放(" + queue.size + ")"
        fontFace = Typeface.createFromAsset(activity!!.assets, "PoppinsSemiBold.ttf")

        player = MusicPlayer(activity)
        // Registered here and unregistered in onDestroyView; setting this dialog as listener
        // routes status changes to onPlayStatusChanged.
        player!!.registerRadioReceiver()
        player!!.setPlayStatusListener(this)

        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = AiMusicPlayingQueueAdapter(fontFace, queue)
        binding!!.recyclerView.adapter = adapter
        // Marks the current track before the list is first shown.
        refreshPlaying()

        if (player!!.isPlaying()) {
            binding!!.playStatus.setImageResource(R.drawable.icon_ai_music_playing)
        } else {
            binding!!.playStatus.setImageResource(R.drawable.icon_ai_music_pause)
        }
    }

    private fun initListener() {
        binding!!.playStatus.setOnClickListener {
            player!!.stop()
        }

        // Plays the tapped entry's URL, then closes the sheet.
        adapter.setOnItemClickListener { url: String ->
            player!!.playUrl(url)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player!!.unregisterRadioReceiver()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val dialogWindow = dialog?.window
        //获得窗体的大小
        val dm = resources.displayMetrics
        val wl = dialogWindow!!.attributes
        dialogWindow.setGravity(Gravity.BOTTOM)
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Sets the height to 65% of the screen, so a screen 2000 px tall gives 1300 px.
        wl.height = (dm.heightPixels * 0.65).toInt()
        dialogWindow.attributes = wl
    }

    /**
     * Clears isPlaying on each entry that had it and sets it on the entry whose mi equals the
     * player's current musicId, keeping both indexes for the adapter's animation. For example,
     * with the old flag at index 2 and the current track at index 5, this calls
     * updateItemsAnimation(2, 5, playing). An index that is not found stays 0, and if there is no
     * current music nothing changes.
     */
    private fun refreshPlaying() {
        val currentMusic = player.getCurrentMusic()
        if (currentMusic == null) return
        var removePosition = 0
        var newPosition = 0
        for (index in 0 until adapter.data.size) {
            val music = adapter.data[index]
            if (music.isPlaying) {
                music.isPlaying = false
                removePosition = index
            }
            if (music.mi == currentMusic.musicId) {
                music.isPlaying = true
                newPosition = index
            }
        }
        adapter.updateItemsAnimation(removePosition, newPosition, player.isPlaying())
    }

    fun getName(): String {
        return AiMusicPlayingQueueDialog::class.java.simpleName
    }

    override fun onPlayStatusChanged(playStatus: String?) {
        refreshPlaying()
        if (player.isPlaying()) {
            binding!!.playStatus.setImageResource(R.drawable.icon_ai_music_playing)
        } else {
            binding!!.playStatus.setImageResource(R.drawable.icon_ai_music_pause)
        }
    }

    /**
     * A null argument is ignored and the previous list is kept.
     */
    fun setQueue(queue: ArrayList<Music>?) {
        if (queue != null){
            this.queue = queue
        }
    }
}
