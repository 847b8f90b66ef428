/*
 * Backs a ListView-style list of steps that always ends with an add-step entry. setData copies the
 * given steps and appends a StepTaskInfo whose stepId is "-1". getView draws that entry as a grey
 * add button wired to StepActionListener.onAddStep and gives every real step a delete icon.
 * Deletes edit stepIds in place and redraw the whole list.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.galredex.pbook.R
import com.galredex.pbook.bean.classmanage.StepTaskInfo
import com.galredex.pbook.databinding.ItemStepBinding

class StepAdapter(private val context: Context) : BaseAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This must be set through setOnHandleListener before the add entry is tapped, because
     * lateinit has no fallback.
     */
    private lateinit var listener: StepActionListener

    var stepIds = ArrayList<StepTaskInfo>();

    override fun getView(position: Int, v: View?, parent: ViewGroup?): View {
        // A new binding is inflated on every call, and the recycled view v is never reused.
        val binding: ItemStepBinding = ItemStepBinding.inflate(layoutInflater,parent,false)
        val item = stepIds[position]
        if (item.stepId.equals("-1")){// 添加step的item
            binding.ivDelete.visibility = View.GONE
            binding.tvName.setBackgroundResource(R.drawable.bg_btn_radius_6px_e5e5e5)
            binding.tvName.setTextColor(Color.parseColor("#AAAAAA"))
            binding.tvName.text = "添加Step"
            binding.tvName.setOnClickListener {
                listener.onAddStep()
            }
        }else{
            binding.ivDelete.visibility = View.VISIBLE
            binding.tvName.setBackgroundResource(R.drawable.bg_btn_radius_6px_ffffff)
            binding.tvName.setTextColor(Color.parseColor("#2b2b2b"))
            binding.tvName.text = item.stepName
            binding.tvName.setOnClickListener(null)
        }

        // The add entry hides this icon, so only real steps can be removed and the trailing add
        // entry stays. notifyDataSetChanged rebinds every row, so each row's captured position
        // matches the list again.
        binding.ivDelete.setOnClickListener {
            stepIds.removeAt(position)
            notifyDataSetChanged()
        }

        return binding.root
    }


    /**
     * A null list still yields one row: the add entry.
     */
    fun setData(list : ArrayList<StepTaskInfo>?){
        stepIds.clear()
        if (list != null){
            stepIds.addAll(list)
        }
        val str = StepTaskInfo()
        str.stepId = "-1"
        stepIds.add(str)
        notifyDataSetChanged()

    }



    override fun getItem(position: Int): StepTaskInfo {
        return stepIds[position]
    }

    override fun getCount(): Int {
        return stepIds.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    fun setOnHandleListener(listener: StepActionListener){
        this.listener = listener
    }

    interface StepActionListener{
        fun onAddStep()
    }

}
