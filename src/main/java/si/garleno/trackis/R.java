package si.garleno.trackis;

public final class R {

    public static final class anim {
        public static int in_from_left = 2130771997;
        public static int in_from_right = 2130771998;
        public static int out_to_left = 2130772024;
        public static int out_to_right = 2130772025;

        private anim() {
        }
    }

    public static final class array {
        public static int pallet_actions = 2130903040;
        public static int wash_actions = 2130903041;

        private array() {
        }
    }

    public static final class attr {
        public static int exampleColor = 2130969029;
        public static int exampleDimension = 2130969030;
        public static int exampleDrawable = 2130969031;
        public static int exampleString = 2130969032;

        private attr() {
        }
    }

    public static final class color {
        public static int background_black = 2131099677;
        public static int background_dark_gray_overlay = 2131099678;
        public static int background_light_gray_overlay = 2131099681;
        public static int black = 2131099684;
        public static int colorPrimary = 2131099699;
        public static int colorPrimaryDark = 2131099700;
        public static int color_primary_for_transparent = 2131099701;
        public static int dark_blue = 2131099713;
        public static int default_black = 2131099714;
        public static int default_blue = 2131099715;
        public static int default_dark_gold = 2131099716;
        public static int default_dark_green = 2131099717;
        public static int default_dark_red = 2131099718;
        public static int default_dark_yellow = 2131099719;
        public static int default_darkgray = 2131099720;
        public static int default_gray = 2131099721;
        public static int default_green = 2131099722;
        public static int default_light_green = 2131099723;
        public static int default_light_orange = 2131099724;
        public static int default_orange = 2131099725;
        public static int default_red = 2131099726;
        public static int default_transparent = 2131099727;
        public static int default_white = 2131099728;
        public static int default_whitish = 2131099729;
        public static int default_yellow = 2131099730;
        public static int full_transparent = 2131099777;
        public static int gray_400 = 2131099778;
        public static int gray_600 = 2131099779;
        public static int light_blue = 2131099824;
        public static int light_blue_400 = 2131099825;
        public static int light_blue_600 = 2131099826;
        public static int light_green = 2131099827;
        public static int light_red = 2131099828;
        public static int more_transparent = 2131100428;
        public static int primary_background = 2131100487;
        public static int primary_gray = 2131100490;
        public static int primary_gray_light = 2131100491;
        public static int purple_200 = 2131100498;
        public static int purple_500 = 2131100499;
        public static int purple_700 = 2131100500;
        public static int semi_transparent = 2131100507;
        public static int teal_200 = 2131100514;
        public static int teal_700 = 2131100515;
        public static int transparent = 2131100518;
        public static int white = 2131100521;

        private color() {
        }
    }

