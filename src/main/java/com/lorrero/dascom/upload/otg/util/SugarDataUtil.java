package com.lorrero.dascom.upload.otg.util;

import java.util.ArrayList;
import java.util.List;

public class SugarDataUtil {
	public static final int    STX=0x02;
	public static final int    DLE=0x10;
	public static final int    ETX=0x03;
	
	public static final int  SUGAR_SET_BIND_REQ  =0x10;//设置血糖仪绑定命令
	public static final int  SUGAR_SET_BIND_RES  =0x11;//设置血糖仪绑定返回
	public static final int  SUGAR_GET_MACHINE_REQ  =0x12;//获取血糖仪命令
	public static final int  SUGAR_GET_MACHINE_RES  =0x13;//获取血糖仪返回
	public static final int  SUGAR_GET_BIND_REQ  =0x14;//获取绑定血糖仪命令
	public static final int  SUGAR_GET_BIND_RES  =0x15;//获取绑定返回
	public static final int  SUGAR_GET_ALL_DATA_REQ  =0x16;//获取所有数据命令
	public static final int  SUGAR_GET_ALL_DATA_RES  =0x17;//获取所有数据返回
	public static final int  SUGAR_GET_DATE_DATA_REQ  =0x18;//获取当前时间所有数据命令
	public static final int  SUGAR_GET_DATE_DATA_RES  =0x19;//获取当前时间所有数据返回
	public static final int  SUGAR_DELETE_ALL_DATA_REQ  =0x22;//删除所有数据命令
	public static final int  SUGAR_DELETE_ALL_DATA_RES  =0x23;//删除所有数据返回
	public static final int  SUGAR_GET_TIME_REQ  =0x24;//获取当前时间命令
	public static final int  SUGAR_GET_TIME_RES  =0x25;//获取当前时间返回
	public static final int  SUGAR_SET_TIME_REQ  =0x20;//设置当前时间命令
	public static final int  SUGAR_SET_TIME_RES  =0x21;//设置当前时间返回
	public static final int  SUGAR_SET_TIMEZOME_REQ  =0x26;//设置时区命令
	public static final int  SUGAR_SET_TIMEZOME_RES  =0x27;//设置时区返回
	public static final int  SUGAR_GET_TIMEZOME_REQ  =0x28;//获取时区命令
	public static final int  SUGAR_GET_TIMEZOME_RES  =0x29;//获取时区返回
	
