/*
 * Holds a heart rate upload response: a message, a result code kept as a string, and a list of
 * DataBean entries. Each entry carries a command, a sequence ID and a server version. Both classes
 * are plain beans whose toString prints every field, with strings quoted and null fields shown as
 * null.
 */
package com.lorrero.dascom.upload.sdk.entity;

import java.util.List;

/**
 * 心率数据上传响应
 */

public class HeartRateDataResp {
    private String respMsg;

	private String resultCode;

	private List<DataBean> data;

	public String getRespMsg() {
		return respMsg;
	}

	public void setRespMsg(String respMsg) {
		this.respMsg = respMsg;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "HeartRateDataResp{" +
				"respMsg='" + respMsg + '\'' +
				", resultCode='" + resultCode + '\'' +
				", data=" + data +
				'}';
	}

	/**
	 * Being static, it can be created without a HeartRateDataResp instance.
	 */
	public static class DataBean {
	    private String commond;
		private String sequenceID;
		private String serverversion;

		public String getCommond() {
			return commond;
		}

		public void setCommond(String commond) {
			this.commond = commond;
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

		@Override
		public String toString() {
			return "DataBean{" +
					"commond='" + commond + '\'' +
					", sequenceID='" + sequenceID + '\'' +
					", serverversion='" + serverversion + '\'' +
					'}';
		}
	}

}
