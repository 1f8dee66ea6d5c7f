package com.calvenix.bestmehndidesigns;

public final class R {
    private R() {
    }

    public static final class anim {

        public static int bell_ring = 2130837516;
        public static int bell_ring1 = 2130837517;
        public static int bell_ring2 = 2130837518;
        public static int bell_ring3 = 2130837519;
        public static int fade_out = 2130837536;
        public static int item_animation_fall_down = 2130837538;
        public static int layout_animation = 2130837539;
        public static int linear_interpolator = 2130837544;

        private anim() {
        }
    }

    public static final class attr {
        public static int curlMode = 2130968918;
        public static int curlSpeed = 2130968919;
        public static int enableDebugMode = 2130968988;
        public static int initialEdgeOffset = 2130969145;
        public static int updateRate = 2130969772;

        private attr() {
        }
    }

    public static final class color {
        public static int accent = 2131099673;
        public static int background_Night = 2131099678;
        public static int black = 2131099683;
        public static int blue = 2131099684;
        public static int bottom_nav_color = 2131099685;
        public static int buttonColor = 2131099696;
        public static int colorAccent = 2131099703;
        public static int colorPrimary = 2131099704;
        public static int colorPrimaryDark = 2131099705;
        public static int dark_gray = 2131099717;
        public static int darkgreen = 2131099718;
        public static int gray = 2131099773;
        public static int grid_line = 2131099774;
        public static int home_active = 2131099777;
        public static int home_inactive = 2131099778;
        public static int ic_launcher_background = 2131099779;
        public static int light = 2131099780;
        public static int light_gray = 2131099781;
        public static int lightblack = 2131099782;
        public static int lightblack1 = 2131099783;
        public static int lightblack2 = 2131099784;
        public static int lightgray = 2131099785;
        public static int notification = 2131100437;
        public static int panchang1 = 2131100441;
        public static int panchang2 = 2131100442;
        public static int panchang3 = 2131100443;
        public static int playback_indicator = 2131100444;
        public static int red = 2131100453;
        public static int selection_border = 2131100460;
        public static int smallText = 2131100464;
        public static int splash = 2131100465;
        public static int switch_thumb_color = 2131100466;
        public static int textTitle = 2131100473;
        public static int timecode = 2131100474;
        public static int timecode_shadow = 2131100475;
        public static int toolbar = 2131100476;
        public static int trans1 = 2131100479;
        public static int trans2 = 2131100480;
        public static int trans3 = 2131100481;
        public static int trans4 = 2131100482;
        public static int trans44 = 2131100483;
        public static int trans5 = 2131100484;
        public static int trans6 = 2131100485;
        public static int trans7 = 2131100486;

        public static int trans8 = 2131100487;
        public static int transBack = 2131100488;
        public static int transBackw = 2131100489;
        public static int transp1 = 2131100490;
        public static int transp2 = 2131100491;
        public static int transp3 = 2131100492;
        public static int transp4 = 2131100493;
        public static int transp5 = 2131100494;
        public static int transp545 = 2131100495;
        public static int transparent_black = 2131100496;
        public static int transw = 2131100497;
        public static int trawhatsapp = 2131100498;
        public static int type_bkgnd_alarm = 2131100499;
        public static int type_bkgnd_music = 2131100500;
        public static int type_bkgnd_notification = 2131100501;
        public static int type_bkgnd_ringtone = 2131100502;
        public static int type_bkgnd_unsupported = 2131100503;
        public static int waveform_selected = 2131100504;
        public static int waveform_unselected = 2131100505;
        public static int waveform_unselected_bkgnd_overlay = 2131100506;
        public static int we1 = 2131100507;
        public static int we2 = 2131100508;
        public static int white = 2131100509;

        public static int whitew = 2131100510;

        private color() {
        }
    }

    public static final class drawable {
        public static int aarti = 2131230767;
        public static int alignn1 = 2131230849;
        public static int artip1 = 2131230850;
        public static int asd1 = 2131230851;
        public static int asd2 = 2131230852;
        public static int asd3 = 2131230853;

        public static int asd4 = 2131230854;
        public static int attarw = 2131230855;
        public static int audioo = 2131230856;
        public static int back_transition = 2131230859;
        public static int backfoot = 2131230860;
        public static int backl1 = 2131230861;
        public static int backll1 = 2131230862;
        public static int backround = 2131230863;
        public static int baseline_access_time_24 = 2131230864;
        public static int baseline_account_balance_wallet_24 = 2131230865;
        public static int baseline_add_circle_outline_24 = 2131230866;
        public static int baseline_add_location_24 = 2131230867;
        public static int baseline_add_shopping_cart_24 = 2131230868;
        public static int baseline_airplane_ticket_24 = 2131230869;
        public static int baseline_album_24 = 2131230870;
        public static int baseline_arrow_back_24 = 2131230871;
        public static int baseline_av_timer_24 = 2131230872;
        public static int baseline_checklist_rtl_24 = 2131230873;
        public static int baseline_cloudy_snowing_24 = 2131230874;
        public static int baseline_color_lens_24 = 2131230875;
        public static int baseline_contact_support_24 = 2131230876;
        public static int baseline_content_cut_24 = 2131230877;
        public static int baseline_crop_24 = 2131230878;
        public static int baseline_delete_forever_24 = 2131230879;
        public static int baseline_delivery_dining_24 = 2131230880;
        public static int baseline_display_settings_24 = 2131230881;
        public static int baseline_equalizer_24 = 2131230882;
        public static int baseline_expand_more_24 = 2131230883;
        public static int baseline_file_open_24 = 2131230884;
        public static int baseline_find_replace_24 = 2131230885;
        public static int baseline_food_bank_24 = 2131230886;
        public static int baseline_format_list_bulleted_add_24 = 2131230887;
        public static int baseline_grain_24 = 2131230888;
        public static int baseline_info_24 = 2131230889;
        public static int baseline_keyboard_24 = 2131230890;
        public static int baseline_keyboard_arrow_down_24 = 2131230891;
        public static int baseline_keyboard_arrow_left_24 = 2131230892;
        public static int baseline_keyboard_arrow_up_24 = 2131230893;
        public static int baseline_keyboard_double_arrow_down_24 = 2131230894;
        public static int baseline_keyboard_return_24 = 2131230895;
        public static int baseline_language_24 = 2131230896;
        public static int baseline_local_offer_24 = 2131230897;
        public static int baseline_menu_book_24 = 2131230898;
        public static int baseline_mic_24 = 2131230899;
        public static int baseline_pause_circle_24 = 2131230900;
        public static int baseline_picture_as_pdf_24 = 2131230901;
        public static int baseline_recycling_24 = 2131230902;
        public static int baseline_save_as_24 = 2131230903;
        public static int baseline_share_24 = 2131230904;
        public static int baseline_shopping_basket_24 = 2131230905;
        public static int baseline_support_agent_24 = 2131230906;
        public static int baseline_temple_hindu_24 = 2131230907;
        public static int baseline_text_snippet_24 = 2131230908;
        public static int baseline_undo_24 = 2131230909;
        public static int baseline_volume_up_24 = 2131230910;
        public static int bc12 = 2131230911;
        public static int bcv156 = 2131230912;
        public static int bellpatra1 = 2131230913;
        public static int bellpatradul = 2131230914;
        public static int bellw1 = 2131230915;
        public static int belpatragif = 2131230916;
        public static int bg_shine = 2131230917;
        public static int bhajanbook1 = 2131230918;
        public static int bluelotus = 2131230919;
        public static int bluelotusdul = 2131230920;
        public static int bluelotusgif = 2131230921;
        public static int bookk = 2131230922;
        public static int bootombar = 2131230923;
        public static int border_squre = 2131230924;
        public static int but_circle = 2131230933;
        public static int but_l = 2131230934;
        public static int buttnew = 2131230935;
        public static int buttonlog = 2131230936;
        public static int chameli = 2131230937;
        public static int chameli1 = 2131230938;
        public static int chamelidul = 2131230939;
        public static int chaupaib = 2131230940;
        public static int circle_back = 2131230941;
        public static int circle_grey = 2131230942;
        public static int close1 = 2131230943;
        public static int contact = 2131230963;
        public static int contactus = 2131230964;
        public static int custom_cursor = 2131230965;
        public static int custom_progress_drawable = 2131230966;
        public static int d_round_white_background = 2131230967;
        public static int daanpatra = 2131230968;
        public static int damru1 = 2131230969;
        public static int darshann = 2131230970;
        public static int db1 = 2131230971;
        public static int db10 = 2131230972;
        public static int db11 = 2131230973;
        public static int db12 = 2131230974;
        public static int db13 = 2131230975;
        public static int db14 = 2131230976;
        public static int db2 = 2131230977;
        public static int db3 = 2131230978;
        public static int db4 = 2131230979;
        public static int db5 = 2131230980;
        public static int db6 = 2131230981;
        public static int db7 = 2131230982;
        public static int db8 = 2131230983;
        public static int db9 = 2131230984;
        public static int dec1 = 2131230985;
        public static int dec1q = 2131230986;
        public static int dec2 = 2131230987;
        public static int dec2q = 2131230988;
        public static int dec3 = 2131230989;
        public static int dec3q = 2131230990;
        public static int decorew1 = 2131230991;
        public static int default_dots = 2131230992;
        public static int diary11 = 2131231002;
        public static int digitalwatch = 2131231003;
        public static int donatee = 2131231004;
        public static int dotted_line = 2131231005;
        public static int dottedborder = 2131231006;
        public static int down_gradient = 2131231007;
        public static int downl1 = 2131231008;
        public static int dp = 2131231009;
        public static int dul1 = 2131231010;
        public static int ecoearth = 2131231011;
        public static int end_dragger = 2131231012;
        public static int end_dragger_selected = 2131231013;
        public static int eraser = 2131231014;
        public static int ert = 2131231015;
        public static int eventt = 2131231016;
        public static int faceicon = 2131231096;
        public static int facer = 2131231097;
        public static int festivals = 2131231098;
        public static int final2 = 2131231099;
        public static int flight = 2131231100;
        public static int flutew1 = 2131231101;
        public static int fonn = 2131231102;
        public static int fonn1 = 2131231103;
        public static int fontt1 = 2131231104;

