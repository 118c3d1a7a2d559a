package com.lorrero.dascom.lib_http.response.temp4club;

/*返回 ：
{
        "userId": 10193433, 用户id
        "nfcNum": 7719452, nfc号
        "busId": 100, 商家号
        "lastAlgorithmNum": 2172,
        "lastTime": 1533698399000,
        "syncReCode": 0
        }*/

@SuppressWarnings("unused")
public class ClubCheckTimeResponse {
}
