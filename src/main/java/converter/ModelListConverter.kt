package converter

import com.galredex.pbook.activity.homeactivity.live.bean.QuestionsInfo
import com.galredex.pbook.bean.home.sesame.ModelInfo

/**
 * Turns a live room's model_list into its questions: models are grouped by model_group in list
 * order; the first model of a group is the question, the others are its answer options (the same
 * order GetExerciseResultBean reports them in).
 */
object ModelListConverter {

    fun toQuestionsInfo(modelList: List<ModelInfo>?): ArrayList<QuestionsInfo> {
        val result = ArrayList<QuestionsInfo>()
        modelList?.groupBy { it.model_group }?.values?.forEach { group ->
            val info = QuestionsInfo()
            info.questions = group[0]
            info.answer = ArrayList(group.drop(1))
            result.add(info)
        }
        return result
    }
}
