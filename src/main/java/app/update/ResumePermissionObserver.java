/*
 * On each ON_RESUME event, if checkState holds TRUE and UpdateManager.canInstallPackages reports
 * true, clears checkState and passes resultState to UpdateScreens.handleResume; every other event
 * is ignored.
 */
package app.update;

import android.content.Context;

import androidx.lifecycle.n_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.t_2;

import app.ui.UpdateScreens;

import e0.c1_2;

public final class ResumePermissionObserver implements r_2 {
    public final c1_2 checkState;
    public final Context context;
    public final c1_2 resultState;
    public ResumePermissionObserver(Context context, c1_2 lock, c1_2 payload) {
        this.context = context;
        this.checkState = lock;
        this.resultState = payload;
    }
    @Override
    public final void b(t_2 owner, n_2 event) {
        // The flag is tested before canInstallPackages, so that check runs only while the flag is
        // TRUE. A null flag value throws when unboxed.
        if (event == n_2.ON_RESUME && ((Boolean) this.checkState.getValue()).booleanValue() && UpdateManager.canInstallPackages(this.context)) {
            // Cleared before handleResume, so later resumes do nothing until the flag is set to
            // TRUE again.
            this.checkState.setValue(Boolean.FALSE);
            UpdateScreens.handleResume(this.context, this.resultState);
        }
    }
}
