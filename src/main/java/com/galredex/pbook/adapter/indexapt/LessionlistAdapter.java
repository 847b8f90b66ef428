/*
 * Binds lesson rows with completion count, name, picture and an approval icon, red when the lesson
 * status is "1". It also shows download widgets that depend on the item's resource state. For the
 * in-progress, paused and waiting states, img3 shows the progress icon with a clockwise wedge cut
 * away from the top. The wedge size comes from the share of the lesson's resources, cached in
 * UserSession by lesson id, that finished downloading in order. updateView refreshes only the
 * approval icon of a row already on screen.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import com.danikula.videocache.extend.CourseResoursesBaseStep;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.course.Lessonlistinfo;
import com.galredex.pbook.tools.UserSession;

import java.math.BigDecimal;
import java.util.List;

import app.util2.StringUtil;
/**
 * Description: LessionlistAdapter功能类
 * 带圆形进度条
 */
public class LessionlistAdapter extends MyBaseAdapter<Lessonlistinfo> {

    public LessionlistAdapter(Context context, int layoutId, List<Lessonlistinfo> datas) {
        super(context, layoutId, datas);
    }

    /**
     * 刷新单个条目
     */
    public void updateView(View itemView, int itemIndex) {
        // Only the approval icon is refreshed; the download widgets are left as they are. A null
        // view is skipped, and the row's tag must hold its ViewHolder.
        if(itemView != null){
            ViewHolder vh = (ViewHolder)itemView.getTag();
            // itemIndex must be a valid index into list, and the item should already carry the new
            // status.
            Lessonlistinfo lessonlistinfo = list.get(itemIndex);
            if (StringUtil.isNotEmpty(lessonlistinfo.getLesson_status())&&lessonlistinfo.getLesson_status().equals("1")){
                ((ImageView) vh.getView(R.id.les_item_approval)).setImageResource(R.drawable.les_approval_red);
            } else {
                ((ImageView) vh.getView(R.id.les_item_approval)).setImageResource(R.drawable.les_approval_gray);
            }
        }
    }

    @Override
    public void setConvert(ViewHolder holder,Lessonlistinfo item) {

        holder.setText(R.id.les_item_info_user, item.getLesson_comp_count());
        holder.setText(R.id.les_item_info_name, item.getLesson_name());
        holder.setImageUrl(R.id.les_item_img_pic, item.getLesson_pic());

        // The same rule as updateView: "1" gives red, and anything else, including null or empty,
        // gives gray.
        if (StringUtil.isNotEmpty(item.getLesson_status())&&item.getLesson_status().equals("1")){
            ((ImageView) holder.getView(R.id.les_item_approval)).setImageResource(R.drawable.les_approval_red);
        } else {
            ((ImageView) holder.getView(R.id.les_item_approval)).setImageResource(R.drawable.les_approval_gray);
        }

        initCourseRes(item,holder);//传入当前的资源类型
    }

