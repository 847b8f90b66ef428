/*
 * Holds one row of a word list: id, name, suggested picture and pronunciation, all as Strings that
 * may be null. It carries a subset of IndividualWordDetailInfo's fields but is a separate type, so
 * values are copied by hand.
 */
package com.galredex.pbook.bean.activity.dictionary;

public class IndividualWordInfo {
    private String word_id;//单词id
    private String word_name;//单词名字
    private String word_pic;//词元素推荐图片
    private String word_audio;//单词发音

    public String getWord_audio() {
        return word_audio;
    }

    public String getWord_id() {
        return word_id;
    }

    public String getWord_name() {
        return word_name;
    }

    public String getWord_pic() {
        return word_pic;
    }

    public void setWord_audio(String word_audio) {
        this.word_audio = word_audio;
    }

    public void setWord_id(String word_id) {
        this.word_id = word_id;
    }

    public void setWord_name(String word_name) {
        this.word_name = word_name;
    }

    public void setWord_pic(String word_pic) {
        this.word_pic = word_pic;
    }
}
