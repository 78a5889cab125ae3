package com.taltelin.mobile.components.mvp

/**
 * Base of the presenters of a view-presenter pair: holds the view between [attachView] and
 * [detachView] and tells subclasses when it comes and goes.
 */
abstract class AbstractPresenter<V> {

    /** The attached view, or null when none is attached. */
    var view: V? = null
        private set

    /** The attached view; throws when none is attached. */
    val viewOrThrow: V
        get() = view ?: throw IllegalStateException("No view is attached to ${javaClass.simpleName}")

    /** Attaches [view], replacing any earlier one, then calls [onViewAttached]. */
    fun attachView(view: V) {
        this.view = view
        onViewAttached()
    }

    /** Calls [onViewDetached], then lets go of the view. */
    fun detachView() {
        if (view == null) return
        onViewDetached()
        view = null
    }

    /** Whether a view is attached. */
    fun isViewAttached(): Boolean = view != null

    /** The attached view; throws when none is attached. */
    fun requireView(): V = viewOrThrow

    /** Called after a view was attached. */
    protected open fun onViewAttached() {}

    /** Called before the view is let go of. */
    protected open fun onViewDetached() {}
}
