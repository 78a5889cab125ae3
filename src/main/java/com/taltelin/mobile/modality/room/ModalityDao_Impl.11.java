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
 * Room DAO implementation for the modality table. Each query builds its SQL, binds the arguments
 * and maps every cursor row back into the nested domain objects.
 */
public final class ModalityDao_Impl implements ModalityDao {

  private final RoomDatabase __db;

  /**
   * Returns modalities whose type is in the given list and whose store has both coordinates,
   * nearest first. The rows come from a suspending call on the database executor. No transaction
   * is opened, because this is a single read.
   */
  @Override
  public Object getModalityByLatLong(final double lat, final double long1,
      final List<? extends ModalityType> types,
      final Continuation<? super List<Modality>> continuation) {
    final StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("SELECT ");
    stringBuilder.append("*");
    // Both store coordinates must be non-null. Otherwise the ORDER BY expression would be NULL for
    // that row, and the row would sort among NULLs instead of by distance.
    stringBuilder.append(" FROM modality WHERE store_detail_location_lat IS NOT NULL AND ");
    stringBuilder.append("store_detail_location_lng IS NOT NULL AND modality_type IN (");
    final int _inputSize = types.size();
    // One placeholder per requested type. An empty list produces "IN ()", which SQLite treats as
    // matching nothing, so the result is an empty list.
    StringUtil.appendPlaceholders(stringBuilder, _inputSize);
    // Orders by squared distance between the store location and the given point.
    stringBuilder.append(") ORDER BY ((store_detail_location_lat - ");
    stringBuilder.append("?");
    stringBuilder.append(")*(store_detail_location_lat - ");
    stringBuilder.append("?");
    stringBuilder.append(")) + ((store_detail_location_lng - ");
    stringBuilder.append("?");
    stringBuilder.append(")*(store_detail_location_lng - ");
    stringBuilder.append("?");
    stringBuilder.append(")) ASC");
    final String _sql = stringBuilder.toString();
    // One slot per type plus four coordinate slots. For 2 types that is 3 + 2 + 1 = 6, with the
    // types at 1 and 2 and the coordinates at 3 to 6.
    final int _argCount = 3 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Type placeholders are bound first and start at index 1, because SQLite parameters are
    // 1-based and the IN list comes before ORDER BY in the SQL.
    for (ModalityType _item : types) {
      String _tmp = ModalityRoomConverters.modalityTypeToString(_item);
      if (_tmp == null) {
        // A type that converts to null is bound as NULL. NULL never equals anything inside IN, so
        // that entry matches no rows.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    // The coordinate indexes are fixed offsets after the types, in the same order as the ORDER BY
    // text: lat, lat, lng, lng. Swapping any pair would sort by a mixed-up distance.
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 1 + _inputSize + 2;
    _statement.bindDouble(_argIndex, long1);
    _argIndex = 1 + _inputSize + 3;
    _statement.bindDouble(_argIndex, long1);
    // The callable owns the statement. The statement is released only in its finally block, after
    // the query has run.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Modality>>() {
      @Override
      public List<Modality> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent. These names must match the schema exactly,
          // including "country_Code" and the store address columns that have no separator after
          // "address".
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
          final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
          final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
          final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
          final int _cursorIndexOfFacilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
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
          // The cursor count is used only to presize the list. Row order is kept exactly as the
          // SQL sorted it.
          final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Modality _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final ModalityType _tmpModalityType;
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
            // Boolean columns are stored as integers, and any nonzero value reads as true. A NULL
            // reads as 0 here and therefore as false.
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
            // An embedded Destination is null only when every one of its columns is NULL. A single
            // non-null column builds the object, and its other fields take default reads.
            if (_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfCorrected)
                && _cursor.isNull(_cursorIndexOfValidated) && _cursor.isNull(_cursorIndexOfAddressLines)
                && _cursor.isNull(_cursorIndexOfCityTown) && _cursor.isNull(_cursorIndexOfName)
                && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfStateProvince)
                && _cursor.isNull(_cursorIndexOfResidential) && _cursor.isNull(_cursorIndexOfCountryCode)
                && _cursor.isNull(_cursorIndexOfCounty) && _cursor.isNull(_cursorIndexOfLat)
                && _cursor.isNull(_cursorIndexOfLng)) {
              _tmpDestination = null;
            } else {
              final String _tmpLocationId;
              _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
              final boolean _tmpCorrected;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfCorrected);
              // Corrected and validated are primitive booleans, so a NULL column becomes false
              // inside an otherwise present Destination.
              _tmpCorrected = _tmp_4 != 0;
              final boolean _tmpValidated;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfValidated);
              _tmpValidated = _tmp_5 != 0;
              final Address _tmpAddress;
              // The address follows the same all-NULL rule as the Destination. An address can
              // therefore be null while the Destination exists.
              if (_cursor.isNull(_cursorIndexOfAddressLines) && _cursor.isNull(_cursorIndexOfCityTown)
                  && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPostalCode)
                  && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfResidential)
                  && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCounty)) {
                _tmpAddress = null;
              } else {
                final List<String> _tmpAddressLines;
                // Address lines are stored as one string and split back into a list by the
                // converter.
                _tmpAddressLines = ModalityRoomConverters.stringToStringArray(_cursor.getString(_cursorIndexOfAddressLines));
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
                // Residential is a nullable Boolean. It is read through Integer so that NULL stays
                // null instead of becoming false.
                if (_cursor.isNull(_cursorIndexOfResidential)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfResidential);
                }
                if (_tmp_6 == null) {
                  _tmpResidential = null;
                } else {
                  _tmpResidential = _tmp_6 != 0;
                }
                final String _tmpCountryCode;
                _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
                final String _tmpCounty;
                _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
                _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
              }
              final Location _tmpLocation;
              // A Location is omitted only when both coordinates are NULL. If just one is NULL, it
              // is read as a number, which is usually 0.0, and the Location is still built.
              if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng)) {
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
            // Store details use the same all-NULL rule over their own columns. Because the WHERE
            // clause requires both store coordinates, this branch always builds a StoreDetails
            // here.
            if (_cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfBanner)
                && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfDivisionNumber)
                && _cursor.isNull(_cursorIndexOfStoreNumber) && _cursor.isNull(_cursorIndexOfVanityName)
                && _cursor.isNull(_cursorIndexOfFacilityType) && _cursor.isNull(_cursorIndexOfAddressLines_1)
                && _cursor.isNull(_cursorIndexOfCityTown_1) && _cursor.isNull(_cursorIndexOfName_1)
                && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfStateProvince_1)
                && _cursor.isNull(_cursorIndexOfResidential_1) && _cursor.isNull(_cursorIndexOfCountryCode_1)
                && _cursor.isNull(_cursorIndexOfCounty_1) && _cursor.isNull(_cursorIndexOfLat_1)
                && _cursor.isNull(_cursorIndexOfLng_1)) {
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
              final FacilityType _tmpFacilityType;
              // The store_type text is mapped back to FacilityType by the converter.
              _tmpFacilityType = ModalityRoomConverters.stringToFacilityType(_cursor.getString(_cursorIndexOfFacilityType));
              final Address _tmpAddress_1;
              // The store address is null only when all eight of its columns are NULL, as with the
              // destination address.
              if (_cursor.isNull(_cursorIndexOfAddressLines_1) && _cursor.isNull(_cursorIndexOfCityTown_1)
                  && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPostalCode_1)
                  && _cursor.isNull(_cursorIndexOfStateProvince_1) && _cursor.isNull(_cursorIndexOfResidential_1)
                  && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfCounty_1)) {
                _tmpAddress_1 = null;
              } else {
                final List<String> _tmpAddressLines_1;
                _tmpAddressLines_1 = ModalityRoomConverters.stringToStringArray(_cursor.getString(_cursorIndexOfAddressLines_1));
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
                if (_tmp_7 == null) {
                  _tmpResidential_1 = null;
                } else {
                  _tmpResidential_1 = _tmp_7 != 0;
                }
                final String _tmpCountryCode_1;
                _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1);
                final String _tmpCounty_1;
                _tmpCounty_1 = _cursor.getString(_cursorIndexOfCounty_1);
                _tmpAddress_1 = new Address(_tmpAddressLines_1,_tmpCityTown_1,_tmpName_1,_tmpPostalCode_1,_tmpStateProvince_1,_tmpResidential_1,_tmpCountryCode_1,_tmpCounty_1);
              }
              final Location _tmpLocation_1;
              // The WHERE clause guarantees both store coordinates are present, so this Location
              // is always built in this query.
              if (_cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1)) {
                _tmpLocation_1 = null;
              } else {
                final double _tmpLat_1;
                _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
                final double _tmpLng_1;
                _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLng_1);
                _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
              }
              _tmpStoreDetail = new StoreDetails(_tmpLocationId_1,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpFacilityType);
            }
            // The argument order must follow the Modality constructor. Destination comes before
            // the fallback fields, and store detail comes after distance.
            _item_1 = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetail,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping throws. Skipping
          // release would keep the pooled query from being reused.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
