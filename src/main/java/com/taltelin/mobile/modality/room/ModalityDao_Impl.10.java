package com.taltelin.mobile.modality.room;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.taltelin.mobile.addressdomain.Location;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.domain.Address;
import com.taltelin.mobile.modality.domain.Destination;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.modality.domain.StoreDetails;
import com.taltelin.mobile.store.model.FacilityType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room-generated DAO implementation for modalities. Loads modalities for a location filtered by
 * a set of modality types, and maps each result row, with its nested destination and store
 * details, back into domain objects.
 */
public final class ModalityDao_Impl implements ModalityDao {
  private final RoomDatabase __db;

  @Override
  public Object getModalityByLocationIdAndType(final String locationId,
      final List<? extends ModalityType> modalityTypes,
      Continuation<? super List<Modality>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM modality WHERE location_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND modality_type IN (");
    final int _inputSize = modalityTypes.size();
    // The placeholder count must equal the list size, because the binding loop below fills exactly
    // one slot per element. With an empty list this yields "IN ()", which SQLite accepts as
    // matching nothing, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for the location id plus one per modality type. For example, three types give four
    // bound arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null location id binds SQL NULL, and "location_id = NULL" never matches, so the query
    // returns no rows.
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // Type arguments start at index 2 because index 1 holds the location id. SQLite bind indexes
    // are 1-based.
    _argIndex = 2;
    for (ModalityType _item : modalityTypes) {
      // Types are bound in their stored string form, so the values must match what the converter
      // wrote when the rows were saved.
      final String _tmp = ModalityRoomConverters.modalityTypeToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // This runs on Room's query dispatcher as a suspending call. The false flag means it is not
    // wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Modality>>() {
      @Override
      public List<Modality> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name once per query. A missing column throws before any
          // row is read.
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
          // The destination location id is read from "location_id", the same column the WHERE
          // clause filters on, so every returned destination carries the queried location id. The
          // store's own id is the separate "locationId" column.
          final int _cursorIndexOfDestinationLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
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
          final int _cursorIndexOfDestinationAddressLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfDestinationAddressLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
          final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
          final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
          final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
          final int _cursorIndexOfAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressaddress_lines");
          final int _cursorIndexOfAddressCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscity_town");
          final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressname");
          final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresspostal_code");
          final int _cursorIndexOfAddressStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressstate_province");
          final int _cursorIndexOfAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressresidential");
          final int _cursorIndexOfAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscountry_Code");
          final int _cursorIndexOfAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscounty");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lat");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lng");
          // The cursor count is only used as an initial capacity. One Modality is added per row,
          // in the order the cursor returns them.
          final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Modality _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpCreatedDate;
            // A null created date reads as 0 for the same reason.
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final ModalityType _tmpModalityType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfModalityType);
            // The converter maps the stored string back to a ModalityType. Its handling of unknown
            // or null values decides what appears here.
            _tmpModalityType = ModalityRoomConverters.stringToModalityType(_tmp_1);
            final String _tmpFallbackFulfillment;
            _tmpFallbackFulfillment = _cursor.getString(_cursorIndexOfFallbackFulfillment);
            final String _tmpFallbackDestination;
            _tmpFallbackDestination = _cursor.getString(_cursorIndexOfFallbackDestination);
            final double _tmpDistance;
            // A null distance reads as 0.0 because the field is a primitive double.
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final boolean _tmpIsPrimaryModality;
            final int _tmp_2;
            // SQLite has no boolean type, so flags are stored as integers and any non-zero value
            // reads as true. A null column reads as 0, so it becomes false.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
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
            // The nested destination is null only when every one of its columns is null, including
            // the address and coordinate columns. A row with any single value set, even just one
            // coordinate, still produces a Destination with defaults for the rest.
            if (_cursor.isNull(_cursorIndexOfDestinationLocationId) && _cursor.isNull(_cursorIndexOfCorrected) && _cursor.isNull(_cursorIndexOfValidated) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown) && _cursor.isNull(_cursorIndexOfDestinationAddressName) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty) && _cursor.isNull(_cursorIndexOfDestinationAddressLatitude) && _cursor.isNull(_cursorIndexOfDestinationAddressLongitude)) {
              _tmpDestination = null;
            } else {
              final String _tmpLocationId;
              _tmpLocationId = _cursor.getString(_cursorIndexOfDestinationLocationId);
              final boolean _tmpCorrected;
              final int _tmp_6;
              // Corrected and validated are primitive booleans, so a null column reads as 0 and
              // becomes false.
              _tmp_6 = _cursor.getInt(_cursorIndexOfCorrected);
              _tmpCorrected = _tmp_6 != 0;
              final boolean _tmpValidated;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfValidated);
              _tmpValidated = _tmp_7 != 0;
              final Address _tmpAddress;
              // The address is null only when all eight of its columns are null. If the address
              // lines column is null while another field is set, an Address is still built and the
              // lines come from the converter's handling of null.
              if (_cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown) && _cursor.isNull(_cursorIndexOfDestinationAddressName) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty)) {
                _tmpAddress = null;
              } else {
                final List<String> _tmpAddressLines;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfDestinationAddressAddressLines);
                // Address lines are stored as a single string and split back into a list by the
                // converter.
                _tmpAddressLines = ModalityRoomConverters.stringToStringArray(_tmp_8);
                final String _tmpCityTown;
                _tmpCityTown = _cursor.getString(_cursorIndexOfDestinationAddressCityTown);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfDestinationAddressName);
                final String _tmpPostalCode;
                _tmpPostalCode = _cursor.getString(_cursorIndexOfDestinationAddressPostalCode);
                final String _tmpStateProvince;
                _tmpStateProvince = _cursor.getString(_cursorIndexOfDestinationAddressStateProvince);
                final Boolean _tmpResidential;
                final Integer _tmp_9;
                // Residential is three-state. A null column stays a null Boolean rather than
                // becoming false, which is why it goes through Integer instead of a plain getInt.
                if (_cursor.isNull(_cursorIndexOfDestinationAddressResidential)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getInt(_cursorIndexOfDestinationAddressResidential);
                }
                if (_tmp_9 == null) {
                  _tmpResidential = null;
                } else {
                  _tmpResidential = _tmp_9 != 0;
                }
                final String _tmpCountryCode;
                _tmpCountryCode = _cursor.getString(_cursorIndexOfDestinationAddressCountryCode);
                final String _tmpCounty;
                _tmpCounty = _cursor.getString(_cursorIndexOfDestinationAddressCounty);
                _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
              }
              final Location _tmpLocation;
              // The location is dropped only when both coordinates are null. With one side null,
              // getDouble returns 0.0 for it, so a row with latitude 39.1 and a null longitude
              // becomes Location(39.1, 0.0).
              if (_cursor.isNull(_cursorIndexOfDestinationAddressLatitude) && _cursor.isNull(_cursorIndexOfDestinationAddressLongitude)) {
                _tmpLocation = null;
              } else {
                final double _tmpLatitude;
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfDestinationAddressLatitude);
                final double _tmpLongitude;
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfDestinationAddressLongitude);
                _tmpLocation = new Location(_tmpLatitude,_tmpLongitude);
              }
              _tmpDestination = new Destination(_tmpLocationId,_tmpAddress,_tmpLocation,_tmpCorrected,_tmpValidated);
            }
            final StoreDetails _tmpStoreDetails;
            // Store details follow the same all-null rule over all seventeen store columns,
            // including the nested address and coordinates.
            if (_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfBanner) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfDivisionNumber) && _cursor.isNull(_cursorIndexOfStoreNumber) && _cursor.isNull(_cursorIndexOfVanityName) && _cursor.isNull(_cursorIndexOfStoreType) && _cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfAddressCityTown) && _cursor.isNull(_cursorIndexOfAddressName) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressStateProvince) && _cursor.isNull(_cursorIndexOfAddressResidential) && _cursor.isNull(_cursorIndexOfAddressCountryCode) && _cursor.isNull(_cursorIndexOfAddressCounty) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpStoreDetails = null;
            } else {
              final String _tmpLocationId_1;
              _tmpLocationId_1 = _cursor.getString(_cursorIndexOfLocationId);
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
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfStoreType);
              // The store type is mapped back through the converter, mirroring how it was stored.
              _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_tmp_10);
              final Address _tmpAddress_1;
              if (_cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfAddressCityTown) && _cursor.isNull(_cursorIndexOfAddressName) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressStateProvince) && _cursor.isNull(_cursorIndexOfAddressResidential) && _cursor.isNull(_cursorIndexOfAddressCountryCode) && _cursor.isNull(_cursorIndexOfAddressCounty)) {
                _tmpAddress_1 = null;
              } else {
                final List<String> _tmpAddressLines_1;
                final String _tmp_11;
                _tmp_11 = _cursor.getString(_cursorIndexOfAddressAddressLines);
                _tmpAddressLines_1 = ModalityRoomConverters.stringToStringArray(_tmp_11);
                final String _tmpCityTown_1;
                _tmpCityTown_1 = _cursor.getString(_cursorIndexOfAddressCityTown);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfAddressName);
                final String _tmpPostalCode_1;
                _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfAddressPostalCode);
                final String _tmpStateProvince_1;
                _tmpStateProvince_1 = _cursor.getString(_cursorIndexOfAddressStateProvince);
                final Boolean _tmpResidential_1;
                final Integer _tmp_12;
                if (_cursor.isNull(_cursorIndexOfAddressResidential)) {
                  _tmp_12 = null;
                } else {
                  _tmp_12 = _cursor.getInt(_cursorIndexOfAddressResidential);
                }
                if (_tmp_12 == null) {
                  _tmpResidential_1 = null;
                } else {
                  _tmpResidential_1 = _tmp_12 != 0;
                }
                final String _tmpCountryCode_1;
                _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfAddressCountryCode);
                final String _tmpCounty_1;
                _tmpCounty_1 = _cursor.getString(_cursorIndexOfAddressCounty);
                _tmpAddress_1 = new Address(_tmpAddressLines_1,_tmpCityTown_1,_tmpName_1,_tmpPostalCode_1,_tmpStateProvince_1,_tmpResidential_1,_tmpCountryCode_1,_tmpCounty_1);
              }
              final Location _tmpLocation_1;
              if (_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLocation_1 = null;
              } else {
                final double _tmpLatitude_1;
                _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude);
                final double _tmpLongitude_1;
                _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude);
                _tmpLocation_1 = new Location(_tmpLatitude_1,_tmpLongitude_1);
              }
              _tmpStoreDetails = new StoreDetails(_tmpLocationId_1,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpStoreType);
            }
            // The argument order must match the Modality constructor. Several neighbouring
            // parameters share a type, so a swap would still compile.
            _item_1 = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
