/*
 * Shows the teams a user can join for one activity, loads them from the server, and submits the
 * join request. initData reads the intent extras and saved preferences, requests the team list,
 * and fills the adapter through teamList, which groups teams into letter sections linked to the
 * side index bar. In hierarchical mode, chosen by the server's isunitlevel, the user checks one
 * team and confirms with tvNext; otherwise tapping a team opens a new instance of this screen for
 * that team's children, with the team's gid as pgid. startNext checks the team's member limit when
 * needed, then askForTeam joins the team and either goes to the next step or closes every stacked
 * instance of this screen. isunitlevel sits in the companion, so all instances share it and back
 * navigation resets it to "0".
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.base.ViewManager
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.SignUpDialogUtil
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SectionItemDecoration
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.sport_entries.SportSelTeamResponseKt
import com.lorrero.dascom.lib_http.response.sport_entries.SportSelTeamResponseKt.ListBean
import com.lorrero.dascom.lib_http.response.sport_entries.SportSelTeamResponseKt.ListBean.Symbol
import com.lorrero.dascom.lib_http.result.BaseResult
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivitySportSelTeamBinding
import com.lorrero.dascom.module_compete.sport_entries.adapter.SportSelTeamAdapter
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant
import com.lorrero.dascom.module_compete.sport_entries.utils.SportEntriesUtils
import kotlinx.coroutines.launch

/**
 * @desc : 选择队伍
 */
class SportSelTeamActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivitySportSelTeamBinding
    private lateinit var adapter: SportSelTeamAdapter
    private var itemDecoration: SectionItemDecoration? = null

    /**
     * The last server response; teamList rebuilds the list from it when the search box is cleared,
     * and its statusindex picks the next step.
     */
    var responseKt: SportSelTeamResponseKt? = null
    var aid: String? = null
    var atype = ""
    /**
     * gid of the single checked team, or -1 when none is checked; teamList uses it to restore the
     * check after the list is rebuilt.
     */
    private var checkGid = -1
    /**
     * Parent gid sent to the server; it is overwritten with the tapped team's gid just before a
     * child screen opens.
     */
    private var pgid = ""
    private var gid = ""
    private var invituser: String? = ""

    /**
     * Request code for the detail screen; when the detail screen returns with it, onActivityResult
     * closes this screen's stacked instances.
     */
    private var RESULT_REQUEST_CODE = 4373

    companion object {

        /**
         * 是否是层级部落，1：是，0：否
         */
        private var isunitlevel: String? = "0"
        /**
         * Holds one value for every instance of this screen, so the newest loaded screen
         * overwrites it for the earlier ones.
         */
        fun getIsunitlevel(): String? {
            return isunitlevel
        }

        fun setIsunitlevel(isunitlevel: String?) {
            SportSelTeamActivity.isunitlevel = isunitlevel
        }

        /**
         * pgid :父队伍的gid
         */
        fun launchActivity(
            context: Context, aid: String?, atype: String, gid: String?, invituser: String?,
            pgid: String
        ) {
            // initData reads these extras back; pgid names the parent team whose children the new
            // screen lists.
            val intent = Intent(context, SportSelTeamActivity::class.java)
            intent.putExtra("aid", aid)
            intent.putExtra("atype", atype)
            intent.putExtra("gid", gid)
            intent.putExtra("pgid", pgid)
            intent.putExtra("invituser", invituser)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportSelTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.tvStatusBar, false)

        // initData must run before initListener because it creates the lateinit adapter that
        // initListener attaches listeners to.
        initData()

        initListener()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.btnCreateTeam.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.etTeamName.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search action is handled with or without a key event; an unspecified action
                // is handled only when it arrives with a key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)
                ) {
                    // Hides the keyboard before filtering, so the filtered list is not covered.
                    val inputMethodManager =
                        binding.etTeamName.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    //关闭输入法
                    inputMethodManager.hideSoftInputFromWindow(
                        this@SportSelTeamActivity.getCurrentFocus()?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    searchTeamList()
                    return true
                }
                return false
            }
        })

        // The mode is read at click time from the shared companion value, so it reflects whichever
        // screen loaded last.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if ("1"==isunitlevel) {
                when (view.id) {
                    R.id.rb_checkbox -> {
                        // Unchecks every row before checking the tapped one, so at most one team
                        // is checked and tvNext finds a single team.
                        for (i in 0 until adapter.data.size) {
                            (adapter.data[i] as ListBean.Symbol).isCheck = false
                        }
                        (adapter.data[position] as ListBean.Symbol).isCheck = true
                        checkGid = (adapter.data[position] as ListBean.Symbol).gid
                        adapter.notifyDataSetChanged()
                    }

                    R.id.iv_img -> {
                        for (i in 0 until adapter.data.size) {
                            (adapter.data[i] as ListBean.Symbol).isCheck = false
                        }
                        (adapter.data[position] as ListBean.Symbol).isCheck = true
                        checkGid = (adapter.data[position] as ListBean.Symbol).gid
                        adapter.notifyDataSetChanged()
                    }

                    R.id.tv_title -> {
                        for (i in 0 until adapter.data.size) {
                            (adapter.data[i] as ListBean.Symbol).isCheck = false
                        }
                        (adapter.data[position] as ListBean.Symbol).isCheck = true
                        checkGid = (adapter.data[position] as ListBean.Symbol).gid
                        adapter.notifyDataSetChanged()
                    }

                    R.id.rl_register_team -> {
                        // With atype "-1" the detail screen is opened for a result, so
                        // onActivityResult can close the stacked selection screens when it
                        // returns.
                        if (atype.equals("-1")) {
                            //跳转到详情界面
                            val intent = Intent(this, SportUnitTeamDetailActivity::class.java)
                            intent.putExtra("aid", aid)
                            intent.putExtra("gid", this@SportSelTeamActivity.adapter.data[position].gid.toString())
                            intent.putExtra("atype", atype)
                            intent.putExtra(
                                "statusIndex",
                                responseKt?.statusindex.toString() + ""
                            )
                            startActivityForResult(intent, RESULT_REQUEST_CODE)
                        } else {
                            aid?.let {
                                SportUnitTeamDetailActivity.launchActivity(
                                    this,
                                    it,
                                    this@SportSelTeamActivity.adapter.data[position].gid.toString(),
                                    atype,
                                    responseKt?.statusindex.toString() + ""
                                )
                            }
                        }
                    }
                }
            } else {
                try {
                    // Opens a child selection screen for the tapped team; a failed cast or index
                    // is only printed and nothing opens.
                    pgid = ((adapter.data[position] as ListBean.Symbol).gid).toString() + ""
                    launchActivity(mActivity, aid, atype, gid, invituser, pgid)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        binding.sideIndexBar.setOnIndexChangedListener { letter, position ->
            if (letter != null) {
                // Null letters are ignored; any other letter scrolls the list to that section's
                // first row.
                adapter.scrollToSection(letter)
            }
        }
        binding.etTeamName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // A blank box undoes a search: the list is cleared and rebuilt from the saved
                // response, and checkGid restores the check. If nothing has loaded yet, this only
                // shows the no-data text.
                if (TextUtils.isEmpty(p0.toString().trim())) {
                    adapter.getData().clear()
                    teamList(responseKt)
                }
            }

        })
    }

    /**
     * Filters the rows now in the adapter, so a second search narrows the earlier result until the
     * box is cleared. The match is a plain substring test on the name.
     */
    private fun searchTeamList() {
        // 模糊搜索
        val s = binding.etTeamName.getText().toString().trim()
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShortToast("输入内容为空，请输入")
        } else {
            val searchList = ArrayList<Symbol>()
            //遍历当前数据源
            for (assInfo in adapter.data) {
                if (assInfo.name.contains(s)) {
                    // Matching rows are unchecked, so the user must pick again before tvNext will
                    // submit.
                    assInfo.isCheck = false
                    searchList.add(assInfo)
                }
            }
            if (searchList.size > 0) {
                adapter.data.clear()
                //更新数据集
                val sections =
                    ArrayList<String>()
                // Adds one section label per row, which ties each position to a section; pyname
                // "special" becomes "#". For example, pynames A, A, B give labels [A, A, B] and
                // side bar letters [A, B].
                for (i in searchList.indices) {
                    if (searchList[i].pyname.equals("special")) {
                        sections.add("#")
                    } else {
                        sections.add((searchList[i].pyname))
                    }
                }
                //添加上分组数据
                if (itemDecoration != null) {
                    // The old decoration is removed first so that two sets of headers are not
                    // drawn.
                    binding.rvTeamList.removeItemDecoration(itemDecoration!!) //移除旧的
                }
                //添加新的并更新
                itemDecoration =
                    SectionItemDecoration(this, sections)
                binding.rvTeamList.addItemDecoration(itemDecoration!!)
                adapter.addData(searchList)
                binding.sideIndexBar.clear()
                binding.sideIndexBar.setAllLetter(sections.distinct())
            } else {
                // 没有搜索到
                ToastUtils.showShortToast("没有您搜索的团队")
            }
        }
    }

    private fun initData() {
        // toString on a missing extra yields the text "null", so these fields are never null
        // afterward; a missing gid, for example, is sent to the server as "null".
        aid = intent.getStringExtra("aid").toString() + ""
        atype = intent.getStringExtra("atype").toString() + ""
        gid = intent.getStringExtra("gid").toString() + ""
        pgid = intent.getStringExtra("pgid").toString() + ""
        invituser = getSharedPreferences(
            SportConstant.SPORT_CONSTANT,
            MODE_PRIVATE
        ).getString(SportConstant.SPORT_INVITUSER, "")
        //目标数
        val targetId = getSharedPreferences(
            SportConstant.SPORT_CONSTANT,
            MODE_PRIVATE
        ).getString(SportConstant.SPORT_TARGET_ID, "0")
        // When atype is "-1", the jump row is shown and the Next button reads "确定".
        if (atype.equals("-1")) {
            //返回列表=-1
            binding.llJump.visibility = View.VISIBLE
            binding.tvNext.setText("确定")
        }

        adapter =
            SportSelTeamAdapter()
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvTeamList.layoutManager = linearLayoutManager
        binding.rvTeamList.adapter = adapter
        adapter.layoutManager = linearLayoutManager
        SimpleHUD.showLoadingMessage(this, R.string.loading, true)
        lifecycleScope.launch {
            val param = HttpReqParaCommon.getBasePhpRequest(this@SportSelTeamActivity)
            param["aid"] = aid
            // atype is sent only when it is set and is not "-1".
            if (!TextUtils.isEmpty(atype) && !atype.equals("-1")) {
                param["atype"] = atype
            }
            param["gid"] = gid
            param["pgid"] = pgid
            param["invituser"] = invituser
            param["targetid"] = targetId
            try {
                // A request failure or a null field access throws into the catch, which only shows
                // the exception message.
                val selectUnit = RequestNetwork.getSelectUnit(param)
                responseKt = selectUnit.data
                binding.tvSelHint.text = responseKt?.grouptext
                //1:显示，0:不显示
                binding.btnCreateTeam.visibility =
                    if (responseKt?.createunit == 1) View.VISIBLE else View.GONE
                // The server decides the mode here; the bottom bar is shown only in hierarchical
                // mode.
                isunitlevel = responseKt?.isunitlevel
                if ("1"==isunitlevel) {
                    binding.flBottom.visibility =View.VISIBLE
                } else
                    binding.flBottom.visibility =View.GONE
                if (responseKt?.selectunit == 0) {
                    //0需要跳过
                    binding.llJump.visibility = View.VISIBLE
                    responseKt?.grouptext?.let {
                        // The clickable part is the last 4 characters: " 直接跳过" has 5 characters,
                        // and the space is left out. For example, grouptext "请选择" gives a text of
                        // length 8 and a span from 4 to 8.
                        val text: String = responseKt?.grouptext + " 直接跳过"
                        val spannedString = SpannableString(text)
                        val clickableSpan: ClickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // Skipping saves SPORT_GID as "-100", then goes to the next step
                                // with the response's statusindex.
                                getSharedPreferences(
                                    SportConstant.SPORT_CONSTANT,
                                    MODE_PRIVATE
                                ).edit().let {
                                    it.putString(SportConstant.SPORT_GID, "-100")
                                    it.apply()
                                }
                                responseKt?.let {
                                    aid?.let { it1 ->
                                        SportEntriesUtils.startNextStep(
                                            this@SportSelTeamActivity,
                                            it.statusindex,
                                            it1
                                        )
                                    }
                                }
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                                ds.setColor(Color.parseColor("#4b69af"))
                            }
                        }
                        spannedString.setSpan(
                            clickableSpan,
                            text.length - 4,
                            text.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // LinkMovementMethod makes the span respond to taps, and a highlight color
                        // of 0 stops the tapped text from being tinted.
                        binding.tvSelHint.movementMethod = LinkMovementMethod.getInstance()
                        binding.tvSelHint.highlightColor = 0
                        binding.tvSelHint.text = spannedString
                    }
                } else {
                    // The jump row is shown in this branch too, but the hint text is not
                    // clickable.
                    binding.llJump.visibility = View.VISIBLE
                    binding.tvSelHint.text = responseKt?.grouptext
                }
                teamList(responseKt)
                //团队邀请
                showIsInvitation(selectUnit)
            } catch (e: Exception) {
                ToastUtils.showShortToast(e.message)
            }
        }
    }

    /**
     * Appends to the adapter without clearing it, so any caller that reuses the adapter must clear
     * it first, as afterTextChanged does.
     */
    private fun teamList(responseKt: SportSelTeamResponseKt?) {
        val allList = ArrayList<Symbol>()
        // 按字母分组的队伍列表
        val arrList = responseKt?.arrList
        //更新数据集
        val strList = ArrayList<String>()
        if (arrList == null) {
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.GONE
        }
        if (arrList != null) {
            // arrList holds one field per letter section, and each field holds that section's
            // teams. Reflection reads every declared field in the order getDeclaredFields returns
            // them, and the field name becomes the section label.
            val declaredFields = arrList.javaClass.declaredFields
            for (f in declaredFields) {
                //必须设置true，否则不能访问子类的private成员
                f.isAccessible = true
                val listBean = f[arrList] as ArrayList<Symbol>?
                if (listBean != null) {
                    for (i in listBean.indices) {
                        // Each team is marked checked only when its gid equals checkGid; one label
                        // is added for every team, so labels and rows match one to one.
                        listBean[i]!!.isCheck = checkGid == listBean[i]!!.gid
                        if (f.name.equals("special")) {
                            strList.add("#")
                        } else {
                            strList.add(f.name)
                        }
                    }
                    allList.addAll(listBean)
                }
            }
            //添加上分组数据
            if (itemDecoration != null) {
                binding.rvTeamList.removeItemDecoration(itemDecoration!!) //移除旧的
            }
            //添加新的并更新
            itemDecoration =
                SectionItemDecoration(this, strList)
            binding.rvTeamList.addItemDecoration(itemDecoration!!)
            adapter.addData(allList)
            binding.sideIndexBar.clear() //重点别忘了
            binding.sideIndexBar.setAllLetter(strList.distinct())
            // The navigation bar height is passed in so the index bar can size itself around it.
            binding.sideIndexBar.setNavigationBarHeight(
                StatusBarCompat.getNavigationBarHeight(this).toFloat()
            )
            binding.sideIndexBar.setOverlayTextView(binding.cpOverlay)
        }
    }

    /**
     * 团队邀请
     */
    private fun showIsInvitation(selectUnit: BaseResult<SportSelTeamResponseKt>) {
        // A dialog appears only when the response has an invitation with non-empty content.
        val invitation = selectUnit.data.invitation
        if (invitation != null && !TextUtils.isEmpty(invitation.concent)) {
            val invitation_content = invitation.concent
            val gid = invitation.gid
            SignUpDialogUtil.getInstance().elementDialog(mActivity)
            SignUpDialogUtil.getInstance().dialog_title.setText(resources.getString(R.string.invite_confirm))
            val spannedString = SpannableString(invitation_content)
            // Tints the text from the first 【 through the first 】. For example, "加入【A队】吧" tints
            // indexes 2 to 6, which covers "【A队】".
            if (invitation_content!!.indexOf("【") != -1 && invitation_content.indexOf("】") != -1) {
                spannedString.setSpan(
                    ForegroundColorSpan(
                        mActivity.resources.getColor(R.color.color_f58c28, null)
                    ),
                    invitation_content.indexOf("【"), invitation_content.indexOf("】") + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            SignUpDialogUtil.getInstance().dialog_content.setText(spannedString)
            SignUpDialogUtil.getInstance().left_btn.setText(
                resources.getString(R.string.whether_logoff_cancel)
            )
            SignUpDialogUtil.getInstance().left_btn.setTextColor(
                resources.getColor(R.color.color_333333, null)
            )
            SignUpDialogUtil.getInstance().right_btn.setText(
                resources.getString(R.string.base_ble_confirm)
            )
            SignUpDialogUtil.getInstance().right_btn.setTextColor(
                resources.getColor(R.color.color_f58c28, null)
            )
            // Both buttons dismiss the dialog and set the singleton's dialog to null.
            SignUpDialogUtil.getInstance().left_btn.setOnClickListener {
                SignUpDialogUtil.getInstance().dialog.dismiss()
                SignUpDialogUtil.getInstance().dialog = null
            }
            SignUpDialogUtil.getInstance().right_btn.setOnClickListener {
                SignUpDialogUtil.getInstance().dialog.dismiss()
                SignUpDialogUtil.getInstance().dialog = null
                // Accepting joins the invited team; appnum keeps its default "", so the
                // member-limit check is skipped.
                startNext(gid)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivBack.id -> {
                // Resets the shared mode so that the next screen does not start in hierarchical
                // mode.
                isunitlevel = "0"
                finish()
            }

            binding.btnCreateTeam.id -> {
                //创建队伍
                aid?.let {
                    // The create screen opens only when both aid and the response's unitlevel are
                    // non-null.
                    responseKt?.unitlevel?.let { it1 ->
                        SportCreateUnitTeamActivity.launchActivity(
                            this,
                            it,
                            atype,
                            null,
                            it1
                        )
                    }
                }
            }

            binding.tvNext.id -> {
                SimpleHUD.showLoadingMessage(this, "加载中...", true)
                var checkTeam: ListBean.Symbol? = null
                // Takes the first checked team; the single-selection rule means there is at most
                // one.
                for (i in adapter.data) {
                    if ((i as ListBean.Symbol).isCheck) {
                        checkTeam = i
                        break
                    }
                }
                if (checkTeam == null) {
                    // The loading HUD is dismissed here, because no request is made.
                    SimpleHUD.dismiss()
                    ToastUtils.showShortToast("请选择一个队伍加入")
                } else {
                    startNext(checkTeam.gid, checkTeam.appnum)
                }
            }
        }
    }

    /**
     * A gid of -1 is left out of the request. A non-empty appnum triggers a member-limit check
     * first; an isflag of 1 shows the server's message and stops before joining.
     */
    private fun startNext(gid: Int, appnum: String? = "") {
        val param = HttpReqParaCommon.getBasePhpRequest(this)
        param["aid"] = aid
        param["status"] = 1
        if (gid != -1) {
            param["gid"] = gid
        }
        if (!TextUtils.isEmpty(appnum)) {
            lifecycleScope.launch {
                try {
                    val checkMax = RequestNetwork.teamNumCheckMax(param)
                    if (checkMax.data.isflag == 1){
                        SimpleHUD.dismiss()
                        ToastUtils.showShortToast(checkMax.respMsg)
                    }else{
                        askForTeam(param)
                    }
                } catch (e: Exception) {
                    ToastUtils.showShortToast(e.message)
                }
            }
        } else {
            askForTeam(param)
        }
    }

    fun askForTeam(param: MutableMap<String, Any?>) {
        lifecycleScope.launch {
            try {
                val askForTeam = RequestNetwork.askForTeam(param as Map<String, Any>)
                // Only "0000" counts as success; the request throws on any other result code, and
                // its message is shown below.
                if (askForTeam.resultCode == "0000") {
                    // The joined gid is saved to SPORT_GID only when a gid was sent.
                    if (param.containsKey("gid")) {
                        getSharedPreferences(SportConstant.SPORT_CONSTANT, MODE_PRIVATE)
                            .edit().let {
                                it.putString(SportConstant.SPORT_GID, param["gid"].toString())
                                it.apply()
                            }
                    }
                    if (atype.equals("-1")) {
                        //从详情返回的
                        LogUtils.d("当前：1" + ViewManager.getInstance().currentActivity())
                        // Finishes activities from the top of the ViewManager stack while the top
                        // is a selection screen, which closes the whole chain of screens opened by
                        // drilling down.
                        while (ViewManager.getInstance()
                                .currentActivity() is SportSelTeamActivity
                        ) {
                            LogUtils.d(
                                "当前：1" + ViewManager.getInstance()
                                    .currentActivity()
                            )
                            ViewManager.getInstance().finishActivity()
                        }
                    } else {
                        aid?.let {
                            SportEntriesUtils.startNextStep(
                                this@SportSelTeamActivity,
                                responseKt?.statusindex ?: 0,
                                it
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                ToastUtils.showShortToast(e.message)
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the detail screen with this request code closes all stacked selection
        // screens, whatever the result code.
        if (requestCode == RESULT_REQUEST_CODE) {
            while (ViewManager.getInstance().currentActivity() is SportSelTeamActivity) {
                LogUtils.d("当前：2" + ViewManager.getInstance().currentActivity())
                ViewManager.getInstance().finishActivity()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Resets the shared mode after the default back handling.
        isunitlevel ="0"
    }
}
