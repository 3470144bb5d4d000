/*
 * Builds, when invoked, a log line saying the base folder is being created, prefixed with the
 * downloader's tag.
 */
package storage.migration

import kotlin.jvm.internal.Lambda

class CreatingBaseFolderLog(val owner: AssetDownloader) : Lambda<Any>(0), Function0<Any> {
  public final override operator fun invoke(): Any = owner.tag + " createBaseFolderIfRequired() : Creating base folder"
}
