/*
 * Lets the user collect photos from the gallery or the camera, shows them in a small grid and
 * uploads them together. The shared comressPathList holds compressed local file paths followed by
 * a trailing "添加" placeholder, which the adapter draws as the add tile. Tapping that tile opens
 * BottomMenuDialog, whose listener checks permissions and starts a picker with request code 1001
 * (gallery) or 1002 (camera). onActivityResult compresses the returned image and inserts its path
 * just before the placeholder. Confirming sends every non-placeholder path as a file through
 * ApiImpl.addsignImg.
 */
package com.lorrero.dascom.module_community.activity

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil
import com.lorrero.dascom.lib_base.utils.Config
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.PermissionUtils
import com.lorrero.dascom.lib_base.utils.PictureUtil
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.module_community.R
import com.lorrero.dascom.module_community.databinding.ActivityImageCollectionBinding
import com.lorrero.dascom.module_community.databinding.CommunityItemGridPhotoBinding

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

/**
 * 美图征集
 */
class ImageCollectionActivity : BaseActivity() {
    private lateinit var binding: ActivityImageCollectionBinding
    private var adapter: PhotoAdapter? = null
    /**
     * After onCreate this list ends with the "添加" placeholder, and real paths are always inserted
     * before it; the adapter shares this same list instance.
     */
    private val comressPathList: ArrayList<String> = ArrayList()//压缩后图片path集合（不包含网络图片）
    /**
     * Set in cameraCallBack just before the camera starts, and read back in the 1002 branch of
     * onActivityResult.
     */
    var photoUri: Uri? = null //拍照照片的路径
    /**
     * Built lazily on the first tap of the add tile; dialogDismis nulls it, so each later tap
     * builds a new dialog.
     */
    private var bottomMenuDialog: BottomMenuDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(binding.tvStatusBar.id,resources.getColor(R.color.color_tab_bg))//设置状态栏颜色
        binding.topTitle.tvTitle.text = "美图征集"
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //设置为竖屏
        // Seeds the placeholder so the grid first shows only the add tile.
        comressPathList.add("添加")
        adapter = PhotoAdapter(mActivity, comressPathList)
        binding.recyclerView.adapter = adapter
        binding.topTitle.ivBack.setOnClickListener { finish() }
        binding.btnConfirm.setOnClickListener {
            if(DoubleClickUtils.isFastDoubleClick())return@setOnClickListener //防止重复点击
            // Rejects the upload when the list is empty or holds nothing but the placeholder.
            if(comressPathList.size<=0 || (comressPathList.size==1 && comressPathList.contains("添加"))){
                ToastUtils.showCommonToastBg("请选择照片后再上传")
                return@setOnClickListener
            }
            val map: MutableMap<String, Any> = HashMap()
            for (i in comressPathList.indices){
                if ("添加" == comressPathList[i]) {
                    continue
                } else {
                    val file: File = File(comressPathList[i])
                    // The key carries the file name into the multipart part header: a file "a.jpg"
                    // gives the key files"; filename="a.jpg. Two paths with the same file name
                    // produce the same key, so the later one replaces the earlier in the map.
                    map["files\"; filename=\"" + file.name] = file
                }
            }
            ApiImpl().addsignImg(object : BaseCallBack<List<String>>(mActivity) {
                override fun onSuccess(t: List<String>) {
                    ToastUtils.showCommonToastBg("上传成功")
                    val handler = Handler()
                    // The page closes 3600 ms after the success toast.
                    handler.postDelayed({ finish() }, 3600) //延迟关闭页面
                }
            }, mActivity, map)
        }

    }

    /**
     * 当在其他Activity返回该Activity时会触发
     *
     * @param requestCode 请求码 比如是否是来自相册的选择
     * @param resultCode  结果码
     * @param data        返回的数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled pick leaves the list unchanged.
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                1001 -> if (data != null) { // 相册选择
                    val uri = data.data
                    // Resolves the content URI to a file path, then compresses it with an output
                    // location under the external cache and 1136 as both size limits; the returned
                    // path is what gets uploaded.
                    val path = PictureUtil.compressImage(PictureUtil.getPath(this, uri), Config.EXTERNAL_CACHE_PATH + "temp", 1136, 1136)
                    LogUtils.d("uri:$uri\npath: $path")
                    // Removing and re-adding the placeholder keeps it last: [a, 添加] becomes [a, b,
                    // 添加].
                    comressPathList.remove("添加")
                    comressPathList.add(path)
                    comressPathList.add("添加")
                    adapter?.setDate(comressPathList)
                }

                1002 -> { //拍照
                    // data is not read here, because the camera wrote the picture to photoUri,
                    // which was passed as EXTRA_OUTPUT.
                    val path = PictureUtil.compressImage(PictureUtil.getPath(this, photoUri), Config.EXTERNAL_CACHE_PATH + "temp", 1136, 1136)
                    comressPathList.remove("添加")
                    comressPathList.add(path)
                    comressPathList.add("添加")
                    adapter?.setDate(comressPathList)
                    LogUtils.d("uri:$photoUri,    path: $path")
                }
            }
        }
    }

    inner class PhotoAdapter(
        private val mContext: Activity,
        private var mList: List<String>
    ): RecyclerView.Adapter<PhotoAdapter.ViewHolder>(){
         /**
          * Replaces the list reference and redraws every item; callers pass comressPathList
          * itself.
          */
         fun setDate(list: List<String>){
            mList=list
            notifyDataSetChanged()
        }
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getItemCount(): Int {
            // Only the first three entries are shown. With three photos the list [a, b, c, 添加] has
            // four entries, so the add tile falls outside the grid and no further photo can be
            // added from it.
            return if (mList.size <= 3) mList.size else 3
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(CommunityItemGridPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (position > 8) {
                return
            }
            if ("添加" == mList[position]) {
                holder.imgPhoto.setImageResource(R.drawable.img_upload)
                holder.imgPhoto.setOnClickListener {
                    // Reuses the dialog while it exists and only shows it when it is not already
                    // visible.
                    if ( bottomMenuDialog == null) {
                        bottomMenuDialog = BottomMenuDialog(
                            mActivity,
                            R.style.BottomMenu,
                            0
                        )
                        bottomMenuDialog?.setListener(listener)
                    }
                    if (!bottomMenuDialog!!.isShowing()) {
                        bottomMenuDialog?.show()
                    }
                }
            } else {
                // Entries starting with "http" are loaded through Glide; any other entry is
                // treated as a local file path and decoded directly into a BitmapDrawable.
                if (mList[position].startsWith("http")) {
                    GlideUtils.displayNormal(
                        mContext,
                        holder.imgPhoto,
                        mList[position]
                    )
                } else {
                    val draw: Drawable = BitmapDrawable(
                        mList[position]
                    )
                    holder.imgPhoto.setImageDrawable(draw)
                }
                // The position captured at bind time becomes the index that the delete dialog
                // removes.
                holder.imgPhoto.setOnClickListener { showDeletePhotoDialog(position) }
            }
        }

        inner class ViewHolder(viewBinding: CommunityItemGridPhotoBinding) : RecyclerView.ViewHolder(viewBinding.root){
            val imgPhoto: ImageView = viewBinding.imgPhoto
        }
    }

    /**
     * Every callback dismisses the menu first, so the picker or permission prompt never opens over
     * it.
     */
    private val listener = object: BottomMenuDialog.CoverListener {
        override fun cameraCallBack() {
            dialogDismis()
            XxPermissionsUtil.getInstance().XxPermissionCamera(
                this@ImageCollectionActivity,
                PermissionUtils.request13Permissions, object : XxPermissionsUtil.PermissionCallback {
                    override fun onSuccess(allGranted: Boolean) {
                        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            val values = ContentValues()
                            values.put(MediaStore.Images.Media.DISPLAY_NAME, getPhotoFileName())
                            // From Android Q on, RELATIVE_PATH places the photo under Pictures;
                            // earlier versions take an absolute DATA path built the same way.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                            } else {
                                values.put(MediaStore.Images.Media.DATA, (Environment.getExternalStorageDirectory().toString() + File.separator
                                            + Environment.DIRECTORY_PICTURES + File.separator + getPhotoFileName()))
                            }
                            // Inserting creates an empty MediaStore image row. The camera app
                            // writes into its URI, and the 1002 branch later resolves that URI to
                            // a file path.
                            photoUri = contentResolver
                                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                            startActivityForResult(intent, 1002)
                        } else {
                            ToastUtils.showCommonToastBg(getString(R.string.no_sd_card))
                        }
                    }
                })
        }

        override fun photoCallBack() {
            dialogDismis()
            // Once image read permission is granted, asks for any image through
            // ACTION_GET_CONTENT. The chosen URI comes back in data.data under request code 1001.
            XxPermissionsUtil.getInstance().XxPermissionReadMediaImages(this@ImageCollectionActivity){
                val intent: Intent = Intent()
                intent.setType("image/*")
                intent.setAction(Intent.ACTION_GET_CONTENT)
                startActivityForResult(intent, 1001)
            }
        }

        override fun cancle() {
            dialogDismis()
        }

        override fun keyBack() {
            dialogDismis()
        }

    }
    /**
     * Dismisses the menu and drops the reference, so the next tap on the add tile builds a new
     * one.
     */
    private fun dialogDismis() {
        if (bottomMenuDialog != null) {
            bottomMenuDialog!!.dismiss()
            bottomMenuDialog = null
        }
    }
    internal fun getPhotoFileName(): String {
        val date = Date(System.currentTimeMillis())
        // The quoted 'IMG' is literal text, so names look like IMG_ followed by the date and the
        // time to the second, plus ".jpg". Two shots taken within the same second get the same
        // display name.
        val dateFormat = SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss")
        return dateFormat.format(date) + ".jpg"
    }

    private fun showDeletePhotoDialog(index: Int) {
        val dialog = Dialog(mActivity, R.style.commonDialog_style)
        val inflate = LayoutInflater.from(mActivity).inflate(R.layout.active_train_dialog, null)
        val mTvDes = inflate.findViewById<TextView>(R.id.tv_content)
        val mTvConfirm = inflate.findViewById<TextView>(R.id.tv_operate1)
        val mTvCancle = inflate.findViewById<TextView>(R.id.tv_operate2)
        mTvDes.text = "确定删除图片吗？"
        mTvConfirm.text = "是"
        mTvCancle.text = "否"
        mTvConfirm.setOnClickListener {
            //确认删除图片=》刷新页面
            comressPathList.removeAt(index)
            adapter?.setDate(comressPathList)
            dialog.cancel()
        }
        mTvCancle.setOnClickListener { dialog.cancel() }
        // Touching outside does nothing; only the 是 and 否 buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(inflate)
        dialog.show()
    }
}
