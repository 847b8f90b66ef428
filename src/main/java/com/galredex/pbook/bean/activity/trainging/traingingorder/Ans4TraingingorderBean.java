package com.galredex.pbook.bean.activity.trainging.traingingorder;

import com.galredex.pbook.bean.Response;

/**
 * Describe:训练营报名接口返回基本类
 */
public class Ans4TraingingorderBean extends Response {
}
