/*
 * Holds strings that describe a user's entry in a competition. Its setters replace missing values
 * with defaults, so getters return non-null once set, but the rules differ by field.
 */
package com.lorrero.dascom.entity.resp;

public class UserCompeteInfo {
    private  String activeid; 
    private     String  imgurl;
    private     String  activename ;
    private     String  stepdistance;  
    private     String  grouprank ;  
	private     String  personalrank;  
  
	public String getActiveid() {
		return activeid;
	}
	public void setActiveid(String activeid) {
		// Here and in setImgurl, only null and "" become "0"; the text "null" is stored as it is.
		this.activeid = (activeid==null|"".equals(activeid))?"0":activeid;
	}
	public String getImgurl() {
		return imgurl;
	}
	public void setImgurl(String imgurl) {
		this.imgurl = (imgurl==null|"".equals(imgurl))?"0":imgurl;
	}
	public String getActivename() {
		return activename;
	}
	public void setActivename(String activename) {
		// Missing names become a single space, not "0", so setActivename("null") yields " ".
		this.activename = (activename==null|"".equals(activename)|"null".equals(activename))?" ":activename;
	}
	public String getStepdistance() {
		return stepdistance;
	}
	public void setStepdistance(String stepdistance) {
		this.stepdistance = (stepdistance==null|"".equals(stepdistance)|"null".equals(stepdistance))?"0":stepdistance;
	}
	public String getGrouprank() {
		return grouprank;
	}
	public void setGrouprank(String grouprank) {
		// This if-else chain behaves like the one-line form in setStepdistance: null, "" and
		// "null" all store "0".
		if(grouprank==null){
			this.grouprank="0";
		}else if("".equals(grouprank)){
			this.grouprank="0";
		}else if("null".equals(grouprank)){
			this.grouprank="0";
		}else{
			this.grouprank = grouprank; 
		}
	}
	public String getPersonalrank() {
		return personalrank;
	}
	public void setPersonalrank(String personalrank) {
		if(personalrank==null){
			this.personalrank="0";
		}else if("".equals(personalrank)){
			this.personalrank="0";
		}else if("null".equals(personalrank)){
			this.personalrank="0";
		}else{
			this.personalrank = personalrank; 
		}
		
	}
	
	
}
