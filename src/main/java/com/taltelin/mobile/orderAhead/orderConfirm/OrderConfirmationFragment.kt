/*
 * Builds the confirmation screen shown after ordering. It puts the orders from the arguments into
 * the adapter, marks the activity result as OK, and asks the view model for the current store,
 * showing the store's name, address, phone and a map pin. The map and the store data can arrive in
 * either order: onMapReady pins the store if it is already loaded, and the store observer pins it
 * if googleMap is already set. Taps on the screen open directions, dial the store or go back.
 */
package com.taltelin.mobile.orderAhead.orderConfirm

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentOhOrderConfirmationBinding
import com.taltelin.mobile.instore.map.util.IconGeneratorFactory
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.IntentUtil
import java.util.Locale
import javax.inject.Inject

class OrderConfirmationFragment : ViewBindingFragment<FragmentOhOrderConfirmationBinding>(
    FragmentOhOrderConfirmationBinding::inflate
), OnMapReadyCallback {

    @Inject
    internal lateinit var component: OrderAheadComponent

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created on first access with the injected factory, so injection must
     * finish before onViewCreated reads it.
     */
    private val viewModel: OrderConfirmationViewModel by viewModels { viewModelFactory }

    /**
     * The adapter is lazy so that component is read only after injection.
     */
    private val adapter: OrderConfirmationAdapter by lazy { OrderConfirmationAdapter(component) }

    /**
     * This stays null until getMapAsync calls onMapReady, and showStoreDetails skips the pin while
     * it is null.
     */
    private var googleMap: GoogleMap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? AppCompatActivity)?.supportActionBar
            ?.setTitle(getString(R.string.order_ahead_order_confirmation_title))

        binding.rvOrders.adapter = adapter
        observeVieModel()

        // If the arguments or the list are missing, no result is set and the list and message stay
        // empty. getQuantityString picks the message form from the count, for example the
        // one-order form for a single order and the plural form for three.
        arguments?.getParcelableArrayList<Order>(ORDERS_ARGUMENT)?.let { orders ->
            activity?.setResult(Activity.RESULT_OK)
            adapter.items = orders
            binding.tvMsg.text = context?.resources
                ?.getQuantityString(R.plurals.order_confirmation_tv_msg, orders.size)
        }

        // The layout must hold a SupportMapFragment with this id; otherwise the cast throws.
        val mapFragment = (childFragmentManager
            .findFragmentById(R.id.map_pickup_loc) as SupportMapFragment)
        mapFragment.getMapAsync(this)
        // The store arrives through postValue, so the observer sees it on a later main-thread
        // pass, before or after onMapReady.
        viewModel.getStoreDetails()
        attachViewListener()
    }

    private fun attachViewListener() {
        binding.vPickupLoc.setOnClickListener {
            // A tap before the store has loaded does nothing.
            viewModel.store.value?.let { store ->
                Utils.directionInGoogleMap(requireContext(), store.latitude, store.longitude)
            }
        }

        binding.tvStorePhone.setOnClickListener {
            val store = viewModel.store.value
            // A store without a phone makes this tap do nothing.
            store?.phone?.let { phone ->
                val phoneIntent = IntentUtil.buildIntentForDialingPhoneNumber(true, phone)
                startActivity(phoneIntent)
            }
        }

        binding.btnBrowseMore.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun observeVieModel() {
        viewModel.store.observe(viewLifecycleOwner, {
            it.let { store -> showStoreDetails(store) }
        })
    }

    private fun showStoreDetails(store: OrderAheadStore) {
        binding.tvPickupLocName.text = store.name
        binding.tvPickupLocName.contentDescription =
            getString(R.string.order_ahead_order_confirmation_store_content_description,
                store.name)
        binding.tvPickupLocAddress.text = store.getFullAddress()

        // With no phone, the phone view keeps its layout text. A non-null phone is formatted with
        // the "US" country code.
        store.phone?.let { phone ->
            binding.tvStorePhone.text =PhoneNumberUtils
                .formatNumber(phone, Locale.US.country)
            binding.tvStorePhone.contentDescription =
                getString(R.string.order_ahead_order_confirmation_store_phone_content_description,
                    phone)
        }

        // If the map is not ready yet, onMapReady adds the pin later.
        googleMap?.let { map ->
            showPinOnMap(map, LatLng(store.latitude, store.longitude))
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap

        // This covers the case where the store loaded before the map was ready.
        viewModel.store.value?.let {
            showPinOnMap(googleMap, LatLng(it.latitude, it.longitude))
        }
    }

    private fun showPinOnMap(googleMap: GoogleMap, latLng: LatLng) {
        // The camera centres on the store at zoom level 8.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8f))
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL

        googleMap.addMarker(MarkerOptions().position(latLng).icon(
            bitmapDescriptorFromVector(requireContext())))
    }

    /**
     * Builds the marker icon by setting the store-pin drawable as the background of a generated
     * icon and converting the resulting bitmap.
     */
    private fun bitmapDescriptorFromVector(context: Context): BitmapDescriptor {
        val iconGenerator = IconGeneratorFactory.getIconGenerator(requireContext())
        iconGenerator.setBackground(
            ContextCompat.getDrawable(context, R.drawable.kds_ic_store_pin)
        )
        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }

    companion object {
        /**
         * Callers pass a bundle holding a parcelable Order list under ORDERS_ARGUMENT.
         */
        fun getInstance(arguments: Bundle?) = OrderConfirmationFragment().apply {
            this.arguments = arguments
        }

        const val ORDERS_ARGUMENT = "orders_argument"
        const val TAG = "order_ahead_confirmation_fragment"
    }
}
