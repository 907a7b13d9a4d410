/*
 * Holds fixed int constants, grouped into nested holder classes for styleable names, styles,
 * strings, a menu and plurals, so other code can name each number through a qualified name such as
 * R2.string.txt_ok. No methods are declared, and every field is a static final int with a literal
 * initializer, so each is a compile-time constant that javac copies into every class reading it. A
 * changed value therefore reaches only callers recompiled against this class. The value ranges of
 * the five holders do not overlap, as the numbers worked out below show.
 */
package com.evrelio.of.deb.whatsalethailand;

/**
 * R2 is final and declares no constructor, so Java supplies a public no-argument one, but an
 * instance has no use because every field is static and read through the class name. The nested
 * holders are static, so a value is reached as R2.style.Theme_AppCompat without an outer object.
 * Every field in every holder is a plain int, so the compiler accepts a plurals constant where a
 * string one was meant; the holder name written in the reference is the only thing that keeps the
 * kinds apart.
 */
public final class R2 {
  // Integer identifiers for styleable attributes of custom views.
  public static final class styleable {
    /**
     * The styleable values start here at 6873 and end with the last Dialog entry at 7186; 7186 −
     * 6873 + 1 = 314, and the holder has exactly 314 fields, each taking one number of that span,
     * so no two names here share a value. Because the fields are listed by name rather than by
     * value, the next free number after this run is 7187, not whatever value happens to sit on the
     * last line.
     */
    public static final int CheckBoxDrawable_cbd_width = 6873;
    /**
     * The six Chip_android_ fields take 6874 through 6879, but not in listed order: textAppearance
     * is 6874, textColor 6875, ellipsize 6876, maxWidth 6877, text 6878 and checkable 6879. Read
     * top to bottom the block gives 6879, 6876, 6877, 6878, 6874, 6875, so a field's position in
     * this listing never tells its numeric rank.
     */
    public static final int Chip_android_checkable = 6879;
    public static final int Chip_android_ellipsize = 6876;
    public static final int Chip_android_maxWidth = 6877;
    public static final int Chip_android_text = 6878;
    /**
     * Chip_android_textAppearance, at 6874, is the smallest Chip value and comes directly after
     * CheckBoxDrawable_cbd_width at 6873, so the Chip group starts the moment the single
     * CheckBoxDrawable entry ends.
     */
    public static final int Chip_android_textAppearance = 6874;
    public static final int Chip_android_textColor = 6875;
    /**
     * From here the Chip fields without the android_ prefix run in listed order from 6880 up to
     * Chip_textStartPadding at 6913, so 6913 − 6880 + 1 = 34 fields; inside this run alone,
     * listing order and numeric order agree.
     */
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
    /**
     * Chip_chipMinTouchTargetSize (6892) and Chip_ensureMinTouchTargetSize (6904) are separate
     * constants twelve apart despite the shared wording, so reading one never yields the other's
     * number.
     */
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
     * The six ChipGroup fields continue straight after Chip_textStartPadding: checkedChip is 6914
     * and singleSelection 6919. ChipGroup and Chip names begin with the same text, but the holder
     * treats them as separate prefixes with separate values.
     */
    public static final int ChipGroup_checkedChip = 6914;
    public static final int ChipGroup_chipSpacing = 6915;
    public static final int ChipGroup_chipSpacingHorizontal = 6916;
    public static final int ChipGroup_chipSpacingVertical = 6917;
    public static final int ChipGroup_singleLine = 6918;
    public static final int ChipGroup_singleSelection = 6919;
    /**
     * CircleIndicator has seven ci_ fields from 6920 to 6926 in listed order; ci_animator_reverse
     * (6921) and ci_drawable_unselected (6923) each sit exactly one above their shorter sibling.
     */
    public static final int CircleIndicator_ci_animator = 6920;
    public static final int CircleIndicator_ci_animator_reverse = 6921;
    public static final int CircleIndicator_ci_drawable = 6922;
    public static final int CircleIndicator_ci_drawable_unselected = 6923;
    public static final int CircleIndicator_ci_height = 6924;
    public static final int CircleIndicator_ci_margin = 6925;
    public static final int CircleIndicator_ci_width = 6926;
    /**
     * CircularProgressDrawable covers 6927 through 6946, twenty fields. Its seventeen cpd_ fields
     * hold 6927–6943 and the three pv_ fields close the group at 6944–6946, so two different short
     * prefixes live under one owner name and are ordered by the text after that owner name.
     */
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
     * CircularProgressDrawable_pv_progress is 6944, and pv_progressMode at 6945 sorts after it
     * because the longer name begins with the whole shorter one.
     */
    public static final int CircularProgressDrawable_pv_progress = 6944;
    public static final int CircularProgressDrawable_pv_progressMode = 6945;
    public static final int CircularProgressDrawable_pv_secondaryProgress = 6946;
    /**
     * CollapsingToolbarLayout owns 6947–6962, sixteen fields, and the two
     * CollapsingToolbarLayout_Layout fields continue at 6963 and 6964. The _Layout names form
     * their own group even though their prefix starts with the same text, so splitting a name at
     * its first underscore would merge the two groups.
     */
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
     * layout_collapseMode at 6963 and layout_collapseParallaxMultiplier at 6964 are the only
     * _Layout entries for this owner and the last numbers before ColorStateListItem begins.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6963;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6964;
    /**
     * ColorStateListItem shows the mismatch plainly: alpha is listed first but holds 6967,
     * android_alpha holds 6966 and android_color 6965. In value order the android_ entries come
     * first and color precedes alpha, while in name order "alpha" sorts before "android_" because
     * its second letter l comes before n.
     */
    public static final int ColorStateListItem_alpha = 6967;
    public static final int ColorStateListItem_android_alpha = 6966;
    public static final int ColorStateListItem_android_color = 6965;
    /**
     * CompoundButton takes 6968–6971 in listed order with android_button first at 6968, since here
     * the android_ entry also sorts first by name.
     */
    public static final int CompoundButton_android_button = 6968;
    public static final int CompoundButton_buttonCompat = 6969;
    public static final int CompoundButton_buttonTint = 6970;
    public static final int CompoundButton_buttonTintMode = 6971;
    /**
     * The five ConstraintLayout_Layout_android_ fields use 6972–6976: orientation 6972, maxWidth
     * 6973, maxHeight 6974, minWidth 6975, minHeight 6976. The listing shows maxHeight above
     * maxWidth and minHeight above minWidth, so each Height/Width pair appears in the opposite
     * order to its values.
     */
    public static final int ConstraintLayout_Layout_android_maxHeight = 6974;
    public static final int ConstraintLayout_Layout_android_maxWidth = 6973;
    public static final int ConstraintLayout_Layout_android_minHeight = 6976;
    public static final int ConstraintLayout_Layout_android_minWidth = 6975;
    public static final int ConstraintLayout_Layout_android_orientation = 6972;
    /**
     * The non-android ConstraintLayout_Layout fields run in listed order from
     * barrierAllowsGoneWidgets at 6977 to layout_optimizationLevel at 7031, which is 7031 − 6977 +
     * 1 = 55 fields.
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6977;
    public static final int ConstraintLayout_Layout_barrierDirection = 6978;
    public static final int ConstraintLayout_Layout_chainUseRtl = 6979;
    /**
     * ConstraintLayout_Layout_constraintSet (6980) has no same-named partner in the ConstraintSet
     * group, and neither does layout_optimizationLevel; that is why the matching ConstraintSet run
     * below has 53 names where this one has 55.
     */
    public static final int ConstraintLayout_Layout_constraintSet = 6980;
    /**
     * constraint_referenced_ids takes 6981, right after constraintSet at 6980, because in
     * character codes the uppercase S of constraintSet comes before the underscore.
     */
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6981;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6982;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6983;
    /**
     * Each constraint edge has a _creator field followed by its _to...Of fields: baseline creator
     * 6984 then toBaselineOf 6985, bottom creator 6986 then toBottomOf 6987 and toTopOf 6988, so
     * each edge's numbers form one short consecutive run.
     */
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
    /**
     * The three guide fields are consecutive: begin 6995, end 6996, percent 6997.
     */
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6995;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6996;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6997;
    /**
     * The height limits run default 6998, max 6999, min 7000, percent 7001, and the width set
     * later mirrors them at 7019–7022, exactly 21 higher, because the same four suffixes sort into
     * the same order.
     */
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
    /**
     * The two layout_editor_ fields, absoluteX at 7023 and absoluteY at 7024, sit between the
     * width limits and the gone margins.
     */
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 7023;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 7024;
    /**
     * The six goneMargin fields take 7025–7030 in the order Bottom, End, Left, Right, Start, Top,
     * which is alphabetical rather than any order around the edges.
     */
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 7025;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 7026;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 7027;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 7028;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 7029;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 7030;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 7031;
    /**
     * The two ConstraintLayout_placeholder_ fields, content at 7032 and emptyVisibility at 7033,
     * follow the _Layout run because uppercase L sorts before lowercase p.
     */
    public static final int ConstraintLayout_placeholder_content = 7032;
    public static final int ConstraintLayout_placeholder_emptyVisibility = 7033;
    /**
     * The 27 ConstraintSet_android_ fields span 7034 to 7060 in an order unrelated to the listing:
     * alpha is 7047, elevation 7060, id 7035 and orientation 7034. Reading the first three listed
     * gives 7047, 7060 and 7035, so sorting these names does not sort their values.
     */
    public static final int ConstraintSet_android_alpha = 7047;
    public static final int ConstraintSet_android_elevation = 7060;
    public static final int ConstraintSet_android_id = 7035;
    public static final int ConstraintSet_android_layout_height = 7038;
    /**
     * The margins are split by value: the four physical sides take 7039–7042 as Left, Top, Right,
     * Bottom, while marginStart (7057) and marginEnd (7058) sit far later, between rotationY at
     * 7056 and translationZ at 7059.
     */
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
    /**
     * rotation 7054, rotationX 7055, rotationY 7056 and scaleX 7052, scaleY 7053 form two short
     * consecutive runs; translationX 7050 and translationY 7051 come before them, but translationZ
     * is 7059, eight past translationY.
     */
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
    /**
     * The ConstraintSet fields without android_ start at 7061 and mirror ConstraintLayout_Layout
     * names, but the gap between partners is not constant: barrierAllowsGoneWidgets goes from 6977
     * to 7061 (84 apart), while constraint_referenced_ids goes from 6981 to 7064 (83 apart)
     * because constraintSet at 6980 has no partner here. Each name has to be looked up; adding an
     * offset gives wrong values.
     */
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 7061;
    public static final int ConstraintSet_barrierDirection = 7062;
    public static final int ConstraintSet_chainUseRtl = 7063;
    /**
     * From this field on, each name is 83 above its ConstraintLayout_Layout partner; for example
     * layout_constraintHorizontal_bias is 7002 there and 7085 here.
     */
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
    /**
     * layout_editor_absoluteX is 7106 here and 7023 in the other group, 83 apart like its
     * neighbours.
     */
    public static final int ConstraintSet_layout_editor_absoluteX = 7106;
    public static final int ConstraintSet_layout_editor_absoluteY = 7107;
    public static final int ConstraintSet_layout_goneMarginBottom = 7108;
    public static final int ConstraintSet_layout_goneMarginEnd = 7109;
    public static final int ConstraintSet_layout_goneMarginLeft = 7110;
    public static final int ConstraintSet_layout_goneMarginRight = 7111;
    public static final int ConstraintSet_layout_goneMarginStart = 7112;
    /**
     * ConstraintSet_layout_goneMarginTop, 7113, is the last ConstraintSet value; the group spans
     * 7034–7113, 80 fields in all, 27 with android_ and 53 without.
     */
    public static final int ConstraintSet_layout_goneMarginTop = 7113;
    /**
     * ContactEditText has ten cet_span fields, 7114 to 7123, in listed order from
     * spanBackgroundColor to spanTextStyle.
     */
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
     * ContactView starts with android_minHeight at 7124, its only android_ entry, and its thirteen
     * cv_ fields follow at 7125–7137 in name order.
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
     * CoordinatorLayout has only keylines at 7138 and statusBarBackground at 7139; the seven
     * CoordinatorLayout_Layout fields continue at 7140–7146, led by android_layout_gravity.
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
     * The five DatePicker padding fields run 7147–7151 as padding, paddingLeft, paddingTop,
     * paddingRight, paddingBottom, yet the listing places paddingBottom second; as elsewhere, only
     * the names are sorted.
     */
    public static final int DatePicker_android_padding = 7147;
    public static final int DatePicker_android_paddingBottom = 7151;
    public static final int DatePicker_android_paddingLeft = 7148;
    public static final int DatePicker_android_paddingRight = 7150;
    public static final int DatePicker_android_paddingTop = 7149;
    /**
     * DatePicker's twenty dp_ fields run in listed order from dp_animDuration at 7152 to
     * dp_yearMin at 7171.
     */
    public static final int DatePicker_dp_animDuration = 7152;
    public static final int DatePicker_dp_day = 7153;
    /**
     * Max sorts before Min, so dp_dayMax is 7154 and dp_dayMin 7155, and the same holds for month
     * at 7160/7161 and year at 7170/7171.
     */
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
     * DatePickerDialog reuses the dp_ prefix but owns its own seven values, 7172–7178;
     * DatePickerDialog_dp_textHeaderColor (7178) and DatePicker_dp_textColor (7164) are different
     * constants, so a field has to be chosen by its full owner prefix.
     */
    public static final int DatePickerDialog_dp_headerPrimaryColor = 7172;
    public static final int DatePickerDialog_dp_headerPrimaryHeight = 7173;
    public static final int DatePickerDialog_dp_headerPrimaryTextSize = 7174;
    public static final int DatePickerDialog_dp_headerSecondaryColor = 7175;
    public static final int DatePickerDialog_dp_headerSecondaryHeight = 7176;
    public static final int DatePickerDialog_dp_headerSecondaryTextSize = 7177;
    public static final int DatePickerDialog_dp_textHeaderColor = 7178;
    /**
     * Dialog's two android_ layout fields are swapped relative to the listing: layout_width is
     * 7179 and layout_height 7180.
     */
    public static final int Dialog_android_layout_height = 7180;
    public static final int Dialog_android_layout_width = 7179;
    /**
     * The di_ fields follow at 7181 through 7186; the four di_action fields form the consecutive
     * run 7181–7184.
     */
    public static final int Dialog_di_actionBackground = 7181;
    public static final int Dialog_di_actionRipple = 7182;
    public static final int Dialog_di_actionTextAppearance = 7183;
    public static final int Dialog_di_actionTextColor = 7184;
    public static final int Dialog_di_backgroundColor = 7185;
    /**
     * Dialog_di_cancelable holds 7186, the largest styleable value and the largest in any holder
     * here, so a new field given 7187 or more clashes with none of the numbers shown.
     */
    public static final int Dialog_di_cancelable = 7186;
  }
  /**
   * The style holder writes its values as hex literals from 0x1801 to 0x1925, that is 6145 to
   * 6437; 6437 − 6145 + 1 = 293, the same as its count of fields. The whole span lies below the
   * styleable range starting at 6873 and above the string range ending at 5579.
   */
  public static final class style {
    /**
     * 0x1801 is 6144 + 1 = 6145, the smallest style value; the first nine entries, all
     * TextAppearance_AppCompat_Widget names, take 0x1801–0x1809 in listed order.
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
    /**
     * Hex digits go on past 9 into a–f, so TextAppearance_Compat_Notification at 0x180a is 6154,
     * one above 0x1809; comparisons and switch labels behave the same whether a literal is written
     * in hex or decimal.
     */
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
    /**
     * The eight TextAppearance_Design entries run 0x1814–0x181b and the fifteen
     * TextAppearance_MaterialComponents entries 0x181c–0x182a, each in listed order.
     */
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
    /**
     * TextDashboardItem at 0x182e (6190) starts the shorter Text names and follows straight on
     * from TextAppearance_Widget_AppCompat_Toolbar_Title at 0x182d.
     */
    public static final int TextDashboardItem=0x0000182e;
    /**
     * TextDefault is 0x182f; the 26 TextDefault fields after it take 0x1830–0x1849 (6192 to 6217),
     * grouped by size word in the order Huge, Large, Medium, Mini, Normal, XLarge, mostly with
     * four Bold/plain and Shadow/NoShadow forms each.
     */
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
    /**
     * TextDefaultMediumNoShadowClose at 0x183b is one of two extra forms in this run, the other
     * being TextDefaultNormalBoldItalicNoShadow at 0x1841; each sits where its name sorts among
     * its size group.
     */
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
    /**
     * TextItem 0x184a, TextLabel 0x184b, TextViewCustomFont 0x184c and TextViewCustomFontBold
     * 0x184d end the Text names; the very next value, 0x184e, belongs to Theme_AppCompat, far
     * lower in the listing.
     */
    public static final int TextItem=0x0000184a;
    public static final int TextLabel=0x0000184b;
    public static final int TextViewCustomFont=0x0000184c;
    public static final int TextViewCustomFontBold=0x0000184d;
    /**
     * ThemeCheckbox is 0x18a0 (6304) although it is listed before every Theme_ entry, whose values
     * are 0x184e–0x189f (6222 to 6303). In character codes C and O come before the underscore,
     * which matches the listing putting ThemeCheckbox, ThemeDialogCustom and ThemeOverlay_ first,
     * while the values give the Theme_ block the lower numbers.
     */
    public static final int ThemeCheckbox=0x000018a0;
    public static final int ThemeDialogCustom=0x000018a1;
    /**
     * The ThemeOverlay_ entries run in listed order from 0x18a2 to 0x18ce, 45 fields: 0x18ce −
     * 0x18a2 = 44, plus one.
     */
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
    /**
     * ThemeOverlay_MaterialComponents starts at 0x18ac, and its sub-names follow one by one
     * through Toolbar_Surface at 0x18ce, 35 fields in all.
     */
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
     * Theme_AppCompat is 0x184e = 6144 + 78 = 6222, the lowest Theme_ value, directly above
     * TextViewCustomFontBold at 0x184d.
     */
    public static final int Theme_AppCompat=0x0000184e;
    public static final int Theme_AppCompat_CompactMenu=0x0000184f;
    public static final int Theme_AppCompat_DayNight=0x00001850;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=0x00001851;
    public static final int Theme_AppCompat_DayNight_Dialog=0x00001852;
    /**
     * Theme_AppCompat_DayNight_DialogWhenLarge is listed before Dialog_Alert but holds 0x1855,
     * after Dialog (0x1852), Dialog_Alert (0x1853) and Dialog_MinWidth (0x1854). W has a smaller
     * character code than the underscore, matching the listing; the values instead put every
     * Dialog_ variant first.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=0x00001855;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=0x00001853;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=0x00001854;
    public static final int Theme_AppCompat_DayNight_NoActionBar=0x00001856;
    public static final int Theme_AppCompat_Dialog=0x00001857;
    /**
     * The same pattern repeats without DayNight: Theme_AppCompat_Dialog is 0x1857, Dialog_Alert
     * 0x1858, Dialog_MinWidth 0x1859 and DialogWhenLarge 0x185a, and again for Light at
     * 0x185e–0x1861.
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
    /**
     * Theme_AppCompat_Light_NoActionBar_FullScreen at 0x1863 follows Light_NoActionBar at 0x1862;
     * Theme_AppCompat_NoActionBar then takes 0x1864 and closes the AppCompat themes.
     */
    public static final int Theme_AppCompat_Light_NoActionBar_FullScreen=0x00001863;
    public static final int Theme_AppCompat_NoActionBar=0x00001864;
    /**
     * The six Theme_Design entries take 0x1865–0x186a in listed order.
     */
    public static final int Theme_Design=0x00001865;
    public static final int Theme_Design_BottomSheetDialog=0x00001866;
    public static final int Theme_Design_Light=0x00001867;
    public static final int Theme_Design_Light_BottomSheetDialog=0x00001868;
    public static final int Theme_Design_Light_NoActionBar=0x00001869;
    public static final int Theme_Design_NoActionBar=0x0000186a;
    /**
     * Theme_MaterialComponents starts at 0x186b and its 49 entries reach NoActionBar_Bridge at
     * 0x189b. A _Bridge sibling is often one above its base, as DayNight_DarkActionBar 0x1872 and
     * its _Bridge 0x1873, but not always: DayNight 0x186f and DayNight_Bridge 0x1871 are split by
     * DayNight_BottomSheetDialog at 0x1870.
     */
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
     * DialogWhenLarge again lands after all Dialog_ variants: the DayNight_Dialog names run
     * 0x1874–0x187b and DayNight_DialogWhenLarge is 0x187c.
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
     * Theme_MaterialComponents_DialogWhenLarge at 0x1887 likewise follows Dialog_MinWidth_Bridge
     * at 0x1886, and Light_DialogWhenLarge at 0x1896 follows Light_Dialog_MinWidth_Bridge at
     * 0x1895.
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
    /**
     * The last four Theme_ entries, Theme_No_ActionBar 0x189c, Theme_SmoothProgressBarDefaults
     * 0x189d, Theme_Swipe_Back 0x189e and Theme_Transparent 0x189f, end the Theme_ block one below
     * ThemeCheckbox at 0x18a0.
     */
    public static final int Theme_No_ActionBar=0x0000189c;
    public static final int Theme_SmoothProgressBarDefaults=0x0000189d;
    public static final int Theme_Swipe_Back=0x0000189e;
    public static final int Theme_Transparent=0x0000189f;
    /**
     * ToolbarColoredBackArrow (0x18cf) and ToolbarRippleStyle (0x18d0) continue straight after the
     * last ThemeOverlay value, 0x18ce.
     */
    public static final int ToolbarColoredBackArrow=0x000018cf;
    public static final int ToolbarRippleStyle=0x000018d0;
    /**
     * TransparentTheme (0x18d1) and Theme_Transparent (0x189f) are distinct constants 50 apart
     * despite their similar names, so using one in place of the other selects a different value
     * without any compiler error.
     */
    public static final int TransparentTheme=0x000018d1;
    /**
     * The Widget_ entries run from 0x18d2 to 0x1925, the end of the style holder; 0x1925 − 0x18d2
     * + 1 = 84 fields.
     */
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
    /**
     * Widget_AppCompat_Button is 0x18dd, so the plain name, its five Button_ variants and then
     * ButtonBar and ButtonBar_AlertDialog (0x18e4) take 0x18dd–0x18e4 in value order.
     */
    public static final int Widget_AppCompat_Button=0x000018dd;
    /**
     * Widget_AppCompat_ButtonBar is listed before the Button_ variants but holds 0x18e3, after all
     * of them (0x18de–0x18e2); the B of ButtonBar sorts before the underscore of Button_ in the
     * listing, while the values put Button_ first.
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
    /**
     * The 22 Widget_AppCompat_Light_ entries run 0x18ec–0x1901; where a base name exists, its
     * _Inverse form is one above it, for example TabBar 0x18ef and TabBar_Inverse 0x18f0.
     */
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
    /**
     * Widget_AppCompat_ListMenuView at 0x1902 resumes the non-Light names right after
     * Light_Spinner_DropDown_ActionBar at 0x1901.
     */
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
    /**
     * Widget_CardContent at 0x191b sits between Widget_AppCompat_Toolbar_Button_Navigation at
     * 0x191a and the two Widget_Compat entries at 0x191c–0x191d.
     */
    public static final int Widget_CardContent=0x0000191b;
    public static final int Widget_Compat_NotificationActionContainer=0x0000191c;
    public static final int Widget_Compat_NotificationActionText=0x0000191d;
    /**
     * The eight Widget_Design entries run 0x191e–0x1925 in listed order.
     */
    public static final int Widget_Design_AppBarLayout=0x0000191e;
    public static final int Widget_Design_BottomNavigationView=0x0000191f;
    public static final int Widget_Design_BottomSheet_Modal=0x00001920;
    public static final int Widget_Design_CollapsingToolbar=0x00001921;
    public static final int Widget_Design_FloatingActionButton=0x00001922;
    public static final int Widget_Design_NavigationView=0x00001923;
    public static final int Widget_Design_ScrimInsetsFrameLayout=0x00001924;
    /**
     * Widget_Design_Snackbar is 0x1925 = 6144 + 293 = 6437, the largest style value.
     */
    public static final int Widget_Design_Snackbar=0x00001925;
  }
    
