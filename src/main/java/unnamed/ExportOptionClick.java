/*
 * Handles clicks on the export options of an EditorFragment, with the constructor's action number
 * choosing what a click does. Most actions only change state on the fragment (the link toggle,
 * exportFormat, exportQuality, exportSize, the format switch) and then call updateFormatSelection
 * or saveFormatPrefs. Action 8 reads that state to start an export: advancePage for formats 1 and
 * 2, or a PdfDocument render for format 3. For quality 2 and for format 3 it opens a sign-up
 * screen instead when the user is not ad-free. Actions 2 and 8 dismiss promptHelper when it is
 * non-null.
 */
package unnamed;

import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.view.View;

import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;

public final class ExportOptionClick implements android.view.View.OnClickListener {
    public final EditorFragment fragment;
    /**
     * Values 0 to 8 each have their own case in onClick; any other value only saves the format
     * preferences.
     */
    public final int action;

    public ExportOptionClick(EditorFragment bgFragment, int i) {
        this.action = i;
        this.fragment = bgFragment;
    }


    @Override
    public final void onClick(View view) {
        // i starts at 1 and is compared below against exportFormat, exportQuality, exportSize and
        // dimensionMode. Only case 0 overwrites it, with a drawable id, and that case returns
        // right afterwards.
        int i = 1;
        switch (this.action) {
            case 0:
                EditorFragment bgFragment;
                // XOR with true flips the flag, and the new value picks the icon: false becomes
                // true and shows ic_dynamic_link_selector, true becomes false and shows
                // ic_dynamic_link_unselected.
                boolean z = fragment.dynamicLinkSelected ^ true;
                fragment.dynamicLinkSelected = z;
                if (z) {
                    bgFragment = fragment;
                    i = R.drawable.ic_dynamic_link_selector;
                } else {
                    bgFragment = fragment;
                    i = R.drawable.ic_dynamic_link_unselected;
                }
                bgFragment.dynamicAspectButton.setImageResource(i);
                return;
            // Cases 3, 4 and 5 set exportFormat to 1, 2 and 3 and call updateFormatSelection with
            // that same number.
            case 3:
                fragment.exportFormat = i;
                fragment.updateFormatSelection(1);
                return;
            case 4:
                fragment.exportFormat = 2;
                fragment.updateFormatSelection(2);
                return;
            case 5:
                fragment.exportFormat = 3;
                fragment.updateFormatSelection(3);
                return;
            // Case 6 writes option value 1 into the field the current format uses: exportQuality
            // for formats 1 and 2, exportSize for format 3. Case 7 does the same with 2. Both do
            // nothing when fragment.activity fails isContextValid or when exportFormat is none of
            // 1 to 3.
            case 6:
                if (!ActivityUtils.isContextValid(fragment.activity)) {
                    return;
                }
                if (fragment.exportFormat == 1) {
                    fragment.exportQuality = 1;
                    fragment.updateFormatSelection(1);
                } else if (fragment.exportFormat == 2) {
                    fragment.exportQuality = 1;
                    fragment.updateFormatSelection(2);
                } else if (fragment.exportFormat == 3) {
                    fragment.exportSize = 1;
                    fragment.updateFormatSelection(3);
                }
                return;
            case 7:
                if (!ActivityUtils.isContextValid(fragment.activity)) {
                    return;
                }
                if (fragment.exportFormat == 1) {
                    fragment.exportQuality = 2;
                    fragment.updateFormatSelection(1);
                } else if (fragment.exportFormat == 2) {
                    fragment.exportQuality = 2;
                    fragment.updateFormatSelection(2);
                } else if (fragment.exportFormat == 3) {
                    fragment.exportSize = 2;
                    fragment.updateFormatSelection(3);
                }
                return;
            case 8:
                // Any result of hasLinks is discarded. The call comes before every format test, so
                // it runs even when exportFormat is none of 1 to 3 and nothing else happens.
                fragment.hasLinks();
                if (fragment.exportFormat == i) {
                    // Quality 1 exports at once and quality 2 must first pass the ad-free check.
                    // Any other quality does nothing and leaves the prompt open.
                    if (fragment.exportQuality == i) {
                        fragment.exportType = 0;
                        // Inside this branch quality is already 1, so dimensionMode becomes 1 and
                        // please_wait is shown. The same block under quality 2 gives dimensionMode
                        // 2 and save_image_msg.
                        if (fragment.exportQuality == i) {
                            fragment.dimensionMode = i;
                        } else if (fragment.exportQuality == 2) {
                            fragment.dimensionMode = 2;
                        }
                        if (fragment.dimensionMode == i) {
                            fragment.showProgressBar(fragment.getString(R.string.please_wait));
                        } else {
                            fragment.showProgressBar(fragment.getString(R.string.save_image_msg));
                        }
                        // The progress message is shown before advancePage runs, and the prompt is
                        // dismissed only afterwards.
                        fragment.advancePage();
                        if (fragment.promptHelper != null) {
                            fragment.promptHelper.dismiss();
                        }
                    } else if (fragment.exportQuality == 2) {
                        // A user who is not ad-free is sent to BaseFragmentActivity with an empty
                        // bundle and EXTRA_FRAGMENT_SIGNUP set to 2. The prompt is dismissed and
                        // onClick returns before exportType changes, so no export starts.
                        if (!AppStateManager.getPendingList().isAdFree()) {
                            Intent intent = new Intent(fragment.activity, BaseFragmentActivity.class);
                            intent.putExtra("bundle", new Bundle());
                            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                            fragment.startActivity(intent);
                            if (fragment.promptHelper != null) {
                                fragment.promptHelper.dismiss();
                            }
                            return;
                        }
                        // Past the ad-free check the steps match the quality-1 export, except that
                        // dimensionMode becomes 2 and save_image_msg is shown.
                        fragment.exportType = 0;
                        if (fragment.exportQuality == i) {
                            fragment.dimensionMode = i;
                        } else if (fragment.exportQuality == 2) {
                            fragment.dimensionMode = 2;
                        }
                        if (fragment.dimensionMode == i) {
                            fragment.showProgressBar(fragment.getString(R.string.please_wait));
                        } else {
                            fragment.showProgressBar(fragment.getString(R.string.save_image_msg));
                        }
                        fragment.advancePage();
                        if (fragment.promptHelper != null) {
                            fragment.promptHelper.dismiss();
                        }
                    }
                } else if (fragment.exportFormat == 2) {
                    if (fragment.exportQuality == i) {
                        fragment.exportType = 0;
                        if (fragment.exportQuality == i) {
                            fragment.dimensionMode = i;
                        } else if (fragment.exportQuality == 2) {
                            fragment.dimensionMode = 2;
                        }
                        if (fragment.dimensionMode == i) {
                            fragment.showProgressBar(fragment.getString(R.string.please_wait));
                        } else {
                            fragment.showProgressBar(fragment.getString(R.string.save_image_msg));
                        }
                        fragment.advancePage();
                        if (fragment.promptHelper != null) {
                            fragment.promptHelper.dismiss();
                        }
                    } else if (fragment.exportQuality == 2) {
                        if (!AppStateManager.getPendingList().isAdFree()) {
                            Intent intent2 = new Intent(fragment.activity, BaseFragmentActivity.class);
                            intent2.putExtra("bundle", new Bundle());
                            intent2.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                            fragment.startActivity(intent2);
                            if (fragment.promptHelper != null) {
                                fragment.promptHelper.dismiss();
                            }
                            return;
                        }
                        fragment.exportType = 0;
                        if (fragment.exportQuality == i) {
                            fragment.dimensionMode = i;
                        } else if (fragment.exportQuality == 2) {
                            fragment.dimensionMode = 2;
                        }
                        if (fragment.dimensionMode == i) {
                            fragment.showProgressBar(fragment.getString(R.string.please_wait));
                        } else {
                            fragment.showProgressBar(fragment.getString(R.string.save_image_msg));
                        }
                        fragment.advancePage();
                        if (fragment.promptHelper != null) {
                            fragment.promptHelper.dismiss();
                        }
                    }
                } else if (fragment.exportFormat == 3) {
                    // For format 3 every size needs the ad-free check, unlike formats 1 and 2,
                    // where only quality 2 is checked.
                    if (!AppStateManager.getPendingList().isAdFree()) {
                        Intent intent3 = new Intent(fragment.activity, BaseFragmentActivity.class);
                        intent3.putExtra("bundle", new Bundle());
                        intent3.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                        fragment.startActivity(intent3);
                        if (fragment.promptHelper != null) {
                            fragment.promptHelper.dismiss();
                        }
                        return;
                    }
                    // pdfScale copies exportSize when it is 1 or 2. Any other size leaves pdfScale
                    // as it was and renders nothing, yet the prompt is still dismissed below.
                    if (fragment.exportSize == i) {
                        fragment.pdfScale = i;
                    } else if (fragment.exportSize == 2) {
                        fragment.pdfScale = 2;
                    }
                    // exportType becomes 1 here, against 0 in the format 1 and 2 paths. Size 1
                    // uses renderPdfPageFast and size 2 uses renderPdfPage, each with a new
                    // PdfDocument and with literal progress text instead of string resources.
                    if (fragment.exportSize == i) {
                        fragment.exportSize = i;
                        fragment.exportType = i;
                        fragment.showProgressBar("Please wait...");
                        fragment.renderPdfPageFast(new PdfDocument());
                    } else if (fragment.exportSize == 2) {
                        fragment.exportSize = 2;
                        fragment.exportType = i;
                        fragment.showProgressBar("Please wait we are preparing HD PDF.");
                        fragment.renderPdfPage(new PdfDocument());
                    }
                    if (fragment.promptHelper != null) {
                        fragment.promptHelper.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Case 1 flips formatSwitch and then saves through saveFormatPrefs. Without a
                // switch it neither toggles nor saves.
                if (fragment.formatSwitch != null) {
                    if (fragment.formatSwitch.isChecked()) {
                        fragment.formatSwitch.setChecked(false);
                    } else {
                        fragment.formatSwitch.setChecked(true);
                    }
                    EditorFragment.saveFormatPrefs(this.fragment);
                    return;
                }
                return;
            case 2:
                if (fragment.promptHelper != null) {
                    fragment.promptHelper.dismiss();
                    return;
                }
                return;
            default:
                EditorFragment.saveFormatPrefs(this.fragment);
                return;
        }
    }
}
