/*
 * Holds one module of a paper page as private fields behind getter and setter pairs. Every field
 * is a String except paperInfoHeadItemBean, which is a public field assigned directly, and
 * commentpage, which is an int. No value is checked, parsed or mapped here, so callers get back
 * exactly what was stored. The class is Serializable, so a filled module can be passed whole as
 * long as its header bean can also be serialized.
 */
package com.galredex.pbook.bean.newspaper;

import com.galredex.pbook.bean.activity.paperdetails.PaperInfoHeadItemBean;
import java.io.Serializable;

/**
 * One module of a paper page (audio, text, picture, video or link), as the server sends it in "modelbean".
 */
public class Modelbean implements Serializable {
	/**
	 * A fixed serialization version; changing it makes instances serialized under the old value
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/** The paper's header, set on an audio module so that its player knows the paper. */
	public PaperInfoHeadItemBean paperInfoHeadItemBean;
	/**
	 * Kept as the raw string received; nothing here compares it to a known set of module kinds.
	 */
	private String paper_model_type;
	private String paper_model_name;
	private String paper_model_subname;
	private String paper_model_text;
	private String paper_model_desc;
	/**
	 * A colour held as text; this class never parses it.
	 */
	private String paper_model_color;
	/**
	 * Held as text; this class never parses it into a time.
	 */
	private String paper_model_time;
	private String paper_model_resources;
	private String paper_model_resources_pic;
	private String paper_model_url;
	/**
	 * The four link_* fields are independent strings; this class does not tie them to
	 * paper_model_type.
	 */
	private String link_type;
	private String link_detail_id;
	private String link_url;
	private String link_desc;
	/**
	 * Unlike the other fields this is an int, so it reads 0 rather than null until it is set.
	 */
	private int commentpage;

	public String getPaper_model_type() {
		return paper_model_type;
	}

	public void setPaper_model_type(String paper_model_type) {
		this.paper_model_type = paper_model_type;
	}

	public String getPaper_model_name() {
		return paper_model_name;
	}

	public void setPaper_model_name(String paper_model_name) {
		this.paper_model_name = paper_model_name;
	}

	public String getPaper_model_subname() {
		return paper_model_subname;
	}

	public void setPaper_model_subname(String paper_model_subname) {
		this.paper_model_subname = paper_model_subname;
	}

	public String getPaper_model_text() {
		return paper_model_text;
	}

	public void setPaper_model_text(String paper_model_text) {
		this.paper_model_text = paper_model_text;
	}

	public String getPaper_model_desc() {
		return paper_model_desc;
	}

	public void setPaper_model_desc(String paper_model_desc) {
		this.paper_model_desc = paper_model_desc;
	}

	public String getPaper_model_color() {
		return paper_model_color;
	}

	public void setPaper_model_color(String paper_model_color) {
		this.paper_model_color = paper_model_color;
	}

	public String getPaper_model_time() {
		return paper_model_time;
	}

	public void setPaper_model_time(String paper_model_time) {
		this.paper_model_time = paper_model_time;
	}

	public String getPaper_model_resources() {
		return paper_model_resources;
	}

	public void setPaper_model_resources(String paper_model_resources) {
		this.paper_model_resources = paper_model_resources;
	}

	public String getPaper_model_resources_pic() {
		return paper_model_resources_pic;
	}

	public void setPaper_model_resources_pic(String paper_model_resources_pic) {
		this.paper_model_resources_pic = paper_model_resources_pic;
	}

	public String getPaper_model_url() {
		return paper_model_url;
	}

	public void setPaper_model_url(String paper_model_url) {
		this.paper_model_url = paper_model_url;
	}

	public String getLink_type() {
		return link_type;
	}

	public void setLink_type(String link_type) {
		this.link_type = link_type;
	}

	public String getLink_detail_id() {
		return link_detail_id;
	}

	public void setLink_detail_id(String link_detail_id) {
		this.link_detail_id = link_detail_id;
	}

	public String getLink_url() {
		return link_url;
	}

	public void setLink_url(String link_url) {
		this.link_url = link_url;
	}

	public String getLink_desc() {
		return link_desc;
	}

	public void setLink_desc(String link_desc) {
		this.link_desc = link_desc;
	}

	public int getCommentpage() {
		return commentpage;
	}

	public void setCommentpage(int commentpage) {
		this.commentpage = commentpage;
	}
}
