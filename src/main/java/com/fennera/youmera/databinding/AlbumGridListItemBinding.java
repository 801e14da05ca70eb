/*
 * Binds the views of the album_grid_list_item layout, rooted at a LinearLayout, into one object
 * with a final, typed field for each of eleven required children, including a RoundProgressBar and
 * a plain View. Both inflate methods produce the view tree and pass its root to bind. bind finds
 * each child by id in a fixed order and calls the private constructor only when all of them are
 * present. A missing id ends the lookups and is reported by name in a NullPointerException.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.RoundProgressBar;

/**
 * View binding for layout album_grid_list_item.
 */
public final class AlbumGridListItemBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the view it receives to LinearLayout, so any other root
     * type fails with ClassCastException before this is set.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * id = file_cover_img
     */
    @NonNull
    public final ImageView fileCoverImg;

    /**
     * id = file_sr_cover
     */
    @NonNull
    public final ImageView fileSrCover;

    /**
     * id = item_image_layout
     */
    @NonNull
    public final RelativeLayout itemImageLayout;

    /**
     * id = iv_file_item_download
     */
    @NonNull
    public final ImageView ivFileItemDownload;

    /**
     * id = iv_sr_tag
     */
    @NonNull
    public final ImageView ivSrTag;

    /**
     * id = round_progress_bar
     */
    @NonNull
    public final RoundProgressBar roundProgressBar;

    /**
     * id = select_tag_img_new
     */
    @NonNull
    public final ImageView selectTagImgNew;

    /**
     * id = tv_file_item_download
     */
    @NonNull
    public final TextView tvFileItemDownload;

    /**
     * id = tv_time
     */
    @NonNull
    public final TextView tvTime;

    /**
     * id = v_white_mask
     */
    @NonNull
    public final View vWhiteMask;

    /**
     * id = video_durationg_txt
     */
    @NonNull
    public final TextView videoDurationgTxt;

    /**
     * Called only from bind after all eleven lookups succeeded, so each final field holds a
     * non-null view for the life of the binding.
     */
    private AlbumGridListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileCoverImg,
            @NonNull ImageView fileSrCover, @NonNull RelativeLayout itemImageLayout,
            @NonNull ImageView ivFileItemDownload, @NonNull ImageView ivSrTag,
            @NonNull RoundProgressBar roundProgressBar, @NonNull ImageView selectTagImgNew,
            @NonNull TextView tvFileItemDownload, @NonNull TextView tvTime,
            @NonNull View vWhiteMask, @NonNull TextView videoDurationgTxt) {
        this.rootView = rootView;
        this.fileCoverImg = fileCoverImg;
        this.fileSrCover = fileSrCover;
        this.itemImageLayout = itemImageLayout;
        this.ivFileItemDownload = ivFileItemDownload;
        this.ivSrTag = ivSrTag;
        this.roundProgressBar = roundProgressBar;
        this.selectTagImgNew = selectTagImgNew;
        this.tvFileItemDownload = tvFileItemDownload;
        this.tvTime = tvTime;
        this.vWhiteMask = vWhiteMask;
        this.videoDurationgTxt = videoDurationgTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the root is built without layout parameters
     * from any container.
     */
    @NonNull
    public static AlbumGridListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since it is passed straight to addView.
     */
    @NonNull
    public static AlbumGridListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns this layout's root, not the parent. The parent
        // only supplies layout parameters, and the flag is honoured by addView below.
        View root = inflater.inflate(R.layout.album_grid_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumGridListItemBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.file_cover_img;
            // Searches the views under rootView. The generic result is cast to the variable's
            // type, so a view with this id of another class throws ClassCastException rather than
            // yielding null.
            ImageView fileCoverImg = ViewBindings.findChildViewById(rootView, id);
            if (fileCoverImg == null) {
                break missingId;
            }

            id = R.id.file_sr_cover;
            ImageView fileSrCover = ViewBindings.findChildViewById(rootView, id);
            if (fileSrCover == null) {
                break missingId;
            }

            id = R.id.item_image_layout;
            RelativeLayout itemImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemImageLayout == null) {
                break missingId;
            }

            id = R.id.iv_file_item_download;
            ImageView ivFileItemDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivFileItemDownload == null) {
                break missingId;
            }

            id = R.id.iv_sr_tag;
            ImageView ivSrTag = ViewBindings.findChildViewById(rootView, id);
            if (ivSrTag == null) {
                break missingId;
            }

            id = R.id.round_progress_bar;
            // The result is assigned straight to RoundProgressBar, so the view with this id must
            // be that class or a subclass; a different widget fails the implicit cast.
            RoundProgressBar roundProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (roundProgressBar == null) {
                break missingId;
            }

            id = R.id.select_tag_img_new;
            ImageView selectTagImgNew = ViewBindings.findChildViewById(rootView, id);
            if (selectTagImgNew == null) {
                break missingId;
            }

            id = R.id.tv_file_item_download;
            TextView tvFileItemDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvFileItemDownload == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.v_white_mask;
            // Typed as plain View, so a widget of any kind with id v_white_mask satisfies this
            // lookup; only its absence fails.
            View vWhiteMask = ViewBindings.findChildViewById(rootView, id);
            if (vWhiteMask == null) {
                break missingId;
            }

            id = R.id.video_durationg_txt;
            TextView videoDurationgTxt = ViewBindings.findChildViewById(rootView, id);
            if (videoDurationgTxt == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned views. If, say, tv_time alone were
            // absent, control would instead have left the block with id holding tv_time.
            return new AlbumGridListItemBinding((LinearLayout) rootView, fileCoverImg, fileSrCover,
                    itemImageLayout, ivFileItemDownload, ivSrTag, roundProgressBar, selectTagImgNew,
                    tvFileItemDownload, tvTime, vWhiteMask, videoDurationgTxt);
        }
        // Converts the id left by the failed lookup into its full resource name, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
