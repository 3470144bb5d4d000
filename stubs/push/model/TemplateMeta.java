// Stands in for MoEngage's rich-push TemplateMeta (renamed): which template, card and widget a
// notification came from (-1 when none).
package push.model;

public class TemplateMeta {
    public final String templateName;
    public final int cardId;
    public final int widgetId;

    public TemplateMeta(String templateName, int cardId, int widgetId) {
        this.templateName = templateName;
        this.cardId = cardId;
        this.widgetId = widgetId;
    }
}
