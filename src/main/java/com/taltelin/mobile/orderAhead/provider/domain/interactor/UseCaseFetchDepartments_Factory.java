/*
 * Supplies UseCaseFetchDepartments instances to Dagger from a DepartmentRepository provider and an
 * OrderAheadDataMapper provider. Both are stored at construction. Each get() takes one value from
 * each and builds a new use case through newInstance, which calls its constructor.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor;

import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper;
import com.taltelin.mobile.orderAhead.provider.domain.DepartmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseFetchDepartments_Factory implements Factory<UseCaseFetchDepartments> {
  private final Provider<DepartmentRepository> departmentRepositoryProvider;

  private final Provider<OrderAheadDataMapper> dataMapperProvider;

  public UseCaseFetchDepartments_Factory(
      Provider<DepartmentRepository> departmentRepositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    this.departmentRepositoryProvider = departmentRepositoryProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public UseCaseFetchDepartments get() {
    // The department repository is requested before the mapper. Nothing is cached, so each call
    // yields a new use case.
    return newInstance(departmentRepositoryProvider.get(), dataMapperProvider.get());
  }

  public static UseCaseFetchDepartments_Factory create(
      Provider<DepartmentRepository> departmentRepositoryProvider,
      Provider<OrderAheadDataMapper> dataMapperProvider) {
    return new UseCaseFetchDepartments_Factory(departmentRepositoryProvider, dataMapperProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies, bypassing the providers.
   */
  public static UseCaseFetchDepartments newInstance(DepartmentRepository departmentRepository,
      OrderAheadDataMapper dataMapper) {
    return new UseCaseFetchDepartments(departmentRepository, dataMapper);
  }
}
