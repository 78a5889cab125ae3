/*
 * Runs product searches through SearchClient and turns the responses into the data the search
 * screens use. It also adds products to the cart through ProductManager. Location comes from the
 * caller's division, store or divStore arguments, or from lafSelectors when those are null. Deep
 * and category searches write the banner key and location into the request object before the
 * client call, because the call reads them back from that object. Successful product results pass
 * through toProductSearchResult, which converts raw items into CartProduct lists with
 * productConverterCoInteractor. Predictive search can put a free-form item at the front of its
 * list. The empathy lookups fail with a fixed message when no divStore can be resolved.
 */
package com.taltelin.mobile.home.search.repository

import androidx.lifecycle.LiveData
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagsResult
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EmpathySuggestionResult
import com.taltelin.mobile.commons.domains.EmpathyWhatNextResult
import com.taltelin.mobile.commons.service.SearchClient
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.filter.model.SortItem
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.PredictiveSearchData
import com.taltelin.mobile.home.search.model.PredictiveSearchRequest
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.LAFLiveData
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.addproduct.usecase.ProductAddResult
import com.taltelin.mobile.productmanager.ProductConverter
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.search.PredictiveTextItemsFilter
import com.taltelin.mobile.util.Either

/**
 * The repository keeps no mutable state of its own; every location lookup reads lafSelectors again
 * at call time.
 */
