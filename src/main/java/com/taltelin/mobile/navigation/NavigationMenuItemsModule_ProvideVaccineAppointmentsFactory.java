/*
 * Hands Dagger a NavigationMenu.ProtoItem by calling the module's provideVaccineAppointments each
 * time get runs; only the module is stored, so nothing is cached here. The static create and
 * provideVaccineAppointments let callers build the factory or fetch the item without an instance.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the VaccineAppointments entry of the navigation drawer, from module.provideVaccineAppointments.
 */
public final class NavigationMenuItemsModule_ProvideVaccineAppointmentsFactory implements Factory<NavigationMenu.ProtoItem> {
  private final NavigationMenuItemsModule module;

  public NavigationMenuItemsModule_ProvideVaccineAppointmentsFactory(NavigationMenuItemsModule module) {
    this.module = module;
  }

  @Override
  public NavigationMenu.ProtoItem get() {
    return provideVaccineAppointments(module);
  }

  public static NavigationMenuItemsModule_ProvideVaccineAppointmentsFactory create(NavigationMenuItemsModule module) {
    return new NavigationMenuItemsModule_ProvideVaccineAppointmentsFactory(module);
  }

  public static NavigationMenu.ProtoItem provideVaccineAppointments(NavigationMenuItemsModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields null, whatever the module does.
    return Preconditions.checkNotNullFromProvides(module.provideVaccineAppointments());
  }
}
