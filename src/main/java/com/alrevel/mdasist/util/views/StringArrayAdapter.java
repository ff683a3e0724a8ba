/*
 * Supplies rows from a fixed array to an auto-complete field, using the ArrayAdapter behaviour it
 * inherits without changes.
 */
package com.alrevel.mdasist.util.views;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * ArrayAdapter over an array for the auto-complete fields; its filter matches the typed prefix.
 */
public class StringArrayAdapter<T> extends ArrayAdapter<T> {

    public StringArrayAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }
}
