/*
 * Marks a field that VolleyConfiguration's shared Gson skips only when reading JSON, so it is
 * still written out.
 */
package at.dataphone.lakernel.transfer.network.anotiations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface WsExcludeDeserialization {

}
