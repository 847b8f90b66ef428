/*
 * Declares a JPush message receiver that adds nothing to its inherited behaviour.
 */
package com.galredex.pbook.service

import cn.jpush.android.service.JPushMessageReceiver

class JPushReceiver : JPushMessageReceiver()
