package com.ixtaro.ui;

public final class R {

    public static final class anim {
        public static final int activity_anima_null = 2130968576;
        public static final int activity_animation_over = 2130968577;
        public static final int activity_animation_start = 2130968578;
        public static final int activityhall_animation_over = 2130968579;
        public static final int activityhall_animation_start = 2130968580;
        public static final int dialog_set_over = 2130968581;
        public static final int dialog_set_start = 2130968582;
        public static final int game_activ_anima_over = 2130968583;
        public static final int game_activ_anima_start = 2130968584;
        public static final int game_leave_animation_over = 2130968585;
        public static final int game_leave_animation_start = 2130968586;
        public static final int game_message_animation_over = 2130968587;
        public static final int game_message_animation_start = 2130968588;
        public static final int game_set_animation_over = 2130968589;
        public static final int game_set_animation_start = 2130968590;
        public static final int pop_toast_over = 2130968591;
        public static final int pop_toast_start = 2130968592;
        public static final int push_left_in = 2130968593;
        public static final int push_left_out = 2130968594;
        public static final int push_right_in = 2130968595;
        public static final int push_right_out = 2130968596;
        public static final int scaleanimation_over = 2130968597;
        public static final int scaleanimation_start = 2130968598;
        public static final int wm_dialog_set_over = 2130968599;
        public static final int wm_dialog_set_start = 2130968600;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int AppBackgroundColor = 2131034112;
        public static final int BgColor = 2131034118;
        public static final int TextColorBlack = 2131034113;
        public static final int TextColorBlue = 2131034115;
        public static final int TextColorGray = 2131034116;
        public static final int TextColorRed = 2131034117;
        public static final int TextColorWhite = 2131034114;
        public static final int account_bg_aa = 2131034127;
        public static final int account_bg_bb = 2131034128;
        public static final int background_dark = 2131034131;
        public static final int background_light = 2131034140;
        public static final int black = 2131034121;
        public static final int blank = 2131034125;
        public static final int blue = 2131034122;
        public static final int bright_foreground_dark = 2131034132;
        public static final int bright_foreground_dark_disabled = 2131034133;
        public static final int bright_foreground_dark_inverse = 2131034134;
        public static final int bright_foreground_light = 2131034141;
        public static final int bright_foreground_light_disabled = 2131034143;
        public static final int bright_foreground_light_inverse = 2131034142;
        public static final int darker_gray = 2131034150;
        public static final int dim_foreground_dark = 2131034135;
        public static final int dim_foreground_dark_disabled = 2131034136;
        public static final int dim_foreground_dark_inverse = 2131034137;
        public static final int dim_foreground_dark_inverse_disabled = 2131034138;
        public static final int dim_foreground_light = 2131034144;
        public static final int dim_foreground_light_disabled = 2131034145;
        public static final int dim_foreground_light_inverse = 2131034146;
        public static final int dim_foreground_light_inverse_disabled = 2131034147;
        public static final int gray = 2131034126;
        public static final int green = 2131034120;
        public static final int hint_foreground_dark = 2131034139;
        public static final int hint_foreground_light = 2131034148;
        public static final int keyguard_text_color_decline = 2131034159;
        public static final int keyguard_text_color_normal = 2131034155;
        public static final int keyguard_text_color_soundoff = 2131034157;
        public static final int keyguard_text_color_soundon = 2131034158;
        public static final int keyguard_text_color_unlock = 2131034156;
        public static final int lighter_gray = 2131034149;
        public static final int perms_dangerous_grp_color = 2131034151;
        public static final int perms_dangerous_perm_color = 2131034152;
        public static final int red = 2131034124;
        public static final int safe_mode_text = 2131034129;
        public static final int search_url_text_normal = 2131034154;
        public static final int shadow = 2131034153;
        public static final int transparent = 2131034130;
        public static final int white = 2131034119;
        public static final int yellow = 2131034123;
    }

