/*
 * Binds the event detail layout, whose root is a ScrollView, to typed references for 46 of its
 * descendant views so callers can fill them without calling findViewById themselves. inflate
 * builds the view tree from R.layout.event_detail_layout and hands it to bind, and bind can also
 * wrap a tree inflated elsewhere. bind looks up every id in a fixed order and either returns a
 * binding with all fields set or throws, naming the first id it could not find, so a returned
 * binding never holds a null view. The fields are final and set once in the private constructor,
 * so they keep pointing at the views found at bind time even if the tree is changed later.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class EventDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the passed root to ScrollView, so
   * binding a tree with any other root type fails with a ClassCastException, and it does so only
   * after every lookup has succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and non-null once bind returns, and holds the view found under the
   * matching R.id constant, for example R.id.active_join_num for this one.
   */
  @NonNull
  public final TextView activeJoinNum;

  @NonNull
  public final TextView allApplyNumTv;

  /**
   * Bound from R.id.apply_gridView_layout; this class only finds the GridView and sets no adapter
   * or items on it.
   */
  @NonNull
  public final GridView applyGridViewLayout;

  @NonNull
  public final LinearLayout applyInfoLy;

  @NonNull
  public final LinearLayout commendNumLy;

  /**
   * The contact views come in three triples of ImageView, LinearLayout and TextView:
   * contact_1_1_iv, contact_1_1_lv and contact_1_1_tv, and likewise for 1_2 and 2_1.
   */
  @NonNull
  public final ImageView contact11Iv;

  @NonNull
  public final LinearLayout contact11Lv;

  @NonNull
  public final TextView contact11Tv;

  @NonNull
  public final ImageView contact12Iv;

  @NonNull
  public final LinearLayout contact12Lv;

  @NonNull
  public final TextView contact12Tv;

  @NonNull
  public final ImageView contact21Iv;

  @NonNull
  public final LinearLayout contact21Lv;

  @NonNull
  public final TextView contact21Tv;

  @NonNull
  public final ImageView contactLine1Split;

  @NonNull
  public final LinearLayout contactLine2Lv;

  @NonNull
  public final ImageView declarationIcon;

  @NonNull
  public final ImageView designation;

  /**
   * Declared as plain View, so the layout may use any view class under this id, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextView eventApplyDeadtimeTv;

  @NonNull
  public final TextView eventApplyLeftTimeTv;

  @NonNull
  public final TextView eventApplyNumTv;

  @NonNull
  public final LinearLayout eventAssembingPlaceLy;

  @NonNull
  public final TextView eventAssembingPlaceTv;

  /**
   * Typed to the CircleNetworkImageView widget, so the element under this id must be that class or
   * a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircleNetworkImageView eventConvenorAvartIv;

  @NonNull
  public final LinearLayout eventConvenorContractLv;

  /**
   * Typed as TextView, unlike contact11Iv, eventConvenorSexIv and the other ImageView fields whose
   * names end the same way, so text methods apply to it.
   */
  @NonNull
  public final TextView eventConvenorFlagIv;

  /**
   * One of four EmojiconTextView fields, with eventConvenorNameTv, eventDesTv and eventThemeTv;
   * every other text field here is a plain TextView.
   */
  @NonNull
  public final EmojiconTextView eventConvenorIndividualityTv;

  @NonNull
  public final LinearLayout eventConvenorLine1Lv;

  @NonNull
  public final LinearLayout eventConvenorLy;

  @NonNull
  public final EmojiconTextView eventConvenorNameTv;

  @NonNull
  public final ImageView eventConvenorSexIv;

  @NonNull
  public final View eventDecDivider;

  @NonNull
  public final RelativeLayout eventDecTitle;

  @NonNull
  public final RelativeLayout eventDeclarationLy;

  @NonNull
  public final TextView eventDesTitleTv;

  @NonNull
  public final EmojiconTextView eventDesTv;

  /**
   * Typed to VNetworkImageView, from the same widget package as CircleNetworkImageView; the layout
   * element under this id must match that class.
   */
  @NonNull
  public final VNetworkImageView eventPlacardIv;

  @NonNull
  public final EmojiconTextView eventThemeTv;

  @NonNull
  public final LinearLayout eventTimeLayout;

  @NonNull
  public final ImageView eventTypeIv;

  @NonNull
  public final TextView eventTypeTv;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final TextView middleApplyNumTv;

  @NonNull
  public final TextView middleCommentTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field can be null.
   * Arguments must stay in exactly the field order, because many parameters share a type and a
   * swapped pair would still compile.
   */
  private EventDetailLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView activeJoinNum,
      @NonNull TextView allApplyNumTv, @NonNull GridView applyGridViewLayout,
      @NonNull LinearLayout applyInfoLy, @NonNull LinearLayout commendNumLy,
      @NonNull ImageView contact11Iv, @NonNull LinearLayout contact11Lv,
      @NonNull TextView contact11Tv, @NonNull ImageView contact12Iv,
      @NonNull LinearLayout contact12Lv, @NonNull TextView contact12Tv,
      @NonNull ImageView contact21Iv, @NonNull LinearLayout contact21Lv,
      @NonNull TextView contact21Tv, @NonNull ImageView contactLine1Split,
      @NonNull LinearLayout contactLine2Lv, @NonNull ImageView declarationIcon,
      @NonNull ImageView designation, @NonNull View dividerLeft, @NonNull View dividerRight,
      @NonNull TextView eventApplyDeadtimeTv, @NonNull TextView eventApplyLeftTimeTv,
      @NonNull TextView eventApplyNumTv, @NonNull LinearLayout eventAssembingPlaceLy,
      @NonNull TextView eventAssembingPlaceTv, @NonNull CircleNetworkImageView eventConvenorAvartIv,
      @NonNull LinearLayout eventConvenorContractLv, @NonNull TextView eventConvenorFlagIv,
      @NonNull EmojiconTextView eventConvenorIndividualityTv,
      @NonNull LinearLayout eventConvenorLine1Lv, @NonNull LinearLayout eventConvenorLy,
      @NonNull EmojiconTextView eventConvenorNameTv, @NonNull ImageView eventConvenorSexIv,
      @NonNull View eventDecDivider, @NonNull RelativeLayout eventDecTitle,
      @NonNull RelativeLayout eventDeclarationLy, @NonNull TextView eventDesTitleTv,
      @NonNull EmojiconTextView eventDesTv, @NonNull VNetworkImageView eventPlacardIv,
      @NonNull EmojiconTextView eventThemeTv, @NonNull LinearLayout eventTimeLayout,
      @NonNull ImageView eventTypeIv, @NonNull TextView eventTypeTv, @NonNull ImageView iconMore,
      @NonNull TextView middleApplyNumTv, @NonNull TextView middleCommentTitle) {
    this.rootView = rootView;
    this.activeJoinNum = activeJoinNum;
    this.allApplyNumTv = allApplyNumTv;
    this.applyGridViewLayout = applyGridViewLayout;
    this.applyInfoLy = applyInfoLy;
    this.commendNumLy = commendNumLy;
    this.contact11Iv = contact11Iv;
    this.contact11Lv = contact11Lv;
    this.contact11Tv = contact11Tv;
    this.contact12Iv = contact12Iv;
    this.contact12Lv = contact12Lv;
    this.contact12Tv = contact12Tv;
    this.contact21Iv = contact21Iv;
    this.contact21Lv = contact21Lv;
    this.contact21Tv = contact21Tv;
    this.contactLine1Split = contactLine1Split;
    this.contactLine2Lv = contactLine2Lv;
    this.declarationIcon = declarationIcon;
    this.designation = designation;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.eventApplyDeadtimeTv = eventApplyDeadtimeTv;
    this.eventApplyLeftTimeTv = eventApplyLeftTimeTv;
    this.eventApplyNumTv = eventApplyNumTv;
    this.eventAssembingPlaceLy = eventAssembingPlaceLy;
    this.eventAssembingPlaceTv = eventAssembingPlaceTv;
    this.eventConvenorAvartIv = eventConvenorAvartIv;
    this.eventConvenorContractLv = eventConvenorContractLv;
    this.eventConvenorFlagIv = eventConvenorFlagIv;
    this.eventConvenorIndividualityTv = eventConvenorIndividualityTv;
    this.eventConvenorLine1Lv = eventConvenorLine1Lv;
    this.eventConvenorLy = eventConvenorLy;
    this.eventConvenorNameTv = eventConvenorNameTv;
    this.eventConvenorSexIv = eventConvenorSexIv;
    this.eventDecDivider = eventDecDivider;
    this.eventDecTitle = eventDecTitle;
    this.eventDeclarationLy = eventDeclarationLy;
    this.eventDesTitleTv = eventDesTitleTv;
    this.eventDesTv = eventDesTv;
    this.eventPlacardIv = eventPlacardIv;
    this.eventThemeTv = eventThemeTv;
    this.eventTimeLayout = eventTimeLayout;
    this.eventTypeIv = eventTypeIv;
    this.eventTypeTv = eventTypeTv;
    this.iconMore = iconMore;
    this.middleApplyNumTv = middleApplyNumTv;
    this.middleCommentTitle = middleCommentTitle;
  }

  /**
   * Returns the ScrollView that was passed to bind, whether it came from inflate or from the
   * caller, with the interface's View return type narrowed to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes and the
   * caller must attach the result, for example with setContentView(getRoot()).
   */
  @NonNull
  public static EventDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params suited to it, while the attaching is
   * done here with addView instead of by the inflater. attachToParent true with a null parent ends
   * in a NullPointerException at addView.
   */
  @NonNull
  public static EventDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because an attaching inflate would return
    // parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.event_detail_layout, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, so bind then runs on a tree that is already
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each of the 46 ids in turn against the views below rootView, and the first one that is
   * absent ends the search. For example, if declaration_icon and icon_more were both missing, the
   * lookups stop at declaration_icon, the 17th, and the exception names only it, so fixing one id
   * can reveal the next.
   */
  @NonNull
  public static EventDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Leaving this labeled block with break skips the return, and id still holds the constant that
    // failed. The label shares its name with the String declared after the block, which is legal
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.active_join_num;
      // findChildViewById searches below rootView and has a generic return, so assigning it to
      // TextView inserts a cast. A view of the wrong class under this id throws a
      // ClassCastException here instead of being reported as missing.
      TextView activeJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (activeJoinNum == null) {
        break missingId;
      }

      id = R.id.all_apply_num_tv;
      TextView allApplyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (allApplyNumTv == null) {
        break missingId;
      }

      id = R.id.apply_gridView_layout;
      GridView applyGridViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyGridViewLayout == null) {
        break missingId;
      }

      id = R.id.apply_info_ly;
      LinearLayout applyInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (applyInfoLy == null) {
        break missingId;
      }

      id = R.id.commend_num_ly;
      LinearLayout commendNumLy = ViewBindings.findChildViewById(rootView, id);
      if (commendNumLy == null) {
        break missingId;
      }

      id = R.id.contact_1_1_iv;
      ImageView contact11Iv = ViewBindings.findChildViewById(rootView, id);
      if (contact11Iv == null) {
        break missingId;
      }

      id = R.id.contact_1_1_lv;
      LinearLayout contact11Lv = ViewBindings.findChildViewById(rootView, id);
      if (contact11Lv == null) {
        break missingId;
      }

      id = R.id.contact_1_1_tv;
      TextView contact11Tv = ViewBindings.findChildViewById(rootView, id);
      if (contact11Tv == null) {
        break missingId;
      }

      id = R.id.contact_1_2_iv;
      ImageView contact12Iv = ViewBindings.findChildViewById(rootView, id);
      if (contact12Iv == null) {
        break missingId;
      }

      id = R.id.contact_1_2_lv;
      LinearLayout contact12Lv = ViewBindings.findChildViewById(rootView, id);
      if (contact12Lv == null) {
        break missingId;
      }

      id = R.id.contact_1_2_tv;
      TextView contact12Tv = ViewBindings.findChildViewById(rootView, id);
      if (contact12Tv == null) {
        break missingId;
      }

      id = R.id.contact_2_1_iv;
      ImageView contact21Iv = ViewBindings.findChildViewById(rootView, id);
      if (contact21Iv == null) {
        break missingId;
      }

      id = R.id.contact_2_1_lv;
      LinearLayout contact21Lv = ViewBindings.findChildViewById(rootView, id);
      if (contact21Lv == null) {
        break missingId;
      }

      id = R.id.contact_2_1_tv;
      TextView contact21Tv = ViewBindings.findChildViewById(rootView, id);
      if (contact21Tv == null) {
        break missingId;
      }

      id = R.id.contact_line1_split;
      ImageView contactLine1Split = ViewBindings.findChildViewById(rootView, id);
      if (contactLine1Split == null) {
        break missingId;
      }

      id = R.id.contact_line2_lv;
      LinearLayout contactLine2Lv = ViewBindings.findChildViewById(rootView, id);
      if (contactLine2Lv == null) {
        break missingId;
      }

      id = R.id.declaration_icon;
      ImageView declarationIcon = ViewBindings.findChildViewById(rootView, id);
      if (declarationIcon == null) {
        break missingId;
      }

      // Looked up as an ImageView, so the element under R.id.designation must be an image view for
      // bind to succeed.
      id = R.id.designation;
      ImageView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      // Assigned to View, so no cast can fail for this id, and only absence stops the bind.
      id = R.id.divider_left;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.event_apply_deadtime_tv;
      TextView eventApplyDeadtimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyDeadtimeTv == null) {
        break missingId;
      }

      id = R.id.event_apply_left_time_tv;
      TextView eventApplyLeftTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyLeftTimeTv == null) {
        break missingId;
      }

      id = R.id.event_apply_num_tv;
      TextView eventApplyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyNumTv == null) {
        break missingId;
      }

      id = R.id.event_assembing_place_ly;
      LinearLayout eventAssembingPlaceLy = ViewBindings.findChildViewById(rootView, id);
      if (eventAssembingPlaceLy == null) {
        break missingId;
      }

      id = R.id.event_assembing_place_tv;
      TextView eventAssembingPlaceTv = ViewBindings.findChildViewById(rootView, id);
      if (eventAssembingPlaceTv == null) {
        break missingId;
      }

      id = R.id.event_convenor_avart_iv;
      // A view under this id that is not a CircleNetworkImageView fails at this assignment, before
      // any later id is checked.
      CircleNetworkImageView eventConvenorAvartIv = ViewBindings.findChildViewById(rootView, id);
      if (eventConvenorAvartIv == null) {
        break missingId;
      }

      id = R.id.event_convenor_contract_lv;
      LinearLayout eventConvenorContractLv = ViewBindings.findChildViewById(rootView, id);
      if (eventConvenorContractLv == null) {
        break missingId;
      }

      id = R.id.event_convenor_flag_iv;
      // The cast here is to TextView, matching the field type, not to ImageView.
      TextView eventConvenorFlagIv = ViewBindings.findChildViewById(rootView, id);
      if (eventConvenorFlagIv == null) {
        break missingId;
      }

      id = R.id.event_convenor_individuality_tv;
      EmojiconTextView eventConvenorIndividualityTv = ViewBindings.findChildViewById(rootView, id);
      if (eventConvenorIndividualityTv == null) {
        break missingId;
      }

      id = R.id.event_convenor_line1_lv;
      LinearLayout eventConvenorLine1Lv = ViewBindings.findChildViewById(rootView, id);
      if (eventConvenorLine1Lv == null) {
        break missingId;
      }

      id = R.id.event_convenor_ly;
      LinearLayout eventConvenorLy = ViewBindings.findChildViewById(rootView, id);
      if (eventConvenorLy == null) {
        break missingId;
      }

      id = R.id.event_convenor_name_tv;
      EmojiconTextView eventConvenorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (eventConvenorNameTv == null) {
        break missingId;
      }

      id = R.id.event_convenor_sex_iv;
      ImageView eventConvenorSexIv = ViewBindings.findChildViewById(rootView, id);
      if (eventConvenorSexIv == null) {
        break missingId;
      }

      id = R.id.event_dec_divider;
      View eventDecDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDecDivider == null) {
        break missingId;
      }

      id = R.id.event_dec_title;
      RelativeLayout eventDecTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventDecTitle == null) {
        break missingId;
      }

      id = R.id.event_declaration_ly;
      RelativeLayout eventDeclarationLy = ViewBindings.findChildViewById(rootView, id);
      if (eventDeclarationLy == null) {
        break missingId;
      }

      id = R.id.event_des_title_tv;
      TextView eventDesTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDesTitleTv == null) {
        break missingId;
      }

      id = R.id.event_des_tv;
      EmojiconTextView eventDesTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDesTv == null) {
        break missingId;
      }

      id = R.id.event_placard_iv;
      // The cast to VNetworkImageView happens at this assignment, so a mismatch throws here before
      // the remaining five ids are checked.
      VNetworkImageView eventPlacardIv = ViewBindings.findChildViewById(rootView, id);
      if (eventPlacardIv == null) {
        break missingId;
      }

      id = R.id.event_theme_tv;
      EmojiconTextView eventThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventThemeTv == null) {
        break missingId;
      }

      id = R.id.event_time_layout;
      LinearLayout eventTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventTimeLayout == null) {
        break missingId;
      }

      id = R.id.event_type_iv;
      ImageView eventTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeIv == null) {
        break missingId;
      }

      id = R.id.event_type_tv;
      TextView eventTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeTv == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.middle_apply_num_tv;
      TextView middleApplyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (middleApplyNumTv == null) {
        break missingId;
      }

      // Last of the lookups: reaching the return means all 46 views were found with their expected
      // types.
      id = R.id.middle_comment_title;
      TextView middleCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleCommentTitle == null) {
        break missingId;
      }

      // The cast to ScrollView is the only check of the root's own type and runs after all 46
      // lookups, so a root of another type that contains every id still fails here.
      return new EventDetailLayoutBinding((ScrollView) rootView, activeJoinNum, allApplyNumTv,
          applyGridViewLayout, applyInfoLy, commendNumLy, contact11Iv, contact11Lv, contact11Tv,
          contact12Iv, contact12Lv, contact12Tv, contact21Iv, contact21Lv, contact21Tv,
          contactLine1Split, contactLine2Lv, declarationIcon, designation, dividerLeft,
          dividerRight, eventApplyDeadtimeTv, eventApplyLeftTimeTv, eventApplyNumTv,
          eventAssembingPlaceLy, eventAssembingPlaceTv, eventConvenorAvartIv,
          eventConvenorContractLv, eventConvenorFlagIv, eventConvenorIndividualityTv,
          eventConvenorLine1Lv, eventConvenorLy, eventConvenorNameTv, eventConvenorSexIv,
          eventDecDivider, eventDecTitle, eventDeclarationLy, eventDesTitleTv, eventDesTv,
          eventPlacardIv, eventThemeTv, eventTimeLayout, eventTypeIv, eventTypeTv, iconMore,
          middleApplyNumTv, middleCommentTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, such as one ending in id/active_join_num, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no partly filled binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
