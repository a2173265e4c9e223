/*
 * Builds logging payloads for billing events and turns exceptions into short text. Each method
 * catches its failures, logs them through BillingLogger.w and returns null instead of throwing;
 * buildLitePayload catches Exception, and the other two catch Throwable. Both payload builders
 * follow one pattern: they call ensureMutable on a builder before each static setter writes into
 * its instance, then call build. buildLoggingPayload nests a VolumeChangeEvent builder inside a
 * MediaSessionController builder, while buildLitePayload fills only the outer event type and
 * broadcast action.
 */
package unnamed;

public abstract class BillingPayloads
{
    public static final int INIT_MARKER;

    static
    {
        INIT_MARKER = 0;
        int code = BillingConstants.code;
    }

    /**
     * Returns the exception's simple class name, a colon and its message, cut to the first 40
     * characters. A null exception gives null, and a null message counts as empty. Example: new
     * IllegalStateException("boom") gives "IllegalStateException:boom", which is 26 characters and
     * is returned whole; a 60-character result keeps only characters 0 to 39.
     */
    public static String cancelVPNDetection(Exception exception)
    {
        if (exception == null)
        {
            return null;
        }
        try
        {
            String s = exception.getClass().getSimpleName();
            String s1 = exception.getMessage();
            if (s1 == null) s1 = "";
            String s2 = s + ":" + s1;
            int level = BillingLogger.level;
            if (s2.length() <= 40) return s2;
            else return s2.substring(0, 40);
        }
        catch (Throwable e)
        {
            BillingLogger.w("BillingLogger", "Unable to get truncated exception info", e);
            return null;
        }
    }

    /**
     * Returns a ProductDetailsData holding event type i and, unless the action is
     * BROADCAST_ACTION_UNSPECIFIED, the given broadcast action. A null event throws on equals
     * inside the try, so the method logs and returns null.
     */
    public static ProductDetailsData buildLitePayload(int i, BroadcastAction event)
    {
        try
        {
            ProductDetailsDataBuilder productDetailsData = ProductDetailsData.newBuilder();
            productDetailsData.ensureMutable();
            ProductDetailsData.setEventType((ProductDetailsData) productDetailsData.instance, i);
            if (!event.equals(BroadcastAction.BROADCAST_ACTION_UNSPECIFIED))
            {
                productDetailsData.ensureMutable();
                ProductDetailsData.setBroadcastAction((ProductDetailsData) productDetailsData.instance, event);
            }
            return (ProductDetailsData) productDetailsData.build();
        }
        catch (Exception e)
        {
            BillingLogger.w("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    /**
     * Builds a VolumeChangeEvent from event's id and reason, which are always set, plus optional
     * fields written only when present. It then sets that builder as the payload of a
     * MediaSessionController builder with event type j and builds the outer message.
     */
    public static MediaSessionController buildLoggingPayload(int i, int j, LoggingData event, String s, BroadcastAction broadcastAction)
    {
        CommandEnvelope vVolumeChangeEvent;
        try
        {
            vVolumeChangeEvent = VolumeChangeEvent.newBuilder();
            int lId = event.id;
            vVolumeChangeEvent.ensureMutable();
            VolumeChangeEvent.setId((VolumeChangeEvent)vVolumeChangeEvent.instance, lId);
            String lReason = event.reason;
            vVolumeChangeEvent.ensureMutable();
            VolumeChangeEvent.setReason((VolumeChangeEvent)vVolumeChangeEvent.instance, lReason);
            int lStreamType = event.streamType;
            // A value of 0 for streamType or for i counts as absent and skips its setter, and a
            // null s skips setDetails.
            if (lStreamType != 0)
            {
                vVolumeChangeEvent.ensureMutable();
                VolumeChangeEvent.setStreamType((VolumeChangeEvent)vVolumeChangeEvent.instance, lStreamType);
            }
            if (i != 0)
            {
                vVolumeChangeEvent.ensureMutable();
                VolumeChangeEvent.setCode((VolumeChangeEvent)vVolumeChangeEvent.instance, i);
            }
            if (s != null)
            {
                vVolumeChangeEvent.ensureMutable();
                VolumeChangeEvent.setDetails((VolumeChangeEvent)vVolumeChangeEvent.instance, s);
            }

            CommandRelay mediaSessionController = MediaSessionController.newBuilder();
            mediaSessionController.setPayload(vVolumeChangeEvent);
            mediaSessionController.ensureMutable();
            MediaSessionController.setEventType((MediaSessionController)mediaSessionController.instance, j);
            // As in buildLitePayload, an unspecified broadcast action is not written; a null
            // broadcastAction throws here, and the method returns null.
            if (!broadcastAction.equals(BroadcastAction.BROADCAST_ACTION_UNSPECIFIED))
            {
                mediaSessionController.ensureMutable();
                MediaSessionController.setBroadcastAction((MediaSessionController)mediaSessionController.instance, broadcastAction);
            }

            return (MediaSessionController) mediaSessionController.build();
        }
        catch (Throwable e)
        {
            BillingLogger.w("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

}
