/*
 * Maps this module's layout resource ids and view tags to their binding classes, and turns binding
 * variable ids into names. A layout id is first turned into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching binding is built. getLayoutId runs the other way,
 * from tag to layout id, and collectDependencies adds the base adapters mapper. All tables are
 * filled in static initializers and are only read by the methods shown.
 */
package at.dataphone.lakernel;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

import at.dataphone.lakernel.databinding.KernelInfo10InfoBindingImpl;
import at.dataphone.lakernel.databinding.KernelMdeid10MdeidBindingImpl;
import at.dataphone.lakernel.databinding.KernelService10PwBindingImpl;
import at.dataphone.lakernel.databinding.KernelService20MenuBindingImpl;
import at.dataphone.lakernel.databinding.LaPermissions0100HandlingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout this class does not know.
   */
  private static final int LAYOUT_KERNELINFO10INFO = 1;

  private static final int LAYOUT_KERNELMDEID10MDEID = 2;

  private static final int LAYOUT_KERNELSERVICE10PW = 3;

  private static final int LAYOUT_KERNELSERVICE20MENU = 4;

  private static final int LAYOUT_KERNELSERVICE20MENULISTITEM = 5;

  private static final int LAYOUT_LAPERMISSIONS0100HANDLING = 6;

  /**
   * The capacity of 6 matches the six layouts put in the static block below; it is only a starting
   * size.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lakernel.R.layout.kernel_info10_info, LAYOUT_KERNELINFO10INFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lakernel.R.layout.kernel_mdeid10_mdeid, LAYOUT_KERNELMDEID10MDEID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lakernel.R.layout.kernel_service10_pw, LAYOUT_KERNELSERVICE10PW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lakernel.R.layout.kernel_service20_menu, LAYOUT_KERNELSERVICE20MENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lakernel.R.layout.kernel_service20_menu_listitem, LAYOUT_KERNELSERVICE20MENULISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lakernel.R.layout.la_permissions0100_handling, LAYOUT_LAPERMISSIONS0100HANDLING);
  }

  /**
   * Example: R.layout.kernel_service10_pw looks up to 3, so the view's tag must equal
   * "layout/kernel_service10_pw_0" and a KernelService10PwBindingImpl is returned. A layout id
   * from outside this table looks up to 0, and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to its layout string, so it is rejected with an
      // exception instead of giving null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_KERNELINFO10INFO: {
          if ("layout/kernel_info10_info_0".equals(tag)) {
            return new KernelInfo10InfoBindingImpl(component, view);
          }
          // A tag that is present but different, such as another layout's string, throws
          // IllegalArgumentException with the received value in the message.
          throw new IllegalArgumentException("The tag for kernel_info10_info is invalid. Received: " + tag);
        }
        case  LAYOUT_KERNELMDEID10MDEID: {
          if ("layout/kernel_mdeid10_mdeid_0".equals(tag)) {
            return new KernelMdeid10MdeidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kernel_mdeid10_mdeid is invalid. Received: " + tag);
        }
        case  LAYOUT_KERNELSERVICE10PW: {
          if ("layout/kernel_service10_pw_0".equals(tag)) {
            return new KernelService10PwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kernel_service10_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_KERNELSERVICE20MENU: {
          if ("layout/kernel_service20_menu_0".equals(tag)) {
            return new KernelService20MenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kernel_service20_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_KERNELSERVICE20MENULISTITEM: {
          if ("layout/kernel_service20_menu_listitem_0".equals(tag)) {
            // This layout is bound by ListViewKernelService20BindingImpl from this package, while
            // the other five come from the databinding subpackage.
            return new ListViewKernelService20BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for kernel_service20_menu_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_LAPERMISSIONS0100HANDLING: {
          if ("layout/la_permissions0100_handling_0".equals(tag)) {
            return new LaPermissions0100HandlingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for la_permissions0100_handling is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * This variant takes several root views. A null or empty array gives null before any lookup, and
   * only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout whose first view has a tag falls through to the null
      // return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * This is the inverse of the tag check above. A null tag, or one not in InnerLayoutIdLookup,
   * gives 0, while "layout/kernel_info10_info_0" gives R.layout.kernel_info10_info.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored under localId in InnerBrLookup, or null when that id has no entry; the
   * BR constants are not consulted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list is sized for its single entry, so lookups can also reach the base adapters mapper
   * from the data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds 23 names under keys 0 to 22, and convertBrIdToString reads only this table.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "androidDeviceWlanIp");
      sKeys.put(3, "androidVersion");
      sKeys.put(4, "androidVersionSDK");
      sKeys.put(5, "baseMdeId");
      sKeys.put(6, "baseShowUserName");
      sKeys.put(7, "baseUserName");
      sKeys.put(8, "baseVersionCode");
      sKeys.put(9, "baseVersionName");
      sKeys.put(10, "errorMdeId");
      sKeys.put(11, "errorPasswort");
      sKeys.put(12, "item");
      sKeys.put(13, "kernelService20Adapter");
      sKeys.put(14, "kernelVersionCode");
      sKeys.put(15, "kernelVersionName");
      sKeys.put(16, "mdeId");
      sKeys.put(17, "model");
      sKeys.put(18, "passwort");
      sKeys.put(19, "showErrorMdeId");
      sKeys.put(20, "showErrorPasswort");
      sKeys.put(21, "symbolVersionCode");
      sKeys.put(22, "symbolVersionName");
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder compares, each ending in _0, and each
   * maps to one of the six layout resource ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/kernel_info10_info_0", at.dataphone.lakernel.R.layout.kernel_info10_info);
      sKeys.put("layout/kernel_mdeid10_mdeid_0", at.dataphone.lakernel.R.layout.kernel_mdeid10_mdeid);
      sKeys.put("layout/kernel_service10_pw_0", at.dataphone.lakernel.R.layout.kernel_service10_pw);
      sKeys.put("layout/kernel_service20_menu_0", at.dataphone.lakernel.R.layout.kernel_service20_menu);
      sKeys.put("layout/kernel_service20_menu_listitem_0", at.dataphone.lakernel.R.layout.kernel_service20_menu_listitem);
      sKeys.put("layout/la_permissions0100_handling_0", at.dataphone.lakernel.R.layout.la_permissions0100_handling);
    }
  }
}
