/*
 * Offers the same GET, form-POST and multipart-POST calls as HttpUtil. Each GET and form POST
 * builds its own DefaultHttpClient through BackendRedirect.route and shuts down that client's
 * connection manager in finally, so calls share no client or timeout setting. Public GET overloads
 * build the query string and delegate to private ones; the Map POST converts to pairs and
 * delegates to the list POST. A 200 status returns the body and any other status returns null;
 * caught exceptions are printed and rethrown.
 */
package com.caltario.http;

import android.util.Log;

import com.caltario.file.FileParameter;
import com.lorrero.dascom.standin.BackendRedirect;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class MultThreadHttpUtil {
	private MultThreadHttpUtil() {
	}

	private static String httpGet(String url, String charset) throws Exception {
		String result = null;
		// A fresh client for each call, so concurrent callers never touch the same client or its
		// params.
		DefaultHttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
		try {
			HttpGet request = new HttpGet(url);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			HttpResponse response = httpClient.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// The body has to be read fully into result here, inside the try, because the
				// shutdown in finally closes the connection and its stream.
				result = EntityUtils.toString(response.getEntity(), charset);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Shutdown closes every connection of this client whether or not the body was read.
			// That is why the non-200 path needs no EntityUtils.consume.
			httpClient.getConnectionManager().shutdown();
		}
		return result;
	}

	/**
	 * Byte counterpart of the string GET. It has the same per-call client and the same shutdown,
	 * and returns the raw body on 200 or null.
	 */
	private static byte[] httpGet(String url) throws Exception {
		byte[] bytes = null;
		DefaultHttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
		try {
			HttpGet request = new HttpGet(url);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			HttpResponse response = httpClient.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				bytes = EntityUtils.toByteArray(response.getEntity());
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return bytes;
	}

	public static String httpGet(String url, HashMap<String, String> params,
			String charset) throws Exception {
		try {
			if (params != null) {
				StringBuffer stringBuffer = new StringBuffer(url);
				String key;
				String value;
				boolean isFirst = false;
				for (Map.Entry<String, String> entry : params.entrySet()) {
					key = URLEncoder.encode(entry.getKey());
					value = URLEncoder.encode(entry.getValue());
					String separator = isFirst ? "&" : "?";
					stringBuffer.append(separator).append(key).append("=")
							.append(value);
					isFirst = true;
				}
				return httpGet(stringBuffer.toString(), charset);
			} else {
				return httpGet(url, charset);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Same query building as above, but it delegates to the byte GET.
	 */
	public static byte[] httpGet(String url, HashMap<String, String> params)
			throws Exception {
		try {
			if (params != null) {
				StringBuffer stringBuffer = new StringBuffer(url);
				String key;
				String value;
				boolean isFirst = false;
				for (Map.Entry<String, String> entry : params.entrySet()) {
					key = URLEncoder.encode(entry.getKey());
					value = URLEncoder.encode(entry.getValue());
					String separator = isFirst ? "&" : "?";
					stringBuffer.append(separator).append(key).append("=")
							.append(value);
					isFirst = true;
				}
				return httpGet(stringBuffer.toString());
			} else {
				return httpGet(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Writes the same hand-built multipart body as the list-and-map form: file parts, then text
	 * fields, then "--*****--". It runs on a new HttpURLConnection per call, and an error status
	 * surfaces as an exception from getInputStream.
	 */
	public static String httpPost(String url, List<FileParameter> fileList,
			HashMap<String, String> otherParas, String charset)
			throws Exception {
		String BOUNDARY = "*****";
		final String MULTIPART_FORM_DATA = "multipart/form-data";
		final String CRLF = "\r\n";
		final String DDH = "--";

		HttpURLConnection conn = null;
		DataOutputStream ds = null;
		InputStream stream = null;
		try {
			URL url2 = new URL(BackendRedirect.rewrite(url));
			conn = (HttpURLConnection) url2.openConnection();
			conn.setDoInput(true); // 可读
			conn.setDoOutput(true); // 可写
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Connection", "Keep-Alive");
			conn.setRequestProperty("Charset", "UTF-8");
			conn.setRequestProperty("Content-Type", MULTIPART_FORM_DATA
					+ ";boundary=" + BOUNDARY);
			ds = new DataOutputStream(conn.getOutputStream());
			FileParameter file; // 图片
			for (int i = 0, length = fileList.size(); i < length; i++) {
				file = fileList.get(i);

				ds.writeBytes(DDH + BOUNDARY + CRLF);
				// 第三个参数 是上传文件的服务端获得 文件的key 多图片，需要 多个 图片 参数的key
				// ，不然的话在服务端只能获得一个图片 参数的key 而得不到多张图片
				String paraname = file.getParaname();
				String filename = file.getFilename();
				// A blank or null name or filename becomes "file" plus the index, e.g. "file0" for
				// the first entry.
				if (paraname == null || "".equals(paraname.trim())) {
					paraname = "file" + i;
				}
				if (filename == null || "".equals(filename.trim())) {
					filename = "file" + i;
				}
				// The filename's UTF-8 bytes are reinterpreted as ISO-8859-1 so that writeBytes,
				// which keeps only the low byte of each char, writes them unchanged.
				ds.writeBytes("Content-Disposition: form-data; name=\""
						+ paraname + "\";filename=\""
						+ new String(filename.getBytes("UTF-8"), "ISO-8859-1")
						+ "." + file.getImgExpName() + "\"" + CRLF);

				ds.writeBytes(CRLF);
				ds.write(file.getFilebyte(), 0, file.getFilebyte().length);

				ds.writeBytes(CRLF);

			}

			if (otherParas != null) {
				Set<Entry<String, String>> entrys = otherParas.entrySet();
				for (Entry<String, String> entry : entrys) {
					String para = entry.getKey();
					String paraval = entry.getValue();
					ds.writeBytes(DDH + BOUNDARY + CRLF);
					ds.writeBytes("Content-Disposition: form-data; name=\""
							+ para + "\"" + CRLF);
					ds.writeBytes(CRLF);
					ds.writeBytes(new String(paraval.getBytes("UTF-8"),
							"ISO-8859-1"));
					ds.writeBytes(CRLF);
				}
			}

			ds.writeBytes(DDH + BOUNDARY + DDH + CRLF);
			ds.flush();
			stream = conn.getInputStream();
			StringBuffer sb = new StringBuffer();
			int received = 0;
			// Collects each byte as a char from 0 to 255; the decode after the loop then converts
			// those bytes back and applies charset.
			while (true) { // read--每次返回一个字节，最大值也就是0hff,最低是0x00
				received = stream.read();
				if (received == -1) {
					break;
				}
				sb.append((char) received);
			}
			String str = new String(sb.toString().getBytes("ISO-8859-1"),
					charset);
			return str;

		} catch (Exception e) {
			Log.e("ERROR", String.valueOf(e.getMessage()), e);
			throw e;
		} finally {
			// Closes the output stream, then the input stream, then disconnects. Close errors are
			// logged and swallowed, so the original outcome is kept.
			if (ds != null) {
				try {
					ds.close();
				} catch (IOException e) {
					Log.e("/-/-/- CLOSE DataOutputStream -/-/-/", e.getMessage());
					e.printStackTrace();
				}
			}
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * Encodes params as a URL-encoded form in charset, with an empty form for null, on a new
	 * client that is shut down in finally after the body has been read.
	 */
	public static String httpPost(String url, List<NameValuePair> params,
			String charset) throws Exception {
		String result = null;
		DefaultHttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());
		try {
			HttpPost request = new HttpPost(url);
			request.setEntity(new UrlEncodedFormEntity(params != null ? params : new ArrayList<NameValuePair>(), charset));
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			HttpResponse response = httpClient.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = EntityUtils.toString(response.getEntity(), charset);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return result;
	}

	public static String httpPost(String url, Map<String, String> params,
			String charset) throws Exception {
		// A null map becomes a null list here, which the list overload sends as an empty form.
		return httpPost(url, convertMapToNVPair(params), charset);
	}

	/**
	 * Returns null for a null map, otherwise one BasicNameValuePair per entry in iteration order.
	 */
	private static List<NameValuePair> convertMapToNVPair(
			Map<String, String> map) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		if (map != null) {
			for (Map.Entry<String, String> entry : map.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				NameValuePair nvp = new BasicNameValuePair(key, value);
				list.add(nvp);
			}
		} else {
			return null;
		}
		return list;
	}

}
