/*
 * Builds the hair-color menu from asset file names under icon/hair and turns a chosen item into
 * tint values in the composer's hair parameters. m replaces the tab's own item list with a freshly
 * loaded one on every call. v turns hair off for id -1. Otherwise it reads a hex color from the
 * item name and stores the red, green and blue channels as fractions.
 */
package app.beauty.makeup;

import android.content.Context;
import android.graphics.Color;

import com.aliyunsdk.queen.menu.action.IItemAction;
import com.aliyunsdk.queen.menu.model.bean.TabInfo;
import com.aliyunsdk.queen.menu.model.bean.TabItemInfo;

import d6.BeautyInfoProvider;
import f6.ComposerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HairAction extends IItemAction {
    public final String iconFolder = "icon" + File.separator + "hair";
    public final String hairPrefix = "hair_";
    public final String colorPrefix = "#FF";


    @Override
    public List<TabItemInfo> m(TabInfo tab) {
        List<TabItemInfo> lst = loadHairs(tab);
        tab.tabItemInfoList.clear();
        tab.tabItemInfoList.addAll(lst);
        return lst;
    }

    @Override
    public void v(TabItemInfo item) {
        if (item.itemId == -1) { // normal
            ComposerManager.getParam().hair.enable = false;
        } else if (!item.itemName.isEmpty() && item.itemName.startsWith("@" + hairPrefix)) { // color
            // Example: @hair_8B4513 leaves 8B4513, which is parsed as #FF8B4513. Red is 0x8B =
            // 139, stored as 139/256 ≈ 0.543. A malformed hex string throws, and the catch below
            // turns hair off again.
            String ch = item.itemName.replace("@" + hairPrefix, "");
            try {
                ComposerManager.getParam().hair.enable = true;
                int c = Color.parseColor(colorPrefix + ch);
                ComposerManager.getParam().hair.red =  ((c >> 16) & 0xff) / 256f;
                ComposerManager.getParam().hair.green =  ((c >> 8) & 0xff) / 256f;
                ComposerManager.getParam().hair.blue =  (c & 0xff) / 256f;
            } catch (Exception ex) {
                ComposerManager.getParam().hair.enable = false;
            }
        }
    }


    public final List<TabItemInfo> loadHairs(TabInfo tab) {
        List<TabItemInfo> mList = null;
        Context context = BeautyInfoProvider.getContext();

        try {
            String[] names = context.getResources().getAssets().list(iconFolder);
            mList = new ArrayList<>(names.length + 1);

            mList.add(c(tab.tabType));
            // The default index moves only on first load, while the tab's list is still empty,
            // because m fills that list afterwards.
            if (tab.tabItemInfoList.isEmpty()) tab.tabDefaultSelectedIndex++;

            // Ids start at 1 and count only files with the hair_ prefix. The name is cut at the
            // first dot, so a file name without a dot throws and the items added so far are
            // returned.
            int id = 1;
            for (String iconName : names) {
                if (!iconName.startsWith(hairPrefix)) continue;

                TabItemInfo item = new TabItemInfo();
                item.itemType = tab.tabType;
                String name = iconName.substring(0, iconName.indexOf("."));
                item.itemId = id;
                item.itemName = "@" + name;
                item.itemIconNormal = iconFolder + File.separator + iconName;
                item.itemIconSelected = "@focus";
                mList.add(item);
                id++;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // If the asset listing itself fails, mList is still null and an empty list is
            // returned.
            if (mList == null) mList = new ArrayList<>();
        }
        return mList;
    }
}
