/*
 * Annotation that attaches a text description to a config field. Runtime retention lets reflection
 * read it while the game is running.
 */
package com.garnorio.nyctophobia.config.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Adds a description to a config field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Description {
    String value() default "";
}
