/*
 * Writes a LogSourceStats value into an ObjectEncoderContext as two fields, logSource and
 * logEventDropped, each under its own descriptor. The static block builds both descriptors, each
 * holding a protobuf tag property (1 and 2) keyed by the ProtobufField class.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class LogEventEncoder implements Encoder2 {
   public static final LogEventEncoder INSTANCE = new LogEventEncoder();
   public static final FieldDescriptor logSourceDescriptor;
   public static final FieldDescriptor logEventDroppedDescriptor;

   static {
      // These tag numbers identify the fields in the encoded output, so they must stay stable for
      // anything already reading it.
      ProtoTagProperty builder = new ProtoTagProperty(1);
      HashMap objectConfigs = new HashMap();
      objectConfigs.put(ProtobufField.class, builder);
      // The config map is copied before it is wrapped, so the later reassignment and reuse of
      // objectConfigs cannot change this descriptor.
      logSourceDescriptor = new FieldDescriptor(
         "logSource", Collections.unmodifiableMap(new HashMap(objectConfigs))
      );
      builder = new ProtoTagProperty(2);
      objectConfigs = new HashMap();
      objectConfigs.put(ProtobufField.class, builder);
      logEventDroppedDescriptor = new FieldDescriptor(
         "logEventDropped", Collections.unmodifiableMap(new HashMap(objectConfigs))
      );
   }

   @Override
   public final void encode(Object obj, Object target) throws IOException {
      LogSourceStats value = (LogSourceStats)obj;
      ObjectEncoderContext context = (ObjectEncoderContext)target;
      context.add(logSourceDescriptor, value.logSource);
      context.add(logEventDroppedDescriptor, value.droppedEvents);
   }
}
