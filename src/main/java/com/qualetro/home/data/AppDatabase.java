package com.qualetro.home.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Local store of the lift configuration: table lift (LiftModel) and table lift_info
 * (LiftInfoModel). The implementation is AppDatabase_Impl, which Room loads by name.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "app_database.db";

    private static AppDatabase instance;

    public abstract LiftDao liftDao();

    public abstract LiftInfoDao liftInfoDao();

    // Built once for the whole app. Callers query on the main thread, so that is allowed here.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
