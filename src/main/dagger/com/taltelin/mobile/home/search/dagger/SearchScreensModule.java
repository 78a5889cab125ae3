/*
 * Contributes the search screens to the graph this module is installed in. Each activity gets a
 * class-keyed subcomponent factory and each view model a class-keyed ViewModel entry. The included
 * SearchFragments puts its fragment factories into the same map as the activities, so those
 * fragments are siblings of the activity subcomponents rather than their children. Three of the
 * activity subcomponents carry ModalitySheetsInjectorModule, which makes the modality sheets
 * children of the activity being injected.
 */
package com.taltelin.mobile.home.search.dagger;

import androidx.lifecycle.ViewModel;

import com.taltelin.mobile.home.search.BaseSearchActivity;
import com.taltelin.mobile.home.search.EspotSearchActivity;
import com.taltelin.mobile.home.search.filter.viewModel.SortAndFilterViewModel;
import com.taltelin.mobile.home.search.products.EspotSearchResultFragment;
import com.taltelin.mobile.home.search.products.RelatedTagsFragment;
import com.taltelin.mobile.home.search.products.SearchResultFragment;
import com.taltelin.mobile.home.search.repository.HomeSearchRepositoryModule;
import com.taltelin.mobile.home.search.view.SearchLandingFragment;
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel;
import com.taltelin.mobile.home.search.viewmodel.EspotSearchViewModel;
import com.taltelin.mobile.modality.di.ModalitySheetsInjectorModule;
import com.taltelin.mobile.productcatalog.addproduct.config.AddProductModule;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager;
import com.taltelin.mobile.search.category.repository.CategoryListRepository;
import com.taltelin.mobile.search.category.repository.CategoryListRepositoryImpl;
import com.taltelin.mobile.search.category.ui.CategoryListActivity;
import com.taltelin.mobile.search.category.ui.ProductSearchCategoriesFragment;
import com.taltelin.mobile.search.category.viewmodel.CategoryListViewModel;
import com.taltelin.mobile.search.filter.SortAndFilterActivity;
import com.taltelin.mobile.ui.viewmodel.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The search screens, in the shape of dagger-android's generated injector modules: the search,
 * eSpot search, category list and sort-and-filter activities, their view models and the search
 * repository. The fragments the search screens hold are contributed app-wide, so the category
 * search screen (its own contribution in home.search.dagger) finds them too.
 */
@Module(
    includes = {HomeSearchRepositoryModule.class, AddProductModule.class, SearchScreensModule.SearchFragments.class},
    subcomponents = {
        SearchScreensModule.BaseSearchActivitySubcomponent.class,
        SearchScreensModule.EspotSearchActivitySubcomponent.class,
        SearchScreensModule.CategoryListActivitySubcomponent.class,
        SearchScreensModule.SortAndFilterActivitySubcomponent.class
    }
)
public abstract class SearchScreensModule {
  // The module holds only static and abstract methods, so Dagger never needs an instance of it.
  private SearchScreensModule() {}

  // The key is the exact class, and dagger-android looks an activity's factory up by its runtime
  // class, so a subclass of BaseSearchActivity would need its own entry.
  @Binds @IntoMap @ClassKey(BaseSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindBaseSearchActivity(BaseSearchActivitySubcomponent.Factory factory);

  @Binds @IntoMap @ClassKey(EspotSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindEspotSearchActivity(EspotSearchActivitySubcomponent.Factory factory);

  @Binds @IntoMap @ClassKey(CategoryListActivity.class)
  abstract AndroidInjector.Factory<?> bindCategoryListActivity(CategoryListActivitySubcomponent.Factory factory);

  @Binds @IntoMap @ClassKey(SortAndFilterActivity.class)
  abstract AndroidInjector.Factory<?> bindSortAndFilterActivity(SortAndFilterActivitySubcomponent.Factory factory);

  // Unscoped, so every injection point asking for CategoryListRepository gets its own
  // CategoryListRepositoryImpl; any state shared between them has to live in the cache manager or
  // the selectors passed in.
  @Provides
  static CategoryListRepository provideCategoryListRepository(
      SearchCategoryCacheManager cacheManager, LAFSelectors lafSelectors) {
    return new CategoryListRepositoryImpl(cacheManager, lafSelectors);
  }

  // Joins the ViewModel map that ApplicationModule declares with @Multibinds, keyed by the view
  // model's class; two entries with the same key in one graph fail the build.
  @Binds @IntoMap @ViewModelKey(BaseSearchViewModel.class)
  abstract ViewModel bindBaseSearchViewModel(BaseSearchViewModel viewModel);

  @Binds @IntoMap @ViewModelKey(EspotSearchViewModel.class)
  abstract ViewModel bindEspotSearchViewModel(EspotSearchViewModel viewModel);

  @Binds @IntoMap @ViewModelKey(CategoryListViewModel.class)
  abstract ViewModel bindCategoryListViewModel(CategoryListViewModel viewModel);

  @Binds @IntoMap @ViewModelKey(SortAndFilterViewModel.class)
  abstract ViewModel bindSortAndFilterViewModel(SortAndFilterViewModel viewModel);

  // Unscoped, so this subcomponent caches nothing of its own; through ModalitySheetsInjectorModule
  // the bottom sheet and card injectors become its children and are found in this activity's map,
  // not in the enclosing graph's.
  @Subcomponent(modules = ModalitySheetsInjectorModule.class)
  public interface BaseSearchActivitySubcomponent extends AndroidInjector<BaseSearchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseSearchActivity> {}
  }

  @Subcomponent(modules = ModalitySheetsInjectorModule.class)
  public interface EspotSearchActivitySubcomponent extends AndroidInjector<EspotSearchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EspotSearchActivity> {}
  }

