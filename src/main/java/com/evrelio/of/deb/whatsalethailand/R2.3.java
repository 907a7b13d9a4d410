package com.evrelio.of.deb.whatsalethailand;

/**
 * R2 holds only compile-time constants and has no state or behaviour. Being final, it cannot be
 * subclassed, and since no constructor is declared the default public one remains. Every field is
 * a static final int set from a literal, so the compiler copies the value into each class that
 * reads it. Editing a number here therefore reaches other classes only once they are recompiled
 * too.
 */
public final class R2 {
    /**
     * Every value in this class lies between 4852 and 5302, and each appears exactly once. The
     * only unused numbers in that span are 4859, 4860 and 4861. Fields are listed roughly by name
     * rather than by value, so the next free number cannot be read off the last line. Because the
     * fields are constant expressions they can serve as switch case labels, and giving two of them
     * the same number would make such a switch fail to compile with duplicate labels.
     */
    public static final class string {
        /**
         * This is the lowest value in the class. The dialog_review_* entries and dialog_takephoto
         * continue from here (4853 to 4858), even though they sit further down the list.
         */
        public static final int dialog_message = 4852;
        /**
         * The run jumps to 4862 here; 4859 to 4861 are not used by any field.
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
         * These five numbers, 4853 to 4857, fill the slot right after dialog_message. That is why
         * they look out of sequence against the 4869 above and the 4870 below.
         */
        public static final int dialog_review_cancel = 4853;
        public static final int dialog_review_delete = 4854;
        public static final int dialog_review_delete_title = 4855;
        public static final int dialog_review_title = 4856;
        public static final int dialog_review_who_like = 4857;
        /**
         * The run broken by the dialog_review_* block resumes here: 4869 on dialog_new_serial_tv1
         * is followed by 4870.
         */
        public static final int dialog_stamp_hine_enter_phone_no = 4870;
        public static final int dialog_stamp_hint_enter_otp = 4871;
        public static final int dialog_stamp_txt_description = 4872;
        public static final int dialog_stamp_txt_description_otp = 4873;
        public static final int dialog_stamp_txt_header = 4874;
        public static final int dialog_stamp_txt_resend_otp = 4875;
        /**
         * 4858 is the last number of the low block that dialog_message starts at 4852.
         */
        public static final int dialog_takephoto = 4858;
        /**
         * The 4862 run continues from 4876 onward. From here the values rise by one per line down
         * to mall_header_counts at 5045.
         */
        public static final int dialog_title_address = 4876;
        public static final int district_prompt = 4877;
        public static final int dlna_device_title = 4878;
        public static final int edt_hint_comment = 4879;
        public static final int empty_title = 4880;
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
        public static final int error_redeem_400 = 4912;
        public static final int error_redeem_401 = 4913;
        public static final int error_redeem_409_1 = 4914;
        public static final int error_redeem_409_1202 = 4915;
        public static final int error_redeem_409_1406 = 4916;
        public static final int error_redeem_409_1409 = 4917;
        public static final int error_redeem_409_1410 = 4918;
        public static final int error_redeem_409_1416 = 4919;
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
        public static final int mall_header_count = 5044;
        public static final int mall_header_counts = 5045;
        /**
         * market_ads and market_buy take 5071 and 5072, after the market_list_* values that end at
         * 5070, even though they sort first by name.
         */
        public static final int market_ads = 5071;
        public static final int market_buy = 5072;
        /**
         * market_detail_* starts back at 5046, one past mall_header_counts, so these numbers are
         * smaller than the two lines above.
         */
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
         * The run picks up at 5073, after market_buy, and continues to 5093 at
         * menu_settings_item_faq.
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
         * menu_settings_item_3 to _9 hold 5110 to 5114. The menu_* entries further down fill 5094
         * to 5109 and 5115 to 5116, so the whole menu group covers 5088 to 5119 with no gaps.
         */
        public static final int menu_settings_item_3 = 5110;
        public static final int menu_settings_item_4 = 5111;
        public static final int menu_settings_item_5 = 5112;
        public static final int menu_settings_item_6 = 5113;
        public static final int menu_settings_item_9 = 5114;
        /**
         * 5117 to 5119 follow menu_share's 5116, which is listed further below.
         */
        public static final int menu_slide_main_email_sent_to_sales = 5117;
        public static final int menu_slide_main_item_13 = 5118;
        public static final int menu_stamp = 5119;
        /**
         * The values drop back to 5094, directly after menu_settings_item_faq at 5093.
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
        /**
         * 5115 sits between menu_settings_item_9 at 5114 and menu_share at 5116.
         */
        public static final int menu_settings_item_joinbz = 5115;
        public static final int menu_share = 5116;
        /**
         * From here the run climbs by one per line again, from 5120 up to more_yourpoint at 5152.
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
         * msg_alert_* starts at 5159 because the short msg_ names (msg_cancel, msg_information,
         * msg_no, msg_ok, msg_result, msg_yes) already hold 5153 to 5158. Those short names are
         * spread through this group.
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
        /**
         * This is one of the six short msg_ entries that take 5153 to 5158 between the longer
         * names. The others are msg_information, msg_no, msg_ok, msg_result and msg_yes.
         */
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
         * The mtrl_* entries run from 5194 straight through new_feature_*, no and
         * no_network_connection to 5231.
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
        public static final int new_feature_detail = 5228;
        public static final int new_feature_icon = 5229;
        public static final int no = 5230;
        public static final int no_network_connection = 5231;
        /**
         * notification_badge and notification_setting_save_success are listed against the order of
         * their values: 5233 comes before 5232.
         */
        public static final int notification_badge = 5233;
        public static final int notification_setting_save_success = 5232;
        public static final int notification_button = 5234;
        public static final int notification_display = 5235;
        public static final int notification_header = 5236;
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
        public static final int ok_label = 5250;
        public static final int password_toggle_content_description = 5251;
        public static final int path_password_eye = 5252;
        public static final int path_password_eye_mask_strike_through = 5253;
        public static final int path_password_eye_mask_visible = 5254;
        public static final int path_password_strike_through = 5255;
        /**
         * please_read takes 5259, while the three place_label_* entries under it hold 5256, 5258
         * and 5257, in that order. Every number from 5256 to 5259 is used once.
         */
        public static final int please_read = 5259;
        public static final int place_label_map = 5256;
        public static final int place_label_review = 5258;
        public static final int place_label_market_place = 5257;
        /**
         * From here the values rise by one per line up to 5302.
         */
        public static final int please_add_birthdate_header = 5260;
        public static final int please_add_birthdate_hint = 5261;
        public static final int please_select_one_gender_female = 5262;
        public static final int please_select_one_gender_header = 5263;
        public static final int please_select_one_gender_male = 5264;
        public static final int please_select_one_interested = 5265;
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
        /**
         * 5302 is the largest value in the class. A new field given 5303 would not clash with any
         * value already here.
         */
        public static final int preferences_supplemental_summary = 5302;
    }
}
