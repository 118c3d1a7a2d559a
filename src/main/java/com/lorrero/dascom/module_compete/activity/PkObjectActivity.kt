/*
 * Lets the user pick one opponent from a list and hands the choice back to the screen that opened
 * it. The "fromType" extra picks one of two modes. Mode "1" pages through an activity's active
 * users with ApiImpl callbacks and searches on the server. Mode "2" loads the friend list through
 * HttpApi, gets the result as a Message on the main-thread handler, and searches that loaded list
 * locally. Both modes fill the same PkObjectAdapter and share `page`, which refresh, clearing and
 * typing reset to 0. The Next button returns the selected row's nickname and toUserId with
 * RESULT_OK.
 */
package com.lorrero.dascom.module_compete.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.PingYinUtil
import com.lorrero.dascom.lib_base.utils.SystemUtil
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.compete.ActiveUsersResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.temp4http.HttpApi
import com.lorrero.dascom.lib_http.temp4http.Task
import com.lorrero.dascom.lib_http.temp4http.entity.MyFriendListReq
import com.lorrero.dascom.lib_http.temp4http.entity.MyFriendListResp
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.adapter.PkObjectAdapter
import com.lorrero.dascom.module_compete.databinding.ActivityPkObjectBinding

class PkObjectActivity : BaseActivity() {
    lateinit var binding: ActivityPkObjectBinding
    private lateinit var fromType: String
    lateinit var adapter: PkObjectAdapter
    private lateinit var activeid: String
    /**
     * Zero-based page index sent in mode-1 requests. It only advances after a non-empty response,
     * so a load-more that returns nothing asks for the same page next time.
     */
    var page = 0
    /**
     * Friend list converted to ActiveUsersResponse rows in mode 2. It stays null until the first
     * successful friend-list message and is the only source for local search.
     */
    private var list: ArrayList<ActiveUsersResponse>? = null
    /**
     * Filtered subset of `list` that is handed to the adapter during a mode-2 search.
     */
    private var searchList: ArrayList<ActiveUsersResponse>? = null
    /**
     * Read once in onCreate and used only by newInitData. The mode-1 requests read LoginInfoSp
     * again each time.
     */
    private var userid = 0
    private var myFriendList: List<MyFriendListResp>? = null
    // Receives the friend list result posted by HttpApi (what == Task.LORRERO_GET_FRIEND_LIST)
    @SuppressLint("HandlerLeak")
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("NotifyDataSetChanged")
        override fun handleMessage(msg: Message) {
            // arg1 is a status code: -100 shows a network error, 1 carries the list in obj, and -1
            // shows a server error. Any other value only closes the refresh header.
            if (msg.what == Task.LORRERO_GET_FRIEND_LIST) {
                // Closed before the status check so the spinner stops on every outcome.
                binding.srlRefresh.closeHeaderOrFooter()
                if(msg.arg1 == -100){
                    ToastUtils.showToastCentre(this@PkObjectActivity, R.string.lorrero_network_error)
                }else if (msg.arg1 == 1) {
                    // Unchecked cast. obj must be the friend list, or null, for
                    // Task.LORRERO_GET_FRIEND_LIST.
                    myFriendList = msg.obj as List<MyFriendListResp>?
                    if (myFriendList != null && !myFriendList!!.isEmpty()){
                        binding.rlNoData.visibility = View.GONE
                        binding.tvNext.visibility = View.VISIBLE
                        // Rebuilt on each load so a refresh replaces the rows instead of appending
                        // to them. Only friendid, headpic and friendname are copied, so the other
                        // response fields keep their defaults.
                        this@PkObjectActivity.list = ArrayList()
                        for (info in myFriendList!!){
                            var response = ActiveUsersResponse()
                            response.userid = info.friendid
                            response.headpic = info.headpic
                            response.nickname = info.friendname
                            this@PkObjectActivity.list!!.add(response)
                        }
                        // The selection is reset before new data arrives so an old index cannot
                        // point into the new list.
                        adapter.selectIndex = -1
                        adapter.setNewData(this@PkObjectActivity.list)
                    }else{
                        // An empty result shows the no-data view, but `list` and the adapter keep
                        // whatever they held before.
                        binding.rlNoData.visibility = View.VISIBLE
                        binding.tvNext.visibility = View.GONE
                    }
                }else if(msg.arg1 == -1){
                    ToastUtils.showToastCentre(this@PkObjectActivity, R.string.lorrero_server_error)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPkObjectBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        initStatus(binding.tvStatusBar)
        userid = LoginInfoSp.getInstance(this).userId
        initListener()
    }

    private fun initListener() {
        // The extra is required, and `!!` throws if it is missing. activeid is set only in mode 1
        // and is read only on mode-1 paths (initData, searchTeamList).
        fromType = intent.getStringExtra("fromType")!!
        if (fromType == "1") {
            activeid = intent.getStringExtra("activeid") ?: ""
        }
        binding.commonTitle.ivBack.setOnClickListener { finish() }
        binding.commonTitle.tvTitle.text = "选择PK对象"
        binding.imgClose.setOnClickListener {
            // Setting empty text also fires afterTextChanged, which hides this icon and resets
            // page.
            binding.etTeamName.setText(Editable.Factory.getInstance().newEditable(""))
            binding.imgClose.visibility = View.GONE
            // Reloads the full, unfiltered list starting from the first page.
            page = 0
            if (fromType == "1") {
                initData()
            } else if (fromType == "2") {
                newInitData()
            }
        }
        binding.etTeamName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Each edit resets paging so the next search or load starts at the first page.
                // Typing sends no request by itself; a search runs only from the editor action
                // below.
                page = 0
                val s = binding.etTeamName.text.toString()
                val searchFormWordsCount = binding.etTeamName.text.length
                if (s != "" && searchFormWordsCount != 0) {
                    binding.imgClose.visibility = View.VISIBLE
                } else {
                    binding.imgClose.visibility = View.GONE
                }
            }
        })
        binding.etTeamName.setOnEditorActionListener { v, actionId, event ->
            if (v != null && event != null && (actionId == 0 || actionId == 3)) {
                // Only ACTION_DOWN is handled, so one key press sends one request instead of one
                // each for down and up.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    SystemUtil.hideInputMethod(binding.etTeamName, binding.etTeamName.context)
                    if (fromType == "1") {
                        searchTeamList()
                    } else if (fromType == "2") {
                        newSearchTeamList()
                    }
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
        binding.srlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh always restarts at page 0. Whether the field holds text decides between
                // a full load and a search.
                page = 0
                val s = binding.etTeamName.text.toString()
                val sPerLength = binding.etTeamName.text.length
                if (fromType == "1") {
                    if (s == "" || sPerLength == 0) {
                        initData()
                    } else {
                        searchTeamList()
                    }
                } else if (fromType == "2") {
                    if (s == "" || sPerLength == 0) {
                        newInitData()
                    } else {
                        newSearchTeamList()
                    }
                }
            }

            // Load-more keeps `page`, so mode 1 fetches the next batch. In mode 2, newInitData
            // always asks for the same fixed range and the handler replaces the list, so load-more
            // reloads the same rows.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val s = binding.etTeamName.text.toString()
                val sPerLength = binding.etTeamName.text.length
                if (fromType == "1") {
                    if (s == "" || sPerLength == 0) {
                        initData()
                    } else {
                        searchTeamList()
                    }
                } else if (fromType == "2") {
                    if (s == "" || sPerLength == 0) {
                        newInitData()
                    } else {
                        newSearchTeamList()
                    }
                }
            }
        })
        // Starts the first load through onRefresh above.
        binding.srlRefresh.autoRefresh()
        adapter = PkObjectAdapter()
        binding.rvTeamList.adapter = adapter
        binding.tvNext.setOnClickListener {
            // -1 means no row has been picked.
            if (adapter.selectIndex == -1) {
                ToastUtils.showToastBg("请选择PK对象后再继续")
            } else {
                try {
                    // selectIndex indexes adapter.data. Any exception here leaves the screen open
                    // with no message.
                    var info = adapter.data[adapter.selectIndex]
                    val intent = Intent().putExtra("nickname",info.nickname)
                        .putExtra("toUserId", info.userid.toString())
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }catch (e: Exception){}
            }
        }
    }

    private fun searchTeamList() {
        // Trimmed, so input made only of spaces counts as empty and sends no request.
        val searchName = binding.etTeamName.text.toString().trim()
        val isEmpty = TextUtils.isEmpty(searchName)
        if (isEmpty) {
            ToastUtils.showToastBg("输入内容为空，请输入")
            binding.srlRefresh.closeHeaderOrFooter()
            return
        }
        val requestBody = ApiImpl()
        val stringRequestMap: MutableMap<String, Any> = LinkedHashMap()
        stringRequestMap["activeid"] = activeid
        stringRequestMap["condition"] = searchName
        stringRequestMap["userid"] = LoginInfoSp.getInstance(mActivity).userId
        stringRequestMap["page"] = page
        // Batches hold 20 rows. After two non-empty responses, page has gone 0→1→2, so the next
        // request sends page=2.
        stringRequestMap["quantity"] = 20
        requestBody.selectActiveUser(object : BaseCallBack<List<ActiveUsersResponse>>(mActivity) {
            override fun onSuccess(activeUsersResponses: List<ActiveUsersResponse>) {
                binding.srlRefresh.closeHeaderOrFooter()
                if (!activeUsersResponses.isEmpty()) {
                    binding.rlNoData.visibility = View.GONE
                    binding.tvNext.visibility = View.VISIBLE
                    // Page 0 replaces the rows and clears the selection. Later pages append and
                    // keep the current selection.
                    if (page == 0) {
                        adapter.selectIndex = -1
                        adapter.setNewData(activeUsersResponses)
                    } else {
                        adapter.addData(activeUsersResponses)
                    }
                    page++
                } else {
                    // An empty later page keeps the rows already shown. Only an empty first page
                    // shows the no-data view.
                    if (page == 0) {
                        binding.rlNoData.visibility = View.VISIBLE
                        binding.tvNext.visibility = View.GONE
                    }
                }
            }
        }, stringRequestMap)
    }

    /**
     * Same paging and result handling as searchTeamList, but without the condition field.
     */
    private fun initData() {
        val stringRequestMap: MutableMap<String, Any> = LinkedHashMap()
        stringRequestMap["userid"] = LoginInfoSp.getInstance(mActivity).userId
        stringRequestMap["activeid"] = activeid
        stringRequestMap["page"] = page
        stringRequestMap["quantity"] = 20
        val homeImpl = ApiImpl()
        homeImpl.activeUsers(object : BaseCallBack<List<ActiveUsersResponse>>(mActivity) {
            override fun onSuccess(activeUsersResponses: List<ActiveUsersResponse>) {
                binding.srlRefresh.closeHeaderOrFooter()
                if (!activeUsersResponses.isEmpty()) {
                    binding.rlNoData.visibility = View.GONE
                    binding.tvNext.visibility = View.VISIBLE
                    if (page == 0) {
                        adapter.selectIndex = -1
                        adapter.setNewData(activeUsersResponses)
                    } else {
                        adapter.addData(activeUsersResponses)
                    }
                    page++
                } else {
                    if (page == 0) {
                        binding.rlNoData.visibility = View.VISIBLE
                        binding.tvNext.visibility = View.GONE
                    }
                }
            }
        }, stringRequestMap)
    }

    private fun newInitData() {
        var searchRequest = MyFriendListReq()
        searchRequest.fgid = -1
        searchRequest.userid = userid
        // Always asks for the fixed window startnum 0 to endnum 100 and ignores `page`.
        searchRequest.startnum = 0
        searchRequest.endnum = 100
        val map: MutableMap<String, Any> = HashMap()
        map["friendListReq"] = searchRequest
        // This id must match the `what` check in the handler, or the result is ignored.
        val task: Task = Task(Task.LORRERO_GET_FRIEND_LIST, map)
        // The handler is passed in so the result is posted to the main looper, where the views can
        // be updated.
        val api: HttpApi = HttpApi(this,handler, task)
        api.start()
    }

    private fun newSearchTeamList() {
        // Closed right away because a local search makes no network request.
        binding.srlRefresh.closeHeaderOrFooter()
        val searchName = binding.etTeamName.text.toString().trim()
        val isEmpty = TextUtils.isEmpty(searchName)
        if (isEmpty) {
            ToastUtils.showToastBlackBg("输入内容为空，请输入")
            return
        }
        if(list != null && !list!!.isEmpty()){
            binding.rlNoData.visibility = View.GONE
            binding.tvNext.visibility = View.VISIBLE
            searchList = ArrayList()
            for (info in list!!){
                // A row matches only when the whole nickname's getPingYin output equals the whole
                // query's. A partial name matches nothing.
                if(PingYinUtil.getPingYin(info.nickname) == PingYinUtil.getPingYin(searchName)){
                    searchList!!.add(info)
                }
            }
            adapter.selectIndex = -1
            // searchList is set even when empty, so a search with no matches clears the visible
            // rows.
            adapter.setNewData(searchList)
            if (searchList!!.isEmpty()) {
                binding.rlNoData.visibility = View.VISIBLE
                binding.tvNext.visibility = View.GONE
            }
        }else{
            // No friends have been loaded yet, so there is nothing to filter.
            binding.rlNoData.visibility = View.VISIBLE
            binding.tvNext.visibility = View.GONE
            ToastUtils.showToastBlackBg("搜索无结果")
        }
    }

}
