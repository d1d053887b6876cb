// Stands in for kotlinx.coroutines.android's HandlerDispatcher, copied by R8 into app.frame.
package app.frame;

public abstract class LooperDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
}
