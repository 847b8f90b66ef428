/*
 * Wheel adapter that shows each array element as one line of text in a plain TextView created by
 * the base class.
 */
package app.wheel;

import android.content.Context;

public class ArrayTextAdapter<T> extends AbstractTextAdapter {

    public T[] items;

    public ArrayTextAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Out-of-range indexes give null text; elements that are not already a CharSequence are
        // shown through toString.
        if (index >= 0 && index < items.length) {
        	T item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

}
