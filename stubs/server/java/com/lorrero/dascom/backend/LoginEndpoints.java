/*
 * Part of the backend stand-in (see BackendServer): what the login screens call besides login and
 * register (AccountEndpoints): the slider captcha, SMS codes for registration, and the forgotten
 * password (the accounts of a phone, an SMS code for one of them, then a new password that the
 * server makes and "sends" by SMS). Captchas live in the table "captchas"; every SMS the server
 * would send is a row of the table "sms" (mobile, code or text), where a test reads it as the user
 * would read the phone. WeChat logins: the phone check and the binding of a WeChat user (table
 * "wechatUsers": openId, unionId, userid) to the account of a phone. The Mine tab's change of the
 * bound mobile, with a code sent to the new one, and the settings' query of the bound mobile.
 */
package com.lorrero.dascom.backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import static com.lorrero.dascom.backend.Store.Table.eq;

public final class LoginEndpoints implements Endpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    private Store.Table accounts;
    private Store.Table captchas;
    private Store.Table sms;
    private Store.Table wechatUsers;

    @Override
    public void register(Routes routes, Store store) {
        accounts = store.table("accounts");
        captchas = store.table("captchas");
        sms = store.table("sms");
        wechatUsers = store.table("wechatUsers");
        routes.on("/phoneServer/Login_Reguser_Service/{timestamp}/captcha", this::captcha);
        routes.on("/NewPortal/App/Api/index.php/AppV5/sendvercode", this::sendCode);
        routes.on("/phoneServer/user/checkPhone", this::checkPhone);
        routes.on("/phoneServer/user/getVerifyCode", this::passwordCode);
        routes.on("/phoneServer/user/changePassword", this::changePassword);
        routes.on("/phoneServer/WxLogin_Reguser_Service/CheckPhoneNew", this::checkWechatPhone);
        routes.on("/phoneServer/WxLogin_Reguser_Service/GetUserLogin", this::wechatLogin);
        routes.on("/NewPortal/App/Api/index.php/AppV5/updatemobile", this::changeMobile);
    }

    /** The code of a finished slide; the app signs it as md5("lorrero" + timestamp + code). */
    private Reply captcha(Call call) {
        JsonObject captcha = new JsonObject();
        captcha.addProperty("timestamp", call.path("timestamp"));
        captcha.addProperty("code", digits(4));
        captchas.insert(captcha);
        JsonObject answer = new JsonObject();
        answer.add("code", captcha.get("code"));
        return Reply.ok(Reply.list(List.of(answer)));
    }

    /** An SMS code for the mobile; a slide signature, when the request carries one, must match. */
    private Reply sendCode(Call call) {
        String mobile = call.param("mobile", "");
        if (mobile.isEmpty()) {
            return Reply.fail("2001", "手机号为空");
        }
        if (!slideSigned(call.param("imageCode", ""), call.param("longTime", ""))) {
            return Reply.fail("2014", "滑动验证失败，请重新滑动");
        }
        text(mobile, null, digits(6), null);
        return Reply.okList(List.of());
    }

    /** The accounts registered with the mobile, after a signed slide. */
    private Reply checkPhone(Call call) {
        String mobile = call.param("mobile", "");
        if (!slideSigned(call.param("imageCode", ""), call.param("longTime", "")) || call.param("imageCode", "").isEmpty()) {
            return Reply.fail("2014", "滑动验证失败，请重新滑动");
        }
        List<JsonObject> found = accounts.find(eq("mobile", mobile));
        if (mobile.isEmpty() || found.isEmpty()) {
            return Reply.fail("2004", "该手机号未注册");
        }
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject account : found) {
            String userid = account.get("userid").getAsString();
            if (!account.has("salt")) {
                String salt = digits(8);
                accounts.update(eq("userid", userid), a -> a.addProperty("salt", salt));
                account.addProperty("salt", salt);
            }
            JsonObject row = new JsonObject();
            row.addProperty("userid", userid);
            row.add("nickName", account.get("nickname"));
            row.add("salt", account.get("salt"));
            data.add(row);
        }
        return Reply.ok(Reply.list(data));
    }

    /** An SMS code for resetting the password of one account of the mobile. */
    private Reply passwordCode(Call call) {
        JsonObject account = accounts.first(eq("userid", call.param("userid", "")));
        String mobile = call.param("mobile", "");
        if (account == null || !mobile.equals(account.get("mobile").getAsString())) {
            return Reply.fail("2004", "用户不存在");
        }
        text(mobile, account.get("userid").getAsString(), digits(6), null);
        return Reply.fail(Reply.SUCCESS, "验证码已发送");
    }

    /** With the last code sent to the account: a new password, sent to its mobile. */
    private Reply changePassword(Call call) {
        String userid = call.param("userid", "");
        JsonObject account = accounts.first(eq("userid", userid));
        if (account == null) {
            return Reply.fail("2004", "用户不存在");
        }
        List<JsonObject> codes = sms.find(row -> row.has("userid") && userid.equals(row.get("userid").getAsString())
                && row.has("code"));
        String code = call.param("authCode", "");
        if (codes.isEmpty() || !codes.get(codes.size() - 1).get("code").getAsString().equals(code)) {
            return Reply.fail("2005", "验证码错误");
        }
        String password = digits(6);
        accounts.update(eq("userid", userid), a -> a.addProperty("password", md5(password)));
        sms.delete(row -> row.has("userid") && userid.equals(row.get("userid").getAsString()) && row.has("code"));
        text(account.get("mobile").getAsString(), null, null, "您的新密码是" + password + "，请登录后修改");
        return Reply.ok(new JsonObject());
    }

    /**
     * The phone a WeChat user binds, after a signed slide. Without a code: an SMS code for it, or
     * state "0" when the phone's account is already bound to a WeChat user. With the code sent
     * last: state "0" when the phone has no account yet (binding makes one), else "1".
     */
    private Reply checkWechatPhone(Call call) {
        JsonObject req = call.message();
        String mobile = AccountEndpoints.text(req, "mobile", "");
        String authCode = AccountEndpoints.text(req, "authCode", "");
        if (!slideSigned(AccountEndpoints.text(req, "imageCode", ""), AccountEndpoints.text(req, "longTime", ""))) {
            return Reply.fail("2014", "滑动验证失败，请重新滑动");
        }
        if (mobile.isEmpty()) {
            return Reply.fail("2001", "手机号为空");
        }
        List<JsonObject> owners = accounts.find(eq("mobile", mobile));
        JsonObject answer = new JsonObject();
        if (authCode.isEmpty()) {
            for (JsonObject owner : owners) {
                if (wechatUsers.first(eq("userid", owner.get("userid").getAsString())) != null) {
                    answer.addProperty("state", "0");
                    return Reply.okList(List.of(answer));
                }
            }
            text(mobile, null, digits(6), null);
            answer.addProperty("state", "1");
            return Reply.okList(List.of(answer));
        }
        if (!codeSentLast(sms, mobile, authCode)) {
            return Reply.fail("2015", "验证码错误");
        }
        answer.addProperty("state", owners.isEmpty() ? "0" : "1");
        return Reply.okList(List.of(answer));
    }

    /**
     * WeChat login. State "1" binds the WeChat user to the phone of the request (to its account, or
     * to a new one whose password is sent to the phone) and logs in. Otherwise a bound WeChat user
     * is logged in (state "1"); an unbound one is asked to authorize in WeChat first (state "2"
     * for a request of state "0") and, once authorized, to bind a phone (state "0").
     */
    private Reply wechatLogin(Call call) {
        JsonObject req = call.message();
        String state = AccountEndpoints.text(req, "state", "0");
        String openId = AccountEndpoints.text(req, "wxOpenId", "");
        JsonObject answer = new JsonObject();
        JsonObject account;
        if ("1".equals(state)) {
            String mobile = AccountEndpoints.text(req, "mobile", "");
            if (mobile.isEmpty() || openId.isEmpty()) {
                return Reply.fail("2001", "手机号为空");
            }
            account = accounts.first(eq("mobile", mobile));
            if (account == null) {
                String password = digits(6);
                account = AccountEndpoints.newAccount(accounts, req, mobile, mobile, password);
                text(mobile, null, null, "您的初始密码是" + password + "，请登录后修改");
            }
            String userid = account.get("userid").getAsString();
            wechatUsers.delete(eq("openId", openId));
            JsonObject bind = new JsonObject();
            bind.addProperty("openId", openId);
            bind.addProperty("unionId", AccountEndpoints.text(req, "unionId", ""));
            bind.addProperty("userid", userid);
            wechatUsers.insert(bind);
        } else {
            JsonObject bind = openId.isEmpty() ? null : wechatUsers.first(eq("openId", openId));
            account = bind == null ? null : accounts.first(eq("userid", bind.get("userid").getAsString()));
            if (account == null) {
                answer.addProperty("state", "0".equals(state) ? "2" : "0");
                return Reply.okList(List.of(answer));
            }
        }
        answer.addProperty("state", "1");
        answer.addProperty("accessToken", AccountEndpoints.logIn(accounts, account, req));
        answer.addProperty("userid", account.get("userid").getAsString());
        return Reply.okList(List.of(answer));
    }

    /**
     * Type 1 (the settings' query): the account's bound mobile. Otherwise binds the user's account
     * to a new mobile, with the code sent to that mobile last.
     */
    private Reply changeMobile(Call call) {
        String userid = call.param("userid", "");
        String mobile = call.param("mobile", "");
        JsonObject account = accounts.first(eq("userid", userid));
        if (account == null) {
            return Reply.fail("2004", "用户不存在");
        }
        if ("1".equals(call.param("type", ""))) {
            JsonObject bound = new JsonObject();
            bound.add("mobile", account.get("mobile"));
            return Reply.okList(List.of(bound));
        }
        if (!codeSentLast(sms, mobile, call.param("code", ""))) {
            return Reply.fail("2005", "验证码错误");
        }
        accounts.update(eq("userid", userid), a -> a.addProperty("mobile", mobile));
        return Reply.okList(List.of());
    }

    /** True when code is the SMS code sent last to the mobile (registration, WeChat binding, new mobile). */
    static boolean codeSentLast(Store.Table sms, String mobile, String code) {
        List<JsonObject> codes = sms.find(row -> !row.has("userid") && row.has("code") && mobile.equals(row.get("mobile").getAsString()));
        return !codes.isEmpty() && codes.get(codes.size() - 1).get("code").getAsString().equals(code);
    }

    /** No signature, or md5("lorrero" + longTime + code) of a captcha given for that time. */
    private boolean slideSigned(String sign, String time) {
        if (sign.isEmpty()) {
            return true;
        }
        for (JsonObject captcha : captchas.find(eq("timestamp", time))) {
            if (sign.equals(md5("lorrero" + time + captcha.get("code").getAsString()))) {
                return true;
            }
        }
        return false;
    }

    private void text(String mobile, String userid, String code, String message) {
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        if (userid != null) {
            row.addProperty("userid", userid);
        }
        if (code != null) {
            row.addProperty("code", code);
        }
        row.addProperty("text", message != null ? message : "验证码" + code);
        sms.insert(row);
    }

    private static String digits(int n) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < n; i++) {
            out.append(RANDOM.nextInt(10));
        }
        return out.toString();
    }

    /** Hex md5, as the app signs a finished slide and as accounts keep their password. */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
