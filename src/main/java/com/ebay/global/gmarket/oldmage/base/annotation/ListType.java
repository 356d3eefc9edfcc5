package com.ebay.global.gmarket.oldmage.base.annotation;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The type ArrayList&lt;element type&gt;, for Gson to rebuild a saved list with its element type.
 */
public class ListType implements ParameterizedType {
    private final Type elementType;

    public ListType(Type elementType) {
        this.elementType = elementType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // A new array on each call, so a caller changing it leaves this type unchanged.
        return new Type[]{elementType};
    }

    @Override
    public Type getRawType() {
        return ArrayList.class;
    }

    @Override
    public Type getOwnerType() {
        // Null owner, since ArrayList is a top-level class.
        return null;
    }
}
