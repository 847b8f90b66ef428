/*
 * Shows a list of role avatars and keeps exactly one selected after any tap. Each row loads the
 * same avatar URL into two image views: it shows the plain one when unselected, and the alternate
 * one plus a flag icon when selected. A tap sets isSelected only on the tapped item, reassigns
 * roleAvatarList so its setter redraws all rows, then passes the position, avatar URL and roleName
 * of the tapped item to the AvatarSelectListener.
 */
package com.galredex.pbook.activity.courseactivity.dramagame.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.dramagame.bean.RoleAvatarInfo
import com.galredex.pbook.customer.RoundImageView
import com.galredex.pbook.databinding.ItemRoleAvatarBinding

import app.util2.CommonUtils

class RoleAvatarAdapter(
    val context: Context, roleAvatarList:ArrayList<RoleAvatarInfo>): RecyclerView.Adapter<RoleAvatarAdapter.RoleAvatarViewHolder>() {

    /**
     * Assigning a list, even the same instance, replaces it and rebinds every row.
     */
    var roleAvatarList = roleAvatarList
        set(list) {field=list
            notifyDataSetChanged()
        }
    private var inflater: LayoutInflater= LayoutInflater.from(context)
    private var listener:AvatarSelectListener? = null

    fun setAvatarSelectListener(listener: AvatarSelectListener) {
        this.listener = listener
    }
    interface AvatarSelectListener{
        /**
         * Called after the selection flags are updated; the third argument receives the item's
         * roleName.
         */
        fun onAvatarSelected(position: Int,avatarUrl:String?,avatarId:String?)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleAvatarViewHolder {
        return RoleAvatarViewHolder(ItemRoleAvatarBinding.inflate(inflater,parent,false).root)
    }

    override fun onBindViewHolder(holder: RoleAvatarViewHolder, position: Int) {
        val info = roleAvatarList[position]

        if (!TextUtils.isEmpty(info.avatarUrl)) {
            CommonUtils.loadImageWithSizes(context, holder.ivAvatar, info.avatarUrl, -1)
            CommonUtils.loadImageWithSizes(context, holder.ivAvatar1, info.avatarUrl, -1)
        } else {
            holder.ivAvatar.setImageResource(R.drawable.default_glide_load3)
            holder.ivAvatar1.setImageResource(R.drawable.default_glide_load3)
        }
        // Selected rows swap ivAvatar for ivAvatar1 and show the flag; both views already hold the
        // same image.
        if (info.isSelected) {
            holder.ivFlag.visibility = View.VISIBLE
            holder.ivAvatar.visibility = View.GONE
            holder.ivAvatar1.visibility = View.VISIBLE
        } else {
            holder.ivFlag.visibility = View.GONE
            holder.ivAvatar.visibility = View.VISIBLE
            holder.ivAvatar1.visibility = View.GONE
        }
        holder.cl.setOnClickListener{
            // Example: tapping position 2 of four items sets isSelected to false, false, true,
            // false.
            roleAvatarList.forEachIndexed { index, roleAvatarInfo ->
                roleAvatarInfo.isSelected = (index==position)
            }
            // The self-assignment runs the setter only for its notifyDataSetChanged, so every row
            // redraws its selection state.
            roleAvatarList = roleAvatarList
            listener?.onAvatarSelected(position, roleAvatarList[position].avatarUrl, roleAvatarList[position].roleName)
        }
    }

    override fun getItemCount(): Int {
        return roleAvatarList.size
    }

    class RoleAvatarViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val cl: ConstraintLayout = itemView.findViewById(R.id.cl)
        val ivAvatar: RoundImageView = itemView.findViewById(R.id.iv_avatar)
        val ivAvatar1: RoundImageView = itemView.findViewById(R.id.iv_avatar1)
        val ivFlag: ImageView = itemView.findViewById(R.id.iv_flag)
    }
}
