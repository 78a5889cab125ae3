/*
 * Lets the user edit a StoreFilter on a filter screen and send it back to the store list. On view
 * creation, the filter comes from the fragment arguments and sets the checkbox. Apply copies the
 * checkbox state into that filter. It then hands the filter straight to the target
 * StoreListFragment's onActivityResult and pops the screen.
 */
package com.taltelin.mobile.orderAhead.store

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentOhStoreListFilterBinding
import com.taltelin.mobile.orderAhead.model.StoreFilter
import com.taltelin.mobile.ui.ViewBindingFragment

class StoreListFilterFragment :
    ViewBindingFragment<FragmentOhStoreListFilterBinding>(FragmentOhStoreListFilterBinding::inflate) {
    /**
     * Stays null when no filter argument was passed; Apply then sends an Intent with no extra.
     */
    private var storeFilter: StoreFilter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity: Activity? = activity
        activity?.setTitle(getString(R.string.store_list_filter_title))

        val arguments: Bundle? = getArguments()
        if (arguments != null) {
            val storeFilterArgument =
                arguments
                    .getParcelable<StoreFilter>(STORE_FILTER_ARGUMENT)

            // The checkbox is only preset when a filter argument exists; otherwise it keeps its
            // layout default.
            if (storeFilterArgument != null) {
                storeFilter = storeFilterArgument
                binding.cbOnlyOrderAhead.isChecked = storeFilterArgument.onlyOrderHead
            }
        }

        attachViewListener()
    }

    private fun attachViewListener() {
        binding.btnClear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clear only unchecks the box; storeFilter is not touched until Apply.
                binding.cbOnlyOrderAhead.isChecked = false
            }
        }
        )

        binding.btnApply.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (storeFilter != null) {
                    storeFilter!!.onlyOrderHead = binding.cbOnlyOrderAhead.isChecked()
                }

                val target = targetFragment
                // When the target is missing or not a StoreListFragment, Apply only updates
                // storeFilter and the screen stays open.
                if (target != null && target is StoreListFragment) {
                    val intent = Intent()
                    if (storeFilter != null) {
                        intent.putExtra(STORE_FILTER_ARGUMENT, storeFilter)
                    }
                    // The result is delivered by a direct, synchronous call before the back press
                    // removes this screen.
                    target.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)

                    // Manually force back.
                    val act = activity as ComponentActivity?
                    act?.onBackPressed()
                }
            }
        }
        )
    }

    companion object {
        const val TAG: String = "order_ahead_store_list_filter_fragment"
        const val STORE_FILTER_ARGUMENT: String = "store_filter"
        const val STORE_LIST_FILTER_REQUEST_CODE: Int = 211
    }
}
