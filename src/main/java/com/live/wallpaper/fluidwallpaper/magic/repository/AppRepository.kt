package com.live.wallpaper.fluidwallpaper.magic.repository

import android.app.Application
import androidx.lifecycle.LiveData
import com.live.wallpaper.fluidwallpaper.magic.database.AppDatabase
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel

/**
 * The presets database behind the view models. The LiveData reads run on Room's executor; the
 * writes block, so callers run them off the main thread.
 */
class AppRepository(application: Application) {
    private val dao = AppDatabase.getDatabase(application).dao()

    fun getUserPresetList(): LiveData<List<PresetModel>> = dao.getUserPresets()

    fun getSystemPresetList(): LiveData<List<PresetModel>> = dao.getSystemPresets()

    fun getAllPresetList(): LiveData<List<PresetModel>> = dao.getAllPresets()

    fun getFavouritePresetList(): LiveData<List<PresetModel>> = dao.getFavouritePresets()

    fun insertPreset(preset: PresetModel) = dao.insertPreset(preset)

    fun insertPreset(presets: List<PresetModel>) = dao.insertPreset(presets)

    fun deletePreset(id: Long) = dao.deletePreset(id)

    fun updatePreset(id: Long, isFavourite: Boolean) = dao.updatePreset(id, isFavourite)

    fun updatePreset(preset: PresetModel) = dao.updatePreset(preset)
}
