/*
 * Connects the app's layout resources to their generated binding classes for the Android data
 * binding runtime. getDataBinder turns an R.layout id into a dense internal index from 1 to 18
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag matches that layout,
 * and only then builds the matching *BindingImpl. getLayoutId works the other way, from a root tag
 * string to an R.layout id through InnerLayoutIdLookup, while convertBrIdToString names binding
 * variables through InnerBrLookup. All three tables are filled once in static initializers and
 * only read afterwards, so each layout must be registered in all the matching places together.
 */
package com.quaderia.intention;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quaderia.intention.databinding.ActivityDialogBindingImpl;
import com.quaderia.intention.databinding.ActivityMainBindingImpl;
import com.quaderia.intention.databinding.BottomSheetRestrictionChooserBindingImpl;
import com.quaderia.intention.databinding.DialogOnboardingBindingImpl;
import com.quaderia.intention.databinding.DialogToolbarBindingImpl;
import com.quaderia.intention.databinding.FragmentDialogBreatheBindingImpl;
import com.quaderia.intention.databinding.FragmentDialogCooldownBindingImpl;
import com.quaderia.intention.databinding.FragmentDialogCustomTimerBindingImpl;
import com.quaderia.intention.databinding.FragmentDialogTextInputBindingImpl;
import com.quaderia.intention.databinding.FragmentHomeBindingImpl;
import com.quaderia.intention.databinding.FragmentOnboardingBindingImpl;
import com.quaderia.intention.databinding.FragmentPermissionsBindingImpl;
import com.quaderia.intention.databinding.FragmentSettingsBindingImpl;
import com.quaderia.intention.databinding.FragmentSocialBindingImpl;
import com.quaderia.intention.databinding.ItemCustomTimeBindingImpl;
import com.quaderia.intention.databinding.ItemRestrictedAppBindingImpl;
import com.quaderia.intention.databinding.ItemRestrictedDividerBindingImpl;
import com.quaderia.intention.databinding.ItemRestrictedFooterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The internal indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder treats 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYDIALOG = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_BOTTOMSHEETRESTRICTIONCHOOSER = 3;

  private static final int LAYOUT_DIALOGONBOARDING = 4;

  private static final int LAYOUT_DIALOGTOOLBAR = 5;

  private static final int LAYOUT_FRAGMENTDIALOGBREATHE = 6;

  private static final int LAYOUT_FRAGMENTDIALOGCOOLDOWN = 7;

  private static final int LAYOUT_FRAGMENTDIALOGCUSTOMTIMER = 8;

  private static final int LAYOUT_FRAGMENTDIALOGTEXTINPUT = 9;

  private static final int LAYOUT_FRAGMENTHOME = 10;

  private static final int LAYOUT_FRAGMENTONBOARDING = 11;

  private static final int LAYOUT_FRAGMENTPERMISSIONS = 12;

  private static final int LAYOUT_FRAGMENTSETTINGS = 13;

  private static final int LAYOUT_FRAGMENTSOCIAL = 14;

  private static final int LAYOUT_ITEMCUSTOMTIME = 15;

  private static final int LAYOUT_ITEMRESTRICTEDAPP = 16;

  private static final int LAYOUT_ITEMRESTRICTEDDIVIDER = 17;

  private static final int LAYOUT_ITEMRESTRICTEDFOOTER = 18;

  /**
   * Sized for the 18 layouts registered below, so filling it should not need to grow the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each R.layout id must map to a distinct index, and that index needs a case in the switch of
    // getDataBinder; otherwise the lookup succeeds but the method falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog, LAYOUT_ACTIVITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_restriction_chooser, LAYOUT_BOTTOMSHEETRESTRICTIONCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_onboarding, LAYOUT_DIALOGONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toolbar, LAYOUT_DIALOGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_breathe, LAYOUT_FRAGMENTDIALOGBREATHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_cooldown, LAYOUT_FRAGMENTDIALOGCOOLDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_custom_timer, LAYOUT_FRAGMENTDIALOGCUSTOMTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_text_input, LAYOUT_FRAGMENTDIALOGTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, LAYOUT_FRAGMENTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permissions, LAYOUT_FRAGMENTPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social, LAYOUT_FRAGMENTSOCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_time, LAYOUT_ITEMCUSTOMTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restricted_app, LAYOUT_ITEMRESTRICTEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restricted_divider, LAYOUT_ITEMRESTRICTEDDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restricted_footer, LAYOUT_ITEMRESTRICTEDFOOTER);
  }

  /**
   * Returns the mapper for the data binding library's own base adapters, so the runtime can also
   * resolve layouts and ids that this class does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view, or returns null when layoutId belongs to no layout
   * registered here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_home gives 10 here, and any id not put in the static block
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any value of 0 or less skips straight to the final null, so unknown layouts never reach the
    // tag check.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be checked, so this is a hard failure
      // rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one rule: the tag must equal "layout/<layout name>_0" exactly, or an
      // IllegalArgumentException is thrown that includes the tag actually received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDIALOG: {
          // Continuing the example, index 10 reaches the fragment_home case, and only the tag
          // "layout/fragment_home_0" produces a FragmentHomeBindingImpl.
          if ("layout/activity_dialog_0".equals(tag)) {
            return new ActivityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETRESTRICTIONCHOOSER: {
          if ("layout/bottom_sheet_restriction_chooser_0".equals(tag)) {
            return new BottomSheetRestrictionChooserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_restriction_chooser is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONBOARDING: {
          if ("layout/dialog_onboarding_0".equals(tag)) {
            return new DialogOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOOLBAR: {
          if ("layout/dialog_toolbar_0".equals(tag)) {
            return new DialogToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGBREATHE: {
          if ("layout/fragment_dialog_breathe_0".equals(tag)) {
            return new FragmentDialogBreatheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_breathe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCOOLDOWN: {
          if ("layout/fragment_dialog_cooldown_0".equals(tag)) {
            return new FragmentDialogCooldownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_cooldown is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCUSTOMTIMER: {
          if ("layout/fragment_dialog_custom_timer_0".equals(tag)) {
            return new FragmentDialogCustomTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_custom_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGTEXTINPUT: {
          if ("layout/fragment_dialog_text_input_0".equals(tag)) {
            return new FragmentDialogTextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_text_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDING: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONS: {
          if ("layout/fragment_permissions_0".equals(tag)) {
            return new FragmentPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIAL: {
          if ("layout/fragment_social_0".equals(tag)) {
            return new FragmentSocialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMTIME: {
          if ("layout/item_custom_time_0".equals(tag)) {
            return new ItemCustomTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESTRICTEDAPP: {
          if ("layout/item_restricted_app_0".equals(tag)) {
            return new ItemRestrictedAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restricted_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESTRICTEDDIVIDER: {
          if ("layout/item_restricted_divider_0".equals(tag)) {
            return new ItemRestrictedDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restricted_divider is invalid. Received: " + tag);
        }
        // This is the last registered layout; a new layout needs a new constant, a lookup entry, a
        // case here and a tag entry in InnerLayoutIdLookup.
        case  LAYOUT_ITEMRESTRICTEDFOOTER: {
          if ("layout/item_restricted_footer_0".equals(tag)) {
            return new ItemRestrictedFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restricted_footer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not registered here, because each matched case either
    // returns or throws.
    return null;
  }

  /**
   * Variant that takes several root views; only the tag of the first view is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view method, a known layout whose first root has no tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a binding from several views, so for every layoutId that gets past the tag
    // check the result is null.
    return null;
  }

  /**
   * Maps a root tag to its R.layout id, returning 0 both for a null tag and for a tag not in
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The tag must match a key exactly, including the "layout/" prefix and the "_0" suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException for unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id; an id outside 0 to 8 returns null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of binding variable ids to their names, as used by convertBrIdToString.
   */
  public static final class InnerBrLookup {
    /**
     * Sized for the nine entries below, ids 0 to 8 with no gaps.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is "_all"; the other ids follow the variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "app");
      sKeys.put(3, "appItem");
      sKeys.put(4, "divider");
      sKeys.put(5, "item");
      sKeys.put(6, "listener");
      sKeys.put(7, "uiState");
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Reverse table from root view tag to R.layout id, used by getLayoutId.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * Sized for the 18 tags below, one for each entry in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key must be the same string that the matching case in getDataBinder compares against,
      // or the two directions stop agreeing.
      sKeys.put("layout/activity_dialog_0", R.layout.activity_dialog);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/bottom_sheet_restriction_chooser_0", R.layout.bottom_sheet_restriction_chooser);
      sKeys.put("layout/dialog_onboarding_0", R.layout.dialog_onboarding);
      sKeys.put("layout/dialog_toolbar_0", R.layout.dialog_toolbar);
      sKeys.put("layout/fragment_dialog_breathe_0", R.layout.fragment_dialog_breathe);
      sKeys.put("layout/fragment_dialog_cooldown_0", R.layout.fragment_dialog_cooldown);
      sKeys.put("layout/fragment_dialog_custom_timer_0", R.layout.fragment_dialog_custom_timer);
      sKeys.put("layout/fragment_dialog_text_input_0", R.layout.fragment_dialog_text_input);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_permissions_0", R.layout.fragment_permissions);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_social_0", R.layout.fragment_social);
      sKeys.put("layout/item_custom_time_0", R.layout.item_custom_time);
      sKeys.put("layout/item_restricted_app_0", R.layout.item_restricted_app);
      sKeys.put("layout/item_restricted_divider_0", R.layout.item_restricted_divider);
      sKeys.put("layout/item_restricted_footer_0", R.layout.item_restricted_footer);
    }
  }
}
