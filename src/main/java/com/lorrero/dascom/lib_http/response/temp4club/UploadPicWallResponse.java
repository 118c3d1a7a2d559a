package com.lorrero.dascom.lib_http.response.temp4club;

/*返回 ：
{
        "msg":"报名成功",
        "code":1
        }*/

public class UploadPicWallResponse {

}
