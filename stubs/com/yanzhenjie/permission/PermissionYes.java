// Stands in for AndPermission 1.0.x's @PermissionYes: marks the method called when the request code's permissions were granted.
package com.yanzhenjie.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionYes {
    /** The request code. */
    int value() default -1;
}
