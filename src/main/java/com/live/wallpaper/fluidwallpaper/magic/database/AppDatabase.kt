/*
 * Room database over the preset table, kept as one shared instance per process. The first
 * getDatabase call builds it, and Room copies the bundled asset database in when the on-device
 * file does not exist yet; later calls return the same instance.
 */
package com.live.wallpaper.fluidwallpaper.magic.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import java.util.concurrent.Executors

@Database(entities = [PresetModel::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dao(): WallpaperDao
    companion object {
        @Volatile
        private var database: AppDatabase? = null
        fun getDatabase(context: Context): AppDatabase {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two racing threads from each building
            // one.
            return database ?: synchronized(AppDatabase::class.java) {
                database ?: Room.databaseBuilder(
                    context, AppDatabase::class.java, "fluid_wallpaper.db"
                )
                    .createFromAsset("database/fluids.db")
                    .addCallback(object : Callback() {
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                        }
                    })
                    .build().also { database = it }
            }
        }

        private val diskIOExecutor = Executors.newSingleThreadExecutor()
    }
}
