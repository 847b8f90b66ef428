/*
 * Carries the details of one book bag: its id, type, name, description and label, stock and store
 * status, an age range, counters for lending, browsing and collecting, a comment score, and three
 * Book slots. Every scalar value is kept as a String, so counters, ages and the score are not
 * checked or converted here. A caller that compares ages or adds up counters must parse them
 * first. The books sit in three separate fields instead of a list, so any slot whose setter is
 * never called stays null.
 */
package com.galredex.pbook.bean.data;

import com.galredex.pbook.entity.Book;

public class BaginfoRltData {
	/** 图书包编号 */
	private String baginfo_id;
	/** 图书包类型 */
	private String baginfo_type;
	/** 库存状态 */
	private String stock_status;
	/** 收藏次数 */
	private String collect_times;

	/** 低年龄值 */
	private String age_low;

	/** 高年龄值 */
	private String age_high;

	/** 评论分数 */
	private String comment_score;

	/** 图书包的描述 */
	private String baginfo_desc;
	/** 图书包标签 */
	private String baginfo_label;
	/** 图书 1 */
	private Book book1;
	/** 图书 2*/
	private Book book2;
	/** 图书 3*/
	private Book book3;
	/** 借阅次数 */
	private String lend_times;

	/** 图书包名称 */
	private String baginfo_name;
	/** 浏览次数 */
	private String browse_times;

	/** 书店支持状态 */
	private String store_status;
	
	/**
	 * Stores the count as text without checking it, so a non-numeric value is kept as given.
	 */
	public void setCollect_times(String collect_times) {
		this.collect_times = collect_times;
	}

	public String getCollect_times() {
		return collect_times;
	}

	public void setStore_status(String store_status) {
		this.store_status = store_status;
	}

	public String getStore_status() {
		return store_status;
	}

	public void setBrowse_times(String browse_times) {
		this.browse_times = browse_times;
	}

	public String getBrowse_times() {
		return browse_times;
	}

	public void setBaginfo_name(String baginfo_name) {
		this.baginfo_name = baginfo_name;
	}

	public String getBaginfo_name() {
		return baginfo_name;
	}

	public void setLend_times(String lend_times) {
		this.lend_times = lend_times;
	}

	public String getLend_times() {
		return lend_times;
	}

	/**
	 * The three book setters are independent of each other, so nothing keeps the slots filled in
	 * order or distinct, and one Book may sit in more than one slot.
	 */
	public void setBook3(Book book3) {
		this.book3 = book3;
	}

	public Book getBook3() {
		return book3;
	}

	public void setBook1(Book book1) {
		this.book1 = book1;
	}

	public Book getBook1() {
		return book1;
	}

	public void setBook2(Book book2) {
		this.book2 = book2;
	}

	public Book getBook2() {
		return book2;
	}

	public void setBaginfo_label(String baginfo_label) {
		this.baginfo_label = baginfo_label;
	}

	public String getBaginfo_label() {
		return baginfo_label;
	}

	public void setBaginfo_desc(String baginfo_desc) {
		this.baginfo_desc = baginfo_desc;
	}

	public String getBaginfo_desc() {
		return baginfo_desc;
	}

	/**
	 * The score is text, so comparing two bags by score needs parsing first; for example "10"
	 * sorts before "9" as a string.
	 */
	public void setComment_score(String comment_score) {
		this.comment_score = comment_score;
	}

	public String getComment_score() {
		return comment_score;
	}

	public void setAge_high(String age_high) {
		this.age_high = age_high;
	}

	public String getAge_high() {
		return age_high;
	}

	/**
	 * Nothing ties age_low to age_high, so a low value above the high one is stored exactly as
	 * given.
	 */
	public void setAge_low(String age_low) {
		this.age_low = age_low;
	}

	public String getAge_low() {
		return age_low;
	}

	public void setStock_status(String stock_status) {
		this.stock_status = stock_status;
	}

	public String getStock_status() {
		return stock_status;
	}

	public void setBaginfo_type(String baginfo_type) {
		this.baginfo_type = baginfo_type;
	}

	public String getBaginfo_type() {
		return baginfo_type;
	}

	public void setBaginfo_id(String baginfo_id) {
		this.baginfo_id = baginfo_id;
	}

	public String getBaginfo_id() {
		return baginfo_id;
	}
	
	
}
