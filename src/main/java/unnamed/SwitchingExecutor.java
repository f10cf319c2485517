/*
 * Runs each task either on the app's shared IO executor when kind is 0, or synchronously on the
 * calling thread for any other kind.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {

    public final int kind;

    public SwitchingExecutor(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        switch (kind) {
            case 0:
                AppComponent.getInstance().taskExecutor.ioExecutor.execute(command);
                break;
            default:
                command.run();
                break;
        }
    }

}
