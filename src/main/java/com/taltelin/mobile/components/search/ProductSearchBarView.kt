package com.taltelin.mobile.components.search

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.components.EmojiInterpreter
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.home.search.component.EmpathySearchInputFilter
import com.taltelin.mobile.user.util.StringInputFilter

/**
 * Search bar view that forwards query and focus events to a [ProductSearchBarViewContract].
 * @constructor Build a View using data from [ProductSearchBarView] by executing
 * minimally: [registerSearchBarListeners], [setHintText], and [setText]
 */
class ProductSearchBarView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    SearchView.OnQueryTextListener {

    private val searchBar: SearchView
    private var productSearchBarViewContract: ProductSearchBarViewContract? = null
    private val emojiInterpreter: EmojiInterpreter

    init {
        val view = inflate(context, R.layout.taltelin_search_view, this)
        searchBar = view.findViewById(R.id.taltelin_search_bar)
        // The length and character filters are installed here, and enableEmpathyInputFilter later
        // appends its filter to the same EditText, keeping these.
        setupInputFilter()
        searchBar.setOnQueryTextListener(this)
        // emojiInterpreter must be built before enableEmpathyInputFilter, which passes it to the
        // filter.
        emojiInterpreter = EmojiInterpreter(getTaltelinContext())
        enableEmpathyInputFilter()
        searchBar.setOnQueryTextFocusChangeListener { v, hasFocus ->
            productSearchBarViewContract?.onFocusChange(v, hasFocus)
        }
    }

    private fun getQuery() = searchBar.query.toString()

    /**
     * Returns the query text interpreted by [EmojiInterpreter]
     */
    fun getInterpretedText(): String =
        interpretString(getQuery())

    fun getTrimmedQuery(): String = getQuery().trim()

    /**
     * Sets the search bar's query without triggering a `onQueryTextListener` firing
     *
     * @param searchText query
     */
    fun setText(searchText: String) {
        // The listener is detached around setQuery so setting text from code does not trigger
        // predictive search or a reset through onQueryTextChange.
        searchBar.setOnQueryTextListener(null)
        searchBar.setQuery(searchText, false)
        searchBar.setOnQueryTextListener(this)
    }

    /**
     * Sets the search bar's hint
     *
     * @param searchHint
     */
    fun setHintText(searchHint: String) {
        searchBar.queryHint = searchHint
    }

    private fun setupInputFilter() {
        searchBar.findViewById<EditText>(R.id.search_src_text)
            .apply {
                filters = arrayOf(
                    StringInputFilter("<>"),
                    InputFilter.LengthFilter(200)
                )
                setTextColor(context resolveColorAttribute R.attr.inkDefault)
                setHintTextColor(context resolveColorAttribute R.attr.inkSubdued)
            }
    }

    /**
     * Sets the contract.  let's this view kick off actions in the parent
     *
     * @param callback
     */
    fun registerSearchBarListeners(callback: ProductSearchBarViewContract) {
        productSearchBarViewContract = callback
    }

    /**
     * Implemented so this class listens to the [SearchView] interaction and invokes the contract
     * @see [SearchView.OnQueryTextListener.onQueryTextSubmit]
     *
     * @param query
     * @return always true, the submit is handled here
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        // Clearing focus on submit hides the keyboard and sends onFocusChange(false) to the
        // contract before the deep search starts.
        searchBar.clearFocus()
        productSearchBarViewContract?.initiateDeepSearchFromSearchBar()
        // Returning true tells SearchView the submit is handled, so it takes no default action.
        return true
    }

    /**
     * Implemented so this class listens to the [SearchView] interaction and invokes the contract
     * @see [SearchView.OnQueryTextListener.onQueryTextChange]
     *
     * @param deltaQuery
     * @return always false
     */
    override fun onQueryTextChange(deltaQuery: String): Boolean {
        // The emptiness check uses the interpreted text, so a query that interprets to an empty
        // string resets the view instead of searching.
        if (getInterpretedText().isNotEmpty()) {
            productSearchBarViewContract?.initiatePredictiveSearchFromSearchBar(getInterpretedText())
        } else {
            productSearchBarViewContract?.onResetSearchView()
        }
        // Returning false lets SearchView also apply its default handling of the text change.
        return false
    }

    /**
     * Sets the search bar's query, optionally submitting it
     *
     * @param search
     * @param submit
     */
    fun setQuery(search: String, submit: Boolean = false) {
        searchBar.setQuery(search, submit)
    }

    private fun interpretString(query: String): String {
        return emojiInterpreter.interpret(query)
    }

    fun getTaltelinContext(): TaltelinContext {
        // This cast throws if the application does not implement TaltelinContextProvider.
        return (context.applicationContext as TaltelinContextProvider).taltelinContext
    }

    private fun enableEmpathyInputFilter() {
        val querySearchBoxEditText: TextView? = this.searchBar.findViewById(R.id.search_src_text)
        val inputFilter = EmpathySearchInputFilter(emojiInterpreter = emojiInterpreter)
        querySearchBoxEditText?.let { it.filters = it.filters + inputFilter }
        // The same filter object is also a text watcher, so it sees edits both before and after
        // they apply.
        querySearchBoxEditText?.addTextChangedListener(inputFilter)
    }
}
