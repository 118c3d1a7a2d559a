package com.lorrero.dascom.lib_http.temp4http.entity;

public class UpdateRemarkReq {
}
