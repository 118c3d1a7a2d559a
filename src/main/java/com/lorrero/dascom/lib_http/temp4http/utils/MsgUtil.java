/*
 * Validates server response strings and pulls out their payload. checkRespHead treats everything
 * up to the first '}' as a header object and the rest as the body. analysisResult and
 * analysisHomeResult instead parse the whole string as a MessageResult with Gson. All three throw
 * an Exception for null or blank input, for input with no '}' or one at index 0, for a header that
 * parses to null, and for any rcode other than "0000". On success they return the body text, or
 * the whole parsed result for analysisHomeResult.
 */
package com.lorrero.dascom.lib_http.temp4http.utils;

import com.caltario.json.JsonUtil;
import com.google.gson.Gson;
import com.lorrero.dascom.lib_http.temp4http.MessageResult;
import com.lorrero.dascom.lib_http.temp4http.RespMessageHead;

public class MsgUtil {
    /**
     * 判断响应头是否正确，并分解出响应体
     */
    public static String checkRespHead(String respMsg) throws Exception {
        String msgHeadStr;  // 响应头Json串
        String msgBody = null;  // 响应体Json串
        int index;

        if (respMsg == null || respMsg.trim().equals("")) {
            throw new Exception("Error:Message is null!");
        }

        // The split uses the first '}', so the header must be a flat object: a nested object
        // inside it would end the header early and the parse would fail.
        index = respMsg.indexOf("}");

        // indexOf gives -1 when there is no '}', and 0 means the header would be just "}"; both
        // are rejected.
        if (index < 1) {
            throw new Exception("Error:Message format is illegal! Message is "
                    + respMsg);
        }

        msgHeadStr = respMsg.substring(0, index + 1);
        System.out.println("msgHeadStr1:" + msgHeadStr);
        RespMessageHead returnHead = JsonUtil.deserialize(
                msgHeadStr, RespMessageHead.class, null);

        if (returnHead == null) {
            throw new Exception(
                    "Error:MessageHead format is illegal! MessageHead is "
                            + msgHeadStr);
        } else {
            if (returnHead.getRcode() != null
                    && returnHead.getRcode().equals("0000")) {
                // A response that is only the header leaves msgBody null, and that null is
                // returned without an error.
                if (respMsg.length() > index + 1) {

                    // Any response containing the text "myfriendsinvite" anywhere also returns a
                    // null body, even with rcode "0000".
                    if (respMsg.contains("myfriendsinvite")) {

                        System.out.println("pmtype......这种类型的消息不被允许的");
                    } else {
                        // The +2 skips the '}' and the separator after it. For
                        // {"rcode":"0000"},{"a":1} the first '}' is at 15, the header is
                        // substring(0,16), and the body is substring(17), which is {"a":1}.
                        msgBody = respMsg.substring(index + 2);
                    }
                }
            } else {
                throw new Exception("Error:Message rcode is "
                        + returnHead.getRcode());
            }
        }

        System.out.println("msgBody:" + msgBody);

        return msgBody;
    }

    public static String analysisResult(String respMsg) throws Exception {
        String msgBody = null;  // 响应体Json串
        String msgHeadStr;
        int index;

        if (respMsg == null || respMsg.trim().equals("")) {
            throw new Exception("Error:Message is null!");
        }

        // Here the index only serves the format check; the full string, not the prefix, is what
        // gets parsed.
        index = respMsg.indexOf("}");

        if (index < 1) {
            throw new Exception("Error:Message format is illegal! Message is "
                    + respMsg);
        }

        msgHeadStr = respMsg;
        System.out.println("msgHeadStr2:" + msgHeadStr);
        Gson gson = new Gson();
        // Gson.fromJson throws on malformed JSON, and that exception propagates to the caller
        // unchanged.
        MessageResult returnHead = gson.fromJson(respMsg,
                MessageResult.class);

        if (returnHead == null) {
            throw new Exception(
                    "Error:MessageHead format is illegal! MessageHead is "
                            + respMsg);
        } else {
            if (returnHead.getRcode() != null
                    && returnHead.getRcode().equals("0000")) {
                // The body is whatever getResMsg holds and may be null even on success.
                msgBody = returnHead.getResMsg();
            } else {
                throw new Exception("Error:Message rcode is "
                        + returnHead.getRcode());
            }
        }


        if (null != msgBody) {
            System.out.println("msgBody:" + msgBody);
        }

        return msgBody;
    }

    /**
     * Applies the same checks as analysisResult but returns the whole MessageResult, so callers
     * can read more than the body; msgBody is computed only for the log line.
     */
    public static MessageResult analysisHomeResult(String respMsg) throws Exception {
        String msgBody = null;  // 响应体Json串
        String msgHeadStr;
        int index;

        if (respMsg == null || respMsg.trim().equals("")) {
            throw new Exception("Error:Message is null!");
        }

        index = respMsg.indexOf("}");

        if (index < 1) {
            throw new Exception("Error:Message format is illegal! Message is "
                    + respMsg);
        }

        msgHeadStr = respMsg;
        System.out.println("msgHeadStr3:" + msgHeadStr);
        Gson gson = new Gson();
        MessageResult returnHead = gson.fromJson(respMsg,
                MessageResult.class);

        if (returnHead == null) {
            throw new Exception(
                    "Error:MessageHead format is illegal! MessageHead is "
                            + respMsg);
        } else {
            if (returnHead.getRcode() != null
                    && returnHead.getRcode().equals("0000")) {
                msgBody = returnHead.getResMsg();
            } else {
                throw new Exception("Error:Message rcode is "
                        + returnHead.getRcode());
            }
        }


        if (null != msgBody) {
            System.out.println("msgBody:" + msgBody);
        }

        return returnHead;
    }
}
