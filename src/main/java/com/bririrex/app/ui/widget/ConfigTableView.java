/*
 * Builds a settings row in code from XML attributes. On the left is a title with an optional hint;
 * on the right is a text label, a Spinner or a SwitchButton chosen by type, plus an optional flag
 * icon and a divider line. The constructor creates all child views, passes the styled attributes
 * to init, recycles them, and only then installs listeners, so values set during init reach no
 * listener. All clicks go through one internal handler registered on super, while the public
 * setOnClickListener only stores the caller's listener. Together, type and isSwitchFullArea decide
 * whether that listener fires on row clicks or on switch changes.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.widget.switchbutton.SwitchButton;

/**
 * 基于{@link SwitchButton}, {@link TextView}, {@link Spinner}的设置界面按钮主要通过XML设置文本及背景
 */
public class ConfigTableView extends RelativeLayout{
    /**
     * These are the values accepted by setType and read from attribute index 14; any other integer
     * is handled like TYPE_TEXT.
     */
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_OPTION = 2;

    public final ImageView tableLine;
    public final TextView tableNameText;
    public final TextView tableHintText;
    public final TextView tableText;
    public final Spinner tableSpinner;
    public final SwitchButton tableSwitch;
    public final ImageView tableFlag;
    /**
     * Both fields are read on every click and check change, so changing them later changes the
     * routing at once without re-registering listeners.
     */
    private int type = TYPE_TEXT;
    private boolean isSwitchFullArea = true;
    private OnClickListener listener;
    /**
     * Kept for setTextDrawable, which uses it to convert its 5dp padding to pixels.
     */
    private Context context;

    public ConfigTableView(Context context) {
        this(context, null);
    }

