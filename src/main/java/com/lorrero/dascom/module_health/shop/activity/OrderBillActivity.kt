/*
 * Shows, fills in and saves the invoice details for an order. onCreate reads the intent extras,
 * fetches any saved invoice by fpid, writes it into the form and then calls initView. initView
 * shows or hides field groups from two things: the invoice-type label text and the header radio
 * buttons. That label and those radios are the state shared by isPerson, isTeam, isAddTeam,
 * initView and postDta. With type "orderDetail" the form is read-only and submit just closes the
 * screen; otherwise postDta validates the fields for the current mode, saves them, and reports the
 * result through EventBus or an activity result with code 101.
 */
package com.lorrero.dascom.module_health.shop.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.databinding.ActivityOrderBillBinding
import com.lorrero.dascom.module_health.shop.utils.OrderBillPopup
import com.lorrero.dascom.module_health.shop.utils.OrderBillTypeDialog
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class OrderBillActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityOrderBillBinding
    /**
     * Screen mode from the "type" extra: "orderDetail" makes the form read-only, and "isApply"
     * makes a successful save post its data over EventBus instead of returning an activity result.
     */
    private var type: String? = ""
    /**
     * Id of an existing invoice record; -1 means none, and then neither the detail request nor the
     * save request carries an "id" key.
     */
    private var fpid: Int = -1
    /**
     * Sent as "oid" on save unless it is null or the literal text "orderId".
     */
    private var orderId: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderBillBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.tvStatusBar)
        StatusBarCompat.setStatusTextColor(true, this)
        initData()
        initListener()
    }

    private fun initData() {
        // getIntExtra falls back to -1 when the caller passes no "fpid", which selects the no-id
        // request path below.
        fpid = intent.getIntExtra("fpid", -1)
        orderId = intent.getStringExtra("orderId")
        type = intent.getStringExtra("type")
        // The loading HUD is dismissed on both the success path and the catch path, so it cannot
        // stay on screen after the request ends.
        SimpleHUD.showLoadingMessage(this, R.string.loading, true)
        lifecycleScope.launch {
            try {
                // Starts from the shared base request map; the id key is added only for a known
                // invoice.
                var reqBody = HttpReqParaCommon.getBasePhpRequest(this@OrderBillActivity)
                if (fpid != -1) {
                    reqBody["id"] = fpid
                }
                val result =
                    RequestNetwork.getInvoiceDetail(reqBody)
                // The loading dialog is dismissed before the data is checked. A null result
                // therefore just leaves the form blank; initView still runs below.
                SimpleHUD.dismiss()
                result.data?.let { inv ->
                    when (inv.invoicetype) {
                        1 -> binding.tvSelBill.text = "普通发票"
                        // For a special invoice, a record whose id is above -1 pre-checks the
                        // consent box, so a saved special invoice already passes postDta's consent
                        // check.
                        2 -> {
                            binding.tvSelBill.text = "增值税专用发票"
                            if (inv.`id` > -1) {
                                binding.rbConsent.isChecked = true
                            }
                        }
                    }
                    // Header type 1 selects the personal radio and 2 the company radio; any other
                    // value leaves the layout defaults. If the group listener from initListener is
                    // already attached, checking a radio here clears etName and reruns initView,
                    // but the name is written just below, so the loaded name survives.
                    when (inv.headertype) {
                        1 -> binding.rbPersonBill.isChecked = true
                        2 -> binding.rbTeamBill.isChecked = true
                    }
                    if (!TextUtils.isEmpty(inv.invoicename)) {
                        binding.etName.setText(inv.invoicename)
                    }
                    // The tax number fills both tax fields, because postDta chooses which one to
                    // send from the invoice type at submit time.
                    if (!TextUtils.isEmpty(inv.unittaxno)) {
                        binding.etBillNum.setText(inv.unittaxno)
                        binding.etAddBillNum.setText(inv.unittaxno)
                    }
                    if (!TextUtils.isEmpty(inv.address)) {
                        binding.etRegisterAddress.setText(inv.address)
                    }
                    if (!TextUtils.isEmpty(inv.telphone)) {
                        binding.etRegisterMobile.setText(inv.telphone)
                    }
                    if (!TextUtils.isEmpty(inv.bank)) {
                        binding.etRegisterBank.setText(inv.bank)
                    }
                    if (!TextUtils.isEmpty(inv.cardnumber)) {
                        binding.etRegisterBankAccount.setText(inv.cardnumber)
                    }
                    if (!TextUtils.isEmpty(inv.mobile)) {
                        binding.etReceiveMobile.setText(inv.mobile)
                    }
                    if (!TextUtils.isEmpty(inv.mailbox)) {
                        binding.etReceiveEmail.setText(inv.mailbox)
                    }
                }
            } catch (e: Exception) {
                SimpleHUD.dismiss()
                // A failed load only shows the exception message; the form stays editable and
                // empty.
                ToastUtils.showShortToastSafe(e.message)
            }
            // initView runs after the label and radio states are set from the loaded data, if
            // any, because its mode checks read those widgets.
            initView()
        }
    }

    private fun initView() {
        // type is already read in initData before the detail request, so the submit mode does
        // not depend on the request succeeding.
        type = intent.getStringExtra("type")
        // Personal ordinary invoice: only the name is needed, so the tax-number and
        // special-invoice groups are hidden.
        if (isPerson()) { // 选择普通发票
            binding.llTeamBillNum.visibility = View.GONE
            binding.llAddBill.visibility = View.GONE
            binding.llAddBillConfirm.visibility = View.GONE
            binding.etName.hint = "填写需要开具发票的姓名"

        }
        // Company ordinary invoice: shows the ordinary tax-number row and hides the
        // special-invoice fields.
        if (isTeam()) { // 选择普通发票
            binding.rbPersonBill.visibility = View.VISIBLE
            binding.llTeamBillNum.visibility = View.VISIBLE
            binding.llAddBill.visibility = View.GONE
            binding.llAddBillConfirm.visibility = View.GONE
            binding.etName.hint = "填写需要开具发票的企业名称"
        }
        // Special invoice: checking rbTeamBill fires the header listener if it was not already
        // checked, which clears etName and reruns initView. On that second pass rbTeamBill is
        // already checked, so the recursion stops after one level.
        if (isAddTeam()) {// 选择专用发票
            binding.rbPersonBill.visibility = View.GONE
            binding.llTeamBillNum.visibility = View.GONE
            binding.llAddBill.visibility = View.VISIBLE
            binding.llAddBillConfirm.visibility = View.VISIBLE
            binding.etName.hint = "填写需要开具发票的企业名称"
            binding.rbTeamBill.isChecked = true
        }
        // Read-only view: a null keyListener stops typing into each field, the text turns grey,
        // and the type selector loses its arrow and its click handler. Only the header radio that
        // is checked stays visible.
        if (!TextUtils.isEmpty(type) && type.equals("orderDetail")) {
            binding.billboardTitle.text = "发票"
            binding.tvSelBill.setCompoundDrawables(null, null, null, null)
            binding.llAddBillConfirm.visibility = View.GONE
            binding.tvSubmit.text = "返回"
            binding.tvCancel.visibility = View.GONE
            binding.tvSelBill.setOnClickListener(null)
            if (binding.rbPersonBill.isChecked) {
                binding.rbPersonBill.visibility = View.VISIBLE
                binding.rbPersonBill.keyListener = null
            } else {
                binding.rbPersonBill.visibility = View.GONE
            }
            if (binding.rbTeamBill.isChecked) {
                binding.rbTeamBill.visibility = View.VISIBLE
                binding.rbTeamBill.keyListener = null
            } else {
                binding.rbTeamBill.visibility = View.GONE
                // The divider hides together with the company radio, so there is no stray line
                // under a lone personal option.
                binding.vLine.visibility = View.GONE
            }
            binding.etName.keyListener = null
            binding.etName.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            binding.etBillNum.keyListener = null
            binding.etBillNum.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            binding.etAddBillNum.keyListener = null
            binding.etAddBillNum.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            binding.etRegisterAddress.keyListener = null
            binding.etRegisterAddress.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            binding.etRegisterMobile.keyListener = null
            binding.etRegisterMobile.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            binding.etRegisterBank.keyListener = null
            binding.etRegisterBank.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            binding.etRegisterBankAccount.keyListener = null
            binding.etRegisterBankAccount.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            binding.etReceiveMobile.keyListener = null
            binding.etReceiveMobile.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            binding.etReceiveEmail.keyListener = null
            binding.etReceiveEmail.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            // Empty receiver fields show this hint instead of an input prompt.
            binding.etReceiveMobile.hint = "未填写"
            binding.etReceiveEmail.hint = "未填写"
        }
    }

    /**
     * 是否是专用发票
     */
    private fun isAddTeam(): Boolean {
        // The three mode checks compare the exact label text set by initData or the type dialog.
        // isAddTeam needs the special label and the other two need the ordinary one, so at most
        // one of them is true at a time.
        if (binding.tvSelBill.getText() == "增值税专用发票") {
            return true
        }
        return false
    }

    /**
     * 是否是单位普票
     */
    private fun isTeam(): Boolean {
        if (binding.tvSelBill.getText() == "普通发票") {
            if (binding.rbTeamBill.isChecked) {
                return true
            }
        }
        return false
    }

    /**
     * 是否是个人普票
     */
    private fun isPerson(): Boolean {
        if (binding.tvSelBill.getText() == "普通发票") {
            if (binding.rbPersonBill.isChecked) {
                return true
            }
        }
        return false
    }

    /**
     * Must run after binding is inflated; onCreate calls it after initData has launched the detail
     * request.
     */
    private fun initListener() {
        binding.tvSelBill.setOnClickListener(this)
        binding.tvPopupDetail.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        val that = this
        // Changing the header type hides the keyboard, clears the name because its meaning changes
        // between person and company, and re-lays out the form.
        binding.rgCommonBillType.setOnCheckedChangeListener { group, checkedId ->
            that.hideSoftKeyboard(that)
            that.binding.etName.setText("")
            initView()
        }
        binding.tvCancel.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)

        // The tax-number fields accept only ASCII letters and digits; the registered phone accepts
        // digits, hyphen and parentheses.
        binding.etBillNum.keyListener =
            MyDigitsKeyListener("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890")
        binding.etAddBillNum.keyListener =
            MyDigitsKeyListener("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890")
        binding.etRegisterMobile.keyListener = MyDigitsKeyListener("1234567890-()")
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            binding.tvSelBill.id -> {
                hideSoftKeyboard(this)
                // The dialog receives the options and the current label; its first callback
                // argument is used as the index into this list, so 0 picks the ordinary invoice
                // and 1 the special one.
                val type: List<String> = mutableListOf("普通发票", "增值税专用发票")
                this.let {
                    OrderBillTypeDialog.showBillType(
                        this,
                        type,
                        binding.tvSelBill.text.toString()
                    ) { scrollView, content, cancel, submit ->
                        val that = this
                        // Setting the label switches the mode, and initView then shows the
                        // matching fields.
                        that.binding.tvSelBill.text = type.get(scrollView).toString()
                        that.initView()
                    }
                }
            }

            binding.tvPopupDetail.id -> { // 弹框层
                val mPopup = OrderBillPopup(this, object : OrderBillPopup.OnOrderBillConfirm {
                    override fun onConfirm() {
                        // Confirming the popup checks the consent box that postDta requires for a
                        // special invoice.
                        binding.rbConsent.isChecked = true
                    }
                })
                // 将该 PopupWindow 显示在布局底部
                mPopup.popupGravity = Gravity.BOTTOM;
                mPopup.showPopupWindow();
            }

            binding.tvSubmit.id -> {
                // A fast repeat tap is ignored, which keeps a double tap from sending two save
                // requests.
                if (DoubleClickUtils.isFastDoubleClick()) return // 快速点击保护
                if (!TextUtils.isEmpty(type) && type.equals("orderDetail")) {
                    finish()
                } else {
                    postDta()
                }
            }

            binding.tvCancel.id -> {
                // Cancel returns result code 101 with fpid -1, telling the caller that no invoice
                // is selected.
                val intent = Intent()
                intent.putExtra("fpid", -1)
                setResult(101, intent)
                finish()
            }

            binding.ivBack.id -> {
                finish()
            }
        }
    }

    /**
     * Validates in a fixed order for the current mode and stops at the first empty field with a
     * toast; the email is checked in every mode. Only after all checks pass does it send the save
     * request.
     */
    private fun postDta() {
        var invoicename = binding.etName.text.toString().trim()
        var unittaxno = binding.etBillNum.text.toString().trim()
        if (isPerson()) {
            if (TextUtils.isEmpty(invoicename)) {
                ToastUtils.showShortToastSafe("请填写发票抬头")
                return
            }
        } else if (isTeam()) {
            if (TextUtils.isEmpty(invoicename)) {
                ToastUtils.showShortToastSafe("请填写发票抬头")
                return
            }
            if (TextUtils.isEmpty(unittaxno)) {
                ToastUtils.showShortToastSafe("请填写单位税号")
                return
            }
        } else if (isAddTeam()) {
            if (TextUtils.isEmpty(invoicename)) {
                ToastUtils.showShortToastSafe("请填写发票抬头")
                return
            }
            if (TextUtils.isEmpty(binding.etAddBillNum.text.toString().trim())) {
                ToastUtils.showShortToastSafe("请填写单位税号")
                return
            }
            val registerAddress = binding.etRegisterAddress.text.toString().trim()
            val registerMobile = binding.etRegisterMobile.text.toString().trim()
            val registerBank = binding.etRegisterBank.text.toString().trim()
            val registerBankAccount = binding.etRegisterBankAccount.text.toString().trim()
            if (TextUtils.isEmpty(registerAddress)) {
                ToastUtils.showShortToastSafe("请填写注册地址")
                return
            }
            if (TextUtils.isEmpty(registerMobile)) {
                ToastUtils.showShortToastSafe("请填写注册电话")
                return
            }
            if (TextUtils.isEmpty(registerBank)) {
                ToastUtils.showShortToastSafe("请填写开户银行")
                return
            }
            if (TextUtils.isEmpty(registerBankAccount)) {
                ToastUtils.showShortToastSafe("请填写银行账号")
                return
            }
            if (!binding.rbConsent.isChecked) {
                ToastUtils.showShortToastSafe("请阅读并同意《增值税专用发票抬头确认书》")
                return
            }
        }
        // A receiver email is required even though the receiver mobile is optional.
        var receiveEmail = binding.etReceiveEmail.text.toString().trim()
        if (TextUtils.isEmpty(receiveEmail)) {
            ToastUtils.showShortToastSafe("收票人邮箱不能为空")
            return
        }
        //正则表达式验证邮箱是否合法
        val mosaicmuber =
            "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$" //邮箱格式。
        // The pattern needs a local part of letters, digits, underscore, dot or hyphen, then @, a
        // domain label, and a final dot segment of 2 to 6 letters or digits. Text with no dot
        // after the @ fails.
        if (!TextUtils.isEmpty(receiveEmail) && !Pattern.matches(mosaicmuber, receiveEmail)) {
            ToastUtils.showShortToastSafe("请填写正确邮箱")
            return
        }
        SimpleHUD.showLoadingMessage(this, R.string.loading, true)
        lifecycleScope.launch {
            try {
                var reqBody = HttpReqParaCommon.getBasePhpRequest(this@OrderBillActivity)
                if (fpid != -1) {
                    reqBody["id"] = fpid
                }
                // Maps the label to the request code: the ordinary label gives 1, the special
                // label gives 2, and any other text also gives 1.
                var invoicetype = if(binding.tvSelBill.text == "普通发票"){ 1 }else if(binding.tvSelBill.text == "增值税专用发票"){ 2 }else { 1 }
                reqBody["invoicetype"] = invoicetype
                reqBody["headertype"] = if(binding.rbPersonBill.isChecked) 1 else if(binding.rbTeamBill.isChecked) 2 else 1
                // The values placed in the map are the fields' Editable text, not the trimmed
                // strings checked above, and the registration fields are sent in every mode.
                reqBody["invoicename"] = binding.etName.text
                // Type 1 sends the ordinary tax field and type 2 the special one, which is why
                // initData fills both.
                var inputText = if(invoicetype == 1) binding.etBillNum else binding.etAddBillNum
                reqBody["unittaxno"] = inputText.text
                reqBody["address"] = binding.etRegisterAddress.text
                reqBody["telphone"] = binding.etRegisterMobile.text
                reqBody["bank"] = binding.etRegisterBank.text
                reqBody["cardnumber"] = binding.etRegisterBankAccount.text
                reqBody["mobile"] = binding.etReceiveMobile.text
                reqBody["mailbox"] = binding.etReceiveEmail.text
                if(orderId != null && orderId != "orderId") {
                    reqBody["oid"] = orderId
                }
                val result = RequestNetwork.saveInvoiceDetail(reqBody)
                SimpleHUD.dismiss()
                // With null data the HUD is dismissed and the screen stays open. With "isApply"
                // the saved data goes out over EventBus; otherwise the caller gets the new fpid
                // and fpname with code 101.
                result.data?.let {
                    if (!TextUtils.isEmpty(type) && type.equals("isApply")) {
                        // 发送通知
                        EventBus.getDefault().post(it)
                        finish()
                    } else {
                        val intent = Intent()
                        intent.putExtra("fpid", it.fpid)
                        intent.putExtra("fpname", it.fpname)
                        setResult(101, intent)
                        finish()
                    }
                }
            } catch (e: Exception) {
                SimpleHUD.dismiss()
                // The server message may carry extra text after "#", and only the first part is
                // shown; for example "msg#x" shows "msg". A null message gives a null list, so the
                // else branch shows the null message.
                val tempStr = e.message?.split("#")
                if ((tempStr?.size ?: 0) > 0) {
                    ToastUtils.showShortToastSafe(tempStr!![0])
                } else {
                    ToastUtils.showShortToastSafe(e.message)
                }
            }
        }

    }

    /**
     * 隐藏输入法
     */
    fun hideSoftKeyboard(activity: Activity) {
        // Hides the keyboard only when a view has focus, using that view's window token.
        val view: View? = activity.currentFocus
        if (view != null) {
            val inputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            );
        }

    }

    /**
     * Restricts typing to the characters in regular. getInputType reports the password variation
     * constant, which the keyboard receives as the field's input type.
     */
    inner class MyDigitsKeyListener(private val regular: String) : DigitsKeyListener() {
        override fun getAcceptedChars(): CharArray {
            return regular.toCharArray()
        }

        override fun getInputType(): Int {
            return InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
    }
}
