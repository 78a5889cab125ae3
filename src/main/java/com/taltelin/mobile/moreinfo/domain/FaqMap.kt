package com.taltelin.mobile.moreinfo.domain

import android.content.Context
import androidx.annotation.StringRes
import com.taltelin.mobile.R

/**
 * The questions and answers of the FAQ topics that have no layout of their own, keyed by the
 * topic's title string resource.
 */
object FaqMap {

    private val faqs: Map<Int, List<FaqContents>> = mapOf(
        R.string.faq_topic_general to listOf(
            FaqContents(R.string.faq_general_question_1, R.string.faq_general_answer_1),
            FaqContents(R.string.faq_general_question_2, R.string.faq_general_answer_2)
        ),
        R.string.faq_topic_covid_19 to listOf(
            FaqContents(R.string.faq_covid_19_question_1, R.string.faq_covid_19_answer_1)
        ),
        R.string.faq_topic_registration to listOf(
            FaqContents(R.string.faq_registration_question_1, R.string.faq_registration_answer_1),
            FaqContents(R.string.faq_registration_question_2, R.string.faq_registration_answer_2)
        ),
        R.string.faq_topic_clicklist_ship to listOf(
            FaqContents(R.string.faq_ship_question_1, R.string.faq_ship_answer_1)
        ),
        R.string.faq_topic_weekly_ad to listOf(
            FaqContents(R.string.faq_weekly_ad_question_1, R.string.faq_weekly_ad_answer_1),
            FaqContents(R.string.faq_weekly_ad_question_2, R.string.faq_weekly_ad_answer_2)
        ),
        R.string.faq_topic_yellowtag to listOf(
            FaqContents(R.string.faq_yellowtag_question_1, R.string.faq_yellowtag_answer_1)
        ),
        R.string.faq_topic_search to listOf(
            FaqContents(R.string.faq_search_question_1, R.string.faq_search_answer_1)
        ),
        R.string.faq_topic_rewards to listOf(
            FaqContents(R.string.faq_rewards_question_1, R.string.faq_rewards_answer_1),
            FaqContents(R.string.faq_rewards_question_2, R.string.faq_rewards_answer_2)
        ),
        R.string.faq_topic_stores to listOf(
            FaqContents(R.string.faq_stores_question_1, R.string.faq_stores_answer_1)
        )
    )

    /**
     * @return the title string resource of the topic whose title reads [topicName] in the
     * context's language; the general topic when no topic reads so.
     */
    @StringRes
    fun getTopic(context: Context, topicName: String?): Int =
        faqs.keys.firstOrNull { context.getString(it) == topicName } ?: R.string.faq_topic_general

    /**
     * @return the questions and answers of the topic titled [topic]; none for an unknown topic.
     */
    fun getFaqList(@StringRes topic: Int): List<FaqContents> = faqs[topic].orEmpty()
}
