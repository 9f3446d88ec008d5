/*
 * Shows PresetModel items as ItemRvUserWallpaperBinding rows via BaseAdapter, filling each row
 * with the favourite state and a Glide-loaded icon. It has no premium badge or updatePremium. Its
 * rows register two child views, favourite and delete, with the base adapter.
 */
package com.live.wallpaper.fluidwallpaper.magic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.recycler.BaseRecyclerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.live.wallpaper.fluidwallpaper.magic.base.BaseAdapter
import com.live.wallpaper.fluidwallpaper.magic.databinding.ItemRvUserWallpaperBinding
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel

class UserPresetAdapter : BaseAdapter<ItemRvUserWallpaperBinding, PresetModel>() {
    override fun itemBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ItemRvUserWallpaperBinding {
        return ItemRvUserWallpaperBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindData(
        binding: ItemRvUserWallpaperBinding,
        position: Int,
        data: PresetModel?,
        holder: BaseRecyclerAdapter.RecyclerViewHolder
    ) {
        data?.apply {
            binding.ivFavourite.isSelected = isFavourite
            // Uses the row's own context for Glide, and skips the disk cache.
            Glide.with(binding.root.context).asDrawable().load(this.icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE).transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivWallpaper)
        }
        // Sits outside the null check, so both icons are registered even when data is null.
        registerChildItemListener(holder, binding.ivFavourite, binding.ivDelete)
    }
}
