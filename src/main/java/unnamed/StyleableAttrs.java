package unnamed;

import com.infographicmaker.R;

// The tooltip library's styleable index array: TooltipBuilder reads its style by positions in it.
public final class StyleableAttrs {
    public static final int[] Tooltip = R.styleable.TooltipAttrs;
}
