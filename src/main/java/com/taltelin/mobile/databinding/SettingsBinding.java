/*
 * Binds the settings screen layout, whose LinearLayout root holds app sections, dividers, four
 * dark-mode radio buttons, a vibrate switch with its label, a theme group and support-log views.
 * inflate builds the tree and passes its root to bind. bind looks up all seventeen children in a
 * fixed order and stores them in public final fields through the private constructor. Lookup stops
 * at the first missing view, which is reported by resource name. The binding only holds
 * references; it reads or sets no checked state or text.
 */
package com.taltelin.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.R;

public final class SettingsBinding implements ViewBinding {
  /**
   * Holds the same view that was passed to bind, so getRoot returns the root of the settings tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appInfoSection;

  @NonNull
  public final LinearLayout appSection;

  /**
   * Typed only as View, as is appSettingsDivider, so any view class at that ID satisfies the
   * lookup.
   */
  @NonNull
  public final View appSectionDivider;

  @NonNull
  public final TextView appSettings;

  @NonNull
  public final View appSettingsDivider;

  /**
   * The four dark-mode buttons are bound separately; nothing here groups them or decides which one
   * is checked.
   */
  @NonNull
  public final RadioButton darkModeBatterySaver;

  @NonNull
  public final RadioButton darkModeDark;

  @NonNull
  public final RadioButton darkModeLight;

  @NonNull
  public final RadioButton darkModeSystemDefault;

  @NonNull
  public final LinearLayout llSupportLog;

  @NonNull
  public final TextView profileVibrateLabel;

  @NonNull
  public final SwitchCompat profileVibrateSwitch;

  @NonNull
  public final LinearLayout themes;

  @NonNull
  public final TextView themesLabel;

  @NonNull
  public final TextView tvSupportDescription;

  @NonNull
  public final TextView tvSupportLog;

  @NonNull
  public final RelativeLayout vibrateField;

  /**
   * Arguments are positional, and several share a type: four LinearLayout, five TextView, four
   * RadioButton and two plain View parameters. Swapping two of the same type still compiles but
   * binds the wrong views, so the call in bind must keep this exact order.
   */
  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appInfoSection,
      @NonNull LinearLayout appSection, @NonNull View appSectionDivider,
      @NonNull TextView appSettings, @NonNull View appSettingsDivider,
      @NonNull RadioButton darkModeBatterySaver, @NonNull RadioButton darkModeDark,
      @NonNull RadioButton darkModeLight, @NonNull RadioButton darkModeSystemDefault,
      @NonNull LinearLayout llSupportLog, @NonNull TextView profileVibrateLabel,
      @NonNull SwitchCompat profileVibrateSwitch, @NonNull LinearLayout themes,
      @NonNull TextView themesLabel, @NonNull TextView tvSupportDescription,
      @NonNull TextView tvSupportLog, @NonNull RelativeLayout vibrateField) {
    this.rootView = rootView;
    this.appInfoSection = appInfoSection;
    this.appSection = appSection;
    this.appSectionDivider = appSectionDivider;
    this.appSettings = appSettings;
    this.appSettingsDivider = appSettingsDivider;
    this.darkModeBatterySaver = darkModeBatterySaver;
    this.darkModeDark = darkModeDark;
    this.darkModeLight = darkModeLight;
    this.darkModeSystemDefault = darkModeSystemDefault;
    this.llSupportLog = llSupportLog;
    this.profileVibrateLabel = profileVibrateLabel;
    this.profileVibrateSwitch = profileVibrateSwitch;
    this.themes = themes;
    this.themesLabel = themesLabel;
    this.tvSupportDescription = tvSupportDescription;
    this.tvSupportLog = tvSupportLog;
    this.vibrateField = vibrateField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflated root, not parent, goes to bind.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow the field order, and the first null leaves the block, so IDs after a
      // missing one are never checked.
      id = R.id.app_info_section;
      LinearLayout appInfoSection = rootView.findViewById(id);
      if (appInfoSection == null) {
        break missingId;
      }

      id = R.id.app_section;
      LinearLayout appSection = rootView.findViewById(id);
      if (appSection == null) {
        break missingId;
      }

      id = R.id.app_section_divider;
      View appSectionDivider = rootView.findViewById(id);
      if (appSectionDivider == null) {
        break missingId;
      }

      id = R.id.app_settings;
      TextView appSettings = rootView.findViewById(id);
      if (appSettings == null) {
        break missingId;
      }

      // From here many IDs come from com.frysfood.mobile.R while others stay on
      // com.taltelin.mobile.R; mixing up the class for an ID can make the lookup miss and throw.
      id = com.frysfood.mobile.R.id.app_settings_divider;
      View appSettingsDivider = rootView.findViewById(id);
      if (appSettingsDivider == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.dark_mode_battery_saver;
      RadioButton darkModeBatterySaver = rootView.findViewById(id);
      if (darkModeBatterySaver == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.dark_mode_dark;
      RadioButton darkModeDark = rootView.findViewById(id);
      if (darkModeDark == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.dark_mode_light;
      RadioButton darkModeLight = rootView.findViewById(id);
      if (darkModeLight == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.dark_mode_system_default;
      RadioButton darkModeSystemDefault = rootView.findViewById(id);
      if (darkModeSystemDefault == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.llSupportLog;
      LinearLayout llSupportLog = rootView.findViewById(id);
      if (llSupportLog == null) {
        break missingId;
      }

      // profile_vibrate_label, themes and the support texts use this package's R, while the switch
      // and vibrate_field around them use the other R class. Adding a view means finding which
      // class defines its ID.
      id = R.id.profile_vibrate_label;
      TextView profileVibrateLabel = rootView.findViewById(id);
      if (profileVibrateLabel == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.profile_vibrate_switch;
      SwitchCompat profileVibrateSwitch = rootView.findViewById(id);
      if (profileVibrateSwitch == null) {
        break missingId;
      }

      id = R.id.themes;
      LinearLayout themes = rootView.findViewById(id);
      if (themes == null) {
        break missingId;
      }

      id = R.id.themes_label;
      TextView themesLabel = rootView.findViewById(id);
      if (themesLabel == null) {
        break missingId;
      }

      id = R.id.tvSupportDescription;
      TextView tvSupportDescription = rootView.findViewById(id);
      if (tvSupportDescription == null) {
        break missingId;
      }

      id = R.id.tvSupportLog;
      TextView tvSupportLog = rootView.findViewById(id);
      if (tvSupportLog == null) {
        break missingId;
      }

      id = com.frysfood.mobile.R.id.vibrate_field;
      RelativeLayout vibrateField = rootView.findViewById(id);
      if (vibrateField == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // even when all seventeen children were found.
      return new SettingsBinding((LinearLayout) rootView, appInfoSection, appSection,
          appSectionDivider, appSettings, appSettingsDivider, darkModeBatterySaver, darkModeDark,
          darkModeLight, darkModeSystemDefault, llSupportLog, profileVibrateLabel,
          profileVibrateSwitch, themes, themesLabel, tvSupportDescription, tvSupportLog,
          vibrateField);
    }
    // Example: if every view before themes is found but themes is absent, the last assignment was
    // R.id.themes, so the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
