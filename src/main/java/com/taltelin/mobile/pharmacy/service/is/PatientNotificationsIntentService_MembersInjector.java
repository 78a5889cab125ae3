/*
 * Fills the webServiceAdapter field of a PatientNotificationsIntentService from a Dagger provider.
 * injectMembers gets the adapter and hands it to the static setter. The service reads that field
 * when development mode is off. Injection must therefore finish before onHandleIntent runs.
 */
package com.taltelin.mobile.pharmacy.service.is;

import com.taltelin.mobile.pharmacy.service.ws.PatientNotificationsWebServiceAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PatientNotificationsIntentService_MembersInjector
		implements MembersInjector<PatientNotificationsIntentService> {
	private final Provider<PatientNotificationsWebServiceAdapter> webServiceAdapterProvider;

	public PatientNotificationsIntentService_MembersInjector(
			Provider<PatientNotificationsWebServiceAdapter> webServiceAdapterProvider) {
		this.webServiceAdapterProvider = webServiceAdapterProvider;
	}

	public static MembersInjector<PatientNotificationsIntentService> create(
			Provider<PatientNotificationsWebServiceAdapter> webServiceAdapterProvider) {
		return new PatientNotificationsIntentService_MembersInjector(webServiceAdapterProvider);
	}

	@Override
	public void injectMembers(PatientNotificationsIntentService instance) {
		injectWebServiceAdapter(instance, webServiceAdapterProvider.get());
	}

	@InjectedFieldSignature("com.taltelin.mobile.pharmacy.service.is.PatientNotificationsIntentService.webServiceAdapter")
	public static void injectWebServiceAdapter(PatientNotificationsIntentService instance,
			PatientNotificationsWebServiceAdapter webServiceAdapter) {
		// Writes the field directly from this package, so renaming the field or making it private
		// breaks this line.
		instance.webServiceAdapter = webServiceAdapter;
	}
}
