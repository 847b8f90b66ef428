/*
 * Centered dialog that asks for a playlist name and creates the playlist on the server. The
 * confirm button trims the input and rejects a blank name with a toast; otherwise it posts the
 * customer id and the name. A "00" result code shows a success toast, calls the callback given to
 * setListener and closes the dialog. Any other result shows the server's message, or a generic
 * failure toast when there is none.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galredex.pbook.R
import com.galredex.pbook.bean.classmanage.CommonResultBean
import com.galredex.pbook.databinding.DialogNewSongListBinding
import com.lzy.okgo.model.HttpParams
import toast.ToastUtil
import app.util2.CommonUtils
import app.util2.SingleClickListener

class CreateNewSongListDialog : DialogFragment() {

    private var binding: DialogNewSongListBinding? = null
    /**
     * Declared lateinit, so setListener must run before a successful creation, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (() -> Unit)


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogNewSongListBinding.inflate(inflater, container, false)
        initListener()
        return binding!!.root
    }

    private fun initListener() {
        binding!!.cancelText.setOnClickListener {
            dismiss()
        }
        binding!!.confirmText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                val listTitle = binding!!.editText.text.toString().trim()
                // Input made only of whitespace trims to empty, so it also gets the prompt and no
                // request is sent.
                if (listTitle.isEmpty()) {
                    ToastUtil.show(context, "请输入歌单名")
                    return
                }
                submitPlaylist(listTitle)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        val dialogWindow = dialog?.window
        //获得窗体的大小
        val dm = resources.displayMetrics
        val wl = dialogWindow!!.attributes
        dialogWindow.setGravity(Gravity.CENTER)
        // Sets the width to 80% of the screen and the height to a quarter of it, so a 1080×2000 px
        // screen gives 864×500 px.
        wl.width = (dm.widthPixels * 0.8).toInt()
        wl.height = dm.heightPixels / 4
        dialogWindow.attributes = wl
    }

    private fun submitPlaylist(listTitle: String) {
        val params = HttpParams()
        params.put("customer_id", CommonUtils.fileHelper.getCustomerId())
        params.put("playlist_name", listTitle)
        // Success needs a non-null response whose rlt_code is "00". A null response falls through
        // to the generic failure toast.
        CommonUtils.stringHelper.postParams("coursemusic/edittoaddplaylist.json", params, CommonResultBean::class.java) { data, response, error, other ->
            if (response != null && response.rlt_code == "00") {
                ToastUtil.show(context, "创建成功")
                listener()
                dismiss()
            } else {
                if (response != null && response.rlt_msg.isNotEmpty()) {
                    ToastUtil.show(context, response.rlt_msg)
                } else {
                    ToastUtil.show(context, "创建失败")
                }
            }
        }
    }

    fun getName(): String {
        return CreateNewSongListDialog::class.java.simpleName
    }

    /**
     * Stores the callback, which runs after each successful creation, just before the dialog
     * dismisses.
     */
    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
