/*
 * Binds the views of the album_handler_mapview layout: a LinearLayout, a VHorizontalListView and a
 * VMapView found by id, plus the RelativeLayout root itself. inflate builds the tree and passes
 * its root to bind. bind looks up the three ids in order and, if all are present, builds the
 * binding; the first id not found is reported by name in a NullPointerException.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VHorizontalListView;
import com.bririrex.app.ui.widget.VMapView;

/**
 * View binding for layout album_handler_mapview.
 */
public final class AlbumHandlerMapviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * id = hlist_view_layout
     */
    @NonNull
    public final LinearLayout hlistViewLayout;

    /**
     * id = horizontal_list_view
     */
    @NonNull
    public final VHorizontalListView horizontalListView;

    /**
     * id = map_view
     */
    @NonNull
    public final VMapView mapView;

    /**
     * no-id variable
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * root and rootView receive the same object from bind, so the public root field and getRoot
     * return one view.
     */
    private AlbumHandlerMapviewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout hlistViewLayout, @NonNull VHorizontalListView horizontalListView,
            @NonNull VMapView mapView, @NonNull RelativeLayout root) {
        this.rootView = rootView;
        this.hlistViewLayout = hlistViewLayout;
        this.horizontalListView = horizontalListView;
        this.mapView = mapView;
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlbumHandlerMapviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumHandlerMapviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns this layout's root. The parent only lends layout
        // parameters, and attaching is done by addView when the flag is set, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.album_handler_mapview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumHandlerMapviewBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in order. If hlist_view_layout is found but map_view is not, id holds
            // R.id.map_view at the break, and the message names map_view.
            id = R.id.hlist_view_layout;
            LinearLayout hlistViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (hlistViewLayout == null) {
                break missingId;
            }

            id = R.id.horizontal_list_view;
            VHorizontalListView horizontalListView = ViewBindings.findChildViewById(rootView, id);
            if (horizontalListView == null) {
                break missingId;
            }

            id = R.id.map_view;
            VMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // The root has no id of its own, so it is not looked up. It is taken directly from
            // rootView, and the cast throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            RelativeLayout root = (RelativeLayout) rootView;

            return new AlbumHandlerMapviewBinding((RelativeLayout) rootView, hlistViewLayout,
                    horizontalListView, mapView, root);
        }
        // Only reached through a break, so id names the first of the three children that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
