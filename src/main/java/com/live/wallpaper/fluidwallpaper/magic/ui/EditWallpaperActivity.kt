/*
 * Hosts the fluid-wallpaper editor. It copies a preset from the intent, loads its config string
 * into a working Config, and runs the native simulation on a GL surface through GLES20Renderer and
 * NativeInterface. Config fragments read and push that Config through the OnConfigCallback
 * members. isActivityAvailable must fill presetModel and isCreated before initViews loads the
 * preset and builds the renderer, and initEvents then wires navigation, preview, save and apply.
 * Saving briefly changes two config values and takes a photo, while applying copies the working
 * Config into Config.Current before an interstitial is shown.
 */
package com.live.wallpaper.fluidwallpaper.magic.ui

import android.app.ActivityManager
import android.text.TextUtils
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.ads.format.native_banner.attribute.CollapsibleAdAttributes
import androidx.appcompat.app.WeakAlertDialog
import androidx.appcompat.utils.BundleUtil
import androidx.appcompat.utils.ToastUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.base.BaseActivity
import com.live.wallpaper.fluidwallpaper.magic.base.BaseFragment
import com.live.wallpaper.fluidwallpaper.magic.callback.OnConfigCallback
import com.live.wallpaper.fluidwallpaper.magic.databinding.ActivityEditWallpaperBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogSaveCompletedBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogSaveSuccessfullyBinding
import com.live.wallpaper.fluidwallpaper.magic.dialog.SaveLoadingDialogFragment
import com.live.wallpaper.fluidwallpaper.magic.extention.gone
import com.live.wallpaper.fluidwallpaper.magic.extention.visibility
import com.live.wallpaper.fluidwallpaper.magic.extention.visible
import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigAdjustFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigColorFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigEffectFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigFluidFragment
import com.live.wallpaper.fluidwallpaper.magic.fragment.ConfigSimulationFragment
import com.live.wallpaper.fluidwallpaper.magic.gl.GLES20Renderer
import com.live.wallpaper.fluidwallpaper.magic.gl.OrientationSensor
import com.live.wallpaper.fluidwallpaper.magic.gl.SettingsStorage
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.viewmodel.CreatedViewModel
import com.magicfluids.Config
import com.magicfluids.ConfigID
import com.magicfluids.NativeInterface
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.EditWallpaperCallback
import unnamed.SavePresetPhotoCallback

class EditWallpaperActivity : BaseActivity<ActivityEditWallpaperBinding>(), OnConfigCallback{
    /**
     * Created in initSettingController, so it is null until then; lifecycle and updateConfig calls
     * use ?. so they do nothing before that point.
     */
    private var nativeInterface: NativeInterface? = null
    private var orientationSensor: OrientationSensor? = null
    private var renderer: GLES20Renderer? = null
    /**
     * When true, the editing chrome is hidden and only the live surface shows; both back paths
     * leave this mode before closing anything.
     */
    private var isPreview: Boolean = false
    val viewModel: CreatedViewModel by viewModels()
    /**
     * Set from the "create_preset" extra in isActivityAvailable; when true, the Apply button stays
     * hidden.
     */
    @JvmField
    var isCreated: Boolean = false
    @JvmField
    val config = Config()
    /**
     * Filled from the intent bundle in isActivityAvailable; its config string is the only input to
     * loadConfigPreset.
     */
    private var presetModel = PresetModel()
    override fun inflateBinding(): ActivityEditWallpaperBinding {
        return ActivityEditWallpaperBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.btnApply.visibility(!isCreated)
        // With no A/B value the result is 4, so the default layout is a plain banner; types 1 to 4
        // each pick one ad format.
        val adsWallpaper = getAbTesting("AD_WALLPAPER_TYPE",4)
        when(adsWallpaper){
            1->{
                val adId = getAbTesting("NEW_BANNER_ID",null)
               displayBannerAdToView(
                   binding.frameAdContainer,
                   CollapsibleAdAttributes()
                       .setPosition(CollapsibleAdAttributes.Position.BOTTOM)
                       .setFirstAdRequest(adId.isNullOrEmpty())
                       .setAdUnitId(adId)
               )
            }
            3->{
                displayNativeMediumAdToView(binding.frameAdContainer)
            }
            4->{
                displayBannerAdToView(binding.frameAdContainer)
            }
            2->{
                displayAdaptiveNativeAdToView(binding.frameAdContainer)
            }
            else->{
                // Any type other than 1 to 4 shows no ad in the container and opens the loading
                // dialog with callback code 1 instead.
                showLoadingDialog(EditWallpaperCallback(this,1))
            }
        }
        // Loading must come before initSettingController, which pushes config to the native side;
        // calling them the other way round would start with default values.
        loadConfigPreset()
        initSettingController()
    }
    // Keep the GL context on pause only on devices with more than ~3000 MB of RAM
    private fun wantToPreserveEGLContext(): Boolean {
        var isSuccess = false
        try {
            val memoryInfo = ActivityManager.MemoryInfo()
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(memoryInfo)
            // totalMem is in bytes, so dividing by 1048576 gives MB; for example, 4 GB gives 4096
            // > 3000, which is true. Any exception keeps false.
            isSuccess = memoryInfo.totalMem / 1048576 > 3000
        } catch (ex: Throwable) {
        }
        return isSuccess
    }
    private fun initSettingController() {
        nativeInterface = NativeInterface()
        nativeInterface!!.apply{
            setAssetManager(assets)
        }
        orientationSensor = OrientationSensor(this)
        renderer = GLES20Renderer(this, nativeInterface!!, orientationSensor!!)
        binding.surfaceView.apply {
            // On low-memory devices the context is not kept, so the GL context may be recreated
            // after each pause.
            preserveEGLContextOnPause = wantToPreserveEGLContext()
            setEGLContextClientVersion(2)
            setRenderer(renderer)
        }
        // The renderer and native onCreate get the same 300×200 size, so both sides start with
        // matching dimensions.
        renderer!!.setInitialScreenSize(300, 200)
        nativeInterface?.onCreate(300, 200, false)
        // Sends the preset values that loadConfigPreset has already written into config.
        nativeInterface?.updateConfig(config)
    }
    private fun loadConfigPreset(){
        SettingsStorage.loadConfigFromSettings(presetModel.config,config,true)
    }

