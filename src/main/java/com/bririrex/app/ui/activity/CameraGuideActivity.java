/*
 * Shows a full-screen swipe guide of one page (easy mode) or two pages that leads the user to a
 * device search screen, or to a Wi-Fi settings dialog when
 * DeviceConnectUtils.unsupportedHandlerWIFIApi() is true. onCreate reads the launch extras first
 * (easy mode, device uuid/bssid, series type), then getGuidePage builds per-series image markers
 * and styled texts, and initData copies the markers into the lists that the pager adapter turns
 * into WelcomeFragment pages. Page selection, the start button and horizontal touch gestures all
 * move through curIndex, which picks the tip texts and button label shown by updateTextAndBtn.
 * Each WelcomeFragment loops its own animation until its view is destroyed, and the activity
 * finishes itself when the device manager sends message type 265481 with a nonzero arg1.
 */
package com.bririrex.app.ui.activity;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.fennera.youmera.R;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.framework.IMsgObserver;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.DeviceConnectUtils;
import com.bririrex.app.ui.util.PermissionUtils;
import com.bririrex.app.ui.widget.dialog.DialogUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the device manager as an IMsgObserver in onCreate, so msgArrival receives its
 * messages until onDestroy unregisters it; it is also the click listener for the close and start
 * buttons.
 */
public class CameraGuideActivity extends AbsDftActivity implements IMsgObserver, OnClickListener {

    private ViewGroup                    directorLayout;
    private ViewPager                    viewPager;
    private Button                       nextBtn;
    private ImageView                    tvClose;
    /**
     * Fragments cached by pager position; getItem and instantiateItem fill it, and onDestroy walks
     * it to release each page's resources.
     */
    private List<WelcomeFragment>        pages;

    private Device                       curDev;
    /**
     * When true the guide has a single page, the indicator row is hidden, and the start button
     * goes straight to the device search.
     */
    private boolean                      isEasyMode     = false;
    public static final String           GUIDE_EASY_MODE     = "guide_easy_mode";

    /**
     * Page counts: they size the arrays in getGuidePage, the lists in initData and the pages list.
     */
    private int                          GUIDE_NUM      = 2;
    private int                          GUIDE_NUM_EASY = 1;
    /**
     * Filled by initData in page order; imgs.size() is the adapter's page count, and each entry is
     * passed to the WelcomeFragment at the same position.
     */
    private List<Integer>                imgs           = null;
    private List<Integer>                preImgs        = null;

    private TextView                     tvTipBig, tvTipSmall;

    private static final int             INDEX_CAMERA   = 0;
    private static final int             INDEX_CONNECT  = 1;
    /**
     * Index of the selected page; onPageSelected updates it, and onClick and onTouchEvent read it
     * to choose between advancing and finishing.
     */
    private int                          curIndex       = INDEX_CAMERA;

    public static final String           GUIDE_DEVICE_SERIES = "guide_device_series";
    /**
     * Replaced in onCreate by getInt(GUIDE_DEVICE_SERIES), which yields 0 when the extra is
     * absent; 0 matches no case in getGuidePage, so every array entry stays 0 or null.
     */
    private int                          seriesType      = 1;
    private DeviceGuidePage              deviceGuidePage;
    private static final String          TAG             = CameraGuideActivity.class.getSimpleName();
    /**
     * Minimum horizontal distance in pixels between touch-down and touch-up for onTouchEvent to
     * treat the gesture as a swipe.
     */
    private final int                    SLIDE_DIS = 20;
    private float lastX;
    /**
     * Copied from the launch extras and forwarded to SearchDeviceActivity only in easy mode.
     */
    private boolean mIsFromConnHandle;

    /**
     * Parallel arrays indexed by page position. A guide image value of 1 or 2 is the marker
     * WelcomeFragment checks to choose its layout; other values are drawable ids. A null
     * description hides its TextView.
     */
    private static final class DeviceGuidePage {
        private int[] guideImgs;
        private int[] guidePreImgs;
        private SpannableStringBuilder[] descriptions;
        private SpannableStringBuilder[] descriptionSmalls;
    }

