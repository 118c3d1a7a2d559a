/*
 * The feedback text lives in the edit field, and the picked pictures are kept as file paths in
 * pictures, which PictureAdapter shows in gvPhoto. showPictures must follow every change to
 * pictures so that the count and the grid stay in step. Gallery picks return through
 * onActivityResult, where pathOf turns the uri into a path. Send first checks the text and the
 * network, then send builds multipart RequestParams and posts them with AsyncHttpClient. The form
 * is cleared only when the answer equals SENT.
 */
package com.lorrero.dascom.module_mine.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.theme.ThemeUtils;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.UrlContanier;
import com.lorrero.dascom.lib_http.temp4http.AsyncHttpClient;
import com.lorrero.dascom.lib_http.temp4http.AsyncHttpResponseHandler;
import com.lorrero.dascom.lib_http.temp4http.RequestParams;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.databinding.ActivityFeedbackBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;

/**
 * 意见反馈: the user writes what went wrong (at most MAX_COUNT characters), may add up to
 * MAX_PICTURES pictures from the gallery, and sends it with the phone's details to the feedback
 * service, which answers "1111" when it kept it. "我的反馈" lists what was sent and the replies.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Enforced by the LengthFilter on the feedback field and shown as the denominator of the word
     * counter.
     */
    public static final int MAX_COUNT = 500;
    /**
     * Caps both the add cell in PictureAdapter and the adding in onActivityResult.
     */
    public static final int MAX_PICTURES = 4;
    /**
     * Request code that ties the gallery result back to this pick.
     */
    private static final int PICK_PICTURE = 1;
    private static final String SENT = "1111";

    private ActivityFeedbackBinding binding;
    /**
     * Paths in the order they appear in the grid. Grid positions below pictures.size() map
     * directly to these indexes, because the adapter lists the pictures before the add cell.
     */
    private final List<String> pictures = new ArrayList<>();
    private PictureAdapter pictureAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, binding.feedbackBackgroundView, binding.feedbackBackgroundImage);
        binding.tvCenter.setText("意见反馈");
        binding.tvRight.setText("我的反馈");
        binding.tvRight.setVisibility(View.VISIBLE);
        binding.ivBack.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        // Typed or pasted text beyond 500 characters is cut off, so the counter can never go past
        // 500/500.
        binding.feedback.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        binding.feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated after every edit; for example, 37 characters show "37/500".
                binding.tvWordCount.setText(s.length() + "/" + MAX_COUNT);
            }
        });
        // Set once by hand, because the watcher fires only when the text changes.
        binding.tvWordCount.setText("0/" + MAX_COUNT);
        pictureAdapter = new PictureAdapter();
        binding.gvPhoto.setAdapter(pictureAdapter);
        binding.gvPhoto.setOnItemClickListener((parent, view, position, id) -> {
            // The last cell adds a picture while there is room; a picture cell removes it.
            if (position == pictures.size()) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PICK_PICTURE);
            } else {
                // Later pictures shift down one index. showPictures redraws the grid so the cells
                // match again.
                pictures.remove(position);
                showPictures();
            }
        });
        // Shows "0/4" and the single add cell before anything has been picked.
        showPictures();
    }

    private void showPictures() {
        binding.tvPicCount.setText(pictures.size() + "/" + MAX_PICTURES);
        pictureAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or a missing uri is ignored.
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = pathOf(data.getData());
            // A uri that pathOf cannot resolve is dropped without a message. The size check keeps
            // the list at MAX_PICTURES or fewer.
            if (path != null && pictures.size() < MAX_PICTURES) {
                pictures.add(path);
                showPictures();
            }
        }
    }

    /** The file of a picked picture: a file uri's path, or the data column of a media uri. */
    private String pathOf(Uri uri) {
        // A file uri already holds the path. Any other uri is queried for the media DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // try-with-resources closes the cursor. A null cursor is skipped, and the path is read
        // from the first row.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_right) {
            startActivity(new Intent(this, MyFeedbackActivity.class));
        } else if (id == R.id.tv_send) {
            // Trimming makes text that is only whitespace count as empty.
            String content = binding.feedback.getText().toString().trim();
            if ("".equals(content)) {
                ToastUtils.showToastCentre(this, "说点什么吧!");
            } else if (!NetworkUtils.isConnected()) {
                SimpleHUD.showInfoMessage(this, "网络不可用");
            } else {
                send(content);
            }
        }
    }

    private void send(String content) {
        // The loading HUD goes up before the parameters are built. The early return in the picture
        // loop and both response handlers replace it with a message.
        SimpleHUD.showLoadingMessage(this, R.string.sending, false);
        RequestParams params = new RequestParams();
        LoginInfoSp login = LoginInfoSp.getInstance(this);
        // The user id is turned into a string by concatenation.
        params.put("userid", "" + login.getUserId());
        params.put("username", login.getNickName());
        // The device details are sent as one string of tag pairs.
        params.put("environment", "<product>" + Build.PRODUCT + "</product>"
                + "<model>" + Build.MODEL + "</model>"
                + "<versionrelease>" + Build.VERSION.RELEASE + "</versionrelease>"
                + "<device>" + Build.DEVICE + "</device>"
                + "<brand>" + Build.BRAND + "</brand>"
                + "<manufacturer>" + Build.MANUFACTURER + "</manufacturer>");
        params.put("appversion", Config.getVerName(this));
        params.put("abnormal", content);
        params.put("appname", getString(R.string.app_name));
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("type", "2");
        // Pictures become img0, img1 and so on by list index. If any file cannot be attached,
        // nothing is posted and the error message is shown.
        for (int i = 0; i < pictures.size(); i++) {
            try {
                params.put("img" + i, new File(pictures.get(i)));
            } catch (Exception e) {
                e.printStackTrace();
                SimpleHUD.showErrorMessage(this, "您的消息发送失败");
                return;
            }
        }
        new AsyncHttpClient().post(UrlContanier.lorrero_php + "Abnormal/Abnormal/", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The server may put a byte order mark before its answer.
                String response = responseBody == null ? "" : new String(responseBody).replace("\uFEFF", "").trim();
                if (SENT.equals(response)) {
                    SimpleHUD.showSuccessMessage(FeedbackActivity.this, "您的宝贵意见已发送");
                    // Clearing the text makes the watcher reset the counter to 0/500. Clearing
                    // pictures plus showPictures brings back the single add cell.
                    binding.feedback.setText("");
                    pictures.clear();
                    showPictures();
                } else {
                    SimpleHUD.showErrorMessage(FeedbackActivity.this, "您的消息发送失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Every transport failure shows the same message, whatever statusCode is.
                SimpleHUD.showErrorMessage(FeedbackActivity.this, "网络不给力，请稍后重试");
            }
        });
    }

    /** The picked pictures, then an add cell while there is room for more. */
    private class PictureAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One cell more than the number of pictures while there is room; for example, 3
            // pictures give 4 cells and 4 pictures give 4 cells.
            return pictures.size() < MAX_PICTURES ? pictures.size() + 1 : pictures.size();
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no item, so it returns null.
            return position < pictures.size() ? pictures.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is reused, and only a missing view is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(FeedbackActivity.this).inflate(R.layout.item_feedback_upload_pic, parent, false);
            }
            ImageView image = convertView.findViewById(R.id.item_grid_image);
            if (position < pictures.size()) {
                GlideUtils.displayCustomIcon(FeedbackActivity.this, image, pictures.get(position), R.drawable.icon_vote_add_pic);
            } else {
                // The add icon is set explicitly, because a recycled view may still show an
                // earlier picture.
                image.setImageResource(R.drawable.icon_vote_add_pic);
            }
            return convertView;
        }
    }
}
