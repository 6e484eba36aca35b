// Stand-in for the Hina analytics SDK's marker annotation (analytics service).
package com.hina.analytics.autotrack.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface AutoTrackAnnotationInstrumented {
}
