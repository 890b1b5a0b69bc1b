// Stand-in for androidx.hilt:hilt-work, which no registry serves here: the marker annotation put on
// workers whose Dagger factories are bound into HiltWorkerFactory's map.
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a worker built by assisted injection through {@link HiltWorkerFactory}. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {}
