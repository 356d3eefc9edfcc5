/*
 * Room entity for the viewItems table, keyed by ItemNo, holding a viewed item's user, name, image
 * and two timestamp strings. It also holds a nested list of the same type, which the class-level
 * ItemListConverter turns into a column value. The four-argument constructor, hidden from Room,
 * stamps both timestamps with the current time; the full constructor takes every value as given.
 */
package com.ebay.global.gmarket.data.entitiy;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.ebay.global.gmarket.base.model.db.converter.ItemListConverter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@TypeConverters(ItemListConverter.class)
@Entity(tableName = "viewItems")
public class TestViewItemT {
    /**
     * Default viewType, meaning no type has been set.
     */
    @Ignore
    public static final int VIEW_TYPE_NONE = -1;

    public String UserId;
    /**
     * Must be non-null because it is the row key, so rows are unique per item number whatever the
     * UserId.
     */
    @NonNull
    @PrimaryKey
    public String ItemNo;
    public String ItemName;
    public String ImageUrl;
    public String InsDate;
    public String UpdDate;

    /**
     * Stored through the ItemListConverter declared on the class.
     */
    public List<TestViewItemT> ItemSubList;

    private int viewType = VIEW_TYPE_NONE;

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getInsDate() {
        return InsDate;
    }

    public String getItemName() {
        return ItemName;
    }

    public String getItemNo() {
        return ItemNo;
    }

    public List<TestViewItemT> getItemSubList() {
        return ItemSubList;
    }

    public String getUpdDate() {
        return UpdDate;
    }

    @NonNull
    public String getUserId() {
        return UserId;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public TestViewItemT() {
    }

    /**
     * Hidden from Room and meant for building new records in code; the sub-list stays null.
     */
    @Ignore
    public TestViewItemT(String userId,
                         String itemNo,
                         String itemName,
                         String imageUrl) {
        this.UserId = userId;
        this.ItemNo = itemNo;
        this.ItemName = itemName;
        this.ImageUrl = imageUrl;

        // Each line reads the clock separately with the device's default zone and 24-hour pattern,
        // so InsDate and UpdDate can differ if a second boundary falls between them.
        this.InsDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        this.UpdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Takes the stored values as they are, including both timestamps and the sub-list.
     */
    public TestViewItemT(String userId,
                         String itemNo,
                         String itemName,
                         String imageUrl,
                         String insDate,
                         String updDate,
                         List<TestViewItemT> itemSubList) {
        this.UserId = userId;
        this.ItemNo = itemNo;
        this.ItemName = itemName;
        this.ImageUrl = imageUrl;
        this.InsDate = insDate;
        this.UpdDate = updDate;
        this.ItemSubList = itemSubList;
    }
}
