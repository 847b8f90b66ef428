/*
 * Serializable study stat: a class tag, an optional color and a percent as text.
 */
package com.galredex.pbook.bean.home.studyplan

import java.io.Serializable

data class StudyInfoBean(val class_tag:String,val color:String?,val percent:String):Serializable
