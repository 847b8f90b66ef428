/*
 * Turns a scanned code string into a course purchase, or into a jump to the matching course
 * screen. parseScanCode fills qrBean and must succeed before init runs. init then either shows the
 * buy prompt at once or first fetches course details to get the name. requestCourseBook is a
 * separate path whose reply handleScanBook routes to a course, lesson, period or step screen.
 * Every request goes through netDoer, and its reply comes back to onSuccessAfterNet or
 * onFailuerAfterNet keyed by the request path; on success the host screen is finished after the
 * next one is launched.
 */
package jaltedex;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.galredex.pbook.activity.courseactivity.coursestep2.ListenMusicStep2Activity;
import com.galredex.pbook.activity.courseactivity.stephome.StepListActivity;
import com.galredex.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.galredex.pbook.bean.activity.scancoursebook.Ans4scancoursebookBean;
import com.galredex.pbook.bean.activity.scancoursebook.Ans4scancoursebookRltData;
import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.jaltedex.Ans4ScanOrderBean;
import com.galredex.pbook.bean.home.ScanCourseQRBean;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtil;
import logging.ErrorLogger;

import app.util2.CommonUtils;
import app.util2.StringUtil;

/**
 * Keeps the parsed code and each reply in public fields so later steps can read them; the type 0
 * order reply depends on courseDetail stored by the earlier detail reply.
 */
public class JalteDexDoer extends BaseDoer implements INetinfoListener {

    /**
     * Kept alongside the base class copy so dismissView can close the scan view after a failure, a
     * cancel or an unusable result.
     */
    public ScanListener listener;
    public WaitingDialoger waitingDialog;
    public NetAskAnsDoer netDoer;

    /**
     * Message codes for showScanResult; any other value leaves that dialog without a message.
     */
    public  static final int TYPE_UNRECOGNIZED=1;
    public  static final int TYPE_INVALID=2;
    public  static final int TYPE_USED=3;
    public  static final int TYPE_ORDER_SUCCESS=4;

    /**
     * Null until parseScanCode succeeds; init and the request methods read it without a null
     * check, so parsing must come first.
     */
    public ScanCourseQRBean qrBean;

    public Ans4scancoursebookBean scanBookBean;
    public Ans4Coursedetails courseDetail;
    /**
     * Stays empty unless the course detail reply has arrived; it is passed as the name when the
     * type 0 order reply opens the course.
     */
    public String courseName="";
    public Ans4ScanOrderBean scanOrderBean;

    public JalteDexDoer(ScanListener listener){
        super(listener);
        this.listener=listener;
        // Registers this object as the reply target, so every netInfo call ends in
        // onSuccessAfterNet or onFailuerAfterNet.
        netDoer = new NetAskAnsDoer(this);
        waitingDialog=new WaitingDialoger(jjBaseContext);
    }

    // Accepts either a link carrying "?qrcode=<code>" or an '&'-separated list with course_id / coupon_code_str
    public boolean parseScanCode(String info){
        boolean flag=false;
        if(StringUtil.isEmpty(info)) return flag;
        if(info.contains("qrcode")){
            String []arrs=info.split("\\?");
            // A string with no '?' or with more than one gives a part count other than two, and
            // the parse fails.
            if(arrs!=null&& arrs.length==2){
                qrBean=new ScanCourseQRBean();
                qrBean.type=1;

                String temStr = arrs[1];
                // If the query does not start with qrcode= the parse still returns true, but
                // coupon_code_str is left unset.
                if(temStr.startsWith("qrcode=")){
                    temStr=temStr.replace("qrcode=","");
                    qrBean.coupon_code_str=temStr;
                }

                flag=true;
            }else{
                flag=false;
            }
        }else{

            // Example: "course_id=7&coupon_code_str=X9" gives course_id 7 and coupon X9; parts
            // with other keys are ignored, and a later duplicate key overwrites an earlier one.
            String []arrs=info.split("\\&");
            if(arrs!=null&& arrs.length>0){
                qrBean=new ScanCourseQRBean();
                for(String s :arrs){
                    if(s.startsWith("course_id=")){
                        qrBean.course_id=s.replace("course_id=","");
                    }
                    if(s.startsWith("coupon_code_str=")){
                        qrBean.coupon_code_str=s.replace("coupon_code_str=","");
                    }
                }

                // Only this branch requires a course id; the link branch succeeds without one.
                if(!StringUtil.isEmpty(qrBean.course_id)){
                    flag= true;
                }else{
                    flag=false;
                }

            }else{
                flag=false;
            }

        }
        return  flag;
    }