    public static final class dimen {
        public static int keyboard_rows_padding = 2131165341;
        public static int margin_large = 2131165746;
        public static int medium_text = 2131165784;
        public static int padding_15 = 2131165998;
        public static int padding_20 = 2131165999;
        public static int padding_30 = 2131166000;
        public static int padding_big = 2131166001;
        public static int padding_normal = 2131166002;
        public static int padding_small = 2131166003;
        public static int position_details_large_text = 2131166004;
        public static int position_details_medium_text = 2131166005;
        public static int position_details_small_text = 2131166006;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_shape_buttons = 2131230841;
        public static int background_shape_buttons_highlight = 2131230842;
        public static int background_shape_buttons_pressed = 2131230843;
        public static int background_shape_item = 2131230844;
        public static int barcode_scanner_24px = 2131230845;
        public static int baseline_calendar_today_white_18 = 2131230846;
        public static int baseline_calendar_today_white_24 = 2131230847;
        public static int baseline_calendar_today_white_36 = 2131230848;
        public static int baseline_calendar_today_white_48 = 2131230849;
        public static int baseline_cloud_queue_white_18 = 2131230850;
        public static int baseline_cloud_queue_white_24 = 2131230851;
        public static int baseline_cloud_queue_white_36 = 2131230852;
        public static int baseline_cloud_queue_white_48 = 2131230853;
        public static int baseline_comment_white_18 = 2131230854;
        public static int baseline_comment_white_24 = 2131230855;
        public static int baseline_comment_white_36 = 2131230856;
        public static int baseline_comment_white_48 = 2131230857;
        public static int baseline_done_black_18 = 2131230858;
        public static int baseline_done_black_24 = 2131230859;
        public static int baseline_done_black_36 = 2131230860;
        public static int baseline_done_black_48 = 2131230861;
        public static int baseline_expand_less_white_18 = 2131230862;
        public static int baseline_expand_less_white_24 = 2131230863;
        public static int baseline_expand_less_white_36 = 2131230864;
        public static int baseline_expand_less_white_48 = 2131230865;
        public static int baseline_expand_more_white_18 = 2131230866;
        public static int baseline_expand_more_white_24 = 2131230867;
        public static int baseline_expand_more_white_36 = 2131230868;
        public static int baseline_expand_more_white_48 = 2131230869;
        public static int baseline_functions_white_18 = 2131230870;
        public static int baseline_functions_white_20 = 2131230871;
        public static int baseline_functions_white_24 = 2131230872;
        public static int baseline_functions_white_36 = 2131230873;
        public static int baseline_functions_white_48 = 2131230874;
        public static int baseline_keyboard_arrow_right_white_18 = 2131230875;
        public static int baseline_keyboard_arrow_right_white_24 = 2131230876;
        public static int baseline_keyboard_arrow_right_white_36 = 2131230877;
        public static int baseline_keyboard_arrow_right_white_48 = 2131230878;
        public static int baseline_new_releases_white_18 = 2131230879;
        public static int baseline_new_releases_white_24 = 2131230880;
        public static int baseline_new_releases_white_36 = 2131230881;
        public static int baseline_new_releases_white_48 = 2131230882;
        public static int baseline_settings_backup_restore_black_18 = 2131230883;
        public static int baseline_settings_backup_restore_black_24 = 2131230884;
        public static int baseline_settings_backup_restore_black_36 = 2131230885;
        public static int baseline_settings_backup_restore_black_48 = 2131230886;
        public static int baseline_transform_white_18 = 2131230887;
        public static int baseline_transform_white_24 = 2131230888;
        public static int baseline_transform_white_36 = 2131230889;
        public static int baseline_transform_white_48 = 2131230890;
        public static int baseline_volume_up_white_18 = 2131230891;
        public static int baseline_volume_up_white_24 = 2131230892;
        public static int baseline_volume_up_white_36 = 2131230893;
        public static int baseline_volume_up_white_48 = 2131230894;
        public static int baseline_zoom_out_map_black_18 = 2131230895;
        public static int baseline_zoom_out_map_black_24 = 2131230896;
        public static int baseline_zoom_out_map_black_36 = 2131230897;
        public static int baseline_zoom_out_map_black_48 = 2131230898;
        public static int contactless_24px = 2131230926;
        public static int ic_action_barcode = 2131230934;
        public static int ic_action_help = 2131230935;
        public static int ic_action_overflow = 2131230936;
        public static int ic_add_black_24dp = 2131230937;
        public static int ic_add_black_48dp = 2131230938;
        public static int ic_add_circle_outline_black_48dp = 2131230939;
        public static int ic_add_circle_outline_white_48dp = 2131230940;
        public static int ic_assignment_turned_in_white_48dp = 2131230942;
        public static int ic_backspace_white_48dp = 2131230943;
        public static int ic_close_document_black_48dp = 2131230952;
        public static int ic_close_document_white_48dp = 2131230953;
        public static int ic_close_white_24dp = 2131230954;
        public static int ic_close_white_48dp = 2131230955;
        public static int ic_cloud_white_48dp = 2131230956;
        public static int ic_delete_white_48dp = 2131230957;
        public static int ic_done_white_48dp = 2131230958;
        public static int ic_edit_black_48dp = 2131230959;
        public static int ic_error_outline_white_48dp = 2131230960;
        public static int ic_expand_less_white_24dp = 2131230961;
        public static int ic_expand_more_white_24dp = 2131230962;
        public static int ic_file_download_white_48dp = 2131230963;
        public static int ic_find_replace_black_24dp = 2131230964;
        public static int ic_finish_document_white_48dp = 2131230965;
        public static int ic_flash_on_black_48dp = 2131230966;
        public static int ic_help_outline_white_48dp = 2131230967;
        public static int ic_history_white_48dp = 2131230968;
        public static int ic_info_outline_white_24dp = 2131230969;
        public static int ic_info_outline_white_48dp = 2131230970;
        public static int ic_keyboard_arrow_left_black_48dp = 2131230971;
        public static int ic_keyboard_arrow_left_white_48dp = 2131230972;
        public static int ic_keyboard_arrow_right_black_48dp = 2131230973;
        public static int ic_keyboard_arrow_right_white_48dp = 2131230974;
        public static int ic_language_white_48dp = 2131230976;
        public static int ic_link_black_48dp = 2131230977;
        public static int ic_link_white_24dp = 2131230978;
        public static int ic_link_white_48dp = 2131230979;
        public static int ic_lock_black_24dp = 2131230980;
        public static int ic_lock_black_48dp = 2131230981;
        public static int ic_lock_white_48dp = 2131230982;
        public static int ic_menu_manage = 2131230986;
        public static int ic_more_vert_white_24dp = 2131230987;
        public static int ic_more_vert_white_48dp = 2131230988;
        public static int ic_note_add_black_48dp = 2131230993;
        public static int ic_note_add_white_48dp = 2131230994;
        public static int ic_playlist_add_black_24dp = 2131230995;
        public static int ic_print_black_48dp = 2131230996;
        public static int ic_print_white_48dp = 2131230997;
        public static int ic_publish_white_48dp = 2131230998;
        public static int ic_remove_circle_outline_black_48dp = 2131230999;
        public static int ic_remove_circle_outline_white_48dp = 2131231000;
        public static int ic_search_white_48dp = 2131231002;
        public static int ic_settings_white_48dp = 2131231003;
        public static int ic_storage_white_48dp = 2131231004;
        public static int ic_undo_white_48dp = 2131231005;
        public static int ic_warning_white_48dp = 2131231006;
        public static int ic_widgets_white_24dp = 2131231007;
        public static int outline_assistant_direction_white_18 = 2131231097;
        public static int outline_assistant_direction_white_20 = 2131231098;
        public static int outline_assistant_direction_white_24 = 2131231099;
        public static int outline_assistant_direction_white_36 = 2131231100;
        public static int outline_assistant_direction_white_48 = 2131231101;
        public static int outline_auto_awesome_motion_white_18 = 2131231102;
        public static int outline_auto_awesome_motion_white_20 = 2131231103;
        public static int outline_auto_awesome_motion_white_24 = 2131231104;
        public static int outline_auto_awesome_motion_white_36 = 2131231105;
        public static int outline_auto_awesome_motion_white_48 = 2131231106;
        public static int outline_check_circle_white_18 = 2131231107;
        public static int outline_check_circle_white_20 = 2131231108;
        public static int outline_check_circle_white_24 = 2131231109;
        public static int outline_check_circle_white_36 = 2131231110;
        public static int outline_check_circle_white_48 = 2131231111;
        public static int outline_description_white_18 = 2131231112;
        public static int outline_description_white_20 = 2131231113;
        public static int outline_description_white_24 = 2131231114;
        public static int outline_description_white_36 = 2131231115;
        public static int outline_description_white_48 = 2131231116;
        public static int outline_local_shipping_white_18 = 2131231117;
        public static int outline_local_shipping_white_20 = 2131231118;
        public static int outline_local_shipping_white_24 = 2131231119;
        public static int outline_local_shipping_white_36 = 2131231120;
        public static int outline_local_shipping_white_48 = 2131231121;
        public static int outline_network_check_white_18 = 2131231122;
        public static int outline_network_check_white_20 = 2131231123;
        public static int outline_network_check_white_24 = 2131231124;
        public static int outline_network_check_white_36 = 2131231125;
        public static int outline_network_check_white_48 = 2131231126;
        public static int outline_reorder_white_18 = 2131231127;
        public static int outline_reorder_white_20 = 2131231128;
        public static int outline_reorder_white_24 = 2131231129;
        public static int outline_reorder_white_36 = 2131231130;
        public static int outline_reorder_white_48 = 2131231131;
        public static int outline_sync_white_18 = 2131231132;
        public static int outline_sync_white_20 = 2131231133;
        public static int outline_sync_white_24 = 2131231134;
        public static int outline_sync_white_36 = 2131231135;
        public static int outline_sync_white_48 = 2131231136;
        public static int outline_warehouse_white_18 = 2131231137;
        public static int outline_warehouse_white_20 = 2131231138;
        public static int outline_warehouse_white_24 = 2131231139;
        public static int outline_warehouse_white_36 = 2131231140;
        public static int outline_warehouse_white_48 = 2131231141;
        public static int rectangle = 2131231142;
        public static int rectangle_focused = 2131231143;
        public static int rectangle_pressed = 2131231144;
        public static int screen_background = 2131231145;
        public static int selector_background_colored_large_button = 2131231146;
        public static int selector_background_colored_large_button_highlight = 2131231147;
        public static int selector_color_colored_large_button = 2131231148;
        public static int selector_focus = 2131231149;
        public static int selector_image_button_highlight = 2131231150;
        public static int selector_rectangle = 2131231151;
        public static int standard_bordered_button_selector = 2131231152;
        public static int standard_button_accented_selector = 2131231153;
        public static int upgrade_48px = 2131231157;

