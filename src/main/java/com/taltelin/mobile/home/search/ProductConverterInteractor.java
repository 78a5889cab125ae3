package com.taltelin.mobile.home.search;

import com.taltelin.mobile.cart.BasketType;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.productmanager.ProductConverter;
import com.taltelin.mobile.service.PostExecutionThread;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepo;
import com.taltelin.mobile.toggle.Toggles;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * This class is used to convert {@link EnrichedProduct} list to a {@link CartProduct} list.
 */
public class ProductConverterInteractor implements Runnable {
	private BasketType basketType;
	private Listener listener;
	private List<? extends EnrichedProduct> products;
	private final Executor executor;
	private PostExecutionThread postExecutionThread;
	private final TaltelinContext taltelinContext;
	private CartHelper cartHelper;
	private LAFSelectors lafSelectors;
	private Toggles toggles;
	private ShoppingListRepo shoppingListRepo;

	/**
	 * The constructor.
	 *
	 * @param executor The executor.
	 * @param postExecutionThread The post execution thread.
	 * @param taltelinContext The taltelin context.
	 * @param cartHelper Cart helper repository.
	 * @param lafSelectors The LAF selectors.
	 * @param toggles The toggles manager.
	 * @param shoppingListRepo The shopping list repository.
	 */
	@Inject
	public ProductConverterInteractor(
		Executor executor,
		PostExecutionThread postExecutionThread,
		TaltelinContext taltelinContext,
		CartHelper cartHelper,
		LAFSelectors lafSelectors,
		Toggles toggles,
		ShoppingListRepo shoppingListRepo
	) {
		this.executor = executor;
		this.postExecutionThread = postExecutionThread;
		this.taltelinContext = taltelinContext;
		this.cartHelper = cartHelper;
		this.lafSelectors = lafSelectors;
		this.toggles = toggles;
		this.shoppingListRepo = shoppingListRepo;
	}

	/**
	 * Called to execute the interactor.
	 *
	 * @param products The products being converted.
	 * @param basketType The basket type.
	 * @param listener The listener called when complete.
	 */
	public void execute(List<? extends EnrichedProduct> products, BasketType basketType, Listener listener) {
		this.basketType = basketType;
		this.listener = listener;
		this.products = products;
		// Runs this object itself on the executor; run reads the fields set just above.
		executor.execute(this);

	}

	@Override
	public void run() {
		List<CartProduct> cartProducts;

		if (products == null || products.isEmpty()) {
			// Null or empty input still notifies the listener, with a new empty list.
			postExecutionThread.post(() -> listener.update(new ArrayList<>()));
			return;
		}

		// Only the first element is checked, so the list is taken to hold a single kind of
		// product.
		if (products.get(0) instanceof CartProduct) {
			cartProducts = ProductConverter.INSTANCE.convert(taltelinContext, products);
		} else {
			cartProducts = ProductConverter.INSTANCE.convertToCartProducts(taltelinContext, products);
		}

		// List quantities are filled on this thread before the result is posted.
		ProductConverter.INSTANCE.getListQuantity(
			taltelinContext,
			cartProducts,
			lafSelectors.divNumber(null),
			lafSelectors.storeNumber(null),
			toggles,
			shoppingListRepo
			);

		// Cart quantities are filled on this thread before the result is posted.
		ProductConverter.INSTANCE.getCartQuantity(cartProducts, basketType, cartHelper);

		postExecutionThread.post(() -> listener.update(cartProducts));

	}

	/**
	 * Interface for the listener called when complete.
	 */
	public interface Listener {
		/**
		 * Notifies when the products have been converted.
		 *
		 * @param products The converted products.
		 */
		public void update(List<CartProduct> products);
	}
}
