package unnamed;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

/**
 * Test stand-in for the device's print spooler (Robolectric has no print service): a print call
 * is kept with its job name and document adapter, so a test can run the adapter as the spooler
 * would.
 */
@Implements(PrintManager.class)
public class ShadowPrintSpooler {
    public static final ArrayList<String> jobNames = new ArrayList<>();
    public static final ArrayList<PrintDocumentAdapter> adapters = new ArrayList<>();

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        jobNames.add(printJobName);
        adapters.add(documentAdapter);
        return null;
    }
}
