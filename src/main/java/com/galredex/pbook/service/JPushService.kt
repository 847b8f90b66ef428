package com.galredex.pbook.service

import cn.jpush.android.service.JCommonService

/**
 * JPush推送服务
 */
class JPushService : JCommonService()
