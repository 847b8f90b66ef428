/*
 * Contract the class search screen implements: search results, plan order details, and error and
 * notice messages as strings.
 */
package app.mvp.view;

import com.galredex.pbook.bean.classmanage.PlanOrderInfo;
import com.galredex.pbook.bean.classmanage.SearchClassResultBean;

import app.view.BaseView;
public interface SearchClassView extends BaseView {
    void showError(String str);

    void showNotice(String str);

    void showPlanOrder(PlanOrderInfo planOrderInfo);

    void showSearchResult(SearchClassResultBean searchClassResultBean);
}
