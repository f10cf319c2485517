/*
 * Binds a RecyclerView of form rows. getItemViewType chooses text input, icon or blank by spec
 * type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it with the
 * value findEntry locates for the spec's key. Text rows get a length filter, a character counter,
 * a watcher tracked in the input's tag and an error state from updateValidationState. Icon rows
 * render the entry's SVG through serializeSvg and AndroidSVG. Gson and the DOM builder objects are
 * created on first use and reused across binds.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caverock.androidsvg.SVG;
import com.google.gson.Gson;
import com.infographicmaker.R;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Binds TextStyleSpec rows: "text" and "short" get an editable text row and "icon" gets an icon
 * row. Current values come from entries, matched by key.
 */
public final class InputItemAdapter extends RecyclerView.Adapter {
    /**
     * Specs in display order; adapter positions index straight into this list.
     */
    public final List items;
    public final Activity activity;
    /**
     * Current values; may be null or empty, in which case findEntry returns null for every key and
     * rows bind empty.
     */
    public final List entries;
    private final int VIEW_EMPTY_SPACE = -1;
    
    /**
     * Shared by "text" and "short"; the two differ only in validation and counter visibility at
     * bind time.
     */
    private final int VIEW_TEXT_INPUT = 1;
    private final int VIEW_ICON = 2;
    public InputEventListener callback;
    public Gson gson;
    /**
     * Owner document for nodes that serializeSvg builds; the factory, builder and document are
     * created together on its first call.
     */
    public Document document;
    public DocumentBuilder documentBuilder;
    public DocumentBuilderFactory documentBuilderFactory;

    public InputItemAdapter(final Activity activity, final ArrayList<TextStyleSpec> items, final ArrayList<ItemData> entries) {
        this.activity = activity;
        this.items = items;
        this.entries = entries;
    }

