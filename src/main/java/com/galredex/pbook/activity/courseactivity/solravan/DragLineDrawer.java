/*
 * An ImageView that serves as a drop target. It listens to its own drag events and tells a
 * LineController which line to show while a drag hovers over it or is dropped on it. On a drop it
 * compares the dragged item's text with its list of DragItems. A match marks the item, stores the
 * source position and posts a delayed message that hides the dragged view and animates its picture
 * into the controller's view for that position. Once every item has a filledId, it asks the
 * controller to confirm this view's line. setController, setDragLine and setInfo must all be
 * called before drags arrive, because the drop path reads controller, dragLine and items directly.
 */
package com.galredex.pbook.activity.courseactivity.solravan;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;

import dragdata.DragItem;
import dragdata.DragItemInfo;
import anim.ImageAnimator;

import image.ImageLoader2;

import java.util.Iterator;
import java.util.List;

import app.util2.CommonUtils;

public class DragLineDrawer extends ImageView implements View.OnDragListener {
  public String tag = "GXT";
  /**
   * The line this view reports to the controller while a drag is over it, on a drop, and when all
   * its items are filled.
   */
  public DragLine dragLine;
  /**
   * The slots this view accepts, each filled by at most one matching drop.
   */
  public List<DragItem> items;
  public LineController controller;

  public DragLineDrawer(Context context) {
    this(context, null);
  }

  public DragLineDrawer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DragLineDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Registers the view as its own listener so that onDrag receives every drag event for this
    // view.
    setOnDragListener(this);
  }

  public void setController(LineController controller) {
    this.controller = controller;
  }

  public DragLine getDragLine() {
    return dragLine;
  }

  public List<DragItem> getInfo() {
    return items;
  }

  public void setDragLine(DragLine dragLine) {
    this.dragLine = dragLine;
  }

  public void setInfo(List<DragItem> items) {
    this.items = items;
  }

  /**
   * Carries the drop point, the dragged view and the matched item from handleDrop to the handler.
   */
  public class DropPayload {
    public DragEvent event;
    public float x;
    public float y;
    public DragableImageView2 view;
    public DragItem item;
  }

  /**
   * Handles message 1 from handleDrop: hides the dragged view, loads its picture into the
   * controller's view for the matched position, shows that view and animates it.
   */
  public Handler handler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 1) {
        DropPayload payload = (DropPayload) msg.obj;
        payload.view.setVisibility(View.INVISIBLE);
        ImageView imageView = controller.getPosView(payload.item.pos);
        ImageLoader2.loadImage(getContext(), payload.view.getInfo().data.getPic(), imageView);
        imageView.setVisibility(VISIBLE);
        // The start point centres the image on the drop point; for example, a drop at (300, 200)
        // with a 100x80 view starts at (250, 160) and ends at the view's own left and top.
        ImageAnimator.animate(imageView, (int) payload.x - imageView.getWidth() / 2, (int) payload.y - imageView.getHeight() / 2, imageView.getLeft(), imageView.getTop());
      }
    }
  };

  /**
   * Confirms the line only when no item has a null filledId, so the drop that fills the last slot
   * triggers confirmation; an empty list confirms at once.
   */
  public final void confirmIfFilled(DragItem item) {
    //确定是否所有项目都已代入
    boolean isAllFilled = true;
    for (DragItem temp : items) {
      if (temp.filledId == null) {
        isAllFilled = false;
        break;
      }
    }

    if (isAllFilled) {
      controller.confirmLine(this.dragLine);
    }
  }

  /**
   * Fills the first unmatched item whose data equals the dragged text and returns false when there
   * is none. Items with the same text are therefore filled one per drop, in list order.
   */
  public final boolean handleDrop(DragEvent event) {
    DragableImageView2 dragView = controller.getDragView();
    DragItemInfo dragInfo = dragView.getInfo();
    DragItem itemToFill = null;
    for (DragItem temp : items) {
      if (temp.data.equals(dragInfo.data.getTxt()) && !temp.matched) {
        itemToFill = temp;
        // Marked at once, so a second drop with the same text skips this item and goes to the next
        // equal one.
        temp.matched = true;
        break;
      }
    }

    if (itemToFill != null) {
      Message msg = new Message();
      msg.what = 1;
      DropPayload payload = new DropPayload();
      payload.view = dragView;
      payload.event = event;
      payload.x = event.getX();
      payload.y = event.getY();
      payload.item = itemToFill;
      msg.obj = payload;
      // The animation runs 100 ms later, but filledId and confirmation are set synchronously
      // below, before it runs.
      handler.sendMessageDelayed(msg, 100);
      itemToFill.filledId = dragInfo.pos;
      this.confirmIfFilled(itemToFill);
      return true;
    }

    return false;
  }

  @Override
  public boolean onDrag(View v, DragEvent event) {
    // EXITED resets the shown line to none, while LOCATION and DROP show this view's line;
    // returning true from STARTED keeps this view receiving the drag's events.
    switch (event.getAction()) {
      case DragEvent.ACTION_DRAG_STARTED:
        CommonUtils.logVerbose(tag, "image2 ACTION_DRAG_STARTED");
        break;
      case DragEvent.ACTION_DROP:
        CommonUtils.logVerbose(tag, "image2 ACTION_DROP x[" + event.getX() + "], y [" + event.getY() + "].");
        controller.moveLine(this.dragLine);
        boolean isSucc = this.handleDrop(event);

        if (!isSucc) {
          // Returning false from DROP reports to the system that the drop was not accepted.
          return false;
        }
        break;
      case DragEvent.ACTION_DRAG_ENDED:
        CommonUtils.logVerbose(tag, "image2 ACTION_DRAG_ENDED");
        break;
      case DragEvent.ACTION_DRAG_ENTERED:
        CommonUtils.logVerbose(tag, "image2 ACTION_DRAG_ENTERED");
        break;
      case DragEvent.ACTION_DRAG_EXITED:
        CommonUtils.logVerbose(tag, "image2 ACTION_DRAG_EXITED");
        controller.moveLine(DragLine.none);
        break;
      case DragEvent.ACTION_DRAG_LOCATION:
        CommonUtils.logVerbose(tag, "image2 ACTION_DRAG_LOCATION");
        controller.moveLine(this.dragLine);
        break;
    }
    return true;
  }

  public interface LineController {

    /**
     * 确定线
     *
     * @param dragLine
     */
    void confirmLine(DragLine dragLine);

    DragableImageView2 getDragView();

    /**
     * 移动线到指定位置
     *
     * @param none
     */
    void moveLine(DragLine none);

    /**
     * 获取标识位置的图片
     *
     * @param item
     * @return
     */
    ImageView getPosView(DragPos item);
  }
}
