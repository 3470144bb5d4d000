/*
 * Produces the log line written when the collapsed stylized basic build starts, prefixed with the
 * builder's tag.
 */
package richpush.builder

internal class CollapsedBasicStartLog(val builder: StylizedBasicTemplateBuilder) : Function0<String> {
    override fun invoke(): String =
        "${builder.logTag} buildCollapsedStylizedBasic() : Will try to build collapsed stylised basic template"
}
