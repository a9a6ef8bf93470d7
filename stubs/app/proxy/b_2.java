// Stand-in for kotlin.ResultKt (minified name in app.proxy): the statics of c5.b_2 (s = createFailure).
package app.proxy;

public final class b_2 extends c5.b_2 {
}
