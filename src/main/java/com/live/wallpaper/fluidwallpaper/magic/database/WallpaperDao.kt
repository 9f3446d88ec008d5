/*
 * Room queries and writes for tbl_preset, where _flag splits user rows from system rows. Reads
 * return LiveData, which Room re-queries and re-emits after any change to the table; writes are
 * blocking calls that Room rejects on the main thread by default.
 */
package com.live.wallpaper.fluidwallpaper.magic.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel

@Dao
interface WallpaperDao {
    // System presets with flag other than 5
    @Query("SELECT * FROM tbl_preset WHERE _flag != 5")
    fun getSystemPresets(): LiveData<List<PresetModel>>

    // User presets with flag = 5
    @Query("SELECT * FROM tbl_preset WHERE _flag = 5 ORDER BY _id DESC")
    fun getUserPresets(): LiveData<List<PresetModel>>

    // All presets (regardless of flag)
    @Query("SELECT * FROM tbl_preset")
    fun getAllPresets(): LiveData<List<PresetModel>>

    // Favourite presets
    @Query("SELECT * FROM tbl_preset WHERE _favourite = 1")
    fun getFavouritePresets(): LiveData<List<PresetModel>>

    // Delete user preset
    @Query("DELETE FROM tbl_preset WHERE _id = :id")
    fun deletePreset(id: Long)

    /**
     * REPLACE means a preset whose primary key already exists has its old row deleted and replaced
     * by this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreset(preset: PresetModel)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreset(presets: List<PresetModel>)

    // Update favourite status
    @Query("UPDATE tbl_preset SET _favourite = :isFavourite WHERE _id = :id")
    fun updatePreset(id: Long, isFavourite: Boolean = false)

    /**
     * Matches the row by primary key and overwrites its columns; nothing changes if no row has
     * that key.
     */
    @Update
    fun updatePreset(item: PresetModel)

}
