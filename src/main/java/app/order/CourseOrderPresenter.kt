/*
 * Drives the course purchase screen: it loads scholarship info, class details and service payment
 * info, and submits real or trial course orders with delivery and region fields. Each method posts
 * a request bean with this presenter as the listener. onAfterNet then sends the typed reply to the
 * matching CourseOrderView callback. Each url case accepts only its expected bean class. Anything
 * else, including a null response, becomes an error callback carrying the NetErrorBean message, or
 * "" when there is none. Different errors go to different view methods (scholarship, order,
 * course, VIP), so the view can tell which request failed.
 */
package app.order

import app.core.BasePresenter
import app.mvp.view.CourseOrderView
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.GetCourseDetailRequest
import com.galredex.pbook.bean.classmanage.PlanOrderRequestBean
import com.galredex.pbook.bean.classmanage.PlanOrderResultBean
import com.galredex.pbook.bean.classmanage.PlanTryOrderRequestBean
import com.galredex.pbook.bean.classmanage.SearchClassRequestBean
import com.galredex.pbook.bean.classmanage.SearchClassResultBean
import com.galredex.pbook.bean.classmanage.ServicePayRequestBean
import com.galredex.pbook.bean.classmanage.ServicePayResultBean
import com.galredex.pbook.bean.course.scholarship.Ans4MyscholarshipBean
import com.galredex.pbook.bean.course.scholarship.Ask4MyscholarshipBean
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class CourseOrderPresenter : BasePresenter<CourseOrderView>(),INetinfo2Listener {


    override fun onAfterNet(url: String?, response: Response?, bean: NetErrorBean?, customObject: Any?) {
        // Both order endpoints share one branch. The view cannot tell which of them replied, and
        // urls with no case are dropped silently.
        when(url) {
            "/scholarship/myscholarship.json"->{
                if(response is Ans4MyscholarshipBean) {
                    // Only rlt_data is passed on, not the whole response.
                    var data = response.rlt_data
                    view.onScholarshipInfoLoaded(data)
                }else {
                    view.onScholarshipError(if (bean == null) "" else bean.msg)
                }

            }
            "/org/user/secondclassorder.json","/org/user/classorder.json"->{
                if(response is PlanOrderResultBean) {
                    // A reply of the right type still counts as a failure unless rlt_code is
                    // exactly "00". A null code fails too, because the literal is on the left.
                    if ("00".equals(response.rlt_code)) {
                        view.onPlanOrderStatus(response.rlt_data)
                    }else {
                        view.onOrderError(response.rlt_msg)
                    }
                }else {
                    view.onOrderError(if (bean == null) "" else bean.msg)
                }
            }
            "/org/user/classsearch.json"->{
                if(response is SearchClassResultBean) {
                    view.onClassInfoLoaded(response)
                }else {
                    view.onCourseError(if (bean == null) "" else bean.msg)
                }
            }
            "/servicepay/servicepay.json"->{
                if(response is ServicePayResultBean) {
                    // A wrong-typed or missing payment reply is reported through onVipError rather
                    // than a generic order error.
                    view.onPayInfoLoaded(response.rlt_data)
                }else {
                    view.onVipError(if (bean == null) "" else bean.msg)
                }
            }
        }
    }

    fun searchClass(classId: String?) {
        val r = SearchClassRequestBean().apply {
            this.class_id = classId
        }
        CommonUtils.stringHelper.postJson(r, this)
    }

    fun requestCourseDetail() {
        val r = GetCourseDetailRequest().apply {
            // The course id is a fixed constant, so this asks for the same course whatever class
            // is being viewed.
            this.course_id = "10545"
        }
        CommonUtils.stringHelper.postJson(r, this)
    }

    // 提交购买课程订单
    fun submitOrder(classId: String?, se:String?, dp:String?, dn:String?, da:String?, pci:String?, cci:String?, dci:String?, bv:String?) {
        // The false constructor argument marks this as a non-trial order. The nine parameters are
        // copied in order into the scholarship-use, delivery contact/name/address,
        // province/city/district and buy-VIP fields.
        var r = PlanOrderRequestBean(false).apply {
            class_id = classId
            use_scholarshipfee = se
            delivery_phone = dp
            delivery_name = dn
            delivery_address = da
            province_code = pci
            city_code = cci
            district_code = dci
            buy_vip = bv
        }
        CommonUtils.stringHelper.postJson(r, this)
    }

    fun requestScholarship() {
        val r = Ask4MyscholarshipBean()
        CommonUtils.stringHelper.postJson(r, this)
    }

    fun payService(service_id:String) {
        val r = ServicePayRequestBean().apply {
            this.service_id = service_id
            // service_type is a fixed constant, so only service_id changes between payment
            // requests.
            this.service_type = "6001"
        }
        CommonUtils.stringHelper.postJson(r, this)
    }


    fun submitTryOrder(classId: String?, se:String?, dp:String?, dn:String?, da:String?, pci:String?, cci:String?, dci:String?, bv:String?) {
        // This uses a separate request class from submitOrder but sets the same nine fields in the
        // same order. Any field added to one order path must also be added here.
        var r = PlanTryOrderRequestBean().apply {
            class_id = classId
            use_scholarshipfee = se
            delivery_phone = dp
            delivery_name = dn
            delivery_address = da
            province_code = pci
            city_code = cci
            district_code = dci
            buy_vip = bv
        }
        CommonUtils.stringHelper.postJson(r, this)
    }
}
