/*
 * Drives a paper detail screen. It reads a paper id from the launching intent and posts an
 * encrypted detail request. On reply it binds header info to the view, builds a list of typed
 * items and then asks for the first page of comments, whose items are appended to the same list.
 * onAfterNet routes every reply by request path; for the comment path a null tag means a first
 * load into items, and any other tag means a load-more page handed straight to the view's adapter.
 * readIntentExtras (run by init) must come before any request, because each request reads
 * paperDetails.paperid, and pageNo, pos and items are shared by all the request and reply methods.
 */
package com.galredex.pbook.activity.homeactivity.pagedetails;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.paperdetails.Ans4PaperDetailBean;
import com.galredex.pbook.bean.activity.paperdetails.Ask4PaperDeatilBean;
import com.galredex.pbook.bean.activity.paperdetails.MultiplePaperDetailItemBean;
import com.galredex.pbook.bean.activity.paperdetails.PaperDetailsBean;
import com.galredex.pbook.bean.activity.paperdetails.PaperInfoHeadItemBean;
import com.galredex.pbook.bean.newspaper.CommentList;
import com.galredex.pbook.bean.newspaper.Modelbean;
import com.galredex.pbook.bean.request.PapercommentRequest;
import com.galredex.pbook.bean.response.PapercommentResponse;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.StringUtil;

/**
 * 分享页面的职责流转过程：
 * a.根据产品详细id，请求产品详细和模块等信息；
 * b.根据分享页头部的信息，为头部赋值；
 * c.根据模块中的模块类型，组装分享的模块数据
 */
public class PaperDetailPresenter extends BaseDoer implements INetinfo2Listener {

    /**
     * Values sent as the comment request's pos; pos starts at posNewest, and the commentTotal
     * logic only acts when pos equals posNewest or posHottest.
     */
    public String posNewest = "1";
    public String posHottest = "2";
    public String posOldest = "3";
    public String pos = posNewest;

    /**
     * startPos and startFloor are only sent by refreshComments, and only when startFloor is
     * non-empty; with the default empty startFloor the refresh request carries neither value.
     */
    public String startPos = "1";
    public String startFloor = "";//请求回顾点评需要的动态数据

    /**
     * Stays -1 until a first-load comment reply arrives while pos is posNewest or posHottest; it
     * then holds the reply's total, or 0 when the list is missing or empty.
     */
    public int commentTotal = -1;//记录回顾点评的总数量
    /**
     * requestPaperDetail resets this to 1 and loadMoreComments increments it; a load-more reply
     * with an error decrements it, so the next attempt asks for the same page again.
     */
    public int pageNo = 1; //记录currentpage位置
    public int loadedCount = 0;
    /**paperdetails数据列表*/
    public List<MultiplePaperDetailItemBean> items = new ArrayList<MultiplePaperDetailItemBean>();
    public Ask4PaperDeatilBean paperDetailRequest;//记录请求
    public PapercommentRequest commentRequest;

    /**
     * Assigned only when a detail reply has non-null data; bindHeaderInfo, buildItems and
     * createHeaderItem all read it, so they can only run after that assignment.
     */
    public Ans4PaperDetailBean paperDetailResponse;//用来保存response
    public PaperDetailsBean paperDetails;

    public PaperDetailView view;

    @Override
    public void init() {
        readIntentExtras();
    }

    /**
     * @param jjView
     */
    public PaperDetailPresenter(PaperDetailView jjView) {
        super(jjView);
        this.view = jjView;
    }

    /**
     * 获取传递过来的paperid，并拼出分享地址share_url
     */
    public final void readIntentExtras() {
        paperDetails = new PaperDetailsBean();
        Intent intent = jjBaseContext.getIntent();             //得到启动它的actvity ,因为跳转时传过来了值
        // share_url is the mobile base URL plus the id, for example id "12" gives
        // <base>/mobile/paper/show_12.do.
        paperDetails .paperid  = intent.getStringExtra("paperid");
        paperDetails.share_url = AppConfig.getMobileUrl() + "/mobile/paper/show_" + paperDetails.paperid + ".do";
    }

    /**
     * 请求分享详情的信息
     */
    public void requestPaperDetail() {
        // Resetting the page here makes the comment request sent after the detail reply start from
        // the first page.
        pageNo = 1;
        paperDetailRequest = new Ask4PaperDeatilBean();
        paperDetailRequest.setPaper_id(paperDetails.paperid);
        paperDetailRequest.setCount("1");

        // The null tag matters only for the comment path; this reply comes back through onAfterNet
        // and goes to onPaperDetailLoaded.
        CommonUtils.stringHelper.postEncryptedJson(paperDetailRequest, this, null);
    }

