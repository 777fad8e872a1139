package com.milezo.girlutil;

public final class R {

    public static final class anim {
        public static final int slide_in_from_bottom = 2130968576;
        public static final int slide_in_from_top = 2130968577;
        public static final int slide_out_to_bottom = 2130968578;
        public static final int slide_out_to_top = 2130968579;
    }

    public static final class array {
        public static final int theme_sys = 2131230720;
    }

    public static final class attr {
        public static final int ptrAdapterViewBackground = 2130771984;
        public static final int ptrAnimationStyle = 2130771980;
        public static final int ptrDrawable = 2130771974;
        public static final int ptrDrawableBottom = 2130771986;
        public static final int ptrDrawableEnd = 2130771976;
        public static final int ptrDrawableStart = 2130771975;
        public static final int ptrDrawableTop = 2130771985;
        public static final int ptrHeaderBackground = 2130771969;
        public static final int ptrHeaderSubTextColor = 2130771971;
        public static final int ptrHeaderTextAppearance = 2130771978;
        public static final int ptrHeaderTextColor = 2130771970;
        public static final int ptrListViewExtrasEnabled = 2130771982;
        public static final int ptrMode = 2130771972;
        public static final int ptrOverScroll = 2130771977;
        public static final int ptrRefreshableViewBackground = 2130771968;
        public static final int ptrRotateDrawableWhilePulling = 2130771983;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130771981;
        public static final int ptrShowIndicator = 2130771973;
        public static final int ptrSubHeaderTextAppearance = 2130771979;
    }

    public static final class color {
        public static final int Text = 2131296268;
        public static final int ToDayText = 2131296266;
        public static final int black = 2131296257;
        public static final int green = 2131296261;
        public static final int grey = 2131296258;
        public static final int light_grey = 2131296259;
        public static final int light_grey_bg = 2131296260;
        public static final int noMonth = 2131296267;
        public static final int pailuan_color = 2131296264;
        public static final int safe_color = 2131296263;
        public static final int transparent = 2131296265;
        public static final int white = 2131296256;
        public static final int yuejing_color = 2131296262;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099653;
        public static final int activity_vertical_margin = 2131099654;
        public static final int header_footer_left_right_padding = 2131099651;
        public static final int header_footer_top_bottom_padding = 2131099652;
        public static final int indicator_corner_radius = 2131099649;
        public static final int indicator_internal_padding = 2131099650;
        public static final int indicator_right_padding = 2131099648;
    }

    public static final class drawable {
        public static final int bg_0 = 2130837504;
        public static final int bg_1 = 2130837505;
        public static final int bg_2 = 2130837506;
        public static final int bg_3 = 2130837507;
        public static final int bg_4 = 2130837508;
        public static final int bg_5 = 2130837509;
        public static final int bg_6 = 2130837510;
        public static final int birthday_bg = 2130837511;
        public static final int blank = 2130837512;
        public static final int btn_ic_today = 2130837513;
        public static final int btn_trans_bg = 2130837514;
        public static final int btn_trans_sel = 2130837515;
        public static final int check_box_bg = 2130837516;
        public static final int check_box_sel = 2130837517;
        public static final int content_bg = 2130837518;
        public static final int datepick_top_bg = 2130837519;
        public static final int default_ptr_flip = 2130837520;
        public static final int default_ptr_rotate = 2130837521;
        public static final int dialog_btn = 2130837522;
        public static final int dialog_btn_sel = 2130837523;
        public static final int dialog_details_bg = 2130837524;
        public static final int dock_bg = 2130837525;
        public static final int fun_ic_add = 2130837526;
        public static final int fun_ic_jishi = 2130837527;
        public static final int fun_ic_shengli = 2130837528;
        public static final int ic_arrow_down = 2130837529;
        public static final int ic_fun_back = 2130837530;
        public static final int ic_launcher = 2130837531;
        public static final int ic_small_download = 2130837532;
        public static final int indicator_arrow = 2130837533;
        public static final int indicator_bg_bottom = 2130837534;
        public static final int indicator_bg_top = 2130837535;
        public static final int list_bg_sel = 2130837536;
        public static final int logo = 2130837537;
        public static final int main_pop_bg = 2130837538;
        public static final int main_pop_gradient = 2130837539;
        public static final int main_user_bg = 2130837540;
        public static final int menu_bg = 2130837541;
        public static final int menu_sel = 2130837542;
        public static final int nav_ic_sync = 2130837543;
        public static final int note_pic_loading = 2130837544;
        public static final int notice_ic_def = 2130837545;
        public static final int progress_drawable = 2130837546;
        public static final int s_dialog_btn = 2130837547;
        public static final int s_seg_blank = 2130837548;
        public static final int s_seg_gong = 2130837549;
        public static final int s_seg_nong = 2130837550;
        public static final int seg_gong_bg = 2130837551;
        public static final int seg_gong_sel = 2130837552;
        public static final int seg_nong_bg = 2130837553;
        public static final int seg_nong_sel = 2130837554;
        public static final int selector_btn_trans = 2130837555;
        public static final int selector_check_box = 2130837556;
        public static final int selector_list_bg = 2130837557;
        public static final int selector_menu_bg = 2130837558;
        public static final int sync_num_bg = 2130837559;
        public static final int tab_ic_life = 2130837560;
        public static final int tab_ic_skins = 2130837561;
        public static final int tab_ic_widget = 2130837562;
        public static final int tab_picker_sel = 2130837563;
        public static final int theme_check_f = 2130837564;
        public static final int theme_check_t = 2130837565;
        public static final int today_bg = 2130837566;
        public static final int todaynew = 2130837567;
        public static final int top_nav_1_bg = 2130837568;
        public static final int top_nav_bg = 2130837569;
        public static final int wheel_bg = 2130837570;
        public static final int wheel_bg2 = 2130837571;
        public static final int wheel_val = 2130837572;
        public static final int wheel_val2 = 2130837573;
        public static final int zs_ic_gouwu = 2130837574;
    }

