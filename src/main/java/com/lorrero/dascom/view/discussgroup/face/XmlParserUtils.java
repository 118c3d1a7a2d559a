/*
 * Reads XML files kept in the app's "file" directory with an XmlPullParser and turns them into
 * maps: version and link text, emoticon series with their sub-packages and gif faces, change
 * lists, or occurrence counts. Each public method opens its own stream on path2 plus the given
 * name, walks events up to END_DOCUMENT, and closes the stream in a finally block. parserXml hands
 * each "changes" element to parserSubXML, which consumes that whole element and returns with the
 * parser on its end tag, so the outer loop's next() carries on after it. Parse and I/O errors are
 * printed, and whatever was collected so far is returned.
 */
package com.lorrero.dascom.view.discussgroup.face;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParserUtils {
	/**
	 * Base folder for face images; each gif's local path is this plus the series id, an optional
	 * sub-series id and the gif name, each id ending in a separator.
	 */
	private static  String path=Environment.getDataDirectory().getPath()+File.separator+"data"+File.separator+"com.lorrero.dascom"+File.separator+"store"+File.separator;
	/**
	 * Folder the XML descriptors are read from; every public method joins its xmlname to it.
	 */
	private static  String path2=Environment.getDataDirectory().getPath()+File.separator+"data"+File.separator+"com.lorrero.dascom"+File.separator+"file"+File.separator;
	public static String link;
	/**
	 * Collects the text of "perviousVersion" and "Link" elements, matched in any case, under
	 * exactly those keys; a repeated element overwrites the earlier value, and on failure the map
	 * holds only what was read before the error.
	 */
	public static Map<String, String> doXMLParse1(String xmlname, Context context)
    {

		Map<String, String> map = null;
		InputStream inputstream = null;
		try {
			map = new HashMap<String, String>();
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser xmlParser = factory.newPullParser();
		File file = new File(path2+ xmlname);	
		inputstream = new FileInputStream(file);
		xmlParser.setInput(inputstream, "utf-8");
		int evtType = xmlParser.getEventType();
		// The input stream is closed once parsing ends.
		while (evtType!= XmlPullParser.END_DOCUMENT) {
			String nodetag = xmlParser.getName(); 
			switch (evtType) {
			case XmlPullParser.START_TAG:
				if (nodetag.equalsIgnoreCase("perviousVersion")) {
                String perviousVersion = xmlParser.nextText();
                map.put("perviousVersion", perviousVersion);
				}else if(nodetag.equalsIgnoreCase("Link")){
				String Link = xmlParser.nextText();
                map.put("Link", Link); 
				}
				break;

			default:
				break;
			}
			evtType = xmlParser.next();
		}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputstream != null) {
				try {
					inputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return map;
	}
    /**
     * Builds a map that mixes fixed keys ("delete", "update", "rename", "add", "overlist") with
     * series ids, each series id mapping to its sub-series list, or to its face list when gifs sit
     * directly under the Series; when over is true, every Series seen is also gathered with its
     * name and parent "-1" under "overlist" at the end of "resource".
     */
    public static Map<String,List<?>> parserXml(String xmlname, Context context,boolean over)
    {
        String tagname=null;
		Map<String,List<?>> map = new HashMap<String,List<?>>();
        List<SeriesBean> serieslist=null;
		List<SeriesBean> listSeries=null;
		List<SubSeriesBean> listSubSeries=null;
		List<Face> listFace=null;
		SeriesBean seriesBean=null;
		SubSeriesBean subSeriesBean=null;
		Face face=null;
		String typeid=null;
		// Set when the first child of a Series is a gif, so later gifs take the series-level path
		// and the series end tag stores faces rather than sub-series.
		boolean flag=false;//判断gif标签是否是Series的子标签
		String seriespath=null;
		String subpath=null;
		InputStream inputstream = null;
		try {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		XmlPullParser xmlParser = factory.newPullParser();
		File file = new File(path2+xmlname);	
		inputstream = new FileInputStream(file);
		xmlParser.setInput(inputstream, "utf-8");
		int evtType = xmlParser.getEventType();
		while (evtType!= XmlPullParser.END_DOCUMENT) {
			tagname = xmlParser.getName(); 
			switch (evtType) {
			case XmlPullParser.START_DOCUMENT:
				listSeries=new ArrayList<SeriesBean>();
				if(over){
	              serieslist=new ArrayList<SeriesBean>();
				}
				break;
			case XmlPullParser.START_TAG:
				// Each "changes" category calls parserSubXML with mode 1 (ids only) for delete and
				// update, and mode 2 (ids plus text names) for rename and add; a missing category
				// attribute gives null before equalsIgnoreCase.
				if(tagname.equalsIgnoreCase("changes")&&xmlParser.getAttributeValue(null, "category").equalsIgnoreCase("delete")){
				  List<SeriesBean> delete=parserSubXML(xmlParser,1);
	              map.put("delete", delete);
				}else if(tagname.equalsIgnoreCase("changes")&&xmlParser.getAttributeValue(null, "category").equalsIgnoreCase("update")){
				  List<SeriesBean> update=parserSubXML(xmlParser,1);
				  map.put("update", update);
				}else if(tagname.equalsIgnoreCase("changes")&&xmlParser.getAttributeValue(null, "category").equalsIgnoreCase("rename")){
				  List<SeriesBean> rename=parserSubXML(xmlParser,2);
				  map.put("rename", rename);
				}else if(tagname.equalsIgnoreCase("changes")&&xmlParser.getAttributeValue(null, "category").equalsIgnoreCase("add")){			
					List<SeriesBean> add=parserSubXML(xmlParser, 2);
					map.put("add",add);
				}
				else if(tagname.equalsIgnoreCase("Series"))//判断表情系列
				{
					  seriesBean=new SeriesBean();//实例化表情系列
					  String seriesid=xmlParser.getAttributeValue(null, "Id");
					  seriesBean.setSeriesid(seriesid);
					  seriespath=seriesid+File.separator;
                      if(over){//为true时，记录表情系列列表
                      String name=xmlParser.getAttributeValue(null,"name");
					  seriesBean.setName(name);
					  seriesBean.setParentid("-1");
					  serieslist.add(seriesBean);
                      }
					  typeid=seriesid;
					  // Looks ahead to the first child here because the loop's next() steps past
					  // it, so a first subSeries or gif never reaches the branches below and has
					  // to be handled in this block.
					  xmlParser.nextTag();
					  if("subSeries".equalsIgnoreCase(xmlParser.getName())){//如果存在子表情包

						    subSeriesBean=new SubSeriesBean();
							subSeriesBean.setSubSeriesid(xmlParser.getAttributeValue(null,"Id"));
							subSeriesBean.setName(xmlParser.getAttributeValue(null,"name"));
							subpath=xmlParser.getAttributeValue(null,"Id")+File.separator;
						    listFace=new ArrayList<Face>();
						    listSubSeries=new ArrayList<SubSeriesBean>();
						    typeid=xmlParser.getAttributeValue(null,"Id");//表情包id
							flag=false;
					  }else if("gif".equalsIgnoreCase(xmlParser.getName())){//如果不存在子表情包
						listFace=new ArrayList<Face>();
						face=new Face();
						face.setFacedesc(xmlParser.getAttributeValue(null, "des"));//表情描述
				        face.setKeyword(xmlParser.getAttributeValue(null, "key"));//表情关键字
				      
				        String name=xmlParser.nextText();
				        face.setFacename(name);//表情名称
				        String gifpath=path+seriespath+name;
				        face.setLocalpath(gifpath);//表情本地存储路径
				        face.setTypeid(typeid);//表情包id
				        listFace.add(face);
				        flag=true;
					  }
				} 
				else if(tagname.equalsIgnoreCase("subSeries"))//判断表情包
				{
					
					subSeriesBean=new SubSeriesBean();//实例化表情包
					subSeriesBean.setSubSeriesid(xmlParser.getAttributeValue(null,"Id"));
					subSeriesBean.setName(xmlParser.getAttributeValue(null,"name"));
					subpath=xmlParser.getAttributeValue(null,"Id")+File.separator;
					typeid=xmlParser.getAttributeValue(null, "Id");
					listFace=new ArrayList<Face>();
	
				} 
				else if(tagname.equalsIgnoreCase("gif"))//判断表情
				{
					face=new Face();
					face.setFacedesc(xmlParser.getAttributeValue(null, "des"));//表情描述
			        face.setKeyword(xmlParser.getAttributeValue(null, "key"));//表情关键字
			      
			        // nextText leaves the parser on the gif end tag, so the END_TAG case never
			        // sees "gif".
			        String name=xmlParser.nextText();
			        face.setFacename(name);//表情名称
			        String gifpath=null;
			        if(flag){//flag判断是否是Series下的子标签
			        	gifpath=path+seriespath+name;
			        }else{
			        // Example: series "2", sub-series "5", name "b.gif" give path + "2/5/b.gif".
			        gifpath=path+seriespath+subpath+name;	
			        }
			        face.setLocalpath(gifpath);//表情本地存储路径
			        face.setTypeid(typeid);//表情包id
			        listFace.add(face);
				}
				break;
			case XmlPullParser.END_TAG:
				if ("Series".equalsIgnoreCase(xmlParser.getName())) {
					if(!flag){
					seriesBean.setSubSerieslist(listSubSeries);
		        	seriesBean.setFacelist(listFace);
		        	listSeries.add(seriesBean);
					map.put(seriesBean.getSeriesid(), listSubSeries);
					seriesBean=null;
					}else if(flag){
						seriesBean.setFacelist(listFace);
			        	
						// A flat series is stored under its id with its face list; flag is reset
						// so the next Series starts in sub-series mode.
						map.put(seriesBean.getSeriesid(), listFace);
					flag=false;
					}
				} else if("subSeries".equalsIgnoreCase(xmlParser.getName())){
					subSeriesBean.setFacelist(listFace);
					listSubSeries.add(subSeriesBean);
					// Cleared so the sub id does not leak into a later path.
					subpath="";
				}else if ("resource".equalsIgnoreCase(xmlParser.getName())) {
					if(over)
		        map.put("overlist", serieslist);
				}
				break;

			default:
				break;
			}
			evtType = xmlParser.next();
		}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputstream != null) {
				try {
					inputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return map;
	}
   
	
	/**
	 * Reads one "changes" element: each child must be a Series, whose Id becomes a SeriesBean with
	 * parent "-1", and in mode 2 its text becomes the name; any other child element throws, and
	 * the method then returns null.
	 */
	private static List<SeriesBean> parserSubXML(XmlPullParser xmlParser,int i) {
		try{
			String id;
			String name;
			List<SeriesBean> serieslist = new ArrayList<SeriesBean>();
		    SeriesBean series;
		    xmlParser.require(XmlPullParser.START_TAG, null, "changes");
		    // nextTag returns END_TAG once the closing "changes" is reached, which ends the loop.
		    while (xmlParser.nextTag() == XmlPullParser.START_TAG) {   
		      series =new SeriesBean();
		      xmlParser.require(XmlPullParser.START_TAG, null, "Series");
		      id = xmlParser.getAttributeValue(null, "Id");
		      series.setSeriesid(id);
		    if(i==2){
		     name=xmlParser.nextText();
		      series.setName(name);
		    }
		      series.setParentid("-1");
		      serieslist.add(series);
		      // In mode 2 nextText has already moved to the Series end tag, while in mode 1 the
		      // parser still sits on the start tag and must advance before require.
		      if(xmlParser.getEventType()!=XmlPullParser.END_TAG){
		      xmlParser.nextTag();
		      }
		      xmlParser.require(XmlPullParser.END_TAG, null, "Series");
		  }
		  xmlParser.require(XmlPullParser.END_TAG, null, "changes");
		    return serieslist;
		}catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

/**
 * Counts occurrences: Series ids when over is true, subSeries ids, and gif names taken from their
 * text, e.g. two gifs named "a.gif" give "a.gif" mapped to 2. When over is false, each Series
 * instead stores its attribute count under the tag name as written, so the last Series wins.
 */
public static Map<String, Integer> doGif(String xmlname, Context context,boolean over)
{
	
	Map<String, Integer> map = null;
	InputStream inputstream = null;
	try {
		map = new HashMap<String, Integer>();
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
	XmlPullParser xmlParser = factory.newPullParser();
	File file = new File(path2+ xmlname);	
	inputstream = new FileInputStream(file);
	xmlParser.setInput(inputstream, "utf-8");
	int evtType = xmlParser.getEventType();
	while (evtType!= XmlPullParser.END_DOCUMENT) {
		String nodetag = xmlParser.getName(); 
		switch (evtType) {
		case XmlPullParser.START_TAG:
			String tagname = xmlParser.getName();
			if (tagname.equalsIgnoreCase("Series")) {
			if(over){		
			String id=xmlParser.getAttributeValue(null, "Id");
			Integer count=map.get(id);
			if(count==null){
				map.put(id, 1);
			}else{
				count++;
				map.put(id, count);
			}
			}else{
			int num=xmlParser.getAttributeCount();
            map.put(tagname, num);
			}
			}else if(nodetag.equalsIgnoreCase("subSeries")){
			String subid=xmlParser.getAttributeValue(null, "Id");
			Integer count=map.get(subid);
			if(count==null){
				map.put(subid, 1);
			}else{
				count++;
				map.put(subid, count);
			}
			}else if(nodetag.equalsIgnoreCase("gif")){	
			// Reading the text moves the parser to the gif end tag before the loop's next() call.
			String name=xmlParser.nextText();
			Integer count=map.get(name);
			if(count==null){
				map.put(name, 1);
			}else{
				count++;
				map.put(name, count);
			}	
			}
	
			break;

		default:
			break;
		}
		evtType = xmlParser.next();
	}
	} catch (XmlPullParserException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	} finally {
		if (inputstream != null) {
			try {
				inputstream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	return map;
}

}
