package com.galredex.pbook.activity.courseactivity.dramagame.bean

import com.galredex.pbook.bean.course.Stepmodelinfo
import java.io.Serializable

/**
 * Sent whole to RoleSelectionActivity as an Intent extra, so every nested type must be
 * Serializable.
 */
class DramaInfo : Serializable {
    var modelText: String? = null
    var title: String? = null
    var cover: String? = null
    var roleAvatars: ArrayList<RoleAvatarInfo>? = null
    var stepModels: ArrayList<Stepmodelinfo>? = null
    var sourceInfos: ArrayList<DramaGameDetailSourceInfo>? = null
    // The name of the role the user picked in RoleSelectionActivity (cover holds its picture).
    var roleName: String? = null
}
