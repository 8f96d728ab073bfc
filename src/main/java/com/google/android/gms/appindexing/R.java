package com.google.android.gms.appindexing;

public final class R
{

    public R()
    {
    }

    public static final class attr
    {

        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int circleCrop = 0x7f010005;
        public static final int imageAspectRatio = 0x7f010004;
        public static final int imageAspectRatioAdjust = 0x7f010003;

        public attr()
        {
        }
    }

    public static final class color
    {

        public static final int common_action_bar_splitter = 0x7f090005;
        public static final int common_signin_btn_dark_text_default = 0x7f090006;
        public static final int common_signin_btn_dark_text_disabled = 0x7f090007;
        public static final int common_signin_btn_dark_text_focused = 0x7f090008;
        public static final int common_signin_btn_dark_text_pressed = 0x7f090009;
        public static final int common_signin_btn_default_background = 0x7f09000a;
        public static final int common_signin_btn_light_text_default = 0x7f09000b;
        public static final int common_signin_btn_light_text_disabled = 0x7f09000c;
        public static final int common_signin_btn_light_text_focused = 0x7f09000d;
        public static final int common_signin_btn_light_text_pressed = 0x7f09000e;
        public static final int common_signin_btn_text_dark = 0x7f090011;
        public static final int common_signin_btn_text_light = 0x7f090012;

        public color()
        {
        }
    }

    public static final class drawable
    {

        public static final int common_full_open_on_phone = 0x7f020002;
        public static final int common_ic_googleplayservices = 0x7f020003;

        public drawable()
        {
        }
    }

    public static final class id
    {

        public static final int adjust_height = 0x7f0c0000;
        public static final int adjust_width = 0x7f0c0001;
        public static final int none = 0x7f0c0002;

        public id()
        {
        }
    }

    public static final class integer
    {

        public static final int google_play_services_version = 0x7f0a0000;

        public integer()
        {
        }
    }

    public static final class raw
    {

        public static final int gtm_analytics = 0x7f050000;

        public raw()
        {
        }
    }

    public static final class string
    {

        public static final int accept = 0x7f060039;
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f06003c;
        public static final int auth_google_play_services_client_google_display_name = 0x7f06003d;
        public static final int common_android_wear_notification_needs_update_text = 0x7f060000;
        public static final int common_android_wear_update_text = 0x7f060001;
        public static final int common_android_wear_update_title = 0x7f060002;
        public static final int common_google_play_services_api_unavailable_text = 0x7f060003;
        public static final int common_google_play_services_enable_button = 0x7f060004;
        public static final int common_google_play_services_enable_text = 0x7f060005;
        public static final int common_google_play_services_enable_title = 0x7f060006;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f060007;
        public static final int common_google_play_services_install_button = 0x7f060008;
        public static final int common_google_play_services_install_text_phone = 0x7f060009;
        public static final int common_google_play_services_install_text_tablet = 0x7f06000a;
        public static final int common_google_play_services_install_title = 0x7f06000b;
        public static final int common_google_play_services_invalid_account_text = 0x7f06000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f06000d;
        public static final int common_google_play_services_needs_enabling_title = 0x7f06000e;
        public static final int common_google_play_services_network_error_text = 0x7f06000f;
        public static final int common_google_play_services_network_error_title = 0x7f060010;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f060011;
        public static final int common_google_play_services_notification_ticker = 0x7f060012;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f060013;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f060014;
        public static final int common_google_play_services_unknown_issue = 0x7f060015;
        public static final int common_google_play_services_unsupported_text = 0x7f060016;
        public static final int common_google_play_services_unsupported_title = 0x7f060017;
        public static final int common_google_play_services_update_button = 0x7f060018;
        public static final int common_google_play_services_update_text = 0x7f060019;
        public static final int common_google_play_services_update_title = 0x7f06001a;
        public static final int common_google_play_services_updating_text = 0x7f06001b;
        public static final int common_google_play_services_updating_title = 0x7f06001c;
        public static final int common_open_on_phone = 0x7f06001d;
        public static final int create_calendar_message = 0x7f06003e;
        public static final int create_calendar_title = 0x7f06003f;
        public static final int decline = 0x7f060040;
        public static final int store_picture_message = 0x7f060041;
        public static final int store_picture_title = 0x7f060042;

        public string()
        {
        }
    }

    public static final class style
    {

        public static final int Theme_IAPTheme = 0x7f080003;

        public style()
        {
        }
    }

    public static final class styleable
    {

        public static final int AdsAttrs[] = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView[] = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;

        public styleable()
        {
        }
    }

}
