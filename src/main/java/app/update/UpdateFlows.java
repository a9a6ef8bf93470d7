package app.update;

public abstract class UpdateFlows {
    public static final o4.b0_2 progressFlow;
    public static final o4.b0_2 errorFlow;

    static {
        // Both fields start from Integer zero, not a Float.
        Integer initial = 0;
        progressFlow = o4.s_2.a(initial);
        errorFlow = o4.s_2.a(initial);
    }
}
