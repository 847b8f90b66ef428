/*
 * Holds one listening question: its prompt text, picture and audio, its answer options, and two
 * flags the screen changes while it runs. Both classes are Serializable because
 * HearingPagerAdapter hands each question to its fragment through a Bundle.
 */
package com.galredex.pbook.activity.courseactivity.hearing.bean;

import java.io.Serializable;
import java.util.List;

public class HearingBean implements Serializable {
    public List<OptionsBean> options;
    public String text;
    public String audio;
    public String pic;
    /**
     * Set while a tap is being judged and shared by all of this question's options;
     * HearingOptionsAdapter ignores taps while it is true.
     */
    public boolean locked;
    /**
     * Set by HearingActivity.onAnswerFinished. When the last page submits, each question still
     * false here adds one to the submitted count.
     */
    public boolean finished = false;

    public List<OptionsBean> getOptions() {
        return options;
    }

    public String getText() {
        return text;
    }

    public String getAudio() {
        return audio;
    }

    public String getPic() {
        return pic;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public static class OptionsBean implements Serializable {
        /**
         * HearingActivity fills this with the option's audio reference rather than display text.
         */
        public String text;
        /**
         * Marks the correct option; HearingActivity sets it when the model's validity is "1".
         */
        public boolean valid;
        /**
         * Decides whether HearingOptionsAdapter shows the option at all.
         */
        public boolean selected;

        public String getText() {
            return text;
        }

        public boolean isValid() {
            return valid;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
