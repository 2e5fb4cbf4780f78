/*
 * Abstract data-binding class for the fragment_actions_menu layout. It exposes only the layout's
 * RecyclerView and declares no variables. The static factories either inflate the layout or wrap
 * an existing view. They delegate to the data-binding runtime, which returns the concrete subclass
 * that supplies the RecyclerView to the constructor.
 */
package si.garleno.trackis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import si.garleno.trackis.R;

public abstract class FragmentActionsMenuBinding extends ViewDataBinding {
  /**
   * The menu list. Callers must attach its layout manager and adapter, since this binding sets
   * neither.
   */
  @NonNull
  public final RecyclerView fragmentMenuRvMenu;

  protected FragmentActionsMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentMenuRvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored as given by the subclass, which casts it from its binding slots.
    this.fragmentMenuRvMenu = fragmentMenuRvMenu;
  }

  @NonNull
  public static FragmentActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_actions_menu through the data-binding runtime, which creates the
    // concrete binding for it.
    return ViewDataBinding.<FragmentActionsMenuBinding>inflateInternal(inflater, R.layout.fragment_actions_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are ignored until the view is placed in
    // a container.
    return ViewDataBinding.<FragmentActionsMenuBinding>inflateInternal(inflater, R.layout.fragment_actions_menu, null, false, component);
  }

  public static FragmentActionsMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActionsMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for views inflated from
    // fragment_actions_menu.
    return (FragmentActionsMenuBinding)bind(component, view, R.layout.fragment_actions_menu);
  }
}
