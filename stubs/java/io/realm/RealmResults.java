// Stand-in for Realm's io.realm.RealmResults: the objects a query found, as a read-only List in stored order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * A fixed snapshot taken when findAll ran; unlike the library's auto-updating results, later
 * commits never show up in it.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
