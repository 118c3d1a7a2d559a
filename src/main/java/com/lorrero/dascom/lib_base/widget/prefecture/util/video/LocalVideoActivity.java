/*
 * Lists the device's videos from the MediaStore, groups them into per-directory folders plus a
 * shared recent folder, shows one folder in a grid, and lets the user switch folders through a
 * popup list and open previews. onCreate runs init, initView and initData in that order, and
 * initData ends by calling loadForTask. loadForTask reads the cursor on a worker thread and hands
 * the folder map to a UI-thread callback that fills both adapters. The selection count comes from
 * the inherited videoResult list, which the grid adapter also receives and updateBtn counts.
 * Preview results come back through onActivityResult, which may forward the returned intent and
 * finish.
 */
package com.lorrero.dascom.lib_base.widget.prefecture.util.video;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.utils.ThreadUtil;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.prefecture.util.PreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

public class LocalVideoActivity extends VideoBaseActivity
{
    /**
     * Both preview launches use this one request code, so onActivityResult handles results from
     * the grid and from the preview button the same way.
     */
    private static int REQUESTCODE = 10010;


    private ImageButton mBack;
    private TextView mTextSend, mTextPreview, mTextFolder,no_video;
    private GridView mGridView;

    private VideoShowAdapter mGridAdapter;
    private VideoFolderAdapter mFolderAdapter;
    private VideoFolderWindows mMenuWindows;

