package app.callback;

/**
 * A list row that shows when it is picked up for dragging and when it is put down.
 */
public interface ItemTouchViewHolder {

	void onItemSelected();

	void onItemClear();
}
