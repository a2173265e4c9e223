/*
 * Holds a target and a kind and, when invoked, either asks a HomeGridUiState to handle an
 * edit-mode back and returns Unit (kind 0), or returns a float computed from a LogoClock's phase.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus;

import kotlin.jvm.functions.Function0;
import unnamed.LauncherInitLambda;
import kotlin.Unit;

public final class GridTileAction implements Function0 {
  public final int kind;
    public final Object target;

  public GridTileAction(Object target, int kind) {
    this.kind = kind;
        this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
        case 0:
            ((HomeGridUiState) this.target)
                    .handleEditBack(new LauncherInitLambda(18), HomeGridTileKt$HomeGridTile$3$3$9$1$2.NO_OP);
            return Unit.INSTANCE;
        default:
            // The result swings between −4 and 4; phase 0 gives cos(1) × 4 ≈ 2.16.
            return (float) Math.cos((((Number) ((LogoClock) this.target).phase.getValue()).floatValue() * 0.7f + 1.0f)) * 4.0f;
    }
  }
}