        public static int fullmoon1 = 2131231105;
        public static int fullmoon2 = 2131231106;

        public static int ghanteeq1 = 2131231107;
        public static int gific = 2131231108;
        public static int glow_background = 2131231109;
        public static int gpaya1 = 2131231112;
        public static int gradient1 = 2131231113;
        public static int gradient2 = 2131231114;
        public static int gradientbutt1 = 2131231115;
        public static int gradpanchang = 2131231116;
        public static int gradq1 = 2131231117;
        public static int gradq2 = 2131231118;

        public static int gradq3 = 2131231119;
        public static int gradq4 = 2131231120;
        public static int gudahaldul = 2131231121;
        public static int gudhal1 = 2131231122;
        public static int gudhel = 2131231123;
        public static int hanumanoi3 = 2131231124;
        public static int hanumanoi3q = 2131231125;
        public static int hathjodo = 2131231126;
        public static int heart = 2131231127;
        public static int history = 2131231128;
        public static int hj = 2131231129;
        public static int home1_gradient = 2131231130;

        public static int ic_baseline_arrow_back_24 = 2131231132;
        public static int ic_baseline_arrow_circle_down_24 = 2131231133;
        public static int ic_baseline_arrow_forward_ios_24 = 2131231134;
        public static int ic_baseline_assignment_ind_24 = 2131231135;
        public static int ic_baseline_audiotrack_24 = 2131231136;
        public static int ic_baseline_brightness_medium_24 = 2131231137;
        public static int ic_baseline_check_circle_24 = 2131231138;
        public static int ic_baseline_close_24 = 2131231139;
        public static int ic_baseline_cloud_download_24 = 2131231140;
        public static int ic_baseline_color_lens_24 = 2131231141;
        public static int ic_baseline_comment_24 = 2131231142;
        public static int ic_baseline_contact_mail_24 = 2131231143;
        public static int ic_baseline_contact_phone_24 = 2131231144;
        public static int ic_baseline_delete_forever_24 = 2131231145;
        public static int ic_baseline_download_24 = 2131231146;
        public static int ic_baseline_edit_24 = 2131231147;
        public static int ic_baseline_edit_note_24 = 2131231148;
        public static int ic_baseline_email_24 = 2131231149;
        public static int ic_baseline_fast_forward_24 = 2131231150;
        public static int ic_baseline_fast_rewind_24 = 2131231151;
        public static int ic_baseline_favorite_24 = 2131231152;
        public static int ic_baseline_favorite_border_24 = 2131231153;
        public static int ic_baseline_file_copy_24 = 2131231154;
        public static int ic_baseline_filter_list_24 = 2131231155;
        public static int ic_baseline_fingerprint_24 = 2131231156;
        public static int ic_baseline_flip_24 = 2131231157;
        public static int ic_baseline_folder_24 = 2131231158;
        public static int ic_baseline_format_bold_24 = 2131231159;
        public static int ic_baseline_format_italic_24 = 2131231160;
        public static int ic_baseline_format_list_bulleted_24 = 2131231161;
        public static int ic_baseline_format_quote_24 = 2131231162;
        public static int ic_baseline_format_size_24 = 2131231163;
        public static int ic_baseline_front_hand_24 = 2131231164;
        public static int ic_baseline_home_24 = 2131231165;
        public static int ic_baseline_image_24 = 2131231166;
        public static int ic_baseline_location_on_24 = 2131231167;
        public static int ic_baseline_login_24 = 2131231168;
        public static int ic_baseline_logout_24 = 2131231169;
        public static int ic_baseline_mic_24 = 2131231170;
        public static int ic_baseline_mobile_screen_share_24 = 2131231171;
        public static int ic_baseline_mode_comment_24 = 2131231172;
        public static int ic_baseline_my_location_24 = 2131231173;
        public static int ic_baseline_not_interested_24 = 2131231174;
        public static int ic_baseline_notifications_24 = 2131231175;
        public static int ic_baseline_notifications_active_24 = 2131231176;

        public static int ic_baseline_pause_24 = 2131231177;
        public static int ic_baseline_photo_camera_24 = 2131231178;
        public static int ic_baseline_photo_library_24 = 2131231179;
        public static int ic_baseline_play_arrow_24 = 2131231180;
        public static int ic_baseline_play_circle_24 = 2131231181;
        public static int ic_baseline_play_circle_outline_24 = 2131231182;
        public static int ic_baseline_queue_music_24 = 2131231183;
        public static int ic_baseline_refresh_24 = 2131231184;
        public static int ic_baseline_repeat_24 = 2131231185;
        public static int ic_baseline_repeat_one_24 = 2131231186;
        public static int ic_baseline_ring_volume_24 = 2131231187;
        public static int ic_baseline_rotate_90_degrees_cw_24 = 2131231188;
        public static int ic_baseline_save_alt_24 = 2131231189;
        public static int ic_baseline_screen_lock_portrait_24 = 2131231190;
        public static int ic_baseline_search_24 = 2131231191;
        public static int ic_baseline_security_24 = 2131231192;
        public static int ic_baseline_self_improvement_24 = 2131231193;
        public static int ic_baseline_share_24 = 2131231194;
        public static int ic_baseline_shuffle_24 = 2131231195;
        public static int ic_baseline_skip_next_24 = 2131231196;
        public static int ic_baseline_skip_previous_24 = 2131231197;
        public static int ic_baseline_stay_current_portrait_24 = 2131231198;
        public static int ic_baseline_text_fields_24 = 2131231199;
        public static int ic_baseline_thumb_down_24 = 2131231200;
        public static int ic_baseline_thumb_down_off_alt_24 = 2131231201;
        public static int ic_baseline_thumb_up_24 = 2131231202;
        public static int ic_baseline_thumb_up_off_alt_24 = 2131231203;
        public static int ic_baseline_toc_24 = 2131231204;
        public static int ic_baseline_track_changes_24 = 2131231205;
        public static int ic_baseline_video_library_24 = 2131231206;
        public static int ic_baseline_videocam_24 = 2131231207;
        public static int ic_baseline_volume_up_24 = 2131231208;
        public static int ic_baseline_wallet_24 = 2131231209;
        public static int ic_launcher_foreground = 2131231213;
        public static int ic_more_vert = 2131231217;
        public static int ic_twotone_play_circle_filled_24 = 2131231223;
        public static int icl1 = 2131231224;
        public static int icon_retry = 2131231225;
        public static int icon_star = 2131231226;
        public static int icon_whatsapp = 2131231227;
        public static int iconsw1 = 2131231228;
        public static int imagesa1 = 2131231229;

        public static int instaicon = 2131231230;
        public static int instar = 2131231231;
        public static int item_bg_default = 2131231232;

        public static int katha1 = 2131231233;
        public static int katha2 = 2131231234;
        public static int katha4 = 2131231235;
        public static int katha5 = 2131231236;
        public static int katha6 = 2131231237;
        public static int katha7 = 2131231238;
        public static int katha8 = 2131231239;
        public static int kathb = 2131231240;
        public static int lajvanti1 = 2131231241;
        public static int lajwanti = 2131231242;

        public static int lajwantidul = 2131231243;
        public static int lay_reverse = 2131231244;
        public static int lig = 2131231245;
        public static int lig1 = 2131231246;
        public static int livefeed1 = 2131231247;
        public static int livwall = 2131231248;
        public static int location = 2131231249;
        public static int logos = 2131231250;
        public static int lotus = 2131231251;
        public static int lotus1 = 2131231252;
        public static int lotusdul = 2131231253;
        public static int lyrics = 2131231254;
        public static int mail = 2131231266;
        public static int mand1 = 2131231267;
        public static int mand2 = 2131231268;
        public static int mand3 = 2131231269;

        public static int mand4 = 2131231270;
        public static int mand5 = 2131231271;
        public static int mand6 = 2131231272;
        public static int mand7 = 2131231273;
        public static int mand8 = 2131231274;
        public static int manjeera1 = 2131231275;
        public static int mantra = 2131231276;
        public static int mantrajaap1 = 2131231277;
        public static int merigold1 = 2131231288;
        public static int moonrise = 2131231289;
        public static int moonset = 2131231290;
        public static int multicolor = 2131231328;
        public static int multicolor2 = 2131231329;
        public static int music1 = 2131231330;
        public static int new_butl = 2131231332;
        public static int new_buttk = 2131231333;

