/*
 * Converts Java values to JSON text and back by reflection over org.json. serialize turns strings,
 * numbers and booleans straight into text, and walks beans, arrays, collections and maps
 * recursively into one JSONStringer, reading bean properties from public no-argument is/get
 * methods. deserialize picks a branch from the target class. Simple types are parsed from the
 * text, and beans are built with a no-argument constructor and filled through one-argument setters
 * by setMethod. Arrays and collections go through parseArray and parseCollection, which call each
 * other and parseObject. Many deserialization failures are logged and leave a null or an unset
 * property rather than throwing.
 */
package com.caltario.json;

import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

public class JsonUtil {

	private JsonUtil() {

	}

	// 序列化
	public static String serialize(Object obj) throws Exception {
		// A null argument returns Java null, not the text null.
		if (obj == null) {
			return null;
		}
		// Strings and chars are quoted and escaped with JSONObject.quote. Only beans, arrays,
		// collections and maps go through JSONStringer.
		if (isString(obj.getClass())) {
			return JSONObject.quote(String.valueOf(obj));
		}
		if (isNumber(obj.getClass())) {
			return String.valueOf(obj);
		}
		if (isBoolean(obj.getClass())) {
			return String.valueOf(obj);
		}
		// Everything else, including beans and arrays, is built in one JSONStringer so that nested
		// values share one writer.
		JSONStringer js = new JSONStringer();
		serialize(js, obj);
		return js.toString();
	}

	// 序列化
	private static void serialize(JSONStringer js, Object obj) throws Exception {
		// Both Java null and JSONObject.NULL are written as JSON null.
		if (isNull(obj)) {
			try {
				js.value(null);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("JsonUtil", "ERROR", e);
			}
			return;
		}
		Class<?> objClass = obj.getClass();
		// isObject is tested first but excludes the other kinds, so each value meets exactly one
		// branch. The last branch handles strings, characters, numbers and booleans nested inside
		// containers.
		if (isObject(objClass)) {
			serializeObject(js, obj);
		} else if (isArray(objClass)) {
			serializeArray(js, obj);
		} else if (isCollection(objClass)) {
			serializeCollect(js, (Collection<?>) obj);
		} else if (isMap(objClass)) {
			serializeMap(js, (Map<?, ?>) obj);
		} else {
			try {
				js.value(obj);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("JsonUtil", "ERROR", e);
			}
		}
	}

	// 序列化数组
	private static void serializeArray(JSONStringer js, Object obj) {
		try {
			js.array();
			// Array.get boxes each element, so int[] serializes the same way as Integer[]. Any
			// failure, including one from a nested element, is wrapped in a RuntimeException.
			for (int i = 0; i < Array.getLength(obj); i++) {
				Object objNote = Array.get(obj, i);
				serialize(js, objNote);
			}
			js.endArray();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("JsonUtil", "ERROR", e);
			throw new RuntimeException(e);
		}
	}

	// 序列化Map
	private static void serializeMap(JSONStringer js, Map<?, ?> map) {
		try {
			js.object();
			Iterator<?> ir = map.keySet().iterator();
			while (ir.hasNext()) {
				Object key = ir.next();
				// Key text comes from toString, and the order comes from the map's own iteration.
				// A null key throws here and is rethrown wrapped.
				js.key(key.toString());
				Object value = map.get(key);
				serialize(js, value);
			}
			js.endObject();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("JsonUtil", "ERROR", e);
			throw new RuntimeException(e);
		}
	}

	// 序列化集合
	private static void serializeCollect(JSONStringer js,
			Collection<?> collection) {
		try {
			js.array();
			Iterator<?> i = collection.iterator();
			while (i.hasNext()) {
				Object objNote = i.next();
				serialize(js, objNote);
			}
			js.endArray();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("JsonUtil", "ERROR", e);
			throw new RuntimeException(e);
		}
	}

