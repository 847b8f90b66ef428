/*
 * Groups delivery contact, address, region codes and a coupon string in public fields used
 * directly; isUsedSch starts false.
 */
package com.galredex.pbook.bean.course;

public class OrderAddressBean {
	
	public String delivery_address;
	public String delivery_post;
	public String wxaccount;
	public String delivery_name;
	public String delivery_phone;
	public boolean isUsedSch = false;
	public String showlesson;
	//区域编码
	public String province_code;
	public String city_code;
    public String district_code;

    public String coupon_code_str;

}
