package tab;

/**
 * One tab of a tab bar: its title and its icons when selected and not selected.
 */
public interface TabData {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
