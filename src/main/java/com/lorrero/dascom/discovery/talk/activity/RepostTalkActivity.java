/*
 * Lets the user write a text post, attach up to nine pictures from the gallery or the camera,
 * upload each picture, and then publish the post. Tapping the add button opens a chooser dialog,
 * and the pick or capture intent comes back through onActivityResult. That path is compressed by
 * postImage and sent as task 3339; mhandler then appends the reply to uploadList and adds a
 * thumbnail. The send button runs publishTalk, which joins uploadList into the piclist field and
 * sends task 3340; on success the handler broadcasts and closes the screen. Leaving by the back
 * button or back key deletes the directory of compressed copies.
 */
package com.lorrero.dascom.discovery.talk.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.RootActivity;
import com.lorrero.dascom.discovery.talk.photoview.gestures.MyGestureDetector;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.resp.TalkUploadImage;
import com.lorrero.dascom.home.util.SimpleHUD;
import com.lorrero.dascom.logic.MainService;
import com.lorrero.dascom.logic.Task;
import com.lorrero.dascom.util.FileUtil;
import com.lorrero.dascom.util.PictureUtil;
import com.lorrero.dascom.util.ToastUtil;
import com.lorrero.dascom.view.customview.SelectDialogTalk;
import com.lorrero.dascom.wanbuapi.HttpApi;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as listener on each thumbnail's MyGestureDetector, so delete is called back
 * with the image and view to drop.
 */