    /**
     * -1 means no selection; the grid adapter's post callback sets it, updateBtn resets it to -1
     * when videoResult is empty, and the preview button passes it as the position.
     */
    private int selectPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video);

        // init must follow setContentView because it looks up tv_status_bar in the inflated
        // layout.
        init();

        initView();

        // initData dereferences the views found by initView, so the order of these two calls
        // matters.
        initData();
    }

    private void initView()
    {
        mBack = (ImageButton) findViewById(R.id.back);
        mTextSend = (TextView) findViewById(R.id.send);
        mTextPreview = (TextView) findViewById(R.id.preview);
        mTextFolder = (TextView) findViewById(R.id.text_folder);
        mGridView = (GridView) findViewById(R.id.grid);
        no_video = (TextView) findViewById(R.id.no_video);
    }

    private String fromWhere;

    private void initData()
    {
        fromWhere = getIntent().getStringExtra("fromWhere");
        // Must run before the putInt and getInt calls on folder-last-position-video made by the
        // folder list and by loadForTask.
        PreferencesUtils.init(this, "config");

        // Starting state; the UI callback in loadForTask hides the grid and send button again if
        // no folder was built.
        mGridView.setVisibility(View.VISIBLE);
        mTextSend.setVisibility(View.VISIBLE);
        no_video.setVisibility(View.GONE);

        // The grid adapter is handed videoResult, the same list updateBtn counts for the button
        // labels.
        mGridAdapter = new VideoShowAdapter(this, mGridView, videoResult);
        mFolderAdapter = new VideoFolderAdapter(this);
        mGridView.setAdapter(mGridAdapter);

        mBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The adapter is read back from the grid, so position indexes whatever folder list
                // was last passed to mGridAdapter.update.
                VideoShowAdapter video_ShowAdapter = (VideoShowAdapter) mGridView.getAdapter();
                Intent intent = new Intent(LocalVideoActivity.this, PreviewVideoActivity.class);
                intent.putExtra("action-data", video_ShowAdapter.getData().get(position).getVideoUrl());
                intent.putExtra("action-data-position", position);
                startActivityForResult(intent, REQUESTCODE);
            }
        });


        RelativeLayout window_layout = (RelativeLayout) View.inflate(this, R.layout.temp_layout_window_ddr, null);
        ListView list_dialog = (ListView) window_layout.findViewById(R.id.lv_dialog);
        final View mask_view = findViewById(R.id.view_mask);
        list_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id)
            {
                // Remembering the index lets the next load reopen this folder; loadForTask falls
                // back to index 0 if the saved index no longer exists.
                PreferencesUtils.putInt("folder-last-position-video", position);

                VideoFolderEntity folder = mFolderAdapter.getItem(position);
                mGridAdapter.update(folder.getList());
                mFolderAdapter.setSelection(position);
                mTextFolder.setText(folder.getName());

                // Dismissal waits 200 ms after the click; the popup's dismiss listener then hides
                // the mask view.
                view.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mMenuWindows.dismiss();
                    }
                }, 200);
            }
        });
        mFolderAdapter.setListView(list_dialog);
        list_dialog.setAdapter(mFolderAdapter);

        // The grid adapter reports a position here; it is kept for the preview button and the
        // button labels are recounted.
        mGridAdapter.setPostCallBack(position ->
        {
            selectPosition = position;
            updateBtn();
        });

        mTextSend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                submit();
            }
        });
        mTextFolder.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 文件夹选择
                mask_view.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mask_view.setVisibility(View.VISIBLE);
                    }
                }, 500);
                // The popup opens at bottom-left, offset by image_head_height, while the mask
                // becomes visible 500 ms later and is hidden again by the dismiss listener.
                mMenuWindows.showAtLocation2(v, Gravity.BOTTOM | Gravity.LEFT, 0, getResources().getDimensionPixelSize(R.dimen.image_head_height));
            }
        });

        mTextPreview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                VideoShowAdapter video_ShowAdapter = (VideoShowAdapter) mGridView.getAdapter();

                Intent intent = new Intent(LocalVideoActivity.this, PreviewVideoActivity.class);
                // Previews the first entry of the adapter's mResult, marks the launch as a preview
                // and passes the last selected position.
                intent.putExtra("action-data", video_ShowAdapter.mResult.get(0).getVideoUrl());
                intent.putExtra("preview", true);
                intent.putExtra("action-data-position", selectPosition);
                startActivityForResult(intent, REQUESTCODE);
            }
        });

        // Built after the list listener is attached and before loadForTask, whose UI callback
        // calls setListSize on it.
        mMenuWindows = new VideoFolderWindows(this, window_layout);
        mMenuWindows.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                mask_view.setVisibility(View.INVISIBLE);
            }
        });

        // Called last so the adapters, popup and views exist when its UI-thread callback uses
        // them.
        loadForTask();
    }

    /**
     * hashMap is filled only inside the worker's loop and read only by the UI callback posted
     * after that loop ends, so the two threads never use it at the same time.
     */
    public void loadForTask()
    {
        // 保存文件夹
        final HashMap<String, VideoFolderEntity> hashMap = new HashMap<String, VideoFolderEntity>();

        // Newest first by DATE_TAKEN. The worker thread owns the cursor and closes it after reading. A
        // null cursor returns before the loading dialog is shown.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VideoEntity.mediaColumns, null, null, MediaStore.Video.Media.DATE_TAKEN + " desc");

        if (cursor == null)
        {
            return;
        }
        // Final copy so the anonymous worker Runnable can capture the cursor.
        final Cursor cursor1 = cursor;
        // Dismissed at the end of the UI callback, in both its branches.
        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
        ThreadUtil.runonSubThread(new Runnable()
        {
            @Override
            public void run()
            {

                while (cursor1.moveToNext())
                {
                    VideoEntity videoEntity = new VideoEntity();
                    int videoId = cursor1.getInt(cursor1.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    String videoUrl = cursor1.getString(cursor1.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    String videoName = cursor1.getString(cursor1.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    Log.e("播放视频  ", videoName + "  " + videoUrl);
                    Log.e("播放视频2  ", videoId + "  " + videoUrl);
                    // Rows with an empty display name are dropped before any setter or thumbnail
                    // work, so they join no folder.
                    if (TextUtils.isEmpty(videoName))
                    {
                        continue;
                    }

                    videoEntity.setId(videoId);
                    videoEntity.setVideoUrl(videoUrl);
                    videoEntity.setVideoName(videoName);

                    videoEntity.setVideoDuration(cursor1.getString(cursor1.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                    videoEntity.setSize(cursor1.getLong(cursor1.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)));
                    videoEntity.setTimeModify(cursor1.getLong(cursor1.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)));
                    videoEntity.setTimeToken(cursor1.getLong(cursor1.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN)));

                    // The thumbnail is the sync frame nearest time 0; http, https and widevine
                    // URLs use the overload with an empty header table, other values are treated
                    // as local paths. On any runtime failure the thumbnail stays unset and the
                    // video is still filed.
                    MediaMetadataRetriever m = new MediaMetadataRetriever();
                    try
                    {
                        if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://") || videoUrl.startsWith("widevine://"))
                        {
                            m.setDataSource(videoUrl, new Hashtable<String, String>());
                        } else
                        {
                            m.setDataSource(videoUrl);
                        }
                        Bitmap bitmap2 = m.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        videoEntity.setThumbUrl(bitmap2);
                    } catch (IllegalArgumentException e)
                    {
                        e.printStackTrace();
                    } catch (RuntimeException e)
                    {
                        e.printStackTrace();
                    } finally
                    {
                        // release is attempted even after a failed extraction; its own exceptions
                        // are only printed.
                        try
                        {
                            m.release();
                        } catch (RuntimeException e)
                        {
                            e.printStackTrace();
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }


                    // 查找最近
                    if (videoEntity.isRang7())
                    {
                        String recent = getString(R.string.folder_recent);
                        VideoFolderEntity bitmapFolder = hashMap.get(recent);
                        if (bitmapFolder != null)
                        {
                            bitmapFolder.addFile(videoEntity);
                        } else
                        {
                            VideoFolderEntity videoFolderEntity2 = new VideoFolderEntity(recent);
                            videoFolderEntity2.setPath(videoUrl.replace(videoName, ""));
                            videoFolderEntity2.setName(recent);
                            videoFolderEntity2.addFile(videoEntity);
                            hashMap.put(recent, videoFolderEntity2);
                        }
                    }

                    // Per-directory folders are keyed only by the parent directory name, so
                    // /a/Camera/x.mp4 and /b/Camera/y.mp4 share one entry whose path comes from
                    // whichever was read first.
                    String strFolder = getFolderName(videoUrl);
                    VideoFolderEntity videoFolderEntity = hashMap.get(strFolder);

                    if (videoFolderEntity != null)
                    {
                        videoFolderEntity.addFile(videoEntity);
                    } else
                    {
                        VideoFolderEntity videoFolderEntity1 = new VideoFolderEntity();
                        videoFolderEntity1.setPath(videoUrl.replace(videoName, ""));
                        videoFolderEntity1.setName(strFolder);
                        videoFolderEntity1.addFile(videoEntity);
                        hashMap.put(strFolder, videoFolderEntity1);
                    }


                }
                // The worker closes the cursor once every row has been read.
                cursor1.close();
                ThreadUtil.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        List<VideoFolderEntity> list = new ArrayList<VideoFolderEntity>();
                        if (!hashMap.isEmpty())
                        {
                            list.addAll(hashMap.values());
                            // The list is the reverse of HashMap values() iteration order, which
                            // the map does not define; the saved position is an index into this
                            // list.
                            Collections.reverse(list);
                            mFolderAdapter.update(list);
                            int lastPosition = PreferencesUtils.getInt("folder-last-position-video", 0);
                            // Clamps a stale saved index: saved 5 with 3 folders gives 2 < 5, so
                            // folder 0 is shown.
                            if (list.size() - 1 < lastPosition)
                            {
                                lastPosition = 0;
                            }

                            mGridView.setVisibility(View.VISIBLE);
                            mTextSend.setVisibility(View.VISIBLE);
                            no_video.setVisibility(View.GONE);
                            // The grid, the highlighted row and the header text all take the
                            // folder at lastPosition, so they agree.
                            mGridAdapter.update(mFolderAdapter.getItem(lastPosition).getList());
                            mFolderAdapter.setSelection(lastPosition);
                            mTextFolder.setText(mFolderAdapter.getItem(lastPosition).getName());

                            // The popup is given the number of folders now in the adapter.
                            mMenuWindows.setListSize(mFolderAdapter.getCount());
                        } else
                        {
                            // No folders were built: the grid and send button are hidden and the
                            // no-video message is shown.
                            mGridView.setVisibility(View.GONE);
                            mTextSend.setVisibility(View.GONE);
                            no_video.setVisibility(View.VISIBLE);

                        }
                        SimpleHUD.dismiss();
                    }
                });

            }
        });


    }

    /**
     * 获取Folder Name
     */
    private static String getFolderName(String fileUri)
    {
        // Returns the second-to-last path segment: /sdcard/DCIM/Camera/v.mp4 splits into "",
        // sdcard, DCIM, Camera, v.mp4 and yields Camera. A string with no slash is returned whole,
        // and /v.mp4 yields the empty leading segment.
        String folderName = "";
        String[] strFileUris = fileUri.split("/");
        if (strFileUris != null)
        {
            if (strFileUris.length == 1)
            {
                folderName = strFileUris[0];
            } else if (strFileUris.length > 1)
            {
                folderName = strFileUris[strFileUris.length - 2];
            }
        }
        return folderName;
    }

    /**
     * isEnabled holds true when videoResult is empty. In that case both buttons are disabled and
     * show plain labels. Otherwise both buttons are enabled: the send button shows the count
     * against MAX_SEND, e.g. 2 and MAX_SEND in format_send_count1, and the preview button shows
     * the count alone.
     */
    public void updateBtn()
    {
        boolean isEnabled = videoResult.size() == 0;
        mTextSend.setEnabled(!isEnabled);
        mTextPreview.setEnabled(!isEnabled);
        if (isEnabled)
        {
            mTextSend.setText(R.string.complete1);
            mTextPreview.setText(R.string.preview);
            // With nothing selected the preview position falls back to -1.
            selectPosition = -1;
        } else
        {
            String txt = String.format(getString(R.string.format_send_count1), videoResult.size(), MAX_SEND);
            mTextSend.setText(txt);

            txt = String.format(getString(R.string.format_preview), videoResult.size());
            mTextPreview.setText(txt);
        }
    }

    /**
     * Applies the status-bar helper and sizes tv_status_bar to full width and the status bar's
     * height, so the layout starts below the status bar.
     */
    private void init()
    {
        int statusBarHeight;
        statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        // 沉浸式状态栏
        StatusBarCompat.compat(this, 0);
        TextView view_status = (TextView) findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams ddrBarLayoutParams = (RelativeLayout.LayoutParams) view_status.getLayoutParams();
        ddrBarLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        ddrBarLayoutParams.height = statusBarHeight;
        view_status.setLayoutParams(ddrBarLayoutParams);
    }

    /**
     * On an OK result the grid is redrawn and the buttons recounted from videoResult. If the
     * preview also returned an intent, that intent becomes this activity's result and
     * finishAndClear runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Cancelled or failed previews leave this screen unchanged.
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK)
        {
            mGridAdapter.notifyDataSetChanged();
            updateBtn();
            if (intent != null)
            {
                setResult(RESULT_OK, intent);
                finishAndClear();
            }

        }
    }

    @Override
    public void onBackPressed()
    {
        // The default back handling runs first, then finishAndClear.
        super.onBackPressed();
        finishAndClear();
    }
}