        private drawable() {
        }
    }

    public static final class id {
        public static int RFIDPairingFragment = 2131296263;
        public static int TPVBrezinaWashFragment = 2131296271;
        public static int TPVPressInputFragment = 2131296272;
        public static int TPVPressOutputFragment = 2131296273;
        public static int TPVPressSAPBookingFailuresFragment = 2131296274;
        public static int action_fragmentActionsMenu_to_EpcScanDemoFragment = 2131296324;
        public static int action_fragmentActionsMenu_to_RFIDPairingFragment = 2131296325;
        public static int action_fragmentActionsMenu_to_TPVBrezinaWashFragment = 2131296326;
        public static int action_fragmentActionsMenu_to_TPVPressInputFragment = 2131296327;
        public static int action_fragmentActionsMenu_to_TPVPressOutputFragment = 2131296328;
        public static int action_fragmentActionsMenu_to_TPVPressSAPBookingFailuresFragment = 2131296329;
        public static int action_fragmentActionsMenu_to_composeHostFragment = 2131296330;
        public static int action_fragmentActionsMenu_to_enterpriseBrowserFragment = 2131296331;
        public static int action_fragmentActionsMenu_to_loginFragment = 2131296332;
        public static int action_fragmentActionsMenu_to_remoteEngineDiagnostics = 2131296333;
        public static int action_fragmentActionsMenu_to_scanPairFragment = 2131296334;
        public static int action_loginFragment_to_fragmentActionMenu = 2131296336;
        public static int action_scanPairFragment_to_orderListFragment = 2131296342;
        public static int alert_box_message_only_buttons = 2131296350;
        public static int alert_box_numeric_keyboard_hd_divider1 = 2131296351;
        public static int alert_box_numeric_keyboard_hd_divider2 = 2131296352;
        public static int alert_message_btn_negative = 2131296353;
        public static int alert_message_btn_neutral = 2131296354;
        public static int alert_message_btn_positive = 2131296355;
        public static int alert_message_only_btn_download = 2131296356;
        public static int alert_message_only_ib_message = 2131296357;
        public static int alert_message_only_root = 2131296358;
        public static int alert_message_only_rv_additional_data = 2131296359;
        public static int alert_message_only_tv_detail = 2131296360;
        public static int alert_message_only_tv_message = 2131296361;
        public static int animation_fail = 2131296370;
        public static int animation_success = 2131296371;
        public static int browser_progressbar = 2131296395;
        public static int button_execute = 2131296397;
        public static int button_retry = 2131296398;
        public static int card_action_selector = 2131296403;
        public static int card_bin_number = 2131296404;
        public static int card_press_output_roof = 2131296405;
        public static int card_press_output_workplace = 2131296406;
        public static int card_roof_number = 2131296407;
        public static int card_view_amount_on_palette = 2131296408;
        public static int card_view_barcode = 2131296409;
        public static int card_view_rfid = 2131296410;
        public static int card_view_rfid_label = 2131296411;
        public static int card_workcenter = 2131296412;
        public static int card_workplace_barcode = 2131296413;
        public static int clearData = 2131296427;
        public static int clear_results = 2131296428;
        public static int composeView = 2131296435;
        public static int content_login_action_buttons = 2131296444;
        public static int content_login_app_icon = 2131296445;
        public static int content_login_btn_confirm = 2131296446;
        public static int content_login_cardview = 2131296447;
        public static int content_login_et_pin = 2131296448;
        public static int content_login_tv_app_version = 2131296449;
        public static int content_login_tv_connection = 2131296450;
        public static int content_login_tv_enter_pin = 2131296451;
        public static int content_picking_position_details_rv_position_lots_ll_container = 2131296452;
        public static int edit_press_output_roof = 2131296499;
        public static int edit_press_output_workplace = 2131296500;
        public static int enterpriseBrowserFragment = 2131296510;
        public static int enterprise_browser_parent_container = 2131296511;
        public static int epcScanDemoHostFragment = 2131296512;
        public static int fragmentActionsMenu = 2131296531;
        public static int fragment_menu_rv_menu = 2131296533;
        public static int fragment_rfid_pairing_fail_animation = 2131296534;
        public static int fragment_rfid_pairing_grid_layout = 2131296535;
        public static int fragment_rfid_pairing_layout_scroll = 2131296536;
        public static int fragment_rfid_pairing_success_animation = 2131296537;
        public static int fragment_scan_pair_fail_animation = 2131296538;
        public static int fragment_scan_pair_grid_layout = 2131296539;
        public static int fragment_scan_pair_layout_scroll = 2131296540;
        public static int fragment_scan_pair_success_animation = 2131296541;
        public static int grid_press_output = 2131296549;
        public static int hostnameSetting = 2131296564;
        public static int imageView3 = 2131296572;
        public static int include = 2131296574;
        public static int input_bin_number = 2131296578;
        public static int input_roof_number = 2131296579;
        public static int input_workcenter = 2131296580;
        public static int input_workplace_barcode = 2131296581;
        public static int languageImage = 2131296591;
        public static int languageSelectDropdown = 2131296592;
        public static int listview_background_shape = 2131296645;
        public static int loginFragment = 2131296647;
        public static int main_toolbar = 2131296651;
        public static int menu_option_button = 2131296678;
        public static int nav_graph = 2131296714;
        public static int nav_host_fragment_content_main_activity = 2131296716;
        public static int odeloGateMonitorHostFragment = 2131296735;
        public static int online_check_pairing_checkable_item = 2131296741;
        public static int orderListFragment = 2131296756;
        public static int progress = 2131296776;
        public static int progressbar = 2131296779;
        public static int recycler_failures = 2131296783;
        public static int recyclerview = 2131296784;
        public static int remoteEngineDiagnostics = 2131296785;
        public static int rfid = 2131296790;
        public static int rfidPowerSetting = 2131296791;
        public static int rfid_tag_label = 2131296792;
        public static int rv_rfid_history_item_id = 2131296800;
        public static int rv_rfid_history_item_product_code = 2131296801;
        public static int rv_rfid_history_item_status = 2131296802;
        public static int rv_rfid_history_item_tag_id = 2131296803;
        public static int rv_rfid_history_item_work_order = 2131296804;
        public static int scanPairFragment = 2131296809;
        public static int scroll_press_output = 2131296815;
        public static int select_read_point_menu = 2131296828;
        public static int selector_focus_false = 2131296831;
        public static int selector_focus_true = 2131296832;
        public static int serverImage = 2131296833;
        public static int settingsFragment = 2131296834;
        public static int show_only_paired_checkable_item = 2131296841;
        public static int spinner_action = 2131296856;
        public static int submitPairButton = 2131296877;
        public static int swipe_refresh = 2131296880;
        public static int switchReaderModeButton = 2131296881;
        public static int text_amount = 2131296906;
        public static int text_empty = 2131296907;
        public static int text_error = 2131296908;
        public static int text_id = 2131296909;
        public static int text_ident = 2131296910;
        public static int text_inserted = 2131296914;
        public static int text_last_retry = 2131296915;
        public static int text_press_output_workplace_name = 2131296916;
        public static int text_process = 2131296917;
        public static int text_retry_count = 2131296918;
        public static int text_roof = 2131296919;
        public static int text_view_error = 2131296920;
        public static int text_workcenter = 2131296921;
        public static int timeout_progress_bar = 2131296929;
        public static int updateSoftware = 2131296952;
        public static int webview = 2131296965;
        public static int work_place_amount_on_palette = 2131296971;
        public static int work_place_barcode = 2131296972;

