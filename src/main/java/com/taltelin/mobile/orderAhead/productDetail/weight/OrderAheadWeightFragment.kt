package com.taltelin.mobile.orderAhead.productDetail.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.orderAhead.model.Weight
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * The product detail's weight choice: the weights in a spinner, the one given in the arguments
 * (or the default) picked; a pick is handed to [weightChange].
 */
class OrderAheadWeightFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<OrderAheadWeightViewModel> { viewModelFactory }

    /** Told each weight the shopper picks; set by the navigator, not kept over recreation. */
    var weightChange: ((Weight) -> Unit)? = null

    private var weights: List<Weight> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Spinner(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spinner = view as Spinner
        viewModel.weights.observe(viewLifecycleOwner) { list ->
            weights = list
            spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, list.map { it.name })
            spinner.setSelection(list.indexOfFirst { it.isSelected }.coerceAtLeast(0))
        }
        viewModel.weightChange.observe(viewLifecycleOwner) { weightChange?.invoke(it) }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.weightChange(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        viewModel.setWeight(arguments?.getParcelable("weight"))
    }
}
