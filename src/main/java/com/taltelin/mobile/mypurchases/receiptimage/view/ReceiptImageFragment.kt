/*
 * Shows a receipt's formatted lines in a full-screen dialog and exports them as a PDF for viewing.
 * create stores the receipt as a Parcelable argument; without it the fragment logs an error and
 * dismisses itself. Otherwise the toolbar is set up with a menu that converts the RecyclerView to
 * a PDF file, and the filtered lines go to ReceiptImageAdapter. The resulting file is opened
 * through a FileProvider URI with read access granted.
 */
package com.taltelin.mobile.mypurchases.receiptimage.view

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.ReceiptImageFragmentBinding
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImage
import com.taltelin.mobile.mypurchases.receiptimage.utility.ReceiptImageAnalytics
import com.taltelin.mobile.mypurchases.receiptimage.utility.convertToPDF
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import java.io.File

/**
 * Displays receipt image information
 */
class ReceiptImageFragment : ViewBindingDialogFragment<ReceiptImageFragmentBinding>(ReceiptImageFragmentBinding::inflate) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before the superclass builds the dialog, or the full-screen theme
        // would not be applied to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ReceiptImageAnalytics.receiptImagePageLoaded()

        val receipt = arguments?.getParcelable<ReceiptImage>(RECEIPT_IMAGE_KEY)

        if (receipt != null) {
            setupToolbar(receipt.date)
            displayReceiptImage(receipt)
        } else {
            Telemetry.e(
                TAG,
                "No Receipt Image object provided. " +
                    "A ReceiptImageFragment requires a ReceiptImage to display"
            )
            dismiss()
        }
    }

    private fun setupToolbar(receiptDate: String) {
        setHasOptionsMenu(true)

        binding.receiptImageToolbar.apply {
            title = getString(R.string.receipt_image_title, receiptDate)

            ContextCompat.getDrawable(context, R.drawable.nav_bar_back_icon)?.let {
                it.setTint(context.getColor(R.color.kds_surface_color_white))
                navigationIcon = it
            }
            setNavigationOnClickListener {
                dismiss()
            }

            inflateMenu(R.menu.my_purchases_receipt_share_menu)
            // Every menu item triggers sharing, because the listener never checks which item was
            // tapped; returning true reports the click as handled.
            setOnMenuItemClickListener {
                onReceiptImageShare()
                true
            }
        }
    }

    private fun displayReceiptImage(receipt: ReceiptImage) {
        // Lines with zero or negative feeds are dropped, and the adapter gets a new list rather
        // than receipt.lines itself.
        val receiptLines = (receipt.lines.filter { it.feeds > 0 })
            .toMutableList()

        // Extra leading/trailing whitespace in header/trailer
        // lines results in those lines taking up too much space
        receiptLines
            .filter {
                // Matching ignores case, so HEADER or trailer also match; the trim changes the
                // line objects themselves, which are the same objects held by the receipt
                // argument.
                it.lineCategory.equals("Header", ignoreCase = true) ||
                    it.lineCategory.equals("Trailer", ignoreCase = true)
            }
            .forEach { it.textLine.text = it.textLine.text.trim() }

        binding.receiptImageContent.let {
            it.adapter = ReceiptImageAdapter(receiptLines)
        }
    }

    private fun onReceiptImageShare() {
        val myReceiptsFilePath = File(requireContext().filesDir, getString(R.string.receipt_share_file_name))

        // Conversion receives the lifecycle scope and a padding of 128; the trailing lambda is
        // what opens the result, and openPDF does nothing if no file exists.
        convertToPDF(binding.receiptImageContent, myReceiptsFilePath, PDF_PADDING, lifecycleScope) {
            openPDF(myReceiptsFilePath)
        }
    }

    private fun openPDF(filePath: File) {
        if (filePath.exists()) {
            // The authority is built from the package name and must match a FileProvider declared
            // for the app, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                getString(R.string.receipt_share_uri_authority, context?.packageName),
                filePath
            )

            // Although the intent is built with ShareCompat, its action is replaced with
            // ACTION_VIEW, so it opens a PDF viewer rather than a share chooser; the read grant
            // lets that app open the private file.
            val shareIntent = ShareCompat
                .IntentBuilder.from(requireActivity())
                .setStream(uri)
                .setType("application/pdf")
                .intent
                .setAction(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            try {
                // Analytics is recorded before the launch, so it counts even when no app can
                // handle the intent.
                ReceiptImageAnalytics.receiptImageShared()
                startActivity(shareIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.receipt_share_no_app_available),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "RECEIPT IMAGE FRAGMENT"
        private val TAG = ReceiptImageFragment::class.java.name
        private const val RECEIPT_IMAGE_KEY = "receipt-image"
        private const val PDF_PADDING = 128f

        /**
         * Creates a new ReceiptImageFragment
         * @return ReceiptImageFragment
         */
        fun newInstance(): ReceiptImageFragment {
            // No arguments are set here, so a fragment made this way logs an error and dismisses
            // itself once its view is created.
            return ReceiptImageFragment()
        }

        /**
         * Creates a new ReceiptImageFragment
         * @param receiptImage the receipt image to be displayed
         * @return ReceiptImageFragment
         */
        fun create(receiptImage: ReceiptImage): ReceiptImageFragment {
            return ReceiptImageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(RECEIPT_IMAGE_KEY, receiptImage)
                }
            }
        }
    }
}
