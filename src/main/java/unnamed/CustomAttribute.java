/*
 * Holds one typed value for a named custom attribute read from an XML resource. parseAttributes
 * reads an element's CustomAttribute styleable. It takes the name from attributeName, with the
 * first letter raised to upper case, or from methodName, which sets isMethod. It takes the type
 * and value from the custom attribute, then stores a new instance in the given map under that
 * name. setValue copies the boxed value into the field that matches type, so type has to be set
 * before setValue is called, as both parseAttributes and the copy constructor do.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import com.infographicmaker.R;

import java.util.HashMap;

public final class CustomAttribute {

   /**
    * Decides which value field setValue fills; the other fields keep their defaults.
    */
   public ParamType type;
   public int colorValue;
   public float floatValue;
   public String stringValue;
   public boolean booleanValue;
   public int intValue;
   public boolean isMethod;

   public static void parseAttributes(Context context, XmlResourceParser xmlParser, HashMap<String, CustomAttribute> map) {
      TypedArray styledAttrs = context.obtainStyledAttributes(Xml.asAttributeSet(xmlParser), R.styleable.CustomAttribute);
      int indexCount = styledAttrs.getIndexCount();
      String name = null;
      Object value = null;
      ParamType paramType = null;
      boolean isMethod = false;

      // Attributes are read in the TypedArray's index order, and later ones overwrite earlier
      // ones. An element with both attributeName and methodName keeps whichever came last, and
      // isMethod stays true once methodName has been seen.
      for(int i = 0; i < indexCount; ++i) {
         int index = styledAttrs.getIndex(i);
         if(index == R.styleable.CustomAttribute_attributeName) {
            name = styledAttrs.getString(index);
            if(name != null && name.length() > 0) {
               // For example, "alpha" becomes "Alpha". An empty name is left as it is.
               name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
            }
         } else if(index == R.styleable.CustomAttribute_methodName) {
            name = styledAttrs.getString(index);
            isMethod = true;
         } else if(index == R.styleable.CustomAttribute_customBoolean) {
            value = Boolean.valueOf(styledAttrs.getBoolean(index, false));
            paramType = ParamType.BOOLEAN_TYPE;
         } else if(index == R.styleable.CustomAttribute_customColorValue) {
            paramType = ParamType.COLOR_TYPE;
            value = Integer.valueOf(styledAttrs.getColor(index, 0));
         } else if(index == R.styleable.CustomAttribute_customColorDrawableValue) {
            paramType = ParamType.COLOR_DRAWABLE_TYPE;
            value = Integer.valueOf(styledAttrs.getColor(index, 0));
         } else if(index == R.styleable.CustomAttribute_customPixelDimension) {
            paramType = ParamType.DIMENSION_TYPE;
            // getDimension's result goes through applyDimension with unit 1,
            // TypedValue.COMPLEX_UNIT_DIP, so it is multiplied by the display density: 10 at
            // density 2.0 gives 20. customDimension below stores getDimension's result unchanged.
            float dimension = styledAttrs.getDimension(index, 0.0F);
            Resources resources = context.getResources();
            value = Float.valueOf(TypedValue.applyDimension(1, dimension, resources.getDisplayMetrics()));
         } else if(index == R.styleable.CustomAttribute_customDimension) {
            paramType = ParamType.DIMENSION_TYPE;
            value = Float.valueOf(styledAttrs.getDimension(index, 0.0F));
         } else if(index == R.styleable.CustomAttribute_customFloatValue) {
            paramType = ParamType.FLOAT_TYPE;
            // A float attribute that cannot be read gives NaN; the integer case below gives -1.
            value = Float.valueOf(styledAttrs.getFloat(index, Float.NaN));
         } else if(index == R.styleable.CustomAttribute_customIntegerValue) {
            paramType = ParamType.INT_TYPE;
            value = Integer.valueOf(styledAttrs.getInteger(index, -1));
         } else if(index == R.styleable.CustomAttribute_customStringValue) {
            paramType = ParamType.STRING_TYPE;
            value = styledAttrs.getString(index);
         } else if(index == R.styleable.CustomAttribute_customReference) {
            paramType = ParamType.REFERENCE_TYPE;
            // When the attribute is not a resource reference, getResourceId gives -1 and the raw
            // integer is read instead; -1 remains if that fails too.
            int resourceId = styledAttrs.getResourceId(index, -1);
            if(resourceId == -1) {
               resourceId = styledAttrs.getInt(index, -1);
            }

            value = Integer.valueOf(resourceId);
         }
      }

      // Nothing is stored unless both a name and a value were found; for example, a customBoolean
      // without a name is dropped, as is a string attribute that reads as null. A repeated name
      // replaces the earlier entry in the map.
      if(name != null && value != null) {
         CustomAttribute attribute = new CustomAttribute();
         attribute.type = paramType;
         attribute.isMethod = isMethod;
         attribute.setValue(value);
         map.put(name, attribute);
      }

      // The TypedArray is recycled after all reads and must not be used afterwards.
      styledAttrs.recycle();
   }

   public final void setValue(Object value) {
      // A null type makes this enum switch throw NullPointerException, and a value in the wrong
      // box type throws ClassCastException. FLOAT and DIMENSION both end up in floatValue.
      switch(this.type) {
      case REFERENCE_TYPE:
      case INT_TYPE:
         this.intValue = ((Integer)value).intValue();
         return;
      case BOOLEAN_TYPE:
         this.booleanValue = ((Boolean)value).booleanValue();
         return;
      case STRING_TYPE:
         this.stringValue = (String)value;
         return;
      case COLOR_TYPE:
      case COLOR_DRAWABLE_TYPE:
         this.colorValue = ((Integer)value).intValue();
         return;
      case FLOAT_TYPE:
         this.floatValue = ((Float)value).floatValue();
         return;
      case DIMENSION_TYPE:
         this.floatValue = ((Float)value).floatValue();
         return;
      default:
      }
   }

   /**
    * Copies only the type from source. isMethod is reset to false and the given value replaces the
    * source's value.
    */
   public CustomAttribute(CustomAttribute source, Object value) {
      this.isMethod = false;
      this.type = source.type;
      this.setValue(value);
   }

   public CustomAttribute() {
   }
}