    /**
     * Marks a text row as over its limit by showing imageView (0 is View.VISIBLE, 8 is View.GONE)
     * and swapping the editText border to the error drawable. For "short" the limit counts
     * characters; for any other type it counts lines after wrapping.
     */
    public final void updateValidationState(final TextStyleSpec templateField, final String s, final ImageView imageView, final EditText editText) {
        if (templateField.getType().equalsIgnoreCase("short")) {
            int maxChars;
            // A missing, blank or non-digit maxChar gives 0, so any non-empty text is flagged.
            // Example: maxChar "10" with 12 characters shows the error, and with 10 characters it
            // does not. A digit string beyond int range makes parseInt throw.
            if (templateField.getMaxChar() != null && !templateField.getMaxChar().trim().isEmpty() && TextUtils.isDigitsOnly(templateField.getMaxChar())) {
                maxChars = Integer.parseInt(templateField.getMaxChar());
            }
            else {
                maxChars = 0;
            }
            imageView.setVisibility((s.length() > maxChars) ? 0 : 8);
            int backgroundResource;
            if (s.length() > maxChars) {
                backgroundResource = R.drawable.bg_border_edittext_8dp_error;
            }
            else {
                backgroundResource = R.drawable.bg_border_edittext_8dp;
            }
            editText.setBackgroundResource(backgroundResource);
        }
        else {
            final TextPaint textPaint = new TextPaint();
            // getSize must parse as a float; a failure here is not caught and leaves this method.
            textPaint.setTextSize(Float.parseFloat(templateField.getSize()));
            try {
                // A failed typeface load is only logged, and measuring goes on with the paint's
                // default typeface.
                textPaint.setTypeface(AppUtils.loadTypeface(this.activity, templateField.getFontPath()));
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
            final Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
            int maxWidth;
            // Wrap width falls back to 100 pixels, and the line limit below to 1, when the spec
            // value is missing, blank or not all digits.
            if (templateField.getMaxWidth() != null && !templateField.getMaxWidth().trim().isEmpty() && TextUtils.isDigitsOnly(templateField.getMaxWidth())) {
                maxWidth = Integer.parseInt(templateField.getMaxWidth());
            }
            else {
                maxWidth = 100;
            }
            // StaticLayout wraps s at maxWidth pixels, and the resulting line count decides the
            // error. Example: maxLines "2" with text that wraps into 3 lines shows the error icon.
            final StaticLayout staticLayout = new StaticLayout(s, textPaint, maxWidth, alignment, 1.0f, 0.0f, false);
            final int lineCount = staticLayout.getLineCount();
            final ArrayList<String> list = new ArrayList<String>();
            int maxLines;
            if (templateField.getMaxLines() != null && !templateField.getMaxLines().trim().isEmpty() && TextUtils.isDigitsOnly(templateField.getMaxLines())) {
                maxLines = Integer.parseInt(templateField.getMaxLines());
            }
            else {
                maxLines = 1;
            }
            // Collects each wrapped line's text; only the list's size is compared below.
            for (int i = 0; i < lineCount; ++i) {
                final int lineStart = staticLayout.getLineStart(i);
                final int lineEnd = staticLayout.getLineEnd(i);
                list.add(staticLayout.getText().subSequence(lineStart, lineEnd).toString());
            }
            imageView.setVisibility((list.size() > maxLines) ? 0 : 8);
            int backgroundResource2;
            if (list.size() > maxLines) {
                backgroundResource2 = R.drawable.bg_border_edittext_8dp_error;
            }
            else {
                backgroundResource2 = R.drawable.bg_border_edittext_8dp;
            }
            editText.setBackgroundResource(backgroundResource2);
        }
    }

    /**
     * Returns the first entry whose key equals s ignoring case, skipping null entries and entries
     * with null keys. A null s, null or empty entries, or no match give null.
     */
    public final ItemData findEntry(final String s) {
        if (s != null) {
            final List entries = this.entries;
            if (entries != null) {
                if (!entries.isEmpty()) {
                    for (final ItemData next : (List<ItemData>)this.entries) {
                        if (next != null && next.getKey() != null && s.equalsIgnoreCase(next.getKey())) {
                            return next;
                        }
                    }
                    return null;
                }
            }
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(final int index) {
        // Types compare ignoring case, and getType must not be null. Any other type yields -1, for
        // which onCreateViewHolder returns an empty holder.
        final TextStyleSpec templateField = (TextStyleSpec) this.items.get(index);
        if (templateField.getType().equalsIgnoreCase("text")) {
            return VIEW_TEXT_INPUT;
        }
        if (templateField.getType().equalsIgnoreCase("short")) {
            return VIEW_TEXT_INPUT;
        }
        if (templateField.getType().equalsIgnoreCase("icon")) {
            return VIEW_ICON;
        }
        return VIEW_EMPTY_SPACE;
    }

    /**
     * Wraps fragment s in a g element so several sibling elements parse under one XML root. It
     * imports that under a new svg element in the SVG namespace and serializes the result to a
     * string for AndroidSVG. Any failure, such as malformed markup, is logged and returns an empty
     * string.
     */
    public final String serializeSvg(final String s) {
        try {
            // The new svg element is created but never appended to the document, so repeated calls
            // leave the shared document unchanged.
            if (this.documentBuilderFactory == null || this.documentBuilder == null || this.document == null) {
                this.documentBuilderFactory = DocumentBuilderFactory.newInstance();
                final DocumentBuilder documentBuilder = this.documentBuilderFactory.newDocumentBuilder();
                this.documentBuilder = documentBuilder;
                this.document = documentBuilder.newDocument();
            }
            final Node appendChild = this.document.createElementNS("http://www.w3.org/2000/svg", "svg");
            final StringBuilder sb = new StringBuilder("<g>");
            sb.append(s);
            sb.append("</g>");
            appendChild.appendChild(this.document.importNode(this.documentBuilder.parse(new InputSource(new StringReader(sb.toString()))).getDocumentElement(), true));
            final StringWriter stringWriter = new StringWriter();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(appendChild), new StreamResult(stringWriter));
            return stringWriter.toString();
        }
        catch (Throwable t) {
            t.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        // Out-of-range positions or null specs leave the holder exactly as a previous bind left
        // it.
        if (this.items == null || i >= this.items.size() || this.items.get(i) == null) {
            return;
        }
        final TextStyleSpec templateField = (TextStyleSpec) this.items.get(i);
        if (holder instanceof IconViewHolder) {
            final IconViewHolder iconViewHolder = (IconViewHolder) holder;
            if (templateField.getCaption() != null) {
                iconViewHolder.caption.setText(templateField.getCaption());
            }
            final ItemData entry = this.findEntry(templateField.getKey());
            FieldIcon icon = null;
            try {
                // Gson is created on the first icon bind and kept for later ones.
                if (this.gson == null) {
                    this.gson = new Gson();
                }
                if (this.gson == null) {
                    this.gson = new Gson();
                }
                // Round-trips getIcon through JSON to get an FieldIcon. A null entry throws here, the
                // exception is caught, and icon stays null, so no image is set.
                icon = this.gson.fromJson(this.gson.toJson(entry.getIcon()), FieldIcon.class);
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
            // Cleared before rendering so a recycled holder never shows a previous row's icon when
            // this row has none or rendering fails.
            iconViewHolder.icon.setImageDrawable(null);
            if (icon != null) {
                final String svg = icon.getSvg();
                try {
                    final String serializeSvg = this.serializeSvg(svg);
                    final SVG parsedSvg = SVG.getFromString(serializeSvg);
                    final int size = icon.getSize();
                    Picture picture;
                    // Markup containing "matrix" renders at the SVG's own size; otherwise the
                    // picture is size by size, so getSize 48 gives a 48 by 48 picture.
                    if (serializeSvg.contains("matrix")) {
                        picture = parsedSvg.renderToPicture();
                    }
                    else {
                        picture = parsedSvg.renderToPicture(size, size, null);
                    }
                    iconViewHolder.icon.setImageDrawable(new PictureDrawable(picture));
                }
                catch (Throwable t2) {
                    t2.printStackTrace();
                }
            }
            // A new listener on each bind carries the spec, the entry (possibly null) and this
            // position.
            iconViewHolder.icon.setOnClickListener(new IconClickListener(this, templateField, entry, i));
            return;
        }
        if (holder instanceof TextFieldViewHolder) {
            final TextFieldViewHolder textViewHolder4 = (TextFieldViewHolder) holder;
            if (templateField.getCaption() != null) {
                textViewHolder4.caption.setText(templateField.getCaption());
            }
            final ItemData entry2 = this.findEntry(templateField.getKey());
            final EditText input = textViewHolder4.input;
            // The previous watcher is kept in the view tag under R.id.etInputText. Removing it
            // first stops a recycled holder from piling up watchers, and stops the old row's
            // watcher from reacting to the setText below.
            final Object oldWatcher = input.getTag(R.id.etInputText);
            if (oldWatcher instanceof TextWatcher) {
                input.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // Clearing filters before setText keeps a previous row's length limit from cutting
            // this row's value.
            input.setFilters(new InputFilter[0]);
            input.setOnFocusChangeListener(new FocusChangeListener(input, 0));
            if (templateField.getKey() != null) {
                input.setHint(templateField.getKey());
            }
            if (entry2 != null && entry2.getValue() != null) {
                input.setText(entry2.getValue());
            }
            else {
                input.setText("");
            }
            String maxChar;
            // The LengthFilter is installed after setText. A stored value longer than maxChar
            // therefore stays whole and is flagged by updateValidationState, and only new typing
            // is capped.
            if (templateField.getMaxChar() != null && !templateField.getMaxChar().trim().isEmpty() && TextUtils.isDigitsOnly(templateField.getMaxChar())) {
                maxChar = templateField.getMaxChar();
                input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.parseInt(maxChar)) });
            }
            else {
                maxChar = "";
            }
            String text;
            if (input.getText() != null) {
                text = input.getText().toString();
            }
            else {
                text = "";
            }
            // Runs on the bound text so the error icon and border match the stored value before
            // any edit.
            this.updateValidationState(templateField, text, textViewHolder4.errorIcon, textViewHolder4.input);
            // The position parameter i is reused from here on. It first holds the character limit
            // handed to the watcher (0 when none), and later the counter visibility.
            if (!maxChar.trim().isEmpty() && TextUtils.isDigitsOnly(maxChar)) {
                i = Integer.parseInt(maxChar);
            }
            else {
                i = 0;
            }
            // Added only after setText, so binding the value does not fire the watcher.
            final TextWatcher watcher = new CharCounterWatcher(this, entry2, textViewHolder4, i, templateField);
            input.addTextChangedListener(watcher);
            input.setTag(R.id.etInputText, watcher);
            // Shows count over limit, for example "12/20", or "12/" when no limit is set.
            final String counterText = text.length() + "/" + maxChar;
            final TextView counter = textViewHolder4.counter;
            counter.setText(counterText);
            // The counter is visible (0) only for "short" rows and gone (8) for every other type.
            if (templateField.getType().equalsIgnoreCase("short")) {
                i = 0;
            }
            else {
                i = 8;
            }
            counter.setVisibility(i);
            textViewHolder4.errorIcon.setOnClickListener(new ViewClickDispatcher(this, 3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Returns an empty holder for any view type other than text input or icon.
        if (n != this.VIEW_TEXT_INPUT) {
            if (n != this.VIEW_ICON) {
                return new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {};
            }
            final View view = MiscUtils.inflateLayoutAttach(viewGroup, R.layout.rv_input_icon, viewGroup, false);
            final IconViewHolder iconViewHolder = new IconViewHolder(view);
            // Child views are looked up once here and kept on the holder, so binds do not search
            // the hierarchy again.
            iconViewHolder.caption = (TextView) view.findViewById(R.id.txtIconCaption);
            iconViewHolder.icon = (ImageView) view.findViewById(R.id.ivIcon);
            return iconViewHolder;
        }
        final View view = MiscUtils.inflateLayoutAttach(viewGroup, R.layout.rv_input_text, viewGroup, false);
        final TextFieldViewHolder textViewHolder4 = new TextFieldViewHolder(view);
        textViewHolder4.caption = (TextView) view.findViewById(R.id.txtCaption);
        textViewHolder4.input = (EditText) view.findViewById(R.id.etInputText);
        textViewHolder4.counter = (TextView) view.findViewById(R.id.txtCharCounter);
        textViewHolder4.errorIcon = (ImageView) view.findViewById(R.id.ivError);
        return textViewHolder4;
    }
}
