/*
 * Groups fixed integer resource ids into public array constants inside a nested class; nothing
 * here computes or changes them at runtime.
 */
package com.me.xapp.product.styles;

public final class Ids {

    // Styleable attribute sets; names give the offsets of the app attributes they hold
    public static final class Styleables {
        /**
         * Entries within an array run consecutively: 2130771968 is offset 0, so 2130771970 is
         * offset 2, matching the name, and later arrays continue the same count, e.g. attrs36to39
         * starts at 2130771968 + 36.
         */
        public static final int[] attrs0to2 = {
            2130771968, 2130771969, 2130771970
        };
        public static final int[] attrs36to39 = {
            2130772004, 2130772005, 2130772006, 2130772007
        };
        public static final int[] attrs32to35 = {
            2130772000, 2130772001, 2130772002, 2130772003
        };
        public static final int[] attrs3to16 = {
            2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984
        };
        /**
         * Holds six entries: the first lies outside the numbered run, and the remaining five are
         * offsets 41 to 45.
         */
        public static final int[] attrs41to45 = {
            16843037, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013
        };
        /**
         * Single-entry sets like this one and attrs53 keep the same array form as the larger sets.
         */
        public static final int[] attrs40 = {
            2130772008
        };
        public static final int[] attrs17to20 = {
            2130771985, 2130771986, 2130771987, 2130771988
        };
        public static final int[] attrs21to31 = {
            2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999
        };
        public static final int[] attrs53 = {
            2130772021
        };
        public static final int[] attrs58to61 = {
            2130772026, 2130772027, 2130772028, 2130772029
        };
        public static final int[] attrs46to52 = {
            2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020
        };
        public static final int[] attrs54to57 = {
            2130772022, 2130772023, 2130772024, 2130772025
        };
        public static final int[] attrs62to63 = {
            2130772030, 2130772031
        };
    }
}
