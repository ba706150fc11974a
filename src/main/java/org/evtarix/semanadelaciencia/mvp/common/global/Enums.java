package org.evtarix.semanadelaciencia.mvp.common.global;

/**
 * Enumerations shared by the app.
 */
public class Enums {

    /**
     * Typefaces of CustomTextView; the value is the one its typeface attribute holds.
     */
    public enum CustomTypeface {
        REGULAR(0),
        BOLD(1);

        private final int value;

        CustomTypeface(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
