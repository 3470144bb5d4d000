/*
 * Builds, when invoked, a log line saying the base folder already exists, prefixed with the
 * downloader's tag.
 */
package storage.migration

import kotlin.jvm.internal.Lambda

class BaseFolderExistsLog(val owner: AssetDownloader) : Lambda<Any>(0), Function0<Any> {
  public final override operator fun invoke(): Any = owner.tag + " createBaseFolderIfRequired() : Folder exists"
}
