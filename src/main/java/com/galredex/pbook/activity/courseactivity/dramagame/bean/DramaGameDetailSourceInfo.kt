/*
 * Serializable holder for one list of step models, carried in DramaInfo.sourceInfos.
 */
package com.galredex.pbook.activity.courseactivity.dramagame.bean

import com.galredex.pbook.bean.course.Stepmodelinfo
import java.io.Serializable

class DramaGameDetailSourceInfo : Serializable {
    var stepModels: ArrayList<Stepmodelinfo>? = null
}
