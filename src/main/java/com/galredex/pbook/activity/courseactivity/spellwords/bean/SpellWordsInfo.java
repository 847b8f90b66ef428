/*
 * Holds one spell-words exercise item and its answer choices as plain serializable data, with a
 * public field and a matching getter and setter for each value. AnswerInfo pairs an answer text
 * with a correct flag, which defaults to false like the item's done flag.
 */
package com.galredex.pbook.activity.courseactivity.spellwords.bean;

import java.io.Serializable;
import java.util.List;

public class SpellWordsInfo implements Serializable {
    public List<AnswerInfo> answers;
    /**
     * Set when the source model's validity is "0"; any other value leaves the item shown.
     */
    public boolean hidden;
    /**
     * Starts false; the activity sets it together with the error sound and counts only items still
     * false as correct.
     */
    public boolean done = false;
    public String theme;
    public String pic;
    public String audio;
    public String extendText;
    /**
     * Holds the model text with every square bracket replaced by '#'.
     */
    public String text;

    public SpellWordsInfo() {
    }

    public List<AnswerInfo> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswerInfo> answers) {
        this.answers = answers;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getExtendText() {
        return extendText;
    }

    public void setExtendText(String extendText) {
        this.extendText = extendText;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class AnswerInfo implements Serializable {
        public boolean correct = false;
        public String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }
    }
}
