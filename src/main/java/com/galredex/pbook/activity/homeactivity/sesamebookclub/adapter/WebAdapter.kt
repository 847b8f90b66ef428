/*
 * Shows a list of image URLs, each stretched to the given screen width with its height scaled to
 * keep the bitmap's aspect ratio. Bitmaps arrive through a callback.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import image.ImageLoader2
import imagecallback.BitmapCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R

class WebAdapter(val context: Context, val screenWidth: Int, imgs: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_web, imgs) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        val image = helper!!.getView<ImageView>(R.id.web_img)
        if (item != null) {
            // The URL is stored in the view's tag so the callback can tell whether the view was
            // recycled meanwhile.
            image.setTag(R.id.web_img, item)
            ImageLoader2.loadBitmap(context, item, object : BitmapCallback {
                override fun bitmap(resource: Bitmap) {
                    // A recycled view now bound to another URL ignores this late bitmap.
                    if (image.getTag(R.id.web_img) != item) return
                    // For example, screenWidth 1080 and a 540 × 800 bitmap give 1080 / 540 × 800 =
                    // 1600 pixels high.
                    val height = screenWidth / resource.width.toFloat() * resource.height.toFloat()
                    val layoutParams = image.layoutParams
                    layoutParams.height = height.toInt()
                    image.layoutParams = layoutParams
                    image.setImageBitmap(resource)
                }
            })
        }


    }
}
