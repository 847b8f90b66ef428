/*
 * Adds horizontal spacing around the items of a RecyclerView and draws one drawable bitmap beside
 * each attached child except the last. getItemOffsets gives the first item the full itemPadding on
 * its left and half on its right, middle items half on each side, and the last item half on its
 * left. The bitmap is decoded once at construction and reused by every onDraw pass.
 */
package com.galredex.pbook.customer.recyclerview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galredex.pbook.R

class BitmapDecoration(val context: Context, val itemPadding: Int) : RecyclerView.ItemDecoration() {

    private var paint = Paint().apply {
        isAntiAlias = true
    }

    private lateinit var bitmapPaint: Bitmap

    init {
        bitmapPaint = BitmapFactory.decodeResource(context.resources, R.drawable.icon_next_step)
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager!!
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        val count = layoutManager.itemCount

        // Views with no adapter position, or an empty adapter, get no offsets.
        if (position == RecyclerView.NO_POSITION || count == 0) return

        // Example: itemPadding 40 gives the first item left 40 and right 20, middle items 20 and
        // 20, and the last item left 20, so neighbours end up 40 apart.
        when (position) {
            0 -> {
                outRect.left = itemPadding
                outRect.right = itemPadding / 2
            }
            count - 1 -> {
                outRect.left = itemPadding / 2
            }
            else -> {
                outRect.left = itemPadding / 2
                outRect.right = itemPadding / 2
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        c.save()
        val childCount = parent.childCount
        // The range stops one short, so the last attached child gets no bitmap, and the loop does
        // nothing when there are no children.
        for (i in 0 until childCount - 1) {
            val child: View = parent.getChildAt(i)
            val bgView = child.findViewById<View>(R.id.view_select_bg)
            // x is a quarter of itemPadding past the child's right edge, inside the gap. The
            // bitmap's top edge sits at the vertical middle of the view_select_bg view, in that
            // view's parent coordinates.
            c.drawBitmap(bitmapPaint,
                    child.right.toFloat() + itemPadding / 4,
                    (bgView.bottom - bgView.height / 2).toFloat(), paint)
        }
        c.restore()
    }

}
