/*
 * Feeds a grid of medals, one row per RltData, each showing the medal picture, name and a status
 * line. An order_status of "0" renders the medal grayed out with a tap that opens
 * MedalSynopsisActivity. Any other value shows it in colour with the count and no tap. setData
 * swaps the list and triggers a redraw.
 */
package com.galredex.pbook.activity.myactivity.medalwall

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.util2.SingleClickListener
import app.util2.loadImage
import app.util2.toGrayscale
import com.galredex.pbook.bean.home.medalwall.RltData
import com.galredex.pbook.databinding.ItemMedalBinding

class MedalListAdapter(private val context: Context) : BaseAdapter() {
  private val layoutInflater: LayoutInflater
  private var dataList: List<RltData>? = null
  override fun getView(
    position: Int,
    convertView: View?,
    parent: ViewGroup?
  ): View {
    val binding = ItemMedalBinding.inflate(layoutInflater, parent, false)
    val item = getItem(position)
    item?.let { rltData ->
      binding.homeImage.loadImage(context, rltData.medal_pic, -1)
      // Compared as a string, so only exactly "0" means unearned; "3", for example, falls to the
      // else branch and is shown as lit 3 times.
      if ("0" == rltData.order_status) {
        // 灰色状态
        binding.homeImage.toGrayscale()
        binding.contentLayout.setEnabled(true)
        binding.contentLayout.setOnClickListener(object : SingleClickListener() {
          override fun onSingleClick() {
            // These three extras are the keys MedalSynopsisActivity reads back in initData.
            val intent = Intent(context, MedalSynopsisActivity::class.java)
            intent.putExtra("url", rltData.medal_pic)
            intent.putExtra("name", rltData.medal_name)
            intent.putExtra("desc", rltData.medal_info)
            context.startActivity(intent)
          }
        })
        binding.countText.setText("未获得")
        binding.countText.setTextColor(Color.parseColor("#9d9d9d"))
      } else {
        // 彩色状态
        binding.homeImage.setLayerType(View.LAYER_TYPE_NONE, null)
        // Earned medals get no click listener and a disabled layout.
        binding.contentLayout.setEnabled(false)
        binding.countText.setText("已点亮" + rltData.order_status + "次")
        binding.countText.setTextColor(Color.parseColor("#333333"))
      }
      binding.medalNameText.setText(rltData.medal_name)
    }
    return binding.root
  }

  fun setData(rltData: List<RltData>) {
    this.dataList = rltData
    notifyDataSetChanged()
  }

  override fun getItem(position: Int): RltData? {
    // A null list yields null, and getView then leaves the row unfilled; getCount keeps callers'
    // positions within the list's size.
    return if (dataList == null) null else dataList!![position]
  }

  override fun getItemId(position: Int): Long {
    return position.toLong()
  }

  override fun getCount(): Int {
    // Zero until setData runs, so the grid is empty before the first load.
    return if (dataList == null) 0 else dataList!!.size
  }

  init {
    layoutInflater = LayoutInflater.from(context)
  }
}
