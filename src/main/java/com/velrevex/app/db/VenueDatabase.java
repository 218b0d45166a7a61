/*
 * Room database type whose three abstract accessors give the DAOs for files, pinned conversations
 * and avatars.
 */
package com.velrevex.app.db;

import androidx.room.RoomDatabase;

public abstract class VenueDatabase extends RoomDatabase {
    public abstract FileDAO fileDAO();
    public abstract ConversationTopDAO conversationTopDAO();
    public abstract AvatarDAO avatarDAO();

}
