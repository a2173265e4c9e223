/*
 * Scheduled task with two behaviours chosen by mode. Mode 0 disconnects an idle, still-connected
 * service connection; any other mode logs a warning that tasks have been queued a long time. Both
 * paths read the logger from the connection's owner and check that it is initialized before use.
 */
package unnamed;

public final class IdleDisconnectTask extends ScheduledTask {
   public final int mode;
   public final ServiceConnectionClient connection;

   public IdleDisconnectTask(ServiceConnectionClient connection, ServiceHost host, int mode) {
      super(host);
      this.mode = mode;
      this.connection = connection;
   }

   @Override
   public final void execute() {
      final int mode = this.mode;
      ServiceConnectionClient connection = this.connection;
      switch (mode) {
         case 0:
            // Asserts that this runs on the worker thread before the connection state is read or
            // changed.
            connection.checkOnWorkerThread();
            // Disconnects only while still connected, so running again after a disconnect does
            // nothing beyond the thread check.
            if (connection.isConnected()) {
               ServiceLogger logger = ((ServiceHost)connection.owner).logger;
               ServiceHost.checkInitialized(logger);
               logger.verbose.log("Inactivity, disconnecting from the service");
               connection.disconnect();
            }
            return;
         default:
            ServiceLogger queueLogger = ((ServiceHost)connection.owner).logger;
            ServiceHost.checkInitialized(queueLogger);
            queueLogger.warn.log("Tasks have been queued for a long time");
            return;
      }
   }
}
