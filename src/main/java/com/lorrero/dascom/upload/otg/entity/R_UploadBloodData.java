package com.lorrero.dascom.upload.otg.entity;

import java.io.Serializable;

public class R_UploadBloodData implements Serializable {


}
