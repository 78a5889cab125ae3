/*
 * Shows a checkout alert whose message and optional "learn more" link come from the CHECKOUT_ALERT
 * bootstrap feature value, read through CheckoutAlertUtil. Hosts create it with
 * checkoutAlertBuilder, which stores the close-button flag in the arguments. When that flag is
 * set, onCreate binds the parent fragment, or else the activity, as the close callback.
 * onViewCreated hides the whole container when the feature is off or its message is blank;
 * otherwise it fills in the message, the dismiss handling and the link.
 */
package com.taltelin.mobile.cart.ui.cart

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.databinding.FragmentCheckoutAlertBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

class CheckoutAlertFragment : AbstractFragment(), TaltelinContextProvider {

    /**
     * Implemented by the host (the parent fragment, or the activity when there is no parent) so it
     * can react when the user dismisses the alert.
     */
    interface CheckoutAlertCallback {

        fun onCheckoutAlertClose()
    }

    /**
     * BannerizeHelper combines this banner with the configured link to build the URL that is
     * opened.
     */
    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * This is non-null only between onCreateView and onDestroyView, so reading binding outside
     * that window throws.
     */
    private var _binding: FragmentCheckoutAlertBinding? = null
    private val binding get() = _binding!!
    private var withCloseButton : Boolean = false
    /**
     * This is assigned in onCreate only when withCloseButton is true; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: CheckoutAlertCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave the flag false, so there is no close button and no callback is
        // bound.
        arguments?.let {
            withCloseButton = it.getBoolean(WITH_CLOSE_BUTTON, false)
        }
        if (withCloseButton) {
            // The parent fragment takes priority over the activity, and the cast throws
            // ClassCastException if the chosen host does not implement CheckoutAlertCallback.
            parentFragment?.let {
                onAttachToParent(it as CheckoutAlertCallback)
            } ?: activity?.let { onAttachToParent(it as CheckoutAlertCallback) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCheckoutAlertBinding.inflate(inflater)
        return binding.root
    }

    private fun onAttachToParent(fragment: CheckoutAlertCallback) {
        listener = try {
            fragment
        } catch (e: ClassCastException) {
            throw ClassCastException("$fragment must implement CheckoutAlertFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val checkoutAlertToggleEnabled =
            CheckoutAlertUtil.isCheckoutAlertToggleEnabled(taltelinContext)
        // The early return leaves the message, link and dismiss handling unset, so only the hidden
        // container remains.
        if (!checkoutAlertToggleEnabled || CheckoutAlertUtil.getCheckoutAlertInfo(taltelinContext).isBlank()) {
            binding.checkoutAlertContainer.visibility = View.GONE
            return
        }

        binding.checkoutAlert.apply {
            setDismissible(withCloseButton)
            setOnDismissClickListener {
                listener.onCheckoutAlertClose()
            }
        }

        val checkoutUrl =
            CheckoutAlertUtil.getCheckoutAlertURL(taltelinContext)
        val fullUrl = BannerizeHelper.bannerize(checkoutUrl, banner)
        // The link is added only if the bannerized URL passes URLUtil.isValidUrl; otherwise the
        // alert shows just the message.
        if (URLUtil.isValidUrl(fullUrl)) {
            binding.checkoutAlert.setMessageLink(getString(R.string.learn_more_clickable))
            binding.checkoutAlert.setOnMessageLink1ClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl)))
            }
        }
        binding.checkoutAlert.setMessageLabel(CheckoutAlertUtil.getCheckoutAlertInfo(taltelinContext))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding on to the destroyed view
        // hierarchy.
        _binding = null
    }

    companion object {

        const val WITH_CLOSE_BUTTON = "withCloseButton"

        @JvmStatic
        fun checkoutAlertBuilder(withCloseButton: Boolean) =
            CheckoutAlertFragment().apply {
                val bundle = Bundle().apply {
                    putBoolean(WITH_CLOSE_BUTTON, withCloseButton)
                }
                arguments = bundle
            }

        const val CHECKOUT_ALERT_TAG = "CHECKOUT_ALERT_TAG"
        const val EXTRA_SHOW_CHECKOUT_ALERT = "EXTRA_SHOW_CHECKOUT_ALERT"
    }
}
