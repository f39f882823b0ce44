/*
 * Shows DenominationCairoChamber entries in a spinner by putting each entry's name into a
 * custom_cairo_chamber_spinner_adapter row, both for the closed spinner and for its drop-down
 * list.
 */
package com.mivotra.newapp.cairoChamber.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivotra.newapp.R;

import java.util.List;

public class CairoChamberSpinnerAdapter extends ArrayAdapter<DenominationCairoChamber> {
    LayoutInflater layoutInflater;


    public CairoChamberSpinnerAdapter(Context context, int resource, List<DenominationCairoChamber> objects) {
        super(context, resource, objects);
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The closed-spinner view is inflated anew on every call with no parent, so convertView is
        // not reused on this path.
        View view = layoutInflater.inflate(R.layout.custom_cairo_chamber_spinner_adapter, null, true);
        // getItem returns the entry at position from the list given to the constructor; a null
        // entry would fail at getName.
        DenominationCairoChamber denominationCairoChamber = getItem(position);
        TextView textView = view.findViewById(R.id.name_cairo_chamber_spinner);
        textView.setText(denominationCairoChamber.getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        //either create a view or get view from pool
        if (convertView == null) {
            // Drop-down rows reuse convertView when the list supplies one, and otherwise inflate
            // against parent without attaching so that they get its layout parameters.
            convertView = layoutInflater.inflate(R.layout.custom_cairo_chamber_spinner_adapter, parent, false);
        }
        DenominationCairoChamber denominationCairoChamber = getItem(position);
        TextView textView = convertView.findViewById(R.id.name_cairo_chamber_spinner);
        textView.setText(denominationCairoChamber.getName());
        return convertView;
    }
}
