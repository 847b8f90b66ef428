/*
 * Callback contract for a view that receives one parsed Response.
 */
package app.netinfo.callback;

import com.galredex.pbook.bean.Response;

import app.view.BaseView;
public interface ResponseHandler extends BaseView {
    void handleResponse(Response response);
}
