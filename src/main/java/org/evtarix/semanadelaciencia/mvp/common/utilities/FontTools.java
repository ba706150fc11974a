package org.evtarix.semanadelaciencia.mvp.common.utilities;

import android.content.Context;

import org.evtarix.semanadelaciencia.mvp.common.global.Enums;

/**
 * Asset paths of the app's fonts.
 */
public class FontTools {

    private static final String REGULAR = "fonts/DejaVuSans.ttf";
    private static final String BOLD = "fonts/DejaVuSans-Bold.ttf";

    /**
     * @param typeface value of an Enums.CustomTypeface
     * @return asset path of its font; the default font for an unknown value
     */
    public static String getFontTypeface(Context context, int typeface) {
        if (typeface == Enums.CustomTypeface.BOLD.getValue()) {
            return BOLD;
        }
        return getDefaultFontType(context);
    }

    public static String getDefaultFontType(Context context) {
        return REGULAR;
    }
}