        public static int newbackcircle = 2131231334;
        public static int newgradi = 2131231335;
        public static int newq1 = 2131231336;
        public static int newq2 = 2131231337;
        public static int neww = 2131231338;
        public static int nextprevbutt = 2131231339;
        public static int no_data = 2131231340;
        public static int nodata = 2131231341;
        public static int noti = 2131231342;
        public static int order = 2131231355;
        public static int panchang = 2131231356;
        public static int panchangg = 2131231357;
        public static int panchangw = 2131231358;
        public static int patriw1 = 2131231359;
        public static int pauseme = 2131231360;
        public static int pausew = 2131231361;
        public static int pausss = 2131231362;
        public static int paytm1 = 2131231363;
        public static int phonepe1 = 2131231364;
        public static int pinklili = 2131231365;
        public static int pinklilidul = 2131231366;
        public static int playbb = 2131231367;
        public static int playbutton = 2131231368;
        public static int player_gradient = 2131231369;
        public static int playlist2 = 2131231370;
        public static int playw = 2131231371;
        public static int playy = 2131231372;
        public static int pppause = 2131231373;
        public static int ppplay = 2131231374;
        public static int pppnext = 2131231375;
        public static int ppppre = 2131231376;
        public static int progress_dotted = 2131231377;
        public static int qutesy = 2131231378;
        public static int r_back_with_stroke = 2131231379;
        public static int realb = 2131231380;
        public static int redcircle = 2131231381;
        public static int reelb = 2131231382;
        public static int reelsd = 2131231383;
        public static int rin = 2131231384;
        public static int ringg = 2131231385;
        public static int ringt = 2131231386;
        public static int ringtw = 2131231387;
        public static int ripple_effect = 2131231388;
        public static int roseleaf = 2131231389;
        public static int rosew = 2131231390;
        public static int round1 = 2131231391;

        public static int round_corner_shape = 2131231392;
        public static int round_corner_shape1 = 2131231393;
        public static int round_corner_shape2 = 2131231394;
        public static int round_corner_shape3 = 2131231395;
        public static int round_shape_corner4 = 2131231396;
        public static int roundbutt = 2131231397;
        public static int roundcor = 2131231398;
        public static int rounded_corners_progress_bar = 2131231399;
        public static int rs300 = 2131231400;
        public static int sd1 = 2131231401;
        public static int sd2 = 2131231402;
        public static int sdcd = 2131231403;
        public static int search_border = 2131231404;
        public static int send1 = 2131231405;

        public static int shadowlay = 2131231406;
        public static int shalaka = 2131231407;

        public static int shankw = 2131231408;
        public static int share = 2131231409;

        public static int sharel1 = 2131231410;

        public static int shubha = 2131231411;
        public static int singer = 2131231412;
        public static int slected_dots = 2131231413;

        public static int smoke = 2131231414;
        public static int start_dragger = 2131231415;
        public static int start_dragger_selected = 2131231416;
        public static int stattt = 2131231417;

        public static int statusd = 2131231418;
        public static int statusy = 2131231419;

        public static int stickers = 2131231420;
        public static int striking_text = 2131231421;
        public static int stroke_only = 2131231422;
        public static int sun_b = 2131231423;
        public static int sun_but = 2131231424;
        public static int sunrise1 = 2131231425;
        public static int sunset1 = 2131231426;
        public static int swipe1 = 2131231427;
        public static int swipe2 = 2131231428;
        public static int tab_round = 2131231429;
        public static int tab_round1 = 2131231430;

        public static int tab_selected = 2131231431;
        public static int telegram = 2131231432;
        public static int temp1 = 2131231433;
        public static int temp10 = 2131231434;
        public static int temp11 = 2131231435;
        public static int temp12 = 2131231436;
        public static int temp2 = 2131231437;
        public static int temp3 = 2131231438;
        public static int temp4 = 2131231439;
        public static int temp6 = 2131231440;
        public static int temp7 = 2131231441;
        public static int temp8 = 2131231442;

        public static int temp9 = 2131231443;
        public static int templep = 2131231444;
        public static int textd = 2131231446;
        public static int textshare = 2131231447;
        public static int textt1 = 2131231448;
        public static int thali_final = 2131231449;
        public static int toolbar_layout = 2131231450;
        public static int train = 2131231453;
        public static int trans = 2131231454;
        public static int twit = 2131231455;
        public static int twittericon = 2131231456;
        public static int ulp = 2131231457;
        public static int unheard = 2131231458;
        public static int update = 2131231459;
        public static int updates = 2131231460;
        public static int uploadim = 2131231461;
        public static int userr1 = 2131231462;
        public static int veena1 = 2131231463;
        public static int vejanti = 2131231464;
        public static int videoa1 = 2131231465;
        public static int videod = 2131231466;
        public static int wallp = 2131231467;
        public static int wallpap = 2131231468;
        public static int watchh = 2131231469;
        public static int webicon = 2131231470;
        public static int websiter = 2131231471;
        public static int whatsap_vector = 2131231472;
        public static int whatsapp = 2131231473;
        public static int whatsappu = 2131231474;
        public static int wlo1 = 2131231475;
        public static int wlo2 = 2131231476;
        public static int wpq1 = 2131231477;
        public static int wr1 = 2131231478;
        public static int youtuber = 2131231479;
        public static int yticon = 2131231480;

        private drawable() {
        }
    }

    public static final class id {
        public static int Dynamic = 2131361796;
        public static int Elang = 2131361797;
        public static int Hlang = 2131361799;
        public static int RelativeLayout1 = 2131361802;
        public static int RelativeLayout2 = 2131361803;
        public static int Simple = 2131361809;


        public static int about = 2131361812;
        public static int action_mutton = 2131361864;
        public static int adView = 2131361868;
        public static int alarm = 2131361872;
        public static int alarmset = 2131361873;
        public static int allviewk = 2131361877;
        public static int allviewkimg = 2131361878;
        public static int allviewktxt = 2131361879;
        public static int android = 2131361881;
        public static int animatedBorderView = 2131361884;
        public static int animatedBorderView1 = 2131361885;
        public static int animatedBorderView2 = 2131361886;
        public static int animatedBorderView3 = 2131361887;
        public static int artist = 2131361889;
        public static int attar_rain = 2131361892;
        public static int bhakti = 2131361901;
        public static int bhaktiimg = 2131361902;
        public static int bhaktitext = 2131361903;
        public static int bottom_navigation = 2131361906;
        public static int btn_no = 2131361913;
        public static int btn_no12 = 2131361914;

        public static int btn_no2 = 2131361915;
        public static int btn_react1 = 2131361916;
        public static int btn_react2 = 2131361917;
        public static int btn_react3 = 2131361918;
        public static int btn_react4 = 2131361919;
        public static int btn_react5 = 2131361920;
        public static int btn_yes = 2131361921;
        public static int button11 = 2131361922;
        public static int cardView2 = 2131361927;

        public static int cardView3 = 2131361928;
        public static int cardView4 = 2131361929;
        public static int cardView5 = 2131361930;
        public static int cd = 2131361931;
        public static int clek = 2131361944;
        public static int clv = 2131361948;

        public static int const_artiplay = 2131361952;
        public static int constf = 2131361953;
        public static int constlayout = 2131361954;
        public static int constraintLayout = 2131361955;
        public static int constraint_lay = 2131361956;
        public static int darshan = 2131361969;

        public static int darshanimg = 2131361970;

        public static int darshantxt = 2131361971;
        public static int ddd = 2131361973;
        public static int design_bottom_sheet = 2131361980;
        public static int diskmini = 2131361992;
        public static int donation = 2131361993;
        public static int download2 = 2131361994;
        public static int download3 = 2131361995;
        public static int dp = 2131361996;
        public static int dpimg = 2131361997;
        public static int dptxt = 2131361998;
        public static int editTextTextPersonName = 2131362010;
        public static int editTextTextPersonName3 = 2131362011;
        public static int edit_search = 2131362013;
        public static int emoji_angry = 2131362016;
        public static int emoji_laugh = 2131362017;
        public static int emoji_love = 2131362018;
        public static int emoji_sad = 2131362019;
        public static int emoji_wow = 2131362020;

        public static int fab_option6 = 2131362078;

        public static int facebook = 2131362079;
        public static int fam = 2131362081;
        public static int favourite11 = 2131362082;

        public static int floatingActionButton = 2131362098;

        public static int flute_sound = 2131362099;
        public static int followtxt = 2131362100;
        public static int followtxt1 = 2131362101;

        public static int fragment_container = 2131362103;
        public static int icon_back = 2131362121;

        public static int icon_cross = 2131362122;
        public static int icon_search = 2131362125;
        public static int idPDFView = 2131362126;
        public static int image = 2131362130;

        public static int imageButton = 2131362131;
        public static int imageButton12 = 2131362132;
        public static int imageButton16 = 2131362133;

        public static int imageButton18 = 2131362134;
        public static int imageButton19 = 2131362135;
        public static int imageButton2 = 2131362136;

