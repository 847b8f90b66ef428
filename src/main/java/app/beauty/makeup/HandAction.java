/*
 * Maps gesture menu items onto the composer's gesture and hand-tracking parameters. m turns bare
 * icon names into icon/hand paths and enables double click for those items. v picks one of four
 * cases by item id and records the id in lastItemId. markHandChanged compares against lastItemId
 * and sets the shared HandState flag when a tracking item is chosen twice in a row. r always
 * reports 0 and x does nothing.
 */
package app.beauty.makeup;

import com.aliyunsdk.queen.menu.action.IItemAction;
import com.aliyunsdk.queen.menu.model.bean.TabInfo;
import com.aliyunsdk.queen.menu.model.bean.TabItemInfo;

import f6.BeautyParam;
import f6.ComposerManager;
import f6.HandState;

import java.io.File;
import java.util.List;

public class HandAction extends IItemAction {
    public final String iconPrefix = "icon" + File.separator + "hand" + File.separator;
    public final String iconSuffix = ".png";

    public int lastItemId = 0;

    @Override
    public int r(TabItemInfo item) {
        return 0;
    }

    @Override
    public void x(TabItemInfo item, int pos) {
    }


    @Override
    public List<TabItemInfo> m(TabInfo tab) {
        List<TabItemInfo> lst = super.m(tab);

        for (TabItemInfo it : lst) {
            // Only names that neither start with @ nor end in .png are rewritten, so a second pass
            // leaves them alone. Example: wave becomes icon/hand/wave.png.
            if (!it.itemIconNormal.startsWith("@")
                && !it.itemIconNormal.endsWith(".png")) {
                it.itemIconNormal = iconPrefix + it.itemIconNormal + iconSuffix;
                it.itemIconSelected = iconPrefix + it.itemIconSelected + iconSuffix;
                it.enableDoubleClick = true;
            }
        }
        return lst;
    }

    @Override
    public void v(TabItemInfo item) {
        // Ids 3 and 2 turn gestures off and hand tracking on, in mode 2 and mode 1. Id 1 turns
        // gestures on and tracking off. Any other id turns both off.
        if (item.itemId == 3) {
            getState().enable = false;
            ComposerManager.getParam().handTracking.enable =  true;
            ComposerManager.getParam().handTracking.mode =  2;
            // This runs before lastItemId is updated, so it compares against the previous choice.
            // Choosing id 3 right after id 3 sets HandState.changed.
            markHandChanged(item.itemId);
        } else if (item.itemId == 2) {
            getState().enable = false;
            ComposerManager.getParam().handTracking.enable =  true;
            ComposerManager.getParam().handTracking.mode =  1;
            markHandChanged(item.itemId);
        } else if (item.itemId == 1) {
            getState().enable = true;
            ComposerManager.getParam().handTracking.enable =  false;
        } else {
            // 不使用手势
            getState().enable = false;
            ComposerManager.getParam().handTracking.enable =  false;
        }
        lastItemId = item.itemId;
    }

    public final BeautyParam.GestureParam getState() {
        return ComposerManager.getParam().gesture;
    }

    public final void markHandChanged(int id) {
        if (lastItemId == id) {
            HandState.changed = true;
        }
    }
}
