/*
 * Binds the three custom child views of sr_sport_handler_view_layout and its RelativeLayout root
 * into final fields, resolved once by bind. inflate creates the hierarchy and delegates to bind.
 * bind checks card_data_view, card_road_view and polygon_speed_up_view in that order and throws on
 * the first one that is absent.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.ddsport.view2.CarRoadView;
import com.bririrex.app.ui.widget.ddsport.view2.SRCarDataViewGroup;
import com.bririrex.app.ui.widget.ddsport.view2.SRSpeedUpView;

public final class SrSportHandlerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SRCarDataViewGroup cardDataView;

  @NonNull
  public final CarRoadView cardRoadView;

  @NonNull
  public final SRSpeedUpView polygonSpeedUpView;

  /**
   * Same object as rootView: bind assigns it from the root instead of finding a child with this
   * id.
   */
  @NonNull
  public final RelativeLayout sportHandlerViewRoot;

  private SrSportHandlerViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SRCarDataViewGroup cardDataView, @NonNull CarRoadView cardRoadView,
      @NonNull SRSpeedUpView polygonSpeedUpView, @NonNull RelativeLayout sportHandlerViewRoot) {
    this.rootView = rootView;
    this.cardDataView = cardDataView;
    this.cardRoadView = cardRoadView;
    this.polygonSpeedUpView = polygonSpeedUpView;
    this.sportHandlerViewRoot = sportHandlerViewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrSportHandlerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrSportHandlerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps bind working on the
    // inflated root itself. With attachToRoot true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.sr_sport_handler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrSportHandlerViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks out here with id still set to that lookup's id, and the
    // constructor call is skipped.
    missingId: {
      id = R.id.card_data_view;
      SRCarDataViewGroup cardDataView = ViewBindings.findChildViewById(rootView, id);
      if (cardDataView == null) {
        break missingId;
      }

      id = R.id.card_road_view;
      CarRoadView cardRoadView = ViewBindings.findChildViewById(rootView, id);
      if (cardRoadView == null) {
        break missingId;
      }

      id = R.id.polygon_speed_up_view;
      SRSpeedUpView polygonSpeedUpView = ViewBindings.findChildViewById(rootView, id);
      if (polygonSpeedUpView == null) {
        break missingId;
      }

      // This runs only after all three lookups succeed, so a root of the wrong type is reported
      // only when every child is present.
      RelativeLayout sportHandlerViewRoot = (RelativeLayout) rootView;

      return new SrSportHandlerViewLayoutBinding((RelativeLayout) rootView, cardDataView,
          cardRoadView, polygonSpeedUpView, sportHandlerViewRoot);
    }
    // getResourceName turns the int id into a readable name for the message, such as one ending in
    // id/card_road_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