    @Override
    public void init() {
        // Type 1 came from the link form and already holds the coupon, so it goes straight to the
        // prompt; otherwise the course name is fetched first and the prompt is shown from the
        // detail reply.
        if(qrBean.type==1){
            showPurchaseDialog();
        }else{
            waitingDialog.show();
            requestCourseDetail();
        }
    }

    /**
     * Confirm posts the order through onBuyConfirmed; cancel closes the scan view.
     */
    public final void showPurchaseDialog(){
        CustomDialog.Builder builder = new CustomDialog.Builder(jjBaseContext);

        builder.setTitle("提示");
        builder.setMessage("立即开通");

        builder.setPositiveButton(R.string.confirm,
                this::onBuyConfirmed
                );
        builder.setNegativeButton(R.string.cancel,
                this::onCancelClicked
                );
        builder.create().show();
    }

    public void showScanResult(int type){
        CustomDialog.Builder builder = new CustomDialog.Builder(jjBaseContext);

        builder.setTitle("");
        switch(type){
            case TYPE_UNRECOGNIZED:
                builder.setMessage("照片中未识别到童趣书屋课程二维码");
                break;
            case TYPE_INVALID:
                builder.setMessage("此二维码无效");
                break;
            case TYPE_USED:
                builder.setMessage("开通失败，此二维码已经被使用");
                break;
            case TYPE_ORDER_SUCCESS:
                builder.setMessage("订购成功");
                break;
        }

        builder.setPositiveButton(R.string.confirm,
                this::onScanResultConfirmed
        );
        builder.setNegativeButton(null,null);
        builder.create().show();


    }

    /**
     * The single argument is sent as is, and its reply is routed to handleScanBook.
     */
    public void requestCourseBook(String sql) {
        waitingDialog.show();

        List<Object> pamars=new ArrayList<>();
        pamars.add(sql);
        String netUrl="/course/getcoursebookforscan.json";
        netDoer.netInfo(pamars,netUrl);
    }

    public final void requestCourseOrder(){
        waitingDialog.show();

        List<Object> pamars=new ArrayList<>();
        // A link-form code may carry no course id, so an empty string keeps the argument positions
        // fixed, with the coupon code always second.
        if(qrBean.course_id!=null){
            pamars.add(qrBean.course_id);
        }else{
            pamars.add("");
        }

        pamars.add(qrBean.coupon_code_str);

        String netUrl="/course/courseorderforscan.json";
        netDoer.netInfo(pamars,netUrl);
    }

    /**
     * Does not show the waiting dialog itself; init shows it before calling.
     */
    public final void requestCourseDetail() {


        List<Object> pamars=new ArrayList<>();
        pamars.add(qrBean.course_id);

        String netUrl="/course/coursedetail.json";
        netDoer.netInfo(pamars,netUrl);
    }

    @Override
    public void onFailuerAfterNet(String type, String info, String message, Object errBean) {
        // The server message is preferred; an empty one falls back to a fixed network notice, and
        // the scan view is then closed.
        waitingDialog.dismiss();

        switch (type){

            default:
                break;
        }

        if(StringUtil.isNotEmpty(message)) {
            ToastUtil.show(jjBaseContext, message);
        }else{
            ToastUtil.show(jjBaseContext,"网络异常，请稍后再试");
        }

        listener.dismissView();
    }