    public static final class id {
        public static final int FrameLayout01 = 2131034159;
        public static final int LinearLayout01 = 2131034166;
        public static final int LinearLayout02 = 2131034130;
        public static final int action_settings = 2131034203;
        public static final int beforeJstime = 2131034132;
        public static final int both = 2131034115;
        public static final int btn_back = 2131034156;
        public static final int btn_theme_localTheme = 2131034158;
        public static final int button_cancel = 2131034186;
        public static final int button_ok = 2131034184;
        public static final int day = 2131034180;
        public static final int dayText = 2131034168;
        public static final int dialog = 2131034153;
        public static final int disabled = 2131034112;
        public static final int fl_inner = 2131034187;
        public static final int flip = 2131034120;
        public static final int frameLayout_syn = 2131034134;
        public static final int gridView = 2131034160;
        public static final int gridview = 2131034121;
        public static final int handle = 2131034139;
        public static final int hour = 2131034181;
        public static final int imageView = 2131034185;
        public static final int imageView1 = 2131034135;
        public static final int imageView2 = 2131034129;
        public static final int imageViewUserBg = 2131034128;
        public static final int ivLogo = 2131034199;
        public static final int iv_bg = 2131034171;
        public static final int iv_bottom_1 = 2131034141;
        public static final int iv_bottom_2 = 2131034144;
        public static final int iv_bottom_4 = 2131034148;
        public static final int iv_bottom_5 = 2131034151;
        public static final int iv_usedMark = 2131034198;
        public static final int jstitle = 2131034176;
        public static final int layout_iconuser = 2131034127;
        public static final int layout_loading = 2131034161;
        public static final int layout_title = 2131034155;
        public static final int linearLayout1 = 2131034167;
        public static final int linearLayout2 = 2131034137;
        public static final int linearLayout3 = 2131034126;
        public static final int linearLayout4 = 2131034195;
        public static final int linearlayout_contentView = 2131034125;
        public static final int ll_root = 2131034154;
        public static final int logLayout = 2131034170;
        public static final int main_backToday_Button01 = 2131034133;
        public static final int main_bottomButon_1 = 2131034140;
        public static final int main_bottomButon_2 = 2131034143;
        public static final int main_bottomButon_4 = 2131034147;
        public static final int main_bottomButon_5 = 2131034150;
        public static final int main_frameLayout = 2131034124;
        public static final int manualOnly = 2131034116;
        public static final int min = 2131034183;
        public static final int month = 2131034179;
        public static final int pbDownload = 2131034200;
        public static final int progressBar1 = 2131034162;
        public static final int pullDownFromTop = 2131034117;
        public static final int pullFromEnd = 2131034114;
        public static final int pullFromStart = 2131034113;
        public static final int pullUpFromBottom = 2131034118;
        public static final int pull_to_refresh_image = 2131034188;
        public static final int pull_to_refresh_progress = 2131034189;
        public static final int pull_to_refresh_sub_text = 2131034191;
        public static final int pull_to_refresh_text = 2131034190;
        public static final int radio0 = 2131034174;
        public static final int radio1 = 2131034175;
        public static final int radioGroup1 = 2131034173;
        public static final int rotate = 2131034119;
        public static final int scrollview = 2131034123;
        public static final int selector_address = 2131034202;
        public static final int showPop = 2131034146;
        public static final int textBg = 2131034169;
        public static final int textView1 = 2131034163;
        public static final int textView4 = 2131034196;
        public static final int textView5 = 2131034136;
        public static final int textView_author = 2131034194;
        public static final int textView_date = 2131034193;
        public static final int textView_download_time = 2131034197;
        public static final int textView_isInstall = 2131034192;
        public static final int textView_title = 2131034172;
        public static final int timePicker1 = 2131034177;
        public static final int timePicker2 = 2131034182;
        public static final int titile_gre_ym = 2131034131;
        public static final int tvProcess = 2131034201;
        public static final int tv_bottom_1 = 2131034142;
        public static final int tv_bottom_2 = 2131034145;
        public static final int tv_bottom_4 = 2131034149;
        public static final int tv_bottom_5 = 2131034152;
        public static final int tv_title = 2131034157;
        public static final int viewpager = 2131034138;
        public static final int webViewRefresh = 2131034165;
        public static final int web_1_bottom_pb = 2131034164;
        public static final int webview = 2131034122;
        public static final int year = 2131034178;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int activity_themeskinsetting = 2130903041;
        public static final int author_activity = 2130903042;
        public static final int calendar_select_item = 2130903043;
        public static final int doctory_activity = 2130903044;
        public static final int health_activity = 2130903045;
        public static final int life_activity = 2130903046;
        public static final int logo = 2130903047;
        public static final int main_page_add_activity = 2130903048;
        public static final int pull_to_refresh_header_horizontal = 2130903049;
        public static final int pull_to_refresh_header_vertical = 2130903050;
        public static final int theme_select_item = 2130903051;
        public static final int update = 2130903052;
    }

