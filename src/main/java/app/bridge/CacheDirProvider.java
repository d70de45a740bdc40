package app.bridge;

import java.io.File;

/**
 * Gives the directory the network cache keeps its files in.
 */
public interface CacheDirProvider {
    File getVolleyCacheDir();
}