    /**
     * 请求完毕后，根据请求路径分发结果
     * @param path
     * @param response
     * @param error
     * @param tag
     */
    @Override
    public void onAfterNet(String path, Response response, NetErrorBean error, Object tag) {
        // An unknown path leaves id at -1, so neither branch of the second switch runs and the
        // reply is ignored.
        int id = -1;
        try {
            switch (path) {
                case "/readingpaper/paperdetail.json": //获取分享详细
                    id = 0;
                    break;
                case "/systemutil/readingpaper/commentlist.json": //获取回顾
                    id = 1;
                    break;
            }
            switch (id) {
                case 0:
                    onPaperDetailLoaded(response, error, tag);
                    break;
                case 1:
                    // requestComments and refreshComments send a null tag, while loadMoreComments
                    // sends "loadmore", which selects the load-more handler here.
                    if (tag == null) //首次加载
                        onCommentsLoaded(response, error, tag);
                    else//加载更多
                        onMoreCommentsLoaded(response, error, tag);
                    break;
            }
        } catch (Exception e) {
            // Any exception thrown while handling a reply is logged and not rethrown, so the view
            // may get no notification for that reply.
            CommonUtils.logException(e);
        }
    }

    /**
     * 计算出回顾点评的数量
     * @return 实际回顾点评的数量
     */
    public int countComments() {
        // Only comment items (type 52) get jjCommentList, so the header, module, footer and
        // placeholder items are never counted.
        int rnt = 0;
        for (MultiplePaperDetailItemBean ri : items) {
            if (ri.jjCommentList != null)
                rnt++;
        }
        return rnt;
    }

    /**
     * 列表中是否已有回顾点评
     * @return 有回顾点评时为true
     */
    public boolean hasComments() {
        List<MultiplePaperDetailItemBean> items = this.items;
        if (items == null)
            return false;
        for (MultiplePaperDetailItemBean ri : items) {
            if (ri.jjCommentList != null)
                return true;
        }
        return false;
    }

    /**
     * 请求到数据，赋值给相应的对象
     * @param response
     * @param error
     * @param tag
     */
    public final void onPaperDetailLoaded(Response response, NetErrorBean error, Object tag) {
        // The list is cleared first, so each detail reply rebuilds it from scratch; comment items
        // are appended later by onCommentsLoaded.
        items.clear();
        if (response != null) {
            Ans4PaperDetailBean resp = (Ans4PaperDetailBean) response;
            if (resp.getRlt_data() != null) {
                paperDetailResponse = resp;
                bindHeaderInfo();            //绑定整体
                // Paper style "1" gets header, module and footer items; any other style gets one
                // item of type 41 and no header item.
                if (paperDetailResponse.getRlt_data().getPaper_style().equals("1")) {
                    buildItems();                   //创建数据
                } else {
                    MultiplePaperDetailItemBean mi = new MultiplePaperDetailItemBean(41);
                    items.add(mi);
                }
            }
        }
        // Comments are requested even when the detail reply was null or had no data.
        requestComments();             //请求回顾点评
    }

    /**
     * 创建需要显示的数据：头部、各个模块和尾部
     * 同时从文字模块中取出分享的文字
     */
    public final void buildItems() {
        //开始填充内容，头部
        MultiplePaperDetailItemBean mi = createHeaderItem();
        items.add(mi);
        //循环动态加载多种类型  traverse everything from model type
        for (Modelbean modelbean : paperDetailResponse.getRlt_data().getModelbean()) { //然后遍历所有的modeltype
            // The item type is the module type parsed as an int, e.g. "2" gives 2; a non-numeric
            // type throws NumberFormatException, which onAfterNet logs.
            mi = new MultiplePaperDetailItemBean(Integer.valueOf(modelbean.getPaper_model_type())); //用模块类型作为条目类型
            mi.jjModelBean  = modelbean;  //子bean
            if(modelbean.getPaper_model_type().equals("1")){ //如果是头 head
                // Module type "1" shares the header bean that createHeaderItem placed at index 0.
                mi.jjModelBean.paperInfoHeadItemBean = items.get(0).jjPaperInfoHeadItemBean;
            }
            items.add(mi);//将模块数据添加到列表中
            /**
             * 获取第一个文字模块的内容，用作分享的文字
             */
            if(!paperDetailResponse.getRlt_data().getModelbean().isEmpty()){ //查看子bean集合是不是空
                for (Modelbean paper_model_text : paperDetailResponse.getRlt_data().getModelbean()) { //遍历子bean
                    if (paper_model_text.getPaper_model_type().equals("2")) {                    //文字类型
                        if (StringUtil.isNotEmpty(paper_model_text.getPaper_model_text())) { //添加内容
                            // A 150-character text keeps its first 99 characters; a text of
                            // exactly 100 is also cut to 99, and a 99-character text is kept
                            // whole.
                            if (paper_model_text.getPaper_model_text().length() >= 100) { //截取前99个字符
                                paperDetails.share_info = paper_model_text.getPaper_model_text().substring(0, 99);
                            } else {
                                paperDetails.share_info = paper_model_text.getPaper_model_text();
                            }
                        }
                        // The scan stops at the first text module even if its text is empty, in
                        // which case share_info is not set.
                        break;
                    }
                }
            }
        }
        // The footer (type 40) is always the last item after the modules.
        mi = new MultiplePaperDetailItemBean(40);                     //添加尾部item
        items.add(mi);
    }

