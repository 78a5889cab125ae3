package com.taltelin.mobile.modality.room;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.taltelin.mobile.addressdomain.Location;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.domain.Address;
import com.taltelin.mobile.modality.domain.Destination;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.modality.domain.StoreDetails;
import com.taltelin.mobile.store.model.FacilityType;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModalityDao_Impl implements ModalityDao {
  // All queries in this DAO go through this database instance.
  private final RoomDatabase __db;

  @Override
  public Modality getModalityById(String id) {
    final String _sql = "SELECT * FROM modality WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and "id = NULL" never matches, so a null id always yields a
    // null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room rejects this blocking query when called inside a transaction that a coroutine has
    // suspended, which would otherwise risk a deadlock.
    __db.assertNotSuspendingTransaction();
    // The query runs without cancellation support and without copying the cursor into memory, so
    // the cursor must stay open until mapping is finished.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before any row is read, so a missing column fails
      // immediately instead of partway through mapping.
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
      final int _cursorIndexOfCrossBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "isCrossBanner");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
      final int _cursorIndexOfCorrected = CursorUtil.getColumnIndexOrThrow(_cursor, "corrected");
      final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
      final int _cursorIndexOfAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_address_lines");
      final int _cursorIndexOfCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_city_town");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_name");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_postal_code");
      final int _cursorIndexOfStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_state_province");
      final int _cursorIndexOfResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_residential");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_country_Code");
      final int _cursorIndexOfCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_county");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      // "locationId" is the store's location column and is separate from "location_id" on the
      // destination; the _1 suffix marks the store-side copy of each repeated field.
      final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
      final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
      // The store address columns have no separator between "address" and the field name, unlike
      // the "destination_address_" columns; these strings must match the table exactly or
      // getColumnIndexOrThrow fails at query time.
      final int _cursorIndexOfAddressAddressLines_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressaddress_lines");
      final int _cursorIndexOfCityTown_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscity_town");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressname");
      final int _cursorIndexOfPostalCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresspostal_code");
      final int _cursorIndexOfStateProvince_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressstate_province");
      final int _cursorIndexOfResidential_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressresidential");
      final int _cursorIndexOfCountryCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscountry_Code");
      final int _cursorIndexOfCounty_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscounty");
      final int _cursorIndexOfLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lat");
      final int _cursorIndexOfLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lng");
      final Modality _result;
      // Only the first row is read; if no row matches the id, the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final ModalityType _tmpModalityType;
        // Type conversion is left to ModalityRoomConverters; whatever it returns for an unknown or
        // NULL string is passed straight to the Modality constructor.
        _tmpModalityType = ModalityRoomConverters.stringToModalityType(_cursor.getString(_cursorIndexOfModalityType));
        final String _tmpFallbackFulfillment;
        _tmpFallbackFulfillment = _cursor.getString(_cursorIndexOfFallbackFulfillment);
        final String _tmpFallbackDestination;
        _tmpFallbackDestination = _cursor.getString(_cursorIndexOfFallbackDestination);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final boolean _tmpIsPrimaryModality;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
        // SQLite has no boolean type, so any non-zero integer is read as true and 0 or NULL as
        // false.
        _tmpIsPrimaryModality = _tmp != 0;
        final boolean _tmpIsActiveModality;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActiveModality);
        _tmpIsActiveModality = _tmp_1 != 0;
        final boolean _tmpIsTrustedSource;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsTrustedSource);
        _tmpIsTrustedSource = _tmp_2 != 0;
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        final boolean _tmpCrossBanner;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfCrossBanner);
        _tmpCrossBanner = _tmp_3 != 0;
        final Destination _tmpDestination;
        // The destination is null only when every one of its columns, including its nested address
        // and lat/lng, is SQL NULL; a single non-null column builds a Destination, with any null
        // primitive columns read as 0 or false.
        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfCorrected) && _cursor.isNull(_cursorIndexOfValidated) && _cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfCityTown) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfResidential) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCounty) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng);
        if (_tmpIsNull) {
          _tmpDestination = null;
        } else {
          final String _tmpLocationId;
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          final boolean _tmpCorrected;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfCorrected);
          _tmpCorrected = _tmp_4 != 0;
          final boolean _tmpValidated;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfValidated);
          _tmpValidated = _tmp_5 != 0;
          final Address _tmpAddress;
          // The nested address is dropped only if all eight of its columns are NULL; otherwise an
          // Address is built even if most of its fields end up null.
          final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfCityTown) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfResidential) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCounty);
          if (_tmpIsNull_1) {
            _tmpAddress = null;
          } else {
            final List<String> _tmpAddressLines;
            // Address lines are kept as a single string in one column and turned back into a list
            // by the converter.
            _tmpAddressLines = ModalityRoomConverters.stringToStringArray(_cursor.getString(_cursorIndexOfAddressAddressLines));
            final String _tmpCityTown;
            _tmpCityTown = _cursor.getString(_cursorIndexOfCityTown);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            final String _tmpStateProvince;
            _tmpStateProvince = _cursor.getString(_cursorIndexOfStateProvince);
            final Boolean _tmpResidential;
            final Integer _tmp_6;
            // Residential is a nullable Boolean, so NULL is checked first to keep "unknown" apart
            // from false; reading it with getInt alone would turn NULL into false.
            if (_cursor.isNull(_cursorIndexOfResidential)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfResidential);
            }
            _tmpResidential = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpCounty;
            _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
          }
          final Location _tmpGeometry;
          // A Location needs only one of lat or lng to be non-null; the other then reads as 0.0
          // because getDouble returns zero for a NULL column.
          final boolean _tmpIsNull_2 = _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng);
          if (_tmpIsNull_2) {
            _tmpGeometry = null;
          } else {
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLong;
            _tmpLong = _cursor.getDouble(_cursorIndexOfLng);
            _tmpGeometry = new Location(_tmpLat,_tmpLong);
          }
          _tmpDestination = new Destination(_tmpLocationId,_tmpAddress,_tmpGeometry,_tmpCorrected,_tmpValidated);
        }
        final StoreDetails _tmpStoreDetail;
        // Store details follow the same all-columns-NULL rule as the destination, here across
        // seventeen columns including the nested address and location.
        final boolean _tmpIsNull_3 = _cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfBanner) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfDivisionNumber) && _cursor.isNull(_cursorIndexOfStoreNumber) && _cursor.isNull(_cursorIndexOfVanityName) && _cursor.isNull(_cursorIndexOfStoreType) && _cursor.isNull(_cursorIndexOfAddressAddressLines_1) && _cursor.isNull(_cursorIndexOfCityTown_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfStateProvince_1) && _cursor.isNull(_cursorIndexOfResidential_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfCounty_1) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1);
        if (_tmpIsNull_3) {
          _tmpStoreDetail = null;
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
          // The store type string is converted to a FacilityType in the same way the modality type
          // is.
          _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_cursor.getString(_cursorIndexOfStoreType));
          final Address _tmpAddress_1;
          final boolean _tmpIsNull_4 = _cursor.isNull(_cursorIndexOfAddressAddressLines_1) && _cursor.isNull(_cursorIndexOfCityTown_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfStateProvince_1) && _cursor.isNull(_cursorIndexOfResidential_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfCounty_1);
          if (_tmpIsNull_4) {
            _tmpAddress_1 = null;
          } else {
            final List<String> _tmpAddressLines_1;
            _tmpAddressLines_1 = ModalityRoomConverters.stringToStringArray(_cursor.getString(_cursorIndexOfAddressAddressLines_1));
            final String _tmpCityTown_1;
            _tmpCityTown_1 = _cursor.getString(_cursorIndexOfCityTown_1);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            final String _tmpPostalCode_1;
            _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfPostalCode_1);
            final String _tmpStateProvince_1;
            _tmpStateProvince_1 = _cursor.getString(_cursorIndexOfStateProvince_1);
            final Boolean _tmpResidential_1;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfResidential_1)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfResidential_1);
            }
            _tmpResidential_1 = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpCountryCode_1;
            _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1);
            final String _tmpCounty_1;
            _tmpCounty_1 = _cursor.getString(_cursorIndexOfCounty_1);
            _tmpAddress_1 = new Address(_tmpAddressLines_1,_tmpCityTown_1,_tmpName_1,_tmpPostalCode_1,_tmpStateProvince_1,_tmpResidential_1,_tmpCountryCode_1,_tmpCounty_1);
          }
          final Location _tmpLocation;
          final boolean _tmpIsNull_5 = _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1);
          if (_tmpIsNull_5) {
            _tmpLocation = null;
          } else {
            final double _tmpLat_1;
            _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
            final double _tmpLong_1;
            _tmpLong_1 = _cursor.getDouble(_cursorIndexOfLng_1);
            _tmpLocation = new Location(_tmpLat_1,_tmpLong_1);
          }
          _tmpStoreDetail = new StoreDetails(_tmpLocationId_1,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation,_tmpStoreType);
        }
        // Argument order must match the Modality constructor and differs from the column order;
        // for example, the destination comes before the fallback fields here even though it is
        // read after them.
        _result = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetail,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpCrossBanner);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
