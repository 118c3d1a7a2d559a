/*
 * Downloads one file, from a base URL joined to a file name, into a subfolder of a given path on
 * its own thread, then reports the outcome to a Handler. Every message uses typeid as its what.
 * The object is the file name on success, "xmlerror" when the byte count differs from the reported
 * length, and "xml404" on HTTP 404. Other status codes, a null stream and exceptions end the
 * thread with no message, so the receiver cannot count on getting one.
 */
package com.lorrero.dascom.view.discussgroup.face;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class MyThread extends Thread {
    private int typeid;
    private String downurl;
    private String xmlname;
    private String path;
    private String pathdir;
    private Handler handler;

    public MyThread(int typeid,String downurl,String xmlname,String path,String pathdir,Handler handler) {
        this.typeid=typeid;
        this.downurl=downurl;
        this.xmlname=xmlname;
        this.path=path;
        this.pathdir=pathdir;
        this.handler=handler;
    }

    @Override
    public void run() {
        URL url = null;
        int readSize = 0;
        try {
            // downurl is joined to xmlname with nothing in between, so it must end with a
            // separator such as a slash.
            url = new URL(downurl+xmlname);
            String error="xml404";
            String fileerror="xmlerror";
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            int code = conn.getResponseCode();
            if (code == 200) {
                int totalSize = conn.getContentLength();

                InputStream input = conn.getInputStream();
                if (input != null) {
                    String dir = path + pathdir + "/";
                    File filedir = new File(dir);
                    if (!filedir.exists()) {
                        // mkdir makes only the last level, so path itself must exist and must end
                        // with a separator.
                        filedir.mkdir();
                    }
                    String pathName = path + pathdir + "/" + xmlname;
                    File file = new File(pathName);
                    if (!file.exists()) {
                        // An existing file is reused, but FileOutputStream truncates it, so old
                        // content never mixes with new.
                        file.createNewFile();
                    }
                    if (file != null) {
                        OutputStream output = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[1024 * 4];
                            int len = 0;
                            while ((len = input.read(buffer)) != -1) {
                                readSize += len;
                                output.write(buffer, 0, len);
                            }
                            output.flush();
                        } finally {
                            try {
                                output.close();
                            } finally {
                                input.close();
                            }
                        }
                        // If the server sends no length, getContentLength gives -1, which never
                        // equals the count, so such downloads report xmlerror.
                        if (totalSize != readSize) {
                            handler.obtainMessage(typeid, fileerror).sendToTarget();
                            return;
                        }else{
                            handler.obtainMessage(typeid, xmlname).sendToTarget();
                            return;
                        }
                    } else {
                        input.close();
                        return;
                    }
                }
            }else{
                if (code==404){
                    handler.obtainMessage(typeid, error).sendToTarget();
                    return;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
