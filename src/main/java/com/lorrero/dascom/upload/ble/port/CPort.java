/*
 * Shared state for one device port: a receive ring and a send ring, each tracked by static in and
 * out indices, plus the current port object, port type, BLE mode and message handler. inRecvBuf
 * enqueues received bytes, readPortDatas dequeues them in order, and the byte-array writePortDatas
 * enqueues into the send ring. Because all of it is static, every instance and subclass shares one
 * set of buffers. Static helpers convert between hex text and bytes and from UTF-16 to UTF-8.
 */
package com.lorrero.dascom.upload.ble.port;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public class CPort extends Thread implements IPort {
	public static final int THREAD_NONE = 0;
	public static final int THREAD_RUN  = 1;
		    
	public static final int THREAD_STOP = 2;
	public static final int THREAD_END  = 3;
		    
	public static final int RECV_MAX_LEN = 1024;    	
	public static final int SEND_MAX_LEN = 1024*4;
		    
	static int threadStat = THREAD_NONE;
	static ArrayList<Object> devList = new ArrayList<Object>();
	static CPort portObj = null;	
	static Handler msgHandler = null;              
	static int portType = INVALID_TYPE;        
	
	public static int mode = 0;		 // ble模式selcect 0=正常模式，1=配置模式
	
	/**
	 * Set to 1 after a successful post and reset to 0 in this class only by setMsgHandler, so
	 * sendMsg posts once per handler.
	 */
	public static int msgStat;
		
	/**
	 * Empty when rInIdx equals rOutIdx; one slot stays unused so that full means the slot after
	 * rInIdx is rOutIdx, which caps the ring at 1023 bytes.
	 */
	static byte[] recvBuf = new byte[RECV_MAX_LEN];      
	static int rOutIdx = 0;
	static int rInIdx = 0;
	
	/**
	 * Same rule as recvBuf, so at most 4095 bytes can be queued.
	 */
	static byte[] sendBuf = new byte[SEND_MAX_LEN];
	static int sOutIdx = 0;
	static int sInIdx = 0;	
	
	public static CPort getPortObj(){
		return portObj;
	}


	// 获取当前的线程状态
	public static int getThreadStat(){
		return threadStat;		                        // 获取当前的线程状态
	}

	// 清除buf
	public static void clsPortBuf(){
		rOutIdx = 0;	                                // 读缓冲区出队索引清零
		rInIdx = rOutIdx;                               // 读缓冲区入队索引清零
		sOutIdx = 0;	                                // 写缓冲区出队索引清零
		sInIdx = sOutIdx;	                            // 写缓冲区入队索引清零
	}
	
	// 只有ble使用，接收
	public static int inRecvBuf(byte[] buffs){
		int n = 0;
		int idx, cnts;
				
		if((buffs == null) || (buffs.length == 0)){
			return 0;
		}
		
		// idx runs one slot ahead of rInIdx, and stopping when it reaches rOutIdx keeps the gap;
		// extra bytes are dropped, so with 1020 bytes held a 10-byte input stores 3 and returns 3.
		idx = rInIdx + 1;
		if(idx >= RECV_MAX_LEN){
			idx = 0;
		}
		cnts = buffs.length;		
		while((n < cnts) && (idx != rOutIdx)){
			recvBuf[rInIdx] = buffs[n++];
			rInIdx = idx++;
			if(idx >= RECV_MAX_LEN){
				idx = 0;
			}
		}	
		return n;
	}
	
	/**
	 * ble接收到的储存着的数据，并返回，指令接收指令
	 * 
	 */
	public int readPortDatas(byte[] buffs){
		// Drains up to buffs.length bytes in arrival order, wrapping rOutIdx at the array end; an
		// empty ring returns 0.
		int n = 0;
		int cnts;
				
		if(buffs == null){
			return 0;		
		}
		cnts = buffs.length;		
		while((rInIdx != rOutIdx) && (cnts > 0)){
			buffs[n++] = recvBuf[rOutIdx++];
			if(rOutIdx >= recvBuf.length){
				rOutIdx = 0;
			}
			cnts--;		
		}		
		return n;
	}
	
	/**
	 * Writes from buffs[idx] on, with cnts cut to the room after idx: length 8, idx 6, cnts 5
	 * reads at most 2.
	 */
	public int readPortDatas(byte[] buffs, int idx, int cnts){
		int n = 0;
				
		if(buffs == null){
			return 0;		
		}
		if((idx+cnts) > buffs.length){
			cnts = buffs.length - idx;
		}
		while((rInIdx != rOutIdx) && (cnts > 0)){
			buffs[idx+n] = recvBuf[rOutIdx++];
			if(rOutIdx >= recvBuf.length){
				rOutIdx = 0;
			}
			cnts--;		
			n++;
		}		
		return n;
	}
	
	public int writePortDatas(byte[] buffs, int idx, int cnts){
		int n = 0;
		
		if(buffs == null){
			return 0;		
		}
		int sIdx;
		// Enqueues with the same one-slot gap as inRecvBuf, after clamping a negative idx to 0 and
		// cnts to what remains; returns how many bytes fit.
		sIdx = sInIdx+1;
		if(sIdx >= sendBuf.length){
			sIdx = 0;
		}
		if(idx < 0){
			idx = 0;
		}
		if((idx+cnts) > buffs.length){
			cnts = buffs.length - idx;
		}		
		while((sIdx != sOutIdx) && (cnts > 0)){
			sendBuf[sInIdx] = buffs[idx++];
			sInIdx = sIdx++;
			if(sIdx >= sendBuf.length){
				sIdx = 0;
			}
			cnts--;
			n++;
		}
		return n;
	}
	
	public void writePortDatas(String cmd){}
	
	public int getPortType(){
		return portType;
	}	
	
	public static String[] enumDevices(String descList[]){
		return null;
	}

	public boolean open(){
		rOutIdx = 0;	                                // 读缓冲区出队索引清零
		rInIdx = rOutIdx;                               // 读缓冲区入队索引清零
		sOutIdx = 0;	                                // 写缓冲区出队索引清零
		sInIdx = sOutIdx;	                            // 写缓冲区入队索引清零
		return true;
	}

	public void close(){
		if(threadStat != THREAD_END){
			threadStat = THREAD_END; 
		}           
	}
	
	public boolean connect(){
		return false;
	}
	
	public boolean selectDev(int idx){
		return false;
	}

	/**
	 * Clearing portObj lets a later CBLEPort.getInstance(BT_LE) create a new port; the ring
	 * indices are left as they were.
	 */
	public void disconnect(){
		close();
		portType = INVALID_TYPE;
		portObj = null;
	}

	public String getDevName(){
		return null;
	}

	public int portIn(byte[] dats, int idx, int cnts, int arg){
		return -1;
	}

	public int portOut(byte[] dats, int idx, int cnts, int arg){
		return -1;
	}

	/**
	 * Each pair of hex digits becomes one byte, high digit first, and an odd final digit fills a
	 * byte alone: "1A3" gives 0x1A, 0x03. Byte arithmetic wraps, so "F0" still gives 0xF0. Null,
	 * empty or any non-hex character returns null.
	 */
	public static byte[] hexStr2Byte(String tmpStr){

		int cnts, i, n;
		byte[] rs;
		byte val = 0;
		char ch;
		
		if(tmpStr == null){
			return null;
		}
		cnts = tmpStr.length();
		if(cnts <= 0){
			return null;
		}
		n = (cnts+1)/2;
		rs = new byte[n];
		n = 0;
		for(i = 0; i < cnts; i += 2){
			ch = tmpStr.charAt(i);
			if('0'<=ch && ch<='9'){
				val = (byte)(ch-'0');
			}else if('a'<=ch && ch<='f'){
					  val = (byte)(ch-'a'+10);				  
				  }else if('A'<=ch && ch<='F'){
							val = (byte)(ch-'A'+10);						  
						}else{
							return null;
						}

			rs[n] = val;
			if((i+1) < cnts){
				rs[n] <<=4;
				ch = tmpStr.charAt(i+1);
				if('0'<=ch && ch<='9'){
					val = (byte)(ch-'0');
				}else if('a'<=ch && ch<='f'){
						  val = (byte)(ch-'a'+10);						  
					  }else if('A'<=ch && ch<='F'){
								val = (byte)(ch-'A'+10);						 
							}else{
								return null;
							}
				rs[n] += val;
			}
			n++;
		}
		return rs;
	}

	/**
	 * Encodes len bytes, cut to buf.length, as uppercase hex pairs; a nonzero divChar follows
	 * every pair including the last, so {0x1A, 0x05} with a space gives "1A 05 ". The mask after
	 * the shift keeps sign extension out of the index.
	 */
	public static String byte2HexStr(byte[] buf, int len, char divChar){
		
		int cnts, i, n;
		char[] tHex;
		char[] tStr;
		
		if((buf == null)||(buf.length == 0)||(len == 0)){
			return null;
		}
		/** 以下定义你的16进制数据，最多16个 **/
		tHex = new char[] {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};		
		cnts = len;
		if(cnts > buf.length){
			cnts = buf.length;
		}
		if(divChar == 0){
			tStr = new char[cnts<<1];
			for(i = n = 0; i < cnts;){
				tStr[n++] = tHex[(buf[i]>>4)&0x0f];
				tStr[n++] = tHex[buf[i++]&0x0f];
			}
		}
		else{
			tStr = new char[cnts*3];
			for(i = n = 0; i < cnts;){
				tStr[n++] = tHex[(buf[i]>>4)&0x0f];
				tStr[n++] = tHex[buf[i++]&0x0f];
				tStr[n++] = divChar;
			}
		}		
		return new String(tStr);		
	}
	
	public static void setMsgHandler(Handler hMsg){
		msgHandler = hMsg;
		msgStat = 0;
	}
	
	/**
	 * Posts a Message whose what is w only if no post has succeeded since setMsgHandler; a failed
	 * sendMessage leaves msgStat 0 so the next call retries.
	 */
	public static void sendMsg(int w){
		if(msgHandler == null) return;
		if(msgStat == 1) return;	
		Message msg = new Message();
		msg.what = w;		
		if(msgHandler.sendMessage(msg)){
			msgStat = 1;
		}
	}

	// utf-16 to utf-8
	public static byte[] utf16_8(int u16){

		// Encodes one value below 0x10000 as 1 to 3 UTF-8 bytes, e.g. 0x4E2D gives E4 B8 AD;
		// 0x10000 and above return null.
		byte[] u8;
		
		if(u16 < 0x80){            // 0x7F  
			u8 = new byte[1];
			u8[0] = (byte)(u16 & 0x7F);
		}else if(u16 < 0x800){     // 0x7FF  
			      u8 = new byte[2];
			      u8[0] = (byte)((u16>>6&0x1f)|0xC0);   
			      u8[1] = (byte)((u16&0x3f)|0x80);        
			  }else if(u16 < 0x10000){      // 0x FFFF  
			        u8 = new byte[3];
			        u8[0] = (byte)((u16>>12&0x0f)|0xe0);	
			        u8[1] = (byte)((u16>>6&0x3f)|0x80);
			        u8[2] = (byte)((u16&0x3f)|0x80);
			    }else{
			        u8 = null;
			    }
		return u8;	
	}

	
	// ble 将重要参数写进终端
	public void writePortDatas() {
		
	}
}
