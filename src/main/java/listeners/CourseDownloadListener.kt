package listeners

/** Listener a downloaded-course list is given by its screen. */
interface CourseDownloadListener
