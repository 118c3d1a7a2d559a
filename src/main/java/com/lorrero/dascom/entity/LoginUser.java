/*
 * Keeps the signed-in user's profile and settings in preferences behind one shared object.
 * mContext is static and assigned only in getInstance, so the accessors need a prior getInstance
 * call; an object made with the default constructor before that would hand PreferenceHelper a null
 * context. Each getter reads the same key its setter writes and falls back to "" or 0 when the key
 * is absent, e.g. getCity() returns "" until setCity runs.
 */
package com.lorrero.dascom.entity;

import android.content.Context;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.utils.PreferenceHelper;

/**
 * Singleton whose getters and setters go straight to the "login" preference file (the nickname to
 * the one the sign-in keeps, LoginInfoSp's). The private
 * fields are never read, and state persists across instances and restarts.
 */
public class LoginUser {
    private  String username="";
    private  String nickname="";
    /**
     * Callers never see this -1: getUserid reads the preference and returns 0 when no id is
     * stored.
     */
    private  int userid=-1;
    private  String headpicurl="";
    private  String converpicurl="";
    
    
    
   
    /**
     * Public, yet getPassword and setPassword ignore it and go to the "password" preference.
     */
    public   String password="";
    private  int isCarnivalOn = 0;
    private  String carnivalTopic = "";
    private  String city = "";
    private  String email = "";
    private  int gender = 0;
    /**
     * A String, while getHeight and setHeight store an int under "height", e.g. 175; the same
     * split holds for weight.
     */
    private  String height = "";
    private  String weight = "";
    private  String mobile = "";
    private  int stepwidth = 0;
    private  String realname = "";
    private  int usertype = 0;
    private  int birthday = 0;
    private  int regtype = 0;
    private  int stepgoal = 0;
    private int redirectflag;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static LoginUser login=null;
    /**
     * Always the application context, so no Activity passed to getInstance is kept alive by this
     * static field.
     */
    private static Context mContext;

    /**
     * Synchronized on the class, so concurrent first calls still create one instance; context must
     * not be null, since getApplicationContext is called on it every time.
     */
    public synchronized static LoginUser getInstance(Context context)
    {
         if(login==null)
         {
              login=new LoginUser();
         }
         // Runs on every call, not just the first; the application context is the same object
         // within a process, so reassigning it changes nothing for earlier callers.
         mContext = context.getApplicationContext();
         return login;
    }

    public String getUsername() {
    	return PreferenceHelper.get(mContext, "login", "username", "");
    }

    public void setUsername(String username) {
        
        PreferenceHelper.put(mContext, "login", "username", username);

    }

    public String getNickname() {
    	return PreferenceHelper.get(mContext, LoginInfoSp.FILE_NAME, LoginInfoSp.NICK_NAME, "");
    }

    /**
     * Unlike the other setters, this value does not land in "login", so clearing that file leaves
     * the nickname in place.
     */
    public void setNickname(String nickname) {

        PreferenceHelper.put(mContext, LoginInfoSp.FILE_NAME, LoginInfoSp.NICK_NAME, nickname);
    }

    public int getUserid() {
    	// 0 is the absent-key result, so an empty store shows as user id 0 here.
    	return PreferenceHelper.get(mContext, "login", "userid", 0);
    	 
    }

    public void setUserid(int userid) {
        PreferenceHelper.put(mContext, "login", "userid", userid);
    }

    public String getHeadpicurl() {
    	return PreferenceHelper.get(mContext, "login", "headpicurl", "");
    }

    public void setHeadpicurl(String headpicurl) {

        PreferenceHelper.put(mContext, "login", "headpicurl", headpicurl);
    }

    public String getConverpicurl() {
    	return PreferenceHelper.get(mContext, "login", "converpicurl", "");
    }

    public void setConverpicurl(String converpicurl) {

        PreferenceHelper.put(mContext, "login", "converpicurl", converpicurl);
    }