        private id() {
        }
    }

    public static final class integer {
        public static int grid_span_sap_failures = 2131361802;
        public static int grid_span_sap_failures_landscape = 2131361803;

        private integer() {
        }
    }

    public static final class layout {
        public static int actions_menu = 2131492892;
        public static int activity_main = 2131492893;
        public static int alert_message_only = 2131492894;
        public static int alert_message_with_adapter = 2131492895;
        public static int container_fragment_main_activity = 2131492896;
        public static int fragment_actions_menu = 2131492913;
        public static int fragment_brezina_wash_process = 2131492914;
        public static int fragment_enterprise_browser = 2131492915;
        public static int fragment_epc_demo_scan = 2131492916;
        public static int fragment_login = 2131492917;
        public static int fragment_odelo_gate_monitor = 2131492918;
        public static int fragment_order_list = 2131492919;
        public static int fragment_press_input = 2131492920;
        public static int fragment_press_output = 2131492921;
        public static int fragment_remote_engine_diagnostics = 2131492922;
        public static int fragment_rfid_pairing = 2131492923;
        public static int fragment_scan_pair = 2131492924;
        public static int fragment_settings = 2131492925;
        public static int fragment_tpv_press_sap_booking_failures = 2131492926;
        public static int item_sap_booking_failure = 2131492929;
        public static int rfid_service_notification_layout = 2131493011;
        public static int rifd_history_item_loading_state = 2131493012;
        public static int rv_rfid_history_item = 2131493013;
        public static int sample_element_odelo_h_u = 2131493014;
        public static int spinner_dropdown_item = 2131493018;
        public static int spinner_item = 2131493019;

