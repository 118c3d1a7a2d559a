/*
 * Runs as a background thread that fetches the logged-in user's friend list and saves each friend
 * not yet stored locally. For each new friend it writes the head picture to a JPEG file and
 * inserts a row into `FriendDB`. `run` loops until a non-empty response has been processed, then
 * clears the `on` flag to end the loop. Progress and errors are only logged, and an exception ends
 * the thread.
 */
package com.lorrero.dascom.logic;

import com.lorrero.dascom.util.PictureUtil;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.caltario.image.ImgUtil;
import com.lorrero.dascom.db.FriendDB;
import com.lorrero.dascom.entity.LoginUser;
import com.lorrero.dascom.entity.req.MyFriendListReq;
import com.lorrero.dascom.entity.resp.MyFriendListResp;
import com.lorrero.dascom.util.PingYinUtil;
import com.lorrero.dascom.lib_http.temp4http.LorreroApi;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class GetFriendListThread extends Thread {

    private static final String tag = "GetFriendListThread";
    private Context context;
    /**
     * Loop flag read by `run`. It is cleared by `StopThread`, which `run` itself calls after one
     * successful pass.
     */
    private boolean on = true;
    private int userid;
    private String url;
    /**
     * Head pictures are stored in this app-private directory, one file per friend, named by friend
     * id.
     */
    private String filepath = Environment.getDataDirectory().getPath() + File.separator + "data" + File.separator
            + "com.lorrero.dascom" + File.separator + "headpic" + File.separator;
    private FriendDB friend;

    public GetFriendListThread() {
        super();
    }

    /**
     * Only this constructor sets the context, database and user id that `run` needs. A thread
     * built with the no-argument constructor has null fields.
     */
    public GetFriendListThread(Context context, String url) {
        this.context = context;
        this.url = url;
        friend = new FriendDB(context);
        userid = LoginUser.getInstance(context).getUserid();
    }

    public void run() {

        try {
            // Repeats the request while the server returns an empty string. With no delay between
            // attempts, it keeps retrying until data arrives or an exception escapes.
            while (on) {
                Log.d(tag, "Thread is Running");
                // 配置好友列表请求参数
                MyFriendListReq friendReq = new MyFriendListReq();
                // Requests the first 100 friends of the current user (start 0, end 100) with group
                // id -1.
                friendReq.setFgid(-1);
                friendReq.setUserid(userid);
                friendReq.setStartnum(0);
                friendReq.setEndnum(100);
                String friendReqJson = LorreroApi.getMyFriendList(context, friendReq);

                // 请求好友列表返回信息不为空
                if (!friendReqJson.equals("")) {
                    // A null result from the parser, from empty or malformed JSON, would throw at
                    // `size()` below. The outer catch would then end the thread.
                    List<MyFriendListResp> friendList = DataAnalyzer.getUserFiendList(friendReqJson);
                    // 获取本地的好友信息列表
                    List<Map<String, Object>> listFromLocal = friend.queryAll(friendReq.getUserid());

                    for (int i = 0; i < friendList.size(); i++) {
                        boolean isLocal = false;
                        for (int j = 0; j < listFromLocal.size(); j++) {
                            // A remote friend counts as already stored when its id matches the
                            // `friendid` column of any local row. Only unmatched friends are
                            // saved, so rerunning the thread adds no duplicates.
                            if (friendList.get(i).getFriendid() == (Integer) listFromLocal.get(j).get("friendid")) {
                                isLocal = true;
                                break;
                            }
                        }
                        if (isLocal == false) {
                            Log.v("FriendDB Save", "" + friendList.get(i).getFriendname());
                            // 处理图片存入默认路径
                            Bitmap bitmap = ImgUtil.readImgFile(friendList.get(i).getHeadpic(), -1);
                            // `mkdir` creates only the last directory level. It succeeds only if
                            // the app data directory above it already exists.
                            File f = new File(filepath);
                            String filename = friendList.get(i).getFriendid() + ".jpg";
                            Log.d("Image File Name===>", filename);
                            Log.d("Image File Path===>", filepath);
                            Log.d("Image Full Path===>", filepath + filename);
                            if (!f.exists()) {
                                System.out.println(f.mkdir());
                            }
                            try {
                                saveImage(bitmap, filepath, filename);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // 好友存入FriendDB
                            String friendname = friendList.get(i).getFriendname().toString();
                            // The first letter of the name, lower-cased and converted to its
                            // pinyin initial, is saved as a sort key. An empty name stores an
                            // empty key.
                            String headChar = friendname.isEmpty() ? ""
                                    : PingYinUtil.getPinYinHeadChar(friendname.substring(0, 1).toLowerCase());
                            friend.saveGroup(friendList.get(i), friendList.get(i).getUserid(), headChar);
                        }
                    }
                    // Called after one full pass, so the `while` loop ends at its next check
                    // instead of fetching again.
                    StopThread();
                } else {
                    Log.d("yao", "获取的好友列表信息为空");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only clears the flag. A pass already in progress runs to completion first.
     */
    public void StopThread() {
        on = false;
    }

    /**
     * `path` must be non-empty, since `charAt(0)` is read. A leading `/` is added if missing, and
     * a `/` is appended before the file name.
     */
    public static void saveImage(Bitmap bitmap, String path, String fileName) throws IOException {
        String filePath = path;
        if (!"/".equals(String.valueOf(filePath.charAt(0)))) {
            filePath = "/" + filePath;
        }
        if (!"".equals(String.valueOf(filePath.charAt(filePath.length() - 1)))) {
            filePath = filePath + "/";
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        // Any existing file with the same name is overwritten; encoding and writing are done by
        // `PictureUtil.writeJpeg`.
        File myCaptureFile = new File(filePath + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        PictureUtil.writeJpeg(bitmap, bos);
    }

    /**
     * Compresses the bitmap to JPEG at quality 100. `toByteArray` is still valid after `close`,
     * because closing a `ByteArrayOutputStream` has no effect on its buffer.
     */
    public byte[] getBitmapBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();

    }

}