    /**
     * 创建头部数据，头部信息
     * @return
     */
    public final MultiplePaperDetailItemBean createHeaderItem() {
        // The header item has type 9 and copies the reply's paper fields into a new head bean.
        MultiplePaperDetailItemBean mi = new MultiplePaperDetailItemBean(9);
        mi.jjPaperInfoHeadItemBean = new PaperInfoHeadItemBean();
        mi.jjPaperInfoHeadItemBean.paper_admiration_count = paperDetailResponse.getRlt_data().getPaper_admiration_count();
        mi.jjPaperInfoHeadItemBean.paper_author_photo = paperDetailResponse.getRlt_data().getPaper_author_photo();
        mi.jjPaperInfoHeadItemBean.paper_detail_pic = paperDetailResponse.getRlt_data().getPaper_detail_pic();
        mi.jjPaperInfoHeadItemBean.paper_title = paperDetailResponse.getRlt_data().getPaper_title();
        mi.jjPaperInfoHeadItemBean.paper_review_times = paperDetailResponse.getRlt_data().getPaper_review_times();
        mi.jjPaperInfoHeadItemBean.paper_comment_count = paperDetailResponse.getRlt_data().getPaper_comment_count();
        mi.jjPaperInfoHeadItemBean.paper_author = paperDetailResponse.getRlt_data().getPaper_author();
        mi.jjPaperInfoHeadItemBean.paper_publish_date = paperDetailResponse.getRlt_data().getPaper_publish_date();
        mi.jjPaperInfoHeadItemBean.paper_id = paperDetailResponse.getRlt_data().getPaper_id();
        return mi;
    }

    /**
     * 创建好模块数据，开始请求回顾点评
     */
    public final void requestComments() {
        // Uses the current pageNo and pos; the null tag routes the reply to onCommentsLoaded.
        commentRequest = new PapercommentRequest();
        commentRequest.setPage_id(pageNo);
        commentRequest.setProduct_detail_id(paperDetails.paperid);
        commentRequest.setPos(pos);
        CommonUtils.stringHelper.postEncryptedJson(commentRequest, this, null);
    }

    /**
     * 获得回顾点评
     * 回顾点评模块的数据获取
     */
    public final void onCommentsLoaded(Response response, NetErrorBean error, Object tag) {
        // A null response notifies the view and returns without adding a placeholder.
        if (response == null) {
            view.notifyDataChanged();
            return;
        }
        // When pos is posNewest or posHottest, commentTotal takes the reply's total for a
        // non-empty list, or 0 for a missing or empty list; for any other pos it is left
        // unchanged.
        if ((response != null) && (((PapercommentResponse) response).getRlt_data() != null) && (((PapercommentResponse) response).getRlt_data().getCommentList() != null) && (((PapercommentResponse) response).getRlt_data().getCommentList().size() != 0)) {
            if (pos.equals(posNewest) || pos.equals(posHottest)) {
                commentTotal = ((PapercommentResponse) response).getRlt_data().getTotal();
            }
        } else {
            if (pos.equals(posNewest) || pos.equals(posHottest)) {
                commentTotal = 0;
            }
        }

        // A missing or empty list adds one placeholder item of type 51; otherwise each comment
        // becomes its own type-52 item.
        if ((response != null) && (((PapercommentResponse) response).getRlt_data() != null) && (((PapercommentResponse) response).getRlt_data().getCommentList() != null)) {
            if (((PapercommentResponse) response).getRlt_data().getCommentList().size() == 0) {

                MultiplePaperDetailItemBean mi = new MultiplePaperDetailItemBean(51);
                items.add(mi);
            } else {

                for (CommentList list : ((PapercommentResponse) response).getRlt_data().getCommentList()) {
                    MultiplePaperDetailItemBean mi = new MultiplePaperDetailItemBean(52);
                    mi.jjCommentList = list;
                    items.add(mi);
                }
            }
        } else {
            MultiplePaperDetailItemBean mi = new MultiplePaperDetailItemBean(51);
            items.add(mi);
        }
        // The view is notified once, after all items are appended.
        view.notifyDataChanged();
    }

