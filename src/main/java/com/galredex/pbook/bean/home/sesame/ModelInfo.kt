/*
 * Holds one course template of a broadcast. Its text fields are fixed; percentage, isPublish and
 * isSelected are mutable so the UI can track download progress, publish state and the user's
 * choice in place. As a data class, its equals, hashCode and copy cover every constructor field,
 * mutable ones included.
 */
package com.galredex.pbook.bean.home.sesame

/**
 * isPublish and isSelected default to false and may be omitted, but percentage has no default and
 * must always be passed.
 */
data class ModelInfo(
        val broadcast_id: String,
        /**
         * 课程分类
         */
        val model_classification: String,

        /**
         * 课程组别
         */
        val model_group: String,
        /**
         * 课程模版ID
         */
        val model_id: String,
        /**
         * 课程名称
         */
        val model_name: String,
        /**
         * 缩略图
         */
        val model_pic: String,
        /**
         * 缩略图的地址
         */
        val model_picUrl: String,
        /**
         * 课程位置
         */
        val model_pos: String,
        /**
         * 课程介绍
         */
        val model_text: String,
        /**
         * 分类
         */
        val model_type: String,
        /**
         * 课程有效时间
         */
        val model_validity: String,
        /**
         * 该课程拥有的课程 数量
         */
        val model_count:String,
        /**目前文件下载的进度*/
        var percentage: Double,
        var isPublish:Boolean = false,
        /**目前课程是否被用户自己选中了
         * true:是  false:否
         * */
        var isSelected:Boolean = false
)
{


    /**
     * Lists the same fields in declaration order as the generated version would, so adding a
     * constructor field means updating this string by hand.
     */
    override fun toString(): String {
        return "ModelInfo(broadcast_id=$broadcast_id, model_classification=$model_classification, model_group=$model_group, model_id=$model_id, model_name=$model_name, model_pic=$model_pic, model_picUrl=$model_picUrl, model_pos=$model_pos, model_text=$model_text, model_type=$model_type, model_validity=$model_validity, model_count=$model_count, percentage=$percentage, isPublish=$isPublish, isSelected=$isSelected)"
    }
}
