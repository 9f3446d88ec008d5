/*
 * Connects a ViewBinding item layout to SimpleRecyclerAdapter2. onItemViewHolder inflates each row
 * through the subclass's itemBinding without attaching it and wraps it in the inner
 * BaseViewHolder. onItemBindViewHolder then has that holder pass its binding, position and
 * getItem(position) to onBindData. Subclasses supply only inflation and binding.
 */
package com.live.wallpaper.fluidwallpaper.magic.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.recycler.BaseRecyclerAdapter
import androidx.appcompat.recycler.SimpleRecyclerAdapter2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.util.ArrayList

abstract class BaseAdapter<VB : ViewBinding, T> : SimpleRecyclerAdapter2<T> {

    constructor() : super()
    constructor(items: ArrayList<T>) : super(items)

    override fun onItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerAdapter.RecyclerViewHolder {
        val inflater = LayoutInflater.from(context(parent))
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = itemBinding(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onItemBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Holders of any other type are skipped without binding.
        if (viewHolder is BaseAdapter<*, *>.BaseViewHolder) {
            viewHolder.binding(position)
        }
    }

    abstract fun itemBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): VB

    /**
     * data is nullable because getItem's result is passed through unchecked.
     */
    abstract fun onBindData(
        binding: VB,
        position: Int,
        data: T?,
        holder: BaseRecyclerAdapter.RecyclerViewHolder
    )


    /**
     * An inner class, so each holder can reach the adapter's getItem and onBindData.
     */
    inner class BaseViewHolder(private val binding: VB) : BaseRecyclerAdapter.RecyclerViewHolder(binding.root) {
        fun binding(position: Int) {
            onBindData(binding, position, getItem(position), this)
        }
    }
}
