/*
 * Enum with three constants, HEADER, BODY and CLOSED, whose ordinals run from 0 to 2.
 */
package unnamed;

public enum PanelPhase
{
  HEADER,
  
  BODY,
  
  CLOSED;
}
