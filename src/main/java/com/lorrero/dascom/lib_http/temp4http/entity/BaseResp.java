/*
 * Generic response envelope that holds a message, a string result code and a list of DataBean
 * entries, each of which repeats the command, sequence ID and server version. The outer class and
 * the nested bean are both Serializable, so the whole tree can be written out. Each has a
 * toString, and the outer one appends the list, which prints every entry through DataBean's
 * toString.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;
import java.util.List;

public class BaseResp implements Serializable
{

	/**
	 * respMsg : 响应消息
	 * resultCode : 响应结果码
	 * data : [{"commond":"命令码","sequenceID":"消息标识","serverversion":"服务端版本"}]
	 */

	private String respMsg;
	private String resultCode;
	/**
	 * Null until set, so a caller of getData should check for null before iterating.
	 */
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
		return "BaseResp{" +
				"respMsg='" + respMsg + '\'' +
				", resultCode='" + resultCode + '\'' +
				", data=" + data +
				'}';
	}

	/**
	 * Static, so an instance can be created without any enclosing BaseResp.
	 */
	public static class DataBean implements Serializable {
		/**
		 * commond : 命令码
		 * sequenceID : 消息标识
		 * serverversion : 服务端版本
		 */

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
