/*
 * Shows one role card per Stepmodelinfo in a RecyclerView. Each row inflates the role card layout.
 * Binding loads that entry's model_pic into the card's rounded image, or falls back to a bundled
 * placeholder. The list passed in is held by reference, not copied, so the item count follows its
 * current size.
 */
package com.galredex.pbook.activity.courseactivity.dramagame.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galredex.pbook.R
import com.galredex.pbook.bean.course.Stepmodelinfo
import com.galredex.pbook.customer.RoundImageView
import com.galredex.pbook.databinding.ItemRoleCardBinding
import app.util2.CommonUtils

class RoleCardAdapter(private val context: Context, roleAvatarList: ArrayList<Stepmodelinfo>) :
    RecyclerView.Adapter<RoleCardAdapter.RoleCardViewHolder>() {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private val roleAvatars = roleAvatarList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleCardViewHolder {
        val mBinding = ItemRoleCardBinding.inflate(layoutInflater, parent, false)
        return RoleCardViewHolder(mBinding.root)
    }

    override fun getItemCount(): Int = roleAvatars.size

    override fun onBindViewHolder(holder: RoleCardViewHolder, position: Int) {
        // TextUtils.isEmpty is true for both null and "", so either one takes the placeholder
        // branch.
        if (!TextUtils.isEmpty(roleAvatars[position].model_pic)) {
            CommonUtils.loadImageWithSizes(context, holder.iv, roleAvatars[position].model_pic, -1)
        } else {
            // The placeholder must be set explicitly because holders are recycled; without it, a
            // row with no picture would keep the image of an earlier row.
            holder.iv.setImageResource(R.drawable.default_glide_load3)
        }
    }

    class RoleCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv: RoundImageView = itemView.findViewById(R.id.iv)
    }
}
