package com.bririrex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennera.youmera.R;

/**
 * A header with a title and a subtitle under it (its two text views are laid out inside it).
 */
public class SubTitleView extends LinearLayout {

    public SubTitleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SubTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTitle(CharSequence title) {
        TextView tv = findViewById(R.id.header_view_title);
        if (tv != null) {
            tv.setText(title);
        }
    }

    public void setSubTitle(CharSequence subTitle) {
        TextView tv = findViewById(R.id.header_view_sub_title);
        if (tv != null) {
            tv.setText(subTitle);
        }
    }
}
