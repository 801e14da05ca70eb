/*
 * Binds the views of the album_day_list_view_content_layout layout into one object whose final
 * fields give typed access to each required child. Either inflate method builds the view tree and
 * hands its root to bind. bind looks up each child by id in a fixed order and passes all of them,
 * with the root cast to RelativeLayout, to the private constructor. A binding is only built when
 * every child is found; otherwise bind throws before any object exists.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.gridview.StickyGrid.StickyGridHeadersGridView;

/**
 * View binding for layout album_day_list_view_content_layout.
 */
public final class AlbumDayListViewContentLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind casts it to RelativeLayout, so a root
     * of any other type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * id = bottom_menu_layout
     */
    @NonNull
    public final View bottomMenuLayout;

    /**
     * id = btn_into_album
     */
    @NonNull
    public final TextView btnIntoAlbum;

    /**
     * id = empty_layout
     */
    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * id = fl_album_banner
     */
    @NonNull
    public final FrameLayout flAlbumBanner;

    /**
     * id = gridview
     */
    @NonNull
    public final StickyGridHeadersGridView gridview;

    /**
     * id = iv_album_list_display_empty
     */
    @NonNull
    public final ImageView ivAlbumListDisplayEmpty;

    /**
     * id = iv_remind_popup
     */
    @NonNull
    public final ImageView ivRemindPopup;

    /**
     * id = ll_remind_title
     */
    @NonNull
    public final RelativeLayout llRemindTitle;

    /**
     * id = tv_album_list_display_empty
     */
    @NonNull
    public final TextView tvAlbumListDisplayEmpty;

    /**
     * id = tv_into_album_attention
     */
    @NonNull
    public final TextView tvIntoAlbumAttention;

    /**
     * Only bind calls this, and only after every lookup returned a view, so no field here is ever
     * null. The fields are final and stay fixed for the life of the binding.
     */
    private AlbumDayListViewContentLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull View bottomMenuLayout, @NonNull TextView btnIntoAlbum,
            @NonNull LinearLayout emptyLayout, @NonNull FrameLayout flAlbumBanner,
            @NonNull StickyGridHeadersGridView gridview, @NonNull ImageView ivAlbumListDisplayEmpty,
            @NonNull ImageView ivRemindPopup, @NonNull RelativeLayout llRemindTitle,
            @NonNull TextView tvAlbumListDisplayEmpty, @NonNull TextView tvIntoAlbumAttention) {
        this.rootView = rootView;
        this.bottomMenuLayout = bottomMenuLayout;
        this.btnIntoAlbum = btnIntoAlbum;
        this.emptyLayout = emptyLayout;
        this.flAlbumBanner = flAlbumBanner;
        this.gridview = gridview;
        this.ivAlbumListDisplayEmpty = ivAlbumListDisplayEmpty;
        this.ivRemindPopup = ivRemindPopup;
        this.llRemindTitle = llRemindTitle;
        this.tvAlbumListDisplayEmpty = tvAlbumListDisplayEmpty;
        this.tvIntoAlbumAttention = tvIntoAlbumAttention;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static AlbumDayListViewContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly for
     * addView.
     */
    @NonNull
    public static AlbumDayListViewContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for the root, but
        // attach is always false here. Attaching happens on the next lines through addView, so the
        // caller's flag alone decides it.
        View root = inflater.inflate(R.layout.album_day_list_view_content_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumDayListViewContentLayoutBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bottom_menu_layout;
            // findChildViewById searches the views under rootView. Its result type is taken from
            // the variable, so a view with this id but of another class fails the implicit cast
            // with ClassCastException rather than giving null.
            View bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuLayout == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so only the first absent id is reported. If both
            // btn_into_album and gridview are missing, id still holds btn_into_album when the
            // block is left.
            id = R.id.btn_into_album;
            TextView btnIntoAlbum = ViewBindings.findChildViewById(rootView, id);
            if (btnIntoAlbum == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.fl_album_banner;
            FrameLayout flAlbumBanner = ViewBindings.findChildViewById(rootView, id);
            if (flAlbumBanner == null) {
                break missingId;
            }

            id = R.id.gridview;
            StickyGridHeadersGridView gridview = ViewBindings.findChildViewById(rootView, id);
            if (gridview == null) {
                break missingId;
            }

            id = R.id.iv_album_list_display_empty;
            ImageView ivAlbumListDisplayEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbumListDisplayEmpty == null) {
                break missingId;
            }

            id = R.id.iv_remind_popup;
            ImageView ivRemindPopup = ViewBindings.findChildViewById(rootView, id);
            if (ivRemindPopup == null) {
                break missingId;
            }

            id = R.id.ll_remind_title;
            RelativeLayout llRemindTitle = ViewBindings.findChildViewById(rootView, id);
            if (llRemindTitle == null) {
                break missingId;
            }

            id = R.id.tv_album_list_display_empty;
            TextView tvAlbumListDisplayEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumListDisplayEmpty == null) {
                break missingId;
            }

            id = R.id.tv_into_album_attention;
            TextView tvIntoAlbumAttention = ViewBindings.findChildViewById(rootView, id);
            if (tvIntoAlbumAttention == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded, so every argument is non-null.
            return new AlbumDayListViewContentLayoutBinding((RelativeLayout) rootView,
                    bottomMenuLayout, btnIntoAlbum, emptyLayout, flAlbumBanner, gridview,
                    ivAlbumListDisplayEmpty, ivRemindPopup, llRemindTitle, tvAlbumListDisplayEmpty,
                    tvIntoAlbumAttention);
        }
        // Turns the numeric id held at the break into its resource name, so the message names the
        // view. For example, the name ends in id/empty_layout when empty_layout was the first one
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