    /**
     * Every array has one slot in easy mode and two otherwise. Easy mode fills only slot 0, with
     * the page-2 marker, so isEasyMode and curDev must be set before this runs.
     */
    private DeviceGuidePage getGuidePage(int type) {
        DeviceGuidePage page = new DeviceGuidePage();
        int[] guideImgs = new int[isEasyMode ? GUIDE_NUM_EASY: GUIDE_NUM];
        int[] guidePreImgs = new int[isEasyMode ? GUIDE_NUM_EASY: GUIDE_NUM];
        SpannableStringBuilder[] descriptions = new SpannableStringBuilder[isEasyMode ? GUIDE_NUM_EASY: GUIDE_NUM];
        SpannableStringBuilder[] descriptionSmalls = new SpannableStringBuilder[isEasyMode ? GUIDE_NUM_EASY: GUIDE_NUM];
        if (isEasyMode) {
            guideImgs[0] = 2;
            guidePreImgs[0] = 2;
            descriptions[0] = new SpannableStringBuilder(getString(R.string.camera_guide_2_youmera_big));
            // The small tip is chosen by priority: series 2 first, then a device whose devApiType
            // is 1, then the default tip.
            if(type == 2){
                descriptionSmalls[INDEX_CAMERA] = new SpannableStringBuilder(getString(R.string.camera_guide_intelligent_rear_small));
            } else if (curDev != null && curDev.devApiType == 1) {
                descriptionSmalls[INDEX_CAMERA] = new SpannableStringBuilder(getString(R.string.camera_guide_3_small));
            } else{
                descriptionSmalls[INDEX_CAMERA] = new SpannableStringBuilder(getString(R.string.camera_guide_2_small));
            }
        } else {
            // For series 2, 3 and 4 the first-page text is prefix, a space, a bold black middle
            // part, a space, then suffix; the language decides which of the two fixed resources
            // comes before and which after.
            boolean isChinese = GlobalConfig.isChinese();
            switch (type) {
                case 2:
                    guideImgs[INDEX_CAMERA] = R.drawable.camera_guide_inteliigent_rear;
                    guideImgs[INDEX_CONNECT] = 2;
                    guidePreImgs[INDEX_CAMERA] = R.drawable.camera_guide_inteliigent_rear;
                    guidePreImgs[INDEX_CONNECT] = 2;

                    SpannableStringBuilder cameraDescription = new SpannableStringBuilder();
                    String prefix;
                    if (isChinese) {
                        prefix = getString(R.string.camera_guide_prefix);
                    } else {
                        // Outside Chinese the prefix and suffix resources trade places, so the
                        // same fragments wrap the highlighted part in the opposite order.
                        prefix = getString(R.string.camera_guide_intelligent_rear_suffix);
                    }
                    String mix = getString(R.string.camera_guide_intelligent_rear_des);
                    String suffix;
                    if (isChinese) {
                        suffix = getString(R.string.camera_guide_intelligent_rear_suffix);
                    } else {
                        suffix = getString(R.string.camera_guide_prefix);
                    }
                    cameraDescription.append(prefix);
                    cameraDescription.append(" ");
                    cameraDescription.append(mix);
                    // The span begins after the prefix and its space and covers exactly the middle
                    // part; for a 5-character prefix and a 3-character middle part it runs from 6
                    // to 9.
                    cameraDescription.setSpan(new StyleSpan(Typeface.BOLD), prefix.length() + 1, prefix.length() + mix.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
                    cameraDescription.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.black_full)), prefix.length() + 1, prefix.length() + mix.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//改字体颜色
                    // The trailing space and suffix are appended after the spans are set; with
                    // SPAN_EXCLUSIVE_EXCLUSIVE, text added at the span's end does not extend it,
                    // so the suffix stays plain.
                    cameraDescription.append(" ");
                    cameraDescription.append(suffix);
                    descriptions[INDEX_CAMERA] = cameraDescription;
                    descriptions[INDEX_CONNECT] = new SpannableStringBuilder(getString(R.string.camera_guide_2_youmera_big));
                    // In cases 2 to 8 descriptionSmalls[INDEX_CAMERA] stays null, so the first
                    // page never shows the small tip.
                    descriptionSmalls[INDEX_CONNECT] = new SpannableStringBuilder(getString(R.string.camera_guide_intelligent_rear_small));
                    break;
                // Same construction as series 2, with a different image, middle text and suffix
                // resource, and the default small tip on the connect page.
                case 3:
                    guideImgs[INDEX_CAMERA] = R.drawable.camera_guide_rear;
                    guideImgs[INDEX_CONNECT] = 2;
                    guidePreImgs[INDEX_CAMERA] = R.drawable.camera_guide_rear;
                    guidePreImgs[INDEX_CONNECT] = 2;

                    SpannableStringBuilder rearDescription = new SpannableStringBuilder();
                    String rearPrefix;
                    if (isChinese) {
                        rearPrefix = getString(R.string.camera_guide_prefix);
                    } else {
                        rearPrefix = getString(R.string.camera_guide_suffix);
                    }
                    String rearMix = getString(R.string.camera_guide_rear_des);
                    String rearSuffix;
                    if (isChinese) {
                        rearSuffix = getString(R.string.camera_guide_suffix);
                    } else {
                        rearSuffix = getString(R.string.camera_guide_prefix);
                    }
                    rearDescription.append(rearPrefix);
                    rearDescription.append(" ");
                    rearDescription.append(rearMix);
                    rearDescription.setSpan(new StyleSpan(Typeface.BOLD), rearPrefix.length() + 1, rearPrefix.length() + rearMix.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
                    rearDescription.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.black_full)), rearPrefix.length() + 1, rearPrefix.length() + rearMix.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//改字体颜色
                    rearDescription.append(" ");
                    rearDescription.append(rearSuffix);
                    descriptions[INDEX_CAMERA] = rearDescription;
                    descriptions[INDEX_CONNECT] = new SpannableStringBuilder(getString(R.string.camera_guide_2_youmera_big));
                    descriptionSmalls[INDEX_CONNECT] = new SpannableStringBuilder(getString(R.string.camera_guide_2_small));
                    break;
                // Same construction as series 3, with only the image and middle text changed.
                case 4:
                    guideImgs[INDEX_CAMERA] = R.drawable.camera_guide_mix;
                    guideImgs[INDEX_CONNECT] = 2;
                    guidePreImgs[INDEX_CAMERA] = R.drawable.camera_guide_mix;
                    guidePreImgs[INDEX_CONNECT] = 2;

                    SpannableStringBuilder mixDescription = new SpannableStringBuilder();
                    String mixPrefix;
                    if (isChinese) {
                        mixPrefix = getString(R.string.camera_guide_prefix);
                    } else {
                        mixPrefix = getString(R.string.camera_guide_suffix);
                    }
                    String mixMix = getString(R.string.camera_guide_mix_des);
                    String mixSuffix;
                    if (isChinese) {
                        mixSuffix = getString(R.string.camera_guide_suffix);
                    } else {
                        mixSuffix = getString(R.string.camera_guide_prefix);
                    }
                    mixDescription.append(mixPrefix);
                    mixDescription.append(" ");
                    mixDescription.append(mixMix);
                    mixDescription.setSpan(new StyleSpan(Typeface.BOLD), mixPrefix.length() + 1, mixPrefix.length() + mixMix.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//加粗
                    mixDescription.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,R.color.black_full)), mixPrefix.length() + 1, mixPrefix.length() + mixMix.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//改字体颜色
                    mixDescription.append(" ");
                    mixDescription.append(mixSuffix);
                    descriptions[INDEX_CAMERA] = mixDescription;
                    descriptions[INDEX_CONNECT] = new SpannableStringBuilder(getString(R.string.camera_guide_2_youmera_big));
                    descriptionSmalls[INDEX_CONNECT] = new SpannableStringBuilder(getString(R.string.camera_guide_2_small));
                    break;
                // These series use marker 1, the animated camera layout, on the first page.
                // Without isDdpaiCustom() the small tip is an empty string, not null, so its
                // TextView stays visible but blank.
                case 1:
                case 5:
                case 6:
                case 7:
                    guideImgs[INDEX_CAMERA] = 1;
                    guideImgs[INDEX_CONNECT] = 2;
                    guidePreImgs[INDEX_CAMERA] = 1;
                    guidePreImgs[INDEX_CONNECT] = 2;
                    descriptions[INDEX_CAMERA] = new SpannableStringBuilder(getApplicationContext().getString(R.string.camera_guide_1_big));
                    descriptions[INDEX_CONNECT] = new SpannableStringBuilder(getApplicationContext().getString(R.string.camera_guide_2_youmera_big));
                    String tip = GlobalConfig.isDdpaiCustom() ? getString(R.string.camera_guide_2_small) : "";
                    descriptionSmalls[INDEX_CONNECT] = new SpannableStringBuilder(tip);
                    break;
                // Like cases 1, 5, 6 and 7, except the connect page always carries the small tip.
                case 8:
                    guideImgs[INDEX_CAMERA] = 1;
                    guideImgs[INDEX_CONNECT] = 2;
                    guidePreImgs[INDEX_CAMERA] = 1;
                    guidePreImgs[INDEX_CONNECT] = 2;
                    descriptions[INDEX_CAMERA] = new SpannableStringBuilder(getString(R.string.camera_guide_1_big));
                    descriptions[INDEX_CONNECT] = new SpannableStringBuilder(getString(R.string.camera_guide_2_youmera_big));
                    descriptionSmalls[INDEX_CONNECT] = new SpannableStringBuilder(getString(R.string.camera_guide_2_small));
                    break;
            }
        }
        page.guideImgs = guideImgs;
        page.guidePreImgs = guidePreImgs;
        page.descriptions = descriptions;
        page.descriptionSmalls = descriptionSmalls;
        return page;
    }

    /**
     * Must run after getGuidePage and after directorLayout is looked up, because it reads
     * deviceGuidePage and styles the indicator row.
     */
    private void initData() {
        if (isEasyMode) {
            imgs = new ArrayList<Integer>(GUIDE_NUM_EASY);
            preImgs = new ArrayList<Integer>(GUIDE_NUM_EASY);
            imgs.add(deviceGuidePage.guideImgs[0]);
            preImgs.add(deviceGuidePage.guidePreImgs[0]);
            // A single page needs no position indicator.
            directorLayout.setVisibility(View.GONE);
        } else {
            imgs = new ArrayList<Integer>(GUIDE_NUM);
            preImgs = new ArrayList<Integer>(GUIDE_NUM);
            imgs.add(deviceGuidePage.guideImgs[INDEX_CAMERA]);
            preImgs.add(deviceGuidePage.guidePreImgs[INDEX_CAMERA]);
            imgs.add(deviceGuidePage.guideImgs[INDEX_CONNECT]);
            preImgs.add(deviceGuidePage.guidePreImgs[INDEX_CONNECT]);
            directorLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            directorLayout.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Page count comes from imgs, so initData must have run before the adapter is set.
     */
    class pagerAdapter extends FragmentPagerAdapter {
        public pagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }
        @NonNull
        @Override
        public synchronized Fragment getItem(int position) {
            VLog.v(TAG, "getItem position = " + position +", pages.size() = " + pages.size());
            Fragment fragment;
            if (position >= pages.size()) {
                fragment = new WelcomeFragment();
                ((WelcomeFragment) fragment).setImg(imgs.get(position));
                ((WelcomeFragment) fragment).setPreImg(preImgs.get(position));
                pages.add(position, (WelcomeFragment) fragment);
            } else {
                fragment = pages.get(position);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // After recreation the FragmentManager can hand back existing fragments without
            // calling getItem; adding them here keeps pages complete so onDestroy still releases
            // them, and the contains check stops duplicates.
            Object item = super.instantiateItem(container, position);
            if (item instanceof WelcomeFragment && !pages.contains(item)) {
                pages.add((WelcomeFragment) item);
            }
            return item;
        }
    }

    /**
     * Static so the framework can recreate it without the activity. The layout marker and preImg
     * survive recreation through the saved instance state.
     */
    public static class WelcomeFragment extends Fragment {
        int img, preImg;
        private AnimatorSet guide1Set, guide2SetA, guide2SetB;
        private boolean animStopped;
        ImageView bgImage;
        private View ivCameraGuide1Camera, ivCameraGuide1DottedLine, ivCameraGuide1Bg, ivCameraGuide1Line;
        private View ivShapeCameraGuideClickConnect;
        View       rootView    = null;
        Bitmap     bitmap      = null;

        /**
         * Each with() and after() in the chain is relative to alpha0To60, the play() animator. So
         * alpha0To60_1, alpha2, the 250 and 175 ms delays, alpha50To100, alpha1_1, alpha2_1 and
         * alpha3 all start at 0. alpha0To60, both scales and alpha1 start once the longest of
         * those, alpha2_1 at 875 ms, ends. One pass therefore lasts about 875 + 720 = 1595 ms.
         */
        private void cameraGuide1BgAnimation() {
            ivCameraGuide1Bg.setVisibility(View.VISIBLE);
            ObjectAnimator alpha0To60 = ObjectAnimator.ofFloat(ivCameraGuide1Bg, "alpha", 0.0f, 1F);
            alpha0To60.setDuration(720);
            ObjectAnimator scaleX0To100 = ObjectAnimator.ofFloat(ivCameraGuide1Bg, "scaleX",
                    0.0f, 1F);
            scaleX0To100.setDuration(720);
            ObjectAnimator scaleY0To100 = ObjectAnimator.ofFloat(ivCameraGuide1Bg, "scaleY",
                    0.0f, 1F);
            scaleY0To100.setDuration(720);
            ObjectAnimator alpha0To60_1 = ObjectAnimator.ofFloat(ivCameraGuide1Bg, "alpha", 1F,
                    0.0f);
            alpha0To60_1.setDuration(355);
            ivCameraGuide1DottedLine.setVisibility(View.VISIBLE);
            ObjectAnimator alpha1 = ObjectAnimator.ofFloat(ivCameraGuide1DottedLine, "alpha", 0,
                    1.0F);
            alpha1.setDuration(405);
            ObjectAnimator alpha2 = ObjectAnimator.ofFloat(ivCameraGuide1DottedLine, "alpha", 1.0F,
                    0);
            alpha2.setDuration(25);
            ivCameraGuide1Camera.setVisibility(View.VISIBLE);
            ObjectAnimator alpha50To100 = ObjectAnimator.ofFloat(ivCameraGuide1Camera, "alpha",
                    0.0f, 1F);
            alpha50To100.setDuration(650);
            ivCameraGuide1Line.setVisibility(View.VISIBLE);
            ObjectAnimator alpha1_1 = ObjectAnimator.ofFloat(ivCameraGuide1Line, "alpha", 0, 1.0F);
            alpha1_1.setDuration(25);
            ObjectAnimator alpha2_1 = ObjectAnimator.ofFloat(ivCameraGuide1Line, "alpha", 1.0F, 0);
            alpha2_1.setDuration(875);
            ObjectAnimator alpha3 = ObjectAnimator.ofFloat(ivCameraGuide1Line, "alpha", 0, 1.0F);
            alpha3.setDuration(550);

            AnimatorSet animatorSet = new AnimatorSet();
            guide1Set = animatorSet;
            animatorSet.play(alpha0To60).with(scaleX0To100).with(scaleY0To100).after(alpha0To60_1).with(alpha1).after(alpha2).after(250).after(alpha50To100).after(175).after(alpha1_1).after(alpha2_1).after(alpha3);

            animatorSet.addListener(new AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator arg0) {
                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    // 循环播放
                    if (!animStopped) {
                        cameraGuide1BgAnimation();
                    }

                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }

                @Override
                public void onAnimationStart(Animator arg0) {
                }

            });

            animatorSet.start();
        }

        /**
         * Runs two sets together. In set A alpha0To30 waits for both the 200 ms delay and
         * alpha30To0 (360 ms), so the fades occupy 0 to 360 ms and then 360 to 880 ms. Set B
         * scales the shape over 1080 ms, and only its end restarts both sets.
         */
        private void cameraGuide2BgAnimation() {
            //圆圈放大
            ObjectAnimator alpha0To30 = ObjectAnimator.ofFloat(ivShapeCameraGuideClickConnect, "alpha", 0.0F, 0.3F);
            alpha0To30.setDuration(520);
            ObjectAnimator alpha30To0 = ObjectAnimator.ofFloat(ivShapeCameraGuideClickConnect, "alpha", 0.3F, 0.0F);
            alpha30To0.setDuration(360);
            AnimatorSet shapeSetA = new AnimatorSet();
            guide2SetA = shapeSetA;
            shapeSetA.play(alpha0To30).after(200).after(alpha30To0);
            shapeSetA.start();

            ObjectAnimator scaleX0To1 = ObjectAnimator.ofFloat(ivShapeCameraGuideClickConnect, "scaleX", 0.0F, 1.0F);
            scaleX0To1.setDuration(1080);
            ObjectAnimator scaleY0To1 = ObjectAnimator.ofFloat(ivShapeCameraGuideClickConnect, "scaleY", 0.0F, 1.0F);
            scaleY0To1.setDuration(1080);
            AnimatorSet shapeSetB = new AnimatorSet();
            guide2SetB = shapeSetB;
            shapeSetB.play(scaleX0To1).with(scaleY0To1);
            shapeSetB.start();

            shapeSetB.addListener(new AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator arg0) {
                }

                @Override
                public void onAnimationEnd(Animator arg0) {
                    if (!animStopped) {
                        cameraGuide2BgAnimation();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator arg0) {
                }

                @Override
                public void onAnimationStart(Animator arg0) {
                }
            });
        }

        /**
         * Decodes at inSampleSize 2, so each side is halved: a 1080x1920 resource becomes 540x960,
         * a quarter of the pixels. The bitmap is kept in the field so destroyView can recycle it;
         * the method returns null when decoding fails.
         */
        private Drawable scaleBitmap(int drawableId) {
            DisplayMetrics dm = this.getResources().getDisplayMetrics();
            int screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
            int screenHeigh = Math.max(dm.widthPixels, dm.heightPixels);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.outHeight = screenHeigh;
            opt.outWidth = screenWidth;
            opt.inPurgeable = true;
            opt.inSampleSize = 2;
            // 获取资源图片
            bitmap = BitmapFactory.decodeResource(getResources(), drawableId, opt);
            if(bitmap == null){
                return null;
            }
            return new BitmapDrawable(bitmap);
        }

        /**
         * Called from the activity's onDestroy for every cached page. It recycles the decoded
         * bitmap, stops any running frame animation and clears the image's background; any
         * exception is logged, not thrown.
         */
        public void destroyView(){
            try {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    bitmap = null;
                }
                if(bgImage != null){
                    Drawable bg = bgImage.getDrawable();
                    if (bg != null && bg instanceof AnimationDrawable) {
                        AnimationDrawable frameAnimation = (AnimationDrawable) bg;
                        if (frameAnimation.isRunning())
                            frameAnimation.stop();
                    }
                    bgImage.setBackgroundResource(0);
                }
            } catch (Exception e) {
                VLog.e(TAG,e.toString());
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A cached fragment can get a new view after an earlier onDestroyView set the flag, so
            // it is cleared before the loop starts again.
            animStopped = false;
            // Only markers 1 and 2 inflate a layout: 1 is the camera animation page and 2 the
            // connect page.
            if (img == 1) {
                // Inflated without a parent, and the ViewPager attaches the returned view.
                rootView = inflater.inflate(R.layout.camera_guide_fragment_layout, null);
                ivCameraGuide1Camera = rootView.findViewById(R.id.iv_camera_guide_1_camera);
                ivCameraGuide1DottedLine = rootView.findViewById(R.id.iv_camera_guide_1_dotted_line);
                ivCameraGuide1Bg = rootView.findViewById(R.id.iv_camera_guide_1_bg);
                ivCameraGuide1Line = rootView.findViewById(R.id.iv_camera_guide_1_line);
                cameraGuide1BgAnimation();
            } else if (img == 2) {
                rootView = inflater.inflate(R.layout.camera_guide_fragment_2_layout, null);
                ivShapeCameraGuideClickConnect = rootView.findViewById(R.id.iv_shape_camera_guide_click_connect);
                cameraGuide2BgAnimation();
            }
            return rootView;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) {
                // A fragment recreated by the framework skips setImg and setPreImg, so its markers
                // come back from the saved state, with the current field values as defaults.
                img = savedInstanceState.getInt("img", img);
                preImg = savedInstanceState.getInt("preImg", preImg);
            }
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putInt("img", img);
            outState.putInt("preImg", preImg);
        }

        @Override
        public void onDestroyView() {
            // Set before the cancels, because cancelling fires onAnimationEnd and the listeners
            // would otherwise start a new loop on a dead view.
            animStopped = true;
            if (guide1Set != null) {
                guide1Set.cancel();
            }
            if (guide2SetA != null) {
                guide2SetA.cancel();
            }
            if (guide2SetB != null) {
                guide2SetB.cancel();
            }
            super.onDestroyView();
        }

        public void setImg(int img) {
            this.img = img;
        }

        public void setPreImg(int iconId) {
            this.preImg = iconId;
        }
    }

    /**
     * Title and fullscreen flags are requested before super.onCreate and setContentView, because
     * window features must be set before the content is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIsFromConnHandle = bundle.getBoolean("mode_from_conn_handle", false);
            // GlobalConfig.isChangChi() forces easy mode whatever the extra says.
            isEasyMode = bundle.getBoolean(GUIDE_EASY_MODE, false) || GlobalConfig.isChangChi();
            String uuid = bundle.getString("extra_uuid");
            String bssid = bundle.getString("extra_bssid");
            // uuid and bssid may be null or match no device, so curDev can be null; later uses
            // check for that.
            curDev = AppLib.getInstance().devMgr.getDevByUuidAndBssid(uuid, bssid);
            VLog.v(TAG, "isEasyMode = " + isEasyMode + " uuid = " + uuid + ", bssid = " + bssid + ", curDev = " + curDev);
            seriesType = bundle.getInt(GUIDE_DEVICE_SERIES);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_guide_activity_layout);

        directorLayout = (ViewGroup) findViewById(R.id.director);
        tvClose = findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);

        VApplication.getApplication().curActivity = this;
        // Pairs with the unRegister in onDestroy; msgArrival handles this message type.
        AppLib.getInstance().devMgr.register(265481, this);

        // Order matters: the guide page needs isEasyMode and curDev from the extras, initData
        // needs the page and directorLayout, and pages must exist before the adapter is set and
        // asks for items.
        deviceGuidePage = getGuidePage(seriesType);
        initData();

        pages = new ArrayList<>(isEasyMode ? GUIDE_NUM_EASY : GUIDE_NUM);

        viewPager = (ViewPager) findViewById(R.id.welcome_pager);
        viewPager.setAdapter(new pagerAdapter(this.getSupportFragmentManager()));

        final DisplayMetrics dm = getResources().getDisplayMetrics();
        //先定义为dp值，然后换成px
        dp15 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        dp4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);

        viewPager.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(final int arg0) {
            }

            @Override
            public void onPageScrolled(final int arg0, final float arg1, final int arg2) {
            }

            @Override
            public void onPageSelected(final int arg0) {
                // Each indicator child is cast to ImageView and matched to a page by child index:
                // the selected one becomes a 15x4 dp bar and the rest 4x4 dp dots.
                int k = directorLayout.getChildCount();
                for (int i = 0; i < k; i++) {
                    ImageView imageView = (ImageView) (directorLayout.getChildAt(i));
                    final LayoutParams layoutParams = imageView.getLayoutParams();
                    if (i == arg0) {
                        //设置选中项位置图片
                        layoutParams.width = dp15;
                        layoutParams.height = dp4;
                        imageView.setBackgroundResource(R.drawable.camera_guide_indicator_sel);
                    } else {
                        //设置没选中项位置图片
                        layoutParams.width = dp4;
                        layoutParams.height = dp4;
                        imageView.setBackgroundResource(R.drawable.camera_guide_indicator_nor);
                    }
                    //设置生效
                    imageView.setLayoutParams(layoutParams);
                }
                curIndex = arg0;
                updateTextAndBtn(curIndex);
            }
        });
        nextBtn = (Button) findViewById(R.id.start_button);
        nextBtn.setOnClickListener(this);
        tvTipBig = (TextView) findViewById(R.id.tv_tip_big);
        tvTipSmall = (TextView) findViewById(R.id.tv_tip_small);
        // onPageSelected does not fire for the initial page, so the first page's texts and button
        // label are set here.
        updateTextAndBtn(curIndex);

    }

    /**
     * index must be within the arrays: only 0 in easy mode, 0 or 1 otherwise. Text handling is the
     * same in both modes; only the button label differs.
     */
    private void updateTextAndBtn(int index) {
        SpannableStringBuilder tipBig = deviceGuidePage.descriptions[index];
        SpannableStringBuilder tipSmall = deviceGuidePage.descriptionSmalls[index];
        if (isEasyMode) {
            if (tipBig != null) {
                tvTipBig.setVisibility(View.VISIBLE);
                tvTipBig.setText(tipBig);
            } else {
                tvTipBig.setVisibility(View.GONE);
            }
            if (tipSmall != null) {
                tvTipSmall.setVisibility(View.VISIBLE);
                tvTipSmall.setText(tipSmall);
            } else {
                tvTipSmall.setVisibility(View.GONE);
            }
            // Easy mode has a single page, so the button always leads to the Wi-Fi connection.
            nextBtn.setText(getApplicationContext().getString(R.string.camera_guide_connect_wifi));
        } else {
            if (tipBig != null) {
                tvTipBig.setVisibility(View.VISIBLE);
                tvTipBig.setText(tipBig);
            } else {
                tvTipBig.setVisibility(View.GONE);
            }
            if (tipSmall != null) {
                tvTipSmall.setVisibility(View.VISIBLE);
                tvTipSmall.setText(tipSmall);
            } else {
                tvTipSmall.setVisibility(View.GONE);
            }
            if (index == INDEX_CAMERA) {
                nextBtn.setText(getApplicationContext().getString(R.string.do_next));
            } else if (index == INDEX_CONNECT) {
                nextBtn.setText(getApplicationContext().getString(R.string.camera_guide_connect_wifi));
            }
        }
    }

    private int dp15, dp4;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_button:
                if(isEasyMode){
                    // When this check is true, location permission is requested instead of
                    // searching. The callback clears DeviceConnectUtils.connectDevice and opens a
                    // Wi-Fi settings dialog that finishes this activity, and the break skips the
                    // search launch.
                    if(DeviceConnectUtils.unsupportedHandlerWIFIApi()){
                        PermissionUtils.requestLocationPermission(this, () -> {
                            DeviceConnectUtils.connectDevice = null;
                            DialogUitls.showSettingWiFiDialog(CameraGuideActivity.this, CameraGuideActivity.this::finish);
                            return null;
                        });
                        break;
                    }
                    VLog.v(TAG, "start_button start DeviceSearchActivity");
                    Intent intent = new Intent(this, SearchDeviceActivity.class);
                    intent.putExtra("mode_special_one_connect", true);
                    intent.putExtra("mode_from_conn_handle", mIsFromConnHandle);
                    // Empty strings are passed when no device was resolved, so the extras are
                    // never null.
                    intent.putExtra("extra_uuid", curDev != null ? curDev.devUuid : "");
                    intent.putExtra("extra_bssid", curDev != null ? curDev.bssid : "");
                    startActivity(intent);
                    // Finishing removes the guide from the back stack once the search screen
                    // starts.
                    finish();
                } else {
                    if (curIndex == INDEX_CAMERA) {
                        // Animated move; onPageSelected then updates curIndex, the indicator and
                        // the texts.
                        viewPager.setCurrentItem(INDEX_CONNECT, true);
                    } else {
                        if(DeviceConnectUtils.unsupportedHandlerWIFIApi()){
                            PermissionUtils.requestLocationPermission(this, () -> {
                                DeviceConnectUtils.connectDevice = null;
                                DialogUitls.showSettingWiFiDialog(CameraGuideActivity.this, CameraGuideActivity.this::finish);
                                return null;
                            });
                            break;
                        }
                        VLog.v(TAG, "start_button start DeviceSearchActivity");
                        Intent intent = new Intent(CameraGuideActivity.this, SearchDeviceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case R.id.tv_close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean msgArrival(int msgType, Object obj) {
        switch (msgType) {
            case 265481:
                if (obj != null && obj instanceof Message && ((Message) obj).arg1 != 0) {
                    finish();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLib.getInstance().userMgr.unRegister(this);
        AppLib.getInstance().devMgr.unRegister(this);
        for (WelcomeFragment page : pages) {
            page.destroyView();
        }
        System.gc();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float dis = event.getX() - lastX;
                if (Math.abs(dis) - SLIDE_DIS > 0) {
                    if (dis < 0 ) {
                        if (curIndex == INDEX_CONNECT) {
                            return false;
                        }
                        viewPager.setCurrentItem(INDEX_CONNECT);
                    } else {
                        if (curIndex == INDEX_CAMERA) {
                            return false;
                        }
                        viewPager.setCurrentItem(INDEX_CAMERA);
                    }
                }
                break;
        }
        return true;
    }
}
