package com.galredex.pbook.bean.activity.trainging.settrainging;

import com.galredex.pbook.bean.Response;

/**
 * Describe:设置训练营返回参数基本bean
 */
public class Ans4SettraingingBean extends Response {

}
