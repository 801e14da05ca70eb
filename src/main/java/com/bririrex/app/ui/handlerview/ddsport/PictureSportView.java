/*
 * Animates a stack of ImageView layers, one PNG per frame per layer, loaded from assets under sr3
 * and picked by the frame position passed to drawFrame. Setup runs through the initListeners and
 * initViews hooks. initListeners fixes the path templates and counts each layer's files; initViews
 * binds the views and clears layers 2 and 3. Each frame, refreshCurrentSR3Frame cycles the looping
 * layers. While under 30 frames remain, refreshCurrentSR3FrameEnd also plays layers 2 and 3 as a
 * countdown. setCreateTime uses the creation time to pick the layer 2 variant, layer 3 and 6
 * visibility, and the car data icon order.
 */
package com.bririrex.app.ui.handlerview.ddsport;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.io.InputStream;

public class PictureSportView extends AbsSportView{
    private static final String TAG = PictureSportView.class.getSimpleName();
    private int layer1DrawableTotalNum;     //图层 1图片总个数
    private int layer2DrawableTotalNum;     //图层 2图片总个数
    /**
     * Subdirectory index under layer_2 used by the end countdown; the value 1 also makes layer 3
     * visible.
     */
    private int layer2Data;   //随机数据, 1:图层3显示
    private int layer3DrawableTotalNum;     //图层 3图片总个数
    private int layer4LeftDrawableTotalNum;     //图层 4左侧图片总个数
    private int layer4Left1DrawableTotalNum;     //图层 4左侧(left1)图片总个数
    private int layer4RightDrawableTotalNum;     //图层 4右侧图片总个数
    private int layer5DrawableTotalNum;     //图层 5图片总个数
    private int layer6DrawableTotalNum;
    private int layer8DrawableTotalNum;

    private ImageView ivLayer1;
    private ImageView ivLayer2;
    private ImageView ivLayer3;
    private ImageView ivLayer4Left;
    private ImageView ivLayer4Right;
    private ImageView ivLayer5;
    private ImageView ivLayer6;
    private ImageView ivLayer8;

    /**
     * Path templates formatted with srInfo, a subdirectory name and a frame index.
     */
    private String layer_1,layer_2,layer_3,layer_4,layer_5,layer_6,layer_8;

    
    /**
     * Holds the previous frame's state, so layers 2 and 3 are cleared only on the change from
     * ending back to normal.
     */
    private boolean isEnding;                //是否进入结束倒计时

    public PictureSportView(Context context) {
        super(context);
    }

    public PictureSportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureSportView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 加载本地资源
     * @param percentage 当前播放到的index（当前图片每段的index也是相同的）
     * @param assetPath path 目录层次： assets/sr3/1/layer_1/0/xx.png
     * @param num 图片个数
     */
    private void imageViewSetBg(long percentage, String assetPath, String carSpeedGrade, ImageView imageView, int num){
        
        // Hidden layers skip the asset read and decode entirely, so a GONE layer keeps whatever
        // bitmap it last had.
        if (imageView.getVisibility() != VISIBLE) {
            return;
        }
        long index = percentage;
        // A count of 0 (empty or unlisted directory) leaves the raw frame index, so the path names
        // a file past any existing one and the open fails into the catch. Otherwise frames loop,
        // e.g. frame 25 with 10 files loads 5.png.
        if (num != 0) {
            index %= num;
        }
        InputStream inputStream = null;
        String path = String.format(assetPath, srInfo, carSpeedGrade, index);
        try {
            inputStream = getContext().getAssets().open(path);
            Bitmap fixedBitmap = BitmapFactory.decodeStream(inputStream);
            if (fixedBitmap != null) {
                imageView.setImageBitmap(fixedBitmap);
            }
        } catch (Exception e) {
            // Missing or unreadable files are only logged; the view keeps its previous image and
            // playback goes on.
            VLog.e(TAG, e);
        }finally{
            IoUtils.closeSilently(inputStream);
        }
    }

