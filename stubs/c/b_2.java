// Stand-in for a Compose foundation Function1 lambda (minified name).
package c;

import kotlin.jvm.functions.Function1;

public interface b_2 extends Function1 {
}
