/*
 * In-memory map from string keys to objects that lasts as long as this instance. The Class
 * overloads key by the fully qualified class name, so put(Foo.class, v) and
 * put(Foo.class.getName(), v) write the same entry.
 */
package com.ebay.global.gmarket.oldmage.base.context;

import android.content.Context;

import java.util.HashMap;

/**
 * Application(Runtime) scoped object cache.
 *
 */
public class ObjectCache {
    private Context context;
    private HashMap<String, Object> entries = null;

    public ObjectCache(Context theContext) {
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

    /**
     * Returns null both for a missing key and for a stored null; containsKey tells the two cases
     * apart.
     */
    public Object get(String key) {
        return entries.get(key);
    }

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
