package com.qw.photo;

/**
 * 自定义的R
 */
public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int coco_provider_path = 2132017153;
    }

}
