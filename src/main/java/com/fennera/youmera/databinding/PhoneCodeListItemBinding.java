/*
 * Binds the phone-code list item layout: a LinearLayout root holding a section line, a country
 * name, a phone code and a section label. inflate builds the tree from its layout resource and
 * hands it to bind, which resolves the four children by ID and constructs the binding, or throws
 * when one is absent. The fields are final and set once for each bound view.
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

public final class PhoneCodeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View sectionLine;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPhoneCodeSection;

  private PhoneCodeListItemBinding(@NonNull LinearLayout rootView, @NonNull View sectionLine,
      @NonNull TextView tvCountryName, @NonNull TextView tvPhoneCode,
      @NonNull TextView tvPhoneCodeSection) {
    this.rootView = rootView;
    this.sectionLine = sectionLine;
    this.tvCountryName = tvCountryName;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPhoneCodeSection = tvPhoneCodeSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into layout params; the
   * three-argument overload with a parent and attachToParent false lets a container supply them.
   */
  @NonNull
  public static PhoneCodeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneCodeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned View is this layout's root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.phone_code_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneCodeListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.section_line;
      View sectionLine = ViewBindings.findChildViewById(rootView, id);
      if (sectionLine == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_code_section;
      TextView tvPhoneCodeSection = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCodeSection == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new PhoneCodeListItemBinding((LinearLayout) rootView, sectionLine, tvCountryName,
          tvPhoneCode, tvPhoneCodeSection);
    }
    // Names the first missing view in lookup order, for example
    // "com.fennera.youmera:id/tv_phone_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
