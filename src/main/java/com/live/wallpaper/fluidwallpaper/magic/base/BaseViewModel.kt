package com.live.wallpaper.fluidwallpaper.magic.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Base of the app's view models: a loading flag screens can observe.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    fun showLoading(isShow: Boolean) {
        _isLoading.postValue(isShow)
    }
}
