/*
 * Keeps the relative paths of the app's server endpoints as string constants, plus one picture
 * base URL and one timeout value, and joins any path to the API base through buildUrl. Callers
 * pick a constant and pass it to buildUrl. buildUrl reads the base from AppConfig on every call
 * and appends the path by plain string concatenation, so nothing is cached or normalised here.
 * Path constants come in two shapes, with and without a leading slash, and buildUrl keeps each
 * exactly as written. Apart from PIC_BASE_URL, every field is final, and the class keeps no state
 * between calls.
 */
package app.util2;

import app.config.AppConfig;

/**
 * API 端点路径常量
 * 将所有 URL 路径集中管理
 * 
 * 使用示例:
 *   String url = ApiEndpoints.buildUrl(ApiEndpoints.USER_DETAIL);
 */
public class ApiEndpoints {
    
    // ==================== 用户相关 ====================
    
    /** 用户登录 */
    public static final String LOGIN = "user/login.json";
    
    /** 发送验证码 */
    public static final String SEND_CODE = "user/sendcode.json";
    
    /** 检查验证码 */
    public static final String CHECK_CODE = "user/checkcode.json";
    
    /** 修改密码 */
    public static final String CHANGE_PASSWORD = "user/changepwd.json";
    
    /** 修改用户头像 */
    public static final String CHANGE_PHOTO = "user/changephoto.json";
    
    /** 获取用户详情 */
    public static final String USER_DETAIL = "user/userdetail.json";
    
    /** 修改用户数据 */
    public static final String CHANGE_DATA = "user/changedata.json";
    
    /** 修改子女头像 */
    public static final String CHANGE_CHILD_PHOTO = "user/changechildphoto.json";

