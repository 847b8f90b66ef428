/*
 * Adapter over ItemSelectListener: single selection just returns true, and the multi-select and
 * checked-change hooks do nothing until overridden.
 */
package dialog;

public abstract class SimpleItemSelectListener<D> implements ItemSelectListener<D>{

    @Deprecated
    @Override
    public boolean onSelect(D dialog, CharSequence text, int index) {
        return true;
    };

    public void onMultiSelect(D dialog, CharSequence[] text, int[] index) {
    };
    public void onCheckedChange(D dialog, CharSequence text, int index, boolean isChecked) {
    };
}
