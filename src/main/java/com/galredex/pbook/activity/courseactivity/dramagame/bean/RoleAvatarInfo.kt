/*
 * Serializable role entry that pairs a name and an avatar URL with a selection flag.
 */
package com.galredex.pbook.activity.courseactivity.dramagame.bean

import java.io.Serializable

class RoleAvatarInfo : Serializable {
    var roleName: String? = null
    var avatarUrl: String? = null
    var isSelected: Boolean = false
}
