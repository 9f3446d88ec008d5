package com.android.inappbilling;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int iap_100_ad_free = 2131951879;
        public static int iap_billing_error = 2131951881;
        public static int iap_congratulations = 2131951882;
        public static int iap_enjoy_ad_free = 2131951883;
        public static int iap_free_trial_button = 2131951884;
        public static int iap_free_trial_title = 2131951885;
        public static int iap_get_premium = 2131951886;
        public static int iap_life_time = 2131951887;
        public static int iap_message_pending_purchase = 2131951888;
        public static int iap_premium_version = 2131951890;
        public static int iap_remove_all_ads = 2131951891;
        public static int iap_sale_off = 2131951892;
        public static int iap_sub_50_percent_off = 2131951894;
        public static int iap_sub_free_trial = 2131951895;
        public static int iap_sub_month = 2131951896;
        public static int iap_sub_year_details = 2131951897;
        public static int iap_sub_yearly = 2131951898;
        public static int iap_title_pending_purchase = 2131951899;
        public static int iap_upgrade_to_premium = 2131951900;
        public static int iap_upgraded_to_premium = 2131951901;
        public static int str_pro_1 = 2131952216;
        public static int str_pro_2 = 2131952217;
        public static int str_pro_3 = 2131952218;
        public static int str_pro_4 = 2131952219;
        public static int str_pro_5 = 2131952220;
        public static int str_sub_info = 2131952221;
        public static int str_sub_info_2 = 2131952222;
        public static int str_suggest_update = 2131952223;
        public static int str_unlock_all = 2131952224;
        public static int str_update_to_unlock = 2131952225;
    }
}
