package app.cache;

import ab.j_2;

import android.os.StatFs;

import ec.k_2;
import ec.q0_2;

import fb.f0_2;
import fb.w0_2;

import java.io.Closeable;
import java.io.File;

/**
 * Disk cache whose entries expose separate data and metadata paths, read through a Snapshot and
 * written through an Editor.
 */
public interface Cache {

    interface Snapshot extends Closeable {
        Editor edit();

        q0_2 getData();

        q0_2 getMetadata();
    }

    interface Editor {
        void abort();

        q0_2 getData();

        q0_2 getMetadata();

        Snapshot snapshot();
    }

    final class Builder {
        private q0_2 directory;

        private k_2 fileSystem = k_2.b;

        private long fallbackMaxSize;

        private double maxSizeRatio = 0.02; // 2%

        private long minSize = 10 * 1024 * 1024; // 10MB

        private long maxSize = 250 * 1024 * 1024; // 250MB

        private f0_2 taskRunner = w0_2.b();

        /**
         * A directory must be set before building, or an IllegalStateException is thrown.
         */
        public final Cache build() {
            q0_2 dir = directory;
            if (dir == null) {
                throw new IllegalStateException(("directory == null").toString());
            }
            long maxSize;
            if (maxSizeRatio > 0.0) {
                // Any failure while sizing from the volume falls back to minSize, not to
                // fallbackMaxSize.
                try {
                    final File dirFile = dir.A();
                    // StatFs needs an existing path, so the directory is created first; an
                    // existing directory leaves mkdir a no-op.
                    dirFile.mkdir();
                    final StatFs file = new StatFs(dirFile.getAbsolutePath());
                    // With the 2% ratio, 10,000,000 blocks of 4096 bytes give 819,200,000 bytes
                    // before minSize and maxSize are applied.
                    final long maxSize_ = (long) (maxSizeRatio * file.getBlockCountLong() * file.getBlockSizeLong());

                    maxSize = j_2.h(maxSize_, minSize, this.maxSize);
                } catch (final Exception ignore) {
                    maxSize = minSize;
                }
            } else {
                // A ratio of zero or below skips measuring the volume.
                maxSize = fallbackMaxSize;
            }

            return new DiskCache(maxSize, dir, fileSystem, taskRunner);
        }

        public final Builder setDirectory(q0_2 dir) {
            directory = dir;
            return this;
        }

        public final Builder setDirectoryFile(File dir) {
            return setDirectory(q0_2.a_2.d(q0_2.b, dir, false, 1, null));
        }
    }

    k_2 getFileSystem();

    Snapshot get(String key);

    Editor edit(String key);
}
