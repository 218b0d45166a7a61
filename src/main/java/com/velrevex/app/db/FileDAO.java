/*
 * Declares IMFileTable operations: inserts that keep existing rows, delete and update by entity,
 * two Flowable lookups by uuid with or without a success value, a load of all rows and a blocking
 * lookup by uuid.
 */
package com.velrevex.app.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface FileDAO {
    /**
     * IGNORE keeps an existing row, so changing a stored path needs updateUsers.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void insertUsers(FileEntity ...images);

    @Delete
    public void delete(FileEntity images);

    @Update
    public int updateUsers(FileEntity ...images);

    @Query("SELECT * from IMFileTable where IM_UUID = ? AND IM_Success = ? LIMIT 1")
    public Flowable<FileEntity> queryFile(String uuid, int success);

    @Query("SELECT * from IMFileTable where IM_UUID = ?  LIMIT 1")
    public Flowable<FileEntity> queryFile(String uuid);

    @Query("SELECT * FROM IMFileTable")
    public List<FileEntity> onLoadFile();

    @Query("SELECT * from IMFileTable where IM_UUID = ?")
    public FileEntity checkFile(String uuid);
}
