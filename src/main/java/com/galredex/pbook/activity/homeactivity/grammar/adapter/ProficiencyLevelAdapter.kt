/*
 * Shows proficiency levels as a single-choice list. Each row is compared with selectedId, and the
 * matching row shows its check image and a rounded light background. A tap stores the row's id,
 * passes the id and name to the listener, and redraws every row. setListener must be called before
 * the first tap, because an unset lateinit listener throws.
 */
package com.galredex.pbook.activity.homeactivity.grammar.adapter

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.grammar.GrammarListBean
import app.util2.ScreenUtils
import app.util2.setBold
import app.util2.setInvisible
import app.util2.setRoundedBackground
import app.util2.setVisible

class ProficiencyLevelAdapter(private val context: Context) : BaseQuickAdapter<GrammarListBean, BaseViewHolder>(
    R.layout.item_proficiency_level, null) {
    private lateinit var listener:(String?, String)->Unit
    /**
     * Starts as "", so no row appears selected until a tap, unless an item's id is itself "".
     */
    var selectedId:String?=""
    fun setListener(listener:(String?, String)->Unit){
        this.listener=listener
    }

    override fun convert(holder: BaseViewHolder?, item: GrammarListBean?) {
        if(item==null)return
        holder!!.run{
            val llRoot = getView<LinearLayout>(R.id.ll_root)
            getView<TextView>(R.id.tv_proficiency_level).setBold().text = item.training_proficiency_name
            val iv=getView<ImageView>(R.id.iv)
            if (selectedId==item.training_proficiency_id){
                iv.setVisible()
                llRoot.setRoundedBackground(Color.parseColor("#F4F4F8"),ScreenUtils.dpToPx(context,3f))
            }else{
                iv.setInvisible()
                llRoot.background=null
            }

            llRoot.setOnClickListener {
                selectedId=item.training_proficiency_id
                listener(item.training_proficiency_id,item.training_proficiency_name)
                // Redrawing every row is what clears the highlight from the row that was selected
                // before.
                notifyDataSetChanged()
            }
        }
    }
}
