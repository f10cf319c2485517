/*
 * Static pass-throughs to MenuItem methods added in Android API level 26: keyboard shortcut
 * modifiers, content description, icon tint and tooltip text. Each one makes a single call on the
 * given item and returns its result unchanged, so a null item throws NullPointerException. The
 * setters return the MenuItem the platform method returns, which allows chained calls. None of
 * them checks the running API level first, so callers must do that before using them.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.MenuItem;

public abstract class MenuItemAccessors {

  
    public static int getAlphabeticModifiers(MenuItem menuItem) {
       return menuItem.getAlphabeticModifiers();
    }

    public static CharSequence getContentDescription(MenuItem menuItem) {
        return menuItem.getContentDescription();
    }

    public static ColorStateList getIconTintList(MenuItem menuItem) {
      return menuItem.getIconTintList();
    }

    public static PorterDuff.Mode getIconTintMode(MenuItem menuItem) {
       return menuItem.getIconTintMode();
    }

    public static int getNumericModifiers(MenuItem menuItem) {
        return menuItem.getNumericModifiers();
    }

    public static CharSequence getTooltipText(MenuItem menuItem) {
       return menuItem.getTooltipText();
    }

    /**
     * The int is the modifier mask required together with the shortcut character.
     */
    public static MenuItem setAlphabeticShortcut(MenuItem menuItem, char c, int i) {
        return menuItem.setAlphabeticShortcut(c, i);
    }

    public static MenuItem setContentDescription(MenuItem menuItem, CharSequence charSequence) {
        return menuItem.setContentDescription(charSequence);
    }

    public static MenuItem setIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
        return menuItem.setIconTintList(colorStateList);
    }

    public static MenuItem setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
       return menuItem.setIconTintMode(mode);
    }

    /**
     * The int is the modifier mask for the numeric shortcut character.
     */
    public static MenuItem setNumericShortcut(MenuItem menuItem, char c, int i) {
        return menuItem.setNumericShortcut(c, i);
    }

    /**
     * The first char and int are the numeric shortcut and its modifiers; the second char and int
     * are the alphabetic shortcut and its modifiers.
     */
    public static MenuItem setShortcut(MenuItem menuItem, char c, char c2, int i, int i2) {
        return menuItem.setShortcut(c, c2, i, i2);
    }

    public static MenuItem setTooltipText(MenuItem menuItem, CharSequence charSequence) {
        return menuItem.setTooltipText(charSequence);
    }
}
