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

/**
 * Room DAO that maps one row of the modality table onto a Modality. The Destination and
 * StoreDetails fields, and each of their Address and Location parts, come from flattened columns.
 * Each nested object is rebuilt only when at least one of its columns is non-null.
 */
public final class ModalityDao_Impl implements ModalityDao {
  private final RoomDatabase __db;

  /**
   * Returns the single primary modality of the given type, or null when no row matches. LIMIT 1
   * means that if several primary rows exist for one type, only whichever SQLite returns first is
   * used.
   */
  @Override
  public Modality getPrimaryModalityForType(final ModalityType modalityType) {
    final String _sql = "SELECT * FROM modality WHERE is_primary_modality = 1 AND modality_type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type is stored as text through the same converter used on read. A converter result of
    // null is bound as SQL NULL, and "modality_type = NULL" matches nothing, so the method then
    // returns null.
    String _tmp = ModalityRoomConverters.modalityTypeToString(modalityType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Room forbids this blocking query inside a suspending transaction; this check throws rather
    // than risk a deadlock on the transaction thread.
    __db.assertNotSuspendingTransaction();
    // The final null argument means no cancellation signal, so the query runs to completion once
    // started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before reading, and throw if a column is
      // absent. A renamed entity column therefore fails here instead of silently reading the wrong
      // field.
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
      // The isCrossBanner and locationId columns use camelCase names, unlike the rest; the lookup
      // strings must match the schema exactly.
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
      final Modality _result;
      // Only the first row is read. An empty cursor gives a null result.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedDate;
        // created_date, distance and the four flags use primitive getters, so NULL in any of them
        // reads as 0, 0.0 or false rather than null.
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final ModalityType _tmpModalityType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfModalityType);
        // modality_type goes back through the converter, which must accept every string written by
        // modalityTypeToString.
        _tmpModalityType = ModalityRoomConverters.stringToModalityType(_tmp_1);
        final String _tmpFallbackFulfillment;
        _tmpFallbackFulfillment = _cursor.getString(_cursorIndexOfFallbackFulfillment);
        final String _tmpFallbackDestination;
        _tmpFallbackDestination = _cursor.getString(_cursorIndexOfFallbackDestination);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final boolean _tmpIsPrimaryModality;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
        // Booleans are stored as integers. Any non-zero value is true, not only 1.
        _tmpIsPrimaryModality = _tmp_2 != 0;
        final boolean _tmpIsActiveModality;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsActiveModality);
        _tmpIsActiveModality = _tmp_3 != 0;
        final boolean _tmpIsTrustedSource;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTrustedSource);
        _tmpIsTrustedSource = _tmp_4 != 0;
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        final boolean _tmpIsCrossBanner;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsCrossBanner);
        _tmpIsCrossBanner = _tmp_5 != 0;
        final Destination _tmpDestination;
        // Destination is null only when every one of its columns is null: location id, corrected,
        // validated, all eight destination address columns, lat and lng. A single non-null column,
        // even just "corrected", yields a non-null Destination, and its other fields fall back to
        // defaults.
        if (((_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfCorrected)) && _cursor.isNull(_cursorIndexOfValidated)) && (((((((((_cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown)) && _cursor.isNull(_cursorIndexOfDestinationAddressName)) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode)) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince)) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential)) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode)) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty)) && _cursor.isNull(_cursorIndexOfLat)) && _cursor.isNull(_cursorIndexOfLng))) {
          _tmpDestination = null;
        } else {
          final String _tmpLocationId;
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          final boolean _tmpCorrected;
          final int _tmp_6;
          // corrected and validated are read without a null check, so a NULL column becomes 0 and
          // therefore false. This can happen when some other destination column is what made the
          // Destination non-null.
          _tmp_6 = _cursor.getInt(_cursorIndexOfCorrected);
          _tmpCorrected = _tmp_6 != 0;
          final boolean _tmpValidated;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfValidated);
          _tmpValidated = _tmp_7 != 0;
          final Address _tmpAddress;
          // The address is null only when all eight destination address columns are null.
          // Otherwise an Address is built, with null for each missing string and for a missing
          // residential flag.
          if ((((((((_cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown)) && _cursor.isNull(_cursorIndexOfDestinationAddressName)) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode)) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince)) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential)) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode)) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty))) {
            _tmpAddress = null;
          } else {
            final List<String> _tmpAddressAddressLines;
            final String _tmp_8;
            // address_lines is read without a null check and passed straight to
            // stringToStringArray. That converter decides what a NULL column becomes when another
            // address column is present.
            _tmp_8 = _cursor.getString(_cursorIndexOfDestinationAddressAddressLines);
            _tmpAddressAddressLines = ModalityRoomConverters.stringToStringArray(_tmp_8);
            final String _tmpAddressCityTown;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressCityTown)) {
              _tmpAddressCityTown = null;
            } else {
              _tmpAddressCityTown = _cursor.getString(_cursorIndexOfDestinationAddressCityTown);
            }
            final String _tmpAddressName;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressName)) {
              _tmpAddressName = null;
            } else {
              _tmpAddressName = _cursor.getString(_cursorIndexOfDestinationAddressName);
            }
            final String _tmpAddressPostalCode;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressPostalCode)) {
              _tmpAddressPostalCode = null;
            } else {
              _tmpAddressPostalCode = _cursor.getString(_cursorIndexOfDestinationAddressPostalCode);
            }
            final String _tmpAddressStateProvince;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressStateProvince)) {
              _tmpAddressStateProvince = null;
            } else {
              _tmpAddressStateProvince = _cursor.getString(_cursorIndexOfDestinationAddressStateProvince);
            }
            final Boolean _tmpAddressResidential;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressResidential)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfDestinationAddressResidential);
            }
            // residential keeps three states: NULL maps to a null Boolean, 0 to false, and any
            // other integer to true. Reading it with a bare getInt would turn NULL into false.
            _tmpAddressResidential = _tmp_9 == null ? null : _tmp_9 != 0;
            final String _tmpAddressCountryCode;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressCountryCode)) {
              _tmpAddressCountryCode = null;
            } else {
              _tmpAddressCountryCode = _cursor.getString(_cursorIndexOfDestinationAddressCountryCode);
            }
            final String _tmpAddressCounty;
            if (_cursor.isNull(_cursorIndexOfDestinationAddressCounty)) {
              _tmpAddressCounty = null;
            } else {
              _tmpAddressCounty = _cursor.getString(_cursorIndexOfDestinationAddressCounty);
            }
            _tmpAddress = new Address(_tmpAddressAddressLines,_tmpAddressCityTown,_tmpAddressName,_tmpAddressPostalCode,_tmpAddressStateProvince,_tmpAddressResidential,_tmpAddressCountryCode,_tmpAddressCounty);
          }
          final Location _tmpLocation;
          // A Location is built when either lat or lng is non-null. The missing coordinate is then
          // read with getDouble and comes back as 0.0, so a row with only lat = 39.1 gives
          // Location(39.1, 0.0).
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
        final StoreDetails _tmpStoreDetail;
        // StoreDetails is null only when all seventeen store columns are null, including every
        // store address column and both store location coordinates. The "locationId" column here
        // is distinct from the destination's "location_id"; the two differ only by underscore and
        // case.
        if (_cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfBanner) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfDivisionNumber) && _cursor.isNull(_cursorIndexOfStoreNumber) && _cursor.isNull(_cursorIndexOfVanityName) && _cursor.isNull(_cursorIndexOfStoreType) && _cursor.isNull(_cursorIndexOfStoreDetailAddressAddressLines) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCityTown) && _cursor.isNull(_cursorIndexOfStoreDetailAddressName) && _cursor.isNull(_cursorIndexOfStoreDetailAddressPostalCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressStateProvince) && _cursor.isNull(_cursorIndexOfStoreDetailAddressResidential) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCountryCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCounty) && _cursor.isNull(_cursorIndexOfStoreDetailLocationLat) && _cursor.isNull(_cursorIndexOfStoreDetailLocationLng)) {
          _tmpStoreDetail = null;
        } else {
          final String _tmpLocationId_1;
          if (_cursor.isNull(_cursorIndexOfLocationId_1)) {
            _tmpLocationId_1 = null;
          } else {
            _tmpLocationId_1 = _cursor.getString(_cursorIndexOfLocationId_1);
          }
          final String _tmpBanner;
          if (_cursor.isNull(_cursorIndexOfBanner)) {
            _tmpBanner = null;
          } else {
            _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
          }
          final String _tmpBrand;
          if (_cursor.isNull(_cursorIndexOfBrand)) {
            _tmpBrand = null;
          } else {
            _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
          }
          final String _tmpDivisionNumber;
          if (_cursor.isNull(_cursorIndexOfDivisionNumber)) {
            _tmpDivisionNumber = null;
          } else {
            _tmpDivisionNumber = _cursor.getString(_cursorIndexOfDivisionNumber);
          }
          final String _tmpStoreNumber;
          if (_cursor.isNull(_cursorIndexOfStoreNumber)) {
            _tmpStoreNumber = null;
          } else {
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
          }
          final String _tmpVanityName;
          if (_cursor.isNull(_cursorIndexOfVanityName)) {
            _tmpVanityName = null;
          } else {
            _tmpVanityName = _cursor.getString(_cursorIndexOfVanityName);
          }
          final FacilityType _tmpStoreType;
          final String _tmp_10;
          // store_type is read without a null check and handed to stringToFacilityType, which
          // decides what a NULL column maps to.
          _tmp_10 = _cursor.getString(_cursorIndexOfStoreType);
          _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_tmp_10);
          final com.taltelin.mobile.modality.domain.Address _tmpAddress_1;
          // Same all-null rule as the destination address, applied to the store_detail_address*
          // columns. Those names have no separator after "address", so they must match the
          // entity's embedded prefix exactly.
          if (((((((_cursor.isNull(_cursorIndexOfStoreDetailAddressAddressLines) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCityTown)) && _cursor.isNull(_cursorIndexOfStoreDetailAddressName)) && _cursor.isNull(_cursorIndexOfStoreDetailAddressPostalCode)) && _cursor.isNull(_cursorIndexOfStoreDetailAddressStateProvince)) && _cursor.isNull(_cursorIndexOfStoreDetailAddressResidential)) && (_cursor.isNull(_cursorIndexOfStoreDetailAddressCountryCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCounty)))) {
            _tmpAddress_1 = null;
          } else {
            final List<String> _tmpAddressAddressLines_1;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfStoreDetailAddressAddressLines);
            _tmpAddressAddressLines_1 = ModalityRoomConverters.stringToStringArray(_tmp_11);
            final String _tmpAddressCityTown_1;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressCityTown)) {
              _tmpAddressCityTown_1 = null;
            } else {
              _tmpAddressCityTown_1 = _cursor.getString(_cursorIndexOfStoreDetailAddressCityTown);
            }
            final String _tmpAddressName_1;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressName)) {
              _tmpAddressName_1 = null;
            } else {
              _tmpAddressName_1 = _cursor.getString(_cursorIndexOfStoreDetailAddressName);
            }
            final String _tmpAddressPostalCode_1;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressPostalCode)) {
              _tmpAddressPostalCode_1 = null;
            } else {
              _tmpAddressPostalCode_1 = _cursor.getString(_cursorIndexOfStoreDetailAddressPostalCode);
            }
            final String _tmpAddressStateProvince_1;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressStateProvince)) {
              _tmpAddressStateProvince_1 = null;
            } else {
              _tmpAddressStateProvince_1 = _cursor.getString(_cursorIndexOfStoreDetailAddressStateProvince);
            }
            final Boolean _tmpAddressResidential_1;
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressResidential)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfStoreDetailAddressResidential);
            }
            _tmpAddressResidential_1 = _tmp_12 == null ? null : _tmp_12 != 0;
            final String _tmpAddressCountryCode_1;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressCountryCode)) {
              _tmpAddressCountryCode_1 = null;
            } else {
              _tmpAddressCountryCode_1 = _cursor.getString(_cursorIndexOfStoreDetailAddressCountryCode);
            }
            final String _tmpAddressCounty_1;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressCounty)) {
              _tmpAddressCounty_1 = null;
            } else {
              _tmpAddressCounty_1 = _cursor.getString(_cursorIndexOfStoreDetailAddressCounty);
            }
            _tmpAddress_1 = new com.taltelin.mobile.modality.domain.Address(_tmpAddressAddressLines_1,_tmpAddressCityTown_1,_tmpAddressName_1,_tmpAddressPostalCode_1,_tmpAddressStateProvince_1,_tmpAddressResidential_1,_tmpAddressCountryCode_1,_tmpAddressCounty_1);
          }
          final Location _tmpLocation_1;
          if ((_cursor.isNull(_cursorIndexOfStoreDetailLocationLat) && _cursor.isNull(_cursorIndexOfStoreDetailLocationLng))) {
            _tmpLocation_1 = null;
          } else {
            final double _tmpLat_1;
            // As with the destination, a missing store coordinate is read as 0.0 once the other
            // coordinate is present.
            _tmpLat_1 = _cursor.getDouble(_cursorIndexOfStoreDetailLocationLat);
            final double _tmpLng_1;
            _tmpLng_1 = _cursor.getDouble(_cursorIndexOfStoreDetailLocationLng);
            _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
          }
          _tmpStoreDetail = new StoreDetails(_tmpLocationId_1,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpStoreType);
        }
        _result = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetail,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including when a
      // column lookup throws. The statement must not be used after release, since acquire hands it
      // out again.
      _cursor.close();
      _statement.release();
    }
  }

}
