/*
 * Holds one teaching flow step: its title, audio, text content and translation, a tip, an
 * explanation, a level and the exercises attached to it. Every field is public, so callers can use
 * the fields directly as well as the plain getters and setters, which add no checks. It implements
 * Serializable, so Java serialization can write it out. The exercises list is null until it is set
 * and holds ExerciseInfo objects, the same type ExerciseType9Fragment reads back from its
 * arguments with getSerializable.
 */
package com.galredex.pbook.activity.courseactivity.tflow.flow.bean;

import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 教学流
 */

public class TeachingFlowBean implements Serializable {
    public String title;
    public String audio;
    public String content;
    public String translation;
    public String tip;
    public String explanation;
    public int level;
    /**
     * Null unless set. The list is stored as passed, with no copy made.
     */
    public List<ExerciseInfo> exercises;
    public List<ExerciseInfo> getExercises() {
        return exercises;
    }

    public String getAudio() {
        return audio;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getExplanation() {
        return explanation;
    }

    public int getLevel() {
        return level;
    }

    public String getTip() {
        return tip;
    }

    public String getTranslation() {
        return translation;
    }

    public void setExercises(List<ExerciseInfo> exercises) {
        this.exercises = exercises;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
