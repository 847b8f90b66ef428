/*
 * Builds the filter menu and maps a chosen item to a preset filter. The list gets the entry from c
 * at the front when its first id is not -1. The current selection is the first item whose preset
 * filter has the same hash code as the composer's filter.
 */
package app.beauty.makeup;

import com.aliyunsdk.queen.menu.action.IItemAction;
import com.aliyunsdk.queen.menu.model.bean.TabInfo;
import com.aliyunsdk.queen.menu.model.bean.TabItemInfo;

import f6.BeautyParam;
import f6.ComposerManager;
import f6.Presets;

import java.util.List;

public class FilterAction extends IItemAction {
    @Override
    public int i(TabInfo tab) {
        List<TabItemInfo> items = m(tab);
        int index = 0;
        // Preset lookups that return null are skipped. If nothing matches, the index falls back to
        // 0.
        BeautyParam.FilterParam curFilter = ComposerManager.getParam().filter;
        for (int i=0; i<items.size(); i++) {
            BeautyParam.FilterParam filter = Presets.FilterPresets.get(items.get(i).itemId);
            if (filter != null
                    && filter.hashCode() == curFilter.hashCode()) {
                index = i;
                break;
            }
        }
        return index;
    }


    @Override
    public List<TabItemInfo> m(TabInfo tab) {
        List<TabItemInfo> list = super.m(tab);
        if (list == null || list.size() == 0) return list;

        // The default selected index moves up by one so it stays on the same entry after the
        // insert. Every item except id -1 gets the same fixed icons.
        if (list.get(0).itemId != -1) {
            list.add(0, c(tab.tabType));
            tab.tabDefaultSelectedIndex++;
        }

        for (TabItemInfo item : list) {
            if (item.itemId == -1) continue;

            item.itemIconNormal = "@beauty_ic_smooth";
            item.itemIconSelected = "@focus";
        }
        return list;
    }

    @Override
    public void v(TabItemInfo item) {
        BeautyParam.FilterParam filter = Presets.FilterPresets.get(item.itemId);
        // An id with no preset stores null as the filter.
        ComposerManager.getParam().filter = filter;
    }
}
