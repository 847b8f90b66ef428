package app.view;

/**
 * The view side of a presenter (see app.core.BasePresenter): every MVP view interface extends it.
 */
public interface BaseView {
}
