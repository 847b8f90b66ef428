package dramasource

import com.galredex.pbook.activity.courseactivity.dramagame.bean.DramaGameDetailSourceInfo
import com.galredex.pbook.bean.course.Stepmodelinfo

/**
 * The scenes of a drama: one source info per model group after group "0" (the title and roles),
 * in the order of the group keys ("1", "2", ...).
 */
object SourceInfoBuilder {

    @JvmStatic
    fun buildSourceInfos(listMap: Map<String, List<Stepmodelinfo>>): ArrayList<DramaGameDetailSourceInfo> {
        val infos = ArrayList<DramaGameDetailSourceInfo>()
        val keys = listMap.keys.filter { it != "0" }.sortedBy { it.toIntOrNull() ?: Int.MAX_VALUE }
        for (key in keys) {
            val info = DramaGameDetailSourceInfo()
            info.stepModels = ArrayList(listMap[key]!!)
            infos.add(info)
        }
        return infos
    }
}
