/*
 * Request subclass carrying a stored bag entry. It holds the bag's id, name, type, label,
 * description and age range, and three numbered book slots of code, title and photo. It adds an
 * unnumbered book title and photo, the browse, lend and collect counters, and a store id and date.
 * Every field is a String with a plain getter and setter, so ids and counts travel as text and
 * stay null until set.
 */
package com.galredex.pbook.bean;

public class CollectionRequest extends Request {
	/**
	 * Beyond the fields that Bags also has, only bagstore_id, store_date and the unnumbered
	 * book_title and book_photo are extra. The rest mirror Bags by name but as Strings.
	 */
	private String bagstore_id;
	private String baginfo_id;
	private String baginfo_name;
	private String baginfo_type;
	private String baginfo_label;
	private String baginfo_desc;
	private String age_low;
	private String age_high;
	/**
	 * Numeric Bags values such as book codes and age bounds are strings here, so a copy from Bags
	 * must convert each int; a book_code1 of 42 becomes "42" via String.valueOf.
	 */
	private String book_code1;
	private String book_title1;
	/**
	 * book_photo and book_title stand apart from the three numbered slots, and nothing in the
	 * class ties them to any slot.
	 */
	private String book_photo;
	private String book_title;
	private String book_photo1;
	private String book_code2;
	private String book_title2;
	private String book_photo2;
	private String book_code3;
	private String book_title3;
	private String book_photo3;
	/**
	 * The counters are strings as well, so an unset counter is null here rather than 0 as in Bags.
	 */
	private String browse_times;
	private String lend_times;
	private String collect_times;
	/**
	 * store_date is free text, and no format is enforced.
	 */
	private String store_date;
	public String getBagstore_id() {
		return bagstore_id;
	}
	public void setBagstore_id(String bagstore_id) {
		this.bagstore_id = bagstore_id;
	}
	public String getStore_date() {
		return store_date;
	}
	public void setStore_date(String store_date) {
		this.store_date = store_date;
	}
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
	public String getBook_code1() {
		return book_code1;
	}
	public void setBook_code1(String book_code1) {
		this.book_code1 = book_code1;
	}
	public String getBook_title1() {
		return book_title1;
	}
	public void setBook_title1(String book_title1) {
		this.book_title1 = book_title1;
	}
	public String getBook_photo1() {
		return book_photo1;
	}
	public void setBook_photo1(String book_photo1) {
		this.book_photo1 = book_photo1;
	}
	public String getBook_code2() {
		return book_code2;
	}
	public void setBook_code2(String book_code2) {
		this.book_code2 = book_code2;
	}
	public String getBook_title2() {
		return book_title2;
	}
	public void setBook_title2(String book_title2) {
		this.book_title2 = book_title2;
	}
	public String getBook_photo2() {
		return book_photo2;
	}
	public void setBook_photo2(String book_photo2) {
		this.book_photo2 = book_photo2;
	}
	public String getBook_code3() {
		return book_code3;
	}
	public void setBook_code3(String book_code3) {
		this.book_code3 = book_code3;
	}
	public String getBook_title3() {
		return book_title3;
	}
	public void setBook_title3(String book_title3) {
		this.book_title3 = book_title3;
	}
	public String getBook_photo3() {
		return book_photo3;
	}
	public void setBook_photo3(String book_photo3) {
		this.book_photo3 = book_photo3;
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
	public String getBook_photo() {
		return book_photo;
	}
	public void setBook_photo(String book_photo) {
		this.book_photo = book_photo;
	}
	public String getBook_title() {
		return book_title;
	}
	public void setBook_title(String book_title) {
		this.book_title = book_title;
	}
}
