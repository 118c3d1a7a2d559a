package com.lorrero.dascom.module.http;

import java.io.Serializable;

public class RegisterRequest implements Serializable {


}
