/*
 * Plays back a recorded ride frame by frame from two optional sources: sensor feature arrays
 * (SR_S_FEATURE_INFO) and a list of GPS records. setSportData stores both, picks the frame rate,
 * updates the GPS views and starts sensorAnalysis. sensorAnalysis builds the track and pitch point
 * lists and a deduplicated, time-sorted event list in eventAllList. Each drawFrame indexes the
 * arrays by frame number, then analysisEvent maps the frame to a sensor index and starts or
 * advances EventTwinkle. Visible changes for events and for the end-of-ride overview panel are
 * posted through the handler rather than applied directly.
 */
package com.bririrex.app.ui.handlerview.ddsport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.ddsport.service.SportUtils;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsRmcInfo;
import com.bririrex.app.sdk.jni.model.output.SR_S_FEATURE_INFO;
import com.bririrex.app.sdk.jni.model.output.SR_S_RES_BUF;
import com.bririrex.app.sdk.jni.model.output.SR_S_RES_INFO;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.ViewUtils;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.sdk.widget.WeakHandler;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.widget.ddsport.AltitudeView;
import com.bririrex.app.ui.widget.ddsport.SRVTrackView;
import com.bririrex.app.ui.widget.ddsport.view2.SportGsensorView;
import com.bririrex.app.ui.widget.ddsport.view2.SportPitchAngleView;
import com.bririrex.app.ui.widget.ddsport.view2.SportSpeedView;
import com.bririrex.app.ui.widget.ddsport.view2.SportTrackView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 运动天带轨迹绘制
 */
public class SRSportView extends AbsSportView {
    private final static String TAG = SRSportView.class.getSimpleName();
    private static final int EVENT_INTERVAL_TIME = 3000;// 事件去重时间间隔
    /**
     * GPS_RATE is passed to setFrameRate when GPS data is present and SR_RATE when only sensor
     * data is; SR_RATE also converts frame numbers into sensor sample indexes in analysisEvent.
     */
    private static final int GPS_RATE = 1;
    private static final int SR_RATE = 10;

    /**
     * Event type codes compared with SR_S_RES_INFO.type, not handler message ids; types 5 and 6
     * have no constant, so such events get no icon, no tip image and no marker list.
     */
    private static final int MSG_EVENT_SPEED_UP = 1, MSG_EVENT_SPEED_DOWN = 2, MSG_EVENT_TURN_RIGHT = 3, MSG_EVENT_TURN_LEFT = 4,
            MSG_EVENT_SHIFT_RIGHT = 7, MSG_EVENT_SHIFT_LEFT = 8, MSG_EVENT_TURN_ROUND_RIGHT = 9, MSG_EVENT_TURN_ROUND_LEFT = 10;
    /**
     * Handler message ids; MSG_SHOW_EVENT_SHOW carries the event in obj when a new event starts,
     * and no obj when EventTwinkle only switches the tip back on.
     */
    private static final int MSG_SHOW_EVENT_SHOW = 15, MSG_SHOW_EVENT_GONE = 16, MSG_SHOW_EVENT_SPEED_UP_GONE = 17;
    private static final int MSG_TOTAL_SHOW = 21, MSG_TOTAL_HIDE = 22;
    public SportGsensorView gsensorView; // 合加速度
    public SportPitchAngleView picthAngleView; // 倾角&pitch
    public SportSpeedView speedView; // 速度
    private SportTrackView trackView; // 轨迹
    private List<GpsRmcInfo> gpsData; // gps数据
    private AltitudeView altitudeView; // 高度折线图
    private TextView event1, event2, event3; // 近三次事件Text
    private ImageView eventStatusImg; // 事件提示图片
    private TextView eventTitle; // 事件标题
    private TextView eventTime; // 事件时间
    /**
     * Rebuilt by extractEventList and read on every frame by analysisEvent and by updateEventList;
     * all three are synchronized on this view.
     */
    private final List<SR_S_RES_INFO> eventAllList = new ArrayList<>(); // 事件总列表

    /**
     * Holds the event whose tip image is blinking; analysisEvent advances it once per frame.
     */
    private final EventTwinkle eventTwinkle = new EventTwinkle();
    private SportTotalView totalView; // 总览界面

