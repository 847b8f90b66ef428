/*
 * Pairs a group name with a nullable DimensionInfo list.
 */
package com.galredex.pbook.bean.mscontest

data class Dimension(val competition_group_name:String,
                      val list:List<DimensionInfo>?

                      )
