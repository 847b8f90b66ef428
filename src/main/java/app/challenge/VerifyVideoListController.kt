/*
 * Loads one page at a time of the challenge feedback list used for verification and passes it to
 * VerifyVideoListView. loadVerifyVideoList posts the page request with this object as its
 * listener. onAfterNet shows the list only when the reply has the expected result type, and
 * otherwise shows the error text.
 */
package app.challenge

import app.core.BasePresenter
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.challenge.VerifyVideoListRequestBean
import com.galredex.pbook.bean.home.challenge.VerifyVideoListResultBean
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import app.challenge.view.VerifyVideoListView

class VerifyVideoListController : BasePresenter<VerifyVideoListView>(), INetinfo2Listener {
    fun loadVerifyVideoList(pageId: Int) {
        val bean = VerifyVideoListRequestBean()
        // pageId is sent as its decimal string, so page 3 goes out as "3". It is not
        // range-checked, so zero or negative values are sent as they are.
        bean.page_id = pageId.toString()
        CommonUtils.stringHelper.postJson(bean, this)
    }

    override fun onAfterNet(url: String?, baseEntity: Response?, errorBean: NetErrorBean?, obj: Any?) {
        if ("challenge/getchchallengefeedbacklist.json" == url) {
            if (baseEntity is VerifyVideoListResultBean) {
                val bean = baseEntity
                view.showVerifyList(bean.rlt_data)
            } else {
                view.showError(if (errorBean != null) errorBean.msg else "")
            }
        }
    }
}
