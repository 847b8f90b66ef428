package app.ixlavel;

import com.galredex.pbook.bean.Response;

import app.view.BaseView;

/**
 * The view of app.belnolin.SyviBexListPresenter: receives the reply of one page of the locked-course
 * list, failed requests included.
 */
public interface SyviBexListListener extends BaseView {
    void onBelnoLinListLoaded(Response response);
}
