/*
 * Dagger members injector for the prescription information fragment. injectMembers first sets the
 * inherited Android injector through the base fragment's injector, then sets the analytics manager
 * field. Each value is taken from its provider at the moment of injection, so every injection asks
 * both providers again.
 */
package com.taltelin.mobile.pharmacy.addprescription;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final
class PrescriptionInformationFragment_MembersInjector
    implements MembersInjector<PrescriptionInformationFragment> {
	private final Provider<AnalyticsManager> analyticsManagerProvider;

	/**
	 * Provides the dispatching injector used by the base fragment's field.
	 */
	private final Provider<DispatchingAndroidInjector<Object>>
	    androidInjectorProvider;

	/**
	 * PrescriptionInformationFragment_MembersInjector constructor
	 */
	public PrescriptionInformationFragment_MembersInjector(
	    Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
	    Provider<AnalyticsManager> analyticsManagerProvider) {
		this.androidInjectorProvider = androidInjectorProvider;
		this.analyticsManagerProvider = analyticsManagerProvider;
	}

	/**
	 * Create method for this member injector
	 *
	 * @return created members injector
	 */
	public static MembersInjector<PrescriptionInformationFragment> create(
	    Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
		// Static factory; its argument order matches the constructor's.
		return new PrescriptionInformationFragment_MembersInjector(androidInjectorProvider, analyticsManagerProvider);
	}

	/**
	 * Inject analytics manager
	 */
	@InjectedFieldSignature
	    ("com.taltelin.mobile.pharmacy.addprescription" + ".PrescriptionInformationFragment.analyticsManager")
	public static void injectAnalyticsManager(PrescriptionInformationFragment instance, AnalyticsManager analyticsManager) {
		// Writes the package-visible field directly; the annotation records which field this
		// method fills.
		instance.analyticsManager = analyticsManager;
	}

	/**
	 * Inject all members of the fragment
	 */
	@Override public void injectMembers(PrescriptionInformationFragment instance) {
		// The base class's member comes first, then this class's own field.
		AbstractFragment_MembersInjector.injectAndroidInjector(instance,
		                                                       androidInjectorProvider.get());
		injectAnalyticsManager(instance, analyticsManagerProvider.get());
	}
}
