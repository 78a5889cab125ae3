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

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO that maps rows of the modality table to Modality objects, including nested Destination,
 * StoreDetails, Address and Location values that are stored as flattened columns.
 */
public final class ModalityDao_Impl implements ModalityDao {
  private final RoomDatabase __db;

  @Override
  public List<Modality> getModalityForZipCodeAndType(String postalCode,
      ModalityType modalityType) {
    // Both filters use "=", so a null argument bound below matches no rows, because SQL NULL is
    // never equal to anything. The result is then an empty list, not an error.
    final String _sql = "SELECT * FROM modality WHERE destination_address_postal_code = ? AND modality_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (postalCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postalCode);
    }
    _argIndex = 2;
    // The enum is stored as text, so the parameter must go through the same converter used when
    // the row was written, or the comparison will never match.
    final String _tmp = ModalityRoomConverters.modalityTypeToString(modalityType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Room requires that this blocking query is not run while a coroutine-suspending transaction
    // is open on this thread.
    __db.assertNotSuspendingTransaction();
    // The last argument is null, so the query cannot be cancelled. The false argument means the
    // cursor is not copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop, so "SELECT *" column order does
      // not matter. A missing column throws immediately instead of yielding bad data.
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
      final int _cursorIndexOfDestinationAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_address_lines");
      final int _cursorIndexOfDestinationAddressCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_city_town");
      final int _cursorIndexOfDestinationAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_name");
      final int _cursorIndexOfDestinationAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_postal_code");
      final int _cursorIndexOfDestinationAddressStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_state_province");
      final int _cursorIndexOfDestinationAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_residential");
      final int _cursorIndexOfDestinationAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_country_Code");
      final int _cursorIndexOfDestinationAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_county");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
      final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
      final int _cursorIndexOfStoreDetailAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressaddress_lines");
      final int _cursorIndexOfStoreDetailAddressCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscity_town");
      final int _cursorIndexOfStoreDetailAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressname");
      final int _cursorIndexOfStoreDetailAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresspostal_code");
      final int _cursorIndexOfStoreDetailAddressStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressstate_province");
      final int _cursorIndexOfStoreDetailAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressresidential");
      final int _cursorIndexOfStoreDetailAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscountry_Code");
      final int _cursorIndexOfStoreDetailAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscounty");
      final int _cursorIndexOfStoreDetailLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lat");
      final int _cursorIndexOfStoreDetailLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lng");
      // The list is sized from the row count. An empty result returns an empty list, never null.
      final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedDate;
        // created_date and distance are read as primitives, so a NULL in these columns becomes 0
        // instead of failing.
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final ModalityType _tmpModalityType;
        final String _tmp_0;
        _tmp_0 = _cursor.getString(_cursorIndexOfModalityType);
        // The modality type is handed to the converter even if the column is NULL. How a null or
        // unknown value maps is decided by ModalityRoomConverters.
        _tmpModalityType = ModalityRoomConverters.stringToModalityType(_tmp_0);
        final String _tmpFallbackFulfillment;
        _tmpFallbackFulfillment = _cursor.getString(_cursorIndexOfFallbackFulfillment);
        final String _tmpFallbackDestination;
        _tmpFallbackDestination = _cursor.getString(_cursorIndexOfFallbackDestination);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final boolean _tmpIsPrimaryModality;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
        // Stored booleans are integers. Any non-zero value reads as true, and NULL reads as false.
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
        // Destination is null only when every one of its columns is null, including the nested
        // address and lat/lng columns. A row with any single non-null destination column still
        // produces a Destination, with the remaining fields null or defaulted.
        final boolean _tmpDestination_isNull = _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfCorrected) && _cursor.isNull(_cursorIndexOfValidated) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown) && _cursor.isNull(_cursorIndexOfDestinationAddressName) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng);
        if (_tmpDestination_isNull) {
          _tmpDestination = null;
        } else {
          final String _tmpDestination_locationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpDestination_locationId = null;
          } else {
            _tmpDestination_locationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          final boolean _tmpDestination_corrected;
          final int _tmp_5;
          // Corrected and validated are read without a null check. A NULL stored in either becomes
          // getInt 0, which is false, so NULL and false cannot be told apart once read.
          _tmp_5 = _cursor.getInt(_cursorIndexOfCorrected);
          _tmpDestination_corrected = _tmp_5 != 0;
          final boolean _tmpDestination_validated;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfValidated);
          _tmpDestination_validated = _tmp_6 != 0;
          final Address _tmpDestination_address;
          // The same all-columns-null rule applies one level down. A destination with only lat/lng
          // set gets a null address but still has a location.
          final boolean _tmpDestination_address_isNull = _cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown) && _cursor.isNull(_cursorIndexOfDestinationAddressName) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty);
          if (_tmpDestination_address_isNull) {
            _tmpDestination_address = null;
          } else {
            final List<String> _tmpDestination_address_addressLines;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressAddressLines)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDestinationAddressAddressLines);
            }
            // Address lines are stored as one string column and split back into a list by the
            // converter. Null is passed through to the converter instead of being turned into an
            // empty list here.
            _tmpDestination_address_addressLines = ModalityRoomConverters.stringToStringArray(_tmp_7);
            final String _tmpDestination_address_cityTown;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressCityTown)) {
              _tmpDestination_address_cityTown = null;
            } else {
              _tmpDestination_address_cityTown = _cursor.getString(_cursorIndexOfDestinationAddressCityTown);
            }
            final String _tmpDestination_address_name;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressName)) {
              _tmpDestination_address_name = null;
            } else {
              _tmpDestination_address_name = _cursor.getString(_cursorIndexOfDestinationAddressName);
            }
            final String _tmpDestination_address_postalCode;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressPostalCode)) {
              _tmpDestination_address_postalCode = null;
            } else {
              _tmpDestination_address_postalCode = _cursor.getString(_cursorIndexOfDestinationAddressPostalCode);
            }
            final String _tmpDestination_address_stateProvince;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressStateProvince)) {
              _tmpDestination_address_stateProvince = null;
            } else {
              _tmpDestination_address_stateProvince = _cursor.getString(_cursorIndexOfDestinationAddressStateProvince);
            }
            final Boolean _tmpDestination_address_residential;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressResidential)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfDestinationAddressResidential);
            }
            // Residential is kept tri-state. NULL stays null, and any non-zero integer maps to
            // true, so both 1 and 2 read as true.
            _tmpDestination_address_residential = _tmp_8 == null ? null : _tmp_8 != 0;
            final String _tmpDestination_address_countryCode;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressCountryCode)) {
              _tmpDestination_address_countryCode = null;
            } else {
              _tmpDestination_address_countryCode = _cursor.getString(_cursorIndexOfDestinationAddressCountryCode);
            }
            final String _tmpDestination_address_county;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressCounty)) {
              _tmpDestination_address_county = null;
            } else {
              _tmpDestination_address_county = _cursor.getString(_cursorIndexOfDestinationAddressCounty);
            }
            _tmpDestination_address = new Address(_tmpDestination_address_addressLines,_tmpDestination_address_cityTown,_tmpDestination_address_name,_tmpDestination_address_postalCode,_tmpDestination_address_stateProvince,_tmpDestination_address_residential,_tmpDestination_address_countryCode,_tmpDestination_address_county);
          }
          final Location _tmpDestination_location;
          // Location is built if either lat or lng is non-null. A null partner then reads through
          // getDouble, which returns 0.0 for SQL NULL, so a row with lat 39.1 and lng NULL yields
          // Location(39.1, 0.0).
          final boolean _tmpDestination_location_isNull = _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng);
          if (_tmpDestination_location_isNull) {
            _tmpDestination_location = null;
          } else {
            final double _tmpDestination_location_lat;
            _tmpDestination_location_lat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpDestination_location_lng;
            _tmpDestination_location_lng = _cursor.getDouble(_cursorIndexOfLng);
            _tmpDestination_location = new Location(_tmpDestination_location_lat,_tmpDestination_location_lng);
          }
          _tmpDestination = new Destination(_tmpDestination_locationId,_tmpDestination_address,_tmpDestination_location,_tmpDestination_corrected,_tmpDestination_validated);
        }
        final StoreDetails _tmpStoreDetails;
        // StoreDetails uses the same all-null test across its seventeen columns. Its location id
        // reads column "locationId", while the destination's reads "location_id", so the two are
        // separate columns and must not be swapped.
        final boolean _tmpStoreDetails_isNull = _cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfBanner) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfDivisionNumber) && _cursor.isNull(_cursorIndexOfStoreNumber) && _cursor.isNull(_cursorIndexOfVanityName) && _cursor.isNull(_cursorIndexOfStoreType) && _cursor.isNull(_cursorIndexOfStoreDetailAddressAddressLines) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCityTown) && _cursor.isNull(_cursorIndexOfStoreDetailAddressName) && _cursor.isNull(_cursorIndexOfStoreDetailAddressPostalCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressStateProvince) && _cursor.isNull(_cursorIndexOfStoreDetailAddressResidential) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCountryCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCounty) && _cursor.isNull(_cursorIndexOfStoreDetailLocationLat) && _cursor.isNull(_cursorIndexOfStoreDetailLocationLng);
        if (_tmpStoreDetails_isNull) {
          _tmpStoreDetails = null;
        } else {
          final String _tmpStoreDetails_locationId;
          if (_cursor.isNull(_cursorIndexOfLocationId_1)) {
            _tmpStoreDetails_locationId = null;
          } else {
            _tmpStoreDetails_locationId = _cursor.getString(_cursorIndexOfLocationId_1);
          }
          final String _tmpStoreDetails_banner;
          if (_cursor.isNull(_cursorIndexOfBanner)) {
            _tmpStoreDetails_banner = null;
          } else {
            _tmpStoreDetails_banner = _cursor.getString(_cursorIndexOfBanner);
          }
          final String _tmpStoreDetails_brand;
          if (_cursor.isNull(_cursorIndexOfBrand)) {
            _tmpStoreDetails_brand = null;
          } else {
            _tmpStoreDetails_brand = _cursor.getString(_cursorIndexOfBrand);
          }
          final String _tmpStoreDetails_divisionNumber;
          if (_cursor.isNull(_cursorIndexOfDivisionNumber)) {
            _tmpStoreDetails_divisionNumber = null;
          } else {
            _tmpStoreDetails_divisionNumber = _cursor.getString(_cursorIndexOfDivisionNumber);
          }
          final String _tmpStoreDetails_storeNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreDetails_storeNumber = null;
          } else {
            _tmpStoreDetails_storeNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          final String _tmpStoreDetails_vanityName;
          if (_cursor.isNull(_cursorIndexOfVanityName)) {
            _tmpStoreDetails_vanityName = null;
          } else {
            _tmpStoreDetails_vanityName = _cursor.getString(_cursorIndexOfVanityName);
          }
          final FacilityType _tmpStoreDetails_storeType;
          final String _tmp_9;
          // The store type is read without an isNull check and passed straight to the converter,
          // unlike the neighbouring string fields.
          _tmp_9 = _cursor.getString(_cursorIndexOfStoreType);
          _tmpStoreDetails_storeType = ModalityRoomConverters.stringToFacilityType(_tmp_9);
          final Address _tmpStoreDetails_address;
          // The store address columns have no underscore between "address" and the field name, for
          // example "store_detail_addresscity_town". These names must match the table schema
          // exactly, or getColumnIndexOrThrow fails before any row is read.
          final boolean _tmpStoreDetails_address_isNull = _cursor.isNull(_cursorIndexOfStoreDetailAddressAddressLines) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCityTown) && _cursor.isNull(_cursorIndexOfStoreDetailAddressName) && _cursor.isNull(_cursorIndexOfStoreDetailAddressPostalCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressStateProvince) && _cursor.isNull(_cursorIndexOfStoreDetailAddressResidential) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCountryCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCounty);
          if (_tmpStoreDetails_address_isNull) {
            _tmpStoreDetails_address = null;
          } else {
            final List<String> _tmpStoreDetails_address_addressLines;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressAddressLines)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfStoreDetailAddressAddressLines);
            }
            _tmpStoreDetails_address_addressLines = ModalityRoomConverters.stringToStringArray(_tmp_10);
            final String _tmpStoreDetails_address_cityTown;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressCityTown)) {
              _tmpStoreDetails_address_cityTown = null;
            } else {
              _tmpStoreDetails_address_cityTown = _cursor.getString(_cursorIndexOfStoreDetailAddressCityTown);
            }
            final String _tmpStoreDetails_address_name;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressName)) {
              _tmpStoreDetails_address_name = null;
            } else {
              _tmpStoreDetails_address_name = _cursor.getString(_cursorIndexOfStoreDetailAddressName);
            }
            final String _tmpStoreDetails_address_postalCode;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressPostalCode)) {
              _tmpStoreDetails_address_postalCode = null;
            } else {
              _tmpStoreDetails_address_postalCode = _cursor.getString(_cursorIndexOfStoreDetailAddressPostalCode);
            }
            final String _tmpStoreDetails_address_stateProvince;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressStateProvince)) {
              _tmpStoreDetails_address_stateProvince = null;
            } else {
              _tmpStoreDetails_address_stateProvince = _cursor.getString(_cursorIndexOfStoreDetailAddressStateProvince);
            }
            final Boolean _tmpStoreDetails_address_residential;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressResidential)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfStoreDetailAddressResidential);
            }
            _tmpStoreDetails_address_residential = _tmp_11 == null ? null : _tmp_11 != 0;
            final String _tmpStoreDetails_address_countryCode;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressCountryCode)) {
              _tmpStoreDetails_address_countryCode = null;
            } else {
              _tmpStoreDetails_address_countryCode = _cursor.getString(_cursorIndexOfStoreDetailAddressCountryCode);
            }
            final String _tmpStoreDetails_address_county;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressCounty)) {
              _tmpStoreDetails_address_county = null;
            } else {
              _tmpStoreDetails_address_county = _cursor.getString(_cursorIndexOfStoreDetailAddressCounty);
            }
            _tmpStoreDetails_address = new Address(_tmpStoreDetails_address_addressLines,_tmpStoreDetails_address_cityTown,_tmpStoreDetails_address_name,_tmpStoreDetails_address_postalCode,_tmpStoreDetails_address_stateProvince,_tmpStoreDetails_address_residential,_tmpStoreDetails_address_countryCode,_tmpStoreDetails_address_county);
          }
          final Location _tmpStoreDetails_location;
          final boolean _tmpStoreDetails_location_isNull = _cursor.isNull(_cursorIndexOfStoreDetailLocationLat) && _cursor.isNull(_cursorIndexOfStoreDetailLocationLng);
          if (_tmpStoreDetails_location_isNull) {
            _tmpStoreDetails_location = null;
          } else {
            final double _tmpStoreDetails_location_lat;
            _tmpStoreDetails_location_lat = _cursor.getDouble(_cursorIndexOfStoreDetailLocationLat);
            final double _tmpStoreDetails_location_lng;
            _tmpStoreDetails_location_lng = _cursor.getDouble(_cursorIndexOfStoreDetailLocationLng);
            _tmpStoreDetails_location = new Location(_tmpStoreDetails_location_lat,_tmpStoreDetails_location_lng);
          }
          _tmpStoreDetails = new StoreDetails(_tmpStoreDetails_locationId,_tmpStoreDetails_banner,_tmpStoreDetails_brand,_tmpStoreDetails_address,_tmpStoreDetails_divisionNumber,_tmpStoreDetails_storeNumber,_tmpStoreDetails_vanityName,_tmpStoreDetails_location,_tmpStoreDetails_storeType);
        }
        // The constructor argument order differs from the column order. Destination comes before
        // the fallback fields and storeDetails after distance, so keep this order in line with the
        // Modality constructor.
        _result.add(new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