        public static int imageButton20 = 2131362137;
        public static int imageButton21 = 2131362138;
        public static int imageButton22 = 2131362139;

        public static int imageButton23 = 2131362140;
        public static int imageButton30 = 2131362141;
        public static int imageButton31 = 2131362142;
        public static int imageButton32 = 2131362143;
        public static int imageButton4 = 2131362144;
        public static int imageButton5 = 2131362145;
        public static int imageButton6 = 2131362146;
        public static int imageButton6w = 2131362147;
        public static int imageButton8 = 2131362148;
        public static int imageButton9 = 2131362149;

        public static int imageView = 2131362150;
        public static int imageView1 = 2131362151;
        public static int imageView10 = 2131362152;
        public static int imageView103 = 2131362153;
        public static int imageView108 = 2131362154;
        public static int imageView109w2 = 2131362155;
        public static int imageView109ww2 = 2131362156;
        public static int imageView11 = 2131362157;
        public static int imageView12 = 2131362158;
        public static int imageView129 = 2131362159;
        public static int imageView13 = 2131362160;
        public static int imageView130 = 2131362161;
        public static int imageView14 = 2131362162;
        public static int imageView15 = 2131362163;
        public static int imageView155 = 2131362164;
        public static int imageView156 = 2131362165;
        public static int imageView16 = 2131362166;
        public static int imageView17 = 2131362167;
        public static int imageView174 = 2131362168;
        public static int imageView179 = 2131362169;
        public static int imageView18 = 2131362170;
        public static int imageView180 = 2131362171;
        public static int imageView188 = 2131362172;
        public static int imageView189 = 2131362173;
        public static int imageView19 = 2131362174;
        public static int imageView190 = 2131362175;
        public static int imageView190w = 2131362176;

        public static int imageView198 = 2131362177;
        public static int imageView2 = 2131362178;

        public static int imageView20 = 2131362179;
        public static int imageView207 = 2131362180;
        public static int imageView21 = 2131362181;

        public static int imageView215 = 2131362182;
        public static int imageView215w = 2131362183;
        public static int imageView216 = 2131362184;
        public static int imageView216w = 2131362185;
        public static int imageView216w2 = 2131362186;
        public static int imageView216w3 = 2131362187;
        public static int imageView216w4 = 2131362188;
        public static int imageView217 = 2131362189;
        public static int imageView217b2 = 2131362190;
        public static int imageView218 = 2131362191;

        public static int imageView219 = 2131362192;

        public static int imageView22 = 2131362193;
        public static int imageView221 = 2131362194;
        public static int imageView222 = 2131362195;

        public static int imageView224 = 2131362196;
        public static int imageView225 = 2131362197;
        public static int imageView227 = 2131362198;
        public static int imageView228 = 2131362199;
        public static int imageView228b1 = 2131362200;
        public static int imageView229 = 2131362201;
        public static int imageView23 = 2131362202;
        public static int imageView230 = 2131362203;
        public static int imageView234 = 2131362204;
        public static int imageView24 = 2131362205;

        public static int imageView247 = 2131362206;
        public static int imageView25 = 2131362207;

        public static int imageView251 = 2131362208;
        public static int imageView253 = 2131362209;

        public static int imageView26 = 2131362210;
        public static int imageView27 = 2131362211;
        public static int imageView28 = 2131362212;
        public static int imageView29 = 2131362213;

        public static int imageView3 = 2131362214;
        public static int imageView30 = 2131362215;
        public static int imageView31 = 2131362216;
        public static int imageView32 = 2131362217;
        public static int imageView33 = 2131362218;
        public static int imageView34 = 2131362219;
        public static int imageView35 = 2131362220;
        public static int imageView36 = 2131362221;
        public static int imageView37 = 2131362222;
        public static int imageView38 = 2131362223;
        public static int imageView4 = 2131362224;
        public static int imageView40 = 2131362225;
        public static int imageView42 = 2131362226;

        public static int imageView431 = 2131362227;
        public static int imageView46 = 2131362228;

        public static int imageView5 = 2131362229;
        public static int imageView51 = 2131362230;
        public static int imageView58 = 2131362231;

        public static int imageView6 = 2131362232;
        public static int imageView61 = 2131362233;
        public static int imageView62 = 2131362234;
        public static int imageView63 = 2131362235;
        public static int imageView64 = 2131362236;
        public static int imageView65 = 2131362237;
        public static int imageView66 = 2131362238;
        public static int imageView660 = 2131362239;

        public static int imageView7 = 2131362240;

        public static int imageView72 = 2131362241;
        public static int imageView79 = 2131362242;
        public static int imageView79q = 2131362243;
        public static int imageView79q10 = 2131362244;
        public static int imageView79q4 = 2131362245;
        public static int imageView79q7 = 2131362246;
        public static int imageView8 = 2131362247;
        public static int imageView81 = 2131362248;
        public static int imageView82q12 = 2131362249;
        public static int imageView84 = 2131362250;
        public static int imageView86 = 2131362251;
        public static int imageView88 = 2131362252;
        public static int imageView9 = 2131362253;
        public static int imageView91 = 2131362254;
        public static int imageView94 = 2131362255;
        public static int image_view = 2131362256;
        public static int img_btnClose = 2131362257;
        public static int img_cross = 2131362258;
        public static int img_rety = 2131362259;

        public static int include = 2131362260;
        public static int include1 = 2131362261;
        public static int include2 = 2131362262;
        public static int include3 = 2131362263;
        public static int include6 = 2131362264;
        public static int include7 = 2131362265;

        public static int instagram = 2131362268;

        public static int item1 = 2131362273;
        public static int item2 = 2131362274;

        public static int java = 2131362276;

        public static int kal1r = 2131362279;
        public static int kal1rnew = 2131362280;
        public static int kal3wer = 2131362281;
        public static int lay = 2131362283;
        public static int layout_reaction_counts = 2131362285;
        public static int lin = 2131362290;
        public static int lin1 = 2131362291;
        public static int lin2 = 2131362292;
        public static int lin_rate = 2131362293;
        public static int linearLayout = 2131362297;
        public static int linearLayout12 = 2131362298;
        public static int linearLayout15 = 2131362299;
        public static int linearLayout16 = 2131362300;
        public static int linearLayout17 = 2131362301;
        public static int linearLayout19 = 2131362302;
        public static int linearLayout2 = 2131362303;
        public static int linearLayout27 = 2131362304;
        public static int linearLayout3 = 2131362305;
        public static int linearLayout33 = 2131362306;
        public static int linearLayout34 = 2131362307;
        public static int linearLayout4 = 2131362308;
        public static int linearLayout40 = 2131362309;
        public static int linearLayout42 = 2131362310;
        public static int linearLayout44 = 2131362311;
        public static int linearLayout5 = 2131362312;
        public static int linearLayout7 = 2131362313;
        public static int linimg = 2131362314;
        public static int linm = 2131362315;
        public static int linmb1 = 2131362316;
        public static int linmmk = 2131362317;
        public static int linn = 2131362318;
        public static int linn1 = 2131362319;
        public static int linw = 2131362320;
        public static int linx = 2131362321;
        public static int liny = 2131362322;
        public static int listTitle = 2131362324;
        public static int listTitle2 = 2131362325;
        public static int listView = 2131362326;
        public static int list_item_text = 2131362328;
        public static int liveaarti = 2131362329;
        public static int liveaartiimg = 2131362330;
        public static int liveaartitext = 2131362331;
        public static int livewallpaper = 2131362332;
        public static int livewallpaperimg = 2131362333;
        public static int livewallpapertxt = 2131362334;
        public static int lo = 2131362335;
        public static int load_video10 = 2131362336;
        public static int load_video17 = 2131362337;
        public static int load_video18 = 2131362338;
        public static int load_video2 = 2131362339;
        public static int load_video24 = 2131362340;
        public static int load_video27 = 2131362341;
        public static int load_video3 = 2131362342;
        public static int load_video4 = 2131362343;
        public static int load_video5 = 2131362344;
        public static int lockk = 2131362345;

        public static int main = 2131362347;

        public static int mandir = 2131362348;
        public static int mandirimg = 2131362349;
        public static int mandirtxt = 2131362350;

        public static int multiple = 2131362410;

        public static int music_list = 2131362412;
        public static int nestedscroll = 2131362420;
        public static int neww = 2131362422;
        public static int no_data = 2131362424;

        public static int notificationset = 2131362430;
        public static int ns = 2131362431;
        public static int page_1 = 2131362452;

        public static int page_2 = 2131362453;
        public static int page_4 = 2131362454;
        public static int page_5 = 2131362455;
        public static int play_pause_layout = 2131362467;

        public static int playersmainprogress = 2131362468;
        public static int pop = 2131362470;
        public static int privacy = 2131362474;
        public static int progressBar = 2131362475;
        public static int progressBar4 = 2131362476;
        public static int rating = 2131362480;
        public static int ratingBar2 = 2131362481;
        public static int reaction_container = 2131362483;
        public static int recy = 2131362485;
        public static int recycle = 2131362486;

