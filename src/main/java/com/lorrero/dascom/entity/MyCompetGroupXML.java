/*
 * Stores the current competition group's settings in the private preference file compete.pre, one
 * key per getter/setter pair. The constructor opens the file and a single editor that every setter
 * reuses. Each setter puts one value and commits it at once, so a read right after a set sees the
 * new value. Missing keys read as 0 or "", except hx_groupid, which reads as "0".
 */
package com.lorrero.dascom.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class MyCompetGroupXML {
	
	
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	public MyCompetGroupXML(Context context){
		sp=context.getSharedPreferences("compete.pre", Context.MODE_PRIVATE);
		editor=sp.edit();
	}
	
	public int getActiveid(){
		return sp.getInt("activeid", 0);  
	}
	public void setActiveid(int activeid){
		editor.putInt("activeid", activeid);
		// commit writes synchronously on the calling thread, and its true/false result is dropped.
		editor.commit();
	}
	
	public String getActivename(){
		return sp.getString("activename", "");  
	}
	public void setActivename(String activename){
		// Null becomes "", so this key reads "" whether it was never set or was set to null.
		if(activename==null)activename="";
		editor.putString("activename",activename);
		editor.commit();
	}
	
	public int getStarttime(){
		return sp.getInt("starttime", 0);  
	}
	public void setStarttime(int starttime){
		editor.putInt("starttime", starttime);
		editor.commit();
	}
	
	public int getWeigroupid(){
		return sp.getInt("weigroupid", 0);  
	}
	public void setWeigroupid(int weigroupid){
		editor.putInt("weigroupid", weigroupid);
		editor.commit();
	}
	
	public int getWeimgroupid(){
		return sp.getInt("weimgroupid", 0);  
	}
	public void setWeimgroupid(int weimgroupid){
		editor.putInt("weimgroupid", weimgroupid);
		editor.commit();
	}
	
	public Integer getEndtime(){
		return sp.getInt("endtime", 0);  
	}
	public void setEndtime(Integer endtime){
		// Unboxes endtime, so null throws NullPointerException before anything is stored.
		editor.putInt("endtime", endtime);
		editor.commit();
	}
	
	public String getIsvility(){
		return sp.getString("isvility", "");  
	}
	public void setIsvility(String isvility){
		if(isvility==null)isvility="";
		editor.putString("isvility", isvility);
		editor.commit();
	}
	
	public String getLogo(){
		return sp.getString("logo", "");  
	}
	public void setLogo(String logo){
		if(logo==null)logo="";
		editor.putString("logo", logo);
		editor.commit();
	}
	
	public String getILogo(){
		return sp.getString("ilogo", "");  
	}
	public void setILogo(String ilogo){
		if(ilogo==null)ilogo="";
		editor.putString("ilogo", ilogo);
		editor.commit();
	}
	
	public int getActivetype(){
		return sp.getInt("activetype", 0);  
	}
	public void setActivetype(int activetype){
		editor.putInt("activetype", activetype);
		editor.commit();
	}
	
	public String getHx_groupid(){
		return sp.getString("hx_groupid", "0");
	}
	public void setHx_groupid(String hx_groupid){
		// No null guard here: putString with null removes the key, so getHx_groupid then returns
		// "0".
		editor.putString("hx_groupid", hx_groupid);
		editor.commit();
	}
	
	public int getGroupid(){
		return sp.getInt("groupid", 0);
	}
	public void setGroupid(int groupid){
		editor.putInt("groupid", groupid);
		editor.commit();
	}
	
	
	
}
