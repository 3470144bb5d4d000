/*
 * Immutable value holding two request flags: whether to close the connection after the request and
 * whether to authenticate it. equals compares both flags and hashCode folds them into one int, so
 * equal objects always hash alike. toString renders both flags inside "ReportAddMeta(...)".
 */
package app.report;

import app.helpers.ConverterUtils;

import org.jetbrains.annotations.NotNull;

public final class ReportAddMeta {
    public final boolean shouldCloseConnectionAfterRequest;

    public final boolean shouldAuthenticateRequest;

    public ReportAddMeta(boolean shouldCloseConnectionAfterRequest, boolean shouldAuthenticateRequest) {
        this.shouldCloseConnectionAfterRequest = shouldCloseConnectionAfterRequest;
        this.shouldAuthenticateRequest = shouldAuthenticateRequest;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(obj instanceof ReportAddMeta)) {
            return false;
        }
        ReportAddMeta other = (ReportAddMeta) obj;
        if (this.shouldCloseConnectionAfterRequest != other.shouldCloseConnectionAfterRequest) {
            return false;
        }
        return this.shouldAuthenticateRequest == other.shouldAuthenticateRequest;
    }

    @Override
    public int hashCode() {
        // The hash is close*31 + authenticate, with each flag counted as 0 or 1, so the four flag
        // pairs map to 0, 1, 31 and 32. For example, close=true and authenticate=false gives 1*31
        // + 0 = 31.
        boolean closeConnection = this.shouldCloseConnectionAfterRequest;
        int authenticateHash = 1;
        int closeConnectionHash = closeConnection ? 1 : 0;
        if (closeConnectionHash != 0) {
            closeConnectionHash = 1;
        }
        int result = closeConnectionHash * 31;
        boolean authenticate = this.shouldAuthenticateRequest;
        if (!authenticate) {
            authenticateHash = 0;
        }
        return result + authenticateHash;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = ConverterUtils.newStringBuilder("ReportAddMeta(shouldCloseConnectionAfterRequest=");
        builder.append(this.shouldCloseConnectionAfterRequest);
        builder.append(", shouldAuthenticateRequest=");
        return ConverterUtils.formatBoolean(builder, this.shouldAuthenticateRequest, ')');
    }
}