    /**
     * This path starts with a slash. For a base value B, buildUrl(BANNER_LIST) returns B +
     * "/banner/bannerlist.json", while buildUrl(LOGIN) returns B + "user/login.json" with no slash
     * added. Whether a separator is present, or doubled, therefore depends on how AppConfig's base
     * ends.
     */
    public static final String BANNER_LIST = "/banner/bannerlist.json";
    /**
     * Both area paths share the /area/ folder and differ only in the file name. AREA_AJAX_PROVINCE
     * further down uses the same folder, but without the leading slash and with the mixed-case
     * getAjaxareaProvince, so edits to one do not carry over to the others.
     */
    public static final String AREA = "/area/getarea.json";
    public static final String AREA_M = "/area/getmarea.json";
    public static String PIC_BASE_URL = "http://pics.example/pic/user/";
    /**
     * This is the one int among the string constants, and buildUrl does not use it. As a final
     * primitive set from a literal, it is copied into each class that reads it, so changing 10000
     * reaches those callers only after they are recompiled.
     */
    public static final int REQUEST_TIMEOUT = 10000;
    /**
     * Every final String here that is set from a literal is also a compile-time constant, which
     * the Java compiler copies into the classes that read it. After editing a path, rebuild those
     * classes too, or they keep sending the old one.
     */
    public static final String REGISTER="user/register.json";
    /**
     * THIRD_PARTY_LOGIN and PHONE_LOGIN carry a leading slash, while REGISTER, LOGIN and the other
     * user/ paths in the Javadoc block do not. buildUrl preserves that difference, so two user
     * URLs built from one base can differ in the separator after it.
     */
    public static final String THIRD_PARTY_LOGIN="/user/thirdpartylogin.json";
    public static final String PREPAY="pay/prepay.json";
    /**
     * The message paths are not uniform. USER_MESSAGE and UPDATE_MESSAGE have no leading slash,
     * while DELETE_MESSAGE and UNREAD_MESSAGE_QUERY further down have one. Keep each string as it
     * is when moving or renaming constants, because buildUrl copies it character for character.
     */
    public static final String USER_MESSAGE="message/usermessage.json";
    public static final String UPDATE_MESSAGE="message/updatemessage.json";
    public static final String DELETE_MESSAGE="/message/deletemessage.json";
    public static final String SERVICE_PAY="/servicepay/servicepay.json";
    public static final String ADVERTISEMENT_LIST="/advertisement/advertisementlist.json";
    /**
     * COURSE_LIST starts with a slash but COURSE_LIST_SEARCH does not, so the two course list URLs
     * built from one base differ in more than the file name.
     */
    public static final String COURSE_LIST = "/course/courselist.json";
    public static final String COURSE_LIST_SEARCH = "course/courselistsearch.json";
    public static final String PHONE_LOGIN="/user/phonelogin.json";
    /**
     * System paths mix both shapes. VERSION_UPDATE, SYSTEM_PING, SYSTEM_DATA,
     * SYSTEM_BROADCAST_LIVE_ID, SYSTEM_MY_MENU and SYSTEM_FEEDBACK start with a slash, while
     * SYSTEM_DATE and the two NEW_SYSTEM_USER paths do not.
     */
    public static final String VERSION_UPDATE="/system/versionupdate.json";
    public static final String SYSTEM_DATE="system/sysdate.json";
    /**
     * Every path from here to COURSE_MY_LIST uses /course/ with a leading slash. The file names
     * are lower case except updateOrderStudyStatus in COURSE_UPDATE_ORDER_STUDY_STATUS, and
     * buildUrl does not change case.
     */
    public static final String COURSE_DETAIL="/course/coursedetail.json";
    public static final String COURSE_STEP_LIST="/course/steplist.json";
    public static final String COURSE_STEP_MODEL="/course/stepmodel.json";
    public static final String COURSE_STEP_COMPLETE="/course/stepcomplete.json";
    public static final String COURSE_CLASS_INFO="/course/courseclassinfo.json";
    public static final String COURSE_ORDER_FOR_SCAN="/course/courseorderforscan.json";
    public static final String COURSE_UPDATE_ORDER_STUDY_STATUS="/course/updateOrderStudyStatus.json";
    public static final String COURSE_PERIOD_LIST="/course/periodlist.json";
    public static final String COURSE_LESSON_LIST="/course/lessonlist.json";
    public static final String COURSE_TRIAL_LESSON_LIST="/course/triallessonlist.json";
    public static final String COURSE_SINGLE_STEP="/course/getsinglestep.json";
    public static final String COURSE_SINGLE_PERIOD="/course/getsingleperiod.json";
    public static final String COURSE_LOCK_LIST="/course/courselocklist.json";
    public static final String COURSE_UPDATE_CUSTOM_STUDY_DATE="/course/updatecustomstudydate.json";
    public static final String COURSE_PERIOD_UNLOCK="/course/periodunlock.json";
    public static final String COURSE_3APPLE_LIST="/course/course3applelist.json";
    public static final String COURSE_UPDATE_3APPLE="/course/updatecourse3apple.json";
    public static final String COURSE_STUDY_TIME="/course/studytime.json";
    public static final String COURSE_SEND_FLOWER="/course/sendflower.json";
    public static final String COURSE_DELIVERY="/course/getcoursedelivery.json";
    public static final String COURSE_UPDATE_DELIVERY="/course/updatedelivery.json";
    /**
     * The file name is spelled cancleorder, the same as in SPECOL_CANCEL_ORDER, and
     * ACTIVITY_CANCEL_SIGNUP uses canclesignup. buildUrl sends the string verbatim, so renaming
     * the constant leaves requests unchanged, but editing the string changes the request URL.
     */
    public static final String COURSE_CANCEL_ORDER="/course/cancleorder.json";
    public static final String COURSE_STICK_ORDER="/course/stickorder.json";
    public static final String COURSE_MY_LIST="/course/mycourselist.json";
    /**
     * The bag and bagstore paths have no leading slash, unlike the course block just above.
     */
    public static final String BAG_LEND_DETAILS="bag/lenddetails.json";
    public static final String BAG_LEND_SIGN="bag/lendsign.json";
    public static final String BAG_STORE_ADD="bagstore/storeadd.json";
    public static final String BAG_STORE_BATCH_DELETE="bagstore/storebatchdel.json";
    public static final String BAG_STORE_QUERY="bagstore/storequery.json";
    /**
     * This holds exactly the same string as BAG_STORE_QUERY, so both constants build the same URL.
     */
    public static final String BAG_STORE_QUERY_ALT="bagstore/storequery.json";
    public static final String BAG_INFO="bag/baginfo.json";
    public static final String BAG_CHECK_LEND="bag/checklend.json";
    public static final String BAG_LEND="bag/baglend.json";
    public static final String BAG_COMMENT_LIST="bagcomment/commentlist.json";
    public static final String BAG_COMMENT_ADD="bagcomment/commentadd.json";
    public static final String BAG_BATCH_DELAY_LEND="bag/batchdelaylend.json";
    public static final String BAG_CANCEL_LEND="bag/cancellend.json";
    public static final String BAG_LEND_ARRIVE="bag/lendarrive.json";
    /**
     * Reading paper paths are split across two folders. List, detail, recommend, class info, star,
     * fm and store query use /readingpaper/, while comments, admires and store add or delete use
     * /systemutil/readingpaper/. Adding a stored paper and querying stored papers therefore go to
     * different folders.
     */
    public static final String READING_PAPER_LIST="/readingpaper/paperlist.json";
    public static final String READING_PAPER_DETAIL="/readingpaper/paperdetail.json";
    public static final String READING_PAPER_RECOMMEND="/readingpaper/paperrecommend.json";
    public static final String READING_PAPER_CLASS_INFO="/readingpaper/paperclassinfo.json";
    /**
     * The /systemutil/ subfolders repeat the same file names for different subjects. commentlist,
     * admire, commentadd, admiredel and commentdel also appear under /systemutil/common/. admire
     * and admiredel also appear under systemutil/challengefeedback/ and
     * /systemutil/trainingrecord/. Check the folder as well as the file name when picking one.
     */
    public static final String READING_PAPER_COMMENT_LIST="/systemutil/readingpaper/commentlist.json";
    public static final String READING_PAPER_ADMIRE="/systemutil/readingpaper/admire.json";
    public static final String READING_PAPER_COMMENT_ADD="/systemutil/readingpaper/commentadd.json";
    public static final String READING_PAPER_ADMIRE_DELETE="/systemutil/readingpaper/admiredel.json";
    public static final String READING_PAPER_COMMENT_DELETE="/systemutil/readingpaper/commentdel.json";
    public static final String READING_PAPER_COMMENT_ADMIRE="/systemutil/readingpaper/commentadmire.json";
    public static final String READING_PAPER_COMMENT_ADMIRE_DELETE="/systemutil/readingpaper/commentadmiredel.json";
    public static final String READING_PAPER_SUB_COMMENT_LIST="/systemutil/readingpaper/subcommentlist.json";
    public static final String READING_PAPER_SUB_COMMENT_ADD="/systemutil/readingpaper/subcommentadd.json";
    public static final String READING_PAPER_SUB_COMMENT_DELETE="/systemutil/readingpaper/subcommentdel.json";
    /**
     * This path differs from READING_PAPER_SUB_COMMENT_ADD only by the v2 suffix on the file name,
     * and both are defined side by side.
     */
    public static final String READING_PAPER_SUB_COMMENT_ADD_V2="/systemutil/readingpaper/subcommentaddv2.json";
    public static final String READING_PAPER_STAR="/readingpaper/starpaper.json";
    public static final String READING_PAPER_STORE_ADD="/systemutil/readingpaper/storeadd.json";
    public static final String READING_PAPER_STORE_DELETE="/systemutil/readingpaper/storedel.json";
    public static final String READING_PAPER_FM="/readingpaper/fm.json";
    public static final String READING_PAPER_FM_LIST="/readingpaper/fmlist.json";
    public static final String READING_PAPER_STORE_QUERY="/readingpaper/storequery.json";
    public static final String COURSE_HOT_LIST="/course/hotcourselist.json";
    public static final String COURSE_UPLOAD_STUDY_INFO="/course/uploadstudyinfo.json";
    public static final String COURSE_UPDATE_VIDEO_AUTOPLAY="/course/updatevideoautoplay.json";
    public static final String SYSTEM_PING="/system/ping.json";
    /**
     * All specol paths share /specol/ with a leading slash. SPECOL_ORDER_QUERY uses the qry
     * prefix, as COURSE_ORDER_QUERY does with /course/qrycourseorder.json.
     */
    public static final String SPECOL_LIST="/specol/specollist.json";
    public static final String SPECOL_DETAIL="/specol/specoldetail.json";
    public static final String SPECOL_TYPE_LIST="/specol/getspetypelist.json";
    public static final String SPECOL_ORDER="/specol/specolorder.json";
    public static final String SPECOL_CANCEL_ORDER="/specol/cancleorder.json";
    public static final String SPECOL_ORDER_QUERY="/specol/qryspecolorder.json";
    public static final String SPECOL_MY_LIST="/specol/myspecollist.json";
    /**
     * COUPON_CODE_DECRYPT has no leading slash, while every other couponcode path, here and in the
     * coupon card block, starts with one.
     */
    public static final String COUPON_CODE_DECRYPT="couponcode/codedecrypt.json";
    public static final String ACTIVATION_PRICE="/user/getActivationPrice.json";
    public static final String COUPON_VALID_FOR_COURSE="/couponcode/isvalidforcourse.json";
    public static final String COUPON_VALID_FOR_SPECOL="/couponcode/isvalidforspecol.json";
    /**
     * The homework paths, from here through the share paths, all sit under /course/ with a leading
     * slash, so one base joins them all the same way.
     */
    public static final String COURSE_BOOK_FOR_SCAN = "/course/getcoursebookforscan.json";
    public static final String COURSE_HOMEWORK_LIST = "/course/homeworkcourselist.json";
    /**
     * The upper-case V3 folder comes before /course/, and buildUrl leaves its case alone. For a
     * base B, this gives B + "/V3/course/hotcourselist.json", next to COURSE_HOT_LIST's B +
     * "/course/hotcourselist.json".
     */
    public static final String COURSE_V3_HOT_LIST = "/V3/course/hotcourselist.json";
    public static final String COURSE_HOMEWORK = "/course/gethomework.json";
    public static final String COURSE_SUBMIT_HOMEWORK = "/course/submithomework.json";
    public static final String COURSE_REFRESH_HOMEWORK = "/course/refreshhomework.json";
    public static final String COURSE_MY_HOMEWORK = "/course/getmycoursehomework.json";
    public static final String COURSE_HISTORY_HOMEWORK = "/course/gethistoryhomework.json";
    public static final String COURSE_OTHER_HOMEWORK = "/course/getotherhomework.json";
    public static final String COURSE_DO_HOMEWORK = "/course/dohomework.json";
    public static final String COURSE_HOMEWORK_PERIOD_LIST = "/course/gethomeworkperiodlist.json";
    /**
     * The three share paths differ by one word in the file name: sharerecommend, sharedetail and
     * sharerelist. The last one is not sharelist, so copy it exactly.
     */
    public static final String COURSE_HOMEWORK_SHARE_RECOMMEND="/course/getcoursehomeworksharerecommend.json";
    public static final String COURSE_HOMEWORK_SHARE_DETAIL="/course/getcoursehomeworksharedetail.json";
    public static final String COURSE_HOMEWORK_SHARE_LIST="/course/getcoursehomeworksharerelist.json";
    /**
     * TRIAL_STEP_LIST and TRIAL_PERIOD_LIST use /course/, like COURSE_TRIAL_LESSON_LIST, even
     * though their constant names have no COURSE_ prefix.
     */
    public static final String TRIAL_STEP_LIST="/course/trialsteplist.json";
    public static final String TRIAL_PERIOD_LIST="/course/trialperiodlist.json";
    /**
     * All six flip paths share /flip/ with a leading slash. The three customized paths differ only
     * in the verb before customized.
     */
    public static final String FLIP_CATALOG="/flip/flipcatalog.json";
    public static final String FLIP_WORD="/flip/flipword.json";
    public static final String FLIP_WORD_DETAIL="/flip/flipworddetail.json";
    public static final String FLIP_UPLOAD_CUSTOMIZED="/flip/uploadcustomized.json";
    public static final String FLIP_DELETE_CUSTOMIZED="/flip/deletecustomized.json";
    public static final String FLIP_OTHER_CUSTOMIZED="/flip/othercustomized.json";
    public static final String NEW_SYSTEM_USER_ONLINE="system/newsystemuseronline.json";
    public static final String NEW_SYSTEM_USER_OFFLINE="system/newsystemuseroffline.json";
    /**
     * Competition paths have no leading slash. The exception is CERTIFICATE_AWARD inside the
     * block, which sits under /certificate/ with a slash and has a camel-case file name.
     */
    public static final String COMPETITION_MY = "competition/getmycompetition.json";
    public static final String COMPETITION_ORDER = "competition/ordercompetition.json";
    public static final String COMPETITION_DETAIL = "competition/getcompetitiondetail.json";
    public static final String COMPETITION_ALL_EXAMINATION_LIST = "competition/getallexaminationlist.json";
    public static final String COMPETITION_MY_EXAMINATION_LIST = "competition/getmyexaminationlist.json";
    public static final String CERTIFICATE_AWARD="/certificate/getCertificateAward.json";
    public static final String COMPETITION_MY_NEW = "competition/getmynewcompetition.json";
    public static final String COMPETITION_MY_INDEX = "competition/getmycompetitionindex.json";
    public static final String COMPETITION_EXAMINATION = "competition/getexamination.json";
    public static final String COMPETITION_EXAMINATION_DETAIL = "competition/getexaminationdetail.json";
    public static final String COMPETITION_LIST = "competition/getcompetitionlist.json";
    public static final String COMPETITION_BEGIN_EXAMINATION = "competition/beginexamination.json";
    public static final String COMPETITION_UPDATE_EXAMINATION = "competition/updateexamination.json";
    public static final String COMPETITION_UPDATE_ORDER = "competition/updatecompetitionorder.json";
    /**
     * CUSTOMER_RECOMMEND sits under /user/, while the three channel paths sit under /channel/, all
     * with a leading slash.
     */
    public static final String CUSTOMER_RECOMMEND="/user/customerrecommend.json";
    public static final String CHANNEL_CUSTOMER_PROCESS="/channel/getchannelcustomerprocess.json";
    public static final String CHANNEL_CUSTOMER="/channel/getchannelcustomer.json";
    public static final String CHANNEL_FEE="/channel/getchannelfee.json";
    public static final String SYSTEM_DATA="/system/sysdata.json";
    public static final String SYSTEM_BROADCAST_LIVE_ID="/system/getbroadcastliveid.json";
    /**
     * The file names of TRAINING_LIST through TRAINING_PERIOD, and of TRAINING_DETAIL,
     * TRAINING_SET and TRAINING_PANEL, use the spelling trainging. TRAINING_MY_RECORD, the three
     * notice paths and TRAINING_RECORD use training. The folder is /training/ in every case, and
     * each string must stay exactly as written.
     */
    public static final String TRAINING_LIST="/training/trainginglist.json";
    /**
     * This adds a _newuser suffix to the TRAINING_LIST file name, one of the few underscores in
     * these paths.
     */
    public static final String TRAINING_LIST_NEW_USER="/training/trainginglist_newuser.json";
    public static final String TRAINING_ORDER="/training/traingingorder.json";
    public static final String TRAINING_MY_LIST="/training/mytrainginglist.json";
    public static final String TRAINING_COURSE="/training/gettraingingcourse.json";
    public static final String TRAINING_PERIOD="/training/traingingperiod.json";
    public static final String TRAINING_UPDATE_SHARE_TIMES="/training/updatesharetimes.json";
    public static final String TRAINING_MY_RECORD="/training/getmytrainingrecord.json";
    public static final String TRAINING_WEIX_NOTICE="/training/getTrainingWeixNotice.json";
    public static final String TRAINING_SAVE_WEIX_NOTICE="/training/saveTrainingWeixNotice.json";
    public static final String TRAINING_DELETE_WEIX_NOTICE="/training/deleteTrainingWeixNotice.json";
    /**
     * This and COURSE_MY_LESSON_COMMEND below differ in both folder (/V3/course/ versus /course/)
     * and file name (myLessonRecommend versus myLessonCommend). They are two distinct URLs, not
     * one path with a version prefix.
     */
    public static final String COURSE_V3_MY_LESSON_RECOMMEND="/V3/course/myLessonRecommend.json";
    /**
     * COURSE_GROUP_MY_RECOMMEND_LIST uses a /coursegroup/ folder rather than /course/, although
     * its file name mirrors the one above.
     */
    public static final String COURSE_MY_RECOMMEND_LIST="/course/myrecommendcourselist.json";
    public static final String COURSE_GROUP_MY_RECOMMEND_LIST="/coursegroup/myrecommendcoursegrouplist.json";
    public static final String WECOURSE_LIST="/wecourse/wecourselist.json";
    public static final String WECOURSE_DETAIL="/wecourse/wecoursedetail.json";
    public static final String WECOURSE_RECOMMEND="/wecourse/wecourserecommend.json";
    public static final String COURSE_MY_LESSON_COMMEND="/course/myLessonCommend.json";
    /**
     * Challenge paths have no leading slash. The paths from CHALLENGE_CH_FEEDBACK_LIST down name
     * files with chchallenge, which is a separate set from the plain challengefeedback files. The
     * feedback admire pair sits in systemutil/challengefeedback/ rather than challenge/.
     */
    public static final String CHALLENGE_MY_FEEDBACK_LIST="challenge/getmychallengefeedbacklist.json";
    public static final String CHALLENGE_MY_FEEDBACK_DELETE="challenge/deletemychallengefeedback.json";
    public static final String CHALLENGE_DONE_LIST="challenge/getchallengedonelist.json";
    public static final String CHALLENGE_WORK_LIST="challenge/getchallengeworklist.json";
    public static final String CHALLENGE_UPLOAD_FEEDBACK="challenge/uploadfeedback.json";
    public static final String CHALLENGE_FEEDBACK_LIST="challenge/getchallengefeedbacklist.json";
    public static final String CHALLENGE_FEEDBACK_DETAIL="challenge/getchallengefeedbackdetail.json";
    public static final String CHALLENGE_FEEDBACK_ADMIRE="systemutil/challengefeedback/admire.json";
    public static final String CHALLENGE_FEEDBACK_ADMIRE_DELETE="systemutil/challengefeedback/admiredel.json";
    public static final String CHALLENGE_UPDATE_VIEW_COUNT="challenge/updateviewcount.json";
    public static final String CHALLENGE_CH_FEEDBACK_LIST="challenge/getchchallengefeedbacklist.json";
    public static final String CHALLENGE_CH_FEEDBACK_UPDATE="challenge/updatechchallengefeedbackinfo.json";
    public static final String CHALLENGE_CH_FEEDBACK_DELETE="challenge/deletechchallengefeedbackinfo.json";
    public static final String TRAINING_DETAIL="/training/traingingdetail.json";
    public static final String TRAINING_SET="/training/settrainging.json";
    public static final String TRAINING_PANEL="/training/traingingpanel.json";
    /**
     * The coupon card paths start with a slash under /couponcode/. COUPON_MY_CARDS_PAGE is a
     * separate file from COUPON_MY_CARDS, with page appended.
     */
    public static final String COUPON_CODE_PACKAGE="/couponcode/getcouponcodepackage.json";
    public static final String COUPON_MY_CARDS="/couponcode/getmycouponcodecards.json";
    public static final String COUPON_MY_CARDS_PAGE="/couponcode/getmycouponcodecardspage.json";
    public static final String COUPON_OBTAIN_CARD="/couponcode/obtaincouponcodecard.json";
    /**
     * The VIP paths mix folders and shapes. The info and activation paths sit under /user/, and
     * the benefit goods paths sit under /vip/ with the spelling benifits, all with a leading
     * slash. The two rabbit goods paths use vip/ without one.
     */
    public static final String VIP_INFO_V2="/user/vipinfo2.json";
    public static final String VIP_ACTIVATION="/user/vipactivation.json";
    public static final String VIP_BENEFIT_GOODS_V2="/vip/getbenifitsgoods2.json";
    public static final String VIP_BENEFIT_GOODS_ORDER_V2="/vip/benifitsgoodsorder2.json";
    /**
     * The two rabbit goods order paths differ only by the get prefix: getrabbitgoodsorder versus
     * rabbitgoodsorder.
     */
    public static final String VIP_RABBIT_GOODS_ORDER_GET="vip/getrabbitgoodsorder.json";
    public static final String VIP_RABBIT_GOODS_ORDER="vip/rabbitgoodsorder.json";
    /**
     * The v3 here is at the end of the file name, unlike COURSE_V3_HOT_LIST, which puts V3 in a
     * leading folder.
     */
    public static final String MEDAL_MY_V3 = "medal/getmymedalv3.json";
    public static final String TRAINING_STEP_COMPLETE = "/training/stepcomplete.json";
    public static final String TRAINING_RECORD = "/training/gettrainingrecord.json";
    public static final String SITE_DETAILS="site/sitedetails.json";
    /**
     * The coursemusic playlist paths have no leading slash. COURSE_MUSIC_LIST and
     * COURSE_MUSIC_LIST_V2, mixed in among them, use /course/ with one, and differ only by the v2
     * suffix.
     */
    public static final String COURSE_MUSIC_CUSTOM_PLAYLIST="coursemusic/getcustomplaylist.json";
    public static final String COURSE_MUSIC_ALL_PLAYLIST="coursemusic/getallplaylist.json";
    public static final String COURSE_MUSIC="coursemusic/getmusic.json";
    public static final String COURSE_MUSIC_LIST="/course/coursemusiclist.json";
    public static final String COURSE_MUSIC_LIST_V2="/course/coursemusiclistv2.json";
    public static final String COURSE_MUSIC_EDIT_ADD_PLAYLIST="coursemusic/edittoaddplaylist.json";
    public static final String COURSE_MUSIC_PLAYLIST_DELETE="coursemusic/deleteplaylist.json";
    public static final String COURSE_MUSIC_UPDATE_PLAYLIST_POS="coursemusic/updateplaylistpos.json";
    public static final String COURSE_MUSIC_ADD_TO_PLAYLIST="coursemusic/addmusictoplaylist.json";
    /**
     * This constant points at deletemusictoplaylist.json, with the same "to" as the add path, so
     * the constant name and the file name do not read alike.
     */
    public static final String COURSE_MUSIC_DELETE_FROM_PLAYLIST="coursemusic/deletemusictoplaylist.json";
    public static final String COURSE_MUSIC_UPDATE_POS="coursemusic/updatemusicpos.json";
    public static final String POINTS="/points/getpoints.json";
    public static final String KDAPI_TRACE_QUERY ="systemutil/kdapi/qrytrace.json";
    public static final String SECURITY_SEED = "security/getSeed.json";
    public static final String COMMON_COMMENT_LIST="/systemutil/common/commentlist.json";
    public static final String COMMON_ADMIRE="/systemutil/common/admire.json";
    public static final String COMMON_COMMENT_ADD="/systemutil/common/commentadd.json";
    public static final String COMMON_ADMIRE_DELETE="/systemutil/common/admiredel.json";
    public static final String COMMON_COMMENT_DELETE="/systemutil/common/commentdel.json";
    /**
     * Org paths are split into leader, user, common and group subfolders. Most in this run start
     * with a slash, but ORG_USER_CLASS_PAGE_ALT, ORG_USER_MY_CLASS_PAGE_V2,
     * ORG_USER_TASK_STUDY_DATE_V2, ORG_USER_STUDY_TIME, ORG_USER_NAME_CALLBACK and the three group
     * paths do not.
     */
    public static final String ORG_LEADER_UPLOAD_FILE="/org/leader/uploadfile.json";
    public static final String ORG_USER_UPLOAD_FILE="/org/user/uploadfile.json";
    public static final String ORG_COMMON_TASK_PAGE="/org/common/gettaskpage.json";
    public static final String ORG_USER_TASK_PAGE="/org/user/gettaskpage.json";
    public static final String ORG_USER_TASK_FEEDBACK_PAGE="/org/user/gettaskfeedbackpage.json";
    public static final String ORG_USER_CANCEL_TASK_FEEDBACK="/org/user/canceltaskfeedback.json";
    public static final String ORG_LEADER_CLASS_RESOURCE="/org/leader/getclassresource.json";
    public static final String ORG_USER_MESSAGE_PAGE="/org/user/getmessagepage.json";
    public static final String ORG_LEADER_MESSAGE_PAGE="/org/leader/getmessagepage.json";
    public static final String ORG_USER_MESSAGE_DETAIL="/org/user/getmessagedetail.json";
    public static final String ORG_LEADER_UPDATE_MESSAGE="/org/leader/updatemessage.json";
    public static final String ORG_LEADER_DELETE_MESSAGE="/org/leader/deletemessage.json";
    public static final String ORG_LEADER_PUBLISH_MESSAGE="/org/leader/publishmessage.json";
    public static final String ORG_USER_TASK_COMPLETE="/org/user/taskcomplete.json";
    public static final String ORG_LEADER_TASK_PAGE="/org/leader/gettaskpage.json";
    public static final String ORG_LEADER_PUBLISH_TASK="/org/leader/publishtask.json";
    public static final String ORG_LEADER_UPDATE_TASK="/org/leader/updatetask.json";
    public static final String ORG_LEADER_DELETE_TASK="/org/leader/deletetask.json";
    public static final String ORG_LEADER_TASK_DETAIL="/org/leader/gettaskdetail.json";
    public static final String ORG_USER_TASK_DETAIL="/org/user/gettaskdetail.json";
    public static final String ORG_LEADER_MY_CLASS_PAGE="/org/leader/getmyclasspage.json";
    public static final String ORG_LEADER_CLASS_DETAIL="/org/leader/classdetail.json";
    public static final String ORG_USER_CLASS_PAGE="/org/user/getclasspage.json";
    /**
     * This has the same folder and file as ORG_USER_CLASS_PAGE but no leading slash. For a base B,
     * the two build B + "/org/user/getclasspage.json" and B + "org/user/getclasspage.json".
     */
    public static final String ORG_USER_CLASS_PAGE_ALT="org/user/getclasspage.json";
    public static final String ORG_USER_MY_CLASS_PAGE="/org/user/getmyclasspage.json";
    /**
     * The V2 suffix here is upper case and joined without an underscore, while
     * ORG_USER_TASK_STUDY_DATE_V2 uses _v2. Both are copied verbatim into the URL.
     */
    public static final String ORG_USER_MY_CLASS_PAGE_V2="org/user/getmyclasspageV2.json";
    public static final String ORG_USER_TASK_STUDY_DATE_V2="org/user/gettaskstudydate_v2.json";
    public static final String ORG_USER_STUDY_TIME="org/user/studytime.json";
    public static final String ORG_USER_NAME_CALLBACK="org/user/namecallback.json";
    public static final String ORG_GROUP_JOIN="org/group/joingroup.json";
    public static final String ORG_GROUP_LEAVE="org/group/leavegroup.json";
    public static final String ORG_GROUP_ORDER="org/group/getgrouporder.json";
    /**
     * The task group paths from here to ORG_LEADER_UPDATE_TASK_GROUP_POS are all under
     * /org/leader/ with a leading slash. The two pos paths are separate files, one for tasks and
     * one for task groups.
     */
    public static final String ORG_LEADER_UPDATE_TASK_POS="/org/leader/updatetaskpos.json";
    public static final String ORG_LEADER_TASK_GROUP_LIST="/org/leader/getorgtaskgrouplist.json";
    public static final String ORG_LEADER_UNGROUPED_TASK_LIST="/org/leader/getungroupedorgtasklist.json";
    public static final String ORG_LEADER_ADD_TASK_GROUP="/org/leader/addtaskgroup.json";
    public static final String ORG_LEADER_DELETE_TASK_GROUP="/org/leader/deletetaskgroup.json";
    public static final String ORG_LEADER_UPDATE_TASK_GROUP="/org/leader/updatetaskgroup.json";
    public static final String ORG_LEADER_UPDATE_TASK_GROUP_POS="/org/leader/updatetaskgrouppos.json";
    /**
     * The classform and readinglevel paths sit under org/ without a leading slash, unlike most of
     * the org/leader and org/user paths above.
     */
    public static final String CLASS_FORM_CLASS_CUSTOMER="org/classform/getclasscustomer.json";
    public static final String CLASS_FORM_UPDATE_CLASS_CUSTOMER="org/classform/updateclasscustomer.json";
    public static final String READING_LEVEL_BOOK_TYPE="org/readinglevel/getbooktype.json";
    public static final String READING_LEVEL_BOOK="org/readinglevel/getbook.json";
    public static final String READING_LEVEL_SCAN_BOOK="org/readinglevel/scanbook.json";
    public static final String READING_LEVEL_ADD_NEW_BOOK="org/readinglevel/addnewbook.json";
    public static final String READING_LEVEL_ADD_NEW_BOOK_AND_TASK="org/readinglevel/addnewbookandtask.json";
    public static final String SYSTEM_MY_MENU="/system/mymenu.json";
    public static final String COURSE_COURSE="/course/courseorder.json";
    public static final String COURSE_ORDER_QUERY="/course/qrycourseorder.json";
    public static final String AREA_AJAX_PROVINCE="area/getAjaxareaProvince.json";
    /**
     * Every activity path begins with /activity/, and the cancel path uses the file name
     * canclesignup.
     */
    public static final String ACTIVITY_COMMENT_ADD="/activity/commentadd.json";
    public static final String ACTIVITY_SIGNUP_BATCH_DELETE="/activity/signupbatchdel.json";
    public static final String ACTIVITY_SIGNUP_CHECK="/activity/signupcheck.json";
    public static final String ACTIVITY_SIGNUP_ADD="/activity/signupadd.json";
    public static final String ACTIVITY_SIGNUP_DETAIL="/activity/signupdetail.json";
    public static final String ACTIVITY_CANCEL_SIGNUP="/activity/canclesignup.json";
    /**
     * This is the only path ending in .do rather than .json, and the only one under /mobile/.
     * buildUrl still puts the API base in front, giving B + "/mobile/dailyreading.do".
     */
    public static final String DAILY_READING = "/mobile/dailyreading.do";
    /**
     * The reading club, customer weekly and share paths, down to SHARE_UPLOAD, have no leading
     * slash.
     */
    public static final String READING_CLUB_INDEX="readingclub/getindexreadingclub.json";
    public static final String READING_CLUB_MAIN_INDEX="readingclub/getreadingclubindex.json";
    public static final String READING_CLUB_DETAIL="readingclub/getreadingclubdetail.json";
    public static final String READING_CLUB_BROADCAST="readingclub/getreadingclubbroadcast.json";
    public static final String READING_CLUB_BROADCAST_LIVE_URL="readingclub/getreadingclubbroadcastliveurl.json";
    public static final String READING_CLUB_STOP_BROADCAST_LIVE="readingclub/stopreadingclubbroadcastlive.json";
    public static final String READING_CLUB_UPDATE_MODEL_COUNT="readingclub/updatereadingclubmodelcount.json";
    public static final String READING_CLUB_MODEL_COUNT="readingclub/getreadingclubmodelcount.json";
    public static final String CUSTOMER_WEEKLY_ACTIVITY="customerweekly/getactivity.json";
    public static final String CUSTOMER_WEEKLY="customerweekly/getcustomerweekly.json";
    public static final String CUSTOMER_WEEKLY_UPLOAD="customerweekly/uploadcustomerweekly.json";
    public static final String CUSTOMER_WEEKLY_MY_CAREER="customerweekly/getmycareer.json";
    public static final String SHARE_LIST="share/getsharelist.json";
    public static final String SHARE_ACTIVITY="share/getshareactivity.json";
    public static final String SHARE_INDEX="share/getshareindex.json";
    public static final String SHARE_PAGE="share/getsharepage.json";
    public static final String SHARE_UPLOAD="share/upload.json";
    /**
     * FAQ paths start with /faq/ and mix camel-case file names (followQuestion, releaseAnswer,
     * releaseQuestion, updateQuestion) with lower-case ones. UNREAD_MESSAGE_QUERY, placed among
     * them, belongs to /message/.
     */
    public static final String FAQ_FOLLOW_QUESTION="/faq/followQuestion.json";
    public static final String FAQ_QUESTION_LIST="/faq/questionlist.json";
    public static final String FAQ_ANSWER_LIST="/faq/answerlist.json";
    public static final String FAQ_ANSWER_UP="/faq/answerup.json";
    public static final String FAQ_UPLOAD_FILE="/faq/uploadfile.json";
    public static final String FAQ_DELETE_ANSWER="/faq/deleteanswer.json";
    public static final String FAQ_MY_QUESTION_LIST="/faq/myquestionlist.json";
    public static final String UNREAD_MESSAGE_QUERY="/message/queryunreadmessage.json";
    public static final String FAQ_MY_FOLLOW_LIST="/faq/myfollowlist.json";
    public static final String FAQ_RELEASE_ANSWER="/faq/releaseAnswer.json";
    public static final String FAQ_MY_ANSWER_LIST="/faq/myanswerlist.json";
    public static final String FAQ_RELEASE_QUESTION="/faq/releaseQuestion.json";
    public static final String FAQ_UPDATE_QUESTION="/faq/updateQuestion.json";
    public static final String FAQ_ANSWER_DETAIL="/faq/answerdetail.json";
    /**
     * Ground paths have no leading slash. GROUND_SUBMIT_TRAINING and GROUND_SUBMIT_TRAINING_QUERY
     * differ only by the get prefix on submittraining.
     */
    public static final String GROUND_INDEX = "ground/getindex.json";
    public static final String GROUND_DETAIL = "ground/getground.json";
    public static final String GROUND_TRAINING = "ground/gettraining.json";
    public static final String GROUND_QUESTION = "ground/getquestion.json";
    public static final String GROUND_PROFICIENCY = "ground/getproficiency.json";
    public static final String GROUND_STUDY_NEWS = "ground/getstudynews.json";
    public static final String GROUND_STUDY_NEWS_LIST = "ground/studynewslist.json";
    public static final String GROUND_CUSTOMER_TRAINING_LIST = "ground/getcustomertraininglist.json";
    public static final String GROUND_SUBMIT_TRAINING = "ground/submittraining.json";
    public static final String GROUND_SUBMIT_TRAINING_QUERY = "ground/getsubmittraining.json";
    /**
     * LEXICON_EXIT_PLAN is the one lexicon path without a leading slash, and every other lexicon
     * path starts with /lexicon/.
     */
    public static final String LEXICON_EXIT_PLAN = "lexicon/exitplan.json";
    public static final String LEXICON_PAGE = "/lexicon/getlexiconpage.json";
    public static final String LEXICON_TASK_INDEX = "/lexicon/gettaskindex.json";
    public static final String LEXICON_TODAY_TASK_WORD = "/lexicon/gettodaytaskword.json";
    public static final String LEXICON_COMPLETE_TODAY_TASK_WORD = "/lexicon/completetodaytaskword.json";
    public static final String LEXICON_SET_PLAN = "/lexicon/setmyplan.json";
    public static final String LEXICON_ALL_WORD_LIST = "/lexicon/getallwordlist.json";
    public static final String LEXICON_CUSTOMER_SERVICE = "/lexicon/getcustomerservice.json";
    /**
     * Garden paths have no leading slash and use camel-case file names throughout, so keep their
     * case when editing them.
     */
    public static final String GARDEN_ACCOUNT = "garden/getGardenAccount.json";
    public static final String GARDEN_WATER_AND_FERTILIZE = "garden/waterAndFertilize.json";
    public static final String GARDEN_OBTAIN_NOURISHMENT_TODAY = "garden/obtainNourishmentToday.json";
    public static final String GARDEN_GROW_PLANT = "garden/growPlant.json";
    public static final String GARDEN_BLOOM = "garden/bloom.json";
    public static final String GARDEN_MY_FLOWER_LIST = "garden/myFlowerList.json";
    public static final String GARDEN_REWARD_PAGE = "garden/getRewardPage.json";
    public static final String GARDEN_UNCLAIMED = "garden/getUnclaimed.json";
    public static final String GARDEN_UNCLAIMED_PLANT = "garden/getUnclaimedPlant.json";
    /**
     * These user paths mostly start with /user/, but UNREGISTER and GET_REFEREE_CODE use user/
     * without the slash, and SYSTEM_FEEDBACK sits in /system/.
     */
    public static final String WX_STATUS_CHECK = "/user/checkwxstatus.json";
    public static final String WX_REGISTER = "/user/wxregister.json";
    public static final String WX_UNBUNDLING = "/user/wxunbundling.json";
    public static final String TUTORIAL = "/user/tutorial.json";
    public static final String  RESET_ACCOUNT = "/user/resetaccount.json";
    public static final String SYSTEM_FEEDBACK = "/system/feedback.json";
    public static final String UNREGISTER = "user/unregister.json";
    public static final String INITIATIVE_CHANGE_PASSWORD = "/user/initiativechangepwd.json";
    public static final String DELAY_COUPON = "/user/delaycoupon.json";
    public static final String GET_REFEREE_CODE = "user/getrefereecode.json";
    public static final String ORG_USER_MUSIC_TASK_DETAIL = "org/user/getmusictaskdetail.json";
    public static final String ORG_USER_NEW_PLAN = "org/user/getnewplan.json";
    /**
     * The trainingrecord paths cover admire, admire delete and comment add. TRAINING_COMMENT_LIST
     * lives under /systemutil/training/, a different folder from the other three.
     */
    public static final String TRAINING_RECORD_ADMIRE = "/systemutil/trainingrecord/admire.json";
    public static final String TRAINING_COMMENT_LIST = "/systemutil/training/commentlist.json";
    public static final String TRAINING_RECORD_ADMIRE_DELETE = "/systemutil/trainingrecord/admiredel.json";
    public static final String TRAINING_RECORD_COMMENT_ADD = "/systemutil/trainingrecord/commentadd.json";
    public static final String BOOK_TYPE_LIST = "/booktype/typelist.json";
    public static final String SCHOLARSHIP_MY = "/scholarship/myscholarship.json";
    public static final String SCHOLARSHIP_LIST = "/scholarship/scholarshiplist.json";
    public static final String SCHOLARSHIP_HEADMASTER_BONUS = "/scholarship/headmasterbonus.json";
    /**
     * The remaining org/user paths mix shapes. The hot class page, undo task list, both task page
     * with time paths and class page search have no leading slash, while the class order, plan and
     * class search paths have one.
     */
    public static final String ORG_USER_HOT_CLASS_PAGE = "org/user/gethotclasspage.json";
    public static final String ORG_USER_SECOND_CLASS_ORDER = "/org/user/secondclassorder.json";
    public static final String ORG_USER_CANCEL_CLASS_ORDER = "/org/user/cancelclassorder.json";
    /**
     * This is a separate file, cancelclassorder_logic.json, from ORG_USER_CANCEL_CLASS_ORDER on
     * the line above.
     */
    public static final String ORG_USER_CANCEL_CLASS_ORDER_LOGIC = "/org/user/cancelclassorder_logic.json";
    public static final String ORG_USER_UNDO_TASK_LIST = "org/user/getundotasklist.json";
    public static final String ORG_USER_TASK_PAGE_WITH_TIME_V2 = "org/user/gettaskpagewithtime_v2.json";
    public static final String ORG_USER_TRIAL_CLASS_ORDER = "/org/user/trialclassorder.json";
    public static final String ORG_USER_CLASS_ORDER = "/org/user/classorder.json";
    public static final String ORG_USER_UPDATE_CLASS_ORDER = "/org/user/updateclassorder.json";
    /**
     * The v2 and v3 task page with time paths differ only by that suffix, and both stay defined.
     */
    public static final String ORG_USER_TASK_PAGE_WITH_TIME_V3 = "org/user/gettaskpagewithtime_v3.json";
    public static final String ORG_USER_PAUSE_PLAN = "/org/user/pauseplan.json";
    public static final String ORG_USER_OPEN_PLAN = "/org/user/openplan.json";
    /**
     * ORG_USER_CLASS_SEARCH and ORG_USER_CLASS_PAGE_SEARCH point at different files, classsearch
     * and classpagesearch, and also differ in the leading slash.
     */
    public static final String ORG_USER_CLASS_SEARCH = "/org/user/classsearch.json";
    public static final String ORG_USER_CLASS_PAGE_SEARCH = "org/user/classpagesearch.json";

    /** 将接口路径拼接到 API 基础地址之后 */
    public static String buildUrl(String path) {
        // The base is read from AppConfig.getApiUrl() on every call, so a changed base applies to
        // the next URL built. No slash is inserted or trimmed. Java string concatenation turns a
        // null base or a null path into the text "null" rather than throwing, so buildUrl(null)
        // ends in "null".
        return AppConfig.getApiUrl() + path;
    }
}