public class SearchRepositoryImpl 
    (
    private val searchClient: SearchClient,
    private val taltelinBanner: TaltelinBanner,
    private val lafSelectors: LAFSelectors,
    private val productConverterCoInteractor: ProductConverterCoInteractor,
    private val predictiveTextItemsFilter: PredictiveTextItemsFilter,
    private val productManager: ProductManager
) : SearchRepository {

    // Returns Left(SearchErrorData()) without any network call when the division or store can't be
    // resolved; otherwise it returns the mapped client response.
    override suspend fun performDeepSearch(
        deepSearchRequest: DeepSearchRequest,
        basketType: BasketType,
        divNumber: String?,
        storeNumber: String?
    ): Either<SearchErrorData, ProductSearchResultData> {

        // The key depends on the search kind. For a curated search with term "milk" and monet 5,
        // the map is {keyword=milk, monet=5}; otherwise it is {query=milk}. The map is passed as
        // the first argument of searchSynchronous.
        val errorQueryParams: HashMap<String, String> = HashMap()
        if (deepSearchRequest.isCuratedSearch) {
            errorQueryParams["keyword"] = deepSearchRequest.searchTerm
            deepSearchRequest.monet?.let { errorQueryParams["monet"] = it.toString() }
        } else {
            errorQueryParams["query"] = deepSearchRequest.searchTerm
        }

        // A null argument falls back to lafSelectors. If that is null too, the method returns
        // early and the request object is left unchanged.
        val locationDivNumber =
            getDivNumber(divNumber) ?: return Either.ofLeft(SearchErrorData())

        val locationStoreNumber =
            getStoreNumber(storeNumber) ?: return Either.ofLeft(SearchErrorData())

        // This has to run before searchSynchronous, because the call takes bannerKey,
        // divisionNumber and storeNumber from the request object. It also changes the caller's
        // request in place.
        deepSearchRequest.updateModalityData(
            divNumber = locationDivNumber,
            storeNumber = locationStoreNumber
        )
        // The last argument is true only for BasketType.MODIFIABLE and false for every other
        // basket type.
        val deepSearchResponse = searchClient.searchSynchronous(
            errorQueryParams,
            deepSearchRequest.searchTerm,
            deepSearchRequest.bannerKey, deepSearchRequest.divisionNumber, deepSearchRequest.storeNumber,
            deepSearchRequest.startingIndex, deepSearchRequest.resultsCount,
            deepSearchRequest.taxNumber, deepSearchRequest.sortTypeQuery,
            deepSearchRequest.searchFilter, deepSearchRequest.searchType,
            deepSearchRequest.fulfillment, deepSearchRequest.broaderCategorySearchStatus,
            deepSearchRequest.activeFilter, deepSearchRequest.searchSource,
            basketType == BasketType.MODIFIABLE
        )
        // With no sortItem on the request, the result reports the relevance display name as its
        // sort type.
        val sortItemTitle = deepSearchRequest.sortItem?.displayName ?: SortItem.relevance.displayName

        return mapResponseToProductSearchData(deepSearchResponse, basketType, sortItemTitle)
    }

    // Unlike deep search, an unresolved location is not an error here. The client gets an empty
    // string for the missing division or store.
    override suspend fun performSuggestiveSearch(
        predictiveSearchRequest: PredictiveSearchRequest,
        divNumber: String?,
        storeNumber: String?
    ): Either<String, PredictiveSearchData> {

        val predictiveSearchResult = searchClient.predictiveSearchSynchronous(
            taltelinBanner.getBannerKey(),
            getStoreNumber(storeNumber) ?: "",
            getDivNumber(divNumber) ?: "",
            predictiveSearchRequest.searchTerm
        )

        // Errors from the client come back unchanged as the Left string.
        when (predictiveSearchResult) {
            is Either.Left -> return predictiveSearchResult
            is Either.Right -> {
                // The list is made mutable so that a free-form item can be inserted ahead of the
                // converted predictions.
                val cartProducts = productConverterCoInteractor.run(
                    predictiveSearchResult.right().items,
                    predictiveSearchRequest.basketType
                ).toMutableList()

                // The free-form item is added only when the request enables it. The location is
                // resolved again for the filter, and it may be null here.
                if (predictiveSearchRequest.enableFreeForm) {
                    val freeFormFilterResultItem =
                        predictiveTextItemsFilter.generateFreeFormFilterResultItem(
                            predictiveSearchRequest.searchTerm,
                            getStoreNumber(storeNumber),
                            getDivNumber(divNumber)
                        )
                    // The filter result may be null or empty. When present, it goes in at index 0,
                    // so it shows before every predicted product.
                    if (freeFormFilterResultItem != null && freeFormFilterResultItem.isPresent) {
                        cartProducts.add(
                            0,
                            ProductConverter.convertFreeFormToCartProduct(freeFormFilterResultItem.get())
                        )
                    }
                }

                return Either.ofRight(
                    PredictiveSearchData(
                        predictiveSearchResult.right().searchString,
                        cartProducts
                    )
                )
            }
        }
    }

    // Espot search has no request object, so the banner key is read straight from taltelinBanner
    // and the location is passed as plain arguments.
    override suspend fun performEspotSearch(
        searchTerm: String,
        parameters: Map<String, String>,
        offset: Int,
        count: Int,
        fromModifyOrder: Boolean,
        basketType: BasketType,
        divNumber: String?,
        storeNumber: String?
    ): Either<SearchErrorData, ProductSearchResultData> {
        val divisionNumber = getDivNumber(divNumber)

        if (divisionNumber == null) {
            return Either.ofLeft(SearchErrorData())
        }

        // This local name shadows the storeNumber parameter, so the later call gets the resolved
        // value.
        val storeNumber = getStoreNumber(storeNumber)


        if (storeNumber == null) {
            return Either.ofLeft(SearchErrorData())
        }

        val espotSearchResponse = searchClient.eSpotSearchSynchronous(
            searchTerm,
            SearchType.ESPOT_SEARCH.toCficEventSearchType(),
            taltelinBanner.getBannerKey(),
            divisionNumber,
            storeNumber,
            parameters, offset, count, fromModifyOrder
        )

        // The success branch uses toProductSearchResult's default sort title, which is relevance.
        when (espotSearchResponse) {
            is Either.Left -> return espotSearchResponse
            is Either.Right -> {
                val results = espotSearchResponse.right()
                return Either.ofRight(toProductSearchResult(results, basketType))
            }
        }
    }

    // Follows the same location rules as performDeepSearch and mutates searchRequest in place the
    // same way. It calls categorySearchAsync and sends no search term.
    override suspend fun performCategorySearch(
        searchRequest: DeepSearchRequest,
        basketType: BasketType,
        divNumber: String?,
        storeNumber: String?
    ): Either<SearchErrorData, ProductSearchResultData> {

        val locationDivNumber =
            getDivNumber(divNumber) ?: return Either.ofLeft(SearchErrorData())

        val locationStoreNumber =
            getStoreNumber(storeNumber) ?: return Either.ofLeft(SearchErrorData())

        searchRequest.updateModalityData(
            divNumber = locationDivNumber,
            storeNumber = locationStoreNumber
        )

        // A null taxNumber is sent as an empty string.
        val categorySearchResponse = searchClient.categorySearchAsync(
            searchRequest.bannerKey, searchRequest.divisionNumber,
            searchRequest.storeNumber, searchRequest.taxNumber ?: "",
            searchRequest.fulfillment, searchRequest.startingIndex, searchRequest.resultsCount,
            searchSource = searchRequest.searchSource, activeFilter = searchRequest.activeFilter,
            sortTypeQuery = searchRequest.sortTypeQuery, searchFilter = searchRequest.searchFilter
        )

        // Falls back to the relevance display name when no sort item is set, as deep search does.
        val sortItemTitle = searchRequest.sortItem?.displayName ?: SortItem.relevance.displayName

        return mapResponseToProductSearchData(categorySearchResponse, basketType, sortItemTitle)
    }

    // With no divStore from the caller or lafSelectors, it returns
    // Left(NO_ACTIVE_MODALITY_MESSAGE) and the client is never called.
    override suspend fun performEmpathySuggestionSearch(
        searchTerm: String?,
        divStore: String?
    ): Either<String, EmpathySuggestionResult> {
        val divisionStore = getDivStore(divStore) ?: return Either.ofLeft(NO_ACTIVE_MODALITY_MESSAGE)

        // The Right value is unwrapped and wrapped again in a new Either, while the Left is
        // returned as it came.
        return when (val empathySearch =
            searchClient.empathySuggestionSearchAsync(searchTerm, divisionStore)) {
            is Either.Left -> empathySearch
            is Either.Right -> Either.ofRight(empathySearch.right())
        }
    }

    // Follows the same divStore fallback and error message as performEmpathySuggestionSearch, but
    // keyed on the previous search term.
    override suspend fun performEmpathyWhatNextSuggestionSearch(
        previousSearchTerm: String?,
        divStore: String?
    ): Either<String, EmpathyWhatNextResult> {
        val divisionStore = getDivStore(divStore) ?: return Either.ofLeft(NO_ACTIVE_MODALITY_MESSAGE)

        return when (val empathySearch =
            searchClient.empathyWhatNextSearchAsync(previousSearchTerm, divisionStore)) {
            is Either.Left -> empathySearch
            is Either.Right -> Either.ofRight(empathySearch.right())
        }
    }

    // Uses the same divStore rule; a null query is passed through to the client unchanged.
    override suspend fun fetchRelatedTags(
        query: String?,
        divStore: String?
    ): Either<String, EmpathyRelatedTagsResult> {
        val divisionStore = getDivStore(divStore) ?: return Either.ofLeft(NO_ACTIVE_MODALITY_MESSAGE)

        return when (val result = searchClient.empathyRelatedTagsAsync(query, divisionStore)) {
            is Either.Left -> result
            is Either.Right -> Either.ofRight(result.right())
        }
    }

    // Returns lafSelectors' LiveData directly, so observers see its header updates with no extra
    // mapping.
    override fun lafHeaderUpdatedLiveData(): LiveData<LAFLiveData> =
        lafSelectors.lafHeaderUpdatedLiveData()

    // A pure pass-through. The arguments are reordered, with basketType moving to third place in
    // ProductManager.addProduct.
    public override suspend fun addProduct(
        product: CartProduct,
        action: ItemAction,
        fulfillmentType: FulfillmentType?,
        divNumber: String?,
        storeNumber: String?,
        modalityType: ModalityType?,
        basketType: BasketType
    ): ProductAddResult {

        return productManager.addProduct(
            product,
            action,
            basketType,
            fulfillmentType,
            divNumber,
            storeNumber,
            modalityType
        )
    }

    // Always takes the store and division from lafSelectors, because both arguments are null.
    // Returns null when the filter finds no free-form item.
    override fun createFreeFormItem(searchTerm: String): CartProduct? {
        // this factory method will check if its a free form
        val optionalItem = predictiveTextItemsFilter.generateFreeFormFilterResultItem(
            searchTerm,
            getStoreNumber(null),
            getDivNumber(null)
        )
        if (optionalItem != null && optionalItem.isPresent) {
            return ProductConverter.convertFreeFormToCartProduct(optionalItem.get())
        }
        return null
    }

    // Shared by deep and category search. A Left error passes through untouched, and a Right is
    // converted with the given sort title.
    private suspend fun mapResponseToProductSearchData(
        searchResponse: Either<SearchErrorData, EnrichedProductResults>,
        basketType: BasketType,
        sortItemTitle: String = SortItem.relevance.displayName
    ): Either<SearchErrorData, ProductSearchResultData> =
        when (searchResponse) {
            is Either.Left -> searchResponse
            is Either.Right -> {
                val results = searchResponse.right()
                Either.ofRight(toProductSearchResult(results, basketType, sortItemTitle))
            }
        }

    // Stamps the current banner key and the resolved location onto the request. The client calls
    // read the values from the request afterwards.
    private fun DeepSearchRequest.updateModalityData(divNumber: String, storeNumber: String) {
        this.bannerKey = taltelinBanner.getBannerKey()
        this.divisionNumber = divNumber
        this.storeNumber = storeNumber
    }

    // Missing espots become an empty list. Missing metadata gives an empty productSearchId and
    // isBroaderCategorySearch false. The raw items are kept as enrichedProducts next to their
    // converted cartProducts.
    private suspend fun toProductSearchResult(
        results: EnrichedProductResults,
        basketType: BasketType,
        sortItemTitle: String = SortItem.relevance.displayName
    ): ProductSearchResultData {
        return ProductSearchResultData(
            searchTerm = results.searchString,
            searchType = results.searchType,
            espots = results.espots ?: listOf(),
            cartProducts = productConverterCoInteractor.run(results.items, basketType).toMutableList(),
            productSearchId = results.metadata?.id ?: "",
            isBroaderCategorySearch = results.metadata?.isBroaderCategorySearch
                ?: false,
            startingIndexForNextBatch = results.startingPointForNextBatch,
            resultsCount = results.foundCount,
            metadata = results.metadata,
            sortType = sortItemTitle,
            enrichedProducts = results.items
        )
    }

        // Builds the same result without a network call, but differs from toProductSearchResult.
        // It sets isFiltered, takes sortType from the caller, leaves out searchType, and keeps
        // productSearchId null when metadata is missing.
        override suspend fun convertDeepSearchResult(
            results: EnrichedProductResults,
            basketType: BasketType,
            isFiltered: Boolean,
            sortType: String
    ): ProductSearchResultData {
        return ProductSearchResultData(
            searchTerm = results.searchString,
            espots = results.espots ?: listOf(),
            cartProducts = productConverterCoInteractor.run(results.items, basketType).toMutableList(),
            productSearchId = results.metadata?.id,
            isBroaderCategorySearch = results.metadata?.isBroaderCategorySearch
                ?: false,
            startingIndexForNextBatch = results.startingPointForNextBatch,
            resultsCount = results.foundCount,
            isFiltered = isFiltered,
            metadata = results.metadata,
            sortType = sortType,
            enrichedProducts = results.items
        )
    }

    // A non-null argument is returned as is; only null triggers the lafSelectors lookup, whose
    // result may itself be null.
    private fun getDivNumber(divNumber: String?) : String? {
        if(divNumber == null) return lafSelectors.divNumber()
        return divNumber
    }

    private fun getStoreNumber(storeNumber: String?) : String? {
        if(storeNumber == null) return lafSelectors.storeNumber()
        return storeNumber
    }

    private fun getDivStore(divStore: String?) : String? {
        if(divStore == null) return lafSelectors.divStore()
        return divStore
    }

    // Returned as the Left value by the three empathy lookups whenever divStore can't be resolved.
    companion object {
        private const val NO_ACTIVE_MODALITY_MESSAGE = "No active modality found"
    }
}
