/*
 * Open AndroidViewModel subclass with no members of its own, serving as a common parent for view
 * models.
 */
package com.live.wallpaper.fluidwallpaper.magic.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application)
