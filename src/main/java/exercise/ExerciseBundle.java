/*
 * Mutable holder for a list of exercises, the position within it, autoplay and answer-display
 * switches, a time point, and practiced and showing flags. Callers use either the public fields or
 * the matching accessors, which store values as given with no checks.
 */
package exercise;

import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import java.util.ArrayList;

public class ExerciseBundle {

    /**
     * No setter checks this against the size of exercises.
     */
    public int currentIndex;
    public boolean autoPlay;
    public boolean showAnswer;
    public ArrayList<ExerciseInfo> exercises;
    public int timePoint;
    public boolean practiced;
    /**
     * Has a setter but no getter, so readers use the field directly.
     */
    public boolean showing;

    public ArrayList<ExerciseInfo> getExercises() {
        return exercises;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public boolean isShowAnswer() {
        return showAnswer;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setExercises(ArrayList<ExerciseInfo> exercises) {
        this.exercises = exercises;
    }

    public void setShowAnswer(boolean showAnswer) {
        this.showAnswer = showAnswer;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getTimePoint() {
        return timePoint;
    }

    public void setTimePoint(int timePoint) {
        this.timePoint = timePoint;
    }

    public boolean isPracticed() {
        return practiced;
    }

    public void setPracticed(boolean practiced) {
        this.practiced = practiced;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
