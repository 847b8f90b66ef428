/*
 * Holds one membership record: order, customer and service identifiers, several dates, a price,
 * image references and a list of VipBenifitsItem entries. Every value, including dates, status and
 * price, is kept as an unparsed String, so conversion and comparison happen wherever the fields
 * are read. Setters store exactly what they are given, and getters return the same references.
 */
package com.galredex.pbook.bean.member;

import java.util.List;

public class VipinfoRltDataBean
{
	/**
	 * Each date appears twice, once plain and once with an _s suffix. The two are set
	 * independently, and nothing here keeps them in step.
	 */
	private String create_date;
	private String create_date_s;
	private String customer_id;
	private String dead_date;
	private String dead_date_s;
	private String order_date;
	private String order_date_s;
	private String order_id;
	/**
	 * Status fields are free-form strings; no set of allowed values is enforced here.
	 */
	private String order_status;
	private String renew_status;
	private String service_id;
	private String shareImage;
	/**
	 * The list is shared, not copied. A caller that changes the list after setVipBenifitslist, or
	 * changes the one the getter returns, changes what this object holds. It is null if never set.
	 */
	private List<VipBenifitsItem> vipBenifitslist;
	private String vip_no;
	private String vip_pic;
	/**
	 * The price stays text, so any arithmetic needs an explicit parse that can fail on empty or
	 * malformed input.
	 */
	private String vip_price;
	private String vip_right_image;

	public String getCreate_date()
	{
		return create_date;
	}

	public String getCreate_date_s()
	{
		return create_date_s;
	}

	public String getCustomer_id()
	{
		return customer_id;
	}

	public String getDead_date()
	{
		return dead_date;
	}

	public String getDead_date_s()
	{
		return dead_date_s;
	}

	public String getOrder_date()
	{
		return order_date;
	}

	public String getOrder_date_s()
	{
		return order_date_s;
	}

	public String getOrder_id()
	{
		return order_id;
	}

	public String getOrder_status()
	{
		return order_status;
	}

	public String getRenew_status()
	{
		return renew_status;
	}

	public String getService_id()
	{
		return service_id;
	}

	public String getShareImage()
	{
		return shareImage;
	}

	public List<VipBenifitsItem> getVipBenifitslist()
	{
		return vipBenifitslist;
	}

	public String getVip_no()
	{
		return vip_no;
	}

	public String getVip_pic()
	{
		return vip_pic;
	}

	public String getVip_price()
	{
		return vip_price;
	}

	public String getVip_right_image()
	{
		return vip_right_image;
	}

	public void setCreate_date(String create_date)
	{
		this.create_date = create_date;
	}

	public void setCreate_date_s(String create_date_s)
	{
		this.create_date_s = create_date_s;
	}

	public void setCustomer_id(String customer_id)
	{
		this.customer_id = customer_id;
	}

	public void setDead_date(String dead_date)
	{
		this.dead_date = dead_date;
	}

	public void setDead_date_s(String dead_date_s)
	{
		this.dead_date_s = dead_date_s;
	}

	public void setOrder_date(String order_date)
	{
		this.order_date = order_date;
	}

	public void setOrder_date_s(String order_date_s)
	{
		this.order_date_s = order_date_s;
	}

	public void setOrder_id(String order_id)
	{
		this.order_id = order_id;
	}

	public void setOrder_status(String order_status)
	{
		this.order_status = order_status;
	}

	public void setRenew_status(String renew_status)
	{
		this.renew_status = renew_status;
	}

	public void setService_id(String service_id)
	{
		this.service_id = service_id;
	}

	public void setShareImage(String shareImage)
	{
		this.shareImage = shareImage;
	}

	public void setVipBenifitslist(List<VipBenifitsItem> vipBenifitslist)
	{
		this.vipBenifitslist = vipBenifitslist;
	}

	public void setVip_no(String vip_no)
	{
		this.vip_no = vip_no;
	}

	public void setVip_pic(String vip_pic)
	{
		this.vip_pic = vip_pic;
	}

	public void setVip_price(String vip_price)
	{
		this.vip_price = vip_price;
	}

	public void setVip_right_image(String vip_right_image)
	{
		this.vip_right_image = vip_right_image;
	}
}
