/*
 * Shows a fixed list of products as menu entries with a name and icon. A tap checks the product's
 * trial_status. "-1" leads to the share screen, or to login first if no login info is cached. Any
 * other value opens the buy detail screen. Rows are recycled through a holder kept in the view's
 * tag, as in the course list.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.user.GxtCacheHelper
import app.util2.CommonUtils
import com.galredex.pbook.activity.homeactivity.sesamebookclub.ui.SesameBuyDetailActivity
import com.galredex.pbook.activity.homeactivity.sesamebookclub.ui.SesameShareActivity
import com.galredex.pbook.bean.home.sesame.Product
import com.galredex.pbook.databinding.ItemSesameMenuBinding
import login.LoginNavigator

/**
 * homeList is fixed at construction and there is no update method, so showing new data needs a new
 * adapter.
 */
class SesameMenuAdapter(private val context: Context, private val homeList: List<Product>?) : BaseAdapter() {
    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var holder: SesameCourseHolder
        // Only new rows are inflated; recycled rows must carry this class's own SesameCourseHolder
        // in their tag.
        if (null == convertView) {
            holder = SesameCourseHolder()
            val binding = ItemSesameMenuBinding.inflate(layoutInflater, parent, false)
            convertView = binding.root
            holder.ll = binding.layout
            holder.name = binding.label
            holder.icon = binding.icon
            convertView!!.tag = holder
        } else {
            holder = convertView.tag as SesameCourseHolder
        }
        val item = getItem(position)
        if (null != item) {
            holder.name.text = item.product_name
            CommonUtils.loadImageWithSizes(context, holder.icon, item.product_icon_picUrl, -1)
            // Set on every bind so the listener refers to the item now shown in the row.
            holder.ll.setOnClickListener {
                // Exact string match: "0" or any other value goes to the detail screen.
                if (item.trial_status == "-1") {
                    //跳入分享页面
                    //判断登录
                    if (GxtCacheHelper.getLoginInfo() == null) {
                        LoginNavigator.toLogin(context)
                    } else {
                        // The share screen gets both the id and the first picture URL.
                        context!!.startActivity(
                            Intent(context, SesameShareActivity::class.java)
                                .putExtra("productId", item.product_id)
                                .putExtra("imageUrl", item.product_pic1Url)
                        )
                    }
                } else {
                    context!!.startActivity(Intent(context, SesameBuyDetailActivity::class.java)
                        .putExtra("productId",item.product_id))
                }
            }
        }
        return convertView
    }

    override fun getCount(): Int {
        return homeList?.size ?: 0
    }

    override fun getItem(position: Int): Product? {
        return homeList?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    class SesameCourseHolder {
        lateinit var name: TextView
        lateinit var icon: ImageView

        lateinit var ll: LinearLayout
    }

}
