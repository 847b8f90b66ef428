package dragdata;

import com.galredex.pbook.activity.courseactivity.solravan.DragPos;

/**
 * A slot of a word-building line: its place, the word it wants (data), the piece dropped in it
 * (filledId, that piece's place) and whether it is matched.
 */
public class DragItem {

    public DragPos pos;
    public String data;
    public DragPos filledId;
    public boolean matched;
}
