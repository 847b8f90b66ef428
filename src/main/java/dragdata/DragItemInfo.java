package dragdata;

import com.galredex.pbook.activity.courseactivity.solravan.DragPos;
import com.galredex.pbook.bean.course.solravan.SolraVanItemBean;

/** A piece to drag on a word-building page: where it starts and its picture, word and audio. */
public class DragItemInfo {

    public DragPos pos;
    public SolraVanItemBean data;
}
