/*
 * Passes a template's name, card id and widget id to a JsonBuilder under fixed keys, and returns
 * its a as a string.
 */
package push.notification2

import com.moengage.core.internal.utils.JsonBuilder
import push.model.TemplateMeta

fun toJson(meta: TemplateMeta): String {
    val builder = JsonBuilder()
    builder.d(
            "templateName",
            meta.templateName
    )

    builder.a(
            "cardId",
            meta.cardId
    )

    builder.a(
            "widgetId",
            meta.widgetId
    )

    return builder.a.toString()
}
