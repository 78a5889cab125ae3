package com.taltelin.mobile.modality.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
import java.util.concurrent.Callable;

/**
 * Room DAO implementation that maps the single active row of the modality table into a Modality
 * graph. Every column is read by name, so the column names here must match the table schema
 * exactly, including the ones whose prefix runs straight into the field name, such as
 * "store_detail_addressaddress_lines".
 */
public final class ModalityDao_Impl implements ModalityDao {
    private final RoomDatabase __db;

    @Override
    public LiveData<Modality> getActiveModalityLiveData() {
        // LIMIT 1 means the query yields at most one row, even if more than one row is flagged
        // active. Which row wins in that case is left to SQLite, because there is no ORDER BY.
        final String _sql = "SELECT * FROM modality WHERE is_active_modality = 1 LIMIT 1";
        // The statement has zero bind arguments. It is acquired once and reused for every re-query
        // of this LiveData, so it cannot be released at the end of call().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The only table observed is "modality". A write to that table triggers a new call() on a
        // background thread. The false flag means the query does not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"modality"}, false, new Callable<Modality>() {
            @Override
            public Modality call() throws Exception {
                // The cancellation signal is null and the query is not copied into a transaction,
                // so a long query cannot be cancelled from here.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                // The try/finally closes the cursor on every path. That includes a missing column
                // throwing in getColumnIndexOrThrow and a converter throwing partway through the
                // mapping.
                try {
                    // Each index is resolved once per query, before the row is read. An
                    // IllegalArgumentException is thrown as soon as any expected column is absent,
                    // even if the row would never use it.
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
                    // Here "location_id" belongs to the destination. "locationId" further down
                    // belongs to the store details, so the two must not be swapped.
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
                    final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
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
                    final Modality _result;
                    // An empty result leaves _result null instead of throwing. Observers therefore
                    // have to handle a null Modality.
                    if(_cursor.moveToFirst()) {
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final long _tmpCreatedDate;
                        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                        final ModalityType _tmpModalityType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfModalityType);
                        _tmpModalityType = ModalityRoomConverters.stringToModalityType(_tmp);
                        final String _tmpFallbackFulfillment;
                        _tmpFallbackFulfillment = _cursor.getString(_cursorIndexOfFallbackFulfillment);
                        final String _tmpFallbackDestination;
                        _tmpFallbackDestination = _cursor.getString(_cursorIndexOfFallbackDestination);
                        final double _tmpDistance;
                        // A NULL distance reads back as 0.0 from SQLite, so a missing distance and
                        // a real zero look the same.
                        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                        final boolean _tmpIsPrimaryModality;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
                        // Booleans are stored as integers, and any nonzero value counts as true.
                        // For example, 2 maps to true and 0 maps to false. A NULL reads as 0, so
                        // it becomes false.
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
                        // The destination is null only when all thirteen of its columns are NULL.
                        // If even one column is set, a Destination is built, and its unset
                        // primitive fields fall back to 0, false or 0.0.
                        if ((_cursor.isNull(_cursorIndexOfLocationId)) && (_cursor.isNull(_cursorIndexOfCorrected)) && (_cursor.isNull(_cursorIndexOfValidated)) && (_cursor.isNull(_cursorIndexOfAddressLines)) && (_cursor.isNull(_cursorIndexOfCityTown)) && (_cursor.isNull(_cursorIndexOfName)) && (_cursor.isNull(_cursorIndexOfPostalCode)) && (_cursor.isNull(_cursorIndexOfStateProvince)) && (_cursor.isNull(_cursorIndexOfResidential)) && (_cursor.isNull(_cursorIndexOfCountryCode)) && (_cursor.isNull(_cursorIndexOfCounty)) && (_cursor.isNull(_cursorIndexOfLat)) && (_cursor.isNull(_cursorIndexOfLng))) {
                            _tmpDestination = null;
                        } else {
                            final String _tmpDestination_locationId;
                            _tmpDestination_locationId = _cursor.getString(_cursorIndexOfLocationId);
                            final boolean _tmpDestination_corrected;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfCorrected);
                            // If "corrected" is NULL but other destination columns are set, it
                            // reads as 0 and becomes false.
                            _tmpDestination_corrected = _tmp_5 != 0;
                            final boolean _tmpDestination_validated;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfValidated);
                            _tmpDestination_validated = _tmp_6 != 0;
                            final Address _tmpDestination_destinationAddressEntity;
                            // The embedded address is null only when all eight address columns are
                            // NULL. If any one is set, an Address is built, and the NULL strings
                            // are passed through as null.
                            if ((_cursor.isNull(_cursorIndexOfAddressLines)) && (_cursor.isNull(_cursorIndexOfCityTown)) && (_cursor.isNull(_cursorIndexOfName)) && (_cursor.isNull(_cursorIndexOfPostalCode)) && (_cursor.isNull(_cursorIndexOfStateProvince)) && (_cursor.isNull(_cursorIndexOfResidential)) && (_cursor.isNull(_cursorIndexOfCountryCode)) && (_cursor.isNull(_cursorIndexOfCounty))) {
                                _tmpDestination_destinationAddressEntity = null;
                            } else {
                                final List<String> _tmpDestination_destinationAddressEntity_addressLines;
                                final String _tmp_7;
                                _tmp_7 = _cursor.getString(_cursorIndexOfAddressLines);
                                // The address lines are stored as one string and split back into a
                                // list by the converter. That converter decides what a NULL or
                                // empty stored value turns into.
                                _tmpDestination_destinationAddressEntity_addressLines = ModalityRoomConverters.stringToStringArray(_tmp_7);
                                final String _tmpDestination_destinationAddressEntity_cityTown;
                                _tmpDestination_destinationAddressEntity_cityTown = _cursor.getString(_cursorIndexOfCityTown);
                                final String _tmpDestination_destinationAddressEntity_name;
                                _tmpDestination_destinationAddressEntity_name = _cursor.getString(_cursorIndexOfName);
                                final String _tmpDestination_destinationAddressEntity_postalCode;
                                _tmpDestination_destinationAddressEntity_postalCode = _cursor.getString(_cursorIndexOfPostalCode);
                                final String _tmpDestination_destinationAddressEntity_stateProvince;
                                _tmpDestination_destinationAddressEntity_stateProvince = _cursor.getString(_cursorIndexOfStateProvince);
                                final Boolean _tmpDestination_destinationAddressEntity_residential;
                                final Integer _tmp_8;
                                // "residential" keeps three states: NULL becomes null, 0 becomes
                                // false, and any other value becomes true. Reading it straight
                                // with getInt would turn NULL into false.
                                if (_cursor.isNull(_cursorIndexOfResidential)) {
                                    _tmp_8 = null;
                                } else {
                                    _tmp_8 = _cursor.getInt(_cursorIndexOfResidential);
                                }
                                _tmpDestination_destinationAddressEntity_residential = _tmp_8 == null ? null : _tmp_8 != 0;
                                final String _tmpDestination_destinationAddressEntity_countryCode;
                                _tmpDestination_destinationAddressEntity_countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                                final String _tmpDestination_destinationAddressEntity_county;
                                _tmpDestination_destinationAddressEntity_county = _cursor.getString(_cursorIndexOfCounty);
                                _tmpDestination_destinationAddressEntity = new Address(_tmpDestination_destinationAddressEntity_addressLines,_tmpDestination_destinationAddressEntity_cityTown,_tmpDestination_destinationAddressEntity_name,_tmpDestination_destinationAddressEntity_postalCode,_tmpDestination_destinationAddressEntity_stateProvince,_tmpDestination_destinationAddressEntity_residential,_tmpDestination_destinationAddressEntity_countryCode,_tmpDestination_destinationAddressEntity_county);
                            }
                            final Location _tmpDestination_destinationLocation;
                            // The location is dropped only when both lat and lng are NULL. If just
                            // one is NULL, it reads as 0.0. For example, lat 39.1 with a NULL lng
                            // yields Location(39.1, 0.0).
                            if (((_cursor.isNull(_cursorIndexOfLat)) && (_cursor.isNull(_cursorIndexOfLng)))) {
                                _tmpDestination_destinationLocation = null;
                            } else {
                                final double _tmpDestination_destinationLocation_lat;
                                _tmpDestination_destinationLocation_lat = _cursor.getDouble(_cursorIndexOfLat);
                                final double _tmpDestination_destinationLocation_lon;
                                _tmpDestination_destinationLocation_lon = _cursor.getDouble(_cursorIndexOfLng);
                                _tmpDestination_destinationLocation = new Location(_tmpDestination_destinationLocation_lat,_tmpDestination_destinationLocation_lon);
                            }
                            // The argument order here follows the Destination constructor, not the
                            // column order. The address and location come before the corrected and
                            // validated flags.
                            _tmpDestination = new Destination(_tmpDestination_locationId,_tmpDestination_destinationAddressEntity,_tmpDestination_destinationLocation,_tmpDestination_corrected,_tmpDestination_validated);
                        }
                        final StoreDetails _tmpStoreDetails;
                        // StoreDetails follows the same rule as the destination: it is null only
                        // when all seventeen of its columns are NULL, including its nested address
                        // and location.
                        if ((_cursor.isNull(_cursorIndexOfLocationId_1)) && (_cursor.isNull(_cursorIndexOfBanner)) && (_cursor.isNull(_cursorIndexOfBrand)) && (_cursor.isNull(_cursorIndexOfDivisionNumber)) && (_cursor.isNull(_cursorIndexOfStoreNumber)) && (_cursor.isNull(_cursorIndexOfVanityName)) && (_cursor.isNull(_cursorIndexOfStoreType)) && (_cursor.isNull(_cursorIndexOfAddressLines_1)) && (_cursor.isNull(_cursorIndexOfCityTown_1)) && (_cursor.isNull(_cursorIndexOfName_1)) && (_cursor.isNull(_cursorIndexOfPostalCode_1)) && (_cursor.isNull(_cursorIndexOfStateProvince_1)) && (_cursor.isNull(_cursorIndexOfResidential_1)) && (_cursor.isNull(_cursorIndexOfCountryCode_1)) && (_cursor.isNull(_cursorIndexOfCounty_1)) && (_cursor.isNull(_cursorIndexOfLat_1)) && (_cursor.isNull(_cursorIndexOfLng_1))) {
                            _tmpStoreDetails = null;
                        } else {
                            final String _tmpStoreDetails_locationId;
                            _tmpStoreDetails_locationId = _cursor.getString(_cursorIndexOfLocationId_1);
                            final String _tmpStoreDetails_banner;
                            _tmpStoreDetails_banner = _cursor.getString(_cursorIndexOfBanner);
                            final String _tmpStoreDetails_brand;
                            _tmpStoreDetails_brand = _cursor.getString(_cursorIndexOfBrand);
                            final String _tmpStoreDetails_divisionNumber;
                            _tmpStoreDetails_divisionNumber = _cursor.getString(_cursorIndexOfDivisionNumber);
                            final String _tmpStoreDetails_storeNumber;
                            _tmpStoreDetails_storeNumber = _cursor.getString(_cursorIndexOfStoreNumber);
                            final String _tmpStoreDetails_vanityName;
                            _tmpStoreDetails_vanityName = _cursor.getString(_cursorIndexOfVanityName);
                            final FacilityType _tmpStoreDetails_storeType;
                            final String _tmp_9;
                            _tmp_9 = _cursor.getString(_cursorIndexOfStoreType);
                            // The stored store type string is mapped back to a FacilityType by the
                            // converter. Its handling of unknown or NULL strings decides what
                            // storeType holds.
                            _tmpStoreDetails_storeType = ModalityRoomConverters.stringToFacilityType(_tmp_9);
                            final Address _tmpStoreDetails_address;
                            if ((_cursor.isNull(_cursorIndexOfAddressLines_1)) && (_cursor.isNull(_cursorIndexOfCityTown_1)) && (_cursor.isNull(_cursorIndexOfName_1)) && (_cursor.isNull(_cursorIndexOfPostalCode_1)) && (_cursor.isNull(_cursorIndexOfStateProvince_1)) && (_cursor.isNull(_cursorIndexOfResidential_1)) && (_cursor.isNull(_cursorIndexOfCountryCode_1)) && (_cursor.isNull(_cursorIndexOfCounty_1))) {
                                _tmpStoreDetails_address = null;
                            } else {
                                final List<String> _tmpStoreDetails_address_addressLines;
                                final String _tmp_10;
                                _tmp_10 = _cursor.getString(_cursorIndexOfAddressLines_1);
                                _tmpStoreDetails_address_addressLines = ModalityRoomConverters.stringToStringArray(_tmp_10);
                                final String _tmpStoreDetails_address_cityTown;
                                _tmpStoreDetails_address_cityTown = _cursor.getString(_cursorIndexOfCityTown_1);
                                final String _tmpStoreDetails_address_name;
                                _tmpStoreDetails_address_name = _cursor.getString(_cursorIndexOfName_1);
                                final String _tmpStoreDetails_address_postalCode;
                                _tmpStoreDetails_address_postalCode = _cursor.getString(_cursorIndexOfPostalCode_1);
                                final String _tmpStoreDetails_address_stateProvince;
                                _tmpStoreDetails_address_stateProvince = _cursor.getString(_cursorIndexOfStateProvince_1);
                                final Boolean _tmpStoreDetails_address_residential;
                                final Integer _tmp_11;
                                if (_cursor.isNull(_cursorIndexOfResidential_1)) {
                                    _tmp_11 = null;
                                } else {
                                    _tmp_11 = _cursor.getInt(_cursorIndexOfResidential_1);
                                }
                                // The store address's "residential" keeps the same three states as
                                // the destination's address.
                                _tmpStoreDetails_address_residential = _tmp_11 == null ? null : _tmp_11 != 0;
                                final String _tmpStoreDetails_address_countryCode;
                                _tmpStoreDetails_address_countryCode = _cursor.getString(_cursorIndexOfCountryCode_1);
                                final String _tmpStoreDetails_address_county;
                                _tmpStoreDetails_address_county = _cursor.getString(_cursorIndexOfCounty_1);
                                _tmpStoreDetails_address = new Address(_tmpStoreDetails_address_addressLines,_tmpStoreDetails_address_cityTown,_tmpStoreDetails_address_name,_tmpStoreDetails_address_postalCode,_tmpStoreDetails_address_stateProvince,_tmpStoreDetails_address_residential,_tmpStoreDetails_address_countryCode,_tmpStoreDetails_address_county);
                            }
                            final Location _tmpStoreDetails_location;
                            // If only one of the store coordinates is NULL, that coordinate
                            // becomes 0.0, just as in the destination location.
                            if (((_cursor.isNull(_cursorIndexOfLat_1)) && (_cursor.isNull(_cursorIndexOfLng_1)))) {
                                _tmpStoreDetails_location = null;
                            } else {
                                final double _tmpStoreDetails_location_lat;
                                _tmpStoreDetails_location_lat = _cursor.getDouble(_cursorIndexOfLat_1);
                                final double _tmpStoreDetails_location_lon;
                                _tmpStoreDetails_location_lon = _cursor.getDouble(_cursorIndexOfLng_1);
                                _tmpStoreDetails_location = new Location(_tmpStoreDetails_location_lat,_tmpStoreDetails_location_lon);
                            }
                            // In this constructor call, the address comes before divisionNumber,
                            // and the location comes just before storeType. This does not match
                            // the column order.
                            _tmpStoreDetails = new StoreDetails(_tmpStoreDetails_locationId,_tmpStoreDetails_banner,_tmpStoreDetails_brand,_tmpStoreDetails_address,_tmpStoreDetails_divisionNumber,_tmpStoreDetails_storeNumber,_tmpStoreDetails_vanityName,_tmpStoreDetails_location,_tmpStoreDetails_storeType);
                        }
                        // Destination comes before the fallback fields and storeDetails comes
                        // after distance, as the Modality constructor requires. Swapping two
                        // arguments of the same type would still compile, so the order must be
                        // checked by hand.
                        _result = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

}
