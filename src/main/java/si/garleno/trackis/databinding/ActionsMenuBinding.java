/*
 * Abstract data-binding class for the actions_menu layout. It exposes the layout's button and a
 * bindable menu item. Its static factories either inflate that layout or wrap an already inflated
 * view, and the runtime returns the concrete subclass. Callers then pass an item to
 * setActionsMenu, which the subclass implements to store the item and schedule the button text to
 * be rebound.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import si.garleno.trackis.R;
import si.garleno.trackis.data.models.GetMenuResponse;

public abstract class ActionsMenuBinding extends ViewDataBinding {
  @NonNull
  public final Button menuOptionButton;

  @Bindable
  protected GetMenuResponse.MenuItem mActionsMenu;

  protected ActionsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button menuOptionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuOptionButton = menuOptionButton;
  }

  /**
   * The subclass must store the item and mark the binding dirty, otherwise the button keeps its
   * old text.
   */
  public abstract void setActionsMenu(@Nullable GetMenuResponse.MenuItem actionsMenu);

  @Nullable
  public GetMenuResponse.MenuItem getActionsMenu() {
    return mActionsMenu;
  }

  @NonNull
  public static ActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.actions_menu through the data-binding runtime rather than a plain
    // LayoutInflater call, so the runtime can attach the binding.
    return ViewDataBinding.<ActionsMenuBinding>inflateInternal(inflater, R.layout.actions_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // the view to a container.
    return ViewDataBinding.<ActionsMenuBinding>inflateInternal(inflater, R.layout.actions_menu, null, false, component);
  }

  public static ActionsMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionsMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from actions_menu, because the layout id passed here
    // picks the binding class.
    return (ActionsMenuBinding)bind(component, view, R.layout.actions_menu);
  }
}
