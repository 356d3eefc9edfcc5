package com.ebay.global.gmarket.oldmage.base.context;

import android.content.Context;

import java.util.HashMap;

/**
 * Registry for reusable objects for session scope. This means as long as the app runs.
 * Values are stored under a key/name or a class name.
 *
 */
public class ObjectRegistry {
    /**
     * In-memory HashMap with no synchronization; entries last only as long as the process.
     */
    private Context context;
    private HashMap<String, Object> entries = null;

    public ObjectRegistry(Context theContext) {
        context = theContext;
        entries = new HashMap<String, Object>();
    }

    public void clear() {
        entries.clear();
    }

    public boolean contains(Class clazz) {
        return containsKey(clazz.getName());
    }

    public boolean containsKey(String key) {
        return entries.containsKey(key);
    }

    public Object get(Class clazz) {
        return get(clazz.getName());
    }

    public Object get(String key) {
        return entries.get(key);
    }

    /**
     * Stored under the class's full name, sharing keys with the string overloads.
     */
    public void put(Class clazz, Object value) {
        put(clazz.getName(), value);
    }

    public void put(String key, Object value) {
        entries.put(key, value);
    }

    public Object remove(Class clazz) {
        return remove(clazz.getName());
    }

    public Object remove(String key) {
        return  entries.remove(key);
    }
}
