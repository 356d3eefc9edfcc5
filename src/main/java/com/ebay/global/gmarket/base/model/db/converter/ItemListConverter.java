/*
 * Room type converter that stores a List<TestViewItemT> column as Gson JSON text and reads it back
 * as an ArrayList. The TypeToken keeps the element type, so elements come back as TestViewItemT
 * rather than generic maps.
 */
package com.ebay.global.gmarket.base.model.db.converter;

import androidx.room.TypeConverter;

import com.ebay.global.gmarket.data.entitiy.TestViewItemT;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ItemListConverter {

    @TypeConverter
    public static String toJson(List<TestViewItemT> object) {
        Gson gson = new Gson();

        return gson.toJson(object);
    }

    @TypeConverter
    public static List<TestViewItemT> fromJson(String item) {
        Gson gson = new Gson();

        Type measurementType=new TypeToken<ArrayList<TestViewItemT>>(){}.getType();

        return gson.fromJson(item, measurementType);
    }
}
