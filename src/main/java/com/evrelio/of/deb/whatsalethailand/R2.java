package com.evrelio.of.deb.whatsalethailand;

/**
 * Holds only constant int fields and no methods. Each field is a static final int set from a
 * literal, so it is a compile-time constant. javac copies the value into every class that reads
 * it, which lets these fields appear in switch case labels and annotation elements. Changing a
 * value here does not reach callers until they are recompiled as well.
 */
public final class R2 {
  // Integer identifiers for styleable attributes of custom views.
  public static final class styleable {
    /**
     * Values in this class run without gaps from 6873 to 7186, one constant per value: 7186 - 6873
     * + 1 = 314 fields. A new value taken from inside that range would collide with an existing
     * one, and two constants with the same value used as case labels in one switch do not compile.
     */
    public static final int CheckBoxDrawable_cbd_width = 6873;
    /**
     * Each name prefix owns one contiguous block of values, and the blocks follow the order of the
     * names. Within a block the android_ attributes take the lowest values, and those are not in
     * name order. Here textAppearance is 6874 and checkable is 6879, although the lines are sorted
     * by name. The Chip block spans 6874 to 6913, which is 40 values.
     */
    public static final int Chip_android_checkable = 6879;
    public static final int Chip_android_ellipsize = 6876;
    public static final int Chip_android_maxWidth = 6877;
    public static final int Chip_android_text = 6878;
    public static final int Chip_android_textAppearance = 6874;
    public static final int Chip_android_textColor = 6875;
    public static final int Chip_checkedIcon = 6880;
    public static final int Chip_checkedIconEnabled = 6881;
    public static final int Chip_checkedIconVisible = 6882;
    public static final int Chip_chipBackgroundColor = 6883;
    public static final int Chip_chipCornerRadius = 6884;
    public static final int Chip_chipEndPadding = 6885;
    public static final int Chip_chipIcon = 6886;
    public static final int Chip_chipIconEnabled = 6887;
    public static final int Chip_chipIconSize = 6888;
    public static final int Chip_chipIconTint = 6889;
    public static final int Chip_chipIconVisible = 6890;
    public static final int Chip_chipMinHeight = 6891;
    public static final int Chip_chipMinTouchTargetSize = 6892;
    public static final int Chip_chipStartPadding = 6893;
    public static final int Chip_chipStrokeColor = 6894;
    public static final int Chip_chipStrokeWidth = 6895;
    public static final int Chip_chipSurfaceColor = 6896;
    public static final int Chip_closeIcon = 6897;
    public static final int Chip_closeIconEnabled = 6898;
    public static final int Chip_closeIconEndPadding = 6899;
    public static final int Chip_closeIconSize = 6900;
    public static final int Chip_closeIconStartPadding = 6901;
    public static final int Chip_closeIconTint = 6902;
    public static final int Chip_closeIconVisible = 6903;
    public static final int Chip_ensureMinTouchTargetSize = 6904;
    public static final int Chip_hideMotionSpec = 6905;
    public static final int Chip_iconEndPadding = 6906;
    public static final int Chip_iconStartPadding = 6907;
    public static final int Chip_rippleColor = 6908;
    public static final int Chip_shapeAppearance = 6909;
    public static final int Chip_shapeAppearanceOverlay = 6910;
    public static final int Chip_showMotionSpec = 6911;
    public static final int Chip_textEndPadding = 6912;
    public static final int Chip_textStartPadding = 6913;
    /**
     * ChipGroup starts right after Chip's last value, 6913, so its six constants use 6914 to 6919.
     */
    public static final int ChipGroup_checkedChip = 6914;
    public static final int ChipGroup_chipSpacing = 6915;
    public static final int ChipGroup_chipSpacingHorizontal = 6916;
    public static final int ChipGroup_chipSpacingVertical = 6917;
    public static final int ChipGroup_singleLine = 6918;
    public static final int ChipGroup_singleSelection = 6919;
    public static final int CircleIndicator_ci_animator = 6920;
    public static final int CircleIndicator_ci_animator_reverse = 6921;
    public static final int CircleIndicator_ci_drawable = 6922;
    public static final int CircleIndicator_ci_drawable_unselected = 6923;
    public static final int CircleIndicator_ci_height = 6924;
    public static final int CircleIndicator_ci_margin = 6925;
    public static final int CircleIndicator_ci_width = 6926;
    public static final int CircularProgressDrawable_cpd_inAnimDuration = 6927;
    public static final int CircularProgressDrawable_cpd_inStepColors = 6928;
    public static final int CircularProgressDrawable_cpd_inStepPercent = 6929;
    public static final int CircularProgressDrawable_cpd_initialAngle = 6930;
    public static final int CircularProgressDrawable_cpd_keepDuration = 6931;
    public static final int CircularProgressDrawable_cpd_maxSweepAngle = 6932;
    public static final int CircularProgressDrawable_cpd_minSweepAngle = 6933;
    public static final int CircularProgressDrawable_cpd_outAnimDuration = 6934;
    public static final int CircularProgressDrawable_cpd_padding = 6935;
    public static final int CircularProgressDrawable_cpd_reverse = 6936;
    public static final int CircularProgressDrawable_cpd_rotateDuration = 6937;
    public static final int CircularProgressDrawable_cpd_strokeColor = 6938;
    public static final int CircularProgressDrawable_cpd_strokeColors = 6939;
    public static final int CircularProgressDrawable_cpd_strokeSecondaryColor = 6940;
    public static final int CircularProgressDrawable_cpd_strokeSize = 6941;
    public static final int CircularProgressDrawable_cpd_transformDuration = 6942;
    public static final int CircularProgressDrawable_cpd_transformInterpolator = 6943;
    /**
     * The pv_ entries share the CircularProgressDrawable prefix and continue its numbering at 6944
     * to 6946 rather than starting a block of their own.
     */
    public static final int CircularProgressDrawable_pv_progress = 6944;
    public static final int CircularProgressDrawable_pv_progressMode = 6945;
    public static final int CircularProgressDrawable_pv_secondaryProgress = 6946;
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 6947;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6948;
    public static final int CollapsingToolbarLayout_contentScrim = 6949;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 6950;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 6951;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 6952;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 6953;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 6954;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 6955;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6956;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 6957;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 6958;
    public static final int CollapsingToolbarLayout_statusBarScrim = 6959;
    public static final int CollapsingToolbarLayout_title = 6960;
    public static final int CollapsingToolbarLayout_titleEnabled = 6961;
    public static final int CollapsingToolbarLayout_toolbarId = 6962;
    /**
     * CollapsingToolbarLayout_Layout is a block separate from CollapsingToolbarLayout even though
     * the names share a prefix. It takes 6963 and 6964, right after toolbarId at 6962.
     * ConstraintLayout_Layout, ConstraintLayout_placeholder and CoordinatorLayout_Layout are split
     * off from their base names in the same way.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6963;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6964;
    /**
     * Sorting by name puts alpha first, but by value the order is android_color 6965,
     * android_alpha 6966, then alpha 6967. Code that derives one constant from another by adding
     * an offset must follow the values, not the line order.
     */
    public static final int ColorStateListItem_alpha = 6967;
    public static final int ColorStateListItem_android_alpha = 6966;
    public static final int ColorStateListItem_android_color = 6965;
    public static final int CompoundButton_android_button = 6968;
    public static final int CompoundButton_buttonCompat = 6969;
    public static final int CompoundButton_buttonTint = 6970;
    public static final int CompoundButton_buttonTintMode = 6971;
    /**
     * The five android_ attributes of this block take 6972 to 6976 in the order orientation,
     * maxWidth, maxHeight, minWidth, minHeight. The remaining 55 run by name from 6977 to 7031,
     * giving 60 in all.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 6974;
    public static final int ConstraintLayout_Layout_android_maxWidth = 6973;
    public static final int ConstraintLayout_Layout_android_minHeight = 6976;
    public static final int ConstraintLayout_Layout_android_minWidth = 6975;
    public static final int ConstraintLayout_Layout_android_orientation = 6972;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6977;
    public static final int ConstraintLayout_Layout_barrierDirection = 6978;
    public static final int ConstraintLayout_Layout_chainUseRtl = 6979;
    public static final int ConstraintLayout_Layout_constraintSet = 6980;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6981;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6982;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6983;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6984;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6985;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6986;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6987;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6988;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 6989;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6990;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6991;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6992;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6993;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6994;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6995;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6996;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6997;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6998;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6999;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 7000;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 7001;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 7002;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 7003;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 7004;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 7005;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 7006;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 7007;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 7008;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 7009;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 7010;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 7011;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 7012;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 7013;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 7014;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 7015;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 7016;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 7017;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 7018;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 7019;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 7020;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 7021;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 7022;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 7023;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 7024;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 7025;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 7026;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 7027;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 7028;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 7029;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 7030;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 7031;
    public static final int ConstraintLayout_placeholder_content = 7032;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 7033;
    /**
     * ConstraintSet repeats most ConstraintLayout_Layout attribute names but with its own values,
     * 7034 to 7113. For example, ConstraintLayout_Layout_chainUseRtl is 6979 while
     * ConstraintSet_chainUseRtl is 7063, so a constant from one block cannot stand in for its
     * namesake in the other. Its 27 android_ attributes occupy 7034 to 7060 in an order that is
     * not by name: orientation is 7034, id is 7035, and elevation is 7060.
     */
    public static final int ConstraintSet_android_alpha = 7047;
    public static final int ConstraintSet_android_elevation = 7060;
    public static final int ConstraintSet_android_id = 7035;
    public static final int ConstraintSet_android_layout_height = 7038;
    public static final int ConstraintSet_android_layout_marginBottom = 7042;
    public static final int ConstraintSet_android_layout_marginEnd = 7058;
    public static final int ConstraintSet_android_layout_marginLeft = 7039;
    public static final int ConstraintSet_android_layout_marginRight = 7041;
    public static final int ConstraintSet_android_layout_marginStart = 7057;
    public static final int ConstraintSet_android_layout_marginTop = 7040;
    public static final int ConstraintSet_android_layout_width = 7037;
    public static final int ConstraintSet_android_maxHeight = 7044;
    public static final int ConstraintSet_android_maxWidth = 7043;
    public static final int ConstraintSet_android_minHeight = 7046;
    public static final int ConstraintSet_android_minWidth = 7045;
    public static final int ConstraintSet_android_orientation = 7034;
    public static final int ConstraintSet_android_rotation = 7054;
    public static final int ConstraintSet_android_rotationX = 7055;
    public static final int ConstraintSet_android_rotationY = 7056;
    public static final int ConstraintSet_android_scaleX = 7052;
    public static final int ConstraintSet_android_scaleY = 7053;
    public static final int ConstraintSet_android_transformPivotX = 7048;
    public static final int ConstraintSet_android_transformPivotY = 7049;
    public static final int ConstraintSet_android_translationX = 7050;
    public static final int ConstraintSet_android_translationY = 7051;
    public static final int ConstraintSet_android_translationZ = 7059;
    public static final int ConstraintSet_android_visibility = 7036;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 7061;
    public static final int ConstraintSet_barrierDirection = 7062;
    public static final int ConstraintSet_chainUseRtl = 7063;
    public static final int ConstraintSet_constraint_referenced_ids = 7064;
    public static final int ConstraintSet_layout_constrainedHeight = 7065;
    public static final int ConstraintSet_layout_constrainedWidth = 7066;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 7067;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 7068;
    public static final int ConstraintSet_layout_constraintBottom_creator = 7069;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 7070;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 7071;
    public static final int ConstraintSet_layout_constraintCircle = 7072;
    public static final int ConstraintSet_layout_constraintCircleAngle = 7073;
    public static final int ConstraintSet_layout_constraintCircleRadius = 7074;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 7075;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 7076;
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 7077;
    public static final int ConstraintSet_layout_constraintGuide_begin = 7078;
    public static final int ConstraintSet_layout_constraintGuide_end = 7079;
    public static final int ConstraintSet_layout_constraintGuide_percent = 7080;
    public static final int ConstraintSet_layout_constraintHeight_default = 7081;
    public static final int ConstraintSet_layout_constraintHeight_max = 7082;
    public static final int ConstraintSet_layout_constraintHeight_min = 7083;
    public static final int ConstraintSet_layout_constraintHeight_percent = 7084;
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 7085;
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 7086;
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 7087;
    public static final int ConstraintSet_layout_constraintLeft_creator = 7088;
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 7089;
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 7090;
    public static final int ConstraintSet_layout_constraintRight_creator = 7091;
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 7092;
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 7093;
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 7094;
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 7095;
    public static final int ConstraintSet_layout_constraintTop_creator = 7096;
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 7097;
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 7098;
    public static final int ConstraintSet_layout_constraintVertical_bias = 7099;
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 7100;
    public static final int ConstraintSet_layout_constraintVertical_weight = 7101;
    public static final int ConstraintSet_layout_constraintWidth_default = 7102;
    public static final int ConstraintSet_layout_constraintWidth_max = 7103;
    public static final int ConstraintSet_layout_constraintWidth_min = 7104;
    public static final int ConstraintSet_layout_constraintWidth_percent = 7105;
    public static final int ConstraintSet_layout_editor_absoluteX = 7106;
    public static final int ConstraintSet_layout_editor_absoluteY = 7107;
    public static final int ConstraintSet_layout_goneMarginBottom = 7108;
    public static final int ConstraintSet_layout_goneMarginEnd = 7109;
    public static final int ConstraintSet_layout_goneMarginLeft = 7110;
    public static final int ConstraintSet_layout_goneMarginRight = 7111;
    public static final int ConstraintSet_layout_goneMarginStart = 7112;
    public static final int ConstraintSet_layout_goneMarginTop = 7113;
    public static final int ContactEditText_cet_spanBackgroundColor = 7114;
    public static final int ContactEditText_cet_spanFontFamily = 7115;
    public static final int ContactEditText_cet_spanHeight = 7116;
    public static final int ContactEditText_cet_spanMaxWidth = 7117;
    public static final int ContactEditText_cet_spanPaddingLeft = 7118;
    public static final int ContactEditText_cet_spanPaddingRight = 7119;
    public static final int ContactEditText_cet_spanSpacing = 7120;
    public static final int ContactEditText_cet_spanTextColor = 7121;
    public static final int ContactEditText_cet_spanTextSize = 7122;
    public static final int ContactEditText_cet_spanTextStyle = 7123;
    /**
     * ContactView's one android_ attribute, minHeight, takes the lowest value of its block, 7124.
     * The cv_ attributes follow from 7125 to 7137.
     */
    public static final int ContactView_android_minHeight = 7124;
    public static final int ContactView_cv_address = 7125;
    public static final int ContactView_cv_addressTextAppearance = 7126;
    public static final int ContactView_cv_addressTextColor = 7127;
    public static final int ContactView_cv_addressTextSize = 7128;
    public static final int ContactView_cv_avatarSize = 7129;
    public static final int ContactView_cv_avatarSrc = 7130;
    public static final int ContactView_cv_buttonSize = 7131;
    public static final int ContactView_cv_buttonSrc = 7132;
    public static final int ContactView_cv_name = 7133;
    public static final int ContactView_cv_nameTextAppearance = 7134;
    public static final int ContactView_cv_nameTextColor = 7135;
    public static final int ContactView_cv_nameTextSize = 7136;
    public static final int ContactView_cv_spacing = 7137;
    /**
     * The two CoordinatorLayout constants, 7138 and 7139, come before the seven
     * CoordinatorLayout_Layout constants at 7140 to 7146. The layout_gravity entry, being the
     * android_ one, leads that second block.
     */
    public static final int CoordinatorLayout_keylines = 7138;
    public static final int CoordinatorLayout_statusBarBackground = 7139;
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 7140;
    public static final int CoordinatorLayout_Layout_layout_anchor = 7141;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 7142;
    public static final int CoordinatorLayout_Layout_layout_behavior = 7143;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 7144;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 7145;
    public static final int CoordinatorLayout_Layout_layout_keyline = 7146;
    /**
     * The DatePicker padding attributes take 7147 to 7151 with padding first and then the four
     * sides in the order left, top, right, bottom. The lines themselves are sorted by name.
     */
    public static final int DatePicker_android_padding = 7147;
    public static final int DatePicker_android_paddingBottom = 7151;
    public static final int DatePicker_android_paddingLeft = 7148;
    public static final int DatePicker_android_paddingRight = 7150;
    public static final int DatePicker_android_paddingTop = 7149;
    public static final int DatePicker_dp_animDuration = 7152;
    public static final int DatePicker_dp_day = 7153;
    public static final int DatePicker_dp_dayMax = 7154;
    public static final int DatePicker_dp_dayMin = 7155;
    public static final int DatePicker_dp_dayTextSize = 7156;
    public static final int DatePicker_dp_fontFamily = 7157;
    public static final int DatePicker_dp_inInterpolator = 7158;
    public static final int DatePicker_dp_month = 7159;
    public static final int DatePicker_dp_monthMax = 7160;
    public static final int DatePicker_dp_monthMin = 7161;
    public static final int DatePicker_dp_outInterpolator = 7162;
    public static final int DatePicker_dp_selectionColor = 7163;
    public static final int DatePicker_dp_textColor = 7164;
    public static final int DatePicker_dp_textDisableColor = 7165;
    public static final int DatePicker_dp_textHighlightColor = 7166;
    public static final int DatePicker_dp_textLabelColor = 7167;
    public static final int DatePicker_dp_textStyle = 7168;
    public static final int DatePicker_dp_year = 7169;
    public static final int DatePicker_dp_yearMax = 7170;
    public static final int DatePicker_dp_yearMin = 7171;
    /**
     * DatePickerDialog uses the same dp_ short form as DatePicker but is a separate block, 7172 to
     * 7178. A DatePicker constant and a DatePickerDialog constant therefore never share a value,
     * even where the attribute names look alike.
     */
    public static final int DatePickerDialog_dp_headerPrimaryColor = 7172;
    public static final int DatePickerDialog_dp_headerPrimaryHeight = 7173;
    public static final int DatePickerDialog_dp_headerPrimaryTextSize = 7174;
    public static final int DatePickerDialog_dp_headerSecondaryColor = 7175;
    public static final int DatePickerDialog_dp_headerSecondaryHeight = 7176;
    public static final int DatePickerDialog_dp_headerSecondaryTextSize = 7177;
    public static final int DatePickerDialog_dp_textHeaderColor = 7178;
    /**
     * In the Dialog block layout_width is 7179 and layout_height is 7180, the reverse of the line
     * order.
     */
    public static final int Dialog_android_layout_height = 7180;
    public static final int Dialog_android_layout_width = 7179;
    public static final int Dialog_di_actionBackground = 7181;
    public static final int Dialog_di_actionRipple = 7182;
    public static final int Dialog_di_actionTextAppearance = 7183;
    public static final int Dialog_di_actionTextColor = 7184;
    public static final int Dialog_di_backgroundColor = 7185;
    /**
     * At 7186 this is the highest value in the class. A constant added after it would keep the
     * sequence unbroken only by taking 7187.
     */
    public static final int Dialog_di_cancelable = 7186;
  }
}
