/*
 * Collects small static helpers that the app calls instead of writing out common steps:
 * concatenating strings and StringBuilders in a fixed order, putting two entries into a HashMap,
 * reading a list from its end, inflating a layout from a view group's context, logging a warning,
 * setting a text color from a resource and two linear float formulas. None of the methods keeps
 * state or calls another.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class MiscUtils {

    public static void setTextColorFromResource(Activity activity, int colorResId, TextView textView) {
        textView.setTextColor(activity.getResources().getColor(colorResId));
    }

    /**
     * Puts intValue under stringKey and secondary, boxed to Integer, under secondaryKey; when both
     * keys are equal the second put wins.
     */
    public static void putMixedEntries(HashMap map, String stringKey, Integer intValue, int secondary, String secondaryKey) {
        map.put(stringKey, intValue);
        map.put(secondaryKey, secondary);
    }

    public static String concatStrings(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Solves factor * multiplier + divisor * x = total for x: factor 2, multiplier 3, total 20 and
     * divisor 7 give (20 - 6) / 7 = 2. A zero divisor gives infinity or NaN rather than an
     * exception, as float division does.
     */
    public static float solveForX(float factor, float multiplier, float total, float divisor) {
        return (total - factor * multiplier) / divisor;
    }

    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }



    public static androidx.fragment.app.FragmentTransaction beginFragmentTransaction(FragmentManager manager, FragmentManager targetManager) {
        // Calling getClass makes a null manager throw NullPointerException; the transaction itself
        // is begun on targetManager.
        manager.getClass();
        return targetManager.beginTransaction();
    }

    public static List newSynchronizedList() {
        // Each single call on the returned list is synchronized, but iterating over it still needs
        // a synchronized block on the list itself.
        return Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * The int values come before their keys in the parameter list: first goes under key1 and
     * second under key2.
     */
    public static void putIntEntries(int first, HashMap map, String key1, int second, String key2) {
        map.put(key1, first);
        map.put(key2, second);
    }

    public static void copyAngleAndColors(GradientColor gradientColor, GradientBuilder builder) {
        builder.angle(gradientColor.getAngle());
        // The color list goes through AppUtils.parseColorArray before it reaches the builder; the
        // angle is copied as it is.
        builder.setColors(AppUtils.parseColorArray(gradientColor.getColorList()));
    }


    public static Object getFromEnd(int offset, List list) {
        // offset counts back from the end: 1 returns the last element and list.size() returns the
        // first, while 0 or an offset above the size throws IndexOutOfBoundsException.
        return list.get(list.size() - offset);
    }

    public static Object getFromEndList(ArrayList list, int offset) {
        return list.get(list.size() - offset);
    }

    /**
     * The text is infix1, prefixIndex, infix2 and suffixIndex in that order, so formatIndexed(2,
     * 5, "r", "c") gives r2c5.
     */
    public static String formatIndexed(int prefixIndex, int suffixIndex, String infix1, String infix2) {
        return new StringBuilder(infix1).append(prefixIndex).append(infix2).append(suffixIndex).toString();
    }


    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendAll(String first, String second, String third, StringBuilder stringBuilder) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        return stringBuilder.toString();
    }

    /**
     * The caller's builder is changed as well as read: number and ch stay appended to it after the
     * call returns.
     */
    public static String appendIntAndChar(StringBuilder builder, int number, char ch) {
        builder.append(number);
        builder.append(ch);
        return builder.toString();
    }

    public static View inflateLayout(ViewGroup viewGroup, int layoutResId, ViewGroup parent) {
        // With a non-null parent, LayoutInflater attaches the new view to parent and returns
        // parent rather than the inflated view; with a null parent it returns the inflated view.
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, parent);
    }

    public static View inflateLayoutAttach(ViewGroup viewGroup, int layoutResId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, root, attachToRoot);
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    /**
     * The append order differs from the parameter order: prefix, number, middle, trailing, suffix.
     * For example ("a", "-", 1, "!", 2) gives a1-2!.
     */
    public static StringBuilder buildMixed(String prefix, String middle, int number, String suffix, int trailing) {
        return new StringBuilder(prefix).append(number).append(middle).append(trailing).append(suffix);
    }

    public static StringBuilder buildWithLong(String prefix, String suffix, long number) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static StringBuilder buildThreeParts(String part1, String part2, String part3) {
        return new StringBuilder(part1).append(part2).append(part3);
    }

    public static StringBuilder buildFiveParts(String part1, String part2, String part3, String part4, String part5) {
        return new StringBuilder(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static void logWarning(int value, String message, String tag) {
        Log.w(tag, new StringBuilder(message).append(value).toString());
    }


    /**
     * The width of one grid cell: the screen width less a margin of marginDp, split into columns.
     */
    public static float calculateItemSize(float marginDp, float density, float screenWidth, float columns) {
        // For example, a margin of 16 at density 2 on a screen 1080 wide with 4 columns gives
        // (1080 - 32) / 4 = 262.
        return (screenWidth - marginDp * density) / columns;
    }
}
