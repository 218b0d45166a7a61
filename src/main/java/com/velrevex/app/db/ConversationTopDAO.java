/*
 * Declares ConversationTopTable operations: inserts that skip existing conversation ids, delete
 * and update by entity, and blocking lookups of a user's rows or of one user and conversation
 * pair.
 */
package com.velrevex.app.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ConversationTopDAO {
    /**
     * IGNORE leaves an existing row with the same conversation id untouched.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void insertTop(ConversationTop ...conversationTop);

    @Delete
    public void delete(ConversationTop conversationTop);

    @Update
    public int updateUsers(ConversationTop ...conversationTop);

    @Query("SELECT * FROM ConversationTopTable where C_userId =?")
    public List<ConversationTop> queryConversationTop(String userID);

    @Query("SELECT * from ConversationTopTable where C_userId =? and C_ConversationId =? limit 1")
    public ConversationTop queryConversationTop(String userID, String conversationId);
}
