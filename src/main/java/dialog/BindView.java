package dialog;

import android.view.View;

import com.kongzue.dialogx.interfaces.OnBindView;

/**
 * A DialogX custom view inflated from a layout id; bindView receives the dialog and the inflated
 * root once the dialog shows.
 */
public abstract class BindView<D> extends OnBindView<D> {

    public BindView(int layoutResId) {
        super(layoutResId);
    }

    public abstract void bindView(D dialog, View root);

    @Override
    public void onBind(D dialog, View v) {
        bindView(dialog, v);
    }
}
