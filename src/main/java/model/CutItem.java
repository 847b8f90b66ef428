package model;

/**
 * One cell of the word-cutting exercise (see ExerciseBuilder.splitWordToCells): type "1" a
 * character, "2" a cut slot between characters (breakLine: a correct cut, from '|'), "3" a space.
 * A slot is done when a cut option was dropped on it; selectAnsId is that option's index.
 */
public class CutItem {
    private String type;
    private String text;
    private boolean breakLine;
    private boolean done;
    private boolean selected;
    private int selectAnsId = -1;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getBreakLine() {
        return breakLine;
    }

    public void setBreakLine(boolean breakLine) {
        this.breakLine = breakLine;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSelectAnsId(int selectAnsId) {
        this.selectAnsId = selectAnsId;
    }

    public int getOptionIndex() {
        return selectAnsId;
    }
}