  @Subcomponent(modules = ModalitySheetsInjectorModule.class)
  public interface CategoryListActivitySubcomponent extends AndroidInjector<CategoryListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryListActivity> {}
  }

  // The only activity subcomponent here without ModalitySheetsInjectorModule, so it carries no
  // factories for the modality sheets.
  @Subcomponent
  public interface SortAndFilterActivitySubcomponent extends AndroidInjector<SortAndFilterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SortAndFilterActivity> {}
  }

  /** The fragments the search screens hold. */
  @Module(subcomponents = {
      SearchFragments.SearchResultFragmentSubcomponent.class,
      SearchFragments.EspotSearchResultFragmentSubcomponent.class,
      SearchFragments.SearchLandingFragmentSubcomponent.class,
      SearchFragments.ProductSearchCategoriesFragmentSubcomponent.class,
      SearchFragments.RelatedTagsFragmentSubcomponent.class
  })
  public abstract static class SearchFragments {
    private SearchFragments() {}

    // These entries go into the map of the graph SearchScreensModule is included in, not into an
    // activity's, so these fragments see only that graph's bindings and nothing declared in a
    // search activity's subcomponent.
    @Binds @IntoMap @ClassKey(SearchResultFragment.class)
    abstract AndroidInjector.Factory<?> bindSearchResultFragment(SearchResultFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(EspotSearchResultFragment.class)
    abstract AndroidInjector.Factory<?> bindEspotSearchResultFragment(EspotSearchResultFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(SearchLandingFragment.class)
    abstract AndroidInjector.Factory<?> bindSearchLandingFragment(SearchLandingFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(ProductSearchCategoriesFragment.class)
    abstract AndroidInjector.Factory<?> bindProductSearchCategoriesFragment(
        ProductSearchCategoriesFragmentSubcomponent.Factory factory);

    @Binds @IntoMap @ClassKey(RelatedTagsFragment.class)
    abstract AndroidInjector.Factory<?> bindRelatedTagsFragment(RelatedTagsFragmentSubcomponent.Factory factory);

    // Like the other fragment subcomponents here it has neither a scope nor modules, so each
    // fragment is injected from the enclosing graph's bindings alone.
    @Subcomponent
    public interface SearchResultFragmentSubcomponent extends AndroidInjector<SearchResultFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SearchResultFragment> {}
    }

    @Subcomponent
    public interface EspotSearchResultFragmentSubcomponent extends AndroidInjector<EspotSearchResultFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<EspotSearchResultFragment> {}
    }

    @Subcomponent
    public interface SearchLandingFragmentSubcomponent extends AndroidInjector<SearchLandingFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SearchLandingFragment> {}
    }

    @Subcomponent
    public interface ProductSearchCategoriesFragmentSubcomponent extends AndroidInjector<ProductSearchCategoriesFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<ProductSearchCategoriesFragment> {}
    }

    @Subcomponent
    public interface RelatedTagsFragmentSubcomponent extends AndroidInjector<RelatedTagsFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<RelatedTagsFragment> {}
    }
  }
}
