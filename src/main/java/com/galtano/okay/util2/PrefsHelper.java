/*
 * Wraps one private SharedPreferences file, opened by name in the constructor, with typed save and
 * read methods. Strings go through CipherUtil with a fixed key on the way in and out, while other
 * types are stored as they are. Every write ends with commit, which writes synchronously and
 * returns whether it succeeded, so callers can check the boolean result.
 */
package com.galtano.okay.util2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

/**
 * SharedPreferences工具
 */
public class PrefsHelper {

    private final SharedPreferences prefs;
    /**
     * saveString and getString both use this key, so strings written with one key value are
     * decrypted with that same value.
     */
    private final String cipherKey = "android";//加密KEY
    private final int mode = Context.MODE_PRIVATE;

    public PrefsHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, mode);
    }

    /**
     * 保存字符串 加密
     */
    public boolean saveString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        try {
            // If encryption throws, the raw value is stored instead, so the file can hold a mix of
            // encrypted and plain strings, and getString will still try to decrypt the plain ones.
            editor.putString(key, CipherUtil.encrypt(cipherKey, value));
        } catch (Exception e) {
            editor.putString(key, value);
            e.printStackTrace();
        }
        return editor.commit();
    }

    /**
     * 读取字符串 解密
     */
    public String getString(String key) {
        String result = null;
        try {
            result = prefs.getString(key, null);
            // A missing key (null) or an empty string skips decryption and is returned as stored.
            if (result != null && !"".equals(result)) {
                result = CipherUtil.decrypt(cipherKey, result);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * 保存整数
     */
    public boolean saveInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * 读取整数
     */
    public int getInt(String key) {
        // A missing key reads as 0, the same as a stored 0, so the two cases cannot be told apart;
        // getFloat and getLong work the same way, and getBoolean defaults to false.
        return prefs.getInt(key, 0);
    }

    /**
     * 保存浮点
     */
    public boolean saveFloat(String key, float value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        return editor.commit();
    }

    /**
     * 读取浮点
     */
    public float getFloat(String key) {
        return prefs.getFloat(key, 0);
    }

    /**
     * 保存长整型
     */
    public boolean saveLong(String key, Long value) {
        SharedPreferences.Editor editor = prefs.edit();
        // The Long is unboxed here, so a null value throws NullPointerException; saveBoolean does
        // the same with a null Boolean.
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * 读取长整型
     */
    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    /**
     * 保存布尔
     */
    public boolean saveBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * 读取布尔
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * 保存列表 可支持String Integer Long Float Boolean类型
     */
    public boolean saveList(String key, List<?> list) {
        boolean result = false;
        int size = list.size();
        // An empty list writes nothing and returns false.
        if (size >= 1) {
            SharedPreferences.Editor editor = prefs.edit();
            // Only the first element picks the type, so a later element of another type fails its
            // cast with ClassCastException before commit, and nothing is saved. Items go under key
            // plus index: key "tag" with three items gives "tag0", "tag1" and "tag2". Entries left
            // from an earlier, longer list keep their higher indexes.
            if (list.get(0) instanceof String) {
                for (int i = 0; i < size; i++) {
                    // String items are stored without encryption, unlike in saveString.
                    editor.putString(key + i, (String) list.get(i));
                }
            } else if (list.get(0) instanceof Long) {
                for (int i = 0; i < size; i++) {
                    editor.putLong(key + i, (Long) list.get(i));
                }
            } else if (list.get(0) instanceof Float) {
                for (int i = 0; i < size; i++) {
                    editor.putFloat(key + i, (Float) list.get(i));
                }
            } else if (list.get(0) instanceof Integer) {
                for (int i = 0; i < size; i++) {
                    // Integers are stored with putLong, so they must be read back with getLong,
                    // not getInt.
                    editor.putLong(key + i, (Integer) list.get(i));
                }
            } else if (list.get(0) instanceof Boolean) {
                for (int i = 0; i < size; i++) {
                    editor.putBoolean(key + i, (Boolean) list.get(i));
                }
            }
            result = editor.commit();
        }
        return result;
    }

    /**
     * 读取全部
     */
    public Map<String, ?> getAll(String key) {
        // Returns every entry in the file, not only the entry for the given key.
        return prefs.getAll();
    }

    /**
     * 删除单个
     */
    public boolean remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * 清空
     */
    public boolean clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        return editor.commit();
    }
}
