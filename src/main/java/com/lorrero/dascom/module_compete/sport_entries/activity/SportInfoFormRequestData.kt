/*
 * Fills in the sign-up form screen from one network request. It sends the given parameters, keeps
 * the response in responseData, and then shows, hides and fills each form section from that
 * response. The activity's gid and status fields, and two values in shared preferences, also
 * change what is shown. The code sets visibility mainly to VISIBLE, and sets GONE only in some
 * branches, so a row's starting visibility depends on the layout defaults.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.sport_entries.SportInfoFormResponse
import com.lorrero.dascom.lib_http.result.BaseResult
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.sport_entries.adapter.SportInfoSouvenirAdapter
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun SportInfoFormActivity.requestDataBody(map: MutableMap<String, Any>) {
    try {
            // Any exception here but a cancellation, including a failed cast of the result, ends
            // the whole fill-in and only shows its message as a toast; fields already set stay as
            // they are.
            responseData = (RequestNetwork.signupSportInfo(map) as BaseResult<*>).data as SportInfoFormResponse?
            responseData?.let { data ->
                //userinfo.info 为逗号分隔的需填写信息项编号，逐项显示对应的输入行
                if (!TextUtils.isEmpty(data.userinfo.info)) {
                    // infoType is kept on the activity. Each code is matched exactly, with no
                    // trimming, so a code such as " 2" or "8" shows nothing.
                    infoType = data.userinfo.info.split(",")
                    for (info in infoType) {
                        when(info){
                            "1" ->{
                                binding.llName.visibility = View.VISIBLE
                            }
                            "2" ->{
                                binding.llSex.visibility = View.VISIBLE
                            }
                            "3" ->{
                                binding.llBirthday.visibility = View.VISIBLE
                            }
                            "4" ->{
                                binding.llIdCard.visibility = View.VISIBLE
                            }
                            "5" ->{
                                binding.llMobile.visibility = View.VISIBLE
                            }
                            "6" ->{
                                binding.llRegion.visibility = View.VISIBLE
                            }
                            "7" ->{
                                binding.llAddressDesc.visibility = View.VISIBLE
                            }
                        }
                    }
                }else{
                    // With no info codes, the whole info and purpose block is hidden, but
                    // tvPurpose is still set on the next line.
                    binding.llInfoPurpose.visibility = View.GONE
                }
                binding.tvPurpose.text = data.userinfo.purpose  //目的
                if (!TextUtils.isEmpty(data.targetname)) {
                    binding.llTarget.visibility = View.VISIBLE
                    binding.tvTarget.text = data.targetname
                }
                if (!TextUtils.isEmpty(data.group.name)) {
                    binding.llMyTeam.visibility = View.VISIBLE
                    teamName = data.group.name
                    //isexam 为 1 时表示申请中
                    var teamStatus = ""
                    // The span colours only the status suffix. For example, with teamName "A" the
                    // text is "A(申请中)", length 6, so the span runs from 1 to 6. When isexam is not
                    // 1, start equals end and nothing is coloured.
                    if (data.group.isexam == 1){
                        teamStatus = "(申请中)"
                    }
                    val teamBuilder = StringBuilder()
                    teamBuilder.append(teamName).append(teamStatus)
                    val teamSb = SpannableString(teamBuilder.toString())
                    teamSb.setSpan(
                        ForegroundColorSpan(
                            resources.getColor(
                                R.color.color_f58c28
                            )
                        ), teamName.length, teamBuilder.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    binding.tvMyTeam.text = teamSb
                }else if (gid == "-100"){
                    binding.llMyTeam.visibility = View.VISIBLE
                    binding.tvMyTeam.text = "未选择分队"
                }
                //如果有全部虚拟礼包 那么地址就不显示
                //是否全部为虚拟礼品【0为否1为是】
                if (data.isAllVirtual == 0){
                    binding.llAddress.visibility = View.VISIBLE
                    val address = data.address
                    if (!TextUtils.isEmpty(address.addressId)) {
                        // The line is the name, then " +", the prefix and the phone number masked
                        // by hidePhone, e.g. "Li +86 " followed by the masked number.
                        binding.tvAddressName.text = address.addressName + " +" + address.prefix + " " + hidePhone(address.addressTel)
                        val addressDesc = StringBuilder()
                        // Province and city are separated by a space, but addressContent follows
                        // the city directly.
                        addressDesc.append(address.province).append(" ").append(address.city).append(address.addressContent)
                        binding.tvAddressDesc.text = addressDesc.toString()
                    } else {
                        binding.tvAddressDesc.text = "请选择收货地址"
                    }
                }
                val reward = data.reward
                // A non-empty package is the only case that shows the price, hint and souvenir
                // rows. The health coin row is also set only inside this branch.
                if (!TextUtils.isEmpty(reward.`package`)) {
                    binding.llPrice.visibility = View.VISIBLE
                    binding.tvGoodsHint.visibility = View.VISIBLE
                    binding.llSouvenir.visibility = View.VISIBLE
                    binding.tvMoneyNum.text = reward.price //报名费
                    binding.tvSouvenir.text = reward.`package` //礼包
                    val goodsList = reward.goods
                    // A new layout manager and adapter are attached on every call, so a repeated
                    // call replaces the list instead of adding to it.
                    if (goodsList != null && goodsList.isNotEmpty()) {
                        binding.rvSouvenir.layoutManager = LinearLayoutManager(this)
                        val adapter = SportInfoSouvenirAdapter()
                        binding.rvSouvenir.adapter = adapter
                        adapter.addData(goodsList)
                    }
                    if (reward.isfree == "2"){
                        binding.healthCoinRl.visibility = View.VISIBLE
                        // The balance text puts coinnum into the health_coin_balance format
                        // string, while the consumption text shows coinprice as it is.
                        binding.consumptionCoinNum.text = reward.coinprice.toString()
                        binding.healthCoinBalance.text = String.format(resources.getString(R.string.health_coin_balance),reward.coinnum.toString())
                    }else{
                        binding.healthCoinRl.visibility = View.GONE
                    }
                }
                //自定义时间 type=2
                val intentDate = getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE).getInt(SportConstant.SPORT_CONFIRMTIME_TYPE, 0)
                // The type read from preferences defaults to 0, which falls into the else branch
                // and hides the start time row.
                when (intentDate) {
                    1 -> {
                        //显示排期中 待开始
                        binding.tvStartTime.text = "排期中，待开始"
                        binding.llStartTime.visibility = View.VISIBLE
                    }
                    2 -> {
                        //显示年月日
                        val sportSelectTimes = getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE).getString(SportConstant.SPORT_SELECT_TIME, "")
                        // The stored selected time is shown as it is, and it is an empty string if
                        // nothing was saved.
                        binding.tvStartTime.text = sportSelectTimes
                        binding.llStartTime.visibility = View.VISIBLE
                    }
                    else -> {
                        //隐藏掉
                        binding.llStartTime.visibility = View.GONE
                    }
                }
                //isShare 为 1 时显示分享勾选，为 0 时隐藏
                if (data.isShare == 1){
                    //勾选分享信息
                    binding.checkboxShare.visibility = View.VISIBLE
                    // The share box starts checked, but a "success" status then hides and unchecks
                    // it.
                    binding.checkboxShare.isChecked = true
                    //状态为成功时 分享信息隐藏掉
                    if (!TextUtils.isEmpty(status) && status == "success"){
                        binding.checkboxShare.visibility = View.GONE
                        binding.checkboxShare.isChecked = false
                    }else{
                        binding.checkboxShare.visibility = View.VISIBLE
                    }
                }else if (data.isShare == 0){
                    //隐藏分享信息
                    binding.checkboxShare.visibility = View.GONE
                    // Any isShare value other than 0 or 1 leaves the checkbox unchanged.
                    binding.checkboxShare.isChecked = false
                }
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it is rethrown here before the
            // general catch. Otherwise a cancelled coroutine would be treated as a failure.
            throw e
        } catch (e: Exception) {
            // The message may be null if the exception carries none.
            ToastUtils.showToastBlackBg(e.message)
        }
}
