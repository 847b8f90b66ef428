/*
 * Draws a pie or ring chart from integer weights, with percentage labels. onSizeChanged fixes the
 * center and radius. Each onDraw then runs drawSlices, which turns values into sweep angles,
 * paints the wedges, and sorts each slice into a left or right list by the side its middle falls
 * on. drawLabels then reads those lists, and the per-slice radius that drawSlices wrote, to place
 * the labels. Labels appear only when sweepAngle is 360, so a smaller sweepAngle shows a partly
 * drawn pie with no text.
 */
package com.galredex.pbook.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PieChartView extends View {
	public Canvas canvas;
	public Paint paint;
	public Path path;
	public RectF arcRect;
	public final Point labelPoint;// 圆弧上的点
	public final Point anchorPoint;
	public final Point elbowPoint;
	public final Point endPoint;
	public float innerRadius;//内外圆半径的比例
	public final int startAngle = -90;
	public int viewWidth;
	public int viewHeight;
	public int center;
	public int radius;

	public List<PieSlice> slices;// 每个分块的信息
	public float animProgress;// 引导线绘制的进度

	public float insetStep;
	public float rectTop;
	public float rectLeft;
	public float rectBottom;
	public float rectRight;

	public Path segmentPath = new Path();
	public PathMeasure pathMeasure = new PathMeasure();
	public int lineWidth = 0;
	public List<PieSlice> leftSlices;
	public List<PieSlice> rightSlices;
	/**
	 * Total angle drawSlices may fill, in degrees clockwise from twelve o'clock; slices past it
	 * are clipped or skipped.
	 */
	public float sweepAngle = 0;// 扇形走到的角度，为 360 度时才画文字
	public int alpha = 255;
	public int backgroundColor = Color.TRANSPARENT;
	public int itemTextSize = 35;
	public int textPadding = 4;
	public List<Point> labelPoints;
	public Point startLabelPoint;

	@Deprecated
	public void setPieCell(int wid) {
		lineWidth = wid;
	}

	public void setTextPadding(int padding) {
		textPadding = padding;
	}

	public void setCell(int wid) {
		lineWidth = wid;
	}

	/**
	 * 设置内圆半径占外圆半径的比例, 取值 0~1.0f
	 * 
	 * @param newRadius
	 */
	public void setInnerRadius(float newRadius) {
		// Values outside 0..1 are clamped: 1.5 becomes 1.0, a hole as large as the pie, and -0.2
		// becomes 0, no hole.
		if (newRadius > 1.0f)
			newRadius = 1.0f;
		else if (newRadius < 0.00f) {
			newRadius = 0.0f;
		}
		innerRadius = newRadius;
	}

	/**
	 * 设置文字的大小
	 * 
	 * @param size
	 */
	public void setItemTextSize(int size) {
		itemTextSize = size;
	}

	public PieChartView(Context context) {
		super(context);
		anchorPoint = new Point();
		elbowPoint = new Point();
		endPoint = new Point();
		labelPoint = new Point();
		init();
	}

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		anchorPoint = new Point();
		elbowPoint = new Point();
		endPoint = new Point();
		labelPoint = new Point();
		init();
	}

	/**
	 * 添加一个分块的数据信息
	 * 
	 * @param slice
	 */
	public void addSlice(PieSlice slice) {
		// Does not invalidate the view, so the new slice shows on the next draw.
		if (slices != null) {
			slices.add(slice);
		}
	}

	/**
	 * Needs center and radius from onSizeChanged and a canvas from onDraw; it returns without
	 * drawing if no canvas is set.
	 */
	public final void drawSlices() {
		if (canvas == null) {
			return;
		}

		canvas.drawColor(backgroundColor);
		paint.setStyle(Style.FILL);
		// 累加所有分块的值
		int sum = 0;
		// Values act as weights and need not add up to 100. With 30, 20 and 50 the sum is 100 and
		// scale is 3.6, giving sweeps of 108, 72 and 180 degrees.
		for (PieSlice pieSlice : slices) {
			sum = sum + pieSlice.value;
		}

		final float scale = 360.0f / sum;// 每一份对应的角度

		// Canvas angles start at three o'clock and run clockwise, so -90 starts the first slice at
		// twelve o'clock.
		float startAngle = -90;

		leftSlices.clear();
		rightSlices.clear();
		labelPoints.clear();
		float anglex = 0;
		for (int i = 0; i < slices.size(); i++) {
			PieSlice pieSlice = slices.get(i);
			pieSlice.sweep = scale * pieSlice.value;

			// 根据圆的半径和角度算出圆点的坐标
			double sAngle = (startAngle + 90) / 360.0 * Math.PI * 2;
			// sAngle is measured from twelve o'clock clockwise, so sin gives x and -cos gives y.
			// At startAngle -90 this yields (center, center - radius), the top of the outer
			// circle.
			int labX = (int) (center + radius * Math.sin(sAngle));
			int labY = (int) (center - radius * Math.cos(sAngle));
			labelPoint.set(labX, labY);
			// Only the first slice starts at exactly -90, so this keeps its start edge for the
			// closing separator.
			if (lineWidth > 0 && startAngle == -90) {
				startLabelPoint = new Point(labX, labY); // 保存第一个点的坐标，最后补画间隔线
			}

			// This is the negated cosine of the slice's middle angle, and a positive value means
			// the middle lies left of center. A slice from -90 sweeping 108 has its middle at -36,
			// where cos is 0.81, so -0.81 puts it on the right.
			double cos = -1 * Math.cos((startAngle + pieSlice.sweep / 2f) / 360.0 * Math.PI * 2);
			if (cos > 0) {
				leftSlices.add(pieSlice);
			} else {
				rightSlices.add(pieSlice);

			}
			// Running total of drawn degrees. Once it passes sweepAngle, the slice is drawn only
			// up to sweepAngle and the loop stops: with sweeps 120 and 240 and sweepAngle 200, the
			// second slice gets 240 - 160 = 80 degrees.
			anglex += Math.abs(pieSlice.sweep);
			paint.setStyle(Style.FILL);
			paint.setColor(pieSlice.color);
			// 向内缩进每次
			arcRect.set(rectLeft + (insetStep * i), rectTop + (insetStep * i), rectRight - (insetStep * i),
					rectBottom - (insetStep * i));
			// Each rectangle is inset by insetStep times the slice index, so later slices are
			// smaller, and drawLabels uses the radius kept here. With radius 210 and insetStep
			// 10.5, slice 2 has radius 189.
			pieSlice.radius = (arcRect.right - arcRect.left) / 2;// get the
																	// new
																	// radius
			// 判断是否超出了要画的角度
			if (!(anglex <= sweepAngle)) {
				// 超出扇形的范围
				canvas.drawArc(arcRect, startAngle, pieSlice.sweep - Math.abs(sweepAngle - anglex), true, paint);// draw
				// arc 画扇形
				break;
			}
			canvas.drawArc(arcRect, startAngle, pieSlice.sweep, true, paint);// draw
			// arc 画扇形
			startAngle += pieSlice.sweep;// 移到下一个扇形的起始角度
			// The separator runs from the center to this slice's start edge, in background color
			// over the wedges.
			if (lineWidth > 0) { // 画间隔线
				paint.setColor(backgroundColor);
				paint.setStrokeWidth(lineWidth);
				canvas.drawLine(center, center, labelPoint.x, labelPoint.y, paint);
			}
		}
		// Slice 0's start edge is also the end edge of the last wedge, which is painted after
		// slice 0's separator, so that separator is drawn again on top.
		if (lineWidth > 0 && startLabelPoint != null) { // 画最后一条间隔线
			paint.setColor(backgroundColor);
			paint.setStrokeWidth(lineWidth);
			canvas.drawLine(center, center, startLabelPoint.x, startLabelPoint.y, paint);
		}
		// （3）画个空心圆
		paint.setStyle(Style.FILL);
		paint.setColor(backgroundColor);
		// A background-colored disc over the center turns the pie into a ring; its size ignores
		// the per-slice insets.
		if (innerRadius > 0) {
			canvas.drawCircle(center, center, radius * innerRadius, paint);
		}

		return;
	}

	/*
	 * 打印扇形旁边的百分比文字
	 */
	public final void drawLabels() {
		resetPaint();
		/* Draw right labels. */
		int count = rightSlices.size();
		// Vertical gap between right-side elbows, spread over the diameter: with radius 210 and 3
		// entries the step is 210, so the elbows lie 0, 210 and 420 below the top of each slice's
		// circle.
		int step = radius;
		if(count > 1){
			step = radius * 2 / (count - 1);
		}
		// Right slices come first clockwise from twelve o'clock, so adding up their sweeps and
		// then the left ones rebuilds each slice's real start angle. The left loop continues from
		// this value.
		float angleStart = -90;
		for (int i = 0; i < count; i++) {
			path.reset();
			PieSlice entry = rightSlices.get(i);
			float angle = entry.sweep / 2f + angleStart;
			double sAngle = (angle) / 360.0 * Math.PI * 2;
			int pointX = (int) (center + entry.radius * Math.cos(sAngle));
			int pointY = (int) (center + entry.radius * Math.sin(sAngle));
			int pointTxtX = (int) (center + entry.radius * Math.cos(sAngle) / 1.8);
			int pointTxtY = (int) (center + entry.radius * Math.sin(sAngle) / 1.8);
			// Slices with a value above 10 get their label inside the wedge, at 1/1.8 of their
			// radius, with no leader line. The angle still advances before continue so that later
			// slices stay aligned.
			if(entry.value >10){
				resetPaint();
				angleStart += entry.sweep;
				paint.setTextSize(36);
				paint.setAlpha(alpha);
				paint.setTextAlign(Align.CENTER);
				paint.setStyle(Style.FILL_AND_STROKE);
				paint.setColor(Color.parseColor("#592609"));
				canvas.drawText(entry.getLabel(),(float)pointTxtX,(float)pointTxtY,paint);
				continue;
			}
				
			// The elbow sits right of the pie at 1.2 times this slice's radius, and the line then
			// runs horizontally to 93 percent of the view width.
			int elbowX = (int) (center + entry.radius * 1.2f);
			
			int elbowY = (int) (center - entry.radius + (step * i));
			int endX = (int) (viewWidth * 0.93f);

			anchorPoint.set(pointX, pointY);
			elbowPoint.set(elbowX, elbowY);
			endPoint.set(endX, elbowY);

			this.path.moveTo(anchorPoint.x, anchorPoint.y);
			this.path.lineTo(elbowPoint.x, elbowPoint.y);
			path.lineTo(endPoint.x, endPoint.y);

			resetPaint();
			paint.setStrokeWidth(3);
			paint.setColor(Color.parseColor("#797B7A"));
			paint.setStyle(Style.STROKE);
			this.pathMeasure.setPath(this.path, false);
			this.segmentPath.reset();
			// Only the first animProgress fraction of the leader's length is drawn, so values
			// between 0 and 1 show a partly grown line.
			this.pathMeasure.getSegment(0.0f, pathMeasure.getLength() * animProgress, segmentPath, true);
			this.canvas.drawPath(this.segmentPath, paint);

			angleStart += entry.sweep;
			// 绘制文本
			paint.setAlpha(alpha);
			paint.setStyle(Style.FILL);
			paint.setTextAlign(Align.CENTER);
			paint.setTextSize(itemTextSize * 4 / 5);
			paint.setColor(Color.parseColor("#592609"));
			// The text is centered two thirds of the way from elbow to end, just below the line.
			canvas.drawText(entry.getLabel(), elbowPoint.x + ((endPoint.x - elbowPoint.x) / 3 * 2), elbowPoint.y
					+ ((itemTextSize + textPadding) * 4 / 5), paint);
			// 画末端圆环
			paint.setStrokeWidth(3);
			paint.setStyle(Style.STROKE);
			paint.setColor(Color.parseColor("#797B7A"));
			// Small ring centered 4 pixels past the end, so its edge touches the line's end.
			canvas.drawCircle(endPoint.x + 4, endPoint.y, 4, paint);
		}

		/* Draw left labels. */
		for (PieSlice entry : leftSlices) {
			path.reset();
			float angle = entry.sweep / 2f + angleStart;
			double sAngle = (angle) / 360.0 * Math.PI * 2;
			int pointX = (int) (center + entry.radius * Math.cos(sAngle));
			int pointY = (int) (center + entry.radius * Math.sin(sAngle));
			// Left leaders bend on the outer circle along the middle angle, then run 50 pixels
			// leftward.
			int elbowX = (int) (center + radius * Math.cos(sAngle));// 外圆上的点x坐标
			int elbowY = (int) (center + radius * Math.sin(sAngle));
			int endX = elbowX - 50;// 末端点x坐标
			int pointTxtX = (int) (center + entry.radius * Math.cos(sAngle) / 1.8);
			int pointTxtY = (int) (center + entry.radius * Math.sin(sAngle) / 1.8);

			if(entry.value >10){
				resetPaint();
				angleStart += entry.sweep;
				paint.setTextSize(36);
				paint.setAlpha(alpha);
				paint.setTextAlign(Align.CENTER);
				paint.setStyle(Style.FILL_AND_STROKE);
				paint.setColor(Color.parseColor("#592609"));
				canvas.drawText(entry.getLabel(),(float)pointTxtX,(float)pointTxtY,paint);
				continue;
			}
			anchorPoint.set(pointX, pointY);
			elbowPoint.set(elbowX, elbowY);
			endPoint.set(endX, elbowY);

			path.moveTo(anchorPoint.x, anchorPoint.y);
			path.lineTo(elbowPoint.x, elbowPoint.y);
			path.lineTo(endPoint.x, endPoint.y);

			resetPaint();
			paint.setStrokeWidth(3);
			paint.setColor(Color.parseColor("#797B7A"));
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setStyle(Style.STROKE);

			pathMeasure.setPath(path, false);
			segmentPath.reset();
			pathMeasure.getSegment(0.0f, pathMeasure.getLength() * animProgress, segmentPath, true);
			canvas.drawPath(segmentPath, paint);

			angleStart += entry.sweep;
			paint.setStyle(Style.FILL);
			paint.setTextAlign(Align.CENTER);
			paint.setAlpha(alpha);
			paint.setColor(Color.parseColor("#592609"));
			paint.setTextSize(itemTextSize * 4 / 5);
			// Left labels sit textPadding above the line instead of below it.
			canvas.drawText(entry.getLabel(), elbowPoint.x + ((endPoint.x - elbowPoint.x) / 3 * 2), elbowPoint.y
					- (textPadding), paint);
			paint.setStrokeWidth(3);
			paint.setStyle(Style.STROKE);
			paint.setColor(Color.parseColor("#797B7A"));
			// 画末端圆环
			canvas.drawCircle(endPoint.x - 4, endPoint.y, 4, paint);
		}

		// alpha is an int, so this tests for 1, and only then are all lists, slices included,
		// emptied. With the default 255 the slices stay for the next draw.
		if (alpha == 1.0f) {
			leftSlices.clear();
			rightSlices.clear();
			slices.clear();
			labelPoints.clear();
		}
	}

	// 初始化画笔和集合
	public final void init() {
		// Both constructors call this; the lists must exist before addSlice or any drawing.
		paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
		path = new Path();
		arcRect = new RectF();
		slices = new ArrayList<PieSlice>();// 每个分块的信息;
		leftSlices = new ArrayList<PieSlice>();
		rightSlices = new ArrayList<PieSlice>();
		labelPoints = new ArrayList<Point>();
		sweepAngle = 360.0f; // 初始换整个圆饼
		animProgress = 1.0f;
	}

	public void setBackGroundColor(int color) {
		this.backgroundColor = color;
	}

	// 设置高度和宽度
	@Override
	public void onSizeChanged(int width, int height, int oldW, int oldH) {
		super.onSizeChanged(width, height, oldW, oldH);
		viewWidth = width;
		viewHeight = height;
		// Both axes use the same center, half the shorter side, so the pie sits in the top-left
		// square, and its radius is 35 percent of that side. For 600 by 800 the center is 300, the
		// radius 210 and insetStep 10.5.
		center = (int) (Math.min(viewWidth, viewHeight) * 0.5);
		radius = (int) (Math.min(viewWidth, viewHeight) * 0.7 * 0.5);
		insetStep = radius * 1.0f / 2.0f / 10f;
		rectTop = center - radius;
		rectBottom = center + radius;

		rectLeft = center - radius;
		rectRight = center + radius;

	}

	/**
	 * 恢复画笔的属性是可用
	 */
	public void resetPaint() {
		paint.reset();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setAlpha(255);
	}

	/**
	 * 绘制整个view的画板的画图曲线
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			this.canvas = canvas;
			drawSlices();
			// Labels wait until the whole circle is allowed, so partial sweeps show wedges only.
			if (sweepAngle == 360.0f) { // 整个圆饼画完了
				drawLabels();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static class PieSlice {
		public float sweep;
		public float radius; // 扇形的半径
		public int value;
		public int color;

		public PieSlice(int percent, int color) {
			this.value = percent;
			this.color = color;
		}

		/**
		 * Shows the raw value with a percent sign, which equals the slice's share only when the
		 * values total 100.
		 */
		public String getLabel() {

			return value + "%";
		}
	}
}
