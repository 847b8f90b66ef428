// Stand-in for CalendarView (com.haibin.calendarview, not served from Maven Central): a month view (a row of
// week days from Sunday, then the weeks of the shown month); today and the selected day are circled, days
// with a scheme get a dot. A tapped day is selected and reported (isClick true); scrolling to another month
// or to a date selects its day (the 1st, or today in the current month) and reports it with isClick false.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * A single drawn month grid, unlike the library's view, which is a layout holding a swipeable
 * month pager, a week bar and a year view.
 */
public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar today = new Calendar();
    private final Map<String, Calendar> schemes = new HashMap<>();
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private OnCalendarSelectListener listener;

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange, as it keeps no minimum or maximum date; the
         * library calls it for days outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet only reaches View, so the library's XML attributes (week start, colours,
     * heights, date range) are ignored and weeks always start on Sunday.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        selected = day(today.getYear(), today.getMonth(), today.getDay());
    }

    public int getCurYear() { return today.getYear(); }

    public int getCurMonth() { return today.getMonth(); }

    public int getCurDay() { return today.getDay(); }

    public Calendar getSelectedCalendar() { return selected; }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
        if (listener != null) {
            post(() -> {
                if (this.listener != null) {
                    this.listener.onCalendarSelect(selected, false);
                }
            });
        }
    }

    /**
     * Unlike the library, no date range is checked here; the day is cut down to the month's
     * length, so day 31 in a 30-day month selects the 30th.
     */
    public void scrollToCalendar(int year, int month, int day) {
        shownYear = year;
        shownMonth = month;
        select(day(year, month, Math.min(day, daysIn(year, month))), false);
    }

    /**
     * smoothScroll is ignored: the month changes at once.
     */
    public void scrollToPre(boolean smoothScroll) {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) {
            schemes.putAll(schemeDates);
        }
        invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    private void showMonth(int year, int month) {
        shownYear = year;
        shownMonth = month;
        boolean current = year == today.getYear() && month == today.getMonth();
        select(day(year, month, current ? today.getDay() : 1), false);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        invalidate();
        if (listener != null) {
            listener.onCalendarSelect(calendar, isClick);
        }
    }

    /**
     * Days built here hold only year, month and day; unlike the library, no scheme from
     * setSchemeDate is copied onto the selected or reported day.
     */
    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** 0 for Sunday ... 6 for Saturday: the column of the 1st of the shown month. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private float rowHeight() {
        return 44 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rowHeight() * 7);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float rowHeight = getHeight() / 7f;
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(13 * density);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + .5f), rowHeight * .6f, paint);
        }
        int first = firstColumn();
        int days = daysIn(shownYear, shownMonth);
        for (int dayOfMonth = 1; dayOfMonth <= days; dayOfMonth++) {
            int cell = first + dayOfMonth - 1;
            float x = cellWidth * (cell % 7 + .5f);
            float y = rowHeight * (cell / 7 + 1.5f);
            Calendar calendar = day(shownYear, shownMonth, dayOfMonth);
            boolean isSelected = calendar.equals(selected);
            if (isSelected || calendar.equals(today)) {
                paint.setStyle(isSelected ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setStrokeWidth(density);
                paint.setColor(0xFF44DB62);
                canvas.drawCircle(x, y, Math.min(cellWidth, rowHeight) * .38f, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(isSelected ? Color.WHITE : Color.BLACK);
            paint.setTextSize(15 * density);
            canvas.drawText(String.valueOf(dayOfMonth), x, y + 5 * density, paint);
            Calendar scheme = schemes.get(calendar.toString());
            if (scheme != null) {
                int color = scheme.getSchemeColor();
                if (scheme.getSchemes() != null && !scheme.getSchemes().isEmpty() && scheme.getSchemes().get(0).getShcemeColor() != 0) {
                    color = scheme.getSchemes().get(0).getShcemeColor();
                }
                paint.setColor(color != 0 ? color : 0xFFF0A030);
                canvas.drawCircle(x, y + rowHeight * .36f, 2.5f * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        int row = (int) (event.getY() / (getHeight() / 7f)) - 1;
        int column = (int) (event.getX() / (getWidth() / 7f));
        int dayOfMonth = row * 7 + column - firstColumn() + 1;
        if (row >= 0 && column >= 0 && column < 7 && dayOfMonth >= 1 && dayOfMonth <= daysIn(shownYear, shownMonth)) {
            select(day(shownYear, shownMonth, dayOfMonth), true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
