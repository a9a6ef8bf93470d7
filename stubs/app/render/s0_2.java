// Stand-in for the value of the CompositionLocal app.render.Defaults.defaultProvider (minified Compose name, unidentified).
package app.render;

public final class s0_2 {
}
