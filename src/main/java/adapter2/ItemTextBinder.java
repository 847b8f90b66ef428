/*
 * Fills a list row's text views from an item's keyed values, writing an empty string when a key
 * has no value.
 */
package adapter2;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.bean.customerbean.AdapterItem;

public class ItemTextBinder {
    public BaseViewHolder viewHolder;
    public AdapterItem item;
    public ItemTextBinder(BaseViewHolder viewHolder, AdapterItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    public void bindText(int id, String key) {
        // The else branch clears the view, so a reused row never keeps text from an item it showed
        // before.
        if (item.get(key) != null) {
            viewHolder.setText(id, item.valueMap.get(key));
        } else
            viewHolder.setText(id, "");
    }
}
