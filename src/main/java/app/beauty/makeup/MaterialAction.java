/*
 * Builds the menu of complete composer presets covering sticker, makeup and LUT materials.
 * Choosing an item replaces the whole composer parameter object with the preset for its id. The
 * selected index is the first item whose preset has the same hash code as the current parameters,
 * and 0 when none does.
 */
package app.beauty.makeup;

import com.aliyun.android.libqueen.QueenMaterial;
import com.aliyunsdk.queen.menu.action.IItemAction;
import com.aliyunsdk.queen.menu.model.bean.TabInfo;
import com.aliyunsdk.queen.menu.model.bean.TabItemInfo;

import f6.BeautyParam;
import f6.ComposerManager;
import f6.Presets;

import java.util.List;

public class MaterialAction extends IItemAction {

    @Override
    public QueenMaterial.MaterialType[] n() {
        return new QueenMaterial.MaterialType[] { QueenMaterial.MaterialType.STICKER, QueenMaterial.MaterialType.MAKEUP, QueenMaterial.MaterialType.LUT };
    }

    @Override
    public boolean u(TabItemInfo clickItem) {
        // True for a null item and for every id except -1.
        return clickItem == null ||
                clickItem.itemId != -1;
    }


    @Override
    public int i(TabInfo tab) {
        List<TabItemInfo> list = m(tab);
        int index = 0;
        BeautyParam curComposer = ComposerManager.getParam();
        for (int i=0; i<list.size(); i++) {
            BeautyParam composer = Presets.ParamPresets.get(list.get(i).itemId);
            if (composer != null
                    && composer.hashCode() == curComposer.hashCode()) {
                index = i;
                break;
            }
        }
        return index;
    }



    @Override
    public List<TabItemInfo> m(TabInfo tab) {
        List<TabItemInfo> mList = super.m(tab);

        // The base list is passed through z before it is returned.
        return z(mList);
    }

    @Override
    public void v(TabItemInfo item) {
        // An id with no preset passes null to setParam.
        ComposerManager.setParam(Presets.ParamPresets.get(item.itemId));
    }
}
