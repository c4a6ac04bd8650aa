/*
 * Defines named int constants for callers to use in place of raw numbers; each is a public static
 * final field set from a literal. The class has no methods and no mutable state, so nothing needs
 * calling or setting up in any order. The fields form two blocks. The first runs in name order
 * with rising values, and a closing block of 38 fields takes the values the first skips. Each
 * field is a compile-time constant, so javac copies its value into every class that reads it, and
 * a changed value reaches only code that is recompiled.
 */
package app.ui.ids;

/** @noinspection ALL*/
public final class ViewIds {
  /**
   * This is the lowest value in the class, 2131361792. Uppercase names lead the first block
   * because capitals sort before lowercase letters by code point. That puts the ten uppercase
   * fields on 2131361792 through 2131361801, ahead of any lowercase name.
   */
  public static final int ALT = 2131361792;

  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int CTRL = 2131361795;

  public static final int FUNCTION = 2131361796;

  public static final int META = 2131361797;

  public static final int SHIFT = 2131361798;

  /**
   * Every field here is a constant expression, so it can serve as a switch case label. If two
   * labels in one switch had the same value, the switch would not compile.
   */
  public static final int SYM = 2131361799;

  public static final int TOP_END = 2131361800;

  /**
   * TOP_START closes the uppercase run at 2131361801. The next value, 2131361802, goes to the
   * first lowercase name, which starts with 'a'.
   */
  public static final int TOP_START = 2131361801;

  public static final int accessibility_action_clickable_span = 2131361802;

  /**
   * The numbered fields of this run sort as strings, not as numbers. Suffix 1 gets 2131361804 and
   * suffix 10 follows at 2131361805, while suffix 2 waits until 2131361815, after suffixes 10
   * through 19.
   */
  public static final int accessibility_custom_action_0 = 2131361803;

  public static final int accessibility_custom_action_1 = 2131361804;

  public static final int accessibility_custom_action_10 = 2131361805;

  public static final int accessibility_custom_action_11 = 2131361806;

  public static final int accessibility_custom_action_12 = 2131361807;

  public static final int accessibility_custom_action_13 = 2131361808;

  public static final int accessibility_custom_action_14 = 2131361809;

  public static final int accessibility_custom_action_15 = 2131361810;

  public static final int accessibility_custom_action_16 = 2131361811;

  public static final int accessibility_custom_action_17 = 2131361812;

  public static final int accessibility_custom_action_18 = 2131361813;

  public static final int accessibility_custom_action_19 = 2131361814;

  /**
   * Suffix 2 lands at 2131361815 because it sorts after the ten names 10 through 19 that share its
   * leading '1' position. Renumbering this run therefore cannot assume value minus 2131361803
   * equals the suffix.
   */
  public static final int accessibility_custom_action_2 = 2131361815;

  public static final int accessibility_custom_action_20 = 2131361816;

  public static final int accessibility_custom_action_21 = 2131361817;

  public static final int accessibility_custom_action_22 = 2131361818;

  public static final int accessibility_custom_action_23 = 2131361819;

  public static final int accessibility_custom_action_24 = 2131361820;

  public static final int accessibility_custom_action_25 = 2131361821;

  public static final int accessibility_custom_action_26 = 2131361822;

  public static final int accessibility_custom_action_27 = 2131361823;

  public static final int accessibility_custom_action_28 = 2131361824;

  public static final int accessibility_custom_action_29 = 2131361825;

  public static final int accessibility_custom_action_3 = 2131361826;

  public static final int accessibility_custom_action_30 = 2131361827;

  public static final int accessibility_custom_action_31 = 2131361828;

  public static final int accessibility_custom_action_4 = 2131361829;

  public static final int accessibility_custom_action_5 = 2131361830;

  public static final int accessibility_custom_action_6 = 2131361831;

  public static final int accessibility_custom_action_7 = 2131361832;

  public static final int accessibility_custom_action_8 = 2131361833;

  /**
   * The run of 32 suffixes, 0 through 31, spans 2131361803 to 2131361834, which is 32 values.
   * Suffix 9 takes the last one because '9' sorts after every other leading digit.
   */
  public static final int accessibility_custom_action_9 = 2131361834;

  /**
   * action0 (2131361835) precedes actionTakePhotoFragment (2131361836), which precedes action_bar
   * (2131361837). This follows code-point order, where '0' is 0x30, 'T' is 0x54 and '_' is 0x5F.
   */
  public static final int action0 = 2131361835;