    @Override
    public void onSuccessAfterNet(String type, Object data, Object info) {
        try {

            waitingDialog.dismiss();
            // The type is the request path that was given to netInfo, so each case matches one
            // request method.
            switch (type){

                case "/course/getcoursebookforscan.json":
                    scanBookBean= (Ans4scancoursebookBean) data;
                    if(scanBookBean!=null&&scanBookBean.getRlt_data()!=null){
                        handleScanBook();
                    }else{
                        listener.dismissView();
                        ToastUtil.show(jjBaseContext,"网络异常，请稍后再试");
                    }
                    break;

                case "/course/coursedetail.json":
                    courseDetail=(Ans4Coursedetails) data;
                    if(courseDetail!=null&&courseDetail.getRlt_data()!=null){
                        courseName=courseDetail.getRlt_data().getCourse_name();
                        showPurchaseDialog();
                    }else{
                        listener.dismissView();
                        ToastUtil.show(jjBaseContext,"网络异常，请稍后再试");
                    }
                    break;

                case "/course/courseorderforscan.json":
                    waitingDialog.dismiss();
                    scanOrderBean =(Ans4ScanOrderBean) data;

                    // Type 0 reuses courseDetail from the earlier detail reply rather than the
                    // order reply, and a missing detail throws into the catch below. Any other
                    // type opens the course named in the order reply.
                    if(qrBean.type==0){
                        CourseDetaiListActivity.start(jjBaseContext,qrBean.course_id,courseName,null,courseDetail.getRlt_data().getShow_lesson() );
                        jjBaseContext.finish();
                    }else{
                        if(scanOrderBean!=null&&scanOrderBean.getRlt_data()!=null) {

                            String id = scanOrderBean.getRlt_data().getCourse_id();
                            String name = scanOrderBean.getRlt_data().getCourse_name();
                            String show_lesson = scanOrderBean.getRlt_data().getShow_lesson();
                            CourseDetaiListActivity.start(jjBaseContext,id,name,null,show_lesson );
                            jjBaseContext.finish();
                        }else{
                            CommonUtils.showToast("数据获取失败，请稍后再试");
                        }
                    }

                    break;
                default:
                    break;
            }

        }catch (Exception e){
            // A cast failure or a missing field in any reply ends here: the view is closed and the
            // error logged, with no toast.
            waitingDialog.dismiss();
            listener.dismissView();
            ErrorLogger.log(e);
        }
    }

