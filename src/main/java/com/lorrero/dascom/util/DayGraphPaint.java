/*
 * Draws step counts as a line chart in a custom View. onMeasure reports a fixed size, and onDraw
 * maps each value in list to a point: the y scale comes from the largest value and the x spacing
 * from the number of points. onDraw paints in layers, each covering the one before: a background
 * rectangle, a filled area under the line, a line at the 10000-step level, vertical ticks, then
 * the polyline, circles and padded number labels. Label offsets are raw pixel constants picked by
 * exact screen size from dm, so the four-argument constructor must have set dm and list before
 * layout.
 */
package com.lorrero.dascom.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.List;

public class DayGraphPaint extends View {

	Context context;
	/**
	 * 各点的步数
	 */
	List<Integer> list;

	List<String> date;

	/**
	 * Read on every measure and draw to pick sizes and label offsets by exact pixel size. Only the
	 * four-argument constructor sets it, and onMeasure dereferences it outside any try, so it must
	 * be non-null before layout.
	 */
	DisplayMetrics dm;
	private int blue = 0xffffffff;
	private int lightgreen = 0xfff1f8ff;
	private int darkgreen = 0xff92ff68;
	private int reacirle = 0xfff64358;
	private static final String tag = "DayGraphPaint";

	/**
	 * Leaves context, list, date and dm null, so onMeasure throws on dm, and onDraw's failures are
	 * only printed by its catch.
	 */
	public DayGraphPaint(Context context) {
		super(context);

	}

	/**
	 * Keeps the caller's list reference rather than a copy, so edits to it appear on the next
	 * redraw; list must hold at least one value.
	 */
	public DayGraphPaint(Context context, List<Integer> list,
			List<String> date, DisplayMetrics dm) {
		super(context);
		this.context = context;
		this.list = list;
		this.date = date;
		this.dm = dm;
	}

