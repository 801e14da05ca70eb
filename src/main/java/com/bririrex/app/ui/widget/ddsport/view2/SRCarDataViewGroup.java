/*
 * Overlays up to five car data badges on one view, each drawn by its own SRCarDataView straight
 * onto this view's canvas rather than laid out as a child. setFrameNumber supplies the car list
 * and own speed and asks for a redraw. onDraw then works out each car's absolute speed, centres a
 * badge above the car's box and shrinks it with distance. The mode and speed panel setters pass
 * the same value to all five badges, while the type array sets each badge in turn.
 */
package com.bririrex.app.ui.widget.ddsport.view2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.bririrex.app.sdk.bz.ddsport.model.SRCarData;
import com.bririrex.app.ui.util.DisplayUtils;

import java.util.List;

/**
 * 用于显示多个车辆的行车数据
 */
public class SRCarDataViewGroup extends View {
    /**
     * Badge count; cars after the fifth list entry are not drawn.
     */
    public static final int CHILD_COUNT = 5;

    private int width;
    private int height;
    private List<SRCarData> srCarDataList;
    /**
     * Base scale for every badge; setScale multiplies it.
     */
    private float scale = 1f;
    private float currentSpeed;
    /**
     * Distance band for scaling: full scale at 10 or closer, half at 30 or farther, linear in
     * between.
     */
    private static final int MAX_DISTANCE = 30;
    private static final int MIN_DISTANCE = 10;
    private static final float DISTANCE_DIFF_RATIO = 0.5f;
    private final SRCarDataView[] srCarDataViews = new SRCarDataView[CHILD_COUNT];

    public SRCarDataViewGroup(Context context) {
        this(context, null);
    }

    public SRCarDataViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SRCarDataViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; i < srCarDataViews.length; i++) {
            srCarDataViews[i] = new SRCarDataView(getContext());
        }
    }

    private void updateCarDataChildView(Canvas canvas) {
        if (srCarDataList == null) {
            return;
        }
        Matrix matrix = new Matrix();
        for (int i = 0; i < CHILD_COUNT && i < srCarDataList.size(); i++) {
            SRCarDataView carDataView = srCarDataViews[i];
            SRCarData srCarData = srCarDataList.get(i);
            // The sum is clamped to 0 when negative, and the !(x >= 0) test also maps NaN to 0;
            // the result is written into the list's SRCarData object, which the badge then reads.
            float carAbsoluteSpeed = currentSpeed + srCarData.getCarRelativeSpeed();
            if (!(carAbsoluteSpeed >= 0)) {
                carAbsoluteSpeed = 0f;
            }
            srCarData.setCarAbsoluteSpeed(carAbsoluteSpeed);
            srCarDataViews[i].setCarData(srCarData);
            int dataChildViewHeight = carDataView.getCarDataViewHeight();
            int dataChildViewWidth = carDataView.getCarDataViewWidth();
            // Car box edges are fractions of this view's size; width and height stay 0 until
            // onSizeChanged, which puts every badge near the origin.
            float destLeftCarWidth = srCarData.getCarLeftTopDivideWidth() * width;
            float destRightCarWidth = srCarData.getCarRighBottomDivideWidth() * width;

            float destCarHeight = srCarData.getCarLeftTopDivideHeight() * height;

            // Places the badge's centre on the midpoint of the box's left and right edges, and 6
            // dp above the box top.
            int currentChildViewPadding = (int) (destLeftCarWidth + ((destRightCarWidth - destLeftCarWidth) / 2));
            int left = currentChildViewPadding - (dataChildViewWidth / 2);
            int top = (int) destCarHeight - dataChildViewHeight / 2 - DisplayUtils.dip2px(getContext(), 6);
            matrix.reset();

            //行车数据缩放比例控制
            float dataViewScale = scale;
            //根据车距进行缩放
            float carDistance = srCarData.getCarDistance();
            // At scale 1 and distance 20: 0.5 + 0.5*(1 - 10/20) = 0.75; distance 10 gives 1 and 30
            // gives 0.5, so the curve meets both bounds with no jump.
            if (carDistance >= MAX_DISTANCE) {
                dataViewScale *= DISTANCE_DIFF_RATIO;
            } else if (carDistance > MIN_DISTANCE) {
                dataViewScale = dataViewScale * DISTANCE_DIFF_RATIO
                        + 0.5f * scale * (1 - (carDistance - MIN_DISTANCE) / (MAX_DISTANCE - MIN_DISTANCE));
            }
            // Scaling about the badge's own centre and then translating by left and top lands that
            // centre exactly on the point computed above.
            matrix.postScale(dataViewScale, dataViewScale, dataChildViewWidth / 2f, dataChildViewHeight / 2f);
            matrix.postTranslate(left, top);
            // The child's scale and offset are added to the canvas matrix and undone after drawing,
            // so each child starts from the group's own transform.
            canvas.save();
            canvas.concat(matrix);
            carDataView.draw(canvas);
            canvas.restore();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateCarDataChildView(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }

    public void setFrameNumber(List<SRCarData> srCarDataList, final float currentSpeed) {
        this.currentSpeed = currentSpeed;
        this.srCarDataList = srCarDataList;
        invalidate();
    }

    public void setScale(float scale) {
        // Multiplies instead of replacing: two calls of setScale(2) give 4. It does not redraw.
        this.scale *= scale;
    }

    public void setSRInfo(int srInfo) {
        for (SRCarDataView srCarDataView : srCarDataViews) {
            srCarDataView.setSRInfo(srInfo);
        }
    }

    public void setSpeedVisibility(boolean isSpeedVisibility) {
        for (SRCarDataView srCarDataView : srCarDataViews) {
            srCarDataView.setSpeedVisibility(isSpeedVisibility);
        }
    }

    /**
     * Entry i sets badge i; an array longer than CHILD_COUNT throws
     * ArrayIndexOutOfBoundsException, and a shorter one leaves the remaining badges unchanged.
     */
    public void setCarDataTypeArrays(int[] carDataTypeArrays) {
        if (carDataTypeArrays == null) {
            return;
        }
        for (int i = 0; i < carDataTypeArrays.length; i++) {
            srCarDataViews[i].setCarDataType(carDataTypeArrays[i]);
        }
    }

}
