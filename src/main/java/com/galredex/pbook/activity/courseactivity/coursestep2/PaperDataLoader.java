/*
 * Fetches banner, paper and FM lists for the reading pages. Each load method builds a request bean
 * and posts it with this object as the callback. onAfterNet maps the answered API path to an EDAA
 * constant name, stores the response in a ResponseCache and tells the PaperDataListener which tag
 * is ready. readCache returns cached data for a tag, and the listener hears only about successes
 * on known paths.
 */
package com.galredex.pbook.activity.courseactivity.coursestep2;

import android.app.Activity;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.home.radio.Ask4FMBean;
import com.galredex.pbook.bean.home.radio.Ask4PaperFmListBean;
import com.galredex.pbook.bean.home.radio.Ask4StarpaperBean;
import com.galredex.pbook.bean.request.BannerlistRequest;
import com.galredex.pbook.bean.request.NewspaperListRequest;
import com.galredex.pbook.bean.request.ElletorRequest;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.util.IGxtConstants;

import cache.ResponseCache;
import app.util2.CommonUtils;

public class PaperDataLoader implements  INetinfo2Listener, IDAA, IGxtConstants {

    public ResponseCache dataCache;
    public Activity activity;
    /**
     * Receives only successful results; errors are shown as toasts and never reach it.
     */
    public PaperDataListener listener;

    public PaperDataLoader(Activity activity, PaperDataListener listener) {
        this.activity = activity;
        this.dataCache = new ResponseCache();
        this.listener = listener;
    }

    /**
     * 无参
     */
    public void loadBanners() {
        BannerlistRequest request = new BannerlistRequest();
        CommonUtils.stringHelper.postJson(request, this);
    }

    public void loadPaperClasses() {
        ElletorRequest request = new ElletorRequest();
        request.setPaper_belong("3,4");
        CommonUtils.stringHelper.postJson(request, this);
    }

    public void loadFmList() {
        Request request = new Ask4FMBean();
        request.setIs_encrypt("1");
        CommonUtils.stringHelper.postJson(request, this);
    }

    @Override
    public void onAfterNet(String api, Response result, NetErrorBean errorBean, Object requestBean) {
        try {
            // Offline answers are dropped entirely: no cache write, no toast and no listener call.
            if (!CommonUtils.fileHelper.isNetworkConnected(activity)) {
                return;
            }
            if (errorBean != null) {
                CommonUtils.showToast(errorBean.msg);
            } else {
                // "-1" marks an unknown path. It stays when the API matches no case, or for hot
                // courses when the request is neither "1" nor "2,7", and then nothing is cached or
                // reported.
                String cacheTag = "-1";
                switch (api) {
                    case "/banner/bannerlist.json":
                        cacheTag = EDAA.Daa_BannerList.name();
                        break;
                    case "/readingpaper/fm.json":
                        cacheTag = EDAA.Daa_Fm_Paper.name();
                        break;
                    case "/readingpaper/fmlist.json":
                        cacheTag = EDAA.Daa_Paper_FM_list.name();
                        break;
                    case "/V3/course/hotcourselist.json":
                        if (requestBean != null) {
                            // requestBean is cast to String here; any other type throws and lands
                            // in the catch below, which logs and shows a generic toast.
                            String courseType = (String) requestBean;
                            if (courseType.equals("1")) {
                                cacheTag = EDAA.V5_HotCourse_English.name();
                            }
                            if (courseType.equals("2,7")) {
                                cacheTag = EDAA.V5_HotCourse_Child.name();
                            }
                        }
                        break;
                    case "/readingpaper/paperclassinfo.json":
                        cacheTag = EDAA.Daa_ElleTor_list.name();
                        break;
                    case "/readingpaper/paperlist.json":
                        cacheTag = EDAA.Daa_NewsPaper_list.name();
                        break;
                    case "/readingpaper/starpaper.json":
                        cacheTag = EDAA.Daa_Starpaper_Paper.name();
                        break;
                    case "/course/stepmodel.json":
                        cacheTag = EDAA.Daa_Stepmodel.name();
                        break;
                }
                if (!cacheTag.equals("-1")) {
                    dataCache.put(result);
                    // success is always true here and the message is null; dataType is the enum
                    // name, for example "Daa_BannerList" for /banner/bannerlist.json.
                    listener.onPaperDataReady(true, cacheTag, null);
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
            CommonUtils.showToast("error get net data");
        }
    }

    public Object readCache(String tag) {
        // Returns a plain Object for the tag, so the tag decides what type a caller must expect.
        return dataCache.get(tag);
    }

    public void loadPaperFmList(int pageId, String type) {
        Ask4PaperFmListBean request = new Ask4PaperFmListBean();
        request.setPage_id(pageId);
        request.setPaper_type(type);
        CommonUtils.stringHelper.postJson(request, this);
    }

    public void loadNewspaperList(int pageId, String belong) {
        NewspaperListRequest request = new NewspaperListRequest();
        request.setPage_id(pageId);
        // A null or empty belong leaves paper_belong unset on the request rather than sending an
        // empty value.
        if (CommonUtils.isNotEmptyStr(belong)) {
            request.setPaper_belong(belong);
        }
        CommonUtils.stringHelper.postJson(request, this);
    }

    public void loadStarPapers() {
        Ask4StarpaperBean request = new Ask4StarpaperBean();
        CommonUtils.stringHelper.postJson(request, this);
    }

    /**
     * Callback for finished loads; dataType matches an EDAA constant name.
     */
    public interface PaperDataListener {
        void onPaperDataReady(boolean success, String dataType, String message);
    }
}
