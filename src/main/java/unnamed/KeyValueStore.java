/*
 * Typed get and put helpers over the entry store from getStore(), keyed by strings that are
 * wrapped with PdfName.of or passed straight to getEntry. Every put reads the old entry first,
 * writes the new value, then calls notifyChanged with the old and new values. Getters turn stored
 * arrays, names and numbers back into Java types and fall back to null, a default or UNSET_FLOAT
 * when the entry is missing or of another kind.
 */
package unnamed;

public abstract class KeyValueStore
extends ValueStoreBase {
   /**
    * The same value getFloat returns when there is no number, and the default that getFloatsOr
    * turns into null.
    */
   protected static final float UNSET_FLOAT = -1.0f;

   public KeyValueStore() {
   }

   public KeyValueStore(PdfDictionary root) {
      super(root);
   }

   /**
    * Each string is stored as a name, not as text, which is the form getStringArray and
    * getStringOrArray read back; an empty array still replaces the entry.
    */
   public void putStringArray(String key, String[] data) {
      NullableAdapter oldValue = this.getStore().getEntry(key);
      PdfArray typedValue = new PdfArray();
      for (String str : data) {
         typedValue.add(PdfName.of(str));
      }
      this.getStore().put(PdfName.of(key), (NullableAdapter)typedValue);
      // The new value is read back from the store rather than taken from typedValue, so
      // notifyChanged gets what the store holds after put.
      this.notifyChanged(oldValue, this.getStore().getEntry(key));
   }

   public void putFloatArray(String key, float[] data) {
      PdfArray typedValue = new PdfArray();
      for (float f : data) {
         typedValue.add(new FloatValue(f));
      }
      NullableAdapter oldValue = this.getStore().getEntry(key);
      this.getStore().put(PdfName.of(key), (NullableAdapter)typedValue);
      this.notifyChanged(oldValue, this.getStore().getEntry(key));
   }

   public void putStringValues(String key, String[] values) {
      NullableAdapter oldValue = this.getStore().getEntry(key);
      PdfArray typedValue = new PdfArray();
      // Stored as StringValue elements; getStringArray casts every element to PdfName and so
      // throws ClassCastException on an array written here.
      for (String value : values) {
         typedValue.add(new StringValue(value));
      }
      this.getStore().put(PdfName.of(key), (NullableAdapter)typedValue);
      this.notifyChanged(oldValue, this.getStore().getEntry(key));
   }

   public void putVector(String key, VectorValue vector) {
      NullableAdapter oldValue = this.getStore().getEntry(key);
      this.getStore().putObject(PdfName.of(key), (StorableObject)vector);
      // Here the new value is the vector's array rather than a read-back from the store, and a
      // null vector reports null.
      this.notifyChanged(oldValue, vector == null ? null : vector.array);
   }

   public void putRect(String key, RectValue rect) {
      NullableAdapter oldValue = this.getStore().getEntry(key);
      this.getStore().putObject(PdfName.of(key), (StorableObject)rect);
      this.notifyChanged(oldValue, rect == null ? null : rect.getArray());
   }

   public void putInt(String key, int value) {
      NullableAdapter oldValue = this.getStore().getEntry(key);
      this.getStore().putNumber(PdfName.of(key), value);
      this.notifyChanged(oldValue, this.getStore().getEntry(key));
   }

   public void putString(String key, String value) {
      NullableAdapter oldValue = this.getStore().getEntry(key);
      this.getStore().putText(PdfName.of(key), value);
      this.notifyChanged(oldValue, this.getStore().getEntry(key));
   }

   public void putFloat(String key, float value) {
      NullableAdapter oldValue = this.getStore().getEntry(key);
      this.getStore().put(PdfName.of(key), new FloatValue(value));
      this.notifyChanged(oldValue, this.getStore().getEntry(key));
   }

   public void putInteger(String key, int value) {
      NullableAdapter oldValue = this.getStore().getEntry(key);
      this.getStore().putNumber(PdfName.of(key), value);
      this.notifyChanged(oldValue, this.getStore().getEntry(key));
   }

   public void putStringRaw(String key, String value) {
      NullableAdapter oldValue = this.getStore().getEntry(key);
      this.getStore().putRaw(PdfName.of(key), value);
      this.notifyChanged(oldValue, this.getStore().getEntry(key));
   }

   public String[] getStringArray(String key) {
      NullableAdapter typedValue = this.getStore().getEntry(key);
      if (typedValue instanceof PdfArray) {
         PdfArray array = (PdfArray)typedValue;
         String[] result = new String[array.size()];
         for (int i = 0; i < array.size(); ++i) {
            // Every element must be a PdfName or the cast throws ClassCastException; a missing or
            // non-array entry gives null.
            result[i] = ((PdfName)array.get(i)).value;
         }
         return result;
      }
      return null;
   }

   public VectorValue getVector(String key) {
      // A missing key gives null, but an entry that is not a PdfArray throws ClassCastException.
      PdfArray array = (PdfArray)this.getStore().getEntry(key);
      if (array != null) {
         return new VectorValue(array);
      }
      return null;
   }

   public Object getObject(String key) {
      PdfArray object = (PdfArray)this.getStore().getEntry(key);
      if (object == null) {
         return null;
      }
      // The length picks the type: 3 elements make a VectorValue, 4 a RectValue, and any other
      // length gives null.
      if (object.size() == 3) {
         return new VectorValue(object);
      }
      if (object.size() == 4) {
         return new RectValue(object);
      }
      return null;
   }

   public int getInt(String key, int defaultValue) {
      return this.getStore().getNumber(PdfName.of(key), null, defaultValue);
   }

   public String getString(String key) {
      return this.getStore().getText(PdfName.of(key));
   }

   public String getStringOr(String key, String defaultValue) {
      String text = this.getStore().getText(PdfName.of(key));
      if (text == null) {
         return defaultValue;
      }
      return text;
   }

   public Object getStringOrArray(String key, String defaultValue) {
      NullableAdapter entry = this.getStore().getEntry(key);
      if (entry instanceof PdfArray) {
         PdfArray array = (PdfArray)entry;
         String[] result = new String[array.size()];
         for (int i = 0; i < array.size(); ++i) {
            // Elements that are not names stay null in the result: an array of name A, a number,
            // name B gives A, null, B.
            NullableAdapter value = array.get(i);
            if (value instanceof PdfName) {
               result[i] = ((PdfName)value).value;
            }
         }
         return result;
      }
      if (entry instanceof PdfName) {
         return ((PdfName)entry).value;
      }
      return defaultValue;
   }

   public float getFloat(String key) {
      NullableAdapter number = this.getStore().getNumericEntry(PdfName.of(key));
      if (number instanceof NumericValue) {
         return ((NumericValue)number).floatValue();
      }
      // -1.0f stands for no number here, so a stored -1 cannot be told apart from a missing or
      // non-numeric entry.
      return -1.0f;
   }

   public float getFloatOr(String key, float defaultValue) {
      NullableAdapter number = this.getStore().getNumericEntry(PdfName.of(key));
      if (number instanceof NumericValue) {
         return ((NumericValue)number).floatValue();
      }
      return defaultValue;
   }

   public Object getFloatsOr(String key, float defaultValue) {
      NullableAdapter entry = this.getStore().getEntry(key);
      if (entry instanceof PdfArray) {
         PdfArray array = (PdfArray)entry;
         float[] result = new float[array.size()];
         for (int i = 0; i < array.size(); ++i) {
            NullableAdapter value = array.get(i);
            // Non-numeric elements stay 0.0f in the result.
            if (value instanceof NumericValue) {
               result[i] = ((NumericValue)value).floatValue();
            }
         }
         return result;
      }
      if (entry instanceof NumericValue) {
         return Float.valueOf(((NumericValue)entry).floatValue());
      }
      // A default of -1.0f means no default: getFloatsOr("k", -1f) on a missing key returns null,
      // while getFloatsOr("k", 0f) returns a boxed 0.0.
      if (defaultValue == -1.0f) {
         return null;
      }
      return defaultValue;
   }

   public Object getValueOr(String key, String defaultValue) {
      NullableAdapter value = this.getStore().getEntry(key);
      // Numbers come back as Float and names as String; arrays and any other kind fall back to the
      // default.
      if (value instanceof NumericValue) {
         return Float.valueOf(((NumericValue)value).floatValue());
      }
      if (value instanceof PdfName) {
         return ((PdfName)value).value;
      }
      return defaultValue;
   }

   public String getRawString(String key) {
      return this.getStore().getRawText(PdfName.of(key));
   }

   public boolean hasKey(String key) {
      return this.getStore().getEntry(key) != null;
   }
}