  public static final int actionTakePhotoFragment = 2131361836;

  public static final int action_bar = 2131361837;

  public static final int action_bar_activity_content = 2131361838;

  public static final int action_bar_container = 2131361839;

  public static final int action_bar_root = 2131361840;

  public static final int action_bar_spinner = 2131361841;

  public static final int action_bar_subtitle = 2131361842;

  public static final int action_bar_title = 2131361843;

  public static final int action_container = 2131361844;

  public static final int action_context_bar = 2131361845;

  public static final int action_divider = 2131361846;

  public static final int action_go_to_result = 2131361847;

  public static final int action_image = 2131361848;

  public static final int action_menu_divider = 2131361849;

  public static final int action_menu_presenter = 2131361850;

  public static final int action_mode_bar = 2131361851;

  public static final int action_mode_bar_stub = 2131361852;

  public static final int action_mode_close_button = 2131361853;

  /**
   * Mixed-case names in this run are ordered by plain code points, with no case folding. The names
   * beginning action_premium, action_resultsFragment_to_premium, _to_refound and _to_result take
   * 2131361854 through 2131361857 in that order.
   */
  public static final int action_premiumFragment_to_freeOfferDialogFragment = 2131361854;

  public static final int action_resultsFragment_to_premiumFragment = 2131361855;

  public static final int action_resultsFragment_to_refoundFragment = 2131361856;

  public static final int action_resultsFragment_to_resultFragment = 2131361857;

  public static final int action_text = 2131361858;

  /**
   * actions sits at 2131361859, after every action_ name. That is because 's' (0x73) sorts after
   * the underscore (0x5F).
   */
  public static final int actions = 2131361859;

  public static final int activity_chooser_view_content = 2131361860;

  public static final int add = 2131361861;

  public static final int adjust_height = 2131361862;

  public static final int adjust_width = 2131361863;

  public static final int alertTitle = 2131361864;

  public static final int alignBounds = 2131361865;

  public static final int alignMargins = 2131361866;

  public static final int all = 2131361867;

  public static final int always = 2131361868;

  public static final int async = 2131361869;

  public static final int auto = 2131361870;

  public static final int automatic = 2131361871;

  public static final int back = 2131361872;

  public static final int barrier = 2131361873;

  public static final int beginning = 2131361874;

  public static final int blocking = 2131361875;

  public static final int bottom = 2131361876;

  public static final int box_count = 2131361877;

  public static final int browser_actions_header_text = 2131361878;

  public static final int browser_actions_menu_item_icon = 2131361879;

  public static final int browser_actions_menu_item_text = 2131361880;

  public static final int browser_actions_menu_items = 2131361881;

  /**
   * browser_actions_menu_view holds 2131361882, yet the next line here jumps to 2131361884. The
   * skipped 2131361883 belongs to btnBack in the closing block, which sorts between these two as a
   * prefix of btnBackward.
   */
  public static final int browser_actions_menu_view = 2131361882;

  public static final int btnBackward = 2131361884;

  /**
   * btnCamera (2131361885) from the closing block falls between btnBackward and this field.
   * btnContinue (2131361887) falls between this field and btnForward (2131361888).
   */
  public static final int btnClose = 2131361886;

  public static final int btnForward = 2131361888;

  public static final int btnLayoutBottom = 2131361889;

  public static final int btnLayoutTop = 2131361890;

  public static final int btnOpenExternal = 2131361891;

  public static final int btnRefresh = 2131361892;

  /**
   * btnStart holds 2131361893 and button holds 2131361896. The two values between them, 2131361894
   * and 2131361895, are btnTakePhoto and btnTryForFree in the closing block; "btn" sorts before
   * "but" since 'n' precedes 'u'.
   */
  public static final int btnStart = 2131361893;

  public static final int button = 2131361896;

  public static final int buttonPanel = 2131361897;

  /**
   * The gap after this value, 2131361899, belongs to cameraView in the closing block.
   * cancel_action then resumes at 2131361900.
   */
  public static final int cameraFragment = 2131361898;

  public static final int cancel_action = 2131361900;

  public static final int cancel_button = 2131361901;

  public static final int center = 2131361902;

  public static final int centerCrop = 2131361903;

  public static final int centerInside = 2131361904;

  public static final int center_horizontal = 2131361905;

