/*
 * Binds a small menu layout whose LinearLayout root is exposed twice: as rootView through getRoot
 * and as displayFullScreenBtn. It also holds two groups of children, each made of a LinearLayout,
 * an ImageView and a TextView. inflate creates the tree and bind looks up the six children in
 * order, throwing a NullPointerException with the resource name of the first one absent. Otherwise
 * bind passes the views to the private constructor, which stores them in final fields.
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

public final class PlayerDisplayMenuLiveFullScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a child view: bind assigns the root itself here, so anything set on it, such as a click
     * listener or visibility, applies to the whole layout.
     */
    @NonNull
    public final LinearLayout displayFullScreenBtn;

    @NonNull
    public final LinearLayout playerVideDiplay169Btn;

    @NonNull
    public final ImageView playerVideDiplay169Img;

    @NonNull
    public final TextView playerVideDiplay169Txt;

    @NonNull
    public final LinearLayout playerVideDiplay2410Btn;

    @NonNull
    public final ImageView playerVideDiplay2410Img;

    @NonNull
    public final TextView playerVideDiplay2410Txt;

    /**
     * Private; reached only from bind once all six lookups have succeeded.
     */
    private PlayerDisplayMenuLiveFullScreenBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout displayFullScreenBtn,
            @NonNull LinearLayout playerVideDiplay169Btn, @NonNull ImageView playerVideDiplay169Img,
            @NonNull TextView playerVideDiplay169Txt,
            @NonNull LinearLayout playerVideDiplay2410Btn,
            @NonNull ImageView playerVideDiplay2410Img, @NonNull TextView playerVideDiplay2410Txt) {
        this.rootView = rootView;
        this.displayFullScreenBtn = displayFullScreenBtn;
        this.playerVideDiplay169Btn = playerVideDiplay169Btn;
        this.playerVideDiplay169Img = playerVideDiplay169Img;
        this.playerVideDiplay169Txt = playerVideDiplay169Txt;
        this.playerVideDiplay2410Btn = playerVideDiplay2410Btn;
        this.playerVideDiplay2410Img = playerVideDiplay2410Img;
        this.playerVideDiplay2410Txt = playerVideDiplay2410Txt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerDisplayMenuLiveFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout size attributes produce no LayoutParams and the
        // caller must provide them when attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerDisplayMenuLiveFullScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the LinearLayout root itself, which bind then
        // casts; parent is passed only so LayoutParams can be built.
        View root = inflater.inflate(R.layout.player_display_menu_live_full_screen, parent, false);
        // Attaching happens afterwards through addView, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerDisplayMenuLiveFullScreenBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block with its id, which names it in the error.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException at once, ahead of any missing-view check; id is still unassigned
            // here, which compiles because no break can occur before the first assignment below.
            LinearLayout displayFullScreenBtn = (LinearLayout) rootView;

            // Checked in order 16:9 button, image, text, then 24:10 button, image, text; the first
            // absent one is the only one reported.
            id = R.id.player_vide_diplay_16_9_btn;
            LinearLayout playerVideDiplay169Btn = ViewBindings.findChildViewById(rootView, id);
            if (playerVideDiplay169Btn == null) {
                break missingId;
            }

            id = R.id.player_vide_diplay_16_9_img;
            ImageView playerVideDiplay169Img = ViewBindings.findChildViewById(rootView, id);
            if (playerVideDiplay169Img == null) {
                break missingId;
            }

            id = R.id.player_vide_diplay_16_9_txt;
            TextView playerVideDiplay169Txt = ViewBindings.findChildViewById(rootView, id);
            if (playerVideDiplay169Txt == null) {
                break missingId;
            }

            id = R.id.player_vide_diplay_24_10_btn;
            LinearLayout playerVideDiplay2410Btn = ViewBindings.findChildViewById(rootView, id);
            if (playerVideDiplay2410Btn == null) {
                break missingId;
            }

            id = R.id.player_vide_diplay_24_10_img;
            ImageView playerVideDiplay2410Img = ViewBindings.findChildViewById(rootView, id);
            if (playerVideDiplay2410Img == null) {
                break missingId;
            }

            id = R.id.player_vide_diplay_24_10_txt;
            TextView playerVideDiplay2410Txt = ViewBindings.findChildViewById(rootView, id);
            if (playerVideDiplay2410Txt == null) {
                break missingId;
            }

            return new PlayerDisplayMenuLiveFullScreenBinding((LinearLayout) rootView,
                    displayFullScreenBtn, playerVideDiplay169Btn, playerVideDiplay169Img,
                    playerVideDiplay169Txt, playerVideDiplay2410Btn, playerVideDiplay2410Img,
                    playerVideDiplay2410Txt);
        }
        // Only a break reaches this, with id set to the failed lookup; for a missing
        // player_vide_diplay_24_10_txt, the message ends in ":id/player_vide_diplay_24_10_txt".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