	/**
	 * Builds DLE STX cmd len data checksum DLE ETX in place in pData; dataLen is the whole buffer
	 * length, so payload length is dataLen minus 7.
	 */
	public static byte[] formatData(int cmd, byte[] pData, int dataLen)
	{
		/*protocol request format:
		<DLE><STX><Cmd code><data length><data><check sum><DLE><ETX>*/
		int i = 0;
		int len =0;
		int checkSum = 0;//校验和值
		// Commands in this list carry no payload, so a single zero byte with length 1 is written
		// instead.
		if(cmd !=SUGAR_GET_MACHINE_REQ &&cmd !=SUGAR_GET_ALL_DATA_REQ&&cmd !=SUGAR_DELETE_ALL_DATA_REQ&&
				cmd !=SUGAR_SET_TIMEZOME_REQ&&cmd !=SUGAR_GET_BIND_REQ&&
				cmd !=SUGAR_GET_TIMEZOME_REQ&&cmd !=SUGAR_SET_BIND_REQ&&
				cmd !=SUGAR_GET_TIME_REQ)
		{
			len = dataLen - 7;//减7表示：msg Header&len(4)+check Sum(1)+msg tail(2)
			// 数据区从第4个字节开始
			byte[] src = pData.clone();
			for(i = 0; i< len ; i++)
			{
				// Data is read from a copy and written at i+4; a DLE byte is doubled and the next
				// source byte is skipped.
				if(src[i] == DLE )
				{
					pData[i + 4] = DLE;
					checkSum += src[i]; 
					pData[i+1 + 4] = DLE;
					i++;
				}
				else
				{
					pData[i + 4] = src[i];
					checkSum += src[i];
				}
			}
		}
		else
		{
			len = 1;//长度
			pData[4] =0x00;
		}
		// A 12-byte buffer always reports length 4, overriding whatever was computed above.
		if(dataLen ==12)
		{
			len = 4;//长度
		}
		pData[0] = DLE;
		pData[1] = STX;
		pData[2] = (byte)(cmd);
		pData[3] = (byte)len;
		// The checksum adds cmd, len and every source data byte, then keeps only the low byte,
		// e.g. 0x10+4+0x20 gives 0x34.
		checkSum += cmd+len;
		
		int sum = checkSum & 0xFF;
		// A checksum equal to DLE is written twice, at dataLen-4 and dataLen-3.
		if(sum==DLE)
		{
			checkSum =DLE;
			pData[dataLen - 4] =(byte)checkSum;
		}
		pData[dataLen - 3] = (byte)checkSum;
		pData[dataLen - 2] = DLE;
		pData[dataLen - 1] = ETX;
		return pData;
	}
	/**
	 * Only checks framing and command type; the unescaped copy it builds is never returned, and
	 * bufSize is unused.
	 */
	public static boolean checkReceivedGluData(int[] buf,int bufSize) //判断接收来的血糖数据
	{
		boolean flag = false;
		int i = 0;
		int[] buffer = buf;
		int len = buf.length;
		int[] result = null;
		
		// Rejects frames of 7 bytes or fewer, or frames whose tail is not DLE followed by ETX.
		if((len <=7) || ((buf[len-1]!= ETX)|| (buf[len-2]!= DLE)))
		{
			return flag;                            //初步判断
		} 
		if((buf[2]==SUGAR_GET_ALL_DATA_RES)||(buf[2]==SUGAR_GET_DATE_DATA_RES)||(buf[2]==SUGAR_SET_TIME_RES)
				||(buf[2]==SUGAR_GET_MACHINE_RES)||(buf[2]==SUGAR_GET_TIME_RES))
		{
			// Unescaping starts after the 4-byte header and stops before checksum, DLE and ETX.
			int p = 4;//从buf的第四个字节开始判断
			int len2 = len - 3;
			// buffer aliases buf, so collapsing each DLE DLE pair to one DLE rewrites the caller's
			// array.
			int c = 0;//buf[p,p+1] 是否属于两个DLE;c是2个DLE的次数		
			for (i = 4; i < len2; i++) 
			{
				// 屏蔽0x10 (buf[p,p+1])0x10 ==> 0x10, count the number of
				// continuous 10 sequence 
				if ((buf[i] == DLE)&& (buf[i + 1] == DLE)) {
					buffer[p] = buf[i + 1];  //p和p+1变成1个p         
					i++;
					p++;
					c++;
				} else {
					buffer[p] = buf[i];          //这段连续消息里不是两个DLE,全部考虑进去后1个字节位
					p++;
				}
			}
			len = len - c; // remove extra 10 sequences  
			result = new int[len];
			for (i = 0; i < (len - 3); i++) {
				result[i] = buffer[i];
			}
			result[i] = buf[len + c - 3];//<CHECK SUM> <DLE><ETX> 三个字节的值							
			result[i + 1] = buf[len + c - 3 + 1];
			result[i + 2] = buf[len + c - 3 + 2];
			flag = true;
		}else
		{
			flag = false;
		}
		return flag;
	}
	
	
	/**
	 * Returns the unescaped frame for an all-data response, or null when it is too short, has
	 * another command or has a bad tail.
	 */
	public static int[] CheckGloReceivedData(int[] buf,int bufSize) //判断接收来的血糖数据,result为返回消息数据
	{
		int[] result = null;
		int i = 0;
		int p = 0;
		int[] buffer = buf; 
		int len = bufSize;
		int c = 0;//buf[p,p+1] 是否属于两个DLE;c是2个DLE的次数
		
		// Needs more than 8 bytes and command SUGAR_GET_ALL_DATA_RES at index 2.
		if((len <= 8)||(buf[2]!=SUGAR_GET_ALL_DATA_RES))
		{
			return null;//判断数据长度和所要取数据
		} 
		if((buf[len-1] != ETX)|| (buf[len-2] != DLE))
		{
			return null;//判断头尾
		} 
		//Loop the buffer to check DLE (10)
		for (i = 0; i < len - 3; i++) //除去尾3个字节跑循环
		{
			// 屏蔽0x10 (buf[p,p+1])0x10 ==> 0x10, count the number of
			// continuous 10 sequence
			if ((buf[i] == DLE)&& (buf[i + 1] == DLE)) {
				buffer[p] = buf[i + 1];//p和p+1变成1个p      
				p++;
				i++;
				c++;
			} else {
				buffer[p] = buf[i];//这段连续消息里不是两个DLE
				p++;
			}
		}
		// Each collapsed pair shortens the frame by one, e.g. 20 bytes with two pairs give 18.
		len = len - c; // remove extra 10 sequences 去除多余的10
		
		result = new int[len];
		for (i = 0; i < (len - 3); i++) {
			result[i] = buffer[i];
		}
		
		// 把CHECK和后面2个字节加上
		result[i] = buf[len + c - 3];	//<CHECK SUM> <DLE><ETX> 三个字节的值
		result[i + 1] = buf[len + c - 3 + 1];
		result[i + 2] = buf[len + c - 3 + 2];
		return result;
		
	}
	
