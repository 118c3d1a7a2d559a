package com.lorrero.dascom.entity;

import java.io.Serializable;

public class UserInfo implements Serializable {


}
