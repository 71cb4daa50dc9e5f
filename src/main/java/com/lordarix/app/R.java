package com.lordarix.app;

/** Resource identifiers of the application. */
public final class R {
  private R() {}

  /** Colors used in the scheme of the app. */
  public static final class color {
    private color() {}

    public static final int background = 2131034141;
    public static final int background_blue = 2131034142;
    public static final int background_brown = 2131034143;
    public static final int background_cayman = 2131034144;
    public static final int background_dark_green = 2131034145;
    public static final int background_dark_red = 2131034146;
    public static final int background_gray = 2131034149;
    public static final int background_green = 2131034150;
    public static final int background_info = 2131034151;
    public static final int background_red = 2131034154;
    public static final int background_sky_blue = 2131034155;
    public static final int background_success = 2131034156;
    public static final int background_turquoise = 2131034157;
    public static final int black = 2131034158;
    public static final int color_primary = 2131034173;
    public static final int color_primary_variant = 2131034174;
    public static final int color_secondary_variant = 2131034175;
    public static final int darkBackground = 2131034187;
    public static final int et_background = 2131034232;
    public static final int et_hint = 2131034233;
    public static final int ic_launcher_background = 2131034238;
    public static final int secondary_color = 2131034882;
    public static final int separator = 2131034887;
    public static final int white = 2131034896;
    public static final int white60 = 2131034897;
  }

