/*
 * Maps reshape menu items onto the composer's reshape parameters. Ids 1 and 2 enable the primary
 * reshape without and with its variant, and 3 and 4 do the same for the secondary. Id 5 enables
 * the primary in mode 1. Every selection first clears both enables and custom settings and resets
 * mode to 2. Only ids 1 and 3 use the slider, converted through ReshapeParam toValue and
 * toProgress.
 */
package app.beauty.makeup;

import com.aliyunsdk.queen.menu.action.IItemAction;
import com.aliyunsdk.queen.menu.model.bean.TabInfo;
import com.aliyunsdk.queen.menu.model.bean.TabItemInfo;

import f6.BeautyParam;
import f6.ComposerManager;

import java.util.List;

public class ReshapeAction extends IItemAction {
    public final int levelOneId = 1;
    public final int levelTwoId = 2;
    public final int levelThreeId = 3;
    public final int levelFourId = 4;
    public final int levelFiveId = 5;


    @Override
    public List<TabItemInfo> m(TabInfo tab) {
        List<TabItemInfo> list = super.m(tab);
        // The entry from c is put at the front when the first id is not -1. Unlike the filter
        // menu, the default index is not shifted here.
        if (list.get(0).itemId != -1) {
            list.add(0, c(tab.tabType));
        }
        return list;
    }

    @Override
    public void x(TabItemInfo item, int pos) {
        // Slider moves for ids 1 and 3 set the primary and secondary levels. Other ids ignore the
        // slider, and r reports 0 for them.
        if (levelOneId == item.itemId) {
            getAdjustState().primaryLevel = BeautyParam.ReshapeParam.toValue(pos);
        } else if (levelThreeId == item.itemId) {
            getAdjustState().secondaryLevel = BeautyParam.ReshapeParam.toValue(pos);
        }
    }

    @Override
    public int r(TabItemInfo item) {
        if (levelOneId == item.itemId) {
            return BeautyParam.ReshapeParam.toProgress(getAdjustState().primaryLevel);
        } else if (levelThreeId == item.itemId) {
            return BeautyParam.ReshapeParam.toProgress(getAdjustState().secondaryLevel);
        }
        return 0;
    }

    @Override
    public void v(TabItemInfo item) {
        // Negative ids reset the enables and the mode but keep the custom settings that
        // clearSelection would drop.
        if (item.itemId < 0) {
            resetState();
            return;
        }
        // Clearing first leaves one choice active at a time: choosing 3 after 1 leaves only the
        // secondary enabled.
        clearSelection();

        if (levelOneId == item.itemId) {
            getAdjustState().primaryEnable = true;
            getAdjustState().primaryVariant = false;
        } else if (levelTwoId == item.itemId) {
            getAdjustState().primaryEnable = true;
            getAdjustState().primaryVariant = true;
        } else if (levelThreeId == item.itemId) {
            getAdjustState().secondaryEnable = true;
            getAdjustState().secondaryVariant = false;
        } else if (levelFourId == item.itemId) {
            getAdjustState().secondaryEnable = true;
            getAdjustState().secondaryVariant = true;
        } else if (levelFiveId == item.itemId) {
            // Mode 1 is set only here. Every other path keeps the mode 2 set by resetState.
            getAdjustState().mode = 1;
            getAdjustState().primaryEnable = true;
            getAdjustState().primaryVariant = false;
        }
    }

    public final BeautyParam.ReshapeParam getAdjustState() {
        return ComposerManager.getParam().reshape;
    }

    public final void clearSelection() {
        resetState();
        getAdjustState().customEnable = false;
        getAdjustState().customSource = null;
    }

    public final void resetState() {
        getAdjustState().secondaryEnable = false;
        getAdjustState().primaryEnable = false;
        getAdjustState().mode = 2;
    }
}