	/**
	 * Converts dp to px with the screen density, adding 0.5 so an int cast rounds to nearest.
	 * Callers that keep the float carry the extra half pixel, e.g. 0.3dp at density 1.5 returns
	 * 0.95 rather than 0.45.
	 */
	public static float dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return dpValue * scale + 0.5f;
	}

	/**
	 * Same conversion as dip2px but with scaledDensity, so label text also follows the user's
	 * font-size setting.
	 */
	public static float sp2px(Context context, float spValue) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return spValue * scale + 0.5f;
	}

	/**
	 * Ignores both measure specs and always reports a fixed size. Width is 300dp on every screen;
	 * height is 120dp only for exactly 320x480 px, else 130dp.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float paintHeight = 0.0f;
		float paintWidth = 0.0f;
		if (dm.heightPixels == 480 && dm.widthPixels == 320) {
			paintHeight = dip2px(context, 120);
		} else {
			paintHeight = dip2px(context, 130);
		}
		if (dm.heightPixels == 480 && dm.widthPixels == 320) {
			paintWidth = dip2px(context, 300);
		} else {
			paintWidth = dip2px(context, 300);
		}
		setMeasuredDimension((int) paintWidth, (int) paintHeight);
	}

	/**
	 * Everything runs inside one try, so a failure part way stops drawing and leaves the layers
	 * already painted on the canvas.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		try {
			int modx = 10000;
			// 获取数据中的最大值
			int max = list.get(0);
			for (int i = 0; i < list.size(); i++) {
				if (max < list.get(i)) {
					max = list.get(i);
				}
			}
			// Rounds the largest value down to a multiple of 10000 and adds 12000, so for
			// non-negative values the top of the scale is at least 2000 above the highest point:
			// 8500 gives 12000, 23456 gives 32000.
			max = max + (12000 - 10000) + 10000 - max % 10000;
			float Xlength = 0.0f;
			float Ylength = 0.0f;
			if (dm.heightPixels == 480 && dm.widthPixels == 320) {
				Xlength = dip2px(context, 240);
				Ylength = dip2px(context, 90);
			} else if (dm.heightPixels == 1280 && dm.widthPixels == 720) {
				Xlength = dip2px(context, 240);
				Ylength = dip2px(context, 90);
			} else {
				Xlength = dip2px(context, 240);
				Ylength = dip2px(context, 90);
			}
			// Overrides the screen-specific value above. Seven points span 240dp, and fewer points
			// scale in proportion; more than seven share the same 240dp. xadd divides by size-1,
			// and a single point gets zero spacing.
			Xlength = dip2px(context, 240) / (float) 7 * Math.min(list.size(), 7);// X轴长度
			double xadd = list.size() > 1 ? (double) Xlength / (list.size() - 1) : 0;// X轴增长的像素数
			// Pixels per step, so a value v lands at yappear + (int)(Ylength - v*yadd). With max
			// 12000, 6000 steps fall halfway down the 90dp plot and 0 steps on the baseline
			// yappear+Ylength.
			double yadd = (double) Ylength / max;// Y轴应该涨的像素数
			float xappear = 0.0f;
			float yappear = 0.0f;
			float ring = 0.0f;
			float disc = 0.0f;
			float linegraph = 0.0f;
			float verticalline = 0.0f;
			float cirlelinestorke = 0.0f;
			// The plot starts 30dp from the left and 20dp from the top. ring also pads the
			// background, the fill and the lines past the plot on the left, right and bottom.
			xappear = dip2px(context, 30);// 原点X的偏移
			yappear = dip2px(context, 20);// 原点Y的偏移
			ring = dip2px(context, (float) 6);// 圆圈半径
			disc = dip2px(context, (float) 7);// 实心圆半径
			linegraph = dip2px(context, (float) 1);
			verticalline = dip2px(context, (float) 0.3);
			cirlelinestorke = dip2px(context, (float) 0.8);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setColor(darkgreen);
			// Pixel height of 10000 steps at this scale; with max 12000 it is about 75dp above the
			// baseline.
			float ty = (float) modx * Ylength / max;
			paint.setStrokeWidth(linegraph);
			paint.setColor(0xffff0000);
			Path path = new Path();
			// Background rectangle from the view's top edge to ring below the baseline, padded by
			// ring on both sides. The path is left open and filling closes it.
			path.moveTo(xappear - ring, 0);
			path.lineTo(xappear + Xlength + ring, 0);
			path.lineTo(xappear + Xlength + ring, yappear + Ylength + ring);
			path.lineTo(xappear - ring, Ylength + yappear + ring);
			Paint p = new Paint();
			p.setStyle(Paint.Style.FILL);// 充满
			p.setColor(blue);
			canvas.drawPath(path, p);// 画背景
			Path cPath = new Path();
			// Builds the area fill: up the left padding edge, through each point in order, then
			// down the right padding edge. Points use the same rounding as the polyline, so the
			// fill edge meets the drawn line. With one point only the first branch runs, so
			// closing goes from that point straight back to the start.
			for (int i = 0; i < list.size(); i++) {
				float tx1 = Double.valueOf(xappear + i * xadd).intValue();// 取整
				float ty1 = yappear
						+ Double.valueOf(Ylength - list.get(i) * yadd).intValue();
				if (i == 0) {
					// The fill starts below the baseline at the left edge. It rises to 5px beside
					// the first point, above or below it depending on whether that point reaches
					// 10000.
					if (list.get(0) >= modx) {
						cPath.moveTo(xappear - ring, yappear + Ylength + ring);
						cPath.lineTo(xappear - ring, ty1 + 5);
					} else {
						cPath.moveTo(xappear - ring, yappear + Ylength + ring);
						cPath.lineTo(xappear - ring, ty1 - 5);
					}
					cPath.lineTo(tx1, ty1);
				} else if (i > 0 && i < (list.size() - 1)) {
					cPath.lineTo(tx1, ty1);
				} else {
					cPath.lineTo(tx1, ty1);
					// The right edge mirrors the left and, like the polyline loop, tests the last
					// point's own value.
					if (list.get(i) >= modx) {
						cPath.lineTo(xappear + Xlength + ring, ty1 + 5);
					} else {
						cPath.lineTo(xappear + Xlength + ring, ty1 - 5);
					}
					cPath.lineTo(xappear + Xlength + ring, yappear + Ylength
							+ ring);
				}
			}
			// With two or more points, closing joins the bottom-right corner back to the
			// bottom-left start along the padded baseline.
			cPath.close();

			Paint cpaint = new Paint();
			cpaint.setStyle(Paint.Style.FILL);// 充满
			cpaint.setColor(lightgreen);
			canvas.drawPath(cPath, cpaint);

			// Horizontal goal line at the 10000-step height across the padded width. It reuses
			// cpaint after the fill is drawn, so restyling it here does not affect the fill.
			if (max >= modx) {
				paint.setColor(darkgreen);
				paint.setStrokeWidth(linegraph);
				// The goal line sits 10px above the exact 10000-step height on 320x480 and 5px
				// above it elsewhere.
				if (dm.heightPixels == 480 && dm.widthPixels == 320) {
					// 10000步目标线
					float startX = xappear - ring;
					float startY = yappear
							+ Float.valueOf(Ylength).intValue() - ty - 10;
					float stopX = xappear + Float.valueOf(Xlength).intValue()
							+ ring;
					float stopY = yappear
							+ Float.valueOf(Ylength).intValue() - ty - 10;
					cpaint.setStrokeWidth(dip2px(context, 1));
					cpaint.setColor(darkgreen);
					canvas.drawLine(startX, startY, stopX, stopY, cpaint);
				} else {
					// 10000步目标线
					float startX = xappear - ring;
					float startY = yappear
							+ Float.valueOf(Ylength).intValue() - ty - 5;
					float stopX = xappear + Float.valueOf(Xlength).intValue()
							+ ring;
					float stopY = yappear
							+ Float.valueOf(Ylength).intValue() - ty - 5;
					cpaint.setStrokeWidth(dip2px(context, 1));
					cpaint.setColor(darkgreen);
					canvas.drawLine(startX, startY, stopX, stopY, cpaint);
				}
			}

			// Thin vertical tick from each point down to the padded bottom edge. Ticks are drawn
			// before the polyline so that the line and circles cover their top ends.
			for (int i = 0; i < list.size(); i++) {
				paint.setColor(0xFFFFFFFF);
				float xpin1 = Double.valueOf(xappear + i * xadd).intValue();
				float ypin1 = yappear
						+ Double.valueOf(Ylength - list.get(i) * yadd).intValue();
				// 画竖直刻度线
				paint.setColor(0xFFFFFFFF);
				paint.setStrokeWidth(verticalline);
				paint.setColor(0xffbebfc1);
				canvas.drawLine(xpin1, ypin1, xpin1, Ylength + yappear + ring,
						paint);
			}
			// 画折线
			for (int i = 0; i < list.size(); i++) {
				paint.setColor(reacirle);
				float xpin = Double.valueOf(xappear + i * xadd).intValue();
				float ypin = yappear
						+ Double.valueOf(Ylength - list.get(i) * yadd).intValue();
				// 折线宽度
				paint.setStrokeWidth(linegraph);

				// 首尾两点连到边界的线段
				if (i == 0) {
					// Edge stubs join the padding edge to the first and last points. Their outer
					// end is 5px higher than the point for values under 10000 and 5px lower
					// otherwise, matching the edges of the fill path.
					if (modx > list.get(i)) {
						canvas.drawLine(xappear - ring, ypin - 5, xpin, ypin,
								paint);
					} else {
						canvas.drawLine(xappear - ring, ypin + 5, xpin, ypin,
								paint);
					}
				}
				if (i == list.size() - 1) {
					if (modx > list.get(i)) {
						canvas.drawLine(xpin, ypin,
								Float.valueOf(Xlength).intValue() + xappear
										+ ring, ypin - 5, paint);
					} else {
						canvas.drawLine(xpin, ypin,
								Float.valueOf(Xlength).intValue() + xappear
										+ ring, ypin + 5, paint);
					}
				}
				if (i < list.size() - 1) {
					float xpin_next = Double.valueOf(
							xappear + (i + 1) * xadd).intValue();// 取整
					float ypin_next = yappear
							+ Double.valueOf(
									Ylength - list.get(i + 1) * yadd).intValue();
					canvas.drawLine(xpin, ypin, xpin_next, ypin_next, paint);
				}
				// Under the goal: a 6dp dot, its count, then a stroked outline of the same radius.
				if (modx > list.get(i)) {
					/** 未达目标：画圆点并标注步数 */
					paint.setStyle(Paint.Style.FILL);
					paint.setStrokeWidth(cirlelinestorke);
					paint.setColor(reacirle);
					canvas.drawCircle(xpin, ypin, ring, paint);

					paint.setStrokeWidth(dip2px(context, Float.valueOf("5")));
					paint.setTextSize(sp2px(context, 10));
					paint.setColor(0xff000000);
					// The x and y offsets below are raw pixels, not dp, tuned per exact screen
					// size; any other size uses the last branch.
					if (list.get(i) < 1000) { // 步数在一千以下
						if (dm.heightPixels == 480 && dm.widthPixels == 320) {
							canvas.drawText(fillStr(String.valueOf(list.get(i))), xpin - 16,
									ypin - 12, paint);
						} else if (dm.heightPixels == 1920
								&& dm.widthPixels == 1080) {
							canvas.drawText(fillStr(String.valueOf(list.get(i))), xpin - 40,
									ypin - 24, paint);
						} else if (dm.heightPixels == 1280
								&& dm.widthPixels == 800) {
							canvas.drawText(fillStr(String.valueOf(list.get(i))), xpin - 16,
									ypin - 12, paint);
						} else if (dm.heightPixels == 1280
								&& dm.widthPixels == 720) {
							canvas.drawText(fillStr(String.valueOf(list.get(i))), xpin - 25,
									ypin - 21, paint);
						} else {
							canvas.drawText(fillStr(String.valueOf(list.get(i))), xpin - 20,
									ypin - 19, paint);
						}
					} else {
						// From 1000 to 9999 the label position depends on index parity, and index
						// 0 has its own offset, so neighbouring labels are staggered vertically.
						if (dm.heightPixels == 1920 && dm.widthPixels == 1080) {
							if (i == 0) {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30, ypin - 32, paint);
							} else if (i % 2 == 0) {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30, ypin - 35, paint);
							} else {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 35, ypin - 60, paint);
							}
						} else {
							if (i == 0) {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 18, ypin - 30, paint);
							} else if (i % 2 == 0) {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 24, ypin - 30, paint);
							} else {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30, ypin - 20, paint);
							}
						}
					}

					// 画外圈
					paint.setStyle(Paint.Style.STROKE);// 设置空心
					paint.setColor(reacirle);
					paint.setStrokeWidth(cirlelinestorke);
					canvas.drawCircle(xpin, ypin, ring, paint);

				} else {
					// 达到目标：画外层实心圆
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(reacirle);
					paint.setStrokeWidth(cirlelinestorke);
					// Goal reached: a 7dp disc covered by a 5dp white disc leaves a 2dp ring,
					// larger than the 6dp under-goal dots.
					canvas.drawCircle(xpin, ypin, disc, paint);
					// 内层白色圆
					paint.setColor(0xffffffff);
					canvas.drawCircle(xpin, ypin, dip2px(context, 5),
							paint);
					// 画了外层数字
					paint.setColor(0xff333333);// 墨黑的字体
					paint.setStrokeWidth(dip2px(context, Float.valueOf("5")));
					paint.setTextSize(sp2px(context, 10));
					// Branches on exact screen size, then on value band and index parity. Even
					// indexes put the label below and odd ones above, so neighbouring labels
					// alternate.
					if (dm.heightPixels == 1280 && dm.widthPixels == 720) {
						// From 20000 up, labels are placed from the 20000-step height instead of
						// the point's own y, so tall points share one label row. With max 32000
						// that height is about 33.75dp below yappear.
						if (list.get(i) >= 20000) {
							// 如果大于二万且是偶数排
							if (i % 2 == 0) {
								if (list.get(i) >= 100000) {
									// Index 0 and index 6, the first and seventh slots, get their
									// own x offsets for values of 100000 or more. Index 6 is the
									// last point only when there are seven values.
									if (i == 0) {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 30 + 2,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 15, paint);
									} else if (i == 6) {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 30 - 12,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 15, paint);
									} else {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 30 + 0,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 20, paint);
									}
								} else {
									canvas.drawText(
											fillStr(String.valueOf(list.get(i))),
											xpin - 30,
											yappear
													+ Double.valueOf(
															Ylength - 20000 * yadd)
															.intValue() + 23,
											paint);
								}
							}
							// 如果大于二万且是奇数排
							else {
								canvas.drawText(
										fillStr(String.valueOf(list.get(i))), xpin - 31,
										yappear
												+ Double.valueOf(
														Ylength - 20000 * yadd)
														.intValue() - 30 - 60, paint);

							}
						}// 步数小于二万
						else {
							// 偶数排
							if (i % 2 == 0) {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30, ypin + 30, paint);
							} else {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30, ypin - 40, paint);
							}
						}
					} else if (dm.heightPixels == 1920
							&& dm.widthPixels == 1080) {
						// Same value and parity structure as the 1280x720 branch, with larger
						// pixel offsets for 1920x1080.
						if (list.get(i) >= 20000) {
							// 偶数排
							if (i % 2 == 0) {
								// 步数在十万以上
								if (list.get(i) >= 100000) {
									if (i == 0) {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 30 - 6,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 38, paint);
									} else if (i == 6) {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 30 - 10,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 38, paint);
									} else {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 30 - 8,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 38, paint);
									}
								} else {
									canvas.drawText(
											fillStr(String.valueOf(list.get(i))),
											xpin - 30 - 8,
											yappear
													+ Double.valueOf(
															Ylength - 20000 * yadd)
															.intValue() + 38, paint);
								}
							}
							// 奇数排
							else {
								canvas.drawText(
										fillStr(String.valueOf(list.get(i))), xpin - 29,
										yappear
												+ Double.valueOf(
														Ylength - 20000 * yadd)
														.intValue() - 120, paint);
							}

						} else {
							// 偶数排
							if (i % 2 == 0) {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30 - 8, ypin + 50, paint);
							}
							// 奇数排
							else {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30 + 1, ypin - 45, paint);
							}
						}
					} else if (dm.heightPixels == 1280 && dm.widthPixels == 800) {
						// Same structure for 1280x800, where values from 20000 to 99999 at index 0
						// also get their own x offset.
						if (list.get(i) >= 20000) {
							// 偶数排
							if (i % 2 == 0) {
								// 步数在十万以上
								if (list.get(i) >= 100000) {
									if (i == 0) {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 18,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 25, paint);
									} else if (i == 6) {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 28,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 25, paint);
									} else {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 23,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 25, paint);
									}
								} else {
									if (i == 0) {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 20,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 25, paint);
									} else {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 23,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 25, paint);
									}
								}
							}
							// 奇数排
							else {
								canvas.drawText(
										fillStr(String.valueOf(list.get(i))), xpin - 30,
										yappear
												+ Double.valueOf(
														Ylength - 20000 * yadd)
														.intValue() - 50, paint);
							}

						} else {
							// 偶数排
							if (i == 0) {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30 + 7, ypin + 30, paint);
							} else if (i % 2 == 0) {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30 + 7, ypin + 30, paint);
							}
							// 奇数排
							else {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30, ypin - 20, paint);
							}
						}
					} else if (dm.heightPixels == 480 && dm.widthPixels == 320) {
						// Same structure for 320x480, with the smallest vertical offsets.
						if (list.get(i) >= 20000) {
							// 偶数排
							if (i % 2 == 0) {
								// 步数在十万以上
								if (list.get(i) >= 100000) {
									if (i == 0) {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 30 + 17,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 20, paint);
									} else if (i == 6) {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 30,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 20, paint);
									} else {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 30 + 7,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 20, paint);
									}
								}
								// 步数在二万到十万之间
								else {
									canvas.drawText(
											fillStr(String.valueOf(list.get(i))),
											xpin - 30 + 14,
											yappear
													+ Double.valueOf(
															Ylength - 20000 * yadd)
															.intValue() + 20, paint);
								}
							}
							// 奇数排
							else {
								canvas.drawText(
										fillStr(String.valueOf(list.get(i))), xpin - 30,
										yappear
												+ Double.valueOf(
														Ylength - 20000 * yadd)
														.intValue() - 40, paint);
							}

						} else {
							// 偶数排
							if (i == 0) {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30 + 17, ypin + 18, paint);
							} else if (i % 2 == 0) {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30 + 10, ypin + 18, paint);
							}
							// 奇数排
							else {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30 + 5, ypin - 20, paint);
							}
						}

					}
					// 其他分辨率
					else {
						// Every other screen size uses these offsets.
						if (list.get(i) >= 20000) {
							// 偶数排
							if (i % 2 == 0) {
								// 步数在十万以上
								if (list.get(i) >= 100000) {
									if (i == 0) {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 30 + 9,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 25, paint);
									} else if (i == 6) {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 30,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 25, paint);
									} else {
										canvas.drawText(
												fillStr(String.valueOf(list.get(i))),
												xpin - 30 + 7,
												yappear
														+ Double.valueOf(
																Ylength - 20000 * yadd)
																.intValue()
														+ 25, paint);
									}
								}
								// 步数在二万到十万之间
								else {
									canvas.drawText(
											fillStr(String.valueOf(list.get(i))),
											xpin - 30 + 7,
											yappear
													+ Double.valueOf(
															Ylength - 20000 * yadd)
															.intValue() + 25, paint);
								}
							}
							// 奇数排
							else {
								canvas.drawText(
										fillStr(String.valueOf(list.get(i))), xpin - 30,
										yappear
												+ Double.valueOf(
														Ylength - 20000 * yadd)
														.intValue() - 60, paint);
							}

						} else {
							// 偶数排
							if (i == 0) {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 23, ypin + 30, paint);
							} else if (i % 2 == 0) {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 23, ypin + 30, paint);
							}
							// 奇数排
							else {
								canvas.drawText(fillStr(String.valueOf(list.get(i))),
										xpin - 30, ypin - 20, paint);
							}
						}
					}
				}

			}
		} catch (Exception e) {
			// Failures from bad input, such as an empty list or a null field, are printed and
			// swallowed, so the view simply stops drawing at that point.
			e.printStackTrace();
		}
	}

	// 左侧补空格到5位
	private String fillStr(String str) {
		// Prepends spaces until the string is five characters long, so "832" gets two leading
		// spaces. Longer strings stay as they are, and null or blank input yields an empty result.
		String value = "";
		if(str==null||str.trim().equals("")){

		}else{
			StringBuffer sb = new StringBuffer(str);
			for (int jj = str.length(); jj < 5; jj++) {
				sb.insert(0, ' ');
			}
			value = sb.toString();
		}
		
		return value;
	}
}
