/*
 * Supplies the pharmacy user repository. It fetches the app context from its provider and passes
 * it to PharmacyModule.providePharmacyUserRepo, which asks PharmacyUserUtil for the repo. The
 * context is fetched at each get(), not when the factory is built, so it is needed only once the
 * repo is first asked for.
 */
package com.taltelin.mobile.pharmacy.dagger;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PharmacyModule_ProvidePharmacyUserRepoFactory implements Factory<PharmacyUserRepo> {
  private final PharmacyModule module;

  private final Provider<TaltelinContext> taltelinContextProvider;

  public PharmacyModule_ProvidePharmacyUserRepoFactory(PharmacyModule module,
      Provider<TaltelinContext> taltelinContextProvider) {
    this.module = module;
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public PharmacyUserRepo get() {
    return providePharmacyUserRepo(module, taltelinContextProvider.get());
  }

  public static PharmacyModule_ProvidePharmacyUserRepoFactory create(PharmacyModule module,
      Provider<TaltelinContext> taltelinContextProvider) {
    return new PharmacyModule_ProvidePharmacyUserRepoFactory(module, taltelinContextProvider);
  }

  public static PharmacyUserRepo providePharmacyUserRepo(PharmacyModule instance,
      TaltelinContext taltelinContext) {
    // Rejects a null repo with a NullPointerException rather than letting it into the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePharmacyUserRepo(taltelinContext));
  }
}