  public static final int center_vertical = 2131361906;

  public static final int chains = 2131361907;

  /**
   * chains holds 2131361907 and checked holds 2131361909. The missing 2131361908 is checkbox,
   * since "checkb" sorts before "checke".
   */
  public static final int checked = 2131361909;

  public static final int chip = 2131361910;

  public static final int chip_group = 2131361911;

  public static final int chronometer = 2131361912;

  public static final int clear_text = 2131361913;

  public static final int clip_horizontal = 2131361914;

  public static final int clip_vertical = 2131361915;

  public static final int close = 2131361916;

  public static final int collapseActionView = 2131361917;

  public static final int color = 2131361918;

  public static final int com_facebook_body_frame = 2131361919;

  public static final int com_facebook_button_xout = 2131361920;

  public static final int com_facebook_device_auth_instructions = 2131361921;

  public static final int com_facebook_fragment_container = 2131361922;

  public static final int com_facebook_login_fragment_progress_bar = 2131361923;

  public static final int com_facebook_smart_instructions_0 = 2131361924;

  public static final int com_facebook_smart_instructions_or = 2131361925;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131361926;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131361927;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131361928;

  public static final int confirm_button = 2131361929;

  public static final int confirmation_code = 2131361930;

  /**
   * content holds 2131361932 and confirmation_code holds 2131361930. The value between them,
   * 2131361931, is container in the closing block, as "contai" sorts before "conten".
   */
  public static final int content = 2131361932;

  public static final int contentPanel = 2131361933;

  public static final int coordinator = 2131361934;

  public static final int custom = 2131361935;

  public static final int customPanel = 2131361936;

  public static final int cut = 2131361937;

  public static final int dark = 2131361938;

  public static final int date_picker_actions = 2131361939;

  public static final int decor_content_parent = 2131361940;

  public static final int default_activity_button = 2131361941;

  public static final int design_bottom_sheet = 2131361942;

  public static final int design_menu_item_action_area = 2131361943;

  public static final int design_menu_item_action_area_stub = 2131361944;

  public static final int design_menu_item_text = 2131361945;

  public static final int design_navigation_view = 2131361946;

  public static final int dialog_button = 2131361947;

  public static final int dimensions = 2131361948;

  public static final int direct = 2131361949;

  public static final int disableHome = 2131361950;

  public static final int display_always = 2131361951;

  public static final int drop = 2131361952;

  public static final int dropdown_menu = 2131361953;

  /**
   * editText (2131361954) from the closing block sits between dropdown_menu and edit_query. Here
   * 'T' (0x54) sorts before '_' (0x5F), so the camel-case name comes first.
   */
  public static final int edit_query = 2131361955;

  public static final int end = 2131361956;

  public static final int end_padder = 2131361957;

  public static final int enterAlways = 2131361958;

  public static final int enterAlwaysCollapsed = 2131361959;

  /**
   * exitUntilCollapsed holds 2131361961. The skipped 2131361960 is etRefound, which sorts between
   * enterAlwaysCollapsed and this name.
   */
  public static final int exitUntilCollapsed = 2131361961;

  public static final int expand_activities_button = 2131361962;

  public static final int expanded_menu = 2131361963;

  public static final int fade = 2131361964;

  public static final int fill = 2131361965;

  public static final int fill_horizontal = 2131361966;

  public static final int fill_vertical = 2131361967;

  public static final int filled = 2131361968;

  public static final int filter_chip = 2131361969;

  public static final int finishLogo = 2131361970;

  public static final int fitToContents = 2131361971;

  public static final int fixed = 2131361972;

  /**
   * fixed holds 2131361972 and forever holds 2131361975. The two values between them, 2131361973
   * and 2131361974, are flButton and flRefound from the closing block.
   */
  public static final int forever = 2131361975;

  public static final int fragment_container_view_tag = 2131361976;

  public static final int freeOfferDialogFragment = 2131361977;

  public static final int front = 2131361978;

  public static final int ghost_view = 2131361979;

  public static final int ghost_view_holder = 2131361980;

  public static final int gone = 2131361981;

  public static final int group_divider = 2131361982;

  public static final int groups = 2131361983;

  public static final int hardware = 2131361984;

  public static final int hideable = 2131361985;

  public static final int home = 2131361986;

  public static final int homeAsUp = 2131361987;

  public static final int horizontal = 2131361988;

  public static final int icon = 2131361989;

