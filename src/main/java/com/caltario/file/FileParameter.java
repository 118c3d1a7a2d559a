package com.caltario.file;

/**
 * One file of a multipart upload: the form field name, the file name, the image extension and the
 * bytes.
 */
public class FileParameter {
    private String paraname;
    private String filename;
    private String imgExpName;
    private byte[] filebyte;

    public FileParameter(String paraname, String filename, String imgExpName, byte[] filebyte) {
        this.paraname = paraname;
        this.filename = filename;
        this.imgExpName = imgExpName;
        this.filebyte = filebyte;
    }

    public String getParaname() {
        return paraname;
    }

    public String getFilename() {
        return filename;
    }

    public String getImgExpName() {
        return imgExpName;
    }

    public byte[] getFilebyte() {
        return filebyte;
    }
}
