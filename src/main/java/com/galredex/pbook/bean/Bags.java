/*
 * Mutable record for a bag listing. It holds id, name, type, label and description, an int age
 * range, and three numbered book slots, each with an int code, a title and a photo string. It also
 * keeps browse, lend and collect counters. Every field has a plain getter and setter with no
 * checks, so values are stored exactly as given.
 */
package com.galredex.pbook.bean;

public class Bags {
	public void setCollect_times(int collect_times) {
		this.collect_times = collect_times;
	}
	public int getCollect_times() {
		return collect_times;
	}
	public void setBrowse_times(int browse_times) {
		this.browse_times = browse_times;
	}
	public int getBrowse_times() {
		return browse_times;
	}
	public void setBaginfo_name(String baginfo_name) {
		this.baginfo_name = baginfo_name;
	}
	public String getBaginfo_name() {
		return baginfo_name;
	}
	public void setBook_code2(int book_code2) {
		this.book_code2 = book_code2;
	}
	public int getBook_code2() {
		return book_code2;
	}
	public void setBook_code1(int book_code1) {
		this.book_code1 = book_code1;
	}
	public int getBook_code1() {
		return book_code1;
	}
	public void setBook_title1(String book_title1) {
		this.book_title1 = book_title1;
	}
	public String getBook_title1() {
		return book_title1;
	}
	public void setBook_photo1(String book_photo1) {
		this.book_photo1 = book_photo1;
	}
	public String getBook_photo1() {
		return book_photo1;
	}
	public void setLend_times(int lend_times) {
		this.lend_times = lend_times;
	}
	public int getLend_times() {
		return lend_times;
	}
	public void setBook_photo2(String book_photo2) {
		this.book_photo2 = book_photo2;
	}
	public String getBook_photo2() {
		return book_photo2;
	}
	public void setBook_photo3(String book_photo3) {
		this.book_photo3 = book_photo3;
	}
	public String getBook_photo3() {
		return book_photo3;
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
	public void setAge_high(int age_high) {
		this.age_high = age_high;
	}
	public int getAge_high() {
		return age_high;
	}
	public void setBook_title3(String book_title3) {
		this.book_title3 = book_title3;
	}
	public String getBook_title3() {
		return book_title3;
	}
	public void setBook_code3(int book_code3) {
		this.book_code3 = book_code3;
	}
	public int getBook_code3() {
		return book_code3;
	}
	public void setAge_low(int age_low) {
		this.age_low = age_low;
	}
	public int getAge_low() {
		return age_low;
	}
	public void setBook_title2(String book_title2) {
		this.book_title2 = book_title2;
	}
	public String getBook_title2() {
		return book_title2;
	}
	public void setBaginfo_type(String baginfo_type) {
		this.baginfo_type = baginfo_type;
	}
	public String getBaginfo_type() {
		return baginfo_type;
	}
	public void setBaginfo_id(int baginfo_id) {
		this.baginfo_id = baginfo_id;
	}
	public int getBaginfo_id() {
		return baginfo_id;
	}
	/**
	 * The int counters read 0 until set, so an unset count cannot be told apart from a real zero.
	 */
	private int collect_times;
	private int browse_times;
	private String baginfo_name;
	/**
	 * Slot n is book_coden, book_titlen and book_photon together; the declarations are not in slot
	 * order, so match fields by their suffix.
	 */
	private int book_code2;
	private int book_code1;
	private String book_title1;
	private String book_photo1;
	private int lend_times;
	private String book_photo2;
	private String book_photo3;
	private String baginfo_label;
	private String baginfo_desc;
	/**
	 * Nothing here keeps age_low at or below age_high; the two are stored as independent ints.
	 */
	private int age_high;
	private String book_title3;
	private int book_code3;
	private int age_low;
	private String book_title2;
	private String baginfo_type;
	/**
	 * baginfo_id is an int here, while CollectionRequest holds a field of the same name as a
	 * String, so copying between them needs a conversion.
	 */
	private int baginfo_id;
}
