/*
 * Reads a whole file in chunks through a read-only memory mapping made in the constructor. Each
 * read() copies the next chunk into a new array that getArray() returns until the next call, so
 * callers loop on read() until it gives -1. The buffer position is the only cursor, and
 * getMappedBuf() exposes it. arraySize must be positive: with 0, read() returns 0 without
 * advancing.
 */
package com.lorrero.sdk.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class MappedFileReader{
      	private MappedByteBuffer mMappedByteBuf;
      	private FileInputStream mFileInputStream;
      	
      	private long mFileLength;
      	private int mArraySize;
      	private byte[] mArray;
      	
      	public MappedFileReader(File file,int arraySize) throws IOException{
      		mFileInputStream = new FileInputStream(file);
      		FileChannel fileChannel = mFileInputStream.getChannel();
      		
      		mFileLength = fileChannel.size();
      		mMappedByteBuf = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0 ,mFileLength);
       		mArraySize = arraySize;
       		}
      	
      	public int read() throws IOException{
      		int limit = mMappedByteBuf.limit();
      		int pos = mMappedByteBuf.position();
      		if(pos == limit) {
      			return -1;
      		}
      		
      		int avilbe = limit - pos;
      		// With arraySize 4 and a 10-byte file, successive calls return 4, 4, 2 and then -1.
      		if(avilbe > mArraySize){
      			mArray = new byte[mArraySize];
      			mMappedByteBuf.get(mArray);
      			return mArraySize;
      		}
      		mArray = new byte[avilbe];
			mMappedByteBuf.get(mArray);
			return avilbe;	
      	}
      	
      	public void close() throws IOException{
      		mFileInputStream.close();
      		mArray = null;
      	}
      	
      	public byte[] getArray(){
      		return mArray;
      	}
      	
      	public long getFileLength(){
    		return mFileLength;  	
    	}
      	
      	
      	public MappedByteBuffer getMappedBuf(){
      		return mMappedByteBuf;
      	}
}