    override fun initEvents() {

    onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isPreview){
                    isPreview = false
                    hideOrShowPreview()
                }else {
                    finishActivityOnBackPress()
                }
            }
        })
        binding.btnBack.setOnClickListener {
            if (isPreview){
                isPreview = false
                hideOrShowPreview()
            }else onBackButtonClicked()
        }
        // If the native library failed to load, no tab listener is set and no config fragment is
        // shown.
        if (!NativeInterface.loadingFailed) {
            binding.bottomNavigationViewConfig.apply {
                setOnItemSelectedListener(::onConfigMenuItemSelected)
                // Setting the selection fires the listener, so ConfigAdjustFragment is the first
                // page shown.
                selectedItemId = R.id.input
            }
        }

        binding.ivVisible.setOnClickListener {
            onPreviewToggleClicked()
        }
        // Save and Apply are hidden when the native library failed; Apply also stays hidden in
        // create mode.
        binding.ivSave.visibility(!NativeInterface.loadingFailed)
        binding.ivSave.setOnClickListener {
            onSavePresetClicked()
        }
        binding.btnApply.visibility(!isCreated && !NativeInterface.loadingFailed)
       binding.btnApply.setOnClickListener {
           onApplyClicked()
        }
    }
    companion object {
        /**
         * Global flag that only this activity's onPause and onResume write; it is true between a
         * pause and the next resume.
         */
        var activePause = false
            private set

    }
    private fun onConfigMenuItemSelected(item: MenuItem): Boolean{
        // Each tap creates a new fragment that replaces the old one, so fragment-local state is
        // not kept between tabs.
        val fragment: BaseFragment<*>? = when (item.itemId) {
            R.id.input -> ConfigAdjustFragment()
            R.id.simulation -> ConfigSimulationFragment()
            R.id.colors -> ConfigColorFragment()
            R.id.fluidType -> ConfigFluidFragment()
            R.id.effects -> ConfigEffectFragment()
            else -> null
        }

        fragment?.let {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainerView, fragment)
                .commitAllowingStateLoss()
        }
        // Returns true even for unknown IDs, so the tapped item is still shown as selected.
        return true
    }
    private fun onApplyClicked() {
        // Config.Current is updated before the interstitial, so the wallpaper gets the edits
        // whether or not the ad shows.
        Config.Current.copyValuesFrom(config)
        showRandomInter(EditWallpaperCallback(this,0))
    }
    private fun onBackButtonClicked() {
        finishActivityOnBackButton()
    }
    fun showDialogSuccess1(dialogFragment: DialogFragment) {
        postSync {
            dialogFragment.dismiss()
            val dialogBinding = DialogSaveCompletedBinding.inflate(layoutInflater)
            // The dialog cannot be cancelled, so the OK button is the only way out, and it leads
            // to the forced interstitial with code 3.
            val okDialog = WeakAlertDialog.Builder(this, R.style.TransparentDialogRounded)
                .setView(dialogBinding.root).create()
            dialogBinding.dialogButtonOK.setOnClickListener {
                WeakAlertDialog.dismiss(okDialog)
                showForceInter(EditWallpaperCallback(this,3))
            }
            okDialog.setCancelable(false)
            okDialog.setCanceledOnTouchOutside(false)
            okDialog.show()
        }
    }
    fun  saveError(dialogFragment: DialogFragment){
        postSync {
            dialogFragment.dismiss()
            ToastUtil.show(this, R.string.toast_save_failed)
        }
    }
    private fun onSavePresetClicked() {
        val dialogFragment = SaveLoadingDialogFragment()
        // The loading dialog closes itself after 10000 ms even if no result comes back.
        dialogFragment.setAutoDismiss(10000L)
        dialogFragment.show(supportFragmentManager, "SaveLoadingDialogFragment")
        // Any exception thrown in the coroutine dismisses the loading dialog and shows the
        // save-failed toast.
        val handler = CoroutineExceptionHandler { _, _ -> saveError(dialogFragment) }
        lifecycleScope.launch(Dispatchers.IO + handler) {
            val numSources = config.getIntVal(ConfigID.NUM_SOURCES)
            val sourceSpeed = config.getFloatVal(ConfigID.SOURCE_SPEED)

            // Keeps the current values so they can be passed on with the photo callback; when a
            // value is missing, the defaults are 0 sources and speed 6.0E-4f.
            val oldNumSources = numSources?.Value ?: 0
            val oldSourceSpeed = sourceSpeed?.Value ?: 6.0E-4f

            // Forces 4 sources and the speed from getValue(70) so the preview fills with colour
            // before capture.
            numSources?.Value = 4
            sourceSpeed?.apply {
                Value = getValue(70)
            }
            updateConfig()

            // thờ 1 chút để đổ màu xong thì chụp ảnh
            delay(2000)
            // Passes both the changed value holders and the old values, so the callback has what
            // it needs to restore the previous settings.
            binding.surfaceView.takePhoto(
                SavePresetPhotoCallback(
                   numSources,
                    sourceSpeed,
                    this@EditWallpaperActivity,
                    dialogFragment,
                    oldNumSources,
                    oldSourceSpeed

                ))
        }


    }
    fun showDialogSuccess0(dialogFragment: DialogFragment?=null){
        // postSync wraps the work because this can be reached from the save path that runs on
        // Dispatchers.IO.
        postSync {
            dialogFragment?.dismiss()
            val dialogBinding = DialogSaveSuccessfullyBinding.inflate(layoutInflater)
            val okDialog = WeakAlertDialog.Builder(this, R.style.TransparentDialogRounded)
                .setView(dialogBinding.root).create()
            dialogBinding.tvExit.setOnClickListener {
                WeakAlertDialog.dismiss(okDialog)
            }
            dialogBinding.tvApply.setOnClickListener {
                WeakAlertDialog.dismiss(okDialog)
                // Apply copies the working config into Config.Current before the forced
                // interstitial with code 2; Exit only closes the dialog.
                Config.Current.copyValuesFrom(config)
                showForceInter(EditWallpaperCallback(this,2))
            }
            okDialog.setCancelable(false)
            okDialog.setCanceledOnTouchOutside(false)
            okDialog.show()
        }
    }



    private fun hideOrShowPreview() {
        // Preview hides the back button, tabs, fragment area and ad container, and marks the eye
        // icon as selected.
        if (isPreview){
            binding.btnBack.gone()
            binding.fragmentContainerView.gone()
            binding.bottomNavigationViewConfig.gone()
            binding.navigationLayout.gone()
            binding.frameAdContainer.gone()
            binding.ivVisible.isSelected = true
        }
        else{
            binding.btnBack.visible()
            binding.fragmentContainerView.visible()
            binding.bottomNavigationViewConfig.visible()
            binding.navigationLayout.visible()
            binding.frameAdContainer.visible()
            binding.ivVisible.isSelected = false
        }

    }
    private fun onPreviewToggleClicked() {
        isPreview = !isPreview
        hideOrShowPreview()
    }

    override fun isActivityAvailable(): Boolean {
        if (NativeInterface.loadingFailed){
            ToastUtil.show(this@EditWallpaperActivity,R.string.toast_device_not_supported)
            return false
        }
        // A missing intent or extra gives false, so the editor is in edit mode by default.
        isCreated = intent?.getBooleanExtra("create_preset",false)?:false
        // The preset is accepted only if it parses from "bundle_extra" and has a non-empty config
        // string; it is then copied into presetModel.
        BundleUtil.getParcelable0(intent?.getBundleExtra("bundle_extra"),"preset_model",PresetModel::class.java)?.takeIf { !TextUtils.isEmpty(it.config) }?.let {
            it.copyTo(presetModel)
        }?:return false
        return super.isActivityAvailable()
    }
    /**
     * Config fragments read and change this same instance, so their edits take effect once
     * updateConfig runs.
     */
    override val currentConfig: Config
        get() = config

    override fun updateConfig() {
        try {
            // Native errors are ignored here, so a failed update leaves the previous simulation
            // state running.
            nativeInterface?.updateConfig(config)
        } catch (_: Throwable) {

        }
    }

    override fun onPause() {
        // The native side pauses before super.onPause, and any error from it is ignored.
        activePause = true
        try {
            nativeInterface?.onPause()
        } catch (_: Throwable) {
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The native side resumes only after super.onResume has run.
        activePause = false
        try {
            nativeInterface?.onResume()
        } catch (_: Throwable) {
        }
    }

    override fun onDestroy() {
        try {
            // The native side is torn down before super.onDestroy, and errors are ignored so the
            // activity still finishes.
            nativeInterface?.onDestroy()
        } catch (_: Throwable) {
        }
        super.onDestroy()
    }
}
