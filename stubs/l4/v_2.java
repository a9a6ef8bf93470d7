// Stand-in for kotlinx.coroutines.CoroutineScope (minified name); a scope s is viewed as one by (v_2) s::getCoroutineContext.
package l4;

public interface v_2 extends kotlinx.coroutines.CoroutineScope {
}
