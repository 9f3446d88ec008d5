/*
 * Shows one fluid preset on a GL surface and lets the user favourite it, edit it, or set it as the
 * live wallpaper. isActivityAvailable copies the preset from the launching intent into
 * presetModel, and initViews then places an ad, loads that preset into config, and builds the
 * native engine and renderer. An accepted edit reloads the shared Config.Current into both the
 * preset and the engine. Setting the wallpaper copies config into Config.LWPCurrent, saves it,
 * flags a reload and opens a system wallpaper screen. The lifecycle callbacks pass pause, resume
 * and destroy on to the native engine.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.ads.format.native_banner.attribute.CollapsibleAdAttributes
import androidx.appcompat.app.WeakAlertDialog
import androidx.appcompat.utils.BundleUtil
import androidx.appcompat.utils.ToastUtil
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.base.BaseActivity
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivityPreviewWallpaperBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogSaveCompletedBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.gone
import com.live.wallpaper.fluidwallpaper.magic.extention.invisible
import com.live.wallpaper.fluidwallpaper.magic.extention.visibility
import com.live.wallpaper.fluidwallpaper.magic.extention.visible
import com.live.wallpaper.fluidwallpaper.magic.gl.GLES20Renderer
import com.live.wallpaper.fluidwallpaper.magic.gl.OrientationSensor
import com.live.wallpaper.fluidwallpaper.magic.gl.SettingsStorage
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.service.NewWallpaperService
import com.live.wallpaper.fluidwallpaper.magic.utils.ioScope
import com.live.wallpaper.fluidwallpaper.magic.viewmodel.MainViewModel
import com.magicfluids.Config
import com.magicfluids.NativeInterface
import unnamed.PostedTask

@SuppressLint("IntentWithNullActionLaunch")
class PreviewWallpaperActivity : BaseActivity<ActivityPreviewWallpaperBinding>() {
    /**
     * True while the controls are hidden so the wallpaper shows full screen; the back press, the
     * back button and ivVisible all change it.
     */
    private var isPreview: Boolean = false

    /**
     * Created in initSettingController, so it stays null until initViews has run; the lifecycle
     * methods use safe calls for that reason.
     */
    internal var nativeInterface: NativeInterface? = null
    private var orientationSensor: OrientationSensor? = null
    private var renderer: GLES20Renderer? = null
    private val viewModel: MainViewModel by viewModels()

    /**
     * The settings the preview engine runs with, filled from the preset string by loadConfigPreset
     * and later by an accepted edit.
     */
    internal val config = Config()

    var presetModel: PresetModel = PresetModel()

    companion object {
        // Shared flag that is true from onPause until the next onResume; only this class can write
        // it.
        var activePause: Boolean = false
            private set
    }

    /**
     * Registered as a field initializer because a result launcher has to be registered before the
     * activity reaches STARTED. Only RESULT_OK reloads the settings; any other result keeps the
     * current preview.
     */
    val launchEditWallpaperActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                ioScope {
                    // Config.Current holds the edited values; they are saved as the preset's
                    // string form first and then copied into the live config before the engine is
                    // updated.
                    presetModel.config = SettingsStorage.getSettingFromMap(Config.Current)
                    config.copyValuesFrom(Config.Current)
                    nativeInterface?.updateConfig(config)
                }
            }
        }

    private val launchWallpaperActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                ToastUtil.show(this, R.string.dialog_message_set_wallpaper_successfully)
                // A successful set shows both a toast and the completion dialog.
                showDialogSuccess()
            }
        }

    /**
     * With isLwp true the wallpaper config gets the preview's current values, edits included; with
     * false it is rebuilt from the saved preset string. Either way it is saved as the session
     * config and both reload flags are raised, so the wallpaper and its preview reload it.
     */
    private fun applySettingsToLwp(isLwp: Boolean) {
        if (isLwp) {
            Config.LWPCurrent.copyValuesFrom(config)
        } else {
            SettingsStorage.loadConfigFromSettings(
                presetModel.config, Config.LWPCurrent
            )
        }
        SettingsStorage.saveSessionConfig(this, Config.LWPCurrent)
        Config.LWPCurrent.ReloadRequired = true
        Config.LWPCurrent.ReloadRequiredPreview = true
    }

    private fun hideOrShowPreview() {
        binding.apply {
            if (isPreview) {
                btnBack.gone()
                frameActionLayout.invisible()
                btnSetWallpaper.invisible()
                frameAdContainer.invisible()
                navigationLayout.invisible()

                ivVisible.isSelected = true
            } else {
                btnBack.visible()
                frameActionLayout.visible()
                btnSetWallpaper.visible()
                frameAdContainer.visible()
                navigationLayout.visible()

                ivVisible.isSelected = false
            }
        }
    }

    /**
     * The native interface must exist before the renderer, which takes it and the orientation
     * sensor. The EGL options and client version 2 are set on the surface before setRenderer.
     */
    private fun initSettingController() {
        nativeInterface = NativeInterface()
        nativeInterface!!.setAssetManager(assets)

        orientationSensor = OrientationSensor(this)
        renderer = GLES20Renderer(this, nativeInterface!!, orientationSensor!!)

        binding.surfaceView.preserveEGLContextOnPause = this.wantToPreserveEGLContext()
        binding.surfaceView.setEGLContextClientVersion(2)
        binding.surfaceView.setRenderer(renderer)
        // The renderer and the native side both start with the same 300 by 200 size, so they agree
        // until the surface reports its own size.
        renderer!!.setInitialScreenSize(300, 200)
        nativeInterface?.onCreate(300, 200, false)

        // Pushes the preset values that loadConfigPreset wrote into config, which is why initViews
        // calls that first.
        nativeInterface?.updateConfig(config)
    }

    private fun loadConfigPreset() {
        SettingsStorage.loadConfigFromSettings(presetModel.config, this.config, true)
    }

    /**
     * The first try also shows the ad after resume and copies the preview settings to the
     * wallpaper config. The fallbacks only relaunch with another action and reuse those settings.
     * launch throws when no activity handles the action, which moves control to the next catch; if
     * all three fail, a toast reports the device as unsupported.
     */
    private fun setLiveWallpaper() {
        val name = ComponentName(
            "com.fluid.livewallpaper.fluidwallpaper.magicfluid",
            NewWallpaperService::class.java.name
        )
        // Falls back to older wallpaper intents when the newer one is not available
        try {
            forceShowOpenAdAfterResume()
            applySettingsToLwp(true)
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, name)
            launchWallpaperActivityResult.launch(intent)
        } catch (e2: Throwable) {
            try {
                val intent = Intent(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER)
                    .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, name)
                launchWallpaperActivityResult.launch(intent)
            } catch (e: Throwable) {
                try {
                    val intent = Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
                        .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, name)
                    launchWallpaperActivityResult.launch(intent)
                } catch (e3: Throwable) {
                    ToastUtil.show(this, R.string.toast_device_not_supported)
                }
            }
        }
    }

    // Keep the EGL context on pause only on devices with more than 3000 MB of RAM
    private fun wantToPreserveEGLContext(): Boolean {
        try {
            val memInfo = ActivityManager.MemoryInfo()
            (getSystemService("activity") as ActivityManager).getMemoryInfo(memInfo)
            // totalMem is in bytes, so dividing by 1048576 gives MB: 4 GB gives 4096 and returns
            // true, 2 GB gives 2048 and returns false. Any failure while reading the memory info
            // returns false.
            return memInfo.totalMem / 1048576L > 3000
        } catch (e: Throwable) {
            return false
        }
    }

    override fun initEvents() {
        binding.apply {
            // While controls are hidden, a back press only shows them again; the activity finishes
            // only from normal mode.
            onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isPreview) {
                        isPreview = false
                        hideOrShowPreview()
                    } else {
                        finishActivityOnBackPress()
                    }
                }
            })

            btnBack.setOnClickListener {
                if (isPreview) {
                    isPreview = false
                    hideOrShowPreview()
                } else {
                    finishActivityOnBackButton()
                }
            }
            ivFavourite.setOnClickListener {
                // The icon and the stored preset both follow the toggled flag, and the view model
                // persists the change by preset id.
                presetModel.isFavourite = !presetModel.isFavourite

                ivFavourite.isSelected = presetModel.isFavourite
                viewModel.updatePreset(
                    presetModel.id,
                    presetModel.isFavourite
                )
            }
            // The edit and set buttons depend on the native library, so they are shown only when
            // it loaded.
            ivEditWallpaper.visibility(!NativeInterface.loadingFailed)
            ivEditWallpaper.setOnClickListener {
                showRandomInter(PostedTask(this@PreviewWallpaperActivity, 0))
            }

            btnSetWallpaper.visibility(!NativeInterface.loadingFailed)
            btnSetWallpaper.setOnClickListener { setLiveWallpaper() }
            ivVisible.setOnClickListener {
                isPreview = !isPreview
                hideOrShowPreview()
            }
        }
    }

    private fun showDialogSuccess() {
        // The dialog cannot be cancelled or dismissed by an outside touch, so its OK button is the
        // only way out, and that button always leads to showForceInter.
        postSync {
            val bindingDialog = DialogSaveCompletedBinding.inflate(layoutInflater)
            val okDialog = WeakAlertDialog.Builder(this@PreviewWallpaperActivity, R.style.TransparentDialogRounded)
                .setView(bindingDialog.root)
                .create()
            bindingDialog.tvTitle.setText(R.string.dialog_message_set_wallpaper_successfully)
            bindingDialog.dialogButtonOK.setOnClickListener {
                WeakAlertDialog.dismiss(okDialog)
                showForceInter(PostedTask(this@PreviewWallpaperActivity, 2))
            }
            okDialog.setCancelable(false)
            okDialog.setCanceledOnTouchOutside(false)
            okDialog.show()
        }
    }

    override fun initViews() {
        binding.ivFavourite.isSelected = presetModel.isFavourite
        // The A/B value chooses the ad format and defaults to 4, a plain banner. For value 1 with
        // an empty NEW_BANNER_ID, setFirstAdRequest gets true and the ad unit id stays empty. Any
        // value other than 1 to 4 shows the loading dialog.
        when (getAbTesting("AD_WALLPAPER_TYPE", 4)) {
            1 -> {
                val newBannerId = getAbTesting("NEW_BANNER_ID", null)
                displayBannerAdToView(
                    binding.frameAdContainer,
                    CollapsibleAdAttributes()
                        .setPosition(CollapsibleAdAttributes.Position.BOTTOM)
                        .setFirstAdRequest(newBannerId.isNullOrEmpty())
                        .setAdUnitId(newBannerId)
                )
            }

            2 -> displayAdaptiveNativeAdToView(binding.frameAdContainer)
            3 -> displayNativeMediumAdToView(binding.frameAdContainer)
            4 -> displayBannerAdToView(binding.frameAdContainer)
            else -> showLoadingDialog(PostedTask(this@PreviewWallpaperActivity, 1))
        }
        // The order matters: config has to hold the preset values before initSettingController
        // hands it to the engine.
        loadConfigPreset()
        initSettingController()
    }

    /**
     * Rejects the launch when the native library failed to load, when the intent has no preset, or
     * when the preset's config string is empty. Otherwise it copies the preset into presetModel,
     * which initViews and loadConfigPreset read, and leaves the final answer to the base class.
     */
    override fun isActivityAvailable(): Boolean {
        if (NativeInterface.loadingFailed) {
            ToastUtil.show(this, R.string.toast_device_not_supported)
            return false
        }
        val parcelable0 = BundleUtil.getParcelable0(
            intent?.getBundleExtra("bundle_extra"),
            "preset_model",
            PresetModel::class.java
        )
        if (parcelable0 == null || TextUtils.isEmpty(parcelable0.config)) return false
        parcelable0.copyTo(this.presetModel)
        return super.isActivityAvailable()
    }

    override fun onDestroy() {
        try {
            // Errors from the native calls in onDestroy, onPause and onResume are swallowed, so
            // the super call and the activePause update still run.
            nativeInterface?.onDestroy()
        } catch (e: Throwable) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        // The flag is raised before the engine pauses; on resume it is cleared after
        // super.onResume and before the engine resumes.
        activePause = true
        try {
            nativeInterface?.onPause()
        } catch (e: Throwable) {
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        activePause = false
        try {
            nativeInterface?.onResume()
        } catch (e: Throwable) {
        }
    }

    override fun inflateBinding(): ActivityPreviewWallpaperBinding {
        return ActivityPreviewWallpaperBinding.inflate(layoutInflater)
    }
}
