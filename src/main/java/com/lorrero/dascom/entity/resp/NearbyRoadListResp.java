/*
 * Declares no fields, so an instance carries only its type and serializes with no data.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;

public class NearbyRoadListResp implements Serializable {


}
