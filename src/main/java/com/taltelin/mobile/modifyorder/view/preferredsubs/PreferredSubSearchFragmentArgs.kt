/*
 * Moves the CartItem argument of the preferred-sub search screen in and out of a Bundle under the
 * key "item". Both directions check at runtime, by reflection, whether CartItem is Parcelable or
 * Serializable. toBundle picks the matching put call, and fromBundle reads the value back.
 * fromBundle throws if the key is missing, if the stored value is null, or if CartItem is neither
 * type.
 */
package com.taltelin.mobile.modifyorder.view.preferredsubs

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.taltelin.mobile.cart.domain.CartItem

import java.io.Serializable

data class PreferredSubSearchFragmentArgs(
    val item: CartItem
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a CartItem that implements both types is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CartItem::class.java)) {
            result.putParcelable("item", this.item as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
            result.putSerializable("item", this.item as Serializable)
        } else {
            throw UnsupportedOperationException(CartItem::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreferredSubSearchFragmentArgs {
            // Without the class's own loader, the Bundle may fail to rebuild a parcelled CartItem
            // from the app's classes.
            bundle.setClassLoader(PreferredSubSearchFragmentArgs::class.java.classLoader)
            val __item : CartItem?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(CartItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(CartItem::class.java)) {
                    // The cast is to a nullable type, so a stored null passes here and is rejected
                    // by the explicit check below.
                    __item = bundle.get("item") as CartItem?
                } else {
                    throw UnsupportedOperationException(CartItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // The item argument has no default value, so a missing key is an error rather than
                // a fallback.
                throw IllegalArgumentException("Required argument \"item\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return PreferredSubSearchFragmentArgs(__item)
        }
    }
}