  /** Sizes and margins used in different layouts. */
  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 2131099729;
    public static final int activity_vertical_margin = 2131099730;
    public static final int nav_header_height = 2131100455;
    public static final int nav_header_vertical_spacing = 2131100456;
    public static final int searchable_item_padding = 2131100472;
    public static final int searchable_item_start_padding = 2131100473;
  }

  /** Drawables and images used in the application UI. */
  public static final class drawable {
    private drawable() {}

    public static final int bg_blue_rounded = 2131165306;
    public static final int bg_dashboard_balance = 2131165307;
    public static final int bg_dashboard_deposit = 2131165308;
    public static final int bg_dashboard_verification = 2131165309;
    public static final int bg_edit_text = 2131165310;
    public static final int bg_nav_balance = 2131165311;
    public static final int bg_rounded_bordered = 2131165312;
    public static final int bg_rounded_gray = 2131165313;
    public static final int dashboard = 2131165343;
    public static final int deposit = 2131165344;
    public static final int history = 2131165352;
    public static final int ic_app_logo = 2131165353;
    public static final int ic_arrow_circle_down = 2131165355;
    public static final int ic_arrow_decrease = 2131165356;
    public static final int ic_arrow_drop_down = 2131165357;
    public static final int ic_arrow_increase = 2131165358;
    public static final int ic_back = 2131165359;
    public static final int ic_content_copy_24 = 2131165368;
    public static final int ic_delete = 2131165369;
    public static final int ic_email = 2131165370;
    public static final int ic_launcher_background = 2131165372;
    public static final int ic_launcher_foreground = 2131165373;
    public static final int ic_manage = 2131165378;
    public static final int ic_menu_camera = 2131165379;
    public static final int ic_menu_gallery = 2131165380;
    public static final int ic_menu_slideshow = 2131165381;
    public static final int ic_notification = 2131165386;
    public static final int ic_resend = 2131165387;
    public static final int ic_search = 2131165388;
    public static final int ic_search_cross = 2131165390;
    public static final int ic_send_request = 2131165391;
    public static final int lock = 2131165393;
    public static final int lock_resized = 2131165394;
    public static final int logout = 2131165395;
    public static final int notification_icon = 2131165475;
    public static final int order = 2131165482;
    public static final int referral = 2131165483;
    public static final int rent = 2131165484;
    public static final int reward = 2131165485;
    public static final int setting = 2131165486;
    public static final int side_nav_bar = 2131165487;
    public static final int support = 2131165488;
    public static final int user = 2131165492;
    public static final int user_lock = 2131165493;
    public static final int user_lock_resized = 2131165494;
    public static final int user_resized = 2131165495;
    public static final int user_tick = 2131165496;
    public static final int user_tick_resized = 2131165497;
  }

  /** Unique identifiers for interactive elements and container views. */
  public static final class id {
    private id() {}

    public static final int app_bar_layout = 2131230803;
    public static final int app_bar_main = 2131230804;
    public static final int barrier = 2131230812;
    public static final int btn_archive_orders = 2131230823;
    public static final int btn_auto_extend = 2131230824;
    public static final int btn_back = 2131230825;
    public static final int btn_change_code = 2131230826;
    public static final int btn_copy_code = 2131230827;
    public static final int btn_copy_number = 2131230828;
    public static final int btn_decrease_bid = 2131230829;
    public static final int btn_decrease_maximum_price = 2131230830;
    public static final int btn_decrease_quantity = 2131230831;
    public static final int btn_delete = 2131230832;
    public static final int btn_discord = 2131230833;
    public static final int btn_dismiss = 2131230834;
    public static final int btn_email = 2131230835;
    public static final int btn_extend_phonenumber = 2131230836;
    public static final int btn_increase_bid = 2131230837;
    public static final int btn_increase_maximum_price = 2131230838;
    public static final int btn_increase_quantity = 2131230839;
    public static final int btn_login = 2131230840;
    public static final int btn_manage = 2131230841;
    public static final int btn_modify_email = 2131230842;
    public static final int btn_modify_password = 2131230843;
    public static final int btn_open_website = 2131230844;
    public static final int btn_preorder = 2131230845;
    public static final int btn_purchase = 2131230846;
    public static final int btn_quick_purchase = 2131230847;
    public static final int btn_refund = 2131230848;
    public static final int btn_rent = 2131230849;
    public static final int btn_resend = 2131230850;
    public static final int btn_show_ad_gate = 2131230851;
    public static final int btn_sign_in = 2131230852;
    public static final int btn_sign_up = 2131230853;
    public static final int btn_update_2_fa = 2131230854;
    public static final int btn_withdraw = 2131230855;
    public static final int cb_terms_conditions = 2131230861;
    public static final int clear_search_text_button = 2131230874;
    public static final int collapsing_toolbar = 2131230881;
    public static final int drawer_layout = 2131230927;
    public static final int et_code = 2131230942;
    public static final int et_current_password = 2131230943;
    public static final int et_email = 2131230944;
    public static final int et_new_code = 2131230945;
    public static final int et_password = 2131230946;
    public static final int et_repeat_password = 2131230947;
    public static final int et_two_fa_code = 2131230948;
    public static final int et_username = 2131230949;
    public static final int et_your_password = 2131230950;
    public static final int group_affiliates = 2131230976;
    public static final int group_balance = 2131230977;
    public static final int group_contact = 2131230978;
    public static final int group_main = 2131230980;
    public static final int imageView = 2131230997;
    public static final int iv_advance_down = 2131231006;
    public static final int iv_config_down = 2131231007;
    public static final int iv_detail_down = 2131231008;
    public static final int iv_logo = 2131231009;
    public static final int layout_bid = 2131231014;
    public static final int layout_config_order = 2131231015;
    public static final int layout_configure = 2131231016;
    public static final int layout_detail = 2131231017;
    public static final int layout_quantity = 2131231018;
    public static final int layout_receive_sms = 2131231019;
    public static final int list = 2131231027;
    public static final int mobile_navigation = 2131231079;
    public static final int nav_deposit = 2131231112;
    public static final int nav_host_fragment_content_main = 2131231116;
    public static final int nav_history = 2131231113;
    public static final int nav_home = 2131231114;
    public static final int nav_logout = 2131231117;
    public static final int nav_order = 2131231118;
    public static final int nav_referrals = 2131231119;
    public static final int nav_rent = 2131231120;
    public static final int nav_reward = 2131231115;
    public static final int nav_settings = 2131231121;
    public static final int nav_support = 2131231122;
    public static final int nav_view = 2131231123;
    public static final int opt_delete = 2131231159;
    public static final int opt_resend = 2131231160;
    public static final int pager = 2131231165;
    public static final int parent_layout = 2131231170;
    public static final int progress_bar = 2131231181;
    public static final int progress_bar_code = 2131231182;
    public static final int rv_dashboard = 2131231197;
    public static final int rv_history = 2131231198;
    public static final int rv_manage_rental = 2131231199;
    public static final int rv_orders = 2131231200;
    public static final int rv_pending_preorders = 2131231201;
    public static final int rv_pending_sms = 2131231202;
    public static final int rv_pools = 2131231203;
    public static final int rv_users = 2131231204;
    public static final int searchBox = 2131231215;
    public static final int search_input_layout = 2131231222;
    public static final int search_input_text = 2131231223;
    public static final int separator = 2131231231;
    public static final int separator1 = 2131231232;
    public static final int separator2 = 2131231233;
    public static final int separator_2 = 2131231234;
    public static final int separator_3 = 2131231235;
    public static final int separator_4 = 2131231236;
    public static final int separator_5 = 2131231237;
    public static final int separator_6 = 2131231238;
    public static final int separator_7 = 2131231239;
    public static final int spinerTitle = 2131231259;
    public static final int tab_layout = 2131231283;
    public static final int text1 = 2131231298;
    public static final int toolbar = 2131231319;
    public static final int toolbar_layout = 2131231320;
    public static final int tv_2_fa_title = 2131231332;
    public static final int tv_additions = 2131231333;
    public static final int tv_advance_info = 2131231334;
    public static final int tv_advance_view = 2131231335;
    public static final int tv_agree_terms = 2131231336;
    public static final int tv_area_code = 2131231337;
    public static final int tv_auto_extend_rental_info = 2131231338;
    public static final int tv_auto_rental_title = 2131231339;
    public static final int tv_balance = 2131231340;
    public static final int tv_bid = 2131231341;
    public static final int tv_code = 2131231342;
    public static final int tv_code_title = 2131231343;
    public static final int tv_config = 2131231344;
    public static final int tv_config_order = 2131231345;
    public static final int tv_cost = 2131231346;
    public static final int tv_cost_title = 2131231347;
    public static final int tv_country = 2131231348;
    public static final int tv_country_title = 2131231349;
    public static final int tv_credentials = 2131231350;
    public static final int tv_current_password = 2131231351;
    public static final int tv_date = 2131231352;
    public static final int tv_date_poster = 2131231353;
    public static final int tv_date_title = 2131231354;
    public static final int tv_deposit_info = 2131231355;
    public static final int tv_deposited = 2131231356;
    public static final int tv_description = 2131231357;
    public static final int tv_detail = 2131231358;
    public static final int tv_discord_info = 2131231359;
    public static final int tv_duration = 2131231360;
    public static final int tv_duration_title = 2131231361;
    public static final int tv_earning = 2131231362;
    public static final int tv_email_text = 2131231363;
    public static final int tv_email_title = 2131231364;
    public static final int tv_expiration = 2131231365;
    public static final int tv_expiration_title = 2131231366;
    public static final int tv_expire_in = 2131231367;
    public static final int tv_expire_in_title = 2131231368;
    public static final int tv_forgot_password = 2131231369;
    public static final int tv_free_verification = 2131231370;
    public static final int tv_highest_offer = 2131231371;
    public static final int tv_highest_offer_title = 2131231372;
    public static final int tv_incoming_sms_info = 2131231373;
    public static final int tv_info = 2131231374;
    public static final int tv_info_service = 2131231375;
    public static final int tv_info_title = 2131231376;
    public static final int tv_intro = 2131231377;
    public static final int tv_login = 2131231378;
    public static final int tv_maximum_price = 2131231379;
    public static final int tv_message = 2131231380;
    public static final int tv_message_title = 2131231381;
    public static final int tv_messages = 2131231382;
    public static final int tv_modify_2_fa = 2131231383;
    public static final int tv_modify_email = 2131231384;
    public static final int tv_modify_password = 2131231385;
    public static final int tv_no_account = 2131231386;
    public static final int tv_no_data = 2131231387;
    public static final int tv_no_item = 2131231388;
    public static final int tv_number = 2131231389;
    public static final int tv_optional = 2131231390;
    public static final int tv_options_info = 2131231391;
    public static final int tv_password_title = 2131231392;
    public static final int tv_pending_balance = 2131231393;
    public static final int tv_phone = 2131231394;
    public static final int tv_phone_number = 2131231395;
    public static final int tv_phone_title = 2131231396;
    public static final int tv_pool = 2131231397;
    public static final int tv_pool_title = 2131231398;
    public static final int tv_price = 2131231399;
    public static final int tv_price_title = 2131231400;
    public static final int tv_pricing_option = 2131231401;
    public static final int tv_promo_code = 2131231402;
    public static final int tv_quantity = 2131231403;
    public static final int tv_refresh = 2131231404;
    public static final int tv_registered_today = 2131231405;
    public static final int tv_rental_code = 2131231406;
    public static final int tv_rental_code_title = 2131231407;
    public static final int tv_rental_type = 2131231408;
    public static final int tv_sender = 2131231409;
    public static final int tv_sender_title = 2131231410;
    public static final int tv_service = 2131231411;
    public static final int tv_service_title = 2131231412;
    public static final int tv_setting_info = 2131231413;
    public static final int tv_sms = 2131231414;
    public static final int tv_sms_title = 2131231415;
    public static final int tv_state = 2131231416;
    public static final int tv_state_title = 2131231417;
    public static final int tv_status = 2131231418;
    public static final int tv_status_title = 2131231419;
    public static final int tv_stocks = 2131231420;
    public static final int tv_subtitle = 2131231421;
    public static final int tv_success_rate = 2131231422;
    public static final int tv_support_info = 2131231423;
    public static final int tv_telegram_info = 2131231424;
    public static final int tv_terms_conditions = 2131231425;
    public static final int tv_title = 2131231426;
    public static final int tv_title_area_code = 2131231427;
    public static final int tv_title_bid = 2131231428;
    public static final int tv_title_country = 2131231429;
    public static final int tv_title_duration = 2131231430;
    public static final int tv_title_maximum_price = 2131231431;
    public static final int tv_title_messages = 2131231432;
    public static final int tv_title_new_code = 2131231433;
    public static final int tv_title_pending_balance = 2131231434;
    public static final int tv_title_phone_number = 2131231435;
    public static final int tv_title_pool = 2131231436;
    public static final int tv_title_price = 2131231437;
    public static final int tv_title_pricing_option = 2131231438;
    public static final int tv_title_promo_code = 2131231439;
    public static final int tv_title_quantity = 2131231440;
    public static final int tv_title_service = 2131231441;
    public static final int tv_title_stock = 2131231442;
    public static final int tv_title_stocks = 2131231443;
    public static final int tv_title_success_rate = 2131231444;
    public static final int tv_total_earning = 2131231445;
    public static final int tv_total_registered = 2131231446;
    public static final int tv_user_name = 2131231447;
    public static final int tv_verifications = 2131231448;
    public static final int tv_welcome = 2131231449;
    public static final int tv_your_password = 2131231450;
    public static final int txt_incoming_sms_title = 2131231451;
    public static final int webView = 2131231467;
  }

  /** Layout resources defining the user interface components. */
  public static final class layout {
    private layout() {}

    public static final int activity_free_sms_verification = 2131427356;
    public static final int activity_intro = 2131427357;
    public static final int activity_login = 2131427358;
    public static final int activity_main = 2131427359;
    public static final int activity_manage_rental = 2131427360;
    public static final int activity_signup = 2131427361;
    public static final int activity_splash = 2131427362;
    public static final int activity_web = 2131427363;
    public static final int app_bar_main = 2131427364;
    public static final int content_main = 2131427365;
    public static final int fragment_active_rentals = 2131427382;
    public static final int fragment_dashboard = 2131427383;
    public static final int fragment_deposit = 2131427384;
    public static final int fragment_history = 2131427385;
    public static final int fragment_incoming_sms = 2131427386;
    public static final int fragment_my_affiliates = 2131427387;
    public static final int fragment_options = 2131427388;
    public static final int fragment_order = 2131427389;
    public static final int fragment_order_sms = 2131427390;
    public static final int fragment_pending_preorder = 2131427391;
    public static final int fragment_pending_sms = 2131427392;
    public static final int fragment_referrals = 2131427393;
    public static final int fragment_registered_users = 2131427394;
    public static final int fragment_rent = 2131427395;
    public static final int fragment_rent_phone_number = 2131427396;
    public static final int fragment_rental_history = 2131427397;
    public static final int fragment_reward = 2131427398;
    public static final int fragment_settings = 2131427399;
    public static final int fragment_support = 2131427400;
    public static final int item_manage_rental_header = 2131427404;
    public static final int item_news = 2131427405;
    public static final int item_pending_sms_header = 2131427406;
    public static final int item_pool = 2131427407;
    public static final int item_preorder = 2131427408;
    public static final int item_referral_user = 2131427409;
    public static final int item_rental_message = 2131427410;
    public static final int item_rental_order = 2131427411;
    public static final int item_sms_order = 2131427412;
    public static final int item_user_stats_header = 2131427413;
    public static final int items_search_dialog = 2131427414;
    public static final int nav_header_main = 2131427475;
    public static final int search_dialog_layout = 2131427482;
    public static final int two_fa_input_dialog_layout = 2131427488;
  }

  /** Menu resource IDs for navigation and options menus. */
  public static final class menu {
    private menu() {}

    public static final int activity_main_drawer = 2131558400;
    public static final int main = 2131558401;
    public static final int order_option = 2131558402;
  }

  /** Mipmap resources containing launcher icons. */
  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131623936;
    public static final int ic_launcher_foreground = 2131623937;
    public static final int ic_launcher_round = 2131623938;
  }

  /** Navigation resources defining app navigation structures. */
  public static final class navigation {
    private navigation() {}

    public static final int mobile_navigation = 2131689472;
  }

  /** String resources providing text for UI components and messages. */
  public static final class string {
    private string() {}

    public static final int accept_terms_of_service = 2131886107;
    public static final int acknowledge_terms = 2131886108;
    public static final int active_rental_info = 2131886109;
    public static final int active_rentals = 2131886110;
    public static final int additions = 2131886111;
    public static final int adgate_reward_info = 2131886112;
    public static final int advanced_view = 2131886113;
    public static final int affiliate_code = 2131886114;
    public static final int app_name = 2131886116;
    public static final int archive_all_inactive_orders = 2131886118;
    public static final int authanticate = 2131886119;
    public static final int auto_extend_rental_info = 2131886120;
    public static final int auto_rental_extension = 2131886121;
    public static final int balance = 2131886122;
    public static final int cancel = 2131886136;
    public static final int cancel_all_your_preorders = 2131886137;
    public static final int change_code_info = 2131886138;
    public static final int change_your_code = 2131886139;
    public static final int code = 2131886144;
    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886145;
    public static final int configure = 2131886164;
    public static final int configure_order = 2131886165;
    public static final int configure_rental = 2131886166;
    public static final int configure_your_settings_here_such_as_changing_your_e_mail_or_changing_your_password = 2131886167;
    public static final int country = 2131886168;
    public static final int current_password = 2131886169;
    public static final int custom_areacode = 2131886170;
    public static final int dashboard = 2131886171;
    public static final int date = 2131886172;
    public static final int default_notification_channel_id = 2131886173;
    public static final int default_web_client_id = 2131886174;
    public static final int deposit = 2131886175;
    public static final int deposit_info = 2131886176;
    public static final int deposited = 2131886177;
    public static final int details = 2131886179;
    public static final int disable_auto_extend_for_rental = 2131886180;
    public static final int discord = 2131886181;
    public static final int discord_info = 2131886182;
    public static final int dismiss = 2131886183;
    public static final int don_t_have_an_account = 2131886184;
    public static final int duration = 2131886185;
    public static final int earning = 2131886186;
    public static final int email = 2131886187;
    public static final int enable_auto_extend_for_rental = 2131886188;
    public static final int expiration_date = 2131886191;
    public static final int expired_on = 2131886192;
    public static final int expires_in = 2131886193;
    public static final int extend_phone_number = 2131886195;
    public static final int extendable = 2131886196;
    public static final int forgot_password = 2131886200;
    public static final int free_sms_verification = 2131886201;
    public static final int gcm_defaultSenderId = 2131886202;
    public static final int google_api_key = 2131886203;
    public static final int google_app_id = 2131886204;
    public static final int google_crash_reporting_api_key = 2131886205;
    public static final int google_storage_bucket = 2131886206;
    public static final int history = 2131886208;
    public static final int history_rental_info = 2131886209;
    public static final int incoming_sms = 2131886211;
    public static final int incoming_sms_info = 2131886212;
    public static final int information = 2131886213;
    public static final int intro_text = 2131886214;
    public static final int login = 2131886217;
    public static final int logout = 2131886219;
    public static final int manage_rental = 2131886236;
    public static final int message = 2131886259;
    public static final int messages = 2131886260;
    public static final int modify_2_fa = 2131886261;
    public static final int modify_e_mail = 2131886262;
    public static final int modify_password = 2131886263;
    public static final int my_affiliates = 2131886326;
    public static final int my_prompcode = 2131886327;
    public static final int new_code = 2131886330;
    public static final int new_password = 2131886331;
    public static final int news = 2131886332;
    public static final int no_data_available = 2131886333;
    public static final int none = 2131886334;
    public static final int ok = 2131886335;
    public static final int open_setting_page = 2131886336;
    public static final int optional_fields = 2131886337;
    public static final int options = 2131886338;
    public static final int order = 2131886339;
    public static final int order_sms = 2131886340;
    public static final int order_sms_info = 2131886341;
    public static final int password = 2131886342;
    public static final int pending_balance = 2131886348;
    public static final int pending_orders_info = 2131886349;
    public static final int pending_preorders = 2131886350;
    public static final int pending_preorders_info = 2131886351;
    public static final int pending_sms = 2131886352;
    public static final int pending_sms_info = 2131886353;
    public static final int phone_number = 2131886354;
    public static final int please_allow_notifications = 2131886355;
    public static final int please_select_you_preferred_country = 2131886356;
    public static final int pool = 2131886357;
    public static final int preorder = 2131886358;
    public static final int price = 2131886359;
    public static final int project_id = 2131886360;
    public static final int purchase = 2131886361;
    public static final int quantity = 2131886362;
    public static final int quick_purchase = 2131886363;
    public static final int ready_to_receive_a_sms = 2131886364;
    public static final int referrals = 2131886365;
    public static final int refund = 2131886366;
    public static final int register = 2131886367;
    public static final int registered_today = 2131886368;
    public static final int registered_user = 2131886369;
    public static final int rent = 2131886370;
    public static final int rent_phone_number = 2131886371;
    public static final int rental_code = 2131886372;
    public static final int rental_history = 2131886373;
    public static final int rental_info = 2131886374;
    public static final int rental_options_info = 2131886375;
    public static final int rental_service_50_percent_off_info = 2131886376;
    public static final int rental_service_info = 2131886377;
    public static final int rental_type = 2131886378;
    public static final int repeat_password = 2131886379;
    public static final int repeat_your_new_password = 2131886380;
    public static final int reward = 2131886381;
    public static final int search_hint = 2131886382;
    public static final int select_country = 2131886387;
    public static final int select_duration = 2131886388;
    public static final int select_service = 2131886389;
    public static final int sender = 2131886390;
    public static final int service = 2131886391;
    public static final int settings = 2131886392;
    public static final int show_offers = 2131886393;
    public static final int sign_in = 2131886396;
    public static final int sign_up = 2131886397;
    public static final int sms = 2131886398;
    public static final int sms_advance_view_info = 2131886399;
    public static final int sms_order_success_message = 2131886400;
    public static final int sms_price_info = 2131886401;
    public static final int lordarix_notifications = 2131886402;
    public static final int state = 2131886403;
    public static final int status = 2131886404;
    public static final int stock = 2131886406;
    public static final int success_rate = 2131886407;
    public static final int support = 2131886408;
    public static final int support_email_info = 2131886409;
    public static final int support_info = 2131886410;
    public static final int telegram_info = 2131886411;
    public static final int terms_and_conditions = 2131886412;
    public static final int terms_of_services = 2131886413;
    public static final int the_e_mail_field_is_optional_but_required_for_password_resets = 2131886414;
    public static final int title_activity_main = 2131886415;
    public static final int total_earning = 2131886416;
    public static final int total_registered = 2131886417;
    public static final int username = 2131886418;
    public static final int verification = 2131886419;
    public static final int view_all_your_affiliate_data_here_and_modify_your_code_if_needed_need_more_information_view_our_guide_here = 2131886420;
    public static final int withdraw_balance = 2131886421;
    public static final int you_can_only_update_2_fa_setting_on_website = 2131886422;
    public static final int your_credentials = 2131886423;
    public static final int your_email = 2131886424;
    public static final int your_password = 2131886425;
    public static final int your_promocode = 2131886426;
  }

  /** Style resources defining themes and appearance of UI elements. */
  public static final class style {
    private style() {}

    public static final int AppEditText = 2131951627;
    public static final int AppEditText_SearchBox = 2131951628;
    public static final int AppTheme = 2131951629;
    public static final int AppTheme_AppBarOverlay = 2131951630;
    public static final int AppTheme_NoActionBar = 2131951631;
    public static final int AppTheme_PopupOverlay = 2131951632;
    public static final int TextAppearanceTab = 2131952167;
    public static final int Theme_App_Starting = 2131952168;
    public static final int Widget_App_Button_UnelevatedButton = 2131952388;
    public static final int common_text_white = 2131952765;
    public static final int news_card_view = 2131952766;
    public static final int text_white_14 = 2131952767;
    public static final int text_white_16 = 2131952768;
    public static final int text_white_16_bold = 2131952769;
    public static final int text_white_17 = 2131952770;
    public static final int text_white_17_bold = 2131952771;
    public static final int text_white_18 = 2131952772;
    public static final int text_white_18_bold = 2131952773;
    public static final int text_white_20 = 2131952774;
    public static final int text_white_22 = 2131952775;
    public static final int text_white_22_bold = 2131952776;
  }

  /** XML resources such as backup and data extraction rules. */
  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132082688;
    public static final int data_extraction_rules = 2132082689;
  }
}