    /**
     * 开始加载更多
     */
    public void loadMoreComments() {
        // The page is incremented before sending; the "loadmore" tag routes the reply to
        // onMoreCommentsLoaded.
        pageNo++;
        commentRequest = new PapercommentRequest();
        commentRequest.setPage_id(pageNo);
        commentRequest.setProduct_detail_id(paperDetails.paperid);
        commentRequest.setPos(pos);
        CommonUtils.stringHelper.postEncryptedJson(commentRequest, this, "loadmore");

    }

    /**
     * 得到加载更多的回复
     * @param response
     * @param error
     * @param tag
     */
    public final void onMoreCommentsLoaded(Response response, NetErrorBean error, Object tag) {
        // The error is checked before the response. A reply with no data or no list ends the
        // adapter's load-more state.
        if (error != null) {
            // Undoes the increment from loadMoreComments so the failed page number is requested
            // again next time.
            pageNo--;
            view.getCommentAdapter().loadMoreFail();
        } else {
            // A null response with no error leaves the adapter untouched.
            if (response != null) {
                List<MultiplePaperDetailItemBean> newItems = new ArrayList<>();
                if ((response != null) && (((PapercommentResponse) response).getRlt_data() != null) && (((PapercommentResponse) response).getRlt_data().getCommentList() != null)) {
                    if (((PapercommentResponse) response).getRlt_data().getCommentList().size() == 0) {
                        // An empty page tells the adapter there is nothing more to load.
                        view.getCommentAdapter().loadMoreEnd();
                    } else {
                        for (CommentList list : ((PapercommentResponse) response).getRlt_data().getCommentList()) {
                            MultiplePaperDetailItemBean mi = new MultiplePaperDetailItemBean(52);
                            mi.jjCommentList = list;
                            newItems.add(mi);
                        }
                        if (newItems.size() > 0) {
                            // New comment items go to the adapter, not to this presenter's items
                            // list.
                            view.getCommentAdapter().addData(newItems);
                        }
                        // Ends the adapter's loading state after the page is appended, so another
                        // load-more can start.
                        view.getCommentAdapter().loadMoreComplete();
                    }
                } else {
                    view.getCommentAdapter().loadMoreEnd();
                }
            }
        }
    }

    /**
     * 刷新回顾点评
     */
    public void refreshComments() {
        // Uses the current pageNo without resetting it, and the null tag sends the reply to
        // onCommentsLoaded, which appends to items without clearing them.
        commentRequest = new PapercommentRequest();
        commentRequest.setPage_id(pageNo);
        commentRequest.setProduct_detail_id(paperDetails.paperid);
        if (StringUtil.isNotEmpty(startFloor)) {
            commentRequest.setStart_floor(startFloor);
            commentRequest.setPos(startPos);
        }
        CommonUtils.stringHelper.postEncryptedJson(commentRequest, this, null);
    }

    /**
     * 将头部数据与view绑定
     * 当前展示的数据头部
     */
    public final void bindHeaderInfo() {
        view.setAuthor(paperDetailResponse.getRlt_data().getPaper_author());
        view.setAdmirationStatus(paperDetailResponse.getRlt_data().getPaper_admiration_status(), paperDetailResponse.getRlt_data().getPaper_author());
        paperDetails.share_img = paperDetailResponse.getRlt_data().getPaper_detail_pic();         //set any share_img to finally
        paperDetails.share_title= paperDetailResponse.getRlt_data().getPaper_title();                //set any share_title to finally

        // Store status "1" shows the collected icon on right_img; an empty or any other status
        // shows the collect icon.
        if (StringUtil.isNotEmpty(paperDetailResponse.getRlt_data().getPaper_store_status()) && paperDetailResponse.getRlt_data().getPaper_store_status().equals("1")) {
            ((ImageView) view.findViewById(R.id.right_img)).setImageResource(R.drawable.pdtl_collected);
        } else {
            ((ImageView) view.findViewById(R.id.right_img)).setImageResource(R.drawable.pdtl_collect);
        }
    }

    /**
     * The view the presenter drives: header fields, a view lookup, a refresh after first-load
     * comments, and the adapter used for load-more pages.
     */
    public interface PaperDetailView extends IBaseListener {
        public void setAuthor(String username);

        public <T extends View> T findViewById(int rid);

        public void notifyDataChanged();

        public void setAdmirationStatus(String admirStatus, String username);

        public PaperDetailsAdapter getCommentAdapter();
    }

}
