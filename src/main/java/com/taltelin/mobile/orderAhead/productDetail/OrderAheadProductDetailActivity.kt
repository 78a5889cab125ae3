/*
 * Shows one order-ahead product so the user can configure it and add it to the order or update it,
 * returning the result to the caller. onCreate takes a Product or CartProduct from the intent and
 * hands it to ProductDetailViewModel. The activity observes that view model's LiveData to draw the
 * screen, the total price, alerts and the final result. User input from the variant spinner,
 * quantity stepper, text fields and add button goes back to the view model. Ingredient, thickness
 * and weight fragments are opened through the navigator manager and report changes through
 * listener callbacks.
 */
package com.taltelin.mobile.orderAhead.productDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.R
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.databinding.ActivityOhProductDetailBinding
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.IngredientGroup
import com.taltelin.mobile.orderAhead.model.Product
import com.taltelin.mobile.orderAhead.model.Thickness
import com.taltelin.mobile.orderAhead.model.VariantGroup
import com.taltelin.mobile.orderAhead.model.Weight
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.productDetail.cake.OrderAheadCakeIngredientListener
import com.taltelin.mobile.orderAhead.productDetail.ingredient.OrderAheadIngredientListener
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientGroupModel
import com.taltelin.mobile.ui.MultiFallbackTarget
import com.taltelin.mobile.ui.ViewBindingActivity
import java.util.Locale
import javax.inject.Inject

