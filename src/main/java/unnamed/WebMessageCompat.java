package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebResourceError;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Thin static wrappers over framework WebView APIs. These framework methods exist only from API
 * 23, so check the SDK level before calling.
 */
public abstract class WebMessageCompat {

    /**
     * Creates a message channel on the given WebView and returns its two ports.
     */
    public static WebMessagePort[] createMessageChannel(WebView webview) {
        // Returns two entangled ports. Pass one to the page and keep the other.
        return webview.createWebMessageChannel();
    }

    /**
     * Sets a web message callback on the port.
     */
    public static void setWebMessageCallback(WebMessagePort port, WebMessageCallback callback) {
        port.setWebMessageCallback(new WebMessageCallbackAdapter(callback, 0));
    }

    /**
     * Sets a web message callback on the port, delivered on the given handler.
     */
    public static void setWebMessageCallbackWithHandler(WebMessagePort port, WebMessageCallback callback,
            Handler handler) {
        port.setWebMessageCallback(new WebMessageCallbackAdapter(callback, 1), handler);
    }

    /**
     * Sends a message through the port.
     *
     * @param port the message port to send through
     * @param message the message to send
     */
    public static void postMessage(WebMessagePort port, WebMessage message) {
        port.postMessage(message);
    }

    /**
     * Closes the message port.
     */
    public static void closePort(WebMessagePort port) {
        port.close();
    }

    /**
     * Posts a {@link WebMessage} to the page of the WebView.
     *
     * @param message the message to be posted
     * @param targetOrigin the target origin of this message
     */
    public static void postWebMessage(WebView view, WebMessage message, Uri targetOrigin) {
        view.postWebMessage(message, targetOrigin);
    }

    /**
     * Posts a visual state callback for the given request id.
     */
    public static void postVisualStateCallback(WebView view, long requestId,
            VisualStateCallback callback) {
        view.postVisualStateCallback(requestId, new VisualStateCallbackAdapter(callback));
    }

    /**
     * Gets whether offscreen pre-raster is enabled.
     *
     * @param settings WebSettings used by the WebView.
     * @return whether offscreen pre-raster is enabled.
     */
    public static boolean getOffscreenPreRaster(WebSettings settings) {
        return settings.getOffscreenPreRaster();
    }

    /**
     * Sets whether offscreen pre-raster is enabled.
     *
     * @param enabled Whether offscreen pre-raster is enabled
     */
    public static void setOffscreenPreRaster(WebSettings settings, boolean enabled) {
        settings.setOffscreenPreRaster(enabled);
    }

    /**
     * Convert {@link WebMessageData} into {@link WebMessage}, creating framework ports
     * for ports that have none yet.
     */
    public static WebMessage toWebMessage(WebMessageData webMessageData) {
        String data = webMessageData.getData();

        WebMessagePort[] ports;
        MultiTypeDelegate[] boundaryInterfacePorts = webMessageData.ports;
        // A null port array stays null rather than becoming empty, which matches what WebMessage
        // accepts.
        if (boundaryInterfacePorts == null) {
            ports = null;
        } else {
            ports = new WebMessagePort[boundaryInterfacePorts.length];
            for (int i = 0; i < boundaryInterfacePorts.length; i++) {
                MultiTypeDelegate boundaryInterfacePort =
                        boundaryInterfacePorts[i];
                // Converts lazily and caches the framework port on the delegate, so repeated
                // conversions reuse one WebMessagePort.
                if ((WebMessagePort) boundaryInterfacePort.frameworkObject == null) {
                    WebkitFactory factory = WebViewGlueCommunicator.factory;
                    // The boundary interface is a dynamic proxy. The converter takes its
                    // invocation handler, not the proxy.
                    InvocationHandler invocationHandler = Proxy.getInvocationHandler(
                            (WebMessagePortBoundaryInterface) boundaryInterfacePort.boundaryInterface);
                    boundaryInterfacePort.frameworkObject = (WebMessagePort)
                            ((WebkitToCompatConverterBoundaryInterface) factory.converter)
                                    .convertWebMessagePort(invocationHandler);
                }
                ports[i] = (WebMessagePort) boundaryInterfacePort.frameworkObject;
            }
        }
        return new WebMessage(data, ports);
    }

    /**
     * Convert {@link WebMessage} into {@link WebMessageData}.
     */
    public static WebMessageData fromWebMessage(WebMessage webMessage) {
        String data = webMessage.getData();

        MultiTypeDelegate[] ports = null;
        WebMessagePort[] messagePorts = webMessage.getPorts();
        // Each framework port gets a new delegate with no cache lookup, so two conversions give
        // distinct delegates.
        if (messagePorts != null) {
            ports = new MultiTypeDelegate[messagePorts.length];
            for (int i = 0; i < messagePorts.length; i++) {
                ports[i] = new MultiTypeDelegate(messagePorts[i]);
            }
        }
        return new WebMessageData(data, ports);
    }

    public static int getErrorCode(WebResourceError error) {
        return error.getErrorCode();
    }

    public static CharSequence getErrorDescription(WebResourceError error) {
        return error.getDescription();
    }
}
