/*
 * Holds one Room database, file "venue_wj.db", behind an enum-backed singleton. init(context) must
 * run first: getVenueDatabase returns null until then, and each later init call builds a new
 * database object in its place.
 */
package com.velrevex.app.db;

import android.content.Context;

import androidx.room.Room;

public class VenueDB {
    private VenueDatabase venueDatabase;

    private VenueDB() {
    }

    private enum EnumSingleton {
        singletonFactory;
        private VenueDB instance;

        private EnumSingleton() {
            instance = new VenueDB();
        }

        public VenueDB getInstance() {
            return instance;
        }

    }

    public static VenueDB getInstance() {
        return EnumSingleton.singletonFactory.getInstance();
    }

    public void init(Context context) {
        venueDatabase = Room.databaseBuilder(context, VenueDatabase.class, "venue_wj.db")
                //允许主线程操作数据库(默认在子线程，如果要在主线程!!!注意：不能做耗时的操作)
                .allowMainThreadQueries()
                //如果发生变化,是删除重建
                .fallbackToDestructiveMigration()
                .build();
    }

    public VenueDatabase getVenueDatabase() {
        return venueDatabase;
    }

}
