/*
 * Keeps each store id's values in one in-memory map held in a static table, so they last only for
 * the process, unlike MMKV, which persists each store to a memory-mapped file under its root
 * directory.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Tencent's MMKV key-value store, whose native library can't load on the JVM (Robolectric):
 * the same calls, kept in memory for the process, one store an id. Only the members the app calls.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static final Map<String, MMKV> STORES = new ConcurrentHashMap<>();
    private static String rootDir = "mmkv";

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    /**
     * Works before initialize() has run, unlike MMKV, which throws IllegalStateException until
     * initialize is called.
     */
    public static MMKV mmkvWithID(String id) {
        return STORES.computeIfAbsent(id, k -> new MMKV());
    }

    public boolean encode(String key, boolean value) { values.put(key, value); return true; }
    public boolean encode(String key, int value) { values.put(key, value); return true; }
    public boolean encode(String key, long value) { values.put(key, value); return true; }
    public boolean encode(String key, float value) { values.put(key, value); return true; }
    public boolean encode(String key, double value) { values.put(key, value); return true; }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, Set<String> value) { return put(key, value == null ? null : new HashSet<>(value)); }
    public boolean encode(String key, byte[] value) { return put(key, value); }

    private boolean put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        // A value read as another type than it was stored with throws ClassCastException here,
        // unlike MMKV, which decodes the stored bytes as the type asked for.
        return value == null ? defaultValue : (T) value;
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return get(key, defaultValue); }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int defaultValue) { return get(key, defaultValue); }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) { return get(key, defaultValue); }
    public float decodeFloat(String key) { return decodeFloat(key, 0f); }
    public float decodeFloat(String key, float defaultValue) { return get(key, defaultValue); }
    public double decodeDouble(String key) { return decodeDouble(key, 0d); }
    public double decodeDouble(String key, double defaultValue) { return get(key, defaultValue); }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) { return get(key, defaultValue); }
    public Set<String> decodeStringSet(String key) { return decodeStringSet(key, null); }
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) { return get(key, defaultValue); }
    public byte[] decodeBytes(String key) { return get(key, null); }

    public boolean containsKey(String key) { return values.containsKey(key); }
    public void removeValueForKey(String key) { values.remove(key); }
    public String[] allKeys() { return values.keySet().toArray(new String[0]); }
    public long count() { return values.size(); }
    public void clearAll() { values.clear(); }
    /** The store lives only in memory here: there is no separate cache to drop, the values stay. */
    public void clearMemoryCache() {}

    // SharedPreferences
    @Override public Map<String, ?> getAll() { return new HashMap<>(values); }
    @Override public String getString(String key, String defValue) { return decodeString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return decodeStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return decodeInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return decodeLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return decodeFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return decodeBool(key, defValue); }
    @Override public boolean contains(String key) { return containsKey(key); }
    @Override public Editor edit() { return this; }
    /**
     * The listener is ignored, unlike MMKV, which throws UnsupportedOperationException.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { }

    // SharedPreferences.Editor: writes land at once, so apply and commit have nothing left to do.
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { values.remove(key); return this; }
    @Override public Editor clear() { values.clear(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
