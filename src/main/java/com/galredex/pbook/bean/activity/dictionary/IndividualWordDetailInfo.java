/*
 * Holds the detail of one word: id, name, the library total, the user's own picture and audio
 * beside the suggested ones, a self status and a list of SentenceListBean example sentences.
 * IndividualWordDetailResultBean carries a list of these as rlt_data. All scalars are Strings and
 * may be null. The class keeps both the user's and the suggested media without choosing between
 * them.
 */
package com.galredex.pbook.bean.activity.dictionary;

import java.util.List;

public class IndividualWordDetailInfo {
    private String word_id;//单词id
    private String word_name;//单词名字
    private String total_word_count;//词元素库总数
    /**
     * my_word_pic and word_pic, like my_word_audio and word_audio, are stored side by side; any
     * fallback from the user's media to the suggested one happens outside this class.
     */
    private String my_word_pic;//我的图片
    private String word_pic;//词元素推荐图片
    private String my_word_audio;//用户自己的声音
    private String word_audio;//单词发音
    private String self_status; //用户自己的词元素状态
    /**
     * Null until set, and the stored reference is returned as is.
     */
    private List<SentenceListBean> sentence_list;

    public String getMy_word_audio() {
        return my_word_audio;
    }

    public String getMy_word_pic() {
        return my_word_pic;
    }

    public String getSelf_status() {
        return self_status;
    }

    public List<SentenceListBean> getSentence_list() {
        return sentence_list;
    }

    public String getTotal_word_count() {
        return total_word_count;
    }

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

    public void setMy_word_audio(String my_word_audio) {
        this.my_word_audio = my_word_audio;
    }

    public void setMy_word_pic(String my_word_pic) {
        this.my_word_pic = my_word_pic;
    }

    public void setSelf_status(String self_status) {
        this.self_status = self_status;
    }

    public void setSentence_list(List<SentenceListBean> sentence_list) {
        this.sentence_list = sentence_list;
    }

    public void setTotal_word_count(String total_word_count) {
        this.total_word_count = total_word_count;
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


    /**
     * Static, so sentences exist without an enclosing detail. Each sentence repeats a word_id, and
     * nothing checks that it matches the parent's word_id.
     */
    public static class SentenceListBean {
        private String sentence_id;
        private String sentence_name;
        private String word_id;
        /**
         * Audio for this sentence, kept apart from the parent's word_audio.
         */
        private String sentence_audio;

        public String getSentence_audio() {
            return sentence_audio;
        }

        public String getSentence_id() {
            return sentence_id;
        }

        public String getSentence_name() {
            return sentence_name;
        }

        public String getWord_id() {
            return word_id;
        }

        public void setSentence_audio(String sentence_audio) {
            this.sentence_audio = sentence_audio;
        }

        public void setSentence_id(String sentence_id) {
            this.sentence_id = sentence_id;
        }

        public void setSentence_name(String sentence_name) {
            this.sentence_name = sentence_name;
        }

        public void setWord_id(String word_id) {
            this.word_id = word_id;
        }
    }
}