    public static final class menu {
        public static final int main = 2131427328;
    }

    public static final class string {
        public static final int Fri = 2131165197;
        public static final int Mon = 2131165193;
        public static final int Sat = 2131165198;
        public static final int Sun = 2131165199;
        public static final int Thu = 2131165196;
        public static final int Tue = 2131165194;
        public static final int Wed = 2131165195;
        public static final int action_settings = 2131165191;
        public static final int app_name = 2131165190;
        public static final int hello_world = 2131165192;
        public static final int icon5 = 2131165203;
        public static final int icon6 = 2131165204;
        public static final int icon7 = 2131165205;
        public static final int icon8 = 2131165206;
        public static final int pltime = 2131165202;
        public static final int pull_to_refresh_from_bottom_pull_label = 2131165187;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131165189;
        public static final int pull_to_refresh_from_bottom_release_label = 2131165188;
        public static final int pull_to_refresh_pull_label = 2131165184;
        public static final int pull_to_refresh_refreshing_label = 2131165186;
        public static final int pull_to_refresh_release_label = 2131165185;
        public static final int safetime = 2131165201;
        public static final int yjtime = 2131165200;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131361792;
        public static final int AppTheme = 2131361793;
        public static final int bottom_menu_style = 2131361797;
        public static final int button_nav_style = 2131361800;
        public static final int myProgress = 2131361801;
        public static final int nav_fun_style = 2131361798;
        public static final int nav_text_style = 2131361799;
        public static final int navbar_style = 2131361794;
        public static final int title_small_ym = 2131361795;
        public static final int widget_text_shadow = 2131361796;
    }

    public static final class styleable {
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        public static final int PullToRefresh_ptrDrawable = 6;
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        public static final int PullToRefresh_ptrDrawableStart = 7;
        public static final int PullToRefresh_ptrDrawableTop = 17;
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        public static final int PullToRefresh_ptrMode = 4;
        public static final int PullToRefresh_ptrOverScroll = 9;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        public static final int PullToRefresh_ptrShowIndicator = 5;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        public static final int[] PullToRefresh = {R.attr.ptrRefreshableViewBackground, R.attr.ptrHeaderBackground, R.attr.ptrHeaderTextColor, R.attr.ptrHeaderSubTextColor, R.attr.ptrMode, R.attr.ptrShowIndicator, R.attr.ptrDrawable, R.attr.ptrDrawableStart, R.attr.ptrDrawableEnd, R.attr.ptrOverScroll, R.attr.ptrHeaderTextAppearance, R.attr.ptrSubHeaderTextAppearance, R.attr.ptrAnimationStyle, R.attr.ptrScrollingWhileRefreshingEnabled, R.attr.ptrListViewExtrasEnabled, R.attr.ptrRotateDrawableWhilePulling, R.attr.ptrAdapterViewBackground, R.attr.ptrDrawableTop, R.attr.ptrDrawableBottom};
    }
}
