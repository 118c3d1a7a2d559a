/*
 * Loads bitmaps from a content Uri, a file path or a URL, shrinking by powers of two until neither
 * side is over 3000 pixels, then scales the result to a requested width. It can also write a
 * bitmap to external storage as JPEG. Each loader first decodes bounds only, raises inSampleSize
 * while the reported size is over 3000, and only then decodes pixels. compressImageSize then
 * shrinks the bitmap when the target width is positive and below the bitmap's width. The Uri
 * loader reopens its stream through decodeAndClose for every decode, and the URL loader reopens
 * the connection itself, because each decode uses up the stream.
 */
package com.caltario.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImgUtil {

	/**
	 * 根据Url读取并对其中的大图片进行压缩,这里首先需要将这个图片的大小加载到内存中，然后进行压缩
	 * @param context
	 * @param url
	 * @param nowWidth
	 * @return
	 * @throws Exception 
	 */
	public static Bitmap ReadAndCompressPicture(Context context,Uri url,int nowWidth) throws Exception{
		ContentResolver resolver=context.getContentResolver();
		BitmapFactory.Options opts=new BitmapFactory.Options();
		Bitmap bitmap=null;
		try{
			//表示不返回这个内存中的图像，只是获取图片的一些基本信息
			opts.inJustDecodeBounds=true;
			bitmap=decodeAndClose(resolver,url,opts);
			// The bounds-only decode returns null but fills outWidth and outHeight at the current
			// sample size. Example: 8000x6000 steps inSampleSize from its default 0 to 2
			// (4000x3000), then to 4 (2000x1500), and the pixel decode uses 4. An image exactly
			// 3000 wide enters this branch but skips the loop, so it decodes at full size.
			if((opts.outHeight>=3000)||(opts.outWidth>=3000)){
				while((opts.outHeight>3000)||(opts.outWidth>3000)){
					opts.inSampleSize=opts.inSampleSize<2?2:opts.inSampleSize*2;
					bitmap=decodeAndClose(resolver,url,opts);
				}
				opts.inJustDecodeBounds=false;
				bitmap=decodeAndClose(resolver,url,opts);
			}else bitmap=decodeAndClose(resolver,url,null);
		}catch (FileNotFoundException e){
			e.printStackTrace();
			throw e;
		}catch(OutOfMemoryError e){
			// Bounds decodes never set bitmap, so running out of memory here leaves it null and
			// the method returns null.
			Log.e("图片太大了！！！", "图片太大了！！！！");
		}catch(Exception e){
			throw e;
		}

		if(bitmap!=null){
			bitmap=compressImageSize(nowWidth,bitmap);
		}else{
			Log.e("图片读取失败", "获取图片失败");
		}
		return bitmap;
	}
	
	
	/**
	 * Follows the same steps as the Uri version but decodes from the file path. decodeFile returns
	 * null rather than throwing for a file it cannot decode, which leads to the logged failure and
	 * a null result.
	 */
	public static Bitmap ReadAndCompressPicture(Context context,String path,int nowWidth) throws Exception{
		try{
			BitmapFactory.Options opts=new BitmapFactory.Options();
			Bitmap bitmap=null;
			try{
				//表示不返回这个内存中的图像，只是获取图片的一些基本信息
				opts.inJustDecodeBounds=true;
				bitmap=BitmapFactory.decodeFile(path,opts);
				if((opts.outHeight>=3000)||(opts.outWidth>=3000)){
					while((opts.outHeight>3000)||(opts.outWidth>3000)){
						opts.inSampleSize=opts.inSampleSize<2?2:opts.inSampleSize*2;
						bitmap=BitmapFactory.decodeFile(path,opts);
					}
					opts.inJustDecodeBounds=false;
					bitmap=BitmapFactory.decodeFile(path,opts);
				}else bitmap=BitmapFactory.decodeFile(path);
			}catch(OutOfMemoryError e){
				Log.e("图片太大了！！！", "图片太大了！！！！");
			}catch(Exception e){
				throw e;
			}
	
			if(bitmap!=null){
				bitmap=compressImageSize(nowWidth,bitmap);
			}else{
				Log.e("图片读取失败", "获取图片失败");
			}
			return bitmap;
		}catch (Exception e){
			e.printStackTrace();
			throw e;
		}
	}
	
	/**
	 * 压缩图片的大小,但是要注意，这里并不真正的控制了图片占用的最大字节数
	 * @param targetWeight     目标图片缩放后的宽度
	 * @param bitmap
	 * @return
	 */
	private static Bitmap compressImageSize(float targetWeight,Bitmap bitmap){
		int nowWidth=bitmap.getWidth();
		int nowHeight=bitmap.getHeight();
		// Both axes use one factor, which keeps the aspect ratio. Example: 2000x1500 with a target
		// of 800 gives a factor of 0.4 and an 800x600 result. A target of zero or below, or of
		// 2000 or more, returns the bitmap as it is.
		if((targetWeight<nowWidth)&&(targetWeight>0)){
			float scaleWidth=targetWeight/(float)bitmap.getWidth();
			Matrix matrix=new Matrix();
			matrix.postScale(scaleWidth,scaleWidth);
			bitmap=Bitmap.createBitmap(bitmap,0,0,nowWidth,nowHeight,matrix,true);
		}
		return bitmap;
	}
	
	/**
	 * 在对图片进行网络读取的时候，同时对这张图片进行一下图片的压缩，图片这里就不再存放了，直接读进来，根据URL
	 * 先根据Bitmap中的参数来读取图片的基本信息，然后开始读取图片，压缩图片
	 * @param url
	 * @param nowWidth
	 * @return
	 */
	public static Bitmap readImgFile(String url,int  nowWidth){
		Bitmap bitmap=null;
		InputStream inStream=null;
		BitmapFactory.Options opts=new BitmapFactory.Options();
		try{
			URL imgUrl=new URL(url);
			inStream=imgUrl.openStream();
			opts.inJustDecodeBounds=true;
			bitmap=BitmapFactory.decodeStream(inStream,null,opts);
			if((opts.outHeight>=3000)||(opts.outWidth>=3000)){
				while((opts.outHeight>3000)||(opts.outWidth>3000)){
					opts.inSampleSize=opts.inSampleSize<2?2:opts.inSampleSize*2;
					// Each decode uses up the stream, so the connection is reopened before the
					// next one.
					inStream.close();
					inStream=imgUrl.openStream();
					bitmap=BitmapFactory.decodeStream(inStream,null,opts);
					Log.d("O*********Height:  ",opts.outHeight+"");
					Log.d("O*********Width:  ", opts.outWidth+"");
				}
				opts.inJustDecodeBounds=false;
				inStream.close();
				inStream=imgUrl.openStream();
				bitmap=BitmapFactory.decodeStream(inStream,null,opts);
			}else{
				inStream.close();
				inStream=imgUrl.openStream();
				bitmap=BitmapFactory.decodeStream(inStream);
			}
			if(bitmap!=null){
				bitmap=compressImageSize(nowWidth, bitmap);
			}else{
				Log.e("图片读取失败", "获取网络图片失败");
			}
		}catch(IOException e){
			// IOExceptions are logged, not thrown. They can only come from opening or closing a
			// stream before the pixel decode, so the result is then null.
			Log.e("IOException", e.getMessage());
		}finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException io) {
					Log.e("输入流关闭失败", io.getMessage());
					io.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	   /**
	    * Adds a leading slash when one is missing, then always a trailing one, so path pics and
	    * picName a.jpg write to pics/a.jpg under the external storage root. mkdir creates only the
	    * last directory level. The finally block closes the stream even when compress or flush
	    * throws.
	    */
	   public static void saveImage(Bitmap bm,String path,String picName) throws IOException {
		if(!"/".equals(String.valueOf(path.charAt(0)))){
			path="/" + path;
		}
		if(!"".equals(String.valueOf(path.charAt(path.length() -1)))){
			path=path + "/";
		}
		path=Environment.getExternalStorageDirectory() +path;
		File file=new File(path);
		if(!file.exists()){
			file.mkdir();
		}
		File pic=new File(path + picName);    //文件不需要先创建
		BufferedOutputStream bos=new BufferedOutputStream(new FileOutputStream(pic));
		try{
			bm.compress(Bitmap.CompressFormat.JPEG,100,bos);
			bos.flush();
		}finally{
			bos.close();
		}
	}

	/**
	 * A fresh stream is opened for each call and closed afterward, so one Uri can be decoded many
	 * times. Null opts gives a default full decode.
	 */
	private static Bitmap decodeAndClose(ContentResolver resolver,Uri url,BitmapFactory.Options opts) throws FileNotFoundException{
		InputStream in=resolver.openInputStream(url);
		try{
			return BitmapFactory.decodeStream(in,null,opts);
		}finally{
			if(in!=null){
				try{
					in.close();
				}catch(IOException e){
					e.printStackTrace();
				}
			}
		}
	}
}
