package com.taltelin.mobile.mypurchases

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImage
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Loads the details [MyPurchasesActivity] shows for the purchase chosen, which it also keeps in
 * the repository as the current order.
 */
class MyPurchasesOrdersViewModel @Inject constructor(
    private val interactor: MyPurchasesInteractor,
    private val repo: MyPurchasesRepository
) : ViewModel() {

    /** The details of the purchase last chosen. */
    val details = MutableLiveData<PurchaseDetails>()

    /** The printed receipt of the purchase last chosen, when it is a receipt that has one. */
    val receiptImage = MutableLiveData<ReceiptImage>()

    /** Set when the service could not be reached or answered unsuccessfully. */
    val failed = MutableLiveData(false)

    /** Loads the details of [summary]: a receipt's from the receipt service, an order's by its number. */
    fun loadDetails(summary: OrderSummary) {
        viewModelScope.launch {
            try {
                val receipt = summary.receiptSummaryInfo
                val purchase = if (receipt != null) {
                    interactor.getReceiptDetails(
                        receipt.divisionNumber, receipt.storeNumber, receipt.terminalNumber,
                        summary.creationDate, summary.orderNo
                    )
                } else {
                    interactor.getKCPDetails(summary.orderNo)
                }
                repo.updateCurrentOrder(purchase, summary)
                details.value = purchase
                if (receipt != null) {
                    receiptImage.value = interactor.getReceiptImage(
                        receipt.divisionNumber, receipt.storeNumber, receipt.terminalNumber,
                        summary.creationDate, summary.orderNo
                    )
                }
            } catch (e: NetworkFailureException) {
                failed.value = true
            } catch (e: IllegalStateException) {
                // The receipt has no printed lines to show.
            } catch (e: IllegalArgumentException) {
                // A receipt's details need a store of the shopper's modality.
                failed.value = true
            }
        }
    }
}