class OrderAheadProductDetailActivity : ViewBindingActivity<ActivityOhProductDetailBinding>(
        ActivityOhProductDetailBinding::inflate), OrderAheadIngredientListener,
        OrderAheadCakeIngredientListener {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access from the injected factory, so injection must have set viewModelFactory
     * before this property is first read in onCreate.
     */
    private val viewModel: ProductDetailViewModel by viewModels { viewModelFactory }

    /**
     * Kept for the activity's lifetime; showVariants replaces its items each time product details
     * are drawn.
     */
    private val variantAdapter = VariantAdapter()

    /**
     * Because of lazy, the fragment lookup runs once, on first use, and its result is cached. If
     * that first use comes before a matching fragment sits in the ingredient container, null stays
     * cached. Either way, the validation triggers in observeVieModel then do nothing.
     */
    private val listener: OrderAheadProductDetailListener? by lazy {
        getIngredientContainerFragment() as? OrderAheadProductDetailListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpActionBar()
        binding.spVariant.adapter = variantAdapter
        observeVieModel()

        // A Product extra takes precedence. A CartProduct extra is read only when no Product is
        // present. With neither, the view model gets no product.
        val product = intent.getParcelableExtra<Product>(EXTRA_PRODUCT)
        if (product != null) {
            viewModel.setProduct(product)
        } else {
            val cartProduct = intent.getParcelableExtra<CartProduct>(EXTRA_CART_PRODUCT)
            if (cartProduct != null) {
                viewModel.setCartProductValue(cartProduct)
            }
        }

        // Without extras this falls back to NavigateFrom.PRODUCT_LIST (value 1) and position 0.
        viewModel.setNavigateFrom(
                intent.getIntExtra(EXTRA_NAVIGATION_SCREEN, NavigateFrom.PRODUCT_LIST.value),
                intent.getIntExtra(EXTRA_PRODUCT_POSITION, 0)
        )
        attachListener()
    }

    private fun observeVieModel() {
        viewModel.cartProductLiveData.observe(this) { cartProduct -> showProductDetails(cartProduct) }
        viewModel.price.observe(this) { price -> showPrice(price) }
        viewModel.addedOrUpdated.observe(this) { cartProduct -> closeScreen(cartProduct) }
        viewModel.maxQuantityAlert.observe(this) { cartProduct -> showMaxQuantityAlert(cartProduct) }
        viewModel.emptyCakeMessageAlert.observe(this) { showMessageEmptyAlertMsg() }
        viewModel.cakeColor.observe(this) { cakeProduct -> setCakeColor(cakeProduct.ingredientGroups) }
        // The view model asks the ingredient fragment to validate. Results come back through
        // onValidIngredients and onIngredientRequired.
        viewModel.checkIngredientValidation.observe(this) { listener?.onCheckoutIngredientValidation() }
        viewModel.checkCakeMessagePartAvailable.observe(this) { listener?.onCheckCakeMessagePartAvailability() }
    }

    private fun attachListener() {
        // The spinner position is passed straight through as the index into the variants that
        // showVariants put in the adapter.
        binding.spVariant.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, position: Int, id: Long) {
                viewModel.onVariantChange(position)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        binding.quantityStepper.registerListener(object : KdsStepper.Listener {
            override fun onQuantityChange(quantity: Int, stepperAction: KdsStepper.StepperAction) {
                viewModel.onQuantityChange(quantity)
            }
        })
        binding.etMsg.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // Reads the field rather than s and trims it. A blank entry such as "   " becomes
                // null, and " Happy day " becomes "Happy day".
                var msg: String? = binding.etMsg.text.trim().toString()
                msg = if (!msg.isNullOrEmpty()) msg else null
                viewModel.onMsgChange(msg)
            }
        })
        binding.etInstruction.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                // Same rule as the cake message: surrounding whitespace is removed and blank text
                // is sent as null.
                var instruction: String? = binding.etInstruction.text.trim().toString()
                instruction = if (!instruction.isNullOrEmpty()) instruction else null
                viewModel.onInstructionChange(instruction)
            }
        })
        // The outcome arrives asynchronously, either through addedOrUpdated, which closes the
        // screen, or through one of the alert LiveData.
        binding.btnAddToOrder.setOnClickListener { viewModel.addToOrder() }
        // Replaces the navigation click listener set in setUpActionBar with the same back action.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setUpActionBar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Not called here. It toggles the progress overlay for outside callers.
     */
    fun showHideLoader(isShow: Boolean) {
        binding.flProgress.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Writes to the toolbar, so the title assignment in showProductDetails shows up in the
     * toolbar.
     */
    override fun setTitle(title: CharSequence?) {
        binding.toolbar.title = title
    }

    override fun onIngredientChange() {
        viewModel.ingredientChange()
    }

    override fun onValidIngredients() {
        viewModel.validIngredient()
    }

    override fun onCakeMessagePartAvailability(isAvailable: Boolean) {
        viewModel.cakeMessagePartAvailability(isAvailable)
    }

    private fun getIngredientContainerFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.fv_ingredient_container)
    }

    override fun onIngredientRequired(hasRequiredIngredient: Boolean) {
        binding.tvIngredientValidation.visibility = if (hasRequiredIngredient) View.VISIBLE else View.GONE
    }

    /**
     * Runs on every cartProductLiveData emission. Each run re-navigates to the thickness, weight
     * and ingredient fragments and re-fills the text fields.
     */
    private fun showProductDetails(cartProduct: CartProduct) {
        title = cartProduct.product.name

        if (cartProduct.product.isCakeBuilder) {
            showCakeView(cartProduct)
        } else {
            showProductImage(cartProduct)
        }

        // The price row is shown only for cake-builder products.
        binding.llProductPrice.visibility = if (cartProduct.product.isCakeBuilder) View.VISIBLE else View.GONE
        binding.tvDepartmentTime.text = getString(R.string.f_product_details_tv_available_time,
                cartProduct.product.getDepartmentOpenTime(), cartProduct.product.getDepartmentCloseTime())
        binding.llUnavailable.visibility = if (!cartProduct.product.isAvailable()) View.VISIBLE else View.GONE

        binding.vPriceUnavailable.visibility = if (!cartProduct.product.isAvailable()) View.VISIBLE else View.GONE

        binding.tvDescription.text = cartProduct.product.getDescription()
        binding.tvDescription.visibility = if (cartProduct.product.getDescription() != null) View.VISIBLE else View.GONE

        binding.tvServingSize.text = cartProduct.product.servingSize
        binding.tvServingSize.visibility = if (cartProduct.product.servingSize != null) View.VISIBLE else View.GONE
        binding.productPrice.setStandardPrice(cartProduct.product.getFormattedPrice())
        // The unit is shown lower-cased in the device locale, for example "KG" becomes "kg".
        binding.tvPriceUnit.text = cartProduct.product.priceUnit.toLowerCase(Locale.getDefault())
        // The promotional price is set only when a special price exists. The visibility call below
        // hides it otherwise.
        if (cartProduct.product.isSpecialPriceAvailable()) {
            binding.productPrice.setPromotionalPrice(cartProduct.product.getFormattedSpecialPrice())
        }
        binding.productPrice.setPromotionalPriceVisibility(cartProduct.product.isSpecialPriceAvailable())
        binding.fvThicknessContainer.visibility = if (cartProduct.product.hasThickness) View.VISIBLE else View.GONE
        if (cartProduct.product.hasThickness) {
            showThickness(cartProduct.thickness)
        }
        binding.fvWeightContainer.visibility = if (cartProduct.product.hasWeight) View.VISIBLE else View.GONE
        if (cartProduct.product.hasWeight) {
            showWeight(cartProduct.weight)
        }
        binding.fvIngredientContainer.visibility = if (cartProduct.product.hasIngredient) View.VISIBLE else View.GONE
        if (cartProduct.product.hasIngredient) {
            if (cartProduct.product.isCakeBuilder) {
                showCakeIngredient(cartProduct)
            } else {
                showIngredient(cartProduct)
            }
        }
        binding.rlQuantity.visibility = if (cartProduct.product.hasQuantity) View.VISIBLE else View.GONE
        // The stepper's limit comes from the product's per-order maximum. That same number appears
        // in the max-quantity alert title.
        binding.quantityStepper.setMaxQuantity(cartProduct.product.maxAllowQuantityPerOrder())
        binding.quantityStepper.setQuantity(cartProduct.quantity)

        binding.etMsg.visibility = if (cartProduct.product.isCake) View.VISIBLE else View.GONE
        // The message label follows the message field, so both appear only for cake products.
        findViewById<View>(R.id.tv_msg_label).visibility = binding.etMsg.visibility
        // setText fires the text watchers above, so restored text is sent back to the view model
        // through onMsgChange or onInstructionChange.
        cartProduct.cakeMessage?.let {
            binding.etMsg.setText(it)
        }
        cartProduct.instruction?.let {
            binding.etInstruction.setText(it)
        }

        val variantGroup = cartProduct.product.variantGroup
        if (variantGroup != null) {
            showVariants(variantGroup)
        }
        // The root is made visible only after every section has been filled in.
        binding.root.visibility = View.VISIBLE
    }

    /**
     * Cake builders show the drawn cake in place of the product photo and spacing.
     */
    private fun showCakeView(cartProduct: CartProduct) {
        cartProduct.product.cakeShape?.let {
            binding.ivCake.setShape(it)
        }
        binding.ivProductImage.visibility = View.GONE
        binding.imageSpace.visibility = View.GONE
        binding.cakeSpace.visibility = View.VISIBLE
        binding.ivCake.visibility = View.VISIBLE
    }

    private fun showProductImage(cartProduct: CartProduct) {
        // The links are passed in the order getImageLinks returns them. The target is built with
        // the same placeholder drawable for both of its drawable arguments, and the instance is
        // not kept.
        val imageLink: MutableList<String> = cartProduct.product.getImageLinks().toMutableList()
        MultiFallbackTarget(imageLink,
                R.drawable.order_ahead_image_place_holder,
                R.drawable.order_ahead_image_place_holder,
                binding.ivProductImage)
        binding.ivCake.visibility = View.GONE
        binding.cakeSpace.visibility = View.GONE
        binding.ivProductImage.visibility = View.VISIBLE
        binding.imageSpace.visibility = View.VISIBLE
    }

    private fun showVariants(variantGroup: VariantGroup) {
        binding.tvVariantGroupName.text = variantGroup.name
        variantAdapter.items = variantGroup.variants
        // indexOfFirst gives -1 when no variant has isSelected set. With two variants where only
        // the second is selected, it gives 1.
        binding.spVariant.setSelection(
                variantGroup.variants.indexOfFirst { variant -> variant.isSelected })
        binding.tvVariantGroupName.visibility = View.VISIBLE
        binding.spVariant.visibility = View.VISIBLE
        binding.dividerVariant.visibility = View.VISIBLE
    }

    /**
     * The chosen thickness comes back through the callback and goes to viewModel.thicknessChange.
     * The weight fragment below follows the same pattern.
     */
    private fun showThickness(thickness: Thickness?) {
        navigatorManager.navigateToThicknessFragment(supportFragmentManager,
                thickness) { selectedThickness -> viewModel.thicknessChange(selectedThickness) }
    }

    private fun showWeight(weight: Weight?) {
        navigatorManager.navigateToWeightFragment(supportFragmentManager,
                weight) { selectedWeight -> viewModel.weightChange(selectedWeight) }
    }

    /**
     * The activity passes itself as the listener, so the fragment can call onIngredientChange,
     * onValidIngredients and onIngredientRequired.
     */
    private fun showIngredient(cartProduct: CartProduct) {
        navigatorManager.navigateToIngredientFragment(supportFragmentManager,
                cartProduct, this)
    }

    /**
     * The cake ingredient fragment also gets this activity, which receives
     * onCakeMessagePartAvailability and forwards it to the view model.
     */
    private fun showCakeIngredient(cartProduct: CartProduct) {
        navigatorManager.navigateToCakeIngredientFragment(supportFragmentManager,
                cartProduct, this)
    }

    private fun showPrice(price: Double) {
        binding.tvTotal.text = getString(R.string.fragment_order_ahead_product_detail_tv_price,
                Utils.getFormattedDoubleValue(price))
    }

    /**
     * Each cake part takes the colour of the first ingredient in the first group with that
     * cakePart. A part with no such group or ingredient is set to null.
     */
    private fun setCakeColor(ingredientGroups: List<IngredientGroup>) {
        binding.ivCake.apply {
            // The flavour colour is the base colour unless a base ingredient overrides it
            setBaseColor(ingredientGroups
                    .firstOrNull { group -> group.cakePart == IngredientGroupModel.CakePart.CAKE_FLAVOR }
                    ?.ingredients
                    ?.firstOrNull()
                    ?.getColor())
            // Example: a CAKE_FLAVOR group with a red first ingredient and a BASE group with a
            // white first ingredient give a white base. With no BASE colour, the base stays red.
            ingredientGroups.firstOrNull { group -> group.cakePart == IngredientGroupModel.CakePart.BASE }
                    ?.ingredients
                    ?.firstOrNull()
                    ?.getColor()
                    ?.let {
                        setBaseColor(it)
                    }
            setTopBorderColor(ingredientGroups
                    .firstOrNull { group -> group.cakePart == IngredientGroupModel.CakePart.TOP_BORDER }
                    ?.ingredients
                    ?.firstOrNull()
                    ?.getColor())
            setBottomBorderColor(ingredientGroups
                    .firstOrNull { group -> group.cakePart == IngredientGroupModel.CakePart.BOTTOM_BORDER }
                    ?.ingredients
                    ?.firstOrNull()
                    ?.getColor())
            setRoseColor(ingredientGroups
                    .firstOrNull { group -> group.cakePart == IngredientGroupModel.CakePart.ROSE }
                    ?.ingredients
                    ?.firstOrNull()
                    ?.getColor())
            setBalloonColor(ingredientGroups
                    .firstOrNull { group -> group.cakePart == IngredientGroupModel.CakePart.BALLOON }
                    ?.ingredients
                    ?.firstOrNull()
                    ?.getColor())
            setMessageColor(ingredientGroups
                    .firstOrNull { group -> group.cakePart == IngredientGroupModel.CakePart.MESSAGE }
                    ?.ingredients
                    ?.firstOrNull()
                    ?.getColor())
        }
    }

    private fun showMessageEmptyAlertMsg() {
        val message = getString(R.string.order_ahead_cake_message_alert_msg)
        Utils.showMessageAlert(this, message = message)
    }

    /**
     * The title includes the per-order maximum. The message includes the department name, which
     * may be null.
     */
    private fun showMaxQuantityAlert(cartProduct: CartProduct) {
        val title = getString(R.string.order_ahead_max_quantity_alert_title,
                cartProduct.product.maxAllowQuantityPerOrder())
        val message = getString(R.string.order_ahead_max_quantity_alert_msg,
                cartProduct.product.department?.name)
        Utils.showMessageAlert(this, title, message)
    }

    /**
     * A null cart product leaves the screen open. Otherwise the caller gets RESULT_OK with the
     * cart product under EXTRA_CART_PRODUCT, and the activity finishes.
     */
    private fun closeScreen(cartProduct: CartProduct?) {
        cartProduct?.let {
            val resultIntent = Intent()
            resultIntent.putExtra(EXTRA_CART_PRODUCT, cartProduct)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Callers pass these values as an int extra under EXTRA_NAVIGATION_SCREEN, and onCreate falls
     * back to PRODUCT_LIST's 1.
     */
    enum class NavigateFrom(val value: Int) {
        PRODUCT_LIST(1),
        CART(2),
        RECENT_ORDERS(3),
        SEARCH_LIST(4),
        FRESH_DEALS(5)
    }

    companion object {
        /**
         * Not used here; callers can use it as the request code when starting this screen.
         */
        const val PRODUCT_DETAIL_ACTIVITY_RESULT_CODE = 100
        const val EXTRA_PRODUCT = "product"
        /**
         * Used both as an input extra when editing a cart item and as the key for the returned
         * cart product.
         */
        const val EXTRA_CART_PRODUCT = "cart_product"
        const val EXTRA_NAVIGATION_SCREEN = "navigation_screen"
        const val EXTRA_PRODUCT_POSITION = "product_position"
    }
}
