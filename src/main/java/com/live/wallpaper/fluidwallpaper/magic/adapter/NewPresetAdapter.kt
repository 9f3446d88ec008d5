/*
 * Shows PresetModel items as ItemRvNewWallpaperBinding rows in a RecyclerView through BaseAdapter,
 * which calls itemBinding to inflate a row and onBindData to fill it. Each bind copies the model's
 * favourite and locked flags onto two icons and loads the model's icon with Glide. updatePremium
 * clears every lock in itemList and redraws all rows.
 */
package com.live.wallpaper.fluidwallpaper.magic.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.recycler.BaseRecyclerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.live.wallpaper.fluidwallpaper.magic.base.BaseAdapter
import com.live.wallpaper.fluidwallpaper.magic.databinding.ItemRvNewWallpaperBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.gone
import com.live.wallpaper.fluidwallpaper.magic.extention.visible
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel

class NewPresetAdapter : BaseAdapter<ItemRvNewWallpaperBinding, PresetModel>() {
    @SuppressLint("NotifyDataSetChanged")
    fun updatePremium() {
        itemList.forEach {
            it.isLocked = false
        }
        notifyDataSetChanged()
    }

    override fun itemBinding(
        inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean
    ): ItemRvNewWallpaperBinding {
        return ItemRvNewWallpaperBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindData(
        binding: ItemRvNewWallpaperBinding,
        position: Int,
        data: PresetModel?,
        holder: BaseRecyclerAdapter.RecyclerViewHolder
    ) {
        // A null item leaves the recycled row's views untouched.
        data?.apply {
            binding.ivFavourite.isSelected = isFavourite
            // Both branches are needed because rows are recycled, so a reused row must drop an
            // earlier item's badge.
            if(isLocked){
                binding.ivPremium.visible()
            }else{
                binding.ivPremium.gone()
            }
            Glide.with(holder.itemView.context).asDrawable().load(this.icon)
                .diskCacheStrategy(
                    DiskCacheStrategy.NONE
                ).transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivWallpaper)
            // Runs on every bind, so the favourite icon is registered for whichever item this
            // holder now shows.
            registerChildItemListener(holder, binding.ivFavourite)
        }
    }
}
