/*
 * Converts between Java objects and JSON text by reflection over the org.json types, with one
 * Gson-based shortcut. The public serialize writes scalars directly. It walks any other value with
 * a shared JSONStringer, sending beans, arrays, collections and maps to the matching serialize*
 * method, and each of those recurses back through the private serialize for every child.
 * deserialize picks a path by the target class: scalars are parsed from the text, beans go through
 * parseObject (which calls setMethod once per setter), and arrays and collections go through
 * parseArray and parseCollection. The is* predicates classify a class the same way on both paths,
 * and many failures are logged and leave null or unset values instead of throwing.
 */
package com.lorrero.dascom.lib_http.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.lorrero.dascom.lib_base.utils.LogUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

/**
 * 将java对象序列化为json字符串
 */
public class JsonUtil {
    /**
     * 终止实例化
     */
    private JsonUtil() {
    }

    /**
     * 序列化对象
     *
     * @param bean :需要序列化的对象
     * @return 序列化之后的字符串
     */
    public static String serialize(Object bean) throws Exception {
        // A null bean yields Java null rather than the JSON text null; nested nulls are instead
        // written as JSON null by the private serialize.
        if (bean == null)
            return null;
        // Top-level strings, chars, numbers and booleans bypass JSONStringer, because a
        // JSONStringer must start with an array or object. Strings are quoted and escaped with
        // JSONObject.quote.
        if (isString(bean.getClass())) {
            // For example the string a"b becomes "a\"b" with surrounding quotes, and a char x
            // becomes "x", since isString also matches char and Character.
            return JSONObject.quote(String.valueOf(bean));
        } else if (isNumber(bean.getClass())) {
            // Numbers use their Java text form, so 3 gives 3 and 2.5f gives 2.5; booleans below
            // likewise give true or false unquoted.
            return String.valueOf(bean);
        } else if (isBoolean(bean.getClass())) {
            return String.valueOf(bean);
        } else {
            // Everything reaching this branch is a bean, array, collection or map, so the stringer
            // always opens with an object or array; its text is read only after the whole tree has
            // been written.
            JSONStringer strInstance = new JSONStringer();
            serialize(strInstance, bean);
            return strInstance.toString();
        }
    }

