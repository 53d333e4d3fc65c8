package com.seltevel.chaoshandialect;

public final class R {
  public static final class anim {
    public static final int activity_alpha_in=0x7f01000c;

    public static final int activity_alpha_out=0x7f01000d;

    private anim() {}
  }

  public static final class color {
    public static final int black=0x7f060023;

    public static final int purple_200=0x7f060395;

    public static final int purple_500=0x7f060396;

    public static final int purple_700=0x7f060397;

    public static final int teal_200=0x7f0603ad;

    public static final int teal_700=0x7f0603ae;

    public static final int white=0x7f0603d1;

    public static final int white_alpha_75=0x7f0603d2;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_start=0x7f08007b;

    public static final int bg_start_study=0x7f08007c;

    public static final int ic_a=0x7f0800f6;

    public static final int ic_account_circle_white_24dp=0x7f0800f7;

    public static final int ic_answer_error=0x7f0800f8;

    public static final int ic_answer_right=0x7f0800f9;

    public static final int ic_app=0x7f0800fa;

    public static final int ic_b=0x7f0800fc;

    public static final int ic_back=0x7f0800fd;

    public static final int ic_back_white=0x7f0800fe;

    public static final int ic_c=0x7f0800ff;

    public static final int ic_category_all_item_bg=0x7f080106;

    public static final int ic_category_call_item_bg=0x7f080107;

    public static final int ic_chao=0x7f080108;

    public static final int ic_classification_common=0x7f080109;

    public static final int ic_classification_liyu=0x7f08010a;

    public static final int ic_classification_shop=0x7f08010b;

    public static final int ic_classification_tradition=0x7f08010c;

    public static final int ic_classifition_liyu=0x7f08010d;

    public static final int ic_collect_normal=0x7f080110;

    public static final int ic_collect_selected=0x7f080111;

    public static final int ic_collected_selected=0x7f080112;

    public static final int ic_d=0x7f080113;

    public static final int ic_default_bg=0x7f080114;

    public static final int ic_default_head=0x7f080115;

    public static final int ic_english=0x7f080117;

    public static final int ic_fan=0x7f080118;

    public static final int ic_guide_1=0x7f080119;

    public static final int ic_guide_2=0x7f08011a;

    public static final int ic_guide_3=0x7f08011b;

    public static final int ic_guide_4=0x7f08011c;

    public static final int ic_guide_5=0x7f08011d;

    public static final int ic_guide_bg=0x7f08011e;

    public static final int ic_guide_logo=0x7f08011f;

    public static final int ic_guide_logo1=0x7f080120;

    public static final int ic_guide_logo2=0x7f080121;

    public static final int ic_guide_study=0x7f080122;

    public static final int ic_hide_password=0x7f080123;

    public static final int ic_home=0x7f080124;

    public static final int ic_jian=0x7f080125;

    public static final int ic_launcher_background=0x7f080127;

    public static final int ic_launcher_foreground=0x7f080128;

    public static final int ic_level_baiyin=0x7f080129;

    public static final int ic_level_huangjin=0x7f08012a;

    public static final int ic_level_qingtong=0x7f08012b;

    public static final int ic_level_rongyao=0x7f08012c;

    public static final int ic_level_wangzhe=0x7f08012d;

    public static final int ic_level_zuanshi=0x7f08012e;

    public static final int ic_login_bg=0x7f08012f;

    public static final int ic_login_other_apple=0x7f080130;

    public static final int ic_login_other_facebook=0x7f080131;

    public static final int ic_login_other_google=0x7f080132;

    public static final int ic_login_other_wechat=0x7f080133;

    public static final int ic_logo=0x7f080134;

    public static final int ic_order=0x7f08013c;

    public static final int ic_order_1=0x7f08013d;

    public static final int ic_order_2=0x7f08013e;

    public static final int ic_order_3=0x7f08013f;

    public static final int ic_order_bg=0x7f080140;

