/*
 * Draws game markers over a large zoomable map image: city pins built from the CityInfo point
 * list, up to four gif animations read from external storage, lottery signs, and a user avatar and
 * a group avatar. Each setter stores its data, calls initialise() and then invalidate(); onDraw
 * converts source-image coordinates to view coordinates on every frame. The avatars are moved by
 * ValueAnimators whose update listeners build a translated matrix and pass it to setImageMatrix,
 * which stores it in userMatrix or groupMatrix according to the shared headType field. move2Next
 * splits a jump across several points into per-segment displacements, and the listeners chain
 * those segments before starting an endless bobbing "float" animation. After a move has ended,
 * position callbacks from the base view restart that float with the current pan offset.
 */
package com.lorrero.dascom.newcompete;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;

import com.nineoldandroids.animation.TypeEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.lorrero.dascom.R;
import com.lorrero.dascom.newcompete.entity.CityInfo;
import com.lorrero.dascom.newcompete.entity.GifInfo;
import com.lorrero.dascom.module_compete.newcompete.subscaleview.SubsamplingScaleImageView;
import com.lorrero.dascom.module_compete.newcompete.weight.OnPositionChangedListener;
import com.lorrero.dascom.lib_base.utils.PictureUtil;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithCoverView extends SubsamplingScaleImageView {

    /**
     * Filled in initHeadView and used there to rescale the composed avatar bitmaps.
     */
    private float density;   //屏幕密度
    private int panLimit = 1;
    /**
     * The group avatar's current animator; every setGroupAnimation call replaces it.
     */
    private ValueAnimator groupAnimator;
    /**
     * The composed group avatar (a label bitmap above the framed head). It stays null until
     * setHeadPicture supplies a group head, and onDraw and the animation formulas read its size.
     */
    public Bitmap groupHeadPic;

    /**
     * The raw group head from setHeadPicture; setGroupAnimation does nothing while this is null.
     */
    private Bitmap groupHeadPicture;
    private Bitmap userHeadPicture;
    /**
     * The matrix used to draw groupHeadPic in onDraw. setImageMatrix fills it when headType is
     * "group", and initialise replaces it with an identity matrix.
     */
    private Matrix groupMatrix;
    private Matrix userMatrix;
    /**
     * The group location minus the map center, in source units, recomputed in onStateChanged;
     * multiplied by scale, it offsets the group float away from the user's reference point.
     */
    private float groupPositionX;
    private float groupPositionY;
    private Map<String, Object> groupSparm;

    //地图组件控件信息
    private float mOffset;
    /**
     * mWidth and mHeight come from setCenterPosition and serve as the view-space reference point
     * in every avatar position formula, so they must be set before any animation starts.
     */
    private int mWidth;
    /**
     * Compared with center.y in onStateChanged to detect a center near the bottom edge of the map.
     */
    private int mBigMapHeight;
    private float mHeight;
    /**
     * Added to the vertical float correction only when the center lies near the bottom of the map.
     */
    private int mNavigationBarHeight;//底部导航栏的高度

    private ValueAnimator userAnimator;
    public Bitmap userHeadPic;

    //抽奖信息
    private ArrayList lotteryInfo;
    /**
     * Set by each animator listener just before it calls setImageMatrix, so that the override
     * knows which avatar matrix to update.
     */
    private String headType;

    //各元素位置坐标，起点，中间点的抽奖以及终点
    private PointF sPin;  //位置信息
    /**
     * Source coordinates of every entry in the point list, in list order, so index i here matches
     * entry i of mCityInfo's point list.
     */
    public ArrayList<PointF> pointFs; //接收用来存放每个关键点的集合
    private Bitmap start;         //起点图
    private Bitmap unlock;         //解锁
    private Bitmap lock;        //没有解锁
    private Bitmap unlottery;     //未到达的抽奖点
    private Bitmap lottery;      //已到达的抽奖点
    /**
     * Its first data entry's point list is the source of pin positions, point types, material ids
     * and prize coordinates.
     */
    private CityInfo mCityInfo; //接收关键点坐标信息
    private GifInfo mGifInfo;   //接收存放材料id与各地图标记匹配的集合
    /**
     * 1-based index of the current city: gif lookup reads point list entry nowCityId - 1, and pins
     * with index below it count as unlocked.
     */
    private int nowCityId;       //当前所在城市
    /**
     * Full paths, built as external storage + "/DCIM/" + material name; slot i is decoded into the
     * i-th movie field, with slot 3 onward using movie_4.
     */
    private ArrayList<String> gifFile;
    /**
     * Source positions of the gifs; its size sets how many drawMovie calls happen per frame.
     */
    private ArrayList<PointF> gifPosition;
    /**
     * Set by move2CurrentPosition; while it is null, onStateChanged skips repositioning the
     * avatars.
     */
    private PointF center;

    //判断是否滑出屏外
    private float heightOffset;

    //用于存储移动的起始坐标
    private static PointF mLocal;
    /**
     * Static, so this location and the user location above are shared by every instance of this
     * view; move2Next and the setters overwrite them.
     */
    private static PointF mGroupLocal;
    //用于判断走到第几个点或者与第几个点有关交互
    private static int mUserPreId = 0;
    /**
     * Static point indices of the user and group; move2Next measures segment counts from them and
     * then advances them to the new ids.
     */
    private static int mGroupPreId = 0;

    //初始化动画帧。
    private Movie movie_1, movie_2, movie_3, movie_4;
    /**
     * Zero means no gif frame has been drawn yet; the first playMovie call stamps it, and after
     * that it is never reset.
     */
    private long mMovieStart;  //初始化gif的开始时间；
    /**
     * drawMovie plays gifs only while this is true.
     */
    private boolean isAutoPlay = true;

    /**
     * Index into groupMoveData of the next segment to apply. move2Next sets it to 1 because it
     * starts segment 0 itself.
     */
    private int groupMoveTimes;
    private int userMoveTimes;
    /**
     * Copy of the user or group counter, whichever whoIsBig names, taken at the end of each "next"
     * segment.
     */
    private int MoveTimes;

    private Matrix mMatrix = new Matrix();

    //是否准备完毕
    private boolean userReady;
    private boolean groupReady;

    /**
     * The superclass animation start point rescaled to the current scale, so that pan distance can
     * be measured from it.
     */
    private float moveStartX;  //初始值
    private float moveStartY;

    /**
     * How far the center has moved from moveStartX/Y; it is added to both float and move start
     * positions so the avatars follow panning.
     */
    private float moveDistanceX;  //实时值
    private float moveDistanceY;

    /**
     * When true, or when the base view reports isScaled, the next position callback recomputes
     * moveStartX/Y.
     */
    private boolean firstMove = true; //第一次移动时根据animStartX和animStartY计算起始值

    /**
     * Running sum of the segment displacements applied so far for each avatar; it is the base of
     * the next move and of the float that follows.
     */
    private float groupNextDisX; //前往下一个的距离
    private float groupNextDisY;
    private float userNextDisX;
    private float userNextDisY;

    /**
     * Copied from onStateChanged. Avatars are drawn, and position callbacks restart their float,
     * only while this is true.
     */
    private boolean moveEnd = false;   //是否移动结束
    /**
     * One map per segment with keys "nextDisX" and "nextDisY", filled by countGroupDistance and
     * countUserDistance in segment order.
     */
    private ArrayList<Map<String, Float>> groupMoveData;
    private ArrayList<Map<String, Float>> userMoveData;

    //行动到下个城市，中心所在位置
    private PointF nextCurrentPointF;
    /**
     * Text for the user avatar label. It is read only in initHeadView, so a new value appears only
     * after setHeadPicture runs again.
     */
    private String mNextDistance = "0";
    /**
     * "userIsBigger" or "groupIsBigger", set by getMaxMoveSize.
     */
    private String whoIsBig;
    private float offset;

    /**
     * Delegates to the two-argument constructor, which already calls initialise, so initialise
     * runs twice on this path.
     */
    public WithCoverView(Context context) {
        this(context, null);
        initialise();
    }

    public WithCoverView(Context context, AttributeSet attr) {
        super(context, attr);

        // Switches to a software layer on API 11 and above, where layer types exist; the gif
        // frames are drawn with Movie.draw onto this view's canvas.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        initialise();
    }

    /**
     * Stores the view-space reference size and bounds that the avatar and float formulas depend
     * on; it neither redraws nor restarts animations.
     */
    public void setCenterPosition(int width, int height, int offset, int bigMapHeight) {
        mWidth = width;
        mHeight = height;
        mOffset = offset;
        mBigMapHeight = bigMapHeight;
    }

    //用于记录当前城市的x,y坐标
    public void setCurrentLocal(PointF cityInfo, int preId) {
        // Writes the static user index and location, reloads the marker bitmaps and matrices, and
        // redraws.
        mUserPreId = preId;
        mLocal = cityInfo;
        initialise();
        invalidate();
    }

    //接收关键点坐标信息
    public void setCityInfo(CityInfo singleCity) {
        // Must come before setGifInfo, because obtainStyledAttr reads mCityInfo's point list.
        this.mCityInfo = singleCity;
        initCityPositionData();

        initialise();
        invalidate();
    }

    //接收存放材料id与各地图标记匹配的集合
    public void setGifInfo(GifInfo materialId) {
        // Parses gif ids against the current nowCityId, so setCityInfo and setNowCityId must
        // already have run, with nowCityId of 1 or more.
        this.mGifInfo = materialId;
        obtainStyledAttr();

        initialise();
        invalidate();
    }

    //传递用户头像给地图
    public void setHeadPicture(Bitmap userHead, Bitmap groupHead) {
        // Rebuilds both composed avatars from the new heads; the user label uses whatever
        // mNextDistance holds at this moment.
        userHeadPicture = userHead;
        groupHeadPicture = groupHead;

        initHeadView();
        initialise();
        invalidate();
    }

    //获取导航栏高度
    public void setNavigationBarHeight(int mNavigationBarHeight) {
        this.mNavigationBarHeight = mNavigationBarHeight;
    }

    //获取抽奖信息
    public void setLotteryinfo(ArrayList info) {
        // Each list element is read as a Map whose "pointid" and "lotstatus" values are Strings.
        this.lotteryInfo = info;

        initialise();
        invalidate();
    }

    //当前所在城市ID，是否绘制抽奖标记
    public void setNowCityId(int nowCityId) {
        // Changes pin and lottery states on the next draw, but gifs already decoded for the
        // previous city stay as they are.
        this.nowCityId = nowCityId;

        initialise();
        invalidate();
    }

    //获取集团当前点
    public void setGroupCurrentLocal(PointF cityInfo, int preId) {
        // Writes the static group index and location; onStateChanged reads mGroupLocal once center
        // is set, so this must be called before then.
        mGroupPreId = preId;
        mGroupLocal = cityInfo;

        initialise();
        invalidate();

    }

    /**
     * Only stores the text and redraws; the label bitmap picks it up on the next setHeadPicture.
     */
    public void setNextDistance(String mNextDistance) {
        this.mNextDistance = mNextDistance;

        initialise();
        invalidate();
    }

    //获抽取手机中gif
    private void obtainStyledAttr() {

        // Reads the current city's material id string: entries separated by '#', each entry
        // "id*x,y". For "7*120,340#9*50,60" it looks up ids "7" and "9" and records positions
        // (120,340) and (50,60). Every GifInfo item whose material id matches adds a path to
        // gifFile. gifPosition gets one point per entry.
        if (mGifInfo != null) {
            gifFile = new ArrayList<>();
            gifPosition = new ArrayList<>();

            String materialId = mCityInfo.getData().get(0).getPointList().get(nowCityId - 1).getMaterialids();
            // An empty id string leaves both lists empty, so no gifs are drawn.
            if (!"".equals(materialId)) {
                String[] materialIds = materialId.split("\\#");
                for (int i = 0; i < materialIds.length; i++) {
                    String[] ids = materialIds[i].split("\\*");

                    //组成gif文件路径并保存到集合中
                    for (int j = 0; j < mGifInfo.getList().size(); j++) {
                        if (mGifInfo.getList().get(j).getMaterialid().equals(ids[0])) {
                            String picturePath = Environment.getExternalStorageDirectory() + "/DCIM/" + mGifInfo.getList().get(j).getName();
                            gifFile.add(picturePath);
                        }
                    }

                    String[] gifPositionXY = ids[1].split(",");
                    PointF pointF = new PointF(Integer.parseInt(gifPositionXY[0]),
                            Integer.parseInt(gifPositionXY[1]));
                    gifPosition.add(pointF);
                }
            }

            // Paths at index 3 and beyond all decode file 3 into movie_4, so at most four distinct
            // movies exist.
            for (int i = 0; i < gifFile.size(); i++) {
                if (i == 0)
                    movie_1 = decodeStream(0);
                else if (i == 1)
                    movie_2 = decodeStream(1);
                else if (i == 2)
                    movie_3 = decodeStream(2);
                else
                    movie_4 = decodeStream(3);

            }

        }

    }

    //由文件中解码出资源
    private Movie decodeStream(int gifFileId) {
        // Decodes one gif file by its index in gifFile; any exception is logged and yields null,
        // which playMovie skips. The stream is always closed in finally.
        Movie movie = null;
        FileInputStream is = null;
        try {
            is = new FileInputStream(new File(gifFile.get(gifFileId)));
            movie = Movie.decodeStream(is);
        } catch (Exception e) {
            Log.e("mapdebug", "" + e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {
                }
            }
        }

        return movie;
    }

    //绘制gif
    private boolean playMovie(Canvas canvas, float positionX, float positionY, Movie mMovie) {
        // Draws one frame of mMovie with its top-left at the given view position, choosing the
        // frame by elapsed time modulo duration.
        if (mMovie == null) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        // All gifs share one start time, so they all play in step from the same start.
        if (mMovieStart == 0) {
            mMovieStart = now;
        }

        int duration = mMovie.duration();
        if (duration == 0) {
            // A gif that reports zero duration is looped as if it lasted 1000 ms, which also
            // avoids a modulo by zero below.
            duration = 1000;
        }

        // For example, a start of 1000, now 3500 and a duration of 1200 give (2500 % 1200) = 100
        // ms into the loop.
        int relTime = (int) ((now - mMovieStart) % duration);
        mMovie.setTime(relTime);

        mMovie.draw(canvas, positionX, positionY);

        // Once a full loop of this gif has passed, true is returned to mark that the loop
        // finished; the shared clock keeps running so longer gifs are not cut short.
        if (now - mMovieStart >= duration) {

            //绘制结束
            return true;
        }
        //绘制中
        return false;

    }

    //获取系统info中的状态栏的高度，用于修正计算中心实际位置的offset。
    public int getStatusBarHeight() {
        // Returned unchanged as a fallback if any step of the reflective lookup throws.
        int result = 75;
        try {
            // Reads the status_bar_height id from the internal dimen class by reflection, then
            // resolves it to pixels through this view's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            final int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return result;
    }

    //获取所有的标记坐标点
    private void initCityPositionData() {
        // Converts each point's appcoordx/appcoordy strings to a source-coordinate PointF; a
        // non-integer string throws NumberFormatException out of setCityInfo.
        pointFs = new ArrayList<>();

        List<CityInfo.DataBean.PointListBean> Position = mCityInfo.getData().get(0).getPointList();
        for (int i = 0; i < Position.size(); i++) {
            float positionX = Integer.parseInt(Position.get(i).getAppcoordx());
            float positionY = Integer.parseInt(Position.get(i).getAppcoordy());
            pointFs.add(new PointF(positionX, positionY));
        }
    }

    //转换头像形状，放置文字描述》
    private void initHeadView() {
        // Builds each avatar as a label bitmap stacked above the framed head, then scales it by 2
        // / density. At density 2 the size stays the same; at density 3 a 300x400 bitmap becomes
        // 200x266 after int truncation.
        density = getResources().getDisplayMetrics().density;

        if (userHeadPicture != null) {
            Bitmap userHeadSign = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_user_head);
            Bitmap userHeadBg = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_user_bg);

            Bitmap userTextBitmap = PictureUtil.drawTextToBitmap(getContext(), userHeadBg, "距下一节点：" + mNextDistance + "km");
            Bitmap userHead = PictureUtil.mergeBitmap(getContext(), userHeadSign, userHeadPicture, "user");
            userHeadPic = PictureUtil.mergeBitmap_TB(userTextBitmap, userHead, false);

            float userW = userHeadPic.getWidth() / (0.5f * density);
            float userH = userHeadPic.getHeight() / (0.5f * density);

            userHeadPic = Bitmap.createScaledBitmap(userHeadPic, (int) userW, (int) userH, true);
        }

        //生成集团图像
        if (groupHeadPicture != null) {
            Bitmap groupHeadSign = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_group_head);
            Bitmap groupHeadBg = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_group_bg);
            Bitmap groupTextBitmap = PictureUtil.drawTextToBitmap(getContext(), groupHeadBg, "我的团队");
            Bitmap groupHead = PictureUtil.mergeBitmap(getContext(), groupHeadSign, groupHeadPicture, "group");
            groupHeadPic = PictureUtil.mergeBitmap_TB(groupTextBitmap, groupHead, false);

            float groupW = groupHeadPic.getWidth() / (0.5f * density);
            float groupH = groupHeadPic.getHeight() / (0.5f * density);

            groupHeadPic = Bitmap.createScaledBitmap(groupHeadPic, (int) groupW, (int) groupH, true);
        }

    }

    //加载标记图片，并注册位置监听
    private void initialise() {

        // Runs on every setter, so it decodes the five marker bitmaps again, resets both avatar
        // matrices, and installs a fresh position listener that replaces the previous one.
        start = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_start);
        unlock = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_city_unlock);
        lock = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_city_lock);
        unlottery = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_unlottery);
        lottery = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_lottery);

        userMatrix = new Matrix();
        groupMatrix = new Matrix();

        //添加位置监听
        setOnPositionChangedListener(new OnPositionChangedListener() {
            // Active only after a move has ended. It measures how far the center has moved from
            // the scaled animation start and restarts both floats with that offset added.
            @Override
            public void onPositionChanged(float centerX, float centerY) {
                if (moveEnd) {

                    // The rescale keeps the start point in current-scale units; for example,
                    // animStartX 100 at animScaleStart 1 and scale 2 gives moveStartX 200.
                    if (firstMove || isScaled) {
                        moveStartX = animStartX * scale / animScaleStart;
                        moveStartY = animStartY * scale / animScaleStart;
                        firstMove = false;
                    }

                    moveDistanceX = centerX - moveStartX;
                    moveDistanceY = centerY - moveStartY;
                    Log.e("mapdebug", "animState:" + animState);
                    int type = 0;

                    // Turns the base view's animState string into a case number; an unknown state
                    // maps to -1, which restarts no animation.
                    switch (animState) {
                        case "":
                            type = 0;
                            break;

                        case "isScaled":
                            type = 1;
                            break;

                        case "isScaledAndMoved":
                            type = 2;
                            break;

                        case "isMoved":
                            type = 3;
                            break;

                        case "isMovedAndScaled":
                            type = 4;
                            break;

                        case "specialScaled":
                            type = 5;
                            break;

                        default:
                            type = -1;
                            break;
                    }

                    // Cases 0 to 2 add the stored segment sums as they are; cases 3 and 4 rescale
                    // them by scale / animScaleStart; case 5 rescales by tempScaleStart instead.
                    switch (type) {
                        case 0:
                        case 1:
                        case 2:
                            setUserAnimation("float", userNextDisX + moveDistanceX, userNextDisY + moveDistanceY);
                            setGroupAnimation("float", groupNextDisX + moveDistanceX, groupNextDisY + moveDistanceY);
                            break;

                        case 3:
                        case 4:
                            setUserAnimation("float", userNextDisX * scale / animScaleStart + moveDistanceX, userNextDisY * scale / animScaleStart + moveDistanceY);
                            setGroupAnimation("float", groupNextDisX * scale / animScaleStart + moveDistanceX, groupNextDisY * scale / animScaleStart + moveDistanceY);
                            break;

                        case 5:
                            setUserAnimation("float", userNextDisX * scale / tempScaleStart + moveDistanceX, userNextDisY * scale / tempScaleStart + moveDistanceY);
                            setGroupAnimation("float", groupNextDisX * scale / tempScaleStart + moveDistanceX, groupNextDisY * scale / tempScaleStart + moveDistanceY);
                            break;
                    }
                }

            }

            // Stores the move-end flag and, once center exists, recomputes the group offset and a
            // vertical correction, then restarts both floats shifted up by that correction.
            @Override
            public void onStateChanged(boolean state) {
                //移动状态改变时，重新计算头像的浮动位置
                moveEnd = state;
                Log.e("mapdebug", "000" + state);
                float density = getResources().getDisplayMetrics().density;

                if (center != null) {
                    groupPositionX = mGroupLocal.x - center.x;
                    groupPositionY = mGroupLocal.y - center.y;

                    // Near the bottom of the map, the correction adds the navigation bar height,
                    // and below API 23 also the status bar height times scale. For example,
                    // mHeight 1920 with center.y 500 at scale 1 takes the middle branch and gives
                    // heightOffset 1420.
                    if (center.y > mBigMapHeight - mHeight) {
                        Log.e("mapdebug", "111");
                        if (Build.VERSION.SDK_INT > 22) {
                            heightOffset = mHeight - (center.y * scale) + mNavigationBarHeight;
                        } else {
                            heightOffset = mHeight - (center.y * scale) + mNavigationBarHeight + (getStatusBarHeight()*scale) ;
                        }
                        Log.e("mapdebug", "ssssssssssss:" + mHeight + ":" + center.y + ":" + scale);
                    } else if (center.y < mHeight) {
                        Log.e("mapdebug", "222a");
                        heightOffset = mHeight - (center.y * scale);
                    } else {
                        Log.e("mapdebug", "333a");
                        heightOffset = 0;
                    }

                    Log.e("mapdebug", "444:" + mNavigationBarHeight);
                    setUserAnimation("float", 0, -heightOffset);
                    setGroupAnimation("float", 0, -heightOffset);
                }

                invalidate();
            }
        });

    }

    /**
     * Draws in layers: pins, then gifs, then lottery signs, then the avatars, so the avatars
     * appear on top; nothing extra is drawn until the base image is ready.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isReady()) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            //绘制每个地点的位置城市位置标记
            if (pointFs != null && mCityInfo != null) {
                for (int i = 0; i < pointFs.size(); i++) {
                    //只绘制 pointtype 为 1 的点位
                    int pointType = Integer.parseInt(mCityInfo.getData().get(0).getPointList().get(i).getPointtype());
                    if (pointType == 1) {
                        sPin = pointFs.get(i);

                        if (sPin != null && unlock != null && lock != null) {
                            drawCitySign(canvas, paint, i);
                        }
                    }

                }
            } else {
                // Missing city data reports false to the load listener on every ready frame, so
                // setLoadStateListener must have been called first.
                mLoadStateListener.onStateChanged(false);
            }

            //绘制gif
            if (gifPosition != null) {
                for (int i = 0; i < gifPosition.size(); i++) {
                    drawMovie(canvas, i);
                }
            }

            //绘制抽奖标志
            if (lotteryInfo != null && mCityInfo != null) {
                for (int j = 0; j < lotteryInfo.size(); j++) {
                    int lotteryId = Integer.parseInt((String) ((Map) lotteryInfo.get(j)).get("pointid"));
                    // Prizes at or before the current city use the reached bitmap; later ones use
                    // the unreached bitmap.
                    if (lotteryId <= nowCityId) {
                        drawLotterySign(canvas, paint, j, lotteryId, lottery);
                    } else if (lotteryId > nowCityId) {
                        drawLotterySign(canvas, paint, j, lotteryId, unlottery);
                    }
                }
            }

            //移动完毕，绘制头像
            if (moveEnd) {
                if (groupHeadPic != null) {
                    // The group avatar is drawn before the user avatar, so the user avatar covers
                    // it where they overlap.
                    canvas.drawBitmap(groupHeadPic, groupMatrix, null); //绘制图片
                }

                if (userHeadPic != null) {
                    canvas.drawBitmap(userHeadPic, userMatrix, null); //绘制图片
                }

            }
        }
    }

    //地图加载完毕接口
    public interface LoadStateListener {
        /**
         * Receives false from onDraw when the map is ready but no city data has been set.
         */
        void onStateChanged(boolean loadState);
    }

    private LoadStateListener mLoadStateListener;

    public void setLoadStateListener(LoadStateListener loadStateListener) {
        this.mLoadStateListener = loadStateListener;
    }

    //绘制抽奖标志
    private void drawLotterySign(Canvas canvas, Paint paint, int i, int prizePositionId, Bitmap bitmap) {
        // Draws the sign only for lotstatus "1", centered on the "x,y" coord_prize of point list
        // entry prizePositionId - 1.
        String lotStatus = (String) ((Map) lotteryInfo.get(i)).get("lotstatus");
        if ("1".equals(lotStatus)) {
            String cityInfo = mCityInfo.getData().get(0).getPointList().get(prizePositionId - 1).getCoord_prize();
            String[] position = cityInfo.split(",");

            if (position != null) {
                PointF vPin = sourceToViewCoord(new PointF(Integer.parseInt(position[0]), Integer.parseInt(position[1])));
                float vX = vPin.x - bitmap.getWidth() / 2;
                float vY = vPin.y - bitmap.getHeight() / 2;
                canvas.drawBitmap(bitmap, vX, vY, paint);
            }
        }
    }

    //绘制出各城市标记
    private void drawCitySign(Canvas canvas, Paint paint, int i) {

        // Index 0 gets the start pin, raised by three quarters of its height so that its lower
        // part sits at the point. Indices 1 to nowCityId - 1 get the unlocked pin and the rest the
        // locked pin; with nowCityId 3, indices 1 and 2 are unlocked and 3 onward locked.
        PointF vPin = sourceToViewCoord(sPin);
        if (i == 0) {
            float vX = vPin.x - start.getWidth() / 2;
            float vY = vPin.y - start.getHeight() * 3 / 4;
            canvas.drawBitmap(start, vX, vY, paint);

        } else if (i > 0 && i < nowCityId) {
            float vX = vPin.x - unlock.getWidth() / 2;
            float vY = vPin.y - unlock.getHeight() / 2;
            canvas.drawBitmap(unlock, vX, vY, paint);

        } else if (i >= nowCityId) {
            float vX = vPin.x - lock.getWidth() / 2;
            float vY = vPin.y - lock.getHeight() / 2;
            canvas.drawBitmap(lock, vX, vY, paint);
        }
    }

    //绘制gif
    private void drawMovie(Canvas canvas, int i) {

        // Places the gif's top-left corner, not its center, at the converted source position.
        PointF position = sourceToViewCoord(gifPosition.get(i));
        if (isAutoPlay) {
            if (i == 0)
                playMovie(canvas, position.x, position.y, movie_1);
            else if (i == 1)
                playMovie(canvas, position.x, position.y, movie_2);
            else if (i == 2)
                playMovie(canvas, position.x, position.y, movie_3);
            else
                playMovie(canvas, position.x, position.y, movie_4);
        }

    }

    /**
     * Each animator frame arrives here; headType, set by the listener just before the call,
     * decides which avatar matrix copies it, and the matrix is then passed on to the base class.
     */
    @Override
    public void setImageMatrix(Matrix matrix) {
        if ("user".equals(headType)) {
            userMatrix.set(matrix);
        } else if ("group".equals(headType)) {
            groupMatrix.set(matrix);
        }

        super.setImageMatrix(matrix);
    }

    /**
     * Records the new center, sets the user location to it, and pans to it at the current scale
     * over 2000 ms without allowing interruption.
     */
    public void move2CurrentPosition(float currentPointX, float currentPointY) {
        center = new PointF(currentPointX, currentPointY);
        animRight = true;
        setCurrentLocal(center, mUserPreId);

        AnimationBuilder animationBuilder = animateScaleAndCenter(scale, center);
        Log.e("mapdebug", "qwe:" + scale);
        animationBuilder.withDuration(2000).withEasing(1).withInterruptible(false).start();

    }

    //开始集团头像动画，移动，浮动
    public void setGroupAnimation(String animType, float disX, float disY) {

        // "float" bobs the avatar 40 pixels up and back, once per second, forever. "move" and
        // "next" slide it from its accumulated position by (disX, disY) over 2000 ms. The
        // horizontal start subtracts half the bitmap width and the vertical start subtracts its
        // full height, so the avatar stands centered above its point.
        if (groupHeadPicture != null) {

            // Only an endless float is cancelled here; a finishing move or next animator is left
            // to run, because its own last update calls this method.
            if (groupAnimator != null && groupAnimator.getRepeatCount() == ValueAnimator.INFINITE) {
                groupAnimator.cancel();
            }

            if ("float".equals(animType)) {

                // groupPositionX * scale shifts the group float away from the user's reference
                // point by the two locations' source-space difference.
                float startPositionX = mWidth * scale / animScaleStart + groupPositionX * scale - (groupHeadPic.getWidth() / 2);
                float startPositionY = mHeight * scale / animScaleStart + groupPositionY * scale - groupHeadPic.getHeight();

                ValueObject startObjectVal = new ValueObject(startPositionX + disX, startPositionY + disY);
                ValueObject endObjectVal = new ValueObject(startPositionX + disX, startPositionY - 40 + disY);

                MyEvaluator myEvaluator = new MyEvaluator();

                groupAnimator = ValueAnimator.ofObject(myEvaluator, startObjectVal, endObjectVal);

                GroupAnimatorListener myAnimatorUpdateListener = new GroupAnimatorListener(getImageMatrix(), "float", null);
                groupAnimator.addUpdateListener(myAnimatorUpdateListener);
                groupAnimator.setInterpolator(new DecelerateInterpolator());
                groupAnimator.setRepeatCount(ValueAnimator.INFINITE);  //-1 表示无线循环
                groupAnimator.setRepeatMode(ValueAnimator.REVERSE);
                groupAnimator.setDuration(1000);
                groupAnimator.start();

            } else if ("move".equals(animType) || "next".equals(animType)) {
                isMoving = true;
                float startPositionX = (mWidth + groupNextDisX) * scale / animScaleStart + groupPositionX * scale - (groupHeadPic.getWidth() / 2);
                float startPositionY = (mHeight + groupNextDisY) * scale / animScaleStart + groupPositionY * scale - groupHeadPic.getHeight();

                ValueObject startObjectVal = new ValueObject(moveDistanceX + startPositionX, moveDistanceY + startPositionY);
                ValueObject endObjectVal = new ValueObject(moveDistanceX + startPositionX + disX, moveDistanceY + startPositionY + disY);

                MyEvaluator myEvaluator = new MyEvaluator();

                groupAnimator = ValueAnimator.ofObject(myEvaluator, startObjectVal, endObjectVal);
                GroupAnimatorListener myAnimatorUpdateListener = new GroupAnimatorListener(getImageMatrix(), animType, endObjectVal);
                groupAnimator.addUpdateListener(myAnimatorUpdateListener);
                groupAnimator.setInterpolator(new DecelerateInterpolator());
                groupAnimator.setDuration(2000);
                groupAnimator.start();
            }

        }

    }

    //开始用户头像动画 ，移动，浮动
    public void setUserAnimation(String animType, float disX, float disY) {

        // Same as setGroupAnimation, without the group-to-center offset, so the user float is
        // anchored at the view reference point itself.
        if (userHeadPicture != null) {

            if (userAnimator != null && userAnimator.getRepeatCount() == ValueAnimator.INFINITE) {
                userAnimator.cancel();
            }

            if ("float".equals(animType)) {

                float startPositionX = mWidth * scale / animScaleStart - (userHeadPic.getWidth() / 2);
                float startPositionY = mHeight * scale / animScaleStart - userHeadPic.getHeight();

                ValueObject startObjectVal = new ValueObject(startPositionX + disX, startPositionY + disY);
                ValueObject endObjectVal = new ValueObject(startPositionX + disX, startPositionY - 40 + disY);
                MyEvaluator myEvaluator = new MyEvaluator();
                userAnimator = ValueAnimator.ofObject(myEvaluator, startObjectVal, endObjectVal);

                UserAnimatorListener myAnimatorUpdateListener = new UserAnimatorListener(getImageMatrix(), "float", null);
                userAnimator.addUpdateListener(myAnimatorUpdateListener);
                userAnimator.setInterpolator(new DecelerateInterpolator());
                userAnimator.setRepeatCount(ValueAnimator.INFINITE);  //-1 表示无线循环
                userAnimator.setRepeatMode(ValueAnimator.REVERSE);
                userAnimator.setDuration(1000);
                userAnimator.start();

            } else if ("move".equals(animType) || "next".equals(animType)) {
                isMoving = true;

                float startPositionX = (mWidth + userNextDisX) * scale / animScaleStart - (userHeadPic.getWidth() / 2);
                float startPositionY = (mHeight + userNextDisY) * scale / animScaleStart - userHeadPic.getHeight();

                ValueObject startObjectVal = new ValueObject(moveDistanceX + startPositionX, moveDistanceY + startPositionY);
                ValueObject endObjectVal = new ValueObject(moveDistanceX + startPositionX + disX, moveDistanceY + startPositionY + disY);
                MyEvaluator myEvaluator = new MyEvaluator();

                userAnimator = ValueAnimator.ofObject(myEvaluator, startObjectVal, endObjectVal);
                UserAnimatorListener myAnimatorUpdateListener = new UserAnimatorListener(getImageMatrix(), animType, endObjectVal);
                userAnimator.addUpdateListener(myAnimatorUpdateListener);
                userAnimator.setInterpolator(new DecelerateInterpolator());
                userAnimator.setDuration(2000);

                userAnimator.start();
            }

        }

    }

    //关闭动画控制器
    public void closeAnimator() {
        // Ends whichever avatar animators exist; the fields keep their references.
        if (groupAnimator != null) {
            groupAnimator.end();
        }

        if (userAnimator != null) {
            userAnimator.end();
        }
    }

    //移动前往下个城市
    public void move2Next(PointF userPointF, PointF groupPointF, int newUserId, int newGroupId) {

        // Sets animState to "isScaledAndMoved" if the map was scaled, otherwise to "isMoved", then
        // animates both avatars. When neither id changes, one move covers the distance; otherwise
        // a per-segment list is built and chained. Ids and locations are updated only at the end,
        // because the segment math reads the old values.
        if (mCityInfo != null) {
            nextCurrentPointF = userPointF;
            if ("isScaled".equals(animState)) {
                animState = "isScaledAndMoved";
            } else if (!"isScaledAndMoved".equals(animState)) {
                if ("isMovedAndScaled".equals(animState)) {
                    animState = "isScaledAndMoved";
                } else {
                    animState = "isMoved";
                }
            }

            animStateChanged = false;
            isMoved = true;
            if (newUserId == mUserPreId && newGroupId == mGroupPreId) {
                // The user target is measured from the scaled reference point, while the group
                // displacement is simply the source-space difference times scale.
                userNextDisX = userPointF.x * scale - (-animStartX + mWidth) * scale / animScaleStart;
                userNextDisY = userPointF.y * scale - (-animStartY + mHeight) * scale / animScaleStart;
                groupNextDisX = (groupPointF.x - mGroupLocal.x) * scale;
                groupNextDisY = (groupPointF.y - mGroupLocal.y) * scale;

                if (groupHeadPic != null) {
                    setGroupAnimation("move", groupNextDisX, groupNextDisY);
                }

                if (userHeadPic != null) {
                    setUserAnimation("move", userNextDisX, userNextDisY);
                }
            } else {
                userMoveData = new ArrayList<>();
                groupMoveData = new ArrayList<>();

                // For example, preId 2 and newId 4 give two loop entries (to point 2, then from
                // point 2 to point 3) plus a "last" entry from point 3 to the target: three
                // segments. Segment 0 is started below as "next", segment 1 chains as "next", and
                // segment 2 as "move".
                int listMaxSize = getMaxMoveSize(newUserId, newGroupId);

                for (int i = 0; i < listMaxSize; i++) {
                    if (i == 0) {
                        countUserDistance("first", newUserId, userPointF, i);
                        countGroupDistance("first", newGroupId, groupPointF, i);
                    } else {
                        countUserDistance("other", newUserId, userPointF, i);
                        countGroupDistance("other", newGroupId, groupPointF, i);
                    }

                }

                // Passing i = 0 makes the range check in the count methods reduce to newId >
                // preId.
                countUserDistance("last", newUserId, userPointF, 0);
                countGroupDistance("last", newGroupId, groupPointF, 0);

                // Starts at 1 because segment 0 is launched right below; the listeners continue
                // from index 1.
                userMoveTimes = 1;
                groupMoveTimes = 1;

                if (groupHeadPic != null) {
                    setGroupAnimation("next", groupMoveData.get(0).get("nextDisX"), groupMoveData.get(0).get("nextDisY"));
                }

                if (userHeadPic != null) {
                    setUserAnimation("next", userMoveData.get(0).get("nextDisX"), userMoveData.get(0).get("nextDisY"));
                }

                // Seeds the running sums with segment 0, matching what the listeners add for later
                // segments.
                userNextDisX = userMoveData.get(0).get("nextDisX");
                userNextDisY = userMoveData.get(0).get("nextDisY");
                groupNextDisX = groupMoveData.get(0).get("nextDisX");
                groupNextDisY = groupMoveData.get(0).get("nextDisY");

            }

            mUserPreId = newUserId;
            mGroupPreId = newGroupId;

            mLocal = userPointF;
            mGroupLocal = groupPointF;

            invalidate();

        }
    }

    /**
     * Appends one group segment. Indices past the group's own forward span, or an unchanged id,
     * store (1, 1), so both lists have the same length even when one avatar advances fewer points.
     * A computed zero vector also becomes (1, 1).
     */
    private void countGroupDistance(String type, int newGroupId, PointF groupPointF, int i) {
        float groupDisX = 0;
        float groupDisY = 0;
        Map<String, Float> moveData;

        if ((mGroupPreId != newGroupId) && (newGroupId - mGroupPreId) > i) {
            if ("first".equals(type)) {
                groupDisX = (pointFs.get(mGroupPreId).x - mGroupLocal.x) * scale;
                groupDisY = (pointFs.get(mGroupPreId).y - mGroupLocal.y) * scale;
            } else if ("other".equals(type)) {
                groupDisX = (pointFs.get(mGroupPreId + i).x - pointFs.get(mGroupPreId + i - 1).x) * scale;
                groupDisY = (pointFs.get(mGroupPreId + i).y - pointFs.get(mGroupPreId + i - 1).y) * scale;
            } else if ("last".equals(type)) {
                groupDisX = (groupPointF.x - pointFs.get(newGroupId - 1).x) * scale;
                groupDisY = (groupPointF.y - pointFs.get(newGroupId - 1).y) * scale;
            }


            if (groupDisX == 0 && groupDisY == 0) {
                groupDisX = 1;
                groupDisY = 1;
            }

        } else {
            groupDisX = 1;
            groupDisY = 1;
        }

        moveData = new HashMap<>();
        moveData.put("nextDisX", groupDisX);
        moveData.put("nextDisY", groupDisY);
        groupMoveData.add(moveData);

    }

    /**
     * Same as countGroupDistance, except that the "first" segment is measured from the scaled
     * reference point rather than from the stored location.
     */
    private void countUserDistance(String type, int newUserId, PointF userPointF, int i) {
        float userDisX = 0;
        float userDisY = 0;
        Map<String, Float> moveData;
        if ((mUserPreId != newUserId) && (newUserId - mUserPreId) > i) {

            if ("first".equals(type)) {
                userDisX = pointFs.get(mUserPreId).x * scale - (-animStartX + mWidth) * scale / animScaleStart;
                userDisY = pointFs.get(mUserPreId).y * scale - (-animStartY + mHeight) * scale / animScaleStart;
            } else if ("other".equals(type)) {
                userDisX = (pointFs.get(mUserPreId + i).x - pointFs.get(mUserPreId + i - 1).x) * scale;
                userDisY = (pointFs.get(mUserPreId + i).y - pointFs.get(mUserPreId + i - 1).y) * scale;
            } else if ("last".equals(type)) {
                userDisX = (userPointF.x - pointFs.get(newUserId - 1).x) * scale;
                userDisY = (userPointF.y - pointFs.get(newUserId - 1).y) * scale;
            }

            if (userDisX == 0 && userDisY == 0) {
                userDisX = 1;
                userDisY = 1;
            }

        } else {
            userDisX = 1;
            userDisY = 1;
        }

        moveData = new HashMap<>();
        moveData.put("nextDisX", userDisX);
        moveData.put("nextDisY", userDisY);
        userMoveData.add(moveData);

    }

    /**
     * Appends an (x, y) segment to the user or group list; any other type string adds nothing.
     */
    private void addMoveData(String type, float x, float y) {
        Map<String, Float> moveData = new HashMap<>();

        moveData.put("nextDisX", x);
        moveData.put("nextDisY", y);

        if ("user".equals(type))
            userMoveData.add(moveData);
        else if ("group".equals(type))
            groupMoveData.add(moveData);

    }

    /**
     * Returns the larger forward span, with ties counted as "userIsBigger"; two zero spans return
     * 1 so that move2Next still runs one segment. For example, user 2 to 5 and group 1 to 2 give
     * 3.
     */
    private int getMaxMoveSize(int newUserId, int newGroupId) {
        int max = -1;
        int userSpace = newUserId - mUserPreId;
        int groupSpace = newGroupId - mGroupPreId;

        if (userSpace > groupSpace) {
            whoIsBig = "userIsBigger";
            max = userSpace;
        } else if (userSpace < groupSpace) {
            whoIsBig = "groupIsBigger";
            max = groupSpace;
        } else if (userSpace == groupSpace) {
            whoIsBig = "userIsBigger";
            if (userSpace == 0)
                max = 1;
            else
                max = userSpace;
        }

        return max;
    }

    //头像移动，浮动动画监听
    private class UserAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        /**
         * A copy of the image matrix taken when the animator was created; each frame adds the
         * animated translation to a fresh copy of it.
         */
        private Matrix mPrimaryMatrix;
        private String animType;

        public UserAnimatorListener(Matrix matrix, String type, ValueObject valueObject) {

            mPrimaryMatrix = new Matrix(matrix);
            animType = type;
        }

        /**
         * Applies the current translation, and at fraction 1 either finishes a final "move" or
         * starts the next segment of a "next" chain.
         */
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            float dx = ((ValueObject) animation.getAnimatedValue()).translationX;
            float dy = ((ValueObject) animation.getAnimatedValue()).translationY;

            Matrix matrix = new Matrix(mPrimaryMatrix);
            matrix.postTranslate(dx, dy);
            headType = "user";
            setImageMatrix(matrix);

            // The end check uses the animated fraction, which is exactly 1 at the end, rather than
            // comparing the interpolated float positions with the end value.
            if ("move".equals(animType) && animation.getAnimatedFraction() == 1f) {
                // A finished final move turns into the float at the accumulated position, clears
                // isMoving, updates the user location and recenters the map on the target over
                // 1500 ms.
                setUserAnimation("float", userNextDisX + moveDistanceX, userNextDisY + moveDistanceY);
                isMoving = false;
                setCurrentLocal(nextCurrentPointF, mUserPreId);
                animateScaleAndCenter(scale, nextCurrentPointF).withDuration(1500).withEasing(1).withInterruptible(false).start();
            }

            if ("next".equals(animType) && animation.getAnimatedFraction() == 1f) {
                if ("userIsBigger".equals(whoIsBig))
                    MoveTimes = userMoveTimes;
                else if ("groupIsBigger".equals(whoIsBig))
                    MoveTimes = groupMoveTimes;

                // More segments remain: chain another "next". The last index uses "move" so that
                // its completion switches to the float and recentering.
                if (userMoveTimes < userMoveData.size() - 1) {
                    Log.e("mapdebug", "userMoveData:next" + userMoveTimes);
                    setUserAnimation("next", userMoveData.get(userMoveTimes).get("nextDisX"), userMoveData.get(userMoveTimes).get("nextDisY"));
                } else if (userMoveTimes == userMoveData.size() - 1) {
                    Log.e("mapdebug", "userMoveData:move" + userMoveTimes);

                    setUserAnimation("move", userMoveData.get(userMoveTimes).get("nextDisX"), userMoveData.get(userMoveTimes).get("nextDisY"));
                }

                // Adds the segment just started to the running sum and advances the index; the
                // index stops growing at the list size.
                if (userMoveTimes < userMoveData.size() && userMoveTimes <= userMoveData.size()-1) {
                    userNextDisX = userNextDisX + userMoveData.get(userMoveTimes).get("nextDisX");
                    userNextDisY = userNextDisY + userMoveData.get(userMoveTimes).get("nextDisY");
                    userMoveTimes++;
                }
            }


        }
    }

    //集团头像移动，浮动动画监听
    private class GroupAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        /**
         * Matrix snapshot for the group avatar, used as in UserAnimatorListener.
         */
        private Matrix mPrimaryMatrix;
        private String animType;

        public GroupAnimatorListener(Matrix matrix, String type, ValueObject valueObject) {

            mPrimaryMatrix = new Matrix(matrix);
            animType = type;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            float dx = ((ValueObject) animation.getAnimatedValue()).translationX;
            float dy = ((ValueObject) animation.getAnimatedValue()).translationY;

            Matrix matrix = new Matrix(mPrimaryMatrix);
            matrix.postTranslate(dx, dy);
            headType = "group";
            setImageMatrix(matrix);

            // A finished group "move" turns into the float; unlike the user path it does not
            // recenter the map or update a location.
            if ("move".equals(animType) && animation.getAnimatedFraction() == 1f) {
                setGroupAnimation("float", groupNextDisX + moveDistanceX, groupNextDisY + moveDistanceY);
                isMoving = false;
            }

            if ("next".equals(animType) && animation.getAnimatedFraction() == 1f) {
                if ("userIsBigger".equals(whoIsBig))
                    MoveTimes = userMoveTimes;
                else if ("groupIsBigger".equals(whoIsBig))
                    MoveTimes = groupMoveTimes;

                // Chains the group's remaining segments exactly as the user listener does, using
                // groupMoveData and groupMoveTimes.
                if (groupMoveTimes < groupMoveData.size() - 1) {
                    Log.e("mapdebug", "groupMoveData:next" + groupMoveTimes);
                    setGroupAnimation("next", groupMoveData.get(groupMoveTimes).get("nextDisX"), groupMoveData.get(groupMoveTimes).get("nextDisY"));
                } else if (groupMoveTimes == groupMoveData.size() - 1) {
                    Log.e("mapdebug", "groupMoveData:move" + groupMoveTimes);
                    setGroupAnimation("move", groupMoveData.get(groupMoveTimes).get("nextDisX"), groupMoveData.get(groupMoveTimes).get("nextDisY"));
                }

                if (groupMoveTimes < groupMoveData.size() && groupMoveTimes <= groupMoveData.size()-1) {
                    groupNextDisX = groupNextDisX + groupMoveData.get(groupMoveTimes).get("nextDisX");
                    groupNextDisY = groupNextDisY + groupMoveData.get(groupMoveTimes).get("nextDisY");
                    groupMoveTimes++;
                }
            }

        }
    }

    //按动画进度计算当前坐标
    class MyEvaluator implements TypeEvaluator<ValueObject> {

        /**
         * Interpolates both axes linearly with the fraction the animator's interpolator has
         * already shaped; start (10,100), end (10,60) and fraction 0.25 give (10,90).
         */
        @Override
        public ValueObject evaluate(float fraction, ValueObject startValue, ValueObject endValue) {

            float nowTranslationXValue = startValue.translationX + (endValue.translationX - startValue.translationX) * fraction;
            float nowTranslationYValue = startValue.translationY + (endValue.translationY - startValue.translationY) * fraction;

            return new ValueObject(nowTranslationXValue, nowTranslationYValue);
        }
    }

    //动画坐标值
    class ValueObject {
        /**
         * A view-space translation that the listeners add to their matrix snapshot with
         * postTranslate.
         */
        float translationX;
        float translationY;

        public ValueObject(float translationX, float translationY) {
            this.translationX = translationX;
            this.translationY = translationY;
        }
    }

}
