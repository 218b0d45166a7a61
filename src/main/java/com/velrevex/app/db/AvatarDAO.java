/*
 * Declares the Room operations on AvatarTable: replacing inserts, delete by entity, and an
 * observable lookup of one avatar row by user id.
 */
package com.velrevex.app.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface AvatarDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAvatar(AvatarEntity ...avatar);

    @Delete
    public void deleteAvatar(AvatarEntity avatar);

    @Query("SELECT * from AvatarTable where Avatar_userId =? limit 1")
    public LiveData<AvatarEntity> queryAvatar(String userId);
}
