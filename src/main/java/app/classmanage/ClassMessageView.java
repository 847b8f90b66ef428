/*
 * Receives from a presenter either a loaded class message detail bean or an error message string.
 */
package app.classmanage;

import com.galredex.pbook.bean.classmanage.ClassMessageDetailResultBean;

import app.view.BaseView;

public interface ClassMessageView extends BaseView{

	void showClassMessage(ClassMessageDetailResultBean bean);

	void showError(String msg);
}
