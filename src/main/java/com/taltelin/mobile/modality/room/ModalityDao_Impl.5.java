package com.taltelin.mobile.modality.room;

import android.database.Cursor;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModalityDao_Impl implements ModalityDao {
    private final RoomDatabase __db;

    @Override
    public List<Modality> getModalitiesByTypes(List<? extends ModalityType> modalityTypes) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM modality WHERE modality_type IN (");
        final int _inputSize = modalityTypes.size();
        // One "?" placeholder per requested type, so for three types the clause reads "IN
        // (?,?,?)"; the SQL text and the bound argument count must stay equal in size.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The list is the only parameter, so the argument count is exactly its size.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind indexes are 1-based; the loop binds the types in list order, matching the
        // placeholder order.
        int _argIndex = 1;
        for (ModalityType _item : modalityTypes) {
            final String _tmp = ModalityRoomConverters.modalityTypeToString(_item);
            // A type the converter turns into null is bound as NULL, and since "IN (NULL)" never
            // matches, such an entry selects no rows.
            if (_tmp == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _tmp);
            }
            _argIndex++;
        }
        // Refuses to run a blocking query while a suspending transaction is open on this thread,
        // which could otherwise deadlock.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The cursor and pooled statement are released in the finally block, so a failed column
        // lookup or converter throw still frees them.
        try {
            // Column positions are resolved once before the loop; a missing column throws here
            // instead of silently reading the wrong value for each row.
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
            // This "locationId" column belongs to the store details, distinct from "location_id"
            // used by the destination, hence the _1 suffix.
            final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
            final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
            final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
            final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
            final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
            final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
            final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
            // Store detail address columns join the prefix and field name without an underscore,
            // unlike the destination address columns; the names must match the table schema
            // exactly.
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
            // Sized from the row count so the list does not regrow while filling.
            final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Modality _item_1;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final long _tmpCreatedDate;
                // Read as a primitive long, so a NULL created date comes back as 0.
                _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                final ModalityType _tmpModalityType;
                _tmpModalityType = ModalityRoomConverters.stringToModalityType(_cursor.getString(_cursorIndexOfModalityType));
                final String _tmpFallbackFulfillment;
                _tmpFallbackFulfillment = _cursor.getString(_cursorIndexOfFallbackFulfillment);
                final String _tmpFallbackDestination;
                _tmpFallbackDestination = _cursor.getString(_cursorIndexOfFallbackDestination);
                final double _tmpDistance;
                // Read as a primitive double, so a NULL distance comes back as 0.0.
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                final boolean _tmpIsPrimaryModality;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
                // Booleans are stored as integers; any nonzero value is true and a NULL reads as
                // 0, i.e. false.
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
                // An embedded object is null only when every one of its columns is null.
                final Destination _tmpDestination;
                // The whole destination group, including its nested address and location columns,
                // must be NULL for the field to be null; a single non-null column yields a
                // Destination with defaults for the rest.
                if (_cursor.isNull(_cursorIndexOfLocationId)
                    && _cursor.isNull(_cursorIndexOfCorrected)
                    && _cursor.isNull(_cursorIndexOfValidated)
                    && _cursor.isNull(_cursorIndexOfDestinationAddressAddressLines)
                    && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown)
                    && _cursor.isNull(_cursorIndexOfDestinationAddressName)
                    && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode)
                    && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince)
                    && _cursor.isNull(_cursorIndexOfDestinationAddressResidential)
                    && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode)
                    && _cursor.isNull(_cursorIndexOfDestinationAddressCounty)
                    && _cursor.isNull(_cursorIndexOfLat)
                    && _cursor.isNull(_cursorIndexOfLng)) {
                    _tmpDestination = null;
                } else {
                    final String _tmpId_1;
                    // The id may still be null here when only other destination columns hold
                    // values.
                    _tmpId_1 = _cursor.getString(_cursorIndexOfLocationId);
                    final boolean _tmpCorrected;
                    final int _tmp_5;
                    // Corrected and validated use primitive reads, so NULL in either becomes
                    // false.
                    _tmp_5 = _cursor.getInt(_cursorIndexOfCorrected);
                    _tmpCorrected = _tmp_5 != 0;
                    final boolean _tmpValidated;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfValidated);
                    _tmpValidated = _tmp_6 != 0;
                    final Address _tmpAddress;
                    // The address is checked separately, so a destination can exist with a null
                    // address when only its id, flags or coordinates are set.
                    if (_cursor.isNull(_cursorIndexOfDestinationAddressAddressLines)
                        && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown)
                        && _cursor.isNull(_cursorIndexOfDestinationAddressName)
                        && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode)
                        && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince)
                        && _cursor.isNull(_cursorIndexOfDestinationAddressResidential)
                        && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode)
                        && _cursor.isNull(_cursorIndexOfDestinationAddressCounty)) {
                        _tmpAddress = null;
                    } else {
                        final List<String> _tmpAddressAddressLines;
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfDestinationAddressAddressLines);
                        // Address lines are stored as a single string and split back into a list
                        // by the converter.
                        _tmpAddressAddressLines = ModalityRoomConverters.stringToStringArray(_tmp_7);
                        final String _tmpCityTown;
                        _tmpCityTown = _cursor.getString(_cursorIndexOfDestinationAddressCityTown);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfDestinationAddressName);
                        final String _tmpPostalCode;
                        _tmpPostalCode = _cursor.getString(_cursorIndexOfDestinationAddressPostalCode);
                        final String _tmpStateProvince;
                        _tmpStateProvince = _cursor.getString(_cursorIndexOfDestinationAddressStateProvince);
                        final Boolean _tmpResidential;
                        final Integer _tmp_8;
                        // Residential is a nullable Boolean: NULL stays null instead of collapsing
                        // to false, unlike the flags above.
                        if (_cursor.isNull(_cursorIndexOfDestinationAddressResidential)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfDestinationAddressResidential);
                        }
                        // Maps 0 to false, any other integer to true, and null to null.
                        _tmpResidential = _tmp_8 == null ? null : _tmp_8 != 0;
                        final String _tmpCountryCode;
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfDestinationAddressCountryCode);
                        final String _tmpCounty;
                        _tmpCounty = _cursor.getString(_cursorIndexOfDestinationAddressCounty);
                        _tmpAddress = new Address(_tmpAddressAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
                    }
                    final Location _tmpLocation;
                    // A location is built when either coordinate is present; the missing one then
                    // reads as 0.0.
                    if (_cursor.isNull(_cursorIndexOfLat)
                        && _cursor.isNull(_cursorIndexOfLng)) {
                        _tmpLocation = null;
                    } else {
                        final double _tmpLat;
                        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                        final double _tmpLng;
                        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                        _tmpLocation = new Location(_tmpLat,_tmpLng);
                    }
                    _tmpDestination = new Destination(_tmpId_1,_tmpAddress,_tmpLocation,_tmpCorrected,_tmpValidated);
                }
                final StoreDetails _tmpStoreDetail;
                // Same rule as the destination: StoreDetails is null only when all of its columns,
                // nested address and location included, are NULL.
                if (_cursor.isNull(_cursorIndexOfLocationId_1)
                    && _cursor.isNull(_cursorIndexOfBanner)
                    && _cursor.isNull(_cursorIndexOfBrand)
                    && _cursor.isNull(_cursorIndexOfDivisionNumber)
                    && _cursor.isNull(_cursorIndexOfStoreNumber)
                    && _cursor.isNull(_cursorIndexOfVanityName)
                    && _cursor.isNull(_cursorIndexOfStoreType)
                    && _cursor.isNull(_cursorIndexOfStoreDetailAddressAddressLines)
                    && _cursor.isNull(_cursorIndexOfStoreDetailAddressCityTown)
                    && _cursor.isNull(_cursorIndexOfStoreDetailAddressName)
                    && _cursor.isNull(_cursorIndexOfStoreDetailAddressPostalCode)
                    && _cursor.isNull(_cursorIndexOfStoreDetailAddressStateProvince)
                    && _cursor.isNull(_cursorIndexOfStoreDetailAddressResidential)
                    && _cursor.isNull(_cursorIndexOfStoreDetailAddressCountryCode)
                    && _cursor.isNull(_cursorIndexOfStoreDetailAddressCounty)
                    && _cursor.isNull(_cursorIndexOfStoreDetailLocationLat)
                    && _cursor.isNull(_cursorIndexOfStoreDetailLocationLng)) {
                    _tmpStoreDetail = null;
                } else {
                    final String _tmpId_2;
                    _tmpId_2 = _cursor.getString(_cursorIndexOfLocationId_1);
                    final String _tmpBanner;
                    _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
                    final String _tmpBrand;
                    _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                    final String _tmpDivisionNumber;
                    _tmpDivisionNumber = _cursor.getString(_cursorIndexOfDivisionNumber);
                    final String _tmpStoreNumber;
                    _tmpStoreNumber = _cursor.getString(_cursorIndexOfStoreNumber);
                    final String _tmpName_1;
                    // The vanity_name column feeds the name argument of StoreDetails.
                    _tmpName_1 = _cursor.getString(_cursorIndexOfVanityName);
                    final FacilityType _tmpStoreType;
                    // The store type string is mapped to a FacilityType by the converter, which
                    // also decides what an unknown or NULL value becomes.
                    _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_cursor.getString(_cursorIndexOfStoreType));
                    final Address _tmpStoreAddress;
                    if (_cursor.isNull(_cursorIndexOfStoreDetailAddressAddressLines)
                        && _cursor.isNull(_cursorIndexOfStoreDetailAddressCityTown)
                        && _cursor.isNull(_cursorIndexOfStoreDetailAddressName)
                        && _cursor.isNull(_cursorIndexOfStoreDetailAddressPostalCode)
                        && _cursor.isNull(_cursorIndexOfStoreDetailAddressStateProvince)
                        && _cursor.isNull(_cursorIndexOfStoreDetailAddressResidential)
                        && _cursor.isNull(_cursorIndexOfStoreDetailAddressCountryCode)
                        && _cursor.isNull(_cursorIndexOfStoreDetailAddressCounty)) {
                        _tmpStoreAddress = null;
                    } else {
                        final List<String> _tmpStoreAddressAddressLines;
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(_cursorIndexOfStoreDetailAddressAddressLines);
                        _tmpStoreAddressAddressLines = ModalityRoomConverters.stringToStringArray(_tmp_9);
                        final String _tmpStoreAddressCityTown;
                        _tmpStoreAddressCityTown = _cursor.getString(_cursorIndexOfStoreDetailAddressCityTown);
                        final String _tmpStoreAddressName;
                        _tmpStoreAddressName = _cursor.getString(_cursorIndexOfStoreDetailAddressName);
                        final String _tmpStoreAddressPostalCode;
                        _tmpStoreAddressPostalCode = _cursor.getString(_cursorIndexOfStoreDetailAddressPostalCode);
                        final String _tmpStoreAddressStateProvince;
                        _tmpStoreAddressStateProvince = _cursor.getString(_cursorIndexOfStoreDetailAddressStateProvince);
                        final Boolean _tmpStoreAddressResidential;
                        final Integer _tmp_10;
                        // As with the destination, a NULL residential value stays null rather than
                        // becoming false.
                        if (_cursor.isNull(_cursorIndexOfStoreDetailAddressResidential)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getInt(_cursorIndexOfStoreDetailAddressResidential);
                        }
                        _tmpStoreAddressResidential = _tmp_10 == null ? null : _tmp_10 != 0;
                        final String _tmpStoreAddressCountryCode;
                        _tmpStoreAddressCountryCode = _cursor.getString(_cursorIndexOfStoreDetailAddressCountryCode);
                        final String _tmpStoreAddressCounty;
                        _tmpStoreAddressCounty = _cursor.getString(_cursorIndexOfStoreDetailAddressCounty);
                        _tmpStoreAddress = new Address(_tmpStoreAddressAddressLines,_tmpStoreAddressCityTown,_tmpStoreAddressName,_tmpStoreAddressPostalCode,_tmpStoreAddressStateProvince,_tmpStoreAddressResidential,_tmpStoreAddressCountryCode,_tmpStoreAddressCounty);
                    }
                    final Location _tmpLocation_1;
                    // Either store coordinate being non-null creates the Location, with the absent
                    // one defaulting to 0.0.
                    if (_cursor.isNull(_cursorIndexOfStoreDetailLocationLat)
                        && _cursor.isNull(_cursorIndexOfStoreDetailLocationLng)) {
                        _tmpLocation_1 = null;
                    } else {
                        final double _tmpLat_1;
                        _tmpLat_1 = _cursor.getDouble(_cursorIndexOfStoreDetailLocationLat);
                        final double _tmpLng_1;
                        _tmpLng_1 = _cursor.getDouble(_cursorIndexOfStoreDetailLocationLng);
                        _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
                    }
                    // Argument order follows the StoreDetails constructor, not the column order:
                    // address comes before division and store numbers, and location before store
                    // type.
                    _tmpStoreDetail = new StoreDetails(_tmpId_2,_tmpBanner,_tmpBrand,_tmpStoreAddress,_tmpDivisionNumber,_tmpStoreNumber,_tmpName_1,_tmpLocation_1,_tmpStoreType);
                }
                // Constructor order differs from column order here too: destination precedes the
                // fallback fields and store detail precedes the boolean flags.
                _item_1 = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetail,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is returned to Room's pool, so the
            // statement is never reused while still backing an open cursor.
            _cursor.close();
            _statement.release();
        }
    }

}