  public static final int icon_group = 2131361990;

  public static final int icon_only = 2131361991;

  public static final int ifRoom = 2131361992;

  public static final int image = 2131361993;

  /**
   * image holds 2131361993 and imageView holds 2131361995. The gap 2131361994 is imageButton,
   * because 'B' sorts before 'V'.
   */
  public static final int imageView = 2131361995;

  public static final int info = 2131361996;

  public static final int inline = 2131361997;

  public static final int invisible = 2131361998;

  public static final int italic = 2131361999;

  public static final int item_touch_helper_previous_elevation = 2131362000;

  /**
   * The three values below this one, 2131362001 to 2131362003, are ivGift, ivIcon and ivPhoto from
   * the closing block. They follow item_touch_helper_previous_elevation at 2131362000 and precede
   * this field at 2131362004.
   */
  public static final int ivPoster = 2131362004;

  public static final int ivPoster2 = 2131362005;

  public static final int ivPoster3 = 2131362006;

  /**
   * ivPoster4 holds 2131362007 and labeled holds 2131362009. The gap 2131362008 is ivReadyImage
   * from the closing block.
   */
  public static final int ivPoster4 = 2131362007;

  public static final int labeled = 2131362009;

  public static final int large = 2131362010;

  public static final int largeLabel = 2131362011;

  public static final int left = 2131362012;

  public static final int light = 2131362013;

  public static final int line1 = 2131362014;

  public static final int line3 = 2131362015;

  public static final int lineLeft = 2131362016;

  public static final int lineRight = 2131362017;

  public static final int listMode = 2131362018;

  public static final int listView = 2131362019;

  public static final int list_item = 2131362020;

  public static final int lottie_layer_name = 2131362021;

  /**
   * lottie_layer_name holds 2131362021 and masked holds 2131362023. lvAdvantages from the closing
   * block fills 2131362022 between them.
   */
  public static final int masked = 2131362023;

  public static final int media_actions = 2131362024;

  public static final int message = 2131362025;

  public static final int messenger_send_button = 2131362026;

  public static final int middle = 2131362027;

  public static final int mini = 2131362028;

  public static final int mixed = 2131362029;

  public static final int month_grid = 2131362030;

  public static final int month_navigation_bar = 2131362031;

  public static final int month_navigation_fragment_toggle = 2131362032;

  public static final int month_navigation_next = 2131362033;

  public static final int month_navigation_previous = 2131362034;

  public static final int month_title = 2131362035;

  public static final int mtrl_calendar_day_selector_frame = 2131362036;

  public static final int mtrl_calendar_days_of_week = 2131362037;

  public static final int mtrl_calendar_frame = 2131362038;

  public static final int mtrl_calendar_main_pane = 2131362039;

  public static final int mtrl_calendar_months = 2131362040;

  public static final int mtrl_calendar_selection_frame = 2131362041;

  public static final int mtrl_calendar_text_input_frame = 2131362042;

  public static final int mtrl_calendar_year_selector_frame = 2131362043;

  public static final int mtrl_card_checked_layer_id = 2131362044;

  public static final int mtrl_child_content_container = 2131362045;

  public static final int mtrl_internal_children_alpha_tag = 2131362046;

  public static final int mtrl_picker_fullscreen = 2131362047;

  public static final int mtrl_picker_header = 2131362048;

  public static final int mtrl_picker_header_selection_text = 2131362049;

  public static final int mtrl_picker_header_title_and_selection = 2131362050;

  public static final int mtrl_picker_header_toggle = 2131362051;

  public static final int mtrl_picker_text_input_date = 2131362052;

  public static final int mtrl_picker_text_input_range_end = 2131362053;

  public static final int mtrl_picker_text_input_range_start = 2131362054;

  public static final int mtrl_picker_title_text = 2131362055;

  public static final int multiply = 2131362056;

  /**
   * This run of twelve fields covers 2131362057 through 2131362068. The name ending ad_view
   * precedes the one ending advertising because '_' (0x5F) sorts before 'v' (0x76).
   */
  public static final int nativeads_ad_view = 2131362057;

  public static final int nativeads_advertising = 2131362058;

  public static final int nativeads_age_restrictions = 2131362059;

  public static final int nativeads_call_to_action = 2131362060;

  public static final int nativeads_description = 2131362061;

  public static final int nativeads_disclaimer = 2131362062;

  public static final int nativeads_domain = 2131362063;

