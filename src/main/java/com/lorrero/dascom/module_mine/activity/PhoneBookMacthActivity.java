package com.lorrero.dascom.module_mine.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.PhotoBookInfo;
import com.lorrero.dascom.lib_http.temp4http.LorreroApi;
import com.lorrero.dascom.lib_http.temp4http.ThreadFactorys;
import com.lorrero.dascom.lib_http.temp4http.entity.UserPhoneInfo;
import com.lorrero.dascom.lib_http.temp4http.entity.UserPhoneMatch;
import com.lorrero.dascom.lib_http.temp4http.utils.DataAnalyzer;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.databinding.ActivityPhotobookMatchBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机通讯录匹配: asks leave to read the phone book; once the user agrees, the numbers and names
 * are sent to the server, which answers who of them uses the app. The answers are kept for the
 * contact search, the leave is remembered ("permit" 1) and the contact search opens.
 */
public class PhoneBookMacthActivity extends BaseActivity {

    private static final String DESCRIBE = "万步请求访问您的手机通讯录，我们会帮你找到通讯录中正在使用万步的好友，但不会保存您手机通讯录中的任何内容。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPhotobookMatchBinding binding = ActivityPhotobookMatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        ((TextView) findViewById(R.id.tv_center)).setText(R.string.match);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        binding.tvPhoneBook.setText(DESCRIBE);
        binding.tvAgree.setOnClickListener(v -> XxPermissionsUtil.getInstance().XxPermission(this,
                new String[]{Manifest.permission.READ_CONTACTS}, granted -> {
                    if (granted) {
                        match();
                    }
                }));
    }

    private void match() {
        SimpleHUD.showLoadingMessage(this, "加载中...", false);
        final int userid = LoginInfoSp.getInstance(this).getUserId();
        final Map<String, String> contacts = readContacts();
        ThreadFactorys.start(() -> {
            UserPhoneInfo info = new UserPhoneInfo();
            info.setUserid(userid);
            info.setMappinginfo(contacts);
            List<UserPhoneMatch> matches = DataAnalyzer.getPhoneBookResult(this, LorreroApi.upLoadPhoneBook(this, info));
            DBManager db = DBManager.getInstance(this);
            if (matches != null) {
                db.deletePhotoBookList(db.queryPhotoBookList());
                for (UserPhoneMatch match : matches) {
                    db.insertPhotoBookInfo(toPhotoBook(match, userid));
                }
            }
            runOnUiThread(() -> {
                SimpleHUD.dismiss();
                if (matches == null) {
                    SimpleHUD.showErrorMessage(this, R.string.lorrero_server_error);
                    return;
                }
                PreferenceHelper.put(this, "login", "permit", 1);
                startActivity(new Intent(this, SearchContactsActivity.class));
                finish();
            });
        });
    }

    private static PhotoBookInfo toPhotoBook(UserPhoneMatch match, int userid) {
        PhotoBookInfo book = new PhotoBookInfo();
        book.setUserid(match.getUserid() == null ? -100 : match.getUserid());
        book.setMusername(match.getMusername());
        book.setMnickname(match.getMnickname());
        book.setMobile(match.getMobile());
        book.setMobilename(match.getMobilename());
        book.setIsmapping(match.getIsmapping() == null ? 0 : match.getIsmapping());
        book.setIsclient(match.getIsclient() == null ? 0 : match.getIsclient());
        book.setIsvip(match.getIsvip() == null ? 0 : match.getIsvip());
        book.setLogo(match.getLogo());
        book.setMyuserid(String.valueOf(userid));
        book.setUsertype(match.getUsertype());
        book.setUsertypedes(match.getUsertypedes());
        return book;
    }

    /** Each contact with a number: its first number mapped to its name. */
    private Map<String, String> readContacts() {
        Map<String, String> contacts = new HashMap<>();
        ContentResolver resolver = getContentResolver();
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (number != null && !contacts.containsKey(number)) {
                    contacts.put(number, cursor.getString(1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contacts;
    }
}