    public static final int ic_pause=0x7f080141;

    public static final int ic_placeholder=0x7f080142;

    public static final int ic_play=0x7f080143;

    public static final int ic_pu=0x7f080144;

    public static final int ic_search_bar=0x7f080145;

    public static final int ic_show_password=0x7f080147;

    public static final int ic_sound=0x7f080148;

    public static final int ic_splash=0x7f080149;

    public static final int ic_tab_chaozhou_normal=0x7f08014a;

    public static final int ic_tab_collection=0x7f08014b;

    public static final int ic_tab_collection_normal=0x7f08014c;

    public static final int ic_tab_home_normal=0x7f08014d;

    public static final int ic_tab_user_normal=0x7f08014e;

    public static final int ic_user_center_bg=0x7f08014f;

    public static final int ic_user_center_bg1=0x7f080150;

    public static final int ic_xg_bg=0x7f080151;

    public static final int ic_xq_bg=0x7f080152;

    public static final int img=0x7f080153;

    public static final int play_seekbar_bg=0x7f08019d;

    public static final int play_seekbar_progress_drawable=0x7f08019e;

    public static final int play_seekbar_thumb=0x7f08019f;

    public static final int ps_image_placeholder=0x7f0801cc;

    public static final int selector_collect_state=0x7f0801de;

    public static final int selector_next_question_state=0x7f0801df;

    public static final int shape_avator_shadow=0x7f0801e0;

    public static final int shape_chaozhou_bg=0x7f0801e1;

    public static final int shape_classification_common=0x7f0801e2;

    public static final int shape_classification_liyu=0x7f0801e3;

    public static final int shape_classification_searchbar=0x7f0801e4;

    public static final int shape_classification_searchbar_bg=0x7f0801e5;

    public static final int shape_classification_shop=0x7f0801e6;

    public static final int shape_classification_tradition=0x7f0801e7;

    public static final int shape_edittext_cursor=0x7f0801e8;

    public static final int shape_guest_login_btn_bg=0x7f0801e9;

    public static final int shape_login_btn_bg=0x7f0801ea;

    public static final int shape_login_edittext_bg=0x7f0801eb;

    public static final int shape_login_edittext_bg1=0x7f0801ec;

    public static final int shape_login_edittext_error_bg=0x7f0801ed;

    public static final int shape_main_bottom_bar=0x7f0801ee;

    public static final int shape_next_question_enable_bg=0x7f0801ef;

    public static final int shape_next_question_unable_bg=0x7f0801f0;

    public static final int shape_one_sentence_content_bg1=0x7f0801f1;

    public static final int shape_one_sentence_content_bg2=0x7f0801f2;

    public static final int shape_one_sentence_content_bg3=0x7f0801f3;

    public static final int shape_one_sentence_content_bg4=0x7f0801f4;

    public static final int shape_one_sentence_content_bg5=0x7f0801f5;

    public static final int shape_one_sentence_content_bg6=0x7f0801f6;

    public static final int shape_review_item_bg=0x7f0801f7;

    public static final int shape_review_type_bg=0x7f0801f8;

    public static final int shape_switch_language_bg=0x7f0801f9;

    public static final int shape_user_cancel_dialog_bg=0x7f0801fb;

    public static final int shape_user_info_bg=0x7f0801fc;

    public static final int shape_username_edittext_bg=0x7f0801fd;

    public static final int splash=0x7f0801ff;

    private drawable() {}
  }

  public static final class id {
    public static final int banner_image=0x7f0a0069;

    public static final int btn_start=0x7f0a0081;

    public static final int cb_agree_privacy=0x7f0a0088;

    public static final int cl_back=0x7f0a009a;

    public static final int cl_bottom=0x7f0a009b;

    public static final int cl_empty=0x7f0a009c;

    public static final int cl_front=0x7f0a009d;

    public static final int cl_head=0x7f0a009e;

    public static final int cl_root=0x7f0a009f;