  public static final int nativeads_icon = 2131362064;

  public static final int nativeads_media_view = 2131362065;

  public static final int nativeads_rating = 2131362066;

  public static final int nativeads_title = 2131362067;

  public static final int nativeads_votes = 2131362068;

  public static final int nav_controller_view_tag = 2131362069;

  public static final int nav_graph = 2131362070;

  public static final int nav_host_fragment = 2131362071;

  public static final int nav_host_fragment_container = 2131362072;

  public static final int navigation_header_container = 2131362073;

  public static final int never = 2131362074;

  public static final int never_display = 2131362075;

  public static final int noScroll = 2131362076;

  public static final int none = 2131362077;

  public static final int normal = 2131362078;

  public static final int notification_background = 2131362079;

  public static final int notification_main_column = 2131362080;

  public static final int notification_main_column_container = 2131362081;

  public static final int off = 2131362082;

  public static final int on = 2131362083;

  public static final int onboardingFragment = 2131362084;

  public static final int open_graph = 2131362085;

  public static final int outline = 2131362086;

  public static final int packed = 2131362087;

  public static final int page = 2131362088;

  public static final int pageIndicatorView = 2131362089;

  public static final int parallax = 2131362090;

  public static final int parent = 2131362091;

  public static final int parentPanel = 2131362092;

  public static final int parent_matrix = 2131362093;

  public static final int password_toggle = 2131362094;

  /**
   * password_toggle holds 2131362094 and peekHeight holds 2131362096. The value between them,
   * 2131362095, is pbAnalyzingProgress from the closing block.
   */
  public static final int peekHeight = 2131362096;

  public static final int percent = 2131362097;

  public static final int pin = 2131362098;

  public static final int premiumFragment = 2131362099;

  public static final int progressBar = 2131362100;

  /**
   * progressBar (2131362100) and progress_bar (2131362101) are separate fields with separate
   * values. Java identifiers match exactly, so choosing the wrong one compiles cleanly but yields
   * the other number.
   */
  public static final int progress_bar = 2131362101;

  public static final int progress_circular = 2131362102;

  public static final int progress_horizontal = 2131362103;

  public static final int radio = 2131362104;

  public static final int rbFemale = 2131362105;

  /**
   * rbFemale holds 2131362105 and refoundFragment holds 2131362108. The two values between them,
   * 2131362106 and 2131362107, are rbMale and refound from the closing block; refound sorts first
   * as a prefix of refoundFragment.
   */
  public static final int refoundFragment = 2131362108;

  public static final int restart = 2131362109;

  public static final int resultFragment = 2131362110;

  public static final int resultsFragment = 2131362111;

  public static final int reverse = 2131362112;

  public static final int right = 2131362113;

  public static final int right_icon = 2131362114;

  public static final int right_side = 2131362115;

  /**
   * right_side holds 2131362115 and rounded holds 2131362118. root and rootMain from the closing
   * block take 2131362116 and 2131362117. rvCheckboxes, rvResults and rvSteps take 2131362119 to
   * 2131362121, up to save_non_transition_alpha at 2131362122.
   */
  public static final int rounded = 2131362118;

  public static final int save_non_transition_alpha = 2131362122;

  public static final int save_overlay_view = 2131362123;

  public static final int scale = 2131362124;

  public static final int scale_down = 2131362125;

  public static final int screen = 2131362126;

  public static final int scroll = 2131362127;

  public static final int scrollIndicatorDown = 2131362128;

  public static final int scrollIndicatorUp = 2131362129;

  public static final int scrollView = 2131362130;

  public static final int scrollable = 2131362131;

  public static final int search_badge = 2131362132;

  public static final int search_bar = 2131362133;

  public static final int search_button = 2131362134;

  public static final int search_close_btn = 2131362135;

  public static final int search_edit_frame = 2131362136;

  public static final int search_go_btn = 2131362137;

  public static final int search_mag_icon = 2131362138;

  public static final int search_plate = 2131362139;

  public static final int search_src_text = 2131362140;

  public static final int search_voice_btn = 2131362141;

  public static final int select_dialog_listview = 2131362142;

  public static final int selected = 2131362143;

  public static final int shortcut = 2131362144;

  public static final int showCustom = 2131362145;

  public static final int showHome = 2131362146;

  public static final int showTitle = 2131362147;

  public static final int skipCollapsed = 2131362148;

