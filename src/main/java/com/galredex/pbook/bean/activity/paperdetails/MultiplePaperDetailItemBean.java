/*
 * List item for the paper detail screen's multi-type adapter. getItemType returns the type given
 * at construction. The public fields carry a content model, header info or a comment list, and the
 * caller sets them. Codes 1 to 8 and 41 are content blocks, 9 is the header and 40 is the like
 * section. Codes 51 and 52 are separate page types for the empty-comment hint and a comment row.
 */
package com.galredex.pbook.bean.activity.paperdetails;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galredex.pbook.bean.newspaper.CommentList;
import com.galredex.pbook.bean.newspaper.Modelbean;

public class MultiplePaperDetailItemBean implements MultiItemEntity{
    //报纸信息基础类型
    public static final int MODEL_TYPE_AUDIO = 1;//音频类
    public static final int MODEL_TYPE_TEXT = 2;//文本类
    public static final int MODEL_TYPE_IMAGE = 3;//图片类
    public static final int MODEL_TYPE_WEBVIEW = 4;//webView
    public static final int MODEL_TYPE_VIDEO = 5;//视频类
    public static final int MODEL_TYPE_IMG_LINK = 6;//图链接
    public static final int MODEL_TYPE_TXT_LINK = 7;//文本链接
    public static final int MODEL_TYPE_VIDEO_LINK = 8;//视频文本链接
    public static final int MODEL_TYPE_WEB = 41;//Web
    public static final int MODEL_TYPE_HEAD = 9;//头部
    public static final int MODEL_TYPE_END = 40;//点赞
    //报纸详情页面类型
    public static final int PAPER_TYPE_EMPTY =51;//评论为空的提示界面
    public static final int PAPER_TYPE_COMMENT  = 52;//显示评论

    private int itemType;
    public Modelbean jjModelBean;
    public PaperInfoHeadItemBean jjPaperInfoHeadItemBean;
    public CommentList jjCommentList;

    /**
     * There is no setter, so an item keeps this type for its whole life.
     */
    public MultiplePaperDetailItemBean(int itemType) {
        this.itemType=itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
}
