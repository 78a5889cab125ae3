/*
 * Holds direct references to the views of one department row: an image, a name, a preparation time
 * and an unavailable label inside a CardView. The row is built either by inflating the department
 * row layout or by wrapping an existing view. bind looks up every view by id and fails fast with a
 * NullPointerException naming the first id it cannot find.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class RowDepartmentBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the passed view to CardView, so the root of the layout must
     * be a CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPreparationTime;

    @NonNull
    public final TextView tvUnavailable;

    private RowDepartmentBinding(@NonNull CardView rootView, @NonNull ImageView ivImage,
            @NonNull TextView tvName, @NonNull TextView tvPreparationTime,
            @NonNull TextView tvUnavailable) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.tvPreparationTime = tvPreparationTime;
        this.tvUnavailable = tvUnavailable;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached row with no parent; the caller adds it to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowDepartmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent is used only for layout parameters; attaching
        // is then done by hand below.
        View root = inflater.inflate(R.layout.row_department, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowDepartmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so when a lookup breaks out of the block, id
        // still names the view that was missing.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = (ImageView) rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_preparation_time;
            TextView tvPreparationTime = (TextView) rootView.findViewById(id);
            if (tvPreparationTime == null) {
                break missingId;
            }

            id = R.id.tv_unavailable;
            TextView tvUnavailable = (TextView) rootView.findViewById(id);
            if (tvUnavailable == null) {
                break missingId;
            }

            return new RowDepartmentBinding((CardView) rootView, ivImage, tvName,
                    tvPreparationTime, tvUnavailable);
        }
        // Turns the numeric id into its resource name so the exception message says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