  public static final int slide = 2131362149;

  /**
   * The run of fourteen fields from here spans 2131362150 to 2131362163 without a gap. Its names
   * share one prefix and are ordered by the text that follows it.
   */
  public static final int smaato_sdk_interstitial_close = 2131362150;

  public static final int smaato_sdk_interstitial_content = 2131362151;

  public static final int smaato_sdk_rewarded_ads_close = 2131362152;

  public static final int smaato_sdk_rewarded_ads_content = 2131362153;

  public static final int smaato_sdk_video_companion_view_id = 2131362154;

  public static final int smaato_sdk_video_icon_view_id = 2131362155;

  public static final int smaato_sdk_video_mute_button = 2131362156;

  public static final int smaato_sdk_video_player_layout = 2131362157;

  public static final int smaato_sdk_video_player_surface_layout = 2131362158;

  public static final int smaato_sdk_video_skip_button = 2131362159;

  public static final int smaato_sdk_video_surface_holder_view_id = 2131362160;

  public static final int smaato_sdk_video_video_player_view_id = 2131362161;

  public static final int smaato_sdk_video_video_progress = 2131362162;

  public static final int smaato_sdk_video_watermark_button_id = 2131362163;

  public static final int small = 2131362164;

  public static final int smallLabel = 2131362165;

  public static final int snackbar_action = 2131362166;

  public static final int snackbar_text = 2131362167;

  public static final int snap = 2131362168;

  public static final int snapMargins = 2131362169;

  public static final int software = 2131362170;

  public static final int spacer = 2131362171;

  public static final int split_action_bar = 2131362172;

  public static final int spread = 2131362173;

  public static final int spread_inside = 2131362174;

  public static final int src_atop = 2131362175;

  public static final int src_in = 2131362176;

  public static final int src_over = 2131362177;

  public static final int standard = 2131362178;

  public static final int start = 2131362179;

  public static final int status_bar_latest_event_content = 2131362180;

  public static final int stretch = 2131362181;

  public static final int submenuarrow = 2131362182;

  public static final int submit_area = 2131362183;

  public static final int surfaceView = 2131362184;

  public static final int swap = 2131362185;

  public static final int tabMode = 2131362186;

  public static final int tag_accessibility_actions = 2131362187;

  public static final int tag_accessibility_clickable_spans = 2131362188;

  public static final int tag_accessibility_heading = 2131362189;

  public static final int tag_accessibility_pane_title = 2131362190;

  public static final int tag_screen_reader_focusable = 2131362191;

  public static final int tag_transition_group = 2131362192;

  public static final int tag_unhandled_key_event_manager = 2131362193;

  public static final int tag_unhandled_key_listeners = 2131362194;

  public static final int test_checkbox_android_button_tint = 2131362195;

  public static final int test_checkbox_app_button_tint = 2131362196;

  public static final int text = 2131362197;

  public static final int text2 = 2131362198;

  public static final int textEnd = 2131362199;

  /**
   * textEnd holds 2131362199 and this field holds 2131362201. The gap 2131362200 is
   * textInputLayout from the closing block, which sorts first as a prefix of this name.
   */
  public static final int textInputLayout2 = 2131362201;

  public static final int textSpacerNoButtons = 2131362202;

  public static final int textSpacerNoTitle = 2131362203;

  public static final int textStart = 2131362204;

  public static final int textView = 2131362205;

  public static final int textView2 = 2131362206;

  public static final int text_input_end_icon = 2131362207;

  public static final int text_input_start_icon = 2131362208;

  public static final int textinput_counter = 2131362209;

  public static final int textinput_error = 2131362210;

  public static final int textinput_helper_text = 2131362211;

  public static final int textureView = 2131362212;

  public static final int thinWorm = 2131362213;

  public static final int time = 2131362214;

  public static final int title = 2131362215;

  public static final int titleDividerNoCustom = 2131362216;

  public static final int titleFinish = 2131362217;

  public static final int title_template = 2131362218;

  /**
   * title_template holds 2131362218 and top holds 2131362220. The value between them, 2131362219,
   * is toolbar from the closing block, since "too" sorts before "top".
   */
  public static final int top = 2131362220;

  public static final int topPanel = 2131362221;

  public static final int touch_outside = 2131362222;

  public static final int transition_current_scene = 2131362223;

  public static final int transition_layout_save = 2131362224;

  public static final int transition_position = 2131362225;