    public ConfigTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfigTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ConfigTableView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        tableLine = new ImageView(context);
        tableNameText = new TextView(context);
        tableHintText = new TextView(context);
        tableText = new TextView(context);
        tableSpinner = new Spinner(context);
        tableSwitch = new SwitchButton(context);
        tableFlag = new ImageView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConfigTableView, defStyleAttr, defStyleRes);
        init(context, typedArray);
        typedArray.recycle();
        // Runs after init so that the setChecked and setType calls made there happen before the
        // check-change listener exists.
        initListener();
    }

    @SuppressWarnings("ConstantConditions")
    private void init(Context context, TypedArray typedArray){
        this.context = context;
        //布局占位
        LayoutParams holderParams = new LayoutParams(1, DisplayUtils.dip2px(context, 50.0F));
        TextView tableHolder = new TextView(context);
        addView(tableHolder, holderParams);
        //底部分割线
        Resources resources = getResources();
        // -1 is MATCH_PARENT; the thickness comes from attribute index 4, falling back to the
        // divider_line dimension, and the color comes from index 3.
        LayoutParams lineParams = new LayoutParams(-1, typedArray.getDimensionPixelSize(4,
            resources.getDimensionPixelSize(R.dimen.divider_line)));
        int lineColor = typedArray.getColor(3, resources.getColor(R.color.white_translate_ff));
        tableLine.setBackgroundColor(lineColor);
        addView(tableLine, lineParams);
        //标题及提示
        int padding = DisplayUtils.dip2px(context, 14.0F);
        // Caps the width of the title and the hint so the controls on the right keep room.
        int maxTextWidth = DisplayUtils.dip2px(context, 240.0F);
        LayoutParams nameParams = new LayoutParams(-2, -2);
        nameParams.addRule(CENTER_VERTICAL);
        // The vertical margins are half of the 14dp padding.
        nameParams.topMargin = nameParams.bottomMargin = padding / 2;
        nameParams.leftMargin = padding;
        LinearLayout linearLayout = new LinearLayout(context);
        // The id is required, because tableText's RIGHT_OF rule below refers to it.
        linearLayout.setId(R.id.table_contain);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout, nameParams);
        //标题栏
        tableNameText.setId(R.id.table_lable);
        tableNameText.setTextColor(typedArray.getColor(6, resources.getColor(R.color.black_full)));
        // getDimensionPixelSize already returns pixels, so the size is applied in PX units rather
        // than SP.
        tableNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                typedArray.getDimensionPixelSize(7, resources.getDimensionPixelSize(R.dimen.font_size_16)));
        tableNameText.setMaxWidth(maxTextWidth);
        linearLayout.addView(tableNameText, new LinearLayout.LayoutParams(-2, -2));
        setName(typedArray.getString(5));
        //提示栏
        tableHintText.setId(R.id.table_hint);
        tableHintText.setTextColor(typedArray.getColor(1, resources.getColor(R.color.color_afafaf)));
        tableHintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(2,
                resources.getDimensionPixelSize(R.dimen.font_size_12)));
        tableHintText.setGravity(Gravity.LEFT);
        tableHintText.setMaxWidth(maxTextWidth);
        linearLayout.addView(tableHintText, new LinearLayout.LayoutParams(-2, -2));
        // Going through setHint means that a missing hint string at index 0 hides the hint view.
        setHint(typedArray.getString(0));
        //文本栏
        LayoutParams textParams = new LayoutParams(-2, -2);
        textParams.addRule(CENTER_VERTICAL);
        textParams.addRule(ALIGN_PARENT_RIGHT);
        // Together with ALIGN_PARENT_RIGHT, this stretches the text view from the title block to
        // the right edge, and RIGHT gravity keeps the text flush right.
        textParams.addRule(RIGHT_OF, linearLayout.getId());
        textParams.rightMargin = padding;
        // An optional end drawable from index 12, laid out the same way as in setTextDrawable.
        Drawable textDrawable = typedArray.getDrawable(12);
        if (textDrawable != null){
            tableText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, textDrawable, null);
            tableText.setCompoundDrawablePadding(DisplayUtils.dip2px(context, 5.0F));
        }
        tableText.setTextColor(typedArray.getColor(11, resources.getColor(R.color.color_afafaf)));
        tableText.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(13,
                resources.getDimensionPixelSize(R.dimen.font_size_14)));
        tableText.setId(R.id.table_text);
        tableText.setGravity(Gravity.RIGHT);
        addView(tableText, textParams);
        setText(typedArray.getString(10));
        //标记图标
        LayoutParams flagParams = new LayoutParams(-2, -2);
        flagParams.addRule(ALIGN_PARENT_RIGHT);
        flagParams.addRule(CENTER_VERTICAL);
        // Sits 40dp from the right edge, further in than the 14dp margin used by the text, the
        // spinner and the switch.
        flagParams.rightMargin = DisplayUtils.dip2px(context, 40.0F);
        addView(tableFlag, flagParams);
        //仅标题栏显示的下拉选择
        LayoutParams optionParams = new LayoutParams(-2, -2);
        optionParams.addRule(ALIGN_PARENT_RIGHT);
        optionParams.addRule(CENTER_VERTICAL);
        optionParams.rightMargin = padding;
        tableSpinner.setId(R.id.table_option);
        addView(tableSpinner, optionParams);
        //仅标题栏显示的配置开关按钮样式
        LayoutParams switchParams = new LayoutParams(-2, -2);
        switchParams.addRule(ALIGN_PARENT_RIGHT);
        switchParams.addRule(CENTER_VERTICAL);
        switchParams.rightMargin = padding;
        tableSwitch.setId(R.id.table_switch);
        int margin = DisplayUtils.dip2px(context, -5.0F);
        tableSwitch.setThumbMargin(margin, margin, margin, margin);
        tableSwitch.setTintColor(getResources().getColor(R.color.widget_switch_button_mtint_color));
        addView(tableSwitch, switchParams);
        tableSwitch.setThumbSize(DisplayUtils.dip2px(context, 20.0F), 0);
        // The checked state and the type come from indices 9 and 14; setType also re-applies the
        // switch's enabled state.
        setChecked(typedArray.getBoolean(9, false));
        setType(typedArray.getInteger(14, TYPE_TEXT));
        // The flag starts hidden until setIcon receives a drawable.
        setIcon(null);
    }

    private void initListener() {
        // Registered on super because this class's own setOnClickListener only stores a listener;
        // calling it here would just save this handler in the listener field.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // For switch rows in full-area mode, a row click toggles the switch through
                // performClick and then reports this view; with a null listener nothing happens,
                // not even the toggle. Switch rows not in full-area mode ignore row clicks.
                if (type == TYPE_SWITCH){
                    if (isSwitchFullArea && listener != null) {
                        tableSwitch.performClick();
                        listener.onClick(ConfigTableView.this);
                    }
                } else if (listener != null) {
                    // Text and option rows pass on the clicked view, which is this view.
                    listener.onClick(view);
                }
            }
        });
        tableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Only when the switch itself takes taps (isSwitchFullArea false) does a check
                // change reach the listener; in full-area mode the row click has already reported
                // it, so this test avoids a second call.
                if (type == TYPE_SWITCH && !isSwitchFullArea && listener != null) {
                    listener.onClick(ConfigTableView.this);
                }
            }
        });
    }

    public boolean isChecked(){
        return tableSwitch.isChecked();
    }

    public void setChecked(boolean isChecked){
        tableSwitch.setChecked(isChecked);
    }

    public void setHint(String hint) {
        // TextUtils.isEmpty treats null and "" alike, so both hide the hint and leave the name
        // alone in the centered block.
        if (TextUtils.isEmpty(hint)) {
            tableHintText.setVisibility(GONE);
        } else {
            tableHintText.setVisibility(VISIBLE);
            tableHintText.setText(hint);
        }
    }

    public void setIcon(Drawable drawable) {
        // A null drawable hides the flag instead of showing an empty image.
        if (drawable == null) {
            tableFlag.setVisibility(GONE);
        } else {
            tableFlag.setImageDrawable(drawable);
            tableFlag.setVisibility(VISIBLE);
        }
    }

    public void setName(String name){
        tableNameText.setText(name);
    }

    public void setNameTextSize(int size, boolean bold){
        // Unlike the XML size, this size is taken as sp; for example, setNameTextSize(18, true)
        // gives an 18sp bold title.
        tableNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        tableNameText.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setSwitchFullArea(boolean switchFullArea) {
        isSwitchFullArea = switchFullArea;
        // The switch is enabled only when it, rather than the row, takes taps; for example,
        // setSwitchFullArea(false) enables it and moves reporting to the check-change listener.
        tableSwitch.setEnabled(!isSwitchFullArea);
    }

    public void setText(String text){
        tableText.setText(text);
    }

    public void setTextDrawable(Drawable drawable) {
        // Places the drawable on the end side with 5dp padding; null clears all four compound
        // drawables.
        if (drawable != null) {
            tableText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            tableText.setCompoundDrawablePadding(DisplayUtils.dip2px(context, 5.0F));
        } else {
            tableText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void setType(int type){
        this.type = type;
        // Hidden controls use INVISIBLE rather than GONE, so they still take up space in layout.
        if (type == TYPE_SWITCH) {
            tableText.setVisibility(INVISIBLE);
            tableSwitch.setVisibility(VISIBLE);
            tableSpinner.setVisibility(INVISIBLE);
        } else if (type == TYPE_OPTION) {
            tableText.setVisibility(INVISIBLE);
            tableSwitch.setVisibility(INVISIBLE);
            tableSpinner.setVisibility(VISIBLE);
        } else {
            tableText.setVisibility(VISIBLE);
            tableSwitch.setVisibility(INVISIBLE);
            tableSpinner.setVisibility(INVISIBLE);
        }
        // Re-applies the stored isSwitchFullArea so that the switch's enabled state matches it
        // after each type change.
        setSwitchFullArea(isSwitchFullArea);
    }
}
