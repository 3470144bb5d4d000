package richpush.image

import lambda.LambdaBase

/**
 * Builds the isImageExist() log message prefixed with the manager's tag.
 */
class ImageExistLog(val imageManager: ImageManager): LambdaBase(0), () -> Any {
    override fun invoke() = "${imageManager.logTag} isImageExist() : "
}
