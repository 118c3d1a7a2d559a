/*
 * Composes a new post, a comment or a forward, chosen by the "from_flag" intent extra, and hands
 * it to MainService as a Task of type 35. A TextWatcher caps the content at a weighted length of
 * 140 and keeps the send button in step with the text and the attached picture. A picture can be
 * taken from the gallery or the camera, but only for first posts. It is kept in static picPath and
 * shown as a downscaled thumbnail. The emoji panel is built by reflection from array resources,
 * one GridView page each, inside a ViewPager with dot indicators. After queuing a task the
 * activity registers with MainService, and refresh handles the reply: it closes the HUD and
 * finishes the page on "200".
 */
package com.lorrero.dascom.view.share;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.Vibrator;
import android.provider.MediaStore;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.ILorreroActivity;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.MyCompetGroupXML;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.Config;
import com.lorrero.dascom.util.MD5;
import com.lorrero.dascom.util.TextUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.MyCustomDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：发布微博的添加页面<br>
 * 支持首次发表、评论和转发<br>
 * 类名称：ShareAddActivity<br>
 */
public class ShareAddActivity extends RootActivity implements View.OnClickListener,
        ILorreroActivity {
    // 拍摄照片
    private static final int CAMERA_WITH_DATA = 3023;
    // 相册图片
    private static final int PHOTO_PICKED_WITH_DATA = 3021;
    // 最大输入
    private static final int MAX_COUNT = 140;
    // 标题name
    private TextView title;
    /**
     * The single text input; its content is what the send step trims and uploads, and emoji taps
     * insert into it.
     */
    private EditText et_content;
    /**
     * Clickable and white only while there is text or an attached picture; otherwise unclickable
     * and dark gray.
     */
    private Button btn_send;
    // 表情按钮、相册按钮、相机按钮
    private Button face_control, photolib_control, camera_control;
    // 返回箭头
    private ImageView btn_return;

    private TextView tv_watch;
    // 标题type
    private String tips;
    private String sign;

    /**
     * Scratch reference reused while creating the page dots; each new dot is also stored in
     * imageViews, which is what later code reads.
     */
    private ImageView imageView;

    // 引导图片资源
    private ImageView[] imageViews;
    // 引导页面List
    private List<View> pageViews;
    // 引导总的容器
    private ViewGroup viewPics;
    // 表情bar
    private LinearLayout bq_control;

    // 底部小点图片
    private ViewGroup viewPoints;

    /**
     * Pager holding one emoji GridView per page; its selection drives currentPage and the dot
     * highlight.
     */
    private ViewPager viewPager;

    /**
     * Found by the same id (R.id.viewGroup) that initBq later uses for viewPoints, so both fields
     * refer to the dot row.
     */
    private LinearLayout viewGroup;
    /**
     * Host into which initBq adds the inflated emoji layout; it must be resolved in initPage
     * before initBq runs.
     */
    private LinearLayout container;

    private InputMethodManager imm;
    /**
     * Thumbnail of the attached picture; tapping it while a picture is attached removes the
     * thumbnail.
     */
    private ImageView img_thumb;
    // 表情网格
    private GridView expressionGrid;

    /**
     * Holds the list of the most recently built page; click handling reads expressionListAll
     * instead, keyed by page.
     */
    private List<Map<String, Object>> expressionList;

    private String TAG = "ShareAddActivity";

    /**
     * Supplies the group ids (getWeigroupid, getWeimgroupid) that the send paths put into the
     * upload parameters.
     */
    private MyCompetGroupXML xml;
    // 转发、评论还是首次发表的标示
    private String from_flag;
    // 转发时用来做判断是否同步转发到我的微博群
    private CheckBox ck;
    // 在我的微博页面转发、评论时接收微博id
    private String weiboId;

    // 退出当前页面的时候显示的自定义dialog
    private MyCustomDialog mydialog;

    /**
     * Index of the emoji page on screen, updated in onPageSelected; it starts at 0, matching the
     * pager's first page, and selects which expressionListAll entry a grid tap reads.
     */
    private int currentPage;
    // 按页存放的所有表情
    private Map<Integer, List<Map<String, Object>>> expressionListAll = new HashMap<Integer, List<Map<String, Object>>>();
    // 图片是否已添加
    private Boolean iscaralu = false;
    // 图片本地路径
    private static String picPath = null;

    private NotificationManager manager;
    // bq表情资源name数组
    private String[] bq_name_list;
    // bq表情内容数组
    private String[] bq_content_list;

    /**
     * File the camera writes into. It is saved in onSaveInstanceState and restored in onCreate, so
     * the camera result can still find the photo if the activity was recreated while the camera
     * was open.
     */
    private File capturefile;
    /**
     * Resolved once from external storage; doPickPhotoFromCamera creates the directory on demand
     * before each capture.
     */
    private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory()
            + "/DCIM/Camera");

    /**
     * Enforces the 140 weighted-character limit after every edit and re-evaluates whether sending
     * is possible.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        // Selection bounds captured at the start of afterTextChanged and moved back one position
        // for each character trimmed.
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Selection is read before any trimming; with a collapsed cursor both values are
            // equal, so each delete removes exactly the character just before the cursor.
            editStart = et_content.getSelectionStart();
            editEnd = et_content.getSelectionEnd();
            // 先去掉监听器，否则会出现栈溢出
            et_content.removeTextChangedListener(mTextWatcher);

            // 注意这里只能每次都对整个EditText的内容求长度，不能对删除的单个字符求长度
            // 因为是中英文混合，单个字符而言，calculateLength
            // 函数都会返回1
            while (calculateLength(s.toString()) > MAX_COUNT) // 当输入字符个数超过限制的大小时，进行截断操作
            {
                // Deletes from the cursor backwards until the weighted length fits. Example: with
                // 139 CJK characters, pasting "中文" at the end gives 141, so two passes remove both
                // pasted characters and leave 139.
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;

            }

            // Re-attached only after trimming, so the deletions above do not re-enter this
            // watcher.
            et_content.addTextChangedListener(mTextWatcher);
            // Text alone enables sending; with empty text, sending stays possible only while a
            // picture is attached (iscaralu).
            if (s.length() > 0) {
                btn_send.setClickable(true);
                btn_send.setTextColor(Color.WHITE);
            }
            else {
                if (iscaralu) {
                    btn_send.setClickable(true);
                    btn_send.setTextColor(Color.WHITE);
                }
                else {
                    btn_send.setClickable(false);
                    btn_send.setTextColor(getResources().getColor(R.color.dark_gray));
                }
            }
        }
    };

    // 计算分享内容的长度
    private long calculateLength(CharSequence c) {
        // Weighs characters with codes 1 to 126 as half and every other character as one, then
        // rounds half up. Example: "ab中" gives 0.5 + 0.5 + 1 = 2. "abc" gives 1.5, which rounds to
        // 2. So the 140 limit allows 140 CJK characters or 280 ASCII ones.
        double len = 0;
        for (int i = 0; i < c.length(); i++) {
            int tmp = (int) c.charAt(i);
            if (tmp > 0 && tmp < 127) {
                len += 0.5;
            }
            else {
                len++;
            }
        }
        return Math.round(len);
    }

    /**
     * Restores capturefile first, then reads the intent extras, then builds the views. initPage
     * must precede initBq because initBq adds into container, which initPage looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lorrero_share_addweibo);
        if (savedInstanceState != null && savedInstanceState.getString("capturefile") != null) {
            capturefile = new File(savedInstanceState.getString("capturefile"));
        }
        xml = new MyCompetGroupXML(this);
        Intent intent = getIntent();

        tips = intent.getStringExtra("tips");

        sign = intent.getStringExtra("sign");

        from_flag = intent.getStringExtra("from_flag");
        // Only comments and forwards carry a target weiboId. from_flag is compared as "first",
        // "comments" or "forwards", and any other value takes the forward path in onClick.
        if (from_flag.equals("comments") || from_flag.equals("forwards")) {
            weiboId = intent.getStringExtra("weiboId");
        }
        initPage();
        initBq();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the camera target file is saved; text, picPath and the thumbnail are not put into
        // the bundle.
        super.onSaveInstanceState(outState);
        if (capturefile != null) {
            outState.putString("capturefile", capturefile.getAbsolutePath());
        }
    }

    /***
     * 功能:初始化控件<br>
     */
    private void initPage() {

        // Binds views, sets the title from the "tips" extra, hides the picture buttons and the
        // sync checkbox for comments and forwards, and wires every button to onClick.
        title = (TextView) findViewById(R.id.title5);
        title.setText(tips);
        btn_return = (ImageView) findViewById(R.id.back);
        btn_send = (Button) findViewById(R.id.weibo_send_btn);
        btn_send.setTextColor(getResources().getColor(R.color.dark_gray));
        et_content = (EditText) findViewById(R.id.weibo_content);
        img_thumb = (ImageView) findViewById(R.id.image_caralb);
        face_control = (Button) findViewById(R.id.add_expression_btn);
        photolib_control = (Button) findViewById(R.id.add_club_btn);
        camera_control = (Button) findViewById(R.id.add_cmamera_btn);
        bq_control = (LinearLayout) findViewById(R.id.bq_field);
        container = (LinearLayout) findViewById(R.id.container);
        viewGroup = (LinearLayout) findViewById(R.id.viewGroup);
        // 是否同步到我的微博checkbox
        ck = (CheckBox) findViewById(R.id.checkbox);
        // 如果是转发或者评论，隐藏添加图片按钮和同步选框
        if (from_flag.equals("comments") || from_flag.equals("forwards")) {
            photolib_control.setVisibility(View.GONE);
            camera_control.setVisibility(View.GONE);
            ck.setVisibility(View.GONE);
        }
        else {
            photolib_control.setVisibility(View.VISIBLE);
            camera_control.setVisibility(View.VISIBLE);
        }
        et_content.setOnClickListener(this);
        btn_return.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        face_control.setOnClickListener(this);
        photolib_control.setOnClickListener(this);
        camera_control.setOnClickListener(this);
        img_thumb.setOnClickListener(this);

        // Placed after the setOnClickListener calls because Android's setOnClickListener makes a
        // view clickable again; the button starts disabled until text or a picture exists.
        btn_send.setClickable(false);
        // 内容编辑监听
        et_content.addTextChangedListener(mTextWatcher);

    }

    /***
     * 功能:初始化表情<br>
     * 描述:表情来自于数组资源文件
     */
    private void initBq() {
        // Each entry of R.array.weibo_bq names another R.array field. That array lists drawable
        // names for one page. An entry whose field lookup throws is logged and produces no page,
        // so there can be fewer pages than names.
        pageViews = new ArrayList<View>();
        // 储存表情名称
        bq_name_list = getResources().getStringArray(R.array.weibo_bq);
        for (int i = 0; i < bq_name_list.length; i++) {
            Log.d(TAG + "===>bq_name_list", bq_name_list[i]);
            try {
                // 得到R文件的bq数组的注册id
                int bq_content_id = R.array.class.getDeclaredField(bq_name_list[i]).getInt(this);
                // 得到R文件的bq数组注册id对应的数组资源
                bq_content_list = getResources().getStringArray(bq_content_id);
                Log.d(TAG + "===>bq_content_list", bq_name_list[i]);

                // A fresh seven-column GridView per page, each with its own adapter over that
                // page's expression list.
                expressionGrid = new GridView(this);
                expressionGrid.setOnItemClickListener(new GridItemClickListener());
                expressionGrid.setNumColumns(7);
                expressionList = buildExpressionsList(bq_content_list);
                // 按页保存表情列表
                expressionListAll.put(i, expressionList);
                ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, expressionList);
                expressionGrid.setAdapter(expressionAdapter);
                expressionGrid.setBackgroundResource(R.drawable.bg);
                pageViews.add(expressionGrid);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // 要显示的总的view
        LayoutInflater mInflater = getLayoutInflater();
        // 加点
        imageViews = new ImageView[pageViews.size()];
        // Inflated without a parent; it is attached later by container.addView, and the pager
        // inside it is found through this root.
        viewPics = (ViewGroup) mInflater.inflate(R.layout.bqlayout, null);
        viewPoints = (ViewGroup) findViewById(R.id.viewGroup);
        viewPager = (ViewPager) viewPics.findViewById(R.id.vPager);
        // 加入底部小点
        for (int i = 0; i < pageViews.size(); i++) {
            // One 10x10 pixel dot per page, added to the dot row in page order so dot i matches
            // page i.
            imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
            // 设置padding值
            imageView.setPadding(10, 0, 10, 0);
            imageViews[i] = imageView;

            // The first dot gets the selected drawable because the pager opens on page 0;
            // onPageSelected applies the same drawables later.
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.ico_red_no);// 选中
            }
            else {
                imageViews[i].setBackgroundResource(R.drawable.ico_red_yes);// 非选中
            }
            viewPoints.addView(imageViews[i]);
        }
        container.addView(viewPics);

        // 显示viewPager
        viewPager.setAdapter(new GuidePagerAdapter());
        // Registered after the adapter is set; page changes update currentPage and the dot
        // highlight.
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    /**
     * 功能:创建表情list<br>
     * 描述:表情名来自数组资源，对应drawable中的图片名
     */
    private List<Map<String, Object>> buildExpressionsList(String[] expression) {
        // Skips index 0 of the array, which is not an expression. Each later name is both the
        // drawable field looked up by reflection and the value stored under "drawableId". The
        // resolved Drawable is stored under "drawable" for the adapter.
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // 表情是从下标1开始的
        for (int i = 1; i < expression.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            // 数组资源中的表情名即为drawable的图片名，通过反射获取图片id
            String formatStr = expression[i];
            int drawableId = 0;
            try {
                drawableId = R.drawable.class.getDeclaredField(formatStr).getInt(this);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            Drawable drawable1 = getResources().getDrawable(drawableId);
            map.put("drawableId", formatStr);
            map.put("drawable", drawable1);
            list.add(map);
        }

        return list;
    }

    /**
     * Maps the tapped cell to its drawable name through currentPage and position, then through
     * TextUtil.drawableIdToFaceName to a face name. The face name is wrapped in square brackets
     * and inserted at the cursor.
     */
    class GridItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            String drawableId = (String) expressionListAll.get(currentPage).get(position)
                    .get("drawableId");
            Log.d(TAG + "weibo_bq======>", drawableId + " %extra%");
            String expressionStr = TextUtil.drawableIdToFaceName.get(drawableId);
            expressionStr = "[" + expressionStr + "]";
            System.out.println("表情的文字" + expressionStr);
            // 在光标所在处加入str，处理光标问题
            int index_ex = et_content.getSelectionStart();
            String text_ex = expressionStr;
            Editable edit_ex = et_content.getText();
            // A cursor that is negative or at the end appends; otherwise the text goes in at the
            // cursor. Either edit triggers the TextWatcher, so inserted faces also count toward
            // the 140 limit.
            if (index_ex < 0 || index_ex >= edit_ex.length()) {
                edit_ex.append(text_ex);
            }
            else {
                edit_ex.insert(index_ex, text_ex);
            }

        }
    }

    /**
     * 功能:表情适配器<br>
     */
    class ExpressionAdapter extends BaseAdapter {

        /**
         * Plain adapter over one page's expression maps; the item id is the position.
         */
        private Context context;

        private LayoutInflater inflater;

        private List<Map<String, Object>> list;

        public ExpressionAdapter(Context context, List<Map<String, Object>> list) {
            this.context = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new 60x60 ImageView on every call from the map's "drawable" entry;
            // convertView is not reused.
            Map<String, Object> map = list.get(position);
            ImageView image = new ImageView(context);
            image.setLayoutParams(new AbsListView.LayoutParams(60, 60));
            image.setImageDrawable((Drawable) map.get("drawable"));
            return image;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: back, send, tapping the text field, toggling the emoji panel,
        // gallery, camera, and removing the thumbnail.
        switch (v.getId()) {
            case R.id.back:
                // 如果输入框中内容不为空，将弹出确认框
                if (et_content.getText().toString().length() > 0) {
                    mydialog = new MyCustomDialog(this, R.style.loginDialog, 2);
                    mydialog.setTitle(R.string.if_exit_curr_page);
                    mydialog.setMessage("您的分享尚未发送，退出当前页面将不做保存");
                    mydialog.setOnPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // picPath is cleared before finishing so the static field does not
                            // carry this picture into the next instance.
                            picPath = null;
                            finish();
                        }
                    });
                    mydialog.setOnNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mydialog.cancel();
                        }
                    });

                    mydialog.show();
                }
                else {
                    picPath = null;
                    finish();
                }

                // picPath is static, so it outlives this instance. It is cleared when the page is
                // left, and it is cleared again in refresh after a
                // successful send.
                break;
            case R.id.weibo_send_btn:
                // The trimmed text is encoded as GBK to count bytes, where ASCII takes one byte
                // and CJK characters take two.
                byte[] et_content2 = null;
                String weibContent = et_content.getText().toString().trim();
                try {
                    et_content2 = weibContent.getBytes("GBK");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }

                Log.d("weiboContent====>", weibContent + " &extra&");
                // 如果是第一次发表微博（非转发，非回复）
                if (from_flag.equals("first")) {
                    if ("\\s".equals(et_content2) || "\\n".equals(et_content2)) {
                        ToastUtil.showToastCentre(this, R.string.input_content_not_less_three_char);
                    }
                    else if (et_content2.length < 3) {
                        ToastUtil.showToastCentre(this, R.string.input_content_not_less_three_char);
                    }

                    else {
                        // 选中
                        if (ck.isChecked()) {
                            // With sync checked, equal group ids queue one task. Different ids
                            // queue two tasks with the same content and picture, one per group.
                            // Unchecked posts go only to getWeigroupid.
                            if (xml.getWeimgroupid() == xml.getWeigroupid()) {
                                // 只添加到一个群
                                waitingDialog(this);
                                addFirstWeibo(LoginUser.getInstance(this).getNickname(),
                                        LoginUser.getInstance(this).getPassword(), weibContent,
                                        xml.getWeigroupid());
                            }
                            else {
                                // 添加到两个群
                                waitingDialog(this);
                                addFirstWeibo(LoginUser.getInstance(this).getNickname(),
                                        LoginUser.getInstance(this).getPassword(), weibContent,
                                        xml.getWeigroupid());
                                addFirstWeibo(LoginUser.getInstance(this).getNickname(),
                                        LoginUser.getInstance(this).getPassword(), weibContent,
                                        xml.getWeimgroupid());
                            }
                        }
                        // 没选中
                        else {
                            waitingDialog(this);
                            addFirstWeibo(LoginUser.getInstance(this).getNickname(),
                                    LoginUser.getInstance(this).getPassword(), weibContent,
                                    xml.getWeigroupid());
                        }
                    }
                }// 如果是评论
                else if (from_flag.equals("comments")) {
                    // Comments apply the same 3-byte check and always send with no picture.
                    if ("\\s".equals(et_content2) || "\\n".equals(et_content2)) {
                        ToastUtil.showToastCentre(this, R.string.input_content_not_less_three_char);
                    }
                    else if (et_content2.length < 3) {
                        ToastUtil.showToastCentre(this, R.string.input_content_not_less_three_char);
                    }
                    else {
                        // 提示评论发送
                        waitingDialog(this);
                        addReplyWeibo(LoginUser.getInstance(this).getNickname(),
                                LoginUser.getInstance(this).getPassword(), weibContent,
                                xml.getWeigroupid());
                    }
                }// 如果是转发
                else {
                    // Every from_flag other than "first" and "comments" is treated as a forward.
                    if ("\\s".equals(et_content2) || "\\n".equals(et_content2)) {
                        ToastUtil.showToastCentre(this, R.string.input_content_not_less_three_char);
                    }
                    else if (et_content2.length < 3) {
                        ToastUtil.showToastCentre(this, R.string.input_content_not_less_three_char);
                    }
                    else {
                        // 提示转发发送
                        waitingDialog(this);
                        addForwardWeibo(LoginUser.getInstance(this).getNickname(),
                                LoginUser.getInstance(this).getPassword(), weibContent,
                                xml.getWeigroupid());
                    }
                }

                break;
            case R.id.weibo_content:
                Log.d("et_content", et_content.isFocused() + "");
                // Tapping the text field closes the emoji panel and asks for the soft keyboard, so
                // the two never show together.
                bq_control.setVisibility(View.GONE);
                viewKey();
                break;
            case R.id.add_expression_btn:
                Log.d("et_content", et_content.isFocused() + "");
                // Toggles the panel; when opening it the keyboard is hidden first so the panel is
                // not covered.
                if (bq_control.getVisibility() == View.VISIBLE) {

                    bq_control.setVisibility(View.GONE);
                }
                else {
                    hideKey();
                    bq_control.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.add_club_btn:
                doPickPhotoFromGallery();
                break;
            case R.id.add_cmamera_btn:
                doPickPhotoFromCamera();
                break;
            case R.id.image_caralb:
                // Removes the attached picture and re-evaluates the send button from the text
                // alone; taps with no picture attached do nothing.
                if (iscaralu) {
                    img_thumb.setImageBitmap(null);
                    img_thumb.setVisibility(View.GONE);
                    iscaralu = false;
                    if (et_content.length() > 0) {
                        btn_send.setClickable(true);
                        btn_send.setTextColor(Color.WHITE);
                    }
                    else {
                        btn_send.setClickable(false);
                        btn_send.setTextColor(getResources().getColor(R.color.dark_gray));
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 功能:添加含有图片微博，对应于SERVICE的35命令<br>
     */
    private void addFirstWeibo(String nickname, String password, String weibcontent, int qunid) {
        // Hashes the password with MD5.md5s; if hashing throws, the password value stays null and
        // is still put into the parameters. The activity is registered with MainService before the
        // task is queued.
        String pass = null;
        try {
            pass = MD5.md5s(password);
        } catch (Exception e1) {

            e1.printStackTrace();
        }
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("sendtype", "qun");// 首次就是群里发表
        param.put("content", weibcontent);
        param.put("nickname", nickname);
        param.put("password", pass);
        param.put("qunid", qunid);
        param.put("phototag", 1);
        param.put("weiboid", "-1");
        // "nopath" is put into the parameters when no picture is attached; otherwise the static
        // picPath is sent.
        if (picPath != null) {
            param.put("picpath", picPath);
        }
        else {
            param.put("picpath", "nopath");
        }
        Task uploadAddTask = new Task(35, param);
        MainService.addActivity(this);
        MainService.addTask(uploadAddTask);
    }

    /**
     * 功能:评论微博，对应于SERVICE的35命令<br>
     */
    private void addReplyWeibo(String nickname, String password, String weibocontent, int qunid) {
        // The qunid argument is not read; the group id comes from xml as a String. The target is
        // the weiboId from the intent, and no picture is sent.
        String pass = null;
        try {
            pass = MD5.md5s(password);
        } catch (Exception e1) {

            e1.printStackTrace();
        }
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("sendtype", "reply");
        param.put("content", weibocontent);
        param.put("nickname", nickname);
        param.put("password", pass);
        // 评论转发只需要传群的id
        param.put("qunid", String.valueOf(xml.getWeigroupid()));
        param.put("phototag", 1);
        param.put("weiboid", weiboId);
        param.put("picpath", "nopath");

        Task uploadAddTask = new Task(35, param);
        MainService.addActivity(this);
        MainService.addTask(uploadAddTask);
    }

    /**
     * 功能:转发微博，对应于SERVICE的35命令<br>
     */
    private void addForwardWeibo(String nickname, String password, String weibocontent, int qunid) {
        String pass = null;
        try {
            pass = MD5.md5s(password);
        } catch (Exception e1) {

            e1.printStackTrace();
        }
        HashMap<String, Object> param = new HashMap<String, Object>();

        Log.d("ck is checked", ck.isChecked() + "");
        // A checked sync box switches sendtype from "forward" to "both"; the rest of the
        // parameters match addReplyWeibo.
        if (ck.isChecked()) {
            param.put("sendtype", "both");
        }
        else {
            param.put("sendtype", "forward");
        }
        param.put("content", weibocontent);
        param.put("nickname", nickname);
        param.put("password", pass);
        // 评论转发只需要传群的id
        param.put("qunid", String.valueOf(xml.getWeigroupid()));
        param.put("phototag", 1);
        param.put("weiboid", weiboId);
        param.put("picpath", "nopath");

        Task uploadAddTask = new Task(35, param);
        MainService.addActivity(this);
        MainService.addTask(uploadAddTask);
    }

    /**
     * 功能:调用相机拍照获取图片<br>
     */
    private void doPickPhotoFromCamera() {
        // Requires mounted external storage. An empty file is created first and its Uri is passed
        // as EXTRA_OUTPUT so the camera writes the full photo there. If creating the file fails,
        // the camera is still launched without an output Uri.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capturefile = new File(PHOTO_DIR, getPhotoFileName());
            try {
                PHOTO_DIR.mkdirs();
                capturefile.createNewFile();
                i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capturefile));
            } catch (IOException e) {
                e.printStackTrace();
            }
            startActivityForResult(i, CAMERA_WITH_DATA);
        }
        else {
            ToastUtil.showToastCentre(this, R.string.no_sd_card);
        }
    }

    /**
     * 功能:从相册提取图片<br>
     */
    private void doPickPhotoFromGallery() {
        // Asks any image picker for content; the returned Uri is resolved to a file path in
        // onActivityResult.
        Intent intent = new Intent();
        intent.setType("image/*");
        // 调用系统的图库选择图片
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
    }

    // 使用系统当前日期加以调整作为照片的名称
    private String getPhotoFileName() {
        // The quoted 'IMG' is literal, so names look like IMG_yyyyMMdd_HHmmss.jpg. Two captures in
        // the same second share one name, and createNewFile then keeps the existing file.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so any earlier picture stays attached.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PHOTO_PICKED_WITH_DATA:
                    // 根据返回的data获得照片并显示出来
                    Uri uri = data.getData();
                    Bitmap pic = null;
                    // "file" Uris give the path directly, and "content" Uris are resolved through
                    // the media DATA column. Other schemes attach nothing.
                    String scheme = uri.getScheme();
                    if (scheme.equalsIgnoreCase("file")) {
                        picPath = uri.getPath();
                        System.out.println(picPath);
                        File file = new File(picPath);
                        pic = decodeFile(file);
                        // 只要添加了图片，发送按钮就会亮起来
                        iscaralu = true;
                        btn_send.setClickable(true);
                        btn_send.setTextColor(Color.WHITE);

                        img_thumb.setImageBitmap(pic);
                        img_thumb.setVisibility(View.VISIBLE);
                    }
                    else if (scheme.equalsIgnoreCase("content")) {
                        // 通过查询来获得路径
                        String[] projection = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                        // A null cursor leaves the earlier picture and button state unchanged.
                        if (cursor == null) {
                            break;
                        }
                        try {
                        cursor.moveToFirst();
                        // The file path is read from the DATA column; a row without one leaves the
                        // earlier pick as it is.
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        if (path == null) {
                            break;
                        }
                        picPath = path;
                        File file = new File(picPath);
                        pic = decodeFile(file);
                        // 同相册
                        iscaralu = true;
                        btn_send.setClickable(true);
                        btn_send.setTextColor(Color.WHITE);
                        img_thumb.setImageBitmap(pic);
                        img_thumb.setVisibility(View.VISIBLE);
                        } finally {
                            cursor.close();
                        }
                    }
                    break;
                case CAMERA_WITH_DATA:
                    // 调用系统相机所取得照片显示出来
                    picPath = capturefile.getAbsolutePath();

                    System.out.println(picPath);
                    File file = new File(picPath);
                    pic = decodeFile(file);
                    // 同相册
                    iscaralu = true;
                    btn_send.setClickable(true);
                    btn_send.setTextColor(Color.WHITE);
                    img_thumb.setImageBitmap(pic);
                    img_thumb.setVisibility(View.VISIBLE);

                    break;

            }
        }
    }

    /**
     * <br>
     * 功能:将照片加以压缩显示，防止内存不足的异常出现<br>
     */
    private Bitmap decodeFile(File file) {
        // Decodes in two passes: bounds only, then pixels with a power-of-two sample size aiming
        // at about 100 pixels on the longer side. The stream is reopened because the first pass
        // consumes it. Returns null on IOException.
        Bitmap bitmap = null;
        InputStream in = null;
        int width = 100;
        int height = 100;
        try {

            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inJustDecodeBounds = true;
            in = new FileInputStream(file);
            BitmapFactory.decodeStream(in, null, op);
            in.close();

            int scale = 1;
            // Example: 1600x1200 gives 100/1600 = 0.0625, and log(0.0625)/log(0.5) = 4, so the
            // scale is 16 and the decode is 100x75. 300x300 gives 1.58, which rounds to 2, so the
            // scale is 4 and the decode is 75x75. Images within 100x100 keep scale 1.
            if (op.outHeight > height || op.outWidth > width) {
                scale = (int) Math.pow(2.0, (int) Math.round(Math.log(height
                        / (double) Math.max(op.outHeight, op.outWidth))
                        / Math.log(0.5)));
            }

            BitmapFactory.Options op2 = new BitmapFactory.Options();
            op2.inSampleSize = scale;
            in = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(in, null, op2);
            in.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /***
     * <br>
     * 功能:隐藏键盘<br>
     */
    public void hideKey() {
        // Hides the keyboard through the text field's window token; the log line reads the class
        // of the currently focused view.
        Log.d("CurrentFoucs=====>", getCurrentFocus().getClass().getSimpleName());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
    }

    /***
     * <br>
     * 功能:显示键盘<br>
     */
    public void viewKey() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the keyboard for the text field without flags; the request has effect only
        // while that field can take input.
        imm.showSoftInput(et_content, 0);
    }

    /**
     * 表情页适配器<br>
     */
    public class GuidePagerAdapter extends PagerAdapter {
        /**
         * Pages are the GridViews prebuilt in initBq. instantiateItem adds the view itself and
         * returns it as the page key, so isViewFromObject is an identity check and destroyItem
         * removes the same view.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(pageViews.get(arg1));
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(pageViews.get(arg1), 0);
            return pageViews.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == (arg1);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved; the pages are rebuilt by initBq whenever the activity is
            // created.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
    }

    /**
     * 表情页切换监听<br>
     */
    public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Records the page for grid taps. The selected dot gets ico_red_no and the rest get
         * ico_red_yes, the same convention initBq uses for the first page.
         */
        @Override
        public void onPageSelected(int arg0) {
            // 将当前页面索引记录
            currentPage = arg0;
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[arg0].setBackgroundResource(R.drawable.ico_red_no);
                if (arg0 != i) {
                    imageViews[i].setBackgroundResource(R.drawable.ico_red_yes);
                }
            }
        }
    }

    @Override
    public void init() {

    }
    

    /**
     * Only message kind 1 is handled: param[1] is the result code and param[2] is a String. On
     * "200" the page sets Config.isSendWeiboSucc, shows a success toast, vibrates, clears the text
     * and picPath, and finishes. Otherwise it shows a failure toast and stays open for another
     * try. Both outcomes unregister the activity from MainService.appActivities.
     */
    @Override
    public void refresh(Object... param) {
        switch ((Integer) param[0]) {
            case 1:
                SimpleHUD.dismiss();
                String result = (String) param[1];
                if (!((String) param[2]).equals("")) {
                }
                if ("200".equals(result)) {
                    Config.isSendWeiboSucc = true;
                    // 除了toast提示之外，加入震动提醒
                    ToastUtil.showToastCentre(this, R.string.publish_success);
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // Vibrator pattern: wait 100 ms, then vibrate 500 ms. The -1 repeat index
                    // plays it once.
                    long[] lShake = {
                            100, 500
                    };
                    vibrator.vibrate(lShake, -1);// -1不重复，非-1为从pattern的指定下标开始重复

                    // 清空发布内容
                    et_content.setText("");
                    picPath = null;
                    // 返回上一页面
                    finish();
                }
                else {
                    ToastUtil.showToastCentre(this, R.string.publish_failure);
                }
                MainService.appActivities.remove(this);
                break;
        }
    }

    /**
     * <br>
     * 显示发布时的等待框<br>
     */
    public void waitingDialog(Context context) {
        // Shows the "publishing" HUD before a task is queued; refresh dismisses it when the reply
        // arrives.
        SimpleHUD.showLoadingMessage(ShareAddActivity.this, "正在发布...", true);
    }

}
