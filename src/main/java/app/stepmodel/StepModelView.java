/*
 * Callbacks a step model presenter uses to hand over the loaded step model list or an error
 * message.
 */
package app.stepmodel;

import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.util.List;

import app.view.BaseView;

/**
 * 文件名：StepModelView
 * 功能：课程加载页面的外部接口
 */
public interface StepModelView extends BaseView{

	void showStepModels(List<Stepmodelinfo> models);

	void showError(String msg);
}
