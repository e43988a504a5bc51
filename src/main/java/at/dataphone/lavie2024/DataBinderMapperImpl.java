/*
 * Builds data-binding objects for the app's layouts. A layout resource id is first turned into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the
 * root view's tag and constructs the matching binding class. Two static tables work in reverse:
 * one maps tag strings back to layout ids, and one maps numeric binding-property ids to their
 * names. The mapper keeps no instance state, and collectDependencies hands back two further
 * mappers.
 */
package at.dataphone.lavie2024;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import at.dataphone.lavie2024.databinding.Cdm10TsatBindingImpl;
import at.dataphone.lavie2024.databinding.Cl10TypeBindingImpl;
import at.dataphone.lavie2024.databinding.Cl20KriterienBindingImpl;
import at.dataphone.lavie2024.databinding.Cl30AnmerkungBindingImpl;
import at.dataphone.lavie2024.databinding.Clear10PwBindingImpl;
import at.dataphone.lavie2024.databinding.Clear20ClearBindingImpl;
import at.dataphone.lavie2024.databinding.Configmain10PwBindingImpl;
import at.dataphone.lavie2024.databinding.Configmain20ConfigBindingImpl;
import at.dataphone.lavie2024.databinding.Configprinter10pwBindingImpl;
import at.dataphone.lavie2024.databinding.Configprinter20listBindingImpl;
import at.dataphone.lavie2024.databinding.Configprinter30printerBindingImpl;
import at.dataphone.lavie2024.databinding.Gp10FlugBindingImpl;
import at.dataphone.lavie2024.databinding.Gp20UldBindingImpl;
import at.dataphone.lavie2024.databinding.Gp30TagBindingImpl;
import at.dataphone.lavie2024.databinding.Gpmain10LoginBindingImpl;
import at.dataphone.lavie2024.databinding.Gpmain20MenuBindingImpl;
import at.dataphone.lavie2024.databinding.Le10LeistungBindingImpl;
import at.dataphone.lavie2024.databinding.Le20MengeBindingImpl;
import at.dataphone.lavie2024.databinding.Le30ErfassungenBindingImpl;
import at.dataphone.lavie2024.databinding.Le40UnterschriftBindingImpl;
import at.dataphone.lavie2024.databinding.Program10MenuBindingImpl;
import at.dataphone.lavie2024.databinding.Sg10StandortBindingImpl;
import at.dataphone.lavie2024.databinding.Sg20TagBindingImpl;
import at.dataphone.lavie2024.databinding.Vtmain10LoginBindingImpl;
import at.dataphone.lavie2024.databinding.Vtmain20FlugBindingImpl;
import at.dataphone.lavie2024.databinding.Vtmain30ProzesseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout appears in four places: the constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch in
 * getDataBinder and InnerLayoutIdLookup. Adding, renaming or removing a layout means editing all
 * four in step, or that layout stops binding or stops round-tripping from tag to id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 35 without gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this mapper".
   */
  private static final int LAYOUT_CDM10TSAT = 1;

  private static final int LAYOUT_CL10TYPE = 2;

  /**
   * Constants ending in LISTITEM belong to list row layouts. Their binding classes are named
   * ListView...BindingImpl instead of after the layout, as the switch shows.
   */
  private static final int LAYOUT_CL10TYPELISTITEM = 3;

  private static final int LAYOUT_CL20KRITERIEN = 4;

  private static final int LAYOUT_CL20KRITERIENLISTITEM = 5;

  private static final int LAYOUT_CL30ANMERKUNG = 6;

  private static final int LAYOUT_CLEAR10PW = 7;

  private static final int LAYOUT_CLEAR20CLEAR = 8;

  private static final int LAYOUT_CONFIGMAIN10PW = 9;

  private static final int LAYOUT_CONFIGMAIN20CONFIG = 10;

  private static final int LAYOUT_CONFIGPRINTER10PW = 11;

  private static final int LAYOUT_CONFIGPRINTER20LIST = 12;

  private static final int LAYOUT_CONFIGPRINTER20LISTLISTITEM = 13;

  private static final int LAYOUT_CONFIGPRINTER30PRINTER = 14;

  private static final int LAYOUT_GP10FLUG = 15;

  private static final int LAYOUT_GP20ULD = 16;

  private static final int LAYOUT_GP30TAG = 17;

  private static final int LAYOUT_GPMAIN10LOGIN = 18;

  private static final int LAYOUT_GPMAIN20MENU = 19;

  private static final int LAYOUT_GPMAIN20MENULISTITEM = 20;

  private static final int LAYOUT_LE10LEISTUNG = 21;

  private static final int LAYOUT_LE10LEISTUNGENLISTITEM = 22;

  private static final int LAYOUT_LE20MENGE = 23;

  private static final int LAYOUT_LE30ERFASSUNGEN = 24;

  private static final int LAYOUT_LE30ERFASSUNGENLISTITEM = 25;

  private static final int LAYOUT_LE40UNTERSCHRIFT = 26;

  private static final int LAYOUT_PROGRAM10MENU = 27;

  private static final int LAYOUT_PROGRAM10MENULISTITEM = 28;

  private static final int LAYOUT_SG10STANDORT = 29;

  private static final int LAYOUT_SG20TAG = 30;

  private static final int LAYOUT_VTMAIN10LOGIN = 31;

  private static final int LAYOUT_VTMAIN20FLUG = 32;

  private static final int LAYOUT_VTMAIN20FLUGLISTITEM = 33;

  private static final int LAYOUT_VTMAIN30PROZESSE = 34;

  private static final int LAYOUT_VTMAIN30PROZESSELISTITEM = 35;

  /**
   * R.layout values are large and not contiguous, so this table turns each into the dense local
   * number the switch uses. The capacity of 35 matches the 35 puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Each put pairs one layout resource with its local constant. A layout left out here looks up
    // as 0 and is never bound, even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.cdm10_tsat, LAYOUT_CDM10TSAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.cl10_type, LAYOUT_CL10TYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.cl10_type_listitem, LAYOUT_CL10TYPELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.cl20_kriterien, LAYOUT_CL20KRITERIEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.cl20_kriterien_listitem, LAYOUT_CL20KRITERIENLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.cl30_anmerkung, LAYOUT_CL30ANMERKUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.clear10_pw, LAYOUT_CLEAR10PW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.clear20_clear, LAYOUT_CLEAR20CLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.configmain10_pw, LAYOUT_CONFIGMAIN10PW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.configmain20_config, LAYOUT_CONFIGMAIN20CONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.configprinter10pw, LAYOUT_CONFIGPRINTER10PW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.configprinter20list, LAYOUT_CONFIGPRINTER20LIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.configprinter20list_listitem, LAYOUT_CONFIGPRINTER20LISTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.configprinter30printer, LAYOUT_CONFIGPRINTER30PRINTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.gp10_flug, LAYOUT_GP10FLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.gp20_uld, LAYOUT_GP20ULD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.gp30_tag, LAYOUT_GP30TAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.gpmain10_login, LAYOUT_GPMAIN10LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.gpmain20_menu, LAYOUT_GPMAIN20MENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.gpmain20_menu_listitem, LAYOUT_GPMAIN20MENULISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.le10_leistung, LAYOUT_LE10LEISTUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.le10_leistungen_listitem, LAYOUT_LE10LEISTUNGENLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.le20_menge, LAYOUT_LE20MENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.le30_erfassungen, LAYOUT_LE30ERFASSUNGEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.le30_erfassungen_listitem, LAYOUT_LE30ERFASSUNGENLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.le40_unterschrift, LAYOUT_LE40UNTERSCHRIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.program10_menu, LAYOUT_PROGRAM10MENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.program10_menu_listitem, LAYOUT_PROGRAM10MENULISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.sg10_standort, LAYOUT_SG10STANDORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.sg20_tag, LAYOUT_SG20TAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.vtmain10_login, LAYOUT_VTMAIN10LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.vtmain20_flug, LAYOUT_VTMAIN20FLUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.vtmain20_flug_listitem, LAYOUT_VTMAIN20FLUGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.vtmain30_prozesse, LAYOUT_VTMAIN30PROZESSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dataphone.lavie2024.R.layout.vtmain30_prozesse_listitem, LAYOUT_VTMAIN30PROZESSELISTITEM);
  }

  /**
   * Binds a single inflated root view: translate the layout id, require a tag on the view, and
   * construct the class whose expected tag equals it. For example R.layout.gp20_uld looks up 16,
   * case LAYOUT_GP20ULD accepts only "layout/gp20_uld_0" and returns a new Gp20UldBindingImpl. Any
   * other tag throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this table does not hold comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip the tag check and the switch entirely and fall through to the final return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is rejected for every known layout before any case runs. The tag is the only
      // check that the view was really inflated from the requested layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CDM10TSAT: {
          // equals is called on the constant string, so a tag that is not a String just compares
          // unequal. It then reaches the throw below, with its toString in the message.
          if ("layout/cdm10_tsat_0".equals(tag)) {
            return new Cdm10TsatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cdm10_tsat is invalid. Received: " + tag);
        }
        case  LAYOUT_CL10TYPE: {
          if ("layout/cl10_type_0".equals(tag)) {
            return new Cl10TypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cl10_type is invalid. Received: " + tag);
        }
        case  LAYOUT_CL10TYPELISTITEM: {
          if ("layout/cl10_type_listitem_0".equals(tag)) {
            // The row layout cl10_type_listitem binds to ListViewCl10BindingImpl. Renaming the
            // layout means changing this case label, the tag string and both lookup tables
            // together.
            return new ListViewCl10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cl10_type_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_CL20KRITERIEN: {
          if ("layout/cl20_kriterien_0".equals(tag)) {
            return new Cl20KriterienBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cl20_kriterien is invalid. Received: " + tag);
        }
        case  LAYOUT_CL20KRITERIENLISTITEM: {
          if ("layout/cl20_kriterien_listitem_0".equals(tag)) {
            // Row layout cl20_kriterien_listitem yields ListViewCl20BindingImpl, following the
            // same row pattern.
            return new ListViewCl20BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cl20_kriterien_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_CL30ANMERKUNG: {
          if ("layout/cl30_anmerkung_0".equals(tag)) {
            return new Cl30AnmerkungBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cl30_anmerkung is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEAR10PW: {
          if ("layout/clear10_pw_0".equals(tag)) {
            return new Clear10PwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clear10_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEAR20CLEAR: {
          if ("layout/clear20_clear_0".equals(tag)) {
            return new Clear20ClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clear20_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMAIN10PW: {
          if ("layout/configmain10_pw_0".equals(tag)) {
            return new Configmain10PwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configmain10_pw is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGMAIN20CONFIG: {
          if ("layout/configmain20_config_0".equals(tag)) {
            return new Configmain20ConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configmain20_config is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGPRINTER10PW: {
          if ("layout/configprinter10pw_0".equals(tag)) {
            // This layout name has no underscore before "pw", and the tag here matches that
            // exactly. The comparison is exact and case-sensitive, so "configprinter10_pw_0" would
            // be rejected.
            return new Configprinter10pwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configprinter10pw is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGPRINTER20LIST: {
          if ("layout/configprinter20list_0".equals(tag)) {
            return new Configprinter20listBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configprinter20list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGPRINTER20LISTLISTITEM: {
          if ("layout/configprinter20list_listitem_0".equals(tag)) {
            // The printer list row binds to ListViewConfigPrinter20BindingImpl, not to a class
            // named after configprinter20list_listitem.
            return new ListViewConfigPrinter20BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configprinter20list_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIGPRINTER30PRINTER: {
          if ("layout/configprinter30printer_0".equals(tag)) {
            return new Configprinter30printerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for configprinter30printer is invalid. Received: " + tag);
        }
        case  LAYOUT_GP10FLUG: {
          if ("layout/gp10_flug_0".equals(tag)) {
            return new Gp10FlugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gp10_flug is invalid. Received: " + tag);
        }
        case  LAYOUT_GP20ULD: {
          if ("layout/gp20_uld_0".equals(tag)) {
            return new Gp20UldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gp20_uld is invalid. Received: " + tag);
        }
        case  LAYOUT_GP30TAG: {
          if ("layout/gp30_tag_0".equals(tag)) {
            return new Gp30TagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gp30_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_GPMAIN10LOGIN: {
          if ("layout/gpmain10_login_0".equals(tag)) {
            return new Gpmain10LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gpmain10_login is invalid. Received: " + tag);
        }
        case  LAYOUT_GPMAIN20MENU: {
          if ("layout/gpmain20_menu_0".equals(tag)) {
            return new Gpmain20MenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gpmain20_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_GPMAIN20MENULISTITEM: {
          if ("layout/gpmain20_menu_listitem_0".equals(tag)) {
            // Menu rows of gpmain20_menu bind to ListViewGPMain20BindingImpl.
            return new ListViewGPMain20BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gpmain20_menu_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_LE10LEISTUNG: {
          if ("layout/le10_leistung_0".equals(tag)) {
            return new Le10LeistungBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for le10_leistung is invalid. Received: " + tag);
        }
        case  LAYOUT_LE10LEISTUNGENLISTITEM: {
          if ("layout/le10_leistungen_listitem_0".equals(tag)) {
            // The layout is le10_leistungen_listitem (plural), while the screen above is
            // le10_leistung. The tag string uses the plural form.
            return new ListViewLe10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for le10_leistungen_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_LE20MENGE: {
          if ("layout/le20_menge_0".equals(tag)) {
            return new Le20MengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for le20_menge is invalid. Received: " + tag);
        }
        case  LAYOUT_LE30ERFASSUNGEN: {
          if ("layout/le30_erfassungen_0".equals(tag)) {
            return new Le30ErfassungenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for le30_erfassungen is invalid. Received: " + tag);
        }
        case  LAYOUT_LE30ERFASSUNGENLISTITEM: {
          if ("layout/le30_erfassungen_listitem_0".equals(tag)) {
            // Rows of le30_erfassungen bind to ListViewLe30BindingImpl.
            return new ListViewLe30BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for le30_erfassungen_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_LE40UNTERSCHRIFT: {
          if ("layout/le40_unterschrift_0".equals(tag)) {
            return new Le40UnterschriftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for le40_unterschrift is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAM10MENU: {
          if ("layout/program10_menu_0".equals(tag)) {
            return new Program10MenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program10_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAM10MENULISTITEM: {
          if ("layout/program10_menu_listitem_0".equals(tag)) {
            // Rows of program10_menu bind to ListViewProgram10BindingImpl.
            return new ListViewProgram10BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program10_menu_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_SG10STANDORT: {
          if ("layout/sg10_standort_0".equals(tag)) {
            return new Sg10StandortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sg10_standort is invalid. Received: " + tag);
        }
        case  LAYOUT_SG20TAG: {
          if ("layout/sg20_tag_0".equals(tag)) {
            return new Sg20TagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sg20_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_VTMAIN10LOGIN: {
          if ("layout/vtmain10_login_0".equals(tag)) {
            return new Vtmain10LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vtmain10_login is invalid. Received: " + tag);
        }
        case  LAYOUT_VTMAIN20FLUG: {
          if ("layout/vtmain20_flug_0".equals(tag)) {
            return new Vtmain20FlugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vtmain20_flug is invalid. Received: " + tag);
        }
        case  LAYOUT_VTMAIN20FLUGLISTITEM: {
          if ("layout/vtmain20_flug_listitem_0".equals(tag)) {
            // Rows of vtmain20_flug bind to ListViewVtMain20BindingImpl.
            return new ListViewVtMain20BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vtmain20_flug_listitem is invalid. Received: " + tag);
        }
        case  LAYOUT_VTMAIN30PROZESSE: {
          if ("layout/vtmain30_prozesse_0".equals(tag)) {
            return new Vtmain30ProzesseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vtmain30_prozesse is invalid. Received: " + tag);
        }
        case  LAYOUT_VTMAIN30PROZESSELISTITEM: {
          if ("layout/vtmain30_prozesse_listitem_0".equals(tag)) {
            // The last of the 35 cases. Each of them either returns a new binding or throws, so no
            // known layout leaves the switch without a result.
            return new ListViewVtMain30BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vtmain30_prozesse_listitem is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a root made of several views. A null or empty array returns null before any
   * lookup. Otherwise a known layout still needs a tag on its first view or it throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view method, an unknown id yields 0 and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is asked for a tag; the other views in the array are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view is tagged ends in return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view's tag to its R.layout id through InnerLayoutIdLookup. For
   * example "layout/sg20_tag_0" gives R.layout.sg20_tag, while "layout/sg20_tag_1", an unlisted
   * string or null gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this check a null tag would be looked up rather than
    // answered directly with 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, so the null test must come before unboxing. Returning tmpVal
    // directly on a miss would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-property id into its name through InnerBrLookup. For example 58 gives
   * "item" and 0 gives "_all", while any id outside 0 to 127 gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, so callers may keep or change it without touching this
   * mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from the lakernel package goes first and the data-binding library's base-adapters
    // mapper second; the list keeps that order.
    result.add(new at.dataphone.lakernel.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested class and its static block run only when convertBrIdToString first touches sKeys.
   * Java initialises a class on first use, so plain binding never fills these 128 entries.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 128 equals the number of puts below, ids 0 through 127 in order with no
     * gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(128);

    static {
      // In the data-binding library, property id 0 is the "_all" entry used to report that every
      // property changed. It is listed like any other name.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "airline");
      sKeys.put(3, "androidDeviceWlanIp");
      sKeys.put(4, "androidVersion");
      sKeys.put(5, "androidVersionSDK");
      sKeys.put(6, "anmerkung");
      sKeys.put(7, "anmerkungOffeneZeichen");
      sKeys.put(8, "anzeigeFlugCdm");
      sKeys.put(9, "anzeigeFlugCl");
      sKeys.put(10, "anzeigeFlugLe");
      sKeys.put(11, "anzeigeFlugProcessList");
      sKeys.put(12, "anzeigeStatus");
      sKeys.put(13, "baseMdeId");
      sKeys.put(14, "baseShowUserName");
      sKeys.put(15, "baseUserName");
      sKeys.put(16, "baseVersionCode");
      sKeys.put(17, "baseVersionName");
      sKeys.put(18, "benotung");
      // Names are stored exactly as spelled, so "bezeichung" here, and its error and showError
      // variants at 33 and 84, must keep that spelling to match.
      sKeys.put(19, "bezeichung");
      sKeys.put(20, "cl10Adapter");
      sKeys.put(21, "cl20Adapter");
      sKeys.put(22, "cntErfassungen");
      sKeys.put(23, "cntTag");
      sKeys.put(24, "configPrinter20Adapter");
      sKeys.put(25, "configPrinter20ListItems");
      sKeys.put(26, "date");
      sKeys.put(27, "dphLogLevel");
      sKeys.put(28, "dphUrlConsole");
      // This name uses underscores, unlike its camel-case neighbours; the lookup returns it
      // verbatim.
      sKeys.put(29, "dph_erfasste_menge");
      sKeys.put(30, "errorAirline");
      sKeys.put(31, "errorAnmerkung");
      sKeys.put(32, "errorBenotung");
      sKeys.put(33, "errorBezeichung");
      sKeys.put(34, "errorDphUrlConsole");
      sKeys.put(35, "errorFlug");
      sKeys.put(36, "errorFlugnummer");
      sKeys.put(37, "errorIp");
      sKeys.put(38, "errorLeistung");
      sKeys.put(39, "errorMdeId");
      sKeys.put(40, "errorMenge");
      sKeys.put(41, "errorName");
      sKeys.put(42, "errorPasswort");
      sKeys.put(43, "errorPort");
      sKeys.put(44, "errorStandort");
      sKeys.put(45, "errorTag");
      sKeys.put(46, "errorTobt");
      sKeys.put(47, "errorUld");
      sKeys.put(48, "errorVieCdmUpdatetimeSec");
      sKeys.put(49, "errorVieFlightUpdatetimeMin");
      sKeys.put(50, "errorVieUrlService");
      sKeys.put(51, "flug");
      sKeys.put(52, "flugSelected");
      sKeys.put(53, "flugnummer");
      sKeys.put(54, "gpMain20Adapter");
      sKeys.put(55, "gpMain20ListItems");
      sKeys.put(56, "imageResource");
      sKeys.put(57, "ip");
      sKeys.put(58, "item");
      // "item" is a single shared name, so id 58 is the same entry wherever a layout uses a
      // variable called item.
      sKeys.put(59, "kernelService20Adapter");
      sKeys.put(60, "kernelVersionCode");
      sKeys.put(61, "kernelVersionName");
      sKeys.put(62, "lastCdmError");
      sKeys.put(63, "lastCdmErrorFormated");
      sKeys.put(64, "lastCdmErrorMsg");
      sKeys.put(65, "lastCdmUpdate");
      sKeys.put(66, "lastCdmUpdateFormated");
      sKeys.put(67, "le10Adapter");
      sKeys.put(68, "le10ListItems");
      sKeys.put(69, "le30Adapter");
      sKeys.put(70, "le30ListItems");
      sKeys.put(71, "leistung");
      sKeys.put(72, "leistungSelected");
      sKeys.put(73, "mdeId");
      sKeys.put(74, "menge");
      sKeys.put(75, "model");
      sKeys.put(76, "name");
      sKeys.put(77, "passwort");
      sKeys.put(78, "port");
      sKeys.put(79, "printerSelected");
      sKeys.put(80, "program10Adapter");
      sKeys.put(81, "showErrorAirline");
      sKeys.put(82, "showErrorAnmerkung");
      sKeys.put(83, "showErrorBenotung");
      sKeys.put(84, "showErrorBezeichung");
      sKeys.put(85, "showErrorDphUrlConsole");
      sKeys.put(86, "showErrorFlug");
      sKeys.put(87, "showErrorFlugnummer");
      sKeys.put(88, "showErrorIp");
      sKeys.put(89, "showErrorLeistung");
      sKeys.put(90, "showErrorMdeId");
      sKeys.put(91, "showErrorMenge");
      sKeys.put(92, "showErrorName");
      sKeys.put(93, "showErrorPasswort");
      sKeys.put(94, "showErrorPort");
      sKeys.put(95, "showErrorStandort");
      sKeys.put(96, "showErrorTag");
      sKeys.put(97, "showErrorTobt");
      sKeys.put(98, "showErrorUld");
      sKeys.put(99, "showErrorVieCdmUpdatetimeSec");
      sKeys.put(100, "showErrorVieFlightUpdatetimeMin");
      sKeys.put(101, "showErrorVieUrlService");
      sKeys.put(102, "showWarnAnmerkung");
      sKeys.put(103, "showWarnMenge");
      sKeys.put(104, "signatureOverlayVisibility");
      sKeys.put(105, "standort");
      sKeys.put(106, "status");
      sKeys.put(107, "statusColor");
      sKeys.put(108, "symbolVersionCode");
      sKeys.put(109, "symbolVersionName");
      sKeys.put(110, "tag");
      sKeys.put(111, "tobt");
      sKeys.put(112, "tsat");
      sKeys.put(113, "type");
      sKeys.put(114, "typeAnzeige");
      sKeys.put(115, "uld");
      sKeys.put(116, "user");
      sKeys.put(117, "vieCdmUpdatetimeSec");
      sKeys.put(118, "vieFlightUpdatetimeMin");
      sKeys.put(119, "vieProgModus");
      sKeys.put(120, "vieUrlService");
      sKeys.put(121, "vtMain20Adapter");
      sKeys.put(122, "vtMain20ListItems");
      sKeys.put(123, "vtMain30Adapter");
      sKeys.put(124, "vtMain30ListItems");
      sKeys.put(125, "vtMainModel");
      sKeys.put(126, "warnAnmerkung");
      // The highest id is 127, so 128 and above always return null from convertBrIdToString.
      sKeys.put(127, "warnMenge");
    }
  }

  /**
   * Initialised only on first use, by getLayoutId. Its keys are the same tag strings tested in
   * getDataBinder, so both places must hold identical text for a view to go from tag to layout id
   * to binding.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 35 becomes a 64-slot table with a resize threshold of 48 under
     * HashMap's default load factor of 0.75. The 35 puts below therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key ends in "_0", the same suffix every expected tag in getDataBinder carries. A tag
      // with another suffix finds no entry and getLayoutId answers 0.
      sKeys.put("layout/cdm10_tsat_0", at.dataphone.lavie2024.R.layout.cdm10_tsat);
      sKeys.put("layout/cl10_type_0", at.dataphone.lavie2024.R.layout.cl10_type);
      sKeys.put("layout/cl10_type_listitem_0", at.dataphone.lavie2024.R.layout.cl10_type_listitem);
      sKeys.put("layout/cl20_kriterien_0", at.dataphone.lavie2024.R.layout.cl20_kriterien);
      sKeys.put("layout/cl20_kriterien_listitem_0", at.dataphone.lavie2024.R.layout.cl20_kriterien_listitem);
      sKeys.put("layout/cl30_anmerkung_0", at.dataphone.lavie2024.R.layout.cl30_anmerkung);
      sKeys.put("layout/clear10_pw_0", at.dataphone.lavie2024.R.layout.clear10_pw);
      sKeys.put("layout/clear20_clear_0", at.dataphone.lavie2024.R.layout.clear20_clear);
      sKeys.put("layout/configmain10_pw_0", at.dataphone.lavie2024.R.layout.configmain10_pw);
      sKeys.put("layout/configmain20_config_0", at.dataphone.lavie2024.R.layout.configmain20_config);
      sKeys.put("layout/configprinter10pw_0", at.dataphone.lavie2024.R.layout.configprinter10pw);
      sKeys.put("layout/configprinter20list_0", at.dataphone.lavie2024.R.layout.configprinter20list);
      sKeys.put("layout/configprinter20list_listitem_0", at.dataphone.lavie2024.R.layout.configprinter20list_listitem);
      sKeys.put("layout/configprinter30printer_0", at.dataphone.lavie2024.R.layout.configprinter30printer);
      sKeys.put("layout/gp10_flug_0", at.dataphone.lavie2024.R.layout.gp10_flug);
      sKeys.put("layout/gp20_uld_0", at.dataphone.lavie2024.R.layout.gp20_uld);
      sKeys.put("layout/gp30_tag_0", at.dataphone.lavie2024.R.layout.gp30_tag);
      sKeys.put("layout/gpmain10_login_0", at.dataphone.lavie2024.R.layout.gpmain10_login);
      sKeys.put("layout/gpmain20_menu_0", at.dataphone.lavie2024.R.layout.gpmain20_menu);
      sKeys.put("layout/gpmain20_menu_listitem_0", at.dataphone.lavie2024.R.layout.gpmain20_menu_listitem);
      sKeys.put("layout/le10_leistung_0", at.dataphone.lavie2024.R.layout.le10_leistung);
      sKeys.put("layout/le10_leistungen_listitem_0", at.dataphone.lavie2024.R.layout.le10_leistungen_listitem);
      sKeys.put("layout/le20_menge_0", at.dataphone.lavie2024.R.layout.le20_menge);
      sKeys.put("layout/le30_erfassungen_0", at.dataphone.lavie2024.R.layout.le30_erfassungen);
      sKeys.put("layout/le30_erfassungen_listitem_0", at.dataphone.lavie2024.R.layout.le30_erfassungen_listitem);
      sKeys.put("layout/le40_unterschrift_0", at.dataphone.lavie2024.R.layout.le40_unterschrift);
      sKeys.put("layout/program10_menu_0", at.dataphone.lavie2024.R.layout.program10_menu);
      sKeys.put("layout/program10_menu_listitem_0", at.dataphone.lavie2024.R.layout.program10_menu_listitem);
      sKeys.put("layout/sg10_standort_0", at.dataphone.lavie2024.R.layout.sg10_standort);
      sKeys.put("layout/sg20_tag_0", at.dataphone.lavie2024.R.layout.sg20_tag);
      sKeys.put("layout/vtmain10_login_0", at.dataphone.lavie2024.R.layout.vtmain10_login);
      sKeys.put("layout/vtmain20_flug_0", at.dataphone.lavie2024.R.layout.vtmain20_flug);
      sKeys.put("layout/vtmain20_flug_listitem_0", at.dataphone.lavie2024.R.layout.vtmain20_flug_listitem);
      sKeys.put("layout/vtmain30_prozesse_0", at.dataphone.lavie2024.R.layout.vtmain30_prozesse);
      sKeys.put("layout/vtmain30_prozesse_listitem_0", at.dataphone.lavie2024.R.layout.vtmain30_prozesse_listitem);
    }
  }
}
