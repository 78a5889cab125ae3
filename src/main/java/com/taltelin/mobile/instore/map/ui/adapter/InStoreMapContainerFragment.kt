package com.taltelin.mobile.instore.map.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.taltelin.mobile.R

/**
 * Holds the in-store map in a screen's map tab. A plain stand-in: it draws no store map, so the
 * tab shows the map's title for the configuration it was opened with.
 */
class InStoreMapContainerFragment : Fragment() {

    /** Where the map is shown. */
    enum class MapConfiguration { Search }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = getString(R.string.store_map_tab_header)
            tag = arguments?.getString(ARG_CONFIGURATION)
        }

    companion object {
        private const val ARG_CONFIGURATION = "ARG_MAP_CONFIGURATION"

        fun newInstance(configuration: MapConfiguration) = InStoreMapContainerFragment().apply {
            arguments = Bundle().apply { putString(ARG_CONFIGURATION, configuration.name) }
        }
    }
}
