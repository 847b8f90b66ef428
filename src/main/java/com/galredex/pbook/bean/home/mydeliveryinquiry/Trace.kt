/*
 * One tracking step in DeliveryProgressData.Traces; every field may be null.
 */
package com.galredex.pbook.bean.home.mydeliveryinquiry

data class Trace(
    val AcceptStation: String?,
    val AcceptTime: String?,
    val Action: String?,
    val Location: String?
)
