/*
 * Lets Dagger create FindSimilarPickUpLocations in two steps. get() builds the object through the
 * three-argument constructor, then sets its pickUpStoreWebServiceAdapter field with the member
 * injector's static setter. The four providers are stored at creation and each is asked once per
 * get(), so every call returns a new, fully wired instance.
 */
package com.taltelin.mobile.pharmacy.service.ws;

import com.taltelin.mobile.pharmacy.service.PharmacyStoreLocatorService;
import com.taltelin.mobile.service.PostExecutionThread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FindSimilarPickUpLocations_Factory
    implements Factory<FindSimilarPickUpLocations> {
  private final Provider<PostExecutionThread> mainThreadProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<PharmacyStoreLocatorService> pharmacyStoreLocatorServiceProvider;

  private final Provider<PickUpStoreWebServiceAdapter> pickUpStoreWebServiceAdapterProvider;

  public FindSimilarPickUpLocations_Factory(
      Provider<PostExecutionThread> mainThreadProvider,
      Provider<Executor> executorProvider,
      Provider<PharmacyStoreLocatorService> pharmacyStoreLocatorServiceProvider,
      Provider<PickUpStoreWebServiceAdapter> pickUpStoreWebServiceAdapterProvider) {
    this.mainThreadProvider = mainThreadProvider;
    this.executorProvider = executorProvider;
    this.pharmacyStoreLocatorServiceProvider = pharmacyStoreLocatorServiceProvider;
    this.pickUpStoreWebServiceAdapterProvider = pickUpStoreWebServiceAdapterProvider;
  }

  @Override
  public FindSimilarPickUpLocations get() {
    // The adapter is not a constructor parameter because the class takes it by field injection, so
    // it can only be assigned after the object exists.
    FindSimilarPickUpLocations instance =
        newInstance(
            mainThreadProvider.get(),
            executorProvider.get(),
            pharmacyStoreLocatorServiceProvider.get());
    // Without this step the field would stay null, and every request copied by execute() would
    // then fail with NullPointerException in run().
    FindSimilarPickUpLocations_MembersInjector.injectPickUpStoreWebServiceAdapter(
        instance, pickUpStoreWebServiceAdapterProvider.get());
    return instance;
  }

  /**
   * create only stores the providers; nothing is resolved until get() runs.
   */
  public static FindSimilarPickUpLocations_Factory create(
      Provider<PostExecutionThread> mainThreadProvider,
      Provider<Executor> executorProvider,
      Provider<PharmacyStoreLocatorService> pharmacyStoreLocatorServiceProvider,
      Provider<PickUpStoreWebServiceAdapter> pickUpStoreWebServiceAdapterProvider) {
    return new FindSimilarPickUpLocations_Factory(
        mainThreadProvider,
        executorProvider,
        pharmacyStoreLocatorServiceProvider,
        pickUpStoreWebServiceAdapterProvider);
  }

  /** Proxies {@link FindSimilarPickUpLocations#FindSimilarPickUpLocations}. */
  public static FindSimilarPickUpLocations newInstance(
      PostExecutionThread mainThread,
      Executor executor,
      PharmacyStoreLocatorService pharmacyStoreLocatorService) {
    return new FindSimilarPickUpLocations(mainThread, executor, pharmacyStoreLocatorService);
  }
}