        private layout() {
        }
    }

    public static final class menu {
        public static int enterprise_browser_menu = 2131623936;
        public static int epc_scan_demo_menu = 2131623937;
        public static int pair_rfid_menu = 2131623938;
        public static int scan_pair_menu = 2131623939;
        public static int select_read_point_menu = 2131623940;
        public static int settings_menu = 2131623941;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_adaptive_back = 2131689473;
        public static int ic_launcher_adaptive_fore = 2131689474;
        public static int ic_launcher_round = 2131689475;
        public static int ic_launcher_round_adaptive_back = 2131689476;
        public static int ic_launcher_round_adaptive_fore = 2131689477;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131755008;

        private navigation() {
        }
    }

    public static final class raw {
        public static int accept = 2131886080;
        public static int deny = 2131886081;
        public static int tick = 2131886084;

        private raw() {
        }
    }

    public static final class string {
        public static int BLX_1 = 2131951616;
        public static int BLX_10 = 2131951617;
        public static int BLX_11 = 2131951618;
        public static int BLX_12 = 2131951619;
        public static int BLX_13 = 2131951620;
        public static int BLX_17 = 2131951621;
        public static int BLX_18 = 2131951622;
        public static int BLX_2 = 2131951623;
        public static int BLX_3 = 2131951624;
        public static int BLX_6 = 2131951625;
        public static int BLX_7 = 2131951626;
        public static int BLX_8 = 2131951627;
        public static int BLX_9 = 2131951628;
        public static int SAP_errors_input_title = 2131951629;
        public static int action_main_menu_title = 2131951657;
        public static int alert_message_download_new_version = 2131951658;
        public static int app_name = 2131951660;
        public static int app_version_name = 2131951662;
        public static int application_update_button_title = 2131951664;
        public static int application_upgrade_title = 2131951665;
        public static int are_you_sure_you_want_to_exit = 2131951666;
        public static int barcode_mode = 2131951668;
        public static int button_execute = 2131951675;
        public static int button_submit = 2131951676;
        public static int cancel = 2131951684;
        public static int cancel_request = 2131951685;
        public static int check_tags_online = 2131951689;
        public static int clear_data = 2131951690;
        public static int clear_reads_menu_item = 2131951691;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951695;
        public static int connect_rfid_error_message = 2131951714;
        public static int content_login_enter_pin = 2131951715;
        public static int content_login_login_button = 2131951716;
        public static int content_login_password_edit_text_hint = 2131951717;
        public static int current_mode = 2131951718;
        public static int default_web_client_id = 2131951721;
        public static int desc_button_execute = 2131951722;
        public static int details = 2131951724;
        public static int dialog_downloading_message = 2131951725;
        public static int download_failed = 2131951726;
        public static int downloading = 2131951727;
        public static int dummy_number = 2131951729;
        public static int dummy_text = 2131951730;
        public static int edit_amount_on_pallet = 2131951731;
        public static int edit_barcode = 2131951732;
        public static int edit_label_of_rfid = 2131951733;
        public static int edit_password = 2131951734;
        public static int edit_rfid = 2131951735;
        public static int edit_scanned_roof = 2131951736;
        public static int edit_scanned_workplace = 2131951737;
        public static int edit_username = 2131951738;
        public static int edit_workOrder = 2131951739;
        public static int enterprise_browser_title = 2131951740;
        public static int epc_column_title = 2131951741;
        public static int epc_scan_demo_fragment_title = 2131951742;
        public static int epc_scan_rfid_title = 2131951743;
        public static int error = 2131951744;
        public static int error_loading_readers = 2131951747;
        public static int exit = 2131951748;
        public static int exit_application = 2131951749;
        public static int exit_with_parameter = 2131951750;
        public static int failed_to_fetch_list = 2131951754;
        public static int file_download_failed = 2131951756;
        public static int fragment_scan_pair_title = 2131951757;
        public static int gate_monitor_fragment_title = 2131951758;
        public static int gcm_defaultSenderId = 2131951759;
        public static int google_api_key = 2131951760;
        public static int google_app_id = 2131951761;
        public static int google_crash_reporting_api_key = 2131951762;
        public static int google_storage_bucket = 2131951763;
        public static int hint_bin_number = 2131951765;
        public static int hint_roof_number = 2131951766;
        public static int hint_workplace_barcode = 2131951767;
        public static int host_post_message = 2131951768;
        public static int host_resolve_message = 2131951769;
        public static int hostname = 2131951770;
        public static int items_without_hu = 2131951775;
        public static int label_amount = 2131951776;
        public static int label_id = 2131951777;
        public static int label_ident = 2131951778;
        public static int label_inserted = 2131951779;
        public static int label_last_retry = 2131951780;
        public static int label_process = 2131951781;
        public static int label_retries = 2131951782;
        public static int label_roof = 2131951783;
        public static int label_workcenter = 2131951784;
        public static int language = 2131951785;
        public static int last_update = 2131951786;
        public static int login = 2131951855;
        public static int login_activity_app_logo_description = 2131951856;
        public static int menu_not_defined = 2131951953;
        public static int missing_rfid_message = 2131951954;
        public static int missing_translation = 2131951955;
        public static int navigation_error = 2131952020;
        public static int no_failures_found = 2131952022;
        public static int no_items_read = 2131952023;
        public static int no_items_to_display_message = 2131952024;
        public static int no_menu_items_for_user = 2131952025;
        public static int ok = 2131952027;
        public static int only_paired_menu_item = 2131952028;
        public static int paged_data_load_server_error_message = 2131952029;
        public static int paged_data_load_server_error_tap_to_retry_message = 2131952030;
        public static int paired_pallets_menu_title = 2131952031;
        public static int paired_pallets_title = 2131952032;
        public static int paired_rfid_labels = 2131952033;
        public static int please_select_a_read_point = 2131952039;
        public static int press_input_title = 2131952040;
        public static int press_output_title = 2131952041;
        public static int product_name_column_title = 2131952042;
        public static int project_id = 2131952043;
        public static int prompt_select_action = 2131952044;
        public static int remote_engine_diagnostics = 2131952047;
        public static int rfidPower = 2131952048;
        public static int rfid_mode = 2131952049;
        public static int rfid_paired_message = 2131952050;
        public static int rfid_pairing_title = 2131952051;
        public static int scanner_status_ready = 2131952052;
        public static int select_apk_to_download = 2131952057;
        public static int select_read_point_menu_item = 2131952058;
        public static int select_read_point_to_monitor = 2131952059;
        public static int selected_read_point = 2131952061;
        public static int server_error_occured = 2131952062;
        public static int setting_rfid_power = 2131952063;
        public static int setting_server_hostname = 2131952064;
        public static int settings = 2131952065;
        public static int software_update_alert_message_error_title = 2131952069;
        public static int software_update_alert_message_permission_title = 2131952070;
        public static int software_update_alert_message_title = 2131952071;
        public static int start_url_title = 2131952072;
        public static int submit_info_message = 2131952077;
        public static int title_action = 2131952081;
        public static int title_bin_number = 2131952082;
        public static int title_roof = 2131952083;
        public static int title_roof_number = 2131952084;
        public static int title_workcenter = 2131952085;
        public static int title_workplace = 2131952086;
        public static int title_workplace_barcode = 2131952087;
        public static int total_items = 2131952090;
        public static int warning = 2131952091;
        public static int webservice_reconnecting_toast_message = 2131952092;
        public static int wrong_pin_message = 2131952093;
        public static int yes = 2131952094;

