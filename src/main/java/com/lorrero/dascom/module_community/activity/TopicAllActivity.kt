/*
 * Shows a paged, pull-to-refresh list of community topics and lets the user create a new topic
 * from a title and a cropped picture. init wires refresh and load-more to getBlogTopicList, which
 * shares the page counter, topicList and createList with the create flow. Creating a topic runs in
 * this order: showCreateTopicDialog, then the bottom menu (camera or gallery), then
 * onActivityResult resolves the picture into picPath and opens ClipImageActivity, and the crop
 * result sets cropPath and the preview. Confirming calls saveBlogTopic, which prepends the new
 * topic to createList and triggers a refresh, so page 0 lists it first.
 */
package com.lorrero.dascom.module_community.activity

import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.utils.TextUtils
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.permissionUtil.XxPermissionsUtil
import com.lorrero.dascom.lib_base.utils.NetworkUtils
import com.lorrero.dascom.lib_base.utils.PermissionUtils
import com.lorrero.dascom.lib_base.utils.PictureUtil
import com.lorrero.dascom.lib_base.utils.SpaceItemDecoration
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog
import com.lorrero.dascom.lib_base.widget.ClipImageActivity
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.OfficialResponse
import com.lorrero.dascom.lib_http.response.OneTopicResponse
import com.lorrero.dascom.lib_http.response.SaveTopicResponse
import com.lorrero.dascom.lib_http.response.TopicListResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_community.R
import com.lorrero.dascom.module_community.adapter.TopicAllAdapter
import com.lorrero.dascom.module_community.databinding.ActivityTopicAllBinding

import java.io.File

