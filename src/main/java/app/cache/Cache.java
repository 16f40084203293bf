/*
 * Defines a key-addressed disk cache in which each entry has a metadata file and a data file. A
 * Snapshot is used for reading and an Editor for writing. The two convert into each other:
 * Snapshot.edit turns a snapshot into an editor, and Editor.snapshot commits an editor back into a
 * snapshot. Builder works out the size limit and creates a DiskCache.
 */
package app.cache;

import android.os.StatFs;

import java.io.Closeable;
import java.io.File;

import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okio.FileSystem;
import okio.Path;

public interface Cache {

    interface Snapshot extends Closeable {
        Editor edit();

        Path getData();

        Path getMetadata();
    }

    interface Editor {
        void abort();

        Path getData();

        Path getMetadata();

        Snapshot snapshot();
    }

    final class Builder {
        private Path directory;

        private FileSystem fileSystem = FileSystem.SYSTEM;

        private long fallbackMaxSize;

        private double maxSizeRatio = 0.02; // 2%

        private long minSize = 10 * 1024 * 1024; // 10MB

        private long maxSize = 250 * 1024 * 1024; // 250MB

        private CoroutineDispatcher taskRunner = Dispatchers.getIO();

        public final Cache build() {
            Path dir = directory;
            // A directory has to be set through setDirectory or setDirectoryFile before build;
            // otherwise build throws.
            if (dir == null) {
                throw new IllegalStateException("directory == null");
            }
            long maxSize;
            // A positive ratio sizes the cache from the total size of the volume, clamped to the
            // range minSize to maxSize. With 2%, a 64 GB volume gives 1.28 GB, which is clamped
            // down to 250MB, and a 1 GB volume gives about 20MB, which is kept.
            if (maxSizeRatio > 0.0) {
                try {
                    final File dirFile = dir.toFile();
                    // The directory is created first because StatFs needs an existing path. Any
                    // failure here falls back to minSize.
                    dirFile.mkdir();
                    final StatFs stats = new StatFs(dirFile.getAbsolutePath());
                    maxSize = RangesKt.coerceIn((long) (maxSizeRatio * stats.getBlockCountLong() * stats.getBlockSizeLong()), minSize, this.maxSize);
                } catch (final Exception ignore) {
                    maxSize = minSize;
                }
            } else {
                // A ratio of zero or below uses fallbackMaxSize, which starts at 0 in this class.
                maxSize = fallbackMaxSize;
            }

            return new DiskCache(maxSize, dir, fileSystem, taskRunner);
        }

        public final Builder setDirectory(Path dir) {
            directory = dir;
            return this;
        }

        public final Builder setDirectoryFile(File dir) {
            return setDirectory(Path.get(dir));
        }
    }

    FileSystem getFileSystem();

    Snapshot get(String key);

    Editor edit(String key);
}