    /**
     * Picks a screen from which ids the reply holds, each counted present when non-empty. The
     * accepted sets are course, course+lesson, course+lesson+period, and all four; anything else,
     * such as a lesson without a course, shows an error.
     */
    public final void handleScanBook() {

        try {
            Ans4scancoursebookRltData scanBook=scanBookBean.getRlt_data();

            boolean haveCourse=false;
            boolean haveLesson=false;
            boolean havePeriod=false;
            boolean haveStep=false;

            if(!TextUtils.isEmpty(scanBook.getCourse_id())){
               haveCourse=true;
            }
            if(!TextUtils.isEmpty(scanBook.getLesson_id())){
                haveLesson=true;
            }
            if(!TextUtils.isEmpty(scanBook.getPeriod_id())){
                havePeriod=true;
            }
            if(!TextUtils.isEmpty(scanBook.getStep_id())){
                haveStep=true;
            }

            if(haveCourse&&!haveLesson&&!havePeriod&&!haveStep){//只有course
                CourseDetaiListActivity.start(jjBaseContext,scanBook.getCourse_id(),scanBook.getCourse_name(),null,scanBook.getShow_lesson() );
                jjBaseContext.finish();
            }else if(haveCourse&&haveLesson&&!havePeriod&&!haveStep){
                Intent intent =new Intent(jjBaseContext, CourseDetaiListActivity.class);
                intent.putExtra("courseid",scanBook.getCourse_id());
                intent.putExtra("coursename",scanBook.getCourse_name());
                // Example: show_lesson "1" adds lessonid so the course screen opens on that
                // lesson; "0" or empty opens it at course level.
                if((StringUtil.isNotEmpty(scanBook.getShow_lesson())&&scanBook.getShow_lesson().equals("1"))){
                    intent.putExtra("lessonid",scanBook.getLesson_id());
                }
                jjBaseContext.startActivity(intent);
                jjBaseContext.finish();
            }else if(haveCourse&&haveLesson&&havePeriod&&!haveStep){
                // The step list receives everything it needs in one Intent2SteplistBean under
                // GEC_INTENT_KEY.
                Intent intent =new Intent(jjBaseContext,StepListActivity.class);
                Intent2SteplistBean data = new Intent2SteplistBean();
                data.courseid=scanBook.getCourse_id();
                data.lessonid=scanBook.getLesson_id();
                data.periodname=scanBook.getPeriod_name();
                // The course name is taken from the scan-book reply.
                data.coursename=scanBook.getCourse_name();
                data.periodid=scanBook.getPeriod_id();
                intent.putExtra("GEC_INTENT_KEY",data);
                jjBaseContext.startActivity(intent);
                jjBaseContext.finish();
            }else if(haveCourse&&haveLesson&&havePeriod&&haveStep){
                // A null step type throws here. The exception is caught below, a message is
                // shown and the view is closed.
                if (scanBook.getStep_type().equals("12")){
                    CustomDialog.Builder builder = new CustomDialog.Builder(jjBaseContext);
                    builder.setTitle("提示");
                    builder.setMessage("去学习，听音频");

                    // The positive button opens audio listening; the negative one opens the same
                    // step list as the period case.
                    builder.setPositiveButton(R.string.gotolistensong,
                            (dialog, which) -> openListenMusic(scanBook, dialog, which)
                    );
                    builder.setNegativeButton(R.string.gotostudy,
                            (dialog, which) -> openStepList(scanBook, dialog, which)
                    );
                    builder.create().show();
                }else{
                    ToastUtil.show(jjBaseContext,"不支持的steptype，请稍后再试");
                    listener.dismissView();
                }
            }else{
                ToastUtil.show(jjBaseContext,"业务异常，请稍后再试");
                listener.dismissView();
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
            ToastUtil.show(jjBaseContext,"业务异常，请稍后再试");
            listener.dismissView();
        }

    }

    /**
     * Converts the scan reply to a Stepinfo for the listening screen; the dialog is dismissed
     * before the host finishes.
     */
    private void openListenMusic(Ans4scancoursebookRltData scanBook, DialogInterface dialog, int which) {
        Stepinfo step=Stepinfo.switch2Stepinfo(scanBook );

        Intent intent = new Intent(jjBaseContext,ListenMusicStep2Activity.class);
        intent.putExtra("stepinfo",step);
        jjBaseContext.startActivity(intent);
        dialog.dismiss();
        jjBaseContext.finish();
    }

    private void openStepList(Ans4scancoursebookRltData scanBook, DialogInterface dialog, int which) {
        Intent intent =new Intent(jjBaseContext,StepListActivity.class);
        Intent2SteplistBean data = new Intent2SteplistBean();
        data.courseid=scanBook.getCourse_id();
        data.lessonid=scanBook.getLesson_id();
        data.periodname=scanBook.getPeriod_name();
        data.coursename=scanBook.getCourse_name();
        data.periodid=scanBook.getPeriod_id();
        intent.putExtra("GEC_INTENT_KEY",data);
        jjBaseContext.startActivity(intent);
        dialog.dismiss();
        jjBaseContext.finish();
    }


    private void onCancelClicked(DialogInterface dialog, int which) {
        listener.dismissView();
        dialog.dismiss();
    }

    private void onScanResultConfirmed(DialogInterface dialog, int which) {
        listener.dismissView();
        dialog.dismiss();
    }

    /**
     * Sends the order; the host is finished from the order reply, not here.
     */
    private void onBuyConfirmed(DialogInterface dialog, int which) {

        requestCourseOrder();
        dialog.dismiss();
    }

    /**
     * dismissView is how this class asks the host to close after a failure, a cancel or an
     * unusable result.
     */
    public interface ScanListener extends IBaseListener {

        void dismissView();

    }
}
