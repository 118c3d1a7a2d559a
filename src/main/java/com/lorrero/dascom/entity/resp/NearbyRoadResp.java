/*
 * Declares three private fields with no accessors, constructor or other members.
 */
package com.lorrero.dascom.entity.resp;

public class NearbyRoadResp {
	private String pathName;//路径名称
	private String imageUrl;//路径缩略图链接
	private double pathDistance;//推荐路径距离 
}
