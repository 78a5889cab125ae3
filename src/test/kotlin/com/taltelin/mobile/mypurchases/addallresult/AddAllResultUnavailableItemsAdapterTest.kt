/*
 * Binds the add-all result adapter for unavailable items by hand and reads what each row shows.
 * Two products are given, one with a pickup cart quantity and one without. Each row is created and
 * bound through the adapter's own view-type and view-holder methods, then compared with the
 * expected texts.
 */
package com.taltelin.mobile.mypurchases.addallresult

import android.widget.FrameLayout
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.modality.ModalityType
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AddAllResultUnavailableItemsAdapterTest {

    /** The items an add-all could not add show by name and how many the cart holds, never by price. */
    @Test
    fun unavailableItemsShowTheirNamesAndCartQuantitiesWithoutPrices() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The quantity 2 set for pickup must show as "Qty: 2", while the price 2.79 must not
        // appear anywhere.
        val eggs = CartProduct(EnrichedProduct("0001", "Large White Eggs 12 ct", BigDecimal("2.79")))
            .apply { setCartQuantity(2, ModalityType.PICKUP) }
        // Bread has no cart quantity set, so its row is expected to show only its name.
        val bread = CartProduct(EnrichedProduct("0002", "Honey Wheat Bread", BigDecimal("2.50")))
        val adapter = AddAllResultUnavailableItemsAdapter(
            app.taltelinContext.getComponent(ConfigurationComponent::class.java),
            listOf(ProductViewModel(eggs, ModalityType.PICKUP), ProductViewModel(bread, ModalityType.PICKUP))
        )
        val parent = FrameLayout(app)

        // A view holder is created and bound for each position, as a RecyclerView would do,
        // without laying out a list.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
                .also { adapter.onBindViewHolder(it, position) }
                .itemView
        }

        // Row order follows the order of the list passed to the adapter: eggs first, then bread.
        assertEquals(listOf(listOf("Large White Eggs 12 ct", "Qty: 2"), listOf("Honey Wheat Bread")), rows.map(::shownTexts))
    }
}
