package me.dm7.barcodescanner.core;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int viewfinder_border = 0x7f060164;
        public static final int viewfinder_laser = 0x7f060165;
        public static final int viewfinder_mask = 0x7f060166;
    }

    public static final class id {
        private id() {}

        public static final int camera_preview = 0x7f0900af;
        public static final int view_finder_view = 0x7f090496;
    }

    public static final class integer {
        private integer() {}

        public static final int viewfinder_border_length = 0x7f0a0022;
        public static final int viewfinder_border_width = 0x7f0a0023;
    }

    public static final class layout {
        private layout() {}

        public static final int merge_camera_preview_view_finder = 0x7f0c010c;
    }
}
