/*
 * Room DAO for the viewItems table: two REPLACE inserts, plus deletes and reads for all rows or
 * for one UserId. Each call runs synchronously on the calling thread; ViewItemRepositoryImpl
 * invokes them on its disk I/O executor.
 */
package com.ebay.global.gmarket.base.model.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ebay.global.gmarket.data.entitiy.TestViewItemT;

import java.util.List;

@Dao
public interface ViewItemDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TestViewItemT> viewItemList);

    @Query("DELETE FROM viewItems")
    void deleteAll();

    @Query("DELETE FROM viewItems WHERE UserId = :userId")
    void deleteByUserId(String userId);

    @Query("SELECT * FROM viewItems WHERE UserId = :userId")
    List<TestViewItemT> getByUserId(String userId);

    @Query("SELECT * FROM viewItems")
    List<TestViewItemT> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TestViewItemT item);
}
