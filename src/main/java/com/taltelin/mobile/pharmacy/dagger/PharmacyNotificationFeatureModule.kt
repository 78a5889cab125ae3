package com.taltelin.mobile.pharmacy.dagger

import com.taltelin.mobile.pharmacy.patientnotifications.PatientNotificationsActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
/**
 * This class is responsible for providing the first level dependencies, the activity,  in the
 * Pharmacy feature.  Any new activities and their dependencies should be
 * added to this class (Note: the fragments dependencies are not contributed here, they are
 * contributed by the class getting contributed here).
 *
 * The subcomponent that gets built must have fragments expressed in it using the 'contributor' annotation.
 *
 * *Note: If the bootstrap fails, it is likely you need to update this class or another 'module' that
 * is being used to inject fragment dependencies into activities.
 */
interface PharmacyNotificationFeatureModule {

    /**
     * Fragments hosted by this activity become injectable through NotificationFragmentModule,
     * which is installed in this activity's subcomponent, so their injectors are only found while
     * inside this activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [NotificationFragmentModule::class])
    fun contributePatientNotificationsActivity(): PatientNotificationsActivity
}
