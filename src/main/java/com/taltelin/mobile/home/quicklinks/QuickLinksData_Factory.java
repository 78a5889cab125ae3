/*
 * Builds QuickLinksData from three providers: ConfigurationComponent, TaltelinPayUser and
 * LAFSelectors. create and the constructor only store the providers. get resolves them in that
 * order and hands the values to newInstance, which calls the QuickLinksData constructor.
 */
package com.taltelin.mobile.home.quicklinks;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.krogerpay.TaltelinPayUser;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickLinksData_Factory implements Factory<QuickLinksData> {
  /**
   * The three provider fields are final and set once, so one factory always draws from the same
   * providers.
   */
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<TaltelinPayUser> taltelinPayUserProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public QuickLinksData_Factory(Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinPayUser> taltelinPayUserProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
    this.taltelinPayUserProvider = taltelinPayUserProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public QuickLinksData get() {
    // Each call returns a new QuickLinksData, so any holder of this factory that needs one shared
    // instance must keep the result itself.
    return newInstance(configurationComponentProvider.get(), taltelinPayUserProvider.get(), lafSelectorsProvider.get());
  }

  public static QuickLinksData_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinPayUser> taltelinPayUserProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new QuickLinksData_Factory(configurationComponentProvider, taltelinPayUserProvider, lafSelectorsProvider);
  }

  public static QuickLinksData newInstance(ConfigurationComponent configurationComponent,
      TaltelinPayUser taltelinPayUser, LAFSelectors lafSelectors) {
    return new QuickLinksData(configurationComponent, taltelinPayUser, lafSelectors);
  }
}
