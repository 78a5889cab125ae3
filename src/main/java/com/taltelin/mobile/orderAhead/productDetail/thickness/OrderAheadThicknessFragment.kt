package com.taltelin.mobile.orderAhead.productDetail.thickness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.orderAhead.model.Thickness
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The product detail's thickness choice: the thicknesses in a row, the one given in the arguments
 * (or the default) marked; a tap is handed to [thicknessChange].
 */
class OrderAheadThicknessFragment : BaseFragment(), ThicknessAdapter.ThicknessListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<OrderAheadThicknessViewModel> { viewModelFactory }

    /** Told each thickness the shopper picks; set by the navigator, not kept over recreation. */
    var thicknessChange: ((Thickness) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ThicknessAdapter(requireContext()).also { it.listener = this }
        (view as RecyclerView).adapter = adapter
        viewModel.thicknesses.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.thicknessChange.observe(viewLifecycleOwner) { thicknessChange?.invoke(it) }
        viewModel.setThickness(arguments?.getParcelable("thickness"))
    }

    override fun onThicknessClick(thickness: Thickness) {
        viewModel.thicknessChange(thickness)
    }
}
