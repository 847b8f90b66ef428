/*
 * Builds one picture card of a word memory page inside a shared parent RelativeLayout: a container
 * holding a background frame, a picture, a hidden correct-answer icon and a hidden audio icon.
 * setup stores the host activity, parent and sibling list, then picks a placement from the
 * position and the group-two item count. Each placement method creates the container before
 * layoutViews fills it. Cards after the first sit to the right of an earlier sibling's container,
 * so setup must run for lower positions first and the sibling list must already hold those
 * laid-out cards. saveLocation later records the audio icon's window position.
 */
package com.galredex.pbook.activity.courseactivity.simplewordmem;

import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.cyrovik.EType;

import app.cyrovik2.WidgetBuilder;

import java.util.List;

import app.util2.ScreenUtils;

public class CyroVikItemLayout
    {
        /**
         * Only the position is stored here; no view exists until setup runs.
         */
        public CyroVikItemLayout(int position)
        {
            this.position = position;
        }

        /**
         * 图片的名称
         */
        public String imageName = "bathtub";

        /**
         * 边距
         */
        public int paddingLarge = R.dimen.dp_30;
        /**
         * Like paddingLarge, these hold dimension resource ids, not pixel values, and are passed
         * only to the builder methods ending in Res.
         */
        public int paddingSmall = R.dimen.dp_9;
        public int sizeLarge = R.dimen.dp_15;
        public int marginSmall = R.dimen.dp_7;
        public int marginTiny = R.dimen.dp_5;

        /**
         * Set by the constructor; setup takes its own position argument and does not read this
         * field.
         */
        public int position;

        /**
         * 父窗口的LAYOUT
         */
        public RelativeLayout parentLayout;

        /**
         * Created by one of the layout methods and read by later siblings to place themselves; it
         * stays null if setup gets a position outside 0 to 5.
         */
        public RelativeLayout containerLayout;
        /**
         * 单词背景图
         */
        public ImageView wordBgImage;
        /**
         * 实际的图片
         */
        public ImageView pictureImage;
        /**
         * 正确的图标
         */
        public ImageView yesIcon;
        /**
         * 音源提示的图标
         */
        public ImageView iconImage;

        /**
         * Activity
         */
        public SimpleCyroVikActivity activity;

        /**
         * 分组二的名称
         */
        public String groupName;

        /**
         * 相关联的子项目
         */
        public List<CyroVikItemLayout> siblings;

        /**
         * 布局
         */
        public final void layoutViews()
        {
            // Fills dm with the current display size so the card height can scale with the screen.
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            /**
             * 有关图片的高度设定 为 （屏幕的高度-50-50）/2
             */
            int bgHeight = (dm.heightPixels - ScreenUtils.dpToPx(activity, 50f + 50f)) / 2;
            // Width follows from height at a ratio of 0.84; e.g. heightPixels 1080 with dpToPx
            // returning 200 gives bgHeight (1080 - 200) / 2 = 440 and bgWidth 440 / 0.84 = 523
            // after truncation.
            int bgWidth = (int) (bgHeight / 0.84);

            // The frame is built first because the picture and the audio icon align their tops to
            // its id.
            wordBgImage = (ImageView) WidgetBuilder.create(EType.img, activity, containerLayout)
                .setSize(bgHeight, bgWidth)
                .setImageRes(R.drawable.wmem_wbm)
                .getView();

            // The picture takes 73% and 87% of the frame's two size values and is stretched with
            // FIT_XY, then offset by the large top and small left margins so it sits inside the
            // frame.
            pictureImage = (ImageView) WidgetBuilder.create(EType.img, activity, containerLayout)
                .setSize((int) (bgHeight * 0.73), (int) (bgWidth * 0.87))
                .addRuleWithValue(RelativeLayout.ALIGN_TOP, wordBgImage.getId())
                .setTopMarginRes(paddingLarge)
                .setLeftMarginRes(paddingSmall)
                .setScaleType(ImageView.ScaleType.FIT_XY)
                .setImageRes(R.color.fr_fm_play)
                .getView();

            // The correct-answer icon is centred in the container and starts invisible.
            yesIcon = (ImageView) WidgetBuilder.create(EType.img, activity, containerLayout)
                .setSizeRes(R.dimen.dp_120, R.dimen.dp_95)
                .centerInParent()
                .setImageRes(R.drawable.wmem_yes)
                .setInvisible()
                .getView();

            // Shares the frame's top alignment and left margin with the picture but uses a smaller
            // top margin, which puts it near the frame's top-left corner; it also starts
            // invisible.
            iconImage = (ImageView) WidgetBuilder.create(EType.img, activity, containerLayout)
                .setSizeRes(sizeLarge, sizeLarge)
                .addRuleWithValue(RelativeLayout.ALIGN_TOP, wordBgImage.getId())
                .setTopMarginRes(marginSmall)
                .setLeftMarginRes(paddingSmall)
                .setImageRes(R.drawable.wmem2)
                .setInvisible()
                .getView();
        }

        /**
         * Used for position 0: the container gets no placement rule, so it takes the parent's
         * default position.
         */
        public final void layoutFirst()
        {
            containerLayout = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, parentLayout)
                .setWrapContent()
                .getView();

            layoutViews();
        }

        /**
         * 布局第二级项目
         */
        public final void layoutBelowFirst()
        {
            // Reads the container of the card at index 0, so that card must already be set up or
            // getId throws a NullPointerException.
            RelativeLayout firstLayout = siblings.get(0).containerLayout;

            containerLayout = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, parentLayout)
                .setWrapContent()
                .rightOf(firstLayout.getId())
                .setLeftMarginRes(marginTiny)
                .getView();

            layoutViews();
        }

        /**
         * Places the card right of the card at index 1; setup uses it for position 2 only when the
         * page does not have exactly four items.
         */
        public final void layoutBelowSecond()
        {
            RelativeLayout secondLayout = siblings.get(1).containerLayout;

            containerLayout = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, parentLayout)
                .setWrapContent()
                .rightOf(secondLayout.getId())
                .setLeftMarginRes(marginTiny)
                .getView();

            layoutViews();
        }

        /**
         * Places the card right of the card at index 2; setup uses it for position 3 only when the
         * page has exactly four items, where index 2 has no sibling rule.
         */
        public final void layoutBelowThird()
        {
            RelativeLayout thirdLayout = siblings.get(2).containerLayout;

            containerLayout = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, parentLayout)
                .setWrapContent()
                .rightOf(thirdLayout.getId())
                .setLeftMarginRes(marginTiny)
                .getView();

            layoutViews();
        }

        public final void layoutBelowFourth()
        {
            // Places the card right of the card at index 3; used for position 4.
            RelativeLayout fourthLayout = siblings.get(3).containerLayout;

            containerLayout = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, parentLayout)
                .setWrapContent()
                .rightOf(fourthLayout.getId())
                .setLeftMarginRes(marginTiny)
                .getView();

            layoutViews();
        }

        /**
         * Builds the container the same way as layoutFirst, with no rule tying it to a sibling;
         * setup uses it for position 2 with four items and position 3 otherwise.
         */
        public final void layoutCenter()
        {
            containerLayout = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, parentLayout)
                .setWrapContent()
                .getView();

            layoutViews();
        }

        public final void layoutBelowFifth()
        {
            // Places the card right of the card at index 4; used for position 5.
            RelativeLayout fifthLayout = siblings.get(4).containerLayout;

            containerLayout = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, parentLayout)
                .setWrapContent()
                .rightOf(fifthLayout.getId())
                .setLeftMarginRes(marginTiny)
                .getView();

            layoutViews();
        }

        /**
         * Holds the audio icon's x and y in the window after saveLocation; all zeros until then.
         */
        public int[] location = new int[2];

        /**
         * 保存有关项目的信息
         */
        public void saveLocation()
        {
            // A fresh array is filled and then swapped in, so a caller holding the previous array
            // keeps the previous values.
            int[] firstLocation = new int[2];
            // The coordinates come from the last layout pass, so they are meaningful only after
            // the card has been measured and placed on screen.
            iconImage.getLocationInWindow(firstLocation);

            this.location = firstLocation;
        }

        /**
         * 窗口的构建
         */
        public void setup(int position, CyroVikCardPage.Host host, RelativeLayout parentLayout, List<CyroVikItemLayout> siblings, String groupName)
        {
            // These must be stored before the switch because every layout method reads activity
            // and parentLayout, and from position 1 on also siblings.
            this.parentLayout = parentLayout;
            this.activity = host.getActivity2();
            this.siblings = siblings;
            this.groupName = groupName;

            // The group-two item count decides which position gets no sibling rule; a page bean
            // without group two throws here.
            int itemSize = host.getPageBean().group2Bean.itemList.size();

            // With four items, positions 0 and 1 form a row, 2 has no sibling rule and 3 sits
            // right of 2; with any other count, 0, 1 and 2 form a row, 3 has no sibling rule, and
            // 4 and 5 sit right of 3 and 4. Positions outside 0 to 5 match no case and build
            // nothing.
            switch (position)
            {
                case 0:
                    layoutFirst();
                    break;

                case 1:
                    layoutBelowFirst();
                    break;

                case 2:
                    if (itemSize == 4)
                    {
                        layoutCenter();
                    }
                    else
                    {
                        layoutBelowSecond();
                    }
                    break;

                case 3:
                    if (itemSize == 4)
                    {
                        layoutBelowThird();
                    }
                    else
                    {
                        layoutCenter();
                    }
                    break;

                case 4:
                    layoutBelowFourth();
                    break;

                case 5:
                    layoutBelowFifth();
                    break;
            }
        }
    }
