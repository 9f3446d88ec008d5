/*
 * Base for settings screens that bind widgets to one shared Config and write user changes back
 * into it. On attach, the host context must implement OnConfigCallback, which supplies both the
 * callback and the Config. Each setUp/setup helper reads the current value first and returns
 * without wiring anything if config is null. After that it attaches a listener that stores the new
 * value and then calls updateConfig. Seek bars, colour swatches, toggles and single-choice dialogs
 * all follow this same read-then-write order.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.appcompat.app.WeakAlertDialog
import androidx.appcompat.recycler.BaseRecyclerAdapter
import androidx.appcompat.widget.SimpleOnSeekBarChangeListener
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.base.BaseFragment
import com.live.wallpaper.fluidwallpaper.magic.callback.OnConfigCallback
import com.live.wallpaper.fluidwallpaper.magic.colorpicker.ColorPickerDialog
import com.live.wallpaper.fluidwallpaper.magic.databinding.CustomAlertDialogTitleBinding
import com.live.wallpaper.fluidwallpaper.magic.utils.getValue
import com.live.wallpaper.fluidwallpaper.magic.utils.invertColor
import com.live.wallpaper.fluidwallpaper.magic.utils.toColorWithFullAlpha
import com.magicfluids.Config
import com.magicfluids.ConfigID

abstract class BaseConfigFragment<VB : ViewBinding> : BaseFragment<VB>() {

    var config: Config? = null

    var onConfigCallback: OnConfigCallback? = null

    /**
     * Subclasses fill the holder's views for the given adapter position in binding.
     */
    abstract class CustomEffectHolder(binding: ViewBinding) : BaseRecyclerAdapter.RecyclerViewHolder(binding.root) {
        abstract fun binding(position: Int)
    }

    override fun initViews() {}

    /**
     * The scroll is posted so that it runs after the pending layout pass. Smooth scrolling is
     * switched off so the view jumps to the bottom at once. Any error during the scroll is
     * ignored.
     */
    fun fullScroll(scrollView: NestedScrollView) {
        scrollView.post {
            try {
                scrollView.isSmoothScrollingEnabled = false
                scrollView.fullScroll(View.FOCUS_DOWN)
            } catch (_: Throwable) {
            }
        }
    }

    fun setUpSeekBar(configID: ConfigID, seekBar: SeekBar) {
        // cfgValue is captured once here, so the Min and Max used on every later change come from
        // this snapshot.
        val cfgValue = this.config?.getFloatVal(configID) ?: return
        seekBar.progress = cfgValue.percent

        seekBar.max = 100
        seekBar.setOnSeekBarChangeListener(object : SimpleOnSeekBarChangeListener() {
            // The value is stored only when tracking ends and isFromUser is set, so moving the bar
            // in code never writes to config. The 0..100 progress is passed with Min and Max to
            // getValue to get the stored float.
            override fun onFinishTracking(seekBar: SeekBar) {
                super.onFinishTracking(seekBar)
                if (isFromUser) {
                    config?.setFloat(configID, getValue(seekBar.progress.toFloat(), cfgValue.Min, cfgValue.Max))
                    onConfigCallback?.updateConfig()
                }
            }
        })
    }

    fun setScrollToView(view: View, scrollView: View) {
        // The scroll is posted so measuredHeight is known. It moves scrollView down by exactly the
        // height of view.
        view.post {
            scrollView.scrollTo(0, scrollView.scrollY + view.measuredHeight)
        }
    }

    fun setUpColorTextView(configID: ConfigID, tv: TextView) {
        val color = this.config?.getIntVal(configID) ?: return
        // intColor is a captured var, so after a pick, reopening the dialog starts from the last
        // chosen colour rather than the original value.
        var intColor = color.Value.toColorWithFullAlpha()
        tv.setBackgroundColor(intColor)
        tv.setTextColor(invertColor(intColor))

        tv.setOnClickListener {
            val dialog = ColorPickerDialog(intColor)
            dialog.mCallback = object : ColorPickerDialog.Callback {
                override fun color(color: Int) {
                    intColor = color
                    tv.setBackgroundColor(color)
                    tv.setTextColor(invertColor(color))
                    config?.setInt(configID, color)
                    onConfigCallback?.updateConfig()
                }
            }
            dialog.show(parentFragmentManager, ColorPickerDialog::class.simpleName)
        }
    }

    // By default every change is accepted and stored.
    fun setupCompoundButton(cfgId: ConfigID, cb: CompoundButton,
        callback: (CompoundButton, Boolean) -> Boolean = { _, _ -> true }
    ) {
        val value = this.config?.getBoolVal(cfgId) ?: return

        // isChecked is set before the listener is attached, so the initial value does not write
        // back or trigger updateConfig.
        cb.isChecked = value.Value
        // The callback also runs once with the stored value so callers can sync dependent views.
        // Its return value is ignored on this call.
        callback.invoke(cb, value.Value)
        cb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (callback.invoke(buttonView, isChecked)) {
                config?.setBool(cfgId, isChecked)
                onConfigCallback?.updateConfig()
            }
        }
    }

    fun setUpAutoplaySource(configID: ConfigID, seekBar: SeekBar) {
        val intValue = this.config?.getIntVal(configID) ?: return

        seekBar.progress = intValue.Value
        // With max 5, the bar has six positions (0..5), and the raw progress is stored as the int
        // value.
        seekBar.max = 5
        seekBar.setOnSeekBarChangeListener(object : SimpleOnSeekBarChangeListener() {
            override fun onFinishTracking(seekBar: SeekBar) {
                super.onFinishTracking(seekBar)
                if (isFromUser) {
                    config?.setInt(configID, seekBar.progress)
                    onConfigCallback?.updateConfig()
                }
            }
        })
    }

    fun getText(@ArrayRes itemsId: Int, value: Int = 0): CharSequence {
        return try {
            val items = resources.getTextArray(itemsId)

            // An index outside the array, such as -1 or items.size, gives an empty string instead
            // of throwing.
            if (value >= 0 && value < items.size) items[value] ?: "" else ""
        } catch (_: Throwable) {
            ""
        }
    }

    fun getText(configID: ConfigID, @ArrayRes itemsId: Int, def: Int = 0): CharSequence {
        return try {
            // def is used only when config is null. A stored index that is out of range still
            // yields an empty string.
            val index = config?.getInt(configID) ?: def
            val items = resources.getTextArray(itemsId)

            if (index >= 0 && index < items.size) items[index] ?: "" else ""
        } catch (_: Throwable) {
            ""
        }
    }

    fun setupTextView(configID: ConfigID, @ArrayRes itemsId: Int, tv: TextView, def: Int = 0) {
        tv.text = getText(configID, itemsId, def)
    }

    fun showDialogOption(configID: ConfigID, @StringRes titleId: Int, @ArrayRes itemsId: Int,
        onItemClicked: (CharSequence, Int) -> Unit
    ) {
        val dialogBinding = CustomAlertDialogTitleBinding.inflate(LayoutInflater.from(this.activity))
        dialogBinding.dialogTitle.setText(titleId)

        // The stored index preselects the item. When config is null, the first item is checked.
        val index = config?.getInt(configID) ?: 0
        val items = this.activity.resources.getTextArray(itemsId)

        WeakAlertDialog.Builder(activity, R.style.CustomDialogRounded)
            .setCustomTitle(dialogBinding.root)
            .setSingleChoiceItems(items, index) { dialog, which ->
                config?.setInt(configID, which)
                // The value is written to config before onItemClicked runs, so the caller already
                // sees the new index.
                onItemClicked(items[which], which)
                dialog.dismiss()

                onConfigCallback?.updateConfig()
            }
            .show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnConfigCallback) {
            this.onConfigCallback = context

            // config is read once at attach time. Later changes made by the host to currentConfig
            // are not picked up here.
            this.config = context.currentConfig
        } else {
            throw IllegalStateException("$context must be implementation OnConfigCallback")
        }
    }

    override fun onDestroy() {
        // Only the callback is cleared. config keeps its reference after destroy.
        this.onConfigCallback = null
        super.onDestroy()
    }
}
