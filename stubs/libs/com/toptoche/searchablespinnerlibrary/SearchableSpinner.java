/*
 * Stand-in for SearchableSpinner of the searchable spinner library
 * (com.toptoche.searchablespinner:searchablespinnerlibrary), which no registry serves here. Own
 * code written from the app's callers (QuickOrderFragment and its binding): a spinner whose
 * choices come from its adapter and are reported through the usual item-selected listener; a tap
 * opens the choices in a dialog with a field that narrows them to those containing the typed
 * text, and picking one selects it.
 */
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchableSpinner extends AppCompatSpinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        Context context = getContext();
        SpinnerAdapter adapter = getAdapter();
        final List<String> labels = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            labels.add(String.valueOf(adapter.getItem(i)));
        }
        // Positions in the spinner's adapter of the choices the list shows, in the same order.
        final List<Integer> shown = new ArrayList<>();
        final ArrayAdapter<String> choices =
                new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());

        EditText search = new EditText(context);
        search.setHint("Search");
        ListView list = new ListView(context);
        list.setAdapter(choices);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Selected without animation so the listener hears of it from the spinner's layout, with
        // the chosen row's view, as after a pick from a plain spinner's list.
        list.setOnItemClickListener((parent, view, position, id) -> {
            setSelection(shown.get(position), false);
            dialog.dismiss();
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(labels, shown, choices, s.toString());
            }
        });
        filter(labels, shown, choices, "");
        dialog.show();
        return true;
    }

    private static void filter(List<String> labels, List<Integer> shown,
                               ArrayAdapter<String> choices, String text) {
        String query = text.toLowerCase(Locale.ROOT);
        shown.clear();
        choices.clear();
        for (int i = 0; i < labels.size(); i++) {
            // The text matches anywhere in a label here, unlike the library, whose ArrayAdapter
            // filter matches only at the start of a word.
            if (labels.get(i).toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(i);
                choices.add(labels.get(i));
            }
        }
    }
}
