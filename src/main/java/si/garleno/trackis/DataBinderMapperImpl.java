/*
 * Maps layout resource ids and view tags to binding classes for the Android data binding library.
 * A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 17.
 * getDataBinder switches on that number, checks the root view's tag and builds the matching
 * binding. getLayoutId goes the other way, from a tag string to the resource id, through
 * InnerLayoutIdLookup. The constants, both tables and the switch must list the same layouts, so
 * adding a layout means updating all four, while InnerBrLookup turns property ids back into names.
 */
package si.garleno.trackis;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import si.garleno.trackis.databinding.ActionsMenuBindingImpl;
import si.garleno.trackis.databinding.ActivityMainBindingImpl;
import si.garleno.trackis.databinding.AlertMessageOnlyBindingImpl;
import si.garleno.trackis.databinding.AlertMessageWithAdapterBindingImpl;
import si.garleno.trackis.databinding.FragmentActionsMenuBindingImpl;
import si.garleno.trackis.databinding.FragmentBrezinaWashProcessBindingImpl;
import si.garleno.trackis.databinding.FragmentEnterpriseBrowserBindingImpl;
import si.garleno.trackis.databinding.FragmentLoginBindingImpl;
import si.garleno.trackis.databinding.FragmentOrderListBindingImpl;
import si.garleno.trackis.databinding.FragmentPressInputBindingImpl;
import si.garleno.trackis.databinding.FragmentPressOutputBindingImpl;
import si.garleno.trackis.databinding.FragmentRfidPairingBindingImpl;
import si.garleno.trackis.databinding.FragmentScanPairBindingImpl;
import si.garleno.trackis.databinding.FragmentSettingsBindingImpl;
import si.garleno.trackis.databinding.FragmentTpvPressSapBookingFailuresBindingImpl;
import si.garleno.trackis.databinding.ItemSapBookingFailureBindingImpl;
import si.garleno.trackis.databinding.RifdHistoryItemLoadingStateBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean that a layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIONSMENU = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ALERTMESSAGEONLY = 3;

  private static final int LAYOUT_ALERTMESSAGEWITHADAPTER = 4;

  private static final int LAYOUT_FRAGMENTACTIONSMENU = 5;

  private static final int LAYOUT_FRAGMENTBREZINAWASHPROCESS = 6;

  private static final int LAYOUT_FRAGMENTENTERPRISEBROWSER = 7;

  private static final int LAYOUT_FRAGMENTLOGIN = 8;

  private static final int LAYOUT_FRAGMENTORDERLIST = 9;

  private static final int LAYOUT_FRAGMENTPRESSINPUT = 10;

  private static final int LAYOUT_FRAGMENTPRESSOUTPUT = 11;

  private static final int LAYOUT_FRAGMENTRFIDPAIRING = 12;

  private static final int LAYOUT_FRAGMENTSCANPAIR = 13;

  private static final int LAYOUT_FRAGMENTSETTINGS = 14;

  private static final int LAYOUT_FRAGMENTTPVPRESSSAPBOOKINGFAILURES = 15;

  private static final int LAYOUT_ITEMSAPBOOKINGFAILURE = 16;

  private static final int LAYOUT_RIFDHISTORYITEMLOADINGSTATE = 17;

  /**
   * The capacity of 17 matches the number of entries put in the static block below. Keys are
   * R.layout resource ids and values are the LAYOUT_ constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // The table is filled once, when the class is initialized, and is only read afterwards by both
    // getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actions_menu, LAYOUT_ACTIONSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_message_only, LAYOUT_ALERTMESSAGEONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_message_with_adapter, LAYOUT_ALERTMESSAGEWITHADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_actions_menu, LAYOUT_FRAGMENTACTIONSMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brezina_wash_process, LAYOUT_FRAGMENTBREZINAWASHPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enterprise_browser, LAYOUT_FRAGMENTENTERPRISEBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_press_input, LAYOUT_FRAGMENTPRESSINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_press_output, LAYOUT_FRAGMENTPRESSOUTPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rfid_pairing, LAYOUT_FRAGMENTRFIDPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_pair, LAYOUT_FRAGMENTSCANPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tpv_press_sap_booking_failures, LAYOUT_FRAGMENTTPVPRESSSAPBOOKINGFAILURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sap_booking_failure, LAYOUT_ITEMSAPBOOKINGFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rifd_history_item_loading_state, LAYOUT_RIFDHISTORYITEMLOADINGSTATE);
  }

  /**
   * Builds the binding for a single-root layout. For example, R.layout.fragment_settings looks up
   * to 14, the view's tag must equal "layout/fragment_settings_0", and a
   * FragmentSettingsBindingImpl is returned for that component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This gives 0 for any layout id not registered in the table, and that 0 fails the check
    // below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip every check and fall through to the null at the end, which tells the
    // caller that this mapper does not handle them.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The switch matches on the tag, so a known layout whose root has no tag is treated as an
      // error rather than a silent null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIONSMENU: {
          // Calling equals on the literal works for a tag of any type. Any other tag value, such
          // as one for a different layout, raises an IllegalArgumentException that reports the
          // received value.
          if ("layout/actions_menu_0".equals(tag)) {
            return new ActionsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actions_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTMESSAGEONLY: {
          if ("layout/alert_message_only_0".equals(tag)) {
            return new AlertMessageOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_message_only is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTMESSAGEWITHADAPTER: {
          if ("layout/alert_message_with_adapter_0".equals(tag)) {
            return new AlertMessageWithAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_message_with_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONSMENU: {
          if ("layout/fragment_actions_menu_0".equals(tag)) {
            return new FragmentActionsMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_actions_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBREZINAWASHPROCESS: {
          if ("layout/fragment_brezina_wash_process_0".equals(tag)) {
            return new FragmentBrezinaWashProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brezina_wash_process is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERPRISEBROWSER: {
          if ("layout/fragment_enterprise_browser_0".equals(tag)) {
            return new FragmentEnterpriseBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enterprise_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERLIST: {
          if ("layout/fragment_order_list_0".equals(tag)) {
            return new FragmentOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESSINPUT: {
          if ("layout/fragment_press_input_0".equals(tag)) {
            return new FragmentPressInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_press_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRESSOUTPUT: {
          if ("layout/fragment_press_output_0".equals(tag)) {
            return new FragmentPressOutputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_press_output is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRFIDPAIRING: {
          if ("layout/fragment_rfid_pairing_0".equals(tag)) {
            return new FragmentRfidPairingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rfid_pairing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANPAIR: {
          if ("layout/fragment_scan_pair_0".equals(tag)) {
            return new FragmentScanPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_pair is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTPVPRESSSAPBOOKINGFAILURES: {
          if ("layout/fragment_tpv_press_sap_booking_failures_0".equals(tag)) {
            return new FragmentTpvPressSapBookingFailuresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tpv_press_sap_booking_failures is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAPBOOKINGFAILURE: {
          if ("layout/item_sap_booking_failure_0".equals(tag)) {
            return new ItemSapBookingFailureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sap_booking_failure is invalid. Received: " + tag);
        }
        case  LAYOUT_RIFDHISTORYITEMLOADINGSTATE: {
          if ("layout/rifd_history_item_loading_state_0".equals(tag)) {
            return new RifdHistoryItemLoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rifd_history_item_loading_state is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; every known id either
    // returns a binding or throws above.
    return null;
  }

  /**
   * This is the variant for several root views. A null or empty array gives null, and for known
   * layouts the first view's tag must not be null. No switch follows that check, so every call
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    // Reverses the tag check in getDataBinder: "layout/fragment_login_0" gives
    // R.layout.fragment_login. An unknown string gives null, which is turned into 0 so that the
    // int return never unboxes null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not put in InnerBrLookup. Only 0 and 1 resolve, to
    // "_all" and "actionsMenu", the same pairs as the BR constants.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Names one further mapper, the base adapters mapper from the data binding library. The list
    // is sized 1 for that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means it is built only when the class is first used, which
   * is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "actionsMenu");
    }
  }

  /**
   * Built on first access from getLayoutId. Its keys are the same tag strings that getDataBinder
   * compares against, and its values are the same R.layout ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/actions_menu_0", R.layout.actions_menu);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/alert_message_only_0", R.layout.alert_message_only);
      sKeys.put("layout/alert_message_with_adapter_0", R.layout.alert_message_with_adapter);
      sKeys.put("layout/fragment_actions_menu_0", R.layout.fragment_actions_menu);
      sKeys.put("layout/fragment_brezina_wash_process_0", R.layout.fragment_brezina_wash_process);
      sKeys.put("layout/fragment_enterprise_browser_0", R.layout.fragment_enterprise_browser);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
      sKeys.put("layout/fragment_press_input_0", R.layout.fragment_press_input);
      sKeys.put("layout/fragment_press_output_0", R.layout.fragment_press_output);
      sKeys.put("layout/fragment_rfid_pairing_0", R.layout.fragment_rfid_pairing);
      sKeys.put("layout/fragment_scan_pair_0", R.layout.fragment_scan_pair);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_tpv_press_sap_booking_failures_0", R.layout.fragment_tpv_press_sap_booking_failures);
      sKeys.put("layout/item_sap_booking_failure_0", R.layout.item_sap_booking_failure);
      sKeys.put("layout/rifd_history_item_loading_state_0", R.layout.rifd_history_item_loading_state);
    }
  }
}
