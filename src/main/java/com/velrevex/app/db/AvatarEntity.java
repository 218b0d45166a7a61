package com.velrevex.app.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Cached avatar and nickname of an IM user, one row per user id.
 */
@Entity(tableName = "AvatarTable", indices = {@Index(value = {"Avatar_userId"}, unique = true)})
public class AvatarEntity {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "Avatar_userId")
    private String userId = "";

    @NonNull
    @ColumnInfo(name = "Avatar_avatar")
    private String avatar = "";

    @NonNull
    @ColumnInfo(name = "Avatar_nickName")
    private String nickName = "";

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(@NonNull String avatar) {
        this.avatar = avatar;
    }

    @NonNull
    public String getNickName() {
        return nickName;
    }

    public void setNickName(@NonNull String nickName) {
        this.nickName = nickName;
    }
}
