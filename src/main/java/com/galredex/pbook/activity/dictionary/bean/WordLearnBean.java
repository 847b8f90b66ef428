/*
 * Describes one learning question about a word: its text forms, explanation, picture and audio
 * references, part of speech, the question type, and the answer options held as AnswerBean. It
 * also carries two flags of UI state; TextOptionsAdapter sets isCLick when a tap is accepted and
 * clears it when the wrong-answer animation ends, so all option rows bound to one bean share one
 * lock. Serializable on both classes lets WordLearnPagerAdapter put the bean into a fragment's
 * arguments.
 */
package com.galredex.pbook.activity.dictionary.bean;

import java.io.Serializable;
import java.util.List;

/**
*单词学习Bean
*/
public class WordLearnBean implements Serializable{
    /**
     * Like the other string fields, this starts as an empty string rather than null.
     */
    private String questionType = "";//问题的类型
    private String wordId = "";//单词id
    private String word = "";//单词名称
    private String wordDivider = "";//分隔符分割的单词
    private String wordExplanation = "";//单词释义
    private String wordPic = "";//单词图片
    private String wordAudio = "";//音频
    private String wordExplanationAudio = "";//单词释义语音

    private String wordType = "";//词性

    /**
     * Has no initial value, so getAnswerList returns null until setAnswerList is called;
     * TextOptionsAdapter treats a null list as zero options.
     */
    private List<AnswerBean> answerList;//问题答案的内容

    /**
     * Starts false, so a new bean accepts its first tap.
     */
    private boolean isCLick;//是否在规定的时间内不让重复点击

    /**
     * Starts false and changes only through setError.
     */
    private boolean isError = false;//是否点击错误

    public List<AnswerBean> getAnswerList() {
        return answerList;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getWord() {
        return word;
    }

    public String getWordAudio() {
        return wordAudio;
    }

    public String getWordDivider() {
        return wordDivider;
    }

    public String getWordExplanation() {
        return wordExplanation;
    }

    public String getWordExplanationAudio() {
        return wordExplanationAudio;
    }

    public String getWordId() {
        return wordId;
    }

    public String getWordPic() {
        return wordPic;
    }

    public String getWordType() {
        return wordType;
    }

    public boolean isCLick() {
        return isCLick;
    }

    public boolean isError() {
        return isError;
    }

    public void setAnswerList(List<AnswerBean> answerList) {
        this.answerList = answerList;
    }

    public void setCLick(boolean CLick) {
        isCLick = CLick;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordAudio(String wordAudio) {
        this.wordAudio = wordAudio;
    }

    public void setWordDivider(String wordDivider) {
        this.wordDivider = wordDivider;
    }

    public void setWordExplanation(String wordExplanation) {
        this.wordExplanation = wordExplanation;
    }

    public void setWordExplanationAudio(String wordExplanationAudio) {
        this.wordExplanationAudio = wordExplanationAudio;
    }

    public void setWordId(String wordId) {
        this.wordId = wordId;
    }

    public void setWordPic(String wordPic) {
        this.wordPic = wordPic;
    }

    public void setWordType(String wordType) {
        this.wordType = wordType;
    }


    /**
     * One answer option; it must be Serializable because it sits inside the serialized answer
     * list. TextOptionsAdapter shows answerText and uses isCorrect to pick the row's background
     * and the value sent to onAnswered.
     */
    public static class AnswerBean implements Serializable{
        private String answerText = "";//答案内容
        private String answerPic ="";//答案图片
        /**
         * Defaults to false, so an option counts as wrong unless setCorrect(true) is called.
         */
        private boolean isCorrect = false;//是否答案正确

        public String getAnswerPic() {
            return answerPic;
        }

        public String getAnswerText() {
            return answerText;
        }

        public boolean isCorrect() {
            return isCorrect;
        }

        public void setAnswerPic(String answerPic) {
            this.answerPic = answerPic;
        }

        public void setAnswerText(String answerText) {
            this.answerText = answerText;
        }

        public void setCorrect(boolean correct) {
            isCorrect = correct;
        }
    }



}
