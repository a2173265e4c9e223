/*
 * Describes a server endpoint by host, port, user, path and a secure flag, each also backed by a
 * Lazy lookup built from the items list or from this endpoint. Identity rests only on cacheKey:
 * equals, hashCode and toString all use it and ignore the other fields. A missing parent is
 * replaced by ParentEndpoint.DEFAULT, so port fallback never sees a null parent. The constructor
 * rejects ports outside 0 to 65535, and 0 means unset.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

@SerializableWith(with = ServerEndpointSerializer.class)
public final class ServerEndpoint implements Serializable {
   public static final ServerEndpointCompanion Companion = new ServerEndpointCompanion();
   public final String host;
   public final int port;
   public final String user;
   public final String path;
   public final boolean secure;
   public final String cacheKey;
   public final ArrayList items;
   public final ParentEndpoint resolvedParent;
   public final ParentEndpoint parent;
   public final Lazy hostLookup;
   public final Lazy portLookup;
   public final Lazy userLookup;
   public final Lazy pathLookup;
   public final Lazy secureLookup;

   // The explicit port, or the parent's port when none was set (0).
   public final int getEffectivePort() {
      // For example, port 8080 returns 8080, while port 0 returns resolvedParent.port, which comes
      // from DEFAULT when no parent was given.
      Integer specified = this.port != 0 ? this.port : null;
      return specified != null ? specified : this.resolvedParent.port;
   }

   public ServerEndpoint(ParentEndpoint parent, String host, int port, ArrayList items, AuthorityInfo authority, String anchor, String user, String path, boolean secure, String cacheKey) {
      super();
      this.host = host;
      this.port = port;
      this.user = user;
      this.path = path;
      this.secure = secure;
      this.cacheKey = cacheKey;
      // The check runs before any other state is built, so a port such as 70000 fails with the
      // value appended to the message.
      if (this.port < 0 || this.port >= 65536) {
         SupportFunctions.fail(StringHelpers.appendInt(this.port, "Port must be between 0 and 65535, or 0 if not set. Provided: "));
         throw null;
      }

      this.items = items;
      new Lazy(new ItemsLambda(3, items));
      this.parent = parent;
      // parent keeps the raw, possibly null argument, while resolvedParent is never null.
      this.resolvedParent = parent != null ? parent : ParentEndpoint.DEFAULT;
      this.hostLookup = new Lazy(new ItemsEndpointLambda(4, items, this));
      this.portLookup = new Lazy(new EndpointLambda(this, 0));
      new Lazy(new EndpointLambda(this, 1));
      this.pathLookup = new Lazy(new EndpointLambda(this, 2));
      this.userLookup = new Lazy(new EndpointLambda(this, 3));
      this.secureLookup = new Lazy(new EndpointLambda(this, 4));
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         // The exact-class check means only ServerEndpoint instances can compare equal.
         if (other != null && other.getClass() == ServerEndpoint.class) {
            ServerEndpoint endpoint = (ServerEndpoint)other;
            // Two endpoints with the same cacheKey are equal even if host, port or path differ.
            return this.cacheKey.equals(endpoint.cacheKey);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.cacheKey.hashCode();
   }

   @Override
   public String toString() {
      return this.cacheKey;
   }
}
