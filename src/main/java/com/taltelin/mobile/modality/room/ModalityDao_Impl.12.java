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
 * Read side of ModalityDao over the modality table. Each row is turned into one Modality with an
 * optional embedded Destination and an optional embedded StoreDetails. Each of those can hold an
 * optional Address and Location.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModalityDao_Impl implements ModalityDao {
  private final RoomDatabase __db;

  @Override
  public List<Modality> getDefaultModalities() {
    // Only rows whose is_trusted_source is 0 are returned. There is no ORDER BY, so callers must
    // not rely on row order.
    final String _sql = "SELECT * FROM modality WHERE is_trusted_source = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Fails fast if called from inside a suspending transaction, where this blocking read is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied first. The null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Destination address columns use the destination_address_ prefix with an underscore. The
      // store detail columns further down have no underscore after "address", so the two groups
      // must not be renamed to match each other.
      final int _cursorIndexOfAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_address_lines");
      final int _cursorIndexOfAddressCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_city_town");
      final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_name");
      final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_postal_code");
      final int _cursorIndexOfAddressStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_state_province");
      final int _cursorIndexOfAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_residential");
      final int _cursorIndexOfAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_country_Code");
      final int _cursorIndexOfAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_county");
      // The unprefixed lat and lng columns belong to the destination's Location, not to the store.
      final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      // locationId (camel case) is the store's id, a different column from location_id on the
      // destination.
      final int _cursorIndexOfLocationId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
      final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
      // These names must match the schema exactly; getColumnIndexOrThrow throws
      // IllegalArgumentException if any column is missing.
      final int _cursorIndexOfAddressAddressLines_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressaddress_lines");
      final int _cursorIndexOfAddressCityTown_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscity_town");
      final int _cursorIndexOfAddressName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressname");
      final int _cursorIndexOfAddressPostalCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresspostal_code");
      final int _cursorIndexOfAddressStateProvince_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressstate_province");
      final int _cursorIndexOfAddressResidential_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addressresidential");
      final int _cursorIndexOfAddressCountryCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscountry_Code");
      final int _cursorIndexOfAddressCounty_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_addresscounty");
      final int _cursorIndexOfLocationLat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lat");
      final int _cursorIndexOfLocationLng_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "store_detail_location_lng");
      // Presized from the row count. A query with no matching rows gives an empty list, never
      // null.
      final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Modality _item;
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
        // Booleans are stored as integers and any nonzero value reads as true. For example, 1 or 2
        // gives true and 0 gives false.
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
        // A Destination is dropped only when every one of its thirteen columns is null. If even
        // one is set, a Destination is built. Its null id then stays null, and null corrected or
        // validated values go through getInt rather than being kept as null.
        if (_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfCorrected) && _cursor.isNull(_cursorIndexOfValidated) && _cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfAddressCityTown) && _cursor.isNull(_cursorIndexOfAddressName) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressStateProvince) && _cursor.isNull(_cursorIndexOfAddressResidential) && _cursor.isNull(_cursorIndexOfAddressCountryCode) && _cursor.isNull(_cursorIndexOfAddressCounty) && _cursor.isNull(_cursorIndexOfLocationLat) && _cursor.isNull(_cursorIndexOfLocationLng)) {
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
          // The Address is null only when all eight address columns are null. A single non-null
          // field, such as county, produces an Address whose other fields are null.
          if (_cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfAddressCityTown) && _cursor.isNull(_cursorIndexOfAddressName) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressStateProvince) && _cursor.isNull(_cursorIndexOfAddressResidential) && _cursor.isNull(_cursorIndexOfAddressCountryCode) && _cursor.isNull(_cursorIndexOfAddressCounty)) {
            _tmpAddress = null;
          } else {
            final List<String> _tmpAddressLines;
            // The address lines are stored as one string and split back into a list by the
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
            // Residential is kept three-state: null stays null instead of collapsing to false,
            // unlike the primitive booleans above.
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
          }
          final Location _tmpLocation;
          // The Location is null only when both coordinates are null. If just one is null, it is
          // still read through getDouble and a Location is built.
          if (_cursor.isNull(_cursorIndexOfLocationLat) && _cursor.isNull(_cursorIndexOfLocationLng)) {
            _tmpLocation = null;
          } else {
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLocationLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLocationLng);
            _tmpLocation = new Location(_tmpLat,_tmpLng);
          }
          // A Destination can exist with a null Address and a null Location when only its id or
          // flag columns are set.
          _tmpDestination = new Destination(_tmpLocationId,_tmpAddress,_tmpLocation,_tmpCorrected,_tmpValidated);
        }
        final StoreDetails _tmpStoreDetails;
        // Same rule as for Destination: StoreDetails is null only when all seventeen store
        // columns, including its nested address and location, are null.
        if (_cursor.isNull(_cursorIndexOfLocationId2) && _cursor.isNull(_cursorIndexOfBanner) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfDivisionNumber) && _cursor.isNull(_cursorIndexOfStoreNumber) && _cursor.isNull(_cursorIndexOfVanityName) && _cursor.isNull(_cursorIndexOfStoreType) && _cursor.isNull(_cursorIndexOfAddressAddressLines_1) && _cursor.isNull(_cursorIndexOfAddressCityTown_1) && _cursor.isNull(_cursorIndexOfAddressName_1) && _cursor.isNull(_cursorIndexOfAddressPostalCode_1) && _cursor.isNull(_cursorIndexOfAddressStateProvince_1) && _cursor.isNull(_cursorIndexOfAddressResidential_1) && _cursor.isNull(_cursorIndexOfAddressCountryCode_1) && _cursor.isNull(_cursorIndexOfAddressCounty_1) && _cursor.isNull(_cursorIndexOfLocationLat_1) && _cursor.isNull(_cursorIndexOfLocationLng_1)) {
          _tmpStoreDetails = null;
        } else {
          final String _tmpLocationId_1;
          _tmpLocationId_1 = _cursor.getString(_cursorIndexOfLocationId2);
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
          // The store type text is mapped to FacilityType by the shared converter, the same way
          // modality_type is mapped to ModalityType.
          _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_cursor.getString(_cursorIndexOfStoreType));
          final Address _tmpAddress_1;
          // This is the store's own address check, using the _1 indexes. Mixing these up with the
          // destination indexes would silently read the wrong columns.
          if (_cursor.isNull(_cursorIndexOfAddressAddressLines_1) && _cursor.isNull(_cursorIndexOfAddressCityTown_1) && _cursor.isNull(_cursorIndexOfAddressName_1) && _cursor.isNull(_cursorIndexOfAddressPostalCode_1) && _cursor.isNull(_cursorIndexOfAddressStateProvince_1) && _cursor.isNull(_cursorIndexOfAddressResidential_1) && _cursor.isNull(_cursorIndexOfAddressCountryCode_1) && _cursor.isNull(_cursorIndexOfAddressCounty_1)) {
            _tmpAddress_1 = null;
          } else {
            final List<String> _tmpAddressLines_1;
            _tmpAddressLines_1 = ModalityRoomConverters.stringToStringArray(_cursor.getString(_cursorIndexOfAddressAddressLines_1));
            final String _tmpCityTown_1;
            _tmpCityTown_1 = _cursor.getString(_cursorIndexOfAddressCityTown_1);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfAddressName_1);
            final String _tmpPostalCode_1;
            _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfAddressPostalCode_1);
            final String _tmpStateProvince_1;
            _tmpStateProvince_1 = _cursor.getString(_cursorIndexOfAddressStateProvince_1);
            final Boolean _tmpResidential_1;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAddressResidential_1)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfAddressResidential_1);
            }
            _tmpResidential_1 = _tmp_7 == null ? null : _tmp_7 != 0;
            final String _tmpCountryCode_1;
            _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfAddressCountryCode_1);
            final String _tmpCounty_1;
            _tmpCounty_1 = _cursor.getString(_cursorIndexOfAddressCounty_1);
            _tmpAddress_1 = new Address(_tmpAddressLines_1,_tmpCityTown_1,_tmpName_1,_tmpPostalCode_1,_tmpStateProvince_1,_tmpResidential_1,_tmpCountryCode_1,_tmpCounty_1);
          }
          final Location _tmpLocation_1;
          if (_cursor.isNull(_cursorIndexOfLocationLat_1) && _cursor.isNull(_cursorIndexOfLocationLng_1)) {
            _tmpLocation_1 = null;
          } else {
            final double _tmpLat_1;
            _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLocationLat_1);
            final double _tmpLng_1;
            _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLocationLng_1);
            _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
          }
          // The constructor argument order differs from the column order: the Address comes before
          // division and store number, and the Location before store type.
          _tmpStoreDetails = new StoreDetails(_tmpLocationId_1,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpStoreType);
        }
        // The Modality arguments also differ from the column order: the destination comes before
        // the fallback fields, and the store details come after distance.
        _item = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to Room's shared pool, so it must not be used after this point.
      _statement.release();
    }
  }
}
