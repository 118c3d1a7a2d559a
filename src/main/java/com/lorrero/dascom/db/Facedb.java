/*
 * Stores and reads emoticon data in local SQLite tables: series packs linked by parentId, with
 * top-level packs marked by "-1"; faces tied to a pack by typeId; temp_face rows; and a
 * faceversion table. Each method locks the shared dbhelper, opens a database, runs its statement
 * or query, and closes in finally, so calls from different threads run one after another and no
 * connection stays open between calls. Write methods only print exceptions, while query methods
 * return null on failure and an empty list or null object when nothing matches. The version is
 * stored with saveFaceVerCode, then overwritten with updateFaceVerCode and read back with
 * getLocalFaceVerCode.
 */
package com.lorrero.dascom.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lorrero.dascom.view.discussgroup.face.Face;
import com.lorrero.dascom.view.discussgroup.face.SeriesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method synchronizes on the inherited dbhelper and closes its database before leaving the
 * lock, so another thread's call starts only after that close is done.
 */
public class Facedb extends Rootdb {

	public Facedb(Context cxt) {
		super(cxt);
	}
	
	/**
	 * 保存表情包
	 * @param series
	 */
	public void saveSeries(SeriesBean series){
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				db = dbhelper.getWritableDatabase();
				// The params order must match the column list: typeId, typeName, parentId. A
				// parentId of "-1" makes the pack show up in querySeriesList, and any other value
				// makes it a child found by querySubSeriesBeansByParentId with that parent's
				// typeId.
				Object []params={series.getSeriesid(),series.getName(),series.getParentid()};
				String sql = "insert into series(typeId,typeName,parentId) values(?,?,?)";
				db.execSQL(sql, params);
				Log.d("seriesDB===>", "insert success");
			} catch (Exception e) {
				// A failed insert is only printed, so the caller gets no signal that the row was
				// not stored.
				e.printStackTrace();
			}finally{
				if(cursor!=null){
					cursor.close();
				}
				if (db != null) {
					db.close(); 
				}
			}
		}
	}
	
	/**
	 * 保存表情
	 * @param face
	 */
	public void saveFace(Face face){
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor cursor = null;
			try {
				db = dbhelper.getWritableDatabase();
				// faceId is bound to null, so its value comes from the table's own definition, and
				// the other five values follow the column list one to one. typeId ties the face to
				// a series row, and queryFaceBySeries and delSubSeries match on it.
				Object []params={null,face.getFacename(),face.getFacedesc(),face.getLocalpath(),face.getTypeid(),face.getKeyword()};
				String sql = "insert into face(faceId,faceName,faceDes,localPath,typeId,keyword) values(?,?,?,?,?,?)";
				db.execSQL(sql, params);
				Log.d("faceDB===>", "insert success");
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if(cursor!=null){
					cursor.close();
				}
				if (db != null) {
					db.close(); 
				}
			}
		}
	}
	
	/**
	 * 保存本地表情的版本
	 * @param version
	 */
	public void saveFaceVerCode(String version){
	
		synchronized (dbhelper) {
			SQLiteDatabase db =null;
			Cursor cursor =null;
			try {
				db = dbhelper.getWritableDatabase();

				Object[] params = {version};
				// Each call adds a new row and leaves older ones in place. Once a row exists,
				// updateFaceVerCode is what changes the stored value.
				String sql = "insert into faceversion(version) values(?)";
				db.execSQL(sql, params);
				Log.d("faceversion===>", "insert success");
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if (cursor!=null) {
					cursor.close();
				}
				if (db!=null) {
					db.close();
				}
				
			
			}
		}
	}
	
	/**
	 * 查询表情的本地版本名称
	 * @return
	 */
	public String getLocalFaceVerCode(){
		
		synchronized (dbhelper) {
			SQLiteDatabase db=null;
			Cursor cursor=null;
			String version =null;
			
			try {
				db = dbhelper.getReadableDatabase();
				cursor = db.rawQuery("select version from faceversion", null);
				// Every row is read and each one overwrites version, so with several rows the last
				// one the query returns wins. With no rows, version stays null and null is
				// returned.
				while(cursor.moveToNext()){
					
					version= cursor.getString(cursor.getColumnIndex("version"));
				}
				
				// When version is null, string concatenation logs the text null followed by the
				// suffix, so this line does not throw.
				Log.d("verCode===>", version+"wwwww");		
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if (cursor!=null) {
					cursor.close();
				}
				if (db!=null) {
					db.close();
				}
			}	  
			return version;	
		}
        
	}
     /**
      * 更新表情版本的信息
      * @param version
      */
	public void updateFaceVerCode(String version){
		synchronized (dbhelper) {
			SQLiteDatabase db = null;
			Cursor cursor = null;		
			try {
				db = dbhelper.getWritableDatabase();
				// With no WHERE clause every row in faceversion is set. On an empty table nothing
				// changes and no error is raised, so saveFaceVerCode must have stored a row first.
				String sql = "UPDATE faceversion SET version=?";
				db.execSQL(sql, new String[]{version});			
			} catch (Exception e) {
				e.printStackTrace();
				Log.d("表情版本更新信息 异常", "错误的信息");
			}finally{
				if(db!=null){
					db.close();
				}
				if (cursor!=null) {
					cursor.close();
				}
				
			}
		}
	}

	
	
	/**
	 * 查询所有表情包
	 * @return
	 */
	public List<SeriesBean> querySeriesList(){
		synchronized (dbhelper) {
			SQLiteDatabase db=null;
			Cursor cursor=null;
			List<SeriesBean> serieslist = null;
			try {
				db = dbhelper.getReadableDatabase();
				// Top-level packs are the rows whose parentId is the string "-1", while children
				// carry their parent's typeId. Columns are read by position, so indexes 0, 1 and 2
				// assume the table's first three columns are typeId, typeName and parentId.
				cursor = db.rawQuery("select * from series where parentId=?", new String[]{"-1"});
				serieslist = new ArrayList<SeriesBean>();
				while(cursor.moveToNext()){
					SeriesBean series = new SeriesBean();
					series.setSeriesid(cursor.getString(0));
					series.setName(cursor.getString(1));
					series.setParentid(cursor.getString(2));
					serieslist.add(series);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Returning inside catch still runs finally, so the cursor and database are
				// closed. Callers must tell this null apart from an empty list, which only means
				// no rows matched.
				return null;
			}finally{
				if (cursor!=null) {
					cursor.close();
				}
				if (db!=null) {
					db.close();
				}
				
			}
			return serieslist;
		}
	}
	
	public List<SeriesBean> querySubSeriesBeansByParentId(String seriesid){
		synchronized (dbhelper) {
			SQLiteDatabase db=null;
			Cursor cursor=null;
			List<SeriesBean> Subserieslist = null;
			try {
				db = dbhelper.getReadableDatabase();
				// This is the same query as querySeriesList with the caller's id as the parent, so
				// passing "-1" gives the same result. A null seriesid is rejected when the
				// argument is bound, which lands in the catch and returns null.
				cursor = db.rawQuery("select * from series where parentId=?", new String[]{seriesid});
				Subserieslist = new ArrayList<SeriesBean>();
				while(cursor.moveToNext()){
					SeriesBean series = new SeriesBean();
					series.setSeriesid(cursor.getString(0));
					series.setName(cursor.getString(1));
					series.setParentid(cursor.getString(2));
					Subserieslist.add(series);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}finally{
				if (cursor!=null) {
					cursor.close();
				}
				if (db!=null) {
					db.close();
				}
				
			}
			return Subserieslist;
		}
	}
	
	public Face queryFace(String faceName){
		synchronized (dbhelper) {
			SQLiteDatabase db=null;
			Cursor cursor=null;
			Face face = null;
			try {
				db = dbhelper.getReadableDatabase();
				cursor = db.rawQuery("select * from face where faceName=?", new String[]{faceName});
				// If several faces share the name, each row replaces face, so the last row read is
				// returned. No match leaves null, which looks the same as a failure.
				while(cursor.moveToNext()){
					face = new Face();
					// Indexes 0 to 5 follow the face column order that saveFace inserts.
					face.setFace_id(cursor.getInt(0));
					face.setFacename(cursor.getString(1));
					face.setFacedesc(cursor.getString(2));
					face.setLocalpath(cursor.getString(3));
					face.setTypeid(cursor.getString(4));
					face.setKeyword(cursor.getString(5));
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}finally{
				if (cursor!=null) {
					cursor.close();
				}
				if (db!=null) {
					db.close();
				}
				
			}
			return face;
		}
	}
	
	/**
	 * 查询所有表情
	 * @return
	 */
	public List<Face> queryAllFace(){
		synchronized (dbhelper) {
			SQLiteDatabase db=null;
			Cursor cursor=null;
			List<Face> facelist = null;
			try {
				// The list exists before the database opens, but any exception still makes the
				// method return null rather than this list.
				facelist = new ArrayList<Face>();
				db = dbhelper.getReadableDatabase();
				cursor = db.rawQuery("select * from face", null);

				while(cursor.moveToNext()){
					Face face = new Face();
					face.setFace_id(cursor.getInt(0));
					face.setFacename(cursor.getString(1));
					face.setFacedesc(cursor.getString(2));
					face.setLocalpath(cursor.getString(3));
					face.setTypeid(cursor.getString(4));
					face.setKeyword(cursor.getString(5));
					facelist.add(face);
				}
				System.out.println("dbsize------"+facelist.size());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}finally{
				if (cursor!=null) {
					cursor.close();
				}
				if (db!=null) {
					db.close();
				}
				
			}
			return facelist;
		}
	}
	

	/**
	 * 查询表情内存储器
	 * @return
	 */
	public Face queryTempFace(String faceName){
		synchronized (dbhelper) {
			SQLiteDatabase db=null;
			Cursor cursor=null;
			Face face = null;
			try {
				db = dbhelper.getReadableDatabase();
				// Only the id, name, description and the value at index 4 are copied, and typeid
				// and keyword stay unset on the returned Face. As in queryFace, the last matching
				// row wins.
				cursor = db.rawQuery("select * from temp_face where faceName=?", new String[]{faceName});
				while(cursor.moveToNext()){
					face = new Face();
					face.setFace_id(cursor.getInt(0));
					face.setFacename(cursor.getString(1));
					face.setFacedesc(cursor.getString(2));
					face.setLocalpath(cursor.getString(4));
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}finally{
				if (cursor!=null) {
					cursor.close();
				}
				if (db!=null) {
					db.close();
				}
				
			}
			return face;
		}
	}
	
	/**
	 * 查询表情包下的表情
	 * @return
	 */
	public List<Face> queryFaceBySeries(String seriesid){
		synchronized (dbhelper) {
			SQLiteDatabase db=null;
			Cursor cursor=null;
			List<Face> facelist = null;
			try {
				db = dbhelper.getReadableDatabase();
				// seriesid is matched against face.typeId, the same value saved as series.typeId,
				// so this lists the faces of one pack.
				cursor = db.rawQuery("select * from face where typeId=?", new String[]{seriesid});
				facelist = new ArrayList<Face>();
				while(cursor.moveToNext()){
					Face face = new Face();
					face.setFace_id(cursor.getInt(0));
					face.setFacename(cursor.getString(1));
					face.setFacedesc(cursor.getString(2));
					face.setLocalpath(cursor.getString(3));
					face.setTypeid(cursor.getString(4));
					face.setKeyword(cursor.getString(5));
					facelist.add(face);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}finally{
				if (cursor!=null) {
					cursor.close();
				}
				if (db!=null) {
					db.close();
				}
				
			}
			return facelist;
		}
	}
	
	
	/**
	 * 查询本地所有的  所有子元素
	 */
	public List<SeriesBean> queryAllSubSeriesList(){
		
		
		synchronized (dbhelper) {
			SQLiteDatabase db=null;
			Cursor cursor=null;
			
			List<SeriesBean> serieslist = null;
			try {
				
				db = dbhelper.getReadableDatabase();
				// There is no parentId filter here, so top-level packs with "-1" come back
				// alongside their children.
				cursor= db.rawQuery("select * from series", null);
				serieslist = new ArrayList<SeriesBean>();
				while(cursor.moveToNext()){
					SeriesBean series = new SeriesBean();
					series.setSeriesid(cursor.getString(0));
					series.setName(cursor.getString(1));
					series.setParentid(cursor.getString(2));
					serieslist.add(series);
					
					}
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}finally{
				 if (cursor!=null) {
					cursor.close();
				  }
				 if (db!=null) {
					 db.close();
				 }					
				}
					return serieslist;
				}
	        }
		

		
		/**
		 * 保存最新获得到的Face
		 * @param face
		 */
		public void saveTempFace(Face face){
			synchronized (dbhelper) {
				SQLiteDatabase db = null;
				Cursor cursor = null;
				try {
					db = dbhelper.getWritableDatabase();
					// This uses the same null key as saveFace, but temp_face stores a version
					// instead of typeId and keyword.
					Object []params={null,face.getFacename(),face.getFacedesc(),face.getVersion(),face.getLocalpath()};
					String sql = "insert into temp_face(faceId,faceName,faceDes,version,localPath) values(?,?,?,?,?)";
					db.execSQL(sql, params);
					Log.d("faceDB===>", "insert success");
				} catch (Exception e) {
					e.printStackTrace();
				}finally{
					if(cursor!=null){
						cursor.close();
					}
					if (db != null) {
						db.close(); 
					}
				}
			}
		}

		/**
		 * 删除表情包
		 * @param typeId
		 */
		public void delSeries(String typeId) {
			synchronized (dbhelper) {
				SQLiteDatabase db = null;
				try {
				db = dbhelper.getWritableDatabase();
					String sql = "DELETE FROM series where typeId=?";
					// Only the series row is removed. Faces with this typeId and child series
					// whose parentId equals it remain, unlike delSubSeries, which also removes the
					// faces.
					db.execSQL(sql, new Object[] { typeId });
	
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (db != null) {
						db.close();
					}
				}
			}
		}
		
		/**
		 * 删除所有表情包
		 */
		public void delAllSeries() {
			synchronized (dbhelper) {
				SQLiteDatabase db = null;
				try {
					db = dbhelper.getWritableDatabase();
					String sql = "DELETE FROM series";
					// Face rows are left in place, and delAllFace is what clears those.
					db.execSQL(sql, new Object[] {  });
	
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (db != null) {
						db.close();
					}
				}
			}
		}
		
		/**
		 * 删除子表情,表情包
		 * @param typeId
		 */
		public void delSubSeries(String typeId) {
			synchronized (dbhelper) {
				SQLiteDatabase db = null;
				try {
					db = dbhelper.getWritableDatabase();
					String sql = "DELETE FROM series where typeId=?";
					db.execSQL(sql, new Object[] { typeId });
	
					// The two deletes share one open database but no transaction. If this face
					// delete throws, the series row is already removed and the error is only
					// printed.
					sql = "DELETE FROM face where typeId=?";
					db.execSQL(sql, new Object[] { typeId });
	
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (db != null) {
						db.close();
					}
				}
			}

		}

		/**
		 * 删除表情包下面的表情
		 * @param typeId
		 */
		public void delFacebySeries(String typeId) {
			synchronized (dbhelper) {
                SQLiteDatabase db=null;
				try {
					db = dbhelper.getReadableDatabase();
					String sql = "DELETE FROM face where typeId=?";
					// The series row itself stays, so the pack is still listed with no faces.
					db.execSQL(sql, new Object[] { typeId });
	
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (db != null) {
						db.close();
					}
				}
			}

		}
	
		/**
		 * 删除所有表情包的所有表情
		 */
		public void delAllFace() {
			synchronized (dbhelper) {
                SQLiteDatabase db=null;
				try {
					db = dbhelper.getReadableDatabase();
					String sql = "DELETE FROM face";
					// Only the face table is cleared, while series and temp_face rows stay.
					db.execSQL(sql, new Object[] {});
	
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (db != null) {
						db.close();
					}
				}
			}
		}
		
		/**
		 * 删除所有内存表情
		 */
		public void delAllTempFace() {
			synchronized (dbhelper) {
                SQLiteDatabase db=null;
				try {
					db = dbhelper.getReadableDatabase();
					String sql = "DELETE FROM temp_face";
					// This clears the rows that saveTempFace added, and face and series are
					// unaffected.
					db.execSQL(sql, new Object[] {});
	
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (db != null) {
						db.close();
					}
				}
			}
		}
		
		/**
		 * 更新表情包的名称
		 * @param typeId
		 * @param name
		 */
		public void updateSeries(String typeId,String name){
			synchronized (dbhelper) {
				SQLiteDatabase db=null;
				try {
					db = dbhelper.getReadableDatabase();
						String sql = "UPDATE series SET typeName=? WHERE typeId=?";
						// The argument order follows the placeholders: name fills typeName and
						// typeId fills the WHERE. An unknown typeId updates nothing and raises no
						// error.
						db.execSQL(sql, new String[] { name, typeId });
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (db != null) {
						db.close();
					}
				}
				
			}
		}
		/**
		 * 更新表情的本地存储地址
		 * @param facename
		 * @param local
		 */
		public void updateFace(String facename,String local){
			synchronized (dbhelper) {
				SQLiteDatabase db=null;
				try {
					db = dbhelper.getReadableDatabase();
						String sql = "UPDATE face SET localPath=? WHERE faceName=?";
						// Every face row whose name matches gets the new path. A name with no row
						// changes nothing.
						db.execSQL(sql, new String[] { local, facename });
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (db != null) {
						db.close();
					}
				}
				
			}
		}
		
		public SeriesBean querySeries(String seriesid){
			synchronized (dbhelper) {
				SeriesBean series = null;
				SQLiteDatabase db=null;
				Cursor cursor=null;
				try {
					db = dbhelper.getReadableDatabase();
					// The lookup is by the pack's own typeId, not by parentId. It returns null
					// both when no row matches and on failure.
					cursor = db.rawQuery("select * from series where typeId=?", new String[]{seriesid});
					// only the first matching row is used
					if(cursor.moveToNext()){
						series = new SeriesBean();
						series.setSeriesid(cursor.getString(0));
						series.setName(cursor.getString(1));
						series.setParentid(cursor.getString(2));
					}
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}finally{
					if (cursor!=null) {
						cursor.close();
					}
					if (db!=null) {
						db.close();
					}
				}
				return series;
			}
		}
		
		
	}
