/*
 * A Response subclass that declares no fields or methods of its own.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;

public class Ans4StudytimeBean extends Response {
}
