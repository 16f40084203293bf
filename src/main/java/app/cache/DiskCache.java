/*
 * Implements Cache on top of DiskLruCache. Each caller key is hashed, and the library's snapshots
 * and editors are wrapped. Every entry holds two files: index 0 is the metadata and index 1 is the
 * data. get and edit return null when the library has no entry or gives no editor. A snapshot can
 * be closed and turned into an editor, and an editor can be committed and turned back into a
 * snapshot.
 */
package app.cache;

import coil.disk.DiskLruCache;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineDispatcher;
import okio.ByteString;
import okio.FileSystem;
import okio.Path;

public final class DiskCache implements Cache {

    /**
     * Has no members; the DefaultConstructorMarker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final DiskLruCache cache;

    private final Path directory;

    private final FileSystem fileSystem;

    private final long maxSize;

    public static final Companion Companion = new Companion(null);

    private static final class EditorImpl implements Editor {

        private final DiskLruCache.Editor editor;

        public EditorImpl(DiskLruCache.Editor editor) {
            super();
            this.editor = editor;
        }

        public void abort() {
            editor.abort();
        }

        public SnapshotImpl snapshot() {
            // commitAndGet commits the written files and returns a snapshot of the entry, or null,
            // in which case this also returns null.
            DiskLruCache.Snapshot snapshot = editor.commitAndGet();
            if (snapshot != null) {
                return new SnapshotImpl(snapshot);
            }
            return null;
        }

        public Path getData() {
            // Index 1 is the data file, matching the two files per entry set in the constructor.
            return editor.file(1);
        }

        public Path getMetadata() {
            return editor.file(0);
        }
    }

    private static final class SnapshotImpl implements Snapshot {

        private final DiskLruCache.Snapshot snapshot;

        public SnapshotImpl(DiskLruCache.Snapshot snapshot) {
            super();
            this.snapshot = snapshot;
        }

        @Override
        public EditorImpl edit() {
            // closeAndEdit closes this snapshot before handing back an editor, so the snapshot
            // shouldn't be read afterwards. A null editor yields null.
            DiskLruCache.Editor editor = snapshot.closeAndEdit();
            if (editor != null) {
                return new EditorImpl(editor);
            }
            return null;
        }

        @Override
        public void close() {
            snapshot.close();
        }

        @Override
        public Path getData() {
            return snapshot.file(1);
        }

        @Override
        public Path getMetadata() {
            return snapshot.file(0);
        }
    }

    public DiskCache(long maxSize, Path directory, FileSystem fileSystem, CoroutineDispatcher cleanupDispatcher) {
        super();
        this.maxSize = maxSize;
        this.directory = directory;
        this.fileSystem = fileSystem;
        // The 1 is the app version written to the journal. The 2 is the number of files per entry,
        // which the index 0 and index 1 getters rely on.
        this.cache = new DiskLruCache(getFileSystem(), getDirectory(), cleanupDispatcher, getMaxSize(), 1, 2);
    }

    private final String keyOf(String key) {
        // Hashing maps any caller string, including an empty one, to 64 lowercase hex characters,
        // so every key has the same length and character set. The same string always maps to the
        // same entry.
        return ByteString.encodeUtf8(key).sha256().hex();
    }

    @Override
    public EditorImpl edit(String key) {
        // A null editor from the library is passed on as null, so callers must check before
        // writing.
        DiskLruCache.Editor editor = cache.edit(keyOf(key));
        if (editor != null) {
            return new EditorImpl(editor);
        }
        return null;
    }

    @Override
    public SnapshotImpl get(String key) {
        DiskLruCache.Snapshot snapshot = cache.get(keyOf(key));
        if (snapshot != null) {
            return new SnapshotImpl(snapshot);
        }
        return null;
    }

    @Override
    public FileSystem getFileSystem() {
        return fileSystem;
    }

    public Path getDirectory() {
        return directory;
    }

    public long getMaxSize() {
        return maxSize;
    }
}
