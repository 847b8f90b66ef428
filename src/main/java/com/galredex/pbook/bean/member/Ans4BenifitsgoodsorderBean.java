/*
 * Response type for the goods order request; it adds no fields to Response.
 */
package com.galredex.pbook.bean.member;

import com.galredex.pbook.bean.Response;

public class Ans4BenifitsgoodsorderBean extends Response {


    public Ans4BenifitsgoodsorderBean() {
        super();

    }


}
