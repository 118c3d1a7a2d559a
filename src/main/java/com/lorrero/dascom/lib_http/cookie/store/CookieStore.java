package com.lorrero.dascom.lib_http.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Storage contract for OkHttp cookies keyed by request URL; loadCookie and getCookie both take a
 * URL, so which one applies request matching versus raw lookup is left to each implementation.
 */
public interface  CookieStore {

  /**
   * 保存url对应所有cookie
   *
   * @param url     请求网络地址
   * @param cookies 网络地址中的cookie
   */
  void saveCookie(HttpUrl url, List<Cookie> cookies);

  /**
   * 保存url对应的cookie
   *
   * @param url    请求网络地址
   * @param cookie 网络地址中的cookie
   */
  void saveCookie(HttpUrl url, Cookie cookie);

  /**
   * 加载url所有cookie
   *
   * @param url 请求网络地址
   * @return 该网络地址下cookie
   */
  List<Cookie> loadCookie(HttpUrl url);

  /**
   * 获取当前请求url的cookie
   *
   * @param url 请求网络地址
   * @return 该网络地址下cookie
   */
  List<Cookie> getCookie(HttpUrl url);

  /**
   * 获取所有保存的cookie
   *
   * @return 全部cookie
   */
  List<Cookie> getAllCookie();

  /**
   * 根据url和cookie移除对应的cookie
   *
   * @param url    网络地址url
   * @param cookie 待移除的cookie对象
   * @return 移除成功或者失败
   */
  boolean removeCookie(HttpUrl url, Cookie cookie);

  /**
   * 移除url对应所有cookie
   *
   * @param url 网络地址url
   * @return 移除成功或者失败
   */
  boolean removeCookie(HttpUrl url);

  /**
   * 移除所有的cookie
   *
   * @return 移除成功或者失败
   */
  boolean removeAllCookie();

}
