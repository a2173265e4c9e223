/*
 * Static helpers that forward single values or lists to an Android Notification.ProgressStyle, one
 * style property per method. Each helper drops the setter's builder return, so callers get void.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

import java.util.List;

public abstract class ProgressStyleHelper {
    public static void setProgress(Notification.ProgressStyle progressStyle, int progress) {
        progressStyle.setProgress(progress);
    }

    public static void setProgressEndIcon(Notification.ProgressStyle progressStyle, Icon progressEndIcon) {
        progressStyle.setProgressEndIcon(progressEndIcon);
    }

    public static void setProgressIndeterminate(Notification.ProgressStyle progressStyle, boolean progressIndeterminate) {
        progressStyle.setProgressIndeterminate(progressIndeterminate);
    }

    public static void addProgressPoints(Notification.ProgressStyle progressStyle, List<ProgressPointData> progressPoints) {
        // Each point is built from its position, then given color and id, and added in list order;
        // an empty list adds nothing.
        for (ProgressPointData point : progressPoints) {
            progressStyle.addProgressPoint(new Notification.ProgressStyle.Point(point.position).setColor(point.color).setId(point.id));
        }
    }

    public static void addProgressSegments(Notification.ProgressStyle progressStyle, List<ProgressSegmentData> progressSegments) {
        // Segments are built the same way from length, color and id, in list order.
        for (ProgressSegmentData segment : progressSegments) {
            progressStyle.addProgressSegment(new Notification.ProgressStyle.Segment(segment.length).setColor(segment.color).setId(segment.id));
        }
    }

    public static void setProgressStartIcon(Notification.ProgressStyle progressStyle, Icon progressStartIcon) {
        progressStyle.setProgressStartIcon(progressStartIcon);
    }

    public static void setProgressTrackerIcon(Notification.ProgressStyle progressStyle, Icon progressTrackerIcon) {
        progressStyle.setProgressTrackerIcon(progressTrackerIcon);
    }

    public static void setStyledByProgress(Notification.ProgressStyle progressStyle, boolean styledByProgress) {
        progressStyle.setStyledByProgress(styledByProgress);
    }
}
