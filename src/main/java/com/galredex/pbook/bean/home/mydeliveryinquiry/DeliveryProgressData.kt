/*
 * Logistics progress record: shipper and tracking code, state, a Success flag, and a nullable list
 * of Trace steps.
 */
package com.galredex.pbook.bean.home.mydeliveryinquiry

data class DeliveryProgressData(
    val DeliveryMan: String?,
    val DeliveryManTel: String?,
    val EBusinessID: String?,
    val Location: String?,
    val LogisticCode: String?,
    val ShipperCode: String?,
    val State: String?,
    val StateEx: String?,
    val Success: Boolean,
    val Traces: List<Trace>?
)
