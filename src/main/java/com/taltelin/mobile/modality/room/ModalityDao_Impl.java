package com.taltelin.mobile.modality.room;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.addressdomain.Location;
import com.taltelin.mobile.modality.domain.Address;
import com.taltelin.mobile.modality.domain.Destination;
import com.taltelin.mobile.modality.domain.Modality;
import com.taltelin.mobile.modality.domain.StoreDetails;

@SuppressWarnings("unchecked")
public final class ModalityDao_Impl implements ModalityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Modality> __insertionAdapterOfModality;

  private final EntityDeletionOrUpdateAdapter<Modality> __deletionAdapterOfModality;

  private final EntityDeletionOrUpdateAdapter<Modality> __updateAdapterOfModality;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNonActive;

  public ModalityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModality = new EntityInsertionAdapter<Modality>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 41 placeholders must stay in the same order as the bind indexes
        // below. Adding a column means adding a placeholder here and a bind at the matching index,
        // or values land in the wrong columns. OR REPLACE means an insert whose id already exists
        // deletes the old row and writes a new one, rather than failing.
        return "INSERT OR REPLACE INTO `modality` (`id`,`created_date`,`modality_type`,`fallback_fulfillment`,`fallback_destination`,`distance`,`is_primary_modality`,`is_active_modality`,`is_trusted_source`,`source`,`isCrossBanner`,`location_id`,`corrected`,`validated`,`destination_address_address_lines`,`destination_address_city_town`,`destination_address_name`,`destination_address_postal_code`,`destination_address_state_province`,`destination_address_residential`,`destination_address_country_Code`,`destination_address_county`,`lat`,`lng`,`locationId`,`banner`,`brand`,`division_number`,`store_number`,`vanity_name`,`store_type`,`store_detail_addressaddress_lines`,`store_detail_addresscity_town`,`store_detail_addressname`,`store_detail_addresspostal_code`,`store_detail_addressstate_province`,`store_detail_addressresidential`,`store_detail_addresscountry_Code`,`store_detail_addresscounty`,`store_detail_location_lat`,`store_detail_location_lng`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modality value) {
        // Index 1 is the id column. A null id is bound as SQL NULL, and the insert then relies on
        // the table's own key rules to accept or reject it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The created date is a primitive long, so it is always bound and never null.
        stmt.bindLong(2, value.getCreatedDate());
        // The modality type is stored as the string the converter returns. A null result is stored
        // as NULL, so reading it back needs the matching converter to accept NULL.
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
        // The distance is a primitive double and is always bound. An unset distance is stored as
        // whatever numeric default the object holds, not as NULL.
        stmt.bindDouble(6, value.getDistance());
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false. The
        // delete-non-active query depends on this, since it matches is_active_modality = 0.
        final int _tmp_1 = value.isPrimaryModality() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.isActiveModality() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isTrustedSource() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getSource() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSource());
        }
        final int _tmp_4 = value.isCrossBanner() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        // The Destination is flattened into columns 12 through 24. A null Destination leaves all
        // thirteen of those columns NULL, so it cannot be told apart from a Destination whose
        // fields are all empty.
        final Destination _tmpDestination = value.getDestination();
        if (_tmpDestination != null) {
          if (_tmpDestination.getLocationId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDestination.getLocationId());
          }
          // corrected and validated are bound from non-nullable getters, so they are only ever
          // NULL when the whole Destination is missing.
          final int _tmp_5 = _tmpDestination.getCorrected() ? 1 : 0;
          stmt.bindLong(13, _tmp_5);
          final int _tmp_6 = _tmpDestination.getValidated() ? 1 : 0;
          stmt.bindLong(14, _tmp_6);
          // The destination address fills columns 15 through 22. A null Address must still bind
          // all eight columns, or values from the statement's previous use would remain bound.
          final Address _tmpAddress = _tmpDestination.getAddress();
          if (_tmpAddress != null) {
            // The address lines list is collapsed into a single text column by the converter. A
            // null result from the converter is stored as NULL.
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
            // residential is a nullable Boolean, so it uses three states: NULL when unknown, 1
            // when true, 0 when false. Collapsing NULL to 0 would lose the unknown state.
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
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
          // The destination location fills columns 23 and 24 as lat and lng doubles. Both are NULL
          // when there is no Location, and both are set together when there is one.
          final Location _tmpLocation = _tmpDestination.getLocation();
          if (_tmpLocation != null) {
            stmt.bindDouble(23, _tmpLocation.getLat());
            stmt.bindDouble(24, _tmpLocation.getLng());
          } else {
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
        } else {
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
        // StoreDetails is flattened into columns 25 through 41 in the same way. A null
        // StoreDetails binds NULL to all seventeen of those columns.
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
          // The store type is stored as the string from the facility type converter, and a null
          // result becomes NULL.
          final String _tmp_9 = ModalityRoomConverters.facilityTypeToString(_tmpStoreDetails.getStoreType());
          if (_tmp_9 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_9);
          }
          // The store address fills columns 32 through 39 in the same field order as the
          // destination address fills columns 15 through 22. The column names here have no
          // underscore between the prefix and the field name, so they must be copied exactly.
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
            // The same three-state mapping is used for store residential: NULL, 1 or 0.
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
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
          // The store location fills columns 40 and 41, the last two placeholders of the insert.
          final Location _tmpLocation_1 = _tmpStoreDetails.getLocation();
          if (_tmpLocation_1 != null) {
            stmt.bindDouble(40, _tmpLocation_1.getLat());
            stmt.bindDouble(41, _tmpLocation_1.getLng());
          } else {
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
        } else {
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
    // Deletes match rows by id only, so the other fields of the passed Modality are ignored. A
    // null id binds NULL, and `id` = NULL never matches a row, so nothing is deleted.
    this.__deletionAdapterOfModality = new EntityDeletionOrUpdateAdapter<Modality>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `modality` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modality value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The update rewrites every column, including the id, for the row whose id matches. OR ABORT
    // makes a constraint violation fail the statement instead of replacing another row.
    this.__updateAdapterOfModality = new EntityDeletionOrUpdateAdapter<Modality>(__db) {
      @Override
      public String createQuery() {
        // The SET list binds indexes 1 through 41 in the same order as the insert. The WHERE id
        // uses index 42, so the update has 42 placeholders rather than 41.
        return "UPDATE OR ABORT `modality` SET `id` = ?,`created_date` = ?,`modality_type` = ?,`fallback_fulfillment` = ?,`fallback_destination` = ?,`distance` = ?,`is_primary_modality` = ?,`is_active_modality` = ?,`is_trusted_source` = ?,`source` = ?,`isCrossBanner` = ?,`location_id` = ?,`corrected` = ?,`validated` = ?,`destination_address_address_lines` = ?,`destination_address_city_town` = ?,`destination_address_name` = ?,`destination_address_postal_code` = ?,`destination_address_state_province` = ?,`destination_address_residential` = ?,`destination_address_country_Code` = ?,`destination_address_county` = ?,`lat` = ?,`lng` = ?,`locationId` = ?,`banner` = ?,`brand` = ?,`division_number` = ?,`store_number` = ?,`vanity_name` = ?,`store_type` = ?,`store_detail_addressaddress_lines` = ?,`store_detail_addresscity_town` = ?,`store_detail_addressname` = ?,`store_detail_addresspostal_code` = ?,`store_detail_addressstate_province` = ?,`store_detail_addressresidential` = ?,`store_detail_addresscountry_Code` = ?,`store_detail_addresscounty` = ?,`store_detail_location_lat` = ?,`store_detail_location_lng` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Modality value) {
        // Indexes 1 through 41 repeat the insert binding exactly. Any change to one bind method
        // must be made in the other too, or updates will write columns that no longer match
        // inserts.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCreatedDate());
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
        stmt.bindDouble(6, value.getDistance());
        final int _tmp_1 = value.isPrimaryModality() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final int _tmp_2 = value.isActiveModality() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3 = value.isTrustedSource() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getSource() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSource());
        }
        final int _tmp_4 = value.isCrossBanner() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final Destination _tmpDestination = value.getDestination();
        if (_tmpDestination != null) {
          if (_tmpDestination.getLocationId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpDestination.getLocationId());
          }
          final int _tmp_5 = _tmpDestination.getCorrected() ? 1 : 0;
          stmt.bindLong(13, _tmp_5);
          final int _tmp_6 = _tmpDestination.getValidated() ? 1 : 0;
          stmt.bindLong(14, _tmp_6);
          final Address _tmpAddress = _tmpDestination.getAddress();
          if (_tmpAddress != null) {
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
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
          }
          final Location _tmpLocation = _tmpDestination.getLocation();
          if (_tmpLocation != null) {
            stmt.bindDouble(23, _tmpLocation.getLat());
            stmt.bindDouble(24, _tmpLocation.getLng());
          } else {
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
        } else {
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
          final String _tmp_9 = ModalityRoomConverters.facilityTypeToString(_tmpStoreDetails.getStoreType());
          if (_tmp_9 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_9);
          }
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
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
          final Location _tmpLocation_1 = _tmpStoreDetails.getLocation();
          if (_tmpLocation_1 != null) {
            stmt.bindDouble(40, _tmpLocation_1.getLat());
            stmt.bindDouble(41, _tmpLocation_1.getLng());
          } else {
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
        } else {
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
        // Index 42 is the WHERE key and is taken from the same getId value as index 1, so a row
        // can only be updated to the id it already has. A null id matches no row, so the update
        // changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getId());
        }
      }
    };
    // Removes every row in the table with no condition.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM modality";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNonActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only rows flagged active. Rows with a NULL is_active_modality are not matched by =
        // 0, but inserts through this DAO always write 0 or 1 there.
        final String _query = "DELETE FROM modality WHERE is_active_modality = 0";
        return _query;
      }
    };
  }
}
