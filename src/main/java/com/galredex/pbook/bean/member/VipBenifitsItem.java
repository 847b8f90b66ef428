/*
 * Describes one entry of the benefit list held by VipinfoRltDataBean, storing each attribute as a
 * string with plain getters and setters and no checks.
 */
package com.galredex.pbook.bean.member;

public class VipBenifitsItem
{
	/**
	 * The colour is stored as text exactly as given; nothing here parses or validates its format.
	 */
	private String benifit_color;
	private String benifit_id;
	private String benifit_name;
	private String benifit_pic;
	private String benifit_type;
	/**
	 * Kept as a String rather than a boolean, so the caller compares against whatever values mark
	 * the submit state, and a missing value stays null.
	 */
	private String is_submit;
	private String submit_name;

	public String getBenifit_color()
	{
		return benifit_color;
	}

	public String getBenifit_id()
	{
		return benifit_id;
	}

	public String getBenifit_name()
	{
		return benifit_name;
	}

	public String getBenifit_pic()
	{
		return benifit_pic;
	}

	public String getBenifit_type()
	{
		return benifit_type;
	}

	public String getIs_submit()
	{
		return is_submit;
	}

	public String getSubmit_name()
	{
		return submit_name;
	}

	public void setBenifit_color(String benifit_color)
	{
		this.benifit_color = benifit_color;
	}

	public void setBenifit_id(String benifit_id)
	{
		this.benifit_id = benifit_id;
	}

	public void setBenifit_name(String benifit_name)
	{
		this.benifit_name = benifit_name;
	}

	public void setBenifit_pic(String benifit_pic)
	{
		this.benifit_pic = benifit_pic;
	}

	public void setBenifit_type(String benifit_type)
	{
		this.benifit_type = benifit_type;
	}

	public void setIs_submit(String is_submit)
	{
		this.is_submit = is_submit;
	}

	public void setSubmit_name(String submit_name)
	{
		this.submit_name = submit_name;
	}

}
