/*
 * Wraps a department group row: a LinearLayout holding a group name, a description and a
 * RecyclerView of departments. inflate creates the row from the department group layout, and bind
 * resolves the three child views by id. The first one that is absent stops binding with a
 * NullPointerException naming its id.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class RowDepartmentGroupBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's root must be
     * one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The caller is responsible for giving this list its adapter and layout manager; nothing here
     * sets them.
     */
    @NonNull
    public final RecyclerView rvDepartments;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGroupName;

    private RowDepartmentGroupBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvDepartments, @NonNull TextView tvDesc,
            @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.rvDepartments = rvDepartments;
        this.tvDesc = tvDesc;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowDepartmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowDepartmentGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.row_department_group, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowDepartmentGroupBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the id of the missing view.
        missingId: {
            id = R.id.rv_departments;
            RecyclerView rvDepartments = (RecyclerView) rootView.findViewById(id);
            if (rvDepartments == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = (TextView) rootView.findViewById(id);
            if (tvGroupName == null) {
                break missingId;
            }

            return new RowDepartmentGroupBinding((LinearLayout) rootView, rvDepartments, tvDesc,
                    tvGroupName);
        }
        // Resolves the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
