/*
 * Implements the cart DAO on Room for one database handle. The constructor builds three reusable
 * statements: an insert-or-replace covering all 42 columns, a delete keyed on dbId and a delete of
 * every row. Each write runs inside its own transaction and rolls back if the statement throws.
 * Both reads share one helper that turns each cursor row back into a CartProductModel and its
 * embedded ProductModel. One converter instance turns the nested option models into and out of
 * JSON text for both the writes and the reads.
 */
package com.taltelin.mobile.orderAhead.provider.data.database;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel;
import com.taltelin.mobile.orderAhead.provider.domain.model.ProductModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the cart_product table: the product is embedded (its fields are
 * columns of the row), the nested option models go through {@link OrderAheadTypeConverter}.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CartProductDao_Impl implements CartProductDao {
  // The database that every adapter, shared statement and query in this class runs against.
  private final RoomDatabase __db;

  // Holds the insert-or-replace statement; insert() asks it for the row id of the row it wrote.
  private final EntityInsertionAdapter<CartProductModel> __insertionAdapterOfCartProductModel;

  // A single converter serves both bind() and query(), so a value is written and read back by the
  // same pair of functions.
  private final OrderAheadTypeConverter __orderAheadTypeConverter = new OrderAheadTypeConverter();

  // Matches rows only on dbId, so the model's other fields play no part in what gets deleted.
  private final EntityDeletionOrUpdateAdapter<CartProductModel> __deletionAdapterOfCartProductModel;

  // A single compiled DELETE statement that deleteAll() acquires and releases, so it is reused
  // across calls rather than built each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CartProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a model whose dbId already exists overwrites that whole row with all 42 of
    // its columns, rather than failing on the conflict.
    this.__insertionAdapterOfCartProductModel = new EntityInsertionAdapter<CartProductModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets a new row (dbId 0) take the next autoincrement id.
        return "INSERT OR REPLACE INTO `cart_product` (`dbId`,`quantity`,`weight`,`thickness`,`variant`,`ingredientGroups`,`cakeMessage`,`instruction`,`id`,`name`,`categoryModel`,`departmentId`,`departmentGroupId`,`upc`,`maxOrderAllow`,`longDesc`,`shortDesc`,`servingSize`,`price`,`specialPrice`,`priceUnit`,`isActive`,`isOutOfStock`,`calories`,`hasQuantity`,`hasWeight`,`hasThickness`,`hasVariant`,`isCake`,`isCakeBuilder`,`isIngredientFlexible`,`hasIngredient`,`cakeShape`,`imageLink150`,`imageLink300`,`imageLink600`,`imageLink700`,`imageLink1024`,`bannerImageLink`,`isPriceChange`,`isAvailableAtStore`,`variantGroup`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartProductModel value) {
        // Bind positions follow the column list in createQuery one for one. A column added or
        // moved must change at the same position in both places, or values land in the wrong
        // columns.
        stmt.bindLong(1, value.getDbId());
        stmt.bindLong(2, value.getQuantity());
        // Nested option models are stored as JSON text. A null model becomes SQL NULL through
        // bindText.
        bindText(stmt, 3, __orderAheadTypeConverter.fromWeight(value.getWeight()));
        bindText(stmt, 4, __orderAheadTypeConverter.fromThickness(value.getThickness()));
        bindText(stmt, 5, __orderAheadTypeConverter.fromVariant(value.getVariant()));
        bindText(stmt, 6, __orderAheadTypeConverter.fromIngredientGroups(value.getIngredientGroups()));
        bindText(stmt, 7, value.getCakeMessage());
        bindText(stmt, 8, value.getInstruction());
        // The product has no table of its own: its fields fill columns 9 to 42 of the cart row. It
        // is dereferenced without a null check, so every cart product written must carry a
        // product.
        final ProductModel _tmpProduct = value.getProduct();
        bindText(stmt, 9, _tmpProduct.getId());
        bindText(stmt, 10, _tmpProduct.getName());
        bindText(stmt, 11, __orderAheadTypeConverter.fromCategory(_tmpProduct.getCategoryModel()));
        bindText(stmt, 12, _tmpProduct.getDepartmentId());
        bindText(stmt, 13, _tmpProduct.getDepartmentGroupId());
        bindText(stmt, 14, _tmpProduct.getUpc());
        stmt.bindLong(15, _tmpProduct.getMaxOrderAllow());
        bindText(stmt, 16, _tmpProduct.getLongDesc());
        bindText(stmt, 17, _tmpProduct.getShortDesc());
        bindText(stmt, 18, _tmpProduct.getServingSize());
        // Both prices go in as doubles and are read back with getDouble.
        stmt.bindDouble(19, _tmpProduct.getPrice());
        stmt.bindDouble(20, _tmpProduct.getSpecialPrice());
        bindText(stmt, 21, _tmpProduct.getPriceUnit());
        // Booleans are stored as 1 or 0. For example, an active product writes 1, and flag() reads
        // any nonzero value back as true.
        stmt.bindLong(22, _tmpProduct.isActive() ? 1 : 0);
        stmt.bindLong(23, _tmpProduct.isOutOfStock() ? 1 : 0);
        bindText(stmt, 24, _tmpProduct.getCalories());
        stmt.bindLong(25, _tmpProduct.getHasQuantity() ? 1 : 0);
        stmt.bindLong(26, _tmpProduct.getHasWeight() ? 1 : 0);
        stmt.bindLong(27, _tmpProduct.getHasThickness() ? 1 : 0);
        stmt.bindLong(28, _tmpProduct.getHasVariant() ? 1 : 0);
        stmt.bindLong(29, _tmpProduct.isCake() ? 1 : 0);
        stmt.bindLong(30, _tmpProduct.isCakeBuilder() ? 1 : 0);
        stmt.bindLong(31, _tmpProduct.isIngredientFlexible() ? 1 : 0);
        stmt.bindLong(32, _tmpProduct.getHasIngredient() ? 1 : 0);
        // The cake shape is stored as its enum constant's name, not as JSON.
        bindText(stmt, 33, __orderAheadTypeConverter.fromCakeShape(_tmpProduct.getCakeShape()));
        bindText(stmt, 34, _tmpProduct.getImageLink150());
        bindText(stmt, 35, _tmpProduct.getImageLink300());
        bindText(stmt, 36, _tmpProduct.getImageLink600());
        bindText(stmt, 37, _tmpProduct.getImageLink700());
        bindText(stmt, 38, _tmpProduct.getImageLink1024());
        bindText(stmt, 39, _tmpProduct.getBannerImageLink());
        stmt.bindLong(40, _tmpProduct.isPriceChange() ? 1 : 0);
        stmt.bindLong(41, _tmpProduct.isAvailableAtStore() ? 1 : 0);
        bindText(stmt, 42, __orderAheadTypeConverter.fromVariantGroup(_tmpProduct.getVariantGroup()));
      }
    };
    this.__deletionAdapterOfCartProductModel = new EntityDeletionOrUpdateAdapter<CartProductModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cart_product` WHERE `dbId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CartProductModel value) {
        // Only the key is bound, which matches the single placeholder in the DELETE.
        stmt.bindLong(1, value.getDbId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cart_product";
        return _query;
      }
    };
  }

  // Writes one row in its own transaction and returns the row id the insert adapter reports for
  // it.
  @Override
  public long insert(final CartProductModel cartProductModel) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCartProductModel.insertAndReturnId(cartProductModel);
      // Marking success before endTransaction commits the write. If insertAndReturnId throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CartProductModel cartProductModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so a model with no matching dbId passes silently.
      __deletionAdapterOfCartProductModel.handle(cartProductModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CartProductModel> getAll() {
    final String _sql = "SELECT * FROM cart_product";
    // Acquires a pooled query with zero arguments. query() releases it once the rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  @Override
  public List<CartProductModel> getAllExceptId(final int dbId) {
    // Every row except the one with this dbId. If no row has that id, the result holds every row.
    final String _sql = "SELECT * FROM cart_product WHERE dbId != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to the only placeholder, at position 1.
    _statement.bindLong(_argIndex, dbId);
    return query(_statement);
  }

  /** Reads every row the query selects into a cart product with its embedded product. */
  private List<CartProductModel> query(final RoomSQLiteQuery _statement) {
    // Closes the cursor and releases the statement in finally, so a caller must not reuse
    // _statement after this returns.
    __db.assertNotSuspendingTransaction();
    // The false and null arguments use the cursor as it comes back, with no in-memory copy and no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sizes the list to the row count up front; an empty table gives an empty list rather than
      // null.
      final List<CartProductModel> _result = new ArrayList<CartProductModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The product is filled first because the cart item created below takes it whole.
        final ProductModel _tmpProduct = new ProductModel();
        _tmpProduct.setId(text(_cursor, "id"));
        _tmpProduct.setName(text(_cursor, "name"));
        _tmpProduct.setCategoryModel(__orderAheadTypeConverter.toCategory(text(_cursor, "categoryModel")));
        _tmpProduct.setDepartmentId(text(_cursor, "departmentId"));
        _tmpProduct.setDepartmentGroupId(text(_cursor, "departmentGroupId"));
        _tmpProduct.setUpc(text(_cursor, "upc"));
        // Column indexes are looked up by name for each row. A missing column throws
        // IllegalArgumentException from getColumnIndexOrThrow.
        _tmpProduct.setMaxOrderAllow(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "maxOrderAllow")));
        _tmpProduct.setLongDesc(text(_cursor, "longDesc"));
        _tmpProduct.setShortDesc(text(_cursor, "shortDesc"));
        _tmpProduct.setServingSize(text(_cursor, "servingSize"));
        _tmpProduct.setPrice(_cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "price")));
        _tmpProduct.setSpecialPrice(_cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "specialPrice")));
        _tmpProduct.setPriceUnit(text(_cursor, "priceUnit"));
        _tmpProduct.setActive(flag(_cursor, "isActive"));
        _tmpProduct.setOutOfStock(flag(_cursor, "isOutOfStock"));
        _tmpProduct.setCalories(text(_cursor, "calories"));
        _tmpProduct.setHasQuantity(flag(_cursor, "hasQuantity"));
        _tmpProduct.setHasWeight(flag(_cursor, "hasWeight"));
        _tmpProduct.setHasThickness(flag(_cursor, "hasThickness"));
        _tmpProduct.setHasVariant(flag(_cursor, "hasVariant"));
        _tmpProduct.setCake(flag(_cursor, "isCake"));
        _tmpProduct.setCakeBuilder(flag(_cursor, "isCakeBuilder"));
        _tmpProduct.setIngredientFlexible(flag(_cursor, "isIngredientFlexible"));
        _tmpProduct.setHasIngredient(flag(_cursor, "hasIngredient"));
        _tmpProduct.setCakeShape(__orderAheadTypeConverter.toCakeShape(text(_cursor, "cakeShape")));
        _tmpProduct.setImageLink150(text(_cursor, "imageLink150"));
        _tmpProduct.setImageLink300(text(_cursor, "imageLink300"));
        _tmpProduct.setImageLink600(text(_cursor, "imageLink600"));
        _tmpProduct.setImageLink700(text(_cursor, "imageLink700"));
        _tmpProduct.setImageLink1024(text(_cursor, "imageLink1024"));
        _tmpProduct.setBannerImageLink(text(_cursor, "bannerImageLink"));
        _tmpProduct.setPriceChange(flag(_cursor, "isPriceChange"));
        _tmpProduct.setAvailableAtStore(flag(_cursor, "isAvailableAtStore"));
        _tmpProduct.setVariantGroup(__orderAheadTypeConverter.toVariantGroup(text(_cursor, "variantGroup")));
        final CartProductModel _item = new CartProductModel();
        _item.setDbId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "dbId")));
        _item.setProduct(_tmpProduct);
        _item.setQuantity(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "quantity")));
        // text() returns null for a NULL column, so the nullable option models come back null
        // rather than being parsed.
        _item.setWeight(__orderAheadTypeConverter.toWeight(text(_cursor, "weight")));
        _item.setThickness(__orderAheadTypeConverter.toThickness(text(_cursor, "thickness")));
        _item.setVariant(__orderAheadTypeConverter.toVariant(text(_cursor, "variant")));
        _item.setIngredientGroups(__orderAheadTypeConverter.toIngredientGroups(text(_cursor, "ingredientGroups")));
        _item.setCakeMessage(text(_cursor, "cakeMessage"));
        _item.setInstruction(text(_cursor, "instruction"));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // bindString does not accept null, so a null value is bound with bindNull instead.
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Checks isNull first so that a NULL column reads as Kotlin null rather than whatever getString
  // would return for it.
  private static String text(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  // Any nonzero integer counts as true, matching the 1 or 0 that bind() writes.
  private static boolean flag(Cursor cursor, String column) {
    return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column)) != 0;
  }
}
