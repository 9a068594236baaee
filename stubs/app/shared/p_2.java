// Stand-in for the font library's executor: runs each task on its looper's thread.
package app.shared;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class p_2 extends Handler implements Executor {
    public p_2(Looper looper) {
        super(looper);
    }

    public void execute(Runnable task) {
        if (!post(task)) {
            throw new RejectedExecutionException("Looper has quit");
        }
    }
}
