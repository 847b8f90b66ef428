/*
 * Serializable data holder for one spelling-sentence page: a picture, a prompt text with its
 * audio, and a list of options, each with its own audio, picture, text and a selected flag. Fields
 * are public and also reachable through plain getters and setters, so both access paths read the
 * same value.
 */
package com.galredex.pbook.activity.courseactivity.spellingsentences.bean;

import java.io.Serializable;
import java.util.List;

public class SpellingSentencesBean implements Serializable {

    public String audio;

    /**
     * Options in display order; buildBeans fills this list after shuffling it.
     */
    public List<OptionsInfo> options;

    public String pic;

    public String text;

    public String getAudio() {
        return this.audio;
    }

    public String getPic() {
        return this.pic;
    }

    public List<OptionsInfo> getOptions() {
        return this.options;
    }

    public String getText() {
        return this.text;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setOptions(List<OptionsInfo> optionsInfos) {
        this.options = optionsInfos;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * One answer choice; selected starts false and buildBeans sets it to false again when it
     * creates each option.
     */
    public static class OptionsInfo implements Serializable {

        public String audio;

        public String pic;

        public String text;

        public boolean selected = false;

        public String getAudio() {
            return this.audio;
        }

        public String getPic() {
            return this.pic;
        }

        public String getText() {
            return this.text;
        }

        public boolean isSelected() {
            return this.selected;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
