/*
 * Produces the log line for when the expanded stylized basic build lacks minimum text.
 */
package richpush.builder

internal class ExpandedBasicMinimumTextLog(val builder: StylizedBasicTemplateBuilder) : Function0<String> {
    override fun invoke(): String =
        "${builder.logTag} buildExpandedStylizedBasic() : Does not have minimum text."
}
