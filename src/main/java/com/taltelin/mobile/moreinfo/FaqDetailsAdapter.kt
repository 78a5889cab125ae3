/*
 * Binds a fixed list of FAQ entries to a RecyclerView, one row per entry showing a question and
 * its answer. Each entry holds string resource ids, which binding resolves through the supplied
 * context and passes through bannerize with the injected banner. The answer also receives the
 * store-based-features flag from lafSelectors.
 */
package com.taltelin.mobile.moreinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.bannerize
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.moreinfo.domain.FaqContents

class FaqDetailsAdapter(
    private val data: List<FaqContents>,
    private val context: Context,
    private val banner: TaltelinBanner,
    private val lafSelectors: LAFSelectors
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.faq_rv_item, parent, false)

        return FaqDetailsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FaqDetailsViewHolder).apply {
            val faqContent: FaqContents = data[position]
            faqTitle.text = bannerize(context.getString(faqContent.title), banner)
            // The flag is read at bind time, so rows that are bound again later reflect its
            // current value.
            faqAnswer.text = bannerize(context.getString(faqContent.details), banner,
                lafSelectors.hideStoreBasedFeatures())
        }
    }

    class FaqDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var faqTitle: TextView = view.findViewById(R.id.faq_question) as TextView
        var faqAnswer: TextView = view.findViewById(R.id.faq_details) as TextView
    }
}
