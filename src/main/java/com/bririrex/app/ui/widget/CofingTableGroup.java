/*
 * Vertical LinearLayout whose first child is a header TextView created in the constructor.
 * Children declared in XML are added after the constructor, so they appear below the header. The
 * header stays hidden until a non-empty name is set.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A titled group of setting rows: the group name above the rows laid out in it.
 */
public class CofingTableGroup extends LinearLayout {
    private final TextView groupNameView;

    public CofingTableGroup(Context context) {
        this(context, null);
    }

    public CofingTableGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        groupNameView = new TextView(context);
        // 14 dp on the sides and half of that above and below; at a density of 2 this gives 28 px
        // and 14 px.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        groupNameView.setPadding(pad, pad / 2, pad, pad / 2);
        groupNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        groupNameView.setTextColor(0xFF999999);
        groupNameView.setVisibility(GONE);
        // Index 0 keeps the header above every other child.
        addView(groupNameView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setGroupName(CharSequence name) {
        groupNameView.setText(name);
        // A null or empty name hides the header, so an untitled group takes no space.
        groupNameView.setVisibility(name == null || name.length() == 0 ? GONE : VISIBLE);
    }

    public CharSequence getGroupName() {
        return groupNameView.getText();
    }
}