	/**
	 * Frames set-time (length 6) or get-date-data (length 3); other commands get length 0.
	 */
	public static byte[] formatSetReQ(int cmd, byte[] pData,int bufLen,byte[] pDateTime)
	{
		/*protocol request format:
		<DLE><STX><Cmd code><data length><data><check sum><DLE><ETX>*/
		
		int i = 0;
		int len = 0;
		if(cmd ==SUGAR_SET_TIME_REQ)
		{
			len = 6;//长度
		}else if(cmd == SUGAR_GET_DATE_DATA_REQ)
		{
			len = 3;//长度
		}
		pData[0] = DLE;
		pData[1] = STX;
		pData[2] = (byte)(cmd);
		pData[3] = (byte)len;
		byte checkSum = 0;//checksum=cmd+len+各数据字节
		// The checksum is over unescaped bytes and wraps as a byte.
		checkSum = (byte) (cmd+len);
		List<Byte> listPos = new ArrayList<Byte>();
		//判断pDateTime里有没有0x10的情况之后在封包
		int  count  = 0;
		for(i = 0;i<pDateTime.length;i++)
		{
			checkSum = (byte) (pDateTime[i] + checkSum);
			if(pDateTime[i] == DLE)
			{
				listPos.add(pDateTime[i]);
				listPos.add((byte)DLE);
				count++;
			}else
			{
				listPos.add(pDateTime[i]);
			}
		}
		// A checksum equal to DLE is sent as a DLE pair, as in formatData.
		if(checkSum == DLE)
		{
			listPos.add((byte)DLE);
			count++;
		}
		// The tail is written to pData even when a larger escaped copy is returned instead.
		pData[bufLen - 3] = checkSum;
		pData[bufLen - 2] = DLE;
		pData[bufLen - 1] = ETX;
		
		byte[] pData2 = null;
		if(count>0)
		{
			// Each DLE in pDateTime, and a DLE checksum, adds one byte, so the new frame is bufLen
			// plus the count of escapes.
			pData2 = new byte[bufLen +count];
			pData2[0] = DLE;
			pData2[1] = STX;
			pData2[2] = (byte)(cmd);
			pData2[3] = (byte)len;
			for(i = 0;i<listPos.size();i++)
			{
				pData2[4 +i] = listPos.get(i);
			}
			pData2[bufLen +count - 3] = checkSum;
			pData2[bufLen +count - 2] = DLE;
			pData2[bufLen +count - 1] = ETX;
		}else
		{
			// With no DLE present the input buffer itself is filled and returned.
			pData2 = pData;
			for(i= 0;i<pDateTime.length;i++)
			{
				pData2[4+i] = pDateTime[i];
			}
		}
		return pData2;
	}
}
