/*
 * Holds app-wide values shared between screens: whether the picture-book detail page needs its
 * guide, and a per-key map of video full-screen states.
 */
package com.galredex.pbook.bean.global;

import com.galredex.pbook.bean.homeguideview.HomeGuideCacheBean;

import java.util.HashMap;
import java.util.Map;

import app.user.GxtCacheHelper;

/**
 * APP用户全局轻量级的数据共享
 */
public class ShareDataBean {
    private boolean isNeedGuide4BookStory;//绘本详情页面是否需要引导
    public Map<String, Integer> videoFullScreenMap;//视频全屏播放状态

    public ShareDataBean() {
        //缓存首页引导对象
        HomeGuideCacheBean mHomeGuideCacheBean = GxtCacheHelper.getHomeGuideCache();
        //绘本详情页面是否需要引导
        if (mHomeGuideCacheBean != null && mHomeGuideCacheBean.getStoryBookOpen()) {
            isNeedGuide4BookStory = false;
        } else {
            isNeedGuide4BookStory = true;
        }
        //视频全屏播放状态
        videoFullScreenMap = new HashMap<>();
    }

    public boolean isNeedGuide4BookStory() {
        return isNeedGuide4BookStory;
    }

    public void setNeedGuide4BookStory(boolean needGuide4BookStory) {
        isNeedGuide4BookStory = needGuide4BookStory;
    }
}
