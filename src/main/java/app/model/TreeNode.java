/*
 * Plain mutable tree node holding display strings, child nodes, and selection and expansion flags,
 * with expanded starting false.
 */
package app.model;

import java.util.List;

public class TreeNode {
    public String icon;
    public String code;
    public String value;
    public String label;
    public List<TreeNode> children;
    public boolean selected;
    public boolean expanded = false;
}
