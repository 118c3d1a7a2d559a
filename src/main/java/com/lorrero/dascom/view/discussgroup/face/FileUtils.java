/*
 * Builds lists of emoticon thumbnails from files under the app's face folder, either by scanning a
 * folder or from emoticon records looked up by series. Each list entry is a map that holds the
 * thumbnail path, the decoded thumbnail bitmap, the thumbnail file name and the full image name.
 * Both loaders return null rather than a partial list when any step throws. A separate check tells
 * whether a named entry already exists in a folder.
 */
package com.lorrero.dascom.view.discussgroup.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.lorrero.dascom.db.Facedb;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUtils {

    /**
     * The path ends with a separator, so callers append the series and folder names directly.
     */
    private static String path = Environment
            .getDataDirectory().getPath()
            + File.separator
            + "data"
            + File.separator
            + "com.lorrero.dascom"
            + File.separator
            + "face" + File.separator;
    public static List<Map<String, Object>> getLocalDataResources(String parentname, String unzipdirname) {
        List<Map<String, Object>> list = null;
        try {
            list = new ArrayList<Map<String, Object>>();
            File GifDir = new File(path + parentname + File.separator + unzipdirname + File.separator);
            String[] gifnamelist = GifDir.list();
            String pre = path + parentname + File.separator + unzipdirname + File.separator;
            // Every file in the folder is decoded as a bitmap, but only names containing _thumb
            // produce an entry. A missing folder makes list() return null, and the exception that
            // follows makes the method return null.
            for (int i = 0; i < gifnamelist.length; i++) {
                String gifpath = path + parentname + File.separator + unzipdirname + File.separator + gifnamelist[i];
                File gifFile = new File(gifpath);

                FileInputStream fis = new FileInputStream(gifpath);
                Bitmap facebitmap = BitmapFactory.decodeStream(fis);//从文件加载位图
                fis.close();
                String gifname = gifFile.getName();
                if (gifname.indexOf("_thumb") != -1) {
                    String name1 = gifname.substring(0, gifname.indexOf("_thumb"));

                    String oriname = pre + name1 + ".png";
                    File file = new File(oriname);
                    String Suffix = "";
                    // Example: for smile_thumb.png the method looks for smile.png beside it; if
                    // that file is present the name is smile.png, otherwise it is smile.gif.
                    if (file.exists()) {
                        Suffix = ".png";
                    } else {
                        Suffix = ".gif";
                    }
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("drawableId", gifpath);
                    map.put("drawable", facebitmap);
                    map.put("gifname", gifname);
                    String name = gifname.replace("_thumb.png", Suffix);
                    map.put("name", name);
                    list.add(map);
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

    public static List<Map<String, Object>> getLocalDataResourcesFromDb(String parentname, Facedb fcaFacedb) {
        List<Map<String, Object>> list = null;
        try {
            list = new ArrayList<Map<String, Object>>();
            List<Face> faces = fcaFacedb.queryFaceBySeries(parentname);
            for (int i = 0; i < faces.size(); i++) {
                // This local variable shadows the static base folder, so the paths from the
                // records are used as stored.
                String path = faces.get(i).getLocalpath();
                // Example: a local path /f/smile.gif gives name smile.gif, gifname smile_thumb.png
                // and thumbnail path /f/smile_thumb.png; a .png path maps the same way.
                String name = path.substring(path.lastIndexOf("/") + 1);
                String gifname = name.substring(0, name.lastIndexOf(".")) + "_thumb.png";
                String temppath = "";
                if (path.indexOf(".gif") != -1) {
                    temppath = path.replace(".gif", "_thumb.png");
                } else {
                    temppath = path.replace(".png", "_thumb.png");
                }
                File gifFile = new File(temppath);

                // A record whose thumbnail file is missing throws FileNotFoundException, and the
                // whole list becomes null.
                FileInputStream fis = new FileInputStream(gifFile);
                Bitmap facebitmap = BitmapFactory.decodeStream(fis);//从文件加载位图
                fis.close();
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("drawableId", temppath);
                map.put("drawable", facebitmap);
                map.put("gifname", gifname);
                map.put("name", name);
                list.add(map);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

    /**
     * Returns true only if storeDirPath exists and holds an entry named exactly item_bq_type; a
     * missing or empty folder gives false.
     */
    public static boolean ExistUnZipFile(String item_bq_type, String storeDirPath) {
        boolean flag = false;
        File storefile = new File(storeDirPath);
        if (storefile.exists()) {
            String[] zipfilenames = storefile.list();
            String zipfilename = item_bq_type;
            if (zipfilenames.length > 0) {
                for (int i = 0; i < zipfilenames.length; i++) {
                    if (zipfilenames[i].equals(zipfilename)) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        return flag;
    }


}
