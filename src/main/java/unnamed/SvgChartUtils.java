/*
 * Static helpers that turn chart templates into SVG markup. Per-item color slots are built from a
 * template by cycling or interpolating hex colors, and resolveColor maps keywords such as item,
 * item-text or static, optionally with dark-N or bright-N, onto a slot; appendGradient uses it for
 * each gradient stop. Point positions come from small script expressions over the item index i,
 * item count c and a value x, evaluated by evaluateExpression in cartesian, polar or evenly spaced
 * radial layouts. buildPathData then joins such points into path data with rounded corners. Font
 * loading, XML fragment import and number formatting round it out.
 */
package unnamed;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.graphics.ColorUtils;

import java.io.StringReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public abstract class SvgChartUtils {

   /**
    * Icon from a single SVG path filled with currentColor, so it takes whatever color the
    * enclosing SVG sets.
    */
   public static final FieldIcon icon = new FieldIcon("""
                                <path d="M14.615 4.928c.487-.986 1.284-.986 1.77 0l2.25 4.554c.486.986 1.775 1.923 2.864 2.08l5.023.73c1.09.16 1.335.917.547 1.685l-3.636 3.544c-.788.77-1.28 2.284-1.095 3.37l.858 5.003c.186 1.085-.46 1.553-1.433 1.04l-4.495-2.362c-.974-.51-2.567-.51-3.54 0l-4.496 2.364c-.974.512-1.618.044-1.432-1.04l.858-5.005c.186-1.086-.307-2.6-1.094-3.37L3.93 13.978c-.788-.768-.542-1.525.547-1.684l5.026-.73c1.088-.158 2.377-1.095 2.864-2.08l2.248-4.555z" fill="currentColor"/>""", 32);
    public static final ArrayList cache = new ArrayList();

    static {
        new HashMap();
    }

    /**
     * Capitalises each whitespace-separated word and lowercases its rest, joining with single
     * spaces: "hELLO   wORLD " gives "Hello World". Null and empty input come back unchanged.
     */
    public static String toTitleCase(String text) {
        if (text == null || text.isEmpty()) return text;

        String[] words = text.split("\\s+");
        StringBuilder result = new StringBuilder();

        for (String word : words) {
            // A leading space makes split return an empty first word, which this skips.
            if (!word.isEmpty()) {
                result.append(Character.toUpperCase(word.charAt(0)))
                        .append(word.substring(1).toLowerCase())
                        .append(" ");
            }
        }

        return result.toString().trim();
    }

    /**
     * Returns the point reached by walking from point1 toward point2 by d, with d clamped to
     * between 0 and their distance. From (0,0) toward (3,4), distance 5: d=2 gives (1.2,1.6), d=9
     * stops at (3,4), and a negative d stays at (0,0).
     */
    public static ShapePoint moveTowards(CurvePoint point1, CurvePoint point2, double d) {

        double dx = point1.getX() - point2.getX();
        double dy = point1.getY() - point2.getY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        // Coincident points have no direction; returning early avoids dividing by zero.
        if (distance == 0) {
            return new ShapePoint(point1.getX(), point1.getY());
        }

        dx = (point2.getX() - point1.getX()) / distance;
        dy = (point2.getY() - point1.getY()) / distance;

        d = Math.max(0, Math.min(d, distance));

        double newX = point1.getX() + dx * d;
        double newY = point1.getY() + dy * d;
        return new ShapePoint(newX, newY);
    }

    /**
     * Builds the point for item index out of count, carrying the transform's curve value into the
     * result for buildPathData.
     */
    public static CurvePoint resolvePoint(RadialTransform transform, int index, int count) {
        ShapePoint pt;
        double x = 0;
        double y = 0;
        double curve = transform != null ? transform.getCurve() : 0;

        if ((transform != null) && (transform.getType().equals("cartesian"))) {

            // The x expression gets 0 for x; the y expression then gets the computed x, so a y of
            // "x/2" with x evaluating to 10 yields 5.
            x = evaluateExpression(transform.getXPos(), 0, index, count);
            y = evaluateExpression(transform.getYPos(), x, index, count);
            pt = new ShapePoint(x, y);
            y = pt.y;
            x = pt.x;

        } else if ((transform != null) && (transform.getType().equals("polar"))) {
            pt = polarToPoint(transform, index, count);
            y = pt.y;
            x = pt.x;
        }

        // A null transform or any type other than cartesian or polar leaves the point at (0,0).
        return new CurvePoint(x, y, curve);
    }

    /**
     * Resolves a color spec for slot index of list: a spec starting with # is returned as is, item
     * or item-fill take the slot fill, item-text the slot text, static the slot's static fill, and
     * a dark-N or bright-N suffix blends that base toward black or white. With flag1 set, item
     * keys are not resolved; item-text then gives black and other keys white.
     */
    public static String resolveColor(ArrayList list, String str, int index, boolean flag1) {
        String fill = str;


        String fill2 = "#ffffff";

        // A null or empty spec falls back to white.
        if (fill != null && !fill.isEmpty()) {
            fill2 = fill;
        }


        if (fill2.startsWith("#")) {
            return fill2;
        } else {
            // The slot is read before any branch uses it, so index must be within list for every
            // spec not starting with #.
            ColorSlot data = (ColorSlot) list.get(index);
            // "item\u200c" is "item" followed by a zero-width non-joiner
            if (((fill2.contains("item")) || (fill2.contains("item\u200c"))) && !flag1) {
                if (("item-fill".equals(fill2)) || ("item".equals(fill2))) {
                    fill2 = data.getFill();
                } else {
                    if ((fill2.contains("item-text"))) {
                        if ((fill2.contains("dark"))) {
                            Pattern regex = Pattern.compile("dark-(\\d+)");
                            Matcher matcher = regex.matcher(fill2);
                            if ((matcher.find())) {
                                // N is read as a decimal fraction by prefixing "0.": dark-20
                                // blends 0.20 toward black, dark-5 blends 0.5 and dark-05 blends
                                // 0.05. Masking with 0xFFFFFF drops the alpha byte so the format
                                // yields six hex digits.
                                int percent = Integer.parseInt(matcher.group(1));
                                fill2 = String.format("#%06X", new Object[]{ColorUtils.blendARGB(android.graphics.Color.parseColor(data.getText()),
                                        android.graphics.Color.parseColor("#000000"), Float.parseFloat("0." + percent)) & 0xFFFFFF});
                            }
                        } else if ((fill2.contains("bright"))) {
                            Pattern regex = Pattern.compile("bright-(\\d+)");
                            Matcher matcher = regex.matcher(fill2);
                            if ((matcher.find())) {
                                int percent = Integer.parseInt(matcher.group(1));
                                fill2 = String.format("#%06X", new Object[]{ColorUtils.blendARGB(Color.parseColor(data.getText()),
                                        Color.parseColor("#ffffff"), Float.parseFloat("0." + percent)) & 0xFFFFFF});
                            }
                        } else {
                            // Plain item-text, with no dark or bright, is the slot's text color.
                            fill2 = data.getText();
                        }
                    } else {
                        // Any other item key adjusts the slot fill; an item key with neither
                        // modifier, or with no digits after it, is returned as the spec text
                        // itself.
                        if ((fill2.contains("dark"))) {
                            Pattern regex = Pattern.compile("dark-(\\d+)");
                            Matcher matcher = regex.matcher(fill2);
                            if ((matcher.find())) {
                                int percent = Integer.parseInt(matcher.group(1));
                                fill2 = String.format("#%06X", new Object[]{ColorUtils.blendARGB(Color.parseColor(data.getFill()),
                                        Color.parseColor("#000000"), Float.parseFloat("0." + percent)) & 0xFFFFFF});
                            }
                        } else if ((fill2.contains("bright"))) {
                            Pattern regex = Pattern.compile("bright-(\\d+)");
                            Matcher matcher = regex.matcher(fill2);
                            if ((matcher.find())) {
                                int percent = Integer.parseInt(matcher.group(1));
                                fill2 = String.format("#%06X", new Object[]{ColorUtils.blendARGB(Color.parseColor(data.getFill()),
                                        Color.parseColor("#ffffff"), Float.parseFloat("0." + percent)) & 0xFFFFFF});
                            }
                        }
                    }
                }
            } else if ((fill2.contains("static"))) {
                // The static family works like item but on the slot's static fill; a static key
                // other than plain static with no matching dark-N or bright-N is returned as the
                // spec text.
                String staticFill = data.getStaticFill();
                if ("static".equals(fill2)) {
                    fill2 = staticFill;
                } else if ((fill2.contains("dark"))) {
                    Pattern regex = Pattern.compile("dark-(\\d+)");
                    Matcher matcher = regex.matcher(fill2);
                    if ((matcher.find())) {
                        int percent = Integer.parseInt(matcher.group(1));


                        String darkenedColor = String.format("#%06X",
                                new Object[]{ColorUtils.blendARGB(Color.parseColor(staticFill),
                                        Color.parseColor("#000000"), Float.parseFloat("0." + percent)) & 0xFFFFFF});

                        fill2 = darkenedColor;

                    }
                } else if ((fill2.contains("bright"))) {
                    Pattern regex = Pattern.compile("bright-(\\d+)");
                    Matcher matcher = regex.matcher(fill2);
                    if ((matcher.find())) {
                        int percent = Integer.parseInt(matcher.group(1));
                        String brightenedColor = String.format("#%06X",
                                new Object[]{ColorUtils.blendARGB(Color.parseColor(staticFill),
                                        Color.parseColor("#ffffff"), Float.parseFloat("0." + percent)) & 0xFFFFFF});
                        fill2 = brightenedColor;
                    }
                }
            } else {
                // Reached for unknown keys and, when flag1 is set, for item keys.
                if ((flag1) && (fill2.contains("item-text"))) {
                    fill2 = "#000000";
                } else {
                    fill2 = "#ffffff";
                }
            }
        }
        return fill2;
    }

    /**
     * Samples n evenly spaced colors along a list of #RRGGBB strings, blending linearly between
     * neighbours and truncating each channel. With [#000000, #FFFFFF] and n=3 the positions are 0,
     * 0.5 and 1, giving #000000, #7F7F7F and #FFFFFF. An empty list gives an empty result and a
     * single color is repeated n times.
     */
    public static ArrayList interpolateColors(int n, List list) {
        ArrayList l = new ArrayList();
        if (list.size() < 2) {
            if (list.size() == 1) {
                for (int i = 0; i < n; i++) {
                    l.add(list.get(0));
                }
            }
        } else {
            for (int i = 0; i < n; i++) {
                // With n of 1 the only sample sits at the first color.
                double d = n > 1 ? (double) i / (n - 1) : 0;
                // The two neighbouring list entries around the sample; they coincide on exact
                // hits, where t is 0.
                int[] items = new int[]{(int) Math.floor((list.size() - 1) * d), (int) Math.ceil((list.size() - 1) * d)};
                double t = (list.size() - 1) * d - items[0];

                // Only characters 1 to 6 are read, so each entry needs a leading character and six
                // hex digits.
                int lr = Integer.parseInt(((String) list.get(items[0])).substring(1, 3), 16);
                int lg = Integer.parseInt(((String) list.get(items[0])).substring(3, 5), 16);
                int lb = Integer.parseInt(((String) list.get(items[0])).substring(5, 7), 16);
                int ur = Integer.parseInt(((String) list.get(items[1])).substring(1, 3), 16);
                int ug = Integer.parseInt(((String) list.get(items[1])).substring(3, 5), 16);
                int ub = Integer.parseInt(((String) list.get(items[1])).substring(5, 7), 16);
                l.add(String.format("#%02X%02X%02X", new Object[]{(int) (lr + (ur - lr) * t), (int) (lg + (ug - lg) * t), (int) (lb + (ub - lb) * t)}));
            }
        }
        return l;
    }

    /**
     * Appends a linear or radial gradient definition to element and returns a url(#id) fill that
     * refers to it, or #ffffff when the type is neither or a required field is null. Each stop
     * color goes through resolveColor with the same list, index and flag. The id combines index
     * and idpre, so callers need distinct pairs to keep ids unique in one document.
     */
    public static String appendGradient(ArrayList list, Document document, GradientSpec spec, Element element, int index, String idpre, boolean x) {
        String gradientId = "";
        Element gradient = null;
        String gradientFill = "#ffffff";

        if ((spec.getType().equalsIgnoreCase("linear"))) {

            if (spec.getX1() != null && spec.getX2() != null && spec.getY1() != null && spec.getY2() != null && spec.getStops() != null) {
                gradientId = "def-grad-main-" + index + "-" + idpre;
                gradient = (Element) document.createElement("linearGradient");
                gradient.setAttribute("id", gradientId);
                gradient.setAttribute("x1", spec.getX1() + "%");
                gradient.setAttribute("x2", spec.getX2() + "%");
                gradient.setAttribute("y1", spec.getY1() + "%");
                gradient.setAttribute("y2", spec.getY2() + "%");

                element.appendChild(gradient);

                // Stops are sorted by the comparator before being written, since SVG reads stops
                // in document order; keys the comparator treats as equal merge into one TreeMap
                // entry.
                Map sorted = new TreeMap(Comparator.comparingInt(new IndexComparator(2)));

                sorted.putAll(spec.getStops());

                for (Map.Entry item : (Set<Map.Entry>) sorted.entrySet()) {
                    String stopOffset = (String) item.getKey();
                    String stopColor = resolveColor(list, (String) item.getValue(), index, x);
                    Element stop = (Element) document.createElement("stop");
                    // Stop keys are offsets written as percentages, so "50" becomes offset 50%.
                    stop.setAttribute("offset", stopOffset + "%");
                    stop.setAttribute("stop-color", stopColor);
                    gradient.appendChild(stop);

                }

                gradientFill = MiscUtils.concatThree("url(#", gradientId, ")");
            }
        } else if ((spec.getType().equalsIgnoreCase("radial"))) {
            if (spec.getRadius() != null && spec.getTransform() != null && spec.getStops() != null) {

                // Expands whole-word shorthands: "t(40,40) s(2)" becomes "translate(40,40)
                // scale(2)", and r becomes rotate.
                String transformMatrix = spec.getTransform().replaceAll("\\bt\\b", "translate").replaceAll("\\br\\b", "rotate").replaceAll("\\bs\\b", "scale");

                gradientId = "def-grad-main-" + index + "-" + idpre;
                gradient = (Element) document.createElement("radialGradient");
                gradient.setAttribute("id", gradientId);
                // The centre stays at 0,0 in user space, so the transform alone places the
                // gradient.
                gradient.setAttribute("cx", "0");
                gradient.setAttribute("cy", "0");
                gradient.setAttribute("r", spec.getRadius());
                gradient.setAttribute("gradientUnits", "userSpaceOnUse");
                gradient.setAttribute("gradientTransform", transformMatrix);

                element.appendChild(gradient);

                Map sorted = new TreeMap(Comparator.comparingInt(new IndexComparator(2)));

                sorted.putAll(spec.getStops());

                for (Map.Entry item : (Set<Map.Entry>) sorted.entrySet()) {
                    String stopOffset = (String) item.getKey();
                    String stopColor = resolveColor(list, (String) item.getValue(), index, x);
                    Element stop = (Element) document.createElement("stop");
                    stop.setAttribute("offset", stopOffset + "%");
                    stop.setAttribute("stop-color", stopColor);
                    gradient.appendChild(stop);
                }

                gradientFill = MiscUtils.concatThree("url(#", gradientId, ")");
            }
        }

        return gradientFill;
    }

    /**
     * Builds SVG path data from CurvePoints: move to the first, line through each inner point, and
     * line to the point fetched from the list end. An inner point with positive curve is rounded
     * by cutting curve units back along both adjoining edges and joining the cuts with a quadratic
     * curve whose control point is the corner; the corner (10,0) between (0,0) and (10,10) with
     * curve 2 becomes " L8.0,0.0 Q10.0,0.0,10.0,2.0". The list must not be empty.
     */
    public static String buildPathData(ArrayList list) {
        CurvePoint p = (CurvePoint) list.get(0);
        CurvePoint pl = (CurvePoint) MiscUtils.getFromEndList(list, 1);
        CurvePoint c;
        ShapePoint start, q;
        StringBuilder sb = new StringBuilder();
        sb.append("M");
        sb.append(roundToHundredths(p.getX())).append(",").append(roundToHundredths(p.getY()));
        sb.append(" ");
        // Only inner points, indices 1 to size-2, get corner treatment; the ends are written as
        // plain points.
        for (int i = 1; i <= (list.size() - 1) - 1; i++) {
            c = (CurvePoint) list.get(i);
            if (c.getCurve() > 0) {
                // The cut toward the previous edge measures from the previous input point, not
                // from the previous cut, and is clamped to that edge's length.
                start = moveTowards(c, p, c.getCurve());
                q = moveTowards(c, (CurvePoint) list.get(i + 1), c.getCurve());
                sb.append(" L").append(roundToHundredths(start.x)).append(",").append(roundToHundredths(start.y))
                        .append(" Q").append(roundToHundredths(c.getX())).append(",").append(roundToHundredths(c.getY()))
                        .append(",").append(roundToHundredths(q.x)).append(",").append(roundToHundredths(q.y));
            } else {
                sb.append(" L").append(roundToHundredths(c.getX())).append(",").append(roundToHundredths(c.getY()));
            }
            p = c;
        }
        sb.append("L").append(roundToHundredths(pl.getX())).append(",").append(roundToHundredths(pl.getY()));
        return sb.toString();
    }

    /**
     * Places a point at radius and angle theta plus alpha, in radians, from the origin offset by
     * the evaluated x and y positions; each expression is evaluated with x set to 0. A null
     * transform evaluates every expression as "0" and yields (0,0).
     */
    public static ShapePoint polarToPoint(RadialTransform transform, int index, int count) {
        double radius = evaluateExpression(transform != null ? transform.getRadius() : "0", 0, index, count);
        double theta = evaluateExpression(transform != null ? transform.getTheta() : "0", 0, index, count);
        double alpha = evaluateExpression(transform != null ? transform.getAlpha() : "0", 0, index, count);
        double xPos = evaluateExpression(transform != null ? transform.getXPos() : "0", 0, index, count);
        double yPos = evaluateExpression(transform != null ? transform.getYPos() : "0", 0, index, count);
        double x = xPos + (transform != null ? transform.getOriginX() : 0);
        theta += alpha;
        x = x + Math.cos(theta) * radius;
        double y = yPos + (transform != null ? transform.getOriginY() : 0);
        y = y + Math.sin(theta) * radius;
        return new ShapePoint(x, y);
    }

    /**
     * Like polarToPoint, except the evaluated theta is replaced by an angle set from index and
     * count. With count 4 and alpha 0, index 1 lands at angle 0, straight along +x from the
     * centre. The transform must be non-null, and a count of 0 makes the coordinates non-finite.
     */
    public static ShapePoint radialPoint(RadialTransform transform, int index, int count) {

        double radius = evaluateExpression(transform.getRadius(), 0, index, count);
        double theta = evaluateExpression(transform.getTheta(), 0, index, count);
        double alpha = evaluateExpression(transform.getAlpha(), 0, index, count);
        double xposition = evaluateExpression(transform.getXPos(), 0, index, count);
        double yposition = evaluateExpression(transform.getYPos(), 0, index, count);
        double x = xposition + transform.getOriginX();
        // items are spread evenly around the circle, starting at the top
        theta = ((2 * Math.PI / count) * index) - (Math.PI / 2) + alpha;
        x = x + Math.cos(theta) * radius;
        double y = yposition + transform.getOriginY();
        y = y + Math.sin(theta) * radius;
        return new ShapePoint(x, y);
    }

    public static Typeface loadTypeface(Activity context, String fontName) {
        AssetManager assets;
        try {

            if (fontName.startsWith("fonts/")) {
                return Typeface.createFromAsset(AppConfig.getInstance().getAssetManager(context), fontName);
            } else {
                return Typeface.createFromFile(fontName.replace("file://", ""));
            }
        } catch (Throwable t) {
            try {
                assets = context.getAssets();
                // A failed file load of "a.ttf" is retried as asset "fonts/a.ttf"; a failed fonts/
                // asset is retried unchanged from the activity's asset manager.
                String path = fontName != null && !fontName.startsWith("fonts/") ? fontName = "fonts/" + fontName : fontName;
                return Typeface.createFromAsset(assets, path);
            } catch (Throwable t2) {
                t2.printStackTrace();
                return Typeface.DEFAULT;
            }
        }
    }

    /**
     * Builds n color slots from a template. Alternating mode cycles the fill and text lists
     * independently, so fills [A,B] with texts [T] give A/T, B/T, A/T; gradient mode interpolates
     * each list to n colors. Any other mode returns an empty list, and a missing static fill
     * becomes an empty string.
     */
    public static ArrayList buildItems(TemplateItem template, int n) {
        ArrayList sequence = new ArrayList();
        if (template.getMode().equals("alternating")) {
            List<String> fill = template.getFill() != null ? template.getFill() : new ArrayList();
            List<String> text = template.getText() != null ? template.getText() : new ArrayList();
            // In alternating mode both lists must be non-empty when n > 0, since i % 0 throws.
            int fillCount = fill.size();
            int textCount = text.size();
            for (int i = 0; i < n; i++) {
                sequence.add(new ColorSlot(fill.get(i % fillCount), text.get(i % textCount), template.getStaticFill() != null ? template.getStaticFill() : ""));
            }
        } else if (template.getMode().equals("gradient")) {
            ArrayList fillColors = interpolateColors(n, template.getFill() != null ? template.getFill() : new ArrayList());
            ArrayList textColors = interpolateColors(n, template.getText() != null ? template.getText() : new ArrayList());
            for (int i = 0; i < n; i++) {
                // Gradient mode needs both lists non-empty when n > 0, since an empty list
                // interpolates to nothing and get(i) then throws.
                String fill = fillColors.size() == 1 ? (String) fillColors.get(0) : (String) fillColors.get(i);
                String text = textColors.size() == 1 ? (String) textColors.get(0) : (String) textColors.get(i);
                sequence.add(new ColorSlot(fill, text, template.getStaticFill() != null ? template.getStaticFill() : ""));
            }
        }
        return sequence;
    }

    /**
     * Parses an XML string with a single root element and imports it, with descendants, into
     * document; the result is not attached anywhere, so the caller must append it. Any parse
     * failure is printed and returns null.
     */
    public static Element parseElement(String attrsStr, Document document) {
        Element element = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // refuse DOCTYPE declarations so no external entities get resolved
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // the platform parser does not know this feature
            }
            DocumentBuilder builder = factory.newDocumentBuilder();

            Document tempDoc = builder.parse(new InputSource(new StringReader(attrsStr)));

            element = (Element) tempDoc.getDocumentElement();

            // Importing is required because a node owned by tempDoc cannot be inserted into
            // another document.
            element = (Element) document.importNode(element, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return element;
    }

    /**
     * Replaces every whole-word match of stringToReplace; it is used as a regex, and in the
     * replacement $ and backslash have group-reference meaning, so callers pass plain words and
     * numbers.
     */
    public static String replaceWord(String expression, String stringToReplace, String stringToReplaceWithIt) {
        Pattern r = Pattern.compile("\\b" + stringToReplace + "\\b");
        Matcher m = r.matcher(expression);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, stringToReplaceWithIt);
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Rounds half up to two decimals: 1.234 gives 1.23, 2.5678 gives 2.57.
     */
    public static double roundToHundredths(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /**
     * Up to three decimals with no trailing zeros: 2.50 gives "2.5", 3.0 gives "3", 1.23456 gives
     * "1.235".
     */
    public static String formatNumber(Double value) {
        DecimalFormat format = new DecimalFormat("#.###");
        return format.format(value);
    }

    /**
     * Evaluates a small arithmetic expression with the script engine after substituting i with
     * index, c with count and x with data, each as a double. Function names are first mapped onto
     * Math, and any failure, including no engine, a rejected expression or a non-numeric result,
     * prints a stack trace and returns 0. Example: "sin(i*PI/c)" with index 1 and count 4 becomes
     * "Math.sin(1.0*3.141592653589793/4.0)", about 0.7071.
     */
    public static double evaluateExpression(String expression, double data, int index, int count) {

        if (expression.contains("pow")) {
            expression = expression.replace("pow", "Math.pow");
        }

        if (expression.contains("ceil")) {
            expression = expression.replace("ceil", "Math.ceil");
        }

        if (expression.contains("floor")) {
            expression = expression.replace("floor", "Math.floor");
        }

        if (expression.contains("sin")) {
            expression = expression.replaceAll("sin", "Math.sin");
        }

        if (expression.contains("cos")) {
            expression = expression.replaceAll("cos", "Math.cos");
        }

        if (expression.contains("abs")) {
            expression = expression.replaceAll("abs", "Math.abs");
        }
        if (expression.contains("ln")) {
            expression = expression.replaceAll("ln", "Math.log");
        }

        if (expression.contains("PI")) {
            // PI becomes the decimal text of Math.PI.
            expression = expression.replaceAll("PI", "" + Math.PI);
        }

        // NAIVE PARSING!

        if (expression.contains("?-")) {
            // Wraps the number after the first "?-" in parentheses, so "i>1?-2:3" becomes
            // "i>1?(-2):3"; every other "?-2" in the string is wrapped too, but a different number
            // after a later "?-" is not.
            int start = expression.indexOf("?-");
            if (start != -1) {
                start += 2;  // move past "?-"
                String rest = expression.substring(start);
                String[] tokens = rest.split("[^0-9.]");  // split at any non-number/decimal char
                if (tokens.length > 0) {
                    String x = tokens[0];
                    if (!x.isEmpty() && expression.contains("?-" + x)) {
                        String replacement = "?" + "(" + "-" + x + ")";
                        expression = expression.replace(MiscUtils.concatStrings("?-", x), replacement);
                    }
                }
            }
        }

        // The same wrapping after ":-", so "a?1:-4" becomes "a?1:(-4)".
        if (expression.contains(":-")) {
            int start = expression.indexOf(":-");
            if (start != -1) {
                start += 2;  // move past ":-"
                String rest = expression.substring(start);
                String[] tokens = rest.split("[^0-9.]");  // split at any non-number/decimal char
                if (tokens.length > 0) {
                    String x = tokens[0];
                    if (!x.isEmpty() && expression.contains(":-" + x)) {
                        String replacement = ":" + "(" + "-" + x + ")";
                        expression = expression.replace(MiscUtils.concatStrings(":-", x), replacement);
                    }
                }
            }
        }

        if (expression.endsWith(".")) {
            expression = expression.substring(0, expression.length() - 1);
        }

        double result = 0;

        try {
            ScriptEngineManager mgr = new ScriptEngineManager();
            ScriptEngine engine = mgr.getEngineByName("js");

            // Define sign() function in JS so expressions can use it
            String jsSign = "function sign(x) { return x > 0 ? 1 : x < 0 ? -1 : 0; }";
            engine.eval(jsSign);

            // Substitution must come before the whitelist check, since i, c and x are not among
            // its allowed words; being whole-word only, it leaves letters inside Math or sign
            // untouched.
            expression = replaceWord(expression, "i", Double.toString(index));
            expression = replaceWord(expression, "c", Double.toString(count));
            expression = replaceWord(expression, "x", Double.toString(data));

            if (!isArithmetic(expression)) {
                throw new IllegalArgumentException("Unsupported expression: " + expression);
            }

            // A boolean or other non-numeric result fails parseDouble and ends in the catch,
            // yielding 0.
            String s = engine.eval(expression).toString();
            result = Double.parseDouble(s);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return result;

    }

    /**
     * Accepts only operators, digits, whitespace and a fixed set of words, rejecting every other
     * identifier; the allowed ones are Math, the functions pow, ceil, floor, sin, cos, abs and
     * log, sign, NaN and Infinity. Quotes, brackets, braces and semicolons fail the character
     * check first.
     */
    private static boolean isArithmetic(String expression) {
        if (!expression.matches("[\\w$.\\s+\\-*/%()?:,<>=!&|^~]*")) {
            return false;
        }
        // Tokens are numbers, which may run on through letters and dots as in 1.5E, or
        // identifiers; property access like Math.pow splits into Math and pow.
        Matcher m = Pattern.compile("\\d[\\w.]*|[A-Za-z_$][\\w$]*").matcher(expression);
        while (m.find()) {
            String token = m.group();
            if (Character.isDigit(token.charAt(0))) {
                continue;
            }
            switch (token) {
                case "Math": case "pow": case "ceil": case "floor": case "sin": case "cos":
                case "abs": case "log": case "sign": case "NaN": case "Infinity":
                    break;
                default:
                    return false;
            }
        }
        return true;
    }
}
