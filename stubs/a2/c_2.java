// Stand-in for the Compose change callback (a Function0, minified name).
package a2;

import kotlin.jvm.functions.Function0;

public interface c_2 extends Function0 {
}
