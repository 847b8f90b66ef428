/*
 * Pages through the same role cards with a ViewPager instead of a list. Each page is inflated
 * fresh when it is requested and filled with the entry's model_pic or the placeholder. It is then
 * added to the container and returned as its own key. isViewFromObject matches views to keys by
 * identity, and destroyItem removes the same view again.
 */
package com.galredex.pbook.activity.courseactivity.dramagame.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.galredex.pbook.R
import com.galredex.pbook.bean.course.Stepmodelinfo
import com.galredex.pbook.databinding.ItemRoleCardBinding
import app.util2.CommonUtils

class RoleCardPagerAdapter(private val context: Context, roleAvatarList: ArrayList<Stepmodelinfo>) :
    PagerAdapter() {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val roleAvatars = roleAvatarList

    override fun getCount(): Int = roleAvatars.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mBinding = ItemRoleCardBinding.inflate(layoutInflater,container,false)
        if (!TextUtils.isEmpty(roleAvatars[position].model_pic)) {
            CommonUtils.loadImageWithSizes(context, mBinding.rootImage, roleAvatars[position].model_pic, -1)
        } else {
            mBinding.rootImage.setImageResource(R.drawable.default_glide_load3)
        }
        // The page has to be attached here before it is returned, because PagerAdapter expects
        // instantiateItem to add the view to the container itself.
        container.addView(mBinding.root)
        return mBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
