package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.asked;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.server;
import static com.galredex.pbook.activity.homeactivity.HomeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.StepTestSupport;
import com.galredex.pbook.activity.homeactivity.HomeTestSupport;
import com.galredex.pbook.activity.homeactivity.classmanage.vm.BookListVM;
import com.galredex.pbook.bean.classmanage.BookInfo;
import com.galredex.pbook.bean.classmanage.GetBookListResponse;
import com.galredex.pbook.bean.classmanage.GetBookTypeResponse;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** A free reading clock-in adds the book and clocks the task in for today. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SelectClockInTypeActivityTest {

    @BeforeClass
    public static void start() {
        HomeTestSupport.startServer();
    }

    @AfterClass
    public static void stop() {
        HomeTestSupport.stopServer();
    }

    @Test
    public void freeClockInAddsBookAndClocksIn() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent i = new Intent().putExtra("taskId", "t1").putExtra("isCompleted", false);
        SelectClockInTypeActivity select = Robolectric.buildActivity(SelectClockInTypeActivity.class, i).setup().get();
        select.findViewById(R.id.autonomously).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(AutonomouslyClockInActivity.class.getName(), next.getComponent().getClassName());

        AutonomouslyClockInActivity a = Robolectric.buildActivity(AutonomouslyClockInActivity.class, next).setup().get();
        fill(a, "The Gruffalo");
        // SingleClickListener drops clicks within a second of boot (Robolectric's clock starts at 0).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        a.findViewById(R.id.tv_add).performClick();

        // The book is kept and the task clocked in for today; the reply ends in the error branch (a toast).
        assertTrue(waitFor(() -> server.store().find("reading_books", "book_name", "The Gruffalo") != null));
        JsonObject book = server.store().find("reading_books", "book_name", "The Gruffalo");
        assertEquals("10001", book.get("customer_id").getAsString());
        assertEquals("", book.get("book_code").getAsString()); // no code was scanned
        assertFalse(server.store().where("task_done", d -> "10001".equals(d.get("customer_id").getAsString())
                && "t1".equals(d.get("task_id").getAsString()) && d.has("book_id") && book.get("book_id").getAsString().equals(d.get("book_id").getAsString())).isEmpty());
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
    }

    /** A task clocked in already offers only the clock-in buttons, worded, in place of the form's confirm. */
    @Test
    public void completedTaskClocksInAgain() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent i = new Intent().putExtra("taskId", "t1").putExtra("isCompleted", true);
        AutonomouslyClockInActivity a = Robolectric.buildActivity(AutonomouslyClockInActivity.class, i).setup().get();
        assertFalse(a.findViewById(R.id.tv_add).isShown());
        assertEquals(Arrays.asList("打卡"), HomeTestSupport.texts(a.findViewById(R.id.reclock)));
        assertEquals(Arrays.asList("打卡"), HomeTestSupport.texts(a.findViewById(R.id.add_clock)));
        fill(a, "Stick Man");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeTestSupport.tap(a.findViewById(R.id.add_clock));
        assertTrue(waitFor(() -> asked("org/readinglevel/addnewbookandtask.json", "book_name", "Stick Man", "is_add", "1")));
    }

    /** The confirm page of a task clocked in already offers the clock-in buttons in place of its confirm. */
    @Test
    public void completedTaskConfirmClocksInAgain() throws Exception {
        HomeTestSupport.logIn("10001");
        Intent i = new Intent().putExtra("taskId", "t1").putExtra("isCompleted", true);
        ClockInConfirmActivity a = Robolectric.buildActivity(ClockInConfirmActivity.class, i).setup().get();
        assertFalse(a.findViewById(R.id.tv_confirm).isShown());
        assertEquals(Arrays.asList("打卡"), HomeTestSupport.texts(a.findViewById(R.id.add_clock)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HomeTestSupport.tap(a.findViewById(R.id.add_clock));
        assertTrue(waitFor(() -> asked("org/user/taskcomplete.json", "task_id", "t1", "is_add", "1")));
    }

    /** The card (cl_root) of the book list's row that shows this name, the list laid out (rows are bound in a layout pass). */
    private static View bookCard(RecyclerView list, String name) throws InterruptedException {
        View[] card = new View[1];
        assertTrue(waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2200);
            for (int i = 0; i < list.getChildCount(); i++)
                if (HomeTestSupport.shows(list.getChildAt(i), name)) card[0] = list.getChildAt(i).findViewById(R.id.cl_root);
            return card[0] != null;
        }));
        return card[0];
    }

    /** Fills the form as a user does: a cover picked (as compressed) and the book's name. */
    private static void fill(AutonomouslyClockInActivity a, String bookName) throws Exception {
        File cover = new File(a.getCacheDir(), "cover.jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        Field f = AutonomouslyClockInActivity.class.getDeclaredField("photoFile");
        f.setAccessible(true);
        f.set(a, cover);
        ((EditText) a.findViewById(R.id.et_book_name)).setText(bookName);
    }

    /** The book list shows the catalogue's types and the books of the first type's first level. */
    @Test
    public void bookListByType() throws Exception {
        HomeTestSupport.logIn("10001");
        BookListClockInActivity a = Robolectric.buildActivity(BookListClockInActivity.class, new Intent().putExtra("taskId", "t1")).setup().get();
        assertTrue(waitFor(() -> asked("org/readinglevel/getbooktype.json", "customer_id", "10001")));
        // The replies as the server answered them (the app's network layer ends in its error branch).
        BookListVM vm = a.getActivityScopeViewModel(BookListVM.class);
        vm.getBookTypes().setValue(StepTestSupport.reply(GetBookTypeResponse.class, "org/readinglevel/getbooktype.json", "customer_id", "10001").getRlt_data());
        assertTrue(waitFor(() -> asked("org/readinglevel/getbook.json", "book_type", "1", "book_sub_type", "11")));
        vm.getBookList().setValue(StepTestSupport.reply(GetBookListResponse.class, "org/readinglevel/getbook.json", "customer_id", "10001",
                "book_type", "1", "book_sub_type", "11").getRlt_data());
        assertTrue(waitFor(() -> HomeTestSupport.shows(a.getWindow().getDecorView(), "The Gruffalo")));
        assertTrue(HomeTestSupport.shows(a.getWindow().getDecorView(), "First readers"));
        assertFalse(HomeTestSupport.shows(a.getWindow().getDecorView(), "Room on the Broom"));
        // A tap on the book's card picks it: the count says 1 and the confirm takes it to the clock-in's confirm page.
        HomeTestSupport.tap(bookCard(a.findViewById(R.id.g), "The Gruffalo"));
        assertEquals("1", ((TextView) a.findViewById(R.id.j)).getText().toString());
        HomeTestSupport.tap(a.findViewById(R.id.c));
        Intent confirm = shadowOf(a).getNextStartedActivity();
        assertEquals(ClockInConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals("The Gruffalo", ((java.util.List<BookInfo>) confirm.getSerializableExtra("data")).get(0).getBook_name());
        assertTrue(server.store().unknownEndpoints().isEmpty());
    }
}
