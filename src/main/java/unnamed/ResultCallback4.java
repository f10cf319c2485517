/*
 * Callback that receives a message as an int and a string, plus ready and retry signals.
 */
package unnamed;

public interface ResultCallback4 {
    public abstract void onMessage(int i, String s);

    public abstract void onReady();

    public abstract void onRetry();
}
