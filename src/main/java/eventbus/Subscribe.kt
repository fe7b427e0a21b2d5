package eventbus

/** Marks a method of a registered object as the receiver of events of its one parameter's type. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe
