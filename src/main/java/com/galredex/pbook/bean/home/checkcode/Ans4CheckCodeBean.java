/*
 * Answer for the check-code request, adding nothing to Response.
 */
package com.galredex.pbook.bean.home.checkcode;

import com.galredex.pbook.bean.Response;

public class Ans4CheckCodeBean extends Response {
}