    public static final int cl_search=0x7f0a00a0;

    public static final int cl_user_info=0x7f0a00a1;

    public static final int container=0x7f0a00b2;

    public static final int content=0x7f0a00b3;

    public static final int et_confirm_password=0x7f0a00f0;

    public static final int et_email=0x7f0a00f1;

    public static final int et_new_pws=0x7f0a00f2;

    public static final int et_password=0x7f0a00f3;

    public static final int et_pws_again=0x7f0a00f4;

    public static final int et_search=0x7f0a00f5;

    public static final int et_username=0x7f0a00f6;

    public static final int fl_container=0x7f0a013b;

    public static final int fl_tab_container=0x7f0a013c;

    public static final int guide=0x7f0a0150;

    public static final int guide1=0x7f0a0151;

    public static final int gv_review_type=0x7f0a0152;

    public static final int home=0x7f0a0159;

    public static final int imageView=0x7f0a0165;

    public static final int imageView2=0x7f0a0166;

    public static final int imageView3=0x7f0a0167;

    public static final int iv1=0x7f0a0178;

    public static final int ivPasswordShow=0x7f0a017b;

    public static final int ivPasswordShow2=0x7f0a017c;

    public static final int iv_a=0x7f0a017f;

    public static final int iv_apple=0x7f0a0180;

    public static final int iv_b=0x7f0a0181;

    public static final int iv_back=0x7f0a0182;

    public static final int iv_bg=0x7f0a0183;

    public static final int iv_c=0x7f0a0184;

    public static final int iv_chaozhou_category=0x7f0a0185;

    public static final int iv_chaozhou_content=0x7f0a0186;

    public static final int iv_classification=0x7f0a0187;

    public static final int iv_collect=0x7f0a0188;

    public static final int iv_content=0x7f0a0189;

    public static final int iv_csd=0x7f0a018a;

    public static final int iv_csd_play=0x7f0a018b;

    public static final int iv_csd_play_flag=0x7f0a018c;

    public static final int iv_d=0x7f0a018d;

    public static final int iv_facebook=0x7f0a018e;

    public static final int iv_google=0x7f0a018f;

    public static final int iv_head=0x7f0a0190;

    public static final int iv_order1=0x7f0a0191;

    public static final int iv_order1_head=0x7f0a0192;

    public static final int iv_order2=0x7f0a0193;

    public static final int iv_order2_head=0x7f0a0194;

    public static final int iv_order3=0x7f0a0195;

    public static final int iv_order3_head=0x7f0a0196;

    public static final int iv_play=0x7f0a0198;

    public static final int iv_pth_play=0x7f0a019c;

    public static final int iv_pth_play_flag=0x7f0a019d;

    public static final int iv_review_cover=0x7f0a019e;

    public static final int iv_review_type=0x7f0a019f;

    public static final int iv_search=0x7f0a01a0;

    public static final int iv_shadow=0x7f0a01a1;

    public static final int iv_wechat=0x7f0a01a2;

    public static final int linearLayout=0x7f0a01b3;

    public static final int ll_a=0x7f0a01b6;

    public static final int ll_b=0x7f0a01b7;

    public static final int ll_c=0x7f0a01b8;

    public static final int ll_content=0x7f0a01b9;

    public static final int ll_d=0x7f0a01ba;

    public static final int ll_other_tile=0x7f0a01bb;

    public static final int ll_settings=0x7f0a01bd;

    public static final int pageBody=0x7f0a0234;

    public static final int refreshLayout=0x7f0a025f;

    public static final int rv_chaozhou=0x7f0a0271;

    public static final int rv_chaozhou_category=0x7f0a0272;

    public static final int rv_classification=0x7f0a0273;

    public static final int rv_permission=0x7f0a0274;

    public static final int rv_search=0x7f0a0275;

    public static final int sb_csd=0x7f0a0279;

    public static final int sb_pth=0x7f0a027a;

