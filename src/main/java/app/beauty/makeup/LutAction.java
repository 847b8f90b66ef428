/*
 * Builds the lookup-table color filter menu. Items are loaded once from the lookups material
 * folder, cached in items, and copied into the tab on each m call. Choosing an item stores the
 * resolved path of its name in the composer's LUT parameters. The selected index and slider value
 * are recovered by comparing that stored path with each item's path. The slider position is
 * written through f and read back through d.
 */
package app.beauty.makeup;

import android.content.Context;

import com.aliyun.android.libqueen.QueenMaterial;
import com.aliyunsdk.queen.menu.action.IItemAction;
import com.aliyunsdk.queen.menu.model.bean.TabInfo;
import com.aliyunsdk.queen.menu.model.bean.TabItemInfo;

import d6.BeautyInfoProvider;
import d6.ResourceLocator;
import f6.BeautyParam;
import f6.ComposerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LutAction extends IItemAction {
    /**
     * Filled by the first m call. i iterates this list and relies on m having run first.
     */
    public List<TabItemInfo> items = null;
    public final String lutFolder = "lookups";
    public final String lutIconFolder = "icon" + File.separator + "lut";
    public final String pngSuffix = ".png";
    public final String selectedSuffix = "_selected.png";
    public final String atPrefix = "@";

    @Override
    public QueenMaterial.MaterialType[] n() {
        return new QueenMaterial.MaterialType[] { QueenMaterial.MaterialType.LUT };
    }

    @Override
    public int r(TabItemInfo item) {
        // The stored intensity is shown only for the item whose name occurs in the active path.
        // The match is by equality with the item's path.
        if (getState().enable && getState().path != null) {
            if (getState().path.equals(lutPath(item))) return d(getState().intensity);
        }
        return 0;
    }

    @Override
    public int i(TabInfo tab) {
        int index = super.i(tab);
        // While the LUT is enabled, the item whose path equals the stored path wins. Otherwise, or
        // when no item matches, the base-class index stands.
        if (getState().enable) {
            String lut = getState().path;
            for (int i=0; i<items.size(); i++) {
                if (lut.equals(lutPath(items.get(i)))) {
                    return i;
                }
            }
        }
        return index;
    }

    @Override
    public List<TabItemInfo> m(TabInfo tab) {
        if (items == null) {
            items = loadLuts(tab);
        }
        tab.tabItemInfoList.clear();
        tab.tabItemInfoList.addAll(items);
        return tab.tabItemInfoList;
    }

    @Override
    public void v(TabItemInfo item) {
        // Negative ids only clear enable and keep the old path. i and r ignore that path because
        // they check enable first.
        if (item.itemId < 0) {
            getState().enable = false;
        } else {
            getState().enable = true;
            getState().path = lutPath(item);
        }
    }

    public final String lutPath(TabItemInfo item) {
        String name = item.itemName.startsWith(atPrefix) ?
                item.itemName.substring(1) : item.itemName;

        String path = ResourceLocator.getLutPath(name + pngSuffix);
        return path;
    }

    public final List<TabItemInfo> loadLuts(TabInfo tab) {
        List<TabItemInfo> mList = null;
        Context context = BeautyInfoProvider.getContext();

        // first
        TabItemInfo item = c(tab.tabType);

        try {
            String[] names = ResourceLocator.listMaterials(
                    context,
                    lutFolder,
                    QueenMaterial.MaterialType.LUT, "");
            // Sorting fixes the order, so each item's id is its position in the sorted name list,
            // starting at 0. The entry from c sits in front of them at list position 0.
            Arrays.sort(names);

            mList = new ArrayList<>(names.length + 1);
            mList.add(item);

            for (int i=0; i<names.length; i++) {
                item = new TabItemInfo();
                item.itemType = tab.tabType;
                item.itemId = i;
                String name = names[i];
                // Name and icon come from the same file name. Example: warm.png gives the item
                // name @warm and the icon icon/lut/warm.png. A file name without a dot throws, and
                // the list built so far is returned.
                item.itemName = atPrefix + name.substring(0, name.indexOf("."));
                item.itemIconNormal = lutIconFolder + File.separator + name;
                item.itemIconSelected = "@focus";
                // The slider range is 0 to 100.
                item.progressMax = 100;
                item.progressMin = 0;
                mList.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (mList == null) mList = new ArrayList<>();
        }
        return mList;
    }

    @Override
    public void x(TabItemInfo item, int pos) {
        getState().intensity = f(pos);
    }

    public final BeautyParam.LutParam getState() {
        return ComposerManager.getParam().lut;
    }
}