        public static int recyclerView = 2131362487;
        public static int recycler_view = 2131362488;
        public static int recycleview = 2131362489;
        public static int reels = 2131362490;
        public static int reelsimg = 2131362491;
        public static int reelstxt = 2131362492;
        public static int refreshlayout = 2131362493;
        public static int relativeLayout = 2131362494;
        public static int ring_bell = 2131362501;
        public static int ringtoneheader = 2131362502;
        public static int ringtoneset = 2131362503;
        public static int rose_rain = 2131362504;
        public static int sc = 2131362510;

        public static int scrollView2 = 2131362517;
        public static int scrollView3 = 2131362518;
        public static int seekBar2 = 2131362530;
        public static int seekBarmain = 2131362531;
        public static int seekspeed = 2131362532;
        public static int setHome = 2131362536;
        public static int setLockScreen = 2131362537;
        public static int setdp = 2131362538;
        public static int share = 2131362539;
        public static int shareset = 2131362540;
        public static int sharetxt = 2131362541;
        public static int sharetxtb = 2131362542;
        public static int sharew1 = 2131362543;
        public static int shareww1 = 2131362544;
        public static int shivji = 2131362545;
        public static int shivjiimg = 2131362546;

        public static int shivjitxt = 2131362547;
        public static int sinlin = 2131362553;
        public static int space = 2131362560;
        public static int sss = 2131362572;
        public static int status = 2131362580;
        public static int statusheader = 2131362582;
        public static int statusimg = 2131362583;
        public static int statustxt = 2131362584;
        public static int switch1 = 2131362590;
        public static int tab = 2131362591;
        public static int telegram = 2131362606;
        public static int telegramshare = 2131362607;
        public static int telegramshareimg = 2131362608;
        public static int telegramsharetxt = 2131362609;
        public static int textView = 2131362617;
        public static int textView10 = 2131362618;
        public static int textView105 = 2131362619;
        public static int textView106 = 2131362620;
        public static int textView106w = 2131362621;
        public static int textView11 = 2131362622;

        public static int textView110 = 2131362623;

        public static int textView110w3 = 2131362624;
        public static int textView110ww3 = 2131362625;
        public static int textView119 = 2131362626;
        public static int textView12 = 2131362627;
        public static int textView120 = 2131362628;
        public static int textView121 = 2131362629;
        public static int textView123 = 2131362630;
        public static int textView124 = 2131362631;
        public static int textView13 = 2131362632;
        public static int textView144 = 2131362633;
        public static int textView145 = 2131362634;
        public static int textView147 = 2131362635;
        public static int textView148 = 2131362636;
        public static int textView155 = 2131362637;
        public static int textView160 = 2131362638;

        public static int textView161 = 2131362639;
        public static int textView161w = 2131362640;
        public static int textView163 = 2131362641;
        public static int textView164 = 2131362642;
        public static int textView17 = 2131362643;
        public static int textView18 = 2131362644;
        public static int textView19 = 2131362645;
        public static int textView195 = 2131362646;
        public static int textView196 = 2131362647;
        public static int textView197 = 2131362648;
        public static int textView198 = 2131362649;
        public static int textView2 = 2131362650;
        public static int textView20 = 2131362651;
        public static int textView231 = 2131362652;
        public static int textView232 = 2131362653;
        public static int textView258 = 2131362654;
        public static int textView27 = 2131362655;
        public static int textView291 = 2131362656;
        public static int textView292w = 2131362657;
        public static int textView292w4 = 2131362658;

        public static int textView293 = 2131362659;

        public static int textView3 = 2131362660;

        public static int textView30 = 2131362661;
        public static int textView302w3 = 2131362662;
        public static int textView303 = 2131362663;
        public static int textView305 = 2131362664;
        public static int textView305w = 2131362665;
        public static int textView305w1 = 2131362666;
        public static int textView305w2 = 2131362667;
        public static int textView315 = 2131362668;
        public static int textView37 = 2131362669;
        public static int textView39 = 2131362670;
        public static int textView4 = 2131362671;
        public static int textView40 = 2131362672;
        public static int textView41 = 2131362673;
        public static int textView42 = 2131362674;
        public static int textView43 = 2131362675;
        public static int textView45 = 2131362676;
        public static int textView46 = 2131362677;
        public static int textView48 = 2131362678;
        public static int textView5 = 2131362679;
        public static int textView50 = 2131362680;
        public static int textView51 = 2131362681;
        public static int textView53 = 2131362682;
        public static int textView56 = 2131362683;
        public static int textView57 = 2131362684;
        public static int textView6 = 2131362685;

        public static int textView66 = 2131362686;
        public static int textView66q3 = 2131362687;
        public static int textView66q6 = 2131362688;
        public static int textView66q9 = 2131362689;

        public static int textView67 = 2131362690;
        public static int textView67q11 = 2131362691;
        public static int textView67q5 = 2131362692;
        public static int textView67q8 = 2131362693;

        public static int textView68 = 2131362694;

        public static int textView7 = 2131362695;
        public static int textView70 = 2131362696;
        public static int textView72 = 2131362697;

        public static int textView73 = 2131362698;
        public static int textView73w2 = 2131362699;
        public static int textView74 = 2131362700;

        public static int textView74w = 2131362701;
        public static int textView74w1 = 2131362702;
        public static int textView74w2 = 2131362703;

        public static int textView75 = 2131362704;

        public static int textView77q13 = 2131362705;
        public static int textView79 = 2131362706;
        public static int textView8 = 2131362707;
        public static int textView80q4 = 2131362708;
        public static int textView81 = 2131362709;
        public static int textView81w = 2131362710;
        public static int textView82 = 2131362711;
        public static int textView84 = 2131362712;
        public static int textView9 = 2131362713;
        public static int textView93 = 2131362714;
        public static int textView94 = 2131362715;

        public static int text_reaction_count = 2131362719;
        public static int text_reaction_count1 = 2131362720;
        public static int textstatus = 2131362727;
        public static int textstatusimg = 2131362728;
        public static int textstatustxt = 2131362729;
        public static int thumbminio = 2131362731;

        public static int timein = 2131362733;
        public static int timeout = 2131362734;

        public static int toolbar = 2131362739;

        public static int twitter = 2131362751;
        public static int txt1 = 2131362752;
        public static int txtr1 = 2131362753;
        public static int txtr2 = 2131362754;
        public static int utilityheader = 2131362760;

        public static int video_view = 2131362762;

        public static int view = 2131362763;
        public static int view1 = 2131362764;
        public static int view13 = 2131362765;
        public static int view19 = 2131362766;
        public static int view2 = 2131362767;
        public static int view24 = 2131362768;
        public static int view26 = 2131362769;
        public static int view27 = 2131362770;
        public static int view28 = 2131362771;
        public static int view29 = 2131362772;
        public static int view3 = 2131362773;
        public static int view4 = 2131362774;
        public static int view40 = 2131362775;
        public static int view5 = 2131362776;
        public static int view6 = 2131362777;
        public static int view7 = 2131362778;
        public static int view9 = 2131362779;
        public static int viewPager2 = 2131362780;
        public static int viewPager22 = 2131362781;
        public static int viewPager23 = 2131362782;
        public static int viewPanaroma = 2131362783;
        public static int viewkl = 2131362789;
        public static int wallpaper = 2131362792;
        public static int wallpaperimg = 2131362793;
        public static int wallpapertxt = 2131362794;
        public static int we = 2131362795;
        public static int web = 2131362796;
        public static int whatsapp = 2131362797;
        public static int whatsappshare = 2131362798;
        public static int whatsappshareimg = 2131362799;
        public static int whatsappsharetxt = 2131362800;

        public static int writeareview = 2131362808;
        public static int youtube_fragment = 2131362809;
        public static int youtube_player_view = 2131362810;

        private id() {
        }
    }

    public static final class layout {

        public static int abs_layout = 2131558428;

        public static int abs_layout1 = 2131558429;

        public static int activity_basic_ytshorts = 2131558430;

        public static int activity_bhajan = 2131558431;

        public static int activity_bhajan_full_view = 2131558432;

        public static int activity_comming_soon = 2131558433;
        public static int activity_common_ = 2131558434;

        public static int activity_daily_panchang = 2131558435;

        public static int activity_darshan_list = 2131558436;

        public static int activity_embded_player = 2131558437;

        public static int activity_full_view_darshan = 2131558438;

        public static int activity_full_view_gif_image_view = 2131558439;
        public static int activity_gif_view = 2131558440;

        public static int activity_image__view = 2131558441;

        public static int activity_image_preview = 2131558442;

        public static int activity_image_status = 2131558443;
        public static int activity_image_view_full_screen = 2131558444;
        public static int activity_item_view = 2131558445;
        public static int activity_live_aarti = 2131558446;

        public static int activity_main = 2131558447;
        public static int activity_new_image_view = 2131558448;
        public static int activity_read_ = 2131558449;
        public static int activity_read_pdf_preview = 2131558450;

        public static int activity_reels = 2131558451;
        public static int activity_ringtone = 2131558452;
        public static int activity_ringtone_full_view = 2131558453;
        public static int activity_short_video = 2131558454;
        public static int activity_shorts_player = 2131558455;

        public static int activity_singers = 2131558456;

        public static int activity_singers_all_videos = 2131558457;
        public static int activity_text_details = 2131558458;

        public static int activity_text_status = 2131558459;

