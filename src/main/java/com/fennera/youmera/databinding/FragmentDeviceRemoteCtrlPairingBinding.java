/*
 * Binds the fragment_device_remote_ctrl_pairing layout, a LinearLayout root with one TextView, to
 * a typed field. bind guards its single lookup with a labeled block and throws, naming the id, if
 * the view is absent.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class FragmentDeviceRemoteCtrlPairingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRemoteCtrlPair;

  private FragmentDeviceRemoteCtrlPairingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRemoteCtrlPair) {
    this.rootView = rootView;
    this.btnRemoteCtrlPair = btnRemoteCtrlPair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceRemoteCtrlPairingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceRemoteCtrlPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout's root for bind. Attaching to parent,
    // which then must be non-null, is done just below.
    View root = inflater.inflate(R.layout.fragment_device_remote_ctrl_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceRemoteCtrlPairingBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // If btn_remote_ctrl_pair is not found beneath rootView, the break skips the return and the
    // throw below names that id.
    missingId: {
      id = R.id.btn_remote_ctrl_pair;
      TextView btnRemoteCtrlPair = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoteCtrlPair == null) {
        break missingId;
      }

      // The cast expects rootView to be the layout's LinearLayout root.
      return new FragmentDeviceRemoteCtrlPairingBinding((LinearLayout) rootView,
          btnRemoteCtrlPair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
