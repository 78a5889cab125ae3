/*
 * Sets the webServiceAdapter field on an EasyFill intent service from a Dagger provider.
 * injectMembers gets a value from the provider and passes it to the static setter, which writes
 * the field directly. Because of that direct write, the field must stay non-private and in this
 * package.
 */
package com.taltelin.mobile.pharmacy.service.is;

import com.taltelin.mobile.pharmacy.service.ws.EasyFillWebServiceAdapter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EasyFillIntentService_MembersInjector
		implements MembersInjector<EasyFillIntentService> {
	private final Provider<EasyFillWebServiceAdapter> webServiceAdapterProvider;

	public EasyFillIntentService_MembersInjector(
			Provider<EasyFillWebServiceAdapter> webServiceAdapterProvider) {
		this.webServiceAdapterProvider = webServiceAdapterProvider;
	}

	public static MembersInjector<EasyFillIntentService> create(
			Provider<EasyFillWebServiceAdapter> webServiceAdapterProvider) {
		return new EasyFillIntentService_MembersInjector(webServiceAdapterProvider);
	}

	@Override
	public void injectMembers(EasyFillIntentService instance) {
		// Calls get() once per injection, so each call uses whatever adapter the provider returns
		// at that moment.
		injectWebServiceAdapter(instance, webServiceAdapterProvider.get());
	}

	@InjectedFieldSignature("com.taltelin.mobile.pharmacy.service.is.EasyFillIntentService.webServiceAdapter")
	public static void injectWebServiceAdapter(EasyFillIntentService instance,
			EasyFillWebServiceAdapter webServiceAdapter) {
		instance.webServiceAdapter = webServiceAdapter;
	}
}