        private string() {
        }
    }

    public static final class style {
        public static int ColoredLargeButton = 2132017442;
        public static int ConfirmButton = 2132017443;
        public static int CustomKeyboardButtonsStyle = 2132017444;
        public static int CustomProgressDialogStyle = 2132017445;
        public static int DefaultActionSubTitle = 2132017446;
        public static int DefaultActionTitle = 2132017447;
        public static int DefaultButton = 2132017448;
        public static int DefaultButtonAccented = 2132017449;
        public static int Divider = 2132017451;
        public static int HorizontalDivider = 2132017456;
        public static int HorizontalDividerBold = 2132017457;
        public static int IconOnlyButton = 2132017458;
        public static int NoteMessageText = 2132017479;
        public static int PositionDetailsLargeText = 2132017494;
        public static int PositionDetailsLargeTextInvertedColor = 2132017495;
        public static int PositionDetailsMediumText = 2132017496;
        public static int PositionDetailsMediumTextInvertedColor = 2132017497;
        public static int PositionDetailsSmallText = 2132017498;
        public static int PositionDetailsSmallTextHighlightColor = 2132017499;
        public static int PositionDetailsSmallTextInvertedColor = 2132017500;
        public static int Theme_AppBarOverlay = 2132017705;
        public static int Theme_PopupOverlay = 2132017811;
        public static int Theme_TrackIS = 2132017812;
        public static int VerticalDividerBold = 2132017927;
        public static int WMSLargeText = 2132017928;
        public static int WMSMediumText = 2132017929;
        public static int WMSSmallText = 2132017930;
        public static int Widget_Theme_TrackIS_MyView = 2132018315;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] ElementOdeloHU = {2130969029, 2130969030, 2130969031, 2130969032};
        public static int ElementOdeloHU_exampleColor = 0;
        public static int ElementOdeloHU_exampleDimension = 1;
        public static int ElementOdeloHU_exampleDrawable = 2;
        public static int ElementOdeloHU_exampleString = 3;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int provider_paths = 2132148227;

        private xml() {
        }
    }

    private R() {
    }
}
