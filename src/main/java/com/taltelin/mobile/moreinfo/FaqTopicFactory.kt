/*
 * Turns a chosen FAQ topic into a view that is ready to show. findTopic resolves a display name to
 * one of the FaqTopic constants. inflateFAQContentLayout then inflates that constant's layout and
 * passes the new view to the constant's additionalConfiguration. Each constant pairs a layout
 * resource with a title string; its configuration step rewrites text with banner-specific values,
 * turns phrases into links, wires click handlers that open other screens or record telemetry, and
 * reveals rows behind configuration checks. The object keeps no mutable state, and the private
 * constants at the end supply the phrases handed to TextViewHelper as link text.
 */
package com.taltelin.mobile.moreinfo

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.adobe.mobile.Visitor
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp.IsLeavingApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp.IsNotLeavingApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.util.app.TextViewHelper
import java.util.HashMap
import java.util.Locale

/**
 * Maintains a list of FAQs by topic and returns the FaqTopic matching what the user selected.
 * Also inflates the layout of a topic and configures its links, if present.
 */
@Suppress("LargeClass")
object FaqTopicFactory {
    /**
     * The list of faq topic options.
     */
    enum class FaqTopic {
        /**
         * Enum for Taltelin Pay FAQ.
         */
        TALTELIN_PAY {
            // Returns the layout that inflateFAQContentLayout inflates for this topic. Every view
            // id looked up in additionalConfiguration below must exist in this layout. If one is
            // missing, the property access on the null lookup result fails.
            override fun getLayout(context: Context): Int {
                return R.layout.app_faq_krogerpay
            }

            // Returns the title resource whose resolved text findTopic compares against the
            // requested name. If another constant resolves to the same text, findTopic returns
            // whichever constant is declared first.
            override fun getTopic(): Int {
                return R.string.faq_topic_krogerpay
            }

            // Only turns on link handling for five answer views and adds no spans itself. Any link
            // in these answers must therefore already be present in the text the layout supplies.
            override fun additionalConfiguration(
                taltelinContext: TaltelinContext,
                banner: TaltelinBanner,
                context: Context,
                view: View
            ) {
                // The base implementation has an empty body. Every constant still calls it first,
                // so any shared setup placed there runs before the topic-specific steps.
                super.additionalConfiguration(taltelinContext, banner, context, view)

                // LinkMovementMethod makes taps on clickable spans in the text fire. Without it,
                // links in this answer are drawn but do not respond to touch.
                view.findViewById<TextView>(R.id.faq_krogerpay_answer_3a_text_id).apply {
                    movementMethod = LinkMovementMethod.getInstance()
                }

                // Answer 9 is split across a lead-in view and an indented view. The movement
                // method belongs to each TextView separately, so both need their own assignment.
                view.findViewById<TextView>(R.id.faq_krogerpay_answer_9_text_start_id).apply {
                    movementMethod = LinkMovementMethod.getInstance()
                }

                view.findViewById<TextView>(R.id.faq_krogerpay_answer_9_text_indented_id).apply {
                    movementMethod = LinkMovementMethod.getInstance()
                }

                view.findViewById<TextView>(R.id.faq_krogerpay_answer_10_text_id).apply {
                    movementMethod = LinkMovementMethod.getInstance()
                }

                // The note view gets the same treatment; setting the movement method on a parent
                // view would not reach the links inside this TextView.
                view.findViewById<TextView>(R.id.faq_krogerpay_note_text_id).apply {
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        },

        /**
         * Enum for coupon FAQ.
         */
        COUPONS {
            // Returns the layout that holds the digital coupon questions and answers configured
            // below.
            override fun getLayout(context: Context): Int {
                return R.layout.app_faq_digital_coupons
            }

            override fun getTopic(): Int {
                return R.string.faq_topic_coupons
            }

            // Builds four linked texts. Answer 2 gets in-app phrases that open the account screen,
            // and answer 5 and question 10 get banner-specific web links. Answer 7 gets a marked
            // phrase, while a listener on its whole view handles the tap.
            @Suppress("LongMethod")
            override fun additionalConfiguration(
                taltelinContext: TaltelinContext,
                banner: TaltelinBanner,
                context: Context,
                view: View
            ) {
                super.additionalConfiguration(taltelinContext, banner, context, view)

                // Each web address is bannerized once and reused: the FAQ address feeds both
                // answer 5 and question 10, and the policy address feeds only question 10.
                val faqUrl = context.getString(R.string.faq_digital_coupons_banner_digital_coupons_faq_url)
                val bannerizedFaqUrl = BannerizeHelper.bannerize(faqUrl, banner)
                val policyUrl = context.getString(R.string.faq_digital_coupons_banner_digital_coupons_policy_url)
                val bannerizedPolicyUrl = BannerizeHelper.bannerize(policyUrl, banner)
                // The three phrases in answer 2 that become links. No URL array is passed with
                // them, so what happens on a tap is decided by the listener given to the same
                // call.
                val textLinks = arrayOf(CREATE_ACCOUNT_TEXT, LINK_SHOPPERS_CARD_TEXT, CREATE_SHOPPERS_CARD_TEXT)
                // The typeface argument for answer 2 is a map from text to an integer. Here it
                // holds one entry, the word "and" mapped to 2; how the number is applied is
                // defined inside TextViewHelper.
                val boldedText: MutableMap<String, Int> = HashMap()
                boldedText["and"] = 2

                // The text processed below is read from this view as inflated, so the wording in
                // the layout must contain the phrases listed in textLinks.
                val answer2 = view.findViewById<TextView>(R.id.text_view_digital_coupons_answer_2)
                // The call receives the view's current text, a null URL array, the three phrases,
                // the typeface map and the click listener, in that order.
                TextViewHelper.setUrlLinksAndTypefacesInTextView(
                    taltelinContext,
                    context,
                    answer2,
                    null,
                    answer2.text.toString(),
                    textLinks,
                    boldedText,
                    object : TextViewHelper.TextLinkClickListener {
                        // Receives the tapped phrase as linkableText. The second argument is not
                        // read.
                        override fun onTextLinkClicked(linkableText: String?, dummy: String?) {
                            // Only the create-account and link-card phrases record telemetry; the
                            // create-card phrase skips it but still reaches the navigation below.
                            // For example, tapping "Create a new Shopper's Card" opens
                            // MyAccountActivity without recording an event.
                            if (CREATE_ACCOUNT_TEXT == linkableText || LINK_SHOPPERS_CARD_TEXT == linkableText) {
                                // The event names the coupons FAQ page and component, and uses the
                                // tapped phrase as its usage context. IsNotLeavingApp matches the
                                // in-app activity started next.
                                Telemetry.record(
                                    StartNavigateScenario(
                                        AnalyticsPageName.FAQs.Coupons,
                                        ComponentName.CouponsFAQ,
                                        UsageContext.Custom(linkableText),
                                        IsNotLeavingApp
                                    )
                                )
                            }
                            // Navigation runs for every tapped phrase, whatever it is, so any
                            // phrase added to textLinks also opens MyAccountActivity. The intent
                            // sets no extra flags, so the context must be able to start an
                            // activity on its own.
                            val myAccountIntent = Intent(context, MyAccountActivity::class.java)
                            context.startActivity(myAccountIntent)
                        }
                    }
                )

                // Answer 5 carries one link. Its URL array and phrase array each have a single
                // element, built in the same order as question 10's two-element arrays further
                // down.
                val answer5 = view.findViewById<TextView>(R.id.text_view_digital_coupons_answer_5)
                val arrayOfUrl = arrayOf(bannerizedFaqUrl)
                val textToBeReplaced = answer5.text.toString()
                val textForLink = arrayOf(DIGITAL_COUPON_FAQS_TEXT)
                TextViewHelper.setUrlLinksAndTypefacesInTextView(
                    taltelinContext,
                    context,
                    answer5,
                    arrayOfUrl,
                    textToBeReplaced,
                    textForLink,
                    null,
                    null
                )

                // Answer 7's text is also read from the view as inflated.
                val answer7 = view.findViewById<TextView>(R.id.text_view_digital_coupons_answer_7)
                // Passes NO_URL instead of a web address and no sixth argument. The answer's
                // navigation is supplied by the view-level listener set next.
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    answer7,
                    NO_URL,
                    answer7.text.toString(),
                    CUSTOMER_SERVICE_CENTER_TEXT,
                    null
                )
                // The listener sits on the whole TextView, so a tap anywhere on answer 7, not only
                // on the phrase, records the event and opens customer service.
                answer7.setOnClickListener {
                    Telemetry.record(
                        StartNavigateScenario(
                            AnalyticsPageName.FAQs.Coupons,
                            ComponentName.CouponsFAQ,
                            UsageContext.Custom(CUSTOMER_SERVICE_CENTER_TEXT),
                            IsNotLeavingApp
                        )
                    )

                    // Telemetry is recorded before the activity starts, so the event is already
                    // logged even if starting the activity throws.
                    context.startActivity(
                        CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(context)
                    )
                }

                // Question 10 carries two links. The URL array lists the FAQ address then the
                // policy address, matching the phrase array's order of FAQ phrase then terms
                // phrase.
                val question10 = view.findViewById<TextView>(R.id.text_view_digital_coupons_question_10)
                val arrayOfUrlQ10 = arrayOf(bannerizedFaqUrl, bannerizedPolicyUrl)
                val textToBeReplacedQ10 = question10.text.toString()
                val textForLinkQ10 = arrayOf(DIGITAL_COUPON_FAQS_TEXT, COUPON_TERMS_AND_CONDITIONS_TEXT)
                TextViewHelper.setUrlLinksAndTypefacesInTextView(
                    taltelinContext,
                    context,
                    question10,
                    arrayOfUrlQ10,
                    textToBeReplacedQ10,
                    textForLinkQ10,
                    null,
                    null
                )
            }
        },

        /**
         * Shopping Lists FAQ.
         */
        SHOPPING_LIST {
            // Returns the layout whose numbered question and answer views are rewritten and
            // revealed below.
            override fun getLayout(context: Context): Int {
                return R.layout.app_faq_shopping_lists
            }

            override fun getTopic(): Int {
                return R.string.faq_topic_lists
            }

            // Replaces several question and answer texts with bannerized resource strings and
            // makes phone numbers in answer 9 tappable. Rows 13 to 16 are always made visible;
            // rows 10 to 12 are shown only when a bootstrap feature is enabled.
            override fun additionalConfiguration(
                taltelinContext: TaltelinContext,
                banner: TaltelinBanner,
                context: Context,
                view: View
            ) {
                super.additionalConfiguration(taltelinContext, banner, context, view)
                // The text comes from a string resource, not from the layout, and is bannerized
                // for the current banner. It replaces whatever text the layout set.
                view.findViewById<TextView>(R.id.faq_shopping_lists_question_8_id).apply {
                    text = BannerizeHelper.bannerize(
                        context.getString(R.string.faq_shopping_lists_question_8_text),
                        banner
                    )
                }

                view.findViewById<TextView>(R.id.faq_shopping_lists_answer_8_id).apply {
                    text = BannerizeHelper.bannerize(
                        context.getString(R.string.faq_shopping_lists_answer_8_text),
                        banner
                    )
                }

                // Answer 9 uses a resource variant meant for bannerizing, then gets phone linking.
                view.findViewById<TextView>(R.id.faq_shopping_lists_answer_9_id).apply {
                    text = BannerizeHelper.bannerize(
                        context.getString(R.string.faq_shopping_lists_answer_9_text_bannerize),
                        banner
                    )
                    // Linkify scans the text that is present when it runs. It must come after the
                    // assignment above, because setting text later would replace the linked text.
                    Linkify.addLinks(this, Linkify.PHONE_NUMBERS)
                }

                // Rows 10 to 12 keep whatever visibility the layout gives them unless this check
                // passes. Nothing here hides them when the feature is off.
                if (ConfigurationClient.isBootstrapFeatureEnabled(
                        taltelinContext,
                        BootstrapFeatureWrapper.BootstrapFeature.AISLE_LOCATIONS_FEATURE_ID
                    )
                ) {
                    // All six views are forced visible together, so each question and its answer
                    // appear as a pair.
                    view.findViewById<TextView>(R.id.faq_shopping_lists_question_10_id).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.faq_shopping_lists_question_11_id).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.faq_shopping_lists_question_12_id).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.faq_shopping_lists_answer_10_id).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.faq_shopping_lists_answer_11_id).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.faq_shopping_lists_answer_12_id).visibility = View.VISIBLE
                }

                // Question 14 and answer 15 get bannerized text here, before the unconditional
                // reveal below.
                view.findViewById<TextView>(R.id.faq_shopping_lists_question_14_id).apply {
                    text = BannerizeHelper.bannerize(
                        context.getString(R.string.faq_shopping_lists_question_14_text),
                        banner
                    )
                }

                view.findViewById<TextView>(R.id.faq_shopping_lists_answer_15_id).apply {
                    text = BannerizeHelper.bannerize(
                        context.getString(R.string.faq_shopping_lists_answer_15_text),
                        banner
                    )
                }
                // Rows 13 to 16 are shown whatever the configuration, which makes the layout's own
                // visibility for them irrelevant.
                view.findViewById<TextView>(R.id.faq_shopping_lists_question_13_id).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.faq_shopping_lists_question_14_id).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.faq_shopping_lists_question_15_id).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.faq_shopping_lists_question_16_id).visibility = View.VISIBLE

                view.findViewById<TextView>(R.id.faq_shopping_lists_answer_13_id).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.faq_shopping_lists_answer_14_id).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.faq_shopping_lists_answer_15_id).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.faq_shopping_lists_answer_16_id).visibility = View.VISIBLE
            }
        },

        /**
         * Enum for Clicklist pickup faq.
         */
        CLICKLIST_PICKUP {
            // Returns the pickup layout, whose answer and question ids are looked up below.
            override fun getLayout(context: Context): Int {
                return R.layout.app_faq_clicklist_pickup
            }

            override fun getTopic(): Int {
                return R.string.faq_topic_clicklist_pickup
            }

            // Links the privacy policy in answer 6, makes phone numbers tappable in answers 13, 24
            // and 25, and attaches a coupons tap to answer 15 and a purchases tap to answers 25,
            // 27 and 29. Questions and answers 30 to 33 are revealed when the pay feature toggle
            // is on.
            @Suppress("LongMethod")
            override fun additionalConfiguration(
                taltelinContext: TaltelinContext,
                banner: TaltelinBanner,
                context: Context,
                view: View
            ) {
                super.additionalConfiguration(taltelinContext, banner, context, view)
                val answer6 = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_6_id)
                // Links the replacement phrase in answer 6 to the banner's privacy policy URL. The
                // text to rewrite is taken from the view as inflated.
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    answer6,
                    banner.privacyPolicyUrl,
                    answer6.text.toString(),
                    context.getString(R.string.faq_clicklist_pickup_taltelin_privacy_policy_replacement_text),
                    null
                )

                // Add the ability to dial phone numbers.
                view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_13_id).apply {
                    // Phone numbers found in answer 13's existing text become tappable links.
                    Linkify.addLinks(this, Linkify.PHONE_NUMBERS)
                }

                // The listener builds its intent with CouponActivity.build at tap time, using the
                // context captured here.
                val launchCoupons = View.OnClickListener {
                    context.startActivity(CouponActivity.build(context))
                }
                val answer15 = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_15_id)
                // This helper takes resource ids for the full text and the tappable phrase rather
                // than strings, along with the listener to run when the phrase is tapped.
                TextViewHelper.createThemedTappableTextView(
                    answer15,
                    R.string.faq_clicklist_pickup_answer_15,
                    R.string.faq_clicklist_pickup_coupons_link_text,
                    launchCoupons
                )

                // Phone linking for answer 24 works on the text the layout supplied, since nothing
                // else here changes that view.
                view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_24_id).apply {
                    Linkify.addLinks(this, Linkify.PHONE_NUMBERS)
                }

                // All views of the later section are looked up once, so the shared listener and
                // the feature check below can work on them.
                val answer25 = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_25_id)
                val answer27 = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_27_id)
                val answer29 = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_29_id)
                val question30 = view.findViewById<TextView>(R.id.faq_clicklist_pickup_question_30_id)
                val question31 = view.findViewById<TextView>(R.id.faq_clicklist_pickup_question_31_id)
                val question32 = view.findViewById<TextView>(R.id.faq_clicklist_pickup_question_32_id)
                val question33 = view.findViewById<TextView>(R.id.faq_clicklist_pickup_question_33_id)
                val answer30 = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_30_id)
                val answer31 = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_31_id)
                val answer32 = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_32_id)
                val answer33 = view.findViewById<TextView>(R.id.faq_clicklist_pickup_answer_33_id)
                // One listener instance is shared by answers 25, 27 and 29, so all three open the
                // purchases screen built by MyPurchasesActivity.buildIntent.
                val launchOrderHistory = View.OnClickListener {
                    context.startActivity(MyPurchasesActivity.buildIntent(context))
                }
                TextViewHelper.createThemedTappableTextView(
                    answer25,
                    R.string.faq_clicklist_pickup_answer_25,
                    R.string.faq_clicklist_pickup_my_purchases_link_text,
                    launchOrderHistory
                )

                TextViewHelper.createThemedTappableTextView(
                    answer27,
                    R.string.faq_clicklist_pickup_answer_27,
                    R.string.faq_clicklist_pickup_my_purchases_link_text,
                    launchOrderHistory
                )

                TextViewHelper.createThemedTappableTextView(
                    answer29,
                    R.string.faq_clicklist_pickup_answer_29,
                    R.string.faq_clicklist_pickup_my_purchases_link_text,
                    launchOrderHistory
                )

                // Phone linking on answer 25 runs after createThemedTappableTextView, so it scans
                // the text that call left in the view.
                answer25.apply {
                    Linkify.addLinks(this, Linkify.PHONE_NUMBERS)
                }
                // Questions and answers 30 to 33 are revealed only when this feature toggle is on.
                // Otherwise the visibility from the layout stands.
                if (ConfigurationClient.isFeatureToggleEnabled(
                        taltelinContext,
                        FeatureSet.FeatureToggle.FEATURE_TOGGLE_GOOGLE_PAY
                    )
                ) {
                    question30.visibility = View.VISIBLE
                    answer30.visibility = View.VISIBLE

                    question31.visibility = View.VISIBLE
                    answer31.visibility = View.VISIBLE

                    question32.visibility = View.VISIBLE
                    answer32.visibility = View.VISIBLE

                    question33.visibility = View.VISIBLE
                    answer33.visibility = View.VISIBLE
                    // Unlike the earlier calls, the text to rewrite comes from a string resource
                    // rather than from the view, as do the link URL and its phrase.
                    TextViewHelper.setUrlLinkInTextView(
                        context,
                        answer33,
                        context.getText(R.string.faq_google_pay_support_link).toString(),
                        context.getText(R.string.faq_clicklist_pickup_answer_33).toString(),
                        context.getText(R.string.faq_google_pay_support_link_text).toString(),
                        null
                    )
                }
            }
        },

        /**
         * Clicklist Delivery FAQ
         */
        CLICKLIST_DELIVERY {
            // Returns the delivery layout, whose numbered views mirror the pickup topic's with
            // different numbers.
            override fun getLayout(context: Context): Int {
                return R.layout.app_faq_clicklist_delivery
            }

            override fun getTopic(): Int {
                return R.string.faq_topic_clicklist_delivery
            }

            // Follows the same plan as CLICKLIST_PICKUP with delivery ids. Answer 6 links the
            // privacy policy, answers 12 and 22 get phone links, answer 13 opens coupons, and
            // answers 22, 24 and 25 open purchases. Questions and answers 27 to 30 are revealed
            // behind the pay feature toggle.
            override fun additionalConfiguration(
                taltelinContext: TaltelinContext,
                banner: TaltelinBanner,
                context: Context,
                view: View
            ) {
                super.additionalConfiguration(taltelinContext, banner, context, view)
                val answer6 = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_6_id)
                // The privacy phrase comes from a delivery-specific resource, while the URL is the
                // banner's privacy policy address, as in the pickup topic.
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    answer6,
                    banner.privacyPolicyUrl,
                    answer6.text.toString(),
                    context.getString(R.string.faq_clicklist_delivery_taltelin_privacy_policy_replacement_text),
                    null
                )
                view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_12_id).apply {
                    Linkify.addLinks(this, Linkify.PHONE_NUMBERS)
                }

                // This listener captures the context, and the coupon intent is built only when the
                // phrase is tapped.
                val launchCoupons = View.OnClickListener {
                    context.startActivity(CouponActivity.build(context))
                }
                val answer13 = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_13_id)
                TextViewHelper.createThemedTappableTextView(
                    answer13,
                    R.string.faq_clicklist_delivery_answer_13,
                    R.string.faq_clicklist_delivery_coupons_link_text,
                    launchCoupons
                )
                // The views for the tappable answers and the toggled section are looked up
                // together before the listeners and the feature check use them.
                val answer22 = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_22_id)
                val answer24 = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_24_id)
                val answer25 = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_25_id)
                val question27 = view.findViewById<TextView>(R.id.faq_clicklist_delivery_question_27_id)
                val question28 = view.findViewById<TextView>(R.id.faq_clicklist_delivery_question_28_id)
                val question29 = view.findViewById<TextView>(R.id.faq_clicklist_delivery_question_29_id)
                val question30 = view.findViewById<TextView>(R.id.faq_clicklist_delivery_question_30_id)

                val answer27 = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_27_id)
                val answer28 = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_28_id)
                val answer29 = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_29_id)
                val answer30 = view.findViewById<TextView>(R.id.faq_clicklist_delivery_answer_30_id)
                // Shared by answers 22, 24 and 25, so each of them opens the same purchases
                // screen.
                val launchOrderHistory = View.OnClickListener {
                    context.startActivity(MyPurchasesActivity.buildIntent(context))
                }
                TextViewHelper.createThemedTappableTextView(
                    answer22,
                    R.string.faq_clicklist_delivery_answer_22,
                    R.string.faq_clicklist_delivery_my_purchases_link_text,
                    launchOrderHistory
                )

                TextViewHelper.createThemedTappableTextView(
                    answer24,
                    R.string.faq_clicklist_delivery_answer_24,
                    R.string.faq_clicklist_delivery_my_purchases_link_text,
                    launchOrderHistory
                )

                TextViewHelper.createThemedTappableTextView(
                    answer25,
                    R.string.faq_clicklist_delivery_answer_25,
                    R.string.faq_clicklist_delivery_my_purchases_link_text,
                    launchOrderHistory
                )

                // Runs after answer 22's tappable text is built, so the phone scan works on that
                // result.
                answer22.apply {
                    Linkify.addLinks(this, Linkify.PHONE_NUMBERS)
                }
                // When the toggle is off, questions and answers 27 to 30 keep their layout
                // visibility.
                if (ConfigurationClient.isFeatureToggleEnabled(
                        taltelinContext,
                        FeatureSet.FeatureToggle.FEATURE_TOGGLE_GOOGLE_PAY
                    )
                ) {
                    question27.visibility = View.VISIBLE
                    answer27.visibility = View.VISIBLE

                    question28.visibility = View.VISIBLE
                    answer28.visibility = View.VISIBLE

                    question29.visibility = View.VISIBLE
                    answer29.visibility = View.VISIBLE

                    question30.visibility = View.VISIBLE
                    answer30.visibility = View.VISIBLE
                    // Answer 30's text comes from the pickup topic's answer-33 string resource.
                    // Its link URL and phrase are the same shared resources used in
                    // CLICKLIST_PICKUP.
                    TextViewHelper.setUrlLinkInTextView(
                        context,
                        answer30,
                        context.getText(R.string.faq_google_pay_support_link).toString(),
                        context.getText(R.string.faq_clicklist_pickup_answer_33).toString(),
                        context.getText(R.string.faq_google_pay_support_link_text).toString(),
                        null
                    )
                }
            }
        },

        /**
         * Pharmacy FAQ.
         */
        PHARMACY {
            // Returns the pharmacy layout, whose text ids are used throughout the long
            // configuration below.
            override fun getLayout(context: Context): Int {
                return R.layout.app_faq_pharmacy
            }

            override fun getTopic(): Int {
                return R.string.faq_topic_pharmacy
            }

            // Bannerizes the web addresses up front, then fills answers, questions and footers
            // with bannerized text, turning a named phrase in each into a link. Answers 16 to 20
            // also get whole-view listeners that record a telemetry event marked as leaving the
            // app.
            @Suppress("LongMethod")
            override fun additionalConfiguration(
                taltelinContext: TaltelinContext,
                banner: TaltelinBanner,
                context: Context,
                view: View
            ) {
                super.additionalConfiguration(taltelinContext, banner, context, view)

                // Each address is resolved from a string resource and bannerized once, then
                // reused. For example, myPrescriptionsFaqBannerQuestionUrl backs the links in
                // answers 15 through 19 and their telemetry.
                val createDigitalAccountBannerUrl = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_url_create_digital_account),
                    banner
                )
                val mobileAccountSetupBannerUrl = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_url_mobile_account_setup),
                    banner
                )
                val onlinePayBannerUrl = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_url_online_pay),
                    banner
                )
                val howToPayOnlineBannerUrl = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_url_how_to_pay_online),
                    banner
                )
                BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_url_banner),
                    banner
                )
                val myPrescriptionsFaqBannerQuestionUrl = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_url_banner_myprescriptions),
                    banner
                )
                BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_url_banner_replace),
                    banner
                )
                BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_url_banner_myprescriptions_replace),
                    banner
                )
                // Used only by the section 1 footer link.
                val accountFaqBannerQuestionUrl = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_url_account_setup),
                    banner
                )
                // The reset-password address, used as both answer 20's link base and its telemetry
                // destination.
                val answer14RegroundIt = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_url_reset_password),
                    banner
                )
                // Used only by the section 6 footer link.
                val answer16ProcessPlaceHolderUrl = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_url_prescriptions_faq),
                    banner
                )

                // Answers 1 and 2 get bannerized resource text that replaces the layout text.
                val answer1Text = view.findViewById<TextView>(R.id.faq_pharmacy_answer_1_text_id)
                answer1Text.text = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_answer_1_text),
                    banner
                )
                val answer2Text = view.findViewById<TextView>(R.id.faq_pharmacy_answer_2_text_id)
                answer2Text.text = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_answer_2_text),
                    banner
                )
                // The typeface map keys "My Prescriptions" to 3. It is passed together with two
                // URLs and two phrases that are listed in matching order.
                val bolded: MutableMap<String, Int> = HashMap()
                bolded["My Prescriptions"] = 3
                // Answer 2's text was assigned just above, so the helper processes the bannerized
                // version rather than the layout's original text.
                TextViewHelper.setUrlLinksAndTypefacesInTextView(
                    taltelinContext,
                    context,
                    answer2Text,
                    arrayOf(createDigitalAccountBannerUrl, mobileAccountSetupBannerUrl),
                    answer2Text.text.toString(),
                    arrayOf(HW_CREATE_DIGITAL_ACCOUNT, HW_HOW_SIGNUP_FOR_MY_PRESCRIPTIONS),
                    bolded,
                    null
                )
                val section1FooterTextview = view.findViewById<TextView>(R.id.faq_pharmacy_section_1_footer_id)
                // The footer text is bannerized inline and handed straight to the helper, without
                // first being assigned to the view.
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    section1FooterTextview,
                    accountFaqBannerQuestionUrl,
                    BannerizeHelper.bannerize(
                        context.getString(R.string.faq_pharmacy_section_1_footer),
                        banner
                    ),
                    HW_PHARMACY_ACCOUNT_FAQ,
                    null
                )
                val answer5TextView = view.findViewById<TextView>(R.id.faq_pharmacy_answer_5_text_id)
                // Answer 5 links its phrase to the how-to-pay address.
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    answer5TextView,
                    howToPayOnlineBannerUrl,
                    BannerizeHelper.bannerize(
                        context.getString(R.string.faq_pharmacy_answer_5_text),
                        banner
                    ),
                    HW_HOW_TO_PAY_ONLINE_FAQ,
                    null
                )
                val answer7TextView = view.findViewById<TextView>(R.id.faq_pharmacy_answer_7_text_id)
                // Answer 7 links its phrase to the online-pay address.
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    answer7TextView,
                    onlinePayBannerUrl,
                    BannerizeHelper.bannerize(
                        context.getString(R.string.faq_pharmacy_answer_7_text),
                        banner
                    ),
                    HW_ONLINE_PAY_FAQ,
                    null
                )
                val section2FooterTextview = view.findViewById<TextView>(R.id.faq_pharmacy_section_2_footer_id)
                // Section 2's footer reuses the same online-pay address and phrase as answer 7.
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    section2FooterTextview,
                    onlinePayBannerUrl,
                    BannerizeHelper.bannerize(
                        context.getString(R.string.faq_pharmacy_section_2_footer),
                        banner
                    ),
                    HW_ONLINE_PAY_FAQ,
                    null
                )
                // Answer 13, question 14 and answer 14 only receive bannerized text and get no
                // links.
                val answer13Text = view.findViewById<TextView>(R.id.faq_pharmacy_answer_13_text_id)
                answer13Text.text = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_answer_13_text),
                    banner
                )
                val question14Text = view.findViewById<TextView>(R.id.faq_pharmacy_question_14_text_id)
                question14Text.text = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_question_14_text),
                    banner
                )
                val answer14Text = view.findViewById<TextView>(R.id.faq_pharmacy_answer_14_text_id)
                answer14Text.text = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_answer_14_text),
                    banner
                )
                val answer15Text = view.findViewById<TextView>(R.id.faq_pharmacy_answer_15_text_id)
                // Answer 15 links its phrase to the prescriptions address without passing it
                // through Visitor.appendToURL, unlike answers 16 to 19.
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    answer15Text,
                    myPrescriptionsFaqBannerQuestionUrl,
                    BannerizeHelper.bannerize(
                        context.getString(R.string.faq_pharmacy_answer_15_text),
                        banner
                    ),
                    HW_MY_PRESCRIPTION_WEB,
                    null
                )
                val answer16Text = view.findViewById<TextView>(R.id.faq_pharmacy_answer_16_text_id)
                val bannerizedRawTextForanswer16 = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_answer_16_text),
                    banner
                )
                // The link URL is the result of Visitor.appendToURL on the prescriptions address.
                // The telemetry below reports the address without that call.
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    answer16Text,
                    Visitor.appendToURL(myPrescriptionsFaqBannerQuestionUrl),
                    bannerizedRawTextForanswer16,
                    HW_MY_PRESCRIPTION_WEB,
                    null
                )
                // A whole-view listener records a StartNavigateScenario with IsLeavingApp, using
                // the phrase lowercased with Locale.ROOT as the usage context. For example, "My
                // Prescriptions on Web" is reported as "my prescriptions on web". Locale.ROOT
                // keeps that result the same on every device locale.
                answer16Text.setOnClickListener {
                    Telemetry.record(
                        StartNavigateScenario(
                            AnalyticsPageName.FAQs.MyPrescriptions,
                            ComponentName.FAQ,
                            UsageContext.Custom(HW_MY_PRESCRIPTION_WEB.lowercase(Locale.ROOT)),
                            IsLeavingApp(myPrescriptionsFaqBannerQuestionUrl)
                        )
                    )
                }

                val answer17Text = view.findViewById<TextView>(R.id.faq_pharmacy_answer_17_text_id)
                val bannerizedRawTextForanswer17 = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_answer_17_text),
                    banner
                )
                // Answers 17, 18 and 19 all use TAP_HERE_TEXT as the link phrase and the same base
                // address.
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    answer17Text,
                    Visitor.appendToURL(myPrescriptionsFaqBannerQuestionUrl),
                    bannerizedRawTextForanswer17,
                    TAP_HERE_TEXT,
                    null
                )
                // "tap here" is already lowercase, so the reported context equals the phrase
                // unchanged.
                answer17Text.setOnClickListener {
                    Telemetry.record(
                        StartNavigateScenario(
                            AnalyticsPageName.FAQs.MyPrescriptions,
                            ComponentName.FAQ,
                            UsageContext.Custom(TAP_HERE_TEXT.lowercase(Locale.ROOT)),
                            IsLeavingApp(myPrescriptionsFaqBannerQuestionUrl)
                        )
                    )
                }
                val answer18Text = view.findViewById<TextView>(R.id.faq_pharmacy_answer_18_text_id)
                val bannerizedRawTextForanswer18 = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_answer_18_text),
                    banner
                )
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    answer18Text,
                    Visitor.appendToURL(myPrescriptionsFaqBannerQuestionUrl),
                    bannerizedRawTextForanswer18,
                    TAP_HERE_TEXT,
                    null
                )
                answer18Text.setOnClickListener {
                    Telemetry.record(
                        StartNavigateScenario(
                            AnalyticsPageName.FAQs.MyPrescriptions,
                            ComponentName.FAQ,
                            UsageContext.Custom(TAP_HERE_TEXT.lowercase(Locale.ROOT)),
                            IsLeavingApp(myPrescriptionsFaqBannerQuestionUrl)
                        )
                    )
                }
                val answer19Text = view.findViewById<TextView>(R.id.faq_pharmacy_answer_19_text_id)
                val bannerizedRawTextForanswer19 = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_answer_19_text),
                    banner
                )
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    answer19Text,
                    Visitor.appendToURL(myPrescriptionsFaqBannerQuestionUrl),
                    bannerizedRawTextForanswer19,
                    TAP_HERE_TEXT,
                    null
                )
                // Phone numbers in answer 19 also become links. This runs after the helper call,
                // so it scans the text that call produced.
                answer19Text.apply {
                    Linkify.addLinks(this, Linkify.PHONE_NUMBERS)
                }
                answer19Text.setOnClickListener {
                    Telemetry.record(
                        StartNavigateScenario(
                            AnalyticsPageName.FAQs.MyPrescriptions,
                            ComponentName.FAQ,
                            UsageContext.Custom(TAP_HERE_TEXT.lowercase(Locale.ROOT)),
                            IsLeavingApp(myPrescriptionsFaqBannerQuestionUrl)
                        )
                    )
                }
                val answer20Text = view.findViewById<TextView>(R.id.faq_pharmacy_answer_20_text_id)
                val bannerizedRawTextForanswer20 = BannerizeHelper.bannerize(
                    context.getString(R.string.faq_pharmacy_answer_20_text),
                    banner
                )
                // Answer 20 links the reset-password address and passes a literal string as the
                // sixth argument; every other call in this method passes null there.
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    answer20Text,
                    Visitor.appendToURL(answer14RegroundIt),
                    bannerizedRawTextForanswer20,
                    HW_RESET_PASSWORD,
                    "1-800-555-0199"
                )

                // Reports answer14RegroundIt as the destination, the same base address used for
                // answer 20's link.
                answer20Text.setOnClickListener {
                    Telemetry.record(
                        StartNavigateScenario(
                            AnalyticsPageName.FAQs.MyPrescriptions,
                            ComponentName.FAQ,
                            UsageContext.Custom(HW_RESET_PASSWORD.lowercase(Locale.ROOT)),
                            IsLeavingApp(answer14RegroundIt)
                        )
                    )
                }
                val section6FooterTextview = view.findViewById<TextView>(R.id.faq_pharmacy_section_6_footer_id)
                // The closing footer links HW_PRESCRIPTION_FAQ to the prescriptions FAQ address
                // bannerized at the top.
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    section6FooterTextview,
                    answer16ProcessPlaceHolderUrl,
                    BannerizeHelper.bannerize(
                        context.getString(R.string.faq_pharmacy_section_6_footer),
                        banner
                    ),
                    HW_PRESCRIPTION_FAQ,
                    null
                )
            }
        },

        /**
         * Enum for Best Customer Connect FAQ.
         */
        BEST_CUSTOMER_CONNECT {
            // Returns the layout for this topic, whose answer and question ids are looked up
            // below.
            override fun getLayout(context: Context): Int {
                return R.layout.app_faq_best_customer_connect
            }

            override fun getTopic(): Int {
                return R.string.faq_topic_best_customer_connect
            }

            // Bannerizes answer 2 and question 5. Answers 3 and 7 link "Customer Service" through
            // listeners that open the customer service screen, and answer 4 links "here" to the
            // bannerized privacy policy address.
            override fun additionalConfiguration(
                taltelinContext: TaltelinContext,
                banner: TaltelinBanner,
                context: Context,
                view: View
            ) {
                super.additionalConfiguration(taltelinContext, banner, context, view)
                val answer2 = view.findViewById<TextView>(R.id.faq_best_customer_connect_answer_2_text_id)
                val answer2Text = context.getString(R.string.faq_best_customer_connect_answer_2_text)
                // The resource text is bannerized before assignment, replacing the layout's text.
                answer2.text = BannerizeHelper.bannerize(answer2Text, banner)

                val question5 = view.findViewById<TextView>(R.id.faq_best_customer_connect_question_5_text_id)
                val question5Text = context.getString(R.string.faq_best_customer_connect_question_5_text)
                question5.text = BannerizeHelper.bannerize(question5Text, banner)

                val answer3 = view.findViewById<TextView>(R.id.faq_best_customer_connect_answer_3_text_id)
                // Answer 3's text comes from a resource, not from the view, and no URLs are given.
                // The listener ignores both of its arguments and always opens customer service.
                TextViewHelper.setUrlLinksAndTypefacesInTextView(
                    taltelinContext,
                    context,
                    answer3,
                    null,
                    context.getString(R.string.faq_best_customer_connect_answer_3_text),
                    arrayOf("Customer Service"),
                    null,
                    object : TextViewHelper.TextLinkClickListener {
                        override fun onTextLinkClicked(linkUrl: String?, linkable: String?) {
                            val intent = CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(context)
                            context.startActivity(intent)
                        }
                    }
                )
                val answer4 = view.findViewById<TextView>(R.id.faq_best_customer_connect_answer_4_text_id)
                // Only the URL is bannerized here; answer 4's text is passed as the raw resource
                // string.
                TextViewHelper.setUrlLinkInTextView(
                    context,
                    answer4,
                    BannerizeHelper.bannerize(context.getString(R.string.privacy_policy_link_bannerize), banner),
                    context.getString(R.string.faq_best_customer_connect_answer_4_text),
                    "here",
                    null
                )

                val answer7 = view.findViewById<TextView>(R.id.faq_best_customer_connect_answer_7_text_id)
                // Configured exactly like answer 3, with its own resource text and an identical
                // listener.
                TextViewHelper.setUrlLinksAndTypefacesInTextView(
                    taltelinContext,
                    context,
                    answer7,
                    null,
                    context.getString(R.string.faq_best_customer_connect_answer_7_text),
                    arrayOf("Customer Service"),
                    null,
                    object : TextViewHelper.TextLinkClickListener {
                        override fun onTextLinkClicked(linkUrl: String?, linkable: String?) {
                            val intent = CustomerServiceActivity.buildCustomerServiceFragmentActivityIntent(context)
                            context.startActivity(intent)
                        }
                    }
                )
            }
        };

        /**
         * Returns the layout resource to inflate. The Context parameter is available to each
         * override, though every override here returns a fixed id.
         */
        internal abstract fun getLayout(context: Context): Int
        /**
         * Returns the title's string resource id. findTopic resolves it with the caller's context
         * before comparing.
         */
        internal abstract fun getTopic(): Int

        /**
         * Provides functionality to configure the inflated layout.
         *
         * @param taltelinContext The context
         * @param banner The banner
         * @param context The particular context in our app
         * @param view The view to configure
         */
        internal open fun additionalConfiguration(
            taltelinContext: TaltelinContext,
            banner: TaltelinBanner,
            context: Context,
            view: View
        ) {}
    }

    /**
     * Searches for the FAQ Topic that matches the given faqTopicName.
     *
     * @param context     The context.
     * @param faqTopicName The individual topic.  This should be found in strings.xml.  These strings will be
     * `faq_topic_*`.
     *
     * @return the FAQ topic that matches the given faqTopicName string.  If none of
     * FAQs match the given faqTopicName, null is returned.
     */
    fun findTopic(context: Context, faqTopicName: String): FaqTopic? {
        // Scans the constants in declaration order and compares each resolved title to
        // faqTopicName by exact, case-sensitive equality; the first match wins. For example, a
        // name equal to the resolved faq_topic_pharmacy text returns PHARMACY after five earlier
        // constants fail the check.
        FaqTopic.values().forEach {
            if (context.resources.getString(it.getTopic()) == faqTopicName) {
                return it
            }
        }
        // Reached when no title matches, such as for a differently cased name or one taken from
        // another locale's resources. Callers must handle the null result.
        return null
    }

    /**
     * Inflates the given entire FAQ layout.
     *
     * @param taltelinContext The context.
     * @param faqTopic The enum specifying the particular FAQ inflated.
     * @return The inflated layout.
     */
    fun inflateFAQContentLayout(
        taltelinContext: TaltelinContext,
        banner: TaltelinBanner,
        context: Context,
        faqTopic: FaqTopic
    ): View {
        // Inflates with no parent, so the root's layout_ attributes are not turned into
        // LayoutParams. Whoever attaches the returned view supplies them.
        val view = LayoutInflater.from(context).inflate(faqTopic.getLayout(context), null)
        // Configuration needs the inflated hierarchy, so it must run after inflation; it changes
        // the view in place.
        faqTopic.additionalConfiguration(taltelinContext, banner, context, view)
        // The view is returned unattached, with its links, listeners and visibility already set.
        return view
    }

    /**
     * The COUPONS answer 2 phrases. LINK_SHOPPERS_CARD_TEXT and CREATE_ACCOUNT_TEXT are also the
     * values the listener checks before recording telemetry, and they serve as the usage context.
     */
    private const val LINK_SHOPPERS_CARD_TEXT = "Link your Shopper's Card"
    private const val CREATE_ACCOUNT_TEXT = "Create an account"
    private const val CREATE_SHOPPERS_CARD_TEXT = "Create a new Shopper's Card"
    /**
     * Used as a link phrase in both answer 5 and question 10 of COUPONS.
     */
    private const val DIGITAL_COUPON_FAQS_TEXT = "Digital Coupon FAQs"
    private const val COUPON_TERMS_AND_CONDITIONS_TEXT = "coupon terms and conditions"
    /**
     * The phrase marked in COUPONS answer 7 and the usage context its click listener reports.
     */
    private const val CUSTOMER_SERVICE_CENTER_TEXT = "contact our Customer Service Center"
    /**
     * The HW_ constants are PHARMACY link phrases. HW_MY_PRESCRIPTION_WEB and HW_RESET_PASSWORD
     * are also lowercased into telemetry contexts.
     */
    private const val HW_CREATE_DIGITAL_ACCOUNT = "What is Needed to Create a Digital Account"
    private const val HW_HOW_SIGNUP_FOR_MY_PRESCRIPTIONS = "How to Sign Up for My Prescriptions"
    private const val HW_HOW_TO_PAY_ONLINE_FAQ = "How to Pay for Prescriptions Online"
    private const val HW_ONLINE_PAY_FAQ = "Online Payment FAQ"
    private const val HW_RESET_PASSWORD = "reset your password"
    private const val HW_PHARMACY_ACCOUNT_FAQ = "Pharmacy Account FAQs"
    private const val HW_MY_PRESCRIPTION_WEB = "My Prescriptions on Web"
    /**
     * The link phrase in PHARMACY answers 17 to 19, and in lowercased form their telemetry
     * context.
     */
    private const val TAP_HERE_TEXT = "tap here"
    private const val HW_PRESCRIPTION_FAQ = "My Prescription FAQ"
    /**
     * Passed as the URL for COUPONS answer 7, whose navigation is handled by its view-level click
     * listener instead.
     */
    private const val NO_URL = ""
}
