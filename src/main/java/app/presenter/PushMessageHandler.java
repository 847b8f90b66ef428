/*
 * Turns a push-message string into navigation: the first six characters pick a type, and the rest
 * is read either from index 7 on or as underscore-separated fields. Some types open a screen at
 * once, while others start network requests whose replies come back to this object's
 * INetinfoListener callbacks, matched by request path. Book messages chain two requests, marking
 * the message and then fetching a course step, which StepDispatcher routes while calling back
 * through the DispatchHost methods here. handleMessage must run first because the handlers parse
 * the message it stores, and it asks the host activity to finish after dispatching.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskDetailActivity;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.activity.myactivity.myscholarship.MyScholarshipActivity;
import com.galredex.pbook.activity.specol.SpecolOrderEnterDoer;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer;
import com.galredex.pbook.controller.netinfo.Ask4TrueInfo;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.entity.EpoMsgBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.PushMessageBean;
import com.galredex.pbook.fragment.FragmentMySysMsg;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.config.AppConstants;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import logging.ErrorLogger;

public class PushMessageHandler implements IGxtConstants, AppConstants, INetinfoListener, StepDispatcher.DispatchHost {

    /**
     * Last message given to handleMessage; the handlers below parse it, so they only make sense
     * after handleMessage has set it.
     */
    public String pushMessage;
    /**
     * Built with this object as its DispatchHost, so it calls back onUnknownStep and onGetContext.
     */
    public StepDispatcher stepLoader;
    public CourseEnterDoer courseEnterDoer;
    public SpecolOrderEnterDoer specolOrderDoer;
    public PushHost host;

    /**
     * host.onGetContext is called twice here, so the host must already supply a context at
     * construction time, before any message arrives.
     */
    public PushMessageHandler(PushHost host) {
        this.pushMessage = "";
        this.host = host;
        this.stepLoader = new StepDispatcher(this);
        this.specolOrderDoer = new SpecolOrderEnterDoer(host.onGetContext());
        this.courseEnterDoer = new CourseEnterDoer(host.onGetContext());
    }

    public void handleMessage(String msg) {
        this.pushMessage = msg;
        CommonUtils.logVerbose("GXT", "推送信息 " + pushMessage);

        // the first six characters carry the message type
        String type = pushMessage;
        // A message shorter than six characters is switched on whole and cannot match any
        // six-character case, so it always reaches the default branch. For example, "002002_88"
        // gives type "002002".
        if (StringUtil.isNotEmpty(type) && pushMessage.length() >= 6) {
            type = pushMessage.substring(0, 6);
        }
        switch (type) {
            case "001000":
                requestLendDetails();
                break;
            case "001004":
                openPaperDetails();
                break;
            case "600001":
            case "600002":
                openTaskDetail();
                break;
            case "002002":
                openCourse();
                break;
            case "002003":
                handleBookMessage();
                break;
            case "001001":
                handleOrderStatus();
                break;
            case "001003":
                handleOrderRefund();
                break;
            case "021001":
                openSpecolOrder();
                break;
            case "003001":
                handlePaperMessage();
                break;
            case "500001":
                handleCouponMessage();
                break;
            case "031001":
                openScholarship();
                break;
            case "500002":
                handleVoucherMessage();
                break;
            case "500003":
                handleNoticeMessage();
                break;
            default:
                // Unknown types and short messages open the home screen with the custom transition
                // animations.
                Intent intent = new Intent(host.getActivity(), HomeActivity.class);
                host.getActivity().startActivity(intent);
                host.getActivity().overridePendingTransition(R.anim.secondalpha, R.anim.firstalpha);
                break;
        }
        // Runs after every branch, including those that only started a network request, so replies
        // arrive after the activity was asked to finish; several handlers also call finish
        // themselves on bad input.
        host.getActivity().finish();
    }

    private void handleVoucherMessage() {
    }

    private void handleNoticeMessage() {
    }

    private void handleCouponMessage() {
    }

    private void openScholarship() {
        CommonUtils.startActivity(host.getActivity(), MyScholarshipActivity.class);
    }

    private void handleOrderRefund() {
    }

    private void handleOrderStatus() {
    }

    /**
     * Parameters go in the order course id, then step id; the reply is handed to stepLoader in
     * onSuccessAfterNet.
     */
    private void requestSingleStep(String courseid, String stepinfoid) {
        List<Object> askPatams = new ArrayList<Object>();
        askPatams.add(courseid);
        askPatams.add(stepinfoid);
        new NetAskAnsDoer(this).netInfo(askPatams, "/course/getsinglestep.json");
    }

    private void openSpecolOrder() {
        // substring(7) skips the six type characters and one separator, so "021001_A9" gives "A9".
        // A seven-character message yields an empty id, and a bare six-character one throws
        // StringIndexOutOfBoundsException.
        String orderid = pushMessage.substring(7);
        if (null != orderid) {
            specolOrderDoer.enterCourse(orderid, null);
        } else {
            host.getActivity().finish();
        }

    }

    private void openCourse() {
        // Same offset as above; an empty course id finishes the activity instead of entering a
        // course.
        String courseid = pushMessage.substring(7);
        if (CommonUtils.isNotEmptyStr(courseid)) {
            courseEnterDoer.enterCourse(courseid);
        } else {
            host.getActivity().finish();
        }
    }

    private void handleBookMessage() {
        // Expects exactly four fields, as in "002003_c1_s2_m3": index 1 is the course id and index
        // 2 the step id, used later to fetch the step, and index 3 is the message id that
        // sendMessageStatus sends.
        String[] split = pushMessage.split("_");
        if (null != split && split.length == 4) {
            sendMessageStatus(split, "002003");
        } else {
            host.getActivity().finish();
        }
    }

    private void handlePaperMessage() {
        // Expects exactly five fields, as in "003001_4_d7_o8_m9": index 2 is the detail id, index
        // 3 the origin id and index 4 the message id. The success callback acts only when index 1
        // is "4".
        String[] split = pushMessage.split("_");
        if (null != split && split.length == 5) {
            sendMessageStatus(split, "003001");
        } else {
            host.getActivity().finish();
        }
    }

    /**
     * Only a failure reply leads anywhere, back to the home screen; the success case for this path
     * does nothing.
     */
    private void requestLendDetails() {
        String bagid = pushMessage.substring(7);
        List<Object> askPatams = new ArrayList<Object>();
        askPatams.add(bagid);
        new NetAskAnsDoer(this).netInfo(askPatams, "bag/lenddetails.json");
    }

    private void openPaperDetails() {
        // The whole text after the separator is passed to the paper screen unparsed.
        String pushInfo = pushMessage.substring(7);
        CommonUtils.startActivity(host.getActivity(), PaperDetailsActivity.class, pushInfo, true);
    }

    private void openTaskDetail() {
        // The type token is field 0, so "600001_c7_t9" gives classId "c7" and taskId "t9"; source
        // is always "1".
        String[] split = pushMessage.split("_");
        if (null != split && split.length == 3) {
            Intent intent = new Intent(host.getActivity(), TaskDetailActivity.class);
            intent.putExtra("classId", split[1]);
            intent.putExtra("taskId", split[2]);
            intent.putExtra("source", "1");
            host.getActivity().startActivity(intent);
        } else {
            host.getActivity().finish();
        }
    }

    @Override
    public void onFailuerAfterNet(String requestUrl, String errcode, String msg, Object ask) {
        // Only the lend-details request is handled here, so failures of the step or message-update
        // requests cause no navigation.
        switch (requestUrl) {
            case "bag/lenddetails.json": {
                Intent intent = new Intent(host.getActivity(), HomeActivity.class);
                host.getActivity().startActivity(intent);
                host.getActivity().overridePendingTransition(R.anim.secondalpha, R.anim.firstalpha);
                host.getActivity().finish();
            }
            break;
        }
    }

    @Override
    public void onSuccessAfterNet(String requestUrl, Object obj, Object ask) {
        try {
            // Any exception from the casts, from missing fields or from short arrays is logged and
            // swallowed, leaving the screen as it is.
            switch (requestUrl) {
                case "/course/getsinglestep.json":
                    stepLoader.dispatchStep((Stepinfo) obj);
                    break;
                case "bag/lenddetails.json":
                    break;
                case "message/updatemessage.json":
                    // The cast relies on the ask object being an Ask4TrueInfo whose messagetype
                    // and pushids carry what sendMessageStatus sent.
                    Ask4TrueInfo askInfo4 = (Ask4TrueInfo) ask;
                    String ask4messagetype = askInfo4.messagetype;
                    String[] pushids = askInfo4.pushids;
                    if (ask4messagetype.equals("003001")) {
                        String extend_prod_obj = pushids[1];
                        String extend_product_detail_id = pushids[2];
                        String extend_origin_id = pushids[3];
                        if (extend_prod_obj.equals("4")) {
                            String message_id = pushids[4];
                            String paper_style = pushids[4];
                            // Marks the message read through a separate encrypted post before the
                            // paper screen opens.
                            updateMessageRead(message_id);
                            PushMessageBean pushMes = new PushMessageBean();
                            pushMes.setExtend_product_detail_id(extend_product_detail_id);
                            pushMes.setExtend_origin_id(extend_origin_id);
                            EpoMsgBean epoMsgBean = new EpoMsgBean();
                            epoMsgBean.setPaper_style(paper_style);
                            // When the host reports NEED_RESTART, the bean is flagged as coming
                            // from a push.
                            if (host.isFlagEnabled("NEED_RESTART")) {
                                pushMes.setIsFromPush("true");
                            }
                            epoMsgBean.setPaper_id(extend_product_detail_id);
                            pushMes.setExtend_product_obj(epoMsgBean);
                            // 处理要跳转到的页面
                            FragmentMySysMsg.openPaperDetails(host.getActivity(), pushMes);
                            host.getActivity().finish();
                        }
                    }
                    if (ask4messagetype.equals("002003")) {
                        // For book messages the step is fetched next, and its reply comes back
                        // through the getsinglestep case above.
                        requestSingleStep(pushids[1], pushids[2]);
                    }
                    break;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Nothing is sent without cached login info. The body carries customer phone and id, the
     * message id, the server URL under "version", the device type and an encryption flag, posted
     * with a timeout argument of 10 * 1000.
     */
    private void updateMessageRead(String messageid) {
        try {
            JSONObject jo = new JSONObject();
            LoginBackVo loginInfo = GxtCacheHelper.getLoginInfo();
            if (null == loginInfo) {
                return;
            }
            jo.put("customer_phone", loginInfo.getCustomer_phone());
            jo.put("customer_id", loginInfo.getCustomer_id());
            jo.put("message_id", messageid);
            jo.put("version", AppConfig.getServerUrl());
            jo.put("os_type", DeviceUtils.getDeviceType());
            jo.put("is_encrypt", "1");
            HttpRequestHelper.sendEncryptedPost("message/updatemessage.json", jo.toString(),
                    new PostResultListener<Object>() {

                        @Override
                        public void onFailure(String e) {
                            CommonUtils.logInfo("GXT", e);
                        }

                        @Override
                        public void postFileResult(Object result, String customTag, String orderNo) {
                            try {
                                JSONObject jo = (JSONObject) result;
                                // The value is read only to check it; getString throws
                                // JSONException if rlt_data is missing, and that is printed.
                                jo.getString("rlt_data");
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }, null, 10 * 1000);

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Sends nothing without cached login info. The message id comes from index 4 for 003001, index
     * 3 for 002003 and index 2 for 002002, and any other type sends an empty id. The request
     * carries the id, the type and the whole field array, which the success callback reads back.
     */
    private void sendMessageStatus(String[] pushids, String messageType) {
        if (null == GxtCacheHelper.getLoginInfo()) {
            return;
        }
        String message_id = "";
        if (messageType.equals("003001")) {
            message_id = pushids[4];
        }
        if (messageType.equals("002003")) {
            message_id = pushids[3];
        }
        if (messageType.equals("002002")) {
            message_id = pushids[2];
        }
        List<Object> askPatams = new ArrayList<Object>();
        askPatams.add(message_id);
        askPatams.add(messageType);
        askPatams.add(pushids);
        new NetAskAnsDoer(this).netInfo(askPatams, "message/updatemessage.json");
    }

    @Override
    public void onUnknownStep() {
        // Only a warning is logged, so an unrecognised step leaves the user on the current screen.
        CommonUtils.logWarning("GXT", "消息推送获取未知名的page");
    }

    @Override
    public Activity onGetContext() {
        // Gives the dispatcher the host activity rather than the context from the host's
        // onGetContext.
        return host.getActivity();
    }
}