  public static final int transition_scene_layoutid_cache = 2131362226;

  public static final int transition_transform = 2131362227;

  /**
   * transition_transform holds 2131362227 and this field holds 2131362231. The three values
   * between them are tvCost, tvDescription and tvHeading from the closing block. tvNumber through
   * tvToolbarTitle, also from the closing block, fill 2131362232 to 2131362237 before unchecked at
   * 2131362238.
   */
  public static final int tvHostname = 2131362231;

  public static final int unchecked = 2131362238;

  public static final int uniform = 2131362239;

  public static final int unknown = 2131362240;

  public static final int unlabeled = 2131362241;

  public static final int up = 2131362242;

  public static final int useLogo = 2131362243;

  public static final int vertical = 2131362244;

  public static final int video = 2131362245;

  /**
   * video holds 2131362245 and view_offset_helper holds 2131362247. viewPager fills 2131362246
   * between them, because 'P' (0x50) sorts before '_' (0x5F).
   */
  public static final int view_offset_helper = 2131362247;

  public static final int visible = 2131362248;

  public static final int visible_removing_fragment_view_tag = 2131362249;

  public static final int vpOnboard = 2131362250;

  public static final int webView = 2131362251;

  public static final int wide = 2131362252;

  public static final int withText = 2131362253;

  public static final int worm = 2131362254;

  public static final int wrap = 2131362255;

  /**
   * This is the highest value in the class, 2131362256, and it sits 464 above the lowest,
   * 2131361792. The gap to Integer.MAX_VALUE (2147483647) is 16121391, so any larger literal would
   * not fit in an int.
   */
  public static final int wrap_content = 2131362256;

  /**
   * The closing block runs in ascending value on its own, from 2131361883 up to 2131362246. Its
   * values do not continue after the block above. Each one falls between two neighbours of the
   * first block, and none repeats a first-block value. A search that reads names in file order
   * must check both blocks before taking a number as unused.
   */
  public static final int btnBack = 2131361883;
  public static final int btnCamera = 2131361885;
  public static final int btnContinue = 2131361887;
  public static final int btnTakePhoto = 2131361894;
  public static final int btnTryForFree = 2131361895;
  public static final int cameraView = 2131361899;
  public static final int checkbox = 2131361908;
  public static final int container = 2131361931;
  /**
   * editText (2131361954) and etRefound (2131361960) are six apart here, with no field of this
   * block between them. Their neighbours in value order are all in the first block.
   */
  public static final int editText = 2131361954;
  public static final int etRefound = 2131361960;
  public static final int flButton = 2131361973;
  public static final int flRefound = 2131361974;
  public static final int imageButton = 2131361994;
  public static final int ivGift = 2131362001;
  public static final int ivIcon = 2131362002;
  public static final int ivPhoto = 2131362003;
  public static final int ivReadyImage = 2131362008;
  public static final int lvAdvantages = 2131362022;
  /**
   * pbAnalyzingProgress (2131362095) is the only closing-block value between lvAdvantages
   * (2131362022) and rbMale (2131362106). Every number in between belongs to the first block.
   */
  public static final int pbAnalyzingProgress = 2131362095;
  public static final int rbMale = 2131362106;
  public static final int refound = 2131362107;
  public static final int root = 2131362116;
  public static final int rootMain = 2131362117;
  public static final int rvCheckboxes = 2131362119;
  public static final int rvResults = 2131362120;
  public static final int rvSteps = 2131362121;
  public static final int textInputLayout = 2131362200;
  public static final int toolbar = 2131362219;
  /**
   * These nine tv fields form the longest run in this block, though not a contiguous one.
   * 2131362228 to 2131362230 precede tvHostname, which keeps 2131362231 in the first block, and
   * 2131362232 to 2131362237 follow it.
   */
  public static final int tvCost = 2131362228;
  public static final int tvDescription = 2131362229;
  public static final int tvHeading = 2131362230;
  public static final int tvNumber = 2131362232;
  public static final int tvText = 2131362233;
  public static final int tvTitle = 2131362234;
  public static final int tvTitleAnalyzing = 2131362235;
  public static final int tvTitleResult = 2131362236;
  public static final int tvToolbarTitle = 2131362237;
  /**
   * This is the last and highest value of the closing block, 2131362246. It fills the slot between
   * video and view_offset_helper in the first block.
   */
  public static final int viewPager = 2131362246;
}
