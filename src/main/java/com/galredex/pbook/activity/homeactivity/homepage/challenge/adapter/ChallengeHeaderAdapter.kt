/*
 * Fills a list view with challenge cards taken from the list passed to setData, reusing row views
 * through a holder stored in each row's tag. getView binds the name, date range and participant
 * count. It also binds a flag shown only when feedback status is "1", and a picture or a default
 * drawable. Each card gets a click that opens ChallengeDetailActivity with that challenge's id,
 * name and pictures. getCount and getItem both read the same list, so setData alone decides what
 * rows exist.
 */
package com.galredex.pbook.activity.homeactivity.homepage.challenge.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.util2.CommonUtils

import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.homepage.challenge.ui.ChallengeDetailActivity
import com.galredex.pbook.bean.home.challenge.ChallengeInfo
import com.galredex.pbook.customer.RoundImageView
import com.galredex.pbook.databinding.ItemChallengeBinding

class ChallengeHeaderAdapter(private val context: Context) : BaseAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context);
    /**
     * Null until setData is called, and getCount then reports 0, so no row is requested.
     */
    private var dataList: ArrayList<ChallengeInfo>? = null

    /**
     * Keeps the caller's list by reference. Changes made to that list later appear only after
     * another notify call. notifyDataSetChanged makes the view ask for its rows again.
     */
    fun setData(dataList: ArrayList<ChallengeInfo>?) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ChallengeHeaderHolder
        // No row to recycle: inflate a new binding and keep its views in a holder tagged on the
        // root, so recycled rows skip the lookups.
        if (convertView == null) {
            holder = ChallengeHeaderHolder()
            val itemChallengeBinding = ItemChallengeBinding.inflate(layoutInflater, parent, false)
            convertView = itemChallengeBinding.getRoot()
            holder.ivHome =itemChallengeBinding.homeImage
            holder.tvFlag = itemChallengeBinding.flagText
            holder.tvName = itemChallengeBinding.nameText
            holder.tvTime = itemChallengeBinding.timeText
            holder.tvCount = itemChallengeBinding.countText
            holder.cl = itemChallengeBinding.constraintLayout
            convertView.setTag(holder)
        } else {
            // Recycled rows always carry a holder, since every row made here is tagged when it is
            // inflated.
            holder = convertView.getTag() as ChallengeHeaderHolder
        }
        val item = getItem(position)
        holder.tvName.setText(item?.challenge_name)
        // String concatenation turns a null field into the text "null", so a missing end date
        // shows as "…-null" rather than being left out.
        holder.tvTime.setText("活动时间：" + item?.challenge_begin_date + "-" + item?.challenge_end_date)
        holder.tvCount.setText(item?.feedback_count.toString() + "人挑战中")
        // Only the exact string "1" shows the flag. Null or any other value hides it with GONE, so
        // the flag takes no space.
        holder.tvFlag.visibility =
            if ("1" == item?.challenge_feedback_status) View.VISIBLE else View.GONE
        // Every bind sets an image, either loaded or the default. This also replaces a picture
        // left behind by a recycled row.
        if (!TextUtils.isEmpty(item?.challenge_pic)) {
            CommonUtils.loadImageWithSizes(context, holder.ivHome, item?.challenge_pic, -1)
        } else {
            holder.ivHome.setImageResource(R.drawable.default_glide_load3)
        }
        // The listener is replaced on each bind, so a recycled row opens the item captured here
        // and not the one it showed before.
        holder.cl.setOnClickListener {
            val intent = Intent(context, ChallengeDetailActivity::class.java)
            intent.putExtra("bigPic", item?.challenge_big_pic)
            intent.putExtra("detailPic", item?.challenge_detail_pic)
            intent.putExtra("id", item?.challenge_id)
            intent.putExtra("name", item?.challenge_name)
            intent.putExtra("source", "1")
            context.startActivity(intent)
        }
        return convertView
    }

    override fun getCount(): Int = dataList?.size ?: 0

    /**
     * With a list set, an out-of-range position throws from ArrayList.get. Without a list it
     * returns null.
     */
    override fun getItem(position: Int): ChallengeInfo? = dataList?.get(position)

    /**
     * Ids are just positions, so they are not stable across setData calls.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Fields are set once, when the row is inflated. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    class ChallengeHeaderHolder {
        lateinit var ivHome: RoundImageView
        lateinit var tvFlag: TextView
        lateinit var tvName: TextView
        lateinit var tvTime: TextView
        lateinit var tvCount: TextView
        lateinit var cl: ConstraintLayout
    }

}
