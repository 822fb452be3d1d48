/*
 * Stores and reads values in one private SharedPreferences file, and every value is kept as a
 * String. Simple wrapper types are written with String.valueOf, and anything else is written as
 * Gson JSON. The read side chooses how to parse from the runtime type of the default value, so a
 * key must be read back with a default of the same type it was written with. All methods share the
 * static sp field, and the Context overloads reopen the same file and reassign that field. Every
 * write ends in SPCompat.apply, which prefers the asynchronous apply and falls back to commit.
 */
package com.obreno.thacustomer.uitls;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obreno.thacustomer.App;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * SharedPreference工具类，用此类进行数据的存取操作
 */
public class SPUtil {
    private static final String DATA_NAME = "user_data";
    /**
     * Opened once when the class is loaded, so App.instance must already be set before any SPUtil
     * method is first used.
     */
    private static SharedPreferences sp = App.instance.getSharedPreferences(DATA_NAME,
            Context.MODE_PRIVATE);

    /**
     * 存储
     *
     * @param key   key
     * @param value value
     */
    public static <E> void put(String key, E value) {
        // Each call opens a fresh editor, and nothing is written until SPCompat.apply runs at the
        // end.
        SharedPreferences.Editor editor = sp.edit();
        // Example: put("age", 18) stores the string "18", while put("user", bean) stores the
        // bean's Gson JSON text.
        if (value instanceof String || value instanceof Integer
                || value instanceof Boolean || value instanceof Float
                || value instanceof Long || value instanceof Double) {
            if (value != null) {
                editor.putString(key, String.valueOf(value));
            } else {
                editor.putString(key, "");
            }
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        SPCompat.apply(editor);
    }

    /**
     * 取值
     *
     * @param key          key
     * @param defaultValue 没有key时的默认值
     * @return E
     */
    public static <E> E get(String key, E defaultValue) {
        // Each branch reads the raw string, using String.valueOf(defaultValue) as the fallback,
        // and then parses it to the default's type, so a missing key returns the default. Example:
        // after put("age", 18), get("age", 0) parses "18" to Integer 18; a stored string that is
        // not a number makes Integer.valueOf throw NumberFormatException.
        if (defaultValue instanceof String) {
            return (E) sp.getString(key, String.valueOf(defaultValue));
        } else if (defaultValue instanceof Integer) {
            return (E) (Integer.valueOf(sp.getString(key, String.valueOf(defaultValue))));
        } else if (defaultValue instanceof Boolean) {
            // Boolean.valueOf gives true only for "true" in any letter case, so any other stored
            // text reads as false.
            return (E) (Boolean.valueOf(sp.getString(key, String.valueOf(defaultValue))));
        } else if (defaultValue instanceof Float) {
            return (E) (Float.valueOf(sp.getString(key, String.valueOf(defaultValue))));
        } else if (defaultValue instanceof Long) {
            return (E) (Long.valueOf(sp.getString(key, String.valueOf(defaultValue))));
        } else if (defaultValue instanceof Double) {
            return (E) (Double.valueOf(sp.getString(key, String.valueOf(defaultValue))));
        } else {
            // A missing key gives defaultValue. defaultValue must be non-null because its class is
            // the target type.
            String jsonstr = sp.getString(key, null);
            return jsonstr == null ? defaultValue : new Gson().fromJson(jsonstr, (Class<E>) defaultValue.getClass());
        }

    }

    /**
     * 存储
     *
     * @param key   key
     * @param value value
     */
    public static <E> void put(Context context, String key, E value) {
        // Replaces the shared sp with the file opened through this context, and later calls
        // without a context keep using it.
        sp = context.getSharedPreferences(DATA_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String || value instanceof Integer
                || value instanceof Boolean || value instanceof Float
                || value instanceof Long || value instanceof Double) {
            editor.putString(key, String.valueOf(value));
        } else {
            editor.putString(key, new Gson().toJson(value));
        }
        SPCompat.apply(editor);
    }

    /**
     * 取值
     *
     * @param key          key
     * @param defaultValue 没有key时的默认值
     * @return E
     */
    public static <E> E get(Context context, String key, E defaultValue) {
        // Reassigns the shared sp in the same way as the Context overload of put.
        sp = context.getSharedPreferences(DATA_NAME,
                Context.MODE_PRIVATE);

        if (defaultValue instanceof String || defaultValue instanceof Integer
                || defaultValue instanceof Boolean || defaultValue instanceof Float
                || defaultValue instanceof Long || defaultValue instanceof Double) {
            // Simple types are parsed back into the type of defaultValue, as get(key, defaultValue)
            // does.
            return get(key, defaultValue);
        } else {
            String jsonstr = sp.getString(key, null);
            return jsonstr == null ? defaultValue : new Gson().fromJson(jsonstr, (Class<E>) defaultValue.getClass());
        }

    }


    /**
     * 移除某个值
     *
     * @param key key
     */
    public static void remove(String key) {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SPCompat.apply(editor);
    }

    /**
     * 清除
     */
    public static void clear() {
        // Removes every key in this file, including keys written through other methods.
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SPCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     *
     * @param key key
     * @return boolean
     */
    public static boolean contains(String key) {
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @return Map
     */
    public static Map<String, ?> getAll() {
        // Values written through this class come back as Strings, numbers and JSON included.
        return sp.getAll();
    }

    //----------------序列化保存------------------//

    /**
     * 保存数据的方法，我们需要拿到保存数据的具体类型，然后把数据以Json格式保存
     */
    public static void saveObject(String tag, Object data) {
        put(tag,data);
    }

    /**
     * 获取保存的数据
     */
    public static <T> T readObject(String tag, Class<T> tClass) {
        try {
            // newInstance needs an accessible no-argument constructor. That fresh instance is both
            // the type token for Gson and the value returned when the key is missing. Any
            // exception, including reflection or JSON errors, prints its stack trace and yields
            // null.
            return get(tag, tClass.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SPCompat {
        /**
         * Looked up once, when SPCompat is first loaded.
         */
        private static final Method S_APPLY_METHOD = findApplyMethod();

        /**
         * Invokes apply when reflection found it. If the method is absent or the invoke throws, it
         * falls through to commit, which writes synchronously.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (S_APPLY_METHOD != null) {
                    S_APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (Exception e) {
            }
            editor.commit();
        }

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }
    }

}
