package com.galredex.pbook.adapter.indexapt;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.galredex.pbook.R;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.widget.MyHorizontalScrollView;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The rows of the recommended bags: a row shows the books of its own bag. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BookBorrowAdapterTest {

    private static LibraryInformation bag(String name, String books) {
        return new Gson().fromJson("{\"baginfo_name\":\"" + name + "\",\"collect_times\":\"0\",\"comment_score\":\"0.8\",\"list\":" + books + "}",
                LibraryInformation.class);
    }

    /** A row made for a bag with books and then reused for a bag with none shows no books. */
    @Test
    public void reusedRowShowsOnlyItsOwnBooks() {
        List<LibraryInformation> bags = List.of(bag("Farm", "[{\"book_title\":\"Cow\"},{\"book_title\":\"Hen\"}]"), bag("Sea", "[]"));
        BookBorrowAdapter adapter = new BookBorrowAdapter(RuntimeEnvironment.getApplication(), R.layout.borrow_book_list, bags);
        ListView parent = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, parent);
        MyHorizontalScrollView gallery = row.findViewById(R.id.borrow_id_horizontalScrollView);
        assertEquals(2, gallery.container.getChildCount());
        assertEquals(row, adapter.getView(1, row, parent));
        assertEquals(0, gallery.container.getChildCount());
    }
}
