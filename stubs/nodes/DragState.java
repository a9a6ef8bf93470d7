// Stand-in for a drag node's LayoutCoordinates (hand name): stateOf is requireLayoutCoordinates, read(offset) localToScreen.
package nodes;

public interface DragState {
    long read(long offset);

    static DragState stateOf(app.login.DragHost host) {
        return null;
    }
}
