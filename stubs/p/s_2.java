// Stand-in for a Compose foundation Function2 lambda (minified name).
package p;

import kotlin.jvm.functions.Function2;

public interface s_2 extends Function2 {
}
