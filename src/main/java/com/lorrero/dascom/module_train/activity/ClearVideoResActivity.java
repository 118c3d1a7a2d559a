/*
 * Shows how much disk space the current user's downloaded training videos take, and lets the user
 * clear all of them, only the files in the merge folder, or the selected list rows. onCreate
 * builds the views and then initData, which picks external or internal storage for three folder
 * paths and loads the user's video classes from the database. For each action id of each class,
 * initData adds the size of the matching files in the download and merge folders into two shared
 * megabyte fields. Row selection is kept as list positions in selectSet, which row clicks, adapter
 * callbacks and the select-all box all update. One dialog is reused for the three clear actions:
 * the type stored when it opens decides what its confirm button deletes, and updateUI then
 * recounts sizes and reloads the list.
 */
package com.lorrero.dascom.module_train.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Config;
import com.lorrero.dascom.lib_base.utils.FileUtil;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.ActionIdBean;
import com.lorrero.dascom.lib_db.entity.VideoClassBean;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.adapter.VideoClassAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class ClearVideoResActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivBack;
    private ListView mListView;
    private CheckBox cbAllSelect;
    private TextView tvClearNoUse, tvClearAll, tvClearSelect, tvUseSize;
    private VideoClassAdapter mAdapter;
    private List<VideoClassBean> mClassList;
    /**
     * Holds indexes into mClassList, not class ids, so they only stay valid while the list is
     * unchanged; a HashSet makes repeated adds of the same position harmless.
     */
    private Set<Integer> selectSet;
    private DBManager dbManager;
    private String userId;
    private RelativeLayout rlAllSelect;
    private Context mContext;
    private CommonDialog mDialog;
    /**
     * Running totals in megabytes that selectFileSize and selectMergeFileSize add to, so they must
     * be zeroed before any recount or sizes would be counted twice.
     */
    private double downloadFileSize = 0, mergeFileSize = 0;
    /**
     * Set by initData; downloadFile and mergeFile are the download and merge subfolders of
     * allFile, so clearing allFile also clears both.
     */
    private String mergeFile, downloadFile, allFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData shows or hides views and attaches
        // the adapter and listeners to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clear_video);
        mContext = ClearVideoResActivity.this;
        dbManager = DBManager.getInstance(this);
        userId = LoginInfoSp.getInstance(mContext).getUserId() + "";
        initView();
        initData();
    }

    private void initData() {
        selectSet = new HashSet<>();
        // Chooses the storage root once; every later size count and deletion uses these three
        // paths.
        if (FileUtil.checkSDCard()) {
            allFile = Config.EXTERNAL_FILE_PATH + "lorrero" + File.separator + "courseResDownload" + File.separator + ".nomedia";
            downloadFile = Config.EXTERNAL_FILE_PATH + "lorrero" + File.separator + "courseResDownload" + File.separator + ".nomedia" + File.separator + "download";//下载未合成文件夹
            mergeFile = Config.EXTERNAL_FILE_PATH + "lorrero" + File.separator + "courseResDownload" + File.separator + ".nomedia" + File.separator + "merge";//下载合成文件夹
        } else {
            allFile = Config.FILE_PATH + "lorrero" + File.separator + "courseResDownload" + File.separator + ".nomedia";
            downloadFile = Config.FILE_PATH + "lorrero" + File.separator + "courseResDownload" + File.separator + ".nomedia" + File.separator + "download";//下载未合成文件夹
            mergeFile = Config.FILE_PATH + "lorrero" + File.separator + "courseResDownload" + File.separator + ".nomedia" + File.separator + "merge";//下载合成文件夹
        }
        // The order of this list decides the positions stored in selectSet and shown by the
        // adapter.
        mClassList = dbManager.queryVideoData(userId);//根据条件（用户id）查询数据库
        if (mClassList.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
            rlAllSelect.setVisibility(View.VISIBLE);
            tvClearSelect.setClickable(true);
            tvClearSelect.setTextColor(getResources().getColor(R.color.login_register_dialog_topcolor));
            mAdapter = new VideoClassAdapter(mContext, mClassList);

            mAdapter.setOnSelectListener(mSelectListener);
            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(mItemClickListener);
            // For every class, its action ids are looked up by class id, type as a string and user
            // id. Each id is matched as a substring of file names in both folders, so id "12" also
            // matches a file named "123_a.mp4".
            for (VideoClassBean bean : mClassList) {
                List<ActionIdBean> actionIdList = dbManager.queryActionIdFromParent(bean.getId(), bean.getType() + "", userId);
                for (ActionIdBean actionIdBean : actionIdList) {
                    selectFileSize(downloadFile, actionIdBean.getAId());
                    selectMergeFileSize(mergeFile, actionIdBean.getAId());
                }
            }

            // Rounds to at most two decimals with locale grouping; 1.5 MB downloaded plus 0.256 MB
            // merged shows as "1.76M". The merge total alone is shown on the clear-unused button.
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2);//保留两位小数
            tvUseSize.setText(nf.format(downloadFileSize + mergeFileSize) + "M");
            tvClearNoUse.setText(nf.format(mergeFileSize) + "M >");
        } else {
            // With no rows there is nothing to select, so the list and select-all bar are hidden
            // and the clear-selected button is disabled and greyed.
            mListView.setVisibility(View.GONE);
            rlAllSelect.setVisibility(View.GONE);
            tvClearSelect.setClickable(false);
            tvClearSelect.setTextColor(getResources().getColor(R.color.common_hint_text));
            tvUseSize.setText("0M");
            tvClearNoUse.setText("0M >");
        }
    }

    /**
     * listView的item点击事件
     */
    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Flips the row's own checkbox and mirrors the change in selectSet, because a row
            // click does not go through the adapter's select callbacks.
            CheckBox cb = (CheckBox) view.findViewById(R.id.cb_select);
            if (cb.isChecked()) {
                cb.setChecked(false);
                selectSet.remove(position);

            } else {
                cb.setChecked(true);
                selectSet.add(position);
            }
            // Keeps select-all in step: it is checked only when every position is selected and the
            // list is not empty. With three rows, selecting the third makes the set size 3 and
            // checks it.
            if (selectSet.size() == mClassList.size() && mClassList.size() != 0) {
                cbAllSelect.setChecked(true);
            } else if (selectSet.size() != mClassList.size()) {
                cbAllSelect.setChecked(false);
            }
        }
    };

    /**
     * 自定义Adapter选中回调
     */
    private VideoClassAdapter.SelectListener mSelectListener = new VideoClassAdapter.SelectListener() {
        @Override
        public void onSelectListener(int position) {
            // Called by the adapter when a row's checkbox is ticked; this path can only turn
            // select-all on.
            selectSet.add(position);
            if (selectSet.size() == mClassList.size() && mClassList.size() != 0) {
                cbAllSelect.setChecked(true);
            }
        }

        @Override
        public void onUnSelectListener(int position) {
            // The matching untick path, which can only turn select-all off, since one missing
            // position breaks "all selected".
            selectSet.remove(position);
            if (selectSet.size() != mClassList.size()) {
                cbAllSelect.setChecked(false);
            }
        }
    };

    private void initView() {
        setStatusBarColor(R.id.tv_status_bar, 0);
        mListView = $(R.id.lv_class);
        rlAllSelect = $(R.id.rl_all_select);
        cbAllSelect = $(R.id.cb_all_select);
        tvClearAll = $(R.id.tv_clear_all);
        tvClearNoUse = $(R.id.tv_clear_nouse);
        tvClearSelect = $(R.id.tv_clear_select);
        tvUseSize = $(R.id.tv_use_size);
        ivBack = $(R.id.iv_back);
        ivBack.setOnClickListener(this);
        cbAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked calls from the row handlers also fire this listener. Only a press by
                // the user gets past this guard, so those calls do not rebuild the adapter or
                // reset the selection.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Builds a fresh adapter and attaches the click and select listeners again before
                // applying select-all, so every row is redrawn in the new state.
                mAdapter = new VideoClassAdapter(mContext, mClassList);
                mListView.setAdapter(mAdapter);
                mListView.setOnItemClickListener(mItemClickListener);
                mAdapter.setOnSelectListener(mSelectListener);
                if (isChecked) {
                    mAdapter.setAllSelect(true);
                    // Adds every index from 0 to size minus 1, so the set matches the list
                    // exactly.
                    for (int i = 0; i < mClassList.size(); i++) {
                        selectSet.add(i);
                    }
                } else {
                    mAdapter.setAllSelect(false);
                    selectSet.clear();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        tvClearAll.setOnClickListener(this);
        tvClearNoUse.setOnClickListener(this);
        tvClearSelect.setOnClickListener(this);
        // A single dialog serves all three clear actions; the data type set on it before show
        // tells the confirm branch which one to run.
        mDialog = new CommonDialog(mContext, "deleteWeight");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clear_all) {
            // Type 0 means clear everything. The dialog's two buttons are pointed at this
            // activity, so their clicks come back through onClick as tv_start and tv_end.
            mDialog.setVideoDataType(0);
            mDialog.setHintResult("清除全部训练资源后，已下载的训练视频需要重新下载");
            mDialog.tv_end.setOnClickListener(this);
            mDialog.tv_start.setOnClickListener(this);
            mDialog.setStartHintTitle("确定清除");
            mDialog.setStartTextColor();
            mDialog.show();

        } else if (id == R.id.tv_clear_nouse) {
            mDialog.setVideoDataType(1);
            mDialog.setHintResult("清除无用视频将不会影响当前列表中已下载的训练");
            mDialog.tv_end.setOnClickListener(this);
            mDialog.tv_start.setOnClickListener(this);
            mDialog.setStartHintTitle("确定清除");
            mDialog.setStartTextColor();
            mDialog.show();

        } else if (id == R.id.tv_clear_select) {
            mDialog.setVideoDataType(2);
            // The count in the message is taken when the dialog opens, from the current size of
            // selectSet.
            mDialog.setHintResult("确定要清除" + selectSet.size() + "组训练视频是吗？");
            mDialog.tv_end.setOnClickListener(this);
            mDialog.tv_start.setOnClickListener(this);
            mDialog.setStartHintTitle("确定清除");
            mDialog.setStartTextColor();
            mDialog.show();

        } else if (id == R.id.tv_end) {
            mDialog.dismiss();
        } else if (id == R.id.tv_start) {
            // Reads back the type stored when the dialog was opened, so confirm runs the action
            // for the button that opened it.
            int videoDataType = mDialog.getVideoDataType();
            switch (videoDataType) {
                case 0://清除全部训练
                    // Removes every file under the root folder and then the root itself once it is
                    // empty. Both tables are then cleared by calls that take no user id.
                    deleteFolderFile(allFile, true);
                    dbManager.deleteAllVideoData();
                    dbManager.deleteAllActionId();
                    updateUI();
                    mDialog.dismiss();
                    break;
                case 1://清除无用视频
                    // Only files in the merge folder are removed; no database rows are touched, so
                    // the list keeps the same rows and only the sizes change.
                    for (VideoClassBean bean : mClassList) {
                        List<ActionIdBean> actionIdList = dbManager.queryActionIdFromParent(bean.getId(), bean.getType() + "", userId);
                        for (ActionIdBean actionIdBean : actionIdList) {
                            deleteSelectFile(mergeFile, actionIdBean.getAId());
                        }
                    }
                    updateUI();
                    mDialog.dismiss();
                    break;
                case 2://清除选中的训练
                    // Each selected position is read from the current mClassList before updateUI
                    // replaces it. Files in both folders are removed first, then the class's video
                    // and action-id rows.
                    for (int position : selectSet) {
                        List<ActionIdBean> actionIdList = dbManager.queryActionIdFromParent(mClassList.get(position).getId(), mClassList.get(position).getType() + "", userId);
                        for (ActionIdBean actionIdBean : actionIdList) {
                            deleteSelectFile(downloadFile, actionIdBean.getAId());
                            deleteSelectFile(mergeFile, actionIdBean.getAId());
                        }
                        dbManager.deleteVideoData(mClassList.get(position).getId(), userId);
                        dbManager.deleteActionId(mClassList.get(position).getId(), userId);
                    }
                    updateUI();
                    // The set is cleared after the list reloads, because its positions would point
                    // at different rows in the new list.
                    selectSet.clear();
                    mDialog.dismiss();
                    break;
            }
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * 刷新列表
     */
    private void updateUI() {
        // Zeroing here stops the recount below from adding onto the totals of the previous count.
        downloadFileSize = 0;//下载的未合成文件的大小清0
        mergeFileSize = 0;//下载的合成文件的大小清0
        mClassList = dbManager.queryVideoData(userId);//根据条件（用户id）查询数据库
        if (mClassList.size() > 0) {
            for (VideoClassBean bean : mClassList) {
                List<ActionIdBean> actionIdList = dbManager.queryActionIdFromParent(bean.getId(), bean.getType() + "", userId);
                for (ActionIdBean actionIdBean : actionIdList) {
                    selectFileSize(downloadFile, actionIdBean.getAId());
                    selectMergeFileSize(mergeFile, actionIdBean.getAId());
                }
            }
            NumberFormat nf = NumberFormat.getNumberInstance();
            nf.setMaximumFractionDigits(2);//保留两位小数
            tvUseSize.setText(nf.format(downloadFileSize + mergeFileSize) + "M");
            tvClearNoUse.setText(nf.format(mergeFileSize) + "M >");
        } else {
            tvUseSize.setText("0M");
            tvClearNoUse.setText("0M >");
        }
        // mAdapter is null when initData found no rows and select-all was never pressed; in that
        // case there is no adapter to refresh.
        if (mAdapter != null) {
            mAdapter.setData(mClassList);
            mAdapter.notifyDataSetChanged();
        }


        // When the last class is gone, the list and select bar are hidden and clear-selected is
        // disabled, the same as initData does for an empty start.
        if (mClassList.size() == 0) {
            mListView.setVisibility(View.GONE);
            rlAllSelect.setVisibility(View.GONE);
            tvClearSelect.setClickable(false);
            tvClearSelect.setTextColor(getResources().getColor(R.color.common_hint_text));
        }
    }

    /**
     * 获取文件大小
     */
    private static long getFileSize(File file) {
        // Measures the file with available() on a newly opened stream. The result is 0 when the
        // file is missing or when opening or reading fails, because every exception is caught.
        long blockSize = 0;
        if (file == null || !file.exists()) {
            Log.e("vidclean", "获取文件大小不存在!");
        } else {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                blockSize = fis.available();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return blockSize; //注意：返回的大小是字节数
    }

    /**
     * 递归删除文件夹下所有文件
     *
     * @param path 文件夹完整绝对路径
     */
    public static void deleteFolderFile(String path, boolean isDelete) {
        // An empty path does nothing. Children are always deleted with true, so isDelete only
        // decides whether the top path itself goes. A folder is removed only once it is empty
        // after its children are gone. A listFiles failure throws and is caught below.
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (isDelete) {
                    //如果是文件删除
                    if (!file.isDirectory()) {
                        file.delete();
                    } else {
                        //文件夹
                        if (file.listFiles().length == 0) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将目录中文件名包含 aId 的文件大小（MB）累加到未合成文件大小中
     */
    public double selectFileSize(String dirPath, String aId) {
        // listFiles returns null when the folder is missing or cannot be listed, so the total is
        // returned unchanged.
        File f = new File(dirPath);
        File[] files = f.listFiles();

        if (files == null) {
            return downloadFileSize;
        }
        for (int i = 0; i < files.length; i++) {
            // Only plain files directly in the folder are counted; subfolders are skipped, not
            // searched.
            if (!files[i].isDirectory()) {
                String fileName = files[i].getName();
                if (fileName.contains(aId)) {
                    File file = new File(dirPath + "/" + fileName);
                    // Converts bytes to megabytes; 3,145,728 bytes becomes 3145728 / 1024 / 1024 =
                    // 3.0.
                    double fileSize = getFileSize(file) / 1024.0 / 1024.0;
                    downloadFileSize = downloadFileSize + fileSize;
                    Log.e("vidclean", "文件名 ： " + fileName);
                }
            }
        }
        return downloadFileSize;
    }

    /**
     * 将目录中文件名包含 aId 的文件大小（MB）累加到合成文件大小中
     */
    public double selectMergeFileSize(String dirPath, String aId) {
        // Same walk as selectFileSize, but it adds to the merge total, which the clear-unused
        // button shows.
        File f = new File(dirPath);
        File[] files = f.listFiles();

        if (files == null) {
            return mergeFileSize;
        }
        for (int i = 0; i < files.length; i++) {
            if (!files[i].isDirectory()) {
                String fileName = files[i].getName();
                if (fileName.contains(aId)) {
                    File file = new File(dirPath + "/" + fileName);
                    double fileSize = getFileSize(file) / 1024.0 / 1024.0;
                    mergeFileSize = mergeFileSize + fileSize;
                    Log.e("vidclean", "文件名 ： " + fileName);
                }
            }
        }
        return mergeFileSize;
    }

    /**
     * 删除目录中文件名包含 aId 的文件，返回的集合始终为空
     */
    public Vector<String> deleteSelectFile(String dirPath, String aId) {
        // Nothing is ever added to this vector; callers discard the result.
        Vector<String> pathFileNameList = new Vector<String>();
        File f = new File(dirPath);
        File[] files = f.listFiles();
        if (files == null) {
            return pathFileNameList;
        }
        for (int i = 0; i < files.length; i++) {
            if (!files[i].isDirectory()) {
                String fileName = files[i].getName();
                // Logs every plain file looked at, not only the ones that match.
                Log.e("vidclean", "文件名 ： " + fileName);
                if (fileName.contains(aId)) {
                    // For a plain file, deleteFolderFile with true simply deletes it, and any
                    // failure is caught and printed there.
                    deleteFolderFile(files[i].getAbsolutePath(), true);
                    Log.e("vidclean", "删除文件文件名 ： " + fileName);
                }
            }
        }
        return pathFileNameList;
    }

}
