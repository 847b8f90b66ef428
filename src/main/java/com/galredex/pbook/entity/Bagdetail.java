/*
 * Serializable detail record for one bag. It holds the bag's id, name, type, label and
 * description, an age range, browse, lend and collect counters, up to three Bag entries in book1
 * to book3, and a score, stock status, store status, expected borrow date and lend cycle. Every
 * scalar field is a String, so callers must parse counters and ages before doing arithmetic or
 * comparisons. Only isCollection interprets a value; every other member stores or returns exactly
 * what was set.
 */
package com.galredex.pbook.entity;

import java.io.Serializable;

public class Bagdetail implements Serializable {
    /**
     * Fixed serialization version id; if it is changed, streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private String baginfo_id;
    private String baginfo_name;
    private String baginfo_type;
    private String baginfo_label;
    private String baginfo_desc;
    /**
     * The age bounds are kept as text, so string comparison puts "3" after "12"; parse both to
     * integers before checking a range.
     */
    private String age_low;
    private String age_high;
    private String browse_times;
    private String lend_times;
    private String collect_times;
    /**
     * Three fixed slots rather than a list; any of them stays null if the source never sets it, so
     * callers must check each one.
     */
    private Bag book1;
    private Bag book2;
    private Bag book3;
    private String comment_score;//分包评分
    private String stock_status;//分包库存状态
    private String store_status;//分包收藏状态
    private String expected_borrow_date;
    private String bag_lend_cycle;//分包借阅周期

    public String getBaginfo_id() {
        return baginfo_id;
    }

    public void setBaginfo_id(String baginfo_id) {
        this.baginfo_id = baginfo_id;
    }

    public String getBaginfo_name() {
        return baginfo_name;
    }

    public void setBaginfo_name(String baginfo_name) {
        this.baginfo_name = baginfo_name;
    }

    public String getBaginfo_type() {
        return baginfo_type;
    }

    public void setBaginfo_type(String baginfo_type) {
        this.baginfo_type = baginfo_type;
    }

    public String getBaginfo_label() {
        return baginfo_label;
    }

    public void setBaginfo_label(String baginfo_label) {
        this.baginfo_label = baginfo_label;
    }

    public String getBaginfo_desc() {
        return baginfo_desc;
    }

    public void setBaginfo_desc(String baginfo_desc) {
        this.baginfo_desc = baginfo_desc;
    }

    public String getAge_low() {
        return age_low;
    }

    public void setAge_low(String age_low) {
        this.age_low = age_low;
    }

    public String getAge_high() {
        return age_high;
    }

    public void setAge_high(String age_high) {
        this.age_high = age_high;
    }

    public String getBrowse_times() {
        return browse_times;
    }

    public void setBrowse_times(String browse_times) {
        this.browse_times = browse_times;
    }

    public String getLend_times() {
        return lend_times;
    }

    public void setLend_times(String lend_times) {
        this.lend_times = lend_times;
    }

    public String getCollect_times() {
        return collect_times;
    }

    public void setCollect_times(String collect_times) {
        this.collect_times = collect_times;
    }

    public Bag getBook1() {
        return book1;
    }

    public void setBook1(Bag book1) {
        this.book1 = book1;
    }

    public Bag getBook2() {
        return book2;
    }

    public void setBook2(Bag book2) {
        this.book2 = book2;
    }

    public Bag getBook3() {
        return book3;
    }

    public void setBook3(Bag book3) {
        this.book3 = book3;
    }

    public String getComment_score() {
        return comment_score;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public String getStock_status() {
        return stock_status;
    }

    public void setStock_status(String stock_status) {
        this.stock_status = stock_status;
    }

    public String getStore_status() {
        return store_status;
    }

    public void setStore_status(String store_status) {
        this.store_status = store_status;
    }

    /**
     * Returns true only when store_status is exactly "1"; "0", "01" or any other text gives false,
     * and a null store_status makes this throw NullPointerException because equals is called on
     * the field itself.
     */
    public boolean isCollection() {
        return store_status.equals("1");
    }

	public String getExpected_borrow_date() {
		return expected_borrow_date;
	}

	public void setExpected_borrow_date(String expected_borrow_date) {
		this.expected_borrow_date = expected_borrow_date;
	}

	public String getBag_lend_cycle() {
		return bag_lend_cycle;
	}

	public void setBag_lend_cycle(String bag_lend_cycle) {
		this.bag_lend_cycle = bag_lend_cycle;
	}
}
