/*
 * Overlays a zoomable map image with city markers along a route, animated GIF materials, lottery
 * chest icons and two floating head badges, one for the user and one for the group. Setters store
 * the data, rebuild bitmaps and call invalidate. onDraw then maps each source-image point to view
 * coordinates with sourceToViewCoord. The badges are placed by userMatrix and groupMatrix instead:
 * ValueAnimators with a linear evaluator produce translations, and listeners push them through
 * setImageMatrix, with matrixTarget choosing which matrix receives the value. move2Next either
 * moves both badges in one step or chains "next" segments ending in a "move", after which each
 * badge bobs in an endless "float" loop.
 */
package com.lorrero.dascom.module_compete.newcompete.weight;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;

import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.LogUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.newcompete.entity.CityInfo;
import com.lorrero.dascom.module_compete.newcompete.entity.GifInfo;
import com.lorrero.dascom.module_compete.newcompete.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds the overlay layer to the subsampling map view. It keeps badge offsets, pan baselines and
 * segment lists in instance fields, and the previous point ids and locations in static fields
 * shared by every instance.
 */
public class WithCoverView extends SubsamplingScaleImageView {
    /**
     * Previous point ids, stored statically. move2Next compares the new ids against them to choose
     * between a single move and a multi-segment walk, and overwrites them when it finishes.
     */
    private static int mGroupPreId;
    private static int mUserPreId;
    /**
     * Composed badge bitmaps built by initHeadView. onDraw draws them only while moveEnd is true.
     */
    public Bitmap userHeadPic;
    public Bitmap groupHeadPic;
    /**
     * Marker icons decoded again on every initialise call; lock depends on competeVersion.
     */
    private Bitmap unlock;
    private Bitmap lock;
    /**
     * Chest icons scaled to signSize on a background thread in initialise; both stay null until
     * that thread assigns them.
     */
    private Bitmap lottery,unlottery;
    /**
     * Raw head pictures. When one is null, the matching setUserAnimation or setGroupAnimation call
     * returns at once.
     */
    private Bitmap groupHeadPicture;
    private Bitmap userHeadPicture;

    private Bitmap start;//用于起点图标的绘图

    // 城市覆盖最终坐标
    public ArrayList<PointF> pointFs;
    /**
     * Set by the onDraw loop just before drawCitySign reads it, so it always holds the point
     * currently being drawn.
     */
    private PointF sPin;// 地图中的坐标
    /**
     * Target set by move2CurrentPosition. onStateChanged does nothing with the badges while it is
     * null.
     */
    private PointF center;

    /**
     * Passed to the animation builder in move2CurrentPosition.
     */
    public SubsamplingScaleImageView.OnAnimationEventListener listener;


    private CityInfo mCityInfo;

    /**
     * Raw list whose entries are Maps holding a String under "pointid"; onDraw casts and parses
     * each entry.
     */
    private List lotteryInfo;
    /**
     * Paths of GIF files and their source coordinates, built together by obtainStyledAttr; index i
     * of one belongs to index i of the other.
     */
    private ArrayList<String> gifFile;
    private ArrayList<PointF> gifPosition;//参照物的位置
    private float density;
    private GifInfo mGifInfo;
    private String isLock;
    //绘制过的动画需要缓存起来
    private HashMap<Integer, Movie> allMovie;//有多少就存多少
    /**
     * Translation matrices for the two badges. initialise replaces them, so any earlier offset is
     * lost until the next animation frame writes them again.
     */
    private Matrix userMatrix, groupMatrix;

    /**
     * Set by setCenterPosition. Each stays 0 until then, and the animation start values are built
     * from them.
     */
    private int mWidth, mBigMapHeight;//mWidth:控件的宽；mBigMapHeight：大地图实际高度
    private float mHeight;//mHeight:控件的高度
    private float mOffset;
    /**
     * 1-based index of the current point. drawCitySign locks every index at or above it, and
     * obtainStyledAttr reads point nowCityId - 1.
     */
    private int nowCityId = 1;
    private int mNavigationBarHeight;
    /**
     * Pan baseline, scaled from the animation start point, and the distance panned since then.
     * Both are recomputed in onPositionChanged.
     */
    private float moveStartX;
    private float moveStartY;
    private float moveDistanceX;
    private float moveDistanceY;
    /**
     * Vertical shift computed in onStateChanged and applied upward to both floating badges.
     */
    private float heightOffset;
    private float groupPositionX;
    private float groupPositionY;
    /**
     * Per-segment offsets, one Map per segment with keys "nextDisX" and "nextDisY", filled by
     * countUserDistance and countGroupDistance.
     */
    private ArrayList<Map<String, Float>> userMoveData;
    private ArrayList<Map<String, Float>> groupMoveData;
    /**
     * Set by getMaxMoveSize to "userIsBigger" or "groupIsBigger"; ties count as "userIsBigger".
     */
    private String whoIsBig;
    private int MoveTimes;
    /**
     * Index of the next segment to play in userMoveData or groupMoveData. move2Next sets both to 1
     * because entry 0 starts immediately.
     */
    private int userMoveTimes;
    private int groupMoveTimes;
    /**
     * firstMove forces the pan baseline to be computed on the first position change. moveEnd gates
     * both badge drawing and the pan handling.
     */
    private boolean firstMove = true;
    private boolean moveEnd = false;
    private ValueAnimator groupAnimator;
    private ValueAnimator userAnimator;
    /**
     * drawMovie draws GIF frames only while this is true.
     */
    private boolean isAutoPlay = true;
    private LoadStateListener mLoadStateListener;
    /**
     * Distance text shown on the user badge. initHeadView parses it as an int and treats a
     * non-numeric value as 0.
     */
    private String mNextDistance = "0";//到下一节点距离
    /**
     * Accumulated badge offsets in view pixels. The float animation and pan handling add them to
     * the anchor so a badge stays where its last move ended.
     */
    private float userNextDisX;
    private float userNextDisY;
    private float groupNextDisX;
    private float groupNextDisY;
    /**
     * Point the map recenters on after the user's final "move" segment completes.
     */
    private PointF nextCurrentPointF;
    /**
     * Tells setImageMatrix which badge matrix should receive the next matrix; animator listeners
     * set it just before the call.
     */
    private String matrixTarget;
    /**
     * Chest icon edge in pixels. The constructor replaces the initial 40 with 40dp, and
     * setCityInfo can replace it with the logo size from the data.
     */
    private int signSize=40;
    /**
     * Value 6 selects the alternate lock icon, the start-point lock and the badge without a
     * distance label.
     */
    private int competeVersion;

