/*
 * Gathers checkout bindings and installs them with the module, which the app component lists.
 * Three view models go into the view model map, each keyed by its own class. The
 * quotes-and-promising service is built from the graph's Retrofit, and six injector factories go
 * into the class-keyed injector map. Each injected object gets a new subcomponent from its
 * factory. Five fragment subcomponents are fragment-scoped and the locker pickup activity's
 * subcomponent is activity-scoped. The included cart review and wallet modules are pulled in
 * wherever this module is installed.
 */
package com.taltelin.mobile.checkout.di;

import androidx.lifecycle.ViewModel;

import com.taltelin.mobile.checkout.service.api.FulfillmentModule;
import com.taltelin.mobile.checkout.service.api.QuotesAndPromisingService;
import com.taltelin.mobile.checkout.ui.itemfallout.ItemFalloutFragment;
import com.taltelin.mobile.checkout.ui.lockerpickup.learnmore.AboutLockerPickupActivity;
import com.taltelin.mobile.checkout.ui.orderreview.OrderReviewFragment;
import com.taltelin.mobile.checkout.ui.orderreview.OrderReviewViewModel;
import com.taltelin.mobile.checkout.ui.pricechange.CheckoutPriceChangeFragment;
import com.taltelin.mobile.checkout.ui.schedule.deliveryquotes.DeliveryQuotesFragment;
import com.taltelin.mobile.checkout.ui.schedule.deliveryquotes.DeliveryQuotesViewModel;
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesFragment;
import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesViewModel;
import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.ui.viewmodel.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import retrofit2.Retrofit;

/**
 * The checkout's steps after the time slot: the cart review flow's view models, the order step
 * and the pickup and delivery windows' view models, the promising service the windows are quoted by,
 * and the injectors of the step fragments the checkout hosts and of the locker pickup screen.
 */
@Module(
    includes = {CartReviewModule.class, WalletServiceModule.class},
    subcomponents = {
        CheckoutStepsModule.ItemFalloutFragmentSubcomponent.class,
        CheckoutStepsModule.CheckoutPriceChangeFragmentSubcomponent.class,
        CheckoutStepsModule.OrderReviewFragmentSubcomponent.class,
        CheckoutStepsModule.PickupQuotesFragmentSubcomponent.class,
        CheckoutStepsModule.DeliveryQuotesFragmentSubcomponent.class,
        CheckoutStepsModule.AboutLockerPickupActivitySubcomponent.class
    }
)
public abstract class CheckoutStepsModule {

  // Each view model is bound from its own type, so the graph must be able to build that type. A
  // second entry with the same key anywhere in the component fails the build.
  @Binds @IntoMap @ViewModelKey(OrderReviewViewModel.class)
  abstract ViewModel bindOrderReviewViewModel(OrderReviewViewModel viewModel);

  // The same map, another key: lookups for other view model classes are unaffected by this entry.
  @Binds @IntoMap @ViewModelKey(PickupQuotesViewModel.class)
  abstract ViewModel bindPickupQuotesViewModel(PickupQuotesViewModel viewModel);

  @Binds @IntoMap @ViewModelKey(DeliveryQuotesViewModel.class)
  abstract ViewModel bindDeliveryQuotesViewModel(DeliveryQuotesViewModel viewModel);

  // Static, so Dagger calls it without a module instance. It is unscoped, so every request for the
  // service runs it again and callers get separate results.
  @Provides
  static QuotesAndPromisingService provideQuotesAndPromisingService(Retrofit retrofit) {
    // A new FulfillmentModule is made on each call and given the component's Retrofit. Whatever it
    // returns becomes the binding.
    return new FulfillmentModule().provideQuotesAndPromisingService(retrofit);
  }

  // dagger-android matches the injected object's exact class against these keys. A subclass of any
  // fragment below would need an entry of its own, and two entries for one class fail the build.
  @Binds @IntoMap @ClassKey(ItemFalloutFragment.class)
  abstract AndroidInjector.Factory<?> bindItemFalloutFragmentInjectorFactory(ItemFalloutFragmentSubcomponent.Factory factory);

  // The price change fragment gets its own factory, so injecting it never shares scoped instances
  // with the other steps.
  @Binds @IntoMap @ClassKey(CheckoutPriceChangeFragment.class)
  abstract AndroidInjector.Factory<?> bindCheckoutPriceChangeFragmentInjectorFactory(
      CheckoutPriceChangeFragmentSubcomponent.Factory factory);

  @Binds @IntoMap @ClassKey(OrderReviewFragment.class)
  abstract AndroidInjector.Factory<?> bindOrderReviewFragmentInjectorFactory(OrderReviewFragmentSubcomponent.Factory factory);

  @Binds @IntoMap @ClassKey(PickupQuotesFragment.class)
  abstract AndroidInjector.Factory<?> bindPickupQuotesFragmentInjectorFactory(PickupQuotesFragmentSubcomponent.Factory factory);

  @Binds @IntoMap @ClassKey(DeliveryQuotesFragment.class)
  abstract AndroidInjector.Factory<?> bindDeliveryQuotesFragmentInjectorFactory(DeliveryQuotesFragmentSubcomponent.Factory factory);

  // The one activity in this group, so its subcomponent below uses the activity scope instead of
  // the fragment scope.
  @Binds @IntoMap @ClassKey(AboutLockerPickupActivity.class)
  abstract AndroidInjector.Factory<?> bindAboutLockerPickupActivityInjectorFactory(
      AboutLockerPickupActivitySubcomponent.Factory factory);

  // Fragment-scoped: a @FragmentScope type requested while injecting one fragment is created at
  // most once for that fragment.
  @FragmentScope
  @Subcomponent
  public interface ItemFalloutFragmentSubcomponent extends AndroidInjector<ItemFalloutFragment> {
    /**
     * Dagger implements this factory. Its create method takes the fragment instance and binds it
     * so its members can be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ItemFalloutFragment> {
    }
  }

  // Like the other fragment subcomponents, it declares no modules, so everything it injects comes
  // from the parent graph.
  @FragmentScope
  @Subcomponent
  public interface CheckoutPriceChangeFragmentSubcomponent extends AndroidInjector<CheckoutPriceChangeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CheckoutPriceChangeFragment> {
    }
  }

  @FragmentScope
  @Subcomponent
  public interface OrderReviewFragmentSubcomponent extends AndroidInjector<OrderReviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderReviewFragment> {
    }
  }

  @FragmentScope
  @Subcomponent
  public interface PickupQuotesFragmentSubcomponent extends AndroidInjector<PickupQuotesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PickupQuotesFragment> {
    }
  }

  @FragmentScope
  @Subcomponent
  public interface DeliveryQuotesFragmentSubcomponent extends AndroidInjector<DeliveryQuotesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveryQuotesFragment> {
    }
  }

  // Activity scope fits here because the injected object is an activity. Scoped instances last as
  // long as that activity's subcomponent.
  @ActivityScope
  @Subcomponent
  public interface AboutLockerPickupActivitySubcomponent extends AndroidInjector<AboutLockerPickupActivity> {
    /**
     * create binds the AboutLockerPickupActivity instance into its new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutLockerPickupActivity> {
    }
  }
}
