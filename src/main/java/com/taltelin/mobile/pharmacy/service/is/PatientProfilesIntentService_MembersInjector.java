/*
 * Fills the webServiceAdapter field of a PatientProfilesIntentService through the static setter,
 * which injectMembers calls with the provider's value. The field must be set before
 * onHandleIntent. The address and notification-settings saves always use the adapter, and the
 * other two operations use it whenever development mode is off.
 */
package com.taltelin.mobile.pharmacy.service.is;

import com.taltelin.mobile.pharmacy.service.ws.PatientProfilesWebServiceAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PatientProfilesIntentService_MembersInjector
		implements MembersInjector<PatientProfilesIntentService> {
	private final Provider<PatientProfilesWebServiceAdapter> webServiceAdapterProvider;

	public PatientProfilesIntentService_MembersInjector(
			Provider<PatientProfilesWebServiceAdapter> webServiceAdapterProvider) {
		this.webServiceAdapterProvider = webServiceAdapterProvider;
	}

	public static MembersInjector<PatientProfilesIntentService> create(
			Provider<PatientProfilesWebServiceAdapter> webServiceAdapterProvider) {
		return new PatientProfilesIntentService_MembersInjector(webServiceAdapterProvider);
	}

	@Override
	public void injectMembers(PatientProfilesIntentService instance) {
		injectWebServiceAdapter(instance, webServiceAdapterProvider.get());
	}

	/**
	 * The annotation gives the fully qualified name of the field this method sets, so it must
	 * match that field.
	 */
	@InjectedFieldSignature("com.taltelin.mobile.pharmacy.service.is.PatientProfilesIntentService.webServiceAdapter")
	public static void injectWebServiceAdapter(PatientProfilesIntentService instance,
			PatientProfilesWebServiceAdapter webServiceAdapter) {
		instance.webServiceAdapter = webServiceAdapter;
	}
}
