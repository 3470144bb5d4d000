/*
 * Supplies, on each call, a log line saying the template builder will attempt a build.
 */
package richpush.builder

import com.moengage.richnotification.internal.builder.TemplateBuilder

internal class BuildTemplateStartLog(val builder: TemplateBuilder) : Function0<String> {
    override fun invoke(): String =
        "${builder.a} buildTemplate() : Will attempt to build template."
}
