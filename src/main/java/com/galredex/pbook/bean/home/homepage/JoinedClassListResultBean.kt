/*
 * Response whose rlt_data carries the list of joined groups.
 */
package com.galredex.pbook.bean.home.homepage

import com.galredex.pbook.bean.Response

import java.util.ArrayList

data class JoinedClassListResultBean(
    val rlt_data:ArrayList<JoinedClassInfo>
): Response()
