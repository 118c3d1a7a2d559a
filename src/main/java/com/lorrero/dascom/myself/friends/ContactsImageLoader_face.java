/*
 * Shows avatar bitmaps in list rows, taking them from a two-level memory cache or else downloading
 * them over HTTP in a background task. Each loadImage variant restarts a purge timer and checks
 * the cache. On a miss it shows the placeholder and starts an ImageLoadTask. When the task
 * finishes, it stores the bitmap in the first-level cache and calls notifyDataSetChanged, so the
 * adapter rebinds its rows and the next loadImage call finds the bitmap. Evicted first-level
 * entries move into a soft-reference map, and both levels are emptied once no loadImage call has
 * arrived for 10 seconds.
 */
package com.lorrero.dascom.myself.friends;

import com.lorrero.dascom.standin.BackendRedirect;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrero.dascom.R;
import com.lorrero.dascom.view.compete.InviteFriendsActivity;
import com.lorrero.dascom.view.discussgroup.MessageForWardActivity;
import com.lorrero.dascom.view.lorrero.LorreroStartConActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class  ContactsImageLoader_face 
{

    /**
     * Caps the strong first-level cache at 10 entries; half of it, 5, is also the initial capacity
     * of both maps.
     */
    private static final int MAX_CAPACITY = 10;
    private static final String TAG = "ContactsImageLoader_face";
    /**
     * 10 * 1000 = 10000 ms of inactivity before both caches are cleared.
     */
    private static final long DELAY_BEFORE_PURGE = 10 * 1000;  //in milliseconds
    
    //图片存储
    private HashMap<String, Bitmap> mFirstLevelCache=new LinkedHashMap<String, Bitmap>( MAX_CAPACITY / 2, 0.75f, true ){
        
    	private static final long serialVersionUID = 1L; 
    	
        // LinkedHashMap calls this after each put. With access order enabled, eldest is the least
        // recently used entry, so when an 11th entry arrives it is demoted to a soft reference and
        // dropped here, keeping at most 10 strong bitmaps.
        @Override
		protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
            if ( size() > MAX_CAPACITY ) {
                //如果第一个缓存空间不足，则把LRU里面的缓存移除，并添加进去
                mSecondLevelCache.put( eldest.getKey(), new SoftReference< Bitmap >( eldest.getValue() ) );
                return true;
            }
            return false;
        }
        
    };
    //对需要被移除的图片将使用软引用进行缓存
    private ConcurrentHashMap< String, SoftReference< Bitmap > > mSecondLevelCache=new ConcurrentHashMap< String, SoftReference< Bitmap > >( MAX_CAPACITY / 2 );
    
    /**
     * Posted by resetPurgeTimer; when it runs, both cache levels are wiped.
     */
    private Runnable mClearCache=new Runnable() {
        @Override
        public void run() {
            clear();
        }
    };
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the loader, so
     * clear() runs on that thread.
     */
    private Handler mPurgeHandler=new Handler();
    
    /**
     * Removing before posting keeps at most one pending clear, and each load pushes it back; loads
     * at 0 s and 4 s clear the caches at 14 s.
     */
    private void resetPurgeTimer() {
        mPurgeHandler.removeCallbacks( mClearCache );
        mPurgeHandler.postDelayed( mClearCache, DELAY_BEFORE_PURGE );
    }
    
    //清空LRU和软引用缓存
    private void clear() {
        mFirstLevelCache.clear();
        mSecondLevelCache.clear();
    }
    
    /**
     * 从缓存中获取图片
     * @param url
     * @return Bitmap
     */
    public Bitmap getBitmapFromCache(String url){
        // Checks the strong cache first, then the soft one; null means the url was never cached,
        // was purged, or its bitmap was reclaimed.
        Bitmap bitmap = null;
        bitmap =  getFromFirstLevelCache( url );
        if ( bitmap==null ) {
            bitmap = getFromSecondLevelCache( url );
        }
        if(bitmap!=null){
        	return bitmap;
        } else {
            return null;
        }
    }
    
    /**
     * The garbage collector may already have cleared the soft reference; the empty entry is then
     * removed so later lookups skip it.
     */
    private Bitmap getFromSecondLevelCache( String url ) {
    	 Bitmap bitmap = null;
        SoftReference< Bitmap > reference = mSecondLevelCache.get( url );
        if ( reference != null ) {
            bitmap = reference.get();
            if ( bitmap==null ) 
                mSecondLevelCache.remove( url );
        }
        return bitmap;
    }
    
    /**
     * Locks the same map that addImage2Cache locks. Re-putting a hit moves it to the most-recent
     * end so it is evicted last; the size is unchanged, so no eviction fires.
     */
    private Bitmap getFromFirstLevelCache( String url ) {
        synchronized ( mFirstLevelCache ) {
            Bitmap bitmap = mFirstLevelCache.get( url );
            if ( bitmap != null ) {
                //重新插入一条缓存数据，以更新其在链表中的访问顺序
                mFirstLevelCache.remove( url );
                mFirstLevelCache.put( url, bitmap );
            }
            return bitmap;
        }
    }


	/**
	 * The placeholder is set before the task starts. The task never touches the holder: the real
	 * image appears only when notifyDataSetChanged rebinds the row and this method then hits the
	 * cache.
	 */
	public  void loadImage(String url,BaseAdapter adapter, viewHolder holder) {
		resetPurgeTimer();
		Bitmap bitmap = getBitmapFromCache(url);
		if(bitmap==null){
			holder.vip_friend_logo.setImageResource(R.drawable.perchhead);
			ImageLoadTask imageLoadTask =new ImageLoadTask(); 
            try{
            	// AsyncTask.execute can throw, for example RejectedExecutionException when its
            	// executor is saturated; the row then just keeps the placeholder.
            	imageLoadTask.execute(url,adapter,holder);
            }catch (Exception e)
            {
            	holder.vip_friend_logo.setImageResource(R.drawable.perchhead);
            }
			
		}else{
			holder.vip_friend_logo.setImageBitmap(bitmap);
		}
	}
	/**
	 * Same flow as loadImage, for a holder whose avatar view is headpic.
	 */
	public  void loadImage2(String url, BaseAdapter adapter,SearchMyTeamActivity.MyAdapter.ViewHolder holder) {
		resetPurgeTimer();
		Bitmap bitmap = getBitmapFromCache(url);
		if(bitmap==null){
			holder.headpic.setImageResource(R.drawable.perchhead);
			ImageLoadTask imageLoadTask =new ImageLoadTask(); 
            try{
				imageLoadTask.execute(url,adapter,holder);
            }catch (Exception e)
            {
            	holder.headpic.setImageResource(R.drawable.perchhead);
            }
			
		}else{
			holder.headpic.setImageBitmap(bitmap);
		}
	}	   
	/**
	 * Same flow as loadImage, keyed by sFaceUrl.
	 */
	public  void loadImage3(String sFaceUrl, BaseAdapter adapter,LorreroStartConActivity.MyAdapter.Holder holder) {
		resetPurgeTimer();
		Bitmap bitmap = getBitmapFromCache(sFaceUrl);
		if(bitmap==null){
			holder.vip_friend_logo.setImageResource(R.drawable.perchhead);
			ImageLoadTask imageLoadTask =new ImageLoadTask(); 
            try{
            	imageLoadTask.execute(sFaceUrl,adapter,holder);
            }catch (Exception e)
            {
            	holder.vip_friend_logo.setImageResource(R.drawable.perchhead);
            }
			
		}else{
			holder.vip_friend_logo.setImageBitmap(bitmap);
		}
	}
	
	/**
	 * Same flow as loadImage, for a ViewContainer holder.
	 */
	public  void loadImage4(String url, BaseAdapter adapter, MessageForWardActivity.MyAdapter.ViewContainer holder) {
		resetPurgeTimer();
		Bitmap bitmap = getBitmapFromCache(url);
		if(bitmap==null){
			holder.vip_friend_logo.setImageResource(R.drawable.perchhead);
			ImageLoadTask imageLoadTask =new ImageLoadTask(); 
            try{
            	imageLoadTask.execute(url,adapter,holder);
            }catch (Exception e)
            {
            	holder.vip_friend_logo.setImageResource(R.drawable.perchhead);
            }
			
		}else{
			holder.vip_friend_logo.setImageBitmap(bitmap);
		}
	}
	/**
	 * Same flow, but execute is not wrapped, so any exception it throws reaches the caller.
	 */
	public  void loadImage5(String url, BaseAdapter adapter, InviteFriendsActivity.MyAdapter.HolderContainer holder) {
		resetPurgeTimer();
		Bitmap bitmap = getBitmapFromCache(url);
		if(bitmap==null){
			holder.vip_friend_logo.setImageResource(R.drawable.perchhead);
			ImageLoadTask imageLoadTask =new ImageLoadTask(); 
			imageLoadTask.execute(url,adapter,holder);
		}else{
			holder.vip_friend_logo.setImageBitmap(bitmap);
		}
	}
	/**
	 * Null keys or bitmaps are ignored. A put can push out the least recently used entry into the
	 * soft cache through removeEldestEntry.
	 */
	public void addImage2Cache( String url, Bitmap value ) {
        if ( value == null || url== null) 
            return;
        synchronized ( mFirstLevelCache ) {
            mFirstLevelCache.put( url, value );
        }
    }
	/**
	 * doInBackground copies the url and adapter into fields so that onPostExecute, which runs on
	 * the UI thread, can cache the result and refresh the list.
	 */
	class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
		String url;
		BaseAdapter adapter;
		@Override
		protected Bitmap doInBackground(Object... params) {
			url=(String) params[0];
			adapter=(BaseAdapter) params[1];
			Bitmap logoBitmap = null;
			try{
				// The literal string "null" skips the network and decodes the perch drawable
				// instead. Any exception is swallowed and leaves the result null.
				if (!url.equals("null")) {
					logoBitmap = loadImageFromInternet(url);
				}else{
					logoBitmap = BitmapFactory.decodeResource(null, R.drawable.perch);
				}
			}catch (Exception e){
				
			}
			return logoBitmap;
		}
		
		@Override
		protected void onPostExecute(Bitmap result) {
			// A null result caches nothing and triggers no refresh, so the row keeps its
			// placeholder and the next bind retries the download.
			if(result!=null){
				addImage2Cache(url,result );
				adapter.notifyDataSetChanged();
			}
		}

	}
	
    
    /**
     * Runs synchronously on the calling thread with a fresh client each call, and returns null on
     * a non-200 status, a missing entity or an I/O error.
     */
    public Bitmap loadImageFromInternet(String url) {
    	Bitmap bitmap = null;
    	HttpEntity entity = null;
		HttpGet httpget = null;
		HttpClient httpclient = BackendRedirect.route(new DefaultHttpClient());
		HttpParams httpParams = httpclient.getParams();
		//设置连接超时和 Socket 缓冲区大小
		HttpConnectionParams.setConnectionTimeout(httpParams, 3000);
		// 3000 here is a buffer size in bytes; the line above sets a 3000 ms connect timeout.
		HttpConnectionParams.setSocketBufferSize(httpParams, 3000);
    	InputStream in = null;
	    try {
	       	 //从网络上获取图片
		    httpget = new HttpGet(url);
			HttpResponse response = httpclient.execute(httpget);
			int stateCode = response.getStatusLine().getStatusCode();
			// Only exactly 200 is accepted; any other code, including other 2xx codes, yields
			// null.
			if (stateCode != 200) {
				Log.d(TAG, "func [loadImage] stateCode=" + stateCode);
				return null;
			}
			entity = response.getEntity();
			if (entity != null) {
				// The inner finally closes the stream and consumes the entity even when decoding
				// throws, so the response body is released.
				try {
					in = entity.getContent();
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					if (in != null) {
		                in.close();
		            } 
					entity.consumeContent();
				}
			}
	    } catch (ClientProtocolException e) {
	       	httpget.abort();
	       	e.printStackTrace();
	    } catch (IOException e) {
	       	httpget.abort();
	       	e.printStackTrace();
	    } finally {
	       	if (in != null) {
	       		try {
	       			in.close();
	    		} catch (Exception e) {
	    			e.printStackTrace();
	    		}
			}
			// Each call builds its own client, so its connection manager is shut down here on
			// every path.
			httpclient.getConnectionManager().shutdown();
		}
    	return bitmap;
    }
    
    /**
     * Row view references; this class itself only reads vip_friend_logo.
     */
    public class viewHolder{
		ImageView vip_friend_logo;
		TextView vip_friend_name;
		TextView vip_friend_letter;
		ImageView vip_arrow;
		TextView wanburatevalue;
		LinearLayout wanbucell;
		ImageView vip_friend_item_teamactivelogo;
		 //自定义控件集合
	}
}
