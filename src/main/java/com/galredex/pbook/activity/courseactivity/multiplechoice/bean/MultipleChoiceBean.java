/*
 * Holds one question and its answer choices. It is Serializable so that the pager adapter can put
 * it into a fragment's argument Bundle. The answer adapters read each AnswerBean's correct value
 * and use answered as a shared lock while feedback is on screen; flagged starts out false.
 */
package com.galredex.pbook.activity.courseactivity.multiplechoice.bean;

import java.io.Serializable;
import java.util.List;

public class MultipleChoiceBean implements Serializable{
    public String audio;
    public String explanation;
    public String title;
    public String answer;
    /**
     * Tap lock: an answer adapter sets it true on a tap and sets it false when a wrong choice's
     * animation ends. As a plain field it is serialized with the rest of the bean.
     */
    public boolean answered;
    public boolean flagged = false;


    public List<AnswerBean> answerList;

    public List<AnswerBean> getAnswerList() {
        return answerList;
    }

    public String getAudio() {
        return audio;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAnswered() {
        return answered;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setAnswerList(List<AnswerBean> answerList) {
        this.answerList = answerList;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Must also be Serializable, because answerList is serialized along with the question.
     */
    public static class AnswerBean implements Serializable{
        public String text;
        public String imageUrl;
        /**
         * The adapters compare this with "1", and only that exact string is treated as correct.
         */
        public String correct;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getText() {
            return text;
        }

        public String getCorrect() {
            return correct;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }
    }
}
