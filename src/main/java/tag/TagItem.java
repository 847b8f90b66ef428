package tag;

/**
 * One label: its text (first), text color (second) and background color (third), the colors
 * as hex without '#'.
 */
public class TagItem {

    public String first;
    public String second;
    public String third;

    public String getText() {
        return first;
    }

    public void setText(String text) {
        first = text;
    }

    public String getTextColor() {
        return second;
    }

    public void setTextColor(String color) {
        second = color;
    }

    public String getBgColor() {
        return third;
    }

    public void setBackgroundColor(String color) {
        third = color;
    }
}
