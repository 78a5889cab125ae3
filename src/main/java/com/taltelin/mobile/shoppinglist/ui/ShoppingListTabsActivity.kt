package com.taltelin.mobile.shoppinglist.ui

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.R
import com.taltelin.mobile.shoppinglist.data.remote.ShoppinglistWebServiceAdapter
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The shopper's active list, kept by the shopping list service: its items, a field to add one (an
 * item typed again adds to the quantity of the one already on the list), a tap on an item checks it
 * off the list, and the list can be deleted. The device keeps a copy of what the service answers.
 */
class ShoppingListTabsActivity : BaseActivity(R.layout.activity_shopping_list) {

    @Inject
    lateinit var repository: ShoppingListRepository

    @Inject
    lateinit var webService: ShoppinglistWebServiceAdapter

    private lateinit var adapter: ArrayAdapter<String>

    /** The items shown, in the rows' order. */
    private var items: List<ShoppingListItem> = emptyList()

    /** The service's list this screen keeps, once read or made. */
    @Volatile
    private var serviceList: ShoppingList? = null

    /** Lets one call to the service run at a time. */
    private val oneAtATime = Mutex()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        val itemsView = findViewById<ListView>(R.id.shopping_list_items)
        itemsView.adapter = adapter
        // A tapped item is checked off: the service takes it off the list.
        itemsView.setOnItemClickListener { _, _, position, _ ->
            val checkedOff = items[position]
            sync { listOf(checkedOff.copy(quantity = 0)) }
        }

        val newItem = findViewById<EditText>(R.id.shopping_list_new_item)
        findViewById<Button>(R.id.shopping_list_add_item).setOnClickListener {
            // Blank input adds nothing.
            val name = newItem.text.toString().trim()
            if (name.isBlank()) {
                Toast.makeText(this, R.string.shopping_list_blank_item, Toast.LENGTH_SHORT).show()
            } else {
                sync {
                    val onList = repository.getActiveListItems().firstOrNull { it.name.equals(name, ignoreCase = true) }
                    listOf(onList?.let { it.copy(quantity = it.quantity + 1) } ?: ShoppingListItem(0, 0, name, 1))
                }
                newItem.text.clear()
            }
        }
        findViewById<Button>(R.id.shopping_list_delete).setOnClickListener { deleteList() }
        showList()
        // The device's items (some may have been added from product screens) go to the service,
        // which answers the whole list.
        sync { repository.getActiveListItems() }
    }

    /**
     * Sends the items [changes] gives to the service's list (the shopper's active one there, made
     * when there is none and something changes) and keeps the items the service answers; with
     * nothing to send it reads the list. One change at a time, each from what the last one kept.
     */
    private fun sync(changes: () -> List<ShoppingListItem>) = lifecycleScope.launch {
        val failure = withContext(Dispatchers.IO) {
            oneAtATime.withLock {
                try {
                    val changed = changes()
                    val list = serviceList
                        ?: webService.getShoppingLists().let { lists -> lists.firstOrNull { it.active } ?: lists.firstOrNull() }
                        ?: if (changed.isEmpty()) return@withLock null
                        else webService.createShoppingList(repository.getActiveList()?.name ?: getString(R.string.shopping_list_default_name))
                    serviceList = list
                    val local = repository.getActiveList() ?: repository.createList(list.name)
                    webService.syncShoppingListItems(list, local.rowId, list.id.orEmpty(), changed)
                        ?.let { repository.replaceItems(local.rowId, it.items) }
                    null
                } catch (e: ApplicationException) {
                    e.userFacingMessage ?: e.message
                }
            }
        }
        showList()
        failure?.let { Toast.makeText(this@ShoppingListTabsActivity, it, Toast.LENGTH_LONG).show() }
    }

    /** Deletes the list from the service, then from the device. */
    private fun deleteList() = lifecycleScope.launch {
        val failure = withContext(Dispatchers.IO) {
            oneAtATime.withLock {
                try {
                    serviceList?.id?.let { webService.deleteShoppingList(it) }
                    serviceList = null
                    repository.deleteActiveList()
                    null
                } catch (e: ApplicationException) {
                    e.userFacingMessage ?: e.message
                }
            }
        }
        showList()
        failure?.let { Toast.makeText(this@ShoppingListTabsActivity, it, Toast.LENGTH_LONG).show() }
    }

    private fun showList() {
        findViewById<TextView>(R.id.shopping_list_name).text = repository.getActiveList()?.name
            ?: getString(R.string.shopping_list_default_name)
        items = repository.getActiveListItems()
        adapter.clear()
        adapter.addAll(items.map { getString(R.string.shopping_list_item_row, it.quantity, it.name) })
    }
}
