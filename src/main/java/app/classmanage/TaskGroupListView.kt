/*
 * Extends BaseView with callbacks to show task groups, a message, or an empty state.
 */
package app.classmanage

import com.galredex.pbook.bean.classmanage.TaskGroupListInfoBean
import app.view.BaseView

interface TaskGroupListView : BaseView {
    fun showGroupList(beans: ArrayList<TaskGroupListInfoBean>?)
    fun showMessage(message: String?)
    fun showGroupEmptyState()
}
