/*
 * Binds the views of the album_file_bottom_layout_2new layout, whose root is a LinearLayout, into
 * one object with a final, typed field for each of sixteen required children. inflate builds the
 * tree and always ends in bind. bind looks up the sixteen ids one after another under the root and
 * passes them to the private constructor only when every lookup succeeds. The first id not found
 * stops the lookups and is reported by name in a NullPointerException, so callers never get a
 * partly filled binding.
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
 * View binding for layout album_file_bottom_layout_2new.
 */
public final class AlbumFileBottomLayout2newBinding implements ViewBinding {
    /**
     * The view given to bind, typed as LinearLayout by the cast there; a root of another type
     * never reaches this field because the cast throws first.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * id = file_delete_btn_lay
     */
    @NonNull
    public final LinearLayout fileDeleteBtnLay;

    /**
     * id = file_delete_btn_lay_txt
     */
    @NonNull
    public final LinearLayout fileDeleteBtnLayTxt;

    /**
     * id = file_down_btn_lay
     */
    @NonNull
    public final LinearLayout fileDownBtnLay;

    /**
     * id = file_down_btn_lay_txt
     */
    @NonNull
    public final LinearLayout fileDownBtnLayTxt;

    /**
     * id = file_fave_btn_img
     */
    @NonNull
    public final ImageView fileFaveBtnImg;

    /**
     * id = file_fave_btn_lay
     */
    @NonNull
    public final LinearLayout fileFaveBtnLay;

    /**
     * id = file_fave_btn_text
     */
    @NonNull
    public final TextView fileFaveBtnText;

    /**
     * id = file_filter_btn_lay
     */
    @NonNull
    public final LinearLayout fileFilterBtnLay;

    /**
     * id = file_share_btn_lay
     */
    @NonNull
    public final LinearLayout fileShareBtnLay;

    /**
     * id = file_share_img
     */
    @NonNull
    public final ImageView fileShareImg;

    /**
     * id = iv_file_delete_icon
     */
    @NonNull
    public final ImageView ivFileDeleteIcon;

    /**
     * id = iv_file_down_icon
     */
    @NonNull
    public final ImageView ivFileDownIcon;

    /**
     * id = iv_file_move
     */
    @NonNull
    public final ImageView ivFileMove;

    /**
     * id = ll_file_move
     */
    @NonNull
    public final LinearLayout llFileMove;

    /**
     * id = tv_file_move
     */
    @NonNull
    public final TextView tvFileMove;

    /**
     * id = video_filter_btn_lay
     */
    @NonNull
    public final LinearLayout videoFilterBtnLay;

