package com.galredex.pbook.bean.activity.paperdetails;

/**
 * Message codes for the paper detail page. No two share a value, so a new code must not reuse one.
 */
public interface IPaperDetailIni {
    int UPLOAD_SUCCESS = 14;//上传评论成功
    int UPLOAD_FAIL = 15;//上传评论失败
    int ADMIRE_SUCCESS = 16;//点赞成功
    int ADMIRE_FAIL = 17;//点赞失败
    int ADMIREDEL_SUCCESS = 18;//取消点赞成功
    int ADMIREDEL_FAIL = 19;//取消点赞失败
    int SUBCMT_SUCCESS = 20;//子评论反馈成功
    int SUBCMT_FAIL = 21;//子评论反馈失败
    int SUBCMT_SEND = 22;//发小评论
    int SHARE = 23;//松开分享
    int PHOTO = 24;//拍照
    int NEWLOGIN = 25;//新登录成功
    int PAPER_DETAILS = 13;//报纸详情
    /**
     * The scroll states use 11 and 12, below PAPER_DETAILS at 13.
     */
    int SCROLL_STATE_IDLE = 11;//滚动静止
    int SCROLL_STATE_SCROLL = 12;//滚动中
    int MSG_UPDATE = 31;//刷新数据
    int MSG_BIND = 32;//刷新数据
    int MSG_DELCMT = 41;//刷新数据
    int MSG_SUB_DELCMT = 42;//刷新数据
    int RADIO_UPDATE = 51;//刷新礼物接口
    int MSG_UPDATE_Radio = 71;//刷新数据
    int FRESH_ADMIR_NUM = 52;//刷新赞数
    int FLOOR_NOFRESH = 53;//楼层不能刷新
    int FLOOR_NOFRESH_NUM = 54;//楼层不能刷新
    int FRECONTROL_CMT = 56;//频率控制评论
    int FRESH_PAPERDETAILS = 55;//刷新报纸详情
    int SHOWPROCESS = 57;//显示进度条
    int HIDEPROCESS = 58;//隐藏进度条
    int SUBMITBASEAUDIO = 59;//提交音频
    int MSG_UPDATE_TWOLEVEL = 61;//刷新数据
}