    public static final int tab=0x7f0a02c7;

    public static final int toolbar=0x7f0a02f8;

    public static final int toolbar_title=0x7f0a02f9;

    public static final int topBar=0x7f0a02fb;

    public static final int tv_a=0x7f0a0311;

    public static final int tv_about=0x7f0a0312;

    public static final int tv_account=0x7f0a0313;

    public static final int tv_b=0x7f0a0315;

    public static final int tv_c=0x7f0a0316;

    public static final int tv_cancel=0x7f0a0317;

    public static final int tv_category=0x7f0a0318;

    public static final int tv_category_name=0x7f0a0319;

    public static final int tv_chaozhou_name=0x7f0a031a;

    public static final int tv_clear=0x7f0a031b;

    public static final int tv_collection=0x7f0a031c;

    public static final int tv_confirm_password_tip=0x7f0a031d;

    public static final int tv_content=0x7f0a031e;

    public static final int tv_d=0x7f0a0321;

    public static final int tv_des=0x7f0a0323;

    public static final int tv_email_tip=0x7f0a0325;

    public static final int tv_empty_text=0x7f0a0326;

    public static final int tv_en=0x7f0a0327;

    public static final int tv_forget=0x7f0a0329;

    public static final int tv_ft=0x7f0a032a;

    public static final int tv_guest_signin=0x7f0a032b;

    public static final int tv_jt=0x7f0a032c;

    public static final int tv_launge=0x7f0a032d;

    public static final int tv_logout=0x7f0a032e;

    public static final int tv_modify_password=0x7f0a0330;

    public static final int tv_name=0x7f0a0331;

    public static final int tv_newpsw_again_tip=0x7f0a0332;

    public static final int tv_newpws_tip=0x7f0a0333;

    public static final int tv_next=0x7f0a0334;

    public static final int tv_num=0x7f0a0335;

    public static final int tv_one_day=0x7f0a0336;

    public static final int tv_password_tip=0x7f0a0337;

    public static final int tv_privacy=0x7f0a0338;

    public static final int tv_register=0x7f0a0339;

    public static final int tv_review=0x7f0a033a;

    public static final int tv_save=0x7f0a033b;

    public static final int tv_search=0x7f0a033c;

    public static final int tv_signin=0x7f0a033e;

    public static final int tv_start=0x7f0a033f;

    public static final int tv_submit=0x7f0a0340;

    public static final int tv_sure=0x7f0a0341;

    public static final int tv_title=0x7f0a0343;

    public static final int tv_unregister=0x7f0a0345;

    public static final int tv_username=0x7f0a0346;

    public static final int tv_username_tip=0x7f0a0347;

    public static final int user=0x7f0a0352;

    public static final int v_category_selected=0x7f0a0353;

    public static final int v_collection_selected=0x7f0a0354;

    public static final int v_indicator=0x7f0a0355;

    public static final int v_load=0x7f0a0356;

    public static final int v_one_day_selected=0x7f0a0357;

    public static final int v_review_selected=0x7f0a0358;

    public static final int view_line=0x7f0a035f;

    public static final int viewpager=0x7f0a0369;

    public static final int vp=0x7f0a036c;

    public static final int vp_collection=0x7f0a036d;

    public static final int vp_detail=0x7f0a036e;

    public static final int vv=0x7f0a0370;

    private id() {}
  }

  public static final class layout {
    public static final int activity_main=0x7f0d001d;

    public static final int activity_splash=0x7f0d0020;

    public static final int fragment_change_pws=0x7f0d0040;

    public static final int fragment_chaozhou=0x7f0d0041;

    public static final int fragment_chaozhou_category=0x7f0d0042;

    public static final int fragment_classification=0x7f0d0043;

    public static final int fragment_classification_search=0x7f0d0044;

    public static final int fragment_collection=0x7f0d0045;

    public static final int fragment_collection_page_content=0x7f0d0046;

