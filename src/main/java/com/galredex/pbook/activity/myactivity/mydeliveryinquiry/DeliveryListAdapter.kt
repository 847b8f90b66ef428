/*
 * Binds each delivery record to a list row showing course name, waybill number, and an image and
 * stripe styled by order_type. When a row is tapped and both carrier and waybill number are
 * present, they are cleaned and ExpressDeliveryDetailActivity opens with them and the recipient
 * fields. Otherwise a toast is shown.
 */
package com.galredex.pbook.activity.myactivity.mydeliveryinquiry

import image.ImageLoader2
import android.content.Intent
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.mydeliveryinquiry.MDIListBean
import com.galredex.pbook.customer.RoundImageView
import app.util2.CommonUtils
import app.util2.ScreenUtils

class DeliveryListAdapter : BaseQuickAdapter<MDIListBean, BaseViewHolder>(R.layout.item_delivery_list) {
    /**
     * helper is forced non-null; a null item leaves the row's views as a previous binding left
     * them.
     */
    override fun convert(helper: BaseViewHolder?, item: MDIListBean?) {
        val cl_root = helper!!.getView<ConstraintLayout>(R.id.cl_root)
        val tv_code = helper.getView<TextView>(R.id.tv_code)
        val iv_home = helper.getView<RoundImageView>(R.id.iv_home)
        val tv_name = helper.getView<TextView>(R.id.tv_name)
        val line = helper.getView<View>(R.id.line)
        if (null != item){
            tv_name.typeface = Typeface.DEFAULT_BOLD
            tv_name.text = item.course_name
            tv_code.text = "运单号：${item.delivery_no}"
            // order_type is compared as the string "1"; any other value, null included, takes the
            // else branch.
            if ("1" == item.order_type){
                val layoutParams: ViewGroup.LayoutParams = iv_home.layoutParams
                // Both branches set the height because rows are recycled, and a row reused from
                // the other type would otherwise keep the wrong height.
                layoutParams.height = ScreenUtils.getDimenPixelSize(mContext,R.dimen.dp_80_5)
                iv_home.layoutParams = layoutParams
                ImageLoader2.loadImage(mContext, iv_home, item.course_square_pic, -1)
                line.setBackgroundResource(R.drawable.bg_btn_tl_tr_radius_26px_ffa51f)
            }else{
                val layoutParams: ViewGroup.LayoutParams = iv_home.layoutParams
                layoutParams.height = ScreenUtils.getDimenPixelSize(mContext,R.dimen.dp_49)
                iv_home.layoutParams = layoutParams
                line.setBackgroundResource(R.drawable.bg_btn_tl_tr_radius_26px_9793cd)
                // Rows of other order types show a fixed drawable instead of loading
                // course_square_pic.
                iv_home.setImageResource(R.drawable.icon_waibu_delivery)
            }
            // The listener is replaced on every bind, so it always captures the item now shown in
            // the row.
            cl_root.setOnClickListener() {

                // An empty carrier or an empty waybill number shows a toast and opens nothing.
                if (TextUtils.isEmpty(item.delivery_company) || TextUtils.isEmpty(item.delivery_no)) {
                    CommonUtils.showToast("暂无物流信息")
                } else {
                    if (!TextUtils.isEmpty(item.delivery_company)) {
                        // Each pattern matches one literal character: straight and curly double
                        // quotes, full-width and ASCII commas, and spaces are removed. For
                        // example, "AB 12,3" in quotes becomes AB123. The cleaned text is written
                        // back into item, so later taps see it already stripped.
                        item.delivery_company = item.delivery_company.replace("\"".toRegex(), "")
                        item.delivery_company = item.delivery_company.replace("“".toRegex(), "")
                        item.delivery_company = item.delivery_company.replace("”".toRegex(), "")
                        item.delivery_company = item.delivery_company.replace("，".toRegex(), "")
                        item.delivery_company = item.delivery_company.replace(",".toRegex(), "")
                        item.delivery_company = item.delivery_company.replace(" ".toRegex(), "")
                    }
                    if (!TextUtils.isEmpty(item.delivery_no)) {
                        item.delivery_no = item.delivery_no.replace("\"".toRegex(), "")
                        item.delivery_no = item.delivery_no.replace("“".toRegex(), "")
                        item.delivery_no = item.delivery_no.replace("”".toRegex(), "")
                        item.delivery_no = item.delivery_no.replace("，".toRegex(), "")
                        item.delivery_no = item.delivery_no.replace(",".toRegex(), "")
                        item.delivery_no = item.delivery_no.replace(" ".toRegex(), "")
                    }
                    // Only carrier and waybill number are cleaned; phone, name and address pass
                    // through unchanged.
                    val intent = Intent(mContext, ExpressDeliveryDetailActivity::class.java)
                    intent.putExtra("delivery_company", item.delivery_company)
                    intent.putExtra("delivery_no", item.delivery_no)
                    intent.putExtra("phone", item.delivery_phone)
                    intent.putExtra("name", item.delivery_name)
                    intent.putExtra("address", item.delivery_address)
                    mContext.startActivity(intent)
                }
            }
        }
    }
}
