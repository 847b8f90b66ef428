/*
 * Wraps a mutable list of selectable options in one value object.
 */
package com.galredex.pbook.bean.home.homepage

import java.util.ArrayList

data class OptionData(val dataList: ArrayList<OptionInfo>)
