/*
 * Shows the homework answer pictures, with layout position 0 drawn as an add-picture button and
 * every other row drawn as an uploaded image with a delete icon. Callers fill it through
 * setDataWithAddButton, which puts a blank CourseAnswerInfo at index 0 to hold that button's
 * place. Taps on the button go to the AddPictureListener. Deletes edit the adapter's data in
 * place, and joinResourceIds turns what is left into one id string.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.content.Context
import android.widget.ImageView
import app.util2.isNotNullOrEmpty
import app.util2.loadImage
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.studyplan.CourseAnswerInfo

class AnswerListAdapter(val context: Context) : BaseQuickAdapter<CourseAnswerInfo, BaseViewHolder>(R.layout.item_homework_answer) {

    /** 图片添加 监听 */
    private var addPictureListener: AddPictureListener? = null

    override fun convert(holder: BaseViewHolder?, item: CourseAnswerInfo?) {
        val iv_delete = holder!!.getView<ImageView>(R.id.iv_delete)
        val iv = holder.getView<ImageView>(R.id.iv)
        item?.run {
            // The choice depends on the holder's position, not on the item, so whatever sits at
            // index 0 is drawn as the add button.
            if (holder.layoutPosition == 0) {
                iv_delete.setGone()
                iv.setImageResource(R.drawable.icon_addpic_unfocused)
            } else {
                iv_delete.setVisible()
                loadImage(iv, context, resource_path, -1)
            }
            iv.setOnClickListener {
                if (holder.layoutPosition == 0) addPictureListener?.onAddPicture()
            }
            iv_delete.setOnClickListener {
                // Removes by the position current at tap time, then redraws everything so the rows
                // after it are rebound at their new positions.
                data.removeAt(holder.layoutPosition)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 也可以按数据拼接
     * @param data    list 数据.
     * @return  把所有list集合里面的id拼起来
     */
    fun joinResourceIds(data: ArrayList<CourseAnswerInfo>? = null): String {
        // With no argument the adapter's own rows are used, blank button row included; rows whose
        // resource_id is null or empty are skipped.
        val list = data ?: this.data
        val sb = StringBuilder()
        for (tmp in list) {
            if (tmp.resource_id.isNotNullOrEmpty()) {
                sb.append(tmp.resource_id).append(",")
            }
        }
        // Drops the trailing comma: ids "a" and "b" give "a,b", and no usable ids give an empty
        // string.
        return if (sb.endsWith(",")) sb.substring(0, sb.length - 1) else sb.toString()
    }

    /**
     * 增加一个添加图片按钮头
     */
    fun setDataWithAddButton(data: ArrayList<CourseAnswerInfo>?) {
        // The passed list itself gets the blank row inserted at index 0; null starts a new list
        // that holds only that row.
        val tmp = data ?: ArrayList(1)
        tmp.add(0, CourseAnswerInfo())
        setNewData(tmp)
    }

    /**
     * set Add Picture 监听
     * @param listener AddPictureListener
     */
    fun setAddPictureListener(listener: AddPictureListener) {
        addPictureListener = listener

    }

    /** 添加图片监听**/
    interface AddPictureListener {
        fun onAddPicture()
    }
}