	// 序列化对象
	private static void serializeObject(JSONStringer js, Object obj)
			throws Exception {
		try {
			js.object();
			// Property names come from public no-argument methods named isX or getX, with the
			// first letter after the prefix lowered: isActive gives active and getUserName gives
			// userName. getClass is skipped, and the is branch accepts any return type. The
			// TreeMap writes keys in sorted order. When both isX and getX exist, the one met first
			// in getMethods is kept.
			Method[] methods = obj.getClass().getMethods();
			TreeMap<String, Method> methodMap = new TreeMap<String, Method>();
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getName().length() > 2
						&& methods[i].getName().startsWith("is")
						&& methods[i].getParameterTypes().length == 0) {
					String key = methods[i].getName().substring(2);
					key = key.substring(0, 1).toLowerCase()
							+ key.substring(1);
					if (!methodMap.containsKey(key)) {
						methodMap.put(key, methods[i]);
					}
				} else if (methods[i].getName().length() > 3
						&& methods[i].getName().startsWith("get")
						&& !methods[i].getName().equalsIgnoreCase("getClass")
						&& methods[i].getParameterTypes().length == 0) {
					String key = methods[i].getName().substring(3);
					key = key.substring(0, 1).toLowerCase() + key.substring(1);
					if (!methodMap.containsKey(key)) {
						methodMap.put(key, methods[i]);
					}
				}
			}
			Iterator<String> ir = methodMap.keySet().iterator();
			while (ir.hasNext()) {
				String key = ir.next();
				Method method = methodMap.get(key);
				js.key(key);
				// Each getter's result goes through the dispatching serialize, so nested beans,
				// lists and maps nest in the output. A getter that throws aborts the whole call.
				Object value = method.invoke(obj);
				serialize(js, value);
			}
			js.endObject();
		} catch (Exception e) {
			// As in the other serialize helpers, failures here are logged and rethrown to the
			// caller.
			Log.e("JsonUtil", "ERROR", e);
			throw e;
		}
	}

	// 反序列化对象
	private static <T> T parseObject(JSONObject jo, Class<T> c) {
		// Returns null for a null class, for a missing or JSON null object, or when createInstance
		// cannot build the class. Every public setX method becomes the candidate for key x, and
		// setMethod ignores any that do not take exactly one argument. JSON keys with no matching
		// setter are ignored, and properties whose keys are absent keep their constructor values.
		if (c == null || isNull(jo)) {
			return null;
		}
		T obj = createInstance(c);
		if (obj == null) {
			return null;
		}
		Method[] methods = c.getMethods();
		TreeMap<String, Method> methodMap = new TreeMap<String, Method>();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().length() > 3
					&& methods[i].getName().startsWith("set")) {
				String key = methods[i].getName().substring(3);
				key = key.substring(0, 1).toLowerCase() + key.substring(1);
				if (!methodMap.containsKey(key)) {
					methodMap.put(key, methods[i]);
				}
			}
		}
		Iterator<String> ir = methodMap.keySet().iterator();
		while (ir.hasNext()) {
			String key = ir.next();
			Method method = methodMap.get(key);
			setMethod(obj, key, method, jo);
		}
		return obj;
	}

	/**
	 * The branch is chosen from c alone; ct is used only for collection targets, as the element
	 * class. Map targets and Number subclasses other than the six standard wrappers fall through
	 * to null.
	 */
	public static <T> T deserialize(String s, Class<T> c, Class<?> ct) {
		if (s == null || c == null) {
			return null;
		}
		if (isString(c)) {
			if (s.length() < 2) {
				return null;
			} else {
				// Strips the surrounding quotes and decodes escapes, so "\"ab\"" becomes ab.
				// Input shorter than 2 characters gives null.
				try {
					JSONTokener tokener = new JSONTokener(s);
					tokener.next();
					return (T) tokener.nextString(s.charAt(s.length() - 1));
				} catch (JSONException e) {
					return (T) s.substring(1, s.length() - 1);
				}
			}
		} else if (isNumber(c)) {
			// Number text is parsed with the wrapper's valueOf, so "12" for Integer gives 12,
			// while "12.0" throws a NumberFormatException that is not caught here.
			if (Byte.class.isAssignableFrom(c) || byte.class.isAssignableFrom(c)) {
				return (T) Byte.valueOf(s);
			} else if (Short.class.isAssignableFrom(c) || short.class.isAssignableFrom(c)) {
				return (T) Short.valueOf(s);
			} else if (Integer.class.isAssignableFrom(c) || int.class.isAssignableFrom(c)) {
				return (T) Integer.valueOf(s);
			} else if (Long.class.isAssignableFrom(c) || long.class.isAssignableFrom(c)) {
				return (T) Long.valueOf(s);
			} else if (Float.class.isAssignableFrom(c) || float.class.isAssignableFrom(c)) {
				return (T) Float.valueOf(s);
			} else if (Double.class.isAssignableFrom(c) || double.class.isAssignableFrom(c)) {
				return (T) Double.valueOf(s);
			} else {
				System.out.println("unknow type");
			}
		} else if (isBoolean(c)) {
			// Boolean.valueOf gives true only for the text true in any letter case; anything else,
			// including 1, gives false.
			return (T) Boolean.valueOf(s);
		} else if (isObject(c)) {
			JSONObject jo = null;
			try {
				// Malformed text is logged and leaves jo null, so parseObject returns null.
				jo = new JSONObject(s);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("JsonUtil", "ERROR", e);
			}
			return parseObject(jo, c);
		} else if (isArray(c)) {
			JSONArray ja = null;
			try {
				ja = new JSONArray(s);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("JsonUtil", "ERROR", e);
			}
			// Elements are parsed by the component type of c; for example, a User[] target parses
			// each element through parseObject.
			return (T) parseArray(ja, c.getComponentType());
		} else if (isCollection(c)) {
			JSONArray ja = null;
			try {
				ja = new JSONArray(s);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("JsonUtil", "ERROR", e);
			}
			// c must be a class with a public no-argument constructor here, because
			// parseCollection instantiates it as given.
			return (T) parseCollection(ja, c, ct);
		}
		return null;
	}

	private static <T> T[] parseArray(JSONArray ja, Class<T> ct) {
		// Also returns null when ct is a collection or map type, since no branch below then
		// creates the array.
		if (ct == null || isNull(ja)) {
			return null;
		}
		T[] array = null;
		int size = ja.length();
		// Simple element types get boxed arrays. JSON numbers are converted to the element type and
		// JSON null is stored as null; any other value must already match the boxed type, or the
		// store throws ArrayStoreException.
		if (isSingle(ct)) {
			// char and Character count as strings, so they get a String[]. Callers take the first
			// character of each entry.
			if (isString(ct)) {
				array = (T[]) Array.newInstance(String.class, size);
			} else if (isNumber(ct)) {
				if (byte.class.isAssignableFrom(ct)
						|| Byte.class.isAssignableFrom(ct)) {
					array = (T[]) Array.newInstance(Byte.class, size);
				} else if (short.class.isAssignableFrom(ct)
						|| Short.class.isAssignableFrom(ct)) {
					array = (T[]) Array.newInstance(Short.class, size);
				} else if (int.class.isAssignableFrom(ct)
						|| Integer.class.isAssignableFrom(ct)) {
					array = (T[]) Array.newInstance(Integer.class, size);
				} else if (long.class.isAssignableFrom(ct)
						|| Long.class.isAssignableFrom(ct)) {
					array = (T[]) Array.newInstance(Long.class, size);
				} else if (float.class.isAssignableFrom(ct)
						|| Float.class.isAssignableFrom(ct)) {
					array = (T[]) Array.newInstance(Float.class, size);
				} else if (double.class.isAssignableFrom(ct)
						|| Double.class.isAssignableFrom(ct)) {
					array = (T[]) Array.newInstance(Double.class, size);
				} else {
					System.out.println("unknow type:" + ct);
				}
			} else if (isBoolean(ct)) {
				array = (T[]) Array.newInstance(Boolean.class, size);
			}
			for (int i = 0; i < size; i++) {
				Object obj = null;
				try {
					obj = ja.get(i);
				} catch (JSONException e) {
					e.printStackTrace();
					Log.e("JsonUtil", "ERROR", e);
				}
				// Example: [1, null, 2.5] with ct long gives Long[]{1, null, 2}. An element that
				// cannot be read is logged and also stored as null.
				array[i] = isNull(obj) ? null : (T) toSingle(obj, ct);
			}
		} else if (isArray(ct)) {
			// Example: for ct int[], the result is an int[][] of length size. Each row is parsed
			// as Integer[] and copied into a new int[] by Array.set, which unboxes each value. A
			// row that is not a JSON array is logged and becomes null.
			array = (T[]) Array.newInstance(ct, size);
			for (int i = 0; i < size; i++) {
				JSONArray ct_ja = null;
				try {
					ct_ja = ja.getJSONArray(i);
				} catch (JSONException e) {
					e.printStackTrace();
					Log.e("JsonUtil", "ERROR", e);
				}
				// Nested arrays recurse one component level at a time; a primitive inner array
				// is unboxed into its own type.
				Object[] inner = parseArray(ct_ja, ct.getComponentType());
				if (inner != null && ct.getComponentType().isPrimitive()) {
					Object values = Array.newInstance(ct.getComponentType(), inner.length);
					for (int j = 0; j < inner.length; j++) {
						Array.set(values, j, char.class == ct.getComponentType()
								? ((String) inner[j]).charAt(0) : inner[j]);
					}
					array[i] = (T) values;
				} else {
					array[i] = (T) inner;
				}
			}
		} else if (isObject(ct)) {
			array = (T[]) Array.newInstance(ct, size);
			for (int i = 0; i < size; i++) {
				JSONObject ct_jo = null;
				try {
					// An element that is not a JSON object is logged and becomes null, because
					// parseObject returns null for it.
					ct_jo = ja.getJSONObject(i);
				} catch (JSONException e) {
					e.printStackTrace();
					Log.e("JsonUtil", "ERROR", e);
				}
				T obj = parseObject(ct_jo, ct);
				array[i] = obj;
			}
		}
		return array;
	}

	private static <T> Collection<T> parseCollection(JSONArray ja, Class<?> c,
			Class<T> ct) {
		// Each JSON element is parsed by the kind of ct and added in order. A JSONException on one
		// element is logged and that element is skipped, so the result can be shorter than the
		// JSON array. Simple elements are added as org.json returns them, without toSingle, so a
		// JSON 5 stays an Integer even when ct is Long.
		if (c == null || ct == null || isNull(ja)) {
			return null;
		}
		Collection<T> collection = (Collection<T>) createInstance(c);
		for (int i = 0; i < ja.length(); i++) {
			try {
				if (isCollection(ct)) {
					Class<T> nextType = null;
					if (((Object) ct) instanceof ParameterizedType) {
						Type[] type = ((ParameterizedType) (Object) ct)
								.getActualTypeArguments();
						if (type != null && type.length > 0) {
							nextType = (Class<T>) type[0];
						}
					}
					JSONArray jo = ja.optJSONArray(i);
					if (!isNull(jo)) {
						Collection<T> nextC = parseCollection(ja, ct, nextType);
						collection.add((T) nextC);
					}
				} else if (isObject(ct)) {
					JSONObject jo = ja.getJSONObject(i);
					collection.add(parseObject(jo, ct));
				} else if (isArray(ct)) {
					JSONArray jo = ja.optJSONArray(i);
					if (!isNull(jo)) {
						collection.add((T) parseArray(jo, ct.getComponentType()));
					}
				} else if (isSingle(ct)) {
					collection.add((T) ja.get(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("JsonUtil", "ERROR", e);
			}
		}
		return collection;

	}

	// 生成对象
	private static <T> T createInstance(Class<T> c) {
		// Uses the public no-argument constructor through newInstance. Any failure, such as an
		// interface, an abstract class or a missing constructor, is logged and gives null.
		if (c == null) {
			return null;
		}
		T obj = null;
		try {
			obj = c.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("JsonUtil", "ERROR", e);
		}
		return obj;
	}

	// Converts an org.json number to the given string or number type; other values are returned
	// as they are.
	private static Object toSingle(Object o, Class<?> c) {
		// Example: a JSON 7 read as Integer becomes 7L for long, 7.0 for double, or "7" for
		// String, and a JSON 7.9 for int is truncated to 7 by intValue. Strings and booleans pass
		// through unchanged, so a JSON string "7" for an int setter reaches invoke as a String and
		// that property is left unset.
		if (!(o instanceof Number)) {
			return o;
		}
		Number n = (Number) o;
		if (String.class.isAssignableFrom(c)) {
			return n.toString();
		} else if (byte.class == c || Byte.class == c) {
			return n.byteValue();
		} else if (short.class == c || Short.class == c) {
			return n.shortValue();
		} else if (int.class == c || Integer.class == c) {
			return n.intValue();
		} else if (long.class == c || Long.class == c) {
			return n.longValue();
		} else if (float.class == c || Float.class == c) {
			return n.floatValue();
		} else if (double.class == c || Double.class == c) {
			return n.doubleValue();
		}
		return o;
	}

	// Picks an instantiable class for an interface or abstract collection type.
	private static Class<?> toConcrete(Class<?> c) {
		// List and Collection map to ArrayList, Set to LinkedHashSet, SortedSet and NavigableSet
		// to TreeSet, and Queue or Deque to LinkedList, because none of the classes checked
		// earlier implements those interfaces. Concrete classes, and abstract types that none of
		// the four fits, come back unchanged.
		if (!c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
			return c;
		} else if (c.isAssignableFrom(ArrayList.class)) {
			return ArrayList.class;
		} else if (c.isAssignableFrom(LinkedHashSet.class)) {
			return LinkedHashSet.class;
		} else if (c.isAssignableFrom(TreeSet.class)) {
			return TreeSet.class;
		} else if (c.isAssignableFrom(LinkedList.class)) {
			return LinkedList.class;
		}
		return c;
	}

	// 设值
	private static void setMethod(Object obj, String key, Method method,
			JSONObject jo) {
		// Every exception, including a failed invoke, is logged and swallowed, so one bad property
		// does not stop the others from being set.
		Class<?>[] paramsType = method.getParameterTypes();
		if (paramsType == null || paramsType.length != 1) {
			return;
		}
		Class<?> c = paramsType[0];
		try {
			if (isArray(c)) {
				Class<?> childClass = c.getComponentType();
				JSONArray ja = jo.optJSONArray(key);
				if (!isNull(ja)) {
					// parseArray returns boxed or String arrays for simple types, so each
					// primitive setter argument is rebuilt here element by element. Example: [1,2]
					// for setIds(int[]) gives Integer[]{1,2}, then int[]{1,2}, and ["ab","c"] for
					// a char[] gives {'a','c'}. A JSON null element makes the unboxing throw, and
					// that setter is skipped.
					if (char.class.isAssignableFrom(childClass)) {
						Object[] ts = parseArray(ja, childClass);
						char[] objs = new char[ts.length];
						for (int i = 0; i < ts.length; i++) {
							objs[i] = (((String) ts[i]).charAt(0));
						}
						method.invoke(obj, new Object[] { objs });
					} else if (byte.class.isAssignableFrom(childClass)) {
						Object[] ts = parseArray(ja, childClass);
						byte[] objs = new byte[ts.length];
						for (int i = 0; i < ts.length; i++) {
							objs[i] = ((Byte) ts[i]).byteValue();
						}
						method.invoke(obj, new Object[] { objs });
					} else if (short.class.isAssignableFrom(childClass)) {
						Object[] ts = parseArray(ja, childClass);
						short[] objs = new short[ts.length];
						for (int i = 0; i < ts.length; i++) {
							objs[i] = ((Short) ts[i]).shortValue();
						}
						method.invoke(obj, new Object[] { objs });
					} else if (int.class.isAssignableFrom(childClass)) {
						Object[] ts = parseArray(ja, childClass);
						int[] objs = new int[ts.length];
						for (int i = 0; i < ts.length; i++) {
							objs[i] = ((Integer) ts[i]).intValue();
						}
						method.invoke(obj, new Object[] { objs });
					} else if (long.class.isAssignableFrom(childClass)) {
						Object[] ts = parseArray(ja, childClass);
						long[] objs = new long[ts.length];
						for (int i = 0; i < ts.length; i++) {
							objs[i] = ((Long) ts[i]).longValue();
						}
						method.invoke(obj, new Object[] { objs });
					} else if (float.class.isAssignableFrom(childClass)) {
						Object[] ts = parseArray(ja, childClass);
						float[] objs = new float[ts.length];
						for (int i = 0; i < ts.length; i++) {
							objs[i] = ((Float) ts[i]).floatValue();
						}
						method.invoke(obj, new Object[] { objs });
					} else if (double.class.isAssignableFrom(childClass)) {
						Object[] ts = parseArray(ja, childClass);
						double[] objs = new double[ts.length];
						for (int i = 0; i < ts.length; i++) {
							objs[i] = ((Double) ts[i]).doubleValue();
						}
						method.invoke(obj, new Object[] { objs });
					} else if (boolean.class.isAssignableFrom(childClass)) {
						Object[] ts = parseArray(ja, childClass);
						boolean[] objs = new boolean[ts.length];
						for (int i = 0; i < ts.length; i++) {
							objs[i] = ((Boolean) ts[i]).booleanValue();
						}
						method.invoke(obj, new Object[] { objs });
					} else {
						Object[] ts = parseArray(ja, childClass);
						method.invoke(obj, new Object[] { ts });
					}
				}
			} else if (isCollection(c)) {
				Class<?> subt = null;
				// The element class comes from the setter's generic parameter, so
				// setTags(List<String>) gives String. A raw parameter leaves subt null,
				// parseCollection then returns null, and that null is still passed to the setter.
				Type type = method.getGenericParameterTypes()[0];
				if (type instanceof ParameterizedType) {
					Type[] subtype = ((ParameterizedType) type)
							.getActualTypeArguments();
					if (subtype != null && subtype.length > 0) {
						subt = (Class<?>) subtype[0];
					}
				}
				JSONArray ja = jo.optJSONArray(key);
				if (!isNull(ja)) {
					// toConcrete turns interface parameters such as List into an instantiable
					// class before parseCollection creates it.
					Collection cs = parseCollection(ja, toConcrete(c), subt);
					method.invoke(obj, new Object[] { cs });
				}
			} else if (isSingle(c)) {
				// Missing keys, JSON null and the string null all end up skipped here, because
				// JSON null and that string both print as null, so the property stays untouched.
				Object o = jo.opt(key);
				if (o != null && o.toString() != null
						&& !o.toString().equals("null")) {
					method.invoke(obj, new Object[] { toSingle(o, c) });
				}
			} else if (isObject(c)) {
				JSONObject pojo = jo.optJSONObject(key);
				if (!isNull(pojo)) {
					Object o = parseObject(pojo, c);
					method.invoke(obj, new Object[] { o });
				}
			} else {
				// Maps, and any other type that fits no branch, end here. The exception is logged
				// below and the property stays unset.
				throw new Exception("unknow type!");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("JsonUtil", "ERROR", e);
		}
	}

	// 为空判断
	private static boolean isNull(Object obj) {
		// Treats both Java null and the JSONObject.NULL sentinel as null, so callers handle
		// missing values and JSON null the same way.
		if(obj != null){
			return JSONObject.NULL.equals(obj);
		}
		return obj == null;
	}

	private static boolean isSingle(Class<?> c) {
		return isBoolean(c) || isNumber(c) || isString(c);
	}

	// 布尔判断
	private static boolean isBoolean(Class<?> c) {
		if (c == null) {
			return false;
		}
		return boolean.class.isAssignableFrom(c)
				|| Boolean.class.isAssignableFrom(c);
	}

	// 数字判断
	private static boolean isNumber(Class<?> c) {
		if (c == null) {
			return false;
		}
		// Covers primitives and every Number subclass, such as BigDecimal, though deserialize only
		// parses the six standard wrappers.
		return byte.class.isAssignableFrom(c)
				|| short.class.isAssignableFrom(c)
				|| int.class.isAssignableFrom(c)
				|| long.class.isAssignableFrom(c)
				|| float.class.isAssignableFrom(c)
				|| double.class.isAssignableFrom(c)
				|| Number.class.isAssignableFrom(c);
	}

	// 字符串判断
	private static boolean isString(Class<?> c) {
		if (c == null) {
			return false;
		}
		// char and Character count as strings, so they serialize quoted and deserialize through
		// the string paths.
		return String.class.isAssignableFrom(c) || char.class.isAssignableFrom(c) || Character.class.isAssignableFrom(c);
	}

	// 对象判断
	private static boolean isObject(Class<?> c) {
		if (c == null) {
			return false;
		}
		// Everything that is not simple, an array, a collection or a map counts as a bean,
		// including Object itself and enums.
		return !isSingle(c) && !isArray(c) && !isCollection(c) && !isMap(c);
	}

	// 数组判断
	private static boolean isArray(Class<?> c) {
		if (c == null) {
			return false;
		}
		return c.isArray();
	}

	// 集合判断
	private static boolean isCollection(Class<?> c) {
		if (c == null) {
			return false;
		}
		return Collection.class.isAssignableFrom(c);
	}

	// Map判断
	private static boolean isMap(Class<?> c) {
		if (c == null) {
			return false;
		}
		return Map.class.isAssignableFrom(c);
	}

}
