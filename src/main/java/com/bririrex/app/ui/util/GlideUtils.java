/*
 * Wraps Glide request chains that load images from paths, URLs or drawable resources into
 * ImageViews, or into a view background for the splash case. Each method builds one request
 * through Glide.with on the given context. The methods differ only in their guard, placeholder,
 * disk cache strategy and transformations. Colour placeholders first pass a loosely formatted
 * colour string through updateAveColor, which pads it to eight hex digits; Color.parseColor then
 * reads it behind a leading '#'.
 */
package com.bririrex.app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fennera.youmera.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Glide图片加载工具类
 */
public class GlideUtils {
    /**
     * Eight zero hex digits read as ARGB give a fully transparent colour; updateAveColor returns
     * this for null input.
     */
    private static final String DEFAULT_COLOR_ARGB="00000000";

    /**
     * DiskCacheStrategy.NONE keeps nothing on disk, so each call loads the path again; an empty
     * path or a null view makes the call do nothing.
     */
    public static void loadAlbumThumb(Context context, String path, ImageView imageView) {
        if(!TextUtils.isEmpty(path) && imageView!=null){
            Glide.with(context)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }

    }


    /**
     * Decodes the resource as a Bitmap at the override(width, height) size and hands it to a
     * SimpleTarget rather than to a view, because the result becomes the container's background
     * instead of an ImageView's content. A resId of 0 or below, or a null container, skips the
     * load.
     */
    public static void loadDefaultSplash(Activity activity , int resId, int width, int height, ViewGroup container){
        if(resId > 0 && container != null){
            Glide.with(activity)
                    .load(resId)
                    .asBitmap()
                    .override(width, height)
                    .into(new SimpleTarget<Bitmap>(){

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // If the activity is finishing, the bitmap is never attached, so no
                            // background keeps a bitmap for a closing screen. Glide owns it.
                            if (activity.isFinishing()) {
                                return;
                            }
                            // Wrapping the bitmap with the activity's Resources gives the drawable
                            // that display's density.
                            container.setBackground(new BitmapDrawable(activity.getResources(), resource));
                        }
                    });
        }
    }

    /**
     * Unlike the other path loaders, this one checks neither path nor view, and it shows
     * ic_device_default when the load fails.
     */
    public static void loadDeviceImage(Context context,String path,ImageView imageView){
        Glide.with(context)
                .load(path)
                .error(R.drawable.ic_device_default)
                .into(imageView);
    }

    public static void loadImage(Context context,String path,ImageView imageView){
        if(!TextUtils.isEmpty(path) && imageView!=null) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    }

    public static void loadImage(Context context,String path,int default_id,ImageView imageView){
        if(!TextUtils.isEmpty(path) && imageView!=null) {
            Glide.with(context)
                    .load(path)
                    .placeholder(default_id)
                    .into(imageView);
        }
    }

    /**
     * 加载图片并显示默认占位图，图像对象在磁盘中缓存
     * @param context
     * @param path
     * @param default_id
     * @param imageView
     */
    public static void loadImageWithDiskCacheAll(Context context,String path,int default_id,ImageView imageView){
        // DiskCacheStrategy.ALL stores both the original data and the decoded result on disk, so
        // later loads of the same path can reuse either one.
        if(!TextUtils.isEmpty(path) && imageView!=null) {
            Glide.with(context)
                    .load(path)
                    .placeholder(default_id)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * 加载图片，加载过程中以默认颜色值填充
     * @param context
     * @param path
     * @param default_color
     * @param imageView
     */
    public static void loadShareThumb(Context context,String path,String default_color,ImageView imageView) {
        if(!TextUtils.isEmpty(path) && imageView!=null) {
            // The placeholder colour comes from updateAveColor, e.g. "#abc" becomes "ffaabbcc" and
            // is parsed as "#ffaabbcc", an opaque colour.
            Glide.with(context)
                    .load(path)
                    .placeholder(new ColorDrawable(Color.parseColor("#" + updateAveColor(default_color))))
                    .into(imageView);
        }
    }

    /**
     * 加载开屏广告图片，磁盘中缓存原始数据
     */
    public static void loadSplashAdvertisingImage(Context context,String path,ImageView imageView) {
        if(!TextUtils.isEmpty(path) && imageView!=null) {
            // SOURCE caches only the original downloaded data, and the view is wrapped in a
            // GlideDrawableImageViewTarget instead of being passed directly.
            Glide.with(context)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new GlideDrawableImageViewTarget(imageView));
        }
    }

    /**
     * Normalises a colour string to eight hex digits in ARGB order after removing every "0x" and
     * "#"; the result has no '#'. Examples: "#abc" gives "ffaabbcc", "0x12345678" stays "12345678"
     * and "123456" gives "ff123456". Any length of 0, 1, 2 or more than 8 gives "00000000".
     */
    public static String updateAveColor(String ave_color) {
        if(ave_color == null){
            return DEFAULT_COLOR_ARGB;
        }
        String temp = ave_color.replace("0x", "");
        temp = temp.replace("#", "");
        int color_len = temp.length();
        switch (color_len){
            // Three digits are RGB shorthand: an opaque "ff" alpha goes in front and each digit is
            // doubled, so "f80" becomes "ffff8800".
            case 3:
                StringBuilder aver = new StringBuilder();
                aver.append("ff");
                for (int i = 0; i < 3; i++) {
                    char c= temp.charAt(i);
                    aver.append(c);
                    aver.append(c);
                }
                temp = aver.toString();
                break;
            // Four digits are ARGB shorthand, each doubled with no alpha added, so "8f00" becomes
            // "88ff0000".
            case 4:
                aver = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    char c= temp.charAt(i);
                    aver.append(c);
                    aver.append(c);
                }
                temp = aver.toString();
                break;
            // Five digits get "ff0" in front, e.g. "12345" becomes "ff012345".
            case 5:
                temp = "ff0"+temp;
                break;
            case 6:
                temp = "ff"+temp;
                break;
            // Seven digits get only a leading zero, e.g. "1234567" becomes "01234567".
            case 7:
                temp = "0"+temp;
                break;
            case 8:
                break;
            default:
                temp = "00000000";
                break;
        }
        return temp;
    }


    /**
     * @param context
     * @param imageView
     * @param url
     * @param transformations 可变类型 TRANSFORMATIONS
     * Glide支持同时使用多种变换，不需要任何特殊的处理
     */
    public static void loadImage(Context context,ImageView imageView,String url,BitmapTransformation... transformations) {

        // Varargs are copied into a list and back into an array. With no transformations,
        // transform is not called.
        List<BitmapTransformation> transformationList = new ArrayList<>(
                Arrays.asList(transformations));

        // RESULT keeps only the transformed output on disk, not the source data.
        DrawableRequestBuilder<String> request = Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT);
        if (!transformationList.isEmpty()) {
            request.transform(transformationList.toArray(new BitmapTransformation[0]));
        }
        request.into(imageView);
    }

    /**
     *
     * @param context
     * @param imageView
     * @param resid
     * @param transformations 可变类型 bitmap变换设置
     */
    public static void loadImage(Context context, ImageView imageView, @DrawableRes int resid, BitmapTransformation... transformations) {

        // Same flow as the URL overload above, but the model is a drawable resource id, so the
        // builder is typed on Integer.
        List<BitmapTransformation> transformationList = new ArrayList<>(
                Arrays.asList(transformations));

        DrawableRequestBuilder<Integer> request = Glide.with(context)
                .load(resid)
                .diskCacheStrategy(DiskCacheStrategy.RESULT);
        if (!transformationList.isEmpty()) {
            request.transform(transformationList.toArray(new BitmapTransformation[0]));
        }
        request.into(imageView);
    }

    public static void loadImage(Context context, ImageView view, String url, @DrawableRes int placeHoler, BitmapTransformation... transformations) {

        List<BitmapTransformation> transformationList = new ArrayList<>(
                Arrays.asList(transformations));

        // CenterCrop is inserted at index 0 so that it runs before the caller's transformations.
        // Because of this, transform is called every time, and with no varargs the request applies
        // CenterCrop alone.
        transformationList.add(0, new CenterCrop(context));

        Glide.with(context)
                .load(url)
                .placeholder(placeHoler)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .transform(transformationList.toArray(new BitmapTransformation[0])).into(view);
    }

    /**
     * This overload does not guard against an empty url or a null view; a null default_color gives
     * a transparent placeholder through updateAveColor.
     */
    public static void loadImage(Context context,ImageView imageView,String url,String default_color) {
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#" + updateAveColor(default_color)));
        Glide.with(context)
                .load(url)
                .placeholder(colorDrawable)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(imageView);
    }
}