        public static int activity_text_status_list = 2131558460;
        public static int activity_video = 2131558461;

        public static int activity_video2 = 2131558462;

        public static int activity_view_all_ringtone = 2131558463;
        public static int activity_virtual_temple = 2131558464;
        public static int activity_wallpaper = 2131558465;

        public static int admob_update = 2131558466;
        public static int adop_image = 2131558467;
        public static int adop_reels = 2131558468;
        public static int adop_status = 2131558469;
        public static int adop_video = 2131558470;
        public static int adop_wall = 2131558471;
        public static int adopter_saver = 2131558472;
        public static int alert_update = 2131558473;
        public static int artist_adop = 2131558474;
        public static int artist_home_adop = 2131558475;
        public static int artist_layout = 2131558476;
        public static int audio_bottom_sheet = 2131558477;
        public static int banner_ad = 2131558478;
        public static int bottom_audio_sheet = 2131558479;
        public static int custom_dialog_rate = 2131558483;
        public static int custom_tab_layout = 2131558484;
        public static int darashanlist = 2131558485;
        public static int darshan_adop = 2131558486;
        public static int details_fragment = 2131558502;
        public static int effect_image = 2131558503;

        public static int exo_playback_control_view = 2131558505;
        public static int exp_list_item = 2131558516;

        public static int filter_button = 2131558517;
        public static int flower_sheet = 2131558518;
        public static int follow_update = 2131558519;
        public static int fragment_search = 2131558520;
        public static int full_view_gif = 2131558521;

        public static int gif_layout = 2131558522;
        public static int home_item = 2131558523;
        public static int home_layout = 2131558524;
        public static int home_layout1 = 2131558525;
        public static int image_adop = 2131558526;
        public static int image_adop2 = 2131558527;
        public static int image_adop3 = 2131558528;
        public static int image_fullsacreen = 2131558529;
        public static int image_preview = 2131558530;
        public static int image_show = 2131558531;
        public static int image_slider = 2131558532;
        public static int image_viewer = 2131558533;
        public static int images_layout = 2131558534;
        public static int imageslider1 = 2131558535;
        public static int imageslider2 = 2131558536;
        public static int item = 2131558537;
        public static int item_card = 2131558538;
        public static int item_dialog_loading_view = 2131558539;
        public static int item_page = 2131558540;
        public static int lang_bottomsheet = 2131558541;
        public static int list_item = 2131558542;
        public static int list_item_adop = 2131558543;
        public static int listview = 2131558544;
        public static int live_aarti_adop = 2131558545;
        public static int lyrics_list = 2131558546;
        public static int multiplefeatures = 2131558598;

        public static int myadlayout = 2131558599;

        public static int new_short_player = 2131558600;

        public static int news_dftatus = 2131558601;
        public static int no_internet = 2131558602;
        public static int notification_small = 2131558607;

        public static int player2layout = 2131558619;
        public static int playeradop = 2131558620;

        public static int rating_layout = 2131558621;

        public static int reaction_popup = 2131558622;

        public static int ringtone_dialog = 2131558623;
        public static int ringtone_lay = 2131558624;
        public static int sd1 = 2131558625;

        public static int search_bar = 2131558626;
        public static int search_panel_layout = 2131558627;
        public static int search_tab_item = 2131558628;

        public static int set_button1 = 2131558632;
        public static int sett_menu = 2131558633;

        public static int share_layout = 2131558634;
        public static int sharenew_layout = 2131558635;

        public static int short_layout = 2131558636;

        public static int short_video_player = 2131558637;

        public static int shortnew = 2131558638;

        public static int singer_activity = 2131558639;

        public static int singer_desc = 2131558640;
        public static int singer_new_lay = 2131558641;
        public static int singeradopter = 2131558642;
        public static int slider_sesign = 2131558643;
        public static int splash_lay = 2131558644;

        public static int stst_lay = 2131558645;

        public static int tab_item = 2131558647;
        public static int textviewadop = 2131558648;
        public static int thank_you_dialog = 2131558649;
        public static int update = 2131558650;
        public static int video_lay = 2131558651;
        public static int view_adopter_w = 2131558652;
        public static int view_pager_adop = 2131558653;
        public static int viewall_button = 2131558654;
        public static int welcome_time = 2131558655;
        public static int whatsappchooser = 2131558656;
        public static int youtube_activity = 2131558657;

        private layout() {
        }
    }

    public static final class menu {

        public static int bottom_navigation_menu = 2131689472;
        public static int filter = 2131689473;
        public static int pop_upmenue = 2131689474;
        public static int popup_menu_example = 2131689475;
        public static int share = 2131689476;
        public static int view_all = 2131689477;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class raw {

        public static int flutew1 = 2131886082;
        public static int mandirghanti = 2131886124;
        public static int manjeeraw = 2131886125;
        public static int shankw1 = 2131886126;
        public static int shivdam = 2131886127;

        public static int vinnaf = 2131886129;

        private raw() {
        }
    }

    public static final class string {
        public static int Damrue = 2131951616;

        public static int Notification = 2131951617;
        public static int Notificatione = 2131951618;
        public static int Rules = 2131951619;
        public static int Rules1e = 2131951620;
        public static int Rulese = 2131951621;
        public static int aaartiii = 2131951622;
        public static int aajkedarshan = 2131951623;

        public static int aajkedarshane = 2131951624;
        public static int aartis = 2131951625;

        public static int aartis1e = 2131951626;
        public static int aartise = 2131951627;
        public static int aartitime = 2131951628;
        public static int aartitimee = 2131951629;
        public static int about = 2131951657;

        public static int aboute = 2131951658;
        public static int accom = 2131951659;

        public static int accome = 2131951660;

        public static int adbutt1 = 2131951661;
        public static int adbutt1hi = 2131951662;
        public static int adbutt2hi = 2131951663;
        public static int adbutton2 = 2131951664;
        public static int address = 2131951665;
        public static int admob_app_id = 2131951666;
        public static int adwindow1 = 2131951667;

        public static int adwindow1hi = 2131951668;
        public static int alarm = 2131951669;

        public static int alert_no_button = 2131951670;
        public static int alert_ok_button = 2131951671;
        public static int alert_title_failure = 2131951672;
        public static int alert_title_success = 2131951673;

        public static int alert_yes_button = 2131951674;

        public static int animated = 2131951676;
        public static int animatede = 2131951677;
        public static int anotherplace = 2131951678;
        public static int anotherplacee = 2131951679;
        public static int app_name = 2131951680;
        public static int app_name_show = 2131951681;
        public static int app_name_showH = 2131951682;
        public static int app_name_showH1 = 2131951683;
        public static int app_name_showH1e = 2131951684;
        public static int app_name_showH2 = 2131951685;

        public static int app_name_showHe = 2131951686;
        public static int app_name_showe = 2131951687;

        public static int artist_name = 2131951689;

        public static int ashtakam = 2131951690;
        public static int ashtakam1e = 2131951691;
        public static int ashtakame = 2131951692;
        public static int askanything = 2131951693;
        public static int askanythinge = 2131951694;
        public static int audio = 2131951695;

        public static int audioe = 2131951696;

        public static int audiopop1 = 2131951697;
        public static int audiopop1e = 2131951698;
        public static int audiopop2 = 2131951699;

        public static int audiopop2e = 2131951700;
        public static int audiopop3 = 2131951701;
        public static int audiopop3e = 2131951702;
        public static int audiopop4 = 2131951703;
        public static int audiopop4e = 2131951704;
        public static int audiopop5 = 2131951705;

        public static int audiopop5e = 2131951706;
        public static int audiospecial = 2131951707;
        public static int audiospeciale = 2131951708;
        public static int backratingtitle = 2131951709;
        public static int backratingtitle1 = 2131951710;

        public static int backratingtitle1e = 2131951711;

        public static int backratingtitle2 = 2131951712;
        public static int backratingtitle2e = 2131951713;
        public static int backratingtitle3 = 2131951714;
        public static int backratingtitle3e = 2131951715;
        public static int backratingtitlee = 2131951716;
        public static int bb1 = 2131951717;
        public static int bb2 = 2131951718;

        public static int bb3 = 2131951719;
        public static int bb4 = 2131951720;

        public static int bb5 = 2131951721;
        public static int bb5e = 2131951722;
        public static int bb6 = 2131951723;
        public static int bb6e = 2131951724;
        public static int bb7 = 2131951725;
        public static int bb7e = 2131951726;
        public static int bb8 = 2131951727;
        public static int bb8e = 2131951728;

        public static int bhajanjaap = 2131951729;

        public static int bhajanjaape = 2131951730;

        public static int bhakti = 2131951731;
        public static int bhaktie = 2131951732;
        public static int bhogs = 2131951733;
        public static int bhogs1e = 2131951734;

        public static int bhogse = 2131951735;
        public static int blog = 2131951736;
        public static int blog1 = 2131951737;

        public static int blog2 = 2131951738;
        public static int blog3 = 2131951739;
        public static int blog4 = 2131951740;

        public static int blog_share_text = 2131951741;
        public static int book_share_text = 2131951742;
        public static int bookdetails = 2131951743;

        public static int buty1 = 2131951750;
        public static int buty1e = 2131951751;

