package commons.service

/**
 * The recommended products service interface; no caller calls an endpoint of it yet.
 */
interface RecommendedProductsService
