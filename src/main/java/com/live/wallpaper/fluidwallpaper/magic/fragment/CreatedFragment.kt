/*
 * Shows the user's own presets in a list where each can be opened, marked as a favourite or
 * deleted, and shows an empty-state layout once the list has no items. initViews attaches the
 * adapter, initData subscribes to the view model's createdList, and initEvents wires the back
 * button, the create button and the item clicks. Deletes and favourite toggles change the adapter
 * directly, as well as going to the view model. Before each of these edits, the shared flag
 * mIsRefresh is set to false.
 */
package com.live.wallpaper.fluidwallpaper.magic.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.WeakAlertDialog
import androidx.appcompat.recycler.SimpleOnChildItemClickListener2
import androidx.appcompat.recycler.SimpleOnItemClickListener2
import androidx.fragment.app.viewModels
import com.live.wallpaper.fluidwallpaper.magic.R
import com.live.wallpaper.fluidwallpaper.magic.adapter.UserPresetAdapter
import com.live.wallpaper.fluidwallpaper.magic.base.BaseFragment
import com.live.wallpaper.fluidwallpaper.magic.databinding.DialogDeletePresetBinding
import com.live.wallpaper.fluidwallpaper.magic.databinding.FragmentCreatedBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.gone
import com.live.wallpaper.fluidwallpaper.magic.extention.visible
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel
import com.live.wallpaper.fluidwallpaper.magic.ui.CreatedActivity
import com.live.wallpaper.fluidwallpaper.magic.viewmodel.CreatedViewModel
import unnamed.CallbackDispatcher
import unnamed.CreatedFragmentClickListener
import unnamed.DelegatingObserver
import unnamed.DialogClickListener2
import unnamed.DispatchLambda
import unnamed.ItemDispatchRunnable

@SuppressLint("IntentWithNullActionLaunch")
class CreatedFragment : BaseFragment<FragmentCreatedBinding>() {

    val viewModel: CreatedViewModel by viewModels()
    @JvmField
    val mAdapter = UserPresetAdapter()
    @JvmField
    var mIsRefresh = true

    /**
     * Asks for confirmation before deleting the preset with this id, which sits at this adapter
     * position.
     */
    fun showDialogDelete(id: Long, position: Int) {
        val mainDialogBinding = DialogDeletePresetBinding.inflate(layoutInflater);
        val mainDialog = WeakAlertDialog.Builder(activity, R.style.TransparentDialogRounded)
            .setView(mainDialogBinding.root).create()
        mainDialogBinding.tvExit.setOnClickListener(DialogClickListener2(mainDialog, 2))
        // When the user confirms, the dialog is closed and the preset is removed from storage and
        // from the adapter. The empty-state layout is then set from whether the adapter is empty.
        // For example, deleting the only remaining preset leaves the adapter empty, so the layout
        // becomes visible.
        mainDialogBinding.tvSave.setOnClickListener {
            WeakAlertDialog.dismiss(mainDialog)
            mIsRefresh = false
            viewModel.deletePreset(id)
            mAdapter.removeItem(position, true)
            if (mAdapter.isEmpty) {
                binding.constraintLayoutNoCreated.visible()
            } else binding.constraintLayoutNoCreated.gone()
        }
        mainDialog.show()
    }

    override fun initData() {
        viewModel.createdList.observe(viewLifecycleOwner, DelegatingObserver(0, CallbackDispatcher(this, 3)))
    }

    override fun initEvents() {
        binding.ivBack.setOnClickListener(CreatedFragmentClickListener(this, 0))
        binding.flCreate.setOnClickListener(CreatedFragmentClickListener(this, 1))
        mAdapter.setOnItemClickListener(object : SimpleOnItemClickListener2<PresetModel>() {
            override fun onItemClick(view: View?, item: PresetModel, position: Int) {
                showRandomInter(ItemDispatchRunnable(5, this@CreatedFragment, item))
            }
        })
        mAdapter.setOnChildItemClickListener(object : SimpleOnChildItemClickListener2<PresetModel>() {
            override fun onChildItemClick(parent: View?, child: View?, item: PresetModel, position: Int) {
                super.onChildItemClick(parent, child, item, position)
                if (child?.id == R.id.ivDelete) showDialogDelete(item.id, position)
                else if (child?.id == R.id.ivFavourite) {
                    mIsRefresh = false
                    item.isFavourite = !item.isFavourite
                    viewModel.updatePreset(item.id, item.isFavourite)
                    postSync { mAdapter.notifyItemChangedWithEmptyPayload(position) }
                }
            }
        })
    }

    override fun initViews() {
        // The back button stays hidden unless the host is a CreatedActivity. This matches
        // onBackClicked, which does nothing for any other host.
        if (activity is CreatedActivity) binding.ivBack.visible()
        binding.rvWallpaper.setHasFixedSize(true)
        binding.rvWallpaper.adapter = mAdapter
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCreatedBinding {
        // The container is ignored, so the layout is inflated without a parent.
        return FragmentCreatedBinding.inflate(inflater)
    }



    // Click events

    companion object {

        /**
         * These static handlers take the fragment or the dialog they act on as an explicit
         * argument.
         */
        @JvmStatic
        fun onBackClicked(fragment: CreatedFragment, view: View) {
            (fragment.activity as? CreatedActivity)?.finishActivityOnBackButton()
        }

        @JvmStatic
        fun onCreateClicked(fragment: CreatedFragment, view: View) {
            // The create action is passed to showRandomInter as a DispatchLambda that holds this
            // fragment.
            fragment.showRandomInter(DispatchLambda(fragment, 7))
        }

        @JvmStatic
        fun onDismissDialogClicked(dialog: WeakAlertDialog, view: View) {
            WeakAlertDialog.dismiss(dialog)
        }
    }
}
