/*
 * Shows an end-of-trip summary card. The constructor inflates the layout, sets a background and
 * caches every title and value label. refreshView then fills in the counts and total time and
 * hands all point lists to the embedded track view. The two getter arrays let a caller resize the
 * card and its labels, and setTrackVisibility hides or shows the track.
 */
package com.bririrex.app.ui.handlerview.ddsport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.utils.ImgUtils;
import com.bririrex.app.ui.widget.ddsport.view2.SportTrackView;

import java.util.List;

public class SportTotalView extends RelativeLayout{

    private TextView totalTitleTv;
    private ViewGroup totalContent;
    private SportTrackView totalTrackView;
    private TextView totalTurnLeftTitle;
    private TextView totalTurnLeftValue;
    private TextView totalTurnRightTitle;
    private TextView totalTurnRightValue;
    private TextView totalShiftLeftTitle;
    private TextView totalShiftLeftValue;
    private TextView totalShiftRightTitle;
    private TextView totalShiftRightValue;
    private TextView totalSpeedUpTitle;
    private TextView totalSpeedUpValue;
    private TextView totalSpeedDownTitle;
    private TextView totalSpeedDownValue;
    private TextView totalTimeTitle;
    private TextView totalTimeValue;

    public SportTotalView(Context context) {
        this(context,null);
    }

    public SportTotalView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public SportTotalView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        inflate(context, R.layout.sr_sport_total_dialog_layout, this);
        // A bitmap from ImgUtils with a factor of 2 is tried first; when that returns null, the
        // drawable resource is used as is.
        Bitmap bitmap = ImgUtils.getBitmapScale(context,R.drawable.sport_event_total_bg,2);
        if(bitmap != null) {
            setBackgroundDrawable(new BitmapDrawable(bitmap));
        } else {
            setBackgroundResource(R.drawable.sport_event_total_bg);
        }
        this.totalTitleTv = (TextView) findViewById(R.id.total_title);
        this.totalContent = (ViewGroup) findViewById(R.id.total_content);
        this.totalTrackView = (SportTrackView) findViewById(R.id.total_track_view);
        // The flag is set once here, before any data arrives, so every later refreshView draws
        // with it on.
        this.totalTrackView.setTotalTrack(true);
        this.totalTurnLeftTitle = (TextView) findViewById(R.id.total_turn_left_num_title);
        this.totalTurnLeftValue = (TextView) findViewById(R.id.total_turn_left_num_value);
        this.totalTurnRightTitle = (TextView) findViewById(R.id.total_turn_right_num_title);
        this.totalTurnRightValue = (TextView) findViewById(R.id.total_turn_right_num_value);
        this.totalShiftLeftTitle = (TextView) findViewById(R.id.total_shift_left_num_title);
        this.totalShiftLeftValue = (TextView) findViewById(R.id.total_shift_left_num_value);
        this.totalShiftRightTitle = (TextView) findViewById(R.id.total_shift_right_num_title);
        this.totalShiftRightValue = (TextView) findViewById(R.id.total_shift_right_num_value);
        this.totalSpeedUpTitle = (TextView) findViewById(R.id.total_speed_up_num_title);
        this.totalSpeedUpValue = (TextView) findViewById(R.id.total_speed_up_num_value);
        this.totalSpeedDownTitle = (TextView) findViewById(R.id.total_speed_down_num_title);
        this.totalSpeedDownValue = (TextView) findViewById(R.id.total_speed_down_num_value);
        this.totalTimeTitle = (TextView) findViewById(R.id.total_time_num_title);
        this.totalTimeValue = (TextView) findViewById(R.id.total_time_num_value);
    }

    private String getListSize(List<PointF> list){
        // A null list counts as zero, so refreshView shows "0" for a missing category instead of
        // failing.
        int size = list == null ? 0 : list.size();
        return String.valueOf(size);
    }

    /**
     * Lists the card itself first, then its content group, track view and every label, for a
     * caller that rescales layout sizes; a new array is built on each call.
     */
    public View[] getNeedAdjustSizeView(){
        return new View[]{
                this,totalTitleTv,totalContent,totalTrackView,
                totalTurnLeftTitle,totalTurnLeftValue,totalTurnRightTitle,totalTurnRightValue,
                totalShiftLeftTitle,totalShiftLeftValue,totalShiftRightTitle,totalShiftRightValue,
                totalSpeedUpTitle,totalSpeedUpValue,totalSpeedDownTitle,totalSpeedDownValue,
                totalTimeTitle,totalTimeValue
        };
    }

    /**
     * The same labels without the card, content group and track view, since only TextViews carry a
     * text size; 15 entries.
     */
    public TextView[] getNeedAdjustTextSizeView(){
        return new TextView[]{
                totalTitleTv,
                totalTurnLeftTitle, totalTurnLeftValue, totalTurnRightTitle, totalTurnRightValue,
                totalShiftLeftTitle, totalShiftLeftValue, totalShiftRightTitle, totalShiftRightValue,
                totalSpeedUpTitle, totalSpeedUpValue, totalSpeedDownTitle, totalSpeedDownValue,
                totalTimeTitle, totalTimeValue
        };
    }

    public void refreshView(long totalTime,List<PointF> sportData,List<PointF> turnLeftPoints,
                            List<PointF> turnRightPoints,List<PointF> shiftLeftPoints,List<PointF> shiftRightPoints,
                            List<PointF> speedUpPoints,List<PointF> speedDownPoints,List<PointF> turnRoundLeftPoints,
                            List<PointF> turnRoundRightPoints){
        // Milliseconds are cut to whole seconds before formatting: 95800 ms shows as 95.
        long totalTimeS = totalTime / 1000;
        totalTimeValue.setText(getContext().getString(R.string.total_time_unit_s,totalTimeS));
        // Each count is simply the number of event points in its list.
        totalTurnLeftValue.setText(getListSize(turnLeftPoints));
        totalTurnRightValue.setText(getListSize(turnRightPoints));
        totalShiftLeftValue.setText(getListSize(shiftLeftPoints));
        totalShiftRightValue.setText(getListSize(shiftRightPoints));
        totalSpeedUpValue.setText(getListSize(speedUpPoints));
        totalSpeedDownValue.setText(getListSize(speedDownPoints));
        // The track view receives every list as passed, nulls included; the two turn-round lists
        // are drawn but have no count label on the card.
        totalTrackView.setTrackData(sportData);
        totalTrackView.setTurnLeftPoints(turnLeftPoints);
        totalTrackView.setTurnRightPoints(turnRightPoints);
        totalTrackView.setShiftLeftPoints(shiftLeftPoints);
        totalTrackView.setShiftRightPoints(shiftRightPoints);
        totalTrackView.setSpeedUpPoints(speedUpPoints);
        totalTrackView.setSpeedDownPoints(speedDownPoints);
        totalTrackView.setTurnRoundLeftPoints(turnRoundLeftPoints);
        totalTrackView.setTurnRoundRightPoints(turnRoundRightPoints);
    }

    public void setTrackVisibility(boolean visibility){
        // GONE rather than INVISIBLE, so a hidden track also gives up its layout space.
        totalTrackView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