    private SRVTrackView srTrackView; // gps 轨迹view
    private SR_S_FEATURE_INFO srData; // 天带分析数据

    public SRSportView(Context context) {
        super(context);
    }

    public SRSportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SRSportView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    int getLayoutResId() {
        return R.layout.sr_sport_classic_layout;
    }

    @Override
    void initViews() {
        gsensorView = (SportGsensorView) findViewById(R.id.sport_gsensor_view);
        picthAngleView = (SportPitchAngleView) findViewById(R.id.sport_pitch_view);
        speedView = (SportSpeedView) findViewById(R.id.sport_speed_view);
        trackView = (SportTrackView) findViewById(R.id.sport_track_view);
        event1 = (TextView) findViewById(R.id.event_1);
        event2 = (TextView) findViewById(R.id.event_2);
        event3 = (TextView) findViewById(R.id.event_3);
        eventTitle = (TextView) findViewById(R.id.event_title);
        eventTime = (TextView) findViewById(R.id.event_time);
        eventStatusImg = (ImageView) findViewById(R.id.event_status_img);
        altitudeView = (AltitudeView) findViewById(R.id.view_altitude);
        srTrackView = (SRVTrackView) findViewById(R.id.sr_track_view);
        // The overview panel is created here but only added to this layout by showTotalFrameSync,
        // centered at 260 by 180 dp.
        totalView = new SportTotalView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.dip2px(getContext(), 260), DisplayUtils.dip2px(getContext(), 180));
        layoutParams.gravity = Gravity.CENTER;
        totalView.setLayoutParams(layoutParams);
    }

    @SuppressLint("HandlerLeak")
    private final WeakHandler<SRSportView> handler = new WeakHandler<SRSportView>(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_EVENT_SHOW: {
                    // A non-null obj is a new event: the history row is refreshed, then a speed-up
                    // shows its overlay and hides the tip, while other types set the tip image. A
                    // null obj comes from a blink step and only re-shows the current image.
                    if (msg.obj != null) {
                        SR_S_RES_INFO v = (SR_S_RES_INFO) msg.obj;
                        updateEventList(v);
                        if (v.type == MSG_EVENT_SPEED_UP) {
                            if (polygonSpeedUpView != null)
                                polygonSpeedUpView.setVisibility(VISIBLE);
                            setEventTipShow(false);
                            break;
                        }
                        setEventStatusImg(v.type);
                    }
                    setEventTipShow(true);
                    break;
                }
                case MSG_SHOW_EVENT_GONE:
                    setEventTipShow(false);
                    break;
                case MSG_SHOW_EVENT_SPEED_UP_GONE:
                    if (polygonSpeedUpView != null)
                        polygonSpeedUpView.setVisibility(GONE);
                    break;
                case MSG_TOTAL_SHOW:
                    showTotalFrameSync();
                    break;
                case MSG_TOTAL_HIDE:
                    hideTotalFrameSync();
                    break;
            }
        }

    };

    @Override
    void initListeners() {
    }

    /**
     * Sensor-only views follow the presence of srData and GPS-only views follow a non-empty
     * gpsData; it runs at the end of setSportData.
     */
    private void adjustViewShow() {
        boolean isHaveGps = gpsData != null && !gpsData.isEmpty();
        boolean isHaveSr = srData != null;
        ViewUtils.fillVisibleOrInvisible(isHaveSr, trackView, eventStatusImg, picthAngleView);
        ViewUtils.fillVisibleOrInvisible(isHaveGps, speedView, srTrackView, altitudeView);
        // With both sources, the GPS speed, track and altitude views stay, and the sensor track
        // and pitch chart are hidden.
        if (isHaveGps && isHaveSr) {
            trackView.setVisibility(GONE);
            picthAngleView.setVisibility(GONE);
        }
    }

    @Override
    void setScale(float scale) {
        scaleMargins(scale, eventStatusImg, trackView, speedView, altitudeView,srTrackView);
        scaleMargins(scale, gsensorView, picthAngleView, event1, event2, event3, eventTitle, eventTime);
        scaleTextSize(scale, event1, event2, event3, eventTitle, eventTime);
        scalePadding(scale, event1, event2, event3);
        scaleMargins(scale, totalView.getNeedAdjustSizeView());
        scaleTextSize(scale, totalView.getNeedAdjustTextSizeView());
    }

    /**
     * 轨迹分析
     */
    private final VTask<SR_S_FEATURE_INFO, Integer> sensorAnalysis = new VTask<SR_S_FEATURE_INFO, Integer>(false, null) {

        // Result lists are reused fields, cleared at the start of every run and then handed to the
        // views in doPost.
        final List<PointF> trackPoints = new ArrayList<>();
        final List<PointF> pitchPoints = new ArrayList<>();
        final List<PointF> turnLeftPoints = new ArrayList<>();
        final List<PointF> turnRightPoints = new ArrayList<>();
        final List<PointF> shiftLeftPoints = new ArrayList<>();
        final List<PointF> shiftRightPoints = new ArrayList<>();
        final List<PointF> speedUpPoints = new ArrayList<>();
        final List<PointF> speedDownPoints = new ArrayList<>();
        final List<PointF> turnRoundLeftPoints = new ArrayList<>();
        final List<PointF> turnRoundRightPoints = new ArrayList<>();

        @Override
        protected Integer doBackground(SR_S_FEATURE_INFO info) {
            trackPoints.clear();
            pitchPoints.clear();
            turnLeftPoints.clear();
            turnRightPoints.clear();
            shiftLeftPoints.clear();
            shiftRightPoints.clear();
            speedUpPoints.clear();
            speedDownPoints.clear();
            turnRoundLeftPoints.clear();
            turnRoundRightPoints.clear();
            // Sample i becomes track point (sx, sy) and pitch point (i, pitch); the loop stops at
            // the shortest of length, sx and sy.
            for (int i = 0; i < info.length; i++) {
                if (info.sx.length - 1 < i || info.sy.length - 1 < i) {
                    break;
                }
                trackPoints.add(new PointF(info.sx[i], info.sy[i]));
                pitchPoints.add(new PointF(i, info.pitch[i]));
            }
            // extractEventList reads srData rather than info; setSportData assigns srData before
            // starting this task with it.
            extractEventList(eventAllList, turnLeftPoints, turnRightPoints, shiftLeftPoints, shiftRightPoints, speedUpPoints, speedDownPoints, turnRoundLeftPoints,
                    turnRoundRightPoints);
            return 0;
        }

        @Override
        protected void doPost(Integer integer) {
            picthAngleView.setPointList(pitchPoints);
            trackView.setTrackData(trackPoints);
            totalView.refreshView(duration, trackPoints, turnLeftPoints, turnRightPoints, shiftLeftPoints, shiftRightPoints, speedUpPoints, speedDownPoints,
                    turnRoundLeftPoints, turnRoundRightPoints);
        }
    };

    /**
     * Either argument may be null; a null sportInfo keeps any earlier srData, while gpsData is
     * always replaced by gpsList.
     */
    public void setSportData(List<GpsRmcInfo> gpsList, SR_S_FEATURE_INFO sportInfo) {
        if (sportInfo != null) {
            VLog.v(TAG, "setSportData sr size:" + sportInfo.length);
            this.srData = sportInfo;
            sensorAnalysis.start(srData);
            // When both inputs are given, setFrameRate(GPS_RATE) runs after this call and is the
            // last rate set.
            setFrameRate(SR_RATE);
        }
        // gpsData is reused and cleared, so a null gpsList leaves it empty and the GPS views are
        // then hidden.
        if (gpsData == null)
            gpsData = new ArrayList<GpsRmcInfo>();
        else
            gpsData.clear();
        if (gpsList != null) {
            VLog.v(TAG, "setSportData gps size:" + gpsList.size());
            gpsData.addAll(gpsList);
            setFrameRate(GPS_RATE);
        }
        totalView.setTrackVisibility(!gpsData.isEmpty());
        srTrackView.updateTrack(gpsData);
        altitudeView.updateGpsData(gpsData);
        adjustViewShow();
    }

    @Override
    void drawFrame(long frameIndex) {
        super.drawFrame(frameIndex);
        if (srData != null && frameIndex < srData.length) {
            trackView.updateLocation(new PointF(srData.sx[(int) frameIndex], srData.sy[(int) frameIndex]));
            // Sensor acceleration is scaled by 1000 for display; when the GPS record for this
            // frame has sensorDatas, that later call overwrites it.
            gsensorView.setProgress(srData.gx[(int) frameIndex] * 1000, srData.gy[(int) frameIndex] * 1000);
            picthAngleView.setProgress(srData.bend[(int) frameIndex], srData.pitch[(int) frameIndex], (int) frameIndex);
        }
        if (frameIndex < gpsData.size()) {
            GpsRmcInfo gpsInfo = gpsData.get((int) frameIndex);
            speedView.setProgress(gpsInfo.floorSpeed);
            srTrackView.updateLocation(gpsInfo);
            altitudeView.updateView((int)frameIndex);
            if (gpsInfo.sensorDatas != null) {
                gsensorView.setProgress(gpsInfo.sensorDatas.x, gpsInfo.sensorDatas.y);
            }
        }

        // Runs on every frame, even when neither source had data for this index.
        analysisEvent(eventAllList, (int) frameIndex);
    }

    /**
     * Starts a blink for a newly entered event or advances the running one, posting the matching
     * handler message.
     */
    private synchronized void analysisEvent(List<SR_S_RES_INFO> eventList, int frameIndex) {
        if (eventList == null || eventList.isEmpty()) {
            return;
        }
        // 将帧序号换算为天带数据序号
        int srIndex = frameIndex * SR_RATE / frameRate;

        // Only the first event in time order whose start..end range contains srIndex is
        // considered.
        for (SR_S_RES_INFO info : eventList) {
            if (info == null || srIndex < info.start || srIndex > info.end) continue;
            // The event already blinking falls through to the blink step below instead of
            // restarting.
            if (eventTwinkle.isSameEvent(info)) break;

            // A new event restarts the blink counter with frameRate frames per step and returns,
            // so no blink step runs on this frame.
            eventTwinkle.start(info, frameRate);
            Message msg = handler.obtainMessage(MSG_SHOW_EVENT_SHOW);
            msg.obj = info;
            VLog.d(TAG, "setEventVisibility event desc:" + SportUtils.format(Double.valueOf(info.startTime).longValue(), "H:mm:ss") + " " + info.type);
            handler.sendMessage(msg);
            return;
        }

        // Blink codes: 1 re-shows the tip, 0 hides it, 2 hides the speed-up overlay, -1 changes
        // nothing.
        if (eventTwinkle.isRunning()) {
            int ret = eventTwinkle.next();
            if (ret == 1) handler.sendEmptyMessage(MSG_SHOW_EVENT_SHOW);
            else if (ret == 2) handler.sendEmptyMessage(MSG_SHOW_EVENT_SPEED_UP_GONE);
            else if (ret == 0) handler.sendEmptyMessage(MSG_SHOW_EVENT_GONE);
        }
    }

    /**
     * The panel is requested only once it is detached and sensor data has at least one sample.
     */
    public void showTotalFrameAsync() {
        if (totalView.getParent() != null) return;
        if (srData != null && srData.length > 0)
            handler.sendEmptyMessage(MSG_TOTAL_SHOW);
    }

    public void hideTotalFrameAsync() {
        if (totalView.getParent() == null) return;
        handler.sendEmptyMessage(MSG_TOTAL_HIDE);
    }

    /**
     * Checked again here because several show messages may be queued before the first is handled.
     */
    private void showTotalFrameSync() {
        if (totalView.getParent() != null) return;
        setBackgroundColor(Color.parseColor("#80000000"));
        addView(totalView);
    }

    private void hideTotalFrameSync() {
        // Undoes showTotalFrameSync: the panel is removed and the half-transparent black
        // background is cleared.
        removeView(totalView);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void updateFrame(long frameIndex) {
        // The panel shows while frameIndex lies from 2000 before duration up to 2000 past it; with
        // duration 60000 that is 58000 through 61999. Any other frame hides it.
        if (duration > 0 && frameIndex + 2000 >= duration && frameIndex - 2000 < duration) {
            showTotalFrameAsync();
        } else hideTotalFrameAsync();
        super.updateFrame(frameIndex);
    }

    /**
     * Visibility is only switched from GONE to VISIBLE or back, so an INVISIBLE tip set by
     * adjustViewShow stays invisible.
     */
    private void setEventTipShow(boolean isShow) {
        if (isShow) {
            if (eventStatusImg.getVisibility() == GONE)
                eventStatusImg.setVisibility(VISIBLE);
            return;
        }
        if (eventStatusImg.getVisibility() == VISIBLE)
            eventStatusImg.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending event and panel messages are dropped so they do not update views after detach.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Skips an event whose start index lies outside srData; otherwise adds it to eventList and
     * puts a marker at its start sample into the list for its type.
     */
    private void countEventNum(SR_S_RES_INFO info, List<SR_S_RES_INFO> eventList, List<PointF> turuLeft, List<PointF> turuRight, List<PointF> shiftLeft, List<PointF> shiftRight, List<PointF> speedUp, List<PointF> speedDown, List<PointF> turnRoundLeft,
                                List<PointF> turnRoundRight) {
        if (info == null || srData == null || info.start >= srData.length) {
            return;
        }
        eventList.add(info);
        PointF point = new PointF(srData.sx[info.start], srData.sy[info.start]);
        if (info.type == MSG_EVENT_TURN_LEFT) {
            turuLeft.add(point);
        } else if (info.type == MSG_EVENT_TURN_RIGHT) {
            turuRight.add(point);
        } else if (info.type == MSG_EVENT_SHIFT_LEFT) {
            shiftLeft.add(point);
        } else if (info.type == MSG_EVENT_SHIFT_RIGHT) {
            shiftRight.add(point);
        } else if (info.type == MSG_EVENT_SPEED_UP) {
            speedUp.add(point);
        } else if (info.type == MSG_EVENT_SPEED_DOWN) {
            speedDown.add(point);
        } else if (info.type == MSG_EVENT_TURN_ROUND_LEFT) {
            turnRoundLeft.add(point);
        } else if (info.type == MSG_EVENT_TURN_ROUND_RIGHT) {
            turnRoundRight.add(point);
        }
    }

    /**
     * Collects events from the turn, lane-change and acceleration buffers, sorts them by startTime
     * and drops near-duplicates. Survivors are appended to allList in time order along with their
     * per-type markers.
     */
    private synchronized void extractEventList(List<SR_S_RES_INFO> allList, List<PointF> turuLeft, List<PointF> turuRight, List<PointF> shiftLeft, List<PointF> shiftRight, List<PointF> speedUp, List<PointF> speedDown, List<PointF> turnRoundLeft,
                                               List<PointF> turnRoundRight) {

        allList.clear();

        List<SR_S_RES_INFO> tempInfoList = new ArrayList<>();
        extractEventList(tempInfoList, srData.turnBuf);
        extractEventList(tempInfoList, srData.changeLaneBuf);
        extractEventList(tempInfoList, srData.accXBuf);
        if (tempInfoList.isEmpty()) {
            return;
        }

        Collections.sort(tempInfoList, new EventTimeComparator());

        SR_S_RES_INFO lastInfo, info;
        lastInfo = tempInfoList.get(0);
        List<SR_S_RES_INFO> deleteList = new ArrayList<>();
        // lastInfo moves only when an event starts at least EVENT_INTERVAL_TIME after it, so every
        // event in a cluster is compared with the cluster's first event, even after that one has
        // been marked for deletion.
        for (int i = 1; i < tempInfoList.size(); i++) {
            info = tempInfoList.get(i);
            // Within the interval a lane shift beats a turn, a turn beats a U-turn, a U-turn beats
            // other types, and between two events of lower rank the later one is dropped. For
            // example, with a speed-up at 0, a left turn at 1000 and a shift at 2500, the speed-up
            // is dropped twice and both the turn and the shift remain.
            if (info.startTime - lastInfo.startTime < EVENT_INTERVAL_TIME) {

                if (lastInfo.type == MSG_EVENT_SHIFT_LEFT || lastInfo.type == MSG_EVENT_SHIFT_RIGHT) {
                    deleteList.add(info);
                } else if(info.type == MSG_EVENT_SHIFT_LEFT || info.type == MSG_EVENT_SHIFT_RIGHT) {
                    deleteList.add(lastInfo);
                } else if (lastInfo.type == MSG_EVENT_TURN_LEFT || lastInfo.type == MSG_EVENT_TURN_RIGHT) {
                    deleteList.add(info);
                } else if (info.type == MSG_EVENT_TURN_LEFT || info.type == MSG_EVENT_TURN_RIGHT) {
                    deleteList.add(lastInfo);
                } else  if (lastInfo.type == MSG_EVENT_TURN_ROUND_RIGHT || lastInfo.type == MSG_EVENT_TURN_ROUND_LEFT) {
                    deleteList.add(info);
                } else if (info.type == MSG_EVENT_TURN_ROUND_RIGHT || info.type == MSG_EVENT_TURN_ROUND_LEFT) {
                    deleteList.add(lastInfo);
                }else {
                    deleteList.add(info);
                }
            } else {
                lastInfo = info;
            }
        }

        // Removes every entry equal to one in deleteList; a doubly listed entry is removed just
        // the same.
        tempInfoList.removeAll(deleteList);

        for (SR_S_RES_INFO res : tempInfoList) {
            countEventNum(res, allList, turuLeft, turuRight, shiftLeft, shiftRight, speedUp, speedDown, turnRoundLeft, turnRoundRight);
            VLog.d(TAG, "event desc:" + SportUtils.format(Double.valueOf(res.startTime).longValue(), "H:mm:ss") + " " + res.type +" " +res.start+"-"+ res.end);
        }
        VLog.v(TAG, "eventAllList:" + allList.size() + ", turuLeft:" + turuLeft.size() + ", turuRight:" + turuRight.size() + ", shiftLeft:" + shiftLeft.size() + ", shiftRight:" + shiftRight.size() + ", speedUp:" + speedUp.size() + ", speedDown:" + speedDown.size()
                + ", listTurnRoundLeft:" + turnRoundLeft.size() + ", listTurnRoundRight:" + turnRoundRight.size());
    }

    /**
     * Appends non-null entries of one buffer; a null buffer or a null infoList adds nothing.
     */
    private void extractEventList(List<SR_S_RES_INFO> eventList, SR_S_RES_BUF buf) {
        if (buf != null && buf.infoList != null) {
            for (SR_S_RES_INFO info : buf.infoList) {
                if (info == null) continue;
                eventList.add(info);
            }
        }
    }

    /**
     * Image for the large tip; speed-up, speed-down and any unlisted type map to 0.
     */
    private int getClassicTurnImgSrcId(int eventType) {
        switch (eventType) {
            case MSG_EVENT_TURN_LEFT:
                return R.drawable.sport_event_turn_left_mid;
            case MSG_EVENT_TURN_RIGHT:
                return R.drawable.sport_event_turn_right_mid;
            case MSG_EVENT_SHIFT_LEFT:
                return R.drawable.sport_event_shift_left_mid;
            case MSG_EVENT_SHIFT_RIGHT:
                return R.drawable.sport_event_shift_right_mid;
            case MSG_EVENT_TURN_ROUND_LEFT:
                return R.drawable.sport_event_turn_round_left_mid;
            case MSG_EVENT_TURN_ROUND_RIGHT:
                return R.drawable.sport_event_turn_round_right_mid;
            default:
                return 0;
        }
    }

    /**
     * Small icon for the history row; unlisted types map to 0.
     */
    private int getEventIconResId(int eventType) {
        if (eventType == MSG_EVENT_TURN_LEFT) {
            return R.drawable.sport_event_turn_left;
        } else if (eventType == MSG_EVENT_TURN_RIGHT) {
            return R.drawable.sport_event_turn_right;
        } else if (eventType == MSG_EVENT_SHIFT_LEFT) {
            return R.drawable.sport_event_shift_left;
        } else if (eventType == MSG_EVENT_SHIFT_RIGHT) {
            return R.drawable.sport_event_shift_right;
        } else if (eventType == MSG_EVENT_SPEED_UP) {
            return R.drawable.sport_event_speed_up;
        } else if (eventType == MSG_EVENT_SPEED_DOWN) {
            return R.drawable.sport_event_speed_down;
        } else if (eventType == MSG_EVENT_TURN_ROUND_LEFT) {
            return R.drawable.sport_event_turn_round_left;
        } else if (eventType == MSG_EVENT_TURN_ROUND_RIGHT) {
            return R.drawable.sport_event_turn_round_right;
        }
        return 0;
    }

    private void setEventStatusImg(int eventType) {
        eventStatusImg.setImageResource(getClassicTurnImgSrcId(eventType));
    }

    @Override
    public void setCreateTime(long time) {
        super.setCreateTime(time);
        eventTime.setText(TimeUtils.formatFull(time, true));
    }

    /**
     * Shows up to three events ending with eventInfo, newest in event3. Index 4 fills event1 to
     * event3 with entries 2, 3 and 4; index 1 fills entries 0 and 1; an event not in the list
     * hides all three.
     */
    private synchronized void updateEventList(SR_S_RES_INFO eventInfo) {
        int eventIndex = eventAllList.indexOf(eventInfo);
        VLog.v(TAG, "setEventStatusShow event desc:" + eventIndex);
        if (eventIndex <= -1) {
            event1.setVisibility(GONE);
            event2.setVisibility(GONE);
            event3.setVisibility(GONE);
        } else if (eventIndex == 0) {
            event2.setVisibility(GONE);
            event3.setVisibility(GONE);
            setEventTextStatus(event1, eventInfo);
        } else if (eventIndex <= 1) {
            event3.setVisibility(GONE);
            setEventTextStatus(event1, eventAllList.get(0));
            setEventTextStatus(event2, eventInfo);
        } else {
            setEventTextStatus(event1, eventAllList.get(eventIndex - 2));
            setEventTextStatus(event2, eventAllList.get(eventIndex - 1));
            setEventTextStatus(event3, eventInfo);
        }
    }

    /**
     * Returns before touching the view when no drawable is resolved; otherwise it shows the icon
     * on the right and the start time as H:mm:ss.
     */
    private void setEventTextStatus(TextView eventText, SR_S_RES_INFO info) {
        int resId = getEventIconResId(info.type);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), resId, null);
        if (drawable == null) return;
        if (eventText.getVisibility() == GONE)
            eventText.setVisibility(VISIBLE);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        eventText.setCompoundDrawables(null, null, drawable, null);
        eventText.setText(SportUtils.format(Double.valueOf(info.startTime).longValue(), "H:mm:ss"));
    }

    /**
     * Orders events by ascending startTime; a null on either side is treated as equal.
     */
    private static class EventTimeComparator implements Comparator<SR_S_RES_INFO> {
        @Override
        public int compare(SR_S_RES_INFO o1, SR_S_RES_INFO o2) {
            if (o1 == null || o2 == null) return 0;
            if (o1.startTime == o2.startTime) {
                return 0;
            }
            return o1.startTime < o2.startTime ? -1 : 1;
        }
    }

    /**
     * Blink state machine for one event: frameCount is the frame rate, currentFrameCount counts
     * calls within one step, and currentIndex counts steps up to 6.
     */
    private static class EventTwinkle {
        private SR_S_RES_INFO info;
        private int currentIndex;
        private boolean isRunning;
        private int frameCount;
        private int currentFrameCount;

        public boolean isRunning() {
            return isRunning;
        }

        public boolean isSameEvent(SR_S_RES_INFO v) {
            return v != null && info == v;
        }

        /**
         * Starts at step 1; the caller has already shown the tip for this step.
         */
        public void start(SR_S_RES_INFO v, int frameRateV) {
            info = v;
            frameCount = frameRateV;
            currentFrameCount = 0;
            currentIndex = 1;
            isRunning = true;
        }

        public void stop() {
            info = null;
            currentIndex = 0;
            isRunning = false;
        }

        /*-1 不用处理  1  显示当前 0 全部结束了 2 加速事件结束*/
        public int next() {
            // Returns -1 until frameCount calls have passed, then moves one step. For a
            // non-speed-up event the steps return 0, 1, 0, 1, 0 for steps 2 to 6, then the next
            // step stops with 0, so the tip ends hidden. A speed-up returns -1 on every step and 2
            // when it stops.
            if (++currentFrameCount < frameCount) {
                return -1;
            }
            currentFrameCount = 0;
            if (currentIndex >= 6) {
                if (info != null && info.type == 1) {
                    stop();
                    return 2;
                }
                stop();
                return 0;
            }
            ++currentIndex;
            if (info != null && info.type == 1) {
                return -1;
            }

            return currentIndex % 2;
        }
    }
}
