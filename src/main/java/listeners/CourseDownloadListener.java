package listeners;

/**
 * Listener a grouped-downloads course list may be given; the list takes it but calls nothing on it.
 */
public interface CourseDownloadListener {
}
