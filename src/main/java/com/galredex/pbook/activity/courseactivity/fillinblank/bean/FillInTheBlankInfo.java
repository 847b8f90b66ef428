/*
 * Serializable model for one fill-in-the-blank page: a picture, an audio clip, prompt text, extra
 * text, a list of answer choices and a done flag. Because it is Serializable, the whole item,
 * answers included, can travel in a fragment's argument Bundle.
 */
package com.galredex.pbook.activity.courseactivity.fillinblank.bean;

import java.io.Serializable;
import java.util.List;

public class FillInTheBlankInfo implements Serializable {


    public String pic;
    public String audio;
    public String text;
    public String extendText;


    public List<AnswerInfo> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswerInfo> answers) {
        this.answers = answers;
    }

    public List<AnswerInfo> answers;
    /**
     * Set by the activity when the page is answered correctly; pages still false at submission are
     * counted.
     */
    public boolean done = false;

    public String getAudio() {
        return audio;
    }

    public String getPic() {
        return pic;
    }

    public String getText() {
        return text;
    }

    public String getExtendText() {
        return extendText;
    }

    public boolean isDone() {
        return done;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setExtendText(String extendText) {
        this.extendText = extendText;
    }

    /**
     * One answer choice: its text and whether the user has selected it, with selected starting
     * false.
     */
    public static class AnswerInfo implements Serializable {
        public boolean selected = false;
        public String text;

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

}
