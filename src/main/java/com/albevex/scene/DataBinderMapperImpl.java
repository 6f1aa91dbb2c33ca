/*
 * Maps the app's layout resource ids to their data-binding classes and back. getDataBinder takes a
 * layout resource id, turns it into a local index from 1 to 27 through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks that the root view's tag reads "layout/<layout name>_0", and constructs the matching
 * binding. getLayoutId goes the other way, from such a tag string to the resource id.
 * convertBrIdToString turns the BR variable ids 0 and 1 back into their names, and
 * collectDependencies hands out the mappers of two other libraries. All tables are static and
 * filled once by static initializers, so no call order is needed.
 */
package com.albevex.scene;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.albevex.scene.databinding.ActivityAboutUsBindingImpl;
import com.albevex.scene.databinding.ActivityAdbBindingImpl;
import com.albevex.scene.databinding.ActivityAppManagementBindingImpl;
import com.albevex.scene.databinding.ActivityChargeStatisticsBindingImpl;
import com.albevex.scene.databinding.ActivityContactBindingImpl;
import com.albevex.scene.databinding.ActivityDeviceInfoBindingImpl;
import com.albevex.scene.databinding.ActivityDisplayTestBindingImpl;
import com.albevex.scene.databinding.ActivityFirstBindingImpl;
import com.albevex.scene.databinding.ActivityInclinationBindingImpl;
import com.albevex.scene.databinding.ActivityMainBindingImpl;
import com.albevex.scene.databinding.ActivityMajorBindingImpl;
import com.albevex.scene.databinding.ActivityMineBindingImpl;
import com.albevex.scene.databinding.ActivityMyPermissBindingImpl;
import com.albevex.scene.databinding.ActivityPowerConsumptionBindingImpl;
import com.albevex.scene.databinding.ActivityProcessorInfoBindingImpl;
import com.albevex.scene.databinding.ActivityScreenTestBindingImpl;
import com.albevex.scene.databinding.ActivitySplashBindingImpl;
import com.albevex.scene.databinding.ActivityThermalControlBindingImpl;
import com.albevex.scene.databinding.ActivityUpgradeBindingImpl;
import com.albevex.scene.databinding.ActivityWebviewBindingImpl;
import com.albevex.scene.databinding.FragmentClassBindingImpl;
import com.albevex.scene.databinding.FragmentHomepageBindingImpl;
import com.albevex.scene.databinding.FragmentInclinationRecordBindingImpl;
import com.albevex.scene.databinding.FragmentItemHomeBindingImpl;
import com.albevex.scene.databinding.FragmentMineBindingImpl;
import com.albevex.scene.databinding.ItemHomeFragmentBindingImpl;
import com.albevex.scene.databinding.LayoutEngineToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * For ids or tags it does not list, every lookup method answers with null or 0 instead of
 * throwing. A listed layout whose view has a missing or wrong tag does throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indices run densely from 1 to 27 and none is 0, because SparseIntArray.get returns 0
   * for a key it does not hold. A layout given index 0 would look the same as an unknown one and
   * would never get a binding.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADB = 2;

  private static final int LAYOUT_ACTIVITYAPPMANAGEMENT = 3;

  private static final int LAYOUT_ACTIVITYCHARGESTATISTICS = 4;

  private static final int LAYOUT_ACTIVITYCONTACT = 5;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 6;

  private static final int LAYOUT_ACTIVITYDISPLAYTEST = 7;

  private static final int LAYOUT_ACTIVITYFIRST = 8;

  private static final int LAYOUT_ACTIVITYINCLINATION = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMAJOR = 11;

  private static final int LAYOUT_ACTIVITYMINE = 12;

  private static final int LAYOUT_ACTIVITYMYPERMISS = 13;

  private static final int LAYOUT_ACTIVITYPOWERCONSUMPTION = 14;

  private static final int LAYOUT_ACTIVITYPROCESSORINFO = 15;

  private static final int LAYOUT_ACTIVITYSCREENTEST = 16;

  private static final int LAYOUT_ACTIVITYSPLASH = 17;

  private static final int LAYOUT_ACTIVITYTHERMALCONTROL = 18;

  private static final int LAYOUT_ACTIVITYUPGRADE = 19;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 20;

  private static final int LAYOUT_FRAGMENTCLASS = 21;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 22;

  private static final int LAYOUT_FRAGMENTINCLINATIONRECORD = 23;

  private static final int LAYOUT_FRAGMENTITEMHOME = 24;

  private static final int LAYOUT_FRAGMENTMINE = 25;

  private static final int LAYOUT_ITEMHOMEFRAGMENT = 26;

  private static final int LAYOUT_LAYOUTENGINETOOLBAR = 27;

  /**
   * Keyed by R.layout resource id, with the local index constant as value, and sized for the 27
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each layout appears once. Adding a layout means adding a new index constant, a put here, a
    // matching switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or the three
    // lookups fall out of step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adb, LAYOUT_ACTIVITYADB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_management, LAYOUT_ACTIVITYAPPMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charge_statistics, LAYOUT_ACTIVITYCHARGESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_info, LAYOUT_ACTIVITYDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_test, LAYOUT_ACTIVITYDISPLAYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first, LAYOUT_ACTIVITYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inclination, LAYOUT_ACTIVITYINCLINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_major, LAYOUT_ACTIVITYMAJOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_permiss, LAYOUT_ACTIVITYMYPERMISS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_consumption, LAYOUT_ACTIVITYPOWERCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_processor_info, LAYOUT_ACTIVITYPROCESSORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_test, LAYOUT_ACTIVITYSCREENTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thermal_control, LAYOUT_ACTIVITYTHERMALCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class, LAYOUT_FRAGMENTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inclination_record, LAYOUT_FRAGMENTINCLINATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_item_home, LAYOUT_FRAGMENTITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fragment, LAYOUT_ITEMHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_engine_toolbar, LAYOUT_LAYOUTENGINETOOLBAR);
  }

  /**
   * Returns null for any layoutId absent from the table. For a listed id it either builds the
   * binding or throws, so it never returns null for one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 from SparseIntArray.get, which fails the test below and falls
    // through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a listed layout whose root view has no tag throws
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 27 has a case, and each case either returns or throws. The final
      // return is therefore reached only when the lookup gave 0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The string literal is the receiver of equals, so any non-null tag object can be
          // compared. A tag of another type or with different text, for example
          // "layout/activity_about_us_1", fails and reaches the throw below.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The received tag is joined into the message through its string form, so the exception
          // shows what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADB: {
          if ("layout/activity_adb_0".equals(tag)) {
            return new ActivityAdbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPMANAGEMENT: {
          if ("layout/activity_app_management_0".equals(tag)) {
            return new ActivityAppManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGESTATISTICS: {
          if ("layout/activity_charge_statistics_0".equals(tag)) {
            return new ActivityChargeStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEINFO: {
          if ("layout/activity_device_info_0".equals(tag)) {
            return new ActivityDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYTEST: {
          if ("layout/activity_display_test_0".equals(tag)) {
            return new ActivityDisplayTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRST: {
          if ("layout/activity_first_0".equals(tag)) {
            return new ActivityFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCLINATION: {
          if ("layout/activity_inclination_0".equals(tag)) {
            return new ActivityInclinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inclination is invalid. Received: " + tag);
        }
        // Worked case: getDataBinder(c, v, R.layout.activity_main) looks up index 10 and lands
        // here. If v is tagged "layout/activity_main_0", it returns a new ActivityMainBindingImpl
        // over v. If v is tagged "layout/activity_mine_0", it throws, naming that tag.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAJOR: {
          if ("layout/activity_major_0".equals(tag)) {
            return new ActivityMajorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_major is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPERMISS: {
          if ("layout/activity_my_permiss_0".equals(tag)) {
            return new ActivityMyPermissBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_permiss is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERCONSUMPTION: {
          if ("layout/activity_power_consumption_0".equals(tag)) {
            return new ActivityPowerConsumptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_consumption is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROCESSORINFO: {
          if ("layout/activity_processor_info_0".equals(tag)) {
            return new ActivityProcessorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_processor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCREENTEST: {
          if ("layout/activity_screen_test_0".equals(tag)) {
            return new ActivityScreenTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_screen_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHERMALCONTROL: {
          if ("layout/activity_thermal_control_0".equals(tag)) {
            return new ActivityThermalControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_thermal_control is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADE: {
          if ("layout/activity_upgrade_0".equals(tag)) {
            return new ActivityUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASS: {
          if ("layout/fragment_class_0".equals(tag)) {
            return new FragmentClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_homepage_0".equals(tag)) {
            return new FragmentHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCLINATIONRECORD: {
          if ("layout/fragment_inclination_record_0".equals(tag)) {
            return new FragmentInclinationRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inclination_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTITEMHOME: {
          if ("layout/fragment_item_home_0".equals(tag)) {
            return new FragmentItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFRAGMENT: {
          if ("layout/item_home_fragment_0".equals(tag)) {
            return new ItemHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENGINETOOLBAR: {
          if ("layout/layout_engine_toolbar_0".equals(tag)) {
            return new LayoutEngineToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_engine_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning layoutId is not in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant. For a listed layout it only checks the first view's tag and throws when
   * that tag is missing; it then returns null, as it does for unlisted layouts, because no case
   * here builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, which guarantees views[0] exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; views[1] onward are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. A null tag gives 0 without touching the map.
   * "layout/activity_adb_0" gives R.layout.activity_adb, which INTERNAL_LAYOUT_ID_LOOKUP in turn
   * maps to index 2.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing of tmpVal. A tag absent from the map, such as
    // "layout/activity_adb_1", yields 0, the same answer as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup. 0 gives "_all", 1 gives "m", and any other id gives null,
   * since SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh two-element list on every call, with the androidx base-adapters mapper first
   * and the com.drake.brv mapper second. This mapper itself is not in the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in its own nested class so the table is filled when convertBrIdToString first uses it,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These indices match the constants in BR, with _all as 0 and m as 1. Renumbering one side
      // without the other would make convertBrIdToString return the wrong name.
      sKeys.put(0, "_all");
      sKeys.put(1, "m");
    }
  }

  /**
   * The same holder pattern, used by getLayoutId. Its keys must be exactly the tag strings that
   * getDataBinder compares against, so that a tag accepted there maps back to the same resource id
   * here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key has the form "layout/" plus the layout name plus "_0". A duplicate key would
     * silently replace the earlier resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Mirrors the first switch case in getDataBinder: the tag accepted there,
      // "layout/activity_about_us_0", leads back here to R.layout.activity_about_us.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_adb_0", R.layout.activity_adb);
      sKeys.put("layout/activity_app_management_0", R.layout.activity_app_management);
      sKeys.put("layout/activity_charge_statistics_0", R.layout.activity_charge_statistics);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_device_info_0", R.layout.activity_device_info);
      sKeys.put("layout/activity_display_test_0", R.layout.activity_display_test);
      sKeys.put("layout/activity_first_0", R.layout.activity_first);
      sKeys.put("layout/activity_inclination_0", R.layout.activity_inclination);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_major_0", R.layout.activity_major);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_my_permiss_0", R.layout.activity_my_permiss);
      sKeys.put("layout/activity_power_consumption_0", R.layout.activity_power_consumption);
      sKeys.put("layout/activity_processor_info_0", R.layout.activity_processor_info);
      sKeys.put("layout/activity_screen_test_0", R.layout.activity_screen_test);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_thermal_control_0", R.layout.activity_thermal_control);
      sKeys.put("layout/activity_upgrade_0", R.layout.activity_upgrade);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/fragment_class_0", R.layout.fragment_class);
      sKeys.put("layout/fragment_homepage_0", R.layout.fragment_homepage);
      sKeys.put("layout/fragment_inclination_record_0", R.layout.fragment_inclination_record);
      sKeys.put("layout/fragment_item_home_0", R.layout.fragment_item_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_home_fragment_0", R.layout.item_home_fragment);
      // Last of the 27 entries, one per index constant. A layout added to
      // INTERNAL_LAYOUT_ID_LOOKUP without a line here could still be bound by getDataBinder, but
      // getLayoutId would answer 0 for its tag.
      sKeys.put("layout/layout_engine_toolbar_0", R.layout.layout_engine_toolbar);
    }
  }
}
