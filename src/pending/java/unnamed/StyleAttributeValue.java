/*
 * Holds one typed value read from a custom-attribute XML element. parseAttributes reads the
 * element's styled attributes, picks a name and a value with a numeric type code, and stores a new
 * instance in the map under that name. setValue routes the value into one of the typed fields by
 * ArrayHelper.ordinal(valueType), so the type code must be set before it is called.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import java.util.HashMap;

public final class StyleAttributeValue {

    /**
     * Codes written by parseAttributes: 1 from getInteger, 2 from getFloat, 3 and 4 from getColor,
     * 5 from getString, 6 from getBoolean, 7 from getDimension and 8 from a resource id.
     */
    public int valueType;
    public boolean important = false;

    /**
     * Copies only the type code. important stays false, and newValue must have the boxed type that
     * setValue expects for that code.
     */
    public StyleAttributeValue(StyleAttributeValue other, Object newValue) {
        this.valueType = other.valueType;
        setValue(newValue);
    }

    public StyleAttributeValue() {}
    
    public static void parseAttributes(Context context, XmlResourceParser parser, HashMap map) {
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(parser), AttrStyleables.customAttribute);
        String name = null;
        Object value = null;
        boolean important = false;
        int valueType = 0;
        int count = a.getIndexCount();

        // When several indices set the name or the value, the last one read wins; index 10 also
        // marks the entry important.
        for (int i = 0; i < count; i++) {
            int index = a.getIndex(i);
            if (index == 0) {
                name = a.getString(index);
                if (name != null && name.length() > 0) {
                    // capitalize the first letter
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (index == 10) {
                name = a.getString(index);
                important = true;
            } else if (index == 1) {
                value = a.getBoolean(index, false);
                valueType = 6;
            } else if (index == 3) {
                value = a.getColor(index, 0);
                valueType = 3;
            } else if (index == 2) {
                value = a.getColor(index, 0);
                valueType = 4;
            } else if (index == 7) {
                // Unit 1 is COMPLEX_UNIT_DIP, so the read dimension is scaled by display density;
                // for example, 10 at density 2.0 stores 20.
                value = TypedValue.applyDimension(1, a.getDimension(index, 0), context.getResources().getDisplayMetrics());
                valueType = 7;
            } else if (index == 4) {
                value = a.getDimension(index, 0);
                valueType = 7;
            } else if (index == 5) {
                // A missing float yields NaN, which is still non-null once boxed, so the entry is
                // kept.
                value = a.getFloat(index, Float.NaN);
                valueType = 2;
            } else if (index == 6) {
                value = a.getInteger(index, -1);
                valueType = 1;
            } else if (index == 9) {
                value = a.getString(index);
                valueType = 5;
            } else if (index == 8) {
                int resourceID = a.getResourceId(index, -1);
                if (resourceID == -1) {
                    // A value that isn't a resource falls back to the raw int, or -1 if absent.
                    resourceID = a.getInt(index, -1);
                }
                value = resourceID;
                valueType = 8;
            }
        }
        // Nothing is stored unless there is both a name and a value; an existing entry under the
        // same name is replaced.
        if (name != null && value != null) {
            StyleAttributeValue e = new StyleAttributeValue();
            e.valueType = valueType;
            e.important = important;
            e.setValue(value);
            map.put(name, e);
        }
        a.recycle();
    }

    public final void setValue(Object newValue) {
        switch (ArrayHelper.ordinal(valueType)) {
            case 0: // INT
            case 7: // REFERENCE
                intValue = (Integer) newValue;
                break;
            case 1: // FLOAT
                floatValue = (Float) newValue;
                break;
            case 2: // COLOR
            case 3: // COLOR
                colorValue = (Integer) newValue;
                break;
            case 4: // STRING
                stringValue = (String) newValue;
                break;
            case 5: // BOOL
                boolValue = (Boolean) newValue;
                break;
            case 6: // DIMENSION
                floatValue = (Float) newValue;
                break;
        }
    }

    public int intValue;
    public float floatValue;
    public int colorValue;
    public boolean boolValue;
    public String stringValue;
}
