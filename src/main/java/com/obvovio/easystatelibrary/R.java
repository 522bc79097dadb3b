package com.obvovio.easystatelibrary;

public final class R {
    public static final class attr {
        public static final int esv_empty = 2130968905;
        public static final int esv_error = 2130968906;
        public static final int esv_loading = 2130968907;
        public static final int esv_noNet = 2130968908;
    }

    public static final class layout {
        public static final int esv_layout_default = 2131427456;
    }

    public static final class string {
        public static final int app_name = 2131689518;
    }

    public static final class styleable {
        public static final int[] EasyStatusView = new int[]{R.attr.esv_empty, R.attr.esv_error, R.attr.esv_loading, R.attr.esv_noNet};
        public static final int EasyStatusView_esv_empty = 0;
        public static final int EasyStatusView_esv_error = 1;
        public static final int EasyStatusView_esv_loading = 2;
        public static final int EasyStatusView_esv_noNet = 3;
    }
}