class TopicAllActivity : BaseActivity() {
    lateinit var binding: ActivityTopicAllBinding
    var topicAllAdapter: TopicAllAdapter?=null
    /**
     * Zero-based page index sent to the server; reset to 0 on refresh and incremented on
     * load-more.
     */
    var page=0
    /**
     * Accumulated list handed to the adapter; only a refresh clears it, while load-more appends to
     * it.
     */
    var topicList= ArrayList<OneTopicResponse>()
    /**
     * Topics created while this screen is open, newest first; they head page 0 and are removed
     * from server results through OneTopicResponse equality.
     */
    var createList= ArrayList<OneTopicResponse>()
    /**
     * MediaStore entry the camera writes into; used when the camera result intent carries no data
     * Uri.
     */
    private var photoUri: Uri? = null
    private var bottomMenuDialog: BottomMenuDialog? = null
    /**
     * Camera and gallery share this request code, so onActivityResult handles both results in one
     * branch.
     */
    private val cameraAlbumCode = 2
    private val cropRequestCode = 5
    /**
     * Path of the captured or picked picture; it feeds the crop screen and supplies the upload
     * file name.
     */
    private var picPath: String? = null
    /**
     * Cropped image path; null or empty means no picture is chosen yet, which blocks saving. It is
     * reset on cancel and after a successful save.
     */
    var cropPath:String? = null
    /**
     * Preview view of the dialog most recently shown; onActivityResult writes the cropped picture
     * into it.
     */
    private var imgPhoto: ImageView?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityTopicAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()

    }

    private fun init(){
        // Sizes the placeholder view to the status bar height so content starts below the
        // transparent status bar.
        val statusbarHeight: Int = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, Color.TRANSPARENT)
        val llp = binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        llp.width = ViewGroup.LayoutParams.MATCH_PARENT
        llp.height = statusbarHeight
        binding.tvStatusBar.layoutParams = llp
        // Passed unchanged to the adapter.
        val fromPage = intent.getStringExtra("fromPage")
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvCreate.setOnClickListener {
            showCreateTopicDialog()
        }
        binding.recyclerView.layoutManager= LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(5))
        topicAllAdapter= TopicAllAdapter(mActivity,fromPage)
        binding.recyclerView.adapter=topicAllAdapter
        // Clearing the list and resetting page before fetching makes the page-0 branch rebuild the
        // whole list.
        binding.srlRefresh.setOnRefreshListener{
            topicList.clear()
            page=0
            getBlogTopicList()
        }
        binding.srlRefresh.setOnLoadMoreListener{
            page++
            getBlogTopicList()
        }
        getOfficial()
        getBlogTopicList()
    }
    /**
     * Requests one page and merges it into topicList; page 0 starts with createList, while later
     * pages only append.
     */
    private fun getBlogTopicList(){
        var req=HttpReqParaCommon.getBasePhpRequest(this)
        req["page"]=page
        req["num"]=20
        // Each request asks for 20 topics of type "0".
        req["type"]="0"
        ApiImpl().getBlogTopicList(object : BaseCallBack<TopicListResponse>(this,false) {
            override fun onSuccess(responseData: TopicListResponse?) {
                if(responseData!=null){
                    val resList=responseData.res
                    // locally created topics are already listed at the top, so drop them from the server result
                    (resList as ArrayList<OneTopicResponse>).removeAll(createList.toSet())
                    // Example: after creating topic A, createList is [A]; if the server returns
                    // [A, B, C] for page 0, A is removed first, giving topicList [A, B, C] with no
                    // duplicate.
                    if(page==0){
                        topicList.addAll(createList)
                        topicList.addAll(resList)
                        binding.srlRefresh.finishRefresh()
                    }else{
                        topicList.addAll(resList)
                        binding.srlRefresh.finishLoadMore()
                    }
                    // The adapter receives the same list instance after every page.
                    topicAllAdapter?.setData(topicList)
                }

            }
        }, req as HashMap<String, Any>)
    }

    /**
     * Uploads the title and the cropped file, then shows the new topic locally without waiting for
     * it to appear on the server.
     */
    private fun saveBlogTopic(title:String,dialog: Dialog){
        // The map key carries the multipart header text: the field name plus a file name taken
        // from picPath, e.g. picPath ending in img.jpg yields files"; filename="img.jpg. The body
        // is still the cropped file.
        val fileKey="files\"; " + "filename=\"" + File(picPath!!).name
        val req= HashMap<String, Any>()
        req["name"]=title
        req[fileKey] = File(cropPath!!)
        ApiImpl().saveBlogTopic(object : BaseCallBack<SaveTopicResponse>(this) {
            override fun onSuccess(responseData: SaveTopicResponse?) {
                // The local entry wraps the title in # and starts its three counters at "0".
                var response=OneTopicResponse(responseData?.topicid,responseData?.img,"#"+title+"#","0","0","0")
                createList.add(0,response)
                dialog.dismiss()
                // Clearing cropPath makes the next dialog require a fresh picture.
                cropPath=""
                // autoRefresh runs the refresh listener, which clears the list, resets page to 0
                // and refetches.
                binding.srlRefresh.autoRefresh()
                ToastUtils.showToastBgShort("创建成功")
            }
        }, mActivity, req)
    }
    private fun getOfficial() {
        val req = HttpReqParaCommon.getBasePhpRequest(this)
        ApiImpl().getOfficial( object : BaseCallBack<OfficialResponse?>(this) {
            public override fun onSuccess(responseData: OfficialResponse?) {
                if (responseData != null) {
                    val isblack = responseData.isblack
                    // isblack equal to "0" hides the create button; any other value shows it. A
                    // null response leaves the layout default.
                    binding.tvCreate.visibility =
                        if (isblack == "0") View.GONE else View.VISIBLE
                }
            }
        }, req)
    }
    private fun showCreateTopicDialog(){
        val dialog= Dialog(this,R.style.commonDialog_style)
        val  dialogView= LayoutInflater.from(this).inflate(R.layout.dialog_create_topic,null)
        val etTitle=dialogView.findViewById<EditText>(R.id.et_title)
        val tvCancel=dialogView.findViewById<TextView>(R.id.tv_cancel)
        val tvSure=dialogView.findViewById<TextView>(R.id.tv_sure)
        // Stored in a field because the crop result arrives later in onActivityResult.
        imgPhoto=dialogView.findViewById<ImageView>(R.id.img_photo)
        imgPhoto?.setOnClickListener{
            bottomMenuDialog = BottomMenuDialog(this, R.style.BottomMenu, 0)
            bottomMenuDialog!!.setListener(cameraPhotoListener)
            bottomMenuDialog!!.show()
        }
        tvSure.setOnClickListener {
            hideKey()
            // The trimmed title must not be empty, but the untrimmed text is what gets saved.
            if (TextUtils.isEmpty(etTitle.text.toString().trim())){
               showCustomToast("话题不能为空")
               return@setOnClickListener
            }
            if (TextUtils.isEmpty(cropPath)){
                showCustomToast("请上传一张图片")
                return@setOnClickListener
            }
            saveBlogTopic(etTitle.text.toString(),dialog)
        }
        tvCancel.setOnClickListener {
            cropPath=""
            dialog.dismiss()
        }
        // Only the buttons close the dialog, so cancel always clears cropPath.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(dialogView)
        dialog.show()
    }
    /**
     * Shows a custom toast pinned to the top, 100 px down and full width; any inflation or display
     * exception is printed and ignored.
     */
    private fun showCustomToast(msg:String){
        try {
            val toastView =
                LayoutInflater.from(this).inflate(R.layout.item_toast_topic, null)
            (toastView.findViewById<View>(R.id.tv_toast) as TextView).text=msg
            val mToast = Toast(this)
            mToast.view = toastView
            mToast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 100)
            mToast.duration = Toast.LENGTH_SHORT
            mToast.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private val cameraPhotoListener: BottomMenuDialog.CoverListener = object : BottomMenuDialog.CoverListener {
        override fun keyBack() {
            if (bottomMenuDialog != null) {
                bottomMenuDialog!!.dismiss()
            }
        }

        override fun cancle() {
            if (bottomMenuDialog != null) {
                bottomMenuDialog!!.dismiss()
            }
        }

        override fun cameraCallBack() {
            // Nothing happens if the camera permission request fails.
            XxPermissionsUtil.getInstance().XxPermissionCamera(this@TopicAllActivity, PermissionUtils.request13Permissions) { isSuccess ->
                if (isSuccess) {
                    if (bottomMenuDialog != null) {
                        bottomMenuDialog!!.dismiss()
                    }
                    // The camera is only started when external storage is mounted; otherwise a
                    // no-SD-card toast is shown.
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        val contentValues = ContentValues()
                        contentValues.put(
                            MediaStore.Images.Media.DISPLAY_NAME,
                            "topic" + System.currentTimeMillis() + ".jpg"
                        )
                        // From Android Q on, the file is placed by relative path under Pictures;
                        // older versions need an absolute DATA path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            contentValues.put(
                                MediaStore.Images.Media.RELATIVE_PATH,
                                Environment.DIRECTORY_PICTURES
                            )
                        } else {
                            contentValues.put(
                                MediaStore.MediaColumns.DATA,
                                Environment.getExternalStorageDirectory()
                                    .toString() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "topic"
                                        + System.currentTimeMillis() + ".jpg"
                            )
                        }
                        // Inserting first gives a content Uri that is passed as EXTRA_OUTPUT, so
                        // the camera writes the full photo there.
                        photoUri = contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                        startActivityForResult(
                            openCameraIntent,
                            cameraAlbumCode
                        )
                    } else {
                        ToastUtils.showToastCentre(this@TopicAllActivity, R.string.no_sd_card)
                    }
                }
            }
        }

        override fun photoCallBack() {
            XxPermissionsUtil.getInstance()
                .XxPermissionReadMediaImages(this@TopicAllActivity) { isSuccess ->
                    if (isSuccess) {
                        if (bottomMenuDialog != null) {
                            bottomMenuDialog!!.dismiss()
                        }
                        val openAlbumIntent = Intent()
                        openAlbumIntent.type = "image/*"
                        // The gallery result arrives under the same request code as the camera and
                        // carries the picked Uri in its data.
                        openAlbumIntent.action = Intent.ACTION_GET_CONTENT
                        startActivityForResult(
                            openAlbumIntent,
                            cameraAlbumCode
                        )
                    }
                }
        }
    }
    private fun hideKey() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (this.currentFocus != null) {
            imm.hideSoftInputFromWindow(
                this.currentFocus?.windowToken,
                0
            )
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back finishes the screen directly and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            // Without a network connection the picture result is dropped and a message is shown
            // instead.
            if (NetworkUtils.isConnected()) {
                if (requestCode == cameraAlbumCode) {
                    // Gallery results carry the Uri in data; the camera writes to photoUri and
                    // often returns no data.
                    var intentUri = data?.data
                    if (intentUri == null) {
                        intentUri = photoUri
                    }
                    if (intentUri == null) {
                        return
                    }
                    // A Uri that cannot be turned into a file path aborts the flow without
                    // cropping.
                    picPath = PictureUtil.getPath(this, intentUri)
                    if (picPath == null) {
                        return
                    }
                    ClipImageActivity.startActivity(this, picPath, cropRequestCode)
                } else if (requestCode == cropRequestCode) {
                    // The crop screen returns the cropped file path in this extra.
                    cropPath = data?.getStringExtra("crop_image_path")
                    // BitmapDrawable decodes the image straight from the file path to preview it
                    // in the open dialog.
                    val drawable: Drawable = BitmapDrawable(cropPath)
                    imgPhoto?.setImageDrawable(drawable)
                }
            } else {
                SimpleHUD.showInfoMessage(this, R.string.net_cannot_share)
            }
        }
    }
}
