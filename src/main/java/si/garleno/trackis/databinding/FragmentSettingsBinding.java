package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final EditText hostnameSetting;

  @NonNull
  public final Spinner languageSelectDropdown;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final EditText rfidPowerSetting;

  @NonNull
  public final Button updateSoftware;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText hostnameSetting, Spinner languageSelectDropdown, ProgressBar progressbar, EditText rfidPowerSetting, Button updateSoftware) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostnameSetting = hostnameSetting;
    this.languageSelectDropdown = languageSelectDropdown;
    this.progressbar = progressbar;
    this.rfidPowerSetting = rfidPowerSetting;
    this.updateSoftware = updateSoftware;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
