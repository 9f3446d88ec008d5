/*
 * Binds PresetModel items into ItemRvSystemWallpaperBinding rows for a picker list, reusing the
 * system-wallpaper layout through BaseAdapter's itemBinding and onBindData. Unlike the other
 * preset adapters it always hides the favourite icon and registers no child listeners, leaving
 * only the premium badge and the Glide-loaded icon. updatePremium sets isLocked to false on every
 * item and redraws the list.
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
import com.live.wallpaper.fluidwallpaper.magic.databinding.ItemRvSystemWallpaperBinding
import com.live.wallpaper.fluidwallpaper.magic.extention.gone
import com.live.wallpaper.fluidwallpaper.magic.extention.visible
import com.live.wallpaper.fluidwallpaper.magic.model.PresetModel

class SelectPresetAdapter : BaseAdapter<ItemRvSystemWallpaperBinding, PresetModel>() {
    @SuppressLint("NotifyDataSetChanged")
    fun updatePremium() {
        itemList.forEach {
            it.isLocked = false
        }
        notifyDataSetChanged()
    }

    override fun itemBinding(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ItemRvSystemWallpaperBinding {
        return ItemRvSystemWallpaperBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindData(binding: ItemRvSystemWallpaperBinding, position: Int, data: PresetModel?, holder: BaseRecyclerAdapter.RecyclerViewHolder) {
        data?.apply {
            // The shared layout includes a favourite icon, but this list never shows it.
            binding.ivFavourite.gone()
            // Both visibility branches are set because rows are reused across items.
            if(isLocked){
                binding.ivPremium.visible()
            }else{
                binding.ivPremium.gone()
            }
            Glide.with(holder.itemView.context).asDrawable().load(this.icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE).transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivWallpaper)
        }
    }
}
