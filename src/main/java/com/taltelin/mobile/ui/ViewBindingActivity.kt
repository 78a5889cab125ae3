package com.taltelin.mobile.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * A [BaseActivity] whose content view is made by a view binding's inflate function.
 */
abstract class ViewBindingActivity<B : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> B
) : BaseActivity() {

    lateinit var binding: B
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
    }
}
