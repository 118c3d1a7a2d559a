package com.lorrero.dascom.upload.otg.entity;

import java.io.Serializable;

public class GlucoseBind implements Serializable {


}
