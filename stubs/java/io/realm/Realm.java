// Stand-in for Realm (io.realm.Realm, the pre-RealmConfiguration API: getInstance(Context, String)).
// A small object store: each Realm file is a JSON document (Gson) under context.getFilesDir() named by the
// file name, mapping a class name to the array of its stored objects, so what a transaction commits is still
// there after a restart. Writes happen between beginTransaction and commitTransaction, one writer per file at a
// time; queries read the objects back as instances of their class and compare fields by reflection.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class Realm {
    private static final Map<String, ReentrantLock> LOCKS = new HashMap<String, ReentrantLock>();
    private static final Gson GSON = new Gson();

    private final File file;
    private final ReentrantLock writeLock;
    private JsonObject data;
    private boolean inTransaction;

    private Realm(File file, ReentrantLock writeLock) {
        this.file = file;
        this.writeLock = writeLock;
        this.data = load();
    }

    public static Realm getInstance(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        ReentrantLock lock;
        synchronized (LOCKS) {
            lock = LOCKS.get(file.getAbsolutePath());
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(file.getAbsolutePath(), lock);
            }
        }
        return new Realm(file, lock);
    }

    /** Starts a write transaction on the latest stored state; waits while another one is open on this file. */
    public void beginTransaction() {
        writeLock.lock();
        inTransaction = true;
        data = load();
    }

    /** Writes the transaction's changes to the file. */
    public void commitTransaction() {
        checkInTransaction();
        try {
            Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            try {
                GSON.toJson(data, writer);
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        } finally {
            inTransaction = false;
            writeLock.unlock();
        }
    }

    /** Ends use of this instance; an open transaction is dropped unsaved. */
    public void close() {
        if (inTransaction) {
            inTransaction = false;
            data = load();
            writeLock.unlock();
        }
    }

    /** Removes every stored object of the class. */
    public <E extends RealmObject> void clear(Class<E> clazz) {
        checkInTransaction();
        data.remove(clazz.getName());
    }

    /**
     * Stores each object; one with the same @PrimaryKey value as a stored object replaces it, others are added.
     */
    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> copied = new ArrayList<E>();
        for (E object : objects) {
            Class<?> clazz = object.getClass();
            Field key = primaryKey(clazz);
            Object keyValue = read(key, object);
            JsonArray stored = data.getAsJsonArray(clazz.getName());
            if (stored == null) {
                stored = new JsonArray();
                data.add(clazz.getName(), stored);
            }
            JsonElement element = GSON.toJsonTree(object);
            int index = -1;
            for (int i = 0; i < stored.size() && index < 0; i++) {
                Object storedKey = read(key, GSON.fromJson(stored.get(i), clazz));
                if (keyValue == null ? storedKey == null : keyValue.equals(storedKey)) {
                    index = i;
                }
            }
            if (index >= 0) {
                stored.set(index, element);
            } else {
                stored.add(element);
            }
            // Returns the very objects passed in, not stored copies, so fields set on them
            // afterwards are never saved here; the library instead returns managed objects whose
            // changes inside a transaction are written to the Realm.
            copied.add(object);
        }
        return copied;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        if (!inTransaction) {
            data = load();
        }
        return new RealmQuery<E>(this, clazz);
    }

    <E extends RealmObject> List<E> objects(Class<E> clazz) {
        List<E> objects = new ArrayList<E>();
        JsonArray stored = data.getAsJsonArray(clazz.getName());
        if (stored != null) {
            for (JsonElement element : stored) {
                // Each read builds fresh, detached instances from the JSON, so setting a field on
                // a query result changes nothing stored, unlike the library's managed query
                // results.
                objects.add(GSON.fromJson(element, clazz));
            }
        }
        return objects;
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no primary key defined");
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private JsonObject load() {
        if (!file.exists()) {
            return new JsonObject();
        }
        try {
            Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
            try {
                JsonElement root = JsonParser.parseReader(reader);
                return root.isJsonObject() ? root.getAsJsonObject() : new JsonObject();
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }
}
