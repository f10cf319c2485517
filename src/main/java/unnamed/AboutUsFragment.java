/*
 * Inflates the about screen, fills in the app name and the installed version name read from the
 * package manager, and sets the toolbar title once the view exists.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.infographicmaker.R;

/**
 * The about-us screen of the settings: app name and version.
 */
public class AboutUsFragment extends BaseToolbarFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        ((TextView) view.findViewById(R.id.txtAboutAppName)).setText(R.string.app_name);
        try {
            // Looks up this app's own package. If the lookup fails, the version text keeps the
            // layout's default and only a stack trace is printed.
            String version = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName;
            ((TextView) view.findViewById(R.id.txtAboutVersion)).setText(getString(R.string.about_us_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here rather than in onCreateView, after the base class has handled the created view.
        setToolbarTitle(R.string.about_us);
    }
}
