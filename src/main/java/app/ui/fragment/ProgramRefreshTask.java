package app.ui.fragment;

import app.ui.ProgramListCallback;

/**
 * Periodic task that reloads programs every 120000 ms, which is two minutes.
 */
public class ProgramRefreshTask implements Runnable {
    public final ProgramFragment fragment;

    public ProgramRefreshTask(ProgramFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.resumed && fragment.presenter != null) {
            ((ProgramListCallback)fragment.presenter).model.getPrograms();
        }
        // Reposts itself on every run, whether or not it loaded, so polling continues until
        // ProgramFragment removes it from the handler.
        fragment.handler.postDelayed(this, 120_000);
    }
}
