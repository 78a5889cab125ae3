/*
 * Lets the user link or unlink a Google account for the active profile. onViewCreated draws the
 * header and button from viewModel.isAccountLinkedToGoogle, wires the button and builds a
 * GoogleSignInClient that asks for an ID token, profile and email. The button either opens an
 * unlink confirmation that calls unlinkSocial, or starts the Google sign-in activity, whose result
 * onActivityResult turns into googleSocialLink only when the chosen address matches the profile's.
 * Outcomes come back through view-model LiveData observed from onStart to onStop, which flip the
 * linked flag, redraw the UI, send analytics and show a toast.
 */
package com.taltelin.mobile.myaccount.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.action.MyAccountNavigationAction
import com.taltelin.mobile.myaccount.databinding.MyAccountGoogleSignInBinding
import com.taltelin.mobile.myaccount.ui.MyAccountViewModel.GoogleUnlinkResult
import com.taltelin.mobile.oauth.service.OAuthServiceManager.GoogleSocialLinkResult
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setNegativeButton
import javax.inject.Inject

/**
 * The Google sign in page
 */
public class MyAccountGoogleSignInFragment : ViewBindingFragment<MyAccountGoogleSignInBinding>(
  MyAccountGoogleSignInBinding::inflate
) {

  /**
   * Scoped to the host activity, so the linked flag and result streams are shared across its
   * fragments and outlive this one; built with the injected factory, so it is usable only after
   * injection.
   */
  private val viewModel: MyAccountViewModel by activityViewModels {
    viewModelFactory
  }

  /**
   * Assigned at the end of onViewCreated; observers and click handlers use it, and lifecycle order
   * runs them afterwards.
   */
  private lateinit var googleSignInClient: GoogleSignInClient

  /**
   * Derived from emailAddress and rebuilt in initViews, so it follows each new profile address.
   */
  private lateinit var headerText: Spanned

  /**
   * Replaced by the profile observer; used in the header and as the address a chosen Google
   * account must match.
   */
  private var emailAddress: String = "example@gmail.com"

  @Inject internal lateinit var banner: TaltelinBanner

  @Inject internal lateinit var navAction: MyAccountNavigationAction

  @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

  /**
   * Called from every onStart and undone in onStop, so a stop and restart leaves one observer per
   * stream rather than stacking them.
   */
  private fun observeAll() {
    viewModel.socialUnlinkResultLiveData.observe(
      viewLifecycleOwner
    ) {
      when (it) {
        GoogleUnlinkResult.Success -> {
          // Clears the client's signed-in account, then sets the flag before redrawing.
          googleSignInClient.signOut()
          viewModel.isAccountLinkedToGoogle = false
          updateGoogleSignInUI(viewModel.isAccountLinkedToGoogle)
          viewModel.displayAlertUnlinkedSuccessScenario()
          showToastMessage(
            BannerizeHelper.bannerize(
              resources.getString(R.string.google_account_unlinked_message), banner
            ), ToastState.SUCCESS
          )
        }
        // Failure leaves the flag and UI unchanged and shows the default ERROR toast.
        GoogleUnlinkResult.Failure -> {
          showToastMessage(
            resources.getString(R.string.google_account_unlinking_error))
        }
        else -> {
        }
      }
    }

    // The flag becomes true only on Success; the four listed failure types all show the same
    // linking error.
    viewModel.googleSocialLinkResultsLiveData.observe(viewLifecycleOwner) {
      when (it) {
        GoogleSocialLinkResult.Success -> {
          viewModel.isAccountLinkedToGoogle = true
          updateGoogleSignInUI(viewModel.isAccountLinkedToGoogle)
          viewModel.displayAlertLinkedSuccessScenario()
          showToastMessage(
            BannerizeHelper.bannerize(
              resources.getString(R.string.google_account_linked_message), banner
            ), ToastState.SUCCESS
          )
        }
        is GoogleSocialLinkResult.AccountNotFound -> {
          showToastMessage(
            resources.getString(R.string.google_account_linking_error)
          )
        }
        is GoogleSocialLinkResult.AccountFoundNotLinked -> {
          showToastMessage(
            resources.getString(R.string.google_account_linking_error)
          )
        }
        is GoogleSocialLinkResult.GoogleLinkError -> {
          showToastMessage(
            resources.getString(R.string.google_account_linking_error)
          )
        }
        is GoogleSocialLinkResult.Error -> {
          showToastMessage(
            resources.getString(R.string.google_account_linking_error)
          )
        }
        else -> {
        }
      }
    }

    // Each profile emission replaces emailAddress, and a null profile or email becomes an empty
    // string; initViews then rebuilds the header.
    viewModel.activeProfileLiveData()
      .observe(viewLifecycleOwner) { profile ->
        emailAddress = profile?.emailAddress.orEmpty()
        initViews()
      }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Sent from onCreate, so once per fragment instance rather than on each view recreation.
    viewModel.sendInitAppScenario(AnalyticsPageName.Account.GoogleSignIn)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Draws with the current emailAddress before the profile observer attaches in onStart.
    initViews()
    setLinkUnlinkClickListener()
    // The requested ID token is required later: onActivityResult refuses to link when
    // account.idToken is null.
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).apply {
      requestIdToken(navAction.firebaseProviderWebClientId)
      requestProfile()
      requestEmail()
    }.build()
    googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
  }

  private fun initViews() {
    headerText = buildLinkedAccountHeaderText()
    updateGoogleSignInUI(viewModel.isAccountLinkedToGoogle)
  }

  override fun onStart() {
    super.onStart()
    observeAll()
  }

  override fun onStop() {
    super.onStop()
    removeObservers()
  }

  /**
   * Calls clearSocialLinkUnlinkLiveData, then detaches all three streams registered by observeAll.
   */
  private fun removeObservers() {
    viewModel.clearSocialLinkUnlinkLiveData()
    viewModel.socialUnlinkResultLiveData.removeObservers(viewLifecycleOwner)
    viewModel.googleSocialLinkResultsLiveData.removeObservers(viewLifecycleOwner)
    viewModel.activeProfileLiveData().removeObservers(viewLifecycleOwner)
  }

  /**
   * Defaults to ERROR; success paths pass ToastState.SUCCESS explicitly.
   */
  private fun showToastMessage(message: String, state: ToastState = ToastState.ERROR) {
    KdsToast(
      viewLifecycleOwner, requireView(), Toast.LENGTH_LONG
    ).show("", message, state)
  }

  private fun buildLinkedAccountHeaderText(): Spanned {
    val formatString = resources.getString(R.string.google_linked_account_header_text).format(
      "<b>$emailAddress</b>"
    )
    return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(formatString, Html.FROM_HTML_MODE_LEGACY)
    } else {
      Html.fromHtml(formatString)
    }
  }

  /**
   * Same formatting path, but the resource first goes through bannerize, a null address becomes
   * empty, and toString yields the plain String that messageLabel takes.
   */
  private fun buildGoogleLinkNoAccountMatchMessage(googleEmailAddress: String?): String {
    val formatString = BannerizeHelper.bannerize(
      resources.getString(R.string.google_link_no_account_match_message),
      banner
    ).format("<b>${googleEmailAddress.orEmpty()}</b>")
    return if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(formatString, Html.FROM_HTML_MODE_LEGACY)
    } else {
      Html.fromHtml(formatString)
    }.toString()
  }

  /**
   * The else-if catches every false value, so exactly one branch runs and both texts are always
   * set.
   */
  private fun updateGoogleSignInUI(accountIsLinked: Boolean) {
    if (accountIsLinked) {
      binding.googleSignInHeaderText.text = headerText
      binding.googleLinkUnlinkBtn.text = getString(R.string.unlink_account)
    } else if (accountIsLinked.not()) {
      binding.googleSignInHeaderText.text = BannerizeHelper.bannerize(
        resources.getString(R.string.google_unlinked_account_header_text), banner
      )
      binding.googleLinkUnlinkBtn.text = getString(R.string.link_account)
    }
  }

  /**
   * Nothing changes until the positive button: the analytics scenario is sent before unlinkSocial,
   * whose outcome arrives through socialUnlinkResultLiveData.
   */
  private fun buildUnlinkAlertDialog() {
    val alertDialog = AlertDialog.Builder(requireContext())
    alertDialog.setTitle(R.string.unlink_account)
    alertDialog.setMessage(R.string.unlink_dialog_message)
    alertDialog.setPositiveButton(R.string.unlink) { _, _ ->
      viewModel.displayAlertUnlinkAccountScenario()
      viewModel.unlinkSocial()
    }
    alertDialog.setNegativeButton(R.string.unlink_dialog_cancel)
    alertDialog.create().show()
  }

  /**
   * Signing out before taking the intent clears the client's last account, so the user picks an
   * account again.
   */
  private fun linkGoogleAccount() {
    viewModel.sendStartNavigateScenario(
      AnalyticsPageName.Account.GoogleSignIn,
      ComponentName.GoogleSignIn,
      UsageContext.Custom(LINK_ACCOUNT_CONTEXT)
    )
    googleSignInClient.signOut()
    val signInIntent = googleSignInClient.signInIntent
    // The Google sign-in screen keeps its history, so it can open its own chooser or consent
    // screens and still return its result.
    startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE_SIGN_IN)
  }

  private fun setLinkUnlinkClickListener() {
    binding.googleLinkUnlinkBtn.setOnClickListener {
      // The choice reads the view-model flag at click time, so it follows the latest link or
      // unlink result.
      if (viewModel.isAccountLinkedToGoogle) buildUnlinkAlertDialog()
      else if (!viewModel.isAccountLinkedToGoogle) linkGoogleAccount()
    }
  }

  /**
   * Only the sign-in request code with RESULT_OK is handled; a cancelled or other result is
   * ignored without a toast.
   */
  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      REQUEST_CODE_GOOGLE_SIGN_IN -> when (resultCode) {
        RESULT_OK -> {
          // getResult throws ApiException when sign-in failed, which the catch below turns into
          // the linking error toast.
          val task = GoogleSignIn.getSignedInAccountFromIntent(data)
          try {
            val account = task.getResult(ApiException::class.java)
            val email = account?.email
            if (account != null && email != null) {
              // Linking goes ahead only when the chosen Google address equals the active profile's
              // address, compared ignoring letter case; any other address shows the
              // mismatch banner instead of calling the view model.
              if (email.equals(emailAddress, ignoreCase = true)) {
                // Hides a mismatch banner left visible by an earlier attempt.
                binding.googleLinkEmailDoesNotMatch.gone()
                // With a token the account goes to the view model; without one only an error toast
                // is shown.
                account.idToken?.let {
                  viewModel.googleSocialLink(account)
                } ?: run {
                  showToastMessage(
                    resources.getString(R.string.google_account_linking_error)
                  )
                }
              } else {
                // The banner stays visible until a later matching attempt hides it.
                binding.googleLinkEmailDoesNotMatch.apply {
                  messageLabel = buildGoogleLinkNoAccountMatchMessage(email)
                  visible()
                }
              }
            } else {
              showToastMessage(
                resources.getString(R.string.google_account_linking_error)
              )
            }
          } catch (e: ApiException) {
            showToastMessage(
              resources.getString(R.string.google_account_linking_error)
            )
          }
        }
      }
    }
  }

  companion object {
    /**
     * Label sent as the custom usage context when a link attempt starts.
     */
    private const val LINK_ACCOUNT_CONTEXT = "link account"
    /**
     * Matches the code passed to startActivityForResult; other request codes fall through
     * unhandled.
     */
    private const val REQUEST_CODE_GOOGLE_SIGN_IN = 71
  }
}
