// Stand-in for Realm's io.realm.annotations.PrimaryKey: marks the field that identifies a stored object
// (copyToRealmOrUpdate replaces the stored object with the same key). Kept at run time for the stand-in Realm.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