    /**
     * Arguments follow the same order as the lookups in bind, which is the alphabetical order of
     * the ids. Many share the type LinearLayout or ImageView, so swapping two of the same type
     * here would still compile yet put the wrong view in a field.
     */
    private AlbumFileBottomLayout2newBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fileDeleteBtnLay, @NonNull LinearLayout fileDeleteBtnLayTxt,
            @NonNull LinearLayout fileDownBtnLay, @NonNull LinearLayout fileDownBtnLayTxt,
            @NonNull ImageView fileFaveBtnImg, @NonNull LinearLayout fileFaveBtnLay,
            @NonNull TextView fileFaveBtnText, @NonNull LinearLayout fileFilterBtnLay,
            @NonNull LinearLayout fileShareBtnLay, @NonNull ImageView fileShareImg,
            @NonNull ImageView ivFileDeleteIcon, @NonNull ImageView ivFileDownIcon,
            @NonNull ImageView ivFileMove, @NonNull LinearLayout llFileMove,
            @NonNull TextView tvFileMove, @NonNull LinearLayout videoFilterBtnLay) {
        this.rootView = rootView;
        this.fileDeleteBtnLay = fileDeleteBtnLay;
        this.fileDeleteBtnLayTxt = fileDeleteBtnLayTxt;
        this.fileDownBtnLay = fileDownBtnLay;
        this.fileDownBtnLayTxt = fileDownBtnLayTxt;
        this.fileFaveBtnImg = fileFaveBtnImg;
        this.fileFaveBtnLay = fileFaveBtnLay;
        this.fileFaveBtnText = fileFaveBtnText;
        this.fileFilterBtnLay = fileFilterBtnLay;
        this.fileShareBtnLay = fileShareBtnLay;
        this.fileShareImg = fileShareImg;
        this.ivFileDeleteIcon = ivFileDeleteIcon;
        this.ivFileDownIcon = ivFileDownIcon;
        this.ivFileMove = ivFileMove;
        this.llFileMove = llFileMove;
        this.tvFileMove = tvFileMove;
        this.videoFilterBtnLay = videoFilterBtnLay;
    }

    /**
     * Returns the same object bind received, so code holding only the binding can still reach the
     * whole row of buttons through it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attach, leaving the root without
     * layout parameters from any container.
     */
    @NonNull
    public static AlbumFileBottomLayout2newBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since parent is used directly for addView.
     */
    @NonNull
    public static AlbumFileBottomLayout2newBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so that inflate returns the layout's own root rather than the
        // parent. The parent still supplies layout parameters, and the caller's flag is applied by
        // the addView below.
        View root = inflater.inflate(R.layout.album_file_bottom_layout_2new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so when a child is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static AlbumFileBottomLayout2newBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.file_delete_btn_lay;
            // findChildViewById searches the views under rootView and returns null when the id is
            // absent. A view found with the id but of a class other than LinearLayout fails the
            // implicit cast with ClassCastException instead.
            LinearLayout fileDeleteBtnLay = ViewBindings.findChildViewById(rootView, id);
            if (fileDeleteBtnLay == null) {
                break missingId;
            }

            id = R.id.file_delete_btn_lay_txt;
            LinearLayout fileDeleteBtnLayTxt = ViewBindings.findChildViewById(rootView, id);
            if (fileDeleteBtnLayTxt == null) {
                break missingId;
            }

            id = R.id.file_down_btn_lay;
            LinearLayout fileDownBtnLay = ViewBindings.findChildViewById(rootView, id);
            if (fileDownBtnLay == null) {
                break missingId;
            }

            // Despite the txt in its id, this child is looked up as a LinearLayout. The layout
            // must declare that id on a LinearLayout or subclass, or the assignment throws
            // ClassCastException.
            id = R.id.file_down_btn_lay_txt;
            LinearLayout fileDownBtnLayTxt = ViewBindings.findChildViewById(rootView, id);
            if (fileDownBtnLayTxt == null) {
                break missingId;
            }

            id = R.id.file_fave_btn_img;
            ImageView fileFaveBtnImg = ViewBindings.findChildViewById(rootView, id);
            if (fileFaveBtnImg == null) {
                break missingId;
            }

            id = R.id.file_fave_btn_lay;
            LinearLayout fileFaveBtnLay = ViewBindings.findChildViewById(rootView, id);
            if (fileFaveBtnLay == null) {
                break missingId;
            }

            id = R.id.file_fave_btn_text;
            TextView fileFaveBtnText = ViewBindings.findChildViewById(rootView, id);
            if (fileFaveBtnText == null) {
                break missingId;
            }

            id = R.id.file_filter_btn_lay;
            LinearLayout fileFilterBtnLay = ViewBindings.findChildViewById(rootView, id);
            if (fileFilterBtnLay == null) {
                break missingId;
            }

            id = R.id.file_share_btn_lay;
            LinearLayout fileShareBtnLay = ViewBindings.findChildViewById(rootView, id);
            if (fileShareBtnLay == null) {
                break missingId;
            }

            id = R.id.file_share_img;
            ImageView fileShareImg = ViewBindings.findChildViewById(rootView, id);
            if (fileShareImg == null) {
                break missingId;
            }

            id = R.id.iv_file_delete_icon;
            ImageView ivFileDeleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFileDeleteIcon == null) {
                break missingId;
            }

            id = R.id.iv_file_down_icon;
            ImageView ivFileDownIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFileDownIcon == null) {
                break missingId;
            }

            id = R.id.iv_file_move;
            ImageView ivFileMove = ViewBindings.findChildViewById(rootView, id);
            if (ivFileMove == null) {
                break missingId;
            }

            id = R.id.ll_file_move;
            LinearLayout llFileMove = ViewBindings.findChildViewById(rootView, id);
            if (llFileMove == null) {
                break missingId;
            }

            id = R.id.tv_file_move;
            TextView tvFileMove = ViewBindings.findChildViewById(rootView, id);
            if (tvFileMove == null) {
                break missingId;
            }

            // Last lookup. For example, if ll_file_move and video_filter_btn_lay are both absent,
            // the break at ll_file_move fires first, so the message names ll_file_move and this
            // line is never reached.
            id = R.id.video_filter_btn_lay;
            LinearLayout videoFilterBtnLay = ViewBindings.findChildViewById(rootView, id);
            if (videoFilterBtnLay == null) {
                break missingId;
            }

            // All sixteen views are present here. rootView is cast to LinearLayout, which throws
            // ClassCastException for a root of another type.
            return new AlbumFileBottomLayout2newBinding((LinearLayout) rootView, fileDeleteBtnLay,
                    fileDeleteBtnLayTxt, fileDownBtnLay, fileDownBtnLayTxt, fileFaveBtnImg,
                    fileFaveBtnLay, fileFaveBtnText, fileFilterBtnLay, fileShareBtnLay, fileShareImg,
                    ivFileDeleteIcon, ivFileDownIcon, ivFileMove, llFileMove, tvFileMove,
                    videoFilterBtnLay);
        }
        // id still holds the constant set just before the failed lookup. getResourceName turns it
        // into the full name, of the form package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
