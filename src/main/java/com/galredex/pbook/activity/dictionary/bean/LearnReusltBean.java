/*
 * Holds three string fields, word_id, is_review and lexicon_status, each null until its setter is
 * called, with no logic beyond plain getters and setters.
 */
package com.galredex.pbook.activity.dictionary.bean;

public class LearnReusltBean {
	private String word_id;
	private String is_review;
	private String lexicon_status;

	public String getIs_review() {
		return is_review;
	}

	public String getLexicon_status() {
		return lexicon_status;
	}

	public String getWord_id() {
		return word_id;
	}

	public void setIs_review(String is_review) {
		this.is_review = is_review;
	}

	public void setLexicon_status(String lexicon_status) {
		this.lexicon_status = lexicon_status;
	}

	public void setWord_id(String word_id) {
		this.word_id = word_id;
	}

}
