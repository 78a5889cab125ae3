package com.taltelin.mobile.pharmacy.dagger;

import com.google.gson.Gson;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil;
import com.taltelin.mobile.pharmacy.service.PharmacyStoreLocatorService;
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * The pharmacy's bindings for its screens.
 */
@Module
public class PharmacyModule {

    /** The app's one pharmacy user. */
    @Provides
    PharmacyUserRepo providePharmacyUserRepo(TaltelinContext taltelinContext) {
        return PharmacyUserUtil.getPharmacyUserRepo(taltelinContext);
    }

    /** The pharmacy back end. */
    @Provides
    PharmacyApi providePharmacyApi(Retrofit retrofit) {
        return retrofit.create(PharmacyApi.class);
    }

    /** The store locator, for the pharmacy's pick-up locations. */
    @Provides
    PharmacyStoreLocatorService providePharmacyStoreLocatorService(Retrofit retrofit) {
        return retrofit.create(PharmacyStoreLocatorService.class);
    }

    /** The Gson that reads the pharmacy's answers outside Retrofit (its error bodies). */
    @Provides
    @Pharmacy
    Gson providePharmacyGson() {
        return new Gson();
    }
}
