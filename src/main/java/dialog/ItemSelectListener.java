/*
 * Selection callback given the dialog, the chosen text and its index, returning a boolean.
 */
package dialog;

public interface ItemSelectListener<D> {
     boolean onSelect(D dialog, CharSequence text, int index);
}
