/*
 * Answer for the phone status check, adding nothing to Response.
 */
package com.galredex.pbook.bean.home.checkwxstatus;

import com.galredex.pbook.bean.Response;

public class Ans4CheckWxStatus extends Response
{
}
