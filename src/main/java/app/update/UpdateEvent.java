package app.update;

/** Base of the update dialog's events: Update and UpdateErrors. */
public abstract class UpdateEvent extends UpdateError {
}