    /**
     * The string holder mixes two literal styles: values up to preferences_supplemental_summary
     * are decimal, and from preferences_supplemental_title on they are hex. Java treats 5302 and
     * 0x14b6 as the same int, so the change of notation has no effect on comparisons, sorting or
     * switch labels. Every value here lies between 4852 and 0x15cb (5579).
     */
    public static final class string {
        /**
         * dialog_message is 4852, the smallest string value. The next values, 4853–4858, go to the
         * dialog_review_ fields and dialog_takephoto, listed further down, and no string field
         * takes 4859, 4860 or 4861, so these values are not gapless and stepping from one field's
         * value to another by adding to it does not work.
         */
        public static final int dialog_message = 4852;
        /**
         * dialog_message_alert_wifi resumes the count at 4862, and dialog_mission_desc through
         * dialog_new_serial_tv1 follow at 4863–4869.
         */
        public static final int dialog_message_alert_wifi = 4862;
        public static final int dialog_mission_desc = 4863;
        public static final int dialog_msg_address = 4864;
        public static final int dialog_new_serial_expire = 4865;
        public static final int dialog_new_serial_label_button_registration = 4866;
        public static final int dialog_new_serial_show_redeemed_on = 4867;
        public static final int dialog_new_serial_show_time = 4868;
        public static final int dialog_new_serial_tv1 = 4869;
        /**
         * The five dialog_review_ fields hold 4853–4857 even though they are listed after the
         * dialog_new_serial_ fields at 4865–4869.
         */
        public static final int dialog_review_cancel = 4853;
        public static final int dialog_review_delete = 4854;
        public static final int dialog_review_delete_title = 4855;
        public static final int dialog_review_title = 4856;
        public static final int dialog_review_who_like = 4857;
        /**
         * The six dialog_stamp_ fields take 4870–4875, numerically right after
         * dialog_new_serial_tv1 at 4869 rather than after dialog_takephoto, which is listed just
         * above but holds 4858.
         */
        public static final int dialog_stamp_hine_enter_phone_no = 4870;
        public static final int dialog_stamp_hint_enter_otp = 4871;
        public static final int dialog_stamp_txt_description = 4872;
        public static final int dialog_stamp_txt_description_otp = 4873;
        public static final int dialog_stamp_txt_header = 4874;
        public static final int dialog_stamp_txt_resend_otp = 4875;
        public static final int dialog_takephoto = 4858;
        /**
         * dialog_title_address is 4876, and from there the values follow the listing step by step
         * through the error_ names up to error_redeem_409_4025 at 4933.
         */
        public static final int dialog_title_address = 4876;
        public static final int district_prompt = 4877;
        public static final int dlna_device_title = 4878;
        public static final int edt_hint_comment = 4879;
        public static final int empty_title = 4880;
        /**
         * The numbers inside error_ names are part of the text and unrelated to the values:
         * error_action_code_10000 is 4881 and error_action_code_4004 is 4882, so the name with the
         * larger number holds the smaller value, because the names sort as text and "1" comes
         * before "4".
         */
        public static final int error_action_code_10000 = 4881;
        public static final int error_action_code_4004 = 4882;
        public static final int error_auth_login_400 = 4883;
        public static final int error_auth_login_401_alreadybeentaken = 4884;
        public static final int error_auth_login_401_duplicate_email = 4885;
        public static final int error_auth_login_401_invalidusernameorpassword = 4886;
        public static final int error_auth_login_401_password_not_match = 4887;
        public static final int error_auth_login_401_unauthorized = 4888;
        public static final int error_auth_login_401_usernotfound = 4889;
        public static final int error_auth_login_403 = 4890;
        public static final int error_auth_login_409_100000 = 4891;
        public static final int error_auth_register_400 = 4892;
        public static final int error_auth_register_401_thisusernamehasalreadybeentaken = 4893;
        public static final int error_auth_register_401_unauthorized = 4894;
        public static final int error_auth_register_403 = 4895;
        public static final int error_auth_register_409_2089 = 4896;
        public static final int error_auth_register_409_2091 = 4897;
        public static final int error_auth_register_409_401 = 4898;
        public static final int error_auth_wallet_stamp_1201 = 4899;
        public static final int error_forget_400 = 4900;
        public static final int error_forget_404_conflict = 4901;
        public static final int error_forget_404_notfound = 4902;
        public static final int error_icon_content_description = 4903;
        public static final int error_incorrect_otp = 4904;
        public static final int error_not_found_ewallet_2100 = 4905;
        public static final int error_player = 4906;
        public static final int error_profile_update_400 = 4907;
        public static final int error_profile_update_401 = 4908;
        public static final int error_profile_update_403 = 4909;
        public static final int error_profile_update_404 = 4910;
        public static final int error_profile_update_409_1423 = 4911;
        /**
         * Among the error_redeem_409_ names the suffixes sort character by character, so _1 (4914)
         * precedes _1202 (4915), and _2 (4925) comes after _1905 (4924) but before _2076 (4926).
         */
        public static final int error_redeem_400 = 4912;
        public static final int error_redeem_401 = 4913;
        public static final int error_redeem_409_1 = 4914;
        public static final int error_redeem_409_1202 = 4915;
        public static final int error_redeem_409_1406 = 4916;
        public static final int error_redeem_409_1409 = 4917;
        public static final int error_redeem_409_1410 = 4918;
        public static final int error_redeem_409_1416 = 4919;
        /**
         * error_redeem_409_1416_versionexpired (4920) sits right after error_redeem_409_1416
         * (4919); the two are separate constants with separate values.
         */
        public static final int error_redeem_409_1416_versionexpired = 4920;
        public static final int error_redeem_409_1417 = 4921;
        public static final int error_redeem_409_1422 = 4922;
        public static final int error_redeem_409_1424 = 4923;
        public static final int error_redeem_409_1905 = 4924;
        public static final int error_redeem_409_2 = 4925;
        public static final int error_redeem_409_2076 = 4926;
        public static final int error_redeem_409_2078 = 4927;
        public static final int error_redeem_409_2090 = 4928;
        public static final int error_redeem_409_2091 = 4929;
        public static final int error_redeem_409_2093 = 4930;
        public static final int error_redeem_409_2118 = 4931;
        public static final int error_redeem_409_3 = 4932;
        public static final int error_redeem_409_4025 = 4933;
        /**
         * From expand at 4934 the values keep following the listing through 112 fields to
         * mall_header_counts at 5045, for example follow_all at 4962 and icon_tab_5 at 4994.
         */
        public static final int expand = 4934;
        public static final int exposed_dropdown_menu_content_description = 4935;
        public static final int fab_transformation_scrim_behavior = 4936;
        public static final int fab_transformation_sheet_behavior = 4937;
        public static final int facebook_app_id = 4938;
        public static final int facebook_filter_buzzebees = 4939;
        public static final int facebook_label_comment = 4940;
        public static final int facebook_label_like = 4941;
        public static final int facebook_label_share = 4942;
        public static final int facebook_lable_time_1 = 4943;
        public static final int facebook_lable_time_2 = 4944;
        public static final int facebook_lable_time_3 = 4945;
        public static final int facebook_lable_time_4 = 4946;
        public static final int facebook_lable_time_5 = 4947;
        public static final int facebook_lable_time_6 = 4948;
        public static final int fcm_fallback_notification_channel_label = 4949;
        public static final int firebase_database_url = 4950;
        public static final int floorplan_allpromotion = 4951;
        public static final int floorplan_floor = 4952;
        public static final int floorplan_floor_text = 4953;
        public static final int floorplan_header = 4954;
        public static final int floorplan_kmformhere = 4955;
        public static final int floorplan_notfound_brand = 4956;
        public static final int floorplan_notfound_mall = 4957;
        public static final int floorplan_notfound_promotion = 4958;
        public static final int floorplan_promotion = 4959;
        public static final int floorplan_result = 4960;
        public static final int floorplan_viewall = 4961;
        public static final int follow_all = 4962;
        public static final int follow_brands = 4963;
        public static final int follow_brands_empty = 4964;
        public static final int follow_category = 4965;
        public static final int follow_category_all = 4966;
        public static final int follow_category_un_all = 4967;
        public static final int follow_detail = 4968;
        public static final int following = 4969;
        public static final int following_header = 4970;
        public static final int friend_list_search_hint = 4971;
        public static final int gcm_defaultSenderId = 4972;
        public static final int google_api_key = 4973;
        public static final int google_app_id = 4974;
        public static final int google_crash_reporting_api_key = 4975;
        public static final int google_storage_bucket = 4976;
        public static final int header_webview_registration = 4977;
        public static final int hello_world = 4978;
        public static final int hide_bottom_view_on_scroll_behavior = 4979;
        public static final int hint_enter_mobile_number = 4980;
        public static final int hint_enter_otp_code = 4981;
        public static final int history_clear_one_history_text = 4982;
        public static final int history_clear_text = 4983;
        public static final int history_email_title = 4984;
        public static final int history_empty = 4985;
        public static final int history_empty_detail = 4986;
        public static final int history_send = 4987;
        public static final int history_title = 4988;
        public static final int icon_content_description = 4989;
        /**
         * icon_tab_1 through icon_tab_5 take 4990–4994, and intro_terms1 through intro_terms4 take
         * 4999–5002, right after intro_terms at 4998.
         */
        public static final int icon_tab_1 = 4990;
        public static final int icon_tab_2 = 4991;
        public static final int icon_tab_3 = 4992;
        public static final int icon_tab_4 = 4993;
        public static final int icon_tab_5 = 4994;
        public static final int input_zipcode = 4995;
        public static final int intro_next = 4996;
        public static final int intro_start = 4997;
        public static final int intro_terms = 4998;
        public static final int intro_terms1 = 4999;
        public static final int intro_terms2 = 5000;
        public static final int intro_terms3 = 5001;
        public static final int intro_terms4 = 5002;
        /**
         * The nine library_smoothprogressbar_ fields occupy 5003–5011 in listed order.
         */
        public static final int library_smoothprogressbar_author = 5003;
        public static final int library_smoothprogressbar_authorWebsite = 5004;
        public static final int library_smoothprogressbar_isOpenSource = 5005;
        public static final int library_smoothprogressbar_libraryDescription = 5006;
        public static final int library_smoothprogressbar_libraryName = 5007;
        public static final int library_smoothprogressbar_libraryVersion = 5008;
        public static final int library_smoothprogressbar_libraryWebsite = 5009;
        public static final int library_smoothprogressbar_licenseId = 5010;
        public static final int library_smoothprogressbar_repositoryLink = 5011;
        public static final int loading_label = 5012;
        public static final int location_gps_not_found_message = 5013;
        public static final int location_gps_not_found_title = 5014;
        public static final int lockscreen_setting = 5015;
        public static final int lockscreen_setting_onoff = 5016;
        public static final int lockscreen_setting_onoff_small = 5017;
        public static final int login_alert_branch = 5018;
        public static final int login_alert_brand = 5019;
        public static final int login_alert_password = 5020;
        public static final int login_alert_terminal = 5021;
        public static final int login_alert_username = 5022;
        public static final int login_allow_use_false = 5023;
        public static final int login_any_problem = 5024;
        public static final int login_button_caption = 5025;
        public static final int login_caption = 5026;
        public static final int login_caption_branch_id = 5027;
        public static final int login_caption_brand_id = 5028;
        public static final int login_caption_terminal_id = 5029;
        public static final int login_dialog_loadding = 5030;
        public static final int login_forgot_password = 5031;
        public static final int login_has_new_version_true = 5032;
        public static final int login_hint_password = 5033;
        public static final int login_hint_username = 5034;
        public static final int login_problem_tel = 5035;
        public static final int login_save = 5036;
        public static final int login_save_success = 5037;
        public static final int login_specify_branch_data = 5038;
        public static final int lorem_ipsum = 5039;
        public static final int main_any_problem = 5040;
        public static final int main_branch_caption = 5041;
        public static final int main_problem_tel = 5042;
        public static final int main_username_caption = 5043;
        /**
         * mall_header_count (5044) and mall_header_counts (5045) are distinct constants, and a
         * third similar name, mall_header_stores, lives in the plurals holder at 0x1206.
         */
        public static final int mall_header_count = 5044;
        public static final int mall_header_counts = 5045;
        /**
         * market_ads (5071) and market_buy (5072) are listed above the market_detail_ names yet
         * hold higher numbers: the 21 market_detail_ and four market_list_ fields fill 5046–5070
         * first, and market_draw picks up at 5073.
         */
        public static final int market_ads = 5071;
        public static final int market_buy = 5072;
        public static final int market_detail_address = 5046;
        public static final int market_detail_address_header = 5047;
        public static final int market_detail_buy_now = 5048;
        public static final int market_detail_color = 5049;
        public static final int market_detail_day = 5050;
        public static final int market_detail_day_expire = 5051;
        public static final int market_detail_days = 5052;
        public static final int market_detail_deal_point = 5053;
        public static final int market_detail_delivered = 5054;
        public static final int market_detail_delivered_false = 5055;
        public static final int market_detail_delivered_true = 5056;
        public static final int market_detail_detail_shipping = 5057;
        public static final int market_detail_keep_address = 5058;
        public static final int market_detail_package_point = 5059;
        public static final int market_detail_quantity = 5060;
        public static final int market_detail_require_point = 5061;
        public static final int market_detail_size = 5062;
        public static final int market_detail_spinrow_header_color = 5063;
        public static final int market_detail_spinrow_header_size = 5064;
        public static final int market_detail_tel = 5065;
        public static final int market_detail_website = 5066;
        public static final int market_list_draw = 5067;
        public static final int market_list_earn = 5068;
        public static final int market_list_free = 5069;
        public static final int market_list_get = 5070;
        /**
         * From market_draw at 5073 the values return to listed order up to menu_drawer_setting at
         * 5092 and menu_settings_item_faq at 5093.
         */
        public static final int market_draw = 5073;
        public static final int market_event = 5074;
        public static final int market_free = 5075;
        public static final int market_get = 5076;
        public static final int market_redeem = 5077;
        public static final int market_search_hint = 5078;
        public static final int market_shopping = 5079;
        public static final int market_survey = 5080;
        public static final int market_tab_burn = 5081;
        public static final int market_tab_burn_detail = 5082;
        public static final int market_tab_get = 5083;
        public static final int market_tab_get_detail = 5084;
        public static final int market_tv_addcart = 5085;
        public static final int market_tv_points = 5086;
        public static final int market_video = 5087;
        public static final int menu_drawer_buzzebees_fanpage = 5088;
        public static final int menu_drawer_contactus = 5089;
        public static final int menu_drawer_help = 5090;
        public static final int menu_drawer_language = 5091;
        public static final int menu_drawer_setting = 5092;
        public static final int menu_settings_item_faq = 5093;
        /**
         * menu_settings_item_3 to _9 are listed right after menu_settings_item_faq but hold
         * 5110–5114, after menu_account (5094) through menu_report (5109). Their suffixes 3, 4, 5,
         * 6 and 9 have no arithmetic link to the values: _6 is 5113 and _9 is 5114.
         */
        public static final int menu_settings_item_3 = 5110;
        public static final int menu_settings_item_4 = 5111;
        public static final int menu_settings_item_5 = 5112;
        public static final int menu_settings_item_6 = 5113;
        public static final int menu_settings_item_9 = 5114;
        /**
         * menu_slide_main_email_sent_to_sales (5117), menu_slide_main_item_13 (5118) and
         * menu_stamp (5119) close the menu_ names, after menu_settings_item_joinbz (5115) and
         * menu_share (5116).
         */
        public static final int menu_slide_main_email_sent_to_sales = 5117;
        public static final int menu_slide_main_item_13 = 5118;
        public static final int menu_stamp = 5119;
        /**
         * menu_account at 5094 starts sixteen plain menu_ names that run to menu_report at 5109;
         * the five menu_night_mode_ fields among them take 5102–5106.
         */
        public static final int menu_account = 5094;
        public static final int menu_branchid = 5095;
        public static final int menu_customerid = 5096;
        public static final int menu_encode_mecard = 5097;
        public static final int menu_encode_vcard = 5098;
        public static final int menu_help = 5099;
        public static final int menu_history = 5100;
        public static final int menu_logout = 5101;
        public static final int menu_night_mode = 5102;
        public static final int menu_night_mode_auto = 5103;
        public static final int menu_night_mode_day = 5104;
        public static final int menu_night_mode_night = 5105;
        public static final int menu_night_mode_system = 5106;
        public static final int menu_payment = 5107;
        public static final int menu_redeem = 5108;
        public static final int menu_report = 5109;
        public static final int menu_settings_item_joinbz = 5115;
        public static final int menu_share = 5116;
        /**
         * message_error_connection at 5120 through more_yourpoint at 5152 follow listed order, 33
         * fields covering the mk_detail_ and more_ groups.
         */
        public static final int message_error_connection = 5120;
        public static final int messenger_send_button_text = 5121;
        public static final int mk_detail_cmd_bar_map = 5122;
        public static final int mk_detail_cmd_bar_share = 5123;
        public static final int mk_detail_cmd_buy = 5124;
        public static final int mk_detail_condition_tab_menu = 5125;
        public static final int mk_detail_description_tab_menu = 5126;
        public static final int mk_detail_header_title = 5127;
        public static final int mk_detail_relate = 5128;
        public static final int more_facebook = 5129;
        public static final int more_facebook_alert = 5130;
        public static final int more_general = 5131;
        public static final int more_general_editprofile = 5132;
        public static final int more_general_following = 5133;
        public static final int more_general_following_info = 5134;
        public static final int more_general_history = 5135;
        public static final int more_general_history_info = 5136;
        public static final int more_general_lockscreen_info = 5137;
        public static final int more_general_saved = 5138;
        public static final int more_setting = 5139;
        public static final int more_setting_language = 5140;
        public static final int more_setting_lockscreen = 5141;
        public static final int more_setting_notification = 5142;
        public static final int more_support = 5143;
        public static final int more_support_aboutus = 5144;
        public static final int more_support_contactus = 5145;
        public static final int more_support_faq = 5146;
        public static final int more_support_logout = 5147;
        public static final int more_support_privacy = 5148;
        public static final int more_support_terms = 5149;
        public static final int more_support_version = 5150;
        public static final int more_whatispoint = 5151;
        public static final int more_yourpoint = 5152;
        /**
         * The seven msg_alert_ fields hold 5159–5165 though listed before msg_cancel; the six
         * short names msg_cancel, msg_information, msg_no, msg_ok, msg_result and msg_yes take
         * 5153–5158 first, and the longer msg_ names continue from 5166 to msg_unmount_usb at
         * 5193.
         */
        public static final int msg_alert_empty_email = 5159;
        public static final int msg_alert_empty_firstname = 5160;
        public static final int msg_alert_empty_lastname = 5161;
        public static final int msg_alert_invalid_email = 5162;
        public static final int msg_alert_invalid_firstname = 5163;
        public static final int msg_alert_invalid_lastname = 5164;
        public static final int msg_alert_invalid_phone = 5165;
        public static final int msg_bulk_mode_scanned = 5166;
        public static final int msg_camera_framework_bug = 5167;
        public static final int msg_cancel = 5153;
        public static final int msg_default_format = 5168;
        public static final int msg_default_meta = 5169;
        public static final int msg_default_mms_subject = 5170;
        public static final int msg_default_status = 5171;
        public static final int msg_default_time = 5172;
        public static final int msg_default_type = 5173;
        public static final int msg_encode_contents_failed = 5174;
        public static final int msg_google_books = 5175;
        public static final int msg_google_product = 5176;
        public static final int msg_google_shopper_missing = 5177;
        public static final int msg_information = 5154;
        public static final int msg_install_google_shopper = 5178;
        public static final int msg_intent_failed = 5179;
        /**
         * msg_no (5155) and msg_ok (5156) are distinct from the plain no, ok_label and txt_ok
         * fields, which hold 5230, 5250 and 0x159a; each name has its own number even when the
         * wording looks alike.
         */
        public static final int msg_no = 5155;
        public static final int msg_ok = 5156;
        public static final int msg_redirect = 5180;
        public static final int msg_result = 5157;
        public static final int msg_sbc_book_not_searchable = 5181;
        public static final int msg_sbc_failed = 5182;
        public static final int msg_sbc_no_page_returned = 5183;
        public static final int msg_sbc_page = 5184;
        public static final int msg_sbc_results = 5185;
        public static final int msg_sbc_searching_book = 5186;
        public static final int msg_sbc_snippet_unavailable = 5187;
        public static final int msg_sbc_unknown_page = 5188;
        public static final int msg_share_explanation = 5189;
        public static final int msg_share_subject_line = 5190;
        public static final int msg_share_text = 5191;
        public static final int msg_sure = 5192;
        public static final int msg_unmount_usb = 5193;
        public static final int msg_yes = 5158;
        /**
         * The mtrl_ fields run 5194–5227 in listed order: a badge entry at 5194, a chip entry at
         * 5195, the suffix entry at 5196, then 31 mtrl_picker_ fields from 5197 to 5227.
         */
        public static final int mtrl_badge_numberless_content_description = 5194;
        public static final int mtrl_chip_close_icon_content_description = 5195;
        public static final int mtrl_exceed_max_badge_number_suffix = 5196;
        public static final int mtrl_picker_a11y_next_month = 5197;
        public static final int mtrl_picker_a11y_prev_month = 5198;
        public static final int mtrl_picker_announce_current_selection = 5199;
        public static final int mtrl_picker_cancel = 5200;
        public static final int mtrl_picker_confirm = 5201;
        public static final int mtrl_picker_date_header_selected = 5202;
        public static final int mtrl_picker_date_header_title = 5203;
        public static final int mtrl_picker_date_header_unselected = 5204;
        public static final int mtrl_picker_day_of_week_column_header = 5205;
        public static final int mtrl_picker_invalid_format = 5206;
        public static final int mtrl_picker_invalid_format_example = 5207;
        public static final int mtrl_picker_invalid_format_use = 5208;
        public static final int mtrl_picker_invalid_range = 5209;
        public static final int mtrl_picker_navigate_to_year_description = 5210;
        public static final int mtrl_picker_out_of_range = 5211;
        public static final int mtrl_picker_range_header_only_end_selected = 5212;
        public static final int mtrl_picker_range_header_only_start_selected = 5213;
        public static final int mtrl_picker_range_header_selected = 5214;
        public static final int mtrl_picker_range_header_title = 5215;
        public static final int mtrl_picker_range_header_unselected = 5216;
        public static final int mtrl_picker_save = 5217;
        public static final int mtrl_picker_text_input_date_hint = 5218;
        public static final int mtrl_picker_text_input_date_range_end_hint = 5219;
        public static final int mtrl_picker_text_input_date_range_start_hint = 5220;
        public static final int mtrl_picker_text_input_day_abbr = 5221;
        public static final int mtrl_picker_text_input_month_abbr = 5222;
        public static final int mtrl_picker_text_input_year_abbr = 5223;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 5224;
        public static final int mtrl_picker_toggle_to_day_selection = 5225;
        public static final int mtrl_picker_toggle_to_text_input_mode = 5226;
        public static final int mtrl_picker_toggle_to_year_selection = 5227;
        /**
         * new_feature_detail 5228, new_feature_icon 5229, no 5230 and no_network_connection 5231
         * follow the picker run directly.
         */
        public static final int new_feature_detail = 5228;
        public static final int new_feature_icon = 5229;
        public static final int no = 5230;
        public static final int no_network_connection = 5231;
        /**
         * notification_badge is listed first but holds 5233, while
         * notification_setting_save_success, listed second, holds 5232; the other notification_
         * names then continue from notification_button at 5234.
         */
        public static final int notification_badge = 5233;
        public static final int notification_setting_save_success = 5232;
        public static final int notification_button = 5234;
        public static final int notification_display = 5235;
        public static final int notification_header = 5236;
        /**
         * The ten notification_lable_time_ fields run 5237–5246 with suffixes 0–9, so inside this
         * group the value is 5237 plus the suffix; for _7 that is 5244. This holds only inside
         * this run and is no rule for the rest of the holder.
         */
        public static final int notification_lable_time_0 = 5237;
        public static final int notification_lable_time_1 = 5238;
        public static final int notification_lable_time_2 = 5239;
        public static final int notification_lable_time_3 = 5240;
        public static final int notification_lable_time_4 = 5241;
        public static final int notification_lable_time_5 = 5242;
        public static final int notification_lable_time_6 = 5243;
        public static final int notification_lable_time_7 = 5244;
        public static final int notification_lable_time_8 = 5245;
        public static final int notification_lable_time_9 = 5246;
        public static final int notification_setting = 5247;
        public static final int notification_sound = 5248;
        public static final int notification_vibrate = 5249;
        /**
         * ok_label at 5250 and the password_ and path_password_ fields at 5251–5255 follow the
         * notification group in order.
         */
        public static final int ok_label = 5250;
        public static final int password_toggle_content_description = 5251;
        public static final int path_password_eye = 5252;
        public static final int path_password_eye_mask_strike_through = 5253;
        public static final int path_password_eye_mask_visible = 5254;
        public static final int path_password_strike_through = 5255;
        /**
         * please_read holds 5259 though listed before the place_label_ fields, which take map
         * 5256, market_place 5257 and review 5258, and the listing also puts review above
         * market_place. The please_ names resume at 5260 with please_add_birthdate_header.
         */
        public static final int please_read = 5259;
        public static final int place_label_map = 5256;
        public static final int place_label_review = 5258;
        public static final int place_label_market_place = 5257;
        public static final int please_add_birthdate_header = 5260;
        public static final int please_add_birthdate_hint = 5261;
        public static final int please_select_one_gender_female = 5262;
        public static final int please_select_one_gender_header = 5263;
        public static final int please_select_one_gender_male = 5264;
        public static final int please_select_one_interested = 5265;
        /**
         * please_wait at 5266 through preferences_supplemental_summary at 5302 follow listed
         * order, 37 fields with no gaps.
         */
        public static final int please_wait = 5266;
        public static final int point_alert_earn = 5267;
        public static final int point_get = 5268;
        public static final int popup_delivery_dec = 5269;
        public static final int popup_delivery_detail = 5270;
        public static final int popup_redeem_on = 5271;
        public static final int post_label_textbox_post = 5272;
        public static final int preferences_actions_title = 5273;
        public static final int preferences_auto_focus_title = 5274;
        public static final int preferences_bulk_mode_summary = 5275;
        public static final int preferences_bulk_mode_title = 5276;
        public static final int preferences_copy_to_clipboard_title = 5277;
        public static final int preferences_custom_product_search_summary = 5278;
        public static final int preferences_custom_product_search_title = 5279;
        public static final int preferences_decode_1D_title = 5280;
        public static final int preferences_decode_Data_Matrix_title = 5281;
        public static final int preferences_decode_QR_title = 5282;
        public static final int preferences_device_bug_workarounds_title = 5283;
        public static final int preferences_disable_continuous_focus_summary = 5284;
        public static final int preferences_disable_continuous_focus_title = 5285;
        public static final int preferences_disable_exposure_title = 5286;
        public static final int preferences_front_light_auto = 5287;
        public static final int preferences_front_light_off = 5288;
        public static final int preferences_front_light_on = 5289;
        public static final int preferences_front_light_summary = 5290;
        public static final int preferences_front_light_title = 5291;
        public static final int preferences_general_title = 5292;
        public static final int preferences_invert_scan_summary = 5293;
        public static final int preferences_invert_scan_title = 5294;
        public static final int preferences_name = 5295;
        public static final int preferences_play_beep_title = 5296;
        public static final int preferences_remember_duplicates_summary = 5297;
        public static final int preferences_remember_duplicates_title = 5298;
        public static final int preferences_result_title = 5299;
        public static final int preferences_scanning_title = 5300;
        public static final int preferences_search_country = 5301;
        public static final int preferences_supplemental_summary = 5302;
        /**
         * preferences_supplemental_title is 0x14b7 = 5120 + 183 = 5303, exactly one above the last
         * decimal value, so the numbering continues unbroken across the change of notation.
         */
        public static final int preferences_supplemental_title=0x14b7;
        public static final int preferences_try_bsplus=0x14b8;
        public static final int preferences_try_bsplus_summary=0x14b9;
        public static final int preferences_vibrate_title=0x14ba;
        /**
         * profile_setting_label_female (0x14bb) and _male (0x14bc) are listed before profile_title
         * (0x14bd), and the other profile_setting_label_ fields follow from 0x14be to 0x14c7, so
         * this part of the listing is not sorted by name.
         */
        public static final int profile_setting_label_female=0x14bb;
        public static final int profile_setting_label_male=0x14bc;
        public static final int profile_title=0x14bd;
        public static final int profile_setting_label_address=0x14be;
        public static final int profile_setting_label_birthday=0x14bf;
        public static final int profile_setting_label_chnage_image=0x14c0;
        public static final int profile_setting_label_email=0x14c1;
        public static final int profile_setting_label_firstname=0x14c2;
        public static final int profile_setting_label_lastname=0x14c3;
        public static final int profile_setting_label_mobile=0x14c4;
        public static final int profile_setting_label_sex=0x14c5;
        public static final int profile_setting_label_varidate_first_name=0x14c6;
        public static final int profile_setting_label_varidate_last_name=0x14c7;
        public static final int project_id=0x14c8;
        public static final int promotion_all=0x14c9;
        /**
         * promotion_new is listed between promotion_all and promotion_report but holds 0x14ce,
         * after promotion_report 0x14ca, promotion_source 0x14cb, promotion_detail_relate 0x14cc
         * and promotion_following 0x14cd.
         */
        public static final int promotion_new=0x14ce;
        public static final int promotion_report=0x14ca;
        public static final int promotion_source=0x14cb;
        public static final int promotion_detail_relate=0x14cc;
        public static final int promotion_following=0x14cd;
        /**
         * province_prompt at 0x14cf and the eight pugnotification_ fields at 0x14d0–0x14d7 follow
         * in listed order.
         */
        public static final int province_prompt=0x14cf;
        public static final int pugnotification_key_voice_reply=0x14d0;
        public static final int pugnotification_label_voice_reply=0x14d1;
        public static final int pugnotification_text_description_image_background=0x14d2;
        public static final int pugnotification_text_description_image_icon=0x14d3;
        public static final int pugnotification_text_message=0x14d4;
        public static final int pugnotification_text_notification=0x14d5;
        public static final int pugnotification_text_notification_custom=0x14d6;
        public static final int pugnotification_text_title=0x14d7;
        /**
         * The fourteen purchasing_ fields fill 0x14d8–0x14e5 but are listed in another order:
         * purchasing_buy_dec, listed first, is 0x14de, and purchasing_code, listed near the end,
         * is the lowest at 0x14d8.
         */
        public static final int purchasing_buy_dec=0x14de;
        public static final int purchasing_date=0x14d9;
        public static final int purchasing_label_menu_1=0x14db;
        public static final int purchasing_ads_dec_3=0x14dd;
        public static final int purchasing_buy_dec_3_1=0x14df;
        public static final int purchasing_draw_message_1=0x14e0;
        public static final int purchasing_draw_message_2=0x14e1;
        public static final int purchasing_draw_message_3=0x14e2;
        public static final int purchasing_proceed_to_install=0x14e3;
        public static final int purchasing_this_serial_is_expired=0x14e4;
        public static final int purchasing_use_this_shope=0x14e5;
        /**
         * purchasing_code 0x14d8, purchasing_date 0x14d9, purchasing_label_delivery 0x14da,
         * purchasing_label_menu_1 0x14db and purchasing_label_shipping 0x14dc make up the low end
         * of the purchasing block.
         */
        public static final int purchasing_code=0x14d8;
        public static final int purchasing_label_delivery=0x14da;
        public static final int purchasing_label_shipping=0x14dc;
        /**
         * qr_code 0x14e6, requesthelp_comment 0x14e7 and requesthelp_user 0x14e8 follow the
         * purchasing block.
         */
        public static final int qr_code=0x14e6;
        public static final int requesthelp_comment=0x14e7;
        public static final int requesthelp_user=0x14e8;
        /**
         * The result_ names span 0x14e9–0x1503, and their suffixed variants, listed after
         * review_title, are numbered next to their base names.
         */
        public static final int result_address_book=0x14e9;
        /**
         * result_brand_not_found_header is 0x14ea and result_brand_not_found_message 0x14ec; the
         * value between them, 0x14eb, belongs to result_brand_not_found_header2, listed further
         * down.
         */
        public static final int result_brand_not_found_header=0x14ea;
        public static final int result_brand_not_found_message=0x14ec;
        public static final int result_calendar=0x14ed;
        public static final int result_email_address=0x14ee;
        public static final int result_error_header=0x14ef;
        public static final int result_error_message=0x14f0;
        public static final int result_geo=0x14f1;
        /**
         * result_internet_connection_error_header is 0x14f2 and its message 0x14f3;
         * result_internet_connection_error_message_tab takes 0x14f4 just after, which moves
         * result_isbn to 0x14f5.
         */
        public static final int result_internet_connection_error_header=0x14f2;
        public static final int result_internet_connection_error_message=0x14f3;
        public static final int result_isbn=0x14f5;
        public static final int result_notification_header=0x14f6;
        public static final int result_notification_message=0x14f7;
        public static final int result_product=0x14f8;
        /**
         * result_product_not_found_header is 0x14f9 and its message 0x14fb, with header2 at 0x14fa
         * between them and message2 at 0x14fc after, so the four interleave as header, header2,
         * message, message2.
         */
        public static final int result_product_not_found_header=0x14f9;
        public static final int result_product_not_found_message=0x14fb;
        public static final int result_promotion_not_found_header=0x14fd;
        public static final int result_promotion_not_found_message=0x14fe;
        public static final int result_sms=0x14ff;
        public static final int result_tel=0x1500;
        public static final int result_text=0x1501;
        public static final int result_uri=0x1502;
        public static final int result_wifi=0x1503;
        public static final int review_title=0x1504;
        public static final int result_brand_not_found_header2=0x14eb;
        public static final int result_internet_connection_error_message_tab=0x14f4;
        public static final int result_product_not_found_header2=0x14fa;
        public static final int result_product_not_found_message2=0x14fc;
        /**
         * save 0x1505, sbc_name 0x1506, screen_type 0x1507 and search_menu_title 0x1508 follow
         * review_title at 0x1504.
         */
        public static final int save=0x1505;
        public static final int sbc_name=0x1506;
        public static final int screen_type=0x1507;
        public static final int search_menu_title=0x1508;
        /**
         * text_empty holds 0x1558 = 5464 though listed among the s names; by value it sits between
         * text_disconnected (0x1557) and text_error (0x1559). It is a different constant from
         * string_empty (0x1542), txt_empty (0x1589) and empty_title (4880).
         */
        public static final int text_empty=0x1558;
        /**
         * settlement_menu_payment is 0x150d, listed before section_format at 0x1509 and the
         * setting_about_ fields at 0x150a–0x150c; the settlement_menu_ group fills 0x150d–0x1511
         * as payment, redeem 0x150e, refund 0x150f, settlement 0x1510 and stamp 0x1511.
         */
        public static final int settlement_menu_payment=0x150d;
        public static final int section_format=0x1509;
        public static final int setting_about_copy_right=0x150a;
        public static final int setting_about_us1=0x150b;
        public static final int setting_about_us2=0x150c;
        public static final int settlement_menu_refund=0x150f;
        public static final int settlement_menu_redeem=0x150e;
        public static final int settlement_menu_settlement=0x1510;
        public static final int settlement_menu_stamp=0x1511;
        /**
         * sheet_name_app at 0x1512 starts ten sheet_name_ fields ending at sheet_name_stamplist
         * (0x151b), but they are listed in two pieces: stampdetail and stamplist appear first, and
         * dialog_stamp through stamp_button (0x1513–0x1519) appear below the stamp_button_ names.
         */
        public static final int sheet_name_app=0x1512;
        public static final int sheet_name_stampdetail=0x151a;
        public static final int sheet_name_stamplist=0x151b;
        /**
         * shrink 0x151c and spb_default_speed 0x151d come next, then the stamp_alert_ and
         * stamp_button_ fields from 0x151e.
         */
        public static final int shrink=0x151c;
        public static final int spb_default_speed=0x151d;
        public static final int stamp_alert_duplicated_get_stamp=0x151e;
        public static final int stamp_alert_invalid_otp=0x151f;
        public static final int stamp_button_activate=0x1520;
        public static final int stamp_button_all_reward=0x1521;
        public static final int stamp_button_get_stamp=0x1522;
        public static final int stamp_button_renew=0x1523;
        public static final int sheet_name_dialog_stamp=0x1513;
        public static final int sheet_name_login=0x1514;
        public static final int sheet_name_main=0x1515;
        public static final int sheet_name_menu=0x1516;
        public static final int sheet_name_settlement_menu=0x1517;
        public static final int sheet_name_stamp=0x1518;
        public static final int sheet_name_stamp_button=0x1519;
        /**
         * stamp_button_request_otp is 0x1524, one above stamp_button_renew (0x1523) even though
         * the sheet_name_ fields are listed between them; the stamp_txt_ fields then run
         * 0x1525–0x153b.
         */
        public static final int stamp_button_request_otp=0x1524;
        public static final int stamp_txt_activate_card_now=0x1525;
        public static final int stamp_txt_alert_gps=0x1526;
        public static final int stamp_txt_alert_send_otp=0x1527;
        public static final int stamp_txt_card=0x1528;
        public static final int stamp_txt_distance=0x1529;
        public static final int stamp_txt_expire_date=0x152a;
        public static final int stamp_txt_hide=0x152b;
        public static final int stamp_txt_my_stamp=0x152c;
        public static final int stamp_txt_no_activate_card=0x152d;
        public static final int stamp_txt_other_card=0x152e;
        public static final int stamp_txt_other_promotion=0x152f;
        public static final int stamp_txt_progress_stamp=0x1530;
        public static final int stamp_txt_renew=0x1531;
        public static final int stamp_txt_renew_card=0x1532;
        public static final int stamp_txt_renew_card_description=0x1533;
        public static final int stamp_txt_see_more=0x1534;
        public static final int stamp_txt_stamp=0x1535;
        public static final int stamp_txt_stamps=0x1536;
        public static final int stamp_txt_total=0x1537;
        public static final int stamp_txt_view_all=0x1538;
        public static final int stamp_txt_view_location=0x1539;
        /**
         * stamp_txt_you_have_stamp (0x153a) and stamp_txt_you_have_stamps (0x153b) are two
         * constants, as are stamp_txt_stamp and stamp_txt_stamps (0x1535, 0x1536); singular and
         * plural forms are separate fields here, not entries of the plurals holder.
         */
        public static final int stamp_txt_you_have_stamp=0x153a;
        public static final int stamp_txt_you_have_stamps=0x153b;
        /**
         * status_bar_notification_info_overflow 0x153c, the seven string_ fields 0x153d–0x1543,
         * subdistrict_prompt 0x1544 and summary_brands 0x1545 continue in listed order.
         */
        public static final int status_bar_notification_info_overflow=0x153c;
        public static final int string_accept=0x153d;
        public static final int string_cancel=0x153e;
        public static final int string_close=0x153f;
        public static final int string_decline=0x1540;
        public static final int string_done=0x1541;
        public static final int string_empty=0x1542;
        public static final int string_ok=0x1543;
        public static final int subdistrict_prompt=0x1544;
        public static final int summary_brands=0x1545;
        /**
         * The sixteen survey_ fields take 0x1546–0x1555 in listed order.
         */
        public static final int survey_submit_fail=0x1546;
        public static final int survey_validate_error_upload=0x1547;
        public static final int survey_validate_except_default=0x1548;
        public static final int survey_validate_exclusive=0x1549;
        public static final int survey_validate_format_email=0x154a;
        public static final int survey_validate_format_mobile=0x154b;
        public static final int survey_validate_format_nationalid=0x154c;
        public static final int survey_validate_items=0x154d;
        public static final int survey_validate_items_items=0x154e;
        public static final int survey_validate_minimum=0x154f;
        public static final int survey_validate_pleaseanswer=0x1550;
        public static final int survey_validate_pleaseinput=0x1551;
        public static final int survey_validate_watchvdo=0x1552;
        public static final int survey_validate_wrong=0x1553;
        public static final int survey_validate_wrong_maximum=0x1554;
        public static final int survey_validate_wrong_tryagain=0x1555;
        /**
         * text_connected 0x1556 and text_disconnected 0x1557 are followed by value by text_empty
         * (0x1558, listed above) and text_error (0x1559).
         */
        public static final int text_connected=0x1556;
        public static final int text_disconnected=0x1557;
        public static final int text_error=0x1559;
        /**
         * thb_sign at 0x155a through txt_branch at 0x1566 follow in listed order.
         */
        public static final int thb_sign=0x155a;
        public static final int title_tab_1=0x155b;
        public static final int toast_alert_again_exit=0x155c;
        public static final int toast_alert_comment=0x155d;
        public static final int toast_alert_update_complete=0x155e;
        public static final int toolbar_my_point=0x155f;
        public static final int transferpoint=0x1560;
        public static final int transferpoint_no=0x1561;
        public static final int transferpoint_ok=0x1562;
        public static final int transferpoint_success=0x1563;
        public static final int try_again=0x1564;
        public static final int tv_text_and=0x1565;
        /**
         * After txt_branch at 0x1566 the next seven values, 0x1567–0x156d, go to
         * txt_dialog_confirm_deals_get_close, txt_dialog_confirm_deals_get_use, txt_earn_point,
         * txt_get, txt_post, txt_title_review and txt_use, which are spread through the listing
         * below; txt_active_now resumes at 0x156e.
         */
        public static final int txt_branch=0x1566;
        public static final int txt_active_now=0x156e;
        public static final int txt_ads_msg_thank_enjoy=0x156f;
        public static final int txt_alert_next_redeem_date=0x1570;
        public static final int txt_alert_send_otp=0x1571;
        public static final int txt_all=0x1572;
        public static final int txt_balance_earn=0x1573;
        public static final int txt_branch_use_promotion=0x1574;
        public static final int txt_cancel=0x1575;
        public static final int txt_cannot_click_stamp=0x1576;
        public static final int txt_cannot_do_survey=0x1577;
        public static final int txt_card=0x1578;
        public static final int txt_check_status=0x1579;
        public static final int txt_close=0x157a;
        /**
         * txt_dialog_confirm_deals_get_close is 0x1567 although it is listed between txt_close
         * (0x157a) and txt_code (0x157b).
         */
        public static final int txt_dialog_confirm_deals_get_close=0x1567;
        public static final int txt_dialog_confirm_deals_get_use=0x1568;
        public static final int txt_code=0x157b;
        public static final int txt_coin=0x157c;
        public static final int txt_coins=0x157d;
        public static final int txt_confirm=0x157e;
        public static final int txt_congrats1=0x157f;
        public static final int txt_congrats2=0x1580;
        public static final int txt_congrats_title=0x1581;
        public static final int txt_content_confirm_otp=0x1582;
        public static final int txt_content_otp=0x1583;
        public static final int txt_default_thank_you=0x1584;
        public static final int txt_dialog_success=0x1585;
        public static final int txt_draw_no_result=0x1586;
        public static final int txt_draw_result_no_winner=0x1587;
        public static final int txt_draw_result_winner=0x1588;
        public static final int txt_empty=0x1589;
        public static final int txt_enter_code=0x158a;
        /**
         * txt_earn_point, 0x1569, is listed after txt_enter_code at 0x158a.
         */
        public static final int txt_earn_point=0x1569;
        public static final int txt_every=0x158b;
        public static final int txt_expire_date=0x158c;
        public static final int txt_finish=0x158d;
        public static final int txt_finish_survey=0x158e;
        public static final int txt_first_question_title=0x158f;
        public static final int txt_get=0x156a;
        public static final int txt_get_direction=0x1590;
        public static final int txt_get_image=0x1591;
        public static final int txt_get_location=0x1592;
        public static final int txt_get_stamp_now=0x1593;
        /**
         * txt_per_stamp (0x15a0) and txt_permission_deny (0x15a1) are listed before txt_location
         * and its neighbours, whose values run location 0x1594, location_found 0x1595,
         * locations_found 0x1596, next 0x1597 and no 0x1598.
         */
        public static final int txt_per_stamp=0x15a0;
        public static final int txt_post=0x156b;
        public static final int txt_permission_deny=0x15a1;
        public static final int txt_location_found=0x1595;
        public static final int txt_locations_found=0x1596;
        public static final int txt_next=0x1597;
        public static final int txt_no=0x1598;
        public static final int txt_location=0x1594;
        public static final int txt_of=0x1599;
        public static final int txt_ok=0x159a;
        public static final int txt_one_time_password_otp=0x159b;
        public static final int txt_open_gallery=0x159c;
        public static final int txt_other_card=0x159d;
        public static final int txt_page=0x159f;
        /**
         * txt_title_review at 0x156c is listed between txt_page (0x159f) and txt_other_promotion
         * (0x159e), both of which it precedes by value.
         */
        public static final int txt_title_review=0x156c;
        public static final int txt_other_promotion=0x159e;
        public static final int txt_please_wait=0x15a2;
        public static final int txt_point=0x15a3;
        public static final int txt_receive_otp=0x15a5;
        public static final int txt_ref_code=0x15a6;
        public static final int txt_request_otp=0x15a7;
        public static final int txt_resend_otp=0x15a8;
        public static final int txt_send=0x15a9;
        public static final int txt_setting=0x15aa;
        public static final int txt_skip=0x15ab;
        public static final int txt_so=0x15ac;
        /**
         * txt_take_picture is 0x15b1, txt_thank_for_join 0x15b2 and txt_time_left 0x15b3, but the
         * listing shows time_left before thank_for_join.
         */
        public static final int txt_take_picture=0x15b1;
        public static final int txt_time_left=0x15b3;
        public static final int txt_thank_for_join=0x15b2;
        public static final int txt_validate_stamp_number=0x15b4;
        /**
         * txt_use (0x156d) is listed between txt_validate_stamp_number (0x15b4) and txt_view_all
         * (0x15b5).
         */
        public static final int txt_use=0x156d;
        public static final int txt_view_all=0x15b5;
        public static final int txt_view_all_campaign=0x15b6;
        public static final int txt_view_stamp=0x15b7;
        /**
         * txt_points (0x15a4) and txt_stamp, txt_stamps, txt_submit and txt_survey_confirm_exit
         * (0x15ad–0x15b0) are listed after txt_view_stamp (0x15b7), though their values fall below
         * it.
         */
        public static final int txt_points=0x15a4;
        public static final int txt_stamp=0x15ad;
        public static final int txt_stamps=0x15ae;
        public static final int txt_submit=0x15af;
        public static final int txt_survey_confirm_exit=0x15b0;
        /**
         * txt_yes at 0x15b8 through txt_you_location at 0x15bc resume listed order.
         */
        public static final int txt_yes=0x15b8;
        public static final int txt_you_choose=0x15b9;
        public static final int txt_you_earn=0x15ba;
        public static final int txt_you_get=0x15bb;
        public static final int txt_you_location=0x15bc;
        /**
         * vendor_email_01 to _04 take 0x15bd–0x15c0, so inside this run the value is 0x15bc plus
         * the suffix, and only here.
         */
        public static final int vendor_email_01=0x15bd;
        public static final int vendor_email_02=0x15be;
        public static final int vendor_email_03=0x15bf;
        public static final int vendor_email_04=0x15c0;
        public static final int version_build=0x15c1;
        public static final int wall_seemore=0x15c2;
        public static final int web_payment_title=0x15c3;
        public static final int wifi_changing_network=0x15c4;
        public static final int wifi_ssid_label=0x15c5;
        public static final int wifi_type_label=0x15c6;
        /**
         * yes is 0x15c7, a constant distinct from txt_yes (0x15b8) and msg_yes (5158).
         */
        public static final int yes=0x15c7;
        public static final int zxing_app_name=0x15c8;
        public static final int zxing_button_ok=0x15c9;
        public static final int zxing_msg_camera_framework_bug=0x15ca;
        /**
         * zxing_msg_default_status is 0x15cb = 5120 + 459 = 5579, the largest string value; the
         * four zxing_ fields take 0x15c8–0x15cb.
         */
        public static final int zxing_msg_default_status=0x15cb;
    
    }
    /**
     * The menu holder has a single field, and its value sits below every string value.
     */
    public static final class menu {
        /**
         * menu_main is 0x1205 = 4096 + 512 + 5 = 4613, which is 239 below the smallest string
         * value, 4852.
         */
        public static final int menu_main=0x1205;
    }
    /**
     * The plurals holder continues the count from the menu holder: its two fields are 0x1206
     * (4614) and 0x1207 (4615), so menu and plurals together use 4613–4615.
     */
    public static final class plurals {
        /**
         * mall_header_stores (0x1206) is a plurals constant with no numeric tie to the string
         * fields mall_header_count (5044) and mall_header_counts (5045).
         */
        public static final int mall_header_stores=0x1206;
				/**
				 * mtrl_badge_content_description here (0x1207) differs from the string
				 * mtrl_badge_numberless_content_description (5194); since both are plain ints,
				 * passing one where the other is meant still compiles, and only the holder name in
				 * the reference tells them apart.
				 */
				public static final int mtrl_badge_content_description=0x1207;
    }
}
