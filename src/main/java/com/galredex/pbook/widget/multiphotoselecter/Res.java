package com.galredex.pbook.widget.multiphotoselecter;

import android.app.Application;

/**
 * Finds the photo picker's resources by name (ids, layouts, drawables, dimens, strings) in the
 * app's R; 0 for a name that is not there.
 */
public class Res {

    private static int find(String type, String name) {
        try {
            return Class.forName("com.galredex.pbook.R$" + type).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    public static int getWidgetID(String name) {
        return find("id", name);
    }

    public static int getLayoutID(String name) {
        return find("layout", name);
    }

    public static int getDrawableID(String name) {
        return find("drawable", name);
    }

    public static int getDimenID(String name) {
        return find("dimen", name);
    }

    /** The app's string of that name; the name itself when it has none. */
    public static String getString(String name) {
        int id = find("string", name);
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return id == 0 || app == null ? name : app.getString(id);
        } catch (ReflectiveOperationException e) {
            return name;
        }
    }
}
