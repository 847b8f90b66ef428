/*
 * Lists joined classes in a plain BaseAdapter, inflating a fresh binding for each row. A delete
 * icon shows on every row only while edit is true. Tapping it passes the row's group_id to the
 * callback from setOnDeleteClickListener, which must be set first since listener is lateinit.
 * Changes to edit or dataList appear once the owner calls notifyDataSetChanged.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.galredex.pbook.bean.home.homepage.JoinedClassInfo
import com.galredex.pbook.databinding.ItemJoinClassBinding

class JoinClassAdapter(context: Context) : BaseAdapter() {

    var edit = false
    var dataList = ArrayList<JoinedClassInfo>()
    private val layoutInflater = LayoutInflater.from(context)
    private lateinit var listener: (String) -> Unit

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is not reused, so every getView call inflates a new row.
        val binding = ItemJoinClassBinding.inflate(layoutInflater, parent, false)
        val item = getItem(position)

        binding.deleteIcon.visibility = if (edit) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.name.text = item.group_name

        binding.deleteIcon.setOnClickListener {
            listener.invoke(item.group_id)
        }

        return binding.root
    }

    override fun getItem(position: Int) = dataList[position]
    override fun getItemId(position: Int) = position.toLong()
    override fun getCount() = dataList.size

    fun setOnDeleteClickListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
