/*
 * Feeds the preset screens. The system, all and favourite preset lists come from AppRepository as
 * LiveData, and favourite flags are written back on the io scope. filterPreset narrows an already
 * loaded list by filter type and sets each kept preset's locked state from the premium status.
 */
package com.live.wallpaper.fluidwallpaper.magic.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.live.wallpaper.fluidwallpaper.magic.base.BaseViewModel
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.repository.AppRepository
import com.live.wallpaper.fluidwallpaper.magic.utils.Constants
import com.live.wallpaper.fluidwallpaper.magic.utils.ioScope

class MainViewModel(application: Application) : BaseViewModel(application) {

    internal val repository = AppRepository(application)

    /**
     * Created once per view model, while getFavouritePresetList asks the repository again on each
     * call.
     */
    val systemPresetList: LiveData<List<PresetModel>> = repository.getSystemPresetList()

    val allPresetList: LiveData<List<PresetModel>> = repository.getAllPresetList()

    fun getFavouritePresetList(): LiveData<List<PresetModel>> = repository.getFavouritePresetList()

    fun updatePreset(id: Long, isFavourite: Boolean) {
        ioScope {
            repository.updatePreset(id, isFavourite)
        }
    }

    /**
     * The presets of one filter of utils/Constants (FILTER_ALL keeps every one), each marked
     * locked when it is a premium preset and the user is not premium.
     */
    fun filterPreset(list: List<PresetModel>?, filterType: Int, isPremium: Boolean = false): List<PresetModel> {
        // A null list gives an empty result; FILTER_FAVOURITE keys on isFavourite, every other
        // filter value is compared with the preset's flag.
        val filtered = (list ?: emptyList()).filter {
            when (filterType) {
                Constants.FILTER_ALL -> true
                Constants.FILTER_FAVOURITE -> it.isFavourite
                else -> it.flag == filterType
            }
        }
        // Sets isLocked on the very PresetModel objects of the input list. For a FILTER_PREMIUM
        // preset, isPremium false gives locked true and isPremium true gives false; every other
        // preset is unlocked.
        filtered.forEach { it.isLocked = it.flag == Constants.FILTER_PREMIUM && !isPremium }
        return filtered
    }
}
