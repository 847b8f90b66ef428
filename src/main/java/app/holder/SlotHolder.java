package app.holder;

import android.widget.TextView;

/**
 * One slot of the spelled word (app.view.SpellWordsView): its view, its letter ("_" for a blank)
 * and the screen position of the choice dropped into it.
 */
public class SlotHolder {
    public TextView view;
    public String letter;
    public int[] location;
}
