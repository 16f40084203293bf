/*
 * Dagger factory for the library's SchemaManager, returned typed as SQLiteOpenHelper. get pulls
 * the context, database name and schema version from their providers and passes them to
 * SchemaManager_Factory.newInstance.
 */
package app.eventstore;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager_Factory;

import javax.inject.Provider;

public final class SchemaManagerFactory implements Factory {
    private final Provider contextProvider;
    /**
     * Must yield a String, because get casts it and any other type throws ClassCastException.
     */
    private final Provider dbNameProvider;
    private final Provider schemaVersionProvider;

    public SchemaManagerFactory(Provider contextProvider, Provider dbNameProvider, Provider schemaVersionProvider) {
        this.contextProvider = contextProvider;
        this.dbNameProvider = dbNameProvider;
        this.schemaVersionProvider = schemaVersionProvider;
    }

    public static SchemaManagerFactory create(Provider contextProvider, Provider dbNameProvider, Provider schemaVersionProvider) {
        return new SchemaManagerFactory(contextProvider, dbNameProvider, schemaVersionProvider);
    }

    /**
     * Static, so a component can build the helper from resolved values; the arguments keep the
     * order context, name, version.
     */
    public static SQLiteOpenHelper newInstance(Context context, String dbName, int schemaVersion) {
        return SchemaManager_Factory.newInstance(context, dbName, schemaVersion);
    }

    @Override
    public SQLiteOpenHelper get() {
        // Builds a new SchemaManager on each call; a null schema version throws
        // NullPointerException when unboxed.
        return newInstance((Context) this.contextProvider.get(), (String) this.dbNameProvider.get(), ((Integer) this.schemaVersionProvider.get()).intValue());
    }
}
