package com.evrelio.of.deb.whatsalethailand;

/**
 * Holds resource IDs as plain static final int fields, grouped by resource type in nested classes.
 * Each field is initialized with an int literal, so Java treats it as a compile-time constant: it
 * can appear in annotation arguments and switch case labels, and its value is copied into every
 * class that reads it. If a value here changes, classes compiled against the old value keep it
 * until they are recompiled.
 */
public final class R2 {
  /**
   * Style IDs. The 293 fields here use the 293 values from 0x1801 through 0x1925, one each with no
   * gaps, so a new style needs an unused number rather than a neighbour's value plus one. The
   * numbers do not follow the order the fields are listed in, so nothing may assume that a field's
   * position predicts its value or that adjacent fields hold adjacent numbers.
   */
  public static final class style {
    /**
     * First value of the block. The text appearance entries run without a break from 0x1801 to
     * 0x184d, which is 77 fields on the 77 lines down to TextViewCustomFontBold.
     */
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x00001801;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored=0x00001802;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=0x00001803;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=0x00001804;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=0x00001805;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=0x00001806;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=0x00001807;
    public static final int TextAppearance_AppCompat_Widget_Switch=0x00001808;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x00001809;
    public static final int TextAppearance_Compat_Notification=0x0000180a;
    public static final int TextAppearance_Compat_Notification_Info=0x0000180b;
    public static final int TextAppearance_Compat_Notification_Info_Media=0x0000180c;
    public static final int TextAppearance_Compat_Notification_Line2=0x0000180d;
    public static final int TextAppearance_Compat_Notification_Line2_Media=0x0000180e;
    public static final int TextAppearance_Compat_Notification_Media=0x0000180f;
    public static final int TextAppearance_Compat_Notification_Time=0x00001810;
    public static final int TextAppearance_Compat_Notification_Time_Media=0x00001811;
    public static final int TextAppearance_Compat_Notification_Title=0x00001812;
    public static final int TextAppearance_Compat_Notification_Title_Media=0x00001813;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=0x00001814;
    public static final int TextAppearance_Design_Counter=0x00001815;
    public static final int TextAppearance_Design_Counter_Overflow=0x00001816;
    public static final int TextAppearance_Design_Error=0x00001817;
    public static final int TextAppearance_Design_HelperText=0x00001818;
    public static final int TextAppearance_Design_Hint=0x00001819;
    public static final int TextAppearance_Design_Snackbar_Message=0x0000181a;
    public static final int TextAppearance_Design_Tab=0x0000181b;
    public static final int TextAppearance_MaterialComponents_Badge=0x0000181c;
    public static final int TextAppearance_MaterialComponents_Body1=0x0000181d;
    public static final int TextAppearance_MaterialComponents_Body2=0x0000181e;
    public static final int TextAppearance_MaterialComponents_Button=0x0000181f;
    public static final int TextAppearance_MaterialComponents_Caption=0x00001820;
    public static final int TextAppearance_MaterialComponents_Chip=0x00001821;
    public static final int TextAppearance_MaterialComponents_Headline1=0x00001822;
    public static final int TextAppearance_MaterialComponents_Headline2=0x00001823;
    public static final int TextAppearance_MaterialComponents_Headline3=0x00001824;
    public static final int TextAppearance_MaterialComponents_Headline4=0x00001825;
    public static final int TextAppearance_MaterialComponents_Headline5=0x00001826;
    public static final int TextAppearance_MaterialComponents_Headline6=0x00001827;
    public static final int TextAppearance_MaterialComponents_Overline=0x00001828;
    public static final int TextAppearance_MaterialComponents_Subtitle1=0x00001829;
    public static final int TextAppearance_MaterialComponents_Subtitle2=0x0000182a;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x0000182b;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x0000182c;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title=0x0000182d;
    public static final int TextDashboardItem=0x0000182e;
    public static final int TextDefault=0x0000182f;
    public static final int TextDefaultHugeBoldNoShadow=0x00001830;
    public static final int TextDefaultHugeBoldShadow=0x00001831;
    public static final int TextDefaultHugeNoShadow=0x00001832;
    public static final int TextDefaultHugeShadow=0x00001833;
    public static final int TextDefaultLargeBoldNoShadow=0x00001834;
    public static final int TextDefaultLargeBoldShadow=0x00001835;
    public static final int TextDefaultLargeNoShadow=0x00001836;
    public static final int TextDefaultLargeShadow=0x00001837;
    public static final int TextDefaultMediumBoldNoShadow=0x00001838;
    public static final int TextDefaultMediumBoldShadow=0x00001839;
    public static final int TextDefaultMediumNoShadow=0x0000183a;
    public static final int TextDefaultMediumNoShadowClose=0x0000183b;
    public static final int TextDefaultMediumShadow=0x0000183c;
    public static final int TextDefaultMiniBoldNoShadow=0x0000183d;
    public static final int TextDefaultMiniBoldShadow=0x0000183e;
    public static final int TextDefaultMiniNoShadow=0x0000183f;
    public static final int TextDefaultMiniShadow=0x00001840;
    public static final int TextDefaultNormalBoldItalicNoShadow=0x00001841;
    public static final int TextDefaultNormalBoldNoShadow=0x00001842;
    public static final int TextDefaultNormalBoldShadow=0x00001843;
    public static final int TextDefaultNormalNoShadow=0x00001844;
    public static final int TextDefaultNormalShadow=0x00001845;
    public static final int TextDefaultXLargeBoldNoShadow=0x00001846;
    public static final int TextDefaultXLargeBoldShadow=0x00001847;
    public static final int TextDefaultXLargeNoShadow=0x00001848;
    public static final int TextDefaultXLargeShadow=0x00001849;
    public static final int TextItem=0x0000184a;
    public static final int TextLabel=0x0000184b;
    public static final int TextViewCustomFont=0x0000184c;
    public static final int TextViewCustomFontBold=0x0000184d;
    /**
     * The IDs jump here from 0x184d to 0x18a0. The Theme_ fields listed further down take 0x184e
     * through 0x189f, so ThemeCheckbox and the ThemeOverlay_ fields (0x18a0 to 0x18ce) come after
     * them in numbering even though they come first in the listing.
     */
    public static final int ThemeCheckbox=0x000018a0;
    public static final int ThemeDialogCustom=0x000018a1;
    public static final int ThemeOverlay_AppCompat=0x000018a2;
    public static final int ThemeOverlay_AppCompat_ActionBar=0x000018a3;
    public static final int ThemeOverlay_AppCompat_Dark=0x000018a4;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar=0x000018a5;
    public static final int ThemeOverlay_AppCompat_DayNight=0x000018a6;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar=0x000018a7;
    public static final int ThemeOverlay_AppCompat_Dialog=0x000018a8;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert=0x000018a9;
    public static final int ThemeOverlay_AppCompat_Light=0x000018aa;
    public static final int ThemeOverlay_Design_TextInputEditText=0x000018ab;
    public static final int ThemeOverlay_MaterialComponents=0x000018ac;
    public static final int ThemeOverlay_MaterialComponents_ActionBar=0x000018ad;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary=0x000018ae;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface=0x000018af;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView=0x000018b0;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox=0x000018b1;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=0x000018b2;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox=0x000018b3;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=0x000018b4;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary=0x000018b5;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface=0x000018b6;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog=0x000018b7;
    public static final int ThemeOverlay_MaterialComponents_Dark=0x000018b8;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar=0x000018b9;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog=0x000018ba;
    public static final int ThemeOverlay_MaterialComponents_Dialog=0x000018bb;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=0x000018bc;
    public static final int ThemeOverlay_MaterialComponents_Light=0x000018bd;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=0x000018be;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x000018bf;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=0x000018c0;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=0x000018c1;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=0x000018c2;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=0x000018c3;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=0x000018c4;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=0x000018c5;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=0x000018c6;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=0x000018c7;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=0x000018c8;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=0x000018c9;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=0x000018ca;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=0x000018cb;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x000018cc;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=0x000018cd;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=0x000018ce;
    /**
     * Continues the numbering straight from TextViewCustomFontBold (0x184d). Every Theme_ field up
     * to Theme_Transparent (0x189f) falls in this 82-value run.
     */
    public static final int Theme_AppCompat=0x0000184e;
    public static final int Theme_AppCompat_CompactMenu=0x0000184f;
    public static final int Theme_AppCompat_DayNight=0x00001850;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x00001851;
    public static final int Theme_AppCompat_DayNight_Dialog=0x00001852;
    /**
     * Numbered after Dialog_Alert (0x1853) and Dialog_MinWidth (0x1854) even though it is listed
     * before them. Sorting the field names does not reproduce the ID order, so code must not rely
     * on either order to work out the other.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x00001855;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x00001853;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x00001854;
    public static final int Theme_AppCompat_DayNight_NoActionBar=0x00001856;
    public static final int Theme_AppCompat_Dialog=0x00001857;
    /**
     * Same pattern as the DayNight group. DialogWhenLarge is 0x185a, after Dialog_Alert 0x1858 and
     * Dialog_MinWidth 0x1859.
     */
    public static final int Theme_AppCompat_DialogWhenLarge=0x0000185a;
    public static final int Theme_AppCompat_Dialog_Alert=0x00001858;
    public static final int Theme_AppCompat_Dialog_MinWidth=0x00001859;
    public static final int Theme_AppCompat_Empty=0x0000185b;
    public static final int Theme_AppCompat_Light=0x0000185c;
    public static final int Theme_AppCompat_Light_DarkActionBar=0x0000185d;
    public static final int Theme_AppCompat_Light_Dialog=0x0000185e;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=0x00001861;
    public static final int Theme_AppCompat_Light_Dialog_Alert=0x0000185f;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=0x00001860;
    public static final int Theme_AppCompat_Light_NoActionBar=0x00001862;
    public static final int Theme_AppCompat_Light_NoActionBar_FullScreen=0x00001863;
    public static final int Theme_AppCompat_NoActionBar=0x00001864;
    public static final int Theme_Design=0x00001865;
    public static final int Theme_Design_BottomSheetDialog=0x00001866;
    public static final int Theme_Design_Light=0x00001867;
    public static final int Theme_Design_Light_BottomSheetDialog=0x00001868;
    public static final int Theme_Design_Light_NoActionBar=0x00001869;
    public static final int Theme_Design_NoActionBar=0x0000186a;
    public static final int Theme_MaterialComponents=0x0000186b;
    public static final int Theme_MaterialComponents_BottomSheetDialog=0x0000186c;
    public static final int Theme_MaterialComponents_Bridge=0x0000186d;
    public static final int Theme_MaterialComponents_CompactMenu=0x0000186e;
    public static final int Theme_MaterialComponents_DayNight=0x0000186f;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=0x00001870;
    public static final int Theme_MaterialComponents_DayNight_Bridge=0x00001871;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=0x00001872;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=0x00001873;
    public static final int Theme_MaterialComponents_DayNight_Dialog=0x00001874;
    /**
     * Here the gap is wider. DialogWhenLarge is 0x187c, after all seven DayNight_Dialog_ variants
     * (0x1874 to 0x187b) that follow it in the listing.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=0x0000187c;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=0x00001875;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=0x00001876;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=0x00001877;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=0x00001878;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=0x00001879;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=0x0000187a;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=0x0000187b;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar=0x0000187d;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=0x0000187e;
    public static final int Theme_MaterialComponents_Dialog=0x0000187f;
    /**
     * 0x1887 comes after the six Dialog_ variants from 0x1880 to 0x1886. Light_DialogWhenLarge
     * shows the same pattern at 0x1896.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge=0x00001887;
    public static final int Theme_MaterialComponents_Dialog_Alert=0x00001880;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=0x00001881;
    public static final int Theme_MaterialComponents_Dialog_Bridge=0x00001882;
    public static final int Theme_MaterialComponents_Dialog_FixedSize=0x00001883;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=0x00001884;
    public static final int Theme_MaterialComponents_Dialog_MinWidth=0x00001885;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=0x00001886;
    public static final int Theme_MaterialComponents_Light=0x00001888;
    public static final int Theme_MaterialComponents_Light_BarSize=0x00001889;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=0x0000188a;
    public static final int Theme_MaterialComponents_Light_Bridge=0x0000188b;
    public static final int Theme_MaterialComponents_Light_DarkActionBar=0x0000188c;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x0000188d;
    public static final int Theme_MaterialComponents_Light_Dialog=0x0000188e;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=0x00001896;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert=0x0000188f;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=0x00001890;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge=0x00001891;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=0x00001892;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=0x00001893;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=0x00001894;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=0x00001895;
    public static final int Theme_MaterialComponents_Light_LargeTouch=0x00001897;
    public static final int Theme_MaterialComponents_Light_NoActionBar=0x00001898;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=0x00001899;
    public static final int Theme_MaterialComponents_NoActionBar=0x0000189a;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge=0x0000189b;
    public static final int Theme_No_ActionBar=0x0000189c;
    public static final int Theme_SmoothProgressBarDefaults=0x0000189d;
    public static final int Theme_Swipe_Back=0x0000189e;
    public static final int Theme_Transparent=0x0000189f;
    /**
     * The numbering picks up again after ThemeOverlay_MaterialComponents_Toolbar_Surface (0x18ce).
     * From here to the end of the class the values are consecutive in listing order, except for
     * the ButtonBar pair.
     */
    public static final int ToolbarColoredBackArrow=0x000018cf;
    public static final int ToolbarRippleStyle=0x000018d0;
    public static final int TransparentTheme=0x000018d1;
    public static final int Widget_AppCompat_ActionBar=0x000018d2;
    public static final int Widget_AppCompat_ActionBar_Solid=0x000018d3;
    public static final int Widget_AppCompat_ActionBar_TabBar=0x000018d4;
    public static final int Widget_AppCompat_ActionBar_TabText=0x000018d5;
    public static final int Widget_AppCompat_ActionBar_TabView=0x000018d6;
    public static final int Widget_AppCompat_ActionButton=0x000018d7;
    public static final int Widget_AppCompat_ActionButton_CloseMode=0x000018d8;
    public static final int Widget_AppCompat_ActionButton_Overflow=0x000018d9;
    public static final int Widget_AppCompat_ActionMode=0x000018da;
    public static final int Widget_AppCompat_ActivityChooserView=0x000018db;
    public static final int Widget_AppCompat_AutoCompleteTextView=0x000018dc;
    public static final int Widget_AppCompat_Button=0x000018dd;
    /**
     * ButtonBar (0x18e3) and ButtonBar_AlertDialog (0x18e4) come after every Button_ variant
     * (0x18de to 0x18e2), although they are listed before them.
     */
    public static final int Widget_AppCompat_ButtonBar=0x000018e3;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=0x000018e4;
    public static final int Widget_AppCompat_Button_Borderless=0x000018de;
    public static final int Widget_AppCompat_Button_Borderless_Colored=0x000018df;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=0x000018e0;
    public static final int Widget_AppCompat_Button_Colored=0x000018e1;
    public static final int Widget_AppCompat_Button_Small=0x000018e2;
    public static final int Widget_AppCompat_CompoundButton_CheckBox=0x000018e5;
    public static final int Widget_AppCompat_CompoundButton_RadioButton=0x000018e6;
    public static final int Widget_AppCompat_CompoundButton_Switch=0x000018e7;
    public static final int Widget_AppCompat_DrawerArrowToggle=0x000018e8;
    public static final int Widget_AppCompat_DropDownItem_Spinner=0x000018e9;
    public static final int Widget_AppCompat_EditText=0x000018ea;
    public static final int Widget_AppCompat_ImageButton=0x000018eb;
    public static final int Widget_AppCompat_Light_ActionBar=0x000018ec;
    public static final int Widget_AppCompat_Light_ActionBar_Solid=0x000018ed;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=0x000018ee;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=0x000018ef;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=0x000018f0;
    public static final int Widget_AppCompat_Light_ActionBar_TabText=0x000018f1;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x000018f2;
    public static final int Widget_AppCompat_Light_ActionBar_TabView=0x000018f3;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=0x000018f4;
    public static final int Widget_AppCompat_Light_ActionButton=0x000018f5;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=0x000018f6;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=0x000018f7;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=0x000018f8;
    public static final int Widget_AppCompat_Light_ActivityChooserView=0x000018f9;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=0x000018fa;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=0x000018fb;
    public static final int Widget_AppCompat_Light_ListPopupWindow=0x000018fc;
    public static final int Widget_AppCompat_Light_ListView_DropDown=0x000018fd;
    public static final int Widget_AppCompat_Light_PopupMenu=0x000018fe;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=0x000018ff;
    public static final int Widget_AppCompat_Light_SearchView=0x00001900;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=0x00001901;
    public static final int Widget_AppCompat_ListMenuView=0x00001902;
    public static final int Widget_AppCompat_ListPopupWindow=0x00001903;
    public static final int Widget_AppCompat_ListView=0x00001904;
    public static final int Widget_AppCompat_ListView_DropDown=0x00001905;
    public static final int Widget_AppCompat_ListView_Menu=0x00001906;
    public static final int Widget_AppCompat_PopupMenu=0x00001907;
    public static final int Widget_AppCompat_PopupMenu_Overflow=0x00001908;
    public static final int Widget_AppCompat_PopupWindow=0x00001909;
    public static final int Widget_AppCompat_ProgressBar=0x0000190a;
    public static final int Widget_AppCompat_ProgressBar_Horizontal=0x0000190b;
    public static final int Widget_AppCompat_RatingBar=0x0000190c;
    public static final int Widget_AppCompat_RatingBar_Indicator=0x0000190d;
    public static final int Widget_AppCompat_RatingBar_Small=0x0000190e;
    public static final int Widget_AppCompat_SearchView=0x0000190f;
    public static final int Widget_AppCompat_SearchView_ActionBar=0x00001910;
    public static final int Widget_AppCompat_SeekBar=0x00001911;
    public static final int Widget_AppCompat_SeekBar_Discrete=0x00001912;
    public static final int Widget_AppCompat_Spinner=0x00001913;
    public static final int Widget_AppCompat_Spinner_DropDown=0x00001914;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=0x00001915;
    public static final int Widget_AppCompat_Spinner_Underlined=0x00001916;
    public static final int Widget_AppCompat_TextView=0x00001917;
    public static final int Widget_AppCompat_TextView_SpinnerItem=0x00001918;
    public static final int Widget_AppCompat_Toolbar=0x00001919;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation=0x0000191a;
    public static final int Widget_CardContent=0x0000191b;
    public static final int Widget_Compat_NotificationActionContainer=0x0000191c;
    public static final int Widget_Compat_NotificationActionText=0x0000191d;
    public static final int Widget_Design_AppBarLayout=0x0000191e;
    public static final int Widget_Design_BottomNavigationView=0x0000191f;
    public static final int Widget_Design_BottomSheet_Modal=0x00001920;
    public static final int Widget_Design_CollapsingToolbar=0x00001921;
    public static final int Widget_Design_FloatingActionButton=0x00001922;
    public static final int Widget_Design_NavigationView=0x00001923;
    public static final int Widget_Design_ScrimInsetsFrameLayout=0x00001924;
    /**
     * Last and highest value in the block. The next free style ID above this range is 0x1926.
     */
    public static final int Widget_Design_Snackbar=0x00001925;
  }
}
