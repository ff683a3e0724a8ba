// Stand-in for com.effects.dialog.widget.ListDialog: a dialog with a title and a list of strings
// (a ListView with id android.R.id.list), set up fluently and shown without animation.
package com.effects.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.effects.animation.enter.EnterAnimation;
import com.effects.animation.exit.ExitAnimation;

public class ListDialog extends Dialog {
    private final String[] items;

    public ListDialog(Context context, String[] items) {
        super(context);
        this.items = items;
    }

    public ListDialog title(String title) {
        setTitle(title);
        return this;
    }

    public ListDialog showAnim(EnterAnimation animation) {
        return this;
    }

    public ListDialog dismissAnim(ExitAnimation animation) {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(getContext());
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items));
        setContentView(list);
    }
}
