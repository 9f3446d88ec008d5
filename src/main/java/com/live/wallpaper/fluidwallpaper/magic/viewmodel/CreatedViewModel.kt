/*
 * Exposes the user's created presets as LiveData and forwards inserts, deletes and favourite
 * updates to an AppRepository built from the application. Every changing method except
 * insertPreset0 wraps its repository call in ioScope. insertPreset0 calls the repository directly
 * on the caller's thread.
 */
package com.live.wallpaper.fluidwallpaper.magic.viewmodel

import android.app.Application
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.repository.AppRepository
import com.live.wallpaper.fluidwallpaper.magic.utils.ioScope

class CreatedViewModel(application: Application) : BaseAndroidViewModel(application) {

    internal val repository = AppRepository(application)

    /**
     * Each read calls getUserPresetList again instead of keeping a single LiveData.
     */
    val createdList: LiveData<List<PresetModel>>
        get() = repository.getUserPresetList()

    @WorkerThread
    fun insertPreset(preset: PresetModel) {
        ioScope {
            repository.insertPreset(preset)
        }
    }

    @MainThread
    fun insertPreset0(preset: PresetModel) {
        repository.insertPreset(preset)
    }

    @WorkerThread
    fun insertPreset(presets: List<PresetModel>) {
        ioScope {
            repository.insertPreset(presets)
        }
    }

    @WorkerThread
    fun deletePreset(id: Long) {
        ioScope {
            repository.deletePreset(id)
        }
    }

    @WorkerThread
    fun updatePreset(id: Long, isFavourite: Boolean = false) {
        ioScope {
            repository.updatePreset(id, isFavourite)
        }
    }
}
