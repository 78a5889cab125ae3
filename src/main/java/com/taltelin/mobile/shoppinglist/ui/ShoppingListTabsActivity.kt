package com.taltelin.mobile.shoppinglist.ui

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.shoppinglist.data.ShoppingListItemActionHelper
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepositoryImpl

/**
 * The shopper's active list: its items, and a field to add one. An item typed again adds to the
 * quantity of the one already on the list.
 */
class ShoppingListTabsActivity : AppCompatActivity() {

    private lateinit var repository: ShoppingListRepository
    private lateinit var itemActionHelper: ShoppingListItemActionHelper
    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shopping_list)
        repository = ShoppingListRepositoryImpl(ShoppingListDAO(this), ShoppingListItemDAO(this))
        itemActionHelper = ShoppingListItemActionHelper(this, repository)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        findViewById<ListView>(R.id.shopping_list_items).adapter = adapter

        val newItem = findViewById<EditText>(R.id.shopping_list_new_item)
        findViewById<Button>(R.id.shopping_list_add_item).setOnClickListener {
            // Blank input adds nothing.
            val name = newItem.text.toString()
            if (name.isNotBlank()) {
                itemActionHelper.addToList(name)
                newItem.text.clear()
                showList()
            }
        }
        showList()
    }

    private fun showList() {
        findViewById<TextView>(R.id.shopping_list_name).text = repository.getActiveList()?.name
            ?: getString(R.string.shopping_list_default_name)
        adapter.clear()
        adapter.addAll(repository.getActiveListItems().map {
            getString(R.string.shopping_list_item_row, it.quantity, it.name)
        })
    }
}
