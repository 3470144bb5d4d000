/*
 * Builds the isImageExist() log prefix from the manager's tag.
 */
package richpush.image

import kotlin.jvm.internal.Lambda

class ImageExistLog(val imageManager: ImageManager): Lambda<Any>(0), () -> Any {
    override fun invoke() = "${imageManager.logTag} isImageExist() : "
}