public class RepostTalkActivity extends RootActivity implements View.OnClickListener,
        MyGestureDetector.ImageViewListener {

    private ImageView back;
    private ImageView iv_right;
    private TextView title;
    private EditText talk_text;
    private ImageView add_iamge;
    /**
     * Text read when send is tapped and then used by publishTalk.
     */
    private String talkContent;
    private SelectDialogTalk selectDialogTalk;

    private LinearLayout addImageLinear;
    /**
     * One layout object shared by every thumbnail: a square whose side comes from a dimension
     * resource, a 10 pixel left margin and vertical centring.
     */
    private LinearLayout.LayoutParams params;

    /**
     * Request codes that onActivityResult uses to tell the gallery pick and the camera capture
     * apart.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;//相册
    private static final int CAMERA_WITH_DATA = 3023;//拍照
    private static final int PHOTO_VIDEO_WITH_DATA = 3025;

    /**
     * Camera directory on external storage, passed to getFilePath, which creates it if absent.
     */
    private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
    private File capturefile;
    /**
     * Path of the most recently picked or captured image. It is static, so every instance of this
     * screen shares it.
     */
    private static String picPath = null;
    private static String videoPath = null;
    /**
     * Path of the most recent compressed copy. AddImageView reads it when an upload reply arrives,
     * so the thumbnail always shows the latest file given to postImage.
     */
    private String comressPath = "";

    private File outFile;
    private String outDirectory="";
    /**
     * Successful uploads in the order they arrived; its size drives the nine-image limit and the
     * piclist sent by publishTalk.
     */
    private List<TalkUploadImage> uploadList = new ArrayList<TalkUploadImage>();

    /**
     * Set to 120 by initWindows on matching screens, otherwise left at 100.
     */
    private  int paramsHeight=100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repost_talk);
        MainService.addActivity(this);
        initWindows();
        initView();
    }

    private void initWindows() {
        int screenWidth = this.getWindowManager().getDefaultDisplay().getWidth(); // 手机屏幕的宽度
        int screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); // 手机屏幕的高度
        // One matching dimension is enough, so a 720 by 1184 screen also gets 120.
        if (screenWidth == 720|| screenHeight==1280) {
            paramsHeight = 120;
        }
    }

    private void initView() {
        // Compressed copies are written under lorrero/talk on external storage; clearImage removes
        // this whole directory.
        outDirectory = Environment.getExternalStorageDirectory().toString() + File.separator + "lorrero" + File.separator
                + "talk";
        outFile = new File(outDirectory);
        try {
            if (!outFile.exists()) {
                outFile.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        title = (TextView) findViewById(R.id.title4);
        title.setText("创建内容");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_right.setImageResource(R.drawable.send_talk_seletor);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(this);

        talk_text = (EditText) findViewById(R.id.talk_text);
        add_iamge = (ImageView) findViewById(R.id.add_iamge);
        add_iamge.setOnClickListener(this);
        addImageLinear = (LinearLayout) findViewById(R.id.image_);

        // getDimension returns pixels as a float, which the cast truncates, so 96.7 becomes 96.
        int ss=(int) getResources().getDimension(R.dimen.report_talk_image);
        params = new LinearLayout.LayoutParams(ss, ss);
        params.leftMargin = 10;
        params.gravity=Gravity.CENTER_VERTICAL;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back:
                clearImage();
                finish();

                break;
            case R.id.iv_right:
                talkContent = talk_text.getText().toString();
                // Text of only whitespace counts as empty, since "  " trims to "", so the field is
                // focused and a hint is shown instead of publishing.
                if (talkContent != null && !"".equals(talkContent.trim()) ) {
                    publishTalk();
                } else {
                    talk_text.requestFocus();
                    ToastUtil.showToastCentre(this, R.string.say_something);
                }
                break;
            case R.id.add_iamge:
                showDialog();
                break;

            default:
                break;
        }

    }

    public void waitingDialog(Context context, String message) {
        SimpleHUD.showLoadingMessage(context, message, true);
    }

    @Override
    public void showDialog() {
        // The dialog is built once and reused; its labels and item listener are set again on every
        // show.
        if (selectDialogTalk == null) {
            selectDialogTalk = new SelectDialogTalk(this);
        }
        // The first item opens the gallery and the second opens the camera, matching setItem1 and
        // setItem2 below.
        selectDialogTalk.setText("从相册选择", "照相");
        selectDialogTalk.show();
        selectDialogTalk.setCanceledOnTouchOutside(true);

        selectDialogTalk.setOnOtemListener(new SelectDialogTalk.ItemListener() {
            @Override
            public void setItem2() {
                selectDialogTalk.cancel();
                doPickPhotoFromCamera();
            }

            @Override
            public void setItem1() {
                selectDialogTalk.cancel();
                doPickPhotoFromGallery();
            }
        });
    }

    /**
     * 从相册中选择照片
     */
    private void doPickPhotoFromGallery() {
        // ACTION_GET_CONTENT with an image type lets a picker app return the chosen image's Uri in
        // the result data.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);

    }
    private Uri photoUri = null;
    /**
     * 用相机来获取图片
     */
    private void doPickPhotoFromCamera() {
        // The camera is started only when external storage is mounted; otherwise only a toast is
        // shown.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent i = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            capturefile = getFilePath(PHOTO_DIR.getAbsolutePath(), getPhotoFileName());
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, filename);
            // An empty MediaStore row is inserted, and its Uri is passed as EXTRA_OUTPUT so the
            // camera writes into it. photoUri is kept because the camera result may carry no data.
            photoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			i.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(i, CAMERA_WITH_DATA);
        } else {
            ToastUtil.showToastCentre(this, R.string.no_sd_card);
        }
    }

    /**
     * Each message's what matches the Task code given to HttpApi. The static HttpApi.CASE is
     * checked first, and -100 means a network error.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3339:
                    SimpleHUD.dismiss();
                    if (HttpApi.CASE == -100) {
                        ToastUtil.showToastCentre(RepostTalkActivity.this, R.string.lorrero_network_error);
                    } else {
                        TalkUploadImage uploadImage = (TalkUploadImage) msg.obj;
                        if (uploadImage !=null) {
                            // Only code "1" counts as success. Any other code, or a null reply,
                            // shows an upload failure and leaves uploadList unchanged.
                            if("1".equals(uploadImage.getCode())){
                                uploadList.add(uploadImage);
                                uploadList.indexOf(uploadImage);
                                AddImageView(uploadImage);
                            }else{
                                ToastUtil.showToastCentre(RepostTalkActivity.this, R.string.upload_failure);
                            }
                        }else{
                            ToastUtil.showToastCentre(RepostTalkActivity.this, R.string.upload_failure);
                        }
                    }
                    break;

                case 3340:
                    SimpleHUD.dismiss();
                    if (HttpApi.CASE == -100) {
                        ToastUtil.showToastCentre(RepostTalkActivity.this, R.string.lorrero_network_error);
                    } else if (HttpApi.CASE == 1) {
                        String result = (String) msg.obj;
                        if (result != null && !"".equals(result)) {
                            ToastUtil.showToastCentre(RepostTalkActivity.this, R.string.publish_success);
                            sendBroadcast(new Intent("cn.com.lorrero.addtalk"));
                            finish();
                        } else {
                            ToastUtil.showToastCentre(RepostTalkActivity.this, R.string.lorrero_server_error);
                        }
                    } else if (HttpApi.CASE == -1) {
                        ToastUtil.showToastCentre(RepostTalkActivity.this, R.string.lorrero_server_error);
                    }
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * Shows a loading HUD, compresses picPath into outDirectory with the bounds 1136 and 1136,
     * stores the new path in comressPath, and sends it under "path" as task 3339.
     */
    void postImage() {
        waitingDialog(RepostTalkActivity.this, "上传中,请稍后");
        comressPath = PictureUtil.compressImage(picPath, outDirectory, 1136, 1136);
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("path", comressPath);
        Task tul = new Task(3339, hashmap);
        HttpApi api = new HttpApi(RepostTalkActivity.this, mhandler, tul);
        api.start();
    }

    void postVideo() {
    }

    /**
     * Sends text, user id and piclist as task 3340. Entries are url&message joined by semicolons:
     * for url a with message m1 and url b with message m2 it gives "a&m1;b&m2". An empty list
     * sends "".
     */
    void publishTalk() {
        waitingDialog(RepostTalkActivity.this, "正在发布...");
        HashMap<String, Object> hashmap = new HashMap<String, Object>();
        hashmap.put("text", talkContent);
        hashmap.put("userid", String.valueOf(LoginUser.getInstance(this).getUserid()));
        if(uploadList.size()>0){
            String piclist="";
            for (int i = 0; i < uploadList.size(); i++) {
                TalkUploadImage iamge = uploadList.get(i);
                // The last entry gets no trailing semicolon.
                if(i+1==uploadList.size()){
                    piclist+=iamge.getUrl()+"&"+iamge.getMessage();
                }else{
                    piclist+=iamge.getUrl()+"&"+iamge.getMessage()+";";
                }
            }
            hashmap.put("piclist", piclist);
        }else{
            hashmap.put("piclist", "");
        }
        Task tul = new Task(3340, hashmap);
        HttpApi api = new HttpApi(RepostTalkActivity.this, mhandler, tul);
        api.start();
    }

     /**
      * Builds a thumbnail whose touches go to a GestureDetector that wraps MyGestureDetector,
      * which holds the image and view for later delete callbacks.
      */
     void AddImageView(final TalkUploadImage image) {
		final ImageView imageView = new ImageView(RepostTalkActivity.this);
		final MyGestureDetector gesture = new MyGestureDetector(imageView, image, RepostTalkActivity.this);
		gesture.setListener(RepostTalkActivity.this);
		final GestureDetector detector = new GestureDetector(RepostTalkActivity.this, gesture);
		imageView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(final View v, final MotionEvent event) {
				return detector.onTouchEvent(event);
			}
		});
        // The picture comes from comressPath, the latest compressed file, not from the upload
        // reply.
        android.graphics.drawable.Drawable drawable = new BitmapDrawable(comressPath);
        imageView.setBackgroundDrawable(drawable);
		imageView.setLayoutParams(params);
		addImageLinear.addView(imageView);
        // The add button is hidden once exactly nine images are listed; delete shows it again
        // below nine.
        if(uploadList.size()==9){
            add_iamge.setVisibility(View.GONE);
        }
    }
	/** 
	 * 此处用来命名照片的文件名
	 */
	private String getPhotoFileName() {
		// The quoted 'IMG' is literal text, followed by date and time digits and then ".jpg".
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed pick and capture results are ignored, and the row inserted for an
        // unfinished capture is removed.
        if (resultCode != RESULT_OK) {
            if (requestCode == CAMERA_WITH_DATA && photoUri != null) {
                getContentResolver().delete(photoUri, null, null);
                photoUri = null;
            }
            return;
        }
        if (requestCode == PHOTO_PICKED_WITH_DATA ||requestCode == CAMERA_WITH_DATA) {
        	Uri uri;
			// A gallery pick carries its Uri in data. A camera given EXTRA_OUTPUT may return none,
			// so the stored photoUri is used, and with neither the result is dropped.
			if (data != null && data.getData() != null)
				uri = data.getData();
			 else {
				if (photoUri == null)
					return;
				else
					uri = photoUri;
			}
            // The Uri is turned into a file path; a null path means nothing is uploaded.
            picPath = PictureUtil.getPath(this, uri);
            if (picPath != null) {
                postImage();
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also deletes the compressed copies, then lets the default handling go on.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            clearImage();
        }

        return super.onKeyDown(keyCode, event);
    }

    private void clearImage(){
        // Deletes the whole directory, including files behind thumbnails still shown, so it is
        // only called when leaving the screen.
        FileUtil.deleteDirectory(outDirectory);
    }

    @Override
    public void delete(TalkUploadImage image,ImageView view) {
        uploadList.remove(image);
        System.out.println("size:"+uploadList.size());
        addImageLinear.removeView(view);
        if(uploadList.size()<9){
            add_iamge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the directory first, then builds the File from filePath and fileName joined directly
     * with no separator.
     */
    public File getFilePath(String filePath, String fileName) {
        File file = null;
        makeFileDirectory(filePath);
        try {
            file = new File(filePath + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * mkdir creates only the last directory level, and any exception is ignored.
     */
    public static void makeFileDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }

}
