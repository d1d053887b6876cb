// Stands in for kotlinx.coroutines' CoroutineScope, copied by R8 into ed.
package ed;

public interface u_2 {
}
