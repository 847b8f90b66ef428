/*
 * Identifies four draggable pieces, two per line; none means no drag.
 */
package com.galredex.pbook.activity.courseactivity.solravan;

public enum DragPos {

    one_1, one_2, two_1, two_2, none;

    public static DragPos[] allPositions() {
        return new DragPos[]{one_1, one_2, two_1, two_2, none};
    }
}
