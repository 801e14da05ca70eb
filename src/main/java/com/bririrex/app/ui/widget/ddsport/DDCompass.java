/*
 * Draws a compass whose dial image turns against the current heading around the view's centre
 * while the needle image stays fixed, with an optional heading readout. setCustomStyle loads both
 * images from files named in a WDirectionInfo, scales their frames and the text frame to the
 * screen, and marks the view ready. Until then onDraw draws nothing. setRotate stores the heading
 * and asks for a redraw.
 */
package com.bririrex.app.ui.widget.ddsport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.ddsport.model.WDirectionInfo;
import com.bririrex.app.sdk.utils.StringUtils;

import java.text.DecimalFormat;

public class DDCompass extends View {


    /**
     * Heading in degrees, used both to turn the dial and as the shown value.
     */
    private float currentRotate = 0;

    private Drawable background, backgroundNeedle;
    private Context mContext;
    private Paint degreeTextPaint;
    private int valueX = 0, valueY = 0, valueW = 0, valueH = 0;
    private int compassX, compassY, compassW, compassH, needleX, needleY, needleW, needleH;
    private float rotateX, rotateY;
    /**
     * isInitData holds back drawing until setCustomStyle has set up the images and frames;
     * isShowValue records whether a text frame was given.
     */
    private boolean isInitData = false, isShowValue = false;
    private final DecimalFormat decimalFormat;

    public DDCompass(Context context) {
        this(context, null);
    }


    public DDCompass(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.DriveScoreCircleProgressStyle);
    }

    public DDCompass(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.decimalFormat = new DecimalFormat("0.0");
    }


    private void drawCompass(Canvas canvas) {
        // Saving and restoring confines the rotation to the dial, so the needle and text are drawn
        // upright.
        canvas.save();
        //————————————————————————————背景罗盘————————————————————————————
        canvas.rotate(-currentRotate, rotateX, rotateY);
        background.setBounds(compassX, compassY, compassX + compassW,
                compassY + compassH);
        background.draw(canvas);
        canvas.restore();
        //—————————————————————————指针（不旋转）————————————————————————
        backgroundNeedle.setBounds(needleX, needleY, needleX + needleW,
                needleY + needleH);
        backgroundNeedle.draw(canvas);
        //----------------------------数值-------------------------
        if (isShowValue) {
            // The CENTER alignment centres the text on the frame horizontally, and the format
            // keeps one decimal, so 12.34 shows as 12.3°.
            canvas.drawText(decimalFormat.format(currentRotate) + "°", valueX + valueW / 2,
                    valueY + valueH / 2, degreeTextPaint);
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {

        if (!isInitData) {
            return;
        }
        drawCompass(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The pivot is the view's centre, not the dial frame's centre, and integer division drops
        // the half pixel on odd sizes.
        rotateX =getWidth()/2;
        rotateY =getHeight()/2;
    }


    public void setCustomStyle(WDirectionInfo mWDirectionInfo) {

        // Both images are decoded anew on every call, from the paths getFilePath returns for the
        // icon names.
        Bitmap customComp = BitmapFactory.decodeFile(mWDirectionInfo.getFilePath(mWDirectionInfo.compassIconName));
        Bitmap customNeedle = BitmapFactory.decodeFile(mWDirectionInfo.getFilePath(mWDirectionInfo.needleIconName));
        background = new BitmapDrawable(customComp);
        backgroundNeedle = new BitmapDrawable(customNeedle);

        //------------compass

        String[] locCompass = mWDirectionInfo.getCommSplite(mWDirectionInfo.compassIconFrame);
        // Frames are x, y, width, height. x and width scale by screenScaleX, y and height by
        // screenScaleY, then truncate: a frame of 10, 20, 100, 100 with scales 1.5 and 2 gives 15,
        // 40, 150, 200.
        compassX = (int) (Integer.valueOf(locCompass[0]) * mWDirectionInfo.screenScaleX);
        compassY = (int) (Integer.valueOf(locCompass[1]) * mWDirectionInfo.screenScaleY);
        compassW = (int) (Integer.valueOf(locCompass[2]) * mWDirectionInfo.screenScaleX);
        compassH = (int) (Integer.valueOf(locCompass[3]) * mWDirectionInfo.screenScaleY);

        //------------needle

        String[] locNeedle = mWDirectionInfo.getCommSplite(mWDirectionInfo.needleIconFrame);
        needleX = (int) (Integer.valueOf(locNeedle[0]) * mWDirectionInfo.screenScaleX);
        needleY = (int) (Integer.valueOf(locNeedle[1]) * mWDirectionInfo.screenScaleY);
        needleW = (int) (Integer.valueOf(locNeedle[2]) * mWDirectionInfo.screenScaleX);
        needleH = (int) (Integer.valueOf(locNeedle[3]) * mWDirectionInfo.screenScaleY);

        //-----------value

        isShowValue = !StringUtils.isEmpty(mWDirectionInfo.valueFrame);
        if (isShowValue) {
            degreeTextPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            degreeTextPaint.setColor(mWDirectionInfo.getSpliteColor(mWDirectionInfo.valueTextColor)[0]);
            degreeTextPaint.setTextAlign(Paint.Align.CENTER);
            degreeTextPaint.setStyle(Paint.Style.FILL);
            degreeTextPaint.setAntiAlias(true);
            // The font size scales by the vertical factor only.
            degreeTextPaint.setTextSize(mWDirectionInfo.valueFontSize * mWDirectionInfo.screenScaleY);
            String[] location = mWDirectionInfo.getCommSplite(mWDirectionInfo.valueFrame);
            valueX = (int) (Integer.valueOf(location[0]) * mWDirectionInfo.screenScaleX);
            // Only y gets half the font size added. With y 10, h 20, font 16 and scale
            // 1, the baseline lands at 18 + 10 = 28, which is half the font size below the frame centre.
            valueY = (int) ((Integer.valueOf(location[1]) + mWDirectionInfo.valueFontSize / 2) * mWDirectionInfo.screenScaleY);
            valueW = (int) (Integer.valueOf(location[2]) * mWDirectionInfo.screenScaleX);
            valueH = (int) (Integer.valueOf(location[3]) * mWDirectionInfo.screenScaleY);
        }
        // Set last, so on a first call an exception while parsing the frames above leaves drawing
        // disabled.
        isInitData = true;
    }


    public void setRotate(float value) {
        this.currentRotate = value;
        // postInvalidate lets this be called from any thread.
        postInvalidate();
    }
}