    /**
     * 序列化对象
     *
     * @param strInstance
     * @param bean
     * @throws Exception
     */
    private static void serialize(JSONStringer strInstance, Object bean)
            throws Exception {
        // Recursive step used by every container method: JSON null for null or JSONObject.NULL,
        // otherwise dispatch on the runtime class.
        if (isNull(bean)) {
            try {
                // Writing a value here keeps any key a caller has just written paired with a
                // value, so the stringer stays in a valid state.
                strInstance.value(null);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("JsonUtil", "ERROR", e);
            }
        } else {
            // Because isObject excludes every other kind, the order of these checks does not
            // change which branch runs.
            Class tClass = bean.getClass();
            if (isObject(tClass)) {
                serializeObject(strInstance, bean);
            } else if (isArray(tClass)) {
                serializeArray(strInstance, bean);
            } else if (isCollection(tClass)) {
                serializeCollect(strInstance, (Collection<?>) bean);
            } else if (isMap(tClass)) {
                serializeMap(strInstance, (Map<?, ?>) bean);
            } else {
                try {
                    // Only scalars reach this branch, and only as children of a container, since
                    // top-level scalars return early in the public serialize.
                    strInstance.value(bean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("JsonUtil", "ERROR", e);
                }
            }
        }
    }

    /**
     * 序列化数组对象
     *
     * @param strInstance
     * @param bean
     */
    private static void serializeArray(JSONStringer strInstance, Object bean) {
        // Errors are logged and rethrown unchecked, so a failure inside the array aborts the
        // whole serialize call.
        try {
            // Array.getLength and Array.get also work on primitive arrays, boxing each element, so
            // int[] {1, 2} is written as [1,2].
            strInstance.array();
            for (int i = 0; i < Array.getLength(bean); i++) {
                serialize(strInstance, Array.get(bean, i));
            }
            strInstance.endArray();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("JsonUtil", "ERROR", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * 序列化map
     *
     * @param strInstance
     * @param map
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void serializeMap(JSONStringer strInstance, Map<?, ?> map) {
        try {
            // Each key is the map key's toString, so a key of 1 gives "1"; entries follow the
            // map's own iteration order, and errors are logged here without being rethrown, unlike
            // the array and collection paths.
            strInstance.object();
            Iterator it = map.keySet().iterator();
            while (it.hasNext()) {
                Object key = it.next();
                strInstance.key(key.toString());
                serialize(strInstance, map.get(key));
            }
            strInstance.endObject();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("JsonUtil", "ERROR", e);
        }
    }

    /**
     * 序列化集合
     *
     * @param strInstance
     * @param collect
     */
    private static void serializeCollect(JSONStringer strInstance,
                                         Collection<?> collect) {
        try {
            // Elements are written in iterator order; a failure is rethrown unchecked so it ends
            // the public serialize call.
            strInstance.array();
            Iterator<?> it = collect.iterator();
            while (it.hasNext()) {
                Object item = it.next();
                serialize(strInstance, item);
            }
            strInstance.endArray();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("JsonUtil", "ERROR", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * 序列化对象
     *
     * @param strInstance
     * @param bean
     * @throws Exception
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void serializeObject(JSONStringer strInstance, Object bean)
            throws Exception {
        try {
            strInstance.object();
            // getMethods returns public methods, inherited ones included; each is* or get* name
            // becomes a property key by dropping the prefix and lowercasing the next letter, e.g.
            // getUserName gives userName and isValid gives valid.
            Method[] methods = bean.getClass().getMethods();
            TreeMap methodsMap = new TreeMap();
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().length() > 2
                        && methods[i].getName().startsWith("is")) {
                    String key = methods[i].getName().substring(2);
                    key = key.substring(0, 1).toLowerCase() + key.substring(1);
                    // When two methods map to the same key, such as isFoo and getFoo, the one that
                    // comes first in getMethods order is kept.
                    if (!methodsMap.containsKey(key))
                        methodsMap.put(key, methods[i]);
                } else if (methods[i].getName().length() > 3
                        && methods[i].getName().startsWith("get")
                        && !methods[i].getName().equalsIgnoreCase("getClass")) {
                    String key = methods[i].getName().substring(3);
                    key = key.substring(0, 1).toLowerCase() + key.substring(1);
                    if (!methodsMap.containsKey(key))
                        methodsMap.put(key, methods[i]);
                }
            }
            // The TreeMap orders keys alphabetically, so output does not depend on declaration
            // order; each chosen method is invoked with no arguments and its result is serialized
            // recursively.
            Iterator it = methodsMap.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                strInstance.key(key);
                serialize(strInstance, ((Method) methodsMap.get(key))
                        .invoke(bean));
            }
            strInstance.endObject();
        } catch (Exception e) {
            // Logged and rethrown, so a failing getter aborts the whole public serialize call.
            Log.e("JsonUtil", "ERROR", e);
            throw e;
        }
    }

    /**
     * 将JSON映射到对象
     *
     * @param jsonObj
     * @param tClass
     * @param <T>
     * @return
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T parseObject(JSONObject jsonObj, Class<T> tClass) {
        // A null class or a JSON null object gives null before any instance is created.
        if (tClass == null || isNull(jsonObj))
            return null;
        // The bean needs a no-arg constructor; createInstance returns null otherwise, and so does
        // this method.
        T obj = createInstance(tClass);
        if (obj == null) {
            return null;
        }
        // Setter names map to keys the same way getters do in serializeObject, e.g. setUserName
        // reads the JSON field userName.
        Method methods[] = tClass.getMethods();
        TreeMap methodsMap = new TreeMap();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().length() > 3
                    && methods[i].getName().startsWith("set")) {
                String key = methods[i].getName().substring(3);
                key = key.substring(0, 1).toLowerCase() + key.substring(1);
                if (!methodsMap.containsKey(key))
                    methodsMap.put(key, methods[i]);
            }
        }
        Iterator it = methodsMap.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            // Each setter is tried independently: setMethod skips absent or null fields and logs
            // its own failures, so one bad field leaves only that property unset.
            setMethod(obj, key, (Method) methodsMap.get(key), jsonObj);
        }
        return obj;
    }

    /**
     * 将JSON字符串映射到实体对象中
     *
     * @param jsonStr
     * @param tClass
     * @param elemClass
     * @return
     */
    @SuppressWarnings("unchecked")
    public static <T> T deserialize(String jsonStr, Class<T> tClass,
                                    Class<?> elemClass) {
        if (jsonStr == null || tClass == null) {
            return null;
        }
        JSONObject jsonObj = null;
        JSONArray jsonArray = null;
        if (isString(tClass)) {
            // Strips the first and last characters assuming surrounding quotes, so "\"ab\"" gives
            // ab. Escape sequences are decoded, and a string shorter than 2 characters falls
            // through to return null.
            if (jsonStr.length() >= 2) {
                try {
                    JSONTokener tokener = new JSONTokener(jsonStr);
                    tokener.next();
                    return (T) tokener.nextString(jsonStr.charAt(jsonStr.length() - 1));
                } catch (JSONException e) {
                    // If decoding fails, the raw text between the first and last characters is
                    // returned without unescaping.
                    return (T) jsonStr.substring(1, jsonStr.length() - 1);
                }
            }
        } else if (isNumber(tClass)) {
            // The text itself is parsed, so "42" with Integer.class gives 42, and malformed text
            // throws NumberFormatException out of this method; a primitive class token such as
            // int.class matches none of these boxed checks and ends in null.
            if (Byte.class.isAssignableFrom(tClass)) {
                return (T) Byte.valueOf(jsonStr);
            } else if (Short.class.isAssignableFrom(tClass)) {
                return (T) Short.valueOf(jsonStr);
            } else if (Integer.class.isAssignableFrom(tClass)) {
                return (T) Integer.valueOf(jsonStr);
            } else if (Long.class.isAssignableFrom(tClass)) {
                return (T) Long.valueOf(jsonStr);
            } else if (Float.class.isAssignableFrom(tClass)) {
                return (T) Float.valueOf(jsonStr);
            } else if (Double.class.isAssignableFrom(tClass)) {
                return (T) Double.valueOf(jsonStr);
            } else {
                System.out.println("unknow type");
            }
        } else if (isBoolean(tClass)) {
            // Only the text true, ignoring case, yields true; anything else, including a quoted
            // "true", yields false.
            return (T) (Boolean.valueOf(jsonStr));
        } else if (isObject(tClass)) {
            try {
                // On invalid text jsonObj stays null, so parseObject returns null instead of
                // throwing.
                jsonObj = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("JsonUtil", "ERROR", e);
            }
            return parseObject(jsonObj, tClass);
        } else if (isArray(tClass)) {
            try {
                jsonArray = new JSONArray(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("JsonUtil", "ERROR", e);
            }
            // On invalid text jsonArray stays null and parseArray returns null.
            return (T) parseArray(jsonArray, tClass.getComponentType());
        } else if (isCollection(tClass)) {
            try {
                jsonArray = new JSONArray(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("JsonUtil", "ERROR", e);
            }
            // elemClass supplies the element type, which the collection class does not carry; a
            // null elemClass makes parseCollection return null.
            return (T) parseCollection(jsonArray, tClass, elemClass);
        }
        return null;
    }

    /**
     * 解析JSONArray
     *
     * @param jsonArray
     * @param tClass
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    private static <T> T[] parseArray(JSONArray jsonArray, Class<T> tClass) {
        if (tClass == null || isNull(jsonArray)) {
            return null;
        }
        int len = jsonArray.length();
        T[] result = null;
        // Scalar components produce boxed arrays even for primitive components, e.g. int.class
        // gives Integer[] and char.class gives String[]; setMethod and toPrimitiveArray unbox them
        // afterwards.
        if (isSingle(tClass)) {

            if (isString(tClass)) {
                result = (T[]) Array.newInstance(String.class, len);
            } else if (isNumber(tClass)) {
                if (byte.class.isAssignableFrom(tClass)
                        || Byte.class.isAssignableFrom(tClass)) {
                    result = (T[]) Array.newInstance(Byte.class, len);
                } else if (short.class.isAssignableFrom(tClass)
                        || Short.class.isAssignableFrom(tClass)) {
                    result = (T[]) Array.newInstance(Short.class, len);
                } else if (int.class.isAssignableFrom(tClass)
                        || Integer.class.isAssignableFrom(tClass)) {
                    result = (T[]) Array.newInstance(Integer.class, len);
                } else if (long.class.isAssignableFrom(tClass)
                        || Long.class.isAssignableFrom(tClass)) {
                    result = (T[]) Array.newInstance(Long.class, len);
                } else if (float.class.isAssignableFrom(tClass)
                        || Float.class.isAssignableFrom(tClass)) {
                    result = (T[]) Array.newInstance(Float.class, len);
                } else if (double.class.isAssignableFrom(tClass)
                        || Double.class.isAssignableFrom(tClass)) {
                    result = (T[]) Array.newInstance(Double.class, len);
                } else {
                    System.out.println("unknow type:" + tClass);
                }
            } else if (isBoolean(tClass)) {
                result = (T[]) Array.newInstance(Boolean.class, len);
            }
            // For an int component, [1.9, 2] becomes Integer[] {1, 2}, because toNumberType uses
            // intValue, which truncates.
            for (int i = 0; i < len; i++) {
                try {
                    // Numbers are converted to the array's boxed type; other elements are stored
                    // as org.json returns them. If no array was created above, result is null here.
                    result[i] = (T) toNumberType(jsonArray.get(i),
                            result.getClass().getComponentType());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("JsonUtil", "ERROR", e);
                }
            }
        } else if (isArray(tClass)) {
            // Nested arrays recurse once per dimension: for int[][] and [[1,2],[3]], each inner
            // Integer[] is copied into an int[] by toPrimitiveArray and stored in an int[][] of
            // length 2.
            result = (T[]) Array.newInstance(tClass, len);
            for (int i = 0; i < len; i++) {
                try {
                    Object[] inner = parseArray(jsonArray.getJSONArray(i),
                            tClass.getComponentType());
                    result[i] = (T) (inner != null && tClass.getComponentType().isPrimitive()
                            ? toPrimitiveArray(inner, tClass.getComponentType()) : inner);
                } catch (JSONException e) {
                    // An element that is not a JSON array is logged and its slot is left null.
                    e.printStackTrace();
                    Log.e("JsonUtil", "ERROR", e);
                }
            }
        } else if (isObject(tClass)) {
            result = (T[]) Array.newInstance(tClass, len);
            for (int i = 0; i < len; i++) {
                try {
                    // Each element must be a JSON object; otherwise getJSONObject throws, the
                    // error is logged and the slot stays null.
                    result[i] = parseObject(jsonArray.getJSONObject(i), tClass);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("JsonUtil", "ERROR", e);
                }
            }
        }
        return result;
    }

    /**
     * 解析json数组
     *
     * @param jsonArray json数组对象
     * @param ltClass   集合类型
     * @param itClass   集合元素类型
     * @param <T>       元素类型
     * @return
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Collection<T> parseCollection(JSONArray jsonArray,
                                                     Class<?> ltClass, Class<T> itClass) {
        if (ltClass == null || itClass == null || isNull(jsonArray)) {
            return null;
        }
        // Needs a concrete collection class with a no-arg constructor; an interface that ArrayList
        // or HashSet implements gets one of those instead.
        Collection result = (Collection) createInstance(ltClass);
        if (result == null && ltClass.isAssignableFrom(ArrayList.class)) {
            result = new ArrayList();
        } else if (result == null && ltClass.isAssignableFrom(HashSet.class)) {
            result = new HashSet();
        }
        // Elements are handled according to the element type; a JSONException for one element is
        // logged and that element is left out, so the result can be shorter than the input.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                if (isCollection(itClass)) {
                    JSONArray array = null;
                    Class genType = null;
                    Object obj = itClass;
                    if ((obj instanceof ParameterizedType)) {
                        Type[] genericTypes = ((ParameterizedType) obj)
                                .getActualTypeArguments();
                        if (genericTypes != null && genericTypes.length > 0) {
                            genType = (Class) genericTypes[0];
                        }
                    }
                    array = jsonArray.optJSONArray(i);
                    if (isNull(array)) {
                        continue;
                    }
                    result.add(parseCollection(jsonArray, itClass, genType));
                } else if (isObject(itClass)) {
                    // A non-object element makes getJSONObject throw; the catch below logs it and
                    // drops that element.
                    result.add(parseObject(jsonArray.getJSONObject(i), itClass));
                } else if (isArray(itClass)) {
                    // Array elements that are JSON null or not arrays are skipped rather than
                    // added as null.
                    JSONArray array = jsonArray.optJSONArray(i);
                    if (isNull(array)) {
                        continue;
                    }
                    Class type = itClass.getComponentType();
                    result.add(parseArray(array, type));
                } else if (isSingle(itClass)) {
                    // Scalars are added as org.json returns them, without the numeric conversion
                    // parseArray applies, so a JSON 1 is added as an Integer even when itClass is
                    // Long.
                    result.add(jsonArray.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("JsonUtil", "ERROR", e);
            }
        }
        return (Collection<T>) result;
    }

    /* ********************* 工具方法 ********************** */

    /**
     * 创建对象实例
     *
     * @param tClass 类对象
     * @param <T>    需要被实例化的对象的类型
     * @return
     */
    @SuppressWarnings("unchecked")
    private static <T> T createInstance(Class<T> tClass) {
        if (tClass == null)
            return null;
        Object obj = null;
        try {
            // newInstance needs an accessible no-arg constructor; for abstract classes, interfaces
            // and classes without one, the error is logged and null is returned.
            obj = tClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("JsonUtil", "ERROR", e);
        }

        return (T) obj;
    }

    /**
     * Converts a parsed number to the boxed type of the target array, e.g. Integer 5 with
     * Long.class gives 5L and Double 2.7 with Integer.class gives 2; non-numbers and non-numeric
     * targets pass through unchanged.
     */
    private static Object toNumberType(Object value, Class<?> type) {
        if (!(value instanceof Number))
            return value;
        Number n = (Number) value;
        if (type == Byte.class) return n.byteValue();
        if (type == Short.class) return n.shortValue();
        if (type == Integer.class) return n.intValue();
        if (type == Long.class) return n.longValue();
        if (type == Float.class) return n.floatValue();
        if (type == Double.class) return n.doubleValue();
        return value;
    }

    /**
     * Copies a boxed array into a new array of the primitive type, where Array.set unboxes each
     * value; char elements take the first character of each String, so {"ab","c"} gives {'a','c'}.
     */
    private static Object toPrimitiveArray(Object[] values, Class<?> type) {
        Object array = Array.newInstance(type, values.length);
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            Array.set(array, i, char.class == type ? ((String) v).charAt(0) : v);
        }
        return array;
    }

    /**
     * 为指定名字的字段赋值
     *
     * @param obj       需要设置值的对象
     * @param fieldName 对象的字段名字
     * @param method    字段对应的set方法
     * @param jsonObj   封装字段值的jsonobject对象
     */
    private static void setMethod(Object obj, String fieldName, Method method,
                                  JSONObject jsonObj) {
        // Only one-parameter setters are used, and the parameter type selects how the field named
        // fieldName is read.
        Class<?>[] paramClass = method.getParameterTypes();
        if (paramClass == null || paramClass.length != 1)
            return;
        Class<?> tClass = paramClass[0];
        try {
            if (isArray(tClass)) {

                JSONArray jsonArray = null;
                Class type = tClass.getComponentType();
                // An absent or non-array field leaves the property untouched.
                jsonArray = jsonObj.optJSONArray(fieldName);
                if (isNull(jsonArray)) {
                    return;
                } else if (char.class.isAssignableFrom(type)) {
                    // Primitive-component arrays come back boxed from parseArray and are unboxed
                    // element by element; casting to Object passes each array as the single
                    // argument instead of spreading it as varargs.
                    Object[] values = parseArray(jsonArray, type);
                    char[] chars = new char[values.length];
                    for (int i = 0; i < values.length; i++) {
                        // Each char is the first character of the element's string, so ["x","yz"]
                        // gives {'x','y'}.
                        chars[i] = ((String) values[i]).charAt(0);
                    }
                    method.invoke(obj, (Object) chars);
                } else if (byte.class.isAssignableFrom(type)) {
                    Object[] values = parseArray(jsonArray, type);
                    byte[] bytes = new byte[values.length];
                    for (int i = 0; i < values.length; i++) {
                        // parseArray has already converted each number to Byte.
                        bytes[i] = (Byte) values[i];
                    }
                    method.invoke(obj, (Object) bytes);
                } else if (short.class.isAssignableFrom(type)) {
                    Object[] values = parseArray(jsonArray, type);
                    short[] shorts = new short[values.length];
                    for (int i = 0; i < values.length; i++) {
                        shorts[i] = (Short) values[i];
                    }
                    method.invoke(obj, (Object) shorts);
                } else if (int.class.isAssignableFrom(type)) {
                    Object[] values = parseArray(jsonArray, type);
                    int[] ints = new int[values.length];
                    for (int i = 0; i < values.length; i++) {
                        ints[i] = (Integer) values[i];
                    }
                    method.invoke(obj, (Object) ints);
                } else if (long.class.isAssignableFrom(type)) {
                    Object[] values = parseArray(jsonArray, type);
                    long[] longs = new long[values.length];
                    for (int i = 0; i < values.length; i++) {
                        longs[i] = (Long) values[i];
                    }
                    method.invoke(obj, (Object) longs);
                } else if (float.class.isAssignableFrom(type)) {
                    Object[] values = parseArray(jsonArray, type);
                    float[] floats = new float[values.length];
                    for (int i = 0; i < values.length; i++) {
                        floats[i] = (Float) values[i];
                    }
                    method.invoke(obj, (Object) floats);
                } else if (double.class.isAssignableFrom(type)) {
                    Object[] values = parseArray(jsonArray, type);
                    double[] doubles = new double[values.length];
                    for (int i = 0; i < values.length; i++) {
                        doubles[i] = (Double) values[i];
                    }
                    method.invoke(obj, (Object) doubles);
                } else if (boolean.class.isAssignableFrom(type)) {
                    Object[] values = parseArray(jsonArray, type);
                    boolean[] booleans = new boolean[values.length];
                    for (int i = 0; i < values.length; i++) {
                        booleans[i] = (Boolean) values[i];
                    }
                    method.invoke(obj, (Object) booleans);
                } else {
                    // Arrays of strings, beans or nested arrays are passed on exactly as
                    // parseArray returns them.
                    Object[] values = parseArray(jsonArray, type);
                    method.invoke(obj, (Object) values);
                }
            } else if (isCollection(tClass)) {
                JSONArray jsonArray = null;
                Class<?> genType = null;
                // The element type comes from the setter's generic parameter, e.g.
                // setNames(List<String>) gives String.class; a raw parameter leaves genType null,
                // so parseCollection returns null and the setter receives null, and a type
                // argument that is not a plain Class fails the cast and is logged below.
                Object[] paramTypes = method.getGenericParameterTypes();
                ParameterizedType ptype;
                Type[] genericTypes;
                if ((paramTypes[0] instanceof ParameterizedType)) {
                    ptype = (ParameterizedType) paramTypes[0];
                    genericTypes = ptype.getActualTypeArguments();
                    if (genericTypes != null && genericTypes.length > 0) {
                        genType = (Class<?>) genericTypes[0];
                    }
                }

                jsonArray = jsonObj.optJSONArray(fieldName);
                if (isNull(jsonArray))
                    return;
                Collection c = parseCollection(jsonArray, tClass, genType);
                method.invoke(obj, c);
            } else if (isSingle(tClass)) {
                // The raw org.json value is passed, so the call succeeds only where invoke can
                // convert it to the parameter type, and a mismatch is logged below with the
                // property left unset; absent values and any value whose text is null, which
                // includes JSON null and the string "null", are skipped.
                Object value = jsonObj.opt(fieldName);
                if (value == null || value.toString() == null
                        || value.toString().equals("null"))
                    return;
                method.invoke(obj, value);
            } else if (isObject(tClass)) {
                JSONObject tempObj = jsonObj.optJSONObject(fieldName);
                if (isNull(tempObj))
                    return;
                // Nested objects recurse through parseObject, with the parameter type as the bean
                // class.
                method.invoke(obj, parseObject(tempObj, tClass));
            } else {
                // Maps and other unhandled parameter kinds reach this throw, which the catch below
                // turns into a log entry.
                throw new Exception("unknow type!");
            }
        } catch (Exception e) {
            // Every failure in this method is logged and swallowed, so parseObject continues with
            // the next setter.
            e.printStackTrace();
            Log.e("JsonUtil", "ERROR", e);
        }
    }

    /**
     * Java null and JSONObject.NULL count as null; a real JSONObject never does, because
     * JSONObject.NULL equals only null and itself.
     */
    private static boolean isNull(Object o) {
        if (o instanceof JSONObject || o == JSONObject.NULL)
            return JSONObject.NULL.equals(o);
        else
            return o == null;
    }

    /**
     * Scalar means boolean, number or string-like, each check matching both the primitive and the
     * boxed form.
     */
    private static boolean isSingle(Class<?> tClass) {
        return isBoolean(tClass) || isNumber(tClass) || isString(tClass);
    }

    private static boolean isBoolean(Class<?> tClass) {
        return tClass != null
                && (boolean.class.isAssignableFrom(tClass) || Boolean.class
                .isAssignableFrom(tClass));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean isNumber(Class<?> tClass) {
        // Any Number subclass counts, so BigDecimal is a number here, though deserialize only
        // parses the six boxed types.
        return tClass != null
                && (byte.class.isAssignableFrom(tClass)
                || short.class.isAssignableFrom(tClass)
                || int.class.isAssignableFrom(tClass)
                || long.class.isAssignableFrom(tClass)
                || float.class.isAssignableFrom(tClass)
                || double.class.isAssignableFrom(tClass) || Number.class
                .isAssignableFrom((Class) tClass));
    }

    private static boolean isString(Class<?> tClass) {
        // char and Character count as strings, so they serialize quoted and are parsed as strings.
        return tClass != null
                && (String.class.isAssignableFrom(tClass)
                || char.class.isAssignableFrom(tClass) || Character.class
                .isAssignableFrom(tClass));
    }

    private static boolean isObject(Class<?> tClass) {
        // The fallback kind: anything that is not a scalar, array, collection or map is handled as
        // a bean through its getters and setters.
        return tClass != null && !isSingle(tClass) && !isArray(tClass)
                && !isCollection(tClass) && !isMap(tClass);
    }

    private static boolean isArray(Class<?> tClass) {
        return tClass != null && tClass.isArray();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean isCollection(Class<?> tClass) {
        return tClass != null && Collection.class.isAssignableFrom(tClass);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean isMap(Class<?> tClass) {
        return tClass != null && Map.class.isAssignableFrom(tClass);
    }

    /**
     * object转为String（数据接口）
     *
     * @param object
     * @return
     */
    public static String toJsonString(Object object) {
        // Uses Gson instead of the reflective serializer above, so fields rather than getters are
        // written; on any exception the text null is returned.
        String jsonString = "null";
        try {
            Gson gson = new Gson();
            jsonString = gson.toJson(object);
            if (jsonString == null) {
                jsonString = "null";
            }
        } catch (Exception e) {
            LogUtils.pInfo(JsonUtil.class.getSimpleName() + "  ", e);
        }
        return jsonString;
    }

}
