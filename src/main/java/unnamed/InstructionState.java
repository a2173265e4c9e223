/*
 * Mutable per-frame parse state: flag bits, a raw opcode, two operands, a timestamp and an atomic
 * parse stage that starts at HEADER0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class InstructionState {
  public final Opcode decodeInstruction() throws OpcodeException {
    int code = this.opcode;
    Opcode opcode;
    // The range test keeps the BY_CODE lookup in bounds; an in-range code whose slot is null is
    // rejected the same way, and the code is reported in hex.
    if (code >= 0 && code <= Opcode.MAX_CODE) {
      opcode = Opcode.BY_CODE[code];
    } else {
      opcode = null;
    }
    if (null == opcode) {
      throw new OpcodeException("Unsupported opcode " + Integer.toHexString(this.opcode));
    } else {
      return opcode;
    }
  }
  public final AtomicReference<FrameParseState> state;

  {
    state = new AtomicReference<>(FrameParseState.HEADER0);
  }
  public Integer index;

  public boolean flagB;

  public boolean flagC;

  public boolean flagE;

  public boolean flagF;

  public boolean flagD;

  public int opcode;

  public int operandA;

  public int operandB;

  public long timestamp;
}
