package com.lorrero.dascom.upload.ble.entity;

import java.io.Serializable;

public class R_WeightUploadData implements Serializable {


}
