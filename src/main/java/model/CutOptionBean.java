package model;

/** One draggable cut of the word-cutting exercise; selected while it is in use. */
public class CutOptionBean {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
