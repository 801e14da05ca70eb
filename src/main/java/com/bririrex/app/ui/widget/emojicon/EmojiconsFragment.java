/*
 * Builds the emoji board in code as an eight-column GridView over a cell array, with one cell per
 * code point in EMOJI plus a final delete cell. A tap passes the cell text to input, which works
 * on the activity's focused EditText. An emoji replaces the current selection there, and the
 * delete cell sends a delete key press. Taps do nothing when no EditText has focus.
 */
package com.bririrex.app.ui.widget.emojicon;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * The emoji board: a grid of emoji; a tap inserts the emoji into the focused text field of the
 * activity, the last cell deletes one character.
 */
public class EmojiconsFragment extends Fragment {
    /**
     * This symbol is only a label; input tells the delete cell apart from emoji by comparing
     * against it.
     */
    private static final String DELETE = "\u232B";
    /**
     * With 40 entries plus the delete cell, the grid has 41 cells, which fill 6 rows of 8.
     */
    private static final int[] EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609, 0x1F60A, 0x1F60B,
            0x1F60D, 0x1F618, 0x1F61C, 0x1F61D, 0x1F61E, 0x1F620, 0x1F622, 0x1F62D, 0x1F631, 0x1F633,
            0x1F637, 0x1F44D, 0x1F44E, 0x1F44C, 0x1F44F, 0x1F64F, 0x1F4AA, 0x2764, 0x1F494, 0x1F697,
            0x1F6A6, 0x1F6A7, 0x26FD, 0x1F4F7, 0x1F3A5, 0x2600, 0x2601, 0x26C4, 0x1F319, 0x2B50};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final String[] cells = new String[EMOJI.length + 1];
        for (int i = 0; i < EMOJI.length; i++) {
            // toChars gives a surrogate pair for code points above 0xFFFF and a single char for
            // the BMP ones.
            cells[i] = new String(Character.toChars(EMOJI[i]));
        }
        cells[EMOJI.length] = DELETE;
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(8);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1, cells) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                return tv;
            }
        });
        // position indexes the same cells array the adapter shows, so the tapped text is the one
        // passed on.
        grid.setOnItemClickListener((parent, view, position, id) -> input(cells[position]));
        return grid;
    }

    private void input(String cell) {
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (!(focus instanceof EditText)) {
            return;
        }
        EditText et = (EditText) focus;
        if (DELETE.equals(cell)) {
            // A key down and up pair deletes as a keyboard would: the selection if there is one,
            // otherwise the character before the caret.
            et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        // A missing selection reports -1 and is clamped to 0. min and max handle a reversed
        // selection, so start 5 and end 2 give replace(2, 5, cell).
        int start = Math.max(et.getSelectionStart(), 0);
        int end = Math.max(et.getSelectionEnd(), 0);
        et.getText().replace(Math.min(start, end), Math.max(start, end), cell);
    }
}
