/*
 * Static int arrays grouped by widget kind, read through the class name, since an abstract class
 * cannot be instantiated directly. In every array the values are in ascending order, with any
 * 0x0101 values before the 0x7f03 ones. The references are final but the arrays are not, so
 * writing an element changes it for every reader.
 */
package styleables;

public abstract class StyleableAttrs {

  /**
   * Nine entries: three 0x0101 values, then six 0x7f03 values.
   */
  public final static int[] ActionBarAttrs = new int[] {
        0x010100d4, 0x0101048f, 0x01010540, 
        0x7f0301b4, 0x7f0301d0, 0x7f0302c7, 
        0x7f0302c8, 0x7f0302c9, 0x7f0303fd
    };
  /**
   * Its values 0x7f0302c4 to 0x7f0302c6 run directly below ActionBarAttrs' 0x7f0302c7 to
   * 0x7f0302c9.
   */
  public final static int[] AlertDialogAttrs = new int[] {
        0x7f0302c4, 0x7f0302c5, 0x7f0302c6
    };
  /**
   * 27 entries, all in the 0x7f03 range.
   */
  public final static int[] AppBarAttrs = new int[] {
        0x7f030064, 0x7f03006f, 0x7f030079, 
        0x7f03007a, 0x7f03007b, 0x7f03007c, 
        0x7f03007d, 0x7f03007f, 0x7f030080, 
        0x7f030081, 0x7f030082, 0x7f030083, 
        0x7f030084, 0x7f030085, 0x7f030086, 
        0x7f030087, 0x7f030088, 0x7f030089, 
        0x7f03023c, 0x7f03023d, 0x7f030282, 
        0x7f03031a, 0x7f03031e, 0x7f030360, 
        0x7f030362, 0x7f0304bd, 0x7f0304be
    };
  /**
   * 24 entries; its first five entries match the first five of CheckBoxAttrs.
   */
  public final static int[] CardViewAttrs = new int[] {
        0x0101011f, 0x01010120, 0x01010440, 
        0x7f030077, 0x7f030090, 0x7f030091, 
        0x7f030092, 0x7f030093, 0x7f030094, 
        0x7f030096, 0x7f030097, 0x7f030098, 
        0x7f030099, 0x7f030226, 0x7f0302e5, 
        0x7f0302e6, 0x7f0302e7, 0x7f03036c, 
        0x7f03036e, 0x7f03036f, 0x7f030373, 
        0x7f0303bf, 0x7f0303c7, 0x7f0303cb
    };
  public final static int[] ChipAttrs = new int[] {
        0x7f0300c7
    };
  /**
   * 42 entries, seven of them 0x0101 values.
   */
  public final static int[] CollapsingToolbarAttrs = new int[] {
        0x01010034, 0x01010095, 0x01010098, 
        0x010100ab, 0x0101011f, 0x0101014f, 
        0x010101e5, 0x7f0300d0, 0x7f0300d1, 
        0x7f0300d5, 0x7f0300d6, 0x7f0300d9, 
        0x7f0300da, 0x7f0300db, 0x7f0300dd, 
        0x7f0300de, 0x7f0300df, 0x7f0300e0, 
        0x7f0300e1, 0x7f0300e2, 0x7f0300e3, 
        0x7f0300e8, 0x7f0300e9, 0x7f0300ea, 
        0x7f0300ec, 0x7f0300f7, 0x7f0300f8, 
        0x7f0300f9, 0x7f0300fa, 0x7f0300fb, 
        0x7f0300fc, 0x7f0300fd, 0x7f0301c4, 
        0x7f030232, 0x7f030240, 0x7f030244, 
        0x7f0303a2, 0x7f0303bf, 0x7f0303c7, 
        0x7f0303d1, 0x7f03045d, 0x7f030467
    };
  public final static int[] DrawerAttrs = new int[] {
        0x7f0300f3, 0x7f0300f6
    };
  /**
   * Its middle value is the one entry of BadgeAttrs.
   */
  public final static int[] ExpandableAttrs = new int[] {
        0x7f0300f4, 0x7f030304, 0x7f0303be
    };
  public final static int[] FabAttrs = new int[] {
        0x7f03008e, 0x7f03008f
    };
  /**
   * Holds only the first entry of FabAttrs.
   */
  public final static int[] FabSizeAttrs = new int[] {
        0x7f03008e
    };
  public final static int[] FontFamilyAttrs = new int[] {
        0x01010109, 0x01010200, 0x7f030222
    };
  public final static int[] GradientAttrs = new int[] {
        0x01010220, 0x0101048c, 0x7f0301ac, 
        0x7f0303d8, 0x7f0303d9, 0x7f0303da, 
        0x7f0303db
    };
  /**
   * 22 entries; six 0x0101 values come first.
   */
  public final static int[] ImageViewAttrs = new int[] {
        0x010100d4, 0x010101b7, 0x010101b8, 
        0x010101b9, 0x010101ba, 0x010101e5, 
        0x7f030077, 0x7f030078, 0x7f030168, 
        0x7f0301b4, 0x7f03023f, 0x7f030241, 
        0x7f030242, 0x7f030243, 0x7f030245, 
        0x7f030246, 0x7f0303a2, 0x7f0303bf, 
        0x7f0303c7, 0x7f0303ff, 0x7f030400, 
        0x7f030494
    };
  public final static int[] InsetAttrs = new int[] {
        0x0101000e, 0x7f0300ce, 0x7f0303bd, 
        0x7f0303de
    };
  /**
   * 11 entries, of which only the first is a 0x0101 value.
   */
  public final static int[] MenuItemAttrs = new int[] {
        0x0101020d, 0x7f030077, 0x7f030182, 
        0x7f030183, 0x7f030184, 0x7f030185, 
        0x7f03035f, 0x7f030397, 0x7f0304d2, 
        0x7f0304d3, 0x7f0304d4
    };
  public final static int[] NavigationAttrs = new int[] {
        0x010101b7, 0x010101b8, 0x010101b9, 
        0x010101ba, 0x7f03025f, 0x7f03026b, 
        0x7f03026c, 0x7f030273, 0x7f030274, 
        0x7f030279
    };
  /**
   * 11 entries, including both values of RadioAttrs.
   */
  public final static int[] PreferenceAttrs = new int[] {
        0x01010107, 0x7f0300b3, 0x7f0300b5, 
        0x7f0300b7, 0x7f0300b8, 0x7f0300bd, 
        0x7f0300c8, 0x7f0300d7, 0x7f0301c5, 
        0x7f0301cc, 0x7f0304bb
    };
  public final static int[] RadioAttrs = new int[] {
        0x7f0300bd, 0x7f0304bb
    };
  /**
   * This pair also appears side by side, in the same order, in CardViewAttrs,
   * CollapsingToolbarAttrs, ImageViewAttrs, ViewAttrs, CheckBoxAttrs, ComponentAttrs and
   * CoordinatorAttrs.
   */
  public final static int[] SwitchAttrs = new int[] {
        0x7f0303bf, 0x7f0303c7
    };
  /**
   * Differs from TextInputAttrs only in its first value; both end with 0x0101057f and 0x7f0302cd.
   */
  public final static int[] TabLayoutAttrs = new int[] {
        0x010104b6, 0x0101057f, 0x7f0302cd
    };
  public final static int[] TextInputAttrs = new int[] {
        0x01010034, 0x0101057f, 0x7f0302cd
    };
  public final static int[] ToolbarAttrs = new int[] {
        0x7f0302e0, 0x7f0302e2, 0x7f030359, 
        0x7f030408, 0x7f030486
    };
  /**
   * 36 entries: four 0x0101 values, then 32 in the 0x7f03 range.
   */
  public final static int[] ViewAttrs = new int[] {
        0x010100b3, 0x010100d4, 0x010100dd, 
        0x0101011f, 0x7f03009d, 0x7f030195, 
        0x7f030196, 0x7f0301aa, 0x7f0301b4, 
        0x7f03022b, 0x7f03025e, 0x7f030260, 
        0x7f030262, 0x7f030263, 0x7f030264, 
        0x7f030265, 0x7f03026a, 0x7f03026b, 
        0x7f03026c, 0x7f03026d, 0x7f03026e, 
        0x7f03026f, 0x7f030270, 0x7f030271, 
        0x7f030275, 0x7f030277, 0x7f030279, 
        0x7f03027a, 0x7f030322, 0x7f0303bf, 
        0x7f0303c7, 0x7f030402, 0x7f030403, 
        0x7f030404, 0x7f030405, 0x7f03049d
    };
  public final static int[] BadgeAttrs = new int[] {
        0x7f030304
    };
  public final static int[] BottomSheetAttrs = new int[] {
        0x7f030256
    };
  public final static int[] ButtonAttrs = new int[] {
        0x7f030095
    };
  /**
   * Ten entries from 0x7f030163 to 0x7f03016d, skipping 0x7f030168, which ImageViewAttrs holds.
   */
  public final static int[] CalendarAttrs = new int[] {
        0x7f030163, 0x7f030164, 0x7f030165, 
        0x7f030166, 0x7f030167, 0x7f030169, 
        0x7f03016a, 0x7f03016b, 0x7f03016c, 
        0x7f03016d
    };
  public final static int[] CheckBoxAttrs = new int[] {
        0x0101011f, 0x01010120, 0x01010440, 
        0x7f030077, 0x7f030090, 0x7f030162, 
        0x7f0303bf, 0x7f0303c7
    };
  /**
   * Ten entries, led by 0x0101011f as in CardViewAttrs and CheckBoxAttrs.
   */
  public final static int[] ComponentAttrs = new int[] {
        0x0101011f, 0x7f030022, 0x7f03005d, 
        0x7f030074, 0x7f030077, 0x7f030078, 
        0x7f0301b4, 0x7f030318, 0x7f0303bf, 
        0x7f0303c7
    };
  /**
   * The only array whose values all lie in the 0x0101 range.
   */
  public final static int[] DialogAttrs = new int[] {
        0x01010002, 0x010100f2, 0x0101014f
    };
  /**
   * 27 entries from 0x7f030414 to 0x7f030430, skipping only 0x7f03042a and 0x7f03042d.
   */
  public final static int[] ColorAttrs = new int[] {
        0x7f030414, 0x7f030415, 0x7f030416, 
        0x7f030417, 0x7f030418, 0x7f030419, 
        0x7f03041a, 0x7f03041b, 0x7f03041c, 
        0x7f03041d, 0x7f03041e, 0x7f03041f, 
        0x7f030420, 0x7f030421, 0x7f030422, 
        0x7f030423, 0x7f030424, 0x7f030425, 
        0x7f030426, 0x7f030427, 0x7f030428, 
        0x7f030429, 0x7f03042b, 0x7f03042c, 
        0x7f03042e, 0x7f03042f, 0x7f030430
    };
  /**
   * 16 entries: twelve 0x0101 values, then four 0x7f03 values.
   */
  public final static int[] MaterialAttrs = new int[] {
        0x01010095, 0x01010096, 0x01010097, 
        0x01010098, 0x0101009a, 0x0101009b, 
        0x01010161, 0x01010162, 0x01010163, 
        0x01010164, 0x010103ac, 0x01010585, 
        0x7f030214, 0x7f03021e, 0x7f030435, 
        0x7f030466
    };
  public final static int[] ShapeAttrs = new int[] {
        0x7f030461
    };
  /**
   * 74 entries, the longest array here; seven 0x0101 values come first.
   */
  public final static int[] CoordinatorAttrs = new int[] {
        0x0101000e, 0x0101009a, 0x0101011f, 
        0x0101013f, 0x01010150, 0x01010157, 
        0x0101015a, 0x7f0300a2, 0x7f0300a3, 
        0x7f0300a4, 0x7f0300a5, 0x7f0300a6, 
        0x7f0300a7, 0x7f0300a8, 0x7f0300a9, 
        0x7f0300aa, 0x7f0300ab, 0x7f0300ac, 
        0x7f03016e, 0x7f03016f, 0x7f030170, 
        0x7f030171, 0x7f030172, 0x7f030173, 
        0x7f030176, 0x7f030177, 0x7f0301ba, 
        0x7f0301bb, 0x7f0301bc, 0x7f0301bd, 
        0x7f0301be, 0x7f0301bf, 0x7f0301c0, 
        0x7f0301c1, 0x7f0301c6, 0x7f0301c7, 
        0x7f0301c8, 0x7f0301c9, 0x7f0301ca, 
        0x7f0301cb, 0x7f0301cd, 0x7f0301ce, 
        0x7f0301d1, 0x7f03022d, 0x7f03022e, 
        0x7f03022f, 0x7f030230, 0x7f030236, 
        0x7f030237, 0x7f030238, 0x7f030239, 
        0x7f030377, 0x7f030378, 0x7f030379, 
        0x7f03037a, 0x7f03037b, 0x7f030384, 
        0x7f030385, 0x7f030386, 0x7f03038c, 
        0x7f03038d, 0x7f03038e, 0x7f0303bf, 
        0x7f0303c7, 0x7f0303ec, 0x7f0303ed, 
        0x7f0303ee, 0x7f0303ef, 0x7f0303f0, 
        0x7f0303f1, 0x7f0303f2, 0x7f03040c, 
        0x7f03040d, 0x7f03040e
    };
  /**
   * Three entries: one 0x0101 value and two adjacent 0x7f03 values.
   */
  public final static int[] ListAttrs = new int[] {
        0x01010034, 0x7f0301c2, 0x7f0301c3
    };
}
