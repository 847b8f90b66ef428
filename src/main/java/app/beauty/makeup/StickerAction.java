/*
 * Builds the sticker menu from material folders whose names are numbers. The first m call lists
 * and caches the items, and later calls copy the cache into the tab. Choosing an item stores
 * enable plus the path resolved from its numeric id. i recovers the selected index by comparing
 * that path with each item's path. r reports 0 because stickers have no slider value.
 */
package app.beauty.makeup;

import android.content.Context;
import android.util.Log;

import com.aliyun.android.libqueen.QueenMaterial;
import com.aliyunsdk.queen.menu.R;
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

public class StickerAction extends IItemAction {
    public List<TabItemInfo> items = null;
    public static final String stickerFolder = "sticker";
    public static final String iconFileName = "icon.png";


    @Override
    public QueenMaterial.MaterialType[] n() {
        return new QueenMaterial.MaterialType[] { QueenMaterial.MaterialType.STICKER };
    }

    @Override
    public int r(TabItemInfo item) {
        return 0;
    }

    @Override
    public int i(TabInfo tab) {
        // Returns 0, the first entry, when stickers are off, the cache is empty or the stored path
        // is empty. items must already have been filled by m.
        if (!getState().enable || items.size() == 0 ||
                getState().path == null || getState().path.length() <= 0) {
            return 0;
        }
        for (int i=0; i<items.size(); i++) {
            if (getState().path.equals(
                    ResourceLocator.getStickerPath(items.get(i).itemId))) {
                return i;
            }
        }
        return 0;
    }


    @Override
    public List<TabItemInfo> m(TabInfo tab) {
        if (items == null) items = loadStickers(tab);
        tab.tabItemInfoList.clear();
        tab.tabItemInfoList.addAll(items);
        return tab.tabItemInfoList;
    }

    @Override
    public void v(TabItemInfo item) {
        // Negative ids disable the sticker but keep the last path. i checks enable first, so the
        // stale path never affects the selection.
        if (item.itemId < 0) {
            getState().enable = false;
        } else {
            getState().enable = true;
            getState().path = ResourceLocator.getStickerPath(item.itemId);
        }
    }


    public final List<TabItemInfo> loadStickers(TabInfo tab) {
        List<TabItemInfo> mList = null;
        Context context = BeautyInfoProvider.getContext();

        // On any exception the list built so far is returned. If the listing itself fails, the
        // result is an empty list.
        try {
            String[] names = ResourceLocator.listMaterials(
                    context,
                    stickerFolder,
                    QueenMaterial.MaterialType.STICKER, "");
            // Names sort as strings, so folders 2 and 10 come out as 10 then 2. Display names
            // number items by their sorted position, so folder 10 gets number 1.
            Arrays.sort(names);
            mList = new ArrayList<>(names.length + 1);

            mList.add(c(tab.tabType));
            // The shift accounts for the leading entry and happens once per instance, because m
            // caches the loaded list.
            tab.tabDefaultSelectedIndex++;

            String name = context.getResources().getString(R.string.face_sticker);
            for (int i=0; i<names.length; i++) {
                TabItemInfo item = new TabItemInfo();
                item.itemType = tab.tabType;
                // A folder name that is not an integer throws NumberFormatException. The catch
                // below then returns the items added before it.
                item.itemId = Integer.valueOf(names[i]);
                item.itemName = name + (i + 1);

                // The icon is icon.png inside the sticker's own folder under the sticker material
                // path.
                item.itemIconNormal = QueenMaterial.getInstance()
                        .getMaterialPath(QueenMaterial.MaterialType.STICKER)
                        + File.separator
                        + names[i]
                        + File.separator
                        + iconFileName;

                item.itemIconSelected = "@focus";
                mList.add(item);
            }
        } catch (Exception ex) {
            Log.e("StickerAction", "loadStickers failed", ex);
            if (mList == null) mList = new ArrayList<>();
        }
        return mList;
    }


    public final BeautyParam.StickerParam getState() {
        return ComposerManager.getParam().sticker;
    }
}