    public static final class drawable {
        public static final int a_lnjq_dialog_bg = 2130837504;
        public static final int a_lnjq_gridview_selector = 2130837505;
        public static final int a_lnjq_laoding_bg = 2130837506;
        public static final int a_lnjq_register_usersheet_content_bg = 2130837507;
        public static final int a_lnjq_scrollbar_thumb_aa = 2130837508;
        public static final int a_lnjq_scrollbar_thumb_bb = 2130837509;
        public static final int a_lnjq_start_hd_bg = 2130837510;
        public static final int a_lnjq_toast_bg = 2130837511;
        public static final int a_lnjq_toast_bg_d = 2130837512;
        public static final int a_lnjq_view_bg_null = 2130837513;
        public static final int ic_launcher_vpaysmszf = 2130837514;
        public static final int icon = 2130837515;
        public static final int icon_share = 2130837516;
        public static final int infoicon = 2130837517;
        public static final int input_method_fullscreen_background = 2130837539;
        public static final int msp_demo_title = 2130837518;
        public static final int msp_demo_title_bg = 2130837519;
        public static final int msp_icon = 2130837520;
        public static final int safe_mode_background = 2130837536;
        public static final int screen_background_dark = 2130837532;
        public static final int screen_background_dark_transparent = 2130837537;
        public static final int screen_background_light = 2130837531;
        public static final int screen_background_light_transparent = 2130837538;
        public static final int search_bar_default_color = 2130837535;
        public static final int selected_day_background = 2130837540;
        public static final int shaixuan01 = 2130837521;
        public static final int shaixuan01_01 = 2130837522;
        public static final int shaixuan02 = 2130837523;
        public static final int shaixuan02_02 = 2130837524;
        public static final int shaixuan03 = 2130837525;
        public static final int shaixuan03_03 = 2130837526;
        public static final int shape_bottom_corner_no_top_line_vpaysmszf = 2130837527;
        public static final int shape_no_corner_without_bottom_vpaysmszf = 2130837528;
        public static final int shape_top_corner_no_bottom_line_vpaysmszf = 2130837529;
        public static final int shape_vpaysmszf = 2130837530;
        public static final int status_bar_closed_default_background = 2130837533;
        public static final int status_bar_opened_default_background = 2130837534;
    }

    public static final class id {
        public static final int Frame_UserSheet_bg = 2131230735;
        public static final int Frame_UserSheet_bg_out = 2131230734;
        public static final int Image_bg = 2131230722;
        public static final int Image_left = 2131230723;
        public static final int LinearHintOut = 2131230732;
        public static final int RelativeLayout_bg = 2131230721;
        public static final int UpdateSize = 2131230730;
        public static final int UpdateText_time = 2131230729;
        public static final int UserSheet_content = 2131230737;
        public static final int UserSheet_content_out = 2131230736;
        public static final int content = 2131230726;
        public static final int ddz = 2131230739;
        public static final int mProgressbar = 2131230728;
        public static final int myScrollView = 2131230720;
        public static final int others = 2131230741;
        public static final int progressbarBg = 2131230727;
        public static final int textScroll = 2131230731;
        public static final int time = 2131230725;
        public static final int title = 2131230724;
        public static final int top = 2131230738;
        public static final int updateText = 2131230733;
        public static final int wlt = 2131230740;
    }

    public static final class layout {
        public static final int hall_activ_backpack = 2130903040;
        public static final int hall_activ_huodong_item = 2130903041;
        public static final int hall_activ_loading = 2130903042;
        public static final int hall_activ_register_usersheet = 2130903043;
        public static final int hall_activ_start = 2130903044;
        public static final int hall_activ_start_old = 2130903045;
        public static final int hall_horizontalscroll = 2130903046;
        public static final int hall_listview = 2130903047;
        public static final int hall_scrollview = 2130903048;
        public static final int ld_hall_scroll_text = 2130903049;
    }

