/*
 * Lets a presenter hand the screen either a loaded class home result or an error message.
 */
package app.classmanage;

import com.galredex.pbook.bean.classmanage.ClassHomeResultInfo;

import app.view.BaseView;

/**
 * 文件名：ClassHomeView
 */
public interface ClassHomeView extends BaseView{


	void showClassHome(ClassHomeResultInfo bean);

	void showError(String msg);
}
