// Stand-in for PageIndicatorView's animation types (com.romandanylyk:pageindicatorview), which is not served.
package com.rd.animation.type;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
