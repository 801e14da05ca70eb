/*
 * Holds direct references to the views of the car_owner_pay_item_layout resource, so callers reach
 * its image, its inner LinearLayout and its eight text views without repeated lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind looks up each required child by
 * id in a fixed order and calls the private constructor only after all of them are found. The
 * first absent id stops the lookup and becomes the exception message, so a binding never exists
 * with a missing view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * All fields are final and are set once by the private constructor, which only bind calls, so
 * every public field is non-null for the binding's whole life.
 */
public final class CarOwnerPayItemLayoutBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the passed view to LinearLayout, so the layout's
     * top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView selectTagImg;

    @NonNull
    public final LinearLayout selectTagImgLayout;

    @NonNull
    public final TextView vioContentText;

    @NonNull
    public final TextView vioCoverText;

    @NonNull
    public final TextView vioFavorableText;

    @NonNull
    public final TextView vioFineText;

    @NonNull
    public final TextView vioLocationText;

    @NonNull
    public final TextView vioPointText;

    @NonNull
    public final TextView vioTimeText;

    @NonNull
    public final TextView vioZnjText;

    private CarOwnerPayItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView selectTagImg, @NonNull LinearLayout selectTagImgLayout,
            @NonNull TextView vioContentText, @NonNull TextView vioCoverText,
            @NonNull TextView vioFavorableText, @NonNull TextView vioFineText,
            @NonNull TextView vioLocationText, @NonNull TextView vioPointText,
            @NonNull TextView vioTimeText, @NonNull TextView vioZnjText) {
        this.rootView = rootView;
        this.selectTagImg = selectTagImg;
        this.selectTagImgLayout = selectTagImgLayout;
        this.vioContentText = vioContentText;
        this.vioCoverText = vioCoverText;
        this.vioFavorableText = vioFavorableText;
        this.vioFineText = vioFineText;
        this.vioLocationText = vioLocationText;
        this.vioPointText = vioPointText;
        this.vioTimeText = vioTimeText;
        this.vioZnjText = vioZnjText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarOwnerPayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarOwnerPayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // suited to that parent while leaving the view detached. Attaching by hand below keeps
        // root as the inflated layout rather than the parent.
        View root = inflater.inflate(R.layout.car_owner_pay_item_layout, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarOwnerPayItemLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each step stores the id it is about to search for before the lookup, so when a lookup
        // returns null the break leaves id holding exactly that missing view's id.
        missingId: {
            id = R.id.select_tag_img;
            ImageView selectTagImg = ViewBindings.findChildViewById(rootView, id);
            if (selectTagImg == null) {
                break missingId;
            }

            id = R.id.select_tag_img_layout;
            LinearLayout selectTagImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectTagImgLayout == null) {
                break missingId;
            }

            id = R.id.vio_content_text;
            TextView vioContentText = ViewBindings.findChildViewById(rootView, id);
            if (vioContentText == null) {
                break missingId;
            }

            id = R.id.vio_cover_text;
            TextView vioCoverText = ViewBindings.findChildViewById(rootView, id);
            if (vioCoverText == null) {
                break missingId;
            }

            id = R.id.vio_favorable_text;
            TextView vioFavorableText = ViewBindings.findChildViewById(rootView, id);
            if (vioFavorableText == null) {
                break missingId;
            }

            id = R.id.vio_fine_text;
            TextView vioFineText = ViewBindings.findChildViewById(rootView, id);
            if (vioFineText == null) {
                break missingId;
            }

            id = R.id.vio_location_text;
            TextView vioLocationText = ViewBindings.findChildViewById(rootView, id);
            if (vioLocationText == null) {
                break missingId;
            }

            id = R.id.vio_point_text;
            TextView vioPointText = ViewBindings.findChildViewById(rootView, id);
            if (vioPointText == null) {
                break missingId;
            }

            id = R.id.vio_time_text;
            TextView vioTimeText = ViewBindings.findChildViewById(rootView, id);
            if (vioTimeText == null) {
                break missingId;
            }

            id = R.id.vio_znj_text;
            TextView vioZnjText = ViewBindings.findChildViewById(rootView, id);
            if (vioZnjText == null) {
                break missingId;
            }

            // Reached only when all ten children were found; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new CarOwnerPayItemLayoutBinding((LinearLayout) rootView, selectTagImg,
                    selectTagImgLayout, vioContentText, vioCoverText, vioFavorableText, vioFineText,
                    vioLocationText, vioPointText, vioTimeText, vioZnjText);
        }
        // Example: if vio_fine_text is the first absent view, the five lookups before it succeed
        // and id holds R.id.vio_fine_text. The message then ends in id/vio_fine_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
