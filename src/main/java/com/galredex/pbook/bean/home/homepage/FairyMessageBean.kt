/*
 * Holds one chat-style message and maps its type code to a list view type through getItemType,
 * which MultiItemEntity adapters use to pick a layout; playIndex starts at -1 and is not part of
 * equals or copy.
 */
package com.galredex.pbook.bean.home.homepage

import com.chad.library.adapter.base.entity.MultiItemEntity

data class FairyMessageBean(
    var type: String = "",
    var content: String? = "",
    var messageAudio: String? = ""
) : MultiItemEntity {

    var playIndex: Int = -1

    companion object {
        //type为0或1表示图片，0为系统图片，1为用户图片,2为系统文字，3为系统的选择题选项，用户泛指店主
        const val systemPicture = "0"
        const val userPicture = "1"
        const val systemMessage = "2"
        const val systemMessageOptions = "3"
        const val userMessage = "4"
    }

    /**
     * Picture codes "0" and "1" give 1, text and option codes "2" to "4" give 0, and any other
     * string, including the empty default, gives -1.
     */
    override fun getItemType(): Int {
        return when (type) {
            systemPicture,userPicture -> {
                1
            }
            systemMessage,userMessage,systemMessageOptions -> {
                0
            }
            else -> {
                -1
            }
        }
    }
}
