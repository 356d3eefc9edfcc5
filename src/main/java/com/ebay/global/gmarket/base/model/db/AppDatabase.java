/*
 * Room database with one entity, TestViewItemT, at schema version 1 and no exported schema; its
 * abstract DAO accessor is the way into that table.
 */
package com.ebay.global.gmarket.base.model.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ebay.global.gmarket.base.model.db.dao.ViewItemDao;
import com.ebay.global.gmarket.data.entitiy.TestViewItemT;

@Database(entities = {TestViewItemT.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ViewItemDao viewItemDao();
}
