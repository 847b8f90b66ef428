/*
 * Lists cached content in an ExpandableListView, grouped as TreeNode groups, and lets the user
 * select entries and delete them. CacheManager reports back through onCacheLoaded or onCacheEmpty,
 * which fill groups or show the empty view. Edit mode, toggled by the header button, shows the
 * bottom bar and check boxes, and taps then toggle a child's selected flag. Deleting passes each
 * selected child to the CacheManager call matching its label, leaves edit mode and reloads. The
 * adapter reads groups and the nodes' flags directly, so each change to them is followed by
 * notifyDataSetChanged.
 */
package com.galredex.pbook.activity.myactivity.cachelist;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityCacheListBinding;

import java.util.ArrayList;
import java.util.List;

import app.cache3.CacheCallback;
import app.cache3.CacheManager;
import app.model.TreeNode;

/**
 * Cache management (settings): the cached courses, songs and videos by group with their sizes
 * (MB). In edit mode the chosen entries (or all) are deleted with their records.
 */
public class CacheListActivity extends BaseActivity implements CacheCallback {

    public ActivityCacheListBinding binding;
    public CacheManager cacheManager;
    /**
     * The groups the adapter draws; each group's children are the entries that can be selected and
     * deleted.
     */
    public final List<TreeNode> groups = new ArrayList<>();
    public final CacheAdapter adapter = new CacheAdapter();
    /**
     * Read by the child click handler and by getChildView to decide whether taps select and
     * whether check boxes show.
     */
    public boolean editing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCacheListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.view);
        binding.headerText.setText("缓存管理");
        binding.headerLeft.setOnClickListener(v -> finish());
        binding.lv.setAdapter(adapter);
        binding.lv.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Outside edit mode a tap changes nothing, but the handler still returns true so the
            // click counts as handled.
            if (editing) {
                TreeNode node = groups.get(groupPosition).children.get(childPosition);
                node.selected = !node.selected;
                adapter.notifyDataSetChanged();
            }
            return true;
        });
        binding.tvEdit.setOnClickListener(v -> setEditing(!editing));
        // Marks every child of every group as selected, leaving edit mode as it is.
        binding.tvAll.setOnClickListener(v -> {
            for (TreeNode group : groups) {
                for (TreeNode node : group.children) {
                    node.selected = true;
                }
            }
            adapter.notifyDataSetChanged();
        });
        binding.tvDelete.setOnClickListener(v -> deleteSelected());
        // The activity, being the CacheCallback, is handed to the manager, so load results arrive
        // in onCacheLoaded or onCacheEmpty.
        cacheManager = new CacheManager(this, this);
        // Sets the header label, hides the bottom bar and clears selections before the first load.
        setEditing(false);
        cacheManager.loadCacheList();
    }

    /**
     * Entering or leaving edit mode always clears every selection, so no selection survives a mode
     * change; the header button reads "完成" while editing and "编辑" otherwise.
     */
    public final void setEditing(boolean editing) {
        this.editing = editing;
        binding.tvEdit.setText(editing ? "完成" : "编辑");
        binding.rl.setVisibility(editing ? View.VISIBLE : View.GONE);
        for (TreeNode group : groups) {
            for (TreeNode node : group.children) {
                node.selected = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Children labelled "0" are courses, "1" songs, "2" the user's videos (CacheManager). */
    public final void deleteSelected() {
        for (TreeNode group : groups) {
            for (TreeNode node : group.children) {
                if (!node.selected) {
                    continue;
                }
                // Any label other than "0" or "1", null included, goes to deleteUserCourse.
                if ("0".equals(node.label)) {
                    cacheManager.deleteCourse(node);
                } else if ("1".equals(node.label)) {
                    cacheManager.deleteNurseryRhyme(node);
                } else {
                    cacheManager.deleteUserCourse(node);
                }
            }
        }
        // Leaving edit mode clears the flags; the reload then drops the deleted entries, or shows
        // the empty view when nothing is left.
        setEditing(false);
        cacheManager.loadCacheList();
    }

    @Override
    public void onCacheLoaded(List<TreeNode> cacheList) {
        groups.clear();
        groups.addAll(cacheList);
        adapter.notifyDataSetChanged();
        // Every group is expanded after each load, so children show without the user opening a
        // group.
        for (int i = 0; i < groups.size(); i++) {
            binding.lv.expandGroup(i);
        }
        binding.llEmpty.setVisibility(View.GONE);
        binding.lv.setVisibility(View.VISIBLE);
        binding.tvEdit.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCacheEmpty() {
        // Cleared so the adapter no longer draws nodes from the previous load.
        groups.clear();
        adapter.notifyDataSetChanged();
        binding.llEmpty.setVisibility(View.VISIBLE);
        binding.lv.setVisibility(View.GONE);
        binding.tvEdit.setVisibility(View.GONE);
        // The edit button and bottom bar are hidden because there are no entries to select.
        binding.rl.setVisibility(View.GONE);
    }

    /** The groups and their entries, in the platform's list row layouts. */
    public class CacheAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).children.size();
        }

        @Override
        public TreeNode getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public TreeNode getChild(int groupPosition, int childPosition) {
            return groups.get(groupPosition).children.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds reports false, so the list does not rely on
            // ids matching across reloads.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TextView view = (TextView) (convertView != null ? convertView
                    : getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
            view.setText(getGroup(groupPosition).code);
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                    : getLayoutInflater().inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
            TreeNode node = getChild(groupPosition, childPosition);
            // E.g. a node whose value is 12 shows its code followed by "  12MB"; with a null value
            // only the code shows.
            view.setText(node.code + (node.value != null ? "  " + node.value + "MB" : ""));
            // Outside edit mode the check mark is removed (0); in edit mode an empty box is drawn,
            // replaced below by a checked one for selected nodes.
            view.setCheckMarkDrawable(editing ? android.R.drawable.checkbox_off_background : 0);
            if (editing && node.selected) {
                view.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
            }
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
