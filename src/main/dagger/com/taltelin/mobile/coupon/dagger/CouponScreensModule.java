/*
 * Makes three coupon list fragments injectable and binds one view model. Each fragment's
 * subcomponent factory goes into the class-keyed injector map, and CouponListViewModel goes into
 * the view model map under its own class. Each injected fragment gets a new fragment-scoped
 * subcomponent. The view model entry is one binding in the parent graph, not one per fragment.
 */
package com.taltelin.mobile.coupon.dagger;

import androidx.lifecycle.ViewModel;

import com.taltelin.mobile.coupon.list.view.CouponGroupFragment;
import com.taltelin.mobile.coupon.list.viewmodel.CouponListViewModel;
import com.taltelin.mobile.coupon.product.view.ProductCouponsListFragment;
import com.taltelin.mobile.coupon.product.view.ProductDetailCouponsListFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.ui.viewmodel.ViewModelKey;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The coupon lists, in the shape of dagger-android's generated injector modules: a coupons tab, a
 * product's coupons and the coupons section of a product's details, with their view model.
 */
@dagger.Module(
    subcomponents = {
        CouponScreensModule.CouponGroupFragmentSubcomponent.class,
        CouponScreensModule.ProductCouponsListFragmentSubcomponent.class,
        CouponScreensModule.ProductDetailCouponsListFragmentSubcomponent.class
    }
)
public abstract class CouponScreensModule {
  // Private because the module only declares abstract bindings, and Dagger never needs an instance
  // of it.
  private CouponScreensModule() {}

  // Keyed by the fragment's exact class. A second entry for the same class in the component fails
  // the build.
  @Binds @IntoMap @ClassKey(CouponGroupFragment.class)
  abstract AndroidInjector.Factory<?> bindCouponGroupFragment(CouponGroupFragmentSubcomponent.Factory factory);

  @Binds @IntoMap @ClassKey(ProductCouponsListFragment.class)
  abstract AndroidInjector.Factory<?> bindProductCouponsListFragment(ProductCouponsListFragmentSubcomponent.Factory factory);

  @Binds @IntoMap @ClassKey(ProductDetailCouponsListFragment.class)
  abstract AndroidInjector.Factory<?> bindProductDetailCouponsListFragment(
      ProductDetailCouponsListFragmentSubcomponent.Factory factory);

  // A single map entry for the view model class. The three subcomponents declare no modules, so
  // they reach it only through their parent.
  @Binds @IntoMap @ViewModelKey(CouponListViewModel.class)
  abstract ViewModel bindCouponListViewModel(CouponListViewModel viewModel);

  // The scope lets @FragmentScope types be cached per injected fragment. An unscoped subcomponent
  // could not use such types.
  @FragmentScope
  @Subcomponent
  public interface CouponGroupFragmentSubcomponent extends AndroidInjector<CouponGroupFragment> {
    /**
     * create takes the fragment and binds it into the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CouponGroupFragment> {}
  }

  @FragmentScope
  @Subcomponent
  public interface ProductCouponsListFragmentSubcomponent extends AndroidInjector<ProductCouponsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductCouponsListFragment> {}
  }

  // This one is for the product details screen's coupon section. It is built the same way as the
  // two subcomponents above.
  @FragmentScope
  @Subcomponent
  public interface ProductDetailCouponsListFragmentSubcomponent extends AndroidInjector<ProductDetailCouponsListFragment> {
    /**
     * Dagger implements this factory; its create method binds the ProductDetailCouponsListFragment
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailCouponsListFragment> {}
  }
}
