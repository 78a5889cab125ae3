package com.taltelin.mobile.home.search.filter.adapter.department
