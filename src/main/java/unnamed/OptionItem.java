/*
 * A serializable option entry with an id, a label, an icon and a Fragment, plus pro and visibility
 * flags. Gson maps isPro, isVisible, id, text and icon under the names given in @SerializedName,
 * while fragment has neither @Expose nor @SerializedName. isPro starts false and isVisible true
 * unless a constructor or setter changes them.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptionItem implements Serializable {
   @Expose
   @SerializedName("isPro")
   private Boolean isPro = false;
   @Expose
   @SerializedName("isVisible")
   private Boolean isVisible = true;
   @Expose
   @SerializedName("id")
   private int id;
   @Expose
   @SerializedName("text")
   private String text;
   private Fragment fragment;
   @Expose
   @SerializedName("icon")
   private int icon;

   public OptionItem(int id, String text, Fragment fragment) {
      this.id = id;
      this.text = text;
      this.fragment = fragment;
   }

   public OptionItem(int id, String text, Fragment fragment, int icon) {
      this.id = id;
      this.text = text;
      this.fragment = fragment;
      this.icon = icon;
   }

   /**
    * The boolean argument, though named isSelected, is stored as isPro.
    */
   public OptionItem(int id, String text, Fragment fragment, boolean isSelected, int icon) {
      this.id = id;
      this.text = text;
      this.fragment = fragment;
      this.isPro = isSelected;
      this.icon = icon;
   }

   public Fragment getFragment() {
      return this.fragment;
   }

   public int getIcon() {
      return this.icon;
   }

   public int getId() {
      return this.id;
   }

   public String getText() {
      return this.text;
   }

   /**
    * Returns a Boolean rather than boolean, so a null passed to setVisible comes back as null, and
    * unboxing it throws NullPointerException.
    */
   public Boolean getVisible() {
      return this.isVisible;
   }

   public Boolean isPro() {
      return this.isPro;
   }

   public void setFragment(Fragment fragment) {
      this.fragment = fragment;
   }

   public void setIcon(int icon) {
      this.icon = icon;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setIsPro(Boolean isPro) {
      this.isPro = isPro;
   }

   public void setText(String text) {
      this.text = text;
   }

   public void setVisible(Boolean isVisible) {
      this.isVisible = isVisible;
   }
}
