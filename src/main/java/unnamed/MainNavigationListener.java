/*
 * Handles bottom navigation in BgImagePickerFragment by switching the child fragment shown in
 * fragmentMainContainer. Each tab sets the host's toolType, adjusts the search button and the
 * shared args bundle, and reports an option name to the parent fragment when that parent is an
 * AnalyticsHost. It then hides the current child and shows the tab's child, creating it and wiring
 * the host's callback or helper only the first time. All state lives in host fields, so
 * currentFragment must stay in step with what the transaction shows. Returning true marks the tab
 * as selected, and false leaves the selection unchanged.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.infographicmaker.R;

import java.util.Objects;

public final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final BgImagePickerFragment host;

    public MainNavigationListener(BgImagePickerFragment host) {
        this.host = host;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        final BgImagePickerFragment fragment = host;
        Objects.toString(fragment.currentFragment);
        FragmentManager fragmentManager = fragment.fragmentManager;
        // Nothing is done, and false is returned, when the host has no fragment manager or no
        // current child. An unknown item id also falls through to false.
        if (((fragmentManager != null) && (fragment.currentFragment) != null)) {
            // One transaction is begun per selection; paths that return without committing discard
            // it.
            FragmentTransaction _fm = fragmentManager.beginTransaction();
            int id = menuItem.getItemId();

            switch (id) {
                case R.id.stock_color: {
                    // toolType per tab: resources 1, photos 2, color 3, gradient 4, pattern 5.
                    if (fragment.toolType != 3) {
                        fragment.toolType = 3;
                    }
                    // The analytics parameter is put into args after saveArgsToBundle. args
                    // reaches a child only through setArguments, and only when that child is first
                    // created.
                    fragment.saveArgsToBundle();
                    if ((fragment.searchButton) != null) {
                        fragment.searchButton.setVisibility(View.GONE);
                    }
                    fragment.refreshGalleryFragment();
                    fragment.removeStockFragment();
                    if ((fragment.analyticsParam) != null && !(fragment.analyticsParam.isEmpty())) {
                        fragment.args.putString("analytic_event_param_name", fragment.analyticsParam);
                    }
                    if ((fragment.getParentFragment() instanceof AnalyticsHost)) {
                        ((AnalyticsHost) fragment.getParentFragment()).trackOption("OPT_MY_ATR");
                    }
                    // The color grid is created once and kept in editFragment. Later selections
                    // only hide the current child and show it, so its state survives tab switches.
                    if ((fragment.editFragment) == null) {
                        ColorGridFragment pf = new ColorGridFragment();
                        pf.setArguments(fragment.args);
                        fragment.editFragment = pf;
                        ((ColorGridFragment) pf).colorListener = fragment.callback;
                        if ((fragment.currentFragment) != null) {
                            _fm.hide(fragment.currentFragment);
                        }
                        // The class name is the fragment tag.
                        _fm.add(R.id.fragmentMainContainer, fragment.editFragment, ((ColorGridFragment.class).getName()));
                        fragment.currentFragment = fragment.editFragment;
                        // commitAllowingStateLoss lets the switch go through even after the host's
                        // state was saved, but then this change can be lost if that state is
                        // restored.
                        _fm.commitAllowingStateLoss();

                    } else {
                        if ((fragment.currentFragment) != null) {
                            _fm.hide(fragment.currentFragment);
                        }
                        _fm.show(fragment.editFragment);
                        fragment.currentFragment = fragment.editFragment;
                        _fm.commitAllowingStateLoss();

                    }
                    return true;
                }
                case R.id.stock_gradient: {
                    if (fragment.toolType != 4) {
                        fragment.toolType = 4;
                    }
                    fragment.saveArgsToBundle();
                    if ((fragment.searchButton) != null) {
                        fragment.searchButton.setVisibility(View.GONE);
                    }
                    fragment.refreshGalleryFragment();
                    fragment.removeStockFragment();
                    if ((fragment.analyticsParam) != null && !(fragment.analyticsParam.isEmpty())) {
                        fragment.args.putString("analytic_event_param_name", fragment.analyticsParam);
                    }
                    if ((fragment.getParentFragment() instanceof AnalyticsHost)) {
                        ((AnalyticsHost) fragment.getParentFragment()).trackOption("OPT_MY_DESIGN");
                    }
                    // Same pattern for the gradient tab: the new BgGradientFragment is kept in
                    // patternFragment and gets the host callback as its parentListener.
                    if ((fragment.patternFragment) == null) {
                        BgGradientFragment pf = new BgGradientFragment();
                        pf.setArguments(fragment.args);
                        fragment.patternFragment = pf;
                        ((BgGradientFragment) pf).parentListener = fragment.callback;
                        if ((fragment.currentFragment) != null) {
                            _fm.hide(fragment.currentFragment);
                        }

                        _fm.add(R.id.fragmentMainContainer, fragment.patternFragment, (BgGradientFragment.class).getName());
                        fragment.currentFragment = fragment.patternFragment;
                        _fm.commitAllowingStateLoss();

                    } else {
                        if ((fragment.currentFragment) != null) {
                            _fm.hide(fragment.currentFragment);
                        }
                        _fm.show(fragment.patternFragment);
                        fragment.currentFragment = fragment.patternFragment;
                        _fm.commitAllowingStateLoss();

                    }
                    return true;
                }
                case R.id.stock_pattern: {
                    if (fragment.toolType != 5) {
                        fragment.toolType = 5;
                    }
                    // Unlike the color and gradient tabs, the pattern tab shows the search button,
                    // skips removeStockFragment and adds come_from_pattern_dialog to args.
                    fragment.saveArgsToBundle();
                    Objects.toString(fragment.searchButton);
                    if ((fragment.searchButton) != null) {
                        fragment.searchButton.setVisibility(View.VISIBLE);
                    }
                    fragment.refreshGalleryFragment();
                    if ((fragment.analyticsParam) != null && !(fragment.analyticsParam.isEmpty())) {
                        fragment.args.putString("analytic_event_param_name", fragment.analyticsParam);
                    }
                    fragment.args.putBoolean("come_from_pattern_dialog", true);
                    if ((fragment.getParentFragment() instanceof AnalyticsHost)) {
                        ((AnalyticsHost) fragment.getParentFragment()).trackOption("OPT_MY_MORE");
                    }
                    if ((fragment.stockFragment) == null) {
                        PatternCatalogFragment pf = new PatternCatalogFragment();
                        pf.setArguments(fragment.args);
                        // The pattern catalog is wired to the host's helper, not its callback.
                        fragment.stockFragment = pf;
                        ((PatternCatalogFragment) pf).patternListener = fragment.helper;
                        if ((fragment.currentFragment) != null) {
                            _fm.hide(fragment.currentFragment);
                        }
                        _fm.add(R.id.fragmentMainContainer, fragment.stockFragment, (PatternCatalogFragment.class).getName());
                        fragment.currentFragment = fragment.stockFragment;
                        _fm.commitAllowingStateLoss();
                    } else {
                        if ((fragment.currentFragment) != null) {
                            _fm.hide(fragment.currentFragment);
                        }
                        _fm.show(fragment.stockFragment);
                        fragment.currentFragment = fragment.stockFragment;
                        _fm.commitAllowingStateLoss();
                    }
                    return true;
                }
                case R.id.stock_photos: {
                    if (fragment.toolType != 2) {
                        fragment.toolType = 2;
                    }
                    Objects.toString(fragment.searchButton);
                    if ((fragment.searchButton) != null) {
                        fragment.searchButton.setVisibility(View.VISIBLE);
                    }
                    fragment.refreshGalleryFragment();
                    fragment.removeStockFragment();
                    // The photos tab calls saveArgsToBundle only after refreshGalleryFragment and
                    // removeStockFragment, the reverse of the other tabs.
                    fragment.saveArgsToBundle();
                    if ((fragment.analyticsParam) != null && !(fragment.analyticsParam.isEmpty())) {
                        fragment.args.putString("analytic_event_param_name", fragment.analyticsParam);
                    }
                    if ((fragment.getParentFragment() instanceof AnalyticsHost)) {
                        ((AnalyticsHost) fragment.getParentFragment()).trackOption("OPT_PHOTOS");
                    }

                    if ((fragment.toolsFragment) == null) {
                        PhotoPickerFragment pf = new PhotoPickerFragment();
                        pf.setArguments(fragment.args);
                        // The photo picker gets the host callback with useCallback set to true.
                        fragment.toolsFragment = pf;
                        ((PhotoPickerFragment) pf).callback = fragment.callback;
                        ((PhotoPickerFragment) pf).useCallback = true;
                        if ((fragment.currentFragment) != null) {
                            _fm.hide(fragment.currentFragment);
                        }

                        _fm.add(R.id.fragmentMainContainer, fragment.toolsFragment, (PhotoPickerFragment.class).getName());
                        fragment.currentFragment = fragment.toolsFragment;
                        _fm.commitAllowingStateLoss();

                    } else {
                        if ((fragment.currentFragment) != null) {
                            _fm.hide(fragment.currentFragment);
                        }
                        _fm.show(fragment.toolsFragment);
                        fragment.currentFragment = fragment.toolsFragment;
                        _fm.commitAllowingStateLoss();

                    }
                    return true;
                }
                case R.id.stock_resources: {
                    if (fragment.toolType != 1) {
                        fragment.toolType = 1;
                    }
                    // When a sticker is being replaced with logoStickerType 1, 2 or 3, the tab
                    // only resets the search button, gallery, stock fragment and args, then
                    // returns true without committing, so the visible child stays the same. Type
                    // 4, stickerReplace off, or a type outside 1 to 4 all go to showPhotoFragment.
                    if (fragment.stickerReplace) {
                        int logoStickerType = fragment.logoStickerType;
                        if ((logoStickerType == 1) || (logoStickerType == 2) || (logoStickerType == 3) || (logoStickerType == 4)) {
                            if ((logoStickerType == 1) || (logoStickerType == 2) || (logoStickerType == 3)) {
                                fragment.saveArgsToBundle();
                                if ((fragment.searchButton) != null) {
                                    fragment.searchButton.setVisibility(View.GONE);
                                }
                                fragment.refreshGalleryFragment();
                                fragment.removeStockFragment();
                                switch (fragment.logoStickerType) {
                                    case 1: {
                                        if ((fragment.analyticsParam) != null && !(fragment.analyticsParam.isEmpty())) {
                                            fragment.args.putString("analytic_event_param_name", fragment.analyticsParam);
                                        }
                                        break;
                                    }
                                    case 2: {
                                        if ((fragment.analyticsParam) != null && !(fragment.analyticsParam.isEmpty())) {
                                            fragment.args.putString("analytic_event_param_name", fragment.analyticsParam);
                                        }
                                        break;
                                    }
                                    case 3: {
                                        if ((fragment.analyticsParam) != null && !(fragment.analyticsParam.isEmpty())) {
                                            fragment.args.putString("analytic_event_param_name", fragment.analyticsParam);
                                        }
                                        break;
                                    }
                                    case 4: {
                                        if ((fragment.analyticsParam) != null && !(fragment.analyticsParam.isEmpty())) {
                                            fragment.args.putString("analytic_event_param_name", fragment.analyticsParam);
                                        }
                                        break;
                                    }
                                    default:
                                }
                            } else {
                                if ((logoStickerType == 4)) {
                                    BgImagePickerFragment.showPhotoFragment(fragment, _fm);
                                }
                            }
                            return true;
                        }
                    }
                    // The default path for the resources tab hands this transaction to the host's
                    // static showPhotoFragment.
                    BgImagePickerFragment.showPhotoFragment(fragment, _fm);
                    return true;
                }
            }

        }
        return false;
    }
}
