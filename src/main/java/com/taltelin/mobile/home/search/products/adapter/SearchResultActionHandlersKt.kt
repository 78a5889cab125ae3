package com.taltelin.mobile.home.search.products.adapter
