/*
 * Barrier helper view whose settings live in a MarginLayoutParams created by initAttributes;
 * updateDirection turns the stored barrier type into a direction and writes it into the given
 * layout params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class BarrierView extends ConstraintHelperBase {

    public MarginLayoutParams barrierParams;

    public int barrierType;

    public int resolvedDirection;


    @Override
    public final void initAttributes(AttributeSet attrs) {
        // Defaults are direction 0, gone widgets allowed and margin 0; the getters and setters
        // below read this object, so they need initAttributes to have run first.
        this.barrierParams = new MarginLayoutParams();

        barrierParams.direction = 0;
        barrierParams.allowsGoneWidget = true;
        barrierParams.margin = 0;
        barrierParams.overrideVisibility = false;

        this.helperWidget=barrierParams;
        updateHelperWidget();

    }

    public boolean getAllowsGoneWidget(){
        return barrierParams.allowsGoneWidget;
    }

    public int getMargin(){
        return barrierParams.margin;
    }

    public int getType(){ return this.barrierType; }

    public BarrierView(Context context) {
        super(context);
    }

    @Override
    public final void updateDirection(LayoutNode layoutParams, boolean isRename) {
        // Types 5 and 6 resolve to 0 or 1 depending on the flag
        resolvedDirection = barrierType;
        // Example: type 5 gives 1 when isRename is true and 0 when it is false; type 6 does the
        // reverse; any other type passes through unchanged.
        if (isRename) {
            if (barrierType == 5) {
                resolvedDirection = 1;
            } else if (barrierType == 6) {
                resolvedDirection = 0;
            }
        } else {
            if (barrierType == 5) {
                resolvedDirection = 0;
            } else if (barrierType == 6) {
                resolvedDirection = 1;
            }
        }
        if (layoutParams instanceof MarginLayoutParams) {
            ((MarginLayoutParams) layoutParams).direction = resolvedDirection;
        }

    }

    public void setAllowsGoneWidget(boolean z){
        barrierParams.allowsGoneWidget = z;
    }

    public void setDpMargin(int dp){
        // Converts dp to pixels rounded to the nearest whole number: 8dp at density 2.75 is 22.0,
        // plus 0.5 gives 22.5, which truncates to 22.
        int i = (int)(dp * this.getResources().getDisplayMetrics().density + 0.5f);
        barrierParams.margin = i;
    }

    public void setMargin(int i){
        barrierParams.margin = i;
    }

    public void setType(int barrierType){
        this.barrierType = barrierType;
    }



}
