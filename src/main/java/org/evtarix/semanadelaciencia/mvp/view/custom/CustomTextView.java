package org.evtarix.semanadelaciencia.mvp.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.common.global.Enums;
import org.evtarix.semanadelaciencia.mvp.common.utilities.FontTools;

/**
 * Custom TextView for changing text's typefaces.
 */
public class CustomTextView extends TextView {

    /**
     * setTypeFace(Enums.CustomTypeface) reads this field, so it must be assigned before that
     * method is called.
     */
    private Context context;

    public CustomTextView(Context context) {
        super(context);
        // The layout editor preview skips asset loading; fonts are applied only at run time.
        if (!isInEditMode()) {
            /*
             * No attributes are available here, so the default typeface is applied.
             */
            setDefaultTypeface(context);
        }
        this.context = context;
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // When the XML gives no typeface attribute, the view keeps its styled typeface; the
        // default typeface is not applied on this path.
        if (!isInEditMode()) {
            parseAttributes(context, attrs);
        }
        this.context = context;
    }

    /**
     * Gets the Typeface via the enum type given in xml and sets this for the view.
     */
    public void parseAttributes(Context context, AttributeSet attrs) {
        /*
         * Get the typeface attribute and then assign particular typeface to view
         */
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // The attribute must hold a number, because Integer.valueOf throws NumberFormatException
        // for any other text.
        String typefaceAssetPath = values.getString(R.styleable.CustomTextView_typeface);
        if (null != typefaceAssetPath) {
            typefaceAssetPath = FontTools.getFontTypeface(context, Integer.valueOf(typefaceAssetPath));
            setTypeFace(context, typefaceAssetPath);
        }

        // Recycle typed array
        values.recycle();
    }

    /**
     * [HELPER METHOD] Sets the typeface for this view.
     */
    public void setTypeFace(Context context, String typefaceAssetPath) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), typefaceAssetPath);
        // Only a non-null typeface replaces the current one.
        if (null != typeface) {
            setTypeface(typeface);
        }
    }

    /**
     * Sets the typeface matching the given enum value.
     */
    public void setTypeFace(Enums.CustomTypeface typeface) {
        String fontType = FontTools.getFontTypeface(context, typeface.getValue());
        setTypeFace(context, fontType);
    }

    /**
     * Loads the default typeface and applies it to this view.
     */
    public void setDefaultTypeface(Context context) {
        String defaultFontFile = FontTools.getDefaultFontType(context);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), defaultFontFile);
        if (null != typeface) {
            setTypeface(typeface);
        }
    }
}
