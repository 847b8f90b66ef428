/*
 * Callbacks for showing a nullable Orgtasklist list, a message, or an empty state.
 */
package app.classmanage

import com.galredex.pbook.bean.classmanage.Orgtasklist
import app.view.BaseView

interface OrgTaskListView : BaseView {
    fun showTaskList(beans: ArrayList<Orgtasklist>?)
    fun showMessage(message: String?)
    fun showEmptyState()
}
