package de.landedor.app;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int club_background = 0x7f020008;
        public static int club_orange = 0x7f020009;
        public static int ic_launcher_background = 0x7f020015;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int dfc_launcher = 0x7f080000;
        public static int dfc_launcher_foreground = 0x7f080001;
        public static int dfc_launcher_round = 0x7f080002;
    }

    public static final class string {
        private string() {}
        public static int app_name = 0x7f0a0003;
        public static int gcm_defaultSenderId = 0x7f0a0027;
        public static int google_api_key = 0x7f0a0028;
        public static int google_app_id = 0x7f0a0029;
        public static int google_crash_reporting_api_key = 0x7f0a002a;
        public static int google_storage_bucket = 0x7f0a002b;
        public static int project_id = 0x7f0a0069;
    }

    public static final class style {
        private style() {}
        public static int Theme_LandeDor = 0x7f0b000a;
    }
}
