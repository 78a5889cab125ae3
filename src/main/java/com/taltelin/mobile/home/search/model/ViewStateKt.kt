package com.taltelin.mobile.home.search.model
