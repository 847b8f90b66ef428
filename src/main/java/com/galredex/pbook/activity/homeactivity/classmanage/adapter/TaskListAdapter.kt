/*
 * Lists Orgtasklist entries, with each row showing an index, the task name and the description. A
 * null list behaves as empty, because getCount then returns 0 and getItem returns null.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.galredex.pbook.bean.classmanage.Orgtasklist
import com.galredex.pbook.databinding.ItemTaskForGroupBinding

class TaskListAdapter(val context: Context, val list: ArrayList<Orgtasklist>?) : BaseAdapter(){

    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return list?.size ?: 0
    }

    override fun getItem(position: Int): Orgtasklist? {
        return list?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every call inflates a fresh binding and ignores v. A null item leaves the row's fields
     * unfilled.
     */
    override fun getView(p: Int, v: View?, parent: ViewGroup?): View {

        val binding = ItemTaskForGroupBinding.inflate(layoutInflater,parent,false)

        val item = getItem(p)

        if (item != null){
            // The index is one-based, so position 0 shows "1".
            binding.tvIndex.text = (p + 1).toString()
            binding.tvTaskName.text = item.task_name
            binding.tvTaskDesc.text = item.task_desc
        }

        return binding.root
    }

}
