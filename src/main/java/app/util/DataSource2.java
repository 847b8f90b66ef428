package app.util;

/**
 * Items of a wheel (app.wheel.DataSourceAdapter): the count and the text of each.
 */
public interface DataSource2 {
    int getCount();

    CharSequence getItem(int index);
}
