/*
 * Names the four stages of a frame parse, from header to body.
 */
package unnamed;

public enum FrameParseState {
   HEADER0,
   LENGTH,
   MASK_KEY,
   BODY
}
