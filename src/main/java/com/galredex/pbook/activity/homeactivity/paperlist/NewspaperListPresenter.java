/*
 * Extends PaperDataLoader with the list screen's paging state and a separate load-more request
 * path. readIntent takes an optional paper_belong filter from the starting intent. loadNewspapers
 * posts an encrypted page request tagged "loadmore". onAfterNet sends paper-list replies that
 * carry that tag to resultListener and passes every other reply on to PaperDataLoader, so
 * resultListener must be set before any load-more reply arrives.
 */
package com.galredex.pbook.activity.homeactivity.paperlist;

import android.app.Activity;
import android.content.Intent;

import com.galredex.pbook.activity.courseactivity.coursestep2.PaperDataLoader;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.intent.NewspaperListActivityIntentBean;
import com.galredex.pbook.bean.request.NewspaperListRequest;
import com.galredex.pbook.util.IGxtConstants;

import app.util2.CommonUtils;

public class NewspaperListPresenter extends PaperDataLoader implements IGxtConstants {
    /**
     * Receives load-more results only; refresh results go through PaperDataLoader's listener.
     */
    public NewspaperListPresenter.ResultListener resultListener;
    /**
     * One-based page number, reset to 1 on refresh and moved by the activity.
     */
    public int pageId = 1;
    /**
     * Null or non-empty only, because readIntent never stores an empty string; when null, requests
     * carry no filter.
     */
    public String paperBelong;
    /**
     * Starts as null and is set from the first refreshed response.
     */
    public Integer total;

    public NewspaperListPresenter(Activity context, PaperDataLoader.PaperDataListener paperLoadListener) {
        super(context, paperLoadListener);
    }


    /**
     * 读取 intent-key-value
     */
    public void readIntent(Intent intent) {
        // The filter is taken only when the extra exists, deserializes to a non-null bean and
        // holds a non-empty value; otherwise paperBelong keeps its previous value.
        if (intent.hasExtra("GEC_INTENT_KEY")) {
            NewspaperListActivityIntentBean data = (NewspaperListActivityIntentBean) intent.getSerializableExtra("GEC_INTENT_KEY");
            if (data != null) {
                if (CommonUtils.isNotEmptyStr(data.paper_belong)) {
                    paperBelong = data.paper_belong;
                }

            }
        }
    }

    public void loadNewspapers() {
        NewspaperListRequest request = new NewspaperListRequest();
        request.setPage_id(pageId);
        if (CommonUtils.isNotEmptyStr(paperBelong)) {
            request.setPaper_belong(paperBelong);
        }
        // The "loadmore" tag is what onAfterNet uses to tell this reply apart from the refresh
        // request to the same path.
        CommonUtils.stringHelper.postEncryptedJson(request, this,"loadmore");
    }

    @Override
    public void onAfterNet(String path, Response response, NetErrorBean errorBean, Object tag) {
        // Both the path and the tag must match; a refresh reply to the same path has a different
        // tag and falls through to super.
        if (path.equals("/readingpaper/paperlist.json") && tag != null && ((String) tag).equals("loadmore")) {
            if (errorBean != null) {
                // On a network error the response is dropped and failure is reported with null.
                this.resultListener.onLoadResult(false,null);
            } else {
                this.resultListener.onLoadResult(true, response);
            }
        } else {
            super.onAfterNet(path, response, errorBean, tag);
        }
    }

    /**
     * 加载更多 结果 监听器
     */
    public interface  ResultListener{
        void onLoadResult(boolean isSuccess, Response response);
    }
}
