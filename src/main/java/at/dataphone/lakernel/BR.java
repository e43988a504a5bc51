/*
 * Holds the integer ids that data binding uses to name bindable properties and layout variables,
 * with one public constant per name. The ids run without gaps from 0 to 127 and follow the names
 * in sorted order, with _all fixed at 0. ListViewKernelService20BindingImpl compares a variable id
 * against BR.item in setVariable and passes BR.item to notifyPropertyChanged. Both sides must
 * therefore use the same constant rather than a literal number.
 */
package at.dataphone.lakernel;

/**
 * The class has only static constants and no methods, so no instance is needed to read an id, and
 * ids are compared with ==.
 */
public class BR {
  /**
   * Id 0 is the catch-all value: a change notification that carries it stands for every property
   * at once rather than for one name.
   */
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int airline = 2;

  public static final int androidDeviceWlanIp = 3;

  public static final int androidVersion = 4;

  public static final int androidVersionSDK = 5;

  public static final int anmerkung = 6;

  public static final int anmerkungOffeneZeichen = 7;

  public static final int anzeigeFlugCdm = 8;

  public static final int anzeigeFlugCl = 9;

  public static final int anzeigeFlugLe = 10;

  public static final int anzeigeFlugProcessList = 11;

  public static final int anzeigeStatus = 12;

  public static final int baseMdeId = 13;

  public static final int baseShowUserName = 14;

  public static final int baseUserName = 15;

  public static final int baseVersionCode = 16;

  public static final int baseVersionName = 17;

  public static final int benotung = 18;

  public static final int bezeichung = 19;

  public static final int cl10Adapter = 20;

  public static final int cl20Adapter = 21;

  public static final int cntErfassungen = 22;

  public static final int cntTag = 23;

  public static final int configPrinter20Adapter = 24;

  public static final int configPrinter20ListItems = 25;

  /**
   * The ids continue in name order, so inserting a new name in the middle would shift every id
   * after it.
   */
  public static final int date = 26;

  public static final int dphLogLevel = 27;

  public static final int dphUrlConsole = 28;

  /**
   * The underscore sorts after upper-case letters, which is why this name comes right after
   * dphUrlConsole.
   */
  public static final int dph_erfasste_menge = 29;

  /**
   * Each errorX id from 30 to 50 has a matching showErrorX id 51 higher, for example errorAirline
   * 30 and showErrorAirline 81, up to errorVieUrlService 50 and showErrorVieUrlService 101.
   */
  public static final int errorAirline = 30;

  public static final int errorAnmerkung = 31;

  public static final int errorBenotung = 32;

  public static final int errorBezeichung = 33;

  public static final int errorDphUrlConsole = 34;

  public static final int errorFlug = 35;

  public static final int errorFlugnummer = 36;

  public static final int errorIp = 37;

  public static final int errorLeistung = 38;

  public static final int errorMdeId = 39;

  public static final int errorMenge = 40;

  public static final int errorName = 41;

  public static final int errorPasswort = 42;

  public static final int errorPort = 43;

  public static final int errorStandort = 44;

  public static final int errorTag = 45;

  public static final int errorTobt = 46;

  public static final int errorUld = 47;

  public static final int errorVieCdmUpdatetimeSec = 48;

  public static final int errorVieFlightUpdatetimeMin = 49;

  public static final int errorVieUrlService = 50;

  public static final int flug = 51;

  public static final int flugSelected = 52;

  public static final int flugnummer = 53;

  public static final int gpMain20Adapter = 54;

  public static final int gpMain20ListItems = 55;

  public static final int imageResource = 56;

  public static final int ip = 57;

  /**
   * item (58) is the id that ListViewKernelService20BindingImpl accepts in setVariable and
   * announces from setItem; any other id passed to setVariable is reported as not set.
   */
  public static final int item = 58;

  public static final int kernelService20Adapter = 59;

  public static final int kernelVersionCode = 60;

  public static final int kernelVersionName = 61;

  public static final int lastCdmError = 62;

  public static final int lastCdmErrorFormated = 63;

  public static final int lastCdmErrorMsg = 64;

  public static final int lastCdmUpdate = 65;

  public static final int lastCdmUpdateFormated = 66;

  public static final int le10Adapter = 67;

  public static final int le10ListItems = 68;

  public static final int le30Adapter = 69;

  public static final int le30ListItems = 70;

  public static final int leistung = 71;

  public static final int leistungSelected = 72;

  public static final int mdeId = 73;

  public static final int menge = 74;

  public static final int model = 75;

  public static final int name = 76;

  public static final int passwort = 77;

  public static final int port = 78;

  public static final int printerSelected = 79;

  public static final int program10Adapter = 80;

  public static final int showErrorAirline = 81;

  public static final int showErrorAnmerkung = 82;

  public static final int showErrorBenotung = 83;

  public static final int showErrorBezeichung = 84;

  public static final int showErrorDphUrlConsole = 85;

  public static final int showErrorFlug = 86;

  public static final int showErrorFlugnummer = 87;

  public static final int showErrorIp = 88;

  public static final int showErrorLeistung = 89;

  public static final int showErrorMdeId = 90;

  public static final int showErrorMenge = 91;

  public static final int showErrorName = 92;

  public static final int showErrorPasswort = 93;

  public static final int showErrorPort = 94;

  public static final int showErrorStandort = 95;

  public static final int showErrorTag = 96;

  public static final int showErrorTobt = 97;

  public static final int showErrorUld = 98;

  public static final int showErrorVieCdmUpdatetimeSec = 99;

  public static final int showErrorVieFlightUpdatetimeMin = 100;

  public static final int showErrorVieUrlService = 101;

  /**
   * The warn ids pair the same way, but apart: showWarnAnmerkung 102 and showWarnMenge 103 match
   * warnAnmerkung 126 and warnMenge 127, because ids follow name order, not pairing.
   */
  public static final int showWarnAnmerkung = 102;

  public static final int showWarnMenge = 103;

  public static final int signatureOverlayVisibility = 104;

  public static final int standort = 105;

  public static final int status = 106;

  public static final int statusColor = 107;

  public static final int symbolVersionCode = 108;

  public static final int symbolVersionName = 109;

  public static final int tag = 110;

  public static final int tobt = 111;

  public static final int tsat = 112;

  public static final int type = 113;

  public static final int typeAnzeige = 114;

  public static final int uld = 115;

  public static final int user = 116;

  public static final int vieCdmUpdatetimeSec = 117;

  public static final int vieFlightUpdatetimeMin = 118;

  public static final int vieProgModus = 119;

  public static final int vieUrlService = 120;

  public static final int vtMain20Adapter = 121;

  public static final int vtMain20ListItems = 122;

  public static final int vtMain30Adapter = 123;

  public static final int vtMain30ListItems = 124;

  public static final int vtMainModel = 125;

  public static final int warnAnmerkung = 126;

  /**
   * 127 is the highest id, so the full set covers 128 distinct values starting at 0.
   */
  public static final int warnMenge = 127;
}
