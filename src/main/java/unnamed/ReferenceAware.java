/*
 * Annotation kept at runtime whose references element defaults to ReferenceStrength.Weak.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReferenceAware {

  ReferenceStrength references() default ReferenceStrength.Weak;
}
