/*
 * Maps a DownloadInfo to a derived value of any type.
 */
package unnamed;

public interface ValueResolver2 {
    Object resolve(DownloadInfo downloadInfo);
}
