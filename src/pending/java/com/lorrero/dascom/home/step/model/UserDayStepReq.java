package com.lorrero.dascom.home.step.model;

import java.io.Serializable;

public class UserDayStepReq implements Serializable {


}