    /**
     * The software layer makes the whole view, Movie frames included, draw on a software canvas.
     */
    public WithCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Converts 40dp to pixels; at density 3 that gives 120.
        signSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        initialise();
    }

    public WithCoverView(Context context) {
        this(context, null);
        // Runs initialise a second time after the delegating constructor has already run it.
        initialise();
    }

    /**
     * Must run before any badge animation, since every start value is built from these dimensions
     * and they default to 0.
     */
    public void setCenterPosition(int width, int height, int offset, int bigMapHeight) {
        this.mWidth = width;
        this.mHeight = height;
        this.mOffset = offset;
        this.mBigMapHeight = bigMapHeight;
    }
    public void setCompeteVersion(int competeVersion){
        this.competeVersion = competeVersion;
    }

    private static PointF mLocal;
    private static PointF mGroupLocal;

    /**
     * Writes the shared static location, then initialise recreates the matrices and the position
     * listener before the redraw.
     */
    public void setCurrentLocal(PointF local, int userPreId) {
        this.mUserPreId = userPreId;
        this.mLocal = local;

        initialise();
        invalidate();
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.mCityInfo = cityInfo;
        // The logo size is read from the first data entry as an integer in dp, so "30" at density
        // 2 gives 60 px; a non-numeric string throws NumberFormatException.
        if(cityInfo.getData() != null && !cityInfo.getData().isEmpty() && cityInfo.getData().get(0).getLogoSize()!=null){
            signSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(cityInfo.getData().get(0).getLogoSize()), getResources().getDisplayMetrics());
        }
        // Rebuilds pointFs before redraw so the marker loop in onDraw sees the new points.
        initCityPositionData();
        initialise();
        invalidate();
    }

    /**
     * Requires setCityInfo to have been called first, because obtainStyledAttr reads mCityInfo
     * without a null check. The GIF list is built only here, so later changes to nowCityId do not
     * rebuild it.
     */
    public void setGifInfo(GifInfo gifInfo) {
        this.mGifInfo = gifInfo;
        obtainStyledAttr();
        initialise();
        invalidate();
    }

    /**
     * The badges are composed before initialise so the redraw finds them ready.
     */
    public void setHeadPicture(Bitmap userHeadPicture, Bitmap groupHeadPicture) {
        this.userHeadPicture = userHeadPicture;
        this.groupHeadPicture = groupHeadPicture;
        initHeadView();
        initialise();
        invalidate();
    }

    /**
     * Sets moveEnd so onDraw draws the badges. The translation must come after initialise, because
     * initialise replaces userMatrix with a fresh identity matrix that would discard it. The
     * coordinates are an absolute view translation, not a source point.
     */
    public void setHeaderPic6(Bitmap userHeadPicture, float userx,float usery, int competeVersion) {
        LogUtils.d("用户头像坐标,userx"+userx+",   usery:"+usery);
        this.userHeadPicture = userHeadPicture;
        this.moveEnd = true;
        initialise();
        initHeadView();
        this.userMatrix.setTranslate(userx, usery);
        invalidate();
    }


    public void setNavigationBarHeight(int height) {
        this.mNavigationBarHeight = height;
    }


    public void setLotteryinfo(List lotteryInfo) {
        this.lotteryInfo = lotteryInfo;
        // The chest icons are rebuilt along with everything else, and onDraw picks the locked or
        // unlocked icon per entry.
        initialise();
        invalidate();
    }

    /**
     * Changes which markers show as locked on the next draw; the GIF list built for the old point
     * is kept.
     */
    public void setNowCityId(int cityId) {
        this.nowCityId = cityId;
        initialise();
        invalidate();
    }

    /**
     * Only stores the flag, with no redraw. In version 6, "1" draws the lock icon over the start
     * marker on the next frame.
     */
    public void setIsLock(String islock) {
        this.isLock = islock;

    }

    /**
     * Same as setCurrentLocal but for the group; onStateChanged and move2Next read this location.
     */
    public void setGroupCurrentLocal(PointF groupLocal, int groupPreId) {
        this.mGroupPreId = groupPreId;
        this.mGroupLocal = groupLocal;
        initialise();
        invalidate();
    }

    /**
     * The distance is drawn into the user badge bitmap, so initHeadView must run again for new
     * text to appear.
     */
    public void setNextDistance(String nextDistance) {
        Log.e("aaa", "setNextDistance: " + nextDistance);
        this.mNextDistance = nextDistance;
        initHeadView();
        initialise();
        invalidate();
    }

    /**
     * Collects the GIF materials of the current point. The point's material string holds entries
     * split on '#', each "materialId*x,y". For "7*120,340", every GIF list entry whose material id
     * is "7" adds a path, and each such path gets position (120,340). Afterwards every path is
     * decoded into allMovie under its list index.
     */
    private void obtainStyledAttr() {
        if (mGifInfo == null) {
            return;
        }
        gifFile = new ArrayList();
        gifPosition = new ArrayList();
        //获取素材的所有信息
        List<CityInfo.DataBean> data = mCityInfo.getData();

        if (data == null || data.isEmpty()) {
        } else {
            //拿到nowCityId得到已解锁的所有点的坐标和类型，拿到coordinate_id，根据id从gifinfo匹配到名字。
            if (mCityInfo.getData().isEmpty() || mCityInfo.getData().get(0).getPointList() == null || mCityInfo.getData().get(0).getPointList().isEmpty()
                    || mCityInfo.getData().get(0).getPointList().size() < nowCityId) {
            } else {
                // nowCityId is 1-based, so point 3 is at list index 2; the guard above keeps the
                // index within the list.
                String mids = mCityInfo.getData().get(0).getPointList().get(nowCityId - 1).getMaterialids();
                if ("".equals(mids)) {
                } else {
                    // Inside a regex, "\\#" is a literal '#'. Each piece must also contain a '*'
                    // followed by "x,y", or the indexing below throws.
                    String[] split = mids.split("\\#");
                    for (int i = 0; i < split.length; i++) {
                        String[] split2 = split[i].split("\\*");
                        //根据id拿到gifname
                        for (int j = 0; j < mGifInfo.getList().size(); j++) {
                            // One path is added for each matching material id. A position is
                            // added below for every path added here, so gifFile and gifPosition
                            // keep the same length.
                            if (mGifInfo.getList().get(j).getMaterialid().equals(split2[0])) {
                                String gifPath = Config.EXTERNAL_FILE_PATH + "/DCIM/NewCompete/" + mGifInfo.getList().get(j).getName();
                                gifFile.add(gifPath);
                            }
                        }

                        String[] coordinates = split2[1].split(",");
                        // When no material id matched, the two lists are already the same length
                        // and no position is added.
                        while (gifPosition.size() < gifFile.size()) {
                            gifPosition.add(new PointF(Integer.parseInt(coordinates[0]), Integer.parseInt(coordinates[1])));
                        }
                    }
                }
            }


        }


        //从文件解码动图
        allMovie = new HashMap<>();
        // Keys match the indices of gifPosition. A file that fails to decode is stored as null,
        // and drawMovie skips it.
        for (int i = 0; i < gifFile.size(); i++) {
            Movie movie = decodeStream(i);
            allMovie.put(i, movie);
        }
    }

    private long mMovieStart;

    /**
     * Picks the frame by elapsed time modulo duration. With a duration of 800 ms and 2000 ms
     * elapsed, relTime is 400. A zero duration is treated as 1000 ms. Returns true once the
     * elapsed time reaches one duration.
     */
    private boolean playMovie(Canvas canvas, float x, float y, Movie allMovie) {
        long now = SystemClock.uptimeMillis();
        // mMovieStart is one field shared by all movies. They all run on the same clock.
        if (mMovieStart == 0) {   // first time
            mMovieStart = now;
        }
        int dur = allMovie.duration();
        if (dur == 0) {
            dur = 1000;
        }
        int relTime = (int) ((now - mMovieStart) % dur);
        allMovie.setTime(relTime);
        allMovie.draw(canvas, x, y);

        // The shared clock keeps running, so longer movies are not cut short.
        if ((now - mMovieStart) >= dur) {
            return true;
        }

        return false;
    }


    /**
     * Returns the decoded Movie, or null after logging if the file can't be opened or read. The
     * stream is closed in finally on both paths.
     */
    private Movie decodeStream(int i) {
        Movie movie = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(new File(gifFile.get(i)));
            movie = Movie.decodeStream(inputStream);
        } catch (Exception e) {
            Log.e("yushan", e + "");
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    Log.e("yushan", e + "");
                }
            }
        }
        return movie;
    }

    /**
     * Looks up the status bar height through the platform's internal dimen class by reflection and
     * converts it to pixels. Any failure keeps the 75 px fallback.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 75;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The reflected field holds a resource id, not a size; getDimensionPixelSize turns it
            // into pixels.
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * 配置城市标签矩形的顶点位置信息
     */
    private void initCityPositionData() {
        // The list is reset first so stale points disappear when data is missing. Index i matches
        // point list index i, which onDraw and the distance code rely on. Coordinates must be
        // integer strings or parseInt throws.
        pointFs = new ArrayList<>();
        if (mCityInfo == null || mCityInfo.getData() == null || mCityInfo.getData().size() <= 0) return;

        List<CityInfo.DataBean.PointListBean> points = mCityInfo.getData().get(0).getPointList();
        for (int i = 0; i < points.size(); i++) {
            float x, y;

            x = Integer.parseInt(points.get(i).getAppcoordx());
            y = Integer.parseInt(points.get(i).getAppcoordy());
            pointFs.add(new PointF(x, y));

        }
    }

    /**
     * The user badge is the distance label bitmap merged by PictureUtil.mergeBitmap_TB with the
     * framed head. The group badge uses a fixed label. Each result is divided by density * 0.5, so
     * at density 3 a 300 px wide badge becomes 200 px.
     */
    private void initHeadView() {
        density = getResources().getDisplayMetrics().density;

        if (userHeadPicture != null) {
            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_user_head);
            Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_user_bg);
            String distance = "距下一节点：" + mNextDistance + "km";
            bitmap3 = PictureUtil.drawTextToBitmap(getContext(), bitmap3, distance);
            Bitmap bitmap4 = PictureUtil.mergeBitmap(getContext(), bitmap1, userHeadPicture, "user");
            userHeadPic = PictureUtil.mergeBitmap_TB(bitmap3, bitmap4, false);
            int intDis;
            // A non-numeric distance such as "2.5" falls back to 0, so in version 6 it also drops
            // the label.
            try {
                intDis = Integer.parseInt(mNextDistance);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                intDis = 0;
            }
            if(competeVersion == 6 && intDis==0){
                //不显示距离标签，只保留头像
                userHeadPic = bitmap4;
            }
            // Dividing by half the density: at density 2 the size is unchanged, and at density 4
            // it is halved.
            float width = (userHeadPic.getWidth() / (density * 0.5f));
            float height = (userHeadPic.getHeight() / (density * 0.5f));
            userHeadPic = Bitmap.createScaledBitmap(userHeadPic, (int) width, (int) height, true);
        }
        if (groupHeadPicture != null) {
            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_group_head);
            Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_group_bg);
            String distance = "我的团队";
            bitmap2 = PictureUtil.drawTextToBitmap(getContext(), bitmap2, distance);
            Bitmap bitmap4 = PictureUtil.mergeBitmap(getContext(), bitmap1, groupHeadPicture, "group");
            groupHeadPic = PictureUtil.mergeBitmap_TB(bitmap2, bitmap4, false);
            float width = (groupHeadPic.getWidth() / (density * 0.5f));
            float height = (groupHeadPic.getHeight() / (density * 0.5f));
            groupHeadPic = Bitmap.createScaledBitmap(groupHeadPic, (int) width, (int) height, true);

        }
    }

    @SuppressWarnings("unused")
    private void initialise() {
        // Called by almost every setter, so the icons are decoded again on each data change.
        start = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_start);
        unlock = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_city_unlock);
        if(competeVersion==6){
            lock = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_city_lock_6);
        }else
            lock = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_city_lock);
        Bitmap unlot = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_unlottery);
        Bitmap lot = BitmapFactory.decodeResource(getResources(), R.drawable.new_compete_lottery);

        // The chest icons are scaled to signSize square by PictureUtil.compressBitmap off the UI
        // thread; the decode itself stays on the calling thread.
        new Thread(() -> {
                unlottery = PictureUtil.compressBitmap(unlot,signSize, signSize);
                lottery = PictureUtil.compressBitmap(lot,signSize, signSize);
        }).start();
        Log.e("yushan", "signSize:" + signSize);


        // Fresh identity matrices; badge positions come back only when an animator listener writes
        // them.
        userMatrix = new Matrix();
        groupMatrix = new Matrix();

        setOnPositionChangedListener(new OnPositionChangedListener() {
            // Runs only after moveEnd is true. On the first call, or when the base view reports
            // isScaled, the pan baseline is the animation start point rescaled by scale /
            // animScaleStart. For example, animStartX 100, scale 2 and animScaleStart 1 give a
            // baseline of 200, so translateX 250 means 50 px of pan. Both badges then restart
            // floating at their accumulated offsets plus that pan.
            @Override
            public void onPositionChanged(float translateX, float translateY) {
                if (moveEnd) {
                    if (firstMove || isScaled) {
                        moveStartX = (animStartX) * scale / animScaleStart;
                        moveStartY = (animStartY) * scale / animScaleStart;
                        firstMove = false;
                    }
                    moveDistanceX = (translateX - moveStartX);
                    moveDistanceY = (translateY - moveStartY);
                    Log.e("yushan", "animState:" + animState);
                    // For "isMovedAndScaled" and "isMoved", the accumulated offsets are rescaled
                    // from animScaleStart to the current scale. For "specialScaled" they are
                    // rescaled from tempScaleStart. The other listed states add the offsets
                    // unscaled.
                    switch (animState) {
                        case "isMovedAndScaled":
                            setUserAnimation("float", userNextDisX * scale / animScaleStart + moveDistanceX, userNextDisY * scale / animScaleStart + moveDistanceY);
                            setGroupAnimation("float", groupNextDisX * scale / animScaleStart + moveDistanceX, groupNextDisY * scale / animScaleStart + moveDistanceY);
                            break;
                        case "":
                        case "isScaled":
                        case "isScaledAndMoved":
                            setUserAnimation("float", userNextDisX + moveDistanceX, userNextDisY + moveDistanceY);
                            setGroupAnimation("float", groupNextDisX + moveDistanceX, groupNextDisY + moveDistanceY);
                            break;
                        case "isMoved":
                            setUserAnimation("float", userNextDisX * scale / animScaleStart + moveDistanceX, userNextDisY * scale / animScaleStart + moveDistanceY);
                            setGroupAnimation("float", groupNextDisX * scale / animScaleStart + moveDistanceX, groupNextDisY * scale / animScaleStart + moveDistanceY);
                            break;
                        case "specialScaled":
                            setUserAnimation("float", userNextDisX * scale / tempScaleStart + moveDistanceX, userNextDisY * scale / tempScaleStart + moveDistanceY);
                            setGroupAnimation("float", groupNextDisX * scale / tempScaleStart + moveDistanceX, groupNextDisY * scale / tempScaleStart + moveDistanceY);
                            break;
                        default:
                            break;
                    }
                }

            }

            // Stores moveEnd and, once center exists, places the group relative to it.
            // heightOffset depends on where center lies on the big map. Near the bottom it is
            // mHeight - center.y * scale plus the navigation bar. Near the top it is the same
            // difference without the bar. Otherwise it is 0. For mHeight 1000, center.y 400 and
            // scale 1.5, the offset is 400 and both badges float 400 px higher. mGroupLocal must
            // be set before this runs with center present.
            @Override
            public void onStateChanged(boolean moveEnd) {

                WithCoverView.this.moveEnd = moveEnd;
                Log.e("yushan", "000" + moveEnd);
                float density = getResources().getDisplayMetrics().density;
                if (center != null) {
                    groupPositionX = WithCoverView.mGroupLocal.x - center.x;
                    groupPositionY = WithCoverView.mGroupLocal.y - center.y;

                    if (center.y > mBigMapHeight - mHeight) {
                        // Above API 22 only the navigation bar is added. Older versions also add
                        // the status bar height, scaled.
                        if (Build.VERSION.SDK_INT > 22) {
                            heightOffset = (mHeight - center.y * scale)+mNavigationBarHeight;
                        } else {
                            heightOffset = (mHeight - center.y * scale)+mNavigationBarHeight+getStatusBarHeight()*scale;
                        }
                    } else if (center.y < mHeight) {
                        heightOffset = (mHeight - center.y * scale);
                    } else {
                        heightOffset = 0;
                    }
                    setUserAnimation("float", 0, -heightOffset);
                    setGroupAnimation("float", 0, -heightOffset);

                }

                invalidate();
            }
        });

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isReady()) {
            return;
        }
        Paint paint = new Paint();


        paint.setAntiAlias(true);

        if (pointFs != null && mCityInfo != null) {
            for (int i = 0; i < pointFs.size(); i++) {
                //绘制城市标签
                if (Integer.parseInt(mCityInfo.getData().get(0).getPointList().get(i).getPointtype()) == 1) {
                    sPin = pointFs.get(i);
                    if (sPin == null || unlock == null || lock == null) continue;
                    drawCitySign(canvas, paint, i);

                }


            }
        }else {
            // When points or city info are missing, the listener hears false on every draw.
            if(mLoadStateListener!=null)
                mLoadStateListener.onStateChanged(false);
        }
        if (gifPosition != null) {
            for (int i = 0; i < gifPosition.size(); i++) {
                //绘制动图
                drawMovie(canvas, i);
            }
        }

        if (lotteryInfo != null && mCityInfo != null) {
            for (int i = 0; i < lotteryInfo.size(); i++) {
                //绘制宝箱
                int pointId = Integer.parseInt((String) ((Map) lotteryInfo.get(i)).get("pointid"));
                if (pointId <= nowCityId) {
                    drawLotterySign(canvas, paint, i, pointId, lottery);
                } else if (pointId > nowCityId) {
                    drawLotterySign(canvas, paint, i, pointId, unlottery);
                }

            }


        }


        if (moveEnd) {
            if (groupHeadPic != null)
                canvas.drawBitmap(groupHeadPic, groupMatrix, null);
            if (userHeadPic != null)
                canvas.drawBitmap(userHeadPic, userMatrix, null);
        }

    }

    public void setLoadStateListener(LoadStateListener loadStateListener) {
        this.mLoadStateListener = loadStateListener;
    }

    /**
     * Looks up coord_prize "x,y" of point pointId - 1 and draws the bitmap centred there. A bad
     * number, an id outside the point list or a missing bitmap throws; the exception is printed
     * and that chest is skipped.
     */
    private void drawLotterySign(Canvas canvas, Paint paint, int i, int pointId, Bitmap bitmap) {
        try {
            String coord_prize = mCityInfo.getData().get(0).getPointList().get(pointId - 1).getCoord_prize();
            String[] coord = coord_prize.split(",");
            if (coord != null && coord.length > 1) {
                PointF pointF = sourceToViewCoord(new PointF((float) Integer.parseInt(coord[0]), (float) Integer.parseInt(coord[1])));
                canvas.drawBitmap(bitmap, pointF.x - bitmap.getWidth() / 2, pointF.y - bitmap.getHeight() / 2, paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 绘制城市标签
     *
     * @param canvas
     * @param paint
     * @param i
     */
    private void drawCitySign(Canvas canvas, Paint paint, int i) {

        // The start icon at index 0 sits with its anchor three quarters down its height, so an 80
        // px icon is drawn 60 px above the point. With nowCityId 3, indices 1 and 2 get the unlock
        // icon and index 3 onward the lock icon.
        PointF sPoint = sourceToViewCoord(sPin);
        if (i == 0) {
            canvas.drawBitmap(start, sPoint.x - start.getWidth() / 2, sPoint.y - (start.getHeight() * 3 / 4), paint);
            if ("1".equals(isLock)&&competeVersion==6) {//表示团队被锁了
                canvas.drawBitmap(lock, sPoint.x - lock.getWidth() / 2, sPoint.y - lock.getHeight() / 2, paint);
            }
        } else if (i > 0 && i < nowCityId) {
            canvas.drawBitmap(unlock, sPoint.x - unlock.getWidth() / 2, sPoint.y - unlock.getHeight() / 2, paint);
        } else if (i >= nowCityId) {
            canvas.drawBitmap(lock, sPoint.x - lock.getWidth() / 2, sPoint.y - lock.getHeight() / 2, paint);
        }
    }

    /**
     * 绘制动图
     *
     * @param canvas
     * @param i
     */
    private void drawMovie(Canvas canvas, int i) {
        // Unlike the other icons, the frame's top-left corner is placed at the point rather than
        // centred. The loop draws allMovie.get(i) when it is not null.
        PointF pointF = sourceToViewCoord(gifPosition.get(i));
        if (isAutoPlay) {
            for (int j = 0; j < allMovie.size(); j++) {
                if (i == j && allMovie.get(j) != null) {
                    playMovie(canvas, pointF.x, pointF.y, allMovie.get(j));
                }
            }

        }


    }

    /**
     * Copies the matrix into the badge named by matrixTarget before passing it to the base view.
     * Before any animator has set a target, neither badge matrix changes.
     */
    @Override
    public void setImageMatrix(Matrix matrix) {
        if ("user".equals(matrixTarget)) {
            userMatrix.set(matrix);
        } else if ("group".equals(matrixTarget)) {
            groupMatrix.set(matrix);
        }
        super.setImageMatrix(matrix);
    }

    public void setWithOnAnimationEventListener(SubsamplingScaleImageView.OnAnimationEventListener animationEventListener) {
        this.listener = animationEventListener;
    }

    /**
     * Stores the target as the user's location, then animates to it at the current scale, which
     * keeps the zoom level, over 2000 ms without interruption. The builder can come back null, in
     * which case nothing animates.
     */
    public void move2CurrentPosition(float x, float y) {
        center = new PointF(x, y);
        animRight = true;
        setCurrentLocal(center, mUserPreId);
        SubsamplingScaleImageView.AnimationBuilder animationBuilder = animateScaleAndCenter(scale, center);
        Log.e("yushan", "qwe:" + scale + "  animationBuilder:" + animationBuilder);
        if (animationBuilder != null) {
            animationBuilder
                    .withDuration(2000)
                    .withEasing(1)
                    .withInterruptible(false)
                    .withOnAnimationEventListener(listener)
                    .start();
        }
    }

    /**
     * In "float" mode the badge bobs between its anchor and 40 px above it, reversing every 1000
     * ms forever. The anchor x is mWidth * scale / animScaleStart + groupPositionX * scale - half
     * the badge width + x. For mWidth 540, scale 2, animScaleStart 1, groupPositionX 10, width 100
     * and x 0, that is 1050. In "move" and "next" modes it runs once for 2000 ms from the
     * accumulated offset to that offset plus (x, y).
     */
    public void setGroupAnimation(String type, float x, float y) {
        if (groupHeadPicture == null) {
            return;
        }
        ValueObject startObjectVal;
        ValueObject endObjectVal;

        if ("float".equals(type)) {
            startObjectVal = new ValueObject(mWidth * scale / animScaleStart + groupPositionX * scale - groupHeadPic.getWidth() / 2 + x, mHeight * scale / animScaleStart + groupPositionY * scale - groupHeadPic.getHeight() + y);
            endObjectVal = new ValueObject(mWidth * scale / animScaleStart + groupPositionX * scale - groupHeadPic.getWidth() / 2 + x, mHeight * scale / animScaleStart + groupPositionY * scale - groupHeadPic.getHeight() - 40 + y);
            //设置估值器，实现函数返回当前的动画值（即当前的坐标位置）
            MyEvaluator evaluator = new MyEvaluator();

            // The previous group animator is cancelled first so two animators never write
            // groupMatrix at the same time.
            if (groupAnimator != null) {
                groupAnimator.cancel();
            }
            groupAnimator = ValueAnimator.ofObject(evaluator, startObjectVal, endObjectVal);
            // The listener copies the current image matrix as its base, so every frame is base
            // plus the evaluated translation.
            groupAnimator.addUpdateListener(new GroupAnimatorListener(getImageMatrix(), type, null));


            groupAnimator.setInterpolator(new DecelerateInterpolator());
            groupAnimator.setRepeatCount(ValueAnimator.INFINITE);//无限次
            groupAnimator.setRepeatMode(ValueAnimator.REVERSE);
            groupAnimator.setDuration(1000);
            groupAnimator.start();


        } else if ("move".equals(type) || "next".equals(type)) {
            isMoving = true;
            startObjectVal = new ValueObject((mWidth + groupNextDisX) * scale / animScaleStart + groupPositionX * scale - groupHeadPic.getWidth() / 2 + moveDistanceX, (mHeight + groupNextDisY) * scale / animScaleStart + groupPositionY * scale - groupHeadPic.getHeight() + moveDistanceY);
            endObjectVal = new ValueObject((mWidth + groupNextDisX) * scale / animScaleStart + groupPositionX * scale - groupHeadPic.getWidth() / 2 + moveDistanceX + x, (mHeight + groupNextDisY) * scale / animScaleStart + groupPositionY * scale - groupHeadPic.getHeight() + moveDistanceY + y);
            //设置估值器，实现函数返回当前的动画值（即当前的坐标位置）
            MyEvaluator evaluator = new MyEvaluator();

            if (groupAnimator != null) {
                groupAnimator.cancel();
            }
            groupAnimator = ValueAnimator.ofObject(evaluator, startObjectVal, endObjectVal);
            groupAnimator.addUpdateListener(new GroupAnimatorListener(getImageMatrix(), type, endObjectVal));


            groupAnimator.setInterpolator(new DecelerateInterpolator());
            groupAnimator.setDuration(2000);

            groupAnimator.start();

        }
    }

    /**
     * Drives groupMatrix from the animated value and chains group segments. When a "move" ends,
     * the badge goes back to floating at its accumulated offset. When a "next" ends, the next
     * segment starts.
     */
    private class GroupAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        private Matrix mPrimaryMatrix;
        private String animType;
        private ValueObject endObjectVal;

        public GroupAnimatorListener(Matrix matrix, String type, ValueObject endObjectVal) {
            mPrimaryMatrix = new Matrix(matrix);
            this.animType = type;
            this.endObjectVal = endObjectVal;
        }

        /**
         * matrixTarget must be set just before setImageMatrix, since the user listener sets the
         * same field to "user".
         */
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            float currentTranslationX = ((ValueObject) animation.getAnimatedValue()).translationX;
            float currentTranslationY = ((ValueObject) animation.getAnimatedValue()).translationY;
            Matrix newAnimationMatrix = new Matrix(mPrimaryMatrix);
            newAnimationMatrix.postTranslate(currentTranslationX, currentTranslationY);
            matrixTarget = "group";
            setImageMatrix(newAnimationMatrix);

            if ("move".equals(animType)) {
                if (animation.getAnimatedFraction() >= 1f) {
                    //动画继续循环上下弹动
                    setGroupAnimation("float", groupNextDisX + moveDistanceX, groupNextDisY + moveDistanceY);
                    isMoving = false;
                }
            }
            if ("next".equals(animType)) {
                if (animation.getAnimatedFraction() >= 1f) {
                    if ("userIsBigger".equals(whoIsBig)) {
                        MoveTimes = userMoveTimes;
                    } else if ("groupIsBigger".equals(whoIsBig)) {
                        MoveTimes = groupMoveTimes;
                    }
                    // Walk with four entries: move2Next plays entry 0 and sets the index to 1.
                    // Entries 1 and 2 then play as "next", and entry 3, the last, plays as "move".
                    // When the index passes the end, the method returns. Each new segment starts
                    // from the offset before it is advanced, so it begins where the last one
                    // ended.
                    if (groupMoveTimes < groupMoveData.size() - 1) {//先next
                        Log.e("yushan", "groupMoveData:next" + groupMoveTimes);
                        setGroupAnimation("next", groupMoveData.get(groupMoveTimes).get("nextDisX"), groupMoveData.get(groupMoveTimes).get("nextDisY"));
                    } else if (groupMoveTimes == groupMoveData.size() - 1) {
                        Log.e("yushan", "groupMoveData:move" + groupMoveTimes);
                        setGroupAnimation("move", groupMoveData.get(groupMoveTimes).get("nextDisX"), groupMoveData.get(groupMoveTimes).get("nextDisY"));
                    } else {
                        return;
                    }
                    if (groupMoveTimes > groupMoveData.size() - 1) {
                        return;
                    }

                    if (groupMoveTimes <= groupMoveData.size() - 1) {
                        groupNextDisX += groupMoveData.get(groupMoveTimes).get("nextDisX");
                        groupNextDisY += groupMoveData.get(groupMoveTimes).get("nextDisY");
                        groupMoveTimes += 1;
                    }
                }
            }
        }
    }


    /**
     * Same positioning as setGroupAnimation, but the anchor has no group position term. For
     * "float", one animator is reused. Its listeners are cleared and its values reset, then cancel
     * and start restart it from the beginning. Each "move" or "next" call builds a new animator.
     */
    public void setUserAnimation(String type, float x, float y) {
        if (userHeadPicture == null) {
            return;
        }
        UserAnimatorListener userAnimatorListener;
        ValueObject startObjectVal;
        ValueObject endObjectVal;
        if ("float".equals(type)) {
            startObjectVal = new ValueObject(mWidth * scale / animScaleStart - userHeadPic.getWidth() / 2 + x, mHeight * scale / animScaleStart - userHeadPic.getHeight() + y);
            endObjectVal = new ValueObject(mWidth * scale / animScaleStart - userHeadPic.getWidth() / 2 + x, mHeight * scale / animScaleStart - userHeadPic.getHeight() - 40 + y);
            //设置估值器，实现函数返回当前的动画值（即当前的坐标位置）
            MyEvaluator evaluator = new MyEvaluator();
            if (userAnimator == null) {
                userAnimator = ValueAnimator.ofObject(evaluator, startObjectVal, endObjectVal);
            }
            userAnimator.removeAllUpdateListeners();
            userAnimator.setObjectValues(startObjectVal, endObjectVal);
            userAnimatorListener = new UserAnimatorListener(getImageMatrix(), type, null);
            userAnimator.addUpdateListener(userAnimatorListener);

            userAnimator.setInterpolator(new DecelerateInterpolator());
            userAnimator.setRepeatCount(ValueAnimator.INFINITE);//无限次
            userAnimator.setRepeatMode(ValueAnimator.REVERSE);
            userAnimator.setDuration(1000);
            userAnimator.cancel();
            userAnimator.start();


        } else if ("move".equals(type) || "next".equals(type)) {
            isMoving = true;
            startObjectVal = new ValueObject((mWidth + userNextDisX) * scale / animScaleStart - userHeadPic.getWidth() / 2 + moveDistanceX, (mHeight + userNextDisY) * scale / animScaleStart - userHeadPic.getHeight() + moveDistanceY);
            endObjectVal = new ValueObject((mWidth + userNextDisX) * scale / animScaleStart - userHeadPic.getWidth() / 2 + moveDistanceX + x, (mHeight + userNextDisY) * scale / animScaleStart - userHeadPic.getHeight() + moveDistanceY + y);
            //设置估值器，实现函数返回当前的动画值（即当前的坐标位置）
            MyEvaluator evaluator = new MyEvaluator();

            if (userAnimator != null) {
                userAnimator.cancel();
            }
            userAnimator = ValueAnimator.ofObject(evaluator, startObjectVal, endObjectVal);
            userAnimator.removeAllUpdateListeners();
            userAnimator.addUpdateListener(new UserAnimatorListener(getImageMatrix(), type, endObjectVal));

            userAnimator.setInterpolator(new DecelerateInterpolator());
            userAnimator.setDuration(2000);
            userAnimator.cancel();
            userAnimator.start();

        }
    }


    /**
     * The group animator is cancelled but kept. The user animator also loses its listeners and is
     * set to null, so the next "float" call builds a new one.
     */
    public void closeAnimator() {
        if (groupAnimator != null) {
            groupAnimator.cancel();
        }
        if (userAnimator != null) {
            userAnimator.removeAllUpdateListeners();
            userAnimator.cancel();
            userAnimator = null;
        }
    }


    /**
     * Updates animState, then moves the badges. When both ids are unchanged, each badge gets one
     * "move" by its offset to the new point. Otherwise the route is split into segments. The new
     * ids and locations are stored only at the end, because the distance helpers read the old
     * ones.
     */
    public void move2Next(PointF nowPoint, PointF nowGroupPoint, int userPreId, int groupPreId) {
        if (mCityInfo == null) {
            return;
        }
        nextCurrentPointF = nowPoint;
        if ("isScaled".equals(animState)) {
            animState = "isScaledAndMoved";
        } else if ("isScaledAndMoved".equals(animState)) {

        } else if ("isMovedAndScaled".equals(animState)) {
            animState = "isScaledAndMoved";
        } else {
            animState = "isMoved";
        }
        animStateChanged = false;
        isMoved = true;


        if ((userPreId == mUserPreId) && (groupPreId == mGroupPreId)) {
            // The user offset is the new point in view scale minus the anchor (mWidth -
            // animStartX), itself rescaled from animScaleStart. The group offset is the plain
            // source delta times scale.
            userNextDisX = (nowPoint.x * scale - ((-animStartX + mWidth) * scale / animScaleStart));
            userNextDisY = (nowPoint.y * scale - ((-animStartY + mHeight) * scale / animScaleStart));
            groupNextDisX = (nowGroupPoint.x - mGroupLocal.x) * scale;
            groupNextDisY = (nowGroupPoint.y - mGroupLocal.y) * scale;
            if (groupHeadPic != null) {
                setGroupAnimation("move", groupNextDisX, groupNextDisY);
            }
            if (userHeadPic != null) {
                setUserAnimation("move", userNextDisX, userNextDisY);
            }

        } else {
            userMoveData = new ArrayList<>();
            groupMoveData = new ArrayList<>();
            // Example: user ids 2→4 and group ids 2→3 give MaxMoveSize 2. The user list becomes
            // pointFs[2] minus the anchor, then pointFs[3]-pointFs[2], then now-pointFs[3]. The
            // group list becomes pointFs[2]-groupLocal, then the placeholder (1,1), then
            // now-pointFs[2]. Each list always ends up with MaxMoveSize + 1 entries.
            int MaxMoveSize = getMaxMoveSize(userPreId, groupPreId);
            for (int i = 0; i < MaxMoveSize; i++) {
                if (i == 0) {
                    countUserDistance("first", userPreId, nowPoint, i);
                    countGroupDistance("first", groupPreId, nowGroupPoint, i);
                } else {
                    countUserDistance("other", userPreId, nowPoint, i);
                    countGroupDistance("other", groupPreId, nowGroupPoint, i);
                }
            }
            countUserDistance("last", userPreId, nowPoint, 0);
            countGroupDistance("last", groupPreId, nowGroupPoint, 0);
            // Index 1 because entry 0 starts right below.
            userMoveTimes = 1;
            groupMoveTimes = 1;
            if (groupHeadPic != null) {
                setGroupAnimation("next", groupMoveData.get(0).get("nextDisX"), groupMoveData.get(0).get("nextDisY"));
            }
            if (userHeadPic != null) {
                setUserAnimation("next", userMoveData.get(0).get("nextDisX"), userMoveData.get(0).get("nextDisY"));
            }
            // Both animations have already read the old offsets for their start values; the
            // offsets are then replaced with entry 0.
            userNextDisX = userMoveData.get(0).get("nextDisX");
            userNextDisY = userMoveData.get(0).get("nextDisY");
            groupNextDisX = groupMoveData.get(0).get("nextDisX");
            groupNextDisY = groupMoveData.get(0).get("nextDisY");
        }
        mUserPreId = userPreId;
        mGroupPreId = groupPreId;


        mLocal = nowPoint;
        mGroupLocal = nowGroupPoint;
        invalidate();
    }



    /**
     * Appends one group segment: "first" runs from the stored group location to point mGroupPreId,
     * "other" runs between consecutive points, and "last" runs from point groupPreId - 1 to the
     * new location. Each is a source delta times scale. An unchanged id, or a step index beyond
     * this side's own step count, gives the placeholder (1,1). A zero delta is also replaced by
     * (1,1).
     */
    private void countGroupDistance(String position, int groupPreId, PointF nowGroupPoint, int i) {
        Map<String, Float> data = new HashMap<>();
        float distX;
        float distY;
        if (mGroupPreId == groupPreId || groupPreId - mGroupPreId <= i) {
            distX = 1;
            distY = 1;
        } else {
            if ("first".equals(position)) {
                distX = (pointFs.get(mGroupPreId).x - mGroupLocal.x) * scale;
                distY = (pointFs.get(mGroupPreId).y - mGroupLocal.y) * scale;
            } else if ("other".equals(position)) {
                distX = (pointFs.get(mGroupPreId + i).x - pointFs.get(mGroupPreId + i - 1).x) * scale;
                distY = (pointFs.get(mGroupPreId + i).y - pointFs.get(mGroupPreId + i - 1).y) * scale;
            } else if ("last".equals(position)) {
                distX = (nowGroupPoint.x - pointFs.get(groupPreId - 1).x) * scale;
                distY = (nowGroupPoint.y - pointFs.get(groupPreId - 1).y) * scale;
            } else {
                distX = 0;
                distY = 0;
            }
            if (distX == 0 && distY == 0) {
                distX = 1;
                distY = 1;
            }
        }
        data.put("nextDisX", distX);
        data.put("nextDisY", distY);
        groupMoveData.add(data);
    }

    /**
     * Same layout as countGroupDistance. The difference is that the "first" segment is measured
     * from the user's view anchor, (mWidth - animStartX) rescaled from animScaleStart, to point
     * mUserPreId in view scale.
     */
    private void countUserDistance(String position, int userPreId, PointF nowPoint, int i) {
        Map<String, Float> data = new HashMap<>();
        float distX;
        float distY;
        if (mUserPreId == userPreId || userPreId - mUserPreId <= i) {
            distX = 1;
            distY = 1;
        } else {
            if ("first".equals(position)) {
                distX = (pointFs.get(mUserPreId).x * scale - ((-animStartX + mWidth) * scale / animScaleStart));
                distY = (pointFs.get(mUserPreId).y * scale - ((-animStartY + mHeight) * scale / animScaleStart));
            } else if ("other".equals(position)) {
                distX = (pointFs.get(mUserPreId + i).x - pointFs.get(mUserPreId + i - 1).x) * scale;
                distY = (pointFs.get(mUserPreId + i).y - pointFs.get(mUserPreId + i - 1).y) * scale;
            } else if ("last".equals(position)) {
                distX = (nowPoint.x - pointFs.get(userPreId - 1).x) * scale;
                distY = (nowPoint.y - pointFs.get(userPreId - 1).y) * scale;
            } else {
                distX = 0;
                distY = 0;
            }
            if (distX == 0 && distY == 0) {
                distX = 1;
                distY = 1;
            }
        }
        data.put("nextDisX", distX);
        data.put("nextDisY", distY);
        userMoveData.add(data);
    }

    /**
     * Appends one offset pair to the list named by who; any other value adds nothing.
     */
    private void addMoveData(String who, float distX, float distY) {
        Map<String, Float> data = new HashMap<>();
        data.put("nextDisX", distX);
        data.put("nextDisY", distY);
        if ("user".equals(who)) {
            userMoveData.add(data);
        } else if ("group".equals(who)) {
            groupMoveData.add(data);
        }
    }

    /**
     * Returns how many points the farther side advanced. On a tie it returns that count, except
     * that 0 becomes 1 so at least one segment is built. For example, user 2→5 and group 2→3 give
     * 3 with "userIsBigger".
     */
    private int getMaxMoveSize(int userPreId, int groupPreId) {
        int MaxMoveSize;
        int userMoveSize;
        int groupMoveSize;
        userMoveSize = userPreId - mUserPreId;
        groupMoveSize = groupPreId - mGroupPreId;
        if (userMoveSize > groupMoveSize) {
            MaxMoveSize = userMoveSize;
            whoIsBig = "userIsBigger";
        } else if (userMoveSize < groupMoveSize) {
            MaxMoveSize = groupMoveSize;
            whoIsBig = "groupIsBigger";
        } else if (userMoveSize == groupMoveSize) {
            MaxMoveSize = userMoveSize == 0 ? 1 : userMoveSize;
            whoIsBig = "userIsBigger";
        } else {
            MaxMoveSize = -1;
        }
        return MaxMoveSize;
    }

    /**
     * Called by onDraw with false while points or city info are missing.
     */
    public interface LoadStateListener {
        void onStateChanged(boolean moveEnd);
    }

    /**
     * Interpolates both coordinates linearly. With start y 100, end y 60 and fraction 0.25, the
     * result is 90.
     */
    class MyEvaluator implements TypeEvaluator<ValueObject> {

        /**
         * @param fraction   动画完成度
         * @param startValue 动画开始值
         * @param endValue   动画方向(结束值)
         */

        @Override
        public ValueObject evaluate(float fraction, ValueObject startValue, ValueObject endValue) {
            float currentTranslationX = startValue.translationX + (endValue.translationX - startValue.translationX) * fraction;
            float currentTranslationY = startValue.translationY + (endValue.translationY - startValue.translationY) * fraction;
            return new ValueObject(currentTranslationX, currentTranslationY);
        }
    }

    /**
     * Immutable-by-use pair of translations that the animators interpolate; each evaluate call
     * returns a new one.
     */
    class ValueObject {
        float translationX;
        float translationY;

        public ValueObject(float translationX, float translationY) {
            this.translationX = translationX;
            this.translationY = translationY;
        }
    }

    /**
     * Drives userMatrix like the group listener and chains user segments the same way. When the
     * final "move" ends, it also stores nextCurrentPointF as the user location and recenters the
     * map on it over 1500 ms at the current scale.
     */
    private class UserAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        private Matrix mPrimaryMatrix;
        private String animType;
        private ValueObject endObjectVal;

        public UserAnimatorListener(Matrix matrix, String type, ValueObject endObjectVal) {
            mPrimaryMatrix = new Matrix(matrix);
            this.animType = type;
            this.endObjectVal = endObjectVal;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            float currentTranslationX = ((ValueObject) animation.getAnimatedValue()).translationX;
            float currentTranslationY = ((ValueObject) animation.getAnimatedValue()).translationY;
            Matrix newAnimationMatrix = new Matrix(mPrimaryMatrix);
            newAnimationMatrix.postTranslate(currentTranslationX, currentTranslationY);
            matrixTarget = "user";
            setImageMatrix(newAnimationMatrix);

            if ("move".equals(animType)) {
                if (animation.getAnimatedFraction() >= 1f) {
                    //动画继续循环上下弹动
                    setUserAnimation("float", userNextDisX + moveDistanceX, userNextDisY + moveDistanceY);
                    isMoving = false;
                    // setCurrentLocal runs initialise, which replaces userMatrix, so the float
                    // animation started above re-sets it on its next frame.
                    setCurrentLocal(nextCurrentPointF, mUserPreId);
                    animateScaleAndCenter(scale, nextCurrentPointF).withDuration(1500).withEasing(1).withInterruptible(false).start();

                }
            }
            if ("next".equals(animType)) {
                if (animation.getAnimatedFraction() >= 1f) {
                    if ("userIsBigger".equals(whoIsBig)) {
                        MoveTimes = userMoveTimes;
                    } else if ("groupIsBigger".equals(whoIsBig)) {
                        MoveTimes = groupMoveTimes;
                    }
                    // Segments are played in the same order as the group walk: "next" until the
                    // last entry, which plays as "move", then stop.
                    if (userMoveTimes < userMoveData.size() - 1) {//先next
                        Log.e("yushan", "userMoveData:next" + userMoveTimes);
                        setUserAnimation("next", userMoveData.get(userMoveTimes).get("nextDisX"), userMoveData.get(userMoveTimes).get("nextDisY"));
                    } else if (userMoveTimes == userMoveData.size() - 1) {
                        Log.e("yushan", "userMoveData:move" + userMoveTimes);
                        setUserAnimation("move", userMoveData.get(userMoveTimes).get("nextDisX"), userMoveData.get(userMoveTimes).get("nextDisY"));
                    } else {
                        return;

                    }
                    if (userMoveTimes > userMoveData.size() - 1) {
                        return;
                    }
                    if (userMoveTimes <= userMoveData.size() - 1) {
                        userNextDisX += userMoveData.get(userMoveTimes).get("nextDisX");
                        userNextDisY += userMoveData.get(userMoveTimes).get("nextDisY");
                        userMoveTimes += 1;
                    }

                }
            }
        }
    }
}
