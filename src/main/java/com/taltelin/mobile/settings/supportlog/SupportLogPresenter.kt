/*
 * Gathers dump logs through DumpLogComponent and hands them to the view to be e-mailed, together
 * with the active profile's e-mail address and loyalty card number. buildLogFile registers this
 * presenter as the receiver, so update is the callback that finishes the flow.
 */
package com.taltelin.mobile.settings.supportlog

import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.dumplog.components.DumpLogComponent
import com.taltelin.mobile.dumplog.domain.DumpLog
import com.taltelin.mobile.dumplog.domain.DumpLogWrapper
import com.taltelin.mobile.dumplog.interactor.DumpLogInteractor
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.Lce
import javax.inject.Inject

/**
 * Support Log Presenter
 */
class SupportLogPresenter
@Inject
constructor(
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
    private val dumpLogComponent: DumpLogComponent,
    private val customerProfileRepository: CustomerProfileRepository
) : SupportLogContract.SupportLogPresenter(), DumpLogInteractor.DumpLogReceiver {

  override fun update(lce: Lce<List<DumpLog>>) {
    // The profile is read before branching, even when the result turns out to be an error.
    val activeProfile = customerProfileRepository.getActiveProfile()
    // Nothing is sent unless the result holds data; a failed read is told, loading is ignored.
    if (lce.hasError()) {
      viewOrThrow.showLogReadError()
    } else if (lce.hasData()) {
      val viewOrThrow = viewOrThrow
      // With no active profile, both contact fields become empty strings and the e-mail is still
      // sent.
      viewOrThrow.sendEmail(
          DumpLogWrapper(
              DUMP_LOG_VERSION_CODE,
              lce.data,
              activeProfile?.emailAddress ?: "",
              activeProfile?.loyaltyCardNumber ?: ""))
    }
  }

  override fun buildLogFile() {
    dumpLogComponent.getLogDumps(this)
  }

  companion object {
    /**
     * Version code stamped on every DumpLogWrapper this presenter builds.
     */
    private const val DUMP_LOG_VERSION_CODE = "33.2"
  }
}
