package app.update;

/** Says whether an SSH session should keep running. */
public interface ActionTask2 {
    Boolean get();
}
