package com.c2m.utils;

import java.util.Hashtable;

/**
 * A set of objects, which CLDC does not have.
 */
public class Set {
    private final Hashtable table = new Hashtable();
    
    public void add(Object o) {
        // Each element is its own key, so a duplicate is kept once and size stays the same.
        // Hashtable throws on null.
        table.put(o, o);
    }
    
    public boolean contains(Object o) {
        return table.containsKey(o);
    }
    
    public int size() {
        return table.size();
    }
    
    public void clear() {
        table.clear();
    }
}
