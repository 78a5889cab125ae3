/*
 * Maps the single modality table to Modality domain objects and back for Room, implementing the
 * ModalityDao contract. The constructor builds the write adapters once. Each one flattens a
 * Modality, its embedded Destination and StoreDetails, their Address values and Location pairs
 * into 41 positional columns, and every write method runs inside beginTransaction and
 * endTransaction. Each read builds its SQL, binds parameters, walks a cursor and rebuilds the
 * nested objects, treating an embedded object as absent only when all of its columns are NULL.
 * Most reads block the caller and first reject a coroutine context inherited from a suspending
 * transaction; one returns LiveData that is re-queried on table changes, and two suspend through
 * CoroutinesRoom.
 */
package com.taltelin.mobile.modality.room;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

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
 * Every field is final and assigned once in the constructor, so an instance carries no per-call
 * state of its own. Each method acquires its own statement or query object and gives it back
 * before returning. The exceptions are the LiveData read and the two suspending reads: they hand
 * that release to the callable they create, because the query runs after the method has returned.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModalityDao_Impl implements ModalityDao {
  // This is the database that every adapter, shared statement and query in this class runs
  // against. Its beginTransaction, setTransactionSuccessful and endTransaction calls are what make
  // the write methods atomic, and its invalidation tracker drives the LiveData read.
  private final RoomDatabase __db;

  // This adapter writes a complete row with INSERT OR REPLACE. Its binding logic lives in the
  // anonymous subclass built in the constructor. insertAll and insertSingle both go through it, so
  // the same column layout serves a single insert and each entity of a batch.
  private final EntityInsertionAdapter<Modality> __insertionAdapterOfModality;

  // This adapter deletes by id alone. No other column of the passed Modality is read, so an entity
  // whose only correct field is its id is enough to remove the stored row.
  private final EntityDeletionOrUpdateAdapter<Modality> __deletionAdapterOfModality;

  // This adapter rewrites all 41 stored columns of the row whose id matches the passed Modality's
  // id. It is used only by updateModality.
  private final EntityDeletionOrUpdateAdapter<Modality> __updateAdapterOfModality;

  // This compiled statement is reused across calls to deleteAll. Every acquire must be paired with
  // a release in a finally block, so the statement is free for the next caller even when the
  // delete throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The same acquire and release pairing applies here, for the statement that removes only rows
  // whose is_active_modality equals 0.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNonActive;

  // Builds each adapter and shared statement against the given database. Nothing here executes
  // SQL: each createQuery only supplies the text that is compiled when the statement is first
  // needed. Because of that, constructing the DAO is cheap and has no effect on stored data.
  public ModalityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Flattens a Modality into one positional row. Binding is by position, so the bind indexes
    // must follow the column list in createQuery exactly. Index 1 is id; 2 to 11 are the top-level
    // fields; 12 to 24 hold the destination (location id, two flags, eight address fields, lat and
    // lng); 25 to 41 hold the store details (six strings, the type, eight address fields and two
    // coordinates).
    this.__insertionAdapterOfModality = new EntityInsertionAdapter<Modality>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row would break a uniqueness constraint, the clashing
        // row is deleted and the new one inserted, so re-inserting a stored modality overwrites it
        // instead of throwing. These column names form the storage contract every read below
        // depends on. The destination uses location_id, lat and lng; the store uses locationId and
        // store_detail_location_lat/lng; and the store address names have no separator after
        // address.
        return "INSERT OR REPLACE INTO `modality` (`id`,`created_date`,`modality_type`,`fallback_fulfillment`,`fallback_destination`,`distance`,`is_primary_modality`,`is_active_modality`,`is_trusted_source`,`source`,`isCrossBanner`,`location_id`,`corrected`,`validated`,`destination_address_address_lines`,`destination_address_city_town`,`destination_address_name`,`destination_address_postal_code`,`destination_address_state_province`,`destination_address_residential`,`destination_address_country_Code`,`destination_address_county`,`lat`,`lng`,`locationId`,`banner`,`brand`,`division_number`,`store_number`,`vanity_name`,`store_type`,`store_detail_addressaddress_lines`,`store_detail_addresscity_town`,`store_detail_addressname`,`store_detail_addresspostal_code`,`store_detail_addressstate_province`,`store_detail_addressresidential`,`store_detail_addresscountry_Code`,`store_detail_addresscounty`,`store_detail_location_lat`,`store_detail_location_lng`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds all 41 positions for one entity. The adapter rebinds the same statement for each
      // entity of a batch, so every index from 1 to 41 is set on every path, with NULL wherever a
      // value or nested object is missing. Leaving any index unbound on some path could let a
      // value from the previous entity of the batch reach this row.
      @Override
      public void bind(SupportSQLiteStatement stmt, Modality value) {
        // A null id is written as SQL NULL and does not fail here. Whether the table accepts it is
        // left to the table's own constraints, which this class does not check.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // created_date comes from a primitive long, so it is always bound as a number and is never
        // NULL.
        stmt.bindLong(2, value.getCreatedDate());
        // The enum is stored as whatever string the shared converter returns, and a null result
        // becomes NULL. Every read passes this same column back through stringToModalityType, and
        // the type-filtered queries bind their arguments with modalityTypeToString, so filtering
        // only works while the encoding stays the same in both directions.
        final String _tmp = ModalityRoomConverters.modalityTypeToString(value.getModalityType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Nullable strings follow one pattern throughout: bindNull when the getter returns null,
        // bindString otherwise. The value is fetched twice, so the getter must return the same
        // thing on both calls.
        if (value.getFallbackFulfillment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFallbackFulfillment());
        }
        if (value.getFallbackDestination() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFallbackDestination());
        }
        // distance comes from a primitive double and is always bound. getAllModalities sorts its
        // result ascending on this column.
        stmt.bindDouble(6, value.getDistance());
        // SQLite has no boolean type, so each flag is stored as the integer 1 or 0. Reads treat
        // any nonzero integer as true. deleteAllNonActive and getDefaultModalities compare their
        // flags with 0, and the primary and active lookups compare with 1, so any change to this
        // encoding must be made there too.
        final int _tmp_1 = value.isPrimaryModality() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.isActiveModality() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isTrustedSource() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // source is an optional free-text string, stored as NULL when absent.
        if (value.getSource() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSource());
        }
        // The cross-banner flag is always written as 0 or 1. It is only stored and read back; no
        // query in this class filters on it.
        final int _tmp_4 = value.isCrossBanner() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        // The destination is fetched once into a local, so all of its fields come from the same
        // object. A null destination writes NULL into all 13 of its columns (12 to 24), which is
        // exactly the pattern the reads treat as having no destination.
        final Destination _tmpDestination = value.getDestination();
        if (_tmpDestination != null) {
          // location_id is the destination's own location identifier.
          // getModalityByLocationIdAndType filters on this column, not on the store's locationId.
          if (_tmpDestination.getLocationId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDestination.getLocationId());
          }
          // corrected and validated are bound as 0 or 1 whenever a destination exists. Two
          // destination columns are therefore always non-null for a stored destination, so a read
          // can never mistake it for an absent one, even when every other destination field is
          // empty.
          final int _tmp_5 = _tmpDestination.getCorrected() ? 1 : 0;
          stmt.bindLong(13, _tmp_5);
          final int _tmp_6 = _tmpDestination.getValidated() ? 1 : 0;
          stmt.bindLong(14, _tmp_6);
          // The destination address occupies columns 15 to 22. A missing address writes NULL to
          // all eight. On read, the address comes back as null only when all eight are NULL, so
          // one non-null field is enough to rebuild an Address.
          final Address _tmpAddress = _tmpDestination.getAddress();
          if (_tmpAddress != null) {
            // The list of address lines is packed into one text column by the converter. Reads
            // unpack it with stringToStringArray, so the two converter methods must stay inverse
            // for the lines to come back unchanged, including their order.
            final String _tmp_7 = ModalityRoomConverters.stringArrayToString(_tmpAddress.getAddressLines());
            if (_tmp_7 == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmp_7);
            }
            // City, name, postal code, state and the other text fields are bound as NULL or the
            // string itself. getModalityForZipCodeAndType compares against the postal code stored
            // at index 18.
            if (_tmpAddress.getCityTown() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpAddress.getCityTown());
            }
            if (_tmpAddress.getName() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpAddress.getName());
            }
            if (_tmpAddress.getPostalCode() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpAddress.getPostalCode());
            }
            if (_tmpAddress.getStateProvince() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpAddress.getStateProvince());
            }
            // residential is a nullable Boolean, so the column keeps three states: NULL for
            // unknown, 1 for true, 0 for false. For example, false binds 0; a read then sees 0,
            // not NULL, and rebuilds false instead of null.
            final Integer _tmp_8;
            if (_tmpAddress.getResidential() == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _tmpAddress.getResidential() ? 1 : 0;
            }
            // The Integer step preserves null. Converting directly to a primitive would either
            // fail or turn unknown into false.
            if (_tmp_8 == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindLong(20, _tmp_8);
            }
            if (_tmpAddress.getCountryCode() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpAddress.getCountryCode());
            }
            if (_tmpAddress.getCounty() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpAddress.getCounty());
            }
          } else {
            // The address is missing, so columns 15 to 22 are set to NULL explicitly, both to mark
            // the address absent and to keep values from an earlier entity out of this row.
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
          // Latitude and longitude are written as a pair: both numbers or both NULL. Reads build a
          // Location whenever at least one of the two columns is non-null, so the pair rule keeps
          // a stored Location whole.
          final Location _tmpLocation = _tmpDestination.getLocation();
          if (_tmpLocation != null) {
            stmt.bindDouble(23, _tmpLocation.getLat());
            stmt.bindDouble(24, _tmpLocation.getLng());
          } else {
            // There is no destination location, so lat and lng are both NULL, and a read returns a
            // destination without a Location.
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
        } else {
          // There is no destination at all, so every destination column from 12 to 24 is NULL.
          // This includes corrected and validated, which a present destination always fills. That
          // difference is what lets reads tell "no destination" from "destination with empty
          // fields".
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // Store details fill columns 25 to 41 with the same all-or-nothing NULL pattern as the
        // destination. Unlike the destination, they have no always-filled flag. A StoreDetails
        // whose fields all bind NULL is therefore read back as null, not as an empty object.
        final StoreDetails _tmpStoreDetails = value.getStoreDetails();
        if (_tmpStoreDetails != null) {
          // locationId (no underscore) is the store's identifier column, distinct from the
          // destination's location_id at index 12.
          if (_tmpStoreDetails.getLocationId() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpStoreDetails.getLocationId());
          }
          if (_tmpStoreDetails.getBanner() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpStoreDetails.getBanner());
          }
          if (_tmpStoreDetails.getBrand() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpStoreDetails.getBrand());
          }
          if (_tmpStoreDetails.getDivisionNumber() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpStoreDetails.getDivisionNumber());
          }
          if (_tmpStoreDetails.getStoreNumber() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpStoreDetails.getStoreNumber());
          }
          if (_tmpStoreDetails.getVanityName() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpStoreDetails.getVanityName());
          }
          // The store type is written through the facility converter. A null result is stored as
          // NULL, and reads decode the column with stringToFacilityType.
          final String _tmp_9 = ModalityRoomConverters.facilityTypeToString(_tmpStoreDetails.getStoreType());
          if (_tmp_9 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_9);
          }
          // The store address uses columns 32 to 39, mirroring the destination address at 15 to 22
          // field by field, with the same packing of address lines and the same three-state
          // residential encoding.
          final Address _tmpAddress_1 = _tmpStoreDetails.getAddress();
          if (_tmpAddress_1 != null) {
            // The store's address lines use the same list converter as the destination's, so both
            // columns share one text format.
            final String _tmp_10 = ModalityRoomConverters.stringArrayToString(_tmpAddress_1.getAddressLines());
            if (_tmp_10 == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmp_10);
            }
            if (_tmpAddress_1.getCityTown() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpAddress_1.getCityTown());
            }
            if (_tmpAddress_1.getName() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpAddress_1.getName());
            }
            if (_tmpAddress_1.getPostalCode() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpAddress_1.getPostalCode());
            }
            if (_tmpAddress_1.getStateProvince() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpAddress_1.getStateProvince());
            }
            // Store residential uses the same tri-state mapping as the destination: NULL when
            // unknown, else 1 or 0.
            final Integer _tmp_11;
            if (_tmpAddress_1.getResidential() == null) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _tmpAddress_1.getResidential() ? 1 : 0;
            }
            if (_tmp_11 == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindLong(37, _tmp_11);
            }
            if (_tmpAddress_1.getCountryCode() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpAddress_1.getCountryCode());
            }
            if (_tmpAddress_1.getCounty() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpAddress_1.getCounty());
            }
          } else {
            // The store address is missing, so columns 32 to 39 are cleared.
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
          // Store coordinates go to 40 and 41. getModalityByLatLong keeps only rows where both are
          // non-null and ranks rows by them.
          final Location _tmpLocation_1 = _tmpStoreDetails.getLocation();
          if (_tmpLocation_1 != null) {
            stmt.bindDouble(40, _tmpLocation_1.getLat());
            stmt.bindDouble(41, _tmpLocation_1.getLng());
          } else {
            // With no store Location, both coordinates are NULL, so the row never appears in
            // getModalityByLatLong results.
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
        } else {
          // There are no store details, so 25 to 41 are cleared and the row reads back with null
          // store details.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
      }
    };
    // Deletes exactly the row whose id equals the entity's id. Every other field of the entity is
    // ignored.
    this.__deletionAdapterOfModality = new EntityDeletionOrUpdateAdapter<Modality>(__db) {
      @Override
      public String createQuery() {
        // If the id is null, the bound parameter is NULL, and id = NULL is never true in SQL, so
        // nothing is deleted and no error is raised.
        return "DELETE FROM `modality` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modality value) {
        // This statement has a single parameter, the id used in the WHERE clause.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Overwrites every stored column of the matching row from the entity. A partly filled Modality
    // therefore clears the columns it leaves null, rather than keeping their old values.
    this.__updateAdapterOfModality = new EntityDeletionOrUpdateAdapter<Modality>(__db) {
      @Override
      public String createQuery() {
        // Binds 42 parameters: the 41 SET values in the insert order, then the id again for WHERE.
        // OR ABORT makes a constraint failure abort this statement and throw; updateModality then
        // skips setTransactionSuccessful and rolls back. If no stored row has the id, nothing
        // matches, nothing changes and no error is raised.
        return "UPDATE OR ABORT `modality` SET `id` = ?,`created_date` = ?,`modality_type` = ?,`fallback_fulfillment` = ?,`fallback_destination` = ?,`distance` = ?,`is_primary_modality` = ?,`is_active_modality` = ?,`is_trusted_source` = ?,`source` = ?,`isCrossBanner` = ?,`location_id` = ?,`corrected` = ?,`validated` = ?,`destination_address_address_lines` = ?,`destination_address_city_town` = ?,`destination_address_name` = ?,`destination_address_postal_code` = ?,`destination_address_state_province` = ?,`destination_address_residential` = ?,`destination_address_country_Code` = ?,`destination_address_county` = ?,`lat` = ?,`lng` = ?,`locationId` = ?,`banner` = ?,`brand` = ?,`division_number` = ?,`store_number` = ?,`vanity_name` = ?,`store_type` = ?,`store_detail_addressaddress_lines` = ?,`store_detail_addresscity_town` = ?,`store_detail_addressname` = ?,`store_detail_addresspostal_code` = ?,`store_detail_addressstate_province` = ?,`store_detail_addressresidential` = ?,`store_detail_addresscountry_Code` = ?,`store_detail_addresscounty` = ?,`store_detail_location_lat` = ?,`store_detail_location_lng` = ? WHERE `id` = ?";
      }

      // Binds one entity for the update. Indexes 1 to 41 mirror the insertion adapter exactly, so
      // a column added to the table must be added at the same position in both adapters and in
      // this SET list.
      @Override
      public void bind(SupportSQLiteStatement stmt, Modality value) {
        // The first parameter is id, placed in the SET list. Because the same value is bound again
        // at 42, the SET assigns the row's existing id back to it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // As on insert, created_date, distance and the four flags come from primitives and are
        // bound without null checks.
        stmt.bindLong(2, value.getCreatedDate());
        // The type is encoded with the same converter as insert, so an updated row stays findable
        // by the type-filtered queries.
        final String _tmp = ModalityRoomConverters.modalityTypeToString(value.getModalityType());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getFallbackFulfillment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFallbackFulfillment());
        }
        if (value.getFallbackDestination() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFallbackDestination());
        }
        // distance is overwritten on every update, so a caller that wants to keep the stored value
        // must carry it in the entity.
        stmt.bindDouble(6, value.getDistance());
        // The flags are rewritten together. An update can move the primary or active flag between
        // rows only by updating each affected row, since this statement touches one row.
        final int _tmp_1 = value.isPrimaryModality() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.isActiveModality() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isTrustedSource() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // source is cleared to NULL when the entity carries no source.
        if (value.getSource() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSource());
        }
        // The cross-banner flag is stored as 1 or 0, the same as on insert.
        final int _tmp_4 = value.isCrossBanner() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        // Destination columns 12 to 24 are filled from one local reference. When the destination
        // is null they are all cleared, so updating with no destination makes later reads return
        // null for it.
        final Destination _tmpDestination = value.getDestination();
        if (_tmpDestination != null) {
          if (_tmpDestination.getLocationId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDestination.getLocationId());
          }
          // These two flags are always 0 or 1 for a present destination, which keeps it visible to
          // reads.
          final int _tmp_5 = _tmpDestination.getCorrected() ? 1 : 0;
          stmt.bindLong(13, _tmp_5);
          final int _tmp_6 = _tmpDestination.getValidated() ? 1 : 0;
          stmt.bindLong(14, _tmp_6);
          // The destination address again maps to 15 to 22, with all eight set to NULL when the
          // address is absent.
          final Address _tmpAddress = _tmpDestination.getAddress();
          if (_tmpAddress != null) {
            // The address lines go through the list converter, so reads receive the same format
            // that insert writes.
            final String _tmp_7 = ModalityRoomConverters.stringArrayToString(_tmpAddress.getAddressLines());
            if (_tmp_7 == null) {
              stmt.bindNull(15);
            } else {
              stmt.bindString(15, _tmp_7);
            }
            if (_tmpAddress.getCityTown() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpAddress.getCityTown());
            }
            if (_tmpAddress.getName() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpAddress.getName());
            }
            if (_tmpAddress.getPostalCode() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpAddress.getPostalCode());
            }
            if (_tmpAddress.getStateProvince() == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpAddress.getStateProvince());
            }
            // Tri-state residential: a null Boolean stays NULL, otherwise it is 1 or 0.
            final Integer _tmp_8;
            if (_tmpAddress.getResidential() == null) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _tmpAddress.getResidential() ? 1 : 0;
            }
            if (_tmp_8 == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindLong(20, _tmp_8);
            }
            if (_tmpAddress.getCountryCode() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpAddress.getCountryCode());
            }
            if (_tmpAddress.getCounty() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpAddress.getCounty());
            }
          } else {
            // The address is absent, so its eight columns are cleared.
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
          // Destination coordinates are written together at 23 and 24, or both cleared.
          final Location _tmpLocation = _tmpDestination.getLocation();
          if (_tmpLocation != null) {
            stmt.bindDouble(23, _tmpLocation.getLat());
            stmt.bindDouble(24, _tmpLocation.getLng());
          } else {
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
        } else {
          // There is no destination, so all thirteen of its columns become NULL.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // Store details at 25 to 41 follow the insert layout exactly.
        final StoreDetails _tmpStoreDetails = value.getStoreDetails();
        if (_tmpStoreDetails != null) {
          if (_tmpStoreDetails.getLocationId() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpStoreDetails.getLocationId());
          }
          if (_tmpStoreDetails.getBanner() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpStoreDetails.getBanner());
          }
          if (_tmpStoreDetails.getBrand() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpStoreDetails.getBrand());
          }
          if (_tmpStoreDetails.getDivisionNumber() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpStoreDetails.getDivisionNumber());
          }
          if (_tmpStoreDetails.getStoreNumber() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpStoreDetails.getStoreNumber());
          }
          if (_tmpStoreDetails.getVanityName() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpStoreDetails.getVanityName());
          }
          // The store type uses the facility converter; a null result is stored as NULL.
          final String _tmp_9 = ModalityRoomConverters.facilityTypeToString(_tmpStoreDetails.getStoreType());
          if (_tmp_9 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_9);
          }
          // The store address goes to 32 to 39, or all eight are cleared when it is absent.
          final Address _tmpAddress_1 = _tmpStoreDetails.getAddress();
          if (_tmpAddress_1 != null) {
            final String _tmp_10 = ModalityRoomConverters.stringArrayToString(_tmpAddress_1.getAddressLines());
            if (_tmp_10 == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmp_10);
            }
            if (_tmpAddress_1.getCityTown() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpAddress_1.getCityTown());
            }
            if (_tmpAddress_1.getName() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpAddress_1.getName());
            }
            if (_tmpAddress_1.getPostalCode() == null) {
              stmt.bindNull(35);
            } else {
              stmt.bindString(35, _tmpAddress_1.getPostalCode());
            }
            if (_tmpAddress_1.getStateProvince() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpAddress_1.getStateProvince());
            }
            // Store residential keeps NULL, 1 or 0 as on insert.
            final Integer _tmp_11;
            if (_tmpAddress_1.getResidential() == null) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _tmpAddress_1.getResidential() ? 1 : 0;
            }
            if (_tmp_11 == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindLong(37, _tmp_11);
            }
            if (_tmpAddress_1.getCountryCode() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpAddress_1.getCountryCode());
            }
            if (_tmpAddress_1.getCounty() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpAddress_1.getCounty());
            }
          } else {
            // The store address is absent, so 32 to 39 are cleared.
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
          // Store coordinates go to 40 and 41, or both are cleared.
          final Location _tmpLocation_1 = _tmpStoreDetails.getLocation();
          if (_tmpLocation_1 != null) {
            stmt.bindDouble(40, _tmpLocation_1.getLat());
            stmt.bindDouble(41, _tmpLocation_1.getLng());
          } else {
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
        } else {
          // There are no store details, so 25 to 41 are cleared.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        // Parameter 42 is the WHERE id. It takes the same getId value as parameter 1, so this
        // update finds the row by the entity's id and never changes that id.
        if (value.getId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getId());
        }
      }
    };
    // Deletes every row regardless of flags or type.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This query has no parameters, so the shared statement needs no binding between uses.
        final String _query = "DELETE FROM modality";
        return _query;
      }
    };
    // Removes only rows whose active flag is 0. Rows holding 1 are kept, and so would be any
    // holding NULL, since NULL = 0 is not true. The adapters never write NULL there.
    this.__preparedStmtOfDeleteAllNonActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches the 0 that the adapters write for an inactive modality.
        final String _query = "DELETE FROM modality WHERE is_active_modality = 0";
        return _query;
      }
    };
  }

  // Inserts the list in one transaction. The adapter binds and executes each entity in list order,
  // so a later entity with a clashing key replaces an earlier one. If any insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
  // list opens and commits a transaction that does nothing.
  @Override
  public void insertAll(final List<Modality> modality) {
    // This check comes before beginTransaction. It fails fast when this blocking call is made from
    // a coroutine context inherited from a suspending Room transaction, instead of blocking
    // against that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is bound with the insertion adapter and executed in turn inside the open
      // transaction.
      __insertionAdapterOfModality.insert(modality);
      // Success is marked only after every insert has returned. If an exception skips this line,
      // the finally block rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction always runs, so the transaction is closed on both the success and the
      // failure path.
      __db.endTransaction();
    }
  }

  // Uses the same transaction pattern as insertAll for a single entity. Because of OR REPLACE in
  // the adapter, a uniqueness clash overwrites the stored row instead of throwing.
  @Override
  public void insertSingle(final Modality modality) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One entity is bound and executed inside the open transaction.
      __insertionAdapterOfModality.insert(modality);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes one row by id inside a transaction. If the id matches no row, nothing is deleted and
  // the call still completes normally.
  @Override
  public void delete(final Modality modality) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which this method discards.
      __deletionAdapterOfModality.handle(modality);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes all columns of the matching row in one transaction. An abort from OR ABORT propagates
  // to the caller after the rollback.
  @Override
  public void updateModality(final Modality modality) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the 42 parameters and executes. An exception here skips setTransactionSuccessful, so
      // the transaction rolls back.
      __updateAdapterOfModality.handle(modality);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default implementation, passing this DAO so that its steps call back into
  // these methods. The outer transaction turns those steps into one unit: the begin and end pairs
  // of the called methods nest inside it, and if any inner step fails, the whole unit is rolled
  // back when it ends.
  @Override
  public void deleteAndInsertAll(final List<Modality> modality) {
    // This transaction opens before the delegated code runs, so its nested calls join it instead
    // of committing separately.
    __db.beginTransaction();
    try {
      // ModalityDao_Impl.this is the receiver the default implementation operates on.
      ModalityDao.DefaultImpls.deleteAndInsertAll(ModalityDao_Impl.this, modality);
      // Reached only when the delegated code returned without throwing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Borrows the shared compiled statement, runs it inside a transaction, and returns it in the
  // finally block after the transaction ends, so the statement is released even when the delete
  // throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the compiled statement for exclusive use until it is released below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method drops.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the statement is free for the next deleteAll
      // whether or not this one succeeded.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Same structure as deleteAll, removing only inactive rows. The statement is borrowed and
  // returned around a single transaction.
  @Override
  public void deleteAllNonActive() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNonActive.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row whose active flag is 0 in one statement. The affected count is not
      // returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement even if execution threw.
      __preparedStmtOfDeleteAllNonActive.release(_stmt);
    }
  }

  // Blocking read of all rows, nearest first: ORDER BY distance sorts ascending by the stored
  // distance. DISTINCT drops rows that are identical in every column. An empty table gives an
  // empty list, never null.
  @Override
  public List<Modality> getAllModalities() {
    final String _sql = "SELECT DISTINCT * FROM modality ORDER BY distance";
    // Pooled query object with zero arguments. It is returned to the pool in the finally block,
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false requests the database cursor as-is rather than an in-memory copy, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query instead of once per row.
      // getColumnIndexOrThrow throws when a name is missing, so renaming a column without updating
      // these strings fails on the first read instead of mapping wrong values.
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
      // These are the destination address indexes. The matching store address indexes below carry
      // a _1 suffix, and their stored names lack a separator after address, for example
      // store_detail_addresscity_town.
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
      // locationId (no underscore) is the store's location column, distinct from the destination's
      // location_id above. Mixing up the two would build store details from destination data.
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
      // The initial capacity is the row count, so the list does not need to grow while it fills.
      final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and does nothing
      // on an empty cursor.
      while (_cursor.moveToNext()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final ModalityType _tmpModalityType;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfModalityType);
        // Decoding relies on the converter accepting whatever modalityTypeToString wrote for this
        // row, including NULL if that is what was stored.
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
        // Any nonzero stored integer counts as true, matching the 1 or 0 that the adapters write.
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
        // The destination is absent only if all 13 of its columns are NULL. A row saved with a
        // destination always has corrected and validated filled, so it never enters this branch; a
        // row saved without one always does.
        if (((_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfCorrected)) && _cursor.isNull(_cursorIndexOfValidated) && _cursor.isNull(_cursorIndexOfAddressLines) && _cursor.isNull(_cursorIndexOfCityTown) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfResidential) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCounty) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng))) {
          _tmpDestination = null;
        } else {
          final String _tmpLocationId;
          _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          final boolean _tmpCorrected;
          final int _tmp_5;
          // corrected is read as an int and compared with 0. For a present destination the
          // adapters always stored 0 or 1 here.
          _tmp_5 = _cursor.getInt(_cursorIndexOfCorrected);
          _tmpCorrected = _tmp_5 != 0;
          final boolean _tmpValidated;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfValidated);
          _tmpValidated = _tmp_6 != 0;
          final Address _tmpAddress;
          // The address is rebuilt as null only when its eight columns are all NULL. A single
          // non-null field, such as the postal code alone, produces an Address with the other
          // fields null.
          if (((_cursor.isNull(_cursorIndexOfAddressLines) && _cursor.isNull(_cursorIndexOfCityTown)) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfResidential) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCounty))) {
            _tmpAddress = null;
          } else {
            final List<String> _tmpAddressLines;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfAddressLines);
            // The text column is unpacked into a list by the inverse of the converter used on
            // write.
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
            // residential is read only after an isNull check because it must come back as null,
            // not false, when unknown. The Integer step keeps the three states apart.
            if (_cursor.isNull(_cursorIndexOfResidential)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfResidential);
            }
            // For example, a stored 1 gives true, 0 gives false and NULL gives null.
            _tmpResidential = _tmp_8 == null ? null : _tmp_8 != 0;
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpCounty;
            _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
          }
          final Location _tmpLocation;
          // A Location is built unless both coordinates are NULL. The adapters always write the
          // pair together, so a stored Location returns with both values.
          if ((_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng))) {
            _tmpLocation = null;
          } else {
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _tmpLocation = new Location(_tmpLat,_tmpLng);
          }
          // The constructor takes (locationId, address, location, corrected, validated), which is
          // not the column order, so arguments must be matched by meaning when the class changes.
          _tmpDestination = new Destination(_tmpLocationId,_tmpAddress,_tmpLocation,_tmpCorrected,_tmpValidated);
        }
        final StoreDetails _tmpStoreDetails;
        // Store details are null only when all 17 store columns are NULL, which is exactly what
        // the adapters write for a null StoreDetails.
        if (((_cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfBanner)) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfDivisionNumber) && _cursor.isNull(_cursorIndexOfStoreNumber) && _cursor.isNull(_cursorIndexOfVanityName) && _cursor.isNull(_cursorIndexOfStoreType) && _cursor.isNull(_cursorIndexOfAddressLines_1) && _cursor.isNull(_cursorIndexOfCityTown_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfStateProvince_1) && _cursor.isNull(_cursorIndexOfResidential_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfCounty_1) && _cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1))) {
          _tmpStoreDetails = null;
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
          final String _tmp_9;
          _tmp_9 = _cursor.getString(_cursorIndexOfStoreType);
          // The stored type string is decoded with the facility converter, the inverse of
          // facilityTypeToString on write.
          _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_tmp_9);
          final Address _tmpAddress_1;
          // The store address uses the same eight-column all-NULL rule as the destination address.
          if (((_cursor.isNull(_cursorIndexOfAddressLines_1) && _cursor.isNull(_cursorIndexOfCityTown_1)) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPostalCode_1) && _cursor.isNull(_cursorIndexOfStateProvince_1) && _cursor.isNull(_cursorIndexOfResidential_1) && _cursor.isNull(_cursorIndexOfCountryCode_1) && _cursor.isNull(_cursorIndexOfCounty_1))) {
            _tmpAddress_1 = null;
          } else {
            final List<String> _tmpAddressLines_1;
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfAddressLines_1);
            _tmpAddressLines_1 = ModalityRoomConverters.stringToStringArray(_tmp_10);
            final String _tmpCityTown_1;
            _tmpCityTown_1 = _cursor.getString(_cursorIndexOfCityTown_1);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            final String _tmpPostalCode_1;
            _tmpPostalCode_1 = _cursor.getString(_cursorIndexOfPostalCode_1);
            final String _tmpStateProvince_1;
            _tmpStateProvince_1 = _cursor.getString(_cursorIndexOfStateProvince_1);
            final Boolean _tmpResidential_1;
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfResidential_1)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfResidential_1);
            }
            _tmpResidential_1 = _tmp_11 == null ? null : _tmp_11 != 0;
            final String _tmpCountryCode_1;
            _tmpCountryCode_1 = _cursor.getString(_cursorIndexOfCountryCode_1);
            final String _tmpCounty_1;
            _tmpCounty_1 = _cursor.getString(_cursorIndexOfCounty_1);
            _tmpAddress_1 = new Address(_tmpAddressLines_1,_tmpCityTown_1,_tmpName_1,_tmpPostalCode_1,_tmpStateProvince_1,_tmpResidential_1,_tmpCountryCode_1,_tmpCounty_1);
          }
          final Location _tmpLocation_1;
          // The store Location is built when at least one of its two coordinate columns is
          // non-null.
          if ((_cursor.isNull(_cursorIndexOfLat_1) && _cursor.isNull(_cursorIndexOfLng_1))) {
            _tmpLocation_1 = null;
          } else {
            final double _tmpLat_1;
            _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLat_1);
            final double _tmpLng_1;
            _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLng_1);
            _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
          }
          // StoreDetails takes (locationId, banner, brand, address, divisionNumber, storeNumber,
          // vanityName, location, storeType), again not the column order.
          _tmpStoreDetails = new StoreDetails(_tmpLocationId_1,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpStoreType);
        }
        // Modality's constructor puts destination fourth and store details eighth, between
        // distance and the flags, unlike the table layout.
        _result.add(new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner));
      }
      // The list is returned only after every row is mapped. The finally block still closes the
      // cursor and releases the pooled query.
      return _result;
    } finally {
      // The cursor is closed before the query is released. Both run even if mapping throws, for
      // example on a missing column name.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row flagged primary for the given type, or null when none matches. LIMIT 1
  // caps the result at one row, and the query sets no order among several matches.
  @Override
  public Modality getPrimaryModalityForType(final ModalityType modalityType) {
    // is_primary_modality = 1 matches the value the adapters write for true. The type comparison
    // is on the stored string.
    final String _sql = "SELECT * FROM modality WHERE is_primary_modality = 1 AND modality_type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type is encoded with the same converter used on write, so this compares stored strings.
    // If the converter returns null, the bound NULL makes modality_type = NULL never true and the
    // method returns null.
    String _tmp = ModalityRoomConverters.modalityTypeToString(modalityType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The check runs after binding and before querying, so misuse throws before any cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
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
      // moveToFirst is false for an empty result, which leads to the null return below. Otherwise
      // only the first row is mapped.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final ModalityType _tmpModalityType;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfModalityType);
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
        // Applies the same all-columns-NULL rule as the other reads, grouped here as the three
        // destination scalars followed by the eight address columns and the two coordinates.
        if (((_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfCorrected)) && _cursor.isNull(_cursorIndexOfValidated)) && (((((((((_cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown)) && _cursor.isNull(_cursorIndexOfDestinationAddressName)) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode)) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince)) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential)) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode)) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty)) && _cursor.isNull(_cursorIndexOfLat)) && _cursor.isNull(_cursorIndexOfLng))) {
          _tmpDestination = null;
        } else {
          final String _tmpLocationId;
          // This method checks isNull before each nullable string, so a NULL column yields Java
          // null here however the cursor's getString would treat NULL.
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpLocationId = null;
          } else {
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          final boolean _tmpCorrected;
          final int _tmp_6;
          // corrected and validated need no isNull check in this branch, since a stored
          // destination always carries them.
          _tmp_6 = _cursor.getInt(_cursorIndexOfCorrected);
          _tmpCorrected = _tmp_6 != 0;
          final boolean _tmpValidated;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfValidated);
          _tmpValidated = _tmp_7 != 0;
          final Address _tmpAddress;
          // The destination address is null only when all eight of its columns are NULL.
          if ((((((((_cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown)) && _cursor.isNull(_cursorIndexOfDestinationAddressName)) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode)) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince)) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential)) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode)) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty))) {
            _tmpAddress = null;
          } else {
            final List<String> _tmpAddressAddressLines;
            final String _tmp_8;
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
            // A tri-state read: NULL stays null, otherwise nonzero means true.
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
          // A Location is rebuilt when either destination coordinate is present.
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
        // All 17 store columns NULL means no store details; any single non-null column produces a
        // StoreDetails.
        if (_cursor.isNull(_cursorIndexOfLocationId_1) && _cursor.isNull(_cursorIndexOfBanner) && _cursor.isNull(_cursorIndexOfBrand) && _cursor.isNull(_cursorIndexOfDivisionNumber) && _cursor.isNull(_cursorIndexOfStoreNumber) && _cursor.isNull(_cursorIndexOfVanityName) && _cursor.isNull(_cursorIndexOfStoreType) && _cursor.isNull(_cursorIndexOfStoreDetailAddressAddressLines) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCityTown) && _cursor.isNull(_cursorIndexOfStoreDetailAddressName) && _cursor.isNull(_cursorIndexOfStoreDetailAddressPostalCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressStateProvince) && _cursor.isNull(_cursorIndexOfStoreDetailAddressResidential) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCountryCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCounty) && _cursor.isNull(_cursorIndexOfStoreDetailLocationLat) && _cursor.isNull(_cursorIndexOfStoreDetailLocationLng)) {
          _tmpStoreDetail = null;
        } else {
          final String _tmpLocationId_1;
          // Every store string is guarded with isNull in this method, so absent values come back
          // as Java null.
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
          _tmp_10 = _cursor.getString(_cursorIndexOfStoreType);
          _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_tmp_10);
          // The fully qualified name refers to the same domain Address type imported at the top of
          // the file.
          final com.taltelin.mobile.modality.domain.Address _tmpAddress_1;
          // Same eight-column rule for the store address, grouped differently but with the same
          // outcome.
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
          // The store Location is null only when both store coordinates are NULL.
          if ((_cursor.isNull(_cursorIndexOfStoreDetailLocationLat) && _cursor.isNull(_cursorIndexOfStoreDetailLocationLng))) {
            _tmpLocation_1 = null;
          } else {
            final double _tmpLat_1;
            _tmpLat_1 = _cursor.getDouble(_cursorIndexOfStoreDetailLocationLat);
            final double _tmpLng_1;
            _tmpLng_1 = _cursor.getDouble(_cursorIndexOfStoreDetailLocationLng);
            _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
          }
          _tmpStoreDetail = new StoreDetails(_tmpLocationId_1,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpStoreType);
        }
        // The single mapped row becomes the return value.
        _result = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetail,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
      } else {
        // No primary row for this type gives null, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released on both the found and not-found paths.
      _statement.release();
    }
  }

  /**
   * Reads every primary modality row and maps it, with its embedded destination
   * and store details, to domain objects.
   */
  @Override
  public List<Modality> getPrimaryModalityForAllTypes() {
    // Unlike getPrimaryModalityForType, this has no type filter and no limit, so it yields one
    // entry per primary row, including several for one type if several are flagged. With no ORDER
    // BY, the result order is whatever SQLite returns.
    final String _sql = "SELECT * FROM modality WHERE is_primary_modality = 1";
    // No parameters are bound, so the query can run as soon as it is acquired.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This rejects the blocking read from a coroutine context inherited from a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_address_lines");
      final int _cursorIndexOfAddressCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_city_town");
      final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_name");
      final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_postal_code");
      final int _cursorIndexOfAddressStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_state_province");
      final int _cursorIndexOfAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_residential");
      final int _cursorIndexOfAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_country_Code");
      final int _cursorIndexOfAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_county");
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
      // The list is sized to the number of primary rows found.
      final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
      // Each cursor row becomes one Modality; an empty result yields an empty list.
      while (_cursor.moveToNext()) {
        final Modality _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final ModalityType _tmpModalityType;
        // The type string goes straight from the cursor into the converter without a local.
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
        // The test is written as a negated all-NULL check so the build branch comes first. The
        // outcome matches the other reads: a destination exists when at least one of its 13
        // columns is non-null.
        if (!(_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfCorrected) && _cursor.isNull(_cursorIndexOfValidated) && _cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfAddressCityTown) && _cursor.isNull(_cursorIndexOfAddressName) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressStateProvince) && _cursor.isNull(_cursorIndexOfAddressResidential) && _cursor.isNull(_cursorIndexOfAddressCountryCode) && _cursor.isNull(_cursorIndexOfAddressCounty) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng))) {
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
          // The address is built when any of its eight columns is non-null, and otherwise set to
          // null in the else branch.
          if (!(_cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfAddressCityTown) && _cursor.isNull(_cursorIndexOfAddressName) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressStateProvince) && _cursor.isNull(_cursorIndexOfAddressResidential) && _cursor.isNull(_cursorIndexOfAddressCountryCode) && _cursor.isNull(_cursorIndexOfAddressCounty))) {
            final List<String> _tmpAddressLines;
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
            if (_cursor.isNull(_cursorIndexOfAddressResidential)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfAddressResidential);
            }
            // Maps NULL to null and any nonzero integer to true.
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
          // A Location is built unless both lat and lng are NULL.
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
        // Store details are built when any of the 17 store columns is non-null.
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
          // The store type is decoded through the facility converter straight from the cursor.
          _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_cursor.getString(_cursorIndexOfStoreType));
          final Address _tmpStoreAddress;
          // The store address exists when any of its eight columns is non-null.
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
          // The store Location is built unless both store coordinates are NULL.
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
        // Constructor arguments follow Modality's parameter order, not the column order.
        _item = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
        _result.add(_item);
      }
      // Returns the possibly empty list; the cursor and query are cleaned up in finally.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    // Returns every row whose type is in the given list, in no defined order. The SQL is built on
    // each call because the number of placeholders depends on the size of the list.
    @Override
    public List<Modality> getModalitiesByTypes(List<? extends ModalityType> modalityTypes) {
        // StringUtil supplies the builder and the placeholder helper Room uses for IN lists.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" FROM modality WHERE modality_type IN (");
        final int _inputSize = modalityTypes.size();
        // Adds one ? per element, separated by commas. For example, a list of three types yields
        // IN (?,?,?), and the loop below binds them at 1, 2 and 3. An empty list appends no
        // placeholders.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // No fixed parameters come before the list, hence 0 plus its size.
        final int _argCount = 0 + _inputSize;
        // The acquired query holds exactly as many bind slots as there are placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Types are bound in iteration order. A type the converter maps to null is bound as NULL
        // and matches no row, since IN never matches a NULL value.
        for (ModalityType _item : modalityTypes) {
            final String _tmp = ModalityRoomConverters.modalityTypeToString(_item);
            if (_tmp == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _tmp);
            }
            // Advancing the index keeps the bindings aligned with the placeholders.
            _argIndex++;
        }
        // This check runs after binding but before the cursor is opened.
        __db.assertNotSuspendingTransaction();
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
            // The initial capacity equals the number of matching rows.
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
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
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
                // The destination is made of thirteen columns: location_id, corrected, validated,
                // the eight destination address columns, lat and lng.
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
                    // _tmpId_1 holds the destination's location_id value, not the row id. It
                    // becomes the first Destination constructor argument.
                    _tmpId_1 = _cursor.getString(_cursorIndexOfLocationId);
                    final boolean _tmpCorrected;
                    final int _tmp_5;
                    _tmp_5 = _cursor.getInt(_cursorIndexOfCorrected);
                    _tmpCorrected = _tmp_5 != 0;
                    final boolean _tmpValidated;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfValidated);
                    _tmpValidated = _tmp_6 != 0;
                    final Address _tmpAddress;
                    // The destination address is null only when its eight columns are all NULL.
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
                        if (_cursor.isNull(_cursorIndexOfDestinationAddressResidential)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getInt(_cursorIndexOfDestinationAddressResidential);
                        }
                        // Tri-state residential: NULL stays null, otherwise nonzero means true.
                        _tmpResidential = _tmp_8 == null ? null : _tmp_8 != 0;
                        final String _tmpCountryCode;
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfDestinationAddressCountryCode);
                        final String _tmpCounty;
                        _tmpCounty = _cursor.getString(_cursorIndexOfDestinationAddressCounty);
                        _tmpAddress = new Address(_tmpAddressAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
                    }
                    final Location _tmpLocation;
                    // A Location is built unless both destination coordinates are NULL.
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
                // Store details exist when any of the 17 store columns is non-null.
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
                    // _tmpId_2 holds the store's locationId column value.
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
                    // _tmpName_1 holds vanity_name and is passed to StoreDetails in the vanityName
                    // position.
                    _tmpName_1 = _cursor.getString(_cursorIndexOfVanityName);
                    final FacilityType _tmpStoreType;
                    _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_cursor.getString(_cursorIndexOfStoreType));
                    final Address _tmpStoreAddress;
                    // The store address is null only when all eight store address columns are
                    // NULL.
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
                    // The store Location is null only when both store coordinates are NULL.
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
                    // Arguments are given in StoreDetails parameter order: id, banner, brand,
                    // address, division, store number, vanity name, location, type.
                    _tmpStoreDetail = new StoreDetails(_tmpId_2,_tmpBanner,_tmpBrand,_tmpStoreAddress,_tmpDivisionNumber,_tmpStoreNumber,_tmpName_1,_tmpLocation_1,_tmpStoreType);
                }
                // Each row becomes one Modality with the nested objects built above.
                _item_1 = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetail,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns a LiveData that reruns the query below whenever Room reports a change to the
    // modality table while the LiveData is observed, and emits the one active row or null. The
    // query runs through the invalidation tracker away from the calling thread, so this method
    // returns at once without touching the database.
    @Override
    public LiveData<Modality> getActiveModalityLiveData() {
        final String _sql = "SELECT * FROM modality WHERE is_active_modality = 1 LIMIT 1";
        // The query is acquired once with nothing to bind and then reused by every rerun of the
        // callable. It is released only when the callable object is finalized, not after each
        // query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table list tells the invalidation tracker which writes trigger a rerun, and false
        // means the callable is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[] {"modality"}, false, new Callable<Modality>() {
            @Override
            public Modality call() throws Exception {
                // Runs on the executor the LiveData uses for its queries, each time it refreshes.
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
                    // Only the first active row is mapped; with no ORDER BY, which of several
                    // flagged rows comes first is not fixed by the query.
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
                        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
                        final boolean _tmpIsPrimaryModality;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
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
                        // The destination is absent when all 13 of its columns are NULL, the
                        // pattern the adapters write for a null destination.
                        if ((_cursor.isNull(_cursorIndexOfLocationId)) && (_cursor.isNull(_cursorIndexOfCorrected)) && (_cursor.isNull(_cursorIndexOfValidated)) && (_cursor.isNull(_cursorIndexOfAddressLines)) && (_cursor.isNull(_cursorIndexOfCityTown)) && (_cursor.isNull(_cursorIndexOfName)) && (_cursor.isNull(_cursorIndexOfPostalCode)) && (_cursor.isNull(_cursorIndexOfStateProvince)) && (_cursor.isNull(_cursorIndexOfResidential)) && (_cursor.isNull(_cursorIndexOfCountryCode)) && (_cursor.isNull(_cursorIndexOfCounty)) && (_cursor.isNull(_cursorIndexOfLat)) && (_cursor.isNull(_cursorIndexOfLng))) {
                            _tmpDestination = null;
                        } else {
                            final String _tmpDestination_locationId;
                            _tmpDestination_locationId = _cursor.getString(_cursorIndexOfLocationId);
                            final boolean _tmpDestination_corrected;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfCorrected);
                            _tmpDestination_corrected = _tmp_5 != 0;
                            final boolean _tmpDestination_validated;
                            final int _tmp_6;
                            _tmp_6 = _cursor.getInt(_cursorIndexOfValidated);
                            _tmpDestination_validated = _tmp_6 != 0;
                            final Address _tmpDestination_destinationAddressEntity;
                            // The destination address is rebuilt unless all eight of its columns
                            // are NULL.
                            if ((_cursor.isNull(_cursorIndexOfAddressLines)) && (_cursor.isNull(_cursorIndexOfCityTown)) && (_cursor.isNull(_cursorIndexOfName)) && (_cursor.isNull(_cursorIndexOfPostalCode)) && (_cursor.isNull(_cursorIndexOfStateProvince)) && (_cursor.isNull(_cursorIndexOfResidential)) && (_cursor.isNull(_cursorIndexOfCountryCode)) && (_cursor.isNull(_cursorIndexOfCounty))) {
                                _tmpDestination_destinationAddressEntity = null;
                            } else {
                                final List<String> _tmpDestination_destinationAddressEntity_addressLines;
                                final String _tmp_7;
                                _tmp_7 = _cursor.getString(_cursorIndexOfAddressLines);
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
                                if (_cursor.isNull(_cursorIndexOfResidential)) {
                                    _tmp_8 = null;
                                } else {
                                    _tmp_8 = _cursor.getInt(_cursorIndexOfResidential);
                                }
                                // A stored 0 gives false, 1 gives true and NULL gives null.
                                _tmpDestination_destinationAddressEntity_residential = _tmp_8 == null ? null : _tmp_8 != 0;
                                final String _tmpDestination_destinationAddressEntity_countryCode;
                                _tmpDestination_destinationAddressEntity_countryCode = _cursor.getString(_cursorIndexOfCountryCode);
                                final String _tmpDestination_destinationAddressEntity_county;
                                _tmpDestination_destinationAddressEntity_county = _cursor.getString(_cursorIndexOfCounty);
                                _tmpDestination_destinationAddressEntity = new Address(_tmpDestination_destinationAddressEntity_addressLines,_tmpDestination_destinationAddressEntity_cityTown,_tmpDestination_destinationAddressEntity_name,_tmpDestination_destinationAddressEntity_postalCode,_tmpDestination_destinationAddressEntity_stateProvince,_tmpDestination_destinationAddressEntity_residential,_tmpDestination_destinationAddressEntity_countryCode,_tmpDestination_destinationAddressEntity_county);
                            }
                            final Location _tmpDestination_destinationLocation;
                            // The destination Location is built when either coordinate is
                            // non-null.
                            if (((_cursor.isNull(_cursorIndexOfLat)) && (_cursor.isNull(_cursorIndexOfLng)))) {
                                _tmpDestination_destinationLocation = null;
                            } else {
                                final double _tmpDestination_destinationLocation_lat;
                                _tmpDestination_destinationLocation_lat = _cursor.getDouble(_cursorIndexOfLat);
                                final double _tmpDestination_destinationLocation_lon;
                                _tmpDestination_destinationLocation_lon = _cursor.getDouble(_cursorIndexOfLng);
                                _tmpDestination_destinationLocation = new Location(_tmpDestination_destinationLocation_lat,_tmpDestination_destinationLocation_lon);
                            }
                            _tmpDestination = new Destination(_tmpDestination_locationId,_tmpDestination_destinationAddressEntity,_tmpDestination_destinationLocation,_tmpDestination_corrected,_tmpDestination_validated);
                        }
                        final StoreDetails _tmpStoreDetails;
                        // Store details are absent only when all 17 store columns are NULL.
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
                                _tmpStoreDetails_address_residential = _tmp_11 == null ? null : _tmp_11 != 0;
                                final String _tmpStoreDetails_address_countryCode;
                                _tmpStoreDetails_address_countryCode = _cursor.getString(_cursorIndexOfCountryCode_1);
                                final String _tmpStoreDetails_address_county;
                                _tmpStoreDetails_address_county = _cursor.getString(_cursorIndexOfCounty_1);
                                _tmpStoreDetails_address = new Address(_tmpStoreDetails_address_addressLines,_tmpStoreDetails_address_cityTown,_tmpStoreDetails_address_name,_tmpStoreDetails_address_postalCode,_tmpStoreDetails_address_stateProvince,_tmpStoreDetails_address_residential,_tmpStoreDetails_address_countryCode,_tmpStoreDetails_address_county);
                            }
                            final Location _tmpStoreDetails_location;
                            // The store Location is null only if both store coordinates are NULL.
                            if (((_cursor.isNull(_cursorIndexOfLat_1)) && (_cursor.isNull(_cursorIndexOfLng_1)))) {
                                _tmpStoreDetails_location = null;
                            } else {
                                final double _tmpStoreDetails_location_lat;
                                _tmpStoreDetails_location_lat = _cursor.getDouble(_cursorIndexOfLat_1);
                                final double _tmpStoreDetails_location_lon;
                                _tmpStoreDetails_location_lon = _cursor.getDouble(_cursorIndexOfLng_1);
                                _tmpStoreDetails_location = new Location(_tmpStoreDetails_location_lat,_tmpStoreDetails_location_lon);
                            }
                            _tmpStoreDetails = new StoreDetails(_tmpStoreDetails_locationId,_tmpStoreDetails_banner,_tmpStoreDetails_brand,_tmpStoreDetails_address,_tmpStoreDetails_divisionNumber,_tmpStoreDetails_storeNumber,_tmpStoreDetails_vanityName,_tmpStoreDetails_location,_tmpStoreDetails_storeType);
                        }
                        _result = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
                    } else {
                        _result = null;
                    }
                    // A null result is emitted as the LiveData value, so observers see null when
                    // no row is active, including after the active row is deleted or deactivated.
                    return _result;
                } finally {
                    // Only the cursor is closed on each run; the statement stays for the next
                    // rerun.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once the callable is garbage collected, tying its
                // lifetime to the LiveData that holds the callable.
                _statement.release();
            }
        });
    }

  // Looks up one row by id and returns null when none exists. A null id binds NULL, which id =
  // NULL never matches, so the result is null as well.
  @Override
  public Modality getModalityById(String id) {
    final String _sql = "SELECT * FROM modality WHERE id = ?";
    // One slot is reserved for the id parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // This rejects the blocking call from a coroutine context inherited from a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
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
      // Here the cross-banner index is named CrossBanner; the stored column is still
      // isCrossBanner.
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
      final int _cursorIndexOfLocationId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
      final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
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
      // Only the first row is mapped. There is no LIMIT, so any further rows with the same id
      // would be ignored.
      if (_cursor.moveToFirst()) {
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
        // The null test is stored in a named flag here, but the rule is the same as elsewhere: all
        // 13 destination columns NULL means no destination.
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
          // The address flag is true only when all eight destination address columns are NULL.
          final boolean _tmpIsNull_1 = _cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfCityTown) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPostalCode) && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfResidential) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCounty);
          if (_tmpIsNull_1) {
            _tmpAddress = null;
          } else {
            final List<String> _tmpAddressLines;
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
            if (_cursor.isNull(_cursorIndexOfResidential)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfResidential);
            }
            // Tri-state residential: NULL gives null, otherwise nonzero means true.
            _tmpResidential = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpCounty;
            _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
          }
          // _tmpGeometry is the destination's Location, built from lat and lng.
          final Location _tmpGeometry;
          // True only when both coordinates are NULL, the pattern the adapters write for a missing
          // Location.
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
        // All 17 store columns NULL means no store details.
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
          _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_cursor.getString(_cursorIndexOfStoreType));
          final Address _tmpAddress_1;
          // The store address flag is true when all eight of its columns are NULL.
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
          // The store Location flag is true only when both store coordinates are NULL.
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
        // The cross-banner value is passed last, matching Modality's constructor.
        _result = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetail,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpCrossBanner);
      } else {
        // Any id with no stored row returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking counterpart of getActiveModalityLiveData, using the same query. It returns the row
  // flagged active, or null when no row is flagged.
  @Override
  public Modality getActiveModality() {
    // is_active_modality = 1 matches the value the adapters write for true, and LIMIT 1 caps the
    // result at one row.
    final String _sql = "SELECT * FROM modality WHERE is_active_modality = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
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
      // In this method the destination's location_id index is named DestinationId and the store's
      // locationId index is named LocationId, the reverse of the _1 naming used elsewhere. The
      // column strings are what decide the mapping.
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
      // _cursorIndexOfLocationId points at the store's locationId column here.
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
      final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
      // In this method, index names without a suffix for the store address (AddressAddressLines,
      // AddressName and so on) refer to the store_detail_address columns.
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
      final Modality _result;
      if (_cursor.moveToFirst()) {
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
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final boolean _tmpIsPrimaryModality;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrimaryModality);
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
        // The destination is absent only when all 13 destination columns are NULL.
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
          _tmp_5 = _cursor.getInt(_cursorIndexOfCorrected);
          _tmpCorrected = _tmp_5 != 0;
          final boolean _tmpValidated;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfValidated);
          _tmpValidated = _tmp_6 != 0;
          final Address _tmpAddress;
          // The destination address is null only when its eight columns are NULL.
          if (_cursor.isNull(_cursorIndexOfAddressLines) && _cursor.isNull(_cursorIndexOfCityTown)
              && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPostalCode)
              && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfResidential)
              && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCounty)) {
            _tmpAddress = null;
          } else {
            final List<String> _tmpAddressLines;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfAddressLines);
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
            if (_cursor.isNull(_cursorIndexOfResidential)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfResidential);
            }
            // Tri-state residential: NULL stays null, nonzero is true, zero is false.
            _tmpResidential = _tmp_8 == null ? null : _tmp_8 != 0;
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            final String _tmpCounty;
            _tmpCounty = _cursor.getString(_cursorIndexOfCounty);
            _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
          }
          final Location _tmpLocation;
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
        // Here _cursorIndexOfLocationId refers to the store's locationId column, so this test is
        // about store details.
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
          _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_tmp_9);
          final Address _tmpAddress_1;
          // The store address is null only when all eight store address columns are NULL.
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
          // The store coordinates use the AddressLat and AddressLng indexes in this method.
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
        // When no row is active, null is returned.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds rows whose destination postal code equals the given string and whose type matches. The
  // store address postal code is not consulted. The result is a list because several rows may
  // share a postal code and type.
  @Override
  public List<Modality> getModalityForZipCodeAndType(String postalCode,
      ModalityType modalityType) {
    // The comparison is on destination_address_postal_code, written at bind index 18 by the
    // adapters.
    final String _sql = "SELECT * FROM modality WHERE destination_address_postal_code = ? AND modality_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null postal code binds NULL, and = NULL is never true, so the list comes back empty.
    if (postalCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, postalCode);
    }
    // Parameter positions follow the order of the ? marks in the SQL: postal code first, type
    // second.
    _argIndex = 2;
    // The type is encoded with the same converter used when rows were written, so stored and bound
    // strings agree.
    final String _tmp = ModalityRoomConverters.modalityTypeToString(modalityType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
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
      // The list is sized to the matching row count.
      final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpCreatedDate;
        _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
        final ModalityType _tmpModalityType;
        final String _tmp_0;
        _tmp_0 = _cursor.getString(_cursorIndexOfModalityType);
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
        // The destination is null only when all 13 of its columns are NULL.
        final boolean _tmpDestination_isNull = _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfCorrected) && _cursor.isNull(_cursorIndexOfValidated) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown) && _cursor.isNull(_cursorIndexOfDestinationAddressName) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng);
        if (_tmpDestination_isNull) {
          _tmpDestination = null;
        } else {
          final String _tmpDestination_locationId;
          // Each nullable string is guarded with isNull in this method, so absent values reach the
          // constructors as Java null.
          if (_cursor.isNull(_cursorIndexOfLocationId)) {
            _tmpDestination_locationId = null;
          } else {
            _tmpDestination_locationId = _cursor.getString(_cursorIndexOfLocationId);
          }
          final boolean _tmpDestination_corrected;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfCorrected);
          _tmpDestination_corrected = _tmp_5 != 0;
          final boolean _tmpDestination_validated;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfValidated);
          _tmpDestination_validated = _tmp_6 != 0;
          final Address _tmpDestination_address;
          // The destination address is null only when all eight of its columns are NULL.
          final boolean _tmpDestination_address_isNull = _cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown) && _cursor.isNull(_cursorIndexOfDestinationAddressName) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty);
          if (_tmpDestination_address_isNull) {
            _tmpDestination_address = null;
          } else {
            final List<String> _tmpDestination_address_addressLines;
            final String _tmp_7;
            // NULL is checked before the address lines are read, so the converter receives Java
            // null for an absent value.
            if (_cursor.isNull(_cursorIndexOfDestinationAddressAddressLines)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfDestinationAddressAddressLines);
            }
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
            // Tri-state residential: NULL gives null, otherwise nonzero means true.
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
          // The Location is absent only when lat and lng are both NULL.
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
        // Store details are null only when all 17 store columns are NULL.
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
          _tmp_9 = _cursor.getString(_cursorIndexOfStoreType);
          _tmpStoreDetails_storeType = ModalityRoomConverters.stringToFacilityType(_tmp_9);
          final Address _tmpStoreDetails_address;
          // The store address is null only when all eight of its columns are NULL.
          final boolean _tmpStoreDetails_address_isNull = _cursor.isNull(_cursorIndexOfStoreDetailAddressAddressLines) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCityTown) && _cursor.isNull(_cursorIndexOfStoreDetailAddressName) && _cursor.isNull(_cursorIndexOfStoreDetailAddressPostalCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressStateProvince) && _cursor.isNull(_cursorIndexOfStoreDetailAddressResidential) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCountryCode) && _cursor.isNull(_cursorIndexOfStoreDetailAddressCounty);
          if (_tmpStoreDetails_address_isNull) {
            _tmpStoreDetails_address = null;
          } else {
            final List<String> _tmpStoreDetails_address_addressLines;
            final String _tmp_10;
            // NULL is checked before the store address lines reach the converter.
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
          // The store Location is absent only when both store coordinates are NULL.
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
        // Each row becomes one Modality in cursor order.
        _result.add(new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending query: the SQL is built and its parameters bound on the calling thread, then the
  // cursor work runs through CoroutinesRoom.execute and the list goes to the continuation. It
  // matches rows whose destination location_id equals the given id and whose type is in the list;
  // the store's locationId is not consulted.
  @Override
  public Object getModalityByLocationIdAndType(final String locationId,
      final List<? extends ModalityType> modalityTypes,
      Continuation<? super List<Modality>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // location_id is the destination's column; the store identifier lives in locationId.
    _stringBuilder.append(" FROM modality WHERE location_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND modality_type IN (");
    final int _inputSize = modalityTypes.size();
    // Adds one placeholder per type. For example, two types give IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One fixed parameter, the location id, comes before the list. For example, two types give
    // location_id = ? AND modality_type IN (?,?) with 1 + 2 = 3 parameters.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null location id binds NULL, which = NULL never matches, so the result list is empty.
    if (locationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locationId);
    }
    // List binding starts at 2 because position 1 holds the location id.
    _argIndex = 2;
    // Types are bound in iteration order at positions 2 onward; a null encoding binds NULL, which
    // IN never matches.
    for (ModalityType _item : modalityTypes) {
      final String _tmp = ModalityRoomConverters.modalityTypeToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    // Room chooses the coroutine context the callable runs on; false means it is not wrapped in a
    // transaction. The continuation receives either the list or the exception thrown inside the
    // callable.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Modality>>() {
      @Override
      public List<Modality> call() throws Exception {
        // The statement was bound before this callable was created, so the callable only runs it.
        // It also releases the statement in finally, so each call uses its statement once.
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
          // Local names differ in this method: DestinationLocationId is location_id and LocationId
          // is the store's locationId. DestinationAddressLatitude and Longitude are lat and lng,
          // while Latitude and Longitude are the store coordinates.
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
          final List<Modality> _result = new ArrayList<Modality>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Modality _item_1;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final long _tmpCreatedDate;
            _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
            final ModalityType _tmpModalityType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfModalityType);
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
            // The destination is absent only when all 13 destination columns are NULL.
            if (_cursor.isNull(_cursorIndexOfDestinationLocationId) && _cursor.isNull(_cursorIndexOfCorrected) && _cursor.isNull(_cursorIndexOfValidated) && _cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown) && _cursor.isNull(_cursorIndexOfDestinationAddressName) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty) && _cursor.isNull(_cursorIndexOfDestinationAddressLatitude) && _cursor.isNull(_cursorIndexOfDestinationAddressLongitude)) {
              _tmpDestination = null;
            } else {
              final String _tmpLocationId;
              _tmpLocationId = _cursor.getString(_cursorIndexOfDestinationLocationId);
              final boolean _tmpCorrected;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfCorrected);
              _tmpCorrected = _tmp_6 != 0;
              final boolean _tmpValidated;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfValidated);
              _tmpValidated = _tmp_7 != 0;
              final Address _tmpAddress;
              // The destination address is null only when all eight of its columns are NULL.
              if (_cursor.isNull(_cursorIndexOfDestinationAddressAddressLines) && _cursor.isNull(_cursorIndexOfDestinationAddressCityTown) && _cursor.isNull(_cursorIndexOfDestinationAddressName) && _cursor.isNull(_cursorIndexOfDestinationAddressPostalCode) && _cursor.isNull(_cursorIndexOfDestinationAddressStateProvince) && _cursor.isNull(_cursorIndexOfDestinationAddressResidential) && _cursor.isNull(_cursorIndexOfDestinationAddressCountryCode) && _cursor.isNull(_cursorIndexOfDestinationAddressCounty)) {
                _tmpAddress = null;
              } else {
                final List<String> _tmpAddressLines;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfDestinationAddressAddressLines);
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
                if (_cursor.isNull(_cursorIndexOfDestinationAddressResidential)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getInt(_cursorIndexOfDestinationAddressResidential);
                }
                // The tri-state residential value is spelled out with if and else: NULL gives
                // null, otherwise nonzero means true.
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
              // A Location is built unless both lat and lng are NULL.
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
            // Store details are null only when all 17 store columns are NULL.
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
              _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_tmp_10);
              final Address _tmpAddress_1;
              // The store address is null only when all eight of its columns are NULL.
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
                // Store residential follows the same three-state mapping as the destination.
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
              // The store Location is null only when both store coordinates are NULL.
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
            _item_1 = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
            _result.add(_item_1);
          }
          // Returned from the callable, so the suspending caller resumes with this list.
          return _result;
        } finally {
          _cursor.close();
          // The statement is released here, after its single use, rather than in the outer method.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspending nearest-store lookup. It keeps rows of the listed types whose store coordinates are
  // both set and sorts them by squared distance from the given point, nearest first. Rows without
  // store coordinates are excluded even if their destination has a location.
  @Override
  public Object getModalityByLatLong(final double lat, final double long1,
      final List<? extends ModalityType> types,
      final Continuation<? super List<Modality>> continuation) {
    final StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("SELECT ");
    stringBuilder.append("*");
    // Both IS NOT NULL tests exclude rows missing either store coordinate, so the distance
    // expression below always has numbers to compare.
    stringBuilder.append(" FROM modality WHERE store_detail_location_lat IS NOT NULL AND ");
    stringBuilder.append("store_detail_location_lng IS NOT NULL AND modality_type IN (");
    final int _inputSize = types.size();
    // Adds one placeholder per type inside IN (...). These come before the four ORDER BY
    // placeholders in the SQL text.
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
    // The parameters are the n type placeholders plus four point values, and 3 + n + 1 equals n +
    // 4. For example, two types give 6 parameters.
    final int _argCount = 3 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The type placeholders appear first in the SQL, inside IN (...), so they take positions 1 to
    // n.
    for (ModalityType _item : types) {
      String _tmp = ModalityRoomConverters.modalityTypeToString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    // The four ORDER BY placeholders follow the list: lat at n+1 and n+2, and the longitude
    // argument long1 at n+3 and n+4. With two types, lat goes to 3 and 4 and long1 to 5 and 6. For
    // the point (10, 20), a store at (11, 20) scores 1 and one at (10, 22) scores 4, so the first
    // sorts ahead.
    _argIndex = 1 + _inputSize;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindDouble(_argIndex, lat);
    _argIndex = 1 + _inputSize + 2;
    _statement.bindDouble(_argIndex, long1);
    _argIndex = 1 + _inputSize + 3;
    _statement.bindDouble(_argIndex, long1);
    // Binding is already done on the calling thread, so the callable only runs the query and maps
    // rows; false means no surrounding transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<Modality>>() {
      @Override
      public List<Modality> call() throws Exception {
        // Rows arrive already ordered by the SQL, and the list keeps that order.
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
          // _cursorIndexOfFacilityType is the store_type column, decoded below with
          // stringToFacilityType.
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
          // The list is sized to the filtered row count.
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
            // The destination is absent only when all 13 destination columns are NULL.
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
              _tmpCorrected = _tmp_4 != 0;
              final boolean _tmpValidated;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfValidated);
              _tmpValidated = _tmp_5 != 0;
              final Address _tmpAddress;
              // The destination address is null only when all eight of its columns are NULL.
              if (_cursor.isNull(_cursorIndexOfAddressLines) && _cursor.isNull(_cursorIndexOfCityTown)
                  && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPostalCode)
                  && _cursor.isNull(_cursorIndexOfStateProvince) && _cursor.isNull(_cursorIndexOfResidential)
                  && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfCounty)) {
                _tmpAddress = null;
              } else {
                final List<String> _tmpAddressLines;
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
                if (_cursor.isNull(_cursorIndexOfResidential)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfResidential);
                }
                // Tri-state residential: NULL stays null, otherwise nonzero means true.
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
            // Every row here has non-null store coordinates because of the WHERE clause, so this
            // all-NULL test never succeeds in this query and store details are always built.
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
              // The store type string is decoded straight from the cursor through the facility
              // converter.
              _tmpFacilityType = ModalityRoomConverters.stringToFacilityType(_cursor.getString(_cursorIndexOfFacilityType));
              final Address _tmpAddress_1;
              // The store address is null only when all eight of its columns are NULL.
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
              // The WHERE clause guarantees both store coordinates, so a store Location is always
              // built here.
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
            // Each row becomes one Modality, and the list preserves the distance order from the
            // query.
            _item_1 = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetail,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released once after its single use inside the callable.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every row whose is_trusted_source flag is 0, in no defined order. The adapters always
  // store that flag as exactly 0 or 1.
  @Override
  public List<Modality> getDefaultModalities() {
    // The flag comparison uses 0, the value written for false; a row holding NULL there would not
    // match.
    final String _sql = "SELECT * FROM modality WHERE is_trusted_source = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This rejects the blocking read from a coroutine context inherited from a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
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
      final int _cursorIndexOfAddressAddressLines = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_address_lines");
      final int _cursorIndexOfAddressCityTown = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_city_town");
      final int _cursorIndexOfAddressName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_name");
      final int _cursorIndexOfAddressPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_postal_code");
      final int _cursorIndexOfAddressStateProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_state_province");
      final int _cursorIndexOfAddressResidential = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_residential");
      final int _cursorIndexOfAddressCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_country_Code");
      final int _cursorIndexOfAddressCounty = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_address_county");
      final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      // locationId2 indexes the store's locationId column, while LocationId above is the
      // destination's location_id.
      final int _cursorIndexOfLocationId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "division_number");
      final int _cursorIndexOfStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "store_number");
      final int _cursorIndexOfVanityName = CursorUtil.getColumnIndexOrThrow(_cursor, "vanity_name");
      final int _cursorIndexOfStoreType = CursorUtil.getColumnIndexOrThrow(_cursor, "store_type");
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
      // The list is sized to the number of untrusted rows.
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
        // The destination is absent only when all 13 destination columns are NULL.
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
          // The destination address is null only when all eight of its columns are NULL.
          if (_cursor.isNull(_cursorIndexOfAddressAddressLines) && _cursor.isNull(_cursorIndexOfAddressCityTown) && _cursor.isNull(_cursorIndexOfAddressName) && _cursor.isNull(_cursorIndexOfAddressPostalCode) && _cursor.isNull(_cursorIndexOfAddressStateProvince) && _cursor.isNull(_cursorIndexOfAddressResidential) && _cursor.isNull(_cursorIndexOfAddressCountryCode) && _cursor.isNull(_cursorIndexOfAddressCounty)) {
            _tmpAddress = null;
          } else {
            final List<String> _tmpAddressLines;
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
            if (_cursor.isNull(_cursorIndexOfAddressResidential)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfAddressResidential);
            }
            // Tri-state residential: NULL gives null, otherwise nonzero means true.
            _tmpResidential = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpCountryCode;
            _tmpCountryCode = _cursor.getString(_cursorIndexOfAddressCountryCode);
            final String _tmpCounty;
            _tmpCounty = _cursor.getString(_cursorIndexOfAddressCounty);
            _tmpAddress = new Address(_tmpAddressLines,_tmpCityTown,_tmpName,_tmpPostalCode,_tmpStateProvince,_tmpResidential,_tmpCountryCode,_tmpCounty);
          }
          final Location _tmpLocation;
          // A Location is built unless both destination coordinates are NULL.
          if (_cursor.isNull(_cursorIndexOfLocationLat) && _cursor.isNull(_cursorIndexOfLocationLng)) {
            _tmpLocation = null;
          } else {
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLocationLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLocationLng);
            _tmpLocation = new Location(_tmpLat,_tmpLng);
          }
          _tmpDestination = new Destination(_tmpLocationId,_tmpAddress,_tmpLocation,_tmpCorrected,_tmpValidated);
        }
        final StoreDetails _tmpStoreDetails;
        // Store details are null only when all 17 store columns are NULL.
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
          _tmpStoreType = ModalityRoomConverters.stringToFacilityType(_cursor.getString(_cursorIndexOfStoreType));
          final Address _tmpAddress_1;
          // The store address is null only when all eight of its columns are NULL.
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
          // The store Location is null only when both store coordinates are NULL.
          if (_cursor.isNull(_cursorIndexOfLocationLat_1) && _cursor.isNull(_cursorIndexOfLocationLng_1)) {
            _tmpLocation_1 = null;
          } else {
            final double _tmpLat_1;
            _tmpLat_1 = _cursor.getDouble(_cursorIndexOfLocationLat_1);
            final double _tmpLng_1;
            _tmpLng_1 = _cursor.getDouble(_cursorIndexOfLocationLng_1);
            _tmpLocation_1 = new Location(_tmpLat_1,_tmpLng_1);
          }
          _tmpStoreDetails = new StoreDetails(_tmpLocationId_1,_tmpBanner,_tmpBrand,_tmpAddress_1,_tmpDivisionNumber,_tmpStoreNumber,_tmpVanityName,_tmpLocation_1,_tmpStoreType);
        }
        // Builds the row's Modality in constructor order, with destination fourth and store
        // details eighth.
        _item = new Modality(_tmpId,_tmpCreatedDate,_tmpModalityType,_tmpDestination,_tmpFallbackFulfillment,_tmpFallbackDestination,_tmpDistance,_tmpStoreDetails,_tmpIsPrimaryModality,_tmpIsActiveModality,_tmpIsTrustedSource,_tmpSource,_tmpIsCrossBanner);
        _result.add(_item);
      }
      // Returns the possibly empty list of untrusted rows.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }
}
