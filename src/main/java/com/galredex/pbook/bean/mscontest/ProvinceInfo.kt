/*
 * Holds one province entry: its codes, its names and a mutable selection flag.
 */
package com.galredex.pbook.bean.mscontest

data class ProvinceInfo(
    val area_code: String,
    val area_post: String,
    val arealist: String,
    val full_name: String,
    val short_name: String,
    var isSelected: Boolean,
)