    /**
     * Returned exactly as stored; no transformation happens between setPassword and here.
     */
    public String getPassword() {
    	return PreferenceHelper.get(mContext, "login", "password", "");
    }

    public void setPassword(String password) {

        PreferenceHelper.put(mContext, "login", "password", password);
    }

    /**
     * Flag kept as an int rather than a boolean; 0 when unset.
     */
    public int getIsCarnivalOn() {
    	return PreferenceHelper.get(mContext, "login", "isCarnivalOn", 0);
    }

    public void setIsCarnivalOn(int isCarnivalOn) {

        PreferenceHelper.put(mContext, "login", "isCarnivalOn", isCarnivalOn);
    }

    public String getCarnivalTopic() {
    	return PreferenceHelper.get(mContext, "login", "carnivalTopic", "");
    }

    public void setCarnivalTopic(String carnivalTopic) {

        PreferenceHelper.put(mContext, "login", "carnivalTopic", carnivalTopic);
    }

    public String getCity() {
    	return PreferenceHelper.get(mContext, "login", "city", "");
    }

    public void setCity(String city) {
    	PreferenceHelper.put(mContext, "login", "city", city);
    }

    public String getEmail() {
    	return PreferenceHelper.get(mContext, "login", "email", "");
    }

    public void setEmail(String email) {

        PreferenceHelper.put(mContext, "login", "email", email);
    }

    public int getGender() {
    	return PreferenceHelper.get(mContext, "login", "gender", 0);
    }

    public void setGender(int gender) {

        PreferenceHelper.put(mContext, "login", "gender", gender);
    }

    public int getHeight() {
    	return PreferenceHelper.get(mContext, "login", "height", 0);
    }

    public void setHeight(int height) {

        PreferenceHelper.put(mContext, "login", "height", height);
    }

    public int getWeight() {
    	return PreferenceHelper.get(mContext, "login", "weight", 0);
    }

    public void setWeight(int weight) {
        PreferenceHelper.put(mContext, "login", "weight", weight);
    }

    public String getMobile() {
    	return PreferenceHelper.get(mContext, "login", "mobile", "");
    }

    public void setMobile(String mobile) {
        PreferenceHelper.put(mContext, "login", "mobile", mobile);

    }

    public int getStepwidth() {
    	return PreferenceHelper.get(mContext, "login", "stepwidth", 0);
    }

    public void setStepwidth(int stepwidth) {

        PreferenceHelper.put(mContext, "login", "stepwidth", stepwidth);
    }

    public String getRealname() {
    	return PreferenceHelper.get(mContext, "login", "realname", "");
    }

    public void setRealname(String realname) {
        PreferenceHelper.put(mContext, "login", "realname", realname);

    }

    public int getUsertype() {
    	return PreferenceHelper.get(mContext, "login", "usertype", 0);
    }

    public void setUsertype(int usertype) {

        PreferenceHelper.put(mContext, "login", "usertype", usertype);
    }

    public int getBirthday() {
    	return PreferenceHelper.get(mContext, "login", "birthday", 0);
    }

    public void setBirthday(int birthday) {
        PreferenceHelper.put(mContext, "login", "birthday", birthday);

    }

    public int getRegtype() {
    	return PreferenceHelper.get(mContext, "login", "regtype", 0);
    }

    public void setRegtype(int regtype) {
        PreferenceHelper.put(mContext, "login", "regtype", regtype);
    }

    public int getStepgoal() {
    	return PreferenceHelper.get(mContext, "login", "stepgoal", 0);
    }

    public void setStepgoal(int stepgoal) {
        PreferenceHelper.put(mContext, "login", "stepgoal", stepgoal);
    }

	/**
	 * Read from "login" like the rest, giving 0 until setRedirectflag stores a value; the
	 * redirectflag field is not involved.
	 */
	public int getRedirectflag() {
		return PreferenceHelper.get(mContext, "login", "redirectflag", 0);
	}

	public void setRedirectflag(int redirectflag) {
		PreferenceHelper.put(mContext, "login", "redirectflag", redirectflag);
	}
    
    
}
