/*
 * Supplies the introduction widgets CourseDescDoer fills in bindCourse: name, price and order
 * texts, sub texts, three optional pictures, the paper list and detail button.
 */
package app.course.detail;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galredex.pbook.controller.util.IBaseListener;

public interface CourseDescView extends IBaseListener
{

    TextView getSubNameView();

    ListView getDescList();

    TextView getPriceDescView();

    TextView getOrderCountView();

    TextView getDetailButton();

    TextView getSubDescView();

    TextView getNameView();

    ImageView getDescPic1View();

    ImageView getDescPic3View();

    ImageView getDescPic2View();

}