    public static final int fragment_forget=0x7f0d0047;

    public static final int fragment_home=0x7f0d0048;

    public static final int fragment_home2=0x7f0d0049;

    public static final int fragment_login=0x7f0d004a;

    public static final int fragment_login_main=0x7f0d004b;

    public static final int fragment_main=0x7f0d004c;

    public static final int fragment_main2=0x7f0d004d;

    public static final int fragment_one_sentence_content=0x7f0d004e;

    public static final int fragment_onesentence=0x7f0d004f;

    public static final int fragment_register=0x7f0d0050;

    public static final int fragment_review=0x7f0d0051;

    public static final int fragment_review_detail=0x7f0d0052;

    public static final int fragment_review_detail_content=0x7f0d0053;

    public static final int fragment_search_content=0x7f0d0054;

    public static final int fragment_sign_in=0x7f0d0055;

    public static final int fragment_splash=0x7f0d0056;

    public static final int fragment_start=0x7f0d0057;

    public static final int fragment_user=0x7f0d0058;

    public static final int fragment_webview=0x7f0d0059;

    public static final int fragment_welcome=0x7f0d005a;

    public static final int item_welcome_view=0x7f0d005d;

    public static final int layout_anwser_tip=0x7f0d005e;

    public static final int layout_change_avatar_dialog=0x7f0d005f;

    public static final int layout_chaozhou_category_item=0x7f0d0060;

    public static final int layout_chaozhou_item=0x7f0d0061;

    public static final int layout_classification_item=0x7f0d0062;

    public static final int layout_classification_search_item=0x7f0d0063;

    public static final int layout_language_window=0x7f0d0065;

    public static final int layout_privacy_policy_prompt_dialog=0x7f0d0066;

    public static final int layout_review_type_item=0x7f0d0067;

    public static final int layout_user_cancel=0x7f0d0068;

    public static final int toorbar_main=0x7f0d00bf;

    private layout() {}
  }

  public static final class menu {
    public static final int navigation_bar_menu=0x7f0f0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f100000;

    public static final int ic_launcher_round=0x7f100001;

    private mipmap() {}
  }

  public static final class raw {
    public static final int splash=0x7f120001;

    private raw() {}
  }

  public static final class string {
    public static final int agree_privacy_policy=0x7f130036;

    public static final int anwser_tip_all_error=0x7f13003a;

    public static final int anwser_tip_all_right=0x7f13003b;

    public static final int anwser_tip_error=0x7f13003c;

    public static final int anwser_tip_jiayou=0x7f13003d;

    public static final int anwser_tip_right=0x7f13003e;

    public static final int anwser_tip_title=0x7f13003f;

    public static final int app_exit_tip=0x7f130040;

    public static final int app_name=0x7f130041;

    public static final int authorized_login=0x7f130043;

    public static final int cancel=0x7f130051;

    public static final int category_home=0x7f130052;

    public static final int category_review=0x7f130053;

    public static final int category_type=0x7f130054;

    public static final int change_avatar_alert=0x7f130055;

    public static final int change_pws_again_hit=0x7f130056;

    public static final int change_pws_hit=0x7f130057;

    public static final int change_pws_success_tip=0x7f130058;

    public static final int classification_common=0x7f13005c;

    public static final int classification_liyu=0x7f13005d;

    public static final int classification_search_hint=0x7f13005e;

    public static final int classification_shop=0x7f13005f;

    public static final int classification_tradition=0x7f130060;

    public static final int collection_delete_fail=0x7f130064;

    public static final int collection_delete_success=0x7f130065;

    public static final int collection_fail=0x7f130066;

    public static final int data_load_empty=0x7f130079;

    public static final int data_load_fail=0x7f13007a;

    public static final int data_loading=0x7f13007b;

    public static final int forget_passwor_tip=0x7f1300ba;

    public static final int forget_password=0x7f1300bb;

    public static final int forget_success=0x7f1300bc;

