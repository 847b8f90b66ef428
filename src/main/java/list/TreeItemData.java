/*
 * Holds one child row for a two-level expandable list, as public fields with plain getters and
 * setters. It reports item type 2, apart from ExpandableNode's type 1. An optional parent points
 * to another TreeItemData. The booleans start false and sortOrder starts at 0 until set.
 */
package list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TreeItemData implements MultiItemEntity {
    public boolean checked;
    public String code;
    public String image;
    public String label;
    public String subtitle;
    public String name;
    public String note;
    public String remark;
    public int sortOrder;
    public String tag;
    public String title;
    public String unit;
    public String url;
    public String value;
    /**
     * This flag lives on the data object itself, apart from any expansion state the enclosing
     * ExpandableNode keeps through its base class.
     */
    public boolean expanded;
    public boolean enabled;
    /**
     * Set only through setParent or direct field access. Nothing here keeps it in step with the
     * node that holds this item.
     */
    public TreeItemData parent;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setParent(TreeItemData parent) {
        this.parent = parent;
    }

    /**
     * Returns name alone. The subtitle is read only through getSubtitle.
     */
    public String getSubtitleOrName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getSortOrder() {
        return sortOrder;
    }


    public String getLabel() {
        return label;
    }

    @Override
    public int getItemType() {
        // This value must differ from ExpandableNode's 1 so a multi-type adapter can tell child
        // rows from group rows.
        return 2;
    }

    public String getRemark() {
        return remark;
    }

    public String getNote() {
        return note;
    }

    public String getImage() {
        return image;
    }

    public String getUnit() {
        return unit;
    }

    public String getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }


    public TreeItemData getParent() {
        return parent;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }


}