    public static final class string {
        public static final int Cancel = 2131099665;
        public static final int Ensure = 2131099664;
        public static final int action_settings = 2131099674;
        public static final int activity_remote_service_binding = 2131099651;
        public static final int app_name = 2131099649;
        public static final int app_name_vpaysmszf = 2131099680;
        public static final int biaoti = 2131099679;
        public static final int bodyHint = 2131099657;
        public static final int charsetHint = 2131099660;
        public static final int check_sign_failed = 2131099666;
        public static final int confirm_install = 2131099663;
        public static final int confirm_install_hint = 2131099662;
        public static final int error_info_title = 2131099673;
        public static final int hello = 2131099648;
        public static final int hello_world = 2131099675;
        public static final int hello_world2 = 2131099676;
        public static final int jindu = 2131099677;
        public static final int notify_urlHint = 2131099659;
        public static final int order_amt_null = 2131099668;
        public static final int order_merchant_null = 2131099669;
        public static final int order_num_null = 2131099667;
        public static final int order_partner_null = 2131099671;
        public static final int order_product_null = 2131099670;
        public static final int out_trade_noHint = 2131099655;
        public static final int partnerHint = 2131099653;
        public static final int remote_call_failed = 2131099652;
        public static final int sellerHint = 2131099654;
        public static final int signTypeHint = 2131099661;
        public static final int subjectHint = 2131099656;
        public static final int sure = 2131099672;
        public static final int test_app_name = 2131099650;
        public static final int tishi = 2131099678;
        public static final int total_feeHint = 2131099658;
    }

    public static final class style {
        public static final int AlipayBGCanvas320x480 = 2131165196;
        public static final int AlipayDealQueryContentText320x480 = 2131165203;
        public static final int AlipayEditText320x480 = 2131165211;
        public static final int AlipayInfoText320x480 = 2131165215;
        public static final int AlipayInputCanvas320x480 = 2131165197;
        public static final int AlipayInputContentText320x480 = 2131165202;
        public static final int AlipayInputEditText320x480 = 2131165209;
        public static final int AlipayInputLongNameText320x480 = 2131165200;
        public static final int AlipayListInfoCenterText320x480 = 2131165206;
        public static final int AlipayListInfoLineText320x480 = 2131165207;
        public static final int AlipayListInfoMoneyText320x480 = 2131165205;
        public static final int AlipayLoginPasswordInputEditText320x480 = 2131165210;
        public static final int AlipayMoneyInputEditText320x480 = 2131165212;
        public static final int AlipayMoneyUnit320x480 = 2131165208;
        public static final int AlipayNormalButtonStyle320x480 = 2131165213;
        public static final int AlipayNormalText320x480 = 2131165204;
        public static final int AlipayRadioButtonStyle320x480 = 2131165214;
        public static final int AnimaActivityHall = 2131165195;
        public static final int AnimationActivity = 2131165193;
        public static final int AnimationActivityNull = 2131165194;
        public static final int AppTheme = 2131165187;
        public static final int Dialog_Fullscreen = 2131165188;
        public static final int Dialog_OnlyFullscreen = 2131165189;
        public static final int Dialog_WM_Dialog = 2131165190;
        public static final int InfoText320x480 = 2131165199;
        public static final int InputLongNameBeforeEditText320x480 = 2131165201;
        public static final int InputLongNameTextBeforeEdit320x480 = 2131165198;
        public static final int MyTranslucent = 2131165217;
        public static final int ThemeActivity = 2131165216;
        public static final int ThemeActivityHall = 2131165219;
        public static final int ThemeActivitynull = 2131165218;
        public static final int WM_DialogWindowAnim = 2131165191;
        public static final int dialogWindowAnim = 2131165192;
        public static final int styles_game_set_over = 2131165185;
        public static final int styles_game_set_start = 2131165184;
        public static final int styles_pop_toast = 2131165186;
    }

    public static final class styleable {
        public static final int Gallery_android_galleryItemBackground = 0;
        public static final int[] Gallery = {16842828};
    }

}
