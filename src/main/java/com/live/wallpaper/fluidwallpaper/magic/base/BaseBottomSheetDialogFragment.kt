/*
 * Builds a bottom sheet around a ViewBinding. onCreate passes the fragment arguments to getData.
 * onCreateView builds the binding through the abstract binding function. onViewCreated then calls
 * registerObserve, initView and initOnClickListener, in that order.
 */
package com.live.wallpaper.fluidwallpaper.magic.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment<VB : ViewBinding> : BottomSheetDialogFragment() {
    /**
     * Accessing this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    var TAG = javaClass.simpleName
    abstract fun binding(viewGroup: ViewGroup?, attachToParent: Boolean): VB
    abstract fun initView()
    abstract fun initOnClickListener()
    open fun registerObserve() {}
    open fun getData(data: Bundle?) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so getData must not touch binding.
        getData(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = binding(container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerObserve()
        initView()
        initOnClickListener()
    }
}
