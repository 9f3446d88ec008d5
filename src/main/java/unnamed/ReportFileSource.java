/*
 * Source of a named report file, giving its stream and Crashlytics file payload.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.InputStream;

public interface ReportFileSource {
    CrashlyticsReport.FilesPayload.File toFilePayload();

    String getName();

    InputStream getStream();
}
