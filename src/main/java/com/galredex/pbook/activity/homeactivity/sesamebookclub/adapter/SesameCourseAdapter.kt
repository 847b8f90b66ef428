/*
 * Lists products as rows, each showing a picture, bold name and price, an optional strip of tag
 * chips, and opening the detail screen with the product's id when tapped. getView inflates a row
 * only when no recycled view is given, keeps its views in a SesameCourseHolder stored as the row's
 * tag, and then binds the product at that position. Data comes only from upDate, which replaces
 * the list and asks the list view to redraw; before that the count is 0.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.CommonUtils
import app.util2.SingleClickListener
import com.galredex.pbook.activity.homeactivity.sesamebookclub.ui.SesameBuyDetailActivity
import com.galredex.pbook.bean.home.sesame.Product
import com.galredex.pbook.customer.RoundImageView
import com.galredex.pbook.customer.flowlayout.TagFlowLayout
import com.galredex.pbook.databinding.ItemSesameBookClubHomeBinding
import tag.TagItem
import label.LabelAdapter

class SesameCourseAdapter(private val context: Context) : BaseAdapter() {
    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Null until upDate is first called, and getCount reports 0 while it is null.
     */
    private var dataList: MutableList<Product>? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var holder: SesameCourseHolder
        // A recycled row already carries a SesameCourseHolder in its tag, so only new rows are
        // inflated and looked up.
        if (null == convertView) {
            holder = SesameCourseHolder()
            val binding = ItemSesameBookClubHomeBinding.inflate(layoutInflater, parent, false)
            convertView = binding.root
            holder.ivHome = binding.homeImage
            holder.tvName = binding.name
            holder.tvYuan = binding.currencyUnit
            holder.tvPrice = binding.price
            holder.tag = binding.tagLayout
            holder.rl = binding.container
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as SesameCourseHolder
        }
        // Typefaces are set on every bind, not only when the row is created.
        holder.tvName.typeface = Typeface.DEFAULT_BOLD
        holder.tvPrice.typeface = Typeface.DEFAULT_BOLD
        holder.tvYuan.typeface = Typeface.DEFAULT_BOLD
        val product = getItem(position)
        if(null!=product){
            //图片
            CommonUtils.loadImageWithSizes(context, holder.ivHome, product.product_list_picUrl, -1)
            //名字
            holder.tvName.text = product.product_name
            //价格
            holder.tvPrice.text = product.product_price_desc
            //标签
            if(TextUtils.isEmpty(product.product_tag)){
                // INVISIBLE keeps the strip's space, so rows with and without tags keep the same
                // layout.
                holder.tag.visibility = View.INVISIBLE
            }else{
                holder.tag.visibility = View.VISIBLE
                // The text is split on "," into entries and each entry on "#" into parts; for
                // example "A#B,C" gives two items, the first with first = "A" and second = "B",
                // the second with only first = "C".
                val split = product.product_tag.split(",")
                val labelInfoList: MutableList<TagItem> = ArrayList()
                for (tagText in split) {
                    val item = TagItem()
                    val split1 = tagText.split("#")
                    for (i in split1.indices) {
                        // Any part after the second is written to third, so later parts overwrite
                        // earlier ones: "a#b#c#d" ends with third = "d".
                        when (i) {
                            0 -> item.first = split1[i]
                            1 -> item.second = split1[i]
                            else -> item.third = split1[i]
                        }
                    }
                    labelInfoList.add(item)
                }
                holder.tag.setTagMargin(0, 5, 5, 0)
                // A new LabelAdapter is built on each bind, so a recycled row never shows the
                // previous product's tags.
                holder.tag.adapter = LabelAdapter(context, labelInfoList)
            }
            // The listener is replaced on each bind and captures this product, so a recycled row
            // opens the product it now shows.
            holder.rl.setOnClickListener(object : SingleClickListener() {
                override fun onSingleClick() {
                    //进入详情页
                    context.startActivity(Intent(context, SesameBuyDetailActivity::class.java)
                        .putExtra("productId",product.product_id))
                }
            })
        }
        return convertView
    }

    /**
     * Keeps the caller's list object itself; the redraw asks getCount and getView again.
     */
    fun upDate(dataList: MutableList<Product>?) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return dataList?.size ?: 0
    }

    override fun getItem(position: Int): Product? {
        // Null only when no list has been set; an index outside the list throws.
        return dataList?.get(position)
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so ids do not follow a product across updates.
        return position.toLong()
    }

    class SesameCourseHolder {
        /**头图*/
        lateinit var ivHome: RoundImageView

        /**名称*/
        lateinit var tvName: TextView

        /**¥的单位*/
        lateinit var tvYuan: TextView

        /**价格*/
        lateinit var tvPrice: TextView
        /**标签*/
        lateinit var tag: TagFlowLayout
        /**最外层*/
        lateinit var rl: ConstraintLayout
    }

}