        public static int buty2 = 2131951752;
        public static int buty2e = 2131951753;
        public static int buty3 = 2131951754;
        public static int buty4 = 2131951755;

        public static int cal = 2131951756;

        public static int cale = 2131951757;

        public static int cart = 2131951758;

        public static int category = 2131951759;

        public static int chalisha = 2131951760;

        public static int chalisha1e = 2131951761;
        public static int chalishae = 2131951762;
        public static int changelang = 2131951763;
        public static int changelange = 2131951764;
        public static int chitra = 2131951768;

        public static int chitrae = 2131951769;

        public static int community = 2131951789;
        public static int connect1 = 2131951790;
        public static int connect10 = 2131951791;
        public static int connect11 = 2131951792;
        public static int connect12 = 2131951793;
        public static int connect13 = 2131951794;
        public static int connect14 = 2131951795;
        public static int connect2 = 2131951796;
        public static int connect2e = 2131951797;
        public static int connect3 = 2131951798;
        public static int connect4 = 2131951799;
        public static int connect5 = 2131951800;
        public static int connect6 = 2131951801;
        public static int connect7 = 2131951802;
        public static int connect8 = 2131951803;
        public static int connect9 = 2131951804;
        public static int contact = 2131951805;

        public static int contactus = 2131951806;

        public static int count = 2131951808;

        public static int counte = 2131951809;

        public static int customtext = 2131951810;

        public static int customtexte = 2131951811;

        public static int dailyupda = 2131951812;

        public static int dailyupdate = 2131951813;
        public static int dailyupdatee = 2131951814;
        public static int damru = 2131951815;
        public static int darshan3d = 2131951816;
        public static int darshan_share_text = 2131951817;

        public static int dataclear = 2131951818;

        public static int datacleare = 2131951819;
        public static int default_notification_channel_id = 2131951820;
        public static int default_web_client_id = 2131951821;
        public static int delete = 2131951822;
        public static int delete_failed = 2131951823;
        public static int deletee = 2131951824;
        public static int donate1 = 2131951825;

        public static int donate10 = 2131951826;

        public static int donate11 = 2131951827;
        public static int donate12 = 2131951828;
        public static int donate13 = 2131951829;

        public static int donate14 = 2131951830;

        public static int donate15 = 2131951831;
        public static int donate16 = 2131951832;

        public static int donate17 = 2131951833;

        public static int donate18 = 2131951834;

        public static int donate19 = 2131951835;

        public static int donate1e = 2131951836;

        public static int donate1ew = 2131951837;
        public static int donate1w = 2131951838;

        public static int donate1we = 2131951839;

        public static int donate2 = 2131951840;
        public static int donate3 = 2131951841;
        public static int donate4 = 2131951842;
        public static int donate5 = 2131951843;

        public static int donate6 = 2131951844;
        public static int donate7 = 2131951845;

        public static int donate8 = 2131951846;

        public static int donate9 = 2131951847;
        public static int donatec = 2131951848;
        public static int donatece = 2131951849;
        public static int donatecheckbox = 2131951850;
        public static int donated = 2131951851;
        public static int donatede = 2131951852;
        public static int donatef = 2131951853;

        public static int donatefe = 2131951854;
        public static int download = 2131951855;

        public static int downloade = 2131951856;
        public static int dp = 2131951857;

        public static int dpe = 2131951858;

        public static int drawhint = 2131951859;
        public static int drawhinte = 2131951860;

        public static int enteramount = 2131951861;

        public static int enteramounttxt = 2131951862;

        public static int enteramounttxte = 2131951863;

        public static int entermobile = 2131951864;

        public static int entermobilee = 2131951865;

        public static int entermobiletxt = 2131951866;

        public static int entermobiletxte = 2131951867;

        public static int entername = 2131951868;

        public static int enternamee = 2131951869;

        public static int enternametxt = 2131951870;

        public static int enternametxte = 2131951871;

        public static int event = 2131951874;

        public static int evente = 2131951875;

        public static int femaletype = 2131951936;

        public static int femaletypee = 2131951937;

        public static int festival = 2131951938;

        public static int festivale = 2131951939;
        public static int followtelegram = 2131951940;

        public static int followtelegrame = 2131951941;

        public static int followus = 2131951942;
        public static int followuse = 2131951943;
        public static int followwhatsapp = 2131951944;
        public static int followwhatsappe = 2131951945;
        public static int gcm_defaultSenderId = 2131951946;
        public static int gif_share_text = 2131951947;
        public static int god = 2131951948;
        public static int god1 = 2131951949;

        public static int god2 = 2131951950;

        public static int google_api_key = 2131951951;
        public static int google_app_id = 2131951952;
        public static int google_crash_reporting_api_key = 2131951953;
        public static int google_storage_bucket = 2131951954;
        public static int hanuman = 2131951955;

        public static int hanumanBooks = 2131951956;

        public static int hanumanBookse = 2131951957;
        public static int hanumanHome = 2131951958;

        public static int hanumanHomee = 2131951959;
        public static int hanumanamritwaani = 2131951960;
        public static int hanumanamritwaanie = 2131951961;

        public static int hanumanarth = 2131951962;
        public static int hanumanarthe = 2131951963;

        public static int hanumanashtak = 2131951964;

        public static int hanumanashtake = 2131951965;
        public static int hanumanbahuk = 2131951966;
        public static int hanumanbahuke = 2131951967;
        public static int hanumanbajrangbaan = 2131951968;

        public static int hanumanbajrangbaane = 2131951969;

        public static int hanumanchal = 2131951970;

        public static int hanumanchale = 2131951971;
        public static int hanumanchalisha = 2131951972;
        public static int hanumanchalishae = 2131951973;
        public static int hanumandoha = 2131951974;
        public static int hanumandohae = 2131951975;
        public static int hanumane = 2131951976;

        public static int hanumanfact = 2131951977;

        public static int hanumanfacte = 2131951978;

        public static int hanumangausai = 2131951979;
        public static int hanumangausaie = 2131951980;
        public static int hanumanjiringtone = 2131951981;
        public static int hanumanjiringtonee = 2131951982;
        public static int hanumankahani = 2131951983;
        public static int hanumankahanie = 2131951984;
        public static int hanumankatha = 2131951985;
        public static int hanumankathae = 2131951986;
        public static int hanumankavch = 2131951987;
        public static int hanumankavche = 2131951988;
        public static int hanumanmagic = 2131951989;
        public static int hanumanmagice = 2131951990;
        public static int hanumanquotes = 2131951991;

        public static int hanumanquotese = 2131951992;

        public static int hanumansathika = 2131951993;

        public static int hanumansathikae = 2131951994;

        public static int hanumansunderkand = 2131951995;
        public static int hanumansunderkande = 2131951996;
        public static int hanumantemple = 2131951997;
        public static int hanumantemplee = 2131951998;

        public static int hanumanvandan = 2131951999;
        public static int hanumanvandane = 2131952000;
        public static int help = 2131952001;
        public static int home = 2131952003;
        public static int home11 = 2131952004;
        public static int home11e = 2131952005;
        public static int home12 = 2131952006;
        public static int home13 = 2131952007;
        public static int home14 = 2131952008;

        public static int home14e = 2131952009;
        public static int home15 = 2131952010;

        public static int home151 = 2131952011;

        public static int home15e = 2131952012;

        public static int home16 = 2131952013;
        public static int home17 = 2131952014;

        public static int home17e = 2131952015;
        public static int homee = 2131952016;
        public static int image = 2131952018;

        public static int imagee = 2131952019;

        public static int jaapheader = 2131952021;

        public static int jaapheadere = 2131952022;

        public static int jaikara = 2131952023;

        public static int jaikara1e = 2131952024;
        public static int jaikarae = 2131952025;

        public static int janmotsav = 2131952026;

        public static int janmotsav1e = 2131952027;

        public static int janmotsave = 2131952028;

        public static int japtab1 = 2131952029;

        public static int japtab2 = 2131952030;
        public static int japtab3 = 2131952031;

        public static int join1 = 2131952032;
        public static int join2 = 2131952033;
        public static int join2e = 2131952034;
        public static int join3 = 2131952035;

        public static int join4 = 2131952036;

        public static int kathas = 2131952037;

        public static int kathas1e = 2131952038;

        public static int kathase = 2131952039;

        public static int keyboardhint = 2131952040;
        public static int keyboardhinte = 2131952041;
        public static int khatushyamjiringtone = 2131952042;
        public static int khatushyamjiringtonee = 2131952043;
        public static int kirtan1 = 2131952044;

        public static int kirtan1e = 2131952045;

        public static int kirtan2 = 2131952046;
        public static int kirtan2e = 2131952047;
        public static int kirtanW1 = 2131952048;
        public static int kirtanW2 = 2131952049;
        public static int kirtanW3 = 2131952050;

        public static int krishnajiringtone = 2131952051;

        public static int krishnajiringtonee = 2131952052;

        public static int like = 2131952053;
        public static int liveAarti = 2131952054;
        public static int liveAartie = 2131952055;
        public static int livearti = 2131952056;

        public static int livearti1 = 2131952057;
        public static int livearti1e = 2131952058;

