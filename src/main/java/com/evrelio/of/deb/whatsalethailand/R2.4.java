package com.evrelio.of.deb.whatsalethailand;

/**
 * This excerpt of the generated resource-identifier class holds constant ids for
 * string, plurals and menu resources. Other parts of the class declare the rest.
 */
public final class R2 {
    /**
     * Each nested class is named after a resource type, so references read as R2.menu.menu_main or
     * R2.string.save. Moving a field to another nested class changes the path every caller uses.
     */
    public static final class menu {
        /**
         * These are static final int constants, so the Java compiler copies each value into the
         * classes that use it, including switch case labels. A changed value does not reach
         * already compiled callers until they are rebuilt.
         */
        public static final int menu_main=0x1205;
    }
    /**
     * Ids for quantity-dependent text. The numbering runs on from the menu id: menu_main is
     * 0x1205, and the two plurals take 0x1206 and 0x1207.
     */
    public static final class plurals {
        public static final int mall_header_stores=0x1206;
				public static final int mtrl_badge_content_description=0x1207;
    }
    /**
     * Declaration order is not value order, so an id cannot be worked out from its neighbours;
     * look it up by name. Each value must stay distinct from every other id in the class, because
     * a lookup by number cannot tell apart two names that share one.
     */
    public static final class string {
        public static final int preferences_supplemental_title=0x14b7;
        public static final int preferences_try_bsplus=0x14b8;
        public static final int preferences_try_bsplus_summary=0x14b9;
        public static final int preferences_vibrate_title=0x14ba;
        public static final int profile_setting_label_female=0x14bb;
        public static final int profile_setting_label_male=0x14bc;
        public static final int profile_title=0x14bd;
        public static final int profile_setting_label_address=0x14be;
        public static final int profile_setting_label_birthday=0x14bf;
        /**
         * Callers refer to each field exactly as it is spelled here, as with the two varidate
         * entries below. Renaming a field breaks every reference compiled against the old name
         * unless they change together.
         */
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
         * promotion_new is declared right after promotion_all (0x14c9), but its value 0x14ce comes
         * after promotion_following (0x14cd). promotion_report and promotion_source fill 0x14ca
         * and 0x14cb.
         */
        public static final int promotion_new=0x14ce;
        public static final int promotion_report=0x14ca;
        public static final int promotion_source=0x14cb;
        public static final int promotion_detail_relate=0x14cc;
        public static final int promotion_following=0x14cd;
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
         * In this group the first line declared, 0x14de, is not the lowest. purchasing_code at
         * 0x14d8 starts the run, and 0x14d8 to 0x14e5 is spread over lines in mixed order.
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
        public static final int purchasing_code=0x14d8;
        public static final int purchasing_label_delivery=0x14da;
        public static final int purchasing_label_shipping=0x14dc;
        public static final int qr_code=0x14e6;
        public static final int requesthelp_comment=0x14e7;
        public static final int requesthelp_user=0x14e8;
        public static final int result_address_book=0x14e9;
        public static final int result_brand_not_found_header=0x14ea;
        public static final int result_brand_not_found_message=0x14ec;
        public static final int result_calendar=0x14ed;
        public static final int result_email_address=0x14ee;
        public static final int result_error_header=0x14ef;
        public static final int result_error_message=0x14f0;
        public static final int result_geo=0x14f1;
        public static final int result_internet_connection_error_header=0x14f2;
        public static final int result_internet_connection_error_message=0x14f3;
        public static final int result_isbn=0x14f5;
        public static final int result_notification_header=0x14f6;
        public static final int result_notification_message=0x14f7;
        public static final int result_product=0x14f8;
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
        /**
         * Each name ending in 2 has its own value slotted between its base entries. For example,
         * result_brand_not_found_header2 is 0x14eb, between the header at 0x14ea and the message
         * at 0x14ec.
         */
        public static final int result_brand_not_found_header2=0x14eb;
        public static final int result_internet_connection_error_message_tab=0x14f4;
        public static final int result_product_not_found_header2=0x14fa;
        public static final int result_product_not_found_message2=0x14fc;
        public static final int save=0x1505;
        public static final int sbc_name=0x1506;
        public static final int screen_type=0x1507;
        public static final int search_menu_title=0x1508;
        /**
         * text_empty is declared among the s entries, but its value 0x1558 falls between
         * text_disconnected (0x1557) and text_error (0x1559).
         */
        public static final int text_empty=0x1558;
        public static final int settlement_menu_payment=0x150d;
        public static final int section_format=0x1509;
        public static final int setting_about_copy_right=0x150a;
        public static final int setting_about_us1=0x150b;
        public static final int setting_about_us2=0x150c;
        /**
         * Declared ahead of settlement_menu_redeem, yet 0x150f is one above redeem's 0x150e.
         */
        public static final int settlement_menu_refund=0x150f;
        public static final int settlement_menu_redeem=0x150e;
        public static final int settlement_menu_settlement=0x1510;
        public static final int settlement_menu_stamp=0x1511;
        public static final int sheet_name_app=0x1512;
        /**
         * The sheet_name values run from 0x1512 to 0x151b but are declared in two separate blocks.
         * These two take the top of that range, and the block further down holds 0x1513 to 0x1519.
         */
        public static final int sheet_name_stampdetail=0x151a;
        public static final int sheet_name_stamplist=0x151b;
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
        /**
         * stamp_txt_stamp and stamp_txt_stamps are plain string ids, not a plurals entry. Choosing
         * between them by count is left to the caller. The same holds for
         * stamp_txt_you_have_stamp/stamps, txt_coin/coins, txt_point/points, txt_stamp/stamps and
         * txt_location_found/locations_found.
         */
        public static final int stamp_txt_stamp=0x1535;
        public static final int stamp_txt_stamps=0x1536;
        public static final int stamp_txt_total=0x1537;
        public static final int stamp_txt_view_all=0x1538;
        public static final int stamp_txt_view_location=0x1539;
        public static final int stamp_txt_you_have_stamp=0x153a;
        public static final int stamp_txt_you_have_stamps=0x153b;
        public static final int status_bar_notification_info_overflow=0x153c;
        public static final int string_accept=0x153d;
        /**
         * string_cancel, string_close and string_ok have counterparts txt_cancel, txt_close and
         * txt_ok, and yes has txt_yes. These are separate ids, and nothing here says they resolve
         * to the same text, so swapping one for another may change what is shown.
         */
        public static final int string_cancel=0x153e;
        public static final int string_close=0x153f;
        public static final int string_decline=0x1540;
        public static final int string_done=0x1541;
        /**
         * string_empty, text_empty and txt_empty are three different ids (0x1542, 0x1558 and
         * 0x1589). They are not interchangeable.
         */
        public static final int string_empty=0x1542;
        public static final int string_ok=0x1543;
        public static final int subdistrict_prompt=0x1544;
        public static final int summary_brands=0x1545;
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
        public static final int text_connected=0x1556;
        public static final int text_disconnected=0x1557;
        public static final int text_error=0x1559;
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
        public static final int txt_branch=0x1566;
        /**
         * The txt_ block is split in two. This run from 0x156e upward follows txt_branch at
         * 0x1566, while 0x1567 to 0x156d belong to txt_dialog_confirm_deals_*, txt_earn_point,
         * txt_get, txt_post, txt_title_review and txt_use, which are declared further down.
         */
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
         * txt_per_stamp (0x15a0) and txt_permission_deny (0x15a1) are declared before txt_location
         * (0x1594), whose value is lower.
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
         * txt_take_picture (0x15b1) sits ahead of txt_thank_for_join (0x15b2) and txt_time_left
         * (0x15b3) by value, matching its place here, but txt_points through
         * txt_survey_confirm_exit (0x15a4 to 0x15b0) are declared after them.
         */
        public static final int txt_take_picture=0x15b1;
        public static final int txt_time_left=0x15b3;
        public static final int txt_thank_for_join=0x15b2;
        public static final int txt_validate_stamp_number=0x15b4;
        public static final int txt_use=0x156d;
        public static final int txt_view_all=0x15b5;
        public static final int txt_view_all_campaign=0x15b6;
        public static final int txt_view_stamp=0x15b7;
        public static final int txt_points=0x15a4;
        public static final int txt_stamp=0x15ad;
        public static final int txt_stamps=0x15ae;
        public static final int txt_submit=0x15af;
        public static final int txt_survey_confirm_exit=0x15b0;
        public static final int txt_yes=0x15b8;
        public static final int txt_you_choose=0x15b9;
        public static final int txt_you_earn=0x15ba;
        public static final int txt_you_get=0x15bb;
        public static final int txt_you_location=0x15bc;
        public static final int vendor_email_01=0x15bd;
        public static final int vendor_email_02=0x15be;
        public static final int vendor_email_03=0x15bf;
        public static final int vendor_email_04=0x15c0;
        /**
         * The last values in this class climb by one per line from vendor_email_01 (0x15bd) to
         * zxing_msg_default_status (0x15cb).
         */
        public static final int version_build=0x15c1;
        public static final int wall_seemore=0x15c2;
        public static final int web_payment_title=0x15c3;
        public static final int wifi_changing_network=0x15c4;
        public static final int wifi_ssid_label=0x15c5;
        public static final int wifi_type_label=0x15c6;
        public static final int yes=0x15c7;
        public static final int zxing_app_name=0x15c8;
        public static final int zxing_button_ok=0x15c9;
        public static final int zxing_msg_camera_framework_bug=0x15ca;
        public static final int zxing_msg_default_status=0x15cb;
    }
}
