/*
 * Exposes BaseSearchActivityBinding inflation as a function value, for places that expect a
 * function from LayoutInflater to binding.
 */
package com.taltelin.mobile.home.search

import android.view.LayoutInflater

import com.taltelin.mobile.databinding.BaseSearchActivityBinding

internal object BaseSearchBindingInflater : (LayoutInflater) -> BaseSearchActivityBinding {
    override fun invoke(inflater: LayoutInflater): BaseSearchActivityBinding {
        return BaseSearchActivityBinding.inflate(inflater)
    }
}
