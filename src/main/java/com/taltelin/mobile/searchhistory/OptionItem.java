/*
 * Immutable holder of three Android resource ids for one option row: a title string, a description
 * string and an image drawable. Instances compare by reference, because equals is not overridden.
 */
package com.taltelin.mobile.searchhistory;

public class OptionItem {

    final int titleId;

    final int descriptionId;

    final int imageResId;

    public OptionItem(int titleId, int descriptionId, int imageResId) {
        this.titleId = titleId;
        this.descriptionId = descriptionId;
        this.imageResId = imageResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getDescriptionId() {
        return descriptionId;
    }

    public int getImageResId() {
        return imageResId;
    }
}
