package app.event;

/** A Kotlin (Object) -> Object lambda: the installer's ticket source and progress sink. */
public interface ActionHandler extends kotlin.jvm.functions.Function1<Object, Object> {
}
