/*
 * Builds ModalityService from a ModalityApi and a ModalityConverter. get resolves both Providers
 * and hands them to newInstance, which calls the constructor. Nothing is cached, so each get call
 * returns a new service.
 */
package com.taltelin.mobile.modality.api;

import com.taltelin.mobile.modality.utils.ModalityConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModalityService_Factory implements Factory<ModalityService> {
  private final Provider<ModalityApi> modalityApiProvider;

  private final Provider<ModalityConverter> modalityConverterProvider;

  public ModalityService_Factory(Provider<ModalityApi> modalityApiProvider,
      Provider<ModalityConverter> modalityConverterProvider) {
    this.modalityApiProvider = modalityApiProvider;
    this.modalityConverterProvider = modalityConverterProvider;
  }

  @Override
  public ModalityService get() {
    // The API is resolved before the converter, and both exist before the constructor runs.
    return newInstance(modalityApiProvider.get(), modalityConverterProvider.get());
  }

  public static ModalityService_Factory create(Provider<ModalityApi> modalityApiProvider,
      Provider<ModalityConverter> modalityConverterProvider) {
    return new ModalityService_Factory(modalityApiProvider, modalityConverterProvider);
  }

  public static ModalityService newInstance(ModalityApi modalityApi,
      ModalityConverter modalityConverter) {
    return new ModalityService(modalityApi, modalityConverter);
  }
}
