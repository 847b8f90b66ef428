package stem;

import android.graphics.drawable.Drawable;

/**
 * One piece of a sentence on the sentence-spelling page: text (type "0"), a blank to fill
 * (type "1") or a picture slot (type "2"); whether it is filled or revealed and with what.
 */
public class StemItem {

    public String text;
    public String type;
    public boolean filled;
    public boolean revealed;
    public Drawable drawable;
    public Drawable image;
}
