/*
 * Stores the settings screen's views under single-letter fields. The constructor assigns each
 * argument to one field in parameter order, from a (bottomView) to A (txtProUserDesc), and finds
 * no views itself. The parameter names are the only place in this class that say which view each
 * letter holds, so any change to the order must keep both lists in step.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_setting.
 */
public final class SettingBinding {
    public final LinearLayout root;
    /**
     * a to j take bottomView and the nine btn arguments in their declared order, so b is
     * btnAboutUs and j is btnUserGuide.
     */
    public final RelativeLayout a;
    public final LinearLayout b;
    public final LinearLayout c;
    public final LinearLayout d;
    public final RelativeLayout e;
    public final LinearLayout f;
    public final LinearLayout g;
    public final LinearLayout h;
    public final LinearLayout i;
    public final LinearLayout j;
    public final MaterialCardView k;
    public final ImageView l;
    public final ImageView m;
    public final ImageView n;
    public final ImageView o;
    /**
     * p to s take layGridLine, layHaptic, laySafeArea and laySnapping; t and u take switchGridLine
     * and switchHaptic.
     */
    public final LinearLayout p;
    public final LinearLayout q;
    public final LinearLayout r;
    public final LinearLayout s;
    public final SwitchCompat t;
    public final SwitchCompat u;
    public final LinearLayout v;
    public final SwitchCompat w;
    public final SwitchCompat x;
    public final SwitchCompat y;
    public final MaterialTextView z;
    public final MaterialTextView A;

    public SettingBinding(LinearLayout root, RelativeLayout bottomView, LinearLayout btnAboutUs, LinearLayout btnFeedBack,
                          LinearLayout btnMoreApp, RelativeLayout btnPremium, LinearLayout btnPrivacyPolicy, LinearLayout btnRateUs,
                          LinearLayout btnRestorePurchase, LinearLayout btnShare, LinearLayout btnUserGuide, MaterialCardView cardMain,
                          ImageView infoGridLine, ImageView infoHaptic, ImageView infoSafeArea, ImageView infoSnapping,
                          LinearLayout layGridLine, LinearLayout layHaptic, LinearLayout laySafeArea, LinearLayout laySnapping,
                          SwitchCompat switchGridLine, SwitchCompat switchHaptic, LinearLayout switchNotification,
                          SwitchCompat switchNotification1, SwitchCompat switchSafeArea, SwitchCompat switchSnapping,
                          MaterialTextView txtProUser, MaterialTextView txtProUserDesc) {
        this.root = root;
        this.a = bottomView;
        this.b = btnAboutUs;
        this.c = btnFeedBack;
        this.d = btnMoreApp;
        this.e = btnPremium;
        this.f = btnPrivacyPolicy;
        this.g = btnRateUs;
        this.h = btnRestorePurchase;
        this.i = btnShare;
        this.j = btnUserGuide;
        this.k = cardMain;
        this.l = infoGridLine;
        this.m = infoHaptic;
        this.n = infoSafeArea;
        this.o = infoSnapping;
        this.p = layGridLine;
        this.q = layHaptic;
        this.r = laySafeArea;
        this.s = laySnapping;
        this.t = switchGridLine;
        this.u = switchHaptic;
        // v gets switchNotification, which is a LinearLayout. The SwitchCompat comes in as
        // switchNotification1 and is stored in w.
        this.v = switchNotification;
        this.w = switchNotification1;
        this.x = switchSafeArea;
        this.y = switchSnapping;
        // z and A hold txtProUser and txtProUserDesc; A is a separate field from the lower-case a.
        this.z = txtProUser;
        this.A = txtProUserDesc;
    }
}
