/*
 * Holds the top-level reply of a recipe sync: the command, result code, sequence ID and server
 * version, the current recipe status, a download URL and the list of recipes. Each recipe in that
 * list is a RecipeL1Entity whose own list holds RecipeL2Entity sub-tasks, so the whole reply forms
 * a three-level tree. All fields are plain strings or a list, and every setter stores its argument
 * without checks.
 */
package com.lorrero.dascom.upload.ble.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RecipeLOEntity implements Serializable{

    /**
	 * 路径0 
	 */
	private static final long serialVersionUID = 1L;

	/**微动应用指令
     */
    private String commond;

    //成功  代表服务平台应答终端的服务请求正常
    private String resultCode;

    private String sequenceID;

    private String serverversion;

    /**微动应用服务端当前处方同步状态
		0  未绑定处方
		1  处方已下发
		2  处方暂停
		3  处方已完成
		4  处方运行中
		5  处方无变更
     */
    private String currentRecipeStatus;
    
    /**
     * 其他路径的集合 即盛放处方的list列表
     */
    private ArrayList<RecipeL1Entity> listrecipe;
    
    /**微动处方云端服务下载地址*/
    private String recipeurl;
    

	public String getCommond() {
		return commond;
	}
	public void setCommond(String commond) {
		this.commond = commond;
	}
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getSequenceID() {
		return sequenceID;
	}
	public void setSequenceID(String sequenceID) {
		this.sequenceID = sequenceID;
	}
	public String getServerversion() {
		return serverversion;
	}
	public void setServerversion(String serverversion) {
		this.serverversion = serverversion;
	}
	/**
	 * The status is a String, so its codes must be compared as text, for example
	 * "4".equals(getCurrentRecipeStatus()), not as numbers; the setter accepts any value,
	 * including ones outside the documented codes.
	 */
	public String getCurrentRecipeStatus() {
		return currentRecipeStatus;
	}
	public void setCurrentRecipeStatus(String currentRecipeStatus) {
		this.currentRecipeStatus = currentRecipeStatus;
	}
	public ArrayList<RecipeL1Entity> getListrecipe() {
		return listrecipe;
	}
	public void setListrecipe(ArrayList<RecipeL1Entity> listrecipe) {
		this.listrecipe = listrecipe;
	}
	public String getRecipeurl() {
		return recipeurl;
	}
	public void setRecipeurl(String recipeurl) {
		this.recipeurl = recipeurl;
	}
	
	@Override
	public String toString() {
		return "RecipeLOEntity{commond='" + commond + "', resultCode='" + resultCode + "', sequenceID='" + sequenceID
				+ "', serverversion='" + serverversion + "', currentRecipeStatus='" + currentRecipeStatus
				+ "', listrecipe=" + listrecipe + ", recipeurl='" + recipeurl + "'}";
	}
}
