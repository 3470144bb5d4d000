/*
 * Carries no fields, and toString always returns the same fixed text.
 */
package app.privacy;

import org.jetbrains.annotations.NotNull;

public final class IntegrationMeta {
    @Override
    @NotNull
    public String toString() {
        return "IntegrationMeta(integrationType='null', integrationVersion='null')";
    }
}
