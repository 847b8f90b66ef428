/*
 * Builds one poster page with an image from the "pic" argument and a QR code for a share link that
 * carries the host activity's encoded customer code. The page's root layout is kept so that
 * SharePosterActivity can capture the page as a bitmap.
 */
package com.galredex.pbook.activity.myactivity.myscholarship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galredex.pbook.R
import com.galredex.pbook.common.base.BaseFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import app.util2.loadImageUrl

class PosterFragment : BaseFragment() {

    var shareActivity: SharePosterActivity? = null

    /**
     * Set in showPoster and null until the view is created; SharePosterActivity reads it to
     * screenshot the current page.
     */
    var rootLayout: ConstraintLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast needs the host to be a SharePosterActivity, because the QR link takes its
        // customer code from there.
        shareActivity = getActivity() as SharePosterActivity?
        val view = inflater.inflate(R.layout.fragment_poster1, container, false)
        showPoster(view)
        return view
    }

    fun showPoster(view: View) {
        val pic = arguments?.getString("pic")
        val pic1 = view.findViewById<ImageView>(R.id.iv)
        if (pic != null) {
            pic1.loadImageUrl(shareActivity!!, pic, -1)
        }
        val qr = view.findViewById<ImageView>(R.id.iv_qr)
        rootLayout = view.findViewById<ConstraintLayout>(R.id.cl_root)
        // Renders the QR at 400 by 400 pixels; getEncodedCustomerCode is called again each time a
        // page view is built.
        qr.setImageBitmap(CodeUtils.createImage("https://www.share-site.example/mobile/html/share/index.html#/home?customerCode=${shareActivity?.getEncodedCustomerCode()}",400,400,null))
    }

}
