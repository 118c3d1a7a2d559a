/*
 * Holds display strings for a person's step figures and logo. Five of the six setters turn null,
 * an empty string or the text "null" into "0", while setLogo stores its argument as given. A field
 * whose setter was never called still reads as null.
 */
package com.lorrero.dascom.entity.resp;

public class PersonalInfoShow {
	private  String  timestamp;
	private  String  stepdaywanbucon;
	private  String  stepdaywanbua;
	private  String  wanburate;    
	private  String  logo;
	private  String  wanbuconrank;    
	

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		// The non-short-circuit | evaluates all three tests, which is harmless because
		// "".equals(null) is false; setTimestamp("null") stores "0", while setTimestamp("15")
		// keeps "15".
		this.timestamp = (timestamp==null|"".equals(timestamp)|"null".equals(timestamp))?"0":timestamp;
	}

	public String getStepdaywanbucon() {
		return stepdaywanbucon;
	}

	public void setStepdaywanbucon(String stepdaywanbucon) {
		this.stepdaywanbucon = (stepdaywanbucon==null|"".equals(stepdaywanbucon)|"null".equals(stepdaywanbucon))?"0":stepdaywanbucon;
	}

	public String getStepdaywanbua() {
		return stepdaywanbua;
	}

	public void setStepdaywanbua(String stepdaywanbua) {
		this.stepdaywanbua = (stepdaywanbua==null|"".equals(stepdaywanbua)|"null".equals(stepdaywanbua))?"0":stepdaywanbua;
	}

	public String getWanburate() {
		return wanburate;
	}

	public void setWanburate(String wanburate) {
		this.wanburate = (wanburate==null|"".equals(wanburate)|"null".equals(wanburate))?"0":wanburate;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getWanbuconrank() {
		return wanbuconrank;
	}

	public void setWanbuconrank(String wanbuconrank) {
		this.wanbuconrank =( wanbuconrank==null|"".equals(wanbuconrank)|"null".equals(wanbuconrank))?"0":wanbuconrank;
	}

	
	
}
