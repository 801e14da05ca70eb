/*
 * Hosts a curve line and a curve point that share one on-screen rectangle and one value source.
 * The constructor inflates the layout and looks up both views. setCustomStyle reads a frame string
 * from the style object and splits it into left, top, width and height, then scales these by
 * screenScaleX and screenScaleY. It gives both views identical layout params and then passes the
 * style to each. setValue feeds the same value holder to both views, and the lifecycle callbacks
 * do nothing.
 */
package com.bririrex.app.ui.handlerview.ddsport;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.ddsport.model.AbsBaseWater;
import com.bririrex.app.sdk.bz.ddsport.model.WElevationCurveInfo;
import com.bririrex.app.sdk.bz.ddsport.model.WSpeedCurveInfo;
import com.bririrex.app.sdk.bz.ddsport.service.SportsTrackService;
import com.bririrex.app.ui.handlerview.AbsHandlerView;
import com.bririrex.app.ui.widget.ddsport.DDCurveLine;
import com.bririrex.app.ui.widget.ddsport.DDCurvePoint;

/**
 * 曲线 handler
 */
public class DdCurveLineHandler extends AbsHandlerView {
    private DDCurveLine curveLine;
    private DDCurvePoint curvePoint;
    private Context mContext;
    private AbsBaseWater baseWater;

    public DdCurveLineHandler(Context context) {
        super(context);
        mContext = context;
        intiView();
    }


    private void intiView() {
        View.inflate(mContext, R.layout.ddsport_curve_line_layout, this);
        curveLine = (DDCurveLine) findViewById(R.id.line_view);
        curvePoint = (DDCurvePoint) findViewById(R.id.point_view);
    }

    /**
     * The value comes from the point view, not the line.
     */
    public int getValidValue() {
        return curvePoint.getValidValue();
    }

    public void setCurNeedTranIndex(int curNeedTranIndex) {
        curvePoint.setCurNeedTranIndex(curNeedTranIndex);
    }

    public void setCustomStyle(AbsBaseWater baseWater) {
        // Both views must sit in a RelativeLayout, otherwise these casts throw ClassCastException.
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) curveLine.getLayoutParams();
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) curvePoint.getLayoutParams();
        String[] corner = null;
        // Any style that is not a WElevationCurveInfo is cast to WSpeedCurveInfo, so a third type
        // throws ClassCastException.
        if (baseWater instanceof WElevationCurveInfo) {
            corner = baseWater.getCommSplite(((WElevationCurveInfo) baseWater).curveFrame);
        } else {
            corner = baseWater.getCommSplite(((WSpeedCurveInfo) baseWater).curveFrame);
        }
        // corner must hold at least four integer strings, otherwise this throws
        // NumberFormatException or ArrayIndexOutOfBoundsException. For example, left 100 with
        // screenScaleX 1.5 gives a 150px margin.
        int left = Integer.valueOf(corner[0]);
        int top = Integer.valueOf(corner[1]);
        int width = Integer.valueOf(corner[2]);
        int height = Integer.valueOf(corner[3]);

        lp1.leftMargin = (int) (left * baseWater.screenScaleX);
        lp1.topMargin = (int) (top * baseWater.screenScaleY);
        lp1.width = (int) (width * baseWater.screenScaleX);
        lp1.height = (int) (height * baseWater.screenScaleY);

        lp2.leftMargin = (int) (left * baseWater.screenScaleX);
        lp2.topMargin = (int) (top * baseWater.screenScaleY);
        lp2.width = (int) (width * baseWater.screenScaleX);
        lp2.height = (int) (height * baseWater.screenScaleY);

        // The layout params are applied before each view receives its style.
        curveLine.setLayoutParams(lp1);
        curvePoint.setLayoutParams(lp2);

        curveLine.setCustomStyle(baseWater);
        curvePoint.setCustomStyle(baseWater);


    }

    public void setValue(SportsTrackService.ValueHodler valueHodler) {
        curveLine.setValue(valueHodler);
        curvePoint.setValue(valueHodler);
    }

    @Override
    public void refreshUI() {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {

    }
}
