/*
 * One class resource's id, name, path, position and type, each kept as a String.
 */
package com.galredex.pbook.bean.classmanage

data class RltData(
    val class_id: String,
    val resource_id: String,
    val resource_name: String,
    val resource_path: String,
    val resource_pos: String,
    val resource_type: String
)
