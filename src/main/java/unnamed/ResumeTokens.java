/*
 * Declares a single shared TokenValue constant named RESUME_TOKEN.
 */
package unnamed;

public abstract class ResumeTokens {
    public static final TokenValue RESUME_TOKEN = new TokenValue("RESUME_TOKEN", 6);
}
