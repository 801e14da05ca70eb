/*
 * Binds the creat_event_activity_layout resource, whose LinearLayout root holds two included
 * sections. bind finds each section's view by id and binds it with CreatEventLayout1Binding or
 * CreatEventLayout2Binding. Those nested holders are exposed as creatEventStep1 and
 * creatEventStep2. A missing section id, or a missing view inside a section, makes bind throw.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class CreatEventActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CreatEventLayout1Binding creatEventStep1;

  @NonNull
  public final CreatEventLayout2Binding creatEventStep2;

  private CreatEventActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CreatEventLayout1Binding creatEventStep1,
      @NonNull CreatEventLayout2Binding creatEventStep2) {
    this.rootView = rootView;
    this.creatEventStep1 = creatEventStep1;
    this.creatEventStep2 = creatEventStep2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatEventActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatEventActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is the addView step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.creat_event_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatEventActivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.creat_event_step_1;
      // The result is a plain View, because it only marks where the first section sits. Its
      // children are resolved by the nested bind call.
      View creatEventStep1 = ViewBindings.findChildViewById(rootView, id);
      if (creatEventStep1 == null) {
        break missingId;
      }
      // The first section is bound before the second is looked up, so an error inside it is thrown
      // first, and its message names an id from CreatEventLayout1Binding.
      CreatEventLayout1Binding binding_creatEventStep1 = CreatEventLayout1Binding.bind(creatEventStep1);

      id = R.id.creat_event_step_2;
      // This lookup is reached only after the first section binds without error. If it returns
      // null, the message names creat_event_step_2.
      View creatEventStep2 = ViewBindings.findChildViewById(rootView, id);
      if (creatEventStep2 == null) {
        break missingId;
      }
      CreatEventLayout2Binding binding_creatEventStep2 = CreatEventLayout2Binding.bind(creatEventStep2);

      // The holder keeps only the nested bindings; the section root views stay reachable through
      // each nested binding's getRoot.
      return new CreatEventActivityLayoutBinding((LinearLayout) rootView, binding_creatEventStep1,
          binding_creatEventStep2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
