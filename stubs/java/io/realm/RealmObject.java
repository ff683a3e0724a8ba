// Stand-in for Realm's io.realm.RealmObject: the base class of stored classes. Subclasses are plain classes
// whose fields the stand-in Realm stores as JSON and reads by reflection.
package io.realm;

public abstract class RealmObject {
}
