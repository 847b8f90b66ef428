/*
 * Response type carrying the goods list as rlt_data. The list is null, not empty, until set, so
 * callers must check before iterating.
 */
package com.galredex.pbook.bean.member;

import com.galredex.pbook.bean.Response;

import java.util.List;

/**
 * 类描述：获取会员福利商品信息
 */
public class Ans4GetBenifitsGoodsBean extends Response {
    private List<GetBenifitsGoodsItemBean> rlt_data;

    public List<GetBenifitsGoodsItemBean> getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(List<GetBenifitsGoodsItemBean> rlt_data) {
        this.rlt_data = rlt_data;
    }
}
