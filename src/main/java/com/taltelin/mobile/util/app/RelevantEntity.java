package com.taltelin.mobile.util.app;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Something an error detail is about, e.g. an item of the order that could not be placed.
 */
public class RelevantEntity {

    /** The entity's id, e.g. an item's UPC. */
    @Expose
    @SerializedName("id")
    @Nullable
    private String id;

    /** What kind of entity it is. */
    @Expose
    @SerializedName("type")
    @Nullable
    private String type;

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getType() {
        return type;
    }
}
