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

public final class ModalityDao_Impl implements ModalityDao {

  private final RoomDatabase __db;

  /**
   * Reads every primary modality row and maps it, with its embedded destination
   * and store details, to domain objects.
   */
  @Override
  public List<Modality> getPrimaryModalityForAllTypes() {
    final String _sql = "SELECT * FROM modality WHERE is_primary_modality = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking query: this call rejects use on a thread where a suspending transaction is active,
    // which would otherwise deadlock the connection.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed and no copy is requested, so the cursor reads the live
    // database directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop, so each row reads by position; a
      // missing column fails here with an exception before any row is mapped.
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
      final int _cursorIndexOfAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_address_lines");
      final int _cursorIndexOfAddressCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_city_town");
      final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_name");
      final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_postal_code");
      final int _cursorIndexOfAddressStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_state_province");
      final int _cursorIndexOfAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_residential");
      // Note the capital C in "country_Code"; column lookup is by exact name, so this spelling has
      // to match the schema.
      final int _cursorIndexOfAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_country_Code");
      final int _cursorIndexOfAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_county");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      // The store's location id column is named "locationId", distinct from the destination's
      // "location_id" above; mixing them up would swap the two ids silently.
      final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
      final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
      // Store address columns use the "store_detail_address" prefix with no separator before the
      // field name, unlike the destination's "destination_address_" prefix; the strings must match
      // the table exactly or getColumnIndexOrThrow throws.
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
      // The list is pre-sized to the row count; with no matching rows the method returns an empty
      // list, never null.
      final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Modality _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final ModalityType _tmpModalityType;
        // The stored text goes through the Room converter; how an unknown or NULL value is handled
        // is up to that converter.
        _tmpModalityType = ModalityRoomConverters.stringToModalityType(_cursor.getString(_cursorIndexOfModalityType));
        final String _tmpFallbackFulfillment;
        _tmpFallbackFulfillment = _cursor.getString(_cursorIndexOfFallbackFulfillment);
        final String _tmpFallbackDestination;
        _tmpFallbackDestination = _cursor.getString(_cursorIndexOfFallbackDestination);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final boolean _tmpIsPrimaryModality;
        final int _tmp;
        // Booleans are stored as integers; any non-zero value reads as true, so 1, 2 or -1 all map
        // to true and only 0 maps to false.
        _tmp = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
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
        final boolean _tmpIsCrossBanner;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCrossBanner);
        _tmpIsCrossBanner = _tmp_3 != 0;
        final Destination _tmpDestination;
        // The destination is built only when at least one of its columns is non-null; a row with
        // every destination column null yields a null Destination rather than one full of
        // defaults.
        if (!(_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfCorrected) && _cursor.isNull(_cursorIndexOfValidated) && _cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfAddressCityTown) && _cursor.isNull(_cursorIndexOfAddressName) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressStateProvince) && _cursor.isNull(_cursorIndexOfAddressResidential) && _cursor.isNull(_cursorIndexOfAddressCountryCode) && _cursor.isNull(_cursorIndexOfAddressCounty) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng))) {
          final String _tmpLocationId;
          // Corrected and validated below are primitive booleans, so a NULL in either column is
          // read through getInt as 0 and becomes false.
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
          // Same all-null rule one level down: if every address column is null the Destination
          // keeps a null Address even when its location id or flags are set.
          if (!(_cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfAddressCityTown) && _cursor.isNull(_cursorIndexOfAddressName) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressStateProvince) && _cursor.isNull(_cursorIndexOfAddressResidential) && _cursor.isNull(_cursorIndexOfAddressCountryCode) && _cursor.isNull(_cursorIndexOfAddressCounty))) {
            final List<String> _tmpAddressLines;
            // Address lines are stored as one text column and split back into a list by the
            // converter.
            _tmpAddressLines = ModalityRoomConverters.stringToStringArray(_cursor.getString(_cursorIndexOfAddressAddressLines));
            final String _tmpCityTown;
            _tmpCityTown = _cursor.getString(_cursorIndexOfAddressCityTown);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfAddressName);
            final String _tmpPostalCode;
            _tmpPostalCode = _cursor.getString(_cursorIndexOfAddressPostalCode);
            final String _tmpStateProvince;
            _tmpStateProvince = _cursor.getString(_cursorIndexOfAddressStateProvince);
            final Boolean _tmpResidential;
            final Integer _tmp_6;
            // Residential is a nullable Boolean, so SQL NULL must be checked before getInt, which
            // would otherwise read NULL as 0 and turn "unknown" into false.
            if (_cursor.isNull(_cursorIndexOfAddressResidential)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfAddressResidential);
            }
            _tmpResidential = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfAddressCountryCode);
            final String _tmpCounty;
            _tmpCounty = _cursor.getString(_cursorIndexOfAddressCounty);
            _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
          }  else  {
            _tmpAddress = null;
          }
          final Location _tmpLocation;
          // A Location exists only if lat or lng is non-null; if just one is set, getDouble reads
          // the NULL one as 0.0, so a half-filled pair gives a coordinate of zero on that axis.
          if (!(_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng))) {
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _tmpLocation = new Location(_tmpLat,_tmpLng);
          }  else  {
            _tmpLocation = null;
          }
          _tmpDestination = new Destination(_tmpLocationId,_tmpAddress,_tmpLocation,_tmpCorrected,_tmpValidated);
        }  else  {
          _tmpDestination = null;
        }
        final StoreDetails _tmpStoreDetails;
        // The store details follow the same rule: a null StoreDetails only when all seventeen of
        // its columns, including its nested address and location, are null.
        if (!(_cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfBanner) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfDivisionNumber) && _cursor.isNull(_cursorIndexOfStoreNumber) && _cursor.isNull(_cursorIndexOfVanityName) && _cursor.isNull(_cursorIndexOfStoreType) && _cursor.isNull(_cursorIndexOfStoreDetailAddressAddressLines) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCityTown) && _cursor.isNull(_cursorIndexOfStoreDetailAddressName) && _cursor.isNull(_cursorIndexOfStoreDetailAddressPostalCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressStateProvince) && _cursor.isNull(_cursorIndexOfStoreDetailAddressResidential) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCountryCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCounty) && _cursor.isNull(_cursorIndexOfStoreDetailLocationLat) && _cursor.isNull(_cursorIndexOfStoreDetailLocationLng))) {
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
          // The store type text is converted to a FacilityType by the same converter class used
          // for the modality type.
          _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_cursor.getString(_cursorIndexOfStoreType));
          final Address _tmpStoreAddress;
          if (!(_cursor.isNull(_cursorIndexOfStoreDetailAddressAddressLines) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCityTown) && _cursor.isNull(_cursorIndexOfStoreDetailAddressName) && _cursor.isNull(_cursorIndexOfStoreDetailAddressPostalCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressStateProvince) && _cursor.isNull(_cursorIndexOfStoreDetailAddressResidential) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCountryCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCounty))) {
            final List<String> _tmpAddressLines_1;
            _tmpAddressLines_1 = ModalityRoomConverters.stringToStringArray(_cursor.getString(_cursorIndexOfStoreDetailAddressAddressLines));
            final String _tmpCityTown_1;
            _tmpCityTown_1 = _cursor.getString(_cursorIndexOfStoreDetailAddressCityTown);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfStoreDetailAddressName);
            final String _tmpPostalCode_1;
            _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfStoreDetailAddressPostalCode);
            final String _tmpStateProvince_1;
            _tmpStateProvince_1 = _cursor.getString(_cursorIndexOfStoreDetailAddressStateProvince);
            final Boolean _tmpResidential_1;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfStoreDetailAddressResidential)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfStoreDetailAddressResidential);
            }
            _tmpResidential_1 = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpCountryCode_1;
            _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfStoreDetailAddressCountryCode);
            final String _tmpCounty_1;
            _tmpCounty_1 = _cursor.getString(_cursorIndexOfStoreDetailAddressCounty);
            _tmpStoreAddress = new Address(_tmpAddressLines_1,_tmpCityTown_1,_tmpName_1,_tmpPostalCode_1,_tmpStateProvince_1,_tmpResidential_1,_tmpCountryCode_1,_tmpCounty_1);
          }  else  {
            _tmpStoreAddress = null;
          }
          final Location _tmpStoreLocation;
          if (!(_cursor.isNull(_cursorIndexOfStoreDetailLocationLat) && _cursor.isNull(_cursorIndexOfStoreDetailLocationLng))) {
            final double _tmpLat_1;
            _tmpLat_1 = _cursor.getDouble(_cursorIndexOfStoreDetailLocationLat);
            final double _tmpLng_1;
            _tmpLng_1 = _cursor.getDouble(_cursorIndexOfStoreDetailLocationLng);
            _tmpStoreLocation = new Location(_tmpLat_1,_tmpLng_1);
          }  else  {
            _tmpStoreLocation = null;
          }
          _tmpStoreDetails = new StoreDetails(_tmpLocationId_1,_tmpBanner,_tmpBrand,_tmpStoreAddress,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpStoreLocation,_tmpStoreType);
        }  else  {
          _tmpStoreDetails = null;
        }
        // Constructor argument order differs from the column order, with destination before the
        // fallback fields and store details after distance; keep it aligned with the Modality
        // constructor when adding fields.
        _item = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