    /**
     * 根据创建时间生成car_data_bg资源的循环索引数组
     */
    private int[] initAnimationCarData(int dataSize) {
        String path = String.format("sr3/%s/car_data_bg/", srInfo);
        try {
            AssetManager asset = getContext().getAssets();
            String[] list = asset.list(path);
            int listLen = list.length;

            // Start offset from the creation time in seconds, e.g. createTime 125000 with 4
            // entries gives 125 % 4 = 1. An empty directory divides by zero, which the catch turns
            // into a null result.
            int randomData = (int) ((createTime / 1000) % listLen);

            int[] dataArray = new int[dataSize];
            int index = 0;
            // Fills consecutive entries wrapping at listLen, e.g. start 1, 4 entries, dataSize 5
            // gives [1, 2, 3, 0, 1].
            while (true) {
                if (index < dataSize) {
                    dataArray[index] = randomData;
                    randomData++;
                    if (randomData == listLen) {
                        randomData = 0;
                    }
                    index++;
                } else {
                    return dataArray;
                }
            }

        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }

    /**
     * 根据创建时间选取图层2的随机值
     */
    private void initAnimationLayer2Data() {
        String path = String.format("sr3/%s/layer_2/", srInfo);
        try {
            AssetManager asset = getContext().getAssets();
            String[] list = asset.list(path);
            int listLen = list.length;
            // For example createTime 7000 with 3 variant directories gives 7 % 3 = 1, which later
            // shows layer 3.
            layer2Data = (int) ( (createTime / 1000) % listLen);
        } catch (Exception e) {
            VLog.e(TAG, e);
            // An empty directory throws on the modulo and lands here, falling back to variant 0.
            layer2Data = 0;
        }
    }
    
    /**
     * 初始化每个图层资源文件的个数，后面都可以通过索引取动画
     */
    private void initLayerDrawableTotalNum() {
        try {
            AssetManager assets = getContext().getAssets();
            // Counts are taken from subdirectory "0" of each layer (left/left1/right for layer 4),
            // so layer 2's count comes from variant 0, not from the variant in layer2Data. Layer 2
            // variants are assumed to hold the same number of files.
            String[] layer_car = assets.list(FileUtils.getFileUrlNoName(String.format(layer_1, srInfo, "0", "0")));
            layer1DrawableTotalNum = layer_car.length;

            layer_car = assets.list(FileUtils.getFileUrlNoName(String.format(layer_2, srInfo, "0", "0")));
            layer2DrawableTotalNum = layer_car.length;

            layer_car = assets.list(FileUtils.getFileUrlNoName(String.format(layer_3, srInfo, "0", "0")));
            layer3DrawableTotalNum = layer_car.length;

            layer_car = assets.list(FileUtils.getFileUrlNoName(String.format(layer_4, srInfo, "left", "0")));
            layer4LeftDrawableTotalNum = layer_car.length;

            layer_car = assets.list(FileUtils.getFileUrlNoName(String.format(layer_4, srInfo, "left1", "0")));
            layer4Left1DrawableTotalNum = layer_car.length;

            layer_car = assets.list(FileUtils.getFileUrlNoName(String.format(layer_4, srInfo, "right", "0")));
            layer4RightDrawableTotalNum = layer_car.length;

            layer_car = assets.list(FileUtils.getFileUrlNoName(String.format(layer_5, srInfo, "0", "0")));
            layer5DrawableTotalNum = layer_car.length;

            layer_car = assets.list(FileUtils.getFileUrlNoName(String.format(layer_6, srInfo, "0", "0")));
            layer6DrawableTotalNum = layer_car.length;

            layer_car = assets.list(FileUtils.getFileUrlNoName(String.format(layer_8, srInfo, "0", "0")));
            layer8DrawableTotalNum = layer_car.length;
        } catch (Exception e) {
            // All counts share one try, so a failure stops the remaining counts, which stay 0 and
            // disable looping for those layers.
            e.printStackTrace();
        }
    }
    

    /**
     * 更新当前的sr3的帧图片
     * param long percentage                 当前帧的index
     */
    private void refreshCurrentSR3Frame(long percentage) {
        //图层1
        imageViewSetBg(percentage, layer_1, "0", ivLayer1, layer1DrawableTotalNum);
        //图层4左侧
        if (percentage < layer4LeftDrawableTotalNum) {
            // The left side plays the "left" set once; from then on it loops the "left1" set. E.g.
            // with 20 left files, frame 25 loads left1 index 25 mod the left1 count.
            imageViewSetBg(percentage, layer_4, "left", ivLayer4Left, layer4LeftDrawableTotalNum);
        } else {
            imageViewSetBg(percentage, layer_4, "left1", ivLayer4Left, layer4Left1DrawableTotalNum);
        }
        //图层4右侧
        imageViewSetBg(percentage, layer_4, "right", ivLayer4Right, layer4RightDrawableTotalNum);

        //图层8
        imageViewSetBg(percentage, layer_8, "0", ivLayer8, layer8DrawableTotalNum);
        //图层5
        imageViewSetBg(percentage, layer_5, "0", ivLayer5, layer5DrawableTotalNum);
        //图层6
        imageViewSetBg(percentage, layer_6, "0", ivLayer6, layer6DrawableTotalNum);

    }

    private void resetFrame() {
        ivLayer2.setImageBitmap(null);
        ivLayer3.setImageBitmap(null);
    }

    @Override
    protected void initListeners() {
        setSrInfo(1);
        setFrameRate(10);
        layer_1 = "sr3/%s/layer_1/%s/%s.png";
        layer_2 = "sr3/%s/layer_2/%s/%s.png";
        layer_3 = "sr3/%s/layer_3/%s/%s.png";
        layer_4 = "sr3/%s/layer_4/%s/%s.png";
        layer_5 = "sr3/%s/layer_5/%s/%s.png";
        layer_6 = "sr3/%s/layer_6/%s/%s.png";
        layer_8 = "sr3/%s/layer_8/%s/%s.png";
        initLayerDrawableTotalNum();
    }

    @Override
    protected void initViews() {
        ivLayer1 = findViewById(R.id.iv_layer_1);
        ivLayer2 = findViewById(R.id.iv_layer_2);
        ivLayer3 = findViewById(R.id.iv_layer_3);
        ivLayer4Left = findViewById(R.id.iv_layer_4_left);
        ivLayer4Right = findViewById(R.id.iv_layer_4_right);
        ivLayer5 = findViewById(R.id.iv_layer_5);
        ivLayer6 = findViewById(R.id.iv_layer_6);
        ivLayer8 = findViewById(R.id.iv_layer_8);
        // Layer 1 starts GONE, so its refresh call does nothing until something makes it visible.
        ivLayer1.setVisibility(GONE);
        resetFrame();
    }

    @Override
    int getLayoutResId() {
        return R.layout.sr_sport_new_year_layout;
    }

    @Override
    void drawFrame(long position) {
        super.drawFrame(position);
        // With totalFrames 700, position 680 leaves 20 frames and counts as ending. Position 0
        // never does, even when totalFrames is under 30.
        boolean isEndingTmp = totalFrames - position < 30 && position != 0;//剩余不足30帧时进入结束倒计时
        if (isEnding != isEndingTmp) {
            isEnding = isEndingTmp;
            if (!isEnding) {//不在结束倒计时，清除结束变量
                resetFrame();
            }
        }
        if (isEnding) {//结束倒计时，如果此时已经播放完了，就不绘制了
            // The countdown layers are drawn as well as the normal layers below, not instead of
            // them.
            refreshCurrentSR3FrameEnd(position);
        }
        //正常播放sr3的图片背景
        refreshCurrentSR3Frame(position);
    }

    @Override
    public int[] getSRCarIconArray(int dataSize) {
        return initAnimationCarData(dataSize);
    }

    /**
     * 结束倒计时的时候更新要展示的背景
     * 结束倒计时的背景是30张，按剩余帧数取对应的图片
     * @param percentage 例如一共个700帧，现在到了698帧，则还剩余2帧
     *
     * case1：29-(30-28)=27
     */
    public void refreshCurrentSR3FrameEnd(long percentage) {
        // The countdown index is 29 minus the remaining frames. It runs 0 to 29 only while under
        // 30 remain, e.g. 671 of 700 gives 0 and 700 gives 29.
        if (totalFrames - percentage>=0){
            long reFreshCurrentSR3FrameIndex = 29 - (totalFrames - percentage);
            VLog.v(TAG,"reFreshCurrentSR3FrameIndex:" + reFreshCurrentSR3FrameIndex+"    dataSizes - index:"+(totalFrames - percentage));

            // Layer 2 reads from the variant subdirectory picked in setCreateTime; layer 3 always
            // uses subdirectory "0".
            imageViewSetBg(reFreshCurrentSR3FrameIndex, layer_2, String.valueOf(layer2Data), ivLayer2, layer2DrawableTotalNum);
            imageViewSetBg(reFreshCurrentSR3FrameIndex, layer_3, "0", ivLayer3, layer3DrawableTotalNum);

        }
    }

    @Override
    public void setCreateTime(long createTime) {
        super.setCreateTime(createTime);
        //控制图层3
        initAnimationLayer2Data();
        ivLayer3.setVisibility(layer2Data == 1 ? VISIBLE : GONE);

        //控制图层6,晚上显示
        ivLayer6.setVisibility(TimeUtils.isNight(createTime) ? VISIBLE : GONE);
    }

    @Override
    public void setScale(float sensitivity) {
        // Layers 1, 2 and 8 are left out and keep their margins.
        scaleMargins(sensitivity,ivLayer3,ivLayer4Left,ivLayer4Right,ivLayer5,ivLayer6);
    }
}
