/*
 * Maps one row of ConversationTopTable, keyed by a non-null conversation id and holding the user
 * id it belongs to.
 */
package com.velrevex.app.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ConversationTopTable")
public class ConversationTop {

    @NonNull
    @ColumnInfo(name = "C_ConversationId")
    @PrimaryKey
    public String ConversationId;

    @ColumnInfo(name = "C_userId")
    public String userID;
}
