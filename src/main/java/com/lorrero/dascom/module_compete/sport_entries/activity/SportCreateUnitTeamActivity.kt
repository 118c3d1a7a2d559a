/*
 * Screen for creating or editing a team under the activity identified by aid. The user enters a
 * name, can pick a parent team and a logo, and then submits through
 * RequestNetwork.sportCreateGroup. The logo takes this path: a tap checks hasPermission, then the
 * bottom menu launches the camera or the album, then ClipImageActivity crops the image, and
 * changeSize writes the upload file. transferTeam reads that file from the shared fields picPath
 * and file. onActivityResult routes each returned result by its request code. onCreate must run
 * initData before initListener, because the listener setup reads the title that initData may have
 * changed.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope

import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.NetworkUtils
import com.lorrero.dascom.lib_base.utils.PermissionUtils
import com.lorrero.dascom.lib_base.utils.PictureUtil
import com.lorrero.dascom.lib_base.utils.SignUpDialogUtil
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.utils.VariableUtil
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog
import com.lorrero.dascom.lib_base.widget.ClipImageActivity
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.sport_entries.SportUnitTeamDetailResponse
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.lib_http.utils.RequestCreatUtils
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivitySportCreateUnitTeamBinding
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant
import com.lorrero.dascom.module_compete.sport_entries.utils.SportEntriesUtils

import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.coroutines.launch

class SportCreateUnitTeamActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySportCreateUnitTeamBinding
    private var bottomMenuDialog: BottomMenuDialog? = null
    /**
     * Image that transferTeam uploads. It is set to the raw camera or album file first, then
     * replaced by changeSize with a compressed or re-saved copy once cropping returns. It is only
     * sent when picPath is non-empty.
     */
    private var file: File? = null
    /**
     * Gates the logo tap: while false, the tap asks for permissions instead of opening the menu.
     * It is set in init for old SDKs and afterwards only by the permission callbacks.
     */
    private var hasPermission = false
    private var photoUri: Uri? = null
    private var pic: Bitmap? = null
    /**
     * Read from the intent with -1 when absent. The value 104 switches the title to editing and
     * enables the transfer confirmation on submit.
     */
    private var powerid = 0
    /**
     * A value of 1 hides the parent-team rows. The value is also passed on to the level picker. It
     * is read with default 0, although launchActivity defaults it to 1.
     */
    private var unitlevel = 0
    /**
     * Request codes kept distinct so onActivityResult can tell camera, album, crop and parent-team
     * results apart.
     */
    private val PHOTO_PICKED_WITH_DATA = 1111
    private val CAMERA_WITH_DATA = 1112
    private val CROP_RESULT_CODE = 1113
    private val SEL_TEAM_LEVEL = 3200
    /**
     * Holds only the file name of the last camera shot. The full path is rebuilt from it when the
     * camera result arrives, so it must not change between startCapture and that result.
     */
    private var TMP_PATH: String? = ""
    /**
     * Path of the current logo image. Once non-empty, transferTeam attaches file as an upload.
     */
    private var picPath: String = ""
    private var aid: String? = ""
    private var gid: String? = ""
    /**
     * Parent team id returned by the level picker. While empty, no pgid is sent and the submit
     * goes straight to transferTeam.
     */
    private var pgid: String? = ""
    private var atype: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportCreateUnitTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run before initListener, because initListener decides whether to register
        // the parent-team row by comparing the title text that initData may overwrite.
        init()
        initData()
        initListener()
    }

    private fun initData() {
        // Calling toString() on a missing extra yields the text "null", so aid, atype and gid are
        // never null after this; the later aid?.let blocks therefore always run.
        aid = intent.getStringExtra("aid").toString()
        atype = intent.getStringExtra("atype").toString()
        val bean: SportUnitTeamDetailResponse.ArrList? =
            intent.getParcelableExtra("bean")
        gid = intent.getStringExtra("gid").toString()
        unitlevel = intent.getIntExtra("unitlevel", 0)
        powerid = intent.getIntExtra("powerid", -1)
        // Editing mode: only the title changes here. The fields are prefilled from bean below when
        // a bean is passed.
        if (powerid != -1 && powerid == 104) {
            binding.billboardTitle.text = "编辑分队信息"
        }
        if (bean != null) {
            GlideUtils.displayNormal(this, binding.ivUnitTeamPic, bean.logo)
            binding.etTeamName.setText(bean.groupname)
            // A parent-team row is shown only when the existing team already has a parent name; an
            // empty pgname hides both the label and the row.
            if (!TextUtils.isEmpty(bean.pgname)) {
                binding.tvBelong.visibility = View.VISIBLE
                binding.rlBelong.visibility = View.VISIBLE
                binding.tvJoinTeam.text = bean.pgname
            } else {
                binding.tvBelong.visibility = View.GONE
                binding.rlBelong.visibility = View.GONE
            }
            // addcheck picks the join-policy UI: "0" hides both rows, "1" shows the fixed review
            // notice, and "2" shows the switch. Any other value leaves both rows as the layout
            // defines them.
            when (bean.addcheck) {
                "0" -> {
                    binding.rlServer.visibility = View.GONE
                    binding.rlSwitch.visibility = View.GONE
                }
                "1" -> {
                    binding.rlServer.visibility = View.VISIBLE
                    binding.rlSwitch.visibility = View.GONE
                    binding.tvDesc.text = "加入分队需要审核"
                }
                "2" -> {
                    binding.rlServer.visibility = View.GONE
                    binding.rlSwitch.visibility = View.VISIBLE
                    // The switch state mirrors the value transferTeam sends: jointype "2" means
                    // checked and "1" means unchecked. Other jointype values keep the switch at
                    // its layout default.
                    if (bean.jointype == "1") {
                        binding.swJoin.isChecked = false
                    } else if (bean.jointype == "2") {
                        binding.swJoin.isChecked = true
                    }
                }
            }
        }
        // This runs after the bean block, so unitlevel 1 hides the parent-team rows even when the
        // bean has a pgname.
        if (unitlevel == 1) {
            binding.tvBelong.visibility = View.GONE
            binding.rlBelong.visibility = View.GONE
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.rlTeamPic.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        // The parent-team picker is only wired while the title still holds the create text. Once
        // initData has set the edit title, the row does not respond to taps.
        if (binding.billboardTitle.text == "创建分队") {
            binding.rlBelong.setOnClickListener(this)
        }
        binding.etTeamName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Any of send, done or an Enter key-down hides the keyboard. Returning false lets
                // the EditText run its own handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                    || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN
                ) hideKey(binding.etTeamName)
                return false
            }
        })
    }

    private fun init() {
        // The tvStatusBar spacer is resized to the status bar height, so content under the
        // transparent status bar starts below it.
        val statusBarHeight = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, Color.TRANSPARENT)
        val layoutParams: LinearLayout.LayoutParams =
            binding.tvStatusBar.getLayoutParams() as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = statusBarHeight
        binding.tvStatusBar.setLayoutParams(layoutParams)
        // Runtime permissions only exist from API 23 (M), so below M the image menu is allowed at
        // once. On M and later, hasPermission starts false until a permission callback sets it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            builder.detectFileUriExposure()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hasPermission = true
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivBack.id -> {
                onBackPressed()
            }
            binding.rlTeamPic.id -> {
                // The menu is built lazily and reused. DialogDismis nulls it, so the next tap
                // after a choice builds a new one with the same listener.
                if (hasPermission) {
                    if (bottomMenuDialog == null) {
                        bottomMenuDialog =
                            BottomMenuDialog(this, R.style.BottomMenu, 0)
                        bottomMenuDialog?.setListener(listener)
                    }
                    bottomMenuDialog?.show()
                } else {
                    initPermission(this)
                }
            }
            binding.tvSubmit.id -> {
                // The name is trimmed before the empty check, so input made only of spaces is
                // rejected.
                val s = binding.etTeamName.text.trim().toString()
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShortToast("请输入分队名称")
                    return
                }
                // The confirmation dialog appears only in edit mode after a parent team was
                // picked, that is, when pgid is non-empty. In every other case the name is
                // submitted directly.
                if (powerid != -1 && powerid == 104 && !TextUtils.isEmpty(pgid)) {
                    SignUpDialogUtil.getInstance().elementDialog(
                        mActivity
                    )
                    SignUpDialogUtil.getInstance().dialog_title.text =
                        resources.getString(R.string.modify_team)
                    val string = String.format(
                        resources.getString(R.string.transfer_team_content),
                        binding.tvJoinTeam.text
                    )
                    val spannableString = SpannableString(string)
                    // Colours the span from the first "【" through the matching "】" inclusive. For
                    // a text like "move to 【A】?", the span covers "【A】", where the picked parent
                    // name from tvJoinTeam is formatted into the resource string.
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            mActivity.resources.getColor(
                                R.color.color_f58c28,
                                null
                            )
                        ),
                        string.indexOf("【"),
                        string.indexOf("】") + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    SignUpDialogUtil.getInstance().dialog_content.text =
                        spannableString
                    SignUpDialogUtil.getInstance().left_btn.text =
                        resources.getString(R.string.transfer_team)
                    SignUpDialogUtil.getInstance().right_btn.text =
                        resources.getString(R.string.think_again)
                    // SignUpDialogUtil is a shared instance, so both buttons dismiss the dialog
                    // and null its field before anything else; only the left button continues to
                    // transferTeam with the trimmed name.
                    SignUpDialogUtil.getInstance().left_btn.setOnClickListener {
                        SignUpDialogUtil.getInstance().dialog.dismiss()
                        SignUpDialogUtil.getInstance().dialog = null
                        transferTeam(s)
                    }
                    SignUpDialogUtil.getInstance().right_btn.setOnClickListener {
                        SignUpDialogUtil.getInstance().dialog.dismiss()
                        SignUpDialogUtil.getInstance().dialog = null
                    }
                } else {
                    transferTeam(s)
                }
            }
            binding.rlBelong.id -> {
                var aa = ""
                // The placeholder text counts as no selection, so an empty string is passed to the
                // picker instead of the placeholder.
                if (binding.tvJoinTeam.text.toString() != resources.getString(R.string.str_sel_team_level)) {
                    aa =
                        binding.tvJoinTeam.text.toString()
                }
                aid?.let {
                    // Opens the parent-team picker for a result under SEL_TEAM_LEVEL.
                    // onActivityResult then copies its groupname and pgid back into this screen.
                    SportSelTeamLevelActivity.launchActivity(
                        this,
                        it,
                        SEL_TEAM_LEVEL,
                        aa,
                        "-1",
                        unitlevel
                    )
                }
            }
        }
    }

    private fun transferTeam(teamName: String) {
        // Builds the request map on top of the common base parameters. aid, gid and the trimmed
        // name are always sent; pgid, jointype and the image are sent only when available.
        SimpleHUD.showLoadingMessage(this, "加载中...", true)
        val basePhpRequest =
            HttpReqParaCommon.getBasePhpRequest(this)
        basePhpRequest["aid"] = aid
        basePhpRequest["gid"] = gid
        basePhpRequest["gname"] = teamName
        if (!TextUtils.isEmpty(pgid)) basePhpRequest["pgid"] = pgid
        // jointype is sent only while the switch row is visible, which happens only for addcheck
        // "2". Checked sends "2" and unchecked sends "1".
        if (binding.rlSwitch.visibility == View.VISIBLE) {
            if (binding.swJoin.isChecked) {
                basePhpRequest["jointype"] = "2"
            } else {
                basePhpRequest["jointype"] = "1"
            }
        }
        if (!TextUtils.isEmpty(picPath)) {
            // The map key carries the file name inside the shape of form-data name and filename
            // parameters. For a picPath of "/x/img_1.jpg" the key is files"; filename="img_1.jpg,
            // and the value is the file field.
            basePhpRequest["files\"; filename=\"" + File(
                picPath
            ).name] = file
        }
        // targetid comes from the shared sport preferences and falls back to "0" when it was never
        // stored.
        basePhpRequest["targetid"] =
            getSharedPreferences(SportConstant.SPORT_CONSTANT, MODE_PRIVATE).getString(SportConstant.SPORT_TARGET_ID, "0")
        lifecycleScope.launch {
            try {
                val result = RequestNetwork.sportCreateGroup(
                    RequestCreatUtils.getInstance()
                        .hashMapToBody(this@SportCreateUnitTeamActivity, basePhpRequest as HashMap<String, Any>?)
                )
                // Only resultCode "0000" is handled. Any other code produces no toast and no
                // navigation.
                if (result.resultCode == "0000") {
                    // With atype "-1" the screen is in a manage flow, so success returns to the
                    // member info screen for this aid.
                    if (atype == "-1") {
                        ToastUtils.showToastBlackBg("操作成功")
                        aid?.let {
                            SportMyInfoActivity.launchActivity(
                                this@SportCreateUnitTeamActivity,
                                it
                            )
                        }
                    } else {
                        // A statusindex of 0 on success does nothing further. Any other index
                        // stores the new groupid under SPORT_GID and hands that index to
                        // SportEntriesUtils to pick the next signup step.
                        if (result.data.statusindex != 0) {
                            ToastUtils.showToastBlackBg("创建成功")
                            val sp =
                                getSharedPreferences(SportConstant.SPORT_CONSTANT, MODE_PRIVATE).edit()
                            sp.putString(SportConstant.SPORT_GID, result.data.groupid.toString()).apply()
                            aid?.let {
                                SportEntriesUtils.startNextStep(
                                    this@SportCreateUnitTeamActivity,
                                    result.data.statusindex, it,
                                    "", result.data.groupid.toString(),
                                    ""
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // The error message is cut at the first "#" and only the text before it is shown,
                // so "msg#detail" displays as "msg". A null message shows nothing.
                e.message?.let { ToastUtils.showToastBgShort(it.split("#")[0]) }
            }
        }
    }

    /**
     * 拍照
     */
    private fun startCapture() {
        // The millisecond timestamp makes each shot a new file, e.g. img_1700000000000.jpg, inside
        // the app-specific Pictures directory.
        TMP_PATH = "img_" + System.currentTimeMillis() + ".jpg"
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT, Uri.fromFile(
                File(
                    getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES
                    ), TMP_PATH
                )
            )
        )
        // The camera writes to the EXTRA_OUTPUT file rather than returning data, so
        // onActivityResult finds the shot through TMP_PATH.
        startActivityForResult(intent, CAMERA_WITH_DATA)
    }

    /**
     * Every callback first closes and drops the menu, then optionally starts the camera or the
     * album, so at most one menu instance exists at a time.
     */
    private val listener: BottomMenuDialog.CoverListener =
        object : BottomMenuDialog.CoverListener {
            override fun keyBack() {
                DialogDismis()
            }

            override fun cancle() {
                DialogDismis()
            }

            override fun cameraCallBack() {
                DialogDismis()
                startCapture()
            }

            override fun photoCallBack() {
                DialogDismis()
                startAlbum()
            }

            private var capturefile: File? = null
        }

    /**
     * 隐藏输出键盘
     */
    fun hideKey(view: EditText) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager //键盘管理类
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Nulling the field after dismiss makes the next logo tap create a new menu in onClick.
     */
    private fun DialogDismis() {
        if (bottomMenuDialog != null) {
            bottomMenuDialog!!.dismiss()
            bottomMenuDialog = null
        }
    }

    private fun startAlbum() {
        try {
            // GET_CONTENT is tried first. If no app handles it, ACTION_PICK on the MediaStore
            // image collection is used, and both report under the same request code.
            val getAlbum = Intent(Intent.ACTION_GET_CONTENT, null as Uri?)
            getAlbum.type = "image/*"
            startActivityForResult(getAlbum, PHOTO_PICKED_WITH_DATA)
        } catch (e1: ActivityNotFoundException) {
            e1.printStackTrace()
            try {
                val intentFromGallery = Intent(Intent.ACTION_PICK, null as Uri?)
                intentFromGallery.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*"
                )
                startActivityForResult(intentFromGallery, PHOTO_PICKED_WITH_DATA)
            } catch (e2: Exception) {
                e1.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without a connection every result is dropped, including a photo or a parent-team choice,
        // and only the network notice is shown.
        if (!NetworkUtils.isConnected()) {
            SimpleHUD.showInfoMessage(this, "网络异常")
            return
        }
        // Cancelled results leave every field unchanged.
        if (resultCode == RESULT_OK) {
            SimpleHUD.showLoadingMessage(this, R.string.loading, true)
            if (requestCode == CROP_RESULT_CODE) {
                // The crop branch passes a non-null second argument, so dealPic only stores the
                // path and does not start another crop.
                val uri = "http://localhost/file://" + data!!.getStringExtra("crop_image_path")
                data.getStringExtra("crop_image_path")?.let { dealPic(it, uri) }
                if (!TextUtils.isEmpty(data.getStringExtra("crop_image_path"))) {
                    picPath = data.getStringExtra("crop_image_path") as String
                    pic = BitmapFactory.decodeFile(picPath)
                    // changeSize sets file from the cropped image, so after a crop the upload is
                    // the cropped and size-checked copy, not the raw shot.
                    changeSize(pic)
                }
                // A path that does not decode into a Bitmap shows the default team image and a
                // toast instead of a broken preview.
                if (pic != null) {
                    binding.ivUnitTeamPic.setImageBitmap(pic)
                } else {
                    binding.ivUnitTeamPic.setImageResource(R.drawable.icon_default_team_header)
                    ToastUtils.showToastBg("选择的图片无效")
                }
                SimpleHUD.dismiss()
            } else if (requestCode == CAMERA_WITH_DATA) {
                // Rebuilds the path the camera wrote to from the same directory and TMP_PATH, then
                // sends it to cropping.
                picPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/" + TMP_PATH
                file = File(picPath)
                dealPic(picPath, null)
            } else if (requestCode == PHOTO_PICKED_WITH_DATA) {
                var uri: Uri?
                if (data != null && null != data.data) {
                    uri = data.data
                } else {
                    uri = photoUri
                    if (uri == null) return
                }
                // PictureUtil resolves the returned content Uri into a file path, which is then
                // sent to cropping like a camera shot.
                picPath = PictureUtil.getPath(this, uri!!)
                file = File(picPath)
                pic = PictureUtil.decodeFile(file)
                dealPic(picPath, null)
            } else if (requestCode == SEL_TEAM_LEVEL) {
                // Copies the chosen parent name into the row and keeps its pgid for transferTeam
                // and the submit confirmation.
                if (data != null) {
                    binding.tvJoinTeam.text = data.getStringExtra("groupname")
                    pgid = data.getStringExtra("pgid")
                }
            }
            SimpleHUD.dismiss()
        }
    }

    /**
     * 获取图片并裁剪
     */
    fun dealPic(picPath: String, finalPath: String?) {
        // A non-null finalPath means the image is already cropped, so only the path is recorded
        // and the finalPath value is otherwise unused. A null value starts ClipImageActivity,
        // which reports back under CROP_RESULT_CODE.
        if (finalPath != null) {
            this.picPath = picPath
        } else {
            ClipImageActivity.startActivity(this, picPath, CROP_RESULT_CODE)
        }
    }

    /**
     * 压缩图片
     */
    private fun changeSize(bitmap: Bitmap?) {
        // The bitmap is rotated by the degree PictureUtil reads for picPath. A file above 150 KB
        // is replaced by a copy compressed from picPath; otherwise the rotated bitmap is saved to
        // picPath. On any exception, file keeps its previous value.
        if (bitmap != null) {
            val newPic = PictureUtil.rotaingImageView(
                PictureUtil.readPictureDegree(picPath),
                bitmap
            )
            try {
                // Size type 2 gives kilobytes. For example, 204800 bytes gives 200.00 KB, which is
                // over 150 and goes to compression, while 102400 bytes gives 100.00 KB and is only
                // re-saved.
                if (FormetFileSize(getFileSize(File(picPath)), 2) > 150.0) {
                    file = PictureUtil.compressImage2File(picPath, 150)
                } else {
                    file = PictureUtil.saveBitmapFile(newPic, picPath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取指定文件大小
     */
    @Throws(Exception::class)
    private fun getFileSize(f: File): Long {
        // The size is taken from available() on a fresh stream, and use closes the stream
        // afterwards.
        var size: Long = 0
        if (f.exists()) {
            var fis: FileInputStream? = null
            fis = FileInputStream(f)
            size = fis.use { it.available().toLong() }
        } else {
            // A missing file is created empty and reported as size 0, so changeSize takes the
            // re-save branch for it.
            f.createNewFile()
            Log.e("获取文件大小", "文件不存在!")
        }
        return size
    }

    /**
     * 转换文件大小
     */
    private fun FormetFileSize(fileS: Long, sizeType: Int): Double {
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
        var fileSizeLong = 0.0
        // sizeType 1 to 4 divide by 1, 1024, 1024² and 1024³, rounding to two decimals, e.g. 1536
        // bytes in type 2 gives 1.5. Any other sizeType returns 0.0.
        when (sizeType) {
            1 -> {
                fileSizeLong = df.format(fileS.toDouble()).toDouble()
            }
            2 -> {
                fileSizeLong = df.format(fileS.toDouble() / 1024).toDouble()
            }
            3 -> {
                fileSizeLong = df.format(fileS.toDouble() / 1048576).toDouble()
            }
            4 -> {
                fileSizeLong = df.format(fileS.toDouble() / 1073741824).toDouble()
            }
        }
        return fileSizeLong
    }

    /**
     * Asks for the camera and picture permissions that onRequestPermissionsResult checks, under
     * its request code 100.
     */
    private fun initPermission(activity: Activity) {
        // On Android 13 (TIRAMISU) and later, three entries of request13Permissions are asked for;
        // earlier versions ask for two entries of requestPermissions. The indices match those that
        // onRequestPermissionsResult checks.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(PermissionUtils.request13Permissions[1], PermissionUtils.request13Permissions[4], PermissionUtils.request13Permissions[5])
        } else {
            arrayOf(PermissionUtils.requestPermissions[1], PermissionUtils.requestPermissions[4])
        }
        ActivityCompat.requestPermissions(activity, permissions, 100)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // hasPermission becomes true only when all three permissions are granted; a single
                // denial keeps the menu locked.
                if (ActivityCompat.checkSelfPermission(
                        this,
                        PermissionUtils.request13Permissions[1]
                    )
                    == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                        this,
                        PermissionUtils.request13Permissions[4]
                    )
                    == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                        this,
                        PermissionUtils.request13Permissions[5]
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    hasPermission = true
                } else {
                    hasPermission = false
                    // If any of the three has no rationale to show, the refusal is counted. The
                    // first such refusal only sets refusePermission, and a later one, while the
                    // shared flag is still set, shows the settings message.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this, PermissionUtils.request13Permissions[1]
                        ) ||
                        !ActivityCompat.shouldShowRequestPermissionRationale(
                            this, PermissionUtils.request13Permissions[4]
                        ) ||
                        !ActivityCompat.shouldShowRequestPermissionRationale(
                            this, PermissionUtils.request13Permissions[5]
                        )
                    ) {
                        if (VariableUtil.getInstance().refusePermission) {
                            PermissionUtils.getInstance()
                                .showMessageOKCancel(
                                    mActivity, resources.getString(
                                        R.string.permission_save_pic
                                    )
                                )
                        }
                        VariableUtil.getInstance().refusePermission = true
                    }
                }
            } else {
                // Below Android 13 both permissions must be granted. Any denial shows the camera
                // permission message every time, with no first-refusal skip.
                if (ActivityCompat.checkSelfPermission(
                        this,
                        PermissionUtils.requestPermissions[1]
                    )
                    == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(
                        this,
                        PermissionUtils.requestPermissions[4]
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    hasPermission = true
                } else {
                    hasPermission = false
                    PermissionUtils.getInstance()
                        .showMessageOKCancel(
                            mActivity,
                            resources
                                .getString(R.string.permission_save_camera)
                        )
                }
            }
        }
    }

    override fun openPermission(permissions: List<String>) {
        // The list is handled only through its size and contents. An empty list unlocks the menu
        // at once; a non-empty one is examined below.
        var requestPermission = PackageManager.PERMISSION_GRANTED;
        if (permissions.size > 0) {
            permissions.forEach { permission ->
                if (PermissionUtils.requestPermissions[1] == permission || permissions.contains(
                        PermissionUtils.requestPermissions[4]
                    )
                ) {
                    requestPermission =
                        PackageManager.PERMISSION_DENIED
                }
            }
            if (requestPermission == PackageManager.PERMISSION_DENIED) {
                // When the system would still show a rationale for either permission, both are
                // requested again by index. Otherwise only the settings message is shown and
                // hasPermission stays as it was.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        PermissionUtils.requestPermissions[1]
                    ) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        PermissionUtils.requestPermissions[4]
                    )
                ) {
                    PermissionUtils.requestPermission(this, 1)
                    PermissionUtils.requestPermission(this, 4)
                } else {
                    PermissionUtils.getInstance()
                        .showMessageOKCancel(
                            this,
                            resources.getString(R.string.permission_save_camera)
                        )
                }
            } else {
                hasPermission = true
            }
        } else {
            hasPermission = true
        }
    }

    override fun openPermissionAndroid13(permissions: MutableList<String>) {
        // This is the Android 13 counterpart of openPermission. Index 1 matching an entry, or
        // index 4 or 5 present anywhere in the list, marks the result denied.
        var requestPermission = PackageManager.PERMISSION_GRANTED;
        if (permissions.size > 0) {
            permissions.forEach { permission ->
                if (PermissionUtils.request13Permissions[1] == permission || permissions.contains(
                        PermissionUtils.request13Permissions[4]
                    ) || permissions.contains(
                        PermissionUtils.request13Permissions[5]
                    )
                ) {
                    requestPermission =
                        PackageManager.PERMISSION_DENIED
                }
            }
            if (requestPermission == PackageManager.PERMISSION_DENIED) {
                // All three permissions are requested again together, with no rationale check and
                // no message, unlike the pre-13 path.
                val request1 = mutableListOf<String>()
                request1.add(PermissionUtils.request13Permissions[1])
                request1.add(PermissionUtils.request13Permissions[4])
                request1.add(PermissionUtils.request13Permissions[5])
                PermissionUtils.requestSomePermissions(this, request1)
            } else {
                hasPermission = true
            }
        } else {
            hasPermission = true
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        /**
         * unitlevel defaults to 1, which hides the parent-team rows, powerid to -1, which means
         * create mode, and gid to "". A null bean opens an empty form.
         */
        fun launchActivity(
            context: Context,
            aid: String,
            atype: String,
            bean: SportUnitTeamDetailResponse.ArrList?,
            unitlevel: Int = 1,
            powerid: Int = -1,
            gid: String = ""
        ) {
            val intent = Intent(context, SportCreateUnitTeamActivity::class.java)
            intent.putExtra("aid", aid)
            intent.putExtra("atype", atype)
            intent.putExtra("bean", bean)
            intent.putExtra("unitlevel", unitlevel)
            intent.putExtra("powerid", powerid)
            intent.putExtra("gid", gid)
            context.startActivity(intent)
        }
    }
}
