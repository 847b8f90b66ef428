/*
 * Mutable result holder whose numeric codes default to 0 and ans4servicepay to null.
 */
package com.galredex.pbook.bean.activity;

/**
 * 支付状态结果
 */
public class PayStatus {
    public String type = "0";
    public int status = 0;
    public int channel = 0;
    public Ans4servicepay ans4servicepay = null;
}
