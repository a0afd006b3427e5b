package com.belnelor.fusedpay.libsdk;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int transparent = 2131034399;

        private color() {
        }
    }

    public static final class layout {
        public static final int activity_union_pay = 2131492907;
        public static final int activity_common_pay = 2131492894;
        private layout() {
        }
    }

    public static final class string {
        public static final int bill99_app_name = 2131755170;

        private string() {
        }
    }

    public static final class style {
        public static final int UPPay = 2131821067;
        private style() {
        }
    }
}
