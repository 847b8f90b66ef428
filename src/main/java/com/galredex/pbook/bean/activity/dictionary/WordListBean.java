/*
 * Groups a lexicon's words into three lists, familiar, unfamiliar and unlearned, each paired with
 * a String total, and serves as the rlt_data of WordListResultBean. All three lists use the nested
 * UnLearnWordListBean type for their elements, so one word-row type covers every group.
 */
package com.galredex.pbook.bean.activity.dictionary;

import java.util.List;

public class WordListBean {

	/**
	 * Each total is a String set apart from its list, and nothing here keeps a total equal to its
	 * list's size, so code that shows counts must choose one source; for example, a
	 * familiarWordTotal of "12" can sit beside a familiarWordList holding 10 entries.
	 */
	private List<UnLearnWordListBean> familiarWordList;
	private String familiarWordTotal; 
	private List<UnLearnWordListBean> unFamiliarWordList;
	private String unFamiliarWordTotal; 
	/**
	 * Despite its name, UnLearnWordListBean is the element type of all three lists, not only this
	 * one.
	 */
	private List<UnLearnWordListBean> unLearnWordList;
	private String unLearnWordTotal; 
	
	public List<UnLearnWordListBean> getFamiliarWordList() {
		return familiarWordList;
	}
	public String getFamiliarWordTotal() {
		return familiarWordTotal;
	}
	public List<UnLearnWordListBean> getUnFamiliarWordList() {
		return unFamiliarWordList;
	}
	public String getUnFamiliarWordTotal() {
		return unFamiliarWordTotal;
	}
	public List<UnLearnWordListBean> getUnLearnWordList() {
		return unLearnWordList;
	}
	public String getUnLearnWordTotal() {
		return unLearnWordTotal;
	}
	public void setFamiliarWordList(List<UnLearnWordListBean> familiarWordList) {
		this.familiarWordList = familiarWordList;
	}
	public void setFamiliarWordTotal(String familiarWordTotal) {
		this.familiarWordTotal = familiarWordTotal;
	}
	public void setUnFamiliarWordList(List<UnLearnWordListBean> unFamiliarWordList) {
		this.unFamiliarWordList = unFamiliarWordList;
	}
	public void setUnFamiliarWordTotal(String unFamiliarWordTotal) {
		this.unFamiliarWordTotal = unFamiliarWordTotal;
	}
	public void setUnLearnWordList(List<UnLearnWordListBean> unLearnWordList) {
		this.unLearnWordList = unLearnWordList;
	}
	public void setUnLearnWordTotal(String unLearnWordTotal) {
		this.unLearnWordTotal = unLearnWordTotal;
	}
	
	/**
	 * Describes one word: its id and key text, explanation, part of speech, the lexicon it belongs
	 * to, its status fields and its media. The class holds values and does nothing else; every
	 * field is a String that is null until set.
	 */
	public static class UnLearnWordListBean{
		 private String lastlearn_date; //上次学习时间
		 /**
		  * learn_status and lexicon_status are opaque Strings here, and this class neither defines
		  * nor checks any of their values.
		  */
		 private String learn_status;
		 private String lexicon_id; 
		 private String lexicon_status; 
		 /**
		  * Each media item has two independent fields, word_audio with word_audio_url and word_pic
		  * with word_pic_url, and either one of a pair may be null while the other is set.
		  */
		 private String word_audio; 
		 private String word_audio_url; 
		 private String word_explanation;
		 private String word_id; 
		 private String word_key; 
		 /**
		  * Stored exactly as received; this class gives word_mutex_key no meaning.
		  */
		 private String word_mutex_key;
		 private String word_parts_of_speech;
		 private String word_pic; 
		 private String word_pic_url; 
		 
		public String getLastlearn_date() {
			return lastlearn_date;
		}
		public String getLearn_status() {
			return learn_status;
		}
		public String getLexicon_id() {
			return lexicon_id;
		}
		public String getLexicon_status() {
			return lexicon_status;
		}
		public String getWord_audio() {
			return word_audio;
		}
		public String getWord_audio_url() {
			return word_audio_url;
		}
		public String getWord_explanation() {
			return word_explanation;
		}
		public String getWord_id() {
			return word_id;
		}
		public String getWord_key() {
			return word_key;
		}
		public String getWord_mutex_key() {
			return word_mutex_key;
		}
		public String getWord_parts_of_speech() {
			return word_parts_of_speech;
		}
		public String getWord_pic() {
			return word_pic;
		}
		public String getWord_pic_url() {
			return word_pic_url;
		}
		public void setLastlearn_date(String lastlearn_date) {
			this.lastlearn_date = lastlearn_date;
		}
		public void setLearn_status(String learn_status) {
			this.learn_status = learn_status;
		}
		public void setLexicon_id(String lexicon_id) {
			this.lexicon_id = lexicon_id;
		}
		public void setLexicon_status(String lexicon_status) {
			this.lexicon_status = lexicon_status;
		}
		public void setWord_audio(String word_audio) {
			this.word_audio = word_audio;
		}
		public void setWord_audio_url(String word_audio_url) {
			this.word_audio_url = word_audio_url;
		}
		public void setWord_explanation(String word_explanation) {
			this.word_explanation = word_explanation;
		}
		public void setWord_id(String word_id) {
			this.word_id = word_id;
		}
		public void setWord_key(String word_key) {
			this.word_key = word_key;
		}
		public void setWord_mutex_key(String word_mutex_key) {
			this.word_mutex_key = word_mutex_key;
		}
		public void setWord_parts_of_speech(String word_parts_of_speech) {
			this.word_parts_of_speech = word_parts_of_speech;
		}
		public void setWord_pic(String word_pic) {
			this.word_pic = word_pic;
		}
		public void setWord_pic_url(String word_pic_url) {
			this.word_pic_url = word_pic_url;
		} 
		
	}
}
