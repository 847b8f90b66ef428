/*
 * Supplies a wheel's items as strings by index, plus count and maximum length.
 */
package com.galredex.pbook.widget;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {
   int getItemsCount();

    String getItem(int index);

    int getMaximumLength();
}
