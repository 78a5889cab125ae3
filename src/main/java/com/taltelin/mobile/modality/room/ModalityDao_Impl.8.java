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
  private final RoomDatabase __db;

  @Override
  public Modality getActiveModality() {
    // LIMIT 1 means that if several rows carry is_active_modality = 1, only the first one SQLite
    // returns is mapped, and which one that is depends on the storage order.
    final String _sql = "SELECT * FROM modality WHERE is_active_modality = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the call runs inside a suspending transaction, which a blocking read
    // like this would otherwise stall.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved before the row is read, so a schema missing any of these
      // names throws IllegalArgumentException here, even when the query returns no rows.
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
      final int _cursorIndexOfDestinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "location_id");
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
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
      final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
      final int _cursorIndexOfAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressaddress_lines");
      final int _cursorIndexOfCityTown1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscity_town");
      final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressname");
      final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresspostal_code");
      final int _cursorIndexOfStateProvince1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressstate_province");
      final int _cursorIndexOfAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressresidential");
      final int _cursorIndexOfAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscountry_Code");
      final int _cursorIndexOfAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscounty");
      final int _cursorIndexOfAddressLat = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lat");
      final int _cursorIndexOfAddressLng = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lng");
      // Stays null when the query yields no row, so the method returns null when no modality is
      // flagged active rather than throwing.
      final Modality _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final ModalityType _tmpModalityType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfModalityType);
        // The modality type is stored as text and mapped back through the Room converter, so
        // renaming an enum constant changes how rows already written are read.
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
        // SQLite has no boolean type; any non-zero integer counts as true and 0 or NULL as false,
        // since getInt returns 0 for NULL.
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
        // Destination is embedded across thirteen nullable columns; it is rebuilt only when at
        // least one of them holds a value. If every one is SQL NULL the whole Destination is null,
        // so a stored Destination whose fields are all null comes back as null rather than as an
        // empty object.
        if (_cursor.isNull(_cursorIndexOfDestinationId) && _cursor.isNull(_cursorIndexOfCorrected)
            && _cursor.isNull(_cursorIndexOfValidated) && _cursor.isNull(_cursorIndexOfAddressLines)
            && _cursor.isNull(_cursorIndexOfCityTown) && _cursor.isNull(_cursorIndexOfName)
            && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfStateProvince)
            && _cursor.isNull(_cursorIndexOfResidential) && _cursor.isNull(_cursorIndexOfCountryCode)
            && _cursor.isNull(_cursorIndexOfCounty) && _cursor.isNull(_cursorIndexOfLat)
            && _cursor.isNull(_cursorIndexOfLng)) {
          _tmpDestination = null;
        } else {
          final String _tmpDestinationId;
          _tmpDestinationId = _cursor.getString(_cursorIndexOfDestinationId);
          final boolean _tmpCorrected;
          final int _tmp_5;
          // getInt reads a NULL column as 0, so a null corrected flag becomes false once any other
          // destination column is set.
          _tmp_5 = _cursor.getInt(_cursorIndexOfCorrected);
          _tmpCorrected = _tmp_5 != 0;
          final boolean _tmpValidated;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfValidated);
          _tmpValidated = _tmp_6 != 0;
          final Address _tmpAddress;
          // Same all-null rule one level down: the nested Address is null only when all eight of
          // its columns are NULL, even though the enclosing Destination exists.
          if (_cursor.isNull(_cursorIndexOfAddressLines) && _cursor.isNull(_cursorIndexOfCityTown)
              && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPostalCode)
              && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfResidential)
              && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCounty)) {
            _tmpAddress = null;
          } else {
            final List<String> _tmpAddressLines;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfAddressLines);
            // Address lines are kept as one string column and split back into a list by the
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
            // Residential is a nullable Boolean, so NULL must be checked before getInt; otherwise
            // a missing value would turn into false instead of null.
            if (_cursor.isNull(_cursorIndexOfResidential)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfResidential);
            }
            // Three states are kept: NULL gives null, 0 gives false, and any other integer gives
            // true, e.g. 1 or 2 both give true.
            _tmpResidential = _tmp_8 == null ? null : _tmp_8 != 0;
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpCounty;
            _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
          }
          final Location _tmpLocation;
          // A Location is built when either coordinate is present. A missing partner is then read
          // by getDouble as 0.0, so a row holding only lat 40.1 yields Location(40.1, 0.0).
          if ((_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng))) {
            _tmpLocation = null;
          } else {
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _tmpLocation = new Location(_tmpLat,_tmpLng);
          }
          _tmpDestination = new Destination(_tmpDestinationId,_tmpAddress,_tmpLocation,_tmpCorrected,_tmpValidated);
        }
        final StoreDetails _tmpStoreDetails;
        // StoreDetails follows the same rule as Destination over its seventeen columns, including
        // the nested store address and store coordinates, so it is null only when every one is
        // NULL.
        if (_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfBanner)
            && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfDivisionNumber)
            && _cursor.isNull(_cursorIndexOfStoreNumber) && _cursor.isNull(_cursorIndexOfVanityName)
            && _cursor.isNull(_cursorIndexOfStoreType) && _cursor.isNull(_cursorIndexOfAddressAddressLines)
            && _cursor.isNull(_cursorIndexOfCityTown1) && _cursor.isNull(_cursorIndexOfAddressName)
            && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfStateProvince1)
            && _cursor.isNull(_cursorIndexOfAddressResidential) && _cursor.isNull(_cursorIndexOfAddressCountryCode)
            && _cursor.isNull(_cursorIndexOfAddressCounty) && _cursor.isNull(_cursorIndexOfAddressLat)
            && _cursor.isNull(_cursorIndexOfAddressLng)) {
          _tmpStoreDetails = null;
        } else {
          final String _tmpLocationId;
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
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
          // The store type is converted from its stored string the same way, so the stored text
          // and the converter must stay in step.
          _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_tmp_9);
          final Address _tmpAddress_1;
          // The store address columns are prefixed store_detail_address with no separator before
          // the field name, unlike the destination_address_ columns above; the lookups must keep
          // those exact names or getColumnIndexOrThrow fails.
          if (_cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfCityTown1)
              && _cursor.isNull(_cursorIndexOfAddressName) && _cursor.isNull(_cursorIndexOfAddressPostalCode)
              && _cursor.isNull(_cursorIndexOfStateProvince1) && _cursor.isNull(_cursorIndexOfAddressResidential)
              && _cursor.isNull(_cursorIndexOfAddressCountryCode) && _cursor.isNull(_cursorIndexOfAddressCounty)) {
            _tmpAddress_1 = null;
          } else {
            final List<String> _tmpAddressLines_1;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfAddressAddressLines);
            _tmpAddressLines_1 = ModalityRoomConverters.stringToStringArray(_tmp_10);
            final String _tmpCityTown_1;
            _tmpCityTown_1 = _cursor.getString(_cursorIndexOfCityTown1);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfAddressName);
            final String _tmpPostalCode_1;
            _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfAddressPostalCode);
            final String _tmpStateProvince_1;
            _tmpStateProvince_1 = _cursor.getString(_cursorIndexOfStateProvince1);
            final Boolean _tmpResidential_1;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfAddressResidential)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfAddressResidential);
            }
            _tmpResidential_1 = _tmp_11 == null ? null : _tmp_11 != 0;
            final String _tmpCountryCode_1;
            _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfAddressCountryCode);
            final String _tmpCounty_1;
            _tmpCounty_1 = _cursor.getString(_cursorIndexOfAddressCounty);
            _tmpAddress_1 = new Address(_tmpAddressLines_1,_tmpCityTown_1,_tmpName_1,_tmpPostalCode_1,_tmpStateProvince_1,_tmpResidential_1,_tmpCountryCode_1,_tmpCounty_1);
          }
          final Location _tmpLocation_1;
          // Same either-coordinate rule as the destination Location: one present value is enough,
          // and the absent one reads as 0.0.
          if ((_cursor.isNull(_cursorIndexOfAddressLat) && _cursor.isNull(_cursorIndexOfAddressLng))) {
            _tmpLocation_1 = null;
          } else {
            final double _tmpLat_1;
            _tmpLat_1 = _cursor.getDouble(_cursorIndexOfAddressLat);
            final double _tmpLng_1;
            _tmpLng_1 = _cursor.getDouble(_cursorIndexOfAddressLng);
            _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
          }
          _tmpStoreDetails = new StoreDetails(_tmpLocationId,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpStoreType);
        }
        _result = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws, so the
      // connection and query object are not leaked. The close must come before the release.
      _cursor.close();
      _statement.release();
    }
  }
}
