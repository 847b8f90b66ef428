/*
 * Holds an option's name and id, plus a changeable selection flag that starts false.
 */
package com.galredex.pbook.bean.home.homepage

data class OptionInfo(val name: String, val id: String, var isSelected: Boolean = false)
