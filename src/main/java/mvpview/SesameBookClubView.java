package mvpview;

import com.galredex.pbook.bean.home.sesame.SesameHomeInfoBean;

import app.view.BaseView;

/**
 * The reading club screens fed by SesameBookClubPresenter: the home info, or the error message
 * ("" when there was none).
 */
public interface SesameBookClubView extends BaseView {

    void showHomeInfo(SesameHomeInfoBean bean);

    void showError(String msg);
}
