package de.melnorex.owingen;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int colorDefaultTint = 2131099709;
        public static int ic_launcher_1080_background = 2131099812;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int background_dashboard = 2131230847;
        public static int background_detail = 2131230848;
        public static int background_launch = 2131230851;
        public static int background_splash = 2131230852;
        public static int dashboard_1 = 2131230895;
        public static int dashboard_2 = 2131230901;
        public static int dashboard_3 = 2131230902;
        public static int dashboard_4 = 2131230903;
        public static int dashboard_5 = 2131230904;
        public static int dashboard_6 = 2131230905;
        public static int dashboard_7 = 2131230906;
        public static int dashboard_8 = 2131230907;
        public static int ic_icon_push = 2131230979;
        public static int logo_01 = 2131231059;
    }

    public static final class integer {
        private integer() {
        }

        public static int splash_milli_sec_duration = 2131427401;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131558435;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131755008;
        public static int ic_launcher_1080 = 2131755009;
        public static int ic_launcher_1080_foreground = 2131755010;
        public static int ic_launcher_1080_round = 2131755011;
        public static int ic_launcher_round = 2131755013;
    }

    public static final class raw {
        private raw() {
        }

        public static int dashboard_modules = 2131886081;
        public static int dashboard_modules_layout = 2131886082;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131951714;
        public static int base_url = 2131951719;
        public static int default_Tint_Color = 2131951807;
        public static int default_latitude = 2131951808;
        public static int default_longitude = 2131951809;
        public static int default_web_client_id = 2131951810;
        public static int firebase_database_url = 2131953354;
        public static int gcm_defaultSenderId = 2131953362;
        public static int google_api_key = 2131953365;
        public static int google_app_id = 2131953366;
        public static int google_crash_reporting_api_key = 2131953367;
        public static int google_storage_bucket = 2131953369;
        public static int homepage_url = 2131953377;
        public static int maengelmeldungServerUrl = 2131953428;
        public static int news_details_top_teaser_text_hide = 2131953539;
        public static int project_id = 2131953585;
        public static int wetter_date_module_top_in_dashboard_hide_flag = 2131953744;
        public static int wetter_module_top_in_dashboard_hide_flag = 2131953745;
    }

    public static final class style {
        private style() {
        }

        public static int ActionModeStyle = 2132017152;
        public static int ActionModeTitleTextStyle = 2132017153;
        public static int AndroidImageSlider_Indicator = 2132017156;
        public static int AppSearchView = 2132017166;
        public static int AppTheme = 2132017167;
        public static int DialogActivityTheme = 2132017449;
        public static int DialogTheme = 2132017450;
        public static int GeneralDialogButtonsStyle = 2132017451;
        public static int GeneralDialogStyle = 2132017452;
        public static int MyDatePickerDialogTheme = 2132017479;
        public static int MyDatePickerStyle = 2132017480;
        public static int PopupMenuStyle = 2132017495;
        public static int SCBSwitch = 2132017513;
        public static int SplashTheme = 2132017576;
        public static int TextLabel = 2132017702;
        public static int Theme_Owingen = 2132017809;
        public static int ToolbarTheme = 2132017925;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
    }
}
