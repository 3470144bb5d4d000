package report;

/**
 * The report-a-question view: shows or hides its send button while a report is sent.
 */
public interface ReportContract {
    void showLoading(boolean show);
}
