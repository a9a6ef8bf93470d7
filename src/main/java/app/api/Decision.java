package app.api;

/** The node service decision: whether the node runs, and whether it takes jobs. */
public final class Decision {
    public final boolean run;
    public final boolean jobs;

    public Decision(boolean run, boolean jobs) {
        this.run = run;
        this.jobs = jobs;
    }
}
