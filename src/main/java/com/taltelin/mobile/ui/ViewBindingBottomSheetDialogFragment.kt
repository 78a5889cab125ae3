package com.taltelin.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.taltelin.mobile.ui.dialog.AbstractBottomSheetDialogFragment

/**
 * A bottom sheet ([AbstractBottomSheetDialogFragment]) whose view is made by a view binding's inflate function.
 *
 * [binding] is there from [onCreateView] until [onDestroyView]; reading it outside that time
 * throws.
 */
abstract class ViewBindingBottomSheetDialogFragment<B : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : AbstractBottomSheetDialogFragment() {

    private var _binding: B? = null

    val binding: B
        get() = _binding ?: throw IllegalStateException("Binding read outside the view's lifetime")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
