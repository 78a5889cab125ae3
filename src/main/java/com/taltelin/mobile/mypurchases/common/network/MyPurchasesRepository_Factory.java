/*
 * Supplies MyPurchasesRepository objects, which need no dependencies, so one shared factory serves
 * every caller of create, while each get builds a new repository.
 */
package com.taltelin.mobile.mypurchases.common.network;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyPurchasesRepository_Factory implements Factory<MyPurchasesRepository> {
  @Override
  public MyPurchasesRepository get() {
    return newInstance();
  }

  public static MyPurchasesRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MyPurchasesRepository newInstance() {
    return new MyPurchasesRepository();
  }

  // The nested holder delays creating the shared factory until create first reads INSTANCE.
  private static final class InstanceHolder {
    private static final MyPurchasesRepository_Factory INSTANCE = new MyPurchasesRepository_Factory();
  }
}
