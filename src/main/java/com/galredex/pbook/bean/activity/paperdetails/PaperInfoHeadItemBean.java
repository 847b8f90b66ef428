/*
 * Header fields for the paper detail page, all held as strings, including the comment, read and
 * like counts.
 */
package com.galredex.pbook.bean.activity.paperdetails;

/**
 *报纸详情页面头部信息
 */
public class PaperInfoHeadItemBean{

    public String paper_author;//作者
    public String paper_publish_date;//发表日期
    public String paper_detail_pic;//封面图片
    public String paper_title;//报纸标题
    public String paper_comment_count;//评论数量
    public String paper_review_times;//阅读次数
    public String paper_admiration_count;//点赞次数
    public String paper_id;
    public String paper_author_photo;

}
