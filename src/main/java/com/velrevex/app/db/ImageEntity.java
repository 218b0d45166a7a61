/*
 * Maps one row of IMImageTable: a non-null uuid primary key, a path, and an int success value that
 * starts at 0.
 */
package com.velrevex.app.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "IMImageTable")
public class ImageEntity {

    @NonNull
    @ColumnInfo(name = "IM_UUID")
    @PrimaryKey
    public String uuid;

    @ColumnInfo(name = "IM_PATH")
    public String path;

    @ColumnInfo(name = "IM_SUCCESS")
    public int success = 0;
}
