package com.ixredex.cyberiq;

// Generated code. Do not modify!
public final class R {
    public static final class array {
        public static final int mode_names=0x7f040000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int ixredex=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int sl_icon_badge=0x7f020002;
        public static final int sl_icon_loading=0x7f020003;
        public static final int sl_icon_user=0x7f020004;
    }
    public static final class id {
        public static final int button_image_profile=0x7f07000d;
        public static final int button_page_next=0x7f070005;
        public static final int button_page_prev=0x7f070003;
        public static final int button_save_profile=0x7f07000e;
        public static final int imageView1=0x7f07000a;
        public static final int leaderboard_List=0x7f070004;
        public static final int leaderboard_listitem_icon=0x7f070007;
        public static final int leaderboard_listitem_rank=0x7f070006;
        public static final int leaderboard_listitem_score=0x7f070009;
        public static final int leaderboard_listitem_username=0x7f070008;
        public static final int linearLayout1=0x7f070000;
        public static final int spinnerModes=0x7f070001;
        public static final int spinnerSearchList=0x7f070002;
        public static final int text_email=0x7f07000c;
        public static final int text_username=0x7f07000b;
        public static final int user_dialog_add=0x7f070010;
        public static final int user_dialog_challenge=0x7f070012;
        public static final int user_dialog_image=0x7f07000f;
        public static final int user_dialog_remove=0x7f070011;
    }
    public static final class layout {
        public static final int leaderboard=0x7f030000;
        public static final int leaderboard_listitem=0x7f030001;
        public static final int profile=0x7f030002;
        public static final int splash=0x7f030003;
        public static final int user=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int awesome=0x7f050009;
        public static final int email=0x7f050010;
        public static final int leaderboard_error=0x7f050007;
        public static final int loading=0x7f05000b;
        public static final int next_page=0x7f050003;
        public static final int prev_page=0x7f050002;
        public static final int profile_error_email_invalid=0x7f050016;
        public static final int profile_error_username_invalid=0x7f050019;
        public static final int profile_error_username_taken=0x7f050017;
        public static final int profile_error_username_too_short=0x7f050018;
        public static final int profile_image_select_error=0x7f05001a;
        public static final int profile_image_submit_error=0x7f05001b;
        public static final int profile_load_error=0x7f050015;
        public static final int profile_picture=0x7f050011;
        public static final int profile_success=0x7f050013;
        public static final int profile_success_email_taken=0x7f050014;
        public static final int remove_local_scores=0x7f05000c;
        public static final int save_profile=0x7f050012;
        public static final int score_stored_locally=0x7f050006;
        public static final int score_submit_error=0x7f050008;
        public static final int score_submitted=0x7f050005;
        public static final int scoreloop=0x7f050001;
        public static final int select_mode=0x7f05001c;
        public static final int show_me=0x7f05000d;
        public static final int submitting_your_score=0x7f050004;
        public static final int sync_local=0x7f05000e;
        public static final int too_bad=0x7f05000a;
        public static final int username=0x7f05000f;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
