/*
 * Sends HTTP GET and POST requests and returns the response body as text or raw bytes. GET and
 * form-POST calls all go through one static DefaultHttpClient, built once through
 * BackendRedirect.route. The public GET overloads append URL-encoded query parameters and then
 * delegate to the private overloads. The Map-based POST converts its map to name-value pairs and
 * delegates to the list-based POST. The multipart POST opens its own HttpURLConnection, writes
 * file parts and then text fields by hand, and reads the whole reply. Shared-client paths return
 * null on any non-200 status; caught exceptions are printed and rethrown.
 */
package com.caltario.http;

import android.util.Log;

import com.caltario.file.FileParameter;
import com.lorrero.dascom.standin.BackendRedirect;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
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
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

public class HttpUtil {

	private HttpUtil() {
	}

	/**
	 * Created once when the class loads and reused by every GET and form POST, so settings written
	 * to its params, such as the timeout, stay on the client for every later request.
	 */
	private static DefaultHttpClient httpClient = BackendRedirect.route(new DefaultHttpClient());

	/**
	 * Returns the body decoded with charset only on status 200; any other status returns null
	 * rather than throwing (its body read and dropped).
	 */
	private static String httpGet(String url, String charset)
			throws IOException {
		try {
			HttpGet request = new HttpGet(url);
			// The value is in milliseconds, so 5000 gives a 5-second limit on opening the
			// connection; it does not limit reading the body.
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			HttpResponse response = httpClient.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// EntityUtils.toString uses charset only when the response's Content-Type names no
				// charset of its own.
				return EntityUtils.toString(response.getEntity(), charset);
			} else {
				// the shared client's connection is free for the next request once the answer is read
				EntityUtils.consume(response.getEntity());
				return null;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			throw e;
		} catch (ParseException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Byte counterpart of the string GET. It returns the body bytes unchanged on 200 and null
	 * otherwise, and releases the connection in the same way.
	 */
	private static byte[] httpGet(String url) throws IOException {
		byte[] bytes = null;
		try {
			HttpGet request = new HttpGet(url);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			HttpResponse response = httpClient.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				bytes = EntityUtils.toByteArray(response.getEntity());
			} else {
				EntityUtils.consume(response.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
		return bytes;
	}

	public static String httpGet(String url, HashMap<String, String> params,
			String charset) throws IOException {
		try {
			if (params != null) {
				StringBuffer stringBuffer = new StringBuffer(url);
				String key;
				String value;
				boolean isFirst = false;
				for (Map.Entry<String, String> entry : params.entrySet()) {
					// The one-argument URLEncoder.encode uses the platform default encoding and
					// turns spaces into "+". A null key or value throws NullPointerException.
					key = URLEncoder.encode(entry.getKey());
					value = URLEncoder.encode(entry.getValue());
					// isFirst stays false only until the first pair is appended, so the first pair
					// gets "?" and every later pair gets "&".
					String separator = isFirst ? "&" : "?";
					stringBuffer.append(separator).append(key).append("=")
							.append(value);
					isFirst = true;
				}
				return HttpUtil.httpGet(stringBuffer.toString(), charset);
			} else {
				return HttpUtil.httpGet(url, charset);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Same query building as the string overload, but it delegates to the byte GET and so returns
	 * raw bytes or null.
	 */
	public static byte[] httpGet(String url, HashMap<String, String> params)
			throws IOException {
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
				return HttpUtil.httpGet(stringBuffer.toString());
			} else {
				return HttpUtil.httpGet(url);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Writes a multipart/form-data body. For each file it writes "--*****", a Content-Disposition
	 * line with name and filename.extension, a blank line, the bytes and CRLF. Each text field
	 * follows in the same form, and a closing "--*****--" ends the body. fileList must be
	 * non-null, though it may be empty.
	 */
	public static String httpPost(String url, List<FileParameter> fileList,
			HashMap<String, String> otherParas, String charset)
			throws Exception {
		// The same value goes into the Content-Type header and every delimiter line. If it appears
		// inside any part's data, the server will split the body at that point.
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
				// A null or blank name falls back to "file" plus the index, so the third file (i =
				// 2) is sent as "file2". This keeps each part's name distinct.
				if (paraname == null || "".equals(paraname.trim())) {
					paraname = "file" + i;
				}
				if (filename == null || "".equals(filename.trim())) {
					filename = "file" + i;
				}
				// writeBytes keeps only the low byte of each char. Re-reading the UTF-8 bytes as
				// ISO-8859-1 therefore puts the exact UTF-8 bytes on the wire: "é" (C3 A9) becomes
				// the two chars U+00C3 U+00A9, which are written as C3 A9. paraname gets no such
				// conversion.
				ds.writeBytes("Content-Disposition: form-data; name=\""
						+ paraname + "\";filename=\""
						+ new String(filename.getBytes("UTF-8"), "ISO-8859-1")
						+ "." + file.getImgExpName() + "\"" + CRLF);

				// The empty line ends the part headers. No Content-Type is sent for the file part.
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
					// Same UTF-8-through-ISO-8859-1 step as the filename, so field values keep
					// their full UTF-8 bytes.
					ds.writeBytes(new String(paraval.getBytes("UTF-8"),
							"ISO-8859-1"));
					ds.writeBytes(CRLF);
				}
			}

			ds.writeBytes(DDH + BOUNDARY + DDH + CRLF);
			ds.flush();
			// getInputStream sends the request and waits for the reply. An error status makes
			// HttpURLConnection throw an IOException here, which is logged and rethrown instead of
			// returning null.
			stream = conn.getInputStream();
			StringBuffer sb = new StringBuffer();
			int received = 0;
			while (true) { // read--每次返回一个字节，最大值也就是0hff,最低是0x00
				// Each read returns one byte from 0 to 255, or -1 at the end. Casting the byte to
				// char stores it as the matching ISO-8859-1 character, so no byte is lost.
				received = stream.read();
				if (received == -1) {
					break;
				}
				sb.append((char) received);
			}
			// Turns the chars back into the original bytes and decodes them with charset: C3 A9
			// returns to C3 A9 and decodes as "é" under UTF-8.
			String str = new String(sb.toString().getBytes("ISO-8859-1"),
					charset);
			return str;

		} catch (Exception e) {
			// String.valueOf turns a null exception message into the text "null" before it is
			// logged.
			Log.e("ERROR", String.valueOf(e.getMessage()), e);
			throw e;
		} finally {
			// Close failures are only logged, so the result or the exception already in flight is
			// still the one that leaves the method.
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
	 * Sends params as an application/x-www-form-urlencoded body encoded with charset; null params
	 * send an empty form. An unknown charset name fails with UnsupportedEncodingException when the
	 * entity is built.
	 */
	public static String httpPost(String url, List<NameValuePair> params,
			String charset) throws Exception {
		try {
			HttpPost request = new HttpPost(url);
			request.setEntity(new UrlEncodedFormEntity(params != null ? params : new ArrayList<NameValuePair>(), charset));
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			HttpResponse response = httpClient.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String entity = EntityUtils.toString(response.getEntity(),
						charset);
				return entity;
			} else {
				// the shared client's connection is free for the next request once the answer is read
				EntityUtils.consume(response.getEntity());
				return null;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			throw e;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			throw e;
		} catch (ParseException e) {
			e.printStackTrace();
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	public static String httpPost(String url, Map<String, String> params,
			String charset) throws Exception {
		// When params is null, convertMapToNVPair returns null, and the list overload then sends
		// an empty form.
		return HttpUtil.httpPost(url, HttpUtil.convertMapToNVPair(params),
				charset);
	}

	/**
	 * Copies each entry into a BasicNameValuePair in the map's iteration order; an empty map gives
	 * an empty list.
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
