/*
 * Binds one career entry per row. It splits add_date across two text views and gives the row's
 * nested ListView an ActionAdapter over the entry's action list. A new ActionAdapter is created on
 * every bind, so the nested list always reflects the current entry.
 */
package com.galredex.pbook.activity.homeactivity.study.adapter

import android.content.Context
import android.widget.ListView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.studyplan.CareerInfo

import app.util2.setBold

/**
 * @description: learn_career
 */
class LearnCareerAdapter(context: Context) : BaseQuickAdapter<CareerInfo, BaseViewHolder>(R.layout.item_learn_career) {
    private val appContext: Context = context

    override fun convert(holder: BaseViewHolder?, careerInfo: CareerInfo?) {
        val listView: ListView = holder!!.getView(R.id.listView)
        val tv_month_day: TextView = holder.getView(R.id.tv_month_day)
        val tv_yes: TextView = holder.getView(R.id.tv_yes)
        tv_month_day.setBold()
        // Both texts are cleared first because holders are reused; otherwise a row without
        // add_date would show the previous row's date.
        tv_month_day.text = ""
        tv_yes.text = ""
        careerInfo?.let {
            if (!it.add_date.isNullOrEmpty()) {
                // Only the first two parts are used. A value of "x/y/z" sets "x" and "/y", and a
                // value without a slash fills only tv_month_day.
                val split = it.add_date.split("/")
                var i = 0
                split.forEach { tempStrs ->
                    when (i) {
                        0 -> {
                            tv_month_day.text = tempStrs
                        }
                        1 -> {
                            // Stays empty when add_date has no second part.
                            tv_yes.text = "/${tempStrs}"
                        }
                    }
                    i++
                }
            }
            listView.adapter = ActionAdapter(appContext, it.list)
        }

    }

    fun getAppContext(): Context {
        return appContext
    }

}
