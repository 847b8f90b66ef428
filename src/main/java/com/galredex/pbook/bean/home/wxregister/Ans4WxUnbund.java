/*
 * Response type for the unbind request; it adds no fields to Response.
 */
package com.galredex.pbook.bean.home.wxregister;

import com.galredex.pbook.bean.Response;

public class Ans4WxUnbund extends Response {
    public Ans4WxUnbund() {
    }
}
