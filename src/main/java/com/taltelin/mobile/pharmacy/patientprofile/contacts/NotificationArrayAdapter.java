/*
 * Spinner-style adapter that shows each NotificationMethod's display text, with one layout for the
 * closed view and another for drop-down rows. Both paths go through initView, which reuses the
 * holder tagged on a convertView or inflates the given layout and tags a new holder.
 */
package com.taltelin.mobile.pharmacy.patientprofile.contacts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class NotificationArrayAdapter extends ArrayAdapter<NotificationMethod> {
    
    int layoutResourceId;
    int dropDownResourceId;
    NotificationMethod[] methods = new NotificationMethod[]{};
    Context context;
    

    public NotificationArrayAdapter(Context ctxt, int textViewResourceId,
            NotificationMethod[] methods) {
        super(ctxt, textViewResourceId, methods);
        this.methods = methods;
        this.context = ctxt;
        this.layoutResourceId = textViewResourceId;
    }
    
    @Override
    public void setDropDownViewResource(int resource) {
        // Keeps the id for getDropDownView instead of handing it to the superclass. It stays 0
        // until this method is called, so it must be set before the drop-down is shown.
        dropDownResourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, layoutResourceId);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, dropDownResourceId);
    }

    private View initView(final int position, View convertView, int resourceId) {
        NotificationMethodViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, resourceId, null);
            holder = new NotificationMethodViewHolder();
            // Each layout used here needs a TextView with id android.R.id.text1.
            holder.txtTitle = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (NotificationMethodViewHolder) convertView.getTag();
        }

        final NotificationMethod method = methods[position];
        holder.txtTitle.setText(method.getDisplayText());

        return convertView;
    }

    static class NotificationMethodViewHolder {
        TextView txtTitle;
    }
}