    public static final int guest=0x7f1300bf;

    public static final int guest_login=0x7f1300c0;

    public static final int hello_blank_fragment=0x7f1300c1;

    public static final int language_cn=0x7f1300c7;

    public static final int language_en=0x7f1300c8;

    public static final int language_tw=0x7f1300c9;

    public static final int logo_tip=0x7f1300ca;

    public static final int logout=0x7f1300cb;

    public static final int main_tab_chaozhou=0x7f130124;

    public static final int main_tab_collection=0x7f130125;

    public static final int main_tab_home=0x7f130126;

    public static final int main_tab_user=0x7f130127;

    public static final int main_user_home=0x7f130128;

    public static final int next_question=0x7f13017e;

    public static final int nickName_error_tip=0x7f13017f;

    public static final int passwor_hit=0x7f130181;

    public static final int password_error_tip=0x7f130182;

    public static final int password_not_same=0x7f130183;

    public static final int permission_alert=0x7f130189;

    public static final int please_read_and_agree_with_privacy_agreement=0x7f13018a;

    public static final int privacy_policy=0x7f13018b;

    public static final int privacy_policy_prompt_dialog_content=0x7f13018c;

    public static final int privacy_policy_prompt_dialog_title=0x7f13018d;

    public static final int register=0x7f1301dc;

    public static final int register_confirm_password=0x7f1301dd;

    public static final int register_email_tip=0x7f1301de;

    public static final int register_name_tip=0x7f1301df;

    public static final int register_set_password=0x7f1301e0;

    public static final int review_answer_error=0x7f1301e1;

    public static final int review_answer_has=0x7f1301e2;

    public static final int review_answer_right=0x7f1301e3;

    public static final int review_answer_tip=0x7f1301e4;

    public static final int review_has_submit_answer=0x7f1301e5;

    public static final int review_order=0x7f1301e6;

    public static final int review_submit_answer=0x7f1301e7;

    public static final int review_submit_answer_fail=0x7f1301e8;

    public static final int review_submit_answer_submiting=0x7f1301e9;

    public static final int review_submit_answer_sucesss=0x7f1301ea;

    public static final int save=0x7f1301eb;

    public static final int sign_fail=0x7f1301f3;

    public static final int sign_in=0x7f1301f4;

    public static final int start_now=0x7f130207;

    public static final int start_study=0x7f130208;

    public static final int submit=0x7f13020d;

    public static final int sure=0x7f13020e;

    public static final int title_activity_article_details=0x7f130212;

    public static final int title_activity_article_list=0x7f130213;

    public static final int title_activity_collection=0x7f130214;

    public static final int title_activity_dictionary=0x7f130215;

    public static final int title_activity_jccz=0x7f130216;

    public static final int title_activity_main2=0x7f130217;

    public static final int to_cancel=0x7f130218;

    public static final int user_about=0x7f130225;

    public static final int user_cancel_content=0x7f130226;

    public static final int user_cancel_success_tip=0x7f130227;

    public static final int user_cancel_title=0x7f130228;

    public static final int user_clear=0x7f130229;

    public static final int user_collection=0x7f13022a;

    public static final int user_jianji=0x7f13022b;

    public static final int user_modify_password=0x7f13022c;

    public static final int user_unregiser=0x7f13022d;

    public static final int user_zhichi=0x7f13022e;

    public static final int usercenter_clear=0x7f13022f;

    public static final int username_error_tip=0x7f130230;

    public static final int username_hit=0x7f130231;

    private string() {}
  }

  public static final class style {
    public static final int SplashTheme=0x7f1401e9;

    public static final int Theme_ChaoShaoDialect=0x7f14027b;

    public static final int home_tab_layout=0x7f1404c8;

    public static final int usernameEditext=0x7f1404d0;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules=0x7f160000;

    public static final int data_extraction_rules=0x7f160001;

    private xml() {}
  }
}
