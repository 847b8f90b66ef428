/*
 * Empty Request subclass; its own body calls no initNetConfig.
 */
package com.galredex.pbook.bean.home.homeadvert;

import com.galredex.pbook.bean.Request;

public class Ask4advertisementlistBean extends Request {
}
