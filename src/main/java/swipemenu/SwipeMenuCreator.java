package swipemenu;

import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenu;

/**
 * 创建一个侧滑菜单
 */
public interface SwipeMenuCreator {

    /**
     * 点击 item 弹出的侧面滑动创建器
     * @param menu
     */
    void createMenu(SwipeMenu menu);
}
