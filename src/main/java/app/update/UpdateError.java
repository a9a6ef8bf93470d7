package app.update;

/** The update dialog's event, as the UI state holds it (null: no dialog). */
public abstract class UpdateError {
}
