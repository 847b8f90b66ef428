/*
 * Gives the flow layout one view per string, inflated from item_learning_activities and showing
 * that string. The layout's root must be a TextView, or the cast fails.
 */
package learning.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.galredex.pbook.R
import com.galredex.pbook.customer.flowlayout.FlowLayout
import com.galredex.pbook.customer.flowlayout.TagAdapter

class LearningTagAdapter(val context: Context, datas: MutableList<String>?) : TagAdapter<String>(datas) {
    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        val inflate = View.inflate(this.context, R.layout.item_learning_activities, null) as TextView
        inflate.text = t
        return inflate
    }

}
