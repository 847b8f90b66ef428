/*
 * Names the line slots a drop view can highlight or confirm, including none.
 */
package com.galredex.pbook.activity.courseactivity.solravan;

public enum DragLine {
  one,
  two,
  curLine,
  none;

  public static DragLine[] allLines() {
    return new DragLine[]{one, two, curLine, none};
  }

}
