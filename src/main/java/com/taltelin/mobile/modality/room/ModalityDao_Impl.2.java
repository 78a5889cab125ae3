package com.taltelin.mobile.modality.room;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.addressdomain.Location;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.domain.Address;
import com.taltelin.mobile.modality.domain.Destination;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.modality.domain.StoreDetails;
import com.taltelin.mobile.store.model.FacilityType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModalityDao_Impl implements ModalityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Modality> __insertionAdapterOfModality;

  private final EntityDeletionOrUpdateAdapter<Modality> __deletionAdapterOfModality;

  private final EntityDeletionOrUpdateAdapter<Modality> __updateAdapterOfModality;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNonActive;

  @Override
  public void insertAll(final List<Modality> modality) {
    // Throws if called while a suspending transaction is open on this thread, because a blocking
    // transaction here could deadlock against it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfModality.insert(modality);
      // Only marking success commits the work; if insert throws, endTransaction rolls back the
      // whole batch, so a list is stored all-or-nothing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSingle(final Modality modality) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfModality.insert(modality);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Modality modality) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle removes the row that matches the entity's primary key; if no row matches, nothing
      // is deleted and no error is raised.
      __deletionAdapterOfModality.handle(modality);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateModality(final Modality modality) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update matches the row on its primary key; if no row exists, no row changes and
      // nothing is inserted.
      __updateAdapterOfModality.handle(modality);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Unlike the other writes, this does not assert a non-suspending transaction. It wraps the
  // interface's default deleteAndInsertAll in one outer transaction, so the delete and the insert
  // commit together or not at all; a reader never sees the table emptied but not yet refilled.
  @Override
  public void deleteAndInsertAll(final List<Modality> modality) {
    __db.beginTransaction();
    try {
      // Calls the interface's default body through the DefaultImpls bridge, passing this DAO, so
      // its inner DAO calls join the outer transaction begun above.
      ModalityDao.DefaultImpls.deleteAndInsertAll(ModalityDao_Impl.this, modality);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // it ends, so it goes back to the pool even when the delete throws.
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
  public void deleteAllNonActive() {
    __db.assertNotSuspendingTransaction();
    // This uses the same acquire and release order as deleteAll. Which rows count as non-active is
    // decided by the prepared SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNonActive.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNonActive.release(_stmt);
    }
  }

  @Override
  public List<Modality> getAllModalities() {
    // DISTINCT * drops only rows that match in every column. Rows are ordered by distance,
    // ascending by SQL default, and rows with equal distance have no fixed order.
    final String _sql = "SELECT DISTINCT * FROM modality ORDER BY distance";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The last argument is null, so no cancellation signal is passed. The false argument means the
    // cursor is not copied into memory before the rows are read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails fast if the table schema lacks any mapped column, instead of
      // reading a wrong index later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfModalityType = CursorUtil.getColumnIndexOrThrow(_cursor, "modality_type");
      final int _cursorIndexOfFallbackFulfillment = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_fulfillment");
      final int _cursorIndexOfFallbackDestination = CursorUtil.getColumnIndexOrThrow(_cursor, "fallback_destination");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfIsPrimaryModality = CursorUtil.getColumnIndexOrThrow(_cursor, "is_primary_modality");
      final int _cursorIndexOfIsActiveModality = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active_modality");
      final int _cursorIndexOfIsTrustedSource = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trusted_source");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfIsCrossBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrossBanner");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfCorrected = CursorUtil.getColumnIndexOrThrow(_cursor, "corrected");
      final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
      final int _cursorIndexOfAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_address_lines");
      final int _cursorIndexOfCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_city_town");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_name");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_postal_code");
      final int _cursorIndexOfStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_state_province");
      final int _cursorIndexOfResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_residential");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_country_Code");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_county");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      // locationId with no prefix is the store's id column, separate from location_id, which
      // belongs to the destination. The _1 suffix marks the store-side copy of each repeated field
      // name.
      final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
      final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
      // Store address columns have no underscore between "address" and the field name, for example
      // store_detail_addresscity_town, unlike the destination_address_ prefix. These names must
      // match the schema exactly.
      final int _cursorIndexOfAddressLines_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressaddress_lines");
      final int _cursorIndexOfCityTown_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscity_town");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressname");
      final int _cursorIndexOfPostalCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresspostal_code");
      final int _cursorIndexOfStateProvince_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressstate_province");
      final int _cursorIndexOfResidential_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressresidential");
      final int _cursorIndexOfCountryCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscountry_Code");
      final int _cursorIndexOfCounty_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscounty");
      final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lat");
      final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lng");
      // The result list is presized to the row count; an empty table returns an empty list, never
      // null.
      final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final ModalityType _tmpModalityType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfModalityType);
        // The stored string is turned into a ModalityType by the shared converter; whatever it
        // does with an unknown or null value applies here.
        _tmpModalityType = ModalityRoomConverters.stringToModalityType(_tmp);
        final String _tmpFallbackFulfillment;
        _tmpFallbackFulfillment = _cursor.getString(_cursorIndexOfFallbackFulfillment);
        final String _tmpFallbackDestination;
        _tmpFallbackDestination = _cursor.getString(_cursorIndexOfFallbackDestination);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final boolean _tmpIsPrimaryModality;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
        // Booleans are stored as integers; any nonzero value reads back as true. A NULL in this
        // column reads as 0 and becomes false, since these fields are primitive.
        _tmpIsPrimaryModality = _tmp_1 != 0;
        final boolean _tmpIsActiveModality;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActiveModality);
        _tmpIsActiveModality = _tmp_2 != 0;
        final boolean _tmpIsTrustedSource;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsTrustedSource);
        _tmpIsTrustedSource = _tmp_3 != 0;
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        final boolean _tmpIsCrossBanner;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCrossBanner);
        _tmpIsCrossBanner = _tmp_4 != 0;
        final Destination _tmpDestination;
        // Destination is rebuilt as null only when all thirteen of its columns are null. If any
        // one column holds a value, a Destination is built, and the remaining null columns fall
        // back to cursor defaults (0, false or null strings).
        if (((_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfCorrected)) && _cursor.isNull(_cursorIndexOfValidated) && _cursor.isNull(_cursorIndexOfAddressLines) && _cursor.isNull(_cursorIndexOfCityTown) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfResidential) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCounty) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng))) {
          _tmpDestination = null;
        } else {
          final String _tmpLocationId;
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          final boolean _tmpCorrected;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCorrected);
          _tmpCorrected = _tmp_5 != 0;
          final boolean _tmpValidated;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfValidated);
          _tmpValidated = _tmp_6 != 0;
          final Address _tmpAddress;
          // Address is null only when all eight destination address columns are null. Lat and lng
          // are not part of this check, so a destination with coordinates and no address keeps a
          // null Address.
          if (((_cursor.isNull(_cursorIndexOfAddressLines) && _cursor.isNull(_cursorIndexOfCityTown)) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfResidential) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCounty))) {
            _tmpAddress = null;
          } else {
            final List<String> _tmpAddressLines;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfAddressLines);
            // Address lines are kept in a single text column and split back into a list by the
            // converter.
            _tmpAddressLines = ModalityRoomConverters.stringToStringArray(_tmp_7);
            final String _tmpCityTown;
            _tmpCityTown = _cursor.getString(_cursorIndexOfCityTown);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            final String _tmpStateProvince;
            _tmpStateProvince = _cursor.getString(_cursorIndexOfStateProvince);
            final Boolean _tmpResidential;
            final Integer _tmp_8;
            // Residential is a nullable Boolean, so SQL NULL must be checked before getInt;
            // otherwise getInt would return 0 and null would wrongly read back as false.
            if (_cursor.isNull(_cursorIndexOfResidential)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfResidential);
            }
            // Nonzero maps to true and zero maps to false, for example 1 gives true, 0 gives false
            // and NULL gives null.
            _tmpResidential = _tmp_8 == null ? null : _tmp_8 != 0;
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpCounty;
            _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
          }
          final Location _tmpLocation;
          // Location is null only when both lat and lng are null. If only one is null, the other
          // reads back as 0.0 from getDouble, so a half-stored coordinate turns into a point at
          // 0.0.
          if ((_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng))) {
            _tmpLocation = null;
          } else {
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _tmpLocation = new Location(_tmpLat,_tmpLng);
          }
          _tmpDestination = new Destination(_tmpLocationId,_tmpAddress,_tmpLocation,_tmpCorrected,_tmpValidated);
        }
        final StoreDetails _tmpStoreDetails;
        // StoreDetails follows the same rule as Destination: it is null only when all seventeen
        // store columns are null. A single non-null column, such as a lone store_number, yields a
        // StoreDetails whose other fields are null or default.
        if (((_cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfBanner)) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfDivisionNumber) && _cursor.isNull(_cursorIndexOfStoreNumber) && _cursor.isNull(_cursorIndexOfVanityName) && _cursor.isNull(_cursorIndexOfStoreType) && _cursor.isNull(_cursorIndexOfAddressLines_1) && _cursor.isNull(_cursorIndexOfCityTown_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfStateProvince_1) && _cursor.isNull(_cursorIndexOfResidential_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfCounty_1) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1))) {
          _tmpStoreDetails = null;
        } else {
          final String _tmpLocationId_1;
          _tmpLocationId_1 = _cursor.getString(_cursorIndexOfLocationId_1);
          final String _tmpBanner;
          _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
          final String _tmpBrand;
          _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
          final String _tmpDivisionNumber;
          _tmpDivisionNumber = _cursor.getString(_cursorIndexOfDivisionNumber);
          final String _tmpStoreNumber;
          _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          final String _tmpVanityName;
          _tmpVanityName = _cursor.getString(_cursorIndexOfVanityName);
          final FacilityType _tmpStoreType;
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfStoreType);
          _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_tmp_9);
          final Address _tmpAddress_1;
          if (((_cursor.isNull(_cursorIndexOfAddressLines_1) && _cursor.isNull(_cursorIndexOfCityTown_1)) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfStateProvince_1) && _cursor.isNull(_cursorIndexOfResidential_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfCounty_1))) {
            _tmpAddress_1 = null;
          } else {
            final List<String> _tmpAddressLines_1;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfAddressLines_1);
            _tmpAddressLines_1 = ModalityRoomConverters.stringToStringArray(_tmp_10);
            final String _tmpCityTown_1;
            _tmpCityTown_1 = _cursor.getString(_cursorIndexOfCityTown_1);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            final String _tmpPostalCode_1;
            _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfPostalCode_1);
            final String _tmpStateProvince_1;
            _tmpStateProvince_1 = _cursor.getString(_cursorIndexOfStateProvince_1);
            final Boolean _tmpResidential_1;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfResidential_1)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfResidential_1);
            }
            _tmpResidential_1 = _tmp_11 == null ? null : _tmp_11 != 0;
            final String _tmpCountryCode_1;
            _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1);
            final String _tmpCounty_1;
            _tmpCounty_1 = _cursor.getString(_cursorIndexOfCounty_1);
            _tmpAddress_1 = new Address(_tmpAddressLines_1,_tmpCityTown_1,_tmpName_1,_tmpPostalCode_1,_tmpStateProvince_1,_tmpResidential_1,_tmpCountryCode_1,_tmpCounty_1);
          }
          final Location _tmpLocation_1;
          if ((_cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1))) {
            _tmpLocation_1 = null;
          } else {
            final double _tmpLat_1;
            _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
            final double _tmpLng_1;
            _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLng_1);
            _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
          }
          _tmpStoreDetails = new StoreDetails(_tmpLocationId_1,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpStoreType);
        }
        _result.add(new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner));
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released to Room's pool even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
