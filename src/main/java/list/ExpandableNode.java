/*
 * Wraps one TreeItemData as an expandable list row with item type 1 and level 1. Its children are
 * TreeItemData rows of type 2, and it carries its own selected flag.
 */
package list;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExpandableNode extends AbstractExpandableItem<TreeItemData> implements MultiItemEntity {

    public TreeItemData data;
    public boolean selected = false;

    public TreeItemData getData() {
        return data;
    }

    public void setData(TreeItemData data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        // Type 1 tells this row apart from the TreeItemData child rows, which report type 2.
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

}