    private void initCourseRes(Lessonlistinfo item, ViewHolder vd) {
        ImageView img2 = (ImageView)vd.getView(R.id.img2);
        ImageView img3 = (ImageView)vd.getView(R.id.img3);
        ImageView img4 = (ImageView)vd.getView(R.id.img4);
        // Only states 0 to 4 are handled. Any other value leaves img2, img3 and img4 as the row
        // view already had them.
        switch (item.getRestate()) {
            case 0: //初始化状态
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.VISIBLE);
                img4.setVisibility(View.VISIBLE);
                img4.setImageResource(R.drawable.course_lesson_download);
                break;
            case 1: //资源全部下载完成
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                img4.setVisibility(View.GONE);
                break;
            case 2: //进行中
                img4.setVisibility(View.VISIBLE);
                img4.setImageResource(R.drawable.course_lesson_pause);
                drawPercentCircle(img2, img3, item.getLesson_id());
                break;
            case 3: //暂停状态
                // While paused, img4 is hidden, but the progress wedge is still drawn from the
                // current counts.
                img4.setVisibility(View.GONE);
                drawPercentCircle(img2, img3, item.getLesson_id());
                break;
            case 4: //等待状态
                img4.setVisibility(View.VISIBLE);
                img4.setImageResource(R.drawable.course_lesson_wait);
                drawPercentCircle(img2, img3, item.getLesson_id());
                break;
        }
    }

    /**
     * 显示下载进度圆环
     */
    private void drawPercentCircle(ImageView img2, ImageView img3, String lessionId) {
        // State 1 sets img2 and img3 to GONE, so a view reused from such a row has to be made
        // visible again before drawing.
        if(img2.getVisibility() != View.VISIBLE){
            img2.setVisibility(View.VISIBLE);
        }
        if(img3.getVisibility() != View.VISIBLE){
            img3.setVisibility(View.VISIBLE);
        }
        // The percentage is read freshly from UserSession on each bind, so rebinding a row shows
        // current progress.
        double percent = getPercent(lessionId);
        drawCircle(percent, img3);
    }

    /**
     * 圆形bitmap
     */
    private void drawCircle(double percent  ,ImageView img) {
        Resources res = ApplicationController.getInstance().getResources();
        // Each call decodes the resource and copies it into a mutable ARGB_8888 bitmap, so every
        // bind allocates new bitmaps.
        Bitmap  bmp_icon = BitmapFactory.decodeResource(res, R.drawable.course_lesson_progress).copy(Bitmap.Config.ARGB_8888, true);
        int iconW = bmp_icon.getWidth();
        int iconH = bmp_icon.getHeight();

        // The target bitmap has the icon's size and starts fully transparent; the canvas draws
        // into it.
        Bitmap circle = Bitmap.createBitmap(bmp_icon.getWidth(),bmp_icon.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint();

        Rect src=new Rect(0,0,iconW,iconH);
        Rect dst=new Rect(0,0,iconW,iconH);
        //设置显示位置大小
        RectF rect = new RectF(dst);
        /*
         * 背景透明
         */
        canvas.drawARGB(0, 0, 0, 0);
        // 设置弧形颜色
        paint.setColor(0xFF010001);
        // The color chosen above never shows. With SRC_OUT below, only the wedge's opacity
        // matters, and every covered pixel ends up transparent.
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);// 抗锯齿
        // 计算百分比 得显示弧形
        int percentNum = (int)(360 * percent);
        // Angle -90 is 12 o'clock and the sweep runs clockwise, with useCenter true giving a
        // filled wedge. A percent of 0.25 gives 90 degrees, a wedge from 12 to 3 o'clock, and 1.0
        // gives a full disc.
        canvas.drawArc(rect, -90, percentNum, true, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));//图标只绘制在弧形以外的区域
        // Drawn over the wedge, the icon appears only outside it, so the finished share becomes a
        // transparent cutout in the icon.
        canvas.drawBitmap(bmp_icon, src, dst, paint);

        img.setImageBitmap(circle);


    }

    /**
     * 获取资源下载完成百分比值
     */
    private double getPercent(String lessionId){

        // Stays 0.0 when the cached lesson is missing or has no resources, which draws no wedge.
        double percent = 0.0d;
        Lessonlistinfo lessonlistinfo = UserSession.getLessonRes(lessionId);
        if(lessonlistinfo != null && lessonlistinfo.reslist != null && lessonlistinfo.reslist.size() > 0){
            List<CourseResoursesBaseStep> reslist = lessonlistinfo.reslist;
            int total = reslist.size();
            int finisnDownload = 0;
            // 只统计从头开始连续下载完成的资源
            for(CourseResoursesBaseStep step : reslist){
                // Counting stops at the first unfinished step. Finished, unfinished, finished
                // across 3 steps counts 1, not 2.
                if(step.checkIsFinsh()){
                    finisnDownload++;
                } else {
                    break;
                }
            }
            // The ratio is rounded half-up to two decimals through its decimal string. 1/3 becomes
            // 0.33, which drawCircle turns into (int)(360 * 0.33) = 118 degrees, and 2/3 becomes
            // 0.67, or 241 degrees.
            String percentStr =  Double.toString((double)finisnDownload / total);
            BigDecimal  bigDecimal = new BigDecimal(percentStr);
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
            percent =  Double.valueOf(bigDecimal.toPlainString());
        }
        return percent;
    }
}