        public static int liveartie = 2131952059;
        public static int lived1 = 2131952060;
        public static int lived1aarti = 2131952061;
        public static int lived1aarti1 = 2131952062;
        public static int lived1aarti1e = 2131952063;
        public static int lived1aartie = 2131952064;
        public static int lived1darshan = 2131952065;
        public static int lived1darshan1 = 2131952066;
        public static int lived1darshan1e = 2131952067;
        public static int lived1darshane = 2131952068;
        public static int lived1e = 2131952069;

        public static int lived2 = 2131952070;
        public static int lived2e = 2131952071;
        public static int lived2ramji = 2131952072;
        public static int lived2ramjie = 2131952073;
        public static int lived2special = 2131952074;
        public static int lived2speciale = 2131952075;
        public static int lived3 = 2131952076;

        public static int lived3e = 2131952077;
        public static int lived4 = 2131952078;
        public static int lived4e = 2131952079;
        public static int livedarshan = 2131952080;

        public static int livedarshan1 = 2131952081;
        public static int livedarshan1e = 2131952082;
        public static int livedarshan2 = 2131952083;

        public static int livedarshan2e = 2131952084;
        public static int livewallpaper = 2131952085;
        public static int livewallpapere = 2131952086;
        public static int ll1 = 2131952087;
        public static int ll2 = 2131952088;
        public static int ll3 = 2131952089;

        public static int loginn = 2131952090;

        public static int loginn1 = 2131952091;
        public static int loginn2 = 2131952092;

        public static int logout = 2131952093;
        public static int logoute = 2131952094;

        public static int lyrics = 2131952095;
        public static int lyricse = 2131952096;
        public static int maletype = 2131952113;
        public static int maletypee = 2131952114;
        public static int manjeera = 2131952115;
        public static int manjeerae = 2131952116;
        public static int mantra = 2131952117;
        public static int mantras = 2131952118;
        public static int mantras1e = 2131952119;
        public static int mantrase = 2131952120;

        public static int menu = 2131952143;

        public static int menue = 2131952144;
        public static int mix = 2131952145;
        public static int mixee = 2131952146;

        public static int naams = 2131952209;

        public static int naams1e = 2131952210;

        public static int naamse = 2131952211;

        public static int newproduct = 2131952212;
        public static int newproduct1 = 2131952213;

        public static int newproduct2 = 2131952214;

        public static int nodatafound = 2131952215;

        public static int nointernet = 2131952216;

        public static int open = 2131952224;

        public static int opene = 2131952225;

        public static int panchang_share_text = 2131952226;

        public static int pdf = 2131952232;

        public static int pdfe = 2131952233;

        public static int play = 2131952234;

        public static int poojas = 2131952235;

        public static int poojas1e = 2131952236;

        public static int poojase = 2131952237;
        public static int poweredby = 2131952238;

        public static int pp1 = 2131952239;

        public static int pp2 = 2131952240;

        public static int pp3 = 2131952241;

        public static int privacy = 2131952242;

        public static int privacye = 2131952243;

        public static int project_id = 2131952244;

        public static int quotes = 2131952245;

        public static int quotese = 2131952246;

        public static int radhejiringtone = 2131952247;

        public static int radhejiringtonee = 2131952248;
        public static int ramdiary = 2131952249;

        public static int ramdiarye = 2131952250;

        public static int ramgpt = 2131952251;

        public static int ramgpt1 = 2131952252;

        public static int ramgpte = 2131952253;

        public static int ramgpte1 = 2131952254;

        public static int ramjiringtone = 2131952255;

        public static int ramjiringtonee = 2131952256;

        public static int rate = 2131952257;

        public static int ratee = 2131952258;
        public static int read = 2131952259;

        public static int reade = 2131952260;

        public static int readheader = 2131952261;

        public static int readheadere = 2131952262;

        public static int realbio = 2131952263;

        public static int realbioe = 2131952264;

        public static int reelbio = 2131952265;

        public static int reelbioe = 2131952266;

        public static int reels = 2131952267;

        public static int reels_share_text = 2131952268;

        public static int reelse = 2131952269;
        public static int ringtone = 2131952270;

        public static int ringtonee = 2131952271;

        public static int runcamp = 2131952272;

        public static int savedmsg = 2131952280;

        public static int savedmsge = 2131952281;

        public static int search = 2131952282;

        public static int search1 = 2131952283;

        public static int seedetails = 2131952288;

        public static int seedetails_en = 2131952289;

        public static int seemore = 2131952290;
        public static int selectlanguage = 2131952291;

        public static int selectlanguagee = 2131952292;

        public static int selectoption = 2131952293;

        public static int selectoptione = 2131952294;

        public static int setkare = 2131952295;

        public static int setkaree = 2131952296;
        public static int setting = 2131952297;

        public static int setwallaper = 2131952298;

        public static int setwallapere = 2131952299;

        public static int shalaka = 2131952300;

        public static int shalakae = 2131952301;

        public static int share = 2131952302;
        public static int sharebut = 2131952303;
        public static int sharebute = 2131952304;
        public static int sharee = 2131952305;

        public static int sharew = 2131952306;
        public static int sharewe = 2131952307;
        public static int shivjiringtone = 2131952308;
        public static int shivjiringtonee = 2131952309;
        public static int shop = 2131952310;

        public static int shop1 = 2131952311;
        public static int shop2 = 2131952312;
        public static int shop3 = 2131952313;
        public static int shop4 = 2131952314;

        public static int shop5 = 2131952315;
        public static int shop6 = 2131952316;
        public static int shopconnect4 = 2131952317;

        public static int shope = 2131952318;

        public static int shopq1 = 2131952319;
        public static int shopq2 = 2131952320;

        public static int shorts = 2131952321;

        public static int shortse = 2131952322;

        public static int singer = 2131952325;

        public static int singer_share_text = 2131952326;

        public static int singere = 2131952327;

        public static int social_fb = 2131952328;

        public static int social_ins = 2131952329;

        public static int social_tl = 2131952330;

        public static int social_wp = 2131952331;
        public static int status = 2131952332;

        public static int status_share_text = 2131952334;

        public static int statuse = 2131952335;

        public static int statusheader = 2131952336;

        public static int statusheadere = 2131952337;

        public static int sticker = 2131952338;

        public static int stickere = 2131952339;

        public static int stickers_share_text = 2131952340;

        public static int stop = 2131952341;

        public static int story = 2131952342;

        public static int story1e = 2131952343;
        public static int storye = 2131952344;

        public static int sujhav = 2131952345;

        public static int support = 2131952346;

        public static int talicount = 2131952347;

        public static int talicounte = 2131952348;

        public static int talijaap = 2131952349;

        public static int talijaape = 2131952350;

        public static int temple_share_text = 2131952351;

        public static int templeheader = 2131952352;

        public static int templeheadere = 2131952353;

        public static int tuesday = 2131952354;

        public static int tuesdaye = 2131952355;

        public static int unheard = 2131952356;

        public static int unhearde = 2131952357;

        public static int utilityheader = 2131952358;

        public static int utilityheadere = 2131952359;

        public static int video = 2131952360;

        public static int videoe = 2131952361;

        public static int view_all = 2131952362;
        public static int view_alle = 2131952363;

        public static int voicetype = 2131952364;
        public static int voicetypee = 2131952365;

        public static int wallpaper = 2131952366;

        public static int wallpaper_description = 2131952367;

        public static int wallpapere = 2131952368;

        public static int weather = 2131952369;
        public static int weathere = 2131952370;

        public static int yourFav = 2131952371;
        public static int yourFave = 2131952372;

        public static int yourdownl = 2131952373;
        public static int yourdownle = 2131952374;

        private string() {
        }
    }

    public static final class style {

        public static int AppBottomSheetDialogTheme = 2132017163;
        public static int AppModalStyle = 2132017164;
        public static int AppTheme = 2132017165;
        public static int AppTheme2 = 2132017167;
        public static int AppTheme3 = 2132017168;
        public static int AppTheme_Main = 2132017169;

        public static int AppTheme_WhiteAccent = 2132017166;

        public static int CustomProgressBar = 2132017449;
        public static int CustomProgressBar1 = 2132017450;
        public static int MyMaterialTheme_wallpaper = 2132017503;
        public static int MySeekBar = 2132017504;
        public static int ShapeAppearanceOverlay_Avatar = 2132017579;
        public static int ShapeAppearanceOverlay_Banner = 2132017580;
        public static int SwitchButton = 2132017600;
        public static int YOURSTYLE = 2132018321;
        public static int YOURSTYLE_PopupMenu = 2132018322;
        public static int changeBackgroundColor = 2132018323;
        public static int progressBarStyle = 2132018324;

        private style() {
        }
    }

    public static final class styleable {
        public static int PageCurlView_curlMode = 0;
        public static int PageCurlView_curlSpeed = 1;
        public static int PageCurlView_enableDebugMode = 2;
        public static int PageCurlView_initialEdgeOffset = 3;
        public static int PageCurlView_updateRate = 4;
        public static int[] PageCurlView = {2130968918, 2130968919, 2130968988, 2130969145, 2130969772};

        private styleable() {
        }
    }

    public static final class xml {

        public static int file_path = 2132148224;

        public static int provider_paths = 2132148227;
        public static int wallpaper = 2132148228;

        private xml() {
        }
    }
}
