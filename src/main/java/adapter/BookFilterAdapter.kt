/*
 * Shows book sub-type filter tags in a FlowLayout and keeps one selected sub-type. A click stores
 * the item's book_sub_type, calls notifyDataChanged so getView restyles every tag against it, then
 * passes that sub-type to the callback set with setListener.
 */
package adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.galredex.pbook.R
import com.galredex.pbook.bean.classmanage.BookFilterType
import com.galredex.pbook.customer.flowlayout.FlowLayout
import com.galredex.pbook.customer.flowlayout.TagAdapter

class BookFilterAdapter : TagAdapter<BookFilterType> {
    val datas:List<BookFilterType>
    val context:Context
    private lateinit var listener: (String) -> Unit
    /**
     * Compared by equality in getView, so every item whose book_sub_type matches is styled as
     * selected.
     */
    var selectedSubType:String = ""

    constructor(context:Context, datas:List<BookFilterType>) : super(datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * setListener must have been called before the first click, because the lateinit callback is
     * invoked without a check.
     */
    override fun onItemClick(position: Int, view: View?) {
        super.onItemClick(position, view);
        selectedSubType = getItem(position).book_sub_type
        notifyDataChanged()
        listener.invoke(selectedSubType)
    }

    override fun getView(parent: FlowLayout, position: Int, info: BookFilterType): View {
        val view = View.inflate(context, R.layout.item_book_list_filter,null) as TextView;
        view.text = info.book_sub_type_name;
        if(selectedSubType == info.book_sub_type){
            view.setTextColor(context.resources.getColor(R.color.pub_color_6bce5a));
            view.setBackgroundResource(R.drawable.bg_radius_67dp_fff_1dp_6bce5a);
        }else{
            view.setTextColor(context.resources.getColor(R.color.c33));
            view.setBackgroundResource(R.drawable.bg_btn_radius_67dp_f6f5fa);
        }
        return view;
    }

    fun setListener(l: (String) -> Unit) {
        this.listener = l;
    }
}
